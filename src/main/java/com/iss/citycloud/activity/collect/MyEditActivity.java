/*
 * Screen for viewing and editing one scene: its title and the apps it holds, shown in a grid.
 * Extras from the launching intent seed MyEditViewModel, and the activity observes the view
 * model's two LiveData values. The observers copy the app list into the adapter's backing list and
 * push the title into the text field. The confirm button works as a two-step toggle: the first tap
 * switches to edit mode, and the second checks the title, asks the view model to send the changes,
 * and closes the screen. Adding apps goes through AddServiceActivity, whose result replaces the
 * list.
 */
package com.iss.citycloud.activity.collect;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.interfaces.OnTouchInvalidPositionListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.EditTextUtils;
import com.iss.citycloud.view.SpecialGridView;
import com.iss.citycloud.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MyEditActivity extends BaseActivity implements MyEditAdapter.IArrowAddListener{

	private MyEditViewModel myEditViewModel;
	private MyEditAdapter adapter_myEdit;
	@BindView(R.id.homeEdit_content_gv)
	SpecialGridView homeEdit_content_gv;
	@BindView(R.id.et_myEdit_title)
	EditText et_myEdit_title;
	@BindView(R.id.tv_myEdit_confirm)
	TextView tv_myEdit_confirm;
	@BindView(R.id.rl_edit_bg)
	RelativeLayout rl_edit_bg;
	@BindView(R.id.homeEdit_title_overlay)
	RelativeLayout rl_myEdit_titleOverlay;
	@BindView(R.id.homeEdit_title_bg)
	RelativeLayout rl_myEdit_titleBg;

	/**
	 * False until the first confirm tap. It gates title editing and the save path in onClicked.
	 */
	private boolean isEdit = false;
	/**
	 * Backing list handed to adapter_myEdit. Only the LiveData observer refills it, so it mirrors
	 * the view model's list without being the same list object.
	 */
	private List<HRApplicationInfo> lists = new ArrayList<>();
	private InputMethodManager inputManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_edit);
		ButterKnife.bind(this);
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Scoped to this activity. Registering with EventBus here lets the view model's @Subscribe
		// methods receive the responses to the requests it sends later.
		myEditViewModel = ViewModelProviders.of(this).get(MyEditViewModel.class);
		myEditViewModel.registerEventBus();
		obtainOriginalValue();
		// The adapter must exist before bindLife, because the list observer calls
		// notifyDataSetChanged on it.
		adapter_myEdit = new MyEditAdapter(lists, this );
		homeEdit_content_gv.setAdapter(adapter_myEdit);
		// Observing after the values are already set still delivers them. LiveData hands the
		// latest value to the observer once the activity is started, which fills lists and the
		// title.
		bindLife();
	}

	private void bindLife(){
		myEditViewModel.getLiveData().observe(this, new Observer<List<HRApplicationInfo>>() {
			@Override
			public void onChanged(@Nullable List<HRApplicationInfo> homeEditNavInfos) {
				// Clearing first and treating null as empty keeps the adapter's list valid when
				// the view model's list is replaced or unset.
				lists.clear();
				if(null!=homeEditNavInfos){
					lists.addAll(homeEditNavInfos);
				}
				adapter_myEdit.notifyDataSetChanged();
			}
		});
		myEditViewModel.getTitle().observe(this, new Observer<String>() {
			@Override
			public void onChanged(@Nullable String s) {
				et_myEdit_title.setText(s);
			}
		});
	}

	/**
	 * Without extras, both LiveData values stay unset, so the grid starts empty and the title
	 * blank. The keys read are title, scennarioId and apps.
	 */
	private void obtainOriginalValue(){
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(null!=extras){
			String title = extras.getString("title");
			String scennarioId = extras.getString("scennarioId");
			ArrayList<HRApplicationInfo> apps = extras.getParcelableArrayList("apps");
			myEditViewModel.setTitle(title);
			myEditViewModel.setScennarioId(scennarioId);
			myEditViewModel.setLiveData(apps);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		initListener();
	}

	private void initListener(){
		EditTextUtils.addTextChangeListener(et_myEdit_title, 8);

		// Touches on the grid outside any item take focus away from the title and close the
		// keyboard. Returning true consumes the touch.
		homeEdit_content_gv.setOnTouchInvalidPositionListener(new OnTouchInvalidPositionListener() {
			@Override
			public boolean onTouchInvalidPosition(int motionEvent) {
				et_myEdit_title.setFocusable(false);
				et_myEdit_title.setFocusableInTouchMode(false);
				inputManager.hideSoftInputFromWindow(et_myEdit_title.getApplicationWindowToken(), 0);

				return true;
			}
		});

		// Consuming every editor action stops the keyboard's action button from doing its default
		// work. Enter is handled by the key listener below.
		et_myEdit_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return true;
			}
		});
		et_myEdit_title.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only Enter on key-up is consumed. Key-down and all other keys return false and
				// reach the field normally.
				boolean needHide = false;
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
					//回车时取消焦点并收起键盘
					et_myEdit_title.setFocusable(false);
					et_myEdit_title.setFocusableInTouchMode(false);
					inputManager.hideSoftInputFromWindow(et_myEdit_title.getApplicationWindowToken(), 0);
					needHide = true;
				}

				return needHide;
			}
		});
	}

	/**
	 * The title overlay is listed but has no case, so its taps have no effect.
	 */
	@OnClick({R.id.homeEdit_title_overlay, R.id.et_myEdit_title, R.id.tv_myEdit_confirm, R.id.rl_edit_bg, R.id.iv_edit_back})
	public void onClicked(View view){
		switch (view.getId()){
			case R.id.rl_edit_bg:
				et_myEdit_title.setFocusable(false);
				et_myEdit_title.setFocusableInTouchMode(false);
				inputManager.hideSoftInputFromWindow(et_myEdit_title.getApplicationWindowToken(), 0);
				break;
			case R.id.iv_edit_back:
				safeExit();
				break;
			case R.id.et_myEdit_title:
				// Outside edit mode the title stays non-focusable, so tapping it does nothing.
				if(isEdit){
					et_myEdit_title.setFocusable(true);
					et_myEdit_title.setFocusableInTouchMode(true);
					et_myEdit_title.requestFocus();
					et_myEdit_title.setSelectAllOnFocus(true);

					inputManager.showSoftInput(et_myEdit_title, InputMethodManager.SHOW_FORCED);
				}
				break;
			case R.id.tv_myEdit_confirm:
				// The empty-title check applies only in edit mode. The first tap, which enters
				// edit mode, is therefore never blocked by a blank title.
				if(isEdit && TextUtils.isEmpty(et_myEdit_title.getText().toString())){
					CustomToast.showToast(this, "标题不能为空");
					et_myEdit_title.requestFocus();
					return;
				}
				if(!isEdit){
					changedToEditState();
					return;
				}
				String newTitle = et_myEdit_title.getText().toString();
				// The title request is sent only when the text differs from the view model's
				// value; for example, an unchanged title skips it. The app list is sent on every
				// save.
				if(!myEditViewModel.getTitle().getValue().equals(newTitle)){
					myEditViewModel.setTitle(newTitle);
					myEditViewModel.transmitTitle();
				}
				myEditViewModel.transmitData();
				finish();
				break;
		}
	}

	private void safeExit(){
		inputManager.hideSoftInputFromWindow(et_myEdit_title.getApplicationWindowToken(), 0);
		finish();
	}

	/**
	 * 添加事件
	 */
	@Override
	public void onClickAdd(){
		et_myEdit_title.setFocusable(false);
		et_myEdit_title.setFocusableInTouchMode(false);
		if(inputManager.isActive()){
			inputManager.hideSoftInputFromWindow(et_myEdit_title.getApplicationWindowToken(), 0);
		}
		Intent intent = new Intent(this, AddServiceActivity.class);
		Bundle bundle = new Bundle();
		// Passes the view model's current list, not the adapter's copy. The result is read back
		// under the same apps key.
		bundle.putParcelableArrayList("apps", (ArrayList<? extends Parcelable>) myEditViewModel.getLiveData().getValue());
		intent.putExtras(bundle);
		// The same request code 887 is checked in onActivityResult to pick out this result.
		startActivityForResult(intent, 887);
	}

	/**
	 * 切换到编辑状态
	 */
	private  void changedToEditState() {
		isEdit= true;
		rl_myEdit_titleOverlay.setVisibility(View.GONE);
		tv_myEdit_confirm.setText("保存");
		et_myEdit_title.setFocusable(true);
		et_myEdit_title.setFocusableInTouchMode(true);
		// ARGB with alpha 0x11, about 7% black, tints the title background while editing.
		rl_myEdit_titleBg.setBackgroundColor(0x11000000);
		adapter_myEdit.openEditState(isEdit);
		adapter_myEdit.notifyDataSetChanged();
	}

	/**
	 * 恢复默认状态
	 */
	private  void restoreDefaultState() {
		isEdit= false;
		rl_myEdit_titleOverlay.setVisibility(View.VISIBLE);
		tv_myEdit_confirm.setText("编辑");
		et_myEdit_title.setFocusable(false);
		rl_myEdit_titleBg.setBackgroundColor(0);
		et_myEdit_title.setFocusableInTouchMode(false);
		adapter_myEdit.openEditState(isEdit);
		adapter_myEdit.notifyDataSetChanged();
	}

	@Override
	public void onDeleteApp(View v){
		// The delete button's tag is the HRApplicationInfo set by the adapter. remove(Object)
		// drops the first equal entry. Setting the same list again fires the observer, which
		// rebuilds the adapter's copy.
		List<HRApplicationInfo> value = myEditViewModel.getLiveData().getValue();
		if(null!=value){
			value.remove(v.getTag());
			myEditViewModel.setLiveData(value);
			adapter_myEdit.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data or extras leaves the list unchanged. Any resultCode is accepted.
		if(requestCode == 887 && null != data){
			Bundle extras = data.getExtras();
			if(null!=extras){
				ArrayList<HRApplicationInfo> apps = extras.getParcelableArrayList("apps");
				// Setting the value fires the list observer, which refreshes the grid.
				myEditViewModel.getLiveData().setValue(apps);
			}
		}
	}
}
