// Stand-in for TakePhoto's PermissionManager: the runtime permissions the camera and gallery calls
// need (those of them the app declares), asking the user for the missing ones.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {
    /** Request code of the permission request (lower 16 bits, as FragmentActivity needs). */
    public static final int REQUEST_CODE = 0x3103;

    public enum TPermissionType {
        /** All needed permissions are held. */
        GRANTED,
        /** The user refused at least one. */
        DENIED,
        /** The user is being asked. */
        WAIT,
        /** The call needs no permission (or the answer is not about one of ours). */
        NOT_NEED
    }

    /** Whether the TakePhoto method opens the camera or gallery and so is checked first. */
    static boolean needsCheck(Method method) {
        return method.getName().startsWith("onPick");
    }

    /** The permissions the method needs on this device, limited to those the app declares. */
    private static List<String> neededPermissions(Activity activity, Method method) {
        List<String> wanted = new ArrayList<>();
        if (method.getName().startsWith("onPickFromCapture")) {
            // Needed for the camera intent only when the app declares CAMERA.
            wanted.add(Manifest.permission.CAMERA);
            if (Build.VERSION.SDK_INT < 29) {
                wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (needsCheck(method) && Build.VERSION.SDK_INT < 33) {
            // From 33 on the gallery grants access to the picked image itself.
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        List<String> declared;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions == null
                    ? new ArrayList<String>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            declared = new ArrayList<>();
        }
        wanted.retainAll(declared);
        return wanted;
    }

    /**
     * GRANTED when the app holds what the method needs, NOT_NEED when it needs nothing; otherwise
     * asks the user for the missing permissions and answers WAIT.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        List<String> needed = neededPermissions(activity, method);
        if (needed.isEmpty()) {
            return TPermissionType.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** The user's answer to our request; NOT_NEED for a request that is not ours. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            // The request was interrupted.
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held call when granted; reports a failure when denied; otherwise does nothing. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                listener.takeFail(TResult.of(null), "拍照或选图失败：" + cause);
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(TResult.of(null), "没有获得相机或存储权限");
        }
    }
}
