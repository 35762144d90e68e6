/*
 * Loads one root fragment into fl_content, picked by the "type" value in the "bundle" intent
 * extra, and passes that same bundle on as the fragment's arguments.
 */
package com.syviren.restaurant.food;

import android.os.Bundle;

import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.food.fragment.FoodDishesFragment;
import com.syviren.restaurant.food.fragment.OrderSubmitFragment;
import com.syviren.restaurant.food.fragment.PayTyepFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 点餐流程的页面容器：bundle 中 type 0 菜品详情，1 提交订单，2 支付；结果由各页面 setResult 交回调用者
 */
public class FoodInfoActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_info);
        App.addActivity(this);
        // The "bundle" extra may be absent; then no fragment is loaded and the container stays
        // empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // On recreation the fragment manager restores the earlier root, so loading only when
        // savedInstanceState is null avoids stacking a second copy.
        if (savedInstanceState == null && bundle != null) {
            SupportFragment fragment;
            switch (bundle.getInt("type")) {
                case 0:
                    fragment = FoodDishesFragment.newInstance(bundle);
                    break;
                case 1:
                    fragment = OrderSubmitFragment.newInstance(bundle);
                    break;
                // A missing "type" key reads as 0 and opens the dishes page; any value other than
                // 0 or 1, such as 2 or 7, opens the payment page.
                default:
                    fragment = PayTyepFragment.newInstance(bundle);
                    break;
            }
            loadRootFragment(R.id.fl_content, fragment);
        }
    }
}
