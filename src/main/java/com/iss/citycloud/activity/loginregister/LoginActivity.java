/*
 * Login screen. It validates the phone and password fields, sends a login request, and closes
 * itself when the HRAuthLogin reply reports success. The password field starts masked. A touch
 * listener on its right-hand icon switches between masked and plain text, swapping the icon and
 * flipping isShow together. Links open the password recovery screen or, when a city site id is
 * cached, the registration screen. Replies reach the screen through EventBus on the main thread
 * after onCreate subscribes.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.widget.EditTextWithDel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    public static LoginActivity instance;
    /**
     * True while the password shows as plain text; the toggle changes it together with the field's
     * mode and icon.
     */
    private Boolean isShow = false;
    @BindView(R.id.login_cancel)
    ImageView loginCancel;
    @BindView(R.id.et_login_shouji)
    EditTextWithDel etLoginShouji;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_forgetpw)
    TextView tvLoginForgetpw;
    @BindView(R.id.btn_login_xlwb)
    Button btnLoginXlwb;
    @BindView(R.id.btn_login_wx)
    Button btnLoginWx;
    @BindView(R.id.tv_otherlogin)
    TextView tvOtherlogin;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthLogin hrAuthLogin) {
        // Uses the same code scheme as the other auth replies: 1 without error is success, 1 with
        // an error or 0 shows the server message, and any other value shows a network-error toast.
        // A non-numeric code makes parseInt throw.
        boolean hasError = hrAuthLogin.isHasError();//获取网络请求是否有错误
        int httpCode = Integer.parseInt(hrAuthLogin.getHttpCode());
        if ( httpCode == 1){
            if (!hasError){//请求无错误
                //登录成功，关闭键盘，关闭Activity
                closeKeyboard(this);
                NormalToast.showToast(LoginActivity.this, "登录成功");
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);

            }else {
                NormalToast.showToast(this, hrAuthLogin.getMessage());
            }
        }else  if (httpCode ==  0){
            NormalToast.showToast(this, hrAuthLogin.getMessage());
        }else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 设置为隐藏密码
        etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // 设置密码的显示和隐藏图片
        etLoginPassword.setOnTouchListener(new View.OnTouchListener() {
            // Index 2 of getCompoundDrawables is the right-hand drawable. A field without one, or
            // any event other than a finger lift, leaves the mode unchanged.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取右边锁的图片
                Drawable drawable = etLoginPassword.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the icon: a lift counts only when its x lies right of the width
                // minus the right padding minus the icon width. With width 600, padding 20 and a
                // 48-pixel icon, any lift past x = 532 toggles the mode.
                if (event.getX() > etLoginPassword.getWidth()
                        - etLoginPassword.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    if (!isShow) {
                        // 设置为显示密码
                        etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        //更改图标
                        Drawable password_show = ContextCompat.getDrawable(LoginActivity.this, R.drawable.password_show);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set from its minimum size first; with empty bounds the icon would not
                        // show.
                        password_show.setBounds(0, 0, password_show.getMinimumWidth(), password_show.getMinimumHeight());
                        etLoginPassword.setCompoundDrawables(null, null, password_show, null);
                        isShow = true;
                    } else {
                        // 设置为隐藏密码
                        etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Drawable password_hide = ContextCompat.getDrawable(LoginActivity.this, R.drawable.password_hide);
                        password_hide.setBounds(0, 0, password_hide.getMinimumWidth(), password_hide.getMinimumHeight());
                        etLoginPassword.setCompoundDrawables(null, null, password_hide, null);
                        isShow = false;
                    }
                }
                // Returning false lets the EditText handle the touch as usual, so focus and cursor
                // placement still work after a toggle.
                return false;
            }
        });
    }

    @OnClick({R.id.login_cancel, R.id.btn_login, R.id.tv_login_forgetpw, R.id.tv_login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_cancel:
                closeKeyboard(this);
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            // Checks run in order: both fields non-empty, then the phone matching
            // RegexUtils.isMobileExact, then a password of at least 6 characters. Only then is the
            // request sent, and neither field is trimmed.
            case R.id.btn_login:

                //判断手机号和密码是否为空
                if (!TextUtils.isEmpty(etLoginShouji.getText().toString()) && !TextUtils.isEmpty(etLoginPassword.getText().toString())) {
                    //判断手机号格式是否正确
                    if (RegexUtils.isMobileExact(etLoginShouji.getText().toString())) {
                        if (etLoginPassword.getText().toString().length() < 6) {
                            NormalToast.showToast(LoginActivity.this, "密码至少为六位");
                        } else {
                            //发送登录请求。
                            HttpV2Auth.login(etLoginShouji.getText().toString(), etLoginPassword.getText().toString(), "LoginActivity");
                        }
                    } else {
                        NormalToast.showToast(LoginActivity.this, "您的手机号格式不正确，请重新输入！");
                    }
                } else {
                    NormalToast.showToast(LoginActivity.this, "手机号或密码不能为空！");
                }

                break;
            // Opens password recovery without finishing this screen, so Back returns here.
            case R.id.tv_login_forgetpw:
                //忘记密码动作
                Intent retrieveIntent = new Intent(this,RetrievePasswordActivity.class);
                startActivity(retrieveIntent);
                overridePendingTransition(R.anim.activity_open_enter_slide,R.anim.activity_open_exit_slide);
                break;
            // Registration opens only when a city site id is cached; TextUtils.isEmpty treats a
            // null or empty id alike and shows a hint instead.
            case R.id.tv_login_register:
                //注册动作
                if (TextUtils.isEmpty(CacheManage.getV2CityInfo().getCitysiteId())){
                    NormalToast.showToast(this, "请先选择城市站点，再进行注册。");
                }else {
                    Intent registerIntent = new Intent(this,RegisterActivity.class);
                    startActivity(registerIntent);
                    overridePendingTransition(R.anim.activity_open_enter_slide,R.anim.activity_open_exit_slide);
                }

                break;
        }
    }

    /**
     * Hides the soft keyboard from whichever field owns it by trying each field's window token in
     * turn; a field that is not bound is skipped.
     */
    private void closeKeyboard(Context context) {
        if (etLoginShouji != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etLoginShouji.getWindowToken(), 0);
        }


        if (etLoginPassword != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etLoginPassword.getWindowToken(), 0);
        }
    }
}
