// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService (no registry serves the JPush
// Android SDK): the service the app subclasses so that push runs in a component of its own package.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
