// Stand-in for the Bmob backend SDK (no registry serves it): callback of BmobFile.download.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class DownloadFileListener {

    public abstract void done(String path, BmobException e);

    public abstract void onProgress(Integer value, long total);
}
