package com.brinovia.simplepulltorefresh;

import android.view.View;

/**
 * Called by PullToRefreshLayout when the user releases a pull past the refresh threshold.
 */
public interface PullToRefreshListener {
    void onRefresh(View view);
}
