// Stand-in for the Aria download manager: one per caller object, holds its scheduler listener.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.Aria;

public class DownloadReceiver {
    volatile Aria.DownloadSchedulerListener listener;

    public DownloadTarget load(String url) {
        return new DownloadTarget(this, url);
    }

    public void addSchedulerListener(Aria.DownloadSchedulerListener listener) {
        this.listener = listener;
    }
}
