package com.syviren.restaurant.food;

import android.os.Bundle;

import com.syviren.restaurant.App;
import com.syviren.restaurant.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 点餐流程的页面容器：bundle 中 type 0 菜品详情，1 提交订单，2 支付；结果由各页面 setResult 交回调用者
 */
public class FoodInfoActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_info);
        App.addActivity(this);
    }
}
