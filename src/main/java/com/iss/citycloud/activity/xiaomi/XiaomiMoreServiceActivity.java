/*
 * Shows a list of services handed over by the launching screen and opens the chosen service's URL
 * in a web page. onCreate binds the views through ButterKnife, reads the service list from the
 * extras under DATA, and gives it to JingXuanAdapter, which draws each row's name, introduction
 * and rounded picture. A row click looks the item up in the same serviceList by position and
 * starts WebActivity with that item's URL. Without a list, no adapter is attached to the ListView
 * and only a toast is shown.
 */
package com.iss.citycloud.activity.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.widget.NormalToast;

import java.util.List;

public class XiaomiMoreServiceActivity extends BaseActivity
{


    @BindView(R.id.jingxuan_back)
    ImageView jingxuanBack;
    @BindView(R.id.jingxuan_listView)
    ListView jingxuanListView;

    private JingXuanAdapter adapter;
    /**
     * Stays null unless the intent carries extras holding a serializable list under DATA. The
     * adapter and the click handler both read this one list, so click positions line up with rows.
     */
    List<HRXMAnswer.DataInfo.Service> serviceList ;
    public static final String DATA="data";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaomi_more_service);
        // Must run after setContentView, because binding looks up jingxuanBack and
        // jingxuanListView in the inflated layout.
        ButterKnife.bind(this);

        if(getIntent()!=null&&getIntent().getExtras()!=null){
            // Unchecked cast: whatever was stored under DATA is taken as a list of services, and a
            // missing key leaves serviceList null.
            serviceList= (List<HRXMAnswer.DataInfo.Service>) getIntent().getExtras().getSerializable(DATA);
        }
        if(serviceList!=null) {
            adapter = new JingXuanAdapter(this,R.layout.item_more_service_listview,serviceList);
            jingxuanListView.setAdapter(adapter);
            jingxuanListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HRXMAnswer.DataInfo.Service info = serviceList.get(position);
                    Intent intent = new Intent(XiaomiMoreServiceActivity.this, WebActivity.class);
                    Bundle bundle = new Bundle();
                    // WebActivity always receives the fixed CATEGORY value SCAN, with the service
                    // URL under INFO. A null URL is passed on unchanged.
                    bundle.putString("CATEGORY", "SCAN");
                    bundle.putString("INFO", info.getUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }else {
            NormalToast.showToast(this,"暂无服务");
        }
    }

    @OnClick(R.id.jingxuan_back)
    public void onClick() {
        finish();
    }
    class JingXuanAdapter extends QuickAdapter<HRXMAnswer.DataInfo.Service>
    {

        public JingXuanAdapter(Context context, int layoutResId, List<HRXMAnswer.DataInfo.Service> data)
        {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, HRXMAnswer.DataInfo.Service item)
        {
            helper.setText(R.id.jingxuan_name_listview,item.getServicename());
            helper.setText(R.id.jingxuan_detail_listview,item.getIntroduce());

            SimpleDraweeView simpleDraweeView = helper.getView(R.id.jingxuan_img_listview);
            // Loads the picture by URL, shows a placeholder while it loads, and rounds the corners
            // by 20.
            FrescoBuilder.newBuilder(simpleDraweeView,item.getPicurl())
                    .setPlaceholder(R.drawable.base_placeholder_radius_e)
                    .round(20).show();
        }
    }
}
