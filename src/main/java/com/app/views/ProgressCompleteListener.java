package com.app.views;

/**
 * Told by NumberProgressBar each time its progress is set.
 */
public interface ProgressCompleteListener {
    /**
     * From NumberProgressBar, current lies within 0..max and max is 100.
     */
    void onProgressChange(int current, int max);
}
