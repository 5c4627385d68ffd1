/*
 * Base for the app's activities, and it starts subclass setup from inside setContentView. That
 * call inflates the layout, binds ButterKnife views, makes the status bar translucent, registers
 * the activity with AppManager, then calls initData and setListener in that order. The class also
 * offers shared helpers to launch activities, open QQ, WeChat or the dialer, and hide the
 * keyboard. It can also force a new login or demand identity checks using flags kept in SPUtils.
 * onDestroy removes the activity from AppManager and cancels its tagged OkGo requests.
 */
package com.cyronor.kala.base;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.R;
import com.cyronor.kala.manager.AppManager;
import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses must call setContentView with a layout id, because that is what triggers initData and
 * setListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, since the views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        setTranslucentStatus();
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addMemory(this);
        // initData runs before setContentView returns, so anything a subclass assigns afterwards
        // in onCreate is not yet set when initData runs.
        initData();
        setListener();
    }

    protected void setListener(){}
    protected abstract void initData();


    //设置沉浸式状态栏
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These flags let content draw behind the status bar. setTabBar then pads the title
            // bar by the status bar height to make up for it.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            Log.d("CP_Common", "SDK 小于19不设置状态栏透明效果");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Forwards to AppManager when the object is garbage-collected.
        AppManager.getAppManager().finalize(this);
    }


    public void setTabBar(RelativeLayout tabBar){
        ViewGroup.LayoutParams params = tabBar.getLayoutParams();
        // Example: a status bar 72 px high gives a bar of 72 + 144 = 216 px.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        tabBar.setLayoutParams(params);
    }

    public void setTabBar(LinearLayout tabBar){
        ViewGroup.LayoutParams params = tabBar.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        tabBar.setLayoutParams(params);
    }

    /**
     * 打开QQ聊天
     */
    public void joinQQ(String key) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + key;//uin是发送过去的qq号码
            // With no app to handle the mqqwpa scheme, startActivity throws, and the catch shows a
            // toast instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    public void goToWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets WeChat's launcher activity explicitly. Only ActivityNotFoundException is
            // caught, so other failures still propagate.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phone));
        startActivity(i);
    }

    public void reLogin() {
        // clear wipes every stored preference, so login_ed has to be written after it or it would
        // be lost.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("login_ed", true);
        // All tracked activities are finished before LoginActivity is started from this one.
        AppManager.finishAllActivity();
        Toast.makeText(this, "账号信息过期,需要重新登录", Toast.LENGTH_SHORT).show();
        openActivity(LoginActivity.class);
    }

    public void go2Identify(Class<?> cls) {
        // Only a stored value of exactly "0" shows the dialog. A missing value (null) or any other
        // value opens cls directly.
        if (TextUtils.equals(SPUtils.getInstance().getString("real_type"), "0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("欢迎新盟友");
            builder.setMessage("请先进行实名认证～");
            builder.setPositiveButton("确定", (dialog, which) -> {
                openActivity(MineIdentifyActivity.class);
            });

            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The dialog buttons exist only after show(), which is why the colours are set after
            // it.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else {
            openActivity(cls);
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        // The new activity is requested before this one finishes.
        finish();
    }

    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    public void closeSelf() {
        finish();
    }

    public String getResourString(int id) {
        return getResources().getString(id);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden no matter which view has
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());
        // Returns a 14-digit local timestamp running from year to second, with no separators.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so none of them call back after it
        // is destroyed.
        AppManager.getAppManager().finishActivity(this);
        OkGo.getInstance().cancelTag(this);
    }
}
