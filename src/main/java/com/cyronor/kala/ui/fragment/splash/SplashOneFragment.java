/*
 * Shows the picture bg_yindaoye1 in the ImageView of the shared fragment_splash layout. Unlike
 * SplashThreeFragment and SplashFourFragment, it binds no click action.
 */
package com.cyronor.kala.ui.fragment.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseFragment;

public class SplashOneFragment extends BaseFragment {
        @BindView(R.id.img)
        ImageView mImg;
        Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // The Unbinder is kept so that onDestroyView can release mImg.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // This works only after onCreateView has bound mImg; otherwise the field is still null.
        mImg.setImageResource(R.mipmap.bg_yindaoye1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
