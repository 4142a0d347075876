// Stand-in for the BaseOkHttp library (no registry serves it): the answer of an HttpRequest.
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {

    /**
     * Exactly one of the two is null.
     */
    void onResponse(String response, Exception error);
}
