/*
 * Holds the server address constants. The image and card addresses derive from HTTP_BASE_URL, so
 * changing it moves all of them.
 */
package com.iss.citycloud.network.v1.base;

/**
 * 接口地址配置
 */
public class HttpConfig {
    public static final String HTTP_BASE_URL = "http://citycloud.example";
    public static final String HTTP_BASE_IMAGE_URL = HTTP_BASE_URL;
    /**
     * SSL 证书名（assets），为空时使用普通队列
     */
    public static final String HTTP_CER = "";
    /**
     * A share id is appended after the trailing "=" to form a card address.
     */
    public static final String HTTP_VISITING_CARD = HTTP_BASE_URL + "/card?shareUserId=";
}
