/*
 * Collects a cancellation reason and sends it with the order id through WSOCancelTakeoutOrderNew.
 * Submission is blocked until the trimmed reason is non-empty. A response with error code 0
 * finishes the screen with result 1 so the caller can refresh; any other code leaves the user on
 * this screen to try again.
 */
package com.syviren.restaurant.food;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOCancelTakeoutOrderNew;

/**
 * 取消订单：填写取消原因后提交，成功后 setResult(1)；intent 的 id 为 order_id
 */
public class FoodOrderCancelActivity extends BaseActivity {

    private EditText et_content;
    private int id;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order_cancel);
        App.addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("取消订单");
        et_content = findViewById(R.id.et_content);
        // A missing "id" extra gives 0, which is then sent as "0".
        id = getIntent().getIntExtra("id", 0);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memo = et_content.getText().toString().trim();
                // The text is trimmed first, so a reason made only of spaces counts as empty.
                if (TextUtils.isEmpty(memo)) {
                    UIUtil.doToast("请输入取消原因");
                    return;
                }
                doCancel(memo);
            }
        });
    }

    private void doCancel(String memo) {
        WSOCancelTakeoutOrderNew wsoCancel = new WSOCancelTakeoutOrderNew();
        wsoCancel.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoCancel) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Calling super keeps the base handler's success handling before the error code is
                // checked.
                super.doSuccess(response);
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("订单已取消");
                    setResult(1);
                    finish();
                }
            }
        }));
        // The order id is sent as a string, followed by 5 and the reason; OrderDetailActivity
        // shows remove_memo only for orders whose state is 5.
        wsoCancel.reqData(String.valueOf(id), 5, memo);
    }
}
