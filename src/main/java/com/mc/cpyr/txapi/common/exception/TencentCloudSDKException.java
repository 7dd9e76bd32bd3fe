/*
 * Checked exception that carries a request id and an error code alongside the message. The one-
 * and two-argument constructors chain down to the three-argument one and fill the missing values
 * with empty strings. toString joins the code, message and request id with decoded separator text.
 */
package com.mc.cpyr.txapi.common.exception;

import support.strings.StringDecoder;

import app.util.text.codec.bytes.ByteStringDecoder;

/**
 * 定制化的异常，代表了所有在请求腾讯云时报错的异常。
 */
public class TencentCloudSDKException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * 请求Id
     */
    private String requestId;

    /**
     * 错误码
     */
    private String errorCode;


    /**
     * 当只知道异常信息但是请求Id未知时，使用这个构造
     *
     * @param message - 异常信息
     */
    public TencentCloudSDKException(String message) {
        // Passes an empty request id, and the next constructor then adds an empty error code, so
        // neither field is ever left null by this path.
        this(message, "");
    }


    /**
     * 根据异常信息和请求Id生成异常
     *
     * @param message   - 异常信息
     * @param requestId - 请求Id
     */
    public TencentCloudSDKException(String message, String requestId) {
        this(message, requestId, "");
    }


    public TencentCloudSDKException(String message, String requestId, String errorCode) {
        super(message);
        this.requestId = requestId;
        this.errorCode = errorCode;

    }


    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // Reads the values through the getters, so a subclass overriding getErrorCode or
        // getRequestId changes this output too.
        return StringDecoder.decode(new byte[]{}, 248) + this.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, 124) + this.getMessage() + StringDecoder.decode(new byte[]{}, 253) + this.getRequestId();
    }

}
