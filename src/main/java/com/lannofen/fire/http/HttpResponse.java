package com.lannofen.fire.http;

/**
 * Every reply of the API: a code from R_CODE, the server's message, and the data of type T.
 */
public class HttpResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
