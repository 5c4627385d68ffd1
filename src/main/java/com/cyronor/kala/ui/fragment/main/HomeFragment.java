/*
 * Builds the home tab: it binds its views, pushes the tab bar below the status bar, and shows
 * placeholder banner pictures and menu entries from DataFactory. It then posts the stored token to
 * the index endpoint and, on a 200 answer, replaces the banners, menu icons, notice marquee and
 * performance figures. mBanners, mMenus and mMsgs hold the server data that the click handlers
 * later read by position. setListener uses mMenuAdapter, which only setData creates, so setData
 * must run first.
 */
package com.cyronor.kala.ui.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.MainActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.R;
import com.cyronor.kala.adapter.MenuAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.model.ResultHome;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeBannerInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeNoticeActivity;
import com.cyronor.kala.ui.activity.home.HomeShareActivity;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.BannerImageLoader;
import com.cyronor.kala.widget.UPMarqueeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_info)
    TextView mTvPriceInfo;
    @BindView(R.id.tv_income_info)
    TextView mTvIncomeInfo;
    @BindView(R.id.line_center)
    View mLineCenter;
    @BindView(R.id.tv_business_info)
    TextView mTvBusinessInfo;
    @BindView(R.id.tv_business)
    TextView mTvBusiness;
    @BindView(R.id.tv_activation_info)
    TextView mTvActivationInfo;
    @BindView(R.id.tv_activation)
    TextView mTvActivation;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.up_marquee_view)
    UPMarqueeView mUpMarqueeView;
    @BindView(R.id.home_root)
    RelativeLayout mHomeRoot;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.header)
    View mHeader;
    @BindView(R.id.rl_tab_bar)
    RelativeLayout mRlTabBar;
    @BindView(R.id.line)
    View mLine;
    private MenuAdapter mMenuAdapter;
    /**
     * Holds the binding from onCreateView; unbind() in onDestroyView sets every bound view field
     * back to null.
     */
    Unbinder unbinder;

    /**
     * Item views for the notice marquee; initMarqueeTextView adds one per message, and the whole
     * list is then passed to mUpMarqueeView.
     */
    private List<View> mViews = new ArrayList<>();

    /**
     * Stays empty until index() succeeds, so the banner click listener ignores taps on the
     * placeholder pictures.
     */
    private List<ResultHome.DatasBean.BannerBean> mBanners = new ArrayList<>();
    /**
     * The same list object is given to MenuAdapter, so it first shows the DataFactory entries and
     * then, after index(), the server icons.
     */
    private List<ResultHome.DatasBean.IconBean> mMenus = new ArrayList<>();
    private List<ResultHome.DatasBean.MsgSystemBean> mMsgs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();

        // The cast assumes the tab bar's parent is a RelativeLayout; a top margin equal to the
        // status bar height keeps the bar clear of it.
        RelativeLayout.LayoutParams rlTabBarParams = (RelativeLayout.LayoutParams) mRlTabBar.getLayoutParams();
        rlTabBarParams.topMargin = DisplayUtils.getStatusBarHeight(getContext());
        mRlTabBar.setLayoutParams(rlTabBarParams);

        // The header gets the same height, filling the strip that the tab bar's margin leaves
        // above it.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) mHeader.getLayoutParams();
        headerParams.height = DisplayUtils.getStatusBarHeight(getContext());
        mHeader.setLayoutParams(headerParams);

        // Placeholder pictures shown until refreshBanners replaces them with the server images.
        mBanner.setImageLoader(new BannerImageLoader()).setImages(DataFactory.getBannerPics()).start();
        mMenus.addAll(DataFactory.getMenuNames());
        mMenuAdapter = new MenuAdapter(R.layout.item_home_menu, mMenus);
        // Five columns, so position 7 falls in row 2, column 3; with ten entries, positions 8 and
        // 9 are the last two cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        mRvMenu.setLayoutManager(layoutManager);
        mRvMenu.setAdapter(mMenuAdapter);
        // Called last, so the adapter and banner already exist when the answer arrives.
        index();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // The position indexes mBanners; refreshBanners builds the picture list in the same order,
        // so picture N opens banner N's link.
        mBanner.setOnBannerListener(position -> {
            if (mBanners.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("banner_url", mBanners.get(position).getAd_herf());
                openActivity(HomeBannerInfoActivity.class, bundle);
            }
        });

        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions 8 and 9 show a "not yet open" toast. Other positions look up
            // DataFactory.getMenuClazz() by index, not the server icon at that position.
            if (position == 8 || position == 9) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
            } else {
                go2Identify(getContext(), DataFactory.getMenuClazz()[position]);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; any later use of the fields finds
        // null.
        unbinder.unbind();
        // Drops the home request, so its answer does not touch views nulled by unbind().
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.tv_more, R.id.img_share, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast requires this fragment to be hosted by MainActivity, or the tap throws
            // ClassCastException.
            case R.id.tv_more:
                ((MainActivity) getActivity()).clickPerformance();
                break;
            case R.id.img_share:
                go2Identify(getContext(), HomeShareActivity.class);
                break;
            case R.id.ll_notice:
                openActivity(HomeNoticeActivity.class);
                break;
        }
    }

    private void index() {
        // When offline, only a toast is shown, and the placeholders from setData stay in place.
        if (NetUtils.isConnected(getContext())) {
            // tag(this) lets onDestroyView cancel this request; the token from SPUtils is sent as
            // the "key" parameter.
            PostRequest<String> request = OkGo.<String>post(Url.index)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        ResultHome resultHome = JsonUtil.parse(response.body(), ResultHome.class);
                        // Only code 200 updates the screen; NEED_RELOGIN starts a new login, and
                        // any other code is ignored without a message.
                        if (resultHome.getCode() == 200) {
                            mBanners.clear();
                            mBanners.addAll(resultHome.getDatas().getBanner());
                            refreshBanners(mBanners);
                            mMenus.clear();
                            mMenus.addAll(resultHome.getDatas().getIcon());
                            mMenuAdapter.setNewData(mMenus);
                            mMsgs.clear();
                            mMsgs.addAll(resultHome.getDatas().getMsg_system());
                            initMarqueeTextView(mMsgs);
                            // Must come after initMarqueeTextView, which fills mViews.
                            mUpMarqueeView.setViews(mViews);

                            ResultHome.DatasBean.PerformanceBean performance = resultHome.getDatas().getPerformance();
                            mTvPriceInfo.setText(performance.getScore_all());
                            // A money value of 12.5 gives "本月收益12.5元" (this month's income).
                            mTvIncomeInfo.setText("本月收益" + performance.getMoney() + "元");
                            mTvBusinessInfo.setText(performance.getShop_count());
                            mTvActivationInfo.setText(performance.getPartner_num());

                        } else if (resultHome.getCode() == Constants.NEED_RELOGIN) {
                            reLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } else {
            Toast.makeText(getContext(), DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects each banner's ad_img in list order, so a list of three banners yields three
     * pictures at positions 0 to 2.
     */
    private void refreshBanners(List<ResultHome.DatasBean.BannerBean> banners) {
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            pics.add(banners.get(i).getAd_img());
        }
        mBanner.setImageLoader(new BannerImageLoader()).setImages(pics).start();
    }

    /**
     * Inflates one item_view per message title. Each title opens HomeNoticeActivity with the
     * msg_id at its own index, captured in the final copy for the lambda.
     */
    private void initMarqueeTextView(List<ResultHome.DatasBean.MsgSystemBean> msg) {
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < msg.size(); i++) {
            notices.add(msg.get(i).getTitle());
        }
        for (int i = 0; i < notices.size(); i++) {
            LinearLayout layerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view, null);
            TextView textView = layerView.findViewById(R.id.tv_notice);
            final int index = i;
            textView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("notice_id", msg.get(index).getMsg_id());
                openActivity(HomeNoticeActivity.class, bundle);
            });
            textView.setText(notices.get(i));
            mViews.add(layerView);
        }
    }
}
