/*
 * Contract for a refresh indicator: it shows pull progress, spins on start, and supplies its view.
 */
package com.brinovia.simplepulltorefresh.indicator;

import android.view.View;

public interface Indicator {
    void setProgress(float progress);
    void start();
    boolean isRunning();
    void setDuration(int duration);
    View getView();
}
