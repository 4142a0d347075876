// Stand-in for the Bmob backend SDK (no registry serves it): callback of BmobFile.uploadblock.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UploadFileListener {

    public abstract void done(BmobException e);

    public abstract void onProgress(Integer value);
}
