/*
 * An activity base class that takes a photo or picks one from the album only after camera and
 * storage permissions are granted. It uses PermissionsDispatcher's generated
 * PermissionCheckerDelegatePermissionsDispatcher for the checks. startCameraWithCheck records the
 * mode and asks the dispatcher to run startCamera, which may happen only after a rationale dialog
 * and the system prompt. onActivityResult turns the returned image into a file path and passes its
 * file Uri to the callback registered under CallbackType.ON_CROP. The fromCamera and photoName
 * fields carry state from the request to the result.
 */
package com.syviren.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.syviren.ui.callback.CallbackManager;
import com.syviren.ui.callback.CallbackType;
import com.syviren.ui.callback.IGlobalCallback;
import com.syviren.util.FileUtil;
import com.syviren.util.PhotoUtil;
import com.syviren.util.UIUtil;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 需要运行时权限的页面基类：拍照（或从相册选）前先检查权限，
 * 得到的图片文件以 Uri 交给 CallbackType.ON_CROP 登记的回调
 */
@RuntimePermissions
public class PermissionCheckerDelegate extends AppCompatActivity {

    /**
     * These two codes let onActivityResult tell a camera result from an album result. Any other
     * code leaves the path null, so no callback runs.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_ALBUM = 101;

    /**
     * Stored before the permission check, because startCamera may run much later, after the user
     * answers a dialog.
     */
    private boolean fromCamera;
    /**
     * Set only on the camera path. onActivityResult rebuilds the output path from it and the temp
     * photo directory.
     */
    private String photoName;

    /**
     * The generated method calls startCamera at once if the permissions are already granted.
     * Otherwise it shows onCameraRationale when one is needed, or goes straight to the system
     * prompt.
     */
    public void startCameraWithCheck(boolean fromCamera) {
        this.fromCamera = fromCamera;
        PermissionCheckerDelegatePermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startCamera() {
        PhotoUtil photoUtil = new PhotoUtil(this);
        if (fromCamera) {
            // The name comes from the current time in milliseconds, so two photos taken in the
            // same millisecond would share a file name.
            photoName = System.currentTimeMillis() + ".jpg";
            photoUtil.takePhoto(this, REQUEST_CAMERA, photoName);
        } else {
            photoUtil.pickPhoto(this, REQUEST_ALBUM);
        }
    }

    /**
     * Neither button can be skipped, because the dialog is not cancelable. proceed() continues
     * with the system request, and cancel() ends in onCameraDenied.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("拍照需要相机和存储权限")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
        UIUtil.doToast("没有相机权限，无法拍照");
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void startRecorder() {
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showContacts() {
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    void showAmapGps() {
    }

    /**
     * The forwarding is required: without it the dispatcher never learns the user's answer and
     * neither startCamera nor onCameraDenied runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckerDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks end here, and the ON_CROP callback is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            path = new File(FileUtil.getSDTempPhotoPath(), photoName).getPath();
        } else if (requestCode == REQUEST_ALBUM) {
            path = new PhotoUtil(this).getPicPath(data);
        }
        // The type is inferred from this assignment through an unchecked cast, so the registered
        // callback must accept a Uri. If no callback is registered, or the path is null, the
        // result is dropped.
        IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
        if (path != null && callback != null) {
            callback.executeCallback(Uri.fromFile(new File(path)));
        }
    }
}
