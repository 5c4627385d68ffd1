/*
 * Shows the activity_mine_zhangdan_list layout; its initData is empty, so no views are bound and
 * no data is loaded.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;

public class MineZhangdanListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_zhangdan_list);
    }

    @Override
    protected void initData() {

    }
}
