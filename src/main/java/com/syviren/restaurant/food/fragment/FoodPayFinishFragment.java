/*
 * Shows the result of a finished payment. The order number and payment method come straight from
 * the arguments, while the paid amount and pay time arrive later from WSOGetSuccessPayInfoLemon.
 * The back arrow, the submit button and the system back key all call onBackPressedSupport. That
 * method closes the whole hosting activity with result 1 instead of popping back into the payment
 * flow.
 */
package com.syviren.restaurant.food.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.SuccessInfo;
import com.syviren.restaurant.R;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetSuccessPayInfoLemon;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 支付完成页：显示已支付订单的金额、单号和时间；type 0 虚拟钱包，1 微信。离开时以结果 1 关闭点餐页
 */
public class FoodPayFinishFragment extends SupportFragment {

    private String orderNo;
    private int type;
    private TextView tv_total, tv_no, tv_time, tv_state;

    /**
     * type 1 labels the payment as WeChat; any other value labels it as the wallet.
     */
    public static FoodPayFinishFragment newInstance(String orderNo, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("no", orderNo);
        bundle.putInt("type", type);
        FoodPayFinishFragment fragment = new FoodPayFinishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString("no");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_finish, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("支付完成");
        tv_total = view.findViewById(R.id.tv_total);
        tv_no = view.findViewById(R.id.tv_no);
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);
        tv_no.setText("订单编号：" + orderNo);
        // For example, type 1 shows 微信支付, and 0 or 3 shows 虚拟钱包.
        tv_state.setText("支付方式：" + (type == 1 ? "微信支付" : "虚拟钱包"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        };
        view.findViewById(R.id.img_back).setOnClickListener(close);
        view.findViewById(R.id.tv_submit).setOnClickListener(close);
        // The request is sent after the views are found, so the callback can write into tv_total
        // and tv_time.
        getPayInfo();
        return view;
    }

    private void getPayInfo() {
        WSOGetSuccessPayInfoLemon wsoInfo = new WSOGetSuccessPayInfoLemon();
        wsoInfo.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoInfo) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // If the response or its list is missing or empty, the amount and time keep
                // whatever the layout shows.
                if (wsoInfo.getResponse() != null && wsoInfo.getResponse().getDataBase() != null) {
                    List<SuccessInfo> list = wsoInfo.getResponse().getDataBase().getSuccess_info();
                    if (list != null && list.size() > 0) {
                        // Only the first SuccessInfo entry is used.
                        tv_total.setText("¥ " + list.get(0).getZhifu_money());
                        tv_time.setText("支付时间：" + list.get(0).getPay_codedate());
                    }
                }
            }
        }));
        wsoInfo.reqData(orderNo);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Finishing the hosting activity closes every earlier order page in it at once; returning
        // true tells the library the back event is consumed.
        getActivity().setResult(1);
        getActivity().finish();
        return true;
    }
}
