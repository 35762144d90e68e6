/*
 * Gates four features (camera, recorder, contacts and map GPS) behind runtime permission checks on
 * a PermissionCheckerDelegate. Each WithPermissionCheck method runs its feature at once when all
 * of its permissions are held, and otherwise asks the system using a request code unique to that
 * feature. Only the camera path can first show a rationale, through onCameraRationale. The host
 * must forward its permission results to onRequestPermissionsResult, where the request code
 * selects the feature to run once every permission is granted. A denial is reported only for the
 * camera, through onCameraDenied.
 */
package com.syviren.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerDelegatePermissionsDispatcher {
    /**
     * These request codes route each system result back to its feature in
     * onRequestPermissionsResult, so they must stay distinct.
     */
    private static final int REQUEST_SHOWAMAPGPS = 0;
    private static final int REQUEST_SHOWCONTACTS = 1;
    private static final int REQUEST_STARTCAMERA = 2;
    private static final int REQUEST_STARTRECORDER = 3;
    /**
     * showAmapGps runs only when all five of these permissions are held, because
     * hasSelfPermissions checks every entry.
     */
    private static final String[] PERMISSION_SHOWAMAPGPS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    private static final String[] PERMISSION_SHOWCONTACTS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_STARTCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_STARTRECORDER = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    private PermissionCheckerDelegatePermissionsDispatcher() {
    }

    static void startCameraWithPermissionCheck(PermissionCheckerDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
            target.startCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
            target.onCameraRationale(new PermissionCheckerDelegateStartCameraPermissionRequest(target));
        } else {
            // The answer arrives later in onRequestPermissionsResult under REQUEST_STARTCAMERA.
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
        }
    }

    static void startRecorderWithPermissionCheck(PermissionCheckerDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORDER)) {
            target.startRecorder();
        } else {
            // Unlike the camera path, this path has no rationale step.
            ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORDER, REQUEST_STARTRECORDER);
        }
    }

    static void showContactsWithPermissionCheck(PermissionCheckerDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCONTACTS)) {
            target.showContacts();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCONTACTS, REQUEST_SHOWCONTACTS);
        }
    }

    static void showAmapGpsWithPermissionCheck(PermissionCheckerDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWAMAPGPS)) {
            target.showAmapGps();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWAMAPGPS, REQUEST_SHOWAMAPGPS);
        }
    }

    /**
     * Only grantResults is inspected, and verifyPermissions needs every entry granted before the
     * feature runs.
     */
    static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWAMAPGPS:
                // For map GPS, contacts and the recorder, a denial leads to no action.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showAmapGps();
                }
                break;
            case REQUEST_SHOWCONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showContacts();
                }
                break;
            case REQUEST_STARTCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCamera();
                } else {
                    target.onCameraDenied();
                }
                break;
            case REQUEST_STARTRECORDER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startRecorder();
                }
                break;
            // Codes from other permission requests in the host fall through here and are ignored.
            default:
                break;
        }
    }

    /**
     * This object is handed to onCameraRationale so the UI can later resume or abandon the camera
     * request.
     */
    private static final class PermissionCheckerDelegateStartCameraPermissionRequest implements PermissionRequest {
        /**
         * The reference is weak so a pending rationale prompt does not keep the host alive; if the
         * host has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<PermissionCheckerDelegate> weakTarget;

        private PermissionCheckerDelegateStartCameraPermissionRequest(PermissionCheckerDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PermissionCheckerDelegate target = this.weakTarget.get();
            if (target != null) {
                // This repeats the direct request, so the result lands in the REQUEST_STARTCAMERA
                // case.
                ActivityCompat.requestPermissions(target, PermissionCheckerDelegatePermissionsDispatcher.PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
            }

        }

        @Override
        public void cancel() {
            PermissionCheckerDelegate target = this.weakTarget.get();
            if (target != null) {
                // Cancelling the rationale is handled the same way as denying the permission.
                target.onCameraDenied();
            }

        }
    }
}
