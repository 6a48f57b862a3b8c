/*
 * Shows a list of expandable rows, each with a header that toggles a details section. The list is
 * filled with three empty BanShi items, so the rows show only their layout content. Each row's
 * toggle state lives in its views: the click handler reads the details section's visibility and
 * flips it, along with the label and arrow icon.
 */
package com.iss.citycloud.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBanShiActivity extends BaseActivity {

    @BindView(R.id.myBanshi_listView)
    ListView listView;
    @BindView(R.id.mybanshi_back)
    ImageView mybanshiBack;

    /**
     * Filled in onCreate with placeholder items; the adapter draws one row for each item.
     */
    List<BanShi> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banshi);
        ButterKnife.bind(this);

        // Three empty items are added, so the list always shows exactly three rows.
        for (int i = 0; i < 3; i++) {
            BanShi b = new BanShi();
            data.add(b);
        }

        listView.setAdapter(new BanShiAdapter(this, R.layout.item_banshi, data));
    }

    @OnClick({R.id.mybanshi_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mybanshi_back:
                finish();
                break;
        }
    }


    /**
     * Has no fields, so an item only stands for one row.
     */
    static class BanShi {
    }

    class BanShiAdapter extends QuickAdapter<BanShi> {

        public BanShiAdapter(Context context, int layoutResId, List<BanShi> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, BanShi item) {
            RelativeLayout open = helper.getView(R.id.myBanshi_open);
            final RelativeLayout details = helper.getView(R.id.myBanshi_details);
            final TextView tv_isOpen = helper.getView(R.id.myBanshi_isOpen_tv);
            final ImageView iv_isOpen = helper.getView(R.id.myBanshi_isOpen_iv);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GONE counts as collapsed: clicking then shows the details with the 收起 label
                    // and up arrow, and otherwise hides them again with 详情 and the down arrow.
                    if (details.getVisibility() == View.GONE) {
                        details.setVisibility(View.VISIBLE);
                        tv_isOpen.setText("收起");
                        iv_isOpen.setBackgroundResource(R.drawable.mysetting_arrow_up);
                    } else {
                        details.setVisibility(View.GONE);
                        tv_isOpen.setText("详情");
                        iv_isOpen.setBackgroundResource(R.drawable.mysetting_arrow_down);
                    }
                }
            });
        }
    }

}
