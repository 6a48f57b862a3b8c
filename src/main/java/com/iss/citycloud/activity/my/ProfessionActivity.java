/*
 * Shows industries as a two-level list, lets the user pick one position, and saves it to the
 * profile. onCreate requests the career/industry list, and the HRCareerIndustry handler builds
 * groups from level-1 entries with matching level-2 children. It marks the cached position as
 * selected, installs the adapter and expands every group. Tapping a child makes it the only
 * selection and records its group name in indestry and its own name in position. Save sends those
 * two values, and the HRCompleteAccountInfo handler writes them into the cached profile, posts
 * UpdateUserInfo and closes.
 */
package com.iss.citycloud.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCareerIndustry;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.network.v1.entity.ProfessionGroup;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfessionActivity extends BaseActivity {
    @BindView(R.id.profession_lv)
    ExpandableListView lv;

    /**
     * Filled by getGroup from allProfession; each group holds one level-1 entry plus its level-2
     * children, and getGroup only appends to it.
     */
    List<ProfessionGroup> professionGroupList = new ArrayList<>();
    List<HRCareerIndustry.ResultBean> allProfession;

    ProfessionAdapter adapter;
    /**
     * The pending choice: indestry is the group name and position the child name. Both stay null
     * until getGroup finds the cached position or a child is tapped, and save refuses while
     * indestry is empty.
     */
    private String indestry, position;

    /**
     * Row holders are stored in each row's tag, so recycled rows skip the findViewById calls.
     */
    class GroupHolder {
        TextView groupTv;
    }

    class ChildHolder {
        TextView childTv;
        ImageView selectIv;
    }

    class ProfessionAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return professionGroupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on getGroup having called setChild for every group before the adapter is
            // attached.
            return professionGroupList.get(groupPosition).getChild().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return professionGroupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return professionGroupList.get(groupPosition).getChild().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions and hasStableIds returns false; the list's data only changes
            // through selection flags, so rows never move.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            if (convertView == null) {
                groupHolder = new GroupHolder();
                // Inflating with a null parent means the layout params declared on the item root
                // are not applied.
                convertView = LayoutInflater.from(ProfessionActivity.this).inflate(R.layout.item_profession_group, null);
                groupHolder.groupTv = (TextView) convertView.findViewById(R.id.item_profession_group_tv);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            if (professionGroupList.get(groupPosition) != null && professionGroupList.get(groupPosition).getProfession() != null) {
                groupHolder.groupTv.setText(professionGroupList.get(groupPosition).getProfession().getIndustryName());
            }
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildHolder childHolder;
            if (convertView == null) {
                childHolder = new ChildHolder();
                convertView = LayoutInflater.from(ProfessionActivity.this).inflate(R.layout.item_profession_child, null);
                childHolder.childTv = (TextView) convertView.findViewById(R.id.item_profession_child_tv);
                childHolder.selectIv = (ImageView) convertView.findViewById(R.id.item_profession_child_cb);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }

            HRCareerIndustry.ResultBean childBean = professionGroupList.get(groupPosition).getChild().get(childPosition);
            if (childBean != null) {
                childHolder.childTv.setText(childBean.getIndustryName());
                // Visibility is set in both branches because a recycled row can still show the
                // checkmark of another child.
                if (childBean.isSelect()) {
                    childHolder.selectIv.setVisibility(View.VISIBLE);
                } else {
                    childHolder.selectIv.setVisibility(View.GONE);
                }
            }

            // A fresh listener is attached on every bind and captures this bind's positions, so a
            // recycled row always acts on the child it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HRCareerIndustry.ResultBean profession = professionGroupList.get(groupPosition).getChild().get(childPosition);
                    // Clears every child in every group so only one stays selected; picking group
                    // 2 child 0 after group 0 child 3 unchecks the earlier one.
                    for (int i = 0; i < professionGroupList.size(); i++) {
                        for (int j = 0; j < professionGroupList.get(i).getChild().size(); j++) {
                            professionGroupList.get(i).getChild().get(j).setSelect(false);
                        }
                    }
                    professionGroupList.get(groupPosition).getChild().get(childPosition).setSelect(true);
                    adapter.notifyDataSetChanged();

                    // Records the group's name as the industry and the tapped child's name as the
                    // position; save reads both.
                    indestry = professionGroupList.get(groupPosition).getProfession().getIndustryName();
                    position = profession.getIndustryName();
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession);
        ButterKnife.bind(this);

        HttpV2User.getCareerIndustry(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCareerIndustry result) {
        // Only code "1" with a non-null result builds the list; otherwise the server message is
        // shown and the list stays empty.
        if (result.getHttpCode().equals("1") && result.getResult() != null) {
            allProfession = result.getResult();
            initEvent();
            // getGroup must fill each group's child list before the adapter is created, since
            // getChildrenCount reads those lists.
            getGroup();

            adapter = new ProfessionAdapter();
            lv.setAdapter(adapter);
            // With no indicator, every group expanded and group clicks consumed in initEvent, the
            // list reads as fixed headed sections.
            lv.setGroupIndicator(null);

            for (int i = 0; i < adapter.getGroupCount(); i++) {
                lv.expandGroup(i);
            }
        } else {
            NormalToast.showToast(this, result.getHttpMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo result) {
        if (result.getHttpCode().equals("1")) {
            NormalToast.showToast(this, "保存成功");
            HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
            // The pending choice reaches the cache only after the server confirms the save.
            resultBean.setIndustry(indestry);
            resultBean.setPosition(position);

            CacheManage.setHrByInfo(resultBean);
            EventBus.getDefault().post(new UpdateUserInfo());
            finish();
        } else {
            NormalToast.showToast(this, result.getHttpMessage());
        }
    }

    public void initEvent() {
        lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups cannot be collapsed.
                return true;
            }
        });
    }

    public void getGroup() {
        String pro = CacheManage.getHrByInfo().getPosition();

        for (HRCareerIndustry.ResultBean bean : allProfession) {
            // Matches by name across all entries; a matching level-1 entry gets marked but is
            // never shown as a child, so only level-2 matches appear checked.
            if (bean.getIndustryName().equals(pro)) {
                bean.setSelect(true);
            }

            // Level-1 entries become groups in the order the server returned them.
            if (bean.getLevel() == 1) {
                ProfessionGroup groupInfo = new ProfessionGroup();
                groupInfo.setProfession(bean);
                professionGroupList.add(groupInfo);
            }
        }

        // For each group, scans the whole list for level-2 entries whose parentId equals the
        // group's industryId.
        for (int i = 0; i < professionGroupList.size(); i++) {
            ProfessionGroup group = professionGroupList.get(i);
            if (group == null) continue;

            List<HRCareerIndustry.ResultBean> childList = new ArrayList<>();
            for (HRCareerIndustry.ResultBean bean : allProfession) {
                if (bean == null || group.getProfession() == null) continue;
                if (bean.getLevel() == 2 && bean.getParentId().equals(group.getProfession().getIndustryId())) {
                    childList.add(bean);
                    // Preselects the cached position so save works without a tap; if that name
                    // appears under several groups, the last group scanned sets indestry.
                    if (bean.isSelect()) {
                        indestry = group.getProfession().getIndustryName();
                        position = bean.getIndustryName();
                    }
                }
            }

            group.setChild(childList);
        }
    }

    @OnClick({R.id.profession_back, R.id.profession_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profession_back:
                finish();
                break;
            case R.id.profession_save:
                // Only indestry is checked, because the tap handler and getGroup always set it
                // together with position.
                if (!TextUtils.isEmpty(indestry)) {
                    // Only the industry and position arguments carry values; the rest are empty
                    // strings.
                    HttpV2User.completeAccountInfo("", "", "", "", "", indestry, position, "", "", "", "", TAG);
                } else {
                    NormalToast.showToast(this, "请选择职业");
                }
                break;
        }
    }
}
