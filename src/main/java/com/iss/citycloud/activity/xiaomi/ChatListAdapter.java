/*
 * Feeds a ListView of chat rows between the user and the assistant, where each row is a
 * HttpResultXiaoMi whose type field (0 to 7) picks both the layout and how it is filled. getView
 * works in two passes. The first switch inflates a layout and caches its child views in a holder
 * stored as the view's tag, or takes that holder back from a recycled view. The second switch
 * fills the holder from the row's data. Clicks either start activities through the stored context
 * or post TextClick and FirstClick events on the default EventBus for other code to handle.
 */
package com.iss.citycloud.activity.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.network.v1.entity.HttpResultXiaoMi;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.util.WeatherUtil;
import com.iss.citycloud.view.TagMatchTextView;
import com.iss.citycloud.widget.nestfulllist.NestFullListView;
import com.iss.citycloud.widget.nestfulllist.NestFullListViewAdapter;
import com.iss.citycloud.widget.nestfulllist.NestFullViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatListAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing list handed in by the caller and read by position without copying, so rows the
     * caller adds show up once the ListView refreshes.
     */
    ArrayList<HttpResultXiaoMi> chatInfos;


    public ChatListAdapter(Context context, ArrayList<HttpResultXiaoMi> chatInfos) {
        this.context = context;
        this.chatInfos = chatInfos;
    }


    @Override
    public int getCount() {
        return chatInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return chatInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when rows are inserted ahead
        // of others.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only the holder that matches the row's type is assigned. The second switch reads that
        // same type field, so it only dereferences the holder assigned here.
        SendHolder sendHolder = null;
        TextHolder textHolder = null;
        HelpHolder helpHolder = null;
        KnowledgeHolder knowledgeHolder = null;
        ServiceHolder serviceHolder = null;
        TagTextHolder tagTextHolder = null;
        WeatherHolder weatherHolder = null;
        FirstMessageHolder firstMessageHolder = null;
        // ListView only passes back a convertView that was created for the same view type, which
        // is why each getTag cast below matches the holder stored for that type.
        switch (getItemViewType(position)) {
            case 0:
                if (convertView == null) {
                    sendHolder = new SendHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_send, null);
                    sendHolder.sendText = convertView.findViewById(R.id.content);
                    sendHolder.headImg = convertView.findViewById(R.id.head);
                    convertView.setTag(sendHolder);
                } else {
                    sendHolder = (SendHolder) convertView.getTag();
                }
                break;
            case 1:
                if (convertView == null) {
                    textHolder = new TextHolder();
                    // Types 1, 5 and 7 inflate this same layout but keep separate holder classes;
                    // recycling per type keeps one type's view from being cast to another's
                    // holder.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_0, null);
                    textHolder.acceptText = convertView.findViewById(R.id.content);


                    convertView.setTag(textHolder);
                } else {
                    textHolder = (TextHolder) convertView.getTag();
                }

                break;
            case 2:
                if (convertView == null) {
                    helpHolder = new HelpHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_1, null);
                    helpHolder.titleTv = convertView.findViewById(R.id.xiaomi_help);
                    // The help row has a title line plus a nested full-height list for its items.
                    helpHolder.nestFullLv = convertView.findViewById(R.id.nestFullListView_1);

                    convertView.setTag(helpHolder);
                } else {
                    helpHolder = (HelpHolder) convertView.getTag();
                }
                break;
            case 3:
                if (convertView == null) {
                    knowledgeHolder = new KnowledgeHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_2, null);
                    knowledgeHolder.nestFullLv = convertView.findViewById(R.id.nestFullListView);
                    convertView.setTag(knowledgeHolder);
                } else {
                    knowledgeHolder = (KnowledgeHolder) convertView.getTag();
                }
                break;
            case 4:
                if (convertView == null) {
                    serviceHolder = new ServiceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_4, null);
                    serviceHolder.nestFullLv = convertView.findViewById(R.id.nestFullListView_4);
                    // Link that opens the full service list when the first three are not enough.
                    serviceHolder.moreJingXuan = convertView.findViewById(R.id.more_jingxuan);
                    convertView.setTag(serviceHolder);
                } else {
                    serviceHolder = (ServiceHolder) convertView.getTag();
                }
                break;
            case 5:
                if (convertView == null) {
                    tagTextHolder = new TagTextHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_0, null);
                    tagTextHolder.acceptText = convertView.findViewById(R.id.content);

                    convertView.setTag(tagTextHolder);
                } else {
                    tagTextHolder = (TagTextHolder) convertView.getTag();
                }

                break;
            case 6:
                if (convertView == null) {
                    weatherHolder = new WeatherHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_weather, null);

                    weatherHolder.temperatureTv = convertView.findViewById(R.id.xiaomi_weather_temperature);
                    weatherHolder.timeTv = convertView.findViewById(R.id.xiaomi_weather_time);
                    weatherHolder.weatherImg = convertView.findViewById(R.id.xiaomi_weather_img);
                    weatherHolder.cloudTv = convertView.findViewById(R.id.xiaomi_weather_cloud);
                    weatherHolder.humidityTv = convertView.findViewById(R.id.xiaomi_weather_humidity);
                    weatherHolder.pmTv = convertView.findViewById(R.id.xiaomi_weather_pm);

                    convertView.setTag(weatherHolder);
                } else {
                    weatherHolder = (WeatherHolder) convertView.getTag();
                }

                break;
            case 7:
                if (convertView == null) {
                    firstMessageHolder = new FirstMessageHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_listview_respons_0, null);
                    firstMessageHolder.acceptText = convertView.findViewById(R.id.content);

                    convertView.setTag(firstMessageHolder);
                } else {
                    firstMessageHolder = (FirstMessageHolder) convertView.getTag();
                }

                break;
        }

        // The last row drops side and top padding and gets 40 px at the bottom so it sits clear of
        // the list's end. Every other row gets 10 dp on all sides.
        if (position == (getCount() - 1)) {
            convertView.setPadding(0, 0, 0, 40);
        } else {
            int padding = SizeUtils.dp2px(10);//行的 XiaomiChatRow 样式内边距，复用的末行视图要恢复
            convertView.setPadding(padding, padding, padding, padding);
        }

        // Switches on the row's type again, which getItemViewType also returns, so the holder
        // chosen above is the one filled here.
        switch (chatInfos.get(position).type) {
            case 0://发送则对应最右标识
                sendHolder.sendText.setText(chatInfos.get(position).getText());

                // Shows the signed-in user's avatar as a circle. With no cached user info the URL
                // stays empty and only the main_head placeholder shows.
                String imgUrl = "";
                if (CacheManage.getHrByInfo() != null) {
                    imgUrl = CacheManage.getHrByInfo().getImageUrl();
                }

                FrescoBuilder.newBuilder(sendHolder.headImg, imgUrl).isCircle()
                        .setPlaceholder(R.drawable.main_head).show();

                break;
            case 1://纯文本返回
                HRXMAnswer.DataInfo datainfo = chatInfos.get(position).getResultData();
                textHolder.acceptText.setText(datainfo.getAnswer());

                break;

            case 2://帮助文本返回
                // The answer is split on colons: the first piece becomes the title and the rest
                // become list rows, e.g. "Title:A:B" gives title "Title" and rows "A" and "B".
                String[] answers = chatInfos.get(position).getResultData().getAnswer().split(":");
                if (answers != null && answers.length > 0) {
                    helpHolder.titleTv.setText(answers[0]);

                    List<String> list = Arrays.asList(answers);
                    // Arrays.asList is fixed size, so it is copied into an ArrayList before
                    // removing the title piece.
                    List<String> arrayList = new ArrayList<String>(list);
                    arrayList.remove(0);

                    helpHolder.nestFullLv.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_xiaomi_icando, arrayList) {

                        @Override
                        public void onBind(int pos, String content, NestFullViewHolder holder) {
                            holder.setText(R.id.item_xiaomi_icando_tv, content);
                        }
                    });
                }

                break;

            case 3:  //百科知识返回
                // Encyclopedia answers show one collapsible section per KdBean; a null knowledge
                // bean leaves the recycled view as it was.
                final HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean knowledgeBean = chatInfos.get(position).getResultData().getKnowledge().getKnowledge();
                if (knowledgeBean != null) {
                    final List<HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean.KdBean> beanList = knowledgeBean.getKd();

                    final HttpResultXiaoMi info = chatInfos.get(position);
                    // Stores the row position on the data object, and the click log below reads it
                    // back.
                    info.setTag(position);

                    // The expandedItems map lives on the row's data object, not on the view, so
                    // the open sections survive scrolling and view recycling.
                    Log.e("第" + position + "个map.size()==", "" + info.expandedItems.size());

                    knowledgeHolder.nestFullLv.setAdapter(new NestFullListViewAdapter<HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean.KdBean>(R.layout.item_xiaomi_child, beanList) {
                        @Override
                        public void onBind(final int pos, HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean.KdBean kdBean, final NestFullViewHolder holder) {

                            // Line breaks in the content arrive as <br> tags and become newlines
                            // for the TextView.
                            String content = kdBean.getKdContent().replace("<br>", "\n");

                            holder.setText(R.id.child_groupName, kdBean.getKdProp());
                            holder.setText(R.id.text_content, content);

                            // Every section is first reset to collapsed, because nested views may
                            // carry the state of a previous bind.
                            holder.getView(R.id.text_content).setVisibility(View.GONE);
                            holder.getView(R.id.text_under).setVisibility(View.GONE);
                            holder.getView(R.id.child_groupIndicator_up).setVisibility(View.GONE);
                            holder.getView(R.id.child_groupIndicator_down).setVisibility(View.VISIBLE);

                            // The first section is opened on every bind and recorded in the map,
                            // even if the user had closed it before.
                            if (pos == 0) {

                                holder.getView(R.id.text_content).setVisibility(View.VISIBLE);
                                holder.getView(R.id.text_under).setVisibility(View.VISIBLE);
                                holder.getView(R.id.child_groupIndicator_up).setVisibility(View.VISIBLE);
                                holder.getView(R.id.child_groupIndicator_down).setVisibility(View.GONE);
                                info.expandedItems.put(pos, true);

                            }

                            // Reopens each section whose child position is a key in the map. For
                            // example, after the user opens section 2, the map holds {0: true, 2:
                            // true}, and a rebind shows sections 0 and 2 expanded.
                            Iterator<Map.Entry<Integer, Boolean>> iter = info.expandedItems.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<Integer, Boolean> element = iter.next();
                                Integer expandedPos = element.getKey();
                                Boolean expanded = element.getValue();
                                Log.e("" + expandedPos, "" + expanded);
                                if (expandedPos == pos) {
                                    holder.getView(R.id.text_content).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.text_under).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.child_groupIndicator_up).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.child_groupIndicator_down).setVisibility(View.GONE);

                                }

                            }


                            // Tapping a header toggles on the current visibility of its content
                            // and updates the map to match: opening puts pos, closing removes it.
                            // This keeps the next bind in step with what the user last saw.
                            holder.setOnClickListener(R.id.child_group_rl, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (holder.getView(R.id.text_content).getVisibility() == View.GONE) {
                                        holder.getView(R.id.text_under).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.text_content).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.child_groupIndicator_up).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.child_groupIndicator_down).setVisibility(View.GONE);
                                        info.expandedItems.put(pos, true);
                                        Log.e("当前position==", "" + position);
                                        Log.e("第" + info.getTag() + "列表添加了：", "标题" + pos);
                                    } else {

                                        holder.getView(R.id.text_under).setVisibility(View.GONE);
                                        holder.getView(R.id.text_content).setVisibility(View.GONE);
                                        holder.getView(R.id.child_groupIndicator_up).setVisibility(View.GONE);
                                        holder.getView(R.id.child_groupIndicator_down).setVisibility(View.VISIBLE);
                                        info.expandedItems.remove(pos);
                                    }
                                }
                            });

                        }
                    });
                }
                break;
            case 4://精选服务返回
                // Featured services; a null or empty list leaves the row unfilled.
                final List<HRXMAnswer.DataInfo.Service> serviceList = chatInfos.get(position).getResultData().getServices();
                List<HRXMAnswer.DataInfo.Service> tempServiceList = new ArrayList<>();
                if (serviceList == null || serviceList.size() == 0) {
                    break;
                }
                // With fewer than four services, all are shown and the more link is hidden.
                // Otherwise only the first three are shown and the link appears; for example, five
                // services give three rows plus the link.
                if (serviceList.size() < 4) {
                    serviceHolder.moreJingXuan.setVisibility(View.GONE);
                    tempServiceList.addAll(serviceList);
                } else {
                    tempServiceList.add(serviceList.get(0));
                    tempServiceList.add(serviceList.get(1));
                    tempServiceList.add(serviceList.get(2));

                    serviceHolder.moreJingXuan.setVisibility(View.VISIBLE);
                }


                // The more link passes the whole service list, not the trimmed one, as the
                // serializable "data" extra.
                serviceHolder.moreJingXuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, XiaomiMoreServiceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) serviceList);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                serviceHolder.nestFullLv.setAdapter(new NestFullListViewAdapter<HRXMAnswer.DataInfo.Service>(R.layout.item_xiaomi_service_child, tempServiceList) {
                    @Override
                    public void onBind(int pos, final HRXMAnswer.DataInfo.Service info, NestFullViewHolder holder) {
                        // Each service row shows a rounded picture, name and introduction. Tapping
                        // it opens ServiceNavigationActivity with the service's getOriId value as
                        // "app_id".
                        FrescoBuilder.newBuilder(holder.getView(R.id.jingxuan_img), info.getPicurl()).setPlaceholder(R.drawable.base_placeholder_radius_e).round(10).show();
                        holder.setText(R.id.jingxuan_name, info.getServicename());
                        holder.setText(R.id.jingxuan_details, info.getIntroduce());
                        holder.getView(R.id.item_service_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ChatListAdapter.this.context, ServiceNavigationActivity.class);
                                intent.putExtra("app_id", info.getOriId());
                                ChatListAdapter.this.context.startActivity(intent);
                            }
                        });
                    }
                });
                break;
            case 5:
                // Tagged answer text: tapping a tag posts a TextClick carrying that tag's text.
                String text = chatInfos.get(position).getResultData().getAnswer();
                tagTextHolder.acceptText.setText(text, new TagMatchTextView.IClickListener() {
                    @Override
                    public void onClick(String text) {
                        TextClick textClick = new TextClick();
                        textClick.setText(text);
                        EventBus.getDefault().post(textClick);
                    }
                });
                break;

            case 6:
                // Weather card filled from the row's weather info.
                HttpCaiYunTianQiResult.ResultInfo weatherInfo = chatInfos.get(position).getWeatherInfo();

                // The temperature is cast to int, which truncates it, e.g. 23.8 shows as "23°".
                weatherHolder.temperatureTv.setText((int) weatherInfo.getTemperature() + "°");
                // The date is today's device date in MM/dd, not a date taken from the weather
                // data.
                weatherHolder.timeTv.setText(weatherInfo.getCity() + " " + TimeUtils.getNowString("MM/dd"));
                weatherHolder.cloudTv.setText(WeatherUtil.getWindLevel(weatherInfo));
                // Humidity comes as a fraction and is shown as a truncated percentage number, e.g.
                // 0.657 gives "65".
                weatherHolder.humidityTv.setText("" + (int) (weatherInfo.getHumidity() * 100.0));
                // The PM2.5 value is truncated to int and followed by the description WeatherUtil
                // gives for it.
                weatherHolder.pmTv.setText((int) weatherInfo.getPm25() + WeatherUtil.getPmDescription(weatherInfo));

                weatherHolder.weatherImg.setBackgroundResource(WeatherUtil.getWeatherPicture(weatherInfo));

                break;
            case 7://带有点击事件的首条消息
                // The first message's clickable text posts a FirstClick with no payload, whatever
                // text was tapped.
                String firstText = chatInfos.get(position).getResultData().getAnswer();
                firstMessageHolder.acceptText.setText(firstText, new TagMatchTextView.IClickListener() {
                    @Override
                    public void onClick(String text) {
                        EventBus.getDefault().post(new FirstClick());
                    }
                });

                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type value used by getItemViewType, so row types have to stay within 0
        // to 7.
        return 8;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the row's own type field, which is the same value the binding switch in
        // getView uses.
        return chatInfos.get(position).type;
    }

    /**
     * Holder for the user's own message: text bubble and avatar.
     */
    class SendHolder {
        TextView sendText;
        SimpleDraweeView headImg;
    }

    class TextHolder {
        TextView acceptText;
    }

    class HelpHolder {
        TextView titleTv;
        NestFullListView nestFullLv;
    }

    class KnowledgeHolder {
        NestFullListView nestFullLv;
    }

    /**
     * Holder for featured services: the more link and the nested list of up to three rows.
     */
    class ServiceHolder {
        TextView moreJingXuan;
        NestFullListView nestFullLv;
    }

    /**
     * Holder for answers with clickable tags; type 7 uses the same view class through
     * FirstMessageHolder.
     */
    class TagTextHolder {
        TagMatchTextView acceptText;
    }

    class WeatherHolder {
        TextView temperatureTv;//温度
        TextView timeTv;//日期
        ImageView weatherImg;//天气图片
        TextView cloudTv;//云雨率
        TextView humidityTv;//湿度
        TextView pmTv;//PM2.5
    }

    class FirstMessageHolder {
        TagMatchTextView acceptText;
    }

    /**
     * Event posted on the default EventBus when a tag in a type 5 answer is tapped. As an inner
     * class, each instance also holds a reference to this adapter.
     */
    public class TextClick {
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Payload-free event posted when the clickable first message is tapped.
     */
    public class FirstClick {
    }
}
