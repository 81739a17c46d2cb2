// Stand-in for the Aria download manager: copies a URL to a file on a worker thread, reporting on the main looper.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.Aria;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTask {
    static final Map<String, DownloadTask> RUNNING = new ConcurrentHashMap<>();
    private static final int START = 0, RUN = 1, COMPLETE = 2, CANCEL = 3, FAIL = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadReceiver receiver;
    private final String url;
    private final String path;
    volatile boolean cancelled;
    private volatile int percent;

    DownloadTask(DownloadReceiver receiver, String url, String path) {
        this.receiver = receiver;
        this.url = url;
        this.path = path;
    }

    public int getPercent() {
        return percent;
    }

    void start() {
        if (RUNNING.putIfAbsent(url, this) != null) {
            return;
        }
        post(START);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        File file = new File(path);
        try {
            URLConnection c = new URL(url).openConnection();
            long total = c.getContentLengthLong();
            long done = 0;
            // Each start writes the file again from its first byte, and a cancel or failure
            // deletes it, so no partial file is kept; Aria itself resumes a stopped download from
            // where it left off.
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p > percent) {
                        percent = p;
                        post(RUN);
                    }
                }
            }
            if (cancelled) {
                file.delete();
                post(CANCEL);
            } else {
                percent = 100;
                post(COMPLETE);
            }
        } catch (Exception e) {
            file.delete();
            post(cancelled ? CANCEL : FAIL);
        } finally {
            RUNNING.remove(url, this);
        }
    }

    private void post(final int what) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Aria.DownloadSchedulerListener l = receiver.listener;
                if (l == null) {
                    return;
                }
                switch (what) {
                    case START:
                        l.onTaskStart(DownloadTask.this);
                        break;
                    case RUN:
                        l.onTaskRunning(DownloadTask.this);
                        break;
                    case COMPLETE:
                        l.onTaskComplete(DownloadTask.this);
                        break;
                    case CANCEL:
                        l.onTaskCancel(DownloadTask.this);
                        break;
                    default:
                        l.onTaskFail(DownloadTask.this);
                        break;
                }
            }
        });
    }
}
