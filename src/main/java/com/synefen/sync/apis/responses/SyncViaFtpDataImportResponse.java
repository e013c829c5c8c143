/*
 * Response returned by the FTP data-import endpoint. The api path and version are constant field
 * values. The success flag, payload and message come from the caller through the constructor or
 * create.
 */
package com.synefen.sync.apis.responses;

/**
 * 通过Ftp同步返回数据
 *
 */
public class SyncViaFtpDataImportResponse {
    private final String api = "/v2/sync/ftp/data-import";
    private final String v = "1.1";
    private final String retType;
    private final Object data;
    private final String msg;

    public SyncViaFtpDataImportResponse(boolean isSuccess, Object data, String msg) {
        this.data = data;
        this.msg = msg;
        // The boolean becomes a string code at construction: true gives "0" and false gives "1".
        // Only the code is stored, not the flag.
        if (isSuccess) {
            retType = "0";
        } else {
            retType = "1";
        }
    }

    /**
     * 创建通过Ftp同步导入的返回数据
     *
     * @param isSuccess 是否成功
     * @param data      返回数据
     * @param msg       消息
     * @return
     */
    public static SyncViaFtpDataImportResponse create(boolean isSuccess, Object data, String msg) {
        return new SyncViaFtpDataImportResponse(isSuccess, data, msg);
    }

    public String getApi() {
        return api;
    }

    public String getV() {
        return v;
    }

    public String getRetType() {
        return retType;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
