/*
 * Pairs one HRCareerIndustry.ResultBean with a list of child entries of the same type, forming a
 * two-level group.
 */
package com.iss.citycloud.network.v1.entity;

import java.util.List;

public class ProfessionGroup {
    /**
     * 职业名字
     */
    private HRCareerIndustry.ResultBean profession;

    /**
     * 行业列表
     */
    private List<HRCareerIndustry.ResultBean> child;

    public ProfessionGroup() {
    }


    public HRCareerIndustry.ResultBean getProfession() {
        return profession;
    }

    public void setProfession(HRCareerIndustry.ResultBean profession) {
        this.profession = profession;
    }


    /**
     * Returns the stored list itself, which is null until setChild is called. Edits to the
     * returned list change this group.
     */
    public List<HRCareerIndustry.ResultBean> getChild() {
        return child;
    }

    public void setChild(List<HRCareerIndustry.ResultBean> child) {
        this.child = child;
    }
}
