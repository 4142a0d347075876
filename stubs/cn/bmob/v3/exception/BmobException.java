// Stand-in for the Bmob backend SDK (no registry serves it): the error its callbacks answer.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
