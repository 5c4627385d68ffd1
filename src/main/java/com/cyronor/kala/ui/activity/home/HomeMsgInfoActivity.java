/*
 * Shows one business message that arrives as JSON. initData parses the "msg_json" intent extra
 * into a message bean, fills the count, time and sender rows, and shows the first machine entry
 * inline. When the message carries machine entries, tapping the machine row opens a MsgDialog
 * built from a copy of the whole list; with none, the row is disabled and shows a no-data text.
 * The view fields used in initData are only set once ButterKnife.bind has run in onCreate.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.ResultNotice;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.MsgDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeMsgInfoActivity extends BaseActivity {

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
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_count_info)
    TextView mTvCountInfo;
    @BindView(R.id.tv_new_machine)
    TextView mTvNewMachine;
    @BindView(R.id.tv_new_machine_info)
    TextView mTvNewMachineInfo;
    @BindView(R.id.ll_new_machine)
    LinearLayout mLlNewMachine;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_info)
    TextView mTvTimeInfo;
    /**
     * Holds the machine entries handed to the dialog; it is cleared before refilling so it mirrors
     * only the current message's list.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Created only when the message has at least one machine entry; otherwise it stays null.
     */
    private MsgDialog mDialog;
    private String mJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_msg_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mJson = getIntent().getStringExtra("msg_json");
        // The parsed bean and its machine list are used without a null check, so the extra is
        // expected to hold JSON for this bean type.
        final ResultNotice.DatasBean.MsgServiceBean data = JsonUtil.parse(mJson, ResultNotice.DatasBean.MsgServiceBean.class);
        mTvCountInfo.setText(data.getMac_count());
        mTvTimeInfo.setText(data.getAdd_time());
        mTvUserInfo.setText(data.getSend_user());
        // An empty machine list disables the row and leaves mDialog unset; a non-empty one shows
        // only its first entry inline and gives the full list to the dialog.
        if (data.getMac_list().size() == 0) {
            mLlNewMachine.setEnabled(false);
            mTvNewMachineInfo.setText("暂无数据");
        } else {
            mLlNewMachine.setEnabled(true);
            mTvNewMachineInfo.setText(data.getMac_list().get(0));
            mData.clear();
            mData.addAll(data.getMac_list());
            mDialog = new MsgDialog(this, mData);
        }
        mTitleCenter.setText("业务消息");
//        设置view的param，设置沉浸式模式
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The bar height is the status bar height plus 144 pixels, e.g. 63 + 144 = 207.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.back_img, R.id.ll_new_machine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.ll_new_machine:
                // The row is enabled only in the branch of initData that also creates mDialog.
                mDialog.show();
                break;
        }
    }
}
