/*
 * Shows the bank message layout; initData loads nothing, so the screen displays only what the
 * layout itself defines.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;

public class MineBankMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bank_msg);
    }

    @Override
    protected void initData() {

    }
}
