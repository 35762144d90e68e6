/*
 * Handles a tap on a push notification: it reads the payload from the launching intent, parses it
 * as JSON and decides where the user goes next. The payload comes from the intent's data URI, or
 * else from the extras. If a signed-in user with a token exists, the shared App fields for push
 * type and date range are set and the main web screen is started. Whenever the JSON parses, the
 * activity then closes itself.
 */
package com.syviren.restaurant.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.syviren.restaurant.Actweb_Main;
import com.syviren.restaurant.App;
import com.syviren.util.SystemEnv;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private TextView mTextView;
    private int custrepairweipaidan;
    private int internalweipaidan;
    /**
     * Keys read from the JSON payload; through the opt getters a missing key gives an empty
     * string, or 0 for the numeric rom_type.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    private static final String TAG = "OpenClickActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG,"用户点击打开了通知");

        //获取自定义消息内容
        String content = null;
        // The data URI, as a string, is tried first; the extras key below is read only when that
        // gives nothing.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        //获取富媒体推送的消息内容
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG,"msg content is "+ content);

        // With no payload there is nothing to route, and the activity closes at once.
        if(TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        try {
            JSONObject contentJson = new JSONObject(content);
            String msgId = contentJson.optString(KEY_MSGID);
            // optInt returns 0 when the key is absent, and 0 lands in the default branch of
            // getPushSDKName.
            byte sdkType = (byte)contentJson.optInt(KEY_WHICH_PUSH_SDK);
            String title = contentJson.optString(KEY_TITLE);
            String msg = contentJson.optString(KEY_CONTENT);
            String extraJson = contentJson.optString(KEY_EXTRAS);
            StringBuilder sb = new StringBuilder();
            sb.append("msgId:").append(String.valueOf(msgId)).append("\n")
                    .append("title:").append(String.valueOf(title)).append("\n")
                    .append("content:").append(String.valueOf(msg)).append("\n")
                    .append("extras:").append(String.valueOf(extraJson)).append("\n")
                    .append("platform:").append(getPushSDKName(sdkType));

            // The reset comes before the login check, so a tap with no signed-in user never leaves
            // a push type from an earlier notification in place.
            App.push_type=-1;
            if (SystemEnv.getUser() != null && !TextUtils.isEmpty(SystemEnv.getUser().getToken())){
                // A missing "push_type" keeps the reset value -1, and the main screen still opens.
                App.push_type = contentJson.optInt("push_type", -1);
                Log.i("abc","推送="+App.push_type);
                Intent mainIntent = new Intent();
                // The shared date filter is reset to type 1 with empty start and end dates before
                // the main screen opens.
                App.date_type=1;
                App.startDate="";App.endDate="";
                mainIntent.setClass(this.getBaseContext(), Actweb_Main.class);
                // NEW_TASK is needed because the start goes through the base context rather than
                // this activity; CLEAR_TOP brings an existing main screen forward by removing the
                // activities above it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.getBaseContext().startActivity(mainIntent);


            }
            finish();
        } catch (JSONException e) {
            Log.w(TAG,"parse notification error");
        }

    }

    /**
     * 根据PushType判断返回弹出的sdk类型
     */
    private String getPushSDKName(byte pushType) {
        // Codes 1 to 6 and 8 each get their own label; 7, 0 and any other value fall to the
        // default branch.
        String name;
        switch (pushType) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }
        return name;
    }
}
