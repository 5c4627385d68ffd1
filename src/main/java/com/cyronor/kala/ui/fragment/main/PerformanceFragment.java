/*
 * Shows the user's personal and service-side performance figures. onCreateView inflates and binds
 * the layout, setData sends one POST for the figures, and the callback writes six returned values
 * into bound text views. Three tappable areas open other screens through go2Identify, and
 * onDestroyView releases the bindings held in unbinder.
 */
package com.cyronor.kala.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.Perfermence;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeSelfAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeServiceAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeShareActivity;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.SPUtils;

public class PerformanceFragment extends BaseFragment {
  @BindView(R.id.title_center)
  TextView mTitleCenter;
  @BindView(R.id.right_img)
  ImageView mRightImg;
  @BindView(R.id.temp)
  View mTemp;
  @BindView(R.id.tv_self_achieve)
  TextView mTvSelfAchieve;
  @BindView(R.id.tv_month_achieve)
  TextView mTvMonthAchieve;
  @BindView(R.id.line_center)
  View mLineCenter;
  @BindView(R.id.tv_new_business)
  TextView mTvNewBusiness;
  @BindView(R.id.tv_total_business)
  TextView mTvTotalBusiness;
  @BindView(R.id.tv_month_achieve_info)
  TextView mTvMonthAchieveInfo;
  @BindView(R.id.tv_new_business_info)
  TextView mTvNewBusinessInfo;
  @BindView(R.id.tv_total_business_info)
  TextView mTvTotalBusinessInfo;
  @BindView(R.id.rl_self_achieve)
  RelativeLayout mRlSelfAchieve;
  @BindView(R.id.tv_service_achieve)
  TextView mTvServiceAchieve;
  @BindView(R.id.line_center_2)
  View mLineCenter2;
  @BindView(R.id.tv_service_business)
  TextView mTvServiceBusiness;
  @BindView(R.id.tv_service_total_business)
  TextView mTvServiceTotalBusiness;
  @BindView(R.id.rl_service_achieve)
  RelativeLayout mRlServiceAchieve;
  @BindView(R.id.tv_service_achieve_info)
  TextView mTvServiceAchieveInfo;
  @BindView(R.id.tv_service_business_info)
  TextView mTvServiceBusinessInfo;
  @BindView(R.id.tv_service_total_business_info)
  TextView mTvServiceTotalBusinessInfo;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_performance, container, false);
    // Binding happens before the view is returned, so the @BindView fields and @OnClick routing
    // are ready for anything that uses them afterwards.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void setData() {
    // Whatever the base class does in setData happens before the request is sent.
    super.setData();

    performance();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind() throws IllegalStateException if called twice, so this call must stay paired
    // one-to-one with the bind in onCreateView.
    unbinder.unbind();
  }

  @OnClick({R.id.right_img, R.id.rl_self_achieve, R.id.rl_service_achieve})
  public void onViewClicked(View view) {
    // Only the three ids listed in @OnClick are routed here. Each branch passes a different
    // activity class to go2Identify.
    switch (view.getId()) {
      case R.id.right_img:
        go2Identify(getContext(), HomeShareActivity.class);
        break;
      case R.id.rl_self_achieve:
        go2Identify(getContext(), HomeSelfAchieveActivity.class);
        break;
      case R.id.rl_service_achieve:
        go2Identify(getContext(), HomeServiceAchieveActivity.class);
        break;
    }
  }

  /**
   * 获取个人及服务商业绩并显示
   */
  private void performance() {
    // The stored "token" value is sent as the "key" form parameter. tag(this) labels the request
    // with this fragment so OkGo can cancel it by tag.
    PostRequest<String> post = OkGo.<String>post(Url.performance)
      .tag(this)
      .params("key", SPUtils.getInstance().getString("token"));

    post.execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          // A body that fails to parse, or a null datas, person or fac object, throws here or
          // below. The catch turns that into the generic error toast instead of a crash.
          Perfermence perfermence = JsonUtil.parse(response.body(), Perfermence.class);
          // Code 200 fills the views and NEED_RELOGIN hands off to reLogin. Any other code leaves
          // the previous text as it was and shows no message.
          if (perfermence.getCode() == 200) {
            // The three person values fill the self-achievement column and the three fac values
            // fill the service column.
            mTvMonthAchieveInfo.setText(perfermence.getDatas().getPerson().getScore_all());
            mTvNewBusinessInfo.setText(perfermence.getDatas().getPerson().getCount_today());
            mTvTotalBusinessInfo.setText(perfermence.getDatas().getPerson().getCount());
            mTvServiceAchieveInfo.setText(perfermence.getDatas().getFac().getScore_all());
            mTvServiceBusinessInfo.setText(perfermence.getDatas().getFac().getFac());
            mTvServiceTotalBusinessInfo.setText(perfermence.getDatas().getFac().getFac_ten());
          } else if (perfermence.getCode() == Constants.NEED_RELOGIN) {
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
        Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
      }
    });
  }

}
