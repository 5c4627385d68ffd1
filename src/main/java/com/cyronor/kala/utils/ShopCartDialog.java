/*
 * Shows a full-width bottom dialog for adding a product to the cart, with its image, name, price
 * and a quantity that starts at the minimum order count. The plus and minus buttons pass the
 * quantity and price TextViews to IShopCartCallBack, which updates them, so the dialog does no
 * arithmetic of its own. The confirm button calls submit with the current type and then closes the
 * dialog.
 */
package com.cyronor.kala.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyronor.kala.R;
import com.cyronor.kala.ui.iinterface.IShopCartCallBack;

public class ShopCartDialog {
    private IShopCartCallBack mCallBack;
    private Dialog dialog;
    /**
     * The confirm listener reads type when it is clicked, so a setType call made after
     * construction but before the click still takes effect.
     */
    private int type = 0;
    private int setNum;// 起订num

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ShopCartDialog(Context context, int setNum, String url, String name, String price, IShopCartCallBack callback) {
        mCallBack = callback;
        this.setNum = setNum;
        dialog = new Dialog(context, R.style.MyDialogStyle3);
        final View view = View.inflate(context, R.layout.dialog_add_cart, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Match-parent width, wrap-content height and bottom gravity make the dialog a full-width
        // panel anchored to the bottom of the screen.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        w.setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        TextView reduce = view.findViewById(R.id.item_num_reduce);
        TextView add = view.findViewById(R.id.item_num_add);
        TextView tvNum = view.findViewById(R.id.item_num_tv);
        TextView tvSure = view.findViewById(R.id.item_btn_sure);
        TextView tvRemind = view.findViewById(R.id.tv_remind);
        TextView goodsName = view.findViewById(R.id.item_machines_name);
        TextView goodsPrice = view.findViewById(R.id.item_machines_price);
        ImageView imgGood = view.findViewById(R.id.img_good);
        goodsName.setText(name);
        goodsPrice.setText(price);
        Glide.with(context).load(url).into(imgGood);
        // For setNum 5, the quantity starts as "5", and the reminder names 5 both as the minimum
        // and as the required multiple.
        tvNum.setText(this.setNum + "");
        tvRemind.setText("起订" + setNum + "台，且是" + setNum + "的倍数");
        // Any bounds on the quantity are up to the callback, because it receives the views and
        // writes them itself.
        reduce.setOnClickListener(v -> mCallBack.reduce(tvNum, goodsPrice));
        add.setOnClickListener(v -> mCallBack.add(tvNum, goodsPrice));
        tvSure.setOnClickListener(v -> {
            mCallBack.submit(type);
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
