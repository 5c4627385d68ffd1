// Stand-in for Banner's OnBannerListener: a small working replacement.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
