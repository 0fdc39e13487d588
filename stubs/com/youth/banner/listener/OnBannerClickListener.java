/*
 * Stand-in for com.youth.banner's click listener (com.youth.banner.listener.OnBannerClickListener):
 * OnBannerClick gets the 1-based number of the page tapped.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
