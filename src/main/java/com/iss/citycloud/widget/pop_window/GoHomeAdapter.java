/*
 * Lays out a horizontal row of saved scene cells, followed by one trailing add cell, and tracks
 * which scene the user tapped. Each item view sends its click back to this adapter, which reads
 * the position stored in the view's tag. The last position fires the add callback, and any other
 * position becomes the selection that the owning popup reads through getSelectPosition. setState
 * gives every scene the same icon while the add dialog is open.
 */
package com.iss.citycloud.widget.pop_window;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IGoHomeAddLister;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;

import java.util.ArrayList;

class GoHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ArrayList<HRUserGetCusScenceInfo.ResultInfo> lists;
    /**
     * Index of the tapped scene in lists, or -1 while nothing has been tapped.
     */
    private int selectPostion = -1;
    private IGoHomeAddLister listener;
    private boolean showDialog;

    GoHomeAdapter(ArrayList<HRUserGetCusScenceInfo.ResultInfo> lists) {
        // A null list becomes an empty one, so the size checks below never throw. A non-null list
        // is kept by reference, so the caller can refill it later and then notify.
        this.lists = lists == null ? new ArrayList<HRUserGetCusScenceInfo.ResultInfo>() : lists;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is the add cell and type 1 is a scene cell, as getItemViewType chooses.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gohome_add, parent, false);
            view.setOnClickListener(this);
            holder = new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gohome_new, parent, false);
            view.setOnClickListener(this);
            holder = new SceneViewHolder(view);
        }
        return holder;
    }

    public void setState(boolean state) {
        showDialog = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SceneViewHolder) {
            SceneViewHolder sceneHolder = (SceneViewHolder) holder;
            // While the dialog state is on, the selection highlight is not drawn.
            if (showDialog) {
                sceneHolder.iv_photo.setImageResource(R.drawable.web_fuwu03);
            } else {
                if (selectPostion == position) {
                    sceneHolder.iv_photo.setImageResource(R.drawable.web_fuwu01);
                } else {
                    sceneHolder.iv_photo.setImageResource(R.drawable.web_fuwu02);
                }
            }
            sceneHolder.tv_describe.setText(lists.get(position).getCusname());
            // onClick reads this tag to tell cells apart, so it is reset on every bind, because a
            // recycled view still holds its old position.
            sceneHolder.itemView.setTag(position);
        }

        if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            addHolder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give size + 1. For example, three scenes make four items: positions 0–2
        // are scenes and 3 is the add cell. An empty list gives only the add cell.
        return lists.size() == 0 ? 1 : lists.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return lists.size() == 0 || position == lists.size() ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (position == lists.size()) {
            if (listener != null) {
                listener.onAddClick();
            }
        } else {
            // Refreshing every row draws the new highlight and also clears the old one.
            selectPostion = position;
            notifyDataSetChanged();
        }
    }

    int getSelectPosition() {
        return selectPostion;
    }

    private class SceneViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView tv_describe;

        private SceneViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_item_photo);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_item_describe);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_add;

        private AddViewHolder(View itemView) {
            super(itemView);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_gohome_add);
        }
    }


    public void setListener(IGoHomeAddLister listener) {
        this.listener = listener;
    }
}
