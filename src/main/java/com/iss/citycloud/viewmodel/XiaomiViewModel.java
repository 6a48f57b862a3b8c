/*
 * Runs a chat assistant screen. Typed or tapped text is first sent to a weather-intent query, and
 * the reply decides the next step. A weather reply triggers a location lookup and then a
 * conditions request; any other reply asks the question-answer service. Every reply arrives as an
 * EventBus event on the main thread and is appended to one shared list that is republished through
 * LiveData, and it can also be spoken aloud by the speech synthesizer. The fields sendContent and
 * city carry the current question and city between these asynchronous steps, and category labels
 * are split into fragment pages of six.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.xiaomi.ChatListAdapter;
import com.iss.citycloud.activity.xiaomi.XiaomiCategaryFragment;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpTianQi;
import com.iss.citycloud.network.v1.HttpV2XiaoMi;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.network.v1.entity.HRXMWeather;
import com.iss.citycloud.network.v1.entity.HttpResultXiaoMi;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;
import com.iss.citycloud.network.v1.entity.tianqi.HttpLocResult;
import com.iss.citycloud.util.WeatherUtil;
import com.iss.citycloud.util.YuYinUtils;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaomiViewModel extends AndroidViewModel {
    private static String TAG = XiaomiViewModel.class.getSimpleName();
    /**
     * Set just before a location lookup starts, then written onto the weather result when it
     * arrives, so the shown and spoken weather name this city.
     */
    private String city;

    /**
     * The last question sent. The answer handler compares it with WELCOME and WHATCANIDO to pick a
     * bubble type, and the weather-intent handler resends it to the question-answer service when
     * the intent is not weather.
     */
    private String sendContent;

    /**
     * Marker questions. initHttp sends WELCOME, and its answer becomes a type 7 bubble that is
     * spoken. FirstClick sends WHATCANIDO, and its answer becomes a type 2 bubble that is not
     * spoken.
     */
    private static final String WELCOME = "WELCOME";
    private static final String WHATCANIDO = "WHATCANIDO";

    // 语音合成对象
    private SpeechSynthesizer mTts;
    /**
     * Any init code other than SUCCESS only shows a toast, and mTts is still kept and used
     * afterwards.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                NormalToast.showToast(Utils.getContext(), "初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * Every entry is added to this one list, and the same instance is passed to chatInfos.setValue
     * each time, so observers always receive the same list reference.
     */
    private ArrayList<HttpResultXiaoMi> tempChatInfos = new ArrayList<>();

    private MutableLiveData<ArrayList<HttpResultXiaoMi>> chatInfos = new MutableLiveData<>();
    private MutableLiveData<List<Fragment>> categoryList = new MutableLiveData<>();

    /**
     * textToVoice checks this flag, so turning it off silences all later replies.
     */
    private boolean isOpenVoice = true;

    public XiaomiViewModel(Application application) {
        super(application);
        // EventBus rejects registering an object twice, so registration is guarded. Without
        // registering, none of the subscriber methods below would receive results.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        // Created once for the whole life of the view model and released in onCleared.
        mTts = SpeechSynthesizer.createSynthesizer(Utils.getContext(), mTtsInitListener);

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering stops the bus from delivering results to, or holding on to, a cleared view
        // model.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 退出时释放连接
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    public MutableLiveData<ArrayList<HttpResultXiaoMi>> getChatInfos() {
        return chatInfos;
    }

    public MutableLiveData<List<Fragment>> getCategoryList() {
        return categoryList;
    }

    public boolean isOpenVoice() {
        return isOpenVoice;
    }

    public void setOpenVoice(boolean openVoice) {
        isOpenVoice = openVoice;
        // Turning voice off also cuts off the speech in progress. Turning it back on does not
        // replay anything.
        if (!openVoice) {
            if (null != mTts) {
                mTts.stopSpeaking();
            }
        }
    }

    //小蜜录入信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRXMWeather result) {
        // Code "0" means the request failed and "-1" means a network error; both only show a
        // toast. Any other code goes on, but only when data is present.
        if (result.getHttpCode().equals("0")) {
            NormalToast.showToast(Utils.getContext(), "请求信息失败，请稍后重试!");
        } else if (result.getHttpCode().equals("-1")) {
            NormalToast.showToast(Utils.getContext(), "网络出错，请检查当前网络是否可用");
        } else {
            if (result.getData() != null) {
                HRXMWeather.DataInfo dataInfo = result.getData();
                // A "weather" intent starts the location lookup for the named city, or for the
                // cached city when none is named. Any other intent sends the saved question to the
                // question-answer service.
                if (!TextUtils.isEmpty(dataInfo.getType()) && dataInfo.getType().equals(("weather"))) {
                    if (TextUtils.isEmpty(dataInfo.getCity())) {
                        HRServiceGetCityList.ResultBean cityInfo = CacheManage.getV2CityInfo();

                        city = cityInfo.getCitysiteName();
                        HttpTianQi.getV2Loc(city, TAG);
                    } else {
                        city = dataInfo.getCity();
                        HttpTianQi.getV2Loc(dataInfo.getCity(), TAG);
                    }
                } else {
                    askQa(sendContent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRXMAnswer result) {
        // Same error-code handling as the weather-intent handler, but here a reply with no data
        // still adds a placeholder bubble.
        if (result.getHttpCode().equals("0")) {
            NormalToast.showToast(Utils.getContext(), "请求信息失败，请稍后重试!");
        } else if (result.getHttpCode().equals("-1")) {
            NormalToast.showToast(Utils.getContext(), "网络出错，请检查当前网络是否可用");
        } else {
            if (result.getData() != null) {
                HRXMAnswer.DataInfo dataInfo = result.getData();
                HttpResultXiaoMi resultXiaoMi = new HttpResultXiaoMi();


                // Types are chosen in this order. WELCOME gives 7, WHATCANIDO gives 2, an answer
                // containing "<click>" gives 5, and any other non-empty answer gives 1. Only an
                // empty or null answer moves on to the service and knowledge checks.
                if(sendContent.equals(WELCOME)){
                    resultXiaoMi.setType(7);
                    textToVoice(result.getData().getAnswer());
                }else if(sendContent.equals(WHATCANIDO)){
                    resultXiaoMi.setType(2);
                }else if(result.getData().getAnswer() != null && result.getData().getAnswer().contains("<click>")){
                    resultXiaoMi.setType(5);
                    textToVoice(result.getData().getAnswer());
                }else if(!TextUtils.isEmpty(result.getData().getAnswer())){
                    resultXiaoMi.setType(1);
                    textToVoice(result.getData().getAnswer());
                }else{
                    // When both services and knowledge are present, two bubbles are added,
                    // knowledge (3) first and then service (4), sharing the same data. The early
                    // return skips the single-bubble append at the end.
                    if(dataInfo.getServices() != null && dataInfo.getServices().size()>0
                            && dataInfo.getKnowledge() != null && dataInfo.getKnowledge().getKnowledge() != null){
                        textToVoice(Utils.getContext().getResources().getString(R.string.xiaomi_baike));
                        HttpResultXiaoMi serviceXiaoMi = new HttpResultXiaoMi();
                        HttpResultXiaoMi baikeXiaoMi = new HttpResultXiaoMi();

                        serviceXiaoMi.setType(4);
                        baikeXiaoMi.setType(3);

                        serviceXiaoMi.setResultData(result.getData());
                        baikeXiaoMi.setResultData(result.getData());

                        tempChatInfos.add(baikeXiaoMi);
                        tempChatInfos.add(serviceXiaoMi);
                        chatInfos.setValue(tempChatInfos);
                        return;
                    }
                    if(dataInfo.getServices() != null && dataInfo.getServices().size() > 0){
                        resultXiaoMi.setType(4);
                        textToVoice(Utils.getContext().getResources().getString(R.string.xiaomi_service));
                    }else if(dataInfo.getKnowledge() != null && dataInfo.getKnowledge().getKnowledge() != null){
                        resultXiaoMi.setType(3);
                        StringBuilder builder = new StringBuilder();
                        builder.append(Utils.getContext().getResources().getString(R.string.xiaomi_baike));
                        HRXMAnswer.DataInfo bkinfo = result.getData();
                        // The spoken knowledge text gets detail only when there is exactly one kd
                        // entry, adding its property and its content with <br> turned into commas.
                        // Otherwise only the prefix string is spoken.
                        HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean knowledgeBean = bkinfo.getKnowledge().getKnowledge();
                        if(knowledgeBean != null){
                            List<HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean.KdBean> beanList = knowledgeBean.getKd();
                            if(beanList!=null && beanList.size() == 1){
                                HRXMAnswer.DataInfo.KnowledgeBeanX.KnowledgeBean.KdBean bean = beanList.get(0);
                                builder.append(","+bean.getKdProp());
                                String content = bean.getKdContent().replace("<br>",",");
                                builder.append(","+content);
                            }
                        }
                        textToVoice(builder.toString());
                    }else{
                        // With no answer, services or knowledge, a type 1 bubble shows a fixed
                        // "cannot recognise" text, which is not spoken.
                        resultXiaoMi.setType(1);
                        result.getData().setAnswer("后台无法识别");
                    }
                }
                resultXiaoMi.setResultData(result.getData());
                tempChatInfos.add(resultXiaoMi);
                chatInfos.setValue(tempChatInfos);
            } else {
                // No type is set here, so the bubble keeps whatever default type HttpResultXiaoMi
                // has.
                HttpResultXiaoMi resultXiaoMi = new HttpResultXiaoMi();
                HRXMAnswer.DataInfo info = new HRXMAnswer.DataInfo();
                info.setAnswer("后台无法识别");
                resultXiaoMi.setResultData(info);
                tempChatInfos.add(resultXiaoMi);
                chatInfos.setValue(tempChatInfos);
            }
        }
    }

    //小蜜录入点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChatListAdapter.TextClick info) {
        // A tapped text goes straight to the question-answer service. It skips the weather-intent
        // step and adds no user bubble.
        sendContent = info.getText();
        askQa(sendContent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChatListAdapter.FirstClick info) {
        sendContent = WHATCANIDO;
        askQa(sendContent);
    }

    //录入天气信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HttpCaiYunTianQiResult result) {
        // Only results requested with this class's tag are handled, so weather requests from other
        // screens are ignored.
        if (result.getHttpTag().equals(TAG)) {
            HttpCaiYunTianQiResult.ResultInfo resultInfo = result.getResult();
            if (resultInfo != null) {
                HttpResultXiaoMi response = new HttpResultXiaoMi();
                response.setType(6);
                resultInfo.setCity(city);
                response.setWeatherInfo(resultInfo);
                tempChatInfos.add(response);
                chatInfos.setValue(tempChatInfos);

                // The spoken summary rounds numbers down by casting. For example, a humidity of
                // 0.634 becomes 63, and a PM2.5 of 41.9 becomes 41.
                String s1 = resultInfo.getCity() + "今天天气" + WeatherUtil.getWeatherDescribe(resultInfo);
                String s2 = ",气温" + resultInfo.getTemperature() + "度";
                String s3 = ",风力" + WeatherUtil.getWindLevel(resultInfo);
                String s4 = ",湿度" + (int) (resultInfo.getHumidity() * 100);
                String s5 =  ",PM2.5为" + (int) resultInfo.getPm25()+","+WeatherUtil.getPmDescription(resultInfo);
                textToVoice(s1+s2+s3+s4+s5);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusHttpLocResult(HttpLocResult httpLocResult) {
        // A weather conditions request is only made when the status is 0 and a location is
        // present. Longitude and latitude are passed as strings, and the same tag is used so the
        // reply comes back to the handler above.
        if (httpLocResult.getHttpTag().equals(TAG)) {
            if (httpLocResult.getResult() != null && httpLocResult.getStatus() == 0) {
                HttpLocResult.ResultInfo resultInfo = httpLocResult.getResult();
                if (resultInfo.getLocation() != null) {
                    HttpLocResult.ResultInfo.LocationInfo locationInfo = resultInfo.getLocation();
                    HttpTianQi.getV2WeatherConditions(locationInfo.getLng() + "", locationInfo.getLat() + "", TAG);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(XiaomiCategaryFragment.CategoryClick result) {
        // A category tap goes through sendMessage, just like typed input, so it gets a user bubble
        // and the weather-intent step.
        String text = result.getText();
        sendMessage(text);
    }

    public void initHttp() {
        // Meant to be called once when the screen opens. It asks the WELCOME marker question,
        // whose answer becomes the type 7 greeting.
        sendContent = WELCOME;
        askQa(sendContent);
    }

    public void sendMessage(String text) {
        // Empty or null text is ignored. Otherwise any speech still playing is stopped, the
        // weather intent is queried, and the user's own bubble (type 0) is shown straight away,
        // before any reply.
        if (!TextUtils.isEmpty(text)) {
            if (null != mTts) {
                mTts.stopSpeaking();
            }
            sendContent = text;
            HttpV2XiaoMi.askWeather(sendContent, TAG);
            HttpResultXiaoMi myMessage = new HttpResultXiaoMi();
            myMessage.setText(text);
            myMessage.setType(0);
            tempChatInfos.add(myMessage);
            chatInfos.setValue(tempChatInfos);
        }
    }

    private void askQa(String sendContent) {

        // This local city comes from the cache every time. It shadows the field and does not take
        // the city from the last weather lookup.
        String city = CacheManage.getV2CityInfo().getCitysiteName();
        String userId = CacheManage.getHrByInfo().getPhone();
        HttpV2XiaoMi.askQa(sendContent, TAG, city, userId);
    }

    private void textToVoice(String text) {
        // Markup is removed before synthesis: <br> becomes a comma, and the <click> tags are
        // dropped. When voice is off, the text is cleaned but never spoken.
        String voice = text.replaceAll("<br>",",").replaceAll("<click>","").replaceAll("<\\/click>","");
        if (isOpenVoice) {
            YuYinUtils.TextToVoice(Utils.getContext(), mTts, voice, new YuYinUtils.ISynthesizer() {
                @Override
                public void SynthesizerSuccess() {
                }
            });
        }
    }

    /**
     * Only stops the current speech. It leaves isOpenVoice unchanged, so later replies are still
     * spoken.
     */
    public void stopSpeech() {
        if (null != mTts) {
            mTts.stopSpeaking();
        }
    }

    public ArrayList<Fragment> getCategaryFragments(List<String> dataList) {
        // Labels are split into pages of six, with one category fragment per page.
        List<List<String>> result = createList(dataList, 6);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (List<String> subArr : result) {
            // This cast works because createList builds every sublist as an ArrayList.
            XiaomiCategaryFragment fragment = XiaomiCategaryFragment.newInstance((ArrayList<String>) subArr);
            fragments.add(fragment);
        }
        return fragments;
    }

    public List<List<String>> createList(List<String> targe, int size) {
        List<List<String>> listArr = new ArrayList<List<String>>();
        //获取被拆分的数组个数
        int arrSize = targe.size() % size == 0 ? targe.size() / size : targe.size() / size + 1;
        for (int i = 0; i < arrSize; i++) {
            List<String> sub = new ArrayList<String>();
            //把指定索引数据放入到list中
            for (int j = i * size; j <= size * (i + 1) - 1; j++) {
                // Skips indices past the end, so the last page can be shorter than size.
                if (j <= targe.size() - 1) {
                    sub.add(targe.get(j));
                }
            }
            listArr.add(sub);
        }
        return listArr;
    }
}
