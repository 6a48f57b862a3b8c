/*
 * Holds the current user's profile reply: hasError and message give the outcome and result holds
 * one ResultBean. That bean is also the base of HRAuthLogin.ResultBean, so a login reply and this
 * reply share the same profile fields. The setters let client code edit a bean in place; nothing
 * in this class sends those changes anywhere.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 当前用户信息
 */
public class HRByInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private ResultBean result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Fields are plain values with no checks. Setters accept anything, including null strings or a
     * gender other than "M" or "F".
     */
    public static class ResultBean {
        private String phone;
        private String nickname;
        private String imageUrl;
        private String description;
        /**
         * "M" 男，"F" 女
         */
        private String gender;
        /**
         * 毫秒，0 为未设置
         */
        private long birthday;
        private String address;
        private String email;
        private String industry;
        private String position;
        /**
         * 1 已实名认证
         */
        private int realNameAuthed;
        private String realName;
        private String idNo;
        private String filefront;
        private String fileback;

        /**
         * phone has a getter but no setter, so the bean cannot change it in place.
         */
        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Millisecond values run far past the int maximum of 2,147,483,647, which is why the field
         * and its accessors use long.
         */
        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * industry has a setter here but no getter, so a value set this way cannot be read back
         * through this class.
         */
        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * The field is an int, so the type does not limit it to the documented value 1. Compare
         * against 1 rather than treating it as a true/false flag.
         */
        public int getRealNameAuthed() {
            return realNameAuthed;
        }

        public void setRealNameAuthed(int realNameAuthed) {
            this.realNameAuthed = realNameAuthed;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Like industry, idNo has a setter but no getter in this class.
         */
        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        /**
         * filefront and fileback are plain strings; the class does not check their form.
         */
        public String getFilefront() {
            return filefront;
        }

        public void setFilefront(String filefront) {
            this.filefront = filefront;
        }

        public String getFileback() {
            return fileback;
        }

        public void setFileback(String fileback) {
            this.fileback = fileback;
        }
    }
}
