/*
 * Edits a delivery address. Type 2 with an AddressTable prefills the form and offers delete; any
 * other type starts an empty form for a new address. Submit checks the three text fields, then
 * sends a modify or save request, and delete asks for confirmation first. All three requests share
 * the handler from done, which on success sets fragment result 1 and pops back.
 */
package com.syviren.restaurant.food.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.AddressTable;
import com.syviren.restaurant.R;
import com.syviren.util.DialogUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSODelTakeoutAddressLemon;
import com.syviren.webservice.service.food.WSOModifyTakeoutAddressLemon;
import com.syviren.webservice.service.food.WSOSaveTakeoutAddressLemon;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 新增（type 1）或编辑、删除（type 2，带 address）收货地址；保存或删除成功后以结果 1 返回
 */
public class AddressEditFragment extends SupportFragment implements View.OnClickListener {

    private int type;
    private AddressTable address;
    private EditText et_name, et_phone, et_address;
    private CheckBox cb_default;

    public static AddressEditFragment newInstance(Bundle bundle) {
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and address stays null, which behaves as adding an
        // address.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            address = (AddressTable) getArguments().getSerializable("address");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_edit, container, false);
        et_name = view.findViewById(R.id.et_name);
        et_phone = view.findViewById(R.id.et_phone);
        et_address = view.findViewById(R.id.et_address);
        cb_default = view.findViewById(R.id.cb_default);
        TextView tv_right = view.findViewById(R.id.tv_right);
        ((TextView) view.findViewById(R.id.tv_title)).setText(type == 2 ? "编辑地址" : "新增地址");
        if (type == 2 && address != null) {
            et_name.setText(address.getReceiver_name());
            et_phone.setText(address.getReceiver_phone());
            et_address.setText(address.getReceiver_address());
            // The checkbox is checked when type_id is 1; submit maps it back to 1 or 0.
            cb_default.setChecked(address.getType_id() == 1);
            // The delete action is made visible only in edit mode, though its listener is set in
            // every mode.
            tv_right.setVisibility(View.VISIBLE);
        }
        tv_right.setOnClickListener(this);
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                pop();
                break;
            case R.id.tv_right:
                // Deletion runs only after the user picks 删除 in the confirmation dialog; no() does
                // nothing.
                DialogUtil.confirmIosDialog(getActivity(), "温馨提示", "确定删除该地址吗？", "删除", "取消", new DialogUtil.DialogSelectListener() {
                    @Override
                    public void yes(String values) {
                        WSODelTakeoutAddressLemon wsoDel = new WSODelTakeoutAddressLemon();
                        wsoDel.setHandler(done(wsoDel));
                        // The address id is sent as a string.
                        wsoDel.reqData(address.getId() + "");
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
            case R.id.tv_submit:
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String addr = et_address.getText().toString().trim();
                // Name, phone and address must all be non-empty after trimming; the phone format
                // is not checked.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(addr)) {
                    UIUtil.doToast("请填写完整的收货信息");
                    return;
                }
                int typeId = cb_default.isChecked() ? 1 : 0;
                // Type 2 modifies the existing address by its id; any other type saves a new one.
                if (type == 2) {
                    WSOModifyTakeoutAddressLemon wsoModify = new WSOModifyTakeoutAddressLemon();
                    wsoModify.setHandler(done(wsoModify));
                    wsoModify.reqData(address.getId() + "", name, phone, addr, typeId);
                } else {
                    WSOSaveTakeoutAddressLemon wsoSave = new WSOSaveTakeoutAddressLemon();
                    wsoSave.setHandler(done(wsoSave));
                    wsoSave.reqData(name, phone, addr, typeId);
                }
                break;
        }
    }

    /**
     * 成功后返回地址列表并让其刷新
     */
    private SimpleHandler done(WSOBase<? extends WSOResponse<?>> wso) {
        // The request is passed in only to build the loading dialog handler, so save, modify and
        // delete all share one success path.
        return new SimpleHandler(new LoadingDialogHandler(getActivity(), wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // Result code 1 with an empty bundle is set before pop, so the fragment underneath
                // receives it when it comes back to the top and can refresh.
                setFragmentResult(1, new Bundle());
                pop();
            }
        });
    }
}
