package com.ixnotia.httplib;

/**
 * Result of an EasyHttpClient request, delivered on the main thread.
 */
public interface IHttpListener<T> {
    void onEntity(T entity);

    /**
     * errCode is an HTTP status, or -1 for a network failure and -2 for an unparsable body.
     */
    void onFailure(int errCode, String errMsg);
}
