// Stand-in for RxEasyHttp's ApiException: a failed request (non-2xx answer or IO error).
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
