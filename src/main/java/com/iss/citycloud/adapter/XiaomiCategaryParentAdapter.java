/*
 * Lists parent category names in a RecyclerView and highlights the selected one. layoutPosition
 * holds the selected row. It starts at 0, so the first row is highlighted until a click or
 * setLayoutPosition changes it. A click stores the row, rebinds every row so the colours update,
 * and reports the category to the IXiaomiCategary callback.
 */
package com.iss.citycloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iss.citycloud.R;
import com.iss.citycloud.activity.xiaomi.XiaomiCategary;

import java.util.List;

public class XiaomiCategaryParentAdapter extends RecyclerView.Adapter<XiaomiCategaryParentAdapter.RecyclerViewHolder>
{
    private Context context;
    private List<XiaomiCategary> sceneList;
    private int layoutPosition;
    private IXiaomiCategary iXiaomiCategary;

    public XiaomiCategaryParentAdapter(Context context, List<XiaomiCategary> sceneList,IXiaomiCategary iXiaomiCategary)
    {
        this.context = context;
        this.sceneList = sceneList;
        this.iXiaomiCategary=iXiaomiCategary;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerViewHolder holder=new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xiaomi_category_gridview,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position)
    {
        final XiaomiCategary scene=sceneList.get(position);
        if(scene!=null)
        {
            // For a null category the holder keeps whatever text it had from earlier use, but it
            // still gets the listener and the colour.
            holder.nameTv.setText(scene.parentCategary);
        }

        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout position is read when the click happens rather than when the row is
                // bound, so it follows rows that have moved since binding.
                layoutPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                iXiaomiCategary.itemOnClick(scene);
            }
        });

        // The selected row is #29b6f6 and every other row is #333333. Both branches set a colour
        // on every bind because holders are reused for other rows.
        if (position == layoutPosition) {
            holder.nameTv.setTextColor(Color.parseColor("#29b6f6"));
        } else {
            holder.nameTv.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount()
    {
        return sceneList.size();
    }
    /**
     * Does not notify the adapter, so the caller must refresh the list before the highlight moves.
     */
    public void setLayoutPosition(int position){
        layoutPosition=position;
    }
    class RecyclerViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameTv;

        public RecyclerViewHolder(View itemView)
        {
            super(itemView);
            nameTv=(TextView) itemView.findViewById(R.id.xiaomi_category_name);
        }
    }
    public interface IXiaomiCategary{
        void itemOnClick(XiaomiCategary category);
    }
}
