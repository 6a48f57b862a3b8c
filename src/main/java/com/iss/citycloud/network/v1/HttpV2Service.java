/*
 * Static wrappers for city-site and service-catalogue endpoints. Each sends one MyV2HttpBuilder
 * request without a token. Every call except getCityList sends a citysiteId, and search is the
 * only POST. Paged listings take page and count as strings the caller has already formatted, while
 * search takes int pageNum and pageSize and converts them itself.
 */
package com.iss.citycloud.network.v1;

import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.entity.HRCityInfo;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;
import com.iss.citycloud.network.v1.entity.HRSecondLevelService;
import com.iss.citycloud.network.v1.entity.HRServiceAppAllLC;
import com.iss.citycloud.network.v1.entity.HRServiceAppLC;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryLC;
import com.iss.citycloud.network.v1.entity.HRServiceGetApplication;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcRecommend;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcTagApplications;
import com.iss.citycloud.network.v1.entity.HRServiceSearch;

/**
 * 城市站点、服务分类、推荐、搜索
 */
public class HttpV2Service {

    /**
     * Sends no parameters, unlike every other call here.
     */
    public static void getCityList(String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/getCityList", HRServiceGetCityList.class, tag)
                .get();
    }

    /**
     * Fetches one site's details by its id.
     */
    public static void getCityInfo(String citysiteId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/getCityInfo", HRCityInfo.class, tag)
                .param("citysiteId", citysiteId)
                .get();
    }

    /**
     * @param type "1" 首页，"2" 生活
     */
    public static void getListSvcRecommend(String citysiteId, String type, String tag) {
        // type is passed through unchanged and selects which recommendation list the server
        // returns.
        MyV2HttpBuilder.newHttp("/v1/service/getListSvcRecommend", HRServiceListSvcRecommend.class, tag)
                .param("citysiteId", citysiteId)
                .param("type", type)
                .get();
    }

    public static void categoryL(String citysiteId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/categoryL", HRServiceCategoryL.class, tag)
                .param("citysiteId", citysiteId)
                .get();
    }

    /**
     * categoryLC and getlistSecondlevelSvcs send the same two fields to different paths and parse
     * into different result classes.
     */
    public static void categoryLC(String citysiteId, String parentId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/categoryLC", HRServiceCategoryLC.class, tag)
                .param("citysiteId", citysiteId)
                .param("parentId", parentId)
                .get();
    }

    public static void getlistSecondlevelSvcs(String citysiteId, String parentId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/getlistSecondlevelSvcs", HRSecondLevelService.class, tag)
                .param("citysiteId", citysiteId)
                .param("parentId", parentId)
                .get();
    }

    /**
     * 二级分类下的服务
     */
    public static void app(String citysiteId, String categoryId, String page, String count, String tag) {
        // page and count are sent exactly as given, so the caller formats them, for example "1"
        // and "20".
        MyV2HttpBuilder.newHttp("/v1/service/app", HRServiceAppLC.class, tag)
                .param("citysiteId", citysiteId)
                .param("categoryId", categoryId)
                .param("page", page)
                .param("count", count)
                .get();
    }

    /**
     * 一级分类下的全部服务
     */
    public static void appAll(String citysiteId, String categoryId, String page, String count, String tag) {
        // Takes the same fields as app; only the path and the result class HRServiceAppAllLC
        // differ.
        MyV2HttpBuilder.newHttp("/v1/service/appAll", HRServiceAppAllLC.class, tag)
                .param("citysiteId", citysiteId)
                .param("categoryId", categoryId)
                .param("page", page)
                .param("count", count)
                .get();
    }

    /**
     * Lists tags for a site, with no paging.
     */
    public static void getlistPersonalSvcTags(String citysiteId, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/getlistPersonalSvcTags", HRPersonalTagList.class, tag)
                .param("citysiteId", citysiteId)
                .get();
    }

    /**
     * Paged like app, but filtered by svctagId instead of categoryId.
     */
    public static void listSvcTagApplications(String citysiteId, String svctagId, String page, String count, String tag) {
        MyV2HttpBuilder.newHttp("/v1/service/listSvcTagApplications", HRServiceListSvcTagApplications.class, tag)
                .param("citysiteId", citysiteId)
                .param("svctagId", svctagId)
                .param("page", page)
                .param("count", count)
                .get();
    }

    /**
     * 关键字为自由文本，用 POST 提交
     */
    public static void search(String keyword, String citysiteId, int pageNum, int pageSize, String tag) {
        // pageNum and pageSize go through String.valueOf, so 1 and 10 are sent as "1" and "10".
        MyV2HttpBuilder.newHttp("/v1/service/search", HRServiceSearch.class, tag)
                .param("keyword", keyword)
                .param("citysiteId", citysiteId)
                .param("pageNum", String.valueOf(pageNum))
                .param("pageSize", String.valueOf(pageSize))
                .post();
    }

    public static void getApplication(String citysiteId, String appId, String tag) {
        // Looks up a single service by appId within a site.
        MyV2HttpBuilder.newHttp("/v1/service/getApplication", HRServiceGetApplication.class, tag)
                .param("citysiteId", citysiteId)
                .param("appId", appId)
                .get();
    }
}
