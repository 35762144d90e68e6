/*
 * Central store for app settings and device and package information, built on three kinds of
 * storage. The default SharedPreferences file holds flags, remembered credentials, version
 * markers, the device key, lock state and a date; a separate file named "domain" holds privacy
 * consent, first-run flags and the domain; and PreferenceUtil's per-class files hold Host,
 * LoginUser, LoginUserNew and Project objects. All static fields are set when the class loads,
 * from the App singleton's application context. Package lookups fall back to fixed values when
 * they fail, and the device key is derived once from the CPU serial and ANDROID_ID, then cached.
 */
package com.syviren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.syviren.entity.login.LoginUser;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.entity.login.Project;
import com.syviren.restaurant.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

/**
 * @ClassName: SystemEnv
 * @Description:首选项管理类
 *
 */
public final class SystemEnv {

    /**
     * Read at class load, so App.getInstance() must already return a live instance when this class
     * is first used.
     */
    private static Context context = App.getInstance().getApplicationContext();
    /**
     * The default preferences file, the only store deleteDefaultSharedPreferences clears.
     */
    private static SharedPreferences pref = PreferenceManager
            .getDefaultSharedPreferences(context);

    /**
     * A separate file, so the consent, first-run and domain values stored here survive
     * deleteDefaultSharedPreferences.
     */
    private static SharedPreferences sharedPreferences = context.getSharedPreferences("domain", Context.MODE_PRIVATE);

    private static final String SHORTCUT = "SHORTCUT";

    /**
     * Key inside LoginUser's PreferenceUtil file, not inside pref.
     */
    private static final String USER = "USER_LOGIN";

    private static final String USER_NEW = "USER_LOGIN_NEW";

    // 项目
    private static final String PRJ = "last_prj";

    private static final String DOMAIN = "DOMAIN";

    /**
     * Key inside the Host class's PreferenceUtil file.
     */
    private static final String HOST = "HOST";

    private static TelephonyManager tm;

    // 同意个人信息使用
    private static final String AGREE = "AGREE_YINSI";

    private static final String FIRST_RUN = "FIRST_RUN";

    private static final String ISFINISHED = "ISFINISHED";

    public static String GESTURE_PWD = "GESTURE_PWD";
    public static String GES_TYPE = "GES_TYPE";
    public static String GES_PWD = "GESTURE_PWD";

    public static String XY = "xyinfo";


    // 应用相关
    // 最新版本code
    private static final String RECENTLYVERSION = "RECENTLY_VERSION";

    static {
        // Static initializers run in textual order, so context is already set when this block
        // runs.
        tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    // 服务器地址

    /**
     * @Title: setHost
     * @Description: 设置默认服务器地址
     */
    public static void setHost(String host) {
        try {
            Host saved = new Host();
            saved.setUrl(host);
            // Any exception is printed and swallowed, so the caller gets no sign that saving
            // failed.
            PreferenceUtil.save(saved, HOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getHost() {
        // The default stays unless a saved Host has a non-empty URL; a failed read also yields the
        // default.
        String host = SystemConst.DEFAULT_SERVER;
        try {
            Host saved = PreferenceUtil.find(HOST, Host.class);
            if (saved != null && !TextUtils.isEmpty(saved.getUrl()))
                host = saved.getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    public static void clearHost() {
        // After removal, getHost returns SystemConst.DEFAULT_SERVER again.
        PreferenceUtil.delete(HOST, Host.class);
    }

    public static void systemOut(int error) {
        // Only sets the ISFINISHED flag in pref.
        setFinish(true);
    }

    /**
     * 是否同意隐私使用协议
     *
     * @return
     */
    public static boolean isAgreeYinsi() {
        // False until setAgreeYinsi(true) is stored in the domain file.
        return sharedPreferences.getBoolean(AGREE, false);
    }

    public static void setAgreeYinsi(boolean flag) {
        sharedPreferences.edit().putBoolean(AGREE, flag).commit();
    }

    public static boolean isFinished() {
        return pref.getBoolean(ISFINISHED, false);
    }

    public static void setFinish(boolean isfinish) {
        SharedPreferences.Editor prefEdit = pref.edit();
        prefEdit.putBoolean(ISFINISHED, isfinish);
        prefEdit.commit();

    }

    // 登录帐号

    public static void saveShortCut(String shortcut) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHORTCUT, shortcut);
        edit.commit();
    }

    public static String getShorCut() {
        // Empty string when no shortcut was saved.
        return pref.getString(SHORTCUT, "");
    }

    // USERNAME
    private static final String USERNAME = "USER_NAME";
    private static final String PASSWORD = "PASSWORD";

    /**
     * @Title: rememberUserNameAndPassword
     * @Description: 记住登录的用户名和密码
     */
    public static void rememberUserNameAndPassword(String userName,
                                                   String password) {
        // One editor and one commit, so both values are written together.
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(USERNAME, userName);
        edit.putString(PASSWORD, password);
        edit.commit();
    }

    /**
     * @return String 返回类型
     * @Title: getRememberUserName
     * @Description: 获取登录记录的用户名
     */
    public static String getRememberUserName() {
        return pref.getString(USERNAME, "");
    }

    public static String getRememberUserPassword() {
        return pref.getString(PASSWORD, "");
    }

    public static boolean isFirstRun() {
        // True until setFirstRun(false) is stored; ISFIRST below is a separate flag with the same
        // default.
        return sharedPreferences.getBoolean(FIRST_RUN, true);
    }

    public static void setFirstRun(boolean isFrist) {
        sharedPreferences.edit().putBoolean(FIRST_RUN, isFrist).commit();
    }

    public static final String ISFIRST = "ISFIRST";

    public static boolean isFirsted() {
        return sharedPreferences.getBoolean(ISFIRST, true);
    }

    public static void setFirst(boolean isfirst) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(ISFIRST, isfirst);
        edit.commit();
    }

    // 设置最新版本号
    public static void setRecentlyVersion(int version) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(RECENTLYVERSION, version);
        edit.commit();
    }

    // 得到最新版本号
    public static int getRecentlyVersion() {
        // Zero when no version has been stored yet.
        return pref.getInt(RECENTLYVERSION, 0);
    }

    // 应用相关

    /**
     * @return Integer 返回类型
     * @Title: getVersionCode
     * @Description: 得到app的版本号
     */
    public static Integer getVersionCode() {
        PackageInfo packageInfo = getAppPackageInfo();
        if (null == packageInfo) {
            // Falls back to 1 when package info cannot be read.
            return 1;
        }
        return packageInfo.versionCode;
    }

    // 旧版本号
    public static final String OLD_VERSION = "OLD_VERSION";

    public static Integer getOldVersionCode() {
        int oldVersion = pref.getInt(OLD_VERSION, 0);
        int code = getVersionCode();
        // An unset (zero) stored value gives the current code: nothing stored and current code 12
        // returns 12.
        return oldVersion == 0 ? code : oldVersion;
    }

    /**
     * 是否已更新老版本
     *
     * @return
     */
    public static boolean isUpdateOldVersion() {
        int code = getVersionCode();
        // Reads a per-version key; version 12 reads "OLD_VERSION_12", so a new version code reads
        // false until updateOldVersion runs.
        return pref.getBoolean(OLD_VERSION + "_" + code, false);
    }

    /**
     * 更新老版本
     */
    public static void updateOldVersion() {
        int oldVersion = getVersionCode();
        // Two separate commits: the plain OLD_VERSION value, then the per-version flag that
        // isUpdateOldVersion reads.
        pref.edit().putInt(OLD_VERSION, oldVersion).commit();
        pref.edit().putBoolean(OLD_VERSION + "_" + oldVersion, true).commit();
    }

    /**
     * @return PackageInfo 返回类型
     * @Title: getAppPackageInfo
     * @Description: 得到包信息
     */
    private static PackageInfo getAppPackageInfo() {
        try {
            Context context = App.getInstance().getApplicationContext();
            // Flag 0 asks for no extra package details.
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return String 返回类型
     * @Title: getAppName
     * @Description: 得到APP的名称
     */
    public static String getAppName() {
        try {
            Context context = App.getInstance().getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context
                    .getPackageName(), 0);
            String appName = packageManager.getApplicationLabel(
                    packageInfo.applicationInfo).toString();
            // An empty label or any exception both give "".
            return TextUtils.isEmpty(appName) == true ? "" : appName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @return String 返回类型
     * @Title: getVersionName
     * @Description: 得到app版本名称
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getAppPackageInfo();
        if (null == packageInfo) {
            // Falls back to "0" when package info cannot be read.
            return "0";
        }
        return packageInfo.versionName;
    }

    /**
     * @return String 返回类型
     * @Title: getPackageName
     * @Description: 得到app的包名
     */
    public static String getPackageName() {
        PackageInfo packageInfo = getAppPackageInfo();
        if (null == packageInfo) {
            // Falls back to a fixed package name when the lookup fails.
            return "com.syviren";
        }
        return packageInfo.packageName;
    }

    // 设备信息
    public final static String DEVICE_KEY = "DEVICE_KEY";

    /**
     * @return String 返回类型
     * @Title: getDeviceKey
     * @Description: 得到设备唯一标识
     */
    public static String getDeviceKey() {
        // Computed once and cached in pref; after deleteDefaultSharedPreferences the next call
        // derives it again from the hardware identifiers.
        String key = pref.getString(DEVICE_KEY, null);
        if (key == null) {
            key = getCurrentMachineSerialNo();
            pref.edit().putString(DEVICE_KEY, key).commit();
        }
        return key;
    }

    /**
     * 一个应用对应的设备号的方式
     *
     * @return
     */
    public static String getCurrentMachineSerialNo() {
        String guid = null;
        String cpuID = getCPUSerialNo();
        String aID = getAndroidID();

        boolean isCPUSerialEmpty = cpuID == null || cpuID.equals("") ? true
                : false;
        boolean isAndroidIDEmpty = aID == null || aID.equals("") ? true : false;

        // Fixed placeholders stand in for a missing CPU serial or ANDROID_ID, so a UUID is always
        // produced.
        if (isCPUSerialEmpty) {
            cpuID = "0000000";
        }

        if (isAndroidIDEmpty) {
            aID = "XXX-000000";
        }

        // String.hashCode gives an int, sign-extended to long, so the top 32 bits of each UUID
        // half are all 0 or all 1: a hash of -5 becomes 0xFFFFFFFFFFFFFFFB. The same two inputs
        // always give the same UUID.
        long lcpuID = cpuID.hashCode();
        long laID = aID.hashCode();
        UUID deviceUuid = new UUID(lcpuID, laID);
        guid = deviceUuid.toString();
        return guid;
    }

    /**
     * 获取设备唯一标识AndroidID
     *
     * @return
     */
    private static String getAndroidID() {
        // May be null or empty; getCurrentMachineSerialNo handles both.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取CPU序列号
     *
     * @return
     */
    private static String getCPUSerialNo() {
        String str = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            // Reads at most 99 lines of /proc/cpuinfo and takes the trimmed text after the first
            // colon of the first line containing "Serial": "Serial : abc123" gives "abc123". If no
            // such line exists, or an IOException is thrown, the method returns "".
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            for (int i = 1; i < 100; i++) {
                String line = input.readLine();
                if (line == null) {
                    break;
                }
                if (line.indexOf("Serial") > -1) {
                    str = line.substring(line.indexOf(":") + 1, line.length())
                            .trim();
                    break;
                }
            }
            input.close();
            ir.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return str;
    }

    // 用户相关

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public static void saveUserNew(LoginUserNew user) {
        // Stored in LoginUserNew's PreferenceUtil file under USER_NEW.
        PreferenceUtil.save(user, USER_NEW);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public static LoginUserNew getUserNew() {
        return PreferenceUtil.find(USER_NEW, LoginUserNew.class);
    }

    /**
     * 删除用户信息，下次登录记录
     */
    public static void RemoveUserNew() {
        PreferenceUtil.delete(USER_NEW, LoginUserNew.class);
    }

    public static void saveDomain(String host) {
        // Written to the domain file, so clearing pref does not remove it.
        sharedPreferences.edit().putString("domain", host).commit();
    }

    public static String getDomain() {
        // Returns a fixed default when no domain was saved.
        return sharedPreferences.getString("domain", "inhe8shitangt");
    }

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public static void saveUser(LoginUser user) {
        // Stored in LoginUser's PreferenceUtil file under USER, the same entry getUser and
        // deleteUserToken read.
        PreferenceUtil.save(user, USER);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public static LoginUser getUser() {
        return PreferenceUtil.find(USER, LoginUser.class);
    }

    /**
     * 删除用户信息，下次登录记录
     */
    public static void RemoveUser() {
        PreferenceUtil.delete(USER, LoginUser.class);
    }


    /**
     * 清空token
     */
    public static void deleteUserToken() {
        LoginUser user = getUser();
        // Read, modify, write back: only the token is blanked and every other user field stays;
        // with no saved user, nothing is written.
        if (user != null) {
            user.setToken("");
            saveUser(user);
        }
    }


    /**
     * 保存项目信息
     *
     * @param prj 项目信息
     */
    public static void setPrj(Project prj) {
        // Stored in Project's PreferenceUtil file under PRJ.
        PreferenceUtil.save(prj, PRJ);
    }

    /**
     * 获取项目信息
     *
     * @return 项目信息
     */
    public static Project getPrj() {
        return PreferenceUtil.find(PRJ, Project.class);
    }

    /**
     * 删除项目信息
     */
    public static void RemovePrj() {
        PreferenceUtil.delete(PRJ, Project.class);
    }

    public static void deleteDefaultSharedPreferences() {
        // Clears everything in pref, including credentials, flags, version markers, device key,
        // lock state and date; the domain file and PreferenceUtil's per-class files (user,
        // project, host) stay as they are.
        SharedPreferences.Editor edit = pref.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * 是否锁屏
     */
    public static final String ISLOCK = "ISLOCK";

    public static void setLock(boolean isLock) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(ISLOCK, isLock);
        edit.commit();
    }

    public static boolean isLock() {
        // False until setLock(true) is stored.
        return pref.getBoolean(ISLOCK, false);
    }

   public  static final String DATE = "DATE";

    public static void setDate(String date) {
        SharedPreferences.Editor edit = pref.edit();
        // Stored exactly as given; nothing here parses or checks the format.
        edit.putString(DATE, date);
        edit.commit();
    }

    public static String getDate() {
        return pref.getString(DATE, "");
    }
}
