/*
 * Hosts two fragments in a ViewPager under a two-tab TabLayout, and shows a total count plus one
 * count per tab fetched from the server. initData builds the fragments, tabs and adapter, links
 * pager and tabs in both directions, then calls macManage(1) once. The response writes count_all
 * into mTvNum and appends the two per-tab counts to the tab labels. tab1 and tab2 are fields
 * because the asynchronous callback relabels them after initData returns. Only the back image has
 * a click handler.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MacManage;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.fragment.businessregister.BusinessRegisterFragment;
import com.cyronor.kala.ui.fragment.businessregister.BusinessUnRegisterFragment;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBusinessRegisterNewActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.register_root)
    LinearLayout mRegisterRoot;
    /**
     * Fragment order must match tab order: index 0 is shown under tab1 and index 1 under tab2.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private VpAdapter mAdapter;
    /**
     * Kept as fields so the network callback can rewrite the labels after the request returns.
     */
    private TabLayout.Tab tab1, tab2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mRightImg.setVisibility(View.VISIBLE);
        mTitleCenter.setText("商户管理");
        mFragments.add(new BusinessRegisterFragment());
        mFragments.add(new BusinessUnRegisterFragment());
        tab1 = mTabLayout.newTab();
        tab2 = mTabLayout.newTab();
        // Labels start without counts; the response replaces them with the same text plus a
        // bracketed number.
        mTabLayout.addTab(tab1.setText("激活数"));
        mTabLayout.addTab(tab2.setText("未激活数"));
        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // The two listeners keep pager and tabs in step: swiping selects the tab at the new page
        // index, and tapping a tab moves the pager to that index.
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // The only call site, with type 1, so the counts load once per initData and are not
        // refreshed when the user switches tabs.
        macManage(1);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }

    private void macManage(int type) {
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.macManage)
                    .tag(this)
                    .params("type", type)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                MacManage macManage = JsonUtil.parse(response.body(), MacManage.class);
                                if (macManage.getCode() == 200) {
                                    // Appending an empty string passes text to setText, so a
                                    // numeric count is shown as digits rather than being taken as
                                    // a resource id.
                                    mTvNum.setText(macManage.getDatas().getCount_all() + "");
                                    // For example mac_count_l of 12 and mac_count_nl of 5 give
                                    // labels ending in "(12)" and "(5)".
                                    tab1.setText("激活数(" + macManage.getDatas().getMac_count_l() + ")");
                                    tab2.setText("未激活数(" + macManage.getDatas().getMac_count_nl() + ")");
                                }else if (macManage.getCode() == Constants.NEED_RELOGIN){
                                    reLogin();
                                }else {
                                    Toast.makeText(HomeBusinessRegisterNewActivity.this, macManage.getError(), Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                // A body that fails to parse, or missing datas, lands here and
                                // shows the generic error toast.
                                e.printStackTrace();
                                Toast.makeText(HomeBusinessRegisterNewActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeBusinessRegisterNewActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // When offline no request is made, so the total and the tab counts stay unset.
            Toast.makeText(HomeBusinessRegisterNewActivity.this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }
}
