package com.iss.basenetwork.interfaces;

/**
 * @description 方法的功能：volley下载的时候，下载过程中的监听
 */
public interface IProgressListener {
}
