package com.common.architecture.http.base;

import java.io.Serializable;

/**
 * The envelope every API reply comes in: {"code":0,"success":true,"msg":"...","data":{...}}.
 * code 0 is ok; 10006 token expired, 10007 token invalid, 20000 heartbeat daily limit,
 * 20005/20006 award errors, 30001 dream lover unlock limit, 40004 heart match limit.
 * success is the server's own flag, read apart from the code.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public boolean success;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Checks only the code; success may disagree and is not consulted.
     */
    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", success=" + success + ", msg='" + msg + "', data=" + data + '}';
    }
}
