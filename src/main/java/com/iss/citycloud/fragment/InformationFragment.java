/*
 * Shows an entry view that opens WenZhengDetailActivity above a vertical RecyclerView of rows
 * backed by ZhuTiListAdapter, where tapping any row opens ZhuTiDetailActivity. onCreateView
 * inflates the layout into mView, and bindView, initEvent and initData all read child views
 * through it. initEvent and initData also use the adapter field, which only bindView assigns, so
 * bindView has to run before either of them. initData fills the list with the ten strings "0"
 * through "9" rather than fetched data, and initHttp does nothing.
 */
package com.iss.citycloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iss.citycloud.R;
import com.iss.citycloud.activity.news.WenZhengDetailActivity;
import com.iss.citycloud.activity.news.ZhuTiDetailActivity;
import com.iss.citycloud.adapter.ZhuTiListAdapter;
import com.iss.citycloud.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 资讯：问政入口与主题列表（九宫格示例图片），点击进入详情
 */
public class InformationFragment extends BaseFragment {

    private ZhuTiListAdapter adapter;

    /**
     * Passes an empty argument Bundle, so getArguments returns a non-null, empty Bundle instead of
     * null.
     */
    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in mView because the later lifecycle methods look up child views through it.
        // attachToRoot is false, so the container adds the view itself.
        mView = inflater.inflate(R.layout.fragment_information, container, false);
        return mView;
    }

    @Override
    public void bindView() {
        RecyclerView list = (RecyclerView) mView.findViewById(R.id.information_zhuti_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZhuTiListAdapter();
        list.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Every tap on the entry view opens the same screen, and the Intent carries no extras.
        mView.findViewById(R.id.information_wenzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WenZhengDetailActivity.class));
            }
        });
        // One listener serves every row and puts no row data into the Intent, so each row opens
        // the same ZhuTiDetailActivity.
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ZhuTiDetailActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(String.valueOf(i));
        }
        adapter.setData(data);
    }

    @Override
    public void initHttp() {

    }
}
