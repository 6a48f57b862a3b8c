/*
 * List adapter for the user's scenes. Each row shows a scene name and either its apps, in a nested
 * grid backed by MaxFourGridAdapter, or an empty-state text when it has none. Taps on apps inside
 * a grid go to the IAppListener passed to the constructor. A row's arrow hands the scene's id,
 * name and a copy of its apps to the IArrowListener, which is set separately and may be absent.
 */
package com.iss.citycloud.activity.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseApplication;
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;

import java.util.ArrayList;
import java.util.List;

public class MySerViceAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Overwritten with each row's app list in getView, so it holds only the last bound row's list.
	 */
	private List<HRApplicationInfo> appInfoList = new ArrayList<>();
	/**
	 * Held by reference. A null argument becomes an empty list, so getCount never sees null.
	 */
	private List<HRUserGetCusScenceInfo.ResultInfo> lists;
	private IArrowListener arrowListener;

	/**
	 * Like appInfoList, this is reassigned on every getView call.
	 */
	private TextView tv_scene_title;

	private IAppListener appListener;

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		return lists.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View contentView, ViewGroup viewGroup) {
		View view = LayoutInflater.from(BaseApplication.getInstance().getApplication()).inflate(R.layout.item_myservice2, viewGroup, false);
		tv_scene_title = view.findViewById(R.id.tv_scene_title);
		GridView gv_scene = view.findViewById(R.id.mgv_scene_item);
		TextView tv_empty_font = (TextView) view.findViewById(R.id.tv_empty_font);
		ImageView iv_scene_arrow = (ImageView) view.findViewById(R.id.iv_scene_arrow);
		// The arrow's tag, set below, carries the row's ResultInfo for onClick to read.
		iv_scene_arrow.setOnClickListener(this);

		HRUserGetCusScenceInfo.ResultInfo resultListInfo = lists.get(i);
		if(null!=resultListInfo ){
			tv_scene_title.setText(resultListInfo.getCusname());
			iv_scene_arrow.setTag(resultListInfo);
			appInfoList = resultListInfo.getApplication();
			// A null or empty app list shows the empty text and leaves the nested grid without an
			// adapter.
			if(appInfoList ==null || appInfoList.size()==0){
				tv_empty_font.setVisibility(View.VISIBLE);
			}else{
				tv_empty_font.setVisibility(View.GONE);
				MaxFourGridAdapter adapter = new MaxFourGridAdapter(appInfoList);
				adapter.setListener(appListener);
				gv_scene.setAdapter(adapter);
			}
		}

		return view;
	}

	public MySerViceAdapter(List<HRUserGetCusScenceInfo.ResultInfo> list, IAppListener appListener){
		list = (list==null ? new ArrayList<HRUserGetCusScenceInfo.ResultInfo>() : list);
		this.lists = list;
		this.appListener = appListener;
	}

	public  interface  IArrowListener{
		void openEditPage(String scenarioId, String cusName, ArrayList<HRApplicationInfo> app);
	}

	public void setIArrowListener(IArrowListener listener){
		this.arrowListener = listener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_scene_arrow:
				// Without an arrow listener, the tap is ignored.
				if (null!=arrowListener) {
					HRUserGetCusScenceInfo.ResultInfo info = (HRUserGetCusScenceInfo.ResultInfo) view.getTag();
					// Copying into a new ArrayList matches the listener's ArrayList parameter and
					// turns a null application list into an empty one.
					ArrayList<HRApplicationInfo> apps = new ArrayList<>();
					if(info.getApplication() != null) {
						apps.addAll(info.getApplication());
					}
					arrowListener.openEditPage(info.getScenarioId(), info.getCusname(), apps);
				}
				break;
		}
	}
}
