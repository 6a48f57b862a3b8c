/*
 * Callback that reports a changed text count as an integer.
 */
package com.iss.citycloud.interfaces;

/**
 * 监听最大数量
 */
public interface ITextCountListener {
    void onTextCountChange(int count);
}
