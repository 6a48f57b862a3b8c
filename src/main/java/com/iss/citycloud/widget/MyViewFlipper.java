/*
 * ViewFlipper that advances to its next child every two seconds. A java.util.Timer fires a
 * TimerTask on its own background thread, which sends a message to a Handler created on the
 * constructing thread; the handler calls showNext there, so the view is only changed on that
 * thread. addView(Context,String,String) inflates an item layout, binds it with ButterKnife and
 * appends it, while addImageView and addTextView only build views and return them. The timer is
 * cancelled when the view leaves the window.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyViewFlipper extends ViewFlipper {
    private Context mContext;
    /**
     * These two fields point at the views of the most recently added item, because each addView
     * call rebinds them.
     */
    @BindView(R.id.iv_homepage_cstt)
    SimpleDraweeView myviewflipperItemTextImg;
    @BindView(R.id.tv_homepage_cstt)
    TextView myviewflipperItemText;
    /**
     * One Timer per instance; once it is cancelled it cannot schedule again.
     */
    private final Timer timer = new Timer();
    private TimerTask task;
    /**
     * Index 0 holds the in animation and index 1 the out animation.
     */
    Animation[] animations = new Animation[2];
    private Handler handler;
    public MyViewFlipper(Context context) {
        super(context);
        mContext = context;
        this.init();
    }
    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.init();
    }
    /**
     * Called from both constructors, so flipping is scheduled as soon as the view is built,
     * whether or not it has children yet.
     */
    public void init() {
        animations[0] = AnimationUtils.loadAnimation(this.mContext, R.anim.sliding_out_up);
        animations[1] = AnimationUtils.loadAnimation(this.mContext, R.anim.sliding_out_down);
        this.setInAnimation(animations[0]);
        this.setOutAnimation(animations[1]);
        // Handler bound to the constructing thread's Looper, so the view must be constructed on a
        // thread that has one, normally the UI thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showNext();
            }
        };
        // 每2秒翻到下一页
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // handleMessage does not check what, so any message advances the flipper.
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first flip comes after 2000 ms, then one every 2000 ms.
        timer.schedule(task, 2000,2000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Timer.cancel is permanent and init is only called from the constructors, so re-attaching
        // the same view does not restart the flipping.
        timer.cancel();
    }

    /**
     * 创建居中显示的图片视图
     */
    public View addImageView(Context mContext, @DrawableRes int resId) {
        // The returned view is not added to the flipper; the caller must add it.
        ImageView imageView= new ImageView(mContext);
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER);//图片显示在中间
        return imageView;
    }
    /**
     * 创建左侧带图标的文字视图
     */
    public View addTextView(Context mContext, String text, String uri){
        // Builds a RelativeLayout holding a vertically centred icon and, over it, a vertically
        // centred text pushed right by a 30dp left margin.
        RelativeLayout relativeLayout =new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rlpimg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpimg.addRule(RelativeLayout.CENTER_VERTICAL);
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.setLayoutParams(rlpimg);
        imageView.setImageURI(uri);
        imageView.setScaleType(ImageView.ScaleType.CENTER);//图片显示在中间
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        // The homepage_cstt placeholder is shown until the image at uri has loaded.
        GenericDraweeHierarchy hierarchy = builder
                .setPlaceholderImage(mContext.getResources().getDrawable(R.drawable.homepage_cstt))
                .build();
        imageView.setHierarchy(hierarchy);
        TextView textView= new TextView(mContext);//创建TextView对象
        textView.setText(text);
        textView.setLayoutParams(rlp);
        // dp2px converts 10dp to pixels, and the unit is set to pixels to match.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10.0F));
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is in raw pixels, not dp.
        textView.setPadding(60,5,15,5);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The params set above are read back to add the 30dp left margin; the cast works because
        // they are the RelativeLayout.LayoutParams rlp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(SizeUtils.dp2px(30),0,0,0);
        textView.setLayoutParams(params);

        relativeLayout.addView(imageView);
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    public View addView(Context mContext,String text,String uri){
        // Inflating with this as parent but without attaching gives the item layout params suited
        // to the flipper; the item is attached explicitly below.
        View mView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_homepage_cstt,
                        this, false);
        // Binding with the new item as source reassigns both fields to this item's views.
        ButterKnife.bind(this,mView);
        myviewflipperItemTextImg.setImageURI(uri);
        myviewflipperItemText.setText(text);
        // Resolves to ViewGroup.addView(View), appending the item after any existing children.
        addView(mView);
        return mView;
    }

    public void show(){
    }
}
