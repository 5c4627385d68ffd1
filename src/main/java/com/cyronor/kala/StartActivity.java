/*
 * Shows activity_start, then a background thread waits before handing over to SplashActivity.
 */
package com.cyronor.kala;

import android.os.Bundle;

import com.cyronor.kala.base.BaseActivity;

public class StartActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


    }

    @Override
    protected void initData() {
        // 停留3秒后进入引导页（已退出则不再进入）
        new Thread() {
            @Override
            public void run() {
                try {
                    // sleep blocks only this worker thread, so the start layout stays responsive
                    // during the wait. An interrupt lands in the catch block and skips the
                    // hand-over.
                    sleep(3000);
                    if (!isFinishing()) {
                        openActivityAndCloseThis(SplashActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
