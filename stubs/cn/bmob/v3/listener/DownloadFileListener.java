// Stand-in for the Bmob cloud SDK (the server can't be had here): file download callback.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class DownloadFileListener {
    public abstract void done(String path, BmobException e);

    public abstract void onProgress(Integer percent, long total);
}
