/*
 * Builds the callback body for an FTP sync, with fixed api and version strings, a payload and a
 * message.
 */
package com.synefen.sync.apis.responses;

/**
 * 通过ftp同步调用回调实体
 *
 */
public class SyncViaFtpCallbackResponse {
    private final Object data;
    private final String msg;
    private final boolean isSuccess;

    public SyncViaFtpCallbackResponse(boolean isSuccess, Object data, String msg) {
        this.data = data;
        this.msg = msg;
        this.isSuccess = isSuccess;
    }

    /**
     * 通过ftp同步调用回调实体
     * @param isSuccess 是否成功
     * @param data      数据
     * @param msg       消息
     * @return
     */
    public static SyncViaFtpCallbackResponse create(boolean isSuccess, Object data, String msg) {
        return new SyncViaFtpCallbackResponse(isSuccess, data, msg);
    }

    public String getApi() {
        return "V5-callback";
    }

    public String getV() {
        return "V5";
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Success maps to "0" and failure to an empty string, whereas the import response uses "1" for
     * failure.
     */
    public String getRetType() {
        return isSuccess ? "0" : "";
    }
}
