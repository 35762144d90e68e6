/*
 * Base activity that sets the layout from getLayoutId() and then calls initUI(), so views are
 * already inflated when initUI() looks them up; initUI() does nothing unless overridden.
 */
package com.syviren.restaurant.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：先放入 getLayoutId() 的布局，再由 initUI() 初始化界面
 */
public abstract class ActBase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    protected void initUI() {
    }

    protected abstract int getLayoutId();
}
