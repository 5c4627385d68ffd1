/*
 * Shows three intro pages in a ViewPager with a RadioGroup indicator kept in step both ways:
 * swiping checks the matching button, and checking a button moves the pager. initData first reads
 * the saved "login_ed" flag and, if it is set, opens LoginActivity and closes this screen. It then
 * builds the three fragments and the adapter. setListener wires the two listeners that link the
 * pager and the radio group.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyronor.kala.adapter.SplashPagerAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.ui.fragment.splash.SplashOneFragment;
import com.cyronor.kala.ui.fragment.splash.SplashThreeFragment;
import com.cyronor.kala.ui.fragment.splash.SplashTwoFragment;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_vp)
    ViewPager splashVp;
    @BindView(R.id.splash_rb1)
    RadioButton splashRb1;
    @BindView(R.id.splash_rb2)
    RadioButton splashRb2;
    @BindView(R.id.splash_rb3)
    RadioButton splashRb3;
    @BindView(R.id.splash_rg)
    RadioGroup splashRg;
    @BindView(R.id.splash_rb4)
    RadioButton mSplashRb4;
    /**
     * Holds the pages in display order, with indexes 0 to 2 matching splash_rb1 to splash_rb3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SplashPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // When this flag is true, the user goes straight to LoginActivity.
        boolean loginEd = SPUtils.getInstance().getBoolean("login_ed");

        if (loginEd) {
            openActivityAndCloseThis(LoginActivity.class);
        }
        // The order here sets page positions 0, 1 and 2, which both switches in setListener rely
        // on.
        fragments.add(new SplashOneFragment());
        fragments.add(new SplashTwoFragment());
        fragments.add(new SplashThreeFragment());

        adapter = new SplashPagerAdapter(getSupportFragmentManager(), fragments);
        splashVp.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

        splashVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Positions outside 0 to 2 leave the radio group unchanged.
                switch (position) {
                    case 0:
                        splashRb1.setChecked(true);
                        break;
                    case 1:
                        splashRb2.setChecked(true);
                        break;
                    case 2:
                        splashRb3.setChecked(true);
                        break;
                }
            }
        });


        // Checking a button moves the pager, which fires onPageSelected and re-checks the same
        // button. Because that button is already checked, the cycle stops there. Any other checked
        // id leaves the pager where it is.
        splashRg.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.splash_rb1:
                    splashVp.setCurrentItem(0);
                    break;
                case R.id.splash_rb2:
                    splashVp.setCurrentItem(1);
                    break;
                case R.id.splash_rb3:
                    splashVp.setCurrentItem(2);
                    break;
            }
        });
    }
}
