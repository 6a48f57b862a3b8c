/*
 * Lets the user choose an address, either from a fixed two-level region list or from a device
 * location, and saves it to the server and the local profile cache. onCreate starts a location
 * request, parses an embedded JSON table into a flat list of parent and child rows, and puts a
 * header row showing the located address above that list. The field city holds the current choice.
 * The header click and each child-row click write it, the adapter compares it with every child row
 * on each redraw, and the save handler sends it. The server reply arrives later in onEventBus,
 * which caches city and closes the screen.
 */
package com.iss.citycloud.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.reflect.TypeToken;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.network.v1.entity.Region;
import com.iss.citycloud.util.JsonUtil;
import com.iss.citycloud.util.LocationManager;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：地址界面
 */

public class AddressActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call, so no code may touch it
     * earlier. It first receives the location header through addHeaderView and then regionAdapter
     * through setAdapter. From then on the ListView counts header and adapter rows separately, so
     * positions passed to the adapter still start at 0 on the first region row.
     */
    @BindView(R.id.region_listView)
    ListView listView;
    /**
     * Flat row list the adapter shows, in table order: each parent entry is followed directly by
     * its own children. It is filled only by the loop in onCreate and is not rebuilt afterwards,
     * so index i here is always the adapter position i that getView and the child-row click
     * listener use.
     */
    private ArrayList<RegionData> regionDatas = new ArrayList<>();
    /**
     * Created near the end of onCreate, after the header has been added. The header click handler
     * calls notifyDataSetChanged on it, which works because clicks can only be delivered after
     * onCreate has returned and this field is set.
     */
    private RegionAdapter regionAdapter;
    /**
     * Header text that shows the joined located address, or the failure literal when the fix type
     * is not accepted. It is assigned after startLocation has already been called, which is why
     * the location callback touches it only inside a Runnable posted to the main looper.
     */
    private TextView locationView;
    /**
     * Check tag inside the header row. The location callback shows it when city equals the freshly
     * built located string, the header click shows it, and a child-row click hides it because city
     * then holds a list row name instead.
     */
    private TextView addressHeadTag;
    /**
     * Shared selection read and written by the location callback, the header click, every
     * child-row click, getView's match test, the save handler and onEventBus. It starts as the
     * address cached in the profile and is replaced by "" in onCreate when that is null or empty.
     * Later it holds either a list row name such as "P C" or a four-part located string such as "A
     * B C D".
     */
    private String city = CacheManage.getHrByInfo().getAddress();

    /**
     * Builds the screen in a fixed order: content view, view binding, the empty guard on city, the
     * location request, the row list, the header, then the adapter. The location callback posts
     * its view work to the main looper, so even though the request starts before the header views
     * exist, that work cannot run until this method has finished and the header fields are
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Must come after setContentView, because binding looks up R.id.region_listView in the
        // inflated layout to fill listView. The same call wires the @OnClick handler for the back
        // and save views, so those buttons do nothing before this line.
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats null and "" the same. Replacing null with "" lets the location
        // callback and getView call city.equals without a null check. With city empty, no child
        // row and no located string can match, so no tag is shown until the user taps a row or the
        // header.
        if (TextUtils.isEmpty(city)){
            city="";
        }

        //定位
        LocationManager.getInstance().startLocation(getApplicationContext(), new BDLocationListener() {
            // Invoked by the Baidu location client for each fix it delivers. The code does not
            // depend on which thread calls it, because every view change below is handed to the
            // main thread. location is final so the posted Runnable can read it after this method
            // returns.
            @Override
            public void onReceiveLocation(final BDLocation location) {

                // Builds a Handler on the main looper each time a fix arrives. Posting through it
                // runs the Runnable on the UI thread, and Android allows view changes only from
                // that thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting also delays the work until the main thread is free. If a fix is
                // delivered while onCreate is still running, run executes only after onCreate
                // returns, by which time locationView and addressHeadTag have been assigned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the GPS and network fix types count as a usable result. Any other
                        // getLocType value takes the else branch, which shows the failure text and
                        // does not stop the request, so a later callback with an accepted type can
                        // still replace the text.
                        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation
                                .TypeNetWorkLocation) {
                            // Joins country, province, city and district with single spaces. For
                            // example, parts A, B, C and D give "A B C D". The header click later
                            // copies this exact text into city, so this format is what gets sent
                            // and cached when the user saves after tapping the header.
                            locationView.setText(location.getCountry() + " " + location.getProvince() + " " +
                                    location.getCity
                                            () + " " + location.getDistrict());
                            // Builds the same four-part string again and compares it with city as
                            // a whole. The header tag therefore appears only when the cached or
                            // chosen address is exactly this located text. A list pick such as "P
                            // C" joins two texts rather than four parts, and there is no partial
                            // match on province or city alone.
                            if (city.equals(location.getCountry() + " " + location.getProvince() + " " + location
                                    .getCity() + " " + location.getDistrict())){
                                // Marks the header as the current choice, mirroring the tag
                                // getView shows on a matching child row.
                                addressHeadTag.setVisibility(View.VISIBLE);
                            }else {
                                // Hidden for any mismatch, including the empty city set in
                                // onCreate.
                                addressHeadTag.setVisibility(View.GONE);
                            }
                            // Stops further fixes once a usable one is displayed, so later
                            // callbacks do not overwrite the header text while the user is looking
                            // at it. onDestroy also calls stopLocation, which covers the run where
                            // no accepted fix ever arrives.
                            LocationManager.getInstance().stopLocation();
                        } else {
                            // The header shows the literal "定位失败". The header click handler
                            // compares against this same literal to refuse the tap, so the two
                            // strings must stay identical when either one is edited.
                            locationView.setText("定位失败");
                        }
                    }
                });
            }

            // Required by BDLocationListener. The hotspot message and its code are ignored here.
            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        ArrayList<Region> list = new ArrayList<>();
        // Embedded region table as a JSON array. Each parent has value, text and a children array
        // of value and text objects. The loop below reads the parent's text, the parent's children
        // list, and each child's text. Every parent entry here carries a children array, and the
        // loop relies on that when it calls getChildren().size(). The order of entries is the
        // order rows appear on screen.
        String json = "[{\n" +
                "    \"value\": \"110000\",\n" +
                "    \"text\": \"北京市\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"110101\",\n" +
                "        \"text\": \"东城区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110102\",\n" +
                "        \"text\": \"西城区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110103\",\n" +
                "        \"text\": \"崇文区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110104\",\n" +
                "        \"text\": \"宣武区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110105\",\n" +
                "        \"text\": \"朝阳区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110106\",\n" +
                "        \"text\": \"丰台区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110107\",\n" +
                "        \"text\": \"石景山区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110108\",\n" +
                "        \"text\": \"海淀区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110109\",\n" +
                "        \"text\": \"门头沟区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110111\",\n" +
                "        \"text\": \"房山区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110112\",\n" +
                "        \"text\": \"通州区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110113\",\n" +
                "        \"text\": \"顺义区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110114\",\n" +
                "        \"text\": \"昌平区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110115\",\n" +
                "        \"text\": \"大兴区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110116\",\n" +
                "        \"text\": \"怀柔区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110117\",\n" +
                "        \"text\": \"平谷区\"\n" +
                "    }, {\n" +
                "        \"value\": \"110228\",\n" +
                "        \"text\": \"密云县\"\n" +
                "    }, {\n" +
                "        \"value\": \"110229\",\n" +
                "        \"text\": \"延庆县\"\n" +
                "    }, {\n" +
                "        \"value\": \"110230\",\n" +
                "        \"text\": \"其它区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"120000\",\n" +
                "    \"text\": \"天津市\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"120101\",\n" +
                "        \"text\": \"和平区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120102\",\n" +
                "        \"text\": \"河东区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120103\",\n" +
                "        \"text\": \"河西区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120104\",\n" +
                "        \"text\": \"南开区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120105\",\n" +
                "        \"text\": \"河北区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120106\",\n" +
                "        \"text\": \"红桥区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120107\",\n" +
                "        \"text\": \"塘沽区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120108\",\n" +
                "        \"text\": \"汉沽区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120109\",\n" +
                "        \"text\": \"大港区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120110\",\n" +
                "        \"text\": \"东丽区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120111\",\n" +
                "        \"text\": \"西青区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120112\",\n" +
                "        \"text\": \"津南区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120113\",\n" +
                "        \"text\": \"北辰区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120114\",\n" +
                "        \"text\": \"武清区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120115\",\n" +
                "        \"text\": \"宝坻区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120116\",\n" +
                "        \"text\": \"滨海新区\"\n" +
                "    }, {\n" +
                "        \"value\": \"120221\",\n" +
                "        \"text\": \"宁河县\"\n" +
                "    }, {\n" +
                "        \"value\": \"120223\",\n" +
                "        \"text\": \"静海县\"\n" +
                "    }, {\n" +
                "        \"value\": \"120225\",\n" +
                "        \"text\": \"蓟县\"\n" +
                "    }, {\n" +
                "        \"value\": \"120226\",\n" +
                "        \"text\": \"其它区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"130000\",\n" +
                "    \"text\": \"河北省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"130100\",\n" +
                "        \"text\": \"石家庄市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130200\",\n" +
                "        \"text\": \"唐山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130300\",\n" +
                "        \"text\": \"秦皇岛市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130400\",\n" +
                "        \"text\": \"邯郸市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130500\",\n" +
                "        \"text\": \"邢台市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130600\",\n" +
                "        \"text\": \"保定市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130700\",\n" +
                "        \"text\": \"张家口市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130800\",\n" +
                "        \"text\": \"承德市\"\n" +
                "    }, {\n" +
                "        \"value\": \"130900\",\n" +
                "        \"text\": \"沧州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"131000\",\n" +
                "        \"text\": \"廊坊市\"\n" +
                "    }, {\n" +
                "        \"value\": \"131100\",\n" +
                "        \"text\": \"衡水市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"140000\",\n" +
                "    \"text\": \"山西省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"140100\",\n" +
                "        \"text\": \"太原市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140200\",\n" +
                "        \"text\": \"大同市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140300\",\n" +
                "        \"text\": \"阳泉市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140400\",\n" +
                "        \"text\": \"长治市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140500\",\n" +
                "        \"text\": \"晋城市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140600\",\n" +
                "        \"text\": \"朔州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140700\",\n" +
                "        \"text\": \"晋中市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140800\",\n" +
                "        \"text\": \"运城市\"\n" +
                "    }, {\n" +
                "        \"value\": \"140900\",\n" +
                "        \"text\": \"忻州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"141000\",\n" +
                "        \"text\": \"临汾市\"\n" +
                "    }, {\n" +
                "        \"value\": \"141100\",\n" +
                "        \"text\": \"吕梁市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"150000\",\n" +
                "    \"text\": \"内蒙古\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"150100\",\n" +
                "        \"text\": \"呼和浩特市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150200\",\n" +
                "        \"text\": \"包头市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150300\",\n" +
                "        \"text\": \"乌海市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150400\",\n" +
                "        \"text\": \"赤峰市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150500\",\n" +
                "        \"text\": \"通辽市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150600\",\n" +
                "        \"text\": \"鄂尔多斯市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150700\",\n" +
                "        \"text\": \"呼伦贝尔市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150800\",\n" +
                "        \"text\": \"巴彦淖尔市\"\n" +
                "    }, {\n" +
                "        \"value\": \"150900\",\n" +
                "        \"text\": \"乌兰察布市\"\n" +
                "    }, {\n" +
                "        \"value\": \"152200\",\n" +
                "        \"text\": \"兴安盟\"\n" +
                "    }, {\n" +
                "        \"value\": \"152500\",\n" +
                "        \"text\": \"锡林郭勒盟\"\n" +
                "    }, {\n" +
                "        \"value\": \"152900\",\n" +
                "        \"text\": \"阿拉善盟\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"210000\",\n" +
                "    \"text\": \"辽宁省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"210100\",\n" +
                "        \"text\": \"沈阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210200\",\n" +
                "        \"text\": \"大连市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210300\",\n" +
                "        \"text\": \"鞍山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210400\",\n" +
                "        \"text\": \"抚顺市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210500\",\n" +
                "        \"text\": \"本溪市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210600\",\n" +
                "        \"text\": \"丹东市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210700\",\n" +
                "        \"text\": \"锦州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210800\",\n" +
                "        \"text\": \"营口市\"\n" +
                "    }, {\n" +
                "        \"value\": \"210900\",\n" +
                "        \"text\": \"阜新市\"\n" +
                "    }, {\n" +
                "        \"value\": \"211000\",\n" +
                "        \"text\": \"辽阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"211100\",\n" +
                "        \"text\": \"盘锦市\"\n" +
                "    }, {\n" +
                "        \"value\": \"211200\",\n" +
                "        \"text\": \"铁岭市\"\n" +
                "    }, {\n" +
                "        \"value\": \"211300\",\n" +
                "        \"text\": \"朝阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"211400\",\n" +
                "        \"text\": \"葫芦岛市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"220000\",\n" +
                "    \"text\": \"吉林省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"220100\",\n" +
                "        \"text\": \"长春市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220200\",\n" +
                "        \"text\": \"吉林市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220300\",\n" +
                "        \"text\": \"四平市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220400\",\n" +
                "        \"text\": \"辽源市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220500\",\n" +
                "        \"text\": \"通化市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220600\",\n" +
                "        \"text\": \"白山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220700\",\n" +
                "        \"text\": \"松原市\"\n" +
                "    }, {\n" +
                "        \"value\": \"220800\",\n" +
                "        \"text\": \"白城市\"\n" +
                "    }, {\n" +
                "        \"value\": \"222400\",\n" +
                "        \"text\": \"延边朝鲜族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"230000\",\n" +
                "    \"text\": \"黑龙江省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"230100\",\n" +
                "        \"text\": \"哈尔滨市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230200\",\n" +
                "        \"text\": \"齐齐哈尔市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230300\",\n" +
                "        \"text\": \"鸡西市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230400\",\n" +
                "        \"text\": \"鹤岗市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230500\",\n" +
                "        \"text\": \"双鸭山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230600\",\n" +
                "        \"text\": \"大庆市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230700\",\n" +
                "        \"text\": \"伊春市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230800\",\n" +
                "        \"text\": \"佳木斯市\"\n" +
                "    }, {\n" +
                "        \"value\": \"230900\",\n" +
                "        \"text\": \"七台河市\"\n" +
                "    }, {\n" +
                "        \"value\": \"231000\",\n" +
                "        \"text\": \"牡丹江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"231100\",\n" +
                "        \"text\": \"黑河市\"\n" +
                "    }, {\n" +
                "        \"value\": \"231200\",\n" +
                "        \"text\": \"绥化市\"\n" +
                "    }, {\n" +
                "        \"value\": \"232700\",\n" +
                "        \"text\": \"大兴安岭地区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"310000\",\n" +
                "    \"text\": \"上海市\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"310101\",\n" +
                "        \"text\": \"黄浦区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310103\",\n" +
                "        \"text\": \"卢湾区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310104\",\n" +
                "        \"text\": \"徐汇区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310105\",\n" +
                "        \"text\": \"长宁区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310106\",\n" +
                "        \"text\": \"静安区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310107\",\n" +
                "        \"text\": \"普陀区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310108\",\n" +
                "        \"text\": \"闸北区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310109\",\n" +
                "        \"text\": \"虹口区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310110\",\n" +
                "        \"text\": \"杨浦区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310112\",\n" +
                "        \"text\": \"闵行区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310113\",\n" +
                "        \"text\": \"宝山区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310114\",\n" +
                "        \"text\": \"嘉定区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310115\",\n" +
                "        \"text\": \"浦东新区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310116\",\n" +
                "        \"text\": \"金山区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310117\",\n" +
                "        \"text\": \"松江区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310118\",\n" +
                "        \"text\": \"青浦区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310119\",\n" +
                "        \"text\": \"南汇区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310120\",\n" +
                "        \"text\": \"奉贤区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310152\",\n" +
                "        \"text\": \"川沙区\"\n" +
                "    }, {\n" +
                "        \"value\": \"310230\",\n" +
                "        \"text\": \"崇明县\"\n" +
                "    }, {\n" +
                "        \"value\": \"310231\",\n" +
                "        \"text\": \"其它区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"320000\",\n" +
                "    \"text\": \"江苏省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"320100\",\n" +
                "        \"text\": \"南京市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320200\",\n" +
                "        \"text\": \"无锡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320300\",\n" +
                "        \"text\": \"徐州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320400\",\n" +
                "        \"text\": \"常州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320500\",\n" +
                "        \"text\": \"苏州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320600\",\n" +
                "        \"text\": \"南通市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320700\",\n" +
                "        \"text\": \"连云港市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320800\",\n" +
                "        \"text\": \"淮安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"320900\",\n" +
                "        \"text\": \"盐城市\"\n" +
                "    }, {\n" +
                "        \"value\": \"321000\",\n" +
                "        \"text\": \"扬州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"321100\",\n" +
                "        \"text\": \"镇江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"321200\",\n" +
                "        \"text\": \"泰州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"321300\",\n" +
                "        \"text\": \"宿迁市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"330000\",\n" +
                "    \"text\": \"浙江省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"330100\",\n" +
                "        \"text\": \"杭州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330200\",\n" +
                "        \"text\": \"宁波市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330300\",\n" +
                "        \"text\": \"温州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330400\",\n" +
                "        \"text\": \"嘉兴市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330500\",\n" +
                "        \"text\": \"湖州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330600\",\n" +
                "        \"text\": \"绍兴市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330700\",\n" +
                "        \"text\": \"金华市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330800\",\n" +
                "        \"text\": \"衢州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"330900\",\n" +
                "        \"text\": \"舟山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"331000\",\n" +
                "        \"text\": \"台州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"331100\",\n" +
                "        \"text\": \"丽水市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"340000\",\n" +
                "    \"text\": \"安徽省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"340100\",\n" +
                "        \"text\": \"合肥市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340200\",\n" +
                "        \"text\": \"芜湖市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340300\",\n" +
                "        \"text\": \"蚌埠市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340400\",\n" +
                "        \"text\": \"淮南市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340500\",\n" +
                "        \"text\": \"马鞍山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340600\",\n" +
                "        \"text\": \"淮北市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340700\",\n" +
                "        \"text\": \"铜陵市\"\n" +
                "    }, {\n" +
                "        \"value\": \"340800\",\n" +
                "        \"text\": \"安庆市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341000\",\n" +
                "        \"text\": \"黄山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341100\",\n" +
                "        \"text\": \"滁州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341200\",\n" +
                "        \"text\": \"阜阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341300\",\n" +
                "        \"text\": \"宿州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341500\",\n" +
                "        \"text\": \"六安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341600\",\n" +
                "        \"text\": \"亳州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341700\",\n" +
                "        \"text\": \"池州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"341800\",\n" +
                "        \"text\": \"宣城市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"350000\",\n" +
                "    \"text\": \"福建省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"350100\",\n" +
                "        \"text\": \"福州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350200\",\n" +
                "        \"text\": \"厦门市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350300\",\n" +
                "        \"text\": \"莆田市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350400\",\n" +
                "        \"text\": \"三明市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350500\",\n" +
                "        \"text\": \"泉州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350600\",\n" +
                "        \"text\": \"漳州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350700\",\n" +
                "        \"text\": \"南平市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350800\",\n" +
                "        \"text\": \"龙岩市\"\n" +
                "    }, {\n" +
                "        \"value\": \"350900\",\n" +
                "        \"text\": \"宁德市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"360000\",\n" +
                "    \"text\": \"江西省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"360100\",\n" +
                "        \"text\": \"南昌市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360200\",\n" +
                "        \"text\": \"景德镇市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360300\",\n" +
                "        \"text\": \"萍乡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360400\",\n" +
                "        \"text\": \"九江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360500\",\n" +
                "        \"text\": \"新余市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360600\",\n" +
                "        \"text\": \"鹰潭市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360700\",\n" +
                "        \"text\": \"赣州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360800\",\n" +
                "        \"text\": \"吉安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"360900\",\n" +
                "        \"text\": \"宜春市\"\n" +
                "    }, {\n" +
                "        \"value\": \"361000\",\n" +
                "        \"text\": \"抚州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"361100\",\n" +
                "        \"text\": \"上饶市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"370000\",\n" +
                "    \"text\": \"山东省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"370100\",\n" +
                "        \"text\": \"济南市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370200\",\n" +
                "        \"text\": \"青岛市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370300\",\n" +
                "        \"text\": \"淄博市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370400\",\n" +
                "        \"text\": \"枣庄市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370500\",\n" +
                "        \"text\": \"东营市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370600\",\n" +
                "        \"text\": \"烟台市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370700\",\n" +
                "        \"text\": \"潍坊市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370800\",\n" +
                "        \"text\": \"济宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"370900\",\n" +
                "        \"text\": \"泰安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371000\",\n" +
                "        \"text\": \"威海市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371100\",\n" +
                "        \"text\": \"日照市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371200\",\n" +
                "        \"text\": \"莱芜市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371300\",\n" +
                "        \"text\": \"临沂市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371400\",\n" +
                "        \"text\": \"德州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371500\",\n" +
                "        \"text\": \"聊城市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371600\",\n" +
                "        \"text\": \"滨州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"371700\",\n" +
                "        \"text\": \"菏泽市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"410000\",\n" +
                "    \"text\": \"河南省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"410100\",\n" +
                "        \"text\": \"郑州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410200\",\n" +
                "        \"text\": \"开封市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410300\",\n" +
                "        \"text\": \"洛阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410400\",\n" +
                "        \"text\": \"平顶山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410500\",\n" +
                "        \"text\": \"安阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410600\",\n" +
                "        \"text\": \"鹤壁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410700\",\n" +
                "        \"text\": \"新乡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410800\",\n" +
                "        \"text\": \"焦作市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410881\",\n" +
                "        \"text\": \"济源市\"\n" +
                "    }, {\n" +
                "        \"value\": \"410900\",\n" +
                "        \"text\": \"濮阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411000\",\n" +
                "        \"text\": \"许昌市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411100\",\n" +
                "        \"text\": \"漯河市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411200\",\n" +
                "        \"text\": \"三门峡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411300\",\n" +
                "        \"text\": \"南阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411400\",\n" +
                "        \"text\": \"商丘市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411500\",\n" +
                "        \"text\": \"信阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411600\",\n" +
                "        \"text\": \"周口市\"\n" +
                "    }, {\n" +
                "        \"value\": \"411700\",\n" +
                "        \"text\": \"驻马店市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"420000\",\n" +
                "    \"text\": \"湖北省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"420100\",\n" +
                "        \"text\": \"武汉市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420200\",\n" +
                "        \"text\": \"黄石市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420300\",\n" +
                "        \"text\": \"十堰市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420500\",\n" +
                "        \"text\": \"宜昌市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420600\",\n" +
                "        \"text\": \"襄阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420700\",\n" +
                "        \"text\": \"鄂州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420800\",\n" +
                "        \"text\": \"荆门市\"\n" +
                "    }, {\n" +
                "        \"value\": \"420900\",\n" +
                "        \"text\": \"孝感市\"\n" +
                "    }, {\n" +
                "        \"value\": \"421000\",\n" +
                "        \"text\": \"荆州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"421100\",\n" +
                "        \"text\": \"黄冈市\"\n" +
                "    }, {\n" +
                "        \"value\": \"421200\",\n" +
                "        \"text\": \"咸宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"421300\",\n" +
                "        \"text\": \"随州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"422800\",\n" +
                "        \"text\": \"恩施土家族苗族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"429004\",\n" +
                "        \"text\": \"仙桃市\"\n" +
                "    }, {\n" +
                "        \"value\": \"429005\",\n" +
                "        \"text\": \"潜江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"429006\",\n" +
                "        \"text\": \"天门市\"\n" +
                "    }, {\n" +
                "        \"value\": \"429021\",\n" +
                "        \"text\": \"神农架林区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"430000\",\n" +
                "    \"text\": \"湖南省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"430100\",\n" +
                "        \"text\": \"长沙市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430200\",\n" +
                "        \"text\": \"株洲市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430300\",\n" +
                "        \"text\": \"湘潭市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430400\",\n" +
                "        \"text\": \"衡阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430500\",\n" +
                "        \"text\": \"邵阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430600\",\n" +
                "        \"text\": \"岳阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430700\",\n" +
                "        \"text\": \"常德市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430800\",\n" +
                "        \"text\": \"张家界市\"\n" +
                "    }, {\n" +
                "        \"value\": \"430900\",\n" +
                "        \"text\": \"益阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"431000\",\n" +
                "        \"text\": \"郴州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"431100\",\n" +
                "        \"text\": \"永州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"431200\",\n" +
                "        \"text\": \"怀化市\"\n" +
                "    }, {\n" +
                "        \"value\": \"431300\",\n" +
                "        \"text\": \"娄底市\"\n" +
                "    }, {\n" +
                "        \"value\": \"433100\",\n" +
                "        \"text\": \"湘西土家族苗族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"440000\",\n" +
                "    \"text\": \"广东省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"440100\",\n" +
                "        \"text\": \"广州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440200\",\n" +
                "        \"text\": \"韶关市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440300\",\n" +
                "        \"text\": \"深圳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440400\",\n" +
                "        \"text\": \"珠海市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440500\",\n" +
                "        \"text\": \"汕头市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440600\",\n" +
                "        \"text\": \"佛山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440700\",\n" +
                "        \"text\": \"江门市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440800\",\n" +
                "        \"text\": \"湛江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"440900\",\n" +
                "        \"text\": \"茂名市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441200\",\n" +
                "        \"text\": \"肇庆市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441300\",\n" +
                "        \"text\": \"惠州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441400\",\n" +
                "        \"text\": \"梅州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441500\",\n" +
                "        \"text\": \"汕尾市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441600\",\n" +
                "        \"text\": \"河源市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441700\",\n" +
                "        \"text\": \"阳江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441800\",\n" +
                "        \"text\": \"清远市\"\n" +
                "    }, {\n" +
                "        \"value\": \"441900\",\n" +
                "        \"text\": \"东莞市\"\n" +
                "    }, {\n" +
                "        \"value\": \"442000\",\n" +
                "        \"text\": \"中山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"445100\",\n" +
                "        \"text\": \"潮州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"445200\",\n" +
                "        \"text\": \"揭阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"445300\",\n" +
                "        \"text\": \"云浮市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"450000\",\n" +
                "    \"text\": \"广西壮族\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"450100\",\n" +
                "        \"text\": \"南宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450200\",\n" +
                "        \"text\": \"柳州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450300\",\n" +
                "        \"text\": \"桂林市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450400\",\n" +
                "        \"text\": \"梧州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450500\",\n" +
                "        \"text\": \"北海市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450600\",\n" +
                "        \"text\": \"防城港市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450700\",\n" +
                "        \"text\": \"钦州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450800\",\n" +
                "        \"text\": \"贵港市\"\n" +
                "    }, {\n" +
                "        \"value\": \"450900\",\n" +
                "        \"text\": \"玉林市\"\n" +
                "    }, {\n" +
                "        \"value\": \"451000\",\n" +
                "        \"text\": \"百色市\"\n" +
                "    }, {\n" +
                "        \"value\": \"451100\",\n" +
                "        \"text\": \"贺州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"451200\",\n" +
                "        \"text\": \"河池市\"\n" +
                "    }, {\n" +
                "        \"value\": \"451300\",\n" +
                "        \"text\": \"来宾市\"\n" +
                "    }, {\n" +
                "        \"value\": \"451400\",\n" +
                "        \"text\": \"崇左市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"460000\",\n" +
                "    \"text\": \"海南省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"460100\",\n" +
                "        \"text\": \"海口市\"\n" +
                "    }, {\n" +
                "        \"value\": \"460200\",\n" +
                "        \"text\": \"三亚市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469001\",\n" +
                "        \"text\": \"五指山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469002\",\n" +
                "        \"text\": \"琼海市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469003\",\n" +
                "        \"text\": \"儋州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469005\",\n" +
                "        \"text\": \"文昌市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469006\",\n" +
                "        \"text\": \"万宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469007\",\n" +
                "        \"text\": \"东方市\"\n" +
                "    }, {\n" +
                "        \"value\": \"469025\",\n" +
                "        \"text\": \"定安县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469026\",\n" +
                "        \"text\": \"屯昌县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469027\",\n" +
                "        \"text\": \"澄迈县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469028\",\n" +
                "        \"text\": \"临高县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469030\",\n" +
                "        \"text\": \"白沙黎族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469031\",\n" +
                "        \"text\": \"昌江黎族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469033\",\n" +
                "        \"text\": \"乐东黎族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469034\",\n" +
                "        \"text\": \"陵水黎族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469035\",\n" +
                "        \"text\": \"保亭黎族苗族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469036\",\n" +
                "        \"text\": \"琼中黎族苗族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"469037\",\n" +
                "        \"text\": \"西沙群岛\"\n" +
                "    }, {\n" +
                "        \"value\": \"469038\",\n" +
                "        \"text\": \"南沙群岛\"\n" +
                "    }, {\n" +
                "        \"value\": \"469039\",\n" +
                "        \"text\": \"中沙群岛的岛礁及其海域\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"500000\",\n" +
                "    \"text\": \"重庆\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"500101\",\n" +
                "        \"text\": \"万州区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500102\",\n" +
                "        \"text\": \"涪陵区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500103\",\n" +
                "        \"text\": \"渝中区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500104\",\n" +
                "        \"text\": \"大渡口区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500105\",\n" +
                "        \"text\": \"江北区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500106\",\n" +
                "        \"text\": \"沙坪坝区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500107\",\n" +
                "        \"text\": \"九龙坡区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500108\",\n" +
                "        \"text\": \"南岸区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500109\",\n" +
                "        \"text\": \"北碚区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500110\",\n" +
                "        \"text\": \"万盛区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500111\",\n" +
                "        \"text\": \"双桥区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500112\",\n" +
                "        \"text\": \"渝北区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500113\",\n" +
                "        \"text\": \"巴南区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500114\",\n" +
                "        \"text\": \"黔江区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500115\",\n" +
                "        \"text\": \"长寿区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500222\",\n" +
                "        \"text\": \"綦江县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500223\",\n" +
                "        \"text\": \"潼南县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500224\",\n" +
                "        \"text\": \"铜梁县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500225\",\n" +
                "        \"text\": \"大足县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500226\",\n" +
                "        \"text\": \"荣昌县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500227\",\n" +
                "        \"text\": \"璧山县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500228\",\n" +
                "        \"text\": \"梁平县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500229\",\n" +
                "        \"text\": \"城口县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500230\",\n" +
                "        \"text\": \"丰都县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500231\",\n" +
                "        \"text\": \"垫江县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500232\",\n" +
                "        \"text\": \"武隆县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500233\",\n" +
                "        \"text\": \"忠县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500234\",\n" +
                "        \"text\": \"开县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500235\",\n" +
                "        \"text\": \"云阳县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500236\",\n" +
                "        \"text\": \"奉节县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500237\",\n" +
                "        \"text\": \"巫山县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500238\",\n" +
                "        \"text\": \"巫溪县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500240\",\n" +
                "        \"text\": \"石柱土家族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500241\",\n" +
                "        \"text\": \"秀山土家族苗族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500242\",\n" +
                "        \"text\": \"酉阳土家族苗族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500243\",\n" +
                "        \"text\": \"彭水苗族土家族自治县\"\n" +
                "    }, {\n" +
                "        \"value\": \"500381\",\n" +
                "        \"text\": \"江津区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500382\",\n" +
                "        \"text\": \"合川区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500383\",\n" +
                "        \"text\": \"永川区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500384\",\n" +
                "        \"text\": \"南川区\"\n" +
                "    }, {\n" +
                "        \"value\": \"500385\",\n" +
                "        \"text\": \"其它区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"510000\",\n" +
                "    \"text\": \"四川省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"510100\",\n" +
                "        \"text\": \"成都市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510300\",\n" +
                "        \"text\": \"自贡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510400\",\n" +
                "        \"text\": \"攀枝花市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510500\",\n" +
                "        \"text\": \"泸州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510600\",\n" +
                "        \"text\": \"德阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510700\",\n" +
                "        \"text\": \"绵阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510800\",\n" +
                "        \"text\": \"广元市\"\n" +
                "    }, {\n" +
                "        \"value\": \"510900\",\n" +
                "        \"text\": \"遂宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511000\",\n" +
                "        \"text\": \"内江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511100\",\n" +
                "        \"text\": \"乐山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511300\",\n" +
                "        \"text\": \"南充市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511400\",\n" +
                "        \"text\": \"眉山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511500\",\n" +
                "        \"text\": \"宜宾市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511600\",\n" +
                "        \"text\": \"广安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511700\",\n" +
                "        \"text\": \"达州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511800\",\n" +
                "        \"text\": \"雅安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"511900\",\n" +
                "        \"text\": \"巴中市\"\n" +
                "    }, {\n" +
                "        \"value\": \"512000\",\n" +
                "        \"text\": \"资阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"513200\",\n" +
                "        \"text\": \"阿坝藏族羌族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"513300\",\n" +
                "        \"text\": \"甘孜藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"513400\",\n" +
                "        \"text\": \"凉山彝族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"520000\",\n" +
                "    \"text\": \"贵州省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"520100\",\n" +
                "        \"text\": \"贵阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"520200\",\n" +
                "        \"text\": \"六盘水市\"\n" +
                "    }, {\n" +
                "        \"value\": \"520300\",\n" +
                "        \"text\": \"遵义市\"\n" +
                "    }, {\n" +
                "        \"value\": \"520400\",\n" +
                "        \"text\": \"安顺市\"\n" +
                "    }, {\n" +
                "        \"value\": \"522200\",\n" +
                "        \"text\": \"铜仁地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"522300\",\n" +
                "        \"text\": \"黔西南布依族苗族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"522400\",\n" +
                "        \"text\": \"毕节地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"522600\",\n" +
                "        \"text\": \"黔东南苗族侗族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"522700\",\n" +
                "        \"text\": \"黔南布依族苗族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"530000\",\n" +
                "    \"text\": \"云南省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"530100\",\n" +
                "        \"text\": \"昆明市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530300\",\n" +
                "        \"text\": \"曲靖市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530400\",\n" +
                "        \"text\": \"玉溪市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530500\",\n" +
                "        \"text\": \"保山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530600\",\n" +
                "        \"text\": \"昭通市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530700\",\n" +
                "        \"text\": \"丽江市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530800\",\n" +
                "        \"text\": \"普洱市\"\n" +
                "    }, {\n" +
                "        \"value\": \"530900\",\n" +
                "        \"text\": \"临沧市\"\n" +
                "    }, {\n" +
                "        \"value\": \"532300\",\n" +
                "        \"text\": \"楚雄彝族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"532500\",\n" +
                "        \"text\": \"红河哈尼族彝族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"532600\",\n" +
                "        \"text\": \"文山壮族苗族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"532800\",\n" +
                "        \"text\": \"西双版纳傣族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"532900\",\n" +
                "        \"text\": \"大理白族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"533100\",\n" +
                "        \"text\": \"德宏傣族景颇族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"533300\",\n" +
                "        \"text\": \"怒江傈僳族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"533400\",\n" +
                "        \"text\": \"迪庆藏族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"540000\",\n" +
                "    \"text\": \"西藏\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"540100\",\n" +
                "        \"text\": \"拉萨市\"\n" +
                "    }, {\n" +
                "        \"value\": \"542100\",\n" +
                "        \"text\": \"昌都地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"542200\",\n" +
                "        \"text\": \"山南地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"542300\",\n" +
                "        \"text\": \"日喀则地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"542400\",\n" +
                "        \"text\": \"那曲地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"542500\",\n" +
                "        \"text\": \"阿里地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"542600\",\n" +
                "        \"text\": \"林芝地区\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"610000\",\n" +
                "    \"text\": \"陕西省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"610100\",\n" +
                "        \"text\": \"西安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610200\",\n" +
                "        \"text\": \"铜川市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610300\",\n" +
                "        \"text\": \"宝鸡市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610400\",\n" +
                "        \"text\": \"咸阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610500\",\n" +
                "        \"text\": \"渭南市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610600\",\n" +
                "        \"text\": \"延安市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610700\",\n" +
                "        \"text\": \"汉中市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610800\",\n" +
                "        \"text\": \"榆林市\"\n" +
                "    }, {\n" +
                "        \"value\": \"610900\",\n" +
                "        \"text\": \"安康市\"\n" +
                "    }, {\n" +
                "        \"value\": \"611000\",\n" +
                "        \"text\": \"商洛市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"620000\",\n" +
                "    \"text\": \"甘肃省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"620100\",\n" +
                "        \"text\": \"兰州市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620200\",\n" +
                "        \"text\": \"嘉峪关市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620300\",\n" +
                "        \"text\": \"金昌市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620400\",\n" +
                "        \"text\": \"白银市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620500\",\n" +
                "        \"text\": \"天水市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620600\",\n" +
                "        \"text\": \"武威市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620700\",\n" +
                "        \"text\": \"张掖市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620800\",\n" +
                "        \"text\": \"平凉市\"\n" +
                "    }, {\n" +
                "        \"value\": \"620900\",\n" +
                "        \"text\": \"酒泉市\"\n" +
                "    }, {\n" +
                "        \"value\": \"621000\",\n" +
                "        \"text\": \"庆阳市\"\n" +
                "    }, {\n" +
                "        \"value\": \"621100\",\n" +
                "        \"text\": \"定西市\"\n" +
                "    }, {\n" +
                "        \"value\": \"621200\",\n" +
                "        \"text\": \"陇南市\"\n" +
                "    }, {\n" +
                "        \"value\": \"622900\",\n" +
                "        \"text\": \"临夏回族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"623000\",\n" +
                "        \"text\": \"甘南藏族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"630000\",\n" +
                "    \"text\": \"青海省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"630100\",\n" +
                "        \"text\": \"西宁市\"\n" +
                "    }, {\n" +
                "        \"value\": \"632100\",\n" +
                "        \"text\": \"海东地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"632200\",\n" +
                "        \"text\": \"海北藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"632300\",\n" +
                "        \"text\": \"黄南藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"632500\",\n" +
                "        \"text\": \"海南藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"632600\",\n" +
                "        \"text\": \"果洛藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"632700\",\n" +
                "        \"text\": \"玉树藏族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"632800\",\n" +
                "        \"text\": \"海西蒙古族藏族自治州\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"640000\",\n" +
                "    \"text\": \"宁夏\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"640100\",\n" +
                "        \"text\": \"银川市\"\n" +
                "    }, {\n" +
                "        \"value\": \"640200\",\n" +
                "        \"text\": \"石嘴山市\"\n" +
                "    }, {\n" +
                "        \"value\": \"640300\",\n" +
                "        \"text\": \"吴忠市\"\n" +
                "    }, {\n" +
                "        \"value\": \"640400\",\n" +
                "        \"text\": \"固原市\"\n" +
                "    }, {\n" +
                "        \"value\": \"640500\",\n" +
                "        \"text\": \"中卫市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"650000\",\n" +
                "    \"text\": \"新疆\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"650100\",\n" +
                "        \"text\": \"乌鲁木齐市\"\n" +
                "    }, {\n" +
                "        \"value\": \"650200\",\n" +
                "        \"text\": \"克拉玛依市\"\n" +
                "    }, {\n" +
                "        \"value\": \"652100\",\n" +
                "        \"text\": \"吐鲁番地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"652200\",\n" +
                "        \"text\": \"哈密地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"652300\",\n" +
                "        \"text\": \"昌吉回族自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"652700\",\n" +
                "        \"text\": \"博尔塔拉蒙古自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"652800\",\n" +
                "        \"text\": \"巴音郭楞蒙古自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"652900\",\n" +
                "        \"text\": \"阿克苏地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"653000\",\n" +
                "        \"text\": \"克孜勒苏柯尔克孜自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"653100\",\n" +
                "        \"text\": \"喀什地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"653200\",\n" +
                "        \"text\": \"和田地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"654000\",\n" +
                "        \"text\": \"伊犁哈萨克自治州\"\n" +
                "    }, {\n" +
                "        \"value\": \"654200\",\n" +
                "        \"text\": \"塔城地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"654300\",\n" +
                "        \"text\": \"阿勒泰地区\"\n" +
                "    }, {\n" +
                "        \"value\": \"659001\",\n" +
                "        \"text\": \"石河子市\"\n" +
                "    }, {\n" +
                "        \"value\": \"659002\",\n" +
                "        \"text\": \"阿拉尔市\"\n" +
                "    }, {\n" +
                "        \"value\": \"659003\",\n" +
                "        \"text\": \"图木舒克市\"\n" +
                "    }, {\n" +
                "        \"value\": \"659004\",\n" +
                "        \"text\": \"五家渠市\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"710000\",\n" +
                "    \"text\": \"台湾省\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"710100\",\n" +
                "        \"text\": \"台北市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710200\",\n" +
                "        \"text\": \"高雄市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710300\",\n" +
                "        \"text\": \"台南市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710400\",\n" +
                "        \"text\": \"台中市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710500\",\n" +
                "        \"text\": \"金门县\"\n" +
                "    }, {\n" +
                "        \"value\": \"710600\",\n" +
                "        \"text\": \"南投县\"\n" +
                "    }, {\n" +
                "        \"value\": \"710700\",\n" +
                "        \"text\": \"基隆市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710800\",\n" +
                "        \"text\": \"新竹市\"\n" +
                "    }, {\n" +
                "        \"value\": \"710900\",\n" +
                "        \"text\": \"嘉义市\"\n" +
                "    }, {\n" +
                "        \"value\": \"711100\",\n" +
                "        \"text\": \"新北市\"\n" +
                "    }, {\n" +
                "        \"value\": \"711200\",\n" +
                "        \"text\": \"宜兰县\"\n" +
                "    }, {\n" +
                "        \"value\": \"711300\",\n" +
                "        \"text\": \"新竹县\"\n" +
                "    }, {\n" +
                "        \"value\": \"711400\",\n" +
                "        \"text\": \"桃园县\"\n" +
                "    }, {\n" +
                "        \"value\": \"711500\",\n" +
                "        \"text\": \"苗栗县\"\n" +
                "    }, {\n" +
                "        \"value\": \"711700\",\n" +
                "        \"text\": \"彰化县\"\n" +
                "    }, {\n" +
                "        \"value\": \"711900\",\n" +
                "        \"text\": \"嘉义县\"\n" +
                "    }, {\n" +
                "        \"value\": \"712100\",\n" +
                "        \"text\": \"云林县\"\n" +
                "    }, {\n" +
                "        \"value\": \"712400\",\n" +
                "        \"text\": \"屏东县\"\n" +
                "    }, {\n" +
                "        \"value\": \"712500\",\n" +
                "        \"text\": \"台东县\"\n" +
                "    }, {\n" +
                "        \"value\": \"712600\",\n" +
                "        \"text\": \"花莲县\"\n" +
                "    }, {\n" +
                "        \"value\": \"712700\",\n" +
                "        \"text\": \"澎湖县\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"810000\",\n" +
                "    \"text\": \"香港\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"810100\",\n" +
                "        \"text\": \"香港岛\"\n" +
                "    }, {\n" +
                "        \"value\": \"810200\",\n" +
                "        \"text\": \"九龙\"\n" +
                "    }, {\n" +
                "        \"value\": \"810300\",\n" +
                "        \"text\": \"新界\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"820000\",\n" +
                "    \"text\": \"澳门\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"820100\",\n" +
                "        \"text\": \"澳门半岛\"\n" +
                "    }, {\n" +
                "        \"value\": \"820200\",\n" +
                "        \"text\": \"离岛\"\n" +
                "    }]\n" +
                "}, {\n" +
                "    \"value\": \"990000\",\n" +
                "    \"text\": \"海外\",\n" +
                "    \"children\": [{\n" +
                "        \"value\": \"990100\",\n" +
                "        \"text\": \"海外\"\n" +
                "    }]\n" +
                "}]";
        // Parses the table through a Gson TypeToken. The anonymous subclass, the trailing {},
        // captures ArrayList<Region> at runtime despite type erasure, so each element is built as
        // a Region with its children rather than as a plain map.
        list = JsonUtil.fromJson(json, new TypeToken<ArrayList<Region>>() {
        });

        // type 0: province row, type 1: city row ("province city")
        for (int i = 0; i < list.size(); i++) {
            // Parent row. regionName is the bare parent text, and type 0 tells getView to draw it
            // as a heading with no click listener, so parents cannot be chosen as city.
            RegionData regionData = new RegionData();
            regionData.regionName = list.get(i).getText();
            regionData.type = 0;
            // A default only. For child rows getView overwrites isSelect with a fresh equality
            // test on every draw, and parent rows never read it.
            regionData.isSelect = false;
            regionDatas.add(regionData);
            // Children are appended right after their parent, so the flat list keeps the grouping.
            // For example, a parent with two children adds three rows in order: parent, child,
            // child. A parent with an empty children array adds only its heading row.
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                RegionData cityData = new RegionData();
                // Child name is the parent text, one space, then the child text. For example,
                // parent P and child C give "P C". This string is what a tap stores in city, what
                // gets saved, and what getView splits on the space to display only "C", so all
                // three uses depend on this exact format.
                cityData.regionName = list.get(i).getText() + " " + list.get(i).getChildren().get(j).getText();
                // type 1 marks a selectable row. getView attaches the click listener and runs the
                // city match test only for this type.
                cityData.type = 1;
                cityData.isSelect = false;
                // Each child row gets its own RegionData object, so isSelect can later be set per
                // row without affecting siblings.
                regionDatas.add(cityData);
            }

        }
        //       先添加listview的展示内容（如定位），而后再进行适配器加载
        View view = LayoutInflater.from(this).inflate(R.layout.item_region_listview_header, null);
        // Looked up on the inflated header view rather than on the activity, because the header is
        // not yet attached to the window when these lines run. These two fields are what the
        // location callback and the header click update afterwards.
        locationView = (TextView) view.findViewById(R.id.locationView);
        // Header check tag. Its starting visibility comes from the header layout until the
        // location callback or a click changes it.
        addressHeadTag = (TextView) view.findViewById(R.id.address_head_tag);
        // Header click makes the located address the pending choice, so that Save sends the
        // four-part string instead of a list row name.
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with the same literal the location callback writes on failure. Any
                // other text in the header is treated as a located address and copied into city.
                if (!locationView.getText().toString().equals("定位失败")) {
                    // After this, city holds a string of the form "A B C D", which a list row name
                    // of the form "P C" does not equal.
                    city = locationView.getText().toString();
                    // Shown here directly instead of waiting for the next location callback,
                    // because that callback may already have stopped the request.
                    addressHeadTag.setVisibility(View.VISIBLE);
                    // Redraws the visible rows so getView runs its equality test against the new
                    // city. Child rows that were tagged for an earlier list pick lose their tag.
                    regionAdapter.notifyDataSetChanged();
                } else {
                    // After a failed fix, a tap disables the header, so it no longer responds to
                    // further taps.
                    locationView.setEnabled(false);
                }
            }
        });
        // Added before setAdapter, which is the order ListView required for header views on older
        // platform releases. The ListView then wraps regionAdapter, so header and region rows are
        // counted separately.
        listView.addHeaderView(view);

        // Built only after regionDatas is filled and the header fields are set. getView reads both
        // the list and city from the enclosing activity on every call.
        regionAdapter = new RegionAdapter();
        listView.setAdapter(regionAdapter);

    }

    /**
     * Tears down the location request when the screen closes. This matters when no accepted fix
     * arrived, because only an accepted fix stops the request inside the callback. Without this
     * call, later fixes could post work that touches this activity's header views after it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the request is stopped while the activity is still in a
        // consistent state.
        LocationManager.getInstance().stopLocation();
        super.onDestroy();
    }


    /**
     * Handles the HRCompleteAccountInfo reply posted on EventBus for the save request.
     * ThreadMode.MAIN delivers it on the UI thread, so showing toasts and calling finish need no
     * extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo result) {

        // The only success value is the string "1" in httpCode. Any other code shows the failure
        // toast and leaves the screen open with city unchanged, so the user can press save again.
        if (result.getHttpCode().equals("1")) {
            NormalToast.showToast(this, "保存成功");
            // Reads the cached profile, writes city into its address, and stores it back. This
            // keeps the cache equal to what was just sent. Whether city is a list row name or a
            // four-part located string, that value is what the city field initializer reads the
            // next time this screen opens.
            HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
            resultBean.setAddress(city);
            CacheManage.setHrByInfo(resultBean);
            // Posted after the cache write, so any subscriber that reads CacheManage in response
            // sees the new address.
            EventBus.getDefault().post(new UpdateUserInfo());
            // Closes the screen only on success. On failure the user stays here with the current
            // choice intact.
            finish();
        } else {
            // A failed save leaves the cached profile untouched.
            NormalToast.showToast(this, "保存失败");
        }

    }


    /**
     * ButterKnife routes clicks from both the back and save views here, using the binding made in
     * onCreate.
     */
    @OnClick({R.id.address_back, R.id.address_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_back:
                // Back closes the screen without saving. Any choice made in city is discarded with
                // the activity.
                finish();
                break;
            case R.id.address_save:
                // Refuses to send an empty city, which is the state onCreate leaves when the
                // profile had no cached address and nothing has been tapped since. Any non-empty
                // value is sent unchanged, either a list name or a located string.
                if (!TextUtils.isEmpty(city)) {
                    // Sends city as the fifth argument, with every other string argument empty,
                    // plus TAG. Nothing is done with a result on this line; the outcome is handled
                    // when onEventBus receives HRCompleteAccountInfo, so this branch neither shows
                    // a success toast nor closes the screen.
                    HttpV2User.completeAccountInfo("", "", "", "", city, "", "", "", "",
                            "", "", TAG);
                } else {

                    // Prompts for a choice and sends nothing.
                    NormalToast.showToast(this, "请选择城市");

                }
                break;
        }
    }

    /**
     * Inner adapter over regionDatas. It draws type 0 rows as plain headings and type 1 rows as
     * tappable entries, and it recomputes each child's tag from the enclosing activity's city
     * every time it draws that row, so a single notifyDataSetChanged is enough to move the tag.
     */
    class RegionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count covers region rows only. The header is supplied by the ListView wrapper
            // and is not part of regionDatas.
            return regionDatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the RegionData itself, in the same order as the flat list built in onCreate.
            return regionDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the row id. regionDatas is not reordered after onCreate, so ids
            // stay stable.
            return position;
        }

        /**
         * Each row layout contains both a heading view and a child block. The row's type decides
         * which is visible, and only child rows get a listener and a tag test.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row view on every call and does not read convertView, so no
            // visibility or listener from an earlier row carries over into this one.
            View view = LayoutInflater.from(AddressActivity.this).inflate(R.layout.item_region_listview_province,
                    null);
            // Heading text, used only for type 0 rows.
            TextView provinceName = (TextView) view.findViewById(R.id.item_region_provinceName);
            // Container for the child name and its tag, hidden for heading rows.
            RelativeLayout cityLayout = (RelativeLayout) view.findViewById(R.id.item_region_city);
            TextView cityName = (TextView) view.findViewById(R.id.item_region_cityName);
            // Check tag for the child row, shown only when this row's name equals city.
            TextView addressTag = (TextView) view.findViewById(R.id.item_address_tag);
            // Type 0 shows only the heading. Parent rows get no listener, so tapping a heading
            // changes nothing.
            if (regionDatas.get(position).type == 0) {

                provinceName.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.GONE);
                // A parent row's regionName has no space added, so it is shown whole.
                provinceName.setText(regionDatas.get(position).regionName);

            } else if (regionDatas.get(position).type == 1) {

                // Type 1 hides the heading view and shows the child block.
                provinceName.setVisibility(View.GONE);
                cityLayout.setVisibility(View.VISIBLE);
                // Shows only the child part. For "P C", split(" ") gives ["P", "C"] and index 1 is
                // "C". This depends on the single space added when the row was built, so neither
                // the parent nor the child text may contain a space of its own.
                String text = regionDatas.get(position).regionName.split(" ")[1];
                cityName.setText(text);
                // Whole-string equality with city. For example, with city "P C" only the row named
                // "P C" is marked, and a four-part located city marks none. isSelect is written
                // here rather than in the click handler, so a redraw is all it takes to move the
                // tag.
                regionDatas.get(position).isSelect = city.equals(regionDatas.get(position).regionName);

                // The visibility follows the freshly computed flag, so rows drawn after city
                // changes always reflect the current value.
                if (regionDatas.get(position).isSelect) {
                    addressTag.setVisibility(View.VISIBLE);
                } else {
                    addressTag.setVisibility(View.GONE);
                }

                // position is final so this listener can capture it. The value is an index into
                // regionDatas, the same list getView reads.
                cityName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row's full "P C" name, not the shortened text on
                        // screen, because the full name is what gets saved and what the match test
                        // compares.
                        city = regionDatas.get(position).regionName;
                        // Redraws the list so getView moves the tag to this row and clears it from
                        // the previously chosen row.
                        notifyDataSetChanged();
                        // Hidden because city now holds a list name, which the four-part located
                        // string does not equal.
                        addressHeadTag.setVisibility(View.GONE);
                    }
                });
            }


            // Returns the newly inflated row, configured for this position's type.
            return view;
        }
    }

    /**
     * One row of the flat list. regionName is the parent text for type 0 and "parent child" for
     * type 1. isSelect matters only for type 1 and is recomputed in getView.
     */
    class RegionData {

        /**
         * For child rows this exact string is what gets stored in city and later saved.
         */
        public String regionName;
        /**
         * 0 for a parent heading, 1 for a selectable child. getView draws no content for any other
         * value.
         */
        public int type;
        /**
         * Cached result of the last match test against city, overwritten on each draw of a child
         * row.
         */
        public boolean isSelect;

    }
}
