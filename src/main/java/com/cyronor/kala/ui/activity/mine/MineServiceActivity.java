/*
 * Only inflates the activity_mine_service layout; there are no bound views or listeners, and the
 * initData hook is empty.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;

public class MineServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_service);
    }

    @Override
    protected void initData() {

    }
}
