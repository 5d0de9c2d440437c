// Stand-in for ExoPlayer 2.11 AnalyticsCollector.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

public class AnalyticsCollector {

    /**
     * Ignores the clock and collects no analytics, unlike ExoPlayer's collector.
     */
    public AnalyticsCollector(Clock clock) {
    }
}
