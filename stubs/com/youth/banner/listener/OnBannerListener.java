// Stand-in for com.youth.banner.listener.OnBannerListener (youth banner 1.x, not served by the registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
