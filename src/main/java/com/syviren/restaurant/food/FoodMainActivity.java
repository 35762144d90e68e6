package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.syviren.restaurant.App;
import com.syviren.restaurant.Actweb_Main;
import com.syviren.restaurant.R;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.restaurant.fragement.IndexFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 食堂主页：底部 食堂 / 首页 / 我的；食堂和我的两页放在 fl_content 中，首页回到门户
 */
public class FoodMainActivity extends BaseActivity {

    @BindView(R.id.rb_st)
    RadioButton rb_st;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_main);
        ButterKnife.bind(this);
        App.addActivity(this);
        rb_st.setChecked(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, IndexFragment.newInstance()).commit();
        }
    }

    @OnClick({R.id.rb_st, R.id.rb_main, R.id.rb_my})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rb_st:
            case R.id.rb_my:
                break;
            case R.id.rb_main:
                startActivity(new Intent(this, Actweb_Main.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
        }
    }
}
