// Stand-in for TakePhoto's TakePhotoImpl: asks the system camera (ACTION_IMAGE_CAPTURE) or gallery
// (ACTION_PICK, else ACTION_GET_CONTENT) by intent; the camera is handed a FileProvider Uri of the
// app's file; a picked content Uri is copied to a file in the cache dir. Compression passes the
// image through (compress path = original path).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    /** Request codes of the camera and gallery intents (lower 16 bits, as FragmentActivity needs). */
    public static final int REQUEST_CAPTURE = 0x3101;
    public static final int REQUEST_PICK = 0x3102;
    private static final String FILE_PROVIDER = "com.cyronor.kala.fileprovider";
    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private static final String KEY_COMPRESS = "takephoto_compress";

    private final TContextWrap mContextWrap;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;
    private CompressConfig mCompressConfig;
    private TakePhotoOptions mOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mContextWrap = TContextWrap.of(activity);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
            mCompressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, mOutPutUri);
        outState.putSerializable(KEY_COMPRESS, mCompressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here; the library shows a progress dialog during
        // compression when it is true.
        mCompressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are kept but never read; the library uses them to choose its own gallery and
        // to correct image rotation.
        mOptions = options;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The FileProvider authority is a fixed string here; the library builds it from the app's
        // package name.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, "file".equals(outPutUri.getScheme())
                ? FileProvider.getUriForFile(mContextWrap.getActivity(), FILE_PROVIDER, new File(outPutUri.getPath()))
                : outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContextWrap.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            // No camera app, or the system refused to hand the Uri over.
            mListener.takeFail(TResult.of(null), "无法打开相机：" + e.getMessage());
        }
    }

    @Override
    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            mContextWrap.startActivityForResult(pick, REQUEST_PICK);
            return;
        } catch (ActivityNotFoundException e) {
            // Falls back to any app that offers images.
        }
        Intent get = new Intent(Intent.ACTION_GET_CONTENT);
        get.setType("image/*");
        get.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            mContextWrap.startActivityForResult(get, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(null), "无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? mOutPutUri : (data == null ? null : data.getData());
        if (uri == null) {
            mListener.takeFail(TResult.of(null), "没有得到图片");
            return;
        }
        String path;
        try {
            path = toFile(uri);
        } catch (IOException e) {
            mListener.takeFail(TResult.of(null), "读取图片失败：" + e.getMessage());
            return;
        }
        TImage image = new TImage(path);
        if (mCompressConfig != null) {
            // Compression is a pass-through: the original file is the compressed one.
            image.setCompressPath(path);
        }
        mListener.takeSuccess(TResult.of(image));
    }

    /** The local file behind the Uri: a file Uri as it is, other Uris copied into the cache dir. */
    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile() || file.length() == 0) {
                throw new IOException("图片不存在");
            }
            return file.getAbsolutePath();
        }
        // A non-file Uri is always copied into a new cache file here; the library instead looks up
        // the path of the file behind the Uri.
        Activity activity = mContextWrap.getActivity();
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建 " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法打开 " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        if (file.length() == 0) {
            file.delete();
            throw new IOException("图片为空");
        }
        return file.getAbsolutePath();
    }
}
