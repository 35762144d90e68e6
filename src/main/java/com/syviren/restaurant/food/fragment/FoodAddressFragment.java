/*
 * Shows the takeout address list so the user can pick one. A web-service request fills one shared
 * list, and the RecyclerView adapter reads that same list. Pull-down refresh resets the page
 * counter and reloads. Pull-up raises the counter and appends, until the list reaches the total
 * the server reports. Tapping a row sends it back to the caller with result 1 and closes this
 * screen. Adding or editing opens the edit screen with request code 0, and going back sends result
 * 2 if the preselected address is no longer listed.
 */
package com.syviren.restaurant.food.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.AddressTable;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.AddressListAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetTakeoutAddressLemon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FoodAddressFragment extends SupportFragment {
    private View view;
    @BindView(R.id.tv_gl)
    TextView tv_gl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ul)
    UltimateRefreshView ul;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * One list instance is created in initView and shared with the adapter, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<AddressTable>all_list;
    private AddressListAdapter adapter;
    /**
     * start is the page counter: at 0 the next successful load replaces the list, and at any
     * higher value it appends; id is the preselected address id from the arguments, 0 when none
     * was given.
     */
    private int start,id;
    private int limit=15;
    /**
     * Total count from the last successful response; the footer stops loading more once the list
     * holds at least this many rows.
     */
    private int total;
    private Bundle bundle;
    /**
     * Set to 1 on back press and cleared to 0 if the preselected id is found in the current list.
     */
    private int state;
    public static FoodAddressFragment newInstance(Bundle bundle) {
        FoodAddressFragment fragment = new FoodAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, which the back handler reads as no
            // preselected address.
            id = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_food_address, container, false);
        ButterKnife.bind(this, view);
        tv_title.setText("选择地址");
        tv_right.setText("新增");
        tv_gl.setVisibility(View.VISIBLE);
        // initView must run before initData, because the success handler clears and fills the list
        // and adapter created there.
        initView();
        initData();
        return view;
    }
    @OnClick({R.id.img_back,R.id.btn_nodata,R.id.tv_right})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.tv_right:
            case R.id.btn_nodata:
                // Type 1 asks the edit screen for a new address; editing from a row uses type 2
                // and also passes that address.
                bundle=new Bundle();
                bundle.putInt("type",1);
               startForResult(AddressEditFragment.newInstance(bundle),0);
                break;
            case R.id.img_back:
                // Report back when the preselected address is no longer in the list
                if(id!=0){
                    state=1;
                    for(int i=0;i<all_list.size();i++){
                        if(id==all_list.get(i).getId())
                          state=0;
                    }
                    if(state!=0)
                    setFragmentResult(2,bundle);
                }
                pop();
                break;
        }
    }
    private void initData(){
        WSOGetTakeoutAddressLemon wsoAddress = new WSOGetTakeoutAddressLemon();
        wsoAddress.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoAddress) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // Page 0 replaces the list, so clearing first keeps a refresh, or a reload after
                // editing, from duplicating rows.
                if(start==0){
                    all_list.clear();
                    adapter.notifyDataSetChanged();
                }
                // A missing response or database adds nothing to the list and only shows a toast.
                if(wsoAddress.getResponse()!=null&&wsoAddress.getResponse().getDataBase()!=null){
                    total=wsoAddress.getResponse().getTotal();
                    List<AddressTable>address_table=wsoAddress.getResponse().getDataBase().getAddress_table();
                    if(address_table!=null){
                        all_list.addAll(address_table);
                        adapter.setList(all_list);
                        adapter.notifyDataSetChanged();
                    }
                    // An empty list after a successful response shows the no-data panel, whose
                    // button also opens the add screen; a non-empty list hides it and shows the
                    // add action.
                    if(all_list.size()<=0)
                        ll_nodata.setVisibility(View.VISIBLE);
                    else {
                        ll_nodata.setVisibility(View.GONE);
                        tv_right.setVisibility(View.VISIBLE);
                    }
                }else {
                    UIUtil.doToast(R.string.data_fail);
                }
            }
        }));
        wsoAddress.reqData("");
    }
    private void initView(){
        all_list=new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new AddressListAdapter(getActivity(),all_list);
        adapter.setOnItemListener(new AddressListAdapter.OnItemListener() {
            @Override
            public void onClicked(int position) {
                Bundle bundle=new Bundle();
                // Result code 1 carries the tapped address back to the fragment that started this
                // one, and the screen then closes.
                bundle.putSerializable("address",all_list.get(position));
                setFragmentResult(1,bundle);
                pop();

            }

            @Override
            public void onEditAddress(int position) {
                Bundle bundle=new Bundle();
                // Type 2 with the address opens the edit screen on this entry; a result of 1 from
                // it reloads the list through onFragmentResult.
                bundle.putSerializable("address",all_list.get(position));
                bundle.putInt("type",2);
                startForResult(AddressEditFragment.newInstance(bundle),0);
            }
        });
        rv.setAdapter(adapter);
        ul.setBaseHeaderAdapter(new TraditionHeaderAdapter(getActivity()));
        ul.setBaseFooterAdapter(new TraditionFooterAdapter(getActivity()));
        ul.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                start = 0;
                // The reload runs after 200 ms, and the header is marked complete right after
                // initData is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        ul.onHeaderRefreshComplete();

                    }
                }, 200);
            }
        });
        ul.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // With total 20 and 20 rows loaded, 20 <= 20, so the footer only shows a toast;
                // with 15 rows loaded, start goes up by one and the next load appends.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ul.onFooterRefreshComplete();
                    return;
                }
                start += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        ul.onFooterRefreshComplete();
                    }
                }, 500);
            }
        });
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request 0 is the add/edit screen; only result code 1 from it triggers a reload, from the
        // first page.
        if(requestCode==0&&resultCode==1){
            start=0;
            initData();
        }
    }
}
