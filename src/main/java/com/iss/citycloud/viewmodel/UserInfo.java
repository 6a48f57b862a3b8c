/*
 * Plain holder of a user's name and cover, written through its two setters.
 */
package com.iss.citycloud.viewmodel;

/**
 * HomeViewModel 列表中的一个用户：名称和封面
 */
public class UserInfo {
    private String name;
    private String cover;

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
