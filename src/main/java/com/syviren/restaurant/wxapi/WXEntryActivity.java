/*
 * Receives WeChat callback launches, lets the WeChatHandleActivity superclass handle each intent,
 * then logs its command type.
 */
package com.syviren.restaurant.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra logs type 0.
        Log.e("WxEntry","type:"+getIntent().getIntExtra("_wxapi_command_type",0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("WxEntry","type:"+intent.getIntExtra("_wxapi_command_type",0));
    }
}
