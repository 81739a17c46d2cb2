// Stand-in for the NiceVideoPlayer library: keeps the player that played last.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /**
     * This stub always returns false, unlike the library, which first exits full-screen or
     * tiny-window playback.
     */
    public boolean onBackPressd() {
        return false;
    }
}
