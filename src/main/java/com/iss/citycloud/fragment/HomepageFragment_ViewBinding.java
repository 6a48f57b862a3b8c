/*
 * Connects HomepageFragment to its layout for ButterKnife. The constructor finds every view by id
 * under the given root, casts it to the field's type and stores it in the fragment. Four of the
 * views get debouncing listeners that all call the fragment's click(View). The binding keeps its
 * own references to those four so unbind() can remove their listeners after clearing the
 * fragment's fields. Bind once the fragment's view exists, and call unbind() at most once.
 */
package com.iss.citycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.widget.MyViewFlipper;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings are gone, and a further unbind() throws.
   */
  private HomepageFragment target;

  /**
   * The four views with click listeners, kept only to detach those listeners in unbind(); each is
   * also stored in a fragment field.
   */
  private View viewHomeTabCityLl;
  private View viewHomeTabSearch;
  private View viewHomeTabScan;
  private View viewHomeTabXiaomi;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing. castView throws if the view found is not a LinearLayout, so layout and field types
    // must agree.
    view = Utils.findRequiredView(source, R.id.home_tab_scan, "field 'homeTabScan' and method 'click'");
    target.homeTabScan = Utils.castView(view, R.id.home_tab_scan, "field 'homeTabScan'", LinearLayout.class);
    viewHomeTabScan = view;
    // Clicks on home_tab_scan, home_tab_search, home_tab_xiaomi and home_tab_city_ll all reach the
    // same click(View), which has to branch on the view it is given. The debouncing listener
    // ignores clicks that come in before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_search, "field 'homeTabSearch' and method 'click'");
    target.homeTabSearch = Utils.castView(view, R.id.home_tab_search, "field 'homeTabSearch'", LinearLayout.class);
    viewHomeTabSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_xiaomi, "field 'homeTabXiaomi' and method 'click'");
    // Unlike the other three clickable views, this one is cast to ImageView.
    target.homeTabXiaomi = Utils.castView(view, R.id.home_tab_xiaomi, "field 'homeTabXiaomi'", ImageView.class);
    viewHomeTabXiaomi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here, views that need a field but no listener are found and cast in one
    // findRequiredViewAsType call, with the same failure rules.
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.home_tab_city, "field 'cityTv'", TextView.class);
    // All the home_tab_ views bound in this run are TextViews; if the layout changes one to
    // another type, binding throws before the fragment sees any view.
    target.city_timeTv = Utils.findRequiredViewAsType(source, R.id.home_tab_city_time, "field 'city_timeTv'", TextView.class);
    target.weatherEmptyTv = Utils.findRequiredViewAsType(source, R.id.home_tab_weather_empty, "field 'weatherEmptyTv'", TextView.class);
    target.pmTv = Utils.findRequiredViewAsType(source, R.id.home_tab_pm, "field 'pmTv'", TextView.class);
    target.temptureTv = Utils.findRequiredViewAsType(source, R.id.home_tab_tempture, "field 'temptureTv'", TextView.class);
    target.weatherDescribeTv = Utils.findRequiredViewAsType(source, R.id.home_tab_weather_describe, "field 'weatherDescribeTv'", TextView.class);
    // Both banner roots are bound as LinearLayout, so the fragment fields must accept that type.
    target.bannerRootRl = Utils.findRequiredViewAsType(source, R.id.home_banner_car_root, "field 'bannerRootRl'", LinearLayout.class);
    target.bannerNoCarRootRl = Utils.findRequiredViewAsType(source, R.id.home_banner_nocar_root, "field 'bannerNoCarRootRl'", LinearLayout.class);
    // A second group of TextViews under weather_nocar_ ids, bound separately from the home_tab_
    // weather views above.
    target.noCarEmptyTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_empty, "field 'noCarEmptyTv'", TextView.class);
    target.noCarDateTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_date, "field 'noCarDateTv'", TextView.class);
    target.noCarPmTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_pm, "field 'noCarPmTv'", TextView.class);
    target.noCarTemtureTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_tempture, "field 'noCarTemtureTv'", TextView.class);
    target.noCarCloudTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_cloud, "field 'noCarCloudTv'", TextView.class);
    target.noCarWeatherTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_weather, "field 'noCarWeatherTv'", TextView.class);
    target.noCarHumidityTv = Utils.findRequiredViewAsType(source, R.id.weather_nocar_humidity, "field 'noCarHumidityTv'", TextView.class);
    // home_tab_root is bound as RelativeLayout, like homepage_viewpager_layout at the end.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.home_tab_root, "field 'rootRl'", RelativeLayout.class);
    // The binding only stores the ViewPager and the MagicIndicator; nothing here links one to the
    // other.
    target.homepageViewpager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'homepageViewpager'", ViewPager.class);
    target.homepageIndicator = Utils.findRequiredViewAsType(source, R.id.homepage_indicator, "field 'homepageIndicator'", MagicIndicator.class);
    target.homepageViewpagerNotice = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager_notice, "field 'homepageViewpagerNotice'", TextView.class);
    // MyViewFlipper is an app widget class and is bound like any platform view.
    target.viewflipperHomepageCsttLayout = Utils.findRequiredViewAsType(source, R.id.viewflipper_homepage_cstt_layout, "field 'viewflipperHomepageCsttLayout'", MyViewFlipper.class);
    // Sixteen SimpleDraweeView icons follow, each with a TextView bound below under the matching
    // tv_homepage_ id. SimpleDraweeView relies on the Fresco setup done in
    // BaseApplication.onCreate.
    target.ivHomepageShjf = Utils.findRequiredViewAsType(source, R.id.iv_homepage_shjf, "field 'ivHomepageShjf'", SimpleDraweeView.class);
    target.ivHomepageWzcx = Utils.findRequiredViewAsType(source, R.id.iv_homepage_wzcx, "field 'ivHomepageWzcx'", SimpleDraweeView.class);
    target.ivHomepageQcby = Utils.findRequiredViewAsType(source, R.id.iv_homepage_qcby, "field 'ivHomepageQcby'", SimpleDraweeView.class);
    target.ivHomepageEdsfz = Utils.findRequiredViewAsType(source, R.id.iv_homepage_edsfz, "field 'ivHomepageEdsfz'", SimpleDraweeView.class);
    target.ivHomepageGhyy = Utils.findRequiredViewAsType(source, R.id.iv_homepage_ghyy, "field 'ivHomepageGhyy'", SimpleDraweeView.class);
    target.ivHomepageSjjf = Utils.findRequiredViewAsType(source, R.id.iv_homepage_sjjf, "field 'ivHomepageSjjf'", SimpleDraweeView.class);
    target.ivHomepageCjrj = Utils.findRequiredViewAsType(source, R.id.iv_homepage_cjrj, "field 'ivHomepageCjrj'", SimpleDraweeView.class);
    target.ivHomepageGd = Utils.findRequiredViewAsType(source, R.id.iv_homepage_gd, "field 'ivHomepageGd'", SimpleDraweeView.class);
    target.ivHomepageHydj = Utils.findRequiredViewAsType(source, R.id.iv_homepage_hydj, "field 'ivHomepageHydj'", SimpleDraweeView.class);
    target.ivHomepageWzcj = Utils.findRequiredViewAsType(source, R.id.iv_homepage_wzcj, "field 'ivHomepageWzcj'", SimpleDraweeView.class);
    target.ivHomepageGssb = Utils.findRequiredViewAsType(source, R.id.iv_homepage_gssb, "field 'ivHomepageGssb'", SimpleDraweeView.class);
    target.ivHomepageFccx = Utils.findRequiredViewAsType(source, R.id.iv_homepage_fccx, "field 'ivHomepageFccx'", SimpleDraweeView.class);
    target.ivHomepageSfz = Utils.findRequiredViewAsType(source, R.id.iv_homepage_sfz, "field 'ivHomepageSfz'", SimpleDraweeView.class);
    target.ivHomepageHz = Utils.findRequiredViewAsType(source, R.id.iv_homepage_hz, "field 'ivHomepageHz'", SimpleDraweeView.class);
    target.ivHomepageGjjdk = Utils.findRequiredViewAsType(source, R.id.iv_homepage_gjjdk, "field 'ivHomepageGjjdk'", SimpleDraweeView.class);
    target.ivHomepageYlj = Utils.findRequiredViewAsType(source, R.id.iv_homepage_ylj, "field 'ivHomepageYlj'", SimpleDraweeView.class);
    // The TextViews come in a slightly different order from the icons; each lookup stands alone,
    // so the order has no effect.
    target.tvHomepageShjf = Utils.findRequiredViewAsType(source, R.id.tv_homepage_shjf, "field 'tvHomepageShjf'", TextView.class);
    target.tvHomepageWzcx = Utils.findRequiredViewAsType(source, R.id.tv_homepage_wzcx, "field 'tvHomepageWzcx'", TextView.class);
    target.tvHomepageQcby = Utils.findRequiredViewAsType(source, R.id.tv_homepage_qcby, "field 'tvHomepageQcby'", TextView.class);
    target.tvHomepageEdsfz = Utils.findRequiredViewAsType(source, R.id.tv_homepage_edsfz, "field 'tvHomepageEdsfz'", TextView.class);
    target.tvHomepageGhyy = Utils.findRequiredViewAsType(source, R.id.tv_homepage_ghyy, "field 'tvHomepageGhyy'", TextView.class);
    target.tvHomepageSjjf = Utils.findRequiredViewAsType(source, R.id.tv_homepage_sjjf, "field 'tvHomepageSjjf'", TextView.class);
    target.tvHomepageCjrj = Utils.findRequiredViewAsType(source, R.id.tv_homepage_cjrj, "field 'tvHomepageCjrj'", TextView.class);
    target.tvHomepageGd = Utils.findRequiredViewAsType(source, R.id.tv_homepage_gd, "field 'tvHomepageGd'", TextView.class);
    target.tvHomepageGssb = Utils.findRequiredViewAsType(source, R.id.tv_homepage_gssb, "field 'tvHomepageGssb'", TextView.class);
    target.tvHomepageHydj = Utils.findRequiredViewAsType(source, R.id.tv_homepage_hydj, "field 'tvHomepageHydj'", TextView.class);
    target.tvHomepageWzcj = Utils.findRequiredViewAsType(source, R.id.tv_homepage_wzcj, "field 'tvHomepageWzcj'", TextView.class);
    target.tvHomepageHz = Utils.findRequiredViewAsType(source, R.id.tv_homepage_hz, "field 'tvHomepageHz'", TextView.class);
    target.tvHomepageGjjdk = Utils.findRequiredViewAsType(source, R.id.tv_homepage_gjjdk, "field 'tvHomepageGjjdk'", TextView.class);
    target.tvHomepageYlj = Utils.findRequiredViewAsType(source, R.id.tv_homepage_ylj, "field 'tvHomepageYlj'", TextView.class);
    target.tvHomepageFccx = Utils.findRequiredViewAsType(source, R.id.tv_homepage_fccx, "field 'tvHomepageFccx'", TextView.class);
    target.tvHomepageSfz = Utils.findRequiredViewAsType(source, R.id.tv_homepage_sfz, "field 'tvHomepageSfz'", TextView.class);
    // home_total_root must be a MyStatusLayout in the layout, or the cast throws.
    target.home_total_root = Utils.findRequiredViewAsType(source, R.id.home_total_root, "field 'home_total_root'", MyStatusLayout.class);
    target.homeTabTitleLl = Utils.findRequiredViewAsType(source, R.id.home_tab_title_ll, "field 'homeTabTitleLl'", LinearLayout.class);
    // The fourth clickable view follows the same steps as the first three: find, cast, keep a
    // reference and attach a listener that calls click.
    view = Utils.findRequiredView(source, R.id.home_tab_city_ll, "field 'homeTabCityLl' and method 'click'");
    target.homeTabCityLl = Utils.castView(view, R.id.home_tab_city_ll, "field 'homeTabCityLl'", LinearLayout.class);
    viewHomeTabCityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.homeTabWeatherLl = Utils.findRequiredViewAsType(source, R.id.home_tab_weather_ll, "field 'homeTabWeatherLl'", LinearLayout.class);
    // bannerIv is another SimpleDraweeView, so it also depends on Fresco having been initialised.
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.home_tab_banner_iv, "field 'bannerIv'", SimpleDraweeView.class);
    target.homepageViewpagerLayout = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager_layout, "field 'homepageViewpagerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling target before anything else makes a repeated unbind() fail with the
    // already-cleared message instead of clearing twice.
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no view from this layout
    // after unbind(), even if the fragment object lives on.
    target.homeTabScan = null;
    target.homeTabSearch = null;
    target.homeTabXiaomi = null;
    target.cityTv = null;
    target.city_timeTv = null;
    target.weatherEmptyTv = null;
    target.pmTv = null;
    target.temptureTv = null;
    target.weatherDescribeTv = null;
    target.bannerRootRl = null;
    target.bannerNoCarRootRl = null;
    target.noCarEmptyTv = null;
    target.noCarDateTv = null;
    target.noCarPmTv = null;
    target.noCarTemtureTv = null;
    target.noCarCloudTv = null;
    target.noCarWeatherTv = null;
    target.noCarHumidityTv = null;
    target.rootRl = null;
    target.homepageViewpager = null;
    target.homepageIndicator = null;
    target.homepageViewpagerNotice = null;
    target.viewflipperHomepageCsttLayout = null;
    target.ivHomepageShjf = null;
    target.ivHomepageWzcx = null;
    target.ivHomepageQcby = null;
    target.ivHomepageEdsfz = null;
    target.ivHomepageGhyy = null;
    target.ivHomepageSjjf = null;
    target.ivHomepageCjrj = null;
    target.ivHomepageGd = null;
    target.ivHomepageHydj = null;
    target.ivHomepageWzcj = null;
    target.ivHomepageGssb = null;
    target.ivHomepageFccx = null;
    target.ivHomepageSfz = null;
    target.ivHomepageHz = null;
    target.ivHomepageGjjdk = null;
    target.ivHomepageYlj = null;
    target.tvHomepageShjf = null;
    target.tvHomepageWzcx = null;
    target.tvHomepageQcby = null;
    target.tvHomepageEdsfz = null;
    target.tvHomepageGhyy = null;
    target.tvHomepageSjjf = null;
    target.tvHomepageCjrj = null;
    target.tvHomepageGd = null;
    target.tvHomepageGssb = null;
    target.tvHomepageHydj = null;
    target.tvHomepageWzcj = null;
    target.tvHomepageHz = null;
    target.tvHomepageGjjdk = null;
    target.tvHomepageYlj = null;
    target.tvHomepageFccx = null;
    target.tvHomepageSfz = null;
    target.home_total_root = null;
    target.homeTabTitleLl = null;
    // homeTabCityLl is the same view as viewHomeTabCityLl; this clears the fragment's reference,
    // and the binding's own reference is cleared below.
    target.homeTabCityLl = null;
    target.homeTabWeatherLl = null;
    target.bannerIv = null;
    target.homepageViewpagerLayout = null;

    // Each listener captures the fragment, so removing it breaks the link from view to fragment.
    // All four references are non-null here because the constructor assigns each before it
    // returns.
    viewHomeTabCityLl.setOnClickListener(null);
    viewHomeTabCityLl = null;
    viewHomeTabSearch.setOnClickListener(null);
    viewHomeTabSearch = null;
    viewHomeTabScan.setOnClickListener(null);
    viewHomeTabScan = null;
    viewHomeTabXiaomi.setOnClickListener(null);
    viewHomeTabXiaomi = null;
  }
}
