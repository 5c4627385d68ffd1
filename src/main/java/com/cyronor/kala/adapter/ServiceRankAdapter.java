/*
 * Shows ranking rows with a name and a count. The first three layout positions get a medal image,
 * and every later row shows a one-based rank number.
 */
package com.cyronor.kala.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.ServiceRank;
import com.cyronor.kala.constants.DataFactory;

import java.util.List;

public class ServiceRankAdapter extends BaseQuickAdapter<ServiceRank.DatasBean,BaseViewHolder>{

    public ServiceRankAdapter(int layoutResId, @Nullable List<ServiceRank.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRank.DatasBean item) {
        // The rank text set here is hidden for the top three and overwritten below for all later
        // positions.
        helper.setText(R.id.item_tv_rank,""+helper.getLayoutPosition())
                .setText(R.id.item_tv_name,item.getUser_name())
                .setText(R.id.item_tv_num,item.getLife_count());
        ImageView rankImg  = helper.getView(R.id.item_img_rank);
        TextView rankTv = helper.getView(R.id.item_tv_rank);
        int position =helper.getLayoutPosition();
        if (position == 0 || position == 1 || position == 2){
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
            // The medal list is indexed by positions 0 to 2, so getRankImgs must hold at least
            // three drawable ids.
            rankImg.setImageResource(DataFactory.getRankImgs().get(position));
        }else {
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
            // Displayed ranks are one-based, so position 3 shows "4".
            rankTv.setText(""+(position+1));
        }
    }
}
