/*
 * RecyclerView adapter for rows of nine-grid images. The row count comes from the list passed to
 * setData, but each row's images come from its position: position % 10 copies of one fixed image
 * address. All rows share one click listener, which is set on each row's root view at every bind.
 */
package com.iss.citycloud.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.ninegridview.NineGridlayout;

import java.util.ArrayList;
import java.util.List;

public class ZhuTiListAdapter extends RecyclerView.Adapter<ZhuTiListAdapter.ZhuTiViewHolder> {

    private List<String> data;
    private View.OnClickListener listener;

    @Override
    public ZhuTiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuti, parent, false);
        return new ZhuTiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZhuTiViewHolder holder, int position) {
        holder.setListener();
        holder.setImgs(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Applies to rows bound after this call, because onBindViewHolder sets the listener again on
     * every bind.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    class ZhuTiViewHolder extends RecyclerView.ViewHolder {

        NineGridlayout nineGridlayout;
        View root;

        public ZhuTiViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            nineGridlayout = (NineGridlayout) itemView.findViewById(R.id.nine_grid_layout);
        }

        public void setListener() {
            root.setOnClickListener(listener);
        }

        public void setImgs(int position) {
            // Example: position 13 gives 3 images and position 9 gives 9. Positions 0, 10 and 20
            // give zero, and for those the grid is emptied.
            int count = position % 10;
            if (count != 0) {
                ArrayList<String> strings = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    strings.add("http://h.hiphotos.baidu.com/zhidao/pic/item/279759ee3d6d55fb65c51e786c224f4a20a4dd69.jpg");
                }
                nineGridlayout.setImagesData(strings);
            } else {
                nineGridlayout.removeAllViews();
            }


        }
    }
}
