/*
 * Main screen: a bottom bar of three tabs swaps fragments inside frame_layout, and an EventBus
 * subscription refreshes the stored user profile on request. initData registers with EventBus and
 * adds the home fragment. The other two fragments are created on first tap and afterwards only
 * hidden and shown, so each keeps its state. After any tab tap, hideAll first hides every fragment
 * and clears every tab, then one fragment is shown and its tab selected. Profile refreshes post
 * the stored token to Url.userInfo, rewrite the SPUtils keys that LoginActivity writes, and push
 * the new name into the mine fragment when it exists.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.bean.model.ResultLogin;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.fragment.main.HomeFragment;
import com.cyronor.kala.ui.fragment.main.MineFragment;
import com.cyronor.kala.ui.fragment.main.PerformanceFragment;
import com.cyronor.kala.utils.FragmentUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_performance)
    TextView mTvPerformance;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.frame_layout)
    FrameLayout mFl;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.main_root)
    RelativeLayout mMainRoot;

    /**
     * These fragment references stay null until their tab is first opened; mHomeFm is set in
     * initData, and hideAll depends on that.
     */
    private HomeFragment mHomeFm;
    private PerformanceFragment mPerformanceFm;
    private MineFragment mMineFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mHomeFm = new HomeFragment();
        // Home is added immediately, so the content area has a fragment on first display.
        FragmentUtils.add(getSupportFragmentManager(), mHomeFm, R.id.frame_layout);
        mTvHome.setSelected(true);
    }

    @OnClick({R.id.tv_home, R.id.tv_performance, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                clickHome();
                break;
            case R.id.tv_performance:
                clickPerformance();
                break;
            case R.id.tv_mine:
                clickMine();
                break;
        }
    }

    /**
     * Assumes initData has already created mHomeFm; unlike the other tabs, it is never created
     * here.
     */
    private void clickHome() {
        hideAll();
        FragmentUtils.show(mHomeFm);
        mTvHome.setSelected(true);
    }

    /**
     * On the first tap the fragment is created and added, which also shows it; later taps only
     * show the existing instance. Example: tapping performance, mine, then performance adds each
     * fragment once, and the third tap only shows.
     */
    public void clickPerformance() {
        hideAll();
        if (mPerformanceFm == null) {
            mPerformanceFm = new PerformanceFragment();
            FragmentUtils.add(getSupportFragmentManager(), mPerformanceFm, R.id.frame_layout);
        } else {
            FragmentUtils.show(mPerformanceFm);
        }
        mTvPerformance.setSelected(true);
    }

    private void clickMine() {
        hideAll();
        if (mMineFm == null) {
            mMineFm = new MineFragment();
            FragmentUtils.add(getSupportFragmentManager(), mMineFm, R.id.frame_layout);
        } else {
            FragmentUtils.show(mMineFm);
        }
        mTvMine.setSelected(true);
    }

    /**
     * Hiding and deselecting everything first leaves one tab selected and one fragment visible
     * after each click; fragments that were never opened are still null and are skipped.
     */
    private void hideAll() {
        FragmentUtils.hide(mHomeFm);
        if (mPerformanceFm != null) {
            FragmentUtils.hide(mPerformanceFm);
        }
        if (mMineFm != null) {
            FragmentUtils.hide(mMineFm);
        }
        mTvHome.setSelected(false);
        mTvPerformance.setSelected(false);
        mTvMine.setSelected(false);
    }

    /**
     * Receives every String posted to the default EventBus. Only the two texts below trigger a
     * refresh, and any other string is ignored. With no thread mode given, it runs on the posting
     * thread.
     */
    @Subscribe
    public void onEventBus(String event) {
        if (event.equals("update_bank_num")) {
            updateUserMsg("update_bank_num");
        }
        if (event.equals("identify_success")) {
            updateUserMsg("identify_success");
        }
    }

    /**
     * The type argument only decides whether the token is rewritten; both types otherwise store
     * the same fields.
     */
    private void updateUserMsg(String type) {
        //请求数据接口，更新userinfo信息
        if (NetUtils.isConnected(this)) {
            // The stored token is sent as the "key" parameter, so this call relies on a prior
            // login having saved one.
            OkGo.<String>post(Url.userInfo)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The try covers parsing and every getter chain, so a malformed body
                            // or a missing datas or user_info object ends in the generic error
                            // toast instead of escaping the callback.
                            try {
                                ResultLogin resultLogin = JsonUtil.parse(response.body(), ResultLogin.class);
                                if (resultLogin.getCode() == 200) {
                                    //获取成功
                                    SPUtils.getInstance().put("user_id", resultLogin.getDatas().getUser_info().getUser_id());//登录id

                                    // After "identify_success" the stored token is left unchanged;
                                    // after "update_bank_num" it is replaced by the one in the
                                    // response.
                                    if (!type.equals("identify_success")) {
                                        SPUtils.getInstance().put("token", resultLogin.getDatas().getUser_info().getToken());//登录key
                                    }

                                    SPUtils.getInstance().put("user_name", resultLogin.getDatas().getUser_info().getUser_name());//用户名
                                    SPUtils.getInstance().put("user_avatar", resultLogin.getDatas().getUser_info().getUser_avatar());//用户头像
                                    SPUtils.getInstance().put("user_mobile", resultLogin.getDatas().getUser_info().getUser_mobile());//用户电话
                                    SPUtils.getInstance().put("user_invite_code", resultLogin.getDatas().getUser_info().getUser_invite_code());//用户邀请码
                                    SPUtils.getInstance().put("identy_time", resultLogin.getDatas().getUser_info().getAdd_time());//用户注册时间

                                    //邀请人信息
                                    SPUtils.getInstance().put("user_bind_invte", resultLogin.getDatas().getUser_info().getUser_bind_invte());//是否绑定邀请码
                                    SPUtils.getInstance().put("invte_mobile", resultLogin.getDatas().getUser_info().getInvte_mobile());//邀请人电话
                                    SPUtils.getInstance().put("invte_name", resultLogin.getDatas().getUser_info().getInvte_name());//邀请人名字

                                    //保存身份证号码
                                    SPUtils.getInstance().put("id_card_num", resultLogin.getDatas().getUser_info().getId_card_num());//身份证号码
                                    //保存银行卡卡号
                                    SPUtils.getInstance().put("bank_num", resultLogin.getDatas().getUser_info().getBank_num());//银行卡卡号

                                    SPUtils.getInstance().put("real_type", resultLogin.getDatas().getUser_info().getReal_type());//实名认证状态

                                    // Runs after the keys are saved, so the name on screen matches
                                    // the stored one.
                                    setUserName(resultLogin.getDatas().getUser_info().getUser_name());
                                } else {
                                    Toast.makeText(MainActivity.this, resultLogin.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MainActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Offline: no request is sent, and the stored values keep their old contents.
            Toast.makeText(MainActivity.this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The mine fragment exists only once its tab has been opened. Before that, the name is only
     * saved to SPUtils, and a toast appears instead of the view being updated.
     */
    private void setUserName(String userName) {
        if (mMineFm == null) {
            Toast.makeText(MainActivity.this, "空指针异常", Toast.LENGTH_SHORT).show();
        } else {
            mMineFm.mTvUserName.setText(userName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
