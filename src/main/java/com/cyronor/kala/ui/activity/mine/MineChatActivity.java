/*
 * Shows a support chat with customer service as a pull-to-refresh list and lets the user send new
 * text messages. After layout binding, initData sets up the adapter over the shared mList and
 * fetches page 1. Each pull-down raises mPage and fetches again, and request puts the returned
 * page in front of what is already shown. A successful send resets to page 1 and reloads from
 * scratch. Both requests send the stored token as key, and the server code picks between updating
 * the list, reLogin, or showing the server's error.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cyronor.kala.adapter.MineChatAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Chat;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineChatActivity extends BaseActivity {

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
  @BindView(R.id.ed_msg)
  EditText mEdMsg;
  @BindView(R.id.btn_send)
  TextView mBtnSend;
  @BindView(R.id.rl_bottom)
  RelativeLayout mRlBottom;
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.line)
  View mLine;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  /**
   * mAdapter and mList share one list object; request changes mList in place and hands that same
   * list back to the adapter.
   */
  private MineChatAdapter mAdapter;
  private List<Chat.DatasBean.ListBean> mList = new ArrayList<>();

  /**
   * Page number for the next history request; it starts at 1, grows by one on each pull-down and
   * is set back to 1 after a successful send.
   */
  private int mPage = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_chat);

    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    mTitleCenter.setText("联盟客服");

    setTabBar(mTabRl);

    mAdapter = new MineChatAdapter(mList, this);
    mRv.setLayoutManager(new LinearLayoutManager(this));
    mRv.setAdapter(mAdapter);

    // Paging uses pull-down only, so load-more at the bottom is turned off and its callback stays
    // empty.
    mRefreshLayout.setEnableLoadmore(false);
    request();
  }

  @Override
  protected void setListener() {
    super.setListener();

    mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {

      }

      // Pulling down loads the next (older) page of messages
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Example: after the first load of page 1, the first pull requests page 2, and its items
        // are placed above the page-1 items.
        mPage++;
        request();
      }
    });
  }

  private void request() {
    if (NetUtils.isConnected(this)) {
      OkGo.<String>post(Url.cusTalk)
              .tag(this)
              .params("key", SPUtils.getInstance().getString("token"))
              .params("page", mPage)
              .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                  try {
                    Chat chat = JsonUtil.parse(response.body(), Chat.class);
                    if (chat.getCode() == 200) {
                      // Builds the new order as the returned page first, then the existing items;
                      // an empty page leaves mList and the adapter untouched.
                      List<Chat.DatasBean.ListBean> tempList = new ArrayList<>();
                      if (chat.getDatas().getList().size() != 0) {
                        tempList.addAll(chat.getDatas().getList());
                        tempList.addAll(mList);

                        // mList is refilled in place rather than replaced because the adapter was
                        // built with this same list object.
                        mList.clear();
                        mList.addAll(tempList);
                        mAdapter.setNewData(mList);
                      }
                    } else if (chat.getCode() == Constants.NEED_RELOGIN) {
                      reLogin();
                    } else {
                      Toast.makeText(MineChatActivity.this, chat.getError(), Toast.LENGTH_SHORT).show();
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MineChatActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                  }
                  // Both finish calls run whether or not the response parsed, and onError does the
                  // same, so the pull indicator stops after any reply.
                  mRefreshLayout.finishLoadmore();
                  mRefreshLayout.finishRefresh();
                }

                @Override
                public void onError(Response<String> response) {
                  super.onError(response);
                  Toast.makeText(MineChatActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                  mRefreshLayout.finishLoadmore();
                  mRefreshLayout.finishRefresh();
                }
              });
    } else {
      Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
    }
  }

  private void postMsg() {
    String content = mEdMsg.getText().toString();
    // Only a zero-length string is rejected here; text made only of spaces passes
    // TextUtils.isEmpty and is sent.
    if (TextUtils.isEmpty(content)) {
      Toast.makeText(this, "不能发送空白消息", Toast.LENGTH_SHORT).show();
      return;
    } else {
      if (NetUtils.isConnected(this)) {
        OkGo.<String>post(Url.cusSend)
                .tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .params("content", content)
                .execute(new StringCallback() {
                  @Override
                  public void onSuccess(Response<String> response) {
                    try {
                      Result result = JsonUtil.parse(response.body(), Result.class);
                      if (result.getCode() == 200) {
                        mEdMsg.setText("");
                        // The history reloads from page 1: mList is emptied and the adapter
                        // notified before the request, so the old rows disappear at once, and
                        // request then refills the list with the newest page.
                        mPage = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        request();
                      } else if (result.getCode() == Constants.NEED_RELOGIN) {
                        reLogin();
                      } else {
                        Toast.makeText(MineChatActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                      Toast.makeText(MineChatActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                    // The shared dialog is closed on both the success and the error path.
                    DialogUtils.getInstance().closeDialog();
                  }

                  @Override
                  public void onError(Response<String> response) {
                    super.onError(response);
                    Toast.makeText(MineChatActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    DialogUtils.getInstance().closeDialog();
                  }
                });
      } else {
        Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
      }
    }


  }

  @OnClick({R.id.back_img, R.id.btn_send})
  public void onViewClicked(View view) {
    // Dispatches on the clicked view's id; the back image and the send button both reach this
    // method through the binding's listeners.
    switch (view.getId()) {
      case R.id.back_img:
        closeSelf();
        break;
      case R.id.btn_send:
        postMsg();
        break;
    }
  }
}
