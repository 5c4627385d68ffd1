// Stand-in for Umeng share's ShareAction: hands the link to Android's ACTION_SEND share sheet
// (text = title + url) and reports to the UMShareListener whether it could be started.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Ignores the platform given to setPlatform: Umeng shares straight to that platform, but this
     * stub opens Android's share chooser.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        if (mWeb != null && mWeb.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        }
        try {
            mActivity.startActivity(Intent.createChooser(send, mWeb != null ? mWeb.getTitle() : null));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        // onResult here only means that the chooser was started, not that anything was shared.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }

    /** The title, a space and the link. */
    private String shareText() {
        StringBuilder sb = new StringBuilder();
        if (mWeb != null) {
            if (!TextUtils.isEmpty(mWeb.getTitle())) {
                sb.append(mWeb.getTitle()).append(' ');
            }
            if (mWeb.toUrl() != null) {
                sb.append(mWeb.toUrl());
            }
        }
        return sb.toString();
    }
}
