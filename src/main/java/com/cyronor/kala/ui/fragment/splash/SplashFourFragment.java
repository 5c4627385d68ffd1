/*
 * Shows one image in the shared fragment_splash layout. Tapping the image stores login_ed=true
 * through SPUtils and then hands off to LoginActivity through openActivityAndCloseThis.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.utils.SPUtils;

public class SplashFourFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView mImg;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // The Unbinder is kept so that onDestroyView can clear mImg again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // mImg is assigned by the bind in onCreateView, so that bind has to run before this call.
        mImg.setImageResource(R.mipmap.bg_yindaoye3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        // The flag is written before the screen switch, so it is stored under login_ed no matter
        // what the next activity does.
        SPUtils.getInstance().put("login_ed",true);
        openActivityAndCloseThis(LoginActivity.class);
    }
}
