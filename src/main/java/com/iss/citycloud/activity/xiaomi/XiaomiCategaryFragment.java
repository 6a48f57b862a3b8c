/*
 * Shows one page of shortcut labels in a grid and broadcasts the tapped label. newInstance stores
 * the labels in the argument bundle; onCreateView binds the views and reads the labels back, and
 * onActivityCreated then builds the grid adapter, so the list is in place before the adapter needs
 * it. A tap posts a CategoryClick with that label on the default EventBus for any subscriber.
 */
package com.iss.citycloud.activity.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.citycloud.R;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *@Description: 小蜜分类Fragment
 */
public class XiaomiCategaryFragment extends Fragment {

    public static final String DATA_LIST = "data_list";
    private List<String> dataList;
    private Adapter adapter;
    @BindView(R.id.xiaomi_categary_gv)
    GridView gridView;

    public static XiaomiCategaryFragment newInstance(List<String> dataList) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        args.putStringArrayList(DATA_LIST, (ArrayList<String>) dataList);
        XiaomiCategaryFragment fragment = new XiaomiCategaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_xiaomi_categary, container, false);
        ButterKnife.bind(this, mView);
        // Without arguments dataList stays null and is passed to the adapter as is.
        if(getArguments()!=null){
            dataList = getArguments().getStringArrayList(DATA_LIST);
        }
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindView();
    }

    /**
     * Runs after onCreateView, so gridView is bound and dataList has been read from the arguments.
     */
    public void bindView() {
        adapter = new Adapter(getActivity(), dataList);
        gridView.setAdapter(adapter);
    }

    private class Adapter extends QuickAdapter<String> {

        public Adapter(Context context, List<String> data) {
            super(context, R.layout.item_xiaomi_category, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item) {
            helper.setText(R.id.item_xiaomi_categary_tv,item);
            helper.setOnClickListener(R.id.item_xiaomi_categary_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CategoryClick categoryClick = new CategoryClick();
                    categoryClick.setText(item);
                    // Each tap creates a new event carrying only the label text; the screen that
                    // handles it is whatever object subscribes to CategoryClick.
                    EventBus.getDefault().post(categoryClick);
                }
            });
        }
    }
    /**
     * An inner, non-static class, so each instance holds a reference to the fragment that created
     * it.
     */
    public class CategoryClick{
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
