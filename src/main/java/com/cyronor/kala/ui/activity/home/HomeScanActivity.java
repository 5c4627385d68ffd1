/*
 * Takes a photo with the system camera, reads a QR code from it and hands the text back to the
 * calling screen. onCreate opens the camera only on a fresh start; onActivityResult gets the
 * picture through getBitmap, decode reads it with ZXing, and returnResult packs the outcome and
 * finishes. Every path in this flow ends in finish, except the back arrow, which uses closeSelf.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：用系统相机拍照，从照片中识别二维码。
 * Returns result_type 1 with result_string when a code was read, result_type 2 when none was
 * found; a cancelled camera returns RESULT_CANCELED without data.
 */
public class HomeScanActivity extends BaseActivity {
    /**
     * Matched in onActivityResult; results carrying any other request code are ignored.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_scan);
        // A restored instance skips this, so the camera is not opened a second time after
        // recreation while a result is still pending.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("扫一扫");
        setTabBar(mTabRl);
    }

    private void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            // When no camera app exists or permission is refused, the caller gets "no code found"
            // (result_type 2) rather than a cancel.
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            returnResult(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // A cancelled camera or an empty intent cancels this screen too, with no extras.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // When getBitmap finds no picture it returns null, decode passes that null through, and
        // the caller gets result_type 2.
        returnResult(decode(getBitmap(data)));
    }

    /**
     * The camera hands back a small picture in the "data" extra, or a content uri.
     */
    private Bitmap getBitmap(Intent data) {
        Bundle extras = data.getExtras();
        // The instanceof check lets a "data" extra that is not a Bitmap fall through to the uri
        // path.
        if (extras != null && extras.get("data") instanceof Bitmap) {
            return (Bitmap) extras.get("data");
        }
        Uri uri = data.getData();
        if (uri != null) {
            // try-with-resources closes the stream; any open or decode failure is printed, and the
            // method then returns null.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The text of the QR code in the picture, or null when there is none.
     */
    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are copied row by row with a stride equal to the width; for example a 160 by 120
        // picture fills 19200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search; CHARACTER_SET tells ZXing to read
        // byte content as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // HybridBinarizer turns the luminance into black and white using local thresholds; any
            // decode failure, including no code being found, returns null.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void returnResult(String text) {
        // Both outcomes use RESULT_OK, so callers must branch on result_type. For example, text
        // "abc" yields type 1 with "abc", and null yields type 2 with an empty string.
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
        } else {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
