// Stand-in for the Bmob backend SDK (no registry serves it): callback of BmobQuery.findObjects.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Subclassed with a type argument, which names the queried table.
 */
public abstract class FindListener<T> {

    public abstract void done(List<T> list, BmobException e);
}
