// Stand-in for the Aria download manager: a URL to download to a path, or to cancel.
package com.arialyy.aria.core.download;

public class DownloadTarget {
    private final DownloadReceiver receiver;
    private final String url;
    private String path;

    DownloadTarget(DownloadReceiver receiver, String url) {
        this.receiver = receiver;
        this.url = url;
    }

    public DownloadTarget setDownloadPath(String path) {
        this.path = path;
        return this;
    }

    public void start() {
        new DownloadTask(receiver, url, path).start();
    }

    public void cancel() {
        DownloadTask task = DownloadTask.RUNNING.get(url);
        if (task != null) {
            task.cancelled = true;
        }
    }
}
