/*
 * Shows the signed-in user's profile (avatar, name, mobile, invite code, masked ID and bank
 * numbers) read from SPUtils, and lets the user replace the avatar. Tapping the icon row opens a
 * dialog; its choice calls takePhoto, which sets compression and starts capture or gallery pick
 * through the TakePhoto library. The library reports back through takeSuccess, takeFail or
 * takeCancel, and a success passes the compressed file to upload. upload posts the file with OkGo
 * and, on a 200 code, refreshes the image, stores the new URL under "user_avatar" and posts
 * "user_avatar_update" on EventBus. The lifecycle, activity-result and permission callbacks are
 * all forwarded to the same lazily created TakePhoto instance, and invoke/invokeParam let a
 * pending permission request resume.
 */
package com.cyronor.kala.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.ResultAvatar;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.iinterface.ITakePhotoCallBack;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.utils.TakePhotoDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own TakePhoto result listener and permission InvokeListener, so a single instance
 * both starts the photo flow and receives its outcome.
 */
public class MineCenterActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.img_user_icon)
    ImageView mImgUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_invite_code)
    TextView mTvUserInviteCode;
    @BindView(R.id.tv_user_mobile)
    TextView mTvUserMobile;
    @BindView(R.id.tv_user_id_card)
    TextView mTvUserIdCard;
    @BindView(R.id.tv_user_bank_no)
    TextView mTvUserBankNo;
    @BindView(R.id.img_right_row)
    ImageView mImgRightRow;
    @BindView(R.id.rl_bank)
    RelativeLayout mRlBank;
    @BindView(R.id.rl_card_no)
    RelativeLayout mRlCardNo;
    @BindView(R.id.rl_icon)
    RelativeLayout mRlIcon;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.rl_invite_code)
    RelativeLayout mRlInviteCode;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.mine_selt_root)
    LinearLayout mMineSeltRoot;
    /**
     * Created on first use by getTakePhoto; always read through that method, never directly.
     */
    private TakePhoto mTakePhoto;
    /**
     * Saved by invoke only while a permission request is pending, and handed back to
     * PermissionManager in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_center);
        ButterKnife.bind(this);
        // The TakePhoto instance must receive the saved state here so that a capture started
        // before the activity was recreated can still deliver its result.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The loading dialog is created once here; upload shows it and both upload callbacks close
        // it.
        DialogUtils.getInstance().createLoadingDialog(this);
        mTitleCenter.setText("个人信息");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The height is set in pixels to the status bar height plus 144.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        Glide.with(this).load(SPUtils.getInstance().getString("user_avatar")).into(mImgUserIcon);
        mTvUserName.setText(SPUtils.getInstance().getString("user_name"));
        mTvUserMobile.setText(SPUtils.getInstance().getString("user_mobile"));
        mTvUserInviteCode.setText(SPUtils.getInstance().getString("user_invite_code"));

        String userIdCard = SPUtils.getInstance().getString("id_card_num");
        // Keeps the first six and last six characters around "****": an 18-character value
        // ABCDEFGHIJKLMNOPQR shows as ABCDEF****MNOPQR. Six to eleven characters make the two
        // parts overlap, and anything shorter leaves the layout's text unchanged.
        if (userIdCard.length() >= 6) {
            String userIdPre = userIdCard.substring(0, 6);
            String userIdEnd = userIdCard.substring(userIdCard.length() - 6, userIdCard.length());
            mTvUserIdCard.setText(userIdPre + "****" + userIdEnd);
        }

        String userBankInfo = SPUtils.getInstance().getString("bank_num");
        // Here the prefix is five characters but the suffix six: 1234567890123456 becomes
        // 12345****123456.
        if (userBankInfo.length() >= 6) {
            String userBankPre = userBankInfo.substring(0, 5);
            String userBankEnd = userBankInfo.substring(userBankInfo.length() - 6, userBankInfo.length());
            mTvUserBankNo.setText(userBankPre + "****" + userBankEnd);
        }

    }

    /**
     * Eight ids are registered, but only back_img and rl_icon have cases; taps on the other rows
     * fall through the switch with no effect.
     */
    @OnClick({R.id.back_img, R.id.rl_icon, R.id.rl_card_no, R.id.rl_account, R.id.rl_name, R.id.rl_bank, R.id.rl_invite_code, R.id.rl_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;

            case R.id.rl_icon:
                camera();
                break;
        }
    }

    private void camera() {
        // The dialog's two choices map to the codes takePhoto understands: camera gives 0
        // (capture) and picture gives 1 (gallery).
        TakePhotoDialog dialog = new TakePhotoDialog(this, new ITakePhotoCallBack() {
            @Override
            public void camera() {

                takePhoto(0);
            }

            @Override
            public void picture() {
                takePhoto(1);
            }
        });
        dialog.show();
    }

    private void takePhoto(int pick) {
        // The file name uses the current time in milliseconds under a Master folder on external
        // storage, and the folder is created if missing; only the capture path writes to this
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), "/Master/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(file);
        //设置图片压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(200 * 512)
                .setMaxPixel(800)
                .enableReserveRaw(true)//设置压缩后是否保留原图
                .create();
        // Compression limits are a max size of 200 * 512 = 102400 and 800 pixels, with the raw
        // image kept; false turns off the library's compression progress dialog.
        getTakePhoto().onEnableCompress(config, false);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);//是否使用自己带的相册
        builder.setCorrectImage(true);//设定纠正图片方向
        getTakePhoto().setTakePhotoOptions(builder.create());
        // Any value other than 0 or 1 only applies the settings above and starts nothing.
        if (pick == 1) {
            getTakePhoto().onPickFromGallery();
        } else if (pick == 0) {
            getTakePhoto().onPickFromCapture(imageUri);
        }
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so calls through the returned
     * proxy first go through this activity's invoke for a permission check.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return mTakePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its in-progress state before the activity's own state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto needs the camera or gallery result here to process the image and then call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*下面重写的是授权管理的类*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a permission type; handlePermissionsResult then uses
        // the saved invokeParam to continue the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed copy made under the CompressConfig set in takePhoto, not the raw
        // image.
        upload(new File(result.getImage().getCompressPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(this, "拍照或选择照片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a runtime permission request has been started, so the call is remembered in
        // invokeParam and replayed once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    // 上传文件
    private void upload(File file) {
        // Without a connection no request is sent and no loading dialog is shown; only a
        // network-error toast appears.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("正在上传...");
            // The form carries the stored token as "key" and the image as "avatar", and the
            // request is tagged with this activity.
            PostRequest<String> request = OkGo.<String>post(Url.avatarUpload)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("avatar", file);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    try {
                        // A body that fails to parse, or a response without datas, throws into the
                        // catch below and shows the generic error.
                        ResultAvatar avatar = JsonUtil.parse(response.body(), ResultAvatar.class);
                        // Writes the new URL to the same "user_avatar" key initData reads, so the
                        // avatar stays current the next time this screen is opened.
                        if (avatar.getCode() == 200) {
                            Toast.makeText(MineCenterActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            Glide.with(MineCenterActivity.this).load(avatar.getDatas().getResult()).into(mImgUserIcon);
                            SPUtils.getInstance().put("user_avatar", avatar.getDatas().getResult());
                            EventBus.getDefault().post("user_avatar_update");
                        } else if (avatar.getCode() == Constants.NEED_RELOGIN.intValue()) {
                            reLogin();
                        } else {
                            Toast.makeText(MineCenterActivity.this, avatar.getDatas().getError(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineCenterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                    // Placed after the try/catch so the loading dialog closes on success, on an
                    // error code and on a parse failure.
                    DialogUtils.getInstance().closeDialog();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Toast.makeText(MineCenterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    DialogUtils.getInstance().closeDialog();
                }
            });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }
}
