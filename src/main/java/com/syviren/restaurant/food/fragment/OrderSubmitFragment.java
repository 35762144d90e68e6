/*
 * Shows the checkout screen for a food order built from a dish list passed in the arguments, and
 * submits that order to a web service. onCreate reads the Bundle. onCreateView binds the views,
 * then initView fills the list and the fulfilment-mode radio buttons, and initData fetches saved
 * addresses in the background, taking the first as the default. The memo and the address are
 * edited in child fragments, whose results come back through onFragmentResult under request codes
 * 1 and 2. Submitting checks the address and time, builds one FoodOrderInfo plus one OrderDetail
 * per dish, and on error code 0 opens the payment fragment with the returned order number.
 */
package com.syviren.restaurant.food.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.AppPayConfig;
import com.syviren.entity.MenuDetail;
import com.syviren.entity.food.AddressTable;
import com.syviren.entity.food.FoodOrderInfo;
import com.syviren.entity.food.OrderDetail;
import com.syviren.entity.food.ResTable;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodListAdapter;
import com.syviren.util.DateUtil;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetAppPayConfigLemonTree;
import com.syviren.webservice.service.food.WSOGetTakeoutAddressLemon;
import com.syviren.webservice.service.food.WSOSaveTakeoutOrderNewLemon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class OrderSubmitFragment extends SupportFragment {

    private View view;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_youhui)
    TextView tv_youhui;

    @BindView(R.id.tv_total2)
    TextView tv_total2;

    @BindView(R.id.tv_youhui2)
    TextView tv_youhui2;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_staff)
    TextView tv_staff;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.tv_memo)
    TextView tv_memo;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.txt_date)
    TextView txt_date;

    @BindView(R.id.rb_ts)
    RadioButton rb_ts;

    @BindView(R.id.rb_dq)
    RadioButton rb_dq;

    @BindView(R.id.rb_wm)
    RadioButton rb_wm;

    @BindView(R.id.v_4)
    View v_4;

    /**
     * When 0, the back button pops this fragment off the fragment stack; any other value finishes
     * the host activity instead.
     */
    private int type;
    private FoodListAdapter adapter;
    private List<MenuDetail> all_list;
    private int sum;
    /**
     * Shown as-is in both total labels and sent as both the order money and the payment money.
     */
    private double total_fee;
    private ResTable resTable;
    /**
     * Stays null until initData finds a saved address or the address screen returns one; submit
     * refuses to proceed while it is null.
     */
    private AddressTable address;
    /**
     * Holds the picked time as an HH:mm string, with no date part; it is null until the picker is
     * used.
     */
    private String sdDate;
    /**
     * Forwarded to the payment screen; the shown code assigns it only inside getPayConfig.
     */
    private AppPayConfig config;

    /**
     * Callers must supply the keys "type", "sum", "total_fee", "table" and "list", which onCreate
     * reads back.
     */
    public static OrderSubmitFragment newInstance(Bundle bundle) {
        OrderSubmitFragment fragment = new OrderSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, but initView expects resTable and
        // all_list to be set.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            sum = getArguments().getInt("sum");
            total_fee = getArguments().getDouble("total_fee");
            resTable = (ResTable) getArguments().getSerializable("table");
            // The cast is unchecked, so the list elements must really be MenuDetail or the adapter
            // will fail later.
            all_list = (List<MenuDetail>) getArguments().getSerializable("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_order_submit, container, false);
        // Binding must come before initView and initData, because the @BindView fields are null
        // until it runs.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return this.view;
    }

    private void initView() {
        //设置列表数据
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FoodListAdapter(getActivity(), all_list);
        rv_list.setAdapter(adapter);

        tv_shop.setText(resTable.getRestaurant_name());
        // String concatenation uses the double's own formatting, so 25.5 shows as "25.5" and 30
        // shows as "30.0".
        tv_total.setText(total_fee + "");
        tv_total2.setText("¥ " + total_fee);

        // Each restaurant flag equal to 1 makes one mode available: takeout, pick-up or dine-in.
        if (resTable.getWaimai() == 1) {
            rb_wm.setVisibility(View.VISIBLE);
        } else
            rb_wm.setVisibility(View.GONE);

        if (resTable.getZiti() == 1) {
            rb_dq.setVisibility(View.VISIBLE);
            // Pick-up is pre-checked only when takeout is off.
            if (resTable.getWaimai() == 0) {
                rb_dq.setChecked(true);
            }
        } else
            rb_dq.setVisibility(View.GONE);

        if (resTable.getTangchi() == 1) {
            rb_ts.setVisibility(View.VISIBLE);
            // Dine-in is pre-checked only when takeout and pick-up are both off; for example
            // waimai=0, ziti=1, tangchi=1 checks pick-up and leaves dine-in visible but unchecked.
            if (resTable.getWaimai() == 0 && resTable.getZiti() == 0) {
                rb_ts.setChecked(true);
            }
        } else
            rb_ts.setVisibility(View.GONE);

    }



    /**
     * A single handler serves all eight clickable views and tells them apart by id.
     */
    @OnClick({R.id.img_back, R.id.tv_date, R.id.tv_submit, R.id.rb_wm, R.id.rb_dq, R.id.rb_ts, R.id.cl_address, R.id.tv_memo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (type == 0)
                    pop();
                else
                    getActivity().finish();
                break;
            case R.id.tv_date:
                // The callback keeps only the hour and minute of the chosen time and words the
                // label for delivery or pickup from the current takeout button state.
                TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        sdDate = simpleDateFormat.format(date);

                        if (rb_wm.isChecked())
                            tv_date.setText("约" + sdDate + "送达");
                        else
                            tv_date.setText("约" + sdDate + "取餐");
                    }
                });
                // Enables only the fourth and fifth columns, hours and minutes in the picker's
                // year-to-second order.
                pvTime.setType(new boolean[]{false, false, false, true, true, false});
                pvTime.build().show();
                break;
            case R.id.tv_submit:
                // An address is demanded whatever fulfilment mode is checked.
                if (address == null) {
                    UIUtil.doToast("请选择配送地址");
                    return;
                }
                if (TextUtils.isEmpty(sdDate)) {
                    UIUtil.doToast("请选择送达时间");
                    return;
                }
                String currentTime = DateUtil.getCurrentTime_yyyyMMddHHmm();
                // Today's date is joined to the HH:mm pick to form a full timestamp, which is
                // compared with the current minute under one pattern.
                long millis = DateUtil.diffMillis(DateUtil.getCurrentDay()+" "+sdDate, currentTime, "yyyy-MM-dd HH:mm");
                // Integer division floors the gap, so 29 minutes 59 seconds counts as 29. If the
                // helper returns the first time minus the second, then at 12:10 a pick of 12:35
                // gives 25 and is rejected, while 12:40 gives 30 and passes.
                if ((millis / 60000) < 30) {
                    UIUtil.doToast("送达时间不能小于30分钟");
                    return;
                }

                //提交订单
                submitData();
                break;
            // Switching mode keeps any time already picked and only rewrites the wording around
            // it.
            case R.id.rb_wm:
                txt_date.setText("送达时间:");
                tv_date.setHint("送达时间");
                if (!TextUtils.isEmpty(sdDate))
                    tv_date.setText("约" + sdDate + "送达");
                break;
            // Dine-in and pick-up share the "collect meal" wording.
            case R.id.rb_ts:
            case R.id.rb_dq:
                txt_date.setText("取餐时间:");
                tv_date.setHint("取餐时间");
                if (!TextUtils.isEmpty(sdDate))
                    tv_date.setText("约" + sdDate + "取餐");
                break;
            case R.id.cl_address:
                Bundle bundle = new Bundle();
                // An id is always sent, with 0 when nothing has been chosen yet.
                if (address == null)
                    bundle.putInt("id", 0);
                else
                    bundle.putInt("id", address.getId());
                // Request code 2 is handled by the address branch of onFragmentResult.
                startForResult(FoodAddressFragment.newInstance(bundle), 2);
                break;
            case R.id.tv_memo:
                Bundle msgBundle = new Bundle();
                msgBundle.putString("msg", tv_memo.getText().toString().trim());
                // Request code 1 is handled by the memo branch of onFragmentResult; the current
                // memo is passed in so the editor can start from it.
                startForResult(FoodMessageFragment.newInstance(msgBundle), 1);
                break;
        }

    }

    /**
     * Fills the order header from the logged-in user, the restaurant, the address and the picked
     * time, fixing the menu and packaging fields at "0" or empty. It then hands both lists to
     * onSubmit.
     */
    private void submitData() {
        List<FoodOrderInfo> orderList = new ArrayList<>();
        List<OrderDetail> detailList = new ArrayList<>();
        FoodOrderInfo infoBodyPar = new FoodOrderInfo();
        infoBodyPar.setOrderMobile(SystemEnv.getUser().getMobile());
        infoBodyPar.setOrderPhone(SystemEnv.getUser().getMobile());
        infoBodyPar.setOrderMoney(total_fee + "");
        infoBodyPar.setOrderOrgan(SystemEnv.getUser().getOrgan_name());
        infoBodyPar.setOrderMemo(tv_memo.getText().toString().trim());
        infoBodyPar.setMenuId("0");
        infoBodyPar.setMenuTotalId("0");
        infoBodyPar.setMenuTotalDate("");
        infoBodyPar.setMenuTotalDatestr("");

        infoBodyPar.setMenuTotalDatetitle("");
        infoBodyPar.setRecordStaff(SystemEnv.getUser().getStaff_id() + "");
        infoBodyPar.setRecordStaffname(SystemEnv.getUser().getStaff_name());
        infoBodyPar.setDataFrom("android");
        // The codes are 1 for takeout, 2 for pick-up and 3 for dine-in; when no button is checked
        // the method is left unset.
        if (rb_wm.isChecked())
            infoBodyPar.setShippingMethod("1");
        else if (rb_dq.isChecked())
            infoBodyPar.setShippingMethod("2");
        else if (rb_ts.isChecked())
            infoBodyPar.setShippingMethod("3");

        // Dereferences address directly, relying on the null check in onViewClick before
        // submitData is called.
        infoBodyPar.setTakeoutAddressId(address.getId() + "");
        infoBodyPar.setZhifuMoney("" + total_fee);
        infoBodyPar.setDabaoMoney("");
        infoBodyPar.setCanjuMoney("");
        infoBodyPar.setCanjuCount("0");
        infoBodyPar.setIsFromlemon("1");
        infoBodyPar.setRestaurantId("" + resTable.getId());
        infoBodyPar.setProjectId(SystemEnv.getPrj().getProjectid());
        infoBodyPar.setScheduled_receive_time(sdDate);
        orderList.add(infoBodyPar);
        // One detail row is added per dish, carrying its detail id, menu id, quantity and taste.
        for (int i = 0; i < all_list.size(); i++) {
            MenuDetail menuDetail = all_list.get(i);

            OrderDetail orderDetail = new OrderDetail();
            orderDetail.setDetailId(menuDetail.getDetail_id() + "");
            orderDetail.setMenuTotalId(menuDetail.getMenu_total_id() + "");
            orderDetail.setOrderQuality(menuDetail.getNum() + "");
            orderDetail.setTasteId(menuDetail.getTasteid());
            detailList.add(orderDetail);
        }
        onSubmit(orderList, detailList);
    }

    /**
     * Sends the order and reacts only when the response has error code 0. ResultStr is taken as
     * the order number and passed with the total and the current config to the payment fragment,
     * which is opened with start rather than for a result.
     */
    private void onSubmit(List<FoodOrderInfo> orderList, List<OrderDetail> detailList) {
        WSOSaveTakeoutOrderNewLemon wsoc = new WSOSaveTakeoutOrderNewLemon();
        wsoc.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoc) {
            @Override
            protected void doSuccess(WSOResponse<?> resp) {
                super.doSuccess(resp);
                if (resp.Error.getErrorCode() == 0) {
                    String no = resp.ResultStr;
                    Bundle bundle = new Bundle();
                    bundle.putDouble("total_fee", total_fee);
                    bundle.putString("no", no);
                    bundle.putSerializable("config", config);
                    start(PayTyepFragment.newInstance(bundle));
                }
            }
        }));
        wsoc.reqData(orderList, detailList);
    }

    /**
     * 获取支付参数
     */
    private void getPayConfig(List<FoodOrderInfo> orderList, List<OrderDetail> detailList) {
        // On success it stores the config and continues into onSubmit, so a call here fetches the
        // config before submitting; a null config stops the chain with a toast.
        WSOGetAppPayConfigLemonTree wsoc = new WSOGetAppPayConfigLemonTree();
        wsoc.setHandler(new SimpleHandler(new LoadingDialogHandler(getActivity(), wsoc) {
            @Override
            protected void doSuccess(WSOResponse<?> resp) {
                super.doSuccess(resp);
                if (resp.Error.getErrorCode() == 0) {
                    config = wsoc.getAppPayConfig();
                    if (null == config) {
                        UIUtil.doToast("获取支付信息失败!请联系管理人员!");
                        return;
                    }
                    onSubmit(orderList, detailList);
                }
            }
        }));
        wsoc.reqData();
    }

    /**
     * Asks for addresses with the argument "1". On success only the first entry is used, and it
     * overwrites any address already held.
     */
    private void initData() {
        WSOGetTakeoutAddressLemon wsoAddress = new WSOGetTakeoutAddressLemon();
        wsoAddress.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoAddress) {
            @Override
            protected void doSuccess(WSOResponse<?> resp) {
                super.doSuccess(resp);

                if (wsoAddress.getResponse() != null && wsoAddress.getResponse().getDataBase() != null) {
                    List<AddressTable> address_table = wsoAddress.getResponse().getDataBase().getAddress_table();
                    // An empty list leaves address and both labels untouched.
                    if (address_table.size() > 0) {
                        address = address_table.get(0);

                        tv_name.setText(address.getReceiver_address());
                        tv_staff.setText(address.getReceiver_name() + "        " + address.getReceiver_phone());
                    }
                }
            }
        }));
        wsoAddress.reqData("1");
    }

    /**
     * Request codes 1 and 2 match the memo and address screens opened in onViewClick; code 0 sets
     * result 1 on the host activity and closes it.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                getActivity().setResult(1);
                getActivity().finish();
                break;
            case 1:
                // Only result 1 carries a message; any other result leaves the memo as it was.
                if (resultCode == 1) {
                    String msg = data.getString("msg");
                    tv_memo.setText(msg);
                }
                break;
            case 2:
                // Result 1 delivers a new address to show. Result 2 clears the selection, so
                // submit will ask for an address again.
                if (resultCode == 1) {
                    address = (AddressTable) data.getSerializable("address");
                    tv_name.setText(address.getReceiver_address());
                    tv_staff.setText(address.getReceiver_name() + "        " + address.getReceiver_phone());
                } else if (resultCode == 2) {
                    address = null;
                    tv_name.setText("");
                    tv_staff.setText("");
                }
                break;
        }
    }
}
