// Stand-in for the Bmob backend SDK (no registry serves it): callback of BmobObject.update.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {

    public abstract void done(BmobException e);
}
