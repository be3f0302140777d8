// Replacement for the banner library (com.youth.banner, not served by any registry): tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
