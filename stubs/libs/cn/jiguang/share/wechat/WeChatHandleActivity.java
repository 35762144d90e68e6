// Stand-in for JShare's cn.jiguang.share.wechat.WeChatHandleActivity (no registry serves the JShare
// Android SDK): the screen WeChat opens to hand back a share or login result; it takes the result and closes.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
