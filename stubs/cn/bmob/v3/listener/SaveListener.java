// Stand-in for the Bmob backend SDK (no registry serves it): callback of BmobObject.save.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {

    public abstract void done(T objectId, BmobException e);
}
