/*
 * Shows a city picker: a header row with the cached current city and the located city, above a
 * list of city names loaded through SelectCityViewModel. Choosing a city stores it through
 * CacheManage, posts CityChangeEvent on EventBus and closes the screen. The located city arrives
 * separately from HomeTabModel's LiveData and only updates the header text.
 */
package com.iss.citycloud.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.viewmodel.HomeTabModel;
import com.iss.citycloud.viewmodel.SelectCityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.city_back)
    ImageView city_back;
    @BindView(R.id.city_listView)
    ListView cityListView;
    SelectCityViewModel selectCityViewModel;
    HomeTabModel homeTabModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        ButterKnife.bind(this);

        // Inflated without a parent; it becomes the list header once the city list arrives, which
        // shifts item positions by one.
        final View headerView = LayoutInflater.from(this).inflate(R.layout.item_city_header_listview, null);
        final TextView currentCity = (TextView) headerView.findViewById(R.id.city_current);
        final TextView locationCity = (TextView) headerView.findViewById(R.id.city_location);
        LinearLayout cityLocationLayout = (LinearLayout) headerView.findViewById(R.id.city_location_layout);
        cityLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Shows the cached city name only when a cached entry with a non-empty name exists;
        // otherwise the layout's default text stays.
        if (CacheManage.getV2CityInfo() != null && !TextUtils.isEmpty(CacheManage.getV2CityInfo().getCitysiteName())) {
            currentCity.setText(CacheManage.getV2CityInfo().getCitysiteName());
        }
        selectCityViewModel = ViewModelProviders.of(this).get(SelectCityViewModel.class);
        // Requests the list with this activity's TAG; results arrive through the cityList LiveData
        // observed below, which delivers only while this activity is at least started.
        selectCityViewModel.getCityList(TAG);
        selectCityViewModel.cityList.observe(this, new Observer<List<HRServiceGetCityList.ResultBean>>() {
            @Override
            public void onChanged(@Nullable final List<HRServiceGetCityList.ResultBean> resultBeen) {
                // Builds a parallel list of names, so index i in the adapter matches
                // resultBeen.get(i).
                List<String> cityList = new ArrayList<String>();
                for (int i = 0; i < resultBeen.size(); i++) {
                    cityList.add(resultBeen.get(i).getCitysiteName());
                }
                // The header is added before setAdapter, which older platform versions require.
                cityListView.addHeaderView(headerView);
                cityListView.setAdapter(new CityAdapter(SelectCityActivity.this, R.layout.item_city_listview, cityList));
                cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header row, so it is ignored and list positions are
                        // shifted back by one; e.g. position 3 selects resultBeen.get(2).
                        if (position != 0) {
                            // The cache is written before the event is posted, so subscribers
                            // reading CacheManage see the new city.
                            CacheManage.setV2CityInfo(resultBeen.get(position - 1));
                            currentCity.setText(CacheManage.getV2CityInfo().getCitysiteName());
                            EventBus.getDefault().post(new CityChangeEvent());
                            SelectCityActivity.this.finish();
                        }

                    }
                });
            }
        });
        homeTabModel = ViewModelProviders.of(this).get(HomeTabModel.class);
        // Starts the location lookup; the result comes back through getCity() and only fills the
        // header's location text.
        homeTabModel.getLocationCity();
        homeTabModel.getCity().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String city) {
                locationCity.setText(city);
            }
        });

    }

    @OnClick(R.id.city_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_back:
                SelectCityActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Binds each city name string to city_address_name in the item_city_listview row layout.
     */
    class CityAdapter extends QuickAdapter<String> {

        public CityAdapter(Context context, int layoutResId, List<String> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item) {
            helper.setText(R.id.city_address_name, item);
        }
    }

}
