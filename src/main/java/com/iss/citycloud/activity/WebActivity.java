/*
 * Shows a web page inside the app, taking the address either from a scanned code or from a
 * serialized application record in the launching intent. The web view is created only after
 * onStart posts message 99 with a one-second delay; meanwhile a loading status is shown. Message
 * 100 refreshes the close button and, for scanned pages, the title. The page can drive a spoken
 * dialogue through the "myObj" bridge: each step's text is spoken, then speech is recognized and
 * the recognized text is sent back to the page, and a result from the page decides whether to
 * advance. A popup menu leads to service details, a go-home popup that requires login, or sharing,
 * and onDestroy releases the handler, web view and speech engines.
 */
package com.iss.citycloud.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.loginregister.LoginActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.interfaces.IMenuSelecteListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.YuYinUtils;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.pop_window.GoHomePopWindow;
import com.iss.citycloud.widget.pop_window.MenuPopWindow;
import com.iss.citycloud.widget.pop_window.SharePopWindow;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;
import com.iss.citycloud.widget.webview.DefaultWebView;
import com.iss.citycloud.widget.webview.JavaScriptData;
import com.iss.citycloud.widget.webview.JavaScriptResult;

import java.util.List;

/**
 * web容器界面
 **/

public class WebActivity extends BaseActivity implements IMenuSelecteListener {
  //控件
  @BindView(R.id.iv_web_close)
  ImageView iv_web_close;
  @BindView(R.id.tv_web_title)
  TextView tv_web_title;
  @BindView(R.id.iv_web_more)
  ImageView iv_web_more;
  @BindView(R.id.rl_web_root)
  RelativeLayout rl_web_root;
  @BindView(R.id.pgb_web)
  ProgressBar pgb_web;
  @BindView(R.id.msl_web)
  MyStatusLayout msl_web;
  //数据
  private HRApplicationInfo applicationInfo;
  /**
   * Stays empty when no usable address arrives in the extras, in which case requestNet shows a
   * toast instead of loading.
   */
  private String mUrl = "";
  /**
   * Position of the current step in mJavaScriptDatas; it resets to 0 on each callFromJs call.
   */
  private int index = 0;
  private Context mContext;
  private List<JavaScriptData> mJavaScriptDatas;
  /**
   * Current bridge step, reused by voiceToText to carry the recognized text back to the page.
   */
  private JavaScriptData data;
  private JavaScriptResult mJavaScriptResult;
  private Dialog dialog;

  private SpeechSynthesizer mTts;//语音合成
  private SpeechRecognizer mIat;//语音识别

  /**
   * Extras keys and values: CATEGORY defaults to SKIP, and any value other than SCAN takes the
   * application-record path.
   */
  public static final String CATEGORY = "CATEGORY";
  public static final String INFO = "INFO";
  public static final String SCAN = "SCAN";
  public static final String SKIP = "SKIP";


  /**
   * Null until message 99 is handled, which is why the other methods check it before use.
   */
  private DefaultWebView wb_web;
  /**
   * Bound to the main looper, so the view changes in handleMessage run on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 99) {
        wb_web = new DefaultWebView(Utils.getContext(), handler);
        rl_web_root.addView(wb_web, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The progress bar, close icon and bridge are attached before requestNet loads the page.
        initWebView();
        requestNet();
        msl_web.showSuccess();
      }
      if (msg.what == 100) {
        if (wb_web != null) {
          // The close icon is shown only when the page has history to go back through.
          if (!wb_web.canGoBack()) {
            iv_web_close.setVisibility(View.GONE);
          } else {
            iv_web_close.setVisibility(View.VISIBLE);
          }
          // The more icon is hidden only on the scan path, so only scanned pages take their title
          // from the page, while application pages keep the app name set in obtainOriginalValue.
          if (iv_web_more.getVisibility() == View.GONE) {
            String title = wb_web.getTitle();
            if (title != null) {
              tv_web_title.setText(title);
            }
          }
        }
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_layout);
    // Binding must precede obtainOriginalValue, which writes to iv_web_more and tv_web_title.
    ButterKnife.bind(this);
    obtainOriginalValue();
    mContext = this;
    // Both speech engines report initialization failures asynchronously through their listeners
    // below.
    mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
  }


  @Override
  protected void onStart() {
    super.onStart();
    // onStart runs on each return to the foreground; the null check keeps an existing web view
    // from being rebuilt.
    if (wb_web == null) {
      msl_web.showLoading();
      handler.sendEmptyMessageDelayed(99, 1000);
    }
  }


  private void closeWeb() {
    if (wb_web != null) {
      // Failures while removing or destroying the web view are ignored so that teardown continues
      // to close().
      try {
        rl_web_root.removeView(wb_web);
        wb_web.destroy();
      } catch (Exception e) {

      }

    }
  }

  @Override
  public void onBackPressedSupport() {
    safeExit();
  }

  /**
   * Back navigates page history first and closes the screen only when there is no web view or no
   * history.
   */
  private void safeExit() {
    if (wb_web == null) {
      finish();
      return;
    }
    if (wb_web.canGoBack()) {
      wb_web.goBack();
    } else {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    if (handler != null) {
      // Dropping pending messages keeps a queued message 99 from building a web view after the
      // activity is gone.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    closeWeb();
    close();

    super.onDestroy();
  }


  //-----------------------------------------------------初始化数据-------------------------------------------------------------------------------------------------------------------

  private void obtainOriginalValue() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String val = extras.getString(CATEGORY, SKIP);
      if (SCAN.equals(val)) {
        iv_web_more.setVisibility(View.GONE);
        mUrl = extras.getString(INFO);
      } else {
        // Expects the record under the literal key "applicationinfo"; if it is absent, mUrl stays
        // empty.
        applicationInfo = (HRApplicationInfo) extras.getSerializable("applicationinfo");
        if (applicationInfo != null) {
          tv_web_title.setText(applicationInfo.getAppName());
          mUrl = applicationInfo.getOuterAppUrl();
        }
      }
    }

  }

  private void requestNet() {
    if (!TextUtils.isEmpty(mUrl)) {
      if (mUrl.startsWith("https://")) {
        wb_web.loadUrl(mUrl);
      } else {
        if (!mUrl.startsWith("http://")) {
          mUrl = "http://" + mUrl;
        }
        wb_web.loadUrl(mUrl);
      }
    } else {
      NormalToast.showToast(Utils.getContext(), "无地址");
    }
  }

  @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
  public void initWebView() {
    wb_web.setPgb_web(pgb_web);
    wb_web.setIv_web_close(iv_web_close);
    //4.2 以下网页能经桥接对象反射调用应用：扫码打开的外部网页不加桥接
    if (applicationInfo != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      wb_web.addJavascriptInterface(this, "myObj");
    }
  }

  /**
   * Return steps back through history like the system back key, while the close icon finishes the
   * screen at once.
   */
  @OnClick({R.id.iv_web_return, R.id.iv_web_more, R.id.iv_web_close})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_web_return:
        safeExit();
        break;
      case R.id.iv_web_close:
        finish();
        break;
      case R.id.iv_web_more:
        new MenuPopWindow(this)
                .setListener(this)
                .show(rl_web_root);
        break;
      default:
        break;
    }
  }

  @Override
  public void onServiceSelected() {
    Intent intent = new Intent(this, ServerDetailsActivity.class);
    Bundle bundle = new Bundle();
    // Uses the same "applicationinfo" key that obtainOriginalValue reads, so the details screen
    // receives the record in the same form.
    bundle.putSerializable("applicationinfo", applicationInfo);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public void onGoHomeSelected() {
    // Users who are not logged in get a dialog offering the login screen instead of the go-home
    // popup.
    if (!CacheManage.isLogin()) {
      showDialog();
    } else {
      new GoHomePopWindow(this, applicationInfo.getAppId()).show(rl_web_root);
    }
  }

  private void showDialog() {
    // A new dialog replaces the field on each call; touching outside does not dismiss it, so only
    // the two buttons close it.
    dialog = new Dialog(this);
    dialog.setCanceledOnTouchOutside(false);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_web, null);
    dialog.setContentView(view);
    TextView cancel = (TextView) view.findViewById(R.id.web_dialog_cancel);
    TextView login = (TextView) view.findViewById(R.id.web_dialog_login);
    login.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Utils.getContext(), LoginActivity.class);
        startActivity(intent);
        dialog.dismiss();
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }


  @Override
  public void onShareSelected() {
    new SharePopWindow(this, applicationInfo)
            .show(rl_web_root);
  }

  private void textToVoice(String text) {
    // When synthesis succeeds, recognition starts at once, chaining speaking and listening for
    // each step.
    YuYinUtils.TextToVoice(this, mTts, text, new YuYinUtils.ISynthesizer() {
      @Override
      public void SynthesizerSuccess() {
        voiceToText();
      }
    });
  }

  public void voiceToText() {
    YuYinUtils.voiceToText(mContext, mIat, new YuYinUtils.IRecognizer() {
      @Override
      public void recognizerSuccess(String text) {
        // The recognized text overwrites the current step's data before the step is sent back to
        // the page.
        data.setData(text);
        wb_web.callJs(data);
      }
    });
  }

  /**
   * Starts a dialogue from step 0; the list must be non-empty because get(0) runs unconditionally.
   */
  @JavascriptInterface
  public void callFromJs(List<JavaScriptData> javaScriptDatas) {
    mJavaScriptDatas = javaScriptDatas;
    index = 0;
    data = mJavaScriptDatas.get(index);
    textToVoice(data.getData());
    wb_web.callJs(data);
  }

  @JavascriptInterface
  public void callResultFromJs(JavaScriptResult javaScriptResult) {
    mJavaScriptResult = javaScriptResult;
    // State 1 advances to the next step, and any other state repeats the same step. With three
    // steps, three results with state 1 move index to 3, after which nothing more is spoken.
    if (mJavaScriptResult.getState() == 1) {
      index++;
    }
    if (mJavaScriptDatas != null && mJavaScriptDatas.size() > index) {
      data = mJavaScriptDatas.get(index);
      textToVoice(data.getData());
      wb_web.callJs(data);
    }
  }


  private InitListener mTtsInitListener = new InitListener() {
    @Override
    public void onInit(int code) {
      Log.d("", "InitListener init() code = " + code);
      // Code 0 means the synthesizer initialized; any other code is shown to the user.
      if (code != 0) {
        NormalToast.showToast(mContext, "初始化失败,错误码：" + code);
      }
    }
  };


  /**
   * Called from onDestroy after closeWeb; it stops recognition and speech before destroying each
   * engine.
   */
  public void close() {
    if (null != mIat) {
      //关闭监听，故取消会话
      mIat.stopListening();
      //销毁对象。请在Activity退出或者不再进行识别时调用，否则会导致资源泄露。
      mIat.cancel();
      mIat.destroy();
    }

    // 退出时释放连接
    if (null != mTts) {
      //取消合成。当页面退出时，合成会一直持续，用于合成状态的判断。
      mTts.stopSpeaking();
      //释放语音合成对象。
      mTts.destroy();
    }

  }

  /**
   * Initialization listener for the recognizer; it mirrors mTtsInitListener but does not log.
   */
  private InitListener mInitListener = new InitListener() {
    @Override
    public void onInit(int code) {
      if (code != 0) {
        NormalToast.showToast(mContext, "初始化失败，错误码：" + code);
      }
    }
  };

}
