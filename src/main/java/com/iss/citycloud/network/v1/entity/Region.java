/*
 * Recursive region tree node: each node has display text and a list of child nodes of the same
 * type, so any depth of province, city and district nesting fits one class.
 */
package com.iss.citycloud.network.v1.entity;

import java.util.List;

/**
 * 省市区域（地址选择用）
 */
public class Region {

    private String text;
    private List<Region> children;

    public String getText() {
        return text;
    }

    public List<Region> getChildren() {
        return children;
    }
}
