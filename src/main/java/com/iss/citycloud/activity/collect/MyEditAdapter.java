/*
 * Grid adapter for the edit screen: one tile per app, plus a trailing add tile in edit mode. Edit
 * mode, switched by openEditState, also shows a delete button on each app tile. Clicks on the add
 * tile and on delete buttons are forwarded to the IArrowAddListener, which owns the list and
 * refreshes the grid.
 */
package com.iss.citycloud.activity.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseApplication;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyEditAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Kept by reference, so changes the caller makes to its list appear after
	 * notifyDataSetChanged.
	 */
	private List<HRApplicationInfo> lists_myEdit ;
	private IArrowAddListener listener_myEdit;
	private boolean isEdit= false;
	public MyEditAdapter(List<HRApplicationInfo> list, IArrowAddListener listener){
		list = (list==null ? new ArrayList<HRApplicationInfo>() : list);
		this.listener_myEdit = listener;
		this.lists_myEdit = list;
	}

	@Override
	public int getCount() {
		// Edit mode adds one position past the list for the add tile; for example, 3 apps give 4
		// cells.
		return isEdit? (lists_myEdit.size() + 1) :  lists_myEdit.size();
	}

	@Override
	public Object getItem(int i) {
		return lists_myEdit.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View contentView, ViewGroup viewGroup) {
		View view;
		// A new view is inflated on every call, and contentView is not reused.
		if(getItemViewType(i) == 0){
			view = LayoutInflater.from(BaseApplication.getInstance().getApplication()).inflate(R.layout.home_edit_add, viewGroup, false);
			view.setOnClickListener(this);
		}else{
			view = LayoutInflater.from(BaseApplication.getInstance().getApplication()).inflate(R.layout.home_edit_layout, viewGroup, false);

			SimpleDraweeView iv_pic = view.findViewById(R.id.iv_edit_pic);
			TextView tv_des = view.findViewById(R.id.tv_edit_describe);
			RelativeLayout rl_delete = view.findViewById(R.id.rl_edit_delete);
			HRApplicationInfo appInfo = lists_myEdit.get(i);

			if (isEdit) {
				rl_delete.setVisibility(View.VISIBLE);
				rl_delete.setOnClickListener(this);
				// The tag carries the app itself, so the listener can remove it from its list.
				rl_delete.setTag(appInfo);
			}else {
				rl_delete.setVisibility(View.GONE);
				rl_delete.setOnClickListener(null);
			}

			if(null!= appInfo){
				loadImage(iv_pic, appInfo.getFileUrl());
				tv_des.setText(appInfo.getAppName());
			}
		}

		return view;
	}

	public void openEditState(boolean isEdit){
		this.isEdit = isEdit;
	}

	@Override
	public int getItemViewType(int position) {
		// The position equal to the list size is the add tile (type 0), but only in edit mode. For
		// example, with 3 apps, position 3 is type 0 and positions 0 to 2 are type 1.
		return (isEdit && lists_myEdit.size() == position)?0:1;
	}

	private void loadImage(SimpleDraweeView iv, String url) {
		FrescoBuilder.newBuilder(iv, url).isCircle().setPlaceholder(R.drawable.base_placeholder).resize(SizeUtils.dp2px(30), SizeUtils.dp2px(30)).show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Dispatch is by view id, so the add tile reaches onClickAdd only if its inflated root
			// has the id ll_edit_add.
			case R.id.ll_edit_add:
				if (null!= listener_myEdit) {
					listener_myEdit.onClickAdd();
				}
				break;
			case R.id.rl_edit_delete:
				if (null!= listener_myEdit) {
					listener_myEdit.onDeleteApp(view);
				}
				break;
		}
	}

	public  interface  IArrowAddListener{
		void onClickAdd();
		void onDeleteApp(View view);
	}
}
