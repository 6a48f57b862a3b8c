/*
 * Pages a list of recommended applications in a ViewPager, three to a page. Each page view is
 * built beforehand and kept in views. instantiateItem adds the view to the container, and setImgs
 * fills its left, middle and right slots from data at indexes 3*position, 3*position+1 and
 * 3*position+2. The page count follows views, not data, so the caller has to supply enough views
 * for the data. A slot backed by an application opens ServiceNavigationActivity with it when
 * clicked, and slots past the end of data are hidden.
 */
package com.iss.citycloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcRecommend;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

public class HomepageViewpagerAdapter extends PagerAdapter {

    /**
     * Holds one view per page. The same objects are added and removed as pages come and go, so
     * their slots are filled again on every instantiateItem.
     */
    private List<View> views;
    private Context context;
    /**
     * Sets the number of slots per page: page p covers data indexes pageSize*p through
     * pageSize*p+2.
     */
    private int pageSize = 3;//每页显示个数
    private List<HRServiceListSvcRecommend.ResultBean.A2Bean> data;

    public HomepageViewpagerAdapter(List<View> views, Context context, List<HRServiceListSvcRecommend.ResultBean.A2Bean> data) {
        this.views = views;
        this.context = context;
        this.data = data;
    }

    /**
     * Removes the page view that instantiateItem added for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));

    }

    @Override
    public int getItemPosition(Object object) {
        // A view still in the list keeps its index as its position. Any other object returns
        // POSITION_NONE, so the pager drops that page after notifyDataSetChanged.
        int index = views.indexOf(object);
        if (index == -1) {
            index = POSITION_NONE;
        }
        return index;
    }
    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // The count depends only on views. data may be shorter, and setImgs hides the slots beyond
        // its end.
        return views == null ? 0 : views.size();

    }

    @Override
    public Object instantiateItem(View container, final int position) {
        ((ViewGroup) container).addView(views.get(position));
        // The slots are refilled after the view is added, every time the page is instantiated.
        setImgs(position, views.get(position));
        return views.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState does nothing with what it receives.
        return null;

    }

    @Override
    public void startUpdate(View container) {
    }

    /**
     * Fills the three slots of page position from data, and leaves the page untouched when data is
     * null. Example: with 7 entries, page 2 fills its left slot from index 6. Index 7 is out of
     * range, so the middle and right slots are both hidden.
     */
    public void setImgs(final int position, View itemView) {
        final TextView textleft = (TextView) itemView.findViewById(R.id.tv_app_left_name);
        final TextView textmid = (TextView) itemView.findViewById(R.id.tv_app_mid_name);
        final TextView textright = (TextView) itemView.findViewById(R.id.tv_app_right_name);

        final TextView textdesleft = (TextView) itemView.findViewById(R.id.tv_app_left_des);
        final TextView textdesmid = (TextView) itemView.findViewById(R.id.tv_app_mid_des);
        final TextView textdesright = (TextView) itemView.findViewById(R.id.tv_app_right_des);

        final SimpleDraweeView simpleDraweeViewleft = (SimpleDraweeView) itemView.findViewById(R.id.iv_app_left_icon);
        final SimpleDraweeView simpleDraweeViewmid = (SimpleDraweeView) itemView.findViewById(R.id.iv_app_mid_icon);
        final SimpleDraweeView simpleDraweeViewright = (SimpleDraweeView) itemView.findViewById(R.id.iv_app_right_icon);

        RelativeLayout lefttLayout = (RelativeLayout) itemView.findViewById(R.id.item_app_left_layout);
        RelativeLayout midtLayout = (RelativeLayout) itemView.findViewById(R.id.item_app_mid_layout);
        RelativeLayout rightLayout = (RelativeLayout) itemView.findViewById(R.id.item_app_right_layout);


        if (data != null) {
            //左
            if (pageSize * position < data.size()) {
                final HRApplicationInfo leftHRApplicationInfo = data.get(pageSize * position).getApplication();
                // The title is the entry's place name when there is no application. When there is
                // one, it is the app name, or 未知 if the app name is null.
                textleft.setText(leftHRApplicationInfo==null?data.get(pageSize*position).getPlaceName():leftHRApplicationInfo.getAppName()==null?"未知":leftHRApplicationInfo.getAppName());
                // The slogan falls back to 未知 only when there is no application. A null slogan
                // from an existing application is passed through.
                textdesleft.setText(leftHRApplicationInfo==null?"未知":leftHRApplicationInfo.getSlogen());

                // Picks the icon: with no application, the entry's default icon. Otherwise it uses
                // the entry's icon, or the application's file URL when that icon is null. A failed
                // load shows base_placeholder.
                FrescoBuilder.newBuilder(simpleDraweeViewleft,leftHRApplicationInfo==null?data.get(pageSize*position).getDefaultIcon():data.get(pageSize*position).getIcon()==null?leftHRApplicationInfo.getFileUrl():data.get(pageSize*position).getIcon())
                        .setFailUrl(R.drawable.base_placeholder)
                        .show();
                // Only entries that carry an application get a click listener. It sends that
                // application as the applicationinfo extra.
                if (leftHRApplicationInfo != null) {
                    lefttLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent recommedIntent = new Intent(context,ServiceNavigationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("applicationinfo",leftHRApplicationInfo);
                            recommedIntent.putExtras(bundle);
                            context.startActivity(recommedIntent);
                        }
                    });
                }

            }

            //中
            if (pageSize * position + 1 < data.size()) {
                // A null element inside the list hides only this slot. The right slot is still
                // checked below.
                if (data.get(pageSize * position + 1) == null) {
                    midtLayout.setVisibility(View.GONE);
                } else {
                    final HRApplicationInfo midHRApplicationInfo = data.get(pageSize * position + 1).getApplication();
                    textmid.setText(midHRApplicationInfo==null?data.get(pageSize*position+1).getPlaceName():midHRApplicationInfo.getAppName()==null?"未知":midHRApplicationInfo.getAppName());
                    textdesmid.setText(midHRApplicationInfo==null?"未知":midHRApplicationInfo.getSlogen());

                    FrescoBuilder.newBuilder(simpleDraweeViewmid,midHRApplicationInfo==null?data.get(pageSize*position+1).getDefaultIcon():data.get(pageSize*position+1).getIcon()==null?midHRApplicationInfo.getFileUrl():data.get(pageSize*position+1).getIcon())
                            .setFailUrl(R.drawable.base_placeholder)
                            .show();
                    if (midHRApplicationInfo != null) {
                        midtLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent recommedIntent = new Intent(context,ServiceNavigationActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("applicationinfo",midHRApplicationInfo);
                                recommedIntent.putExtras(bundle);
                                context.startActivity(recommedIntent);
                            }
                        });
                    }

                }
                //右
                if (pageSize * position + 2 < data.size()) {
                    if (data.get(pageSize * position + 2) == null) {
                        rightLayout.setVisibility(View.GONE);
                    } else {
                        final HRApplicationInfo rightHRApplicationInfo = data.get(pageSize * position + 2).getApplication();
                        textright.setText(rightHRApplicationInfo==null?data.get(pageSize*position+2).getPlaceName():rightHRApplicationInfo.getAppName()==null?"未知":rightHRApplicationInfo.getAppName());
                        textdesright.setText(rightHRApplicationInfo==null?"未知":rightHRApplicationInfo.getSlogen());
                        FrescoBuilder.newBuilder(simpleDraweeViewright,rightHRApplicationInfo==null?data.get(pageSize*position+2).getDefaultIcon():data.get(pageSize*position+2).getIcon()==null?rightHRApplicationInfo.getFileUrl():data.get(pageSize*position+2).getIcon())
                                .setFailUrl(R.drawable.base_placeholder)
                                .show();
                        if (rightHRApplicationInfo != null) {
                            rightLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent recommedIntent = new Intent(context,ServiceNavigationActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("applicationinfo",rightHRApplicationInfo);
                                    recommedIntent.putExtras(bundle);
                                    context.startActivity(recommedIntent);
                                }
                            });
                        }

                    }
                } else {
                    rightLayout.setVisibility(View.GONE);
                }
            } else {
                // Having no middle entry means there is no right entry either, so both slots are
                // hidden.
                midtLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);

            }
        }
    }




}
