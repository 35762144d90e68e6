/*
 * Banner subclass that only forwards both constructors, so it can be created from code and
 * inflated from XML layouts.
 */
package com.syviren.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 首页、菜品详情的轮播图
 */
public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
