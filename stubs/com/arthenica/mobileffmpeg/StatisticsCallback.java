// Stand-in for mobile-ffmpeg's StatisticsCallback: receives the Statistics of the running command.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
