/*
 * RecyclerView adapter for a row of share targets. Each position shows the icon at that index in
 * photos and the text at that index in lists. Clicks on every item go to one shared listener, and
 * the item's position travels in the view tag so the listener can tell which item was tapped.
 */
package com.iss.citycloud.widget.pop_window;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IGoHomeLister;

import java.util.ArrayList;

/**
 * 分享
 */

class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Never null after construction, because a null argument becomes an empty list.
     */
    private ArrayList<String> lists;
    private IGoHomeLister listener;
    /**
     * Icons by position 0, 1 and 2; entries of lists pair with them by index, so their order has
     * to follow these three.
     */
    private int[] photos = new int[]{R.drawable.share_weixin,
            R.drawable.share_weibo, R.drawable.share_weixinquan};


    ShareAdapter(ArrayList<String> lists) {
        this.lists = lists == null ? new ArrayList<String>() : lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        // A single listener serves all holders. The position is not captured here, because views
        // get recycled; it is set as the tag on every bind.
        view.setOnClickListener(this);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder shareHolder = (ShareViewHolder) holder;
        shareHolder.iv_photo.setImageResource(photos[position]);
        shareHolder.tv_describe.setText(lists.get(position));
        // Refreshed on every bind, so a recycled view reports its current position.
        shareHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lists.size() == 0 ? 0 : lists.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that happen before setListener is called are ignored.
        if (listener != null) {
            listener.onItemClick(view);
        }
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView tv_describe;

        ShareViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_item_photo);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_item_describe);
        }
    }

    public void setListener(IGoHomeLister listener) {
        this.listener = listener;
    }
}
