// Stand-in for the Aria download manager (its old 3.x API, which the served 3.8 lacks): URL downloads on worker threads.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTask;

import java.util.Map;
import java.util.WeakHashMap;

public class Aria {
    private static final Map<Object, DownloadReceiver> RECEIVERS = new WeakHashMap<>();

    public static synchronized DownloadReceiver download(Object obj) {
        DownloadReceiver receiver = RECEIVERS.get(obj);
        if (receiver == null) {
            receiver = new DownloadReceiver();
            RECEIVERS.put(obj, receiver);
        }
        return receiver;
    }

    public static class DownloadSchedulerListener {
        public void onTaskStart(DownloadTask task) {
        }

        public void onTaskStop(DownloadTask task) {
        }

        public void onTaskCancel(DownloadTask task) {
        }

        public void onTaskFail(DownloadTask task) {
        }

        public void onTaskComplete(DownloadTask task) {
        }

        public void onTaskRunning(DownloadTask task) {
        }
    }
}
