/*
 * Runs real-name verification: the user supplies a front and a back photo of an ID card, either by
 * camera or from the gallery, through TakePhoto. Each result lands in mFrontFile or mBackFile
 * depending on isFront, and Next uploads both with the stored token through OkGo. When the server
 * returns code 200, the screen opens ManageBankCardActivity with the returned name and ID number.
 * isFront must be set before a capture starts, because takeSuccess reads it only when the result
 * arrives. isFront and both files survive activity recreation through the saved-state bundle.
 * TakePhoto needs the activity's lifecycle, result and permission callbacks forwarded to it, and
 * invoke() gates each of its calls on permissions.
 */
package com.cyronor.kala.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.IDentifyCard;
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

// 实名认证
public class MineIdentifyActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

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
    @BindView(R.id.img_front_container)
    ImageView mImgFrontContainer;
    @BindView(R.id.img_add_front)
    ImageView mImgAddFront;
    @BindView(R.id.tv_add_front)
    TextView mTvAddFront;
    @BindView(R.id.ll_add_front)
    LinearLayout mLlAddFront;
    @BindView(R.id.img_back_container)
    ImageView mImgBackContainer;
    @BindView(R.id.img_add_back)
    ImageView mImgAddBack;
    @BindView(R.id.tv_add_back)
    TextView mTvAddBack;
    @BindView(R.id.ll_add_back)
    LinearLayout mLlAddBack;
    /**
     * Hint overlay for the front side; takeSuccess hides it once a front photo is shown.
     */
    @BindView(R.id.img_zhengmian)
    RelativeLayout mImgZhengmian;
    @BindView(R.id.img_fanmian)
    RelativeLayout mImgFanmian;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Starts hidden or empty; takeSuccess makes it visible and loads the compressed front photo
     * into it.
     */
    @BindView(R.id.img_zhengmian_container)
    ImageView mImgZhengmianContainer;
    @BindView(R.id.img_fanmian_container)
    ImageView mImgFanmianContainer;

    /**
     * Created lazily; always read it through getTakePhoto() so that it exists and carries the
     * permission proxy.
     */
    private TakePhoto mTakePhoto;
    /**
     * Holds the TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;

    private boolean isFront = true;  //   标记是拍摄正面还是反面
    /**
     * Each stays null until its side's photo succeeds; Next refuses to upload while either is
     * null.
     */
    private File mBackFile = null, mFrontFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identify);
        ButterKnife.bind(this);
        // Lets TakePhoto restore its own pending capture state from the bundle, and also creates
        // the instance early.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default of true matches the field's initial value when the bundle lacks the key.
            isFront = savedInstanceState.getBoolean("is_front", true);
            mFrontFile = (File) savedInstanceState.getSerializable("front_file");
            mBackFile = (File) savedInstanceState.getSerializable("back_file");
        }
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("实名认证");

        // 根据机型动态设置tab的高度
        ViewGroup.LayoutParams tabLp = mTabRl.getLayoutParams();
        // Height is the value from DisplayUtils.getStatusBarHeight plus 144 px. For example, 72
        // gives 216.
        tabLp.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(tabLp);

        // The loading dialog is created once here so that upload() can later show and close it.
        DialogUtils.getInstance().createLoadingDialog(this);
    }

    @OnClick({R.id.back_img, R.id.ll_add_front, R.id.ll_add_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.ll_add_front: // 拍摄正面
                // Must be set before camera(), since the side is decided only later, when
                // takeSuccess runs.
                isFront = true;
                camera();
                break;
            case R.id.ll_add_back:  // 拍摄反面
                isFront = false;
                camera();
                break;
            case R.id.btn_next: // 下一步、先上传照片
                // The front is checked first, so with neither photo present only the front prompt
                // appears.
                if (mFrontFile == null) {
                    Toast.makeText(this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBackFile == null) {
                    Toast.makeText(this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                upload(mFrontFile, mBackFile);
                break;
        }
    }

    // 上传身份证正反面
    private void upload(File front, File back) {
        // Returns before the dialog is shown, so there is no dialog left open to close.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }

        DialogUtils.getInstance().showDialog("加载中...");

        // Tagged with this activity so that OkGo can cancel the request by that tag; the two File
        // params go out as multipart file parts.
        OkGo.<String>post(Url.userRealCard)
                .tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .params("id_card_front", front)
                .params("id_card_back", back)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A parse failure or a missing datas object throws into the catch below,
                        // which shows the generic error instead of crashing.
                        try {
                            IDentifyCard data = JsonUtil.parse(response.body(), IDentifyCard.class);
                            if (data.getCode() == 200) {
                                Toast.makeText(MineIdentifyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

                                // 跳转至 银行卡管理
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", data.getDatas().getName());
                                bundle.putString("id_card_num", data.getDatas().getId_card_num());
                                // Passes the name and ID number that the server read back to the
                                // bank-card screen, then closes this screen.
                                openActivityAndCloseThis(ManageBankCardActivity.class, bundle);
                            } else if (data.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();
                            } else {
                                Toast.makeText(MineIdentifyActivity.this, data.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MineIdentifyActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached after the success, relogin, server-error and exception branches
                        // alike, so the dialog never stays open after a response.
                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MineIdentifyActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        DialogUtils.getInstance().closeDialog();
                    }
                });
    }

    private void camera() {
        // Camera maps to takePhoto(0) and gallery to takePhoto(1); the dialog decides which
        // callback fires.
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

    /**
     * 拍照或从相册选择
     */
    private void takePhoto(int type) {
        // Builds a timestamped target file under the external storage's Master folder; only the
        // camera branch uses it, and the gallery path ignores it.
        File file = new File(Environment.getExternalStorageDirectory(), "/Master/" + System.currentTimeMillis() + ".jpg");
        // The capture writes into this folder, so it is created first if it is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);

        //压缩配置
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(306900)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        // Compression settings are applied before every pick, so the result's compressed path is
        // what gets shown and uploaded.
        getTakePhoto().onEnableCompress(config, false);

        //图片选择配置
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system gallery rather than TakePhoto's own picker.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());

        // Any type other than 0 or 1 falls through both branches and does nothing.
        if (type == 1) {
            getTakePhoto().onPickFromGallery();
        } else if (type == 0) {
            getTakePhoto().onPickFromCapture(imageUri);
        }
    }

    /**
     * 获取TakePhoto实例
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // The proxy routes each TakePhoto call through invoke() first, so a missing permission
            // pauses the call instead of running it.
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return mTakePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state before the superclass writes outState, and so does the side
        // being taken with the files chosen so far.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putBoolean("is_front", isFront);
        outState.putSerializable("front_file", mFrontFile);
        outState.putSerializable("back_file", mBackFile);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto matches its own request codes and then calls takeSuccess, takeFail or
        // takeCancel on this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理动态权限申请结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the permission was granted, the stored invokeParam is replayed; otherwise TakePhoto
        // reports the denial.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is now pending, so the call is kept until the answer
        // arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the side chosen at click time, which onSaveInstanceState preserves if the activity
        // was recreated during the capture.
        if (isFront) {    // 正面
            mImgAddFront.setVisibility(View.GONE);
            mTvAddFront.setVisibility(View.GONE);
            mImgZhengmianContainer.setVisibility(View.VISIBLE);
            mImgZhengmian.setVisibility(View.GONE); // 提示语
            Glide.with(this).load(result.getImage().getCompressPath()).into(mImgZhengmianContainer);
            // A disabled view does not fire its click listener, so this side cannot be retaken on
            // this screen.
            mLlAddFront.setEnabled(false);

            // The uploaded file is the compressed copy, the same one that was just displayed.
            mFrontFile = new File(result.getImage().getCompressPath());
        } else {  // 反面
            mImgAddBack.setVisibility(View.GONE);
            mTvAddBack.setVisibility(View.GONE);
            mImgFanmianContainer.setVisibility(View.VISIBLE);
            mImgFanmian.setVisibility(View.GONE); // 提示语
            Glide.with(this).load(result.getImage().getCompressPath()).into(mImgFanmianContainer);
            mLlAddBack.setEnabled(false);

            mBackFile = new File(result.getImage().getCompressPath());
        }
    }

    /**
     * Failures leave the current files and views unchanged, so a previously taken photo remains
     * valid.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * A cancel likewise keeps whatever photo this side already had.
     */
    @Override
    public void takeCancel() {
    }
}
