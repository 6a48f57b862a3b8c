package com.iss.citycloud.interfaces;

public interface OnTouchInvalidPositionListener {

    /**
     * 如果视图不可点击，则在位置返回。
     *
     * @param position 触摸的位置
     * @return  true、 请求继续触摸事件</ p>
     * false请停止触摸事件</ p>
     */
    boolean onTouchInvalidPosition(int position);
}
