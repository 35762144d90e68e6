/*
 * Shows an order's total with a ten-minute payment countdown, lets the user pick one of three pay
 * options through check boxes kept mutually exclusive, and starts the chosen flow when the submit
 * view is clicked. onCreate reads amount, order number, pay config and order time from the
 * arguments. onResume computes the time left and schedules a one-second runnable on a Handler, and
 * onPause removes it. The wallet flow chains wallet lookup, password check and payment, then
 * pushes the finish fragment. doWXPay registers a broadcast receiver before sending its request,
 * and onDestroy unregisters the receiver.
 */
package com.syviren.restaurant.food.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.AppPayConfig;
import com.syviren.entity.food.WalletInfo;
import com.syviren.restaurant.R;
import com.syviren.restaurant.wallet.WalletPwdSetActivity;
import com.syviren.util.DateUtil;
import com.syviren.util.DialogUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOClosePayOrder;
import com.syviren.webservice.service.food.WSOCheckMyWalletPayPwdLemon;
import com.syviren.webservice.service.food.WSOGetMyWalletLemon;
import com.syviren.webservice.service.food.WSOUseVirtualWalletPayLemon;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTyepFragment extends SupportFragment {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_gl)
    TextView tv_gl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private View view;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
    @BindView(R.id.cb_zfb)
    CheckBox cb_zfb;
    @BindView(R.id.cb_wallet)
    CheckBox cb_wallet;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Amount as passed in the arguments, shown as-is and converted to hundredths by
     * getDoubleZhuanInt.
     */
    private double total_fee;
    /**
     * Order number sent with the close and wallet-pay requests and passed to the finish fragment.
     */
    private String orderNo;
    private AppPayConfig payConfig;
    private int type;
    private final int TYPE_ALIPAY = 1;
    private final int TYPE_CLOUD_QUICK_PAY = 3;
    private final int TYPE_ALIPAY_SELECT = 4;
    private boolean isPay = false;
    /**
     * Order time as yyyy-MM-dd HH:mm:ss, the start of the ten-minute window.
     */
    private String date;
    private Handler handler;
    private Runnable runnable;
    /**
     * Milliseconds left to pay; set by getTimeDuring and reduced by 1000 on each tick of the
     * runnable.
     */
    private long countdownTime;
    private long chaoshitime;
    private int flag = 0;

    /**
     * The bundle is read in onCreate under the keys total_fee (double), no (String), config
     * (Serializable AppPayConfig), type (int) and date (String).
     */
    public static PayTyepFragment newInstance(Bundle bundle) {
        PayTyepFragment fragment = new PayTyepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the launch arguments once. Without arguments every field keeps its default and date
     * stays null. An empty date is replaced by the current time, which gives a full 10:00 window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            total_fee = getArguments().getDouble("total_fee");
            orderNo = getArguments().getString("no");
            payConfig = (AppPayConfig) getArguments().getSerializable("config");
            type = getArguments().getInt("type");
            date = getArguments().getString("date");
            if (TextUtils.isEmpty(date)) {
                date = DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            }
        }
    }

    /**
     * Builds the countdown runnable but does not start it; onResume starts it through
     * getTimeDuring.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pay_tyep, container, false);
        // Must run before any annotated field is touched, since tv_gl, tv_title and tv_total are
        // null until then.
        ButterKnife.bind(this, view);
        // Created on the main thread, so the runnable and its view updates run on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick takes one second off the remaining time. The timer stops once
                // countdownTime reaches 0 or less, e.g. for an order already older than 10 minutes.
                countdownTime -= 1000;
                // Only minutes and seconds are shown, which suits a window of at most 10 minutes.
                // For example, 599000 ms shows as 09:59. The formatter works in UTC, so the device
                // time zone does not shift the minutes shown.
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = formatter.format(Long.valueOf(countdownTime));
                tv_time.setText("支付剩余时间" + time);
                // When time runs out, the close request is sent without waiting for its answer,
                // and the host activity finishes with result code 1, the same code that back and
                // the back image send.
                if (countdownTime <= 0) {
                    tv_time.setVisibility(View.GONE);
                    //超过时间自动取消 并结束本页面 返回订单页
                    WSOClosePayOrder wsoClosePayOrder = new WSOClosePayOrder();
                    wsoClosePayOrder.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoClosePayOrder)));
                    wsoClosePayOrder.reqData(orderNo);
                    getActivity().setResult(1);
                    getActivity().finish();

                } else {
                    // Reschedules itself. onPause removes pending callbacks, so the countdown only
                    // advances while the fragment is resumed.
                    handler.postDelayed(this, 1000);
                }
            }
        };
        tv_gl.setVisibility(View.VISIBLE);
        tv_title.setText("提交订单");
        // String concatenation shows the double in its default form, e.g. 12.5 rather than 12.50.
        tv_total.setText(total_fee + "");
        //初始化微信
        initWechat();
        return view;
    }

    /**
     * Creates the IWXAPI instance that doWXPay uses to send the pay request.
     */
    private void initWechat() {
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    /**
     * Back behaves like the back image: result code 1 to the host activity, then finish.
     */
    @Override
    public boolean onBackPressedSupport() {
        getActivity().setResult(1);
        getActivity().finish();
        return super.onBackPressedSupport();
    }

    /**
     * Set to TYPE_ALIPAY at submit time when an app for the alipays scheme is found.
     */
    private int typetag = -1;

    /**
     * A check box and its label both route to selectPayType, so the three boxes act as one
     * single-choice group. Submit then checks the boxes in the order wx, zfb, wallet.
     */
    @OnClick({R.id.cb_wx, R.id.tv_wx, R.id.cb_zfb, R.id.tv_zfb, R.id.cb_wallet, R.id.tv_wallet, R.id.img_back, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().setResult(1);
                getActivity().finish();
                break;
            case R.id.cb_wx:
            case R.id.tv_wx:
                selectPayType(1);
                break;
            case R.id.cb_zfb:
            case R.id.tv_zfb:
                selectPayType(2);
                break;
            case R.id.cb_wallet:
            case R.id.tv_wallet:
                selectPayType(3);
                break;
            case R.id.tv_submit:
                if (cb_wx.isChecked()) {
                    if (isWeixinAvilible(getActivity())) {
                    } else {
                        UIUtil.doToast("请查看您是否安装微信客户端!");
                    }
                } else if (cb_zfb.isChecked()) {
                    if (isAliPayInstalled(getActivity())) {
                        //手机安装了支付宝
                        typetag = TYPE_ALIPAY;
                    } else {
                        UIUtil.doToast("请查看您是否安装支付宝客户端!");
                    }
                } else if (cb_wallet.isChecked()) {
                    // Wallet payment starts with a server lookup of the user's wallet; see
                    // isOpenWallet.
                    isOpenWallet();
                } else {
                    UIUtil.doToast("请选择支付方式");
                }
                break;
        }
    }

    //选择支付方式 微信 支付宝 钱包
    private void selectPayType(int i) {
        // All three are cleared first so that exactly one ends up checked, or none if i is not 1,
        // 2 or 3. A click on an already-checked box leaves it checked, because its own toggle is
        // overwritten here.
        cb_wx.setChecked(false);
        cb_zfb.setChecked(false);
        cb_wallet.setChecked(false);
        switch (i) {
            case 1:
                cb_wx.setChecked(true);
                break;
            case 2:
                cb_zfb.setChecked(true);
                break;
            case 3:
                cb_wallet.setChecked(true);
                break;

        }
    }

    /**
     * Sends the entered password to the server. Only error code 0 leads to payWallet, so no
     * payment request goes out before the check succeeds. Other codes get no extra handling in
     * this override.
     */
    private void checkPayPwd(String pwd) {
        WSOCheckMyWalletPayPwdLemon wsoWallet = new WSOCheckMyWalletPayPwdLemon();
        wsoWallet.setHandler(new SimpleHandler(new LoadingDialogHandler(getActivity(), wsoWallet) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                if (response.Error.getErrorCode() == 0) {
                    //密码校验成功 调用钱包支付接口
                    payWallet();
                }
            }

        }));
        wsoWallet.reqData(pwd);
    }

    /**
     * Asks the server to pay orderNo from the wallet. On error code 0 it shows a toast and pushes
     * FoodPayFinishFragment with 0 as its second argument, where the broadcast receiver passes 1.
     */
    private void payWallet() {
        WSOUseVirtualWalletPayLemon wsoWallet = new WSOUseVirtualWalletPayLemon();
        wsoWallet.setHandler(new SimpleHandler(new LoadingDialogHandler(getActivity(), wsoWallet) {
            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("支付成功");
                    start(FoodPayFinishFragment.newInstance(orderNo, 0));
                }
            }

        }));
        wsoWallet.reqData(orderNo);
    }

    //检测是否安装微信
    private static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the name com.tencent.mm and returns false if the list
        // is null or holds no match. On Android 11 and later the list only includes packages
        // visible to this app.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断支付宝客户端是否已安装
     *
     * @param context 调用的Activity或者Fragment
     * @return 客户端是否存在
     */
    public static boolean isAliPayInstalled(Context context) {
        // Checks for any activity able to view an alipays URI rather than for a package name, so
        // any app registered for that scheme counts.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    //微信支付结果广播
    private String BROADCAST_ACTION = "ACTION_WECHATPAY";
    private IWXAPI api;

    //微信支付
    private void doWXPay(String json) {
        // All seven keys are required: getString throws JSONException on a missing one, which
        // reaches the catch and shows a toast. The receiver is registered before sendReq, so it is
        // already listening when a result broadcast arrives.
        try {
            JSONObject jsonParam = new JSONObject(json);
            //注册广播
            registBroadcast();
            PayReq request = new PayReq();
            request.appId = jsonParam.getString("appid");
            request.partnerId = jsonParam.getString("partnerid");
            request.prepayId = jsonParam.getString("prepayid");
            request.packageValue = jsonParam.getString("package");
            request.nonceStr = jsonParam.getString("noncestr");
            request.timeStamp = jsonParam.getString("timestamp");
            request.sign = jsonParam.getString("sign");
            request.extData = "app data";
            // sendReq only hands the request over; this fragment learns the outcome only through
            // the receiver registered above.
            api.sendReq(request);

        } catch (JSONException e) {
            UIUtil.doToast("参数解析失败!");
            e.printStackTrace();
        }
    }


    //注册广播接收数据
    MyBroadcastReceiver mBroadcastReceiver = null;

    /**
     * Each call creates a fresh receiver and stores it in mBroadcastReceiver, which
     * unregistBroadcast later uses. On API 33 and later it is registered as not exported, so
     * broadcasts from other apps do not reach it.
     */
    private void registBroadcast() {
        //注册广播
        //广播接收者 方法里有实现代码
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mBroadcastReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, mFilter);
        }
    }

    /**
     * Does nothing when no receiver was registered, e.g. when doWXPay never ran.
     */
    private void unregistBroadcast() {
        //解绑广播
        if (mBroadcastReceiver != null)
            getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    //获取手机ip地址
    public static String getIP() {
        // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
        // addresses are skipped. The result is null if none is found or if listing the interfaces
        // throws SocketException.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * A null or empty charset uses the platform default encoding. An unknown charset name is
     * rethrown as an unchecked RuntimeException.
     */
    private static byte[] getContentBytes(String content, String charset) {
        if (charset == null || "".equals(charset)) {
            return content.getBytes();
        }
        try {
            return content.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
        }

    }

    /**
     * Joins key=value pairs with & in ascending key order, leaving out sign, sign_type and any key
     * whose value is null or empty. Example: {b=2, a=1, c=, sign=x} gives a=1&b=2.
     */
    public String buildSignString(Map<String, String> paramsMap) {
        List<String> keys = new ArrayList<>(paramsMap.size());
        for (String key : paramsMap.keySet()) {
            if ("sign_type".equals(key)) {
                continue;
            }
            if (!"sign".equals(key)) {
                if (paramsMap.get(key) == null || "".equals(paramsMap.get(key))) {
                    continue;
                }
                keys.add(key);
            }
        }
        // Sorting makes the output independent of the map's iteration order. Strings compare by
        // UTF-16 code unit, so uppercase keys sort before lowercase ones.
        Collections.sort(keys);
        StringBuilder sbString = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String paramsKey = keys.get(i);
            String param_value = paramsMap.get(paramsKey);
            // The last pair gets no trailing &. With no keys left the result is an empty string.
            if (i == keys.size() - 1) {
                sbString.append(paramsKey).append("=").append(param_value);
            } else {
                sbString.append(paramsKey).append("=").append(param_value).append("&");
            }
        }
        return sbString.toString();
    }

    //商户订单号: 消息来源编号 + "yyyyMMddHHmmssSSS"时间 + 7位随机数
    private String getPostOrderId() {
        // The result is 24 characters longer than the source id: 17 timestamp digits plus 7 random
        // digits. The timestamp uses the device's default time zone.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(payConfig.getMsgSrcId());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        sb.append(simpleDateFormat.format(new Date()));
        for (int i = 0; i < 7; i++) {
            //0-9的随机数
            int randNum = random.nextInt(10);
            sb.append(randNum);
        }
        return sb.toString();
    }

    //订单金额
    private String getDoubleZhuanInt() {
        // Multiplies by 100 and truncates toward zero with intValue, so 12.5 gives "1250" and any
        // fraction beyond two decimals is dropped.
        Double tatal = total_fee * 100;
        return Integer.valueOf(tatal.intValue()).toString();
    }


    @Override
    public void onDestroy() {
        // getActivity() is still set here because onDetach comes after onDestroy.
        unregistBroadcast();
        super.onDestroy();
    }

    /**
     * Compares the result extra with fixed success and cancel strings. Any other text counts as a
     * failure. Only success pushes FoodPayFinishFragment, with 1 as its second argument.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String  msg = intent.getStringExtra("result");
            if (msg.equals("成功")) {
                UIUtil.doToast("支付完成!");
                start(FoodPayFinishFragment.newInstance(orderNo,1));
            } else if (msg.equals("取消")) {
                UIUtil.doToast("支付取消!");
            } else {
                UIUtil.doToast("支付失败!");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //查询是否有钱包
    private void isOpenWallet() {
        // Only the first wallet in the list is used. A missing response or an empty list does
        // nothing. With has_pwd 0 a confirm dialog offers WalletPwdSetActivity for that wallet;
        // otherwise a pay dialog collects a password for checkPayPwd.
        WSOGetMyWalletLemon wsoTable = new WSOGetMyWalletLemon();
        //成功回调
        wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // The data is read from the captured request object wsoTable, not from the
                // response argument; both null checks guard that body.
                if (wsoTable.getResponse() != null && wsoTable.getResponse().getDataBase() != null) {
                    List<WalletInfo> walletList = wsoTable.getResponse().getDataBase().getMy_wallet();
                    if (walletList.size() > 0) {
                        //0 未设置支付密码  其他 已设置支付密码
                        if (walletList.get(0).getHas_pwd() == 0) {
                            //未设置密码 需要设置密码
                            DialogUtil.confirmIosDialog(getActivity(), "温馨提示"
                                    , "请设置虚拟钱包支付密码", "确定", "取消"
                                    , new DialogUtil.DialogSelectListener() {
                                        @Override
                                        public void yes(String msg) {
                                            Intent intent = new Intent(getActivity(), WalletPwdSetActivity.class);
                                            // The wallet id tells the password screen which wallet
                                            // to set. Payment does not resume from here, so the
                                            // user must submit again afterwards.
                                            intent.putExtra("id", walletList.get(0).getWallet_id());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void no() {

                                        }
                                    });
                        } else {
                            //已设置密码 填写密码后进行校验
                            DialogUtil.customPayDialog(getActivity(), new DialogUtil.DialogSelectListener() {
                                @Override
                                public void yes(String msg) {
                                    // Only input of exactly six characters is checked; any other
                                    // length is ignored without a message.
                                    if (msg.length() == 6) {
                                        checkPayPwd(msg);
                                    }
                                }

                                @Override
                                public void no() {
                                }
                            });
                        }
                    }
                }
            }
        }));
        wsoTable.reqData();
    }

    /**
     * Time left is ten minutes minus the difference DateUtil.diffMillis returns for now and date.
     * Example: a difference of 270000 gives 600000 - 270000 = 330000, first shown as 05:29 after
     * one second. A negative difference returns without scheduling anything. A difference over ten
     * minutes makes the first tick close the order.
     */
    private void getTimeDuring() {
        // date is empty only when the fragment had no arguments, because onCreate fills it
        // otherwise.
        if (!TextUtils.isEmpty(date)) {
            long millis = DateUtil.diffMillis(DateUtil.getNowTime(), date, "yyyy-MM-dd HH:mm:ss");
            if (millis < 0) {
                return;
            }
            countdownTime = 10 * 60 * 1000 - millis;
        } else {
            countdownTime = 10 * 60 * 1000;
        }

        // Each onResume starts again from a freshly computed time, so onPause must remove the
        // pending runnable to keep two chains from running at once.
        handler.postDelayed(runnable, 1000);
    }


    @Override
    public void onResume() {
        super.onResume();
        getTimeDuring();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while the fragment is not resumed. onResume recomputes from date, so
        // paused time still counts against the window.
        handler.removeCallbacks(runnable);
    }
}
