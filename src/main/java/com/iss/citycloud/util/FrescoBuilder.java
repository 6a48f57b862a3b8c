/*
 * Fluent builder that configures a Fresco SimpleDraweeView and then loads a URL into it. It covers
 * scale type, placeholder, rounding, progress bar, failure image and decode size. The setters only
 * record state. show() settles the target size, either from resize() or by waiting for a pre-draw
 * pass in which the view has a non-zero width. showImage() then applies everything to the view's
 * hierarchy and builds the request and controller. showImage rewrites url, hasHttp and the resize
 * fields, so a second show() on the same builder starts from those changed values.
 */
package com.iss.citycloud.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.widget.fresco_exp.DraweeProgressBar;
import com.iss.citycloud.widget.fresco_exp.DraweeRoundProgressBar;
import com.iss.citycloud.widget.fresco_exp.DraweeRoundRectProgressBar;

public class FrescoBuilder {

    private SimpleDraweeView image;
    private String url;
    private boolean isShowProgressBar = false;
    private int round;
    private boolean isCircle;

    private boolean isProgressiveRenderingEnabled = false;
    /**
     * Resource id of the failure image, where 0 means none is set.
     */
    private int failUrl;
    private ScalingUtils.ScaleType type = ScalingUtils.ScaleType.CENTER_CROP;
    /**
     * Target decode size. Both values must be non-zero for resize options to apply and for show()
     * to skip waiting for layout.
     */
    private int resizeWidth;
    private int resizeHeight;
    /**
     * Size handed to the progress bar drawables. It comes from resize() or from the measured view.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Default placeholder resource. round() and isCircle() replace it with their shaped variants,
     * and it is used only while placeholderUrl is 0.
     */
    private int placeholderRes = R.drawable.base_placeholder_square;
    private int placeholderUrl;
    private ScalingUtils.ScaleType placeholderScaleType = ScalingUtils.ScaleType.FIT_END;
    private boolean isLocalThumbnail = false;
    //图片地址是否自带域名，相对路径时置为false
    private boolean hasHttp = true;

    public FrescoBuilder(@NonNull SimpleDraweeView image, @NonNull String url) {
        this.image = image;
        this.url = url;
    }

    @NonNull
    public static FrescoBuilder newBuilder(@NonNull SimpleDraweeView image, @NonNull String url) {
        return new FrescoBuilder(image, url);
    }

    public FrescoBuilder isShowProgressBar(boolean isShow) {
        isShowProgressBar = isShow;
        return this;
    }

    public FrescoBuilder setActualImageScaleType(ScalingUtils.ScaleType type) {
        this.type = type;
        return this;
    }

    //圆角
    public FrescoBuilder round(int round) {
        this.round = round;
        placeholderRes = R.drawable.base_placeholder_radius;
        return this;
    }

    //圆
    public FrescoBuilder isCircle() {
        isCircle = true;
        placeholderRes = R.drawable.base_placeholder_circle;
        return this;
    }

    public FrescoBuilder setFailUrl(int failUrl) {
        this.failUrl = failUrl;
        return this;
    }

    public FrescoBuilder resize(int width, int height) {
        this.resizeWidth = width;
        this.resizeHeight = height;
        return this;
    }

    public FrescoBuilder setLocalThumbnail(boolean localThumbnail) {
        isLocalThumbnail = localThumbnail;
        return this;
    }

    public FrescoBuilder setPlaceholder(int resId) {
        placeholderUrl = resId;
        return this;
    }

    public FrescoBuilder setPlaceholderScaleType(ScalingUtils.ScaleType type) {
        this.placeholderScaleType = type;
        return this;
    }

    /**
     * @param progressiveRenderingEnabled 是否开启渐进式渲染
     */
    public void setProgressiveRenderingEnabled(boolean progressiveRenderingEnabled) {
        isProgressiveRenderingEnabled = progressiveRenderingEnabled;
    }

    public void show() {
        // When both resize dimensions are given, the image loads at once at that size. Otherwise
        // loading waits until layout gives the view a width.
        if (resizeWidth != 0 && resizeHeight != 0) {
            mWidth = resizeWidth;
            mHeight = resizeHeight;
            showImage();
        } else {
            final ViewTreeObserver.OnPreDrawListener sizeListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // A view that is not shown has the listener removed. This pass still reads its
                    // size and loads the image if the width is already non-zero.
                    if (!image.isShown()) {
                        image.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    mWidth = image.getWidth();
                    mHeight = image.getHeight();
                    // A width of 0 means the view is not laid out yet, so the check runs again on
                    // the next pass. Once measured, any missing resize dimension is filled from
                    // the view. For example, resize(200, 0) on a 300x150 view decodes at 200x150,
                    // while the progress bar is sized 300x150.
                    if (mWidth != 0) {
                        if (resizeWidth == 0) {
                            resizeWidth = mWidth;
                        }
                        if (resizeHeight == 0) {
                            resizeHeight = mHeight;
                        }
                        showImage();
                        image.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning false cancels the current draw on every pass, including the pass
                    // that starts the load.
                    return false;
                }
            };
            image.getViewTreeObserver().addOnPreDrawListener(sizeListener);
            //离开窗口时从窗口的观察者上移除，否则它会一直取消窗口的绘制
            image.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnPreDrawListener(sizeListener);
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }

    }

    private void showImage() {

        GenericDraweeHierarchy hierarchy = image.getHierarchy();
        //设置默认的图片
        if (url == null) {
            if (placeholderUrl != 0) {
                url = "res://" + image.getContext().getPackageName() + "/" + placeholderUrl;
            } else {
                url = "res://" + image.getContext().getPackageName() + "/" + placeholderRes;
            }
        } else {
            // A leading slash marks a relative path. It gets the base image URL prepended, and
            // clearing hasHttp later selects the two-request controller.
            if (url.startsWith("/")) {
                hasHttp = false;
                url = HttpConfig.HTTP_BASE_IMAGE_URL + url;
            }

        }
        hierarchy.setActualImageScaleType(type);
        //占位图
        if (!hierarchy.hasPlaceholderImage()) {
            Drawable drawable;
            if (placeholderUrl != 0) {
                drawable = ContextCompat.getDrawable(image.getContext(), placeholderUrl);
                hierarchy.setPlaceholderImage(drawable, placeholderScaleType);
            } else {
                //默认
                drawable = ContextCompat.getDrawable(image.getContext(), placeholderRes);
                hierarchy.setPlaceholderImage(drawable, placeholderScaleType);
            }
        }

        //进度条
        if (isShowProgressBar) {

            // The progress bar shape follows the same precedence as the rounding below: circle
            // first, then a non-zero radius, then a plain rectangle. All of them are sized from
            // mWidth and mHeight.
            if (isCircle) {
                //圆形进度条
                hierarchy.setProgressBarImage(new DraweeRoundProgressBar(mWidth, mHeight), ScalingUtils.ScaleType.FIT_XY);
            } else if (round != 0) {
                //圆角矩形进度条
                hierarchy.setProgressBarImage(new DraweeRoundRectProgressBar(mWidth, mHeight, round), ScalingUtils.ScaleType.FIT_XY);
            } else {
                //矩形进度条
                hierarchy.setProgressBarImage(new DraweeProgressBar(mWidth, mHeight), ScalingUtils.ScaleType.FIT_XY);
            }
        }

        //设置形状
        if (isCircle) {
            // setRoundAsCircle makes the image a circle whatever the radius value is.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(round);
            roundingParams.setRoundAsCircle(true);
            hierarchy.setRoundingParams(roundingParams);
        } else if (round != 0) {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(round);
            roundingParams.setCornersRadius(round);
            hierarchy.setRoundingParams(roundingParams);
        }
        // The failure image is applied only when an id was given with setFailUrl.
        if (failUrl != 0) {
            hierarchy.setFailureImage(failUrl, ScalingUtils.ScaleType.CENTER_INSIDE);
        }

        image.setHierarchy(hierarchy);


        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (resizeWidth != 0 && resizeHeight != 0) {
            builder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
        }

        if (isLocalThumbnail) {
            builder.setLocalThumbnailPreviewsEnabled(true);
        }

        if (isProgressiveRenderingEnabled) {
            builder.setProgressiveRenderingEnabled(true);
        }
        final ImageRequest request = builder.build();


        // Relative URLs use setFirstAvailableImageRequests with the built request and a copy whose
        // source is set again from url. Fresco then shows the first request it can serve.
        if (!hasHttp) {
            ImageRequestBuilder backBuilder = ImageRequestBuilder.fromRequest(request).
                    setSource(Uri.parse(url));
            ImageRequest backRequest = backBuilder.build();
            ImageRequest[] requests = {request, backRequest};
            DraweeController controller = Fresco.newDraweeControllerBuilder().
                    setFirstAvailableImageRequests(requests).setOldController(image.getController()).build();
            image.setController(controller);

        } else {
            DraweeController controller = Fresco.newDraweeControllerBuilder().
                    setImageRequest(request).setOldController(image.getController()).build();
            image.setController(controller);
        }
    }
}
