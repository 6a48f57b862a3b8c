/*
 * Adapter for second-level categories: each row shows the category name, a nested grid of its
 * applications and a view-all label. Taps on the label go to the IAdapterListener set later
 * through setListener, while taps inside the nested grid go to the IAppListener given at
 * construction.
 */
package com.iss.citycloud.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IAdapterListener;
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRSecondLevelService;
import com.iss.citycloud.view.MeasureGridView;

import java.util.List;

public class LifeListAdapter extends BaseAdapter implements View.OnClickListener {


    private List<HRSecondLevelService.ResultBean> list;

    /**
     * Stays null until setListener is called; clicks before that are ignored.
     */
    private IAdapterListener listener;

    private IAppListener appListener;

    public LifeListAdapter(List<HRSecondLevelService.ResultBean> list, IAppListener appListener) {
        this.list = list;
        this.appListener = appListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Holder pattern: child views are looked up once at inflation and cached in the row's tag,
        // so recycled rows skip findViewById.
        LifeViewHodler hodler = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_life2, null);
            hodler = new LifeViewHodler();
            hodler.tv_title = (TextView) convertView.findViewById(R.id.tv_second_title);
            hodler.tv_all = (TextView) convertView.findViewById(R.id.tv_font_all);
            hodler.gv_life_item = (MeasureGridView) convertView.findViewById(R.id.gv_life_item);
            convertView.setTag(hodler);
        } else {
            hodler = (LifeViewHodler) convertView.getTag();
        }
        HRSecondLevelService.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            List<HRApplicationInfo> applications = resultBean.getApplications();
            hodler.tv_title.setText(resultBean.getName());
            // A new grid adapter is built on every bind, since a recycled row may have shown a
            // different category.
            LifeGridItemAdapter gridAdapter = new LifeGridItemAdapter(applications);
            hodler.gv_life_item.setAdapter(gridAdapter);
            gridAdapter.setListener(appListener);
        }

        // The label's tag carries the row's category, so this adapter, the single click handler
        // for every row, can tell rows apart.
        hodler.tv_all.setTag(resultBean);
        hodler.tv_all.setOnClickListener(this);

        return convertView;
    }

    public void setListener(IAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked label itself, so the receiver reads the category from its tag.
        if (listener != null) {
            listener.onClicked(view);
        }
    }

    /**
     * Caches one row's child views; an instance is stored as the row view's tag.
     */
    public class LifeViewHodler {
        public TextView tv_title;
        public TextView tv_all;
        public MeasureGridView gv_life_item;

    }

}
