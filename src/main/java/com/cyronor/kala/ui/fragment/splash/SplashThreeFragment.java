/*
 * Uses the same fragment_splash layout as the other splash pages, but also binds the button
 * R.id.btn. setData shows bg_yindaoye3 and makes that button visible. Only a press on the button,
 * not on the image, stores login_ed=true and opens LoginActivity.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.utils.SPUtils;

public class SplashThreeFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.btn)
    Button mBtn;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        mImg.setImageResource(R.mipmap.bg_yindaoye3);
        // SplashOne, Two and Four never bind or touch btn, so the button is made visible only on
        // this page.
        mBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Writes the value true under the key login_ed before switching screens, the same as
        // SplashFourFragment does on an image tap.
        SPUtils.getInstance().put("login_ed",true);
        openActivityAndCloseThis(LoginActivity.class);
    }
}
