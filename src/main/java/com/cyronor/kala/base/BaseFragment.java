/*
 * Base for the app's fragments. Once the view is created, it calls setData, then setListener, then
 * makes the root view swallow every touch. It shares the host activity's helpers for forcing a new
 * login, gating on identity checks and launching activities, all of which go through getActivity()
 * or getContext(). It also has date formatters with Chinese year, month and day markers, and an
 * empty refresh hook for subclasses to override.
 */
package com.cyronor.kala.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.R;
import com.cyronor.kala.manager.AppManager;
import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseFragment extends Fragment implements View.OnTouchListener {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only after the view exists, so subclasses can use their views in setData and
        // setListener.
        setData();
        setListener();
        // Returning true from onTouch consumes every touch on the root view, so it does not fall
        // through to views underneath.
        view.setOnTouchListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base implementation supplies no view, so subclasses have to override this for
        // onViewCreated and the setup above to run.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setListener() {
    }

    protected void setData() {
    }


    public void reLogin() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("login_ed", true);
        // Finishes all tracked activities, then starts LoginActivity through the host activity.
        AppManager.finishAllActivity();
        Toast.makeText(getContext(), "账号信息过期,需要重新登录", Toast.LENGTH_SHORT).show();
        openActivity(LoginActivity.class);
    }

    public void go2Identify(Context context, Class<?> cls) {
        if (TextUtils.equals(SPUtils.getInstance().getString("real_type"), "0")) {
            // The passed context builds the dialog, while the button colours use getContext().
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        } else {
            // Any stored real_type other than "0", including none at all, skips the dialog.
            openActivity(cls);
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // The host activity serves as the context for the Intent.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        getActivity().finish();
    }

    public String getTime(Date date) {
        // Formats a date as year 年, two-digit month, then 月份, with no day.
        SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月份");
        return f.format(date);
    }

    public String transeDate(Date date) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        return d.format(date);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //Fragment中点击事件拦截处理
        return true;
    }

    /**
     * An empty hook for subclasses to reload their content when asked.
     */
    public void refresh(){

    }


    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        View focus = getActivity().getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (focus == null) {
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public String getResourString(int id) {
        return getResources().getString(id);
    }

    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());
        // Unlike BaseActivity.getTime(), this returns year, month and day with Chinese markers and
        // no time of day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }
}
