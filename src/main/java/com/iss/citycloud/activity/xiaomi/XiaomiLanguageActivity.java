/*
 * Lets the user pick the speech language for the assistant and saves the choice in the ACache
 * store. initData reads the saved code, defaulting to mandarin, lists the five supported codes,
 * and marks the current one with a check icon. A tap saves the new code under "xiaomi_language"
 * and a second value tied to that code under "xiaomi_language_people", then redraws the list so
 * the check moves.
 */
package com.iss.citycloud.activity.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;
import com.iss.citycloud.util.ACache;

import java.util.ArrayList;
import java.util.List;

/*
 *@Description: 语言切换设置 
 */
public class XiaomiLanguageActivity extends BaseActivity {

    /**
     * These codes are what gets saved in the cache, not the shown labels; LanguageAdapter maps
     * each to its display name.
     */
    private static final String MANDARIN = "mandarin"; // 普通话-中国
    private static final String CANTONESE = "cantonese";// 粤语
    private static final String SI_CHUAN = "lmz";// 四川话
    private static final String HE_NAN = "henanese";// 河南话
    private static final String TAI_WAN = "zh_tw";
    @BindView(R.id.xiaomi_language_list)
    ListView listView;
    private List<String> list = new ArrayList<>();
    private LanguageAdapter adapter;
    /**
     * Holds the saved code or MANDARIN; the adapter compares each row against it to place the
     * check icon.
     */
    private String language ;//默认中文
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_xiaomi_language);
        ButterKnife.bind(this);
        initData();
    }
    private void initData(){
        language = ACache.get(this).getAsString("xiaomi_language");
        // An empty or missing cache entry falls back to mandarin, so one row is always checked.
        if(TextUtils.isEmpty(language)) language = MANDARIN;
        list.add(MANDARIN);
        list.add(CANTONESE);
        list.add(SI_CHUAN);
        list.add(HE_NAN);
        list.add(TAI_WAN);
        adapter = new LanguageAdapter(this,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                language =list.get(position);
                // Redraws the rows so the check icon moves to the newly chosen code before the
                // choice is saved.
                adapter.notifyDataSetChanged();
                ACache.get(XiaomiLanguageActivity.this).put("xiaomi_language",language);
                // Defaults to the mandarin value; each of the five list codes matches a branch
                // below, so the default only stands for codes outside the list.
                String people = "xiaoyan";
                if(language.equals(MANDARIN)){
                    people = "xiaoyan";
                }
                else if(language.equals(CANTONESE)){
                    people = "xiaomei";
                }
                else if(language.equals(SI_CHUAN)){
                    people = "xiaorong";
                }
                else if(language.equals(HE_NAN)){
                    people = "xiaokun";
                }
                else if(language.equals(TAI_WAN)){
                    people = "xiaolin";
                }
                ACache.get(XiaomiLanguageActivity.this).put("xiaomi_language_people",people);
            }
        });
    }
    @OnClick(R.id.xiaomi_language_back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.xiaomi_language_back:
                finish();
                break;
            default:
                break;
        }

    }
    class LanguageAdapter extends QuickAdapter<String>{

        public LanguageAdapter(Context context, List<String> data) {
            super(context, R.layout.item_xiaomi_language, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item) {
            // A code not matched below shows an empty label.
            String name = "";
            if(item.equals(MANDARIN)){
                name = "中文(普通话-中国)";
            }
            else if(item.equals(CANTONESE)){
                name = "中文(粤语-中国)";
            }
            else if(item.equals(SI_CHUAN)){
                name = "中文(四川话-中国)";
            }
            else if(item.equals(HE_NAN)){
                name = "中文(河南话-中国)";
            }
            else if(item.equals(TAI_WAN)){
                name = "中文(台湾话-中国)";
            }
            helper.setText(R.id.item_language_tv,name);
            // Shows the check icon only on the row whose code equals the current choice; every
            // other row hides it, because list rows are reused.
            if(item.equals(language)){
                helper.getView(R.id.item_language_iv).setVisibility(View.VISIBLE);
            }
            else {
                helper.getView(R.id.item_language_iv).setVisibility(View.GONE);
            }
        }
    }
}
