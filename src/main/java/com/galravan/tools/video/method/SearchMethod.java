/*
 * Runs keyword searches across a shared, static registry of video sources, then fetches and parses
 * a chosen result's detail page into episodes, a description and an image. Sources sit in a
 * CopyOnWriteArrayList filled through addSearch and addAllSearches. searchAll walks that list on a
 * background thread and hands each source to searchInBackground, which starts one more thread per
 * source. Source 2004 skips page scraping: searchWaijudi and resolveWaijudi send it through
 * VideoApi instead. For other sources, requestDetail fetches the result's link with OkHttpUtils
 * and retries on error. It passes the body to loadDetail, which parses it on its own thread by
 * source id, and the DetailEntity is posted to a main-looper Handler; loadSearchResults does the
 * same id-based dispatch for search pages, turning regex groups or JSON fields into
 * SearchResultEntity objects.
 */
package com.galravan.tools.video.method;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.galravan.tools.utils.HtmlDecoder;
import com.galravan.tools.utils.RegexUtils;
import app.util2.StringUtils;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.Search;
import com.galravan.tools.video.entity.SearchResultEntity;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.helper.SearchResultParser;
import com.galravan.tools.video.waijudi.VideoApi;
import com.galravan.tools.video.waijudi.http.ResponseCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConfig;
import callback.ExternalCallback;
import callback.SearchListener;


import okhttp3.Call;

/**
 * Every field and method is static, so all callers in the process share one source list and one
 * handler. The static block calls initialize when the class first loads, so the handler exists
 * before any other method here can run.
 */
public class SearchMethod {
    private static String tag = "SearchMethod";
    /**
     * Guard read by initialize. It turns true only when the thread started inside initialize gets
     * to run, not at the moment initialize returns, so for a short window after the first call it
     * still reads false.
     */
    private static boolean initialized = false;
    /**
     * Overwritten by every searchAll call, so it holds whichever Context was passed most recently;
     * because the field is static it keeps that Context reachable for the life of the class.
     */
    private static Context appContext;
    /**
     * Main-looper Handler created by initialize. requestDetail posts parsed details through it so
     * ExternalCallback.onResult runs on the UI thread instead of the parser thread; when it is
     * still null, requestDetail builds its own main-looper Handler for that one delivery.
     */
    private static Handler handler;
    /**
     * Created at class load directly from Looper.getMainLooper(), independent of initialize and of
     * the initialized flag.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write so that searchAll's background loop can iterate while other threads call
     * addSearch: each iteration reads a snapshot, and a source added mid-loop is picked up only by
     * the next searchAll. No id check is made, so duplicates stay and each one is searched.
     */
    private static List<Search> searchList = new CopyOnWriteArrayList<>();

    static {
        // Class loading runs this once per class loader; later explicit calls to initialize pass
        // through the same initialized guard.
        initialize();
    }

    /**
     * Tells requestDetail whether the result belongs to source 2004 and, if so, starts its detail
     * lookup through VideoApi instead of an HTTP page fetch. true means the lookup was started and
     * the caller must stop; false means nothing happened and the caller must fetch the link
     * itself.
     */
    private static boolean resolveWaijudi(SearchResultEntity result, final ExternalCallback callback2) {
        result.getSourceId();
        // The id is read from the result itself here, whereas the branches of loadDetail read it
        // from result.getSearchEntity(); both have to be 2004 for this source to flow consistently
        // through search and detail.
        if (result.getSourceId() != 2004) {
            return false;
        }
        // For source 2004 the result's link field carries the video id passed to VideoApi, not a
        // page address, so it is never handed to OkHttpUtils.
        final String vodId = result.getLink();
        // The outcome reaches callback2 only through the DetailCallback built here; this method
        // itself never calls callback2, so success and failure reporting for 2004 depend entirely
        // on that object.
        VideoApi.getInstance().getVideo(vodId, new DetailCallback(callback2, result, vodId));
        return true;
    }

    /**
     * Called with true from the thread that initialize starts; calling it with false makes the
     * next initialize call build a new handler and start another thread.
     */
    public static void setInitialized(boolean initialized2) {
        initialized = initialized2;
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Returns the Handler created in initialize; requestDetail checks it for null before posting.
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * Appends without checking ids: two sources with the same id both stay in the list, both are
     * searched by searchAll, and findSearch returns whichever was added first.
     */
    public static void addSearch(Search search) {
        searchList.add(search);
    }

    /**
     * Public entry to searchWaijudi. For any source other than 2004 it returns false and starts
     * nothing, leaving the listener untouched, so callers must search those sources another way.
     */
    public static boolean trySearchWaijudi(Search search, String keyword, SearchListener listener) {
        return searchWaijudi(search, keyword, listener);
    }

    /**
     * Appends in the list's own order after the existing entries; CopyOnWriteArrayList copies its
     * backing array once for the whole batch rather than once per element, which makes this
     * cheaper than repeated addSearch calls.
     */
    public static void addAllSearches(List<Search> searches) {
        searchList.addAll(searches);
    }

    // Built-in source definitions: site, search url, result/detail/player patterns, method, weight, mode.
    private static void registerSearches() {
        new Search();
        // The four result groups feed branch 1001 of loadSearchResults as link path, title,
        // category and update time. In the player pattern, the text before and after the escaped
        // '$' is groups 2 and 3, which loadDetail turns into each episode's label and address;
        // reordering groups here without editing those branches mislabels every result.
        addSearch(new Search(1001, "OK", "http://api.iokzy.com", "http://api.iokzy.com/index.php?m=vod-search-pg-1-wd-%s.html", "<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span> <span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>", new Search.DetailFind("<span class=\"more\" txt=\"(.*?)\">(.*?)span>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>", "GET", 2, Search.MODE_LINK));
        // Of this result pattern's six groups, loadSearchResults reads 1 (link), 2 (title), 3
        // (region), 5 (category) and 6 (update time). The player pattern quotes its attributes
        // with single quotes, unlike the other 10xx sources, and the detail image pattern is
        // empty.
        addSearch(new Search(1002, "KY", "http://www.kuyunzyw.tv", "http://www.kuyunzyw.tv/index.php?m=vod-search-pg-1-wd-%s.html", "<td height=\"25\" align=\"left\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>[\\s\\S]*?<td align=\"center\"><font color=\"#000\">(.*?)</font></td>[\\s\\S]*?<td align=\"center\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>[\\s\\S]*?<td align=\"center\"><font color=\"#FF0000\">(.*?)</font></td>", new Search.DetailFind("<!--影片介绍开始代码-->(.*?)<!--影片介绍结束代码-->", ""), "<td><input type='checkbox' name='copy_yah' id='copy_yah' value='(.*?)'  checked/> <a>(.*?)\\$(.*?)</a><!--分集名开始CD1分集名结束--></td>", "GET", 2, Search.MODE_LINK));
        // Same result and player layout as source 1001, so its loadSearchResults branch reads the
        // same group numbers. In loadDetail the episode list is cut from the page between
        // "zuidam3u8" and "全选" before matching.
        addSearch(new Search(1003, "ZD", "http://zuidazy4.com", "http://www.zuidazy4.com/index.php?m=vod-search-pg-1-wd-%s.html", "<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span> <span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>", new Search.DetailFind("<span class=\"more\" txt=\"(.*?)\">(.*?)</span>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>", "GET", 2, Search.MODE_LINK));
        // The [\s\S]*? gaps let one result span several lines, which matters because the pattern
        // is compiled without DOTALL. The player pattern has five groups: the value, the title and
        // href attributes, and then the text split at '$'.
        addSearch(new Search(1004, "KB", "http://kuaibozy.com", "http://kuaibozy.com/index.php/vod/search.html?wd=%s", "<span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span>[\\s\\S]*?<span class=\"xing_vb5\">(.*?)</span>[\\s\\S]*?<span class=\"xing_vb7 \">(.*?)</span>", new Search.DetailFind("<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">([\\s\\S]*?)</div>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" /><a title='(.*?)' href='(.*?)' target=\"_black\">(.*?)\\$(.*?)</a></li>", "GET", 2, Search.MODE_LINK));
        // The result title group uses [\s\S]*? so titles broken across lines still match.
        // loadDetail slices this page between "天空M3U8" and a bottom marker comment rather than
        // "全选", and prefixes the host to the image it finds.
        addSearch(new Search(1005, "TK", "http://www.tiankongzy.cc", "http://www.tiankongzy.cc/index.php?m=vod-search&wd=%s", "<span class=\"xing_vb4\"><a href=\"(.*?)\">([\\s\\S]*?)</a></span>[\\s\\S]*?<span class=\"xing_vb5\">(.*?)</span>[\\s\\S]*?<span class=\"xing_vb7\">(.*?)</span>", new Search.DetailFind("<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked/>(.*?)\\$(.*?)</li>", "GET", 3, Search.MODE_LINK));
        // This source answers with an XML-like list. The result pattern escapes the CDATA
        // brackets, and loadSearchResults builds each detail link from group 2 instead of taking a
        // captured href.
        addSearch(new Search(1006, "123KU", "http://www.123ku.com", "http://www.123ku.com/inc/123kum3u8.php?wd=%s", "<video><last>(.*?)</last><id>(.*?)</id><tid>(.*?)</tid><name><!\\[CDATA\\[(.*?)\\]\\]></name><type>(.*?)</type><dt>123kum3u8</dt><note><!\\[CDATA\\[(.*?)\\]\\]></note></video>", new Search.DetailFind("<!--介绍开始-->(.*?)<!--介绍结束-->", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\"><a title='(.*?)' href='(.*?)'  target=\"_black\">(.*?)\\$(.*?)</a><a></a></li>", "GET", 3, Search.MODE_LINK));
        // In the player pattern, the value attribute holds label and address split by '$',
        // captured as groups 1 and 2. That is why loadDetail's branch 1007 reads groups 1 and 2
        // instead of 2 and 3.
        addSearch(new Search(1007, "BJ", "http://cj.bajiecaiji.com", "http://cj.bajiecaiji.com/index.php?m=vod-search&wd=%s", "<td class=\"l\"><a href=\"(.*?)\" target=\"_blank\">(.*?)<font color=\"red\">(.*?)</font>[\\s\\S]*?<td><p><font color=\"Black\">(.*?)</font></p></td>[\\s\\S]*?<td><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></td>[\\s\\S]*?<td><p><font color=\"Black\">(.*?)</font></p></td>[\\s\\S]*?<td><span class=\"bts_1\">(.*?)</span></td>[\\s\\S]*?<td><font color=\"#2932E1\">(.*?)</font></td>", new Search.DetailFind("<!--简介开始-->(.*?)<!--简介结束-->", "<!--图片开始--><img src=\"(.*?)\"/><!--图片结束--></div>"), "<!--前bjm3u8--><li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\\$(.*?)\" checked=\"\"><span>(.*?)\\$</span>(.*?)</li><!--后bjm3u8-->", "GET", 2, Search.MODE_LINK));
        // The player pattern wraps the checkbox in an anchor whose href and value come first, so
        // label and address land in groups 3 and 4, the pair loadDetail reads for 1008.
        addSearch(new Search(1008, "MH", "http://www.mahuazy.net", "http://www.mahuazy.net/index.php?m=vod-search&wd=%s", "<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span> <span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>", new Search.DetailFind("<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<a href=\"(.*?)\"><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</a>", "GET", 2, Search.MODE_LINK));
        // The [\s]*? between every tag tolerates any whitespace, including line breaks, between
        // elements, so the same four groups match whether the page is indented or minified.
        addSearch(new Search(1009, "88", "http://www.88zyw.net", "http://www.88zyw.net/index.php?m=vod-search&wd=%s", "<li>[\\s]*?<span class=\"tt\">[\\s]*?</span>[\\s]*?<span class=\"xing_vb4\">[\\s]*?<a href=\"(.*?)\" target=\"_blank\">(.*?)</a>[\\s]*?</span>[\\s]*?<span class=\"xing_vb5\">(.*?)</span>[\\s]*?<span class=\"xing_vb6\">(.*?)</span>[\\s]*?</li>", new Search.DetailFind("<strong>剧情介绍：</strong>[\\s\\S]*?</div>[\\s\\S]*?<div class=\"vodplayinfo\">(.*?)</div>[\\s\\S]*?</div>", "<img class=\"lazy\" src=\"(.*?)\" alt=\".*?\" />"), "<li>[\\s]*?<input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>", "GET", 2, Search.MODE_LINK));
        // Same result and player patterns as 1009, but with weight 3 and its own detail markers;
        // loadDetail slices this page between "33uuck" and "全选".
        addSearch(new Search(1010, "209", "http://www.209zy.net", "http://www.209zy.net/index.php?m=vod-search&wd=%s", "<li>[\\s]*?<span class=\"tt\">[\\s]*?</span>[\\s]*?<span class=\"xing_vb4\">[\\s]*?<a href=\"(.*?)\" target=\"_blank\">(.*?)</a>[\\s]*?</span>[\\s]*?<span class=\"xing_vb5\">(.*?)</span>[\\s]*?<span class=\"xing_vb6\">(.*?)</span>[\\s]*?</li>", new Search.DetailFind("<!--介绍开始-->(.*?)<!--介绍结束-->", "<img class=\"lazy\" src=\"(.*?)\">[\\s]*?</script>[\\s]*?<a a=\"\" alt=\".*?\" />"), "<li>[\\s]*?<input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>", "GET", 3, Search.MODE_LINK));
        // Every pattern is empty and the method is POST because this source is read as JSON.
        // requestDetail replaces the result link with a fixed play-list endpoint and sends the
        // link as a form field, and loadSearchResults and loadDetail parse JSON fields for 2002.
        addSearch(new Search(2002, "FY", "http://www.feyu.vip", "http://www.feyu.vip/api/Usercenter/findlist", "", new Search.DetailFind("", ""), "", "POST", 5, Search.MODE_LINK));
        // The page number in the search URL is fixed at 1, so only the first page of matches is
        // requested. Results are JSON, and loadSearchResults builds each detail link from the
        // returned id.
        addSearch(new Search(2003, "KK", "http://api.kunyu77.com", "http://api.kunyu77.com/api.php/provide/searchVideo?pg=1&searchName=%s", "", new Search.DetailFind("", ""), "", "GET", 5, Search.MODE_LINK));
        // Host, URLs and patterns are all empty because this source never goes through page
        // fetching: searchWaijudi and resolveWaijudi intercept id 2004 and call VideoApi instead.
        addSearch(new Search(2004, "WJD", "", "", "", new Search.DetailFind("", ""), "", "GET", 5, Search.MODE_LINK));
        // MODE_PARSE source with an empty DetailFind. loadDetail for 3001 therefore copies
        // description and image from the search result, so groups 3 (image) and 11 (synopsis) of
        // this long result pattern are the only source of both.
        addSearch(new Search(3001, "SG", "https://www.siguyy.com", "https://www.siguyy.com/search/-------------.html?wd=%s&submit=", "<div class=\"thumb\">[\\s]*?<a class=\"myui-vodlist__thumb img-lg-150 img-md-150 img-sm-150 img-xs-100 lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?<span class=\"play hidden-xs\">[\\s]*?</span>[\\s]*?<span class=\"pic-tag pic-tag-top\" style=\"background-color: #282727;\">(.*?)</span>[\\s]*?<span class=\"pic-text text-right\">(.*?)</span>[\\s]*?</a>[\\s]*?</div>[\\s]*?<div class=\"detail\">[\\s]*?<h4 class=\"title\">[\\s]*?<a class=\"searchkey\" href=\".*?\">.*?</a>[\\s]*?</h4>[\\s]*?<p>[\\s]*?<span class=\"text-muted\">导演：</span>(.*?)</p>[\\s]*?<p>[\\s]*?<span class=\"text-muted\">主演：</span>(.*?)</p>[\\s]*?<p>[\\s]*?<span class=\"text-muted\">分类：</span>(.*?)<span class=\"split-line\">[\\s]*?</span>[\\s]*?<span class=\"text-muted hidden-xs\">地区：</span>(.*?)<span class=\"split-line\">[\\s]*?</span>[\\s]*?<span class=\"text-muted hidden-xs\">年份：</span>(.*?)</p>[\\s]*?<p class=\"hidden-xs\">[\\s]*?<span class=\"text-muted\">简介：</span>(.*?)<a href=\".*?\">详情 &gt;</a>[\\s]*?</p>[\\s]*?<p class=\"margin-0\">[\\s]*?<a class=\"btn btn-sm btn-warm\" href=\".*?\">[\\s]*?<i class=\"fa fa-play\">[\\s]*?</i>立即播放</a>&nbsp;&nbsp;<a class=\"btn btn-sm btn-default hidden-xs\" href=\".*?\">查看详情<i class=\"fa fa-angle-right\">[\\s]*?</i>[\\s]*?</a>[\\s]*?</p>[\\s]*?</div>", new Search.DetailFind("", ""), "<a class=\"btn btn-default\" href=\"(.*?)\">(.*?)</a>", "GET", 5, Search.MODE_PARSE));
        // Groups here are 1 link, 2 image, 3 align attribute, 4 second link, 5 type, 6 director, 7
        // cast and 8 intro; loadSearchResults builds the link from group 4 and the title from
        // group 3, not from groups 1 and 2.
        addSearch(new Search(3002, "KH", "http://www.kuhuiv.com", "http://www.kuhuiv.com/so/wd/%s.html", "<a href=\"(.*?)\" target=\"_blank\">[\\s]*?<img class=\"loading\" src=\"(.*?)\" align=\"(.*?)\"/>[\\s]*?</a>[\\s\\S]*?<h3>[\\s]*?<a href=\"(.*?)\" target=\"_blank\">.*?</a>[\\s]*?</h3>[\\s\\S]*?<p class=\"mcid\">[\\s]*?<em>类型：</em>(.*?)</p>[\\s\\S]*?<p>[\\s]*?<em>导演：</em>(.*?)</p>[\\s\\S]*?<p>[\\s]*?<em>主演：</em>(.*?)</p>[\\s\\S]*?<div class=\"player-info-jj\">[\\s]*?<em>介绍：</em>(.*?)</div>", new Search.DetailFind("", ""), "<a class=\"btn\" target=\"_blank\" href=\"(.*?)\">(.*?)</a>", "GET", 5, Search.MODE_PARSE));
        // Thirteen groups in page order, from link and image through cast, director, category,
        // region and year to the short review. Branch 3003 HTML-decodes most of them twice before
        // display, because these fields can carry entities.
        addSearch(new Search(3003, "DX", "https://dxys66.com", "https://dxys66.com/index.php/vod/search.html?wd=%s", "<a class=\"mo-situ-pics mo-situ-lazy mo-lazy-color mo-bord-round mo-cols-rows mo-lazy-highs mo-byxs-2by3\" href=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"mo-situ-tips mo-fsxs-12px mo-bord-round mo-back-mojia\">(.*?)</span>[\\s\\S]*?<span class=\"mo-situ-rema mo-part-ramp mo-fsxs-12px mo-text-white mo-coxs-center\">(.*?)</span>[\\s\\S]*?<h1 class=\"mo-wrap-arow mo-fsxs-16px mo-fssm-18px\">[\\s]*?<a href=\"(.*?)\">(.*?)</a>[\\s]*?</h1>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs12 mo-cols-md6 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">[\\s]*?<span class=\"mo-text-muted\">主演:(.*?)</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs12 mo-cols-md6 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">[\\s]*?<span class=\"mo-text-muted\">导演:(.*?)</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">[\\s]*?<span class=\"mo-text-muted\">分类:(.*?)</a>[\\s]*?</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px\">[\\s]*?<span class=\"mo-text-muted\">地区:(.*?)</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px mo-coxs-none mo-coss-block\">[\\s]*?<span class=\"mo-text-muted\">年份:(.*?)</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs6 mo-cols-md3 mo-fsxs-14px mo-wrap-arow mo-ptxs-5px mo-coxs-none mo-coss-block\">(.*?)</li>[\\s\\S]*?<li class=\"mo-cols-info mo-cols-xs12 mo-ptxs-5px mo-fsxs-14px mo-lhxs-20px mo-lhxl-24px mo-coxs-none mo-comd-block mo-text-muted\">短评:(.*?)</li>", new Search.DetailFind("", ""), "<a class=\"mo-part-btns mo-fsxs-14px mo-bord-muted mo-bord-round mo-cols-show mo-wrap-arow mo-lhxs-40px mo-back-click mo-back-write\" href=\"(.*?)\" target=\"_self\">(.*?)</a>", "GET", 5, Search.MODE_PARSE));
        // The player pattern consumes "/play" before its first group, so loadDetail has to add
        // "/play" back when it rebuilds the play address. The info pattern is applied to the
        // detail page; no image pattern is given.
        addSearch(new Search(3004, "CRW", "https://www.crwmart.com", "https://www.crwmart.com/search/-------------.html?wd=%s&submit=", "<li class=\"stui-vodlist__item\">[\\s]*?<a class=\"stui-vodlist__thumb lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?<span class=\"play hidden-xs\">[\\s]*?</span>[\\s]*?<span class=\"pic-text text-right\">(.*?)</span>[\\s]*?</a>[\\s]*?<h4 class=\"stui-vodlist__title\">[\\s]*?<a href=\".*?\" title=\".*?\">.*?</a>[\\s]*?</h4>[\\s]*?</li>", new Search.DetailFind("剧情介绍</h3></div><div class=\"stui-content__desc col-pd clearfix\"><p>(.*?)</p>", ""), "<li>[\\s]*?<a href=\"/play(.*?)\">(.*?)</a>[\\s]*?</li>", "GET", 5, Search.MODE_PARSE));
        // Weight 4. loadSearchResults reads groups 1 (link), 2 (title), 3 (image), 6 (director), 7
        // (cast), 8 (category, also the tag), 9 (region) and 10 (year).
        addSearch(new Search(3005, "DIDA", "https://www.didady.cn", "https://www.didady.cn/index.php/vod/search.html?wd=%s&submit=", "<a class=\"myui-vodlist__thumb img-lg-150 img-xs-100 lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<h4 class=\"title\"><a href=\"(.*?)\">(.*?)</a></h4>[\\s\\S]*?<p><span class=\"text-muted\">导演：</span>(.*?)</p>[\\s\\S]*?<p><span class=\"text-muted\">主演：</span>(.*?)</p>[\\s\\S]*?<p><span class=\"text-muted\">分类：</span>(.*?)<span class=\"split-line\"></span><span class=\"text-muted hidden-xs\">地区：</span>(.*?)<span class=\"split-line\"></span><span class=\"text-muted hidden-xs\">年份：</span>(.*?)</p>[\\s\\S]*?<p class=\"hidden-xs\"><span class=\"text-muted\">简介：</span>(.*?)a href=\"(.*?)\">详情 &gt;</a></p>", new Search.DetailFind("<span class=\"data\" style=\"display: none;\"><p>(.*?)</p></span>", ""), "<li class=\"col-lg-10 col-md-8 col-sm-6 col-xs-4\"><a class=\"btn btn-default\" href=\"(.*?)\">(.*?)</a></li>", "GET", 4, Search.MODE_PARSE));
        // The unescaped parentheses after "url" form a group of their own around the inner (.*?),
        // so that spot counts as groups 5 and 6 and every later group shifts by one. That is why
        // branch 3006 reads status from 12, director from 13, cast from 14 and description from
        // 15.
        addSearch(new Search(3006, "4KYA", "http://yanetflix.com", "http://yanetflix.com/index.php/vod/search.html?wd=%s", "<div class=\"pack-packcover returl list-top-b\"><a class=\"aplus-exp ecimgbor\" href=\"(.*?)\" title=\"(.*?)\" title=\"(.*?)\"><div class=\"bj eclazy\" data-original=\"(.*?)\" style=\"background-image: url((.*?));\"></div><span class=\"pack-bg\"></span><span class=\"pack-prt\">(.*?)</span><span class=\"pack-prb\">(.*?)</span></a></div></div><div class=\"right cor3\"><a class=\"title cor1\" href=\"(.*?)\">(.*?)<span class=\"cor2\">(.*?)</span></a><div class=\"ec-item\"><p class=\"ec_indezb\"><span>状态：</span><span class=\"author\">(.*?)</span><span>导演：</span>(.*?)</p><p class=\"albumtitle\"><span>演员：</span>(.*?)</p></div><p class=\"ecitem-desc weaken\">(.*?)</p><div class=\"content_detail\"><div class=\"playbtn\"><a class=\"btn ol2\" href=\"(.*?)\"><i class=\"fa\">\ue607</i>立即播放</a></div></div></div></li>", new Search.DetailFind("详情简介</span><span class=\"remarks\">.*?</span></h1></div><div class=\"desc_txt cf ec-palytcji cor3\"><span>(.*?)</span>", ""), "<li><a class=\"t-u\" href=\"(.*?)\">(.*?)</a></li>", "GET", 5, Search.MODE_PARSE));
        // The run of literal spaces inside this pattern has to match the page exactly, space for
        // space. The captured link (group 3) is used as-is by loadSearchResults, without the host
        // prefix.
        addSearch(new Search(3007, "DILI", "http://www.dilidili3.com", "http://www.dilidili3.com/public/api.php?app=video&do=search&q=%s", "<img src=\".*?\"[\\s]*?        data-src=\"(.*?)\" class=\"thumb lazy\" alt=\"(.*?)\">[\\s\\S]*?<a href=\"(.*?)\">.*?</a>[\\s\\S]*?<time>(.*?)</time>[\\s\\S]*?<span class=\"post-update\">(.*?)</span>", new Search.DetailFind("<div class=\"description\">([\\s\\S]*?)</div>", ""), "<li><a href=\"(.*?)\" class=\"source-lst-item\">(.*?)</a></li>", "GET", 4, Search.MODE_PARSE));
        // POST source: requestDetail builds its detail request as a POST with an empty form. The
        // player pattern consumes "/bangumi", which loadDetail prepends again to rebuild the play
        // address.
        addSearch(new Search(3008, "BIMI", "http://www.bimibimi.cc", "http://www.bimibimi.cc/vod/search/", "<li class=\"item\">[\\s]*?<a href=\".*?\" title=\".*?\" target=\"_blank\" class=\"img\">[\\s]*?<img class=\"lazy\" src=\"(.*?)\" referrerpolicy=\"no-referrer\" data-original=\".*?\" alt=\"(.*?)\" width=\"170\" height=\"224\"/>[\\s]*?<span class=\"mask\">[\\s]*?<p>导演：(.*?)</p>[\\s]*?<i class=\"iconfont icon-play\">[\\s]*?</i>[\\s]*?</span>[\\s]*?</a>[\\s]*?<div class=\"info\">[\\s]*?<a href=\"(.*?)\" title=\"(.*?)\" target=\"_blank\">.*?</a>[\\s]*?<p title=\"(.*?)\">[\\s]*?<span class=\"fl\">.*?</span>[\\s]*?</p>[\\s]*?</div>[\\s]*?</li>", new Search.DetailFind("<div class=\"vod-jianjie\"><p>(.*?)p></div>", ""), "<li><a href=\"/bangumi(.*?)\">(.*?)</a></li>", "POST", 4, Search.MODE_PARSE));
        // The first anchor's href is skipped with .*?, so the link comes from the title anchor in
        // group 3 and the image from group 1.
        addSearch(new Search(3009, "CHOK8", "https://www.chok8.com", "https://www.chok8.com/vodsearch/-------------.html?wd=%s&submit=", "<a class=\"v-thumb stui-vodlist__thumb lazyload\" href=\".*?\" title=\".*?\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"pic-text text-right\">(.*?)</span>[\\s\\S]*?<h3 class=\"title\"><a href=\"(.*?)\">(.*?)</a></h3>[\\s\\S]*?<p><span class=\"text-muted\">导演：</span>(.*?)</p>[\\s\\S]*?<p><span class=\"text-muted\">主演：</span>(.*?)</p>[\\s\\S]*?<p><span class=\"text-muted\">类型：</span>(.*?)<span class=\"split-line\"></span><span class=\"text-muted\">地区：</span>(.*?)<span class=\"hidden-xs\"><span class=\"split-line\"></span><span class=\"text-muted\">年份：</span>(.*?)</span></p>[\\s\\S]*?<p class=\"margin-0 hidden-sm hidden-xs\"><span class=\"text-muted\">简介：</span>(.*?)</p>", new Search.DetailFind("<span class=\"detail-content\" style=\"display: none;\">(.*?)</span>", ""), "<li><a href=\"/vodplay(.*?)\">(.*?)</a></li>", "GET", 5, Search.MODE_PARSE));
        // Groups are 1 link, 2 image, 3 title, 4 director, 5 cast, 6 label and 7 caption; the
        // player pattern also captures a title attribute, but loadDetail reads only groups 1 and
        // 2.
        addSearch(new Search(3010, "YUNBOTV", "https://www.yunbtv.com", "https://www.yunbtv.com/vodsearch/-------------.html?wd=%s", "<div class=\"card\"><div class=\"media-wrapper\"><a href=\"(.*?)\"><img class=\"lazy\" data-original=\"(.*?)\" src=\".*?\" alt=\"(.*?)\" /></a></div><div class=\"caption\"><p><b>导演：</b>(.*?)</p><p><b>主演：</b>(.*?)</p></div>[\\s\\S]*?<div class=\"card-heading text-ellipsis\"><strong><a href=\".*?\" title=\".*?\">.*?</a></strong></div><span class=\"label label-success\">(.*?)</span><div class=\"card-content text-ellipsis text-muted\">(.*?)</div></div>", new Search.DetailFind("<div>简介：<a href=\"//www.yunbtv.com\" title=\"云播\" target=\"_blank\">云播</a>_<a href=\"/voddetail/douluodalu.html\" title=\"云播_.*?\" target=\"_blank\">.*?</a>：([\\s\\S]*?)<a href=\"//www.yunbtv.com\" title=\"云播TV\" target=\"_blank\">云播TV</a>为您提供.*?在线观看，更多影视请访问<a href=\"//www.yunbtv.com\" title=\"云播TV\" target=\"_blank\">www.yunbtv.com</a></div>", ""), "<li><a href=\"/vodplay(.*?)\" title=\"(.*?)\">(.*?)</a></li>", "GET", 4, Search.MODE_PARSE));
        // The double space between href and title has to be present in the page for a match. The
        // player pattern consumes "/index.php/vod/play/", which loadDetail prepends again.
        addSearch(new Search(3011, "KKYSW", "https://www.kkysw.cn", "https://www.kkysw.cn/index.php/vod/search.html?wd=%s&submit=", "<a class=\"vodlist_thumb lazyload\" href=\"(.*?)\"  title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"pic_text text_right.*?\">(.*?)</span>[\\s\\S]*?<h4 class=\"vodlist_title\"><a href=\".*?\" title=\".*?\"><span class=\"info_right\">(.*?)</span>.*?</a></h4>[\\s\\S]*?<p class=\"vodlist_sub\"><span>主演：</span>([\\s\\S]*?)</p>[\\s\\S]*?<p class=\"vodlist_sub\"><span>导演：</span>(.*?)</p>[\\s\\S]*?<p class=\"vodlist_sub hidden_xs\"><span>简介：</span>([\\s\\S]*?)</p>", new Search.DetailFind("<div class=\"content_desc context clearfix\">[\\s\\S]*?<span>(.*?)</span>", ""), "<li><a href=\"/index.php/vod/play/(.*?)\">(.*?)</a></li>", "GET", 4, Search.MODE_PARSE));
        // POST source. The player pattern splits a play path into five groups (two path segments,
        // two numbers, label), which loadDetail reassembles into an address; requestDetail also
        // sends the JVM http.agent value as User-Agent for this id.
        addSearch(new Search(3012, "KKYS", "http://www.kuaikan33.com", "http://www.kuaikan33.com/search/", "<a class=\"play-img\" target=\"_blank\" href=\"(.*?)\"><img src=\"(.*?)\" alt=\".*?\" /></a><div class=\"play-txt\">[\\s\\S]*?<h5><a href=\".*?\">(.*?)</a></h5><p class=\"actor\"><em>主演：</em>(.*?)</p>[\\s\\S]*?<p class=\"type fn-left\"><em>类型：</em>(.*?)</p>[\\s\\S]*?<p class=\"type\"><em>更新时间\u2236</em>(.*?)</p>[\\s\\S]*?<p class=\"plot\"><em>剧情：</em>(.*?)</p><p class=\"more-desc\"><a class=\"more\" target=\"_blank\" href=\".*?\">详细</a></p></div></li>", new Search.DetailFind("", ""), "<a target=\"_blank\" href=\"/(.*?)/(.*?)/(\\d+)-(\\d+).html\">(.*?)</a>", "POST", 5, Search.MODE_PARSE));
        // Groups 6 to 12 use [\s\S]*? inside each field, so cast, director and other values that
        // span lines are captured whole, then HTML-decoded in branch 3013.
        addSearch(new Search(3013, "LNYSW", "http://www.liunianys.cn", "http://www.liunianys.cn/index.php/vod/search.html?wd=%s", "<a class=\"fed-list-pics fed-lazy fed-part-2by3\" href=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"fed-list-score fed-font-xii fed-back-green\">(.*?)</span>[\\s\\S]*?<span class=\"fed-list-remarks fed-font-xii fed-text-white fed-text-center\">(.*?)</span>[\\s\\S]*?<h1 class=\"fed-part-eone fed-font-xvi\">(.*?)h1>[\\s\\S]*?<li class=\"fed-col-xs12 fed-col-md6 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">主演：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs12 fed-col-md6 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">导演：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">分类：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">地区：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">年份：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">更新：</span>(.*?)</li>[\\s\\S]*?<span class=\"fed-text-muted\">简介：</span>([\\s\\S]*?)</div>", new Search.DetailFind("", ""), "<a class=\"fed-btns-info fed-rims-info fed-part-eone\" href=\"(.*?)\">(.*?)</a>", "GET", 4, Search.MODE_PARSE));
        // Episodes are JavaScript links, so the escaped parentheses match literal "void(0)" and
        // "play(this)". Group 1 is only an element id, which loadDetail turns into a
        // "/vplay/<id>.html" address.
        addSearch(new Search(3014, "91MJW", "https://91mjw.com", "https://91mjw.com/?s=%s", "<article class=\"u-movie\"><a title=\"(.*?)\" href=\"(.*?)\" ><div class=\"list-poster\"><img data-original=\"(.*?)\" class=\"thumb\"/></div><h2>(.*?)</h2></a><div class=\"pingfen\"><span>(.*?)</span></div><div class=\"zhuangtai\"><span>(.*?)</span></div><div class=\"meta\"><span class=\"tags\">([\\s\\S]*?)</span></article>", new Search.DetailFind("<strong>剧情简介:</strong></h4>[\\s\\S]*?<p class=\"jianjie\"><span>([\\s\\S]*?)</span></p>", ""), "<a href=\"javascript:void\\(0\\);\" onclick=\"play\\(this\\)\" id=\"(.*?)\">(.*?)</a>", "GET", 4, Search.MODE_PARSE));
        // POST source. The doubled spaces in "<img  class" and "<a  target" are literal and must
        // match the page as written.
        addSearch(new Search(3015, "TF", "http://www.tufutv8.com", "http://www.tufutv8.com/vod-search", "<a class=\"list-img\" href=\"(.*?)\" title=\"(.*?)\">[\\s]*?<img  class=\"loading\" src=\".*?\" data-original=\"(.*?)\" />[\\s]*?<label class=\"score\">(.*?)</label>[\\s]*?<label class=\"title\">(.*?)</label>[\\s]*?</a>[\\s\\S]*?<h2>[\\s]*?<a target=\"_blank\" href=\"(.*?)\">(.*?)</a>[\\s]*?</h2>[\\s\\S]*?<p class=\"actor\">[\\s]*?<em>导演:</em>([\\s\\S]*?)</p>[\\s\\S]*?<p class=\"actor\">[\\s]*?<em>主演:</em>([\\s\\S]*?)</p>[\\s\\S]*?<p class=\"type aleft\">[\\s]*?<em>类型:</em>([\\s\\S]*?)</p>[\\s]*?<p class=\"type aright\">[\\s]*?<em>地区：</em>([\\s\\S]*?)</p>[\\s\\S]*?<p class=\"type aleft\">[\\s]*?<em>上映:</em>(.*?)</p>[\\s]*?<p class=\"type aright\">[\\s]*?<em>更新:</em>(.*?)</p>[\\s\\S]*?<p class=\"plot\">[\\s]*?<em>剧情:</em>([\\s\\S]*?)</p>", new Search.DetailFind("<div class=\"vod-jianjie\">([\\s\\S]*?)<br />[\\s]*?</div>", ""), "<a  target=\"_blank\" href=\"(.*?)\" title=\"(.*?)\">(.*?)</a>", "POST", 4, Search.MODE_PARSE));
        // "<li >" with a space is matched literally. The player group follows "/yun", which
        // loadDetail adds back in front of it.
        addSearch(new Search(3016, "PB", "https://www.pianba.tv", "https://www.pianba.tv/so/-------------/?wd=%s&submit=", "<a class=\"stui-vodlist__thumb lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"pic-text text-right\">(.*?)</span>", new Search.DetailFind("<span class=\"detail-content\" style=\"display: none;\">([\\s\\S]*?)</span>", ""), "<li >[\\s]*?<a href=\"/yun(.*?)\">(.*?)</a>[\\s]*?</li>", "GET", 4, Search.MODE_PARSE));
        // The status label is group 4 but appears last in the content text built by branch 3017;
        // category, group 7, doubles as the tag.
        addSearch(new Search(3017, "6080", "http://www.6080ks.com", "http://www.6080ks.com/vodsearch/-------------.html?wd=%s", "<a class=\"v-thumb stui-vodlist__thumb lazyload\" href=\"(.*?)\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"pic-text text-right\">(.*?)</span>[\\s\\S]*?<p>[\\s]*?<span class=\"text-muted\">导演：</span>(.*?)</p>[\\s\\S]*?<p>[\\s]*?<span class=\"text-muted\">主演：</span>(.*?)</p>[\\s\\S]*?<p class=\"hidden-mi\">[\\s]*?<span class=\"text-muted\">类型：</span>(.*?)<span class=\"split-line\">[\\s]*?</span>[\\s]*?<span class=\"text-muted\">地区：</span>(.*?)<span class=\"hidden-xs\">[\\s]*?<span class=\"split-line\">[\\s]*?</span>[\\s]*?<span class=\"text-muted\">年份：</span>(.*?)</span>[\\s]*?</p>", new Search.DetailFind("<p class=\"col-pd\">([\\s\\S]*?)</p>", ""), "<li >[\\s]*?<a href=\"/vodplay(.*?)\">(.*?)</a>[\\s]*?</li>", "GET", 4, Search.MODE_PARSE));
        // After the update field, an extra [\s\S]*? group (13) swallows markup up to the synopsis,
        // which becomes group 14; branch 3018 reads groups 1, 2 and 6 to 12 only.
        addSearch(new Search(3018, "ADC", "https://www.adcmove.com", "https://www.adcmove.com/search/-------------.html?wd=%s", "<a class=\"fed-list-pics fed-lazy fed-part-2by3\" href=\"(.*?)\" data-original=\"(.*?)\">[\\s]*?<span class=\"fed-list-play fed-hide-xs\">[\\s]*?</span>[\\s]*?<span class=\"fed-list-score fed-font-xii fed-back-green\">(.*?)</span>[\\s]*?<span class=\"fed-list-remarks fed-font-xii fed-text-white fed-text-center\">(.*?)</span>[\\s]*?</a>[\\s]*?</dt>[\\s]*?<dd class=\"fed-deta-content fed-col-xs7 fed-col-sm8 fed-col-md10\">[\\s]*?<h1 class=\"fed-part-eone fed-font-xvi\">[\\s]*?<a href=\"(.*?)\">[\\s]*?<span class=\"fed-text-green fed-text-bold\">(.*?)</a>[\\s]*?</h1>[\\s\\S]*?<span class=\"fed-text-muted\">主演：</span>([\\s\\S]*?)</li>[\\s\\S]*?<span class=\"fed-text-muted\">导演：</span>([\\s\\S]*?)</li>[\\s\\S]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">分类：</span>(.*?)</li>[\\s]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">地区：</span>(.*?)</li>[\\s]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">年份：</span>(.*?)</li>[\\s]*?<li class=\"fed-col-xs6 fed-col-md3 fed-part-eone\">[\\s]*?<span class=\"fed-text-muted\">更新：</span>(.*?)</li>([\\s\\S]*?)<span class=\"fed-text-muted\">简介：</span>([\\s\\S]*?)</div>", new Search.DetailFind("<p class=\"fed-padding fed-part-both fed-text-muted\">([\\s\\S]*?)</p>", ""), "<a class=\"fed-btns-info fed-rims-info fed-part-eone\" href=\"(.*?)\">(.*?)</a>", "GET", 4, Search.MODE_PARSE));
        // The escaped \( \) and \[ \] are literal brackets on the page around groups 5 and 6;
        // branch 3019 displays group 5 as the year and uses group 6 as the tag.
        addSearch(new Search(3019, "DDT", "https://www.asp400.com", "https://www.asp400.com/dadatu_search/-------------.html?wd=%s", "<div class=\"result_list\">[\\s]*?<a href=\"(.*?)\" class=\"pic\">[\\s]*?<img src=\"(.*?)\" width=\"197\" height=\"264\" alt=\"\">[\\s]*?</a>[\\s\\S]*?<div class=\"result_pf hidden-mobile\">评分<span class=\"reuslt_score\">(.*?)</span>[\\s]*?</div>[\\s\\S]*?<div class=\"result_title\">[\\s]*?<a href=\".*?\">(.*?)</a>[\\s]*?<span class=\"hidden-mobile\">\\((.*?)\\)</span>[\\s]*?<span class=\"hidden-mobile\">\\[(.*?)\\]</span>[\\s]*?</div>[\\s\\S]*?<li>导演：([\\s\\S]*?)</li>[\\s\\S]*?<li>演员：([\\s\\S]*?)</li>[\\s\\S]*?<li>地区：(.*?)</li>[\\s]*?<li>类型：(.*?)</li>[\\s]*?<li>状态：<span>(.*?)</span>[\\s]*?</li>[\\s]*?<li>更新：<span>(.*?)</span>[\\s]*?</li>[\\s\\S]*?<div class=\"reusltbox_info hidden-mobile\">([\\s\\S]*?)</div>", new Search.DetailFind("", ""), "<li[\\s\\S]*?>[\\s]*?<a target=\"_blank\" href=\"(.*?)\" title=\"(.*?)\">(.*?)</a>[\\s]*?</li>", "GET", 4, Search.MODE_PARSE));
    }

    /**
     * Fetches one search result's detail page and delivers a DetailEntity to callback on the main
     * thread. Source 2004 is diverted first; for the rest, the HTTP method comes from the result's
     * Search, the body goes to loadDetail, and the parsed entity is posted through the main-looper
     * handler. Errors while building the request reach onFailed at once; network errors reach it
     * only after the retries are used up.
     */
    public static void requestDetail(final SearchResultEntity result, final ExternalCallback callback) {
        try {
            if (resolveWaijudi(result, callback)) {
                return;
            }
            String url = result.getLink();
            // Header map, filled only for the POST sources 2002 and 3012; GET requests send it
            // empty.
            Map<String, String> hashMap = new HashMap<>();
            RequestCall call = null;
            // The method string is compared exactly and case-sensitively, so any value other than
            // "GET" or "POST" leaves call null and ends in onFailed through the exception below.
            if (result.getSearchEntity().getMethod().equals("GET")) {
                call = OkHttpUtils.get().url(url).headers(hashMap).build();
            }
            if (result.getSearchEntity().getMethod().equals("POST")) {
                Map<String, String> params = new HashMap<>();
                // For source 2002 the result link is not fetched as a URL: it goes in the type_id
                // form field of a separate play-list endpoint, with a browser User-Agent and a
                // form content type. That is why loadSearchResults stores the raw vod_id as this
                // source's link.
                if (result.getSearchEntity().getSourceId() == 2002) {
                    params.put("bofang", "");
                    params.put("type_id", url);
                    params.put("usersid", "YOUR_USERS_ID");
                    hashMap.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.87 Safari/537.36");
                    hashMap.put("Content-Type", "application/x-www-form-urlencoded");
                    url = "http://www.feyu.vip/api/Tvplay/xplays";
                }
                // Copies the JVM's http.agent system property into the User-Agent header for this
                // source only; the other POST sources keep the library's default header.
                if (result.getSearchEntity().getSourceId() == 3012) {
                    hashMap.put("User-Agent", System.getProperty("http.agent"));
                }
                // Sources other than 2002 post an empty form, so the detail page of a POST source
                // is requested with a body but no fields.
                call = OkHttpUtils.post().url(url).params(params).headers(hashMap).build();
            }
            // Reached only when the method matched neither branch; the throw sends the failure
            // into the catch block, which reports it through callback.onFailed.
            if (call == null) {
                throw new Exception("RequestCall not null");
            }
            // Copied into a final local so the anonymous callback can re-execute the same request
            // when it retries.
            final RequestCall finalCall = call;
            // The connection timeout of 10000 ms gives each attempt 10 seconds to connect. Passing
            // a callback makes the request run asynchronously, so requestDetail returns before any
            // response arrives.
            call.connTimeOut(10000L).execute(new StringCallback() {
                // Failed requests are retried up to three times before reporting the error.
                int retryCount = 0;

                @Override
                public void onError(Call call, Exception e, int id) {
                    // With the counter starting at 0, three failures each trigger another attempt,
                    // and the fourth failure reaches onFailed, so one detail request costs at most
                    // four attempts. Passing this same callback object back to execute is what
                    // keeps the count across attempts.
                    if (this.retryCount < 3) {
                        this.retryCount++;
                        finalCall.execute(this);
                        return;
                    }
                    callback.onFailed(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Parsing does not run on this callback's thread: loadDetail starts its own
                    // thread and calls onDetail from there. That is why the result is posted to a
                    // Handler below instead of being passed straight to callback.
                    SearchMethod.loadDetail(result, response, new DetailCallback2() {

                        @Override
                        public void onDetail(DetailEntity detailEntity) {
                            // Fallback for a null handler: a Handler bound to the main looper is
                            // built here, so onResult runs on the UI thread either way.
                            if (SearchMethod.getHandler() == null) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                final DetailEntity detailEntity2 = detailEntity;
                                final ExternalCallback externalCallback = callback;
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        externalCallback.onResult(detailEntity2);
                                    }
                                });
                                return;
                            }
                            final DetailEntity detailEntity3 = detailEntity;
                            final ExternalCallback externalCallback2 = callback;
                            // Normal path: handler was created on the main looper in initialize,
                            // so the Runnable, and with it onResult, runs on the UI thread.
                            SearchMethod.getHandler().post(new Runnable() {

                                @Override
                                public void run() {
                                    externalCallback2.onResult(detailEntity3);
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Covers failures before the request is sent, such as a null Search or method string
            // or the null call thrown above. Failures after execute arrive through onError
            // instead.
            e.printStackTrace();
            callback.onFailed(e.toString());
        }
    }

    /**
     * Searches source 2004 through VideoApi and converts the response with SearchResultParser. For
     * every other source it returns false without touching the listener. A null listener is
     * allowed, because both callback paths check it; the results are then dropped.
     */
    private static boolean searchWaijudi(final Search search, String keyword, final SearchListener listener) {
        search.getSourceId();
        if (search.getSourceId() != 2004) {
            return false;
        }
        // Page 1 is fixed, so only the first page of matches for the keyword is fetched.
        VideoApi.getInstance().searchVods(keyword, 1, new ResponseCallback() {

            @Override
            public void onSuccess(String responseBody) {
                SearchListener searchListener = listener;
                if (searchListener != null) {
                    // The same Search object is passed back with its results, so a listener shared
                    // by several sources can tell which one answered.
                    searchListener.onResults(search, SearchResultParser.parseSearchResults(search, responseBody));
                }
            }

            @Override
            public void error(String error) {
                SearchListener searchListener = listener;
                if (searchListener != null) {
                    // The error text from VideoApi is wrapped in a new Exception to fit onError's
                    // signature; any stack trace belongs to this line, not to the point where the
                    // error happened.
                    searchListener.onError(search, new Exception(error));
                }
            }
        });
        return true;
    }

    /**
     * Starts a new thread on every call. No pool limits how many of these run at the same time.
     * It runs the package's SearchTask, which searches any source (the nested one below, whose
     * name hides it here, only serves source 2004).
     */
    public static void searchInBackground(Search search2, String key, SearchListener listener2) {
        new Thread(new com.galravan.tools.video.method.SearchTask(search2, key, listener2)).start();
    }

    /**
     * Records context, then starts one thread that walks the list and starts another thread per
     * source, so N registered sources mean N+1 new threads. searchAll returns before any search
     * has begun, and listener2 is handed to every per-source task.
     */
    public static void searchAll(final Context context, final String key, final SearchListener listener2) {
        try {
            appContext = context;
            searchList.size();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The cast is needed because getSearchList returns a raw List. The loop reads
                    // the copy-on-write snapshot taken when it starts, so sources added meanwhile
                    // wait for the next searchAll.
                    for (Search search : (List<Search>) SearchMethod.getSearchList()) {
                        SearchMethod.searchInBackground(search, key, listener2);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts duplicates too, since addSearch does not deduplicate.
     */
    public static int getSearchCount() {
        return searchList.size();
    }

    /**
     * Returns the live shared list, not a copy: anything added or removed through it changes what
     * searchAll and findSearch see.
     */
    public static List getSearchList() {
        return searchList;
    }

    /**
     * Linear scan in insertion order. It returns the first source with a matching id, or null when
     * none matches, so callers must handle null; a later duplicate id is never found.
     */
    public static Search findSearch(int sourceId) {
        for (Search search : searchList) {
            if (search.getSourceId() == sourceId) {
                search.getSiteName();
                search.getSourceId();
                return search;
            }
        }
        return null;
    }

    /**
     * Creates the main-looper handler synchronously, then starts a thread that reads
     * AppConfig.jsonConfig and only then sets initialized. Until that thread runs, a second call
     * still sees false and replaces handler with a new Handler on the same main looper.
     */
    public static void initialize() {
        if (!initialized) {
            handler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {

                @Override
                public void run() {
                    boolean jsonConfig = AppConfig.jsonConfig;
                    SearchMethod.setInitialized(true);
                }
            }).start();
        }
    }

    /**
     * One source and one keyword bundled as a Runnable (searchInBackground runs the package's
     * SearchTask instead).
     */
    public static class SearchTask implements Runnable {
        private Search search;
        private SearchListener searchListener;
        private String searchTerm;

        public SearchTask(Search search2, String searchTerm2, SearchListener listener) {
            this.search = search2;
            this.searchTerm = searchTerm2;
            this.searchListener = listener;
        }

        /**
         * Source 2004 is the only source this task searches; for any other source trySearchWaijudi
         * returns false and the task ends without calling the listener.
         */
        @Override
        public void run() {
            SearchMethod.trySearchWaijudi(this.search, this.searchTerm, this.searchListener);
        }
    }

    /**
     * Called once per loadSearchResults call, on that method's background thread, not the main
     * thread, so UI work inside it must be posted by the implementer.
     */
    public interface ResultCallback {
        void onResults(List<ISearchResult> list);
    }

    /**
     * Parses one source's search response on a new thread and passes every match to listener. The
     * source id selects a branch through a chain of independent ifs; ids without a branch,
     * including 2004, yield an empty list. Regex branches compile the source's result pattern with
     * flags 10, which is CASE_INSENSITIVE (2) plus MULTILINE (8); DOTALL is not set, so '.' stops
     * at line breaks and patterns rely on [\s\S]*? to cross them.
     */
    public static void loadSearchResults(final Search search, final String body, final ResultCallback listener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Whatever branch runs fills this list; if an exception stops it halfway, the
                // catch below still delivers the entries added so far, so a bad page yields a
                // partial list rather than nothing.
                ArrayList<ISearchResult> resultData = new ArrayList<>();
                try {
                    // Link is host plus the captured relative path: with host H and group 1
                    // "/p/1.html" the link is "H/p/1.html". Image is left empty because list pages
                    // carry none, and loadDetail takes the image from the detail page instead.
                    if (search.getSourceId() == 1001) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Group 4 holds a second link on this page and is skipped; the tag comes from
                    // group 5, and the content joins region (3), category (5) and update time (6).
                    if (search.getSourceId() == 1002) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(5));
                            searchResultEntity.setContent("地区类型:" + m.group(3) + "\n影片类别：" + m.group(5) + "\n更新时间：" + m.group(6));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Identical mapping to 1001, since both sources share the same result pattern
                    // layout.
                    if (search.getSourceId() == 1003) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Same field mapping as 1001; only the pattern, which allows line breaks
                    // between the spans, differs.
                    if (search.getSourceId() == 1004) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Same mapping as 1001; the title group may contain line breaks, which are
                    // kept as they are in the title text.
                    if (search.getSourceId() == 1005) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // No href is captured, so the link is synthesised from the id in group 2: with
                    // host H and id 123 it becomes "H?m=vod-detail-id-123.html". The title appends
                    // the type (group 5) after the name (group 4), separated by a space.
                    if (search.getSourceId() == 1006) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + "?m=vod-detail-id-" + m.group(2) + ".html");
                            searchResultEntity.setTitle(m.group(4) + " " + m.group(5));
                            searchResultEntity.setTag(m.group(5));
                            searchResultEntity.setContent("影片类别：" + m.group(5) + "\n更新时间：" + m.group(1));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The name is split around a red font tag, so the title rejoins groups 2 and 3
                    // with a space. Group 5's link is not read, and the content lists year (4),
                    // category (6), region (7), rating (8) and update (9).
                    if (search.getSourceId() == 1007) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2) + " " + m.group(3));
                            searchResultEntity.setTag(m.group(6));
                            searchResultEntity.setContent("影片年代：" + m.group(4) + "\n影片分类：" + m.group(6) + "\n影片地区：" + m.group(7) + "\n豆瓣评分：" + m.group(8) + "\n更新时间：" + m.group(9));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Same mapping as 1001; 1008 differs only later, in loadDetail's player group
                    // numbers.
                    if (search.getSourceId() == 1008) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Same mapping as 1001 despite the whitespace-tolerant pattern, because the
                    // group order is unchanged.
                    if (search.getSourceId() == 1009) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Same mapping as 1009, whose result pattern this source shares.
                    if (search.getSourceId() == 1010) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(3));
                            searchResultEntity.setContent("影片类别：" + m.group(3) + "\n更新时间：" + m.group(4));
                            searchResultEntity.setImage("");
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // getIntValue returns 0 when "code" is absent, so a body without that key is
                    // treated like a success here. In each type string, '*' becomes '/', so "a*b"
                    // displays as "a/b". A null body makes JSON.parse yield null, and the
                    // resulting exception ends in the catch with an empty list.
                    if (search.getSourceId() == 2001) {
                        JSONObject jsonObject = (JSONObject) JSON.parse(body);
                        if (jsonObject.getIntValue("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                SearchResultEntity searchResultEntity = new SearchResultEntity();
                                searchResultEntity.setLink("http://mjapp.mjomj.com/index.php/app/ios/vod/show?id=" + jsonObject2.getString("id"));
                                searchResultEntity.setTitle(jsonObject2.getString("name"));
                                searchResultEntity.setTag(jsonObject2.getString("type").replaceAll("\\*", "/"));
                                searchResultEntity.setContent("影片类别：" + jsonObject2.getString("type").replaceAll("\\*", "/") + "\n播放量：" + jsonObject2.getString("hits") + "\n完结状态：" + jsonObject2.getString("state") + "\n清晰度：" + jsonObject2.getString("info") + "\n豆瓣评分：" + jsonObject2.getString("pf"));
                                searchResultEntity.setImage(jsonObject2.getString("pic"));
                                searchResultEntity.setSource(search.getSiteName());
                                searchResultEntity.setSourceId(search.getSourceId());
                                searchResultEntity.setSearchEntity(search);
                                resultData.add(searchResultEntity);
                            }
                        }
                    }
                    // Success here is status 1. Only the raw vod_id is kept as the link, because
                    // requestDetail for 2002 sends it as a form field instead of fetching it; the
                    // actor list is shortened with ellipsize at 30 before display.
                    if (search.getSourceId() == 2002) {
                        SearchMethod.getTag();
                        new StringBuilder().append(search.getSiteName()).append(" body ").append(body);
                        JSONObject jsonObject3 = (JSONObject) JSON.parse(body);
                        if (jsonObject3.getIntValue("status") == 1) {
                            JSONArray jsonArray2 = jsonObject3.getJSONArray("data");
                            for (int i2 = 0; i2 < jsonArray2.size(); i2++) {
                                JSONObject jsonObject4 = (JSONObject) jsonArray2.get(i2);
                                SearchResultEntity searchResultEntity = new SearchResultEntity();
                                searchResultEntity.setLink(jsonObject4.getString("vod_id"));
                                searchResultEntity.setTitle(jsonObject4.getString("vod_name"));
                                searchResultEntity.setTag(jsonObject4.getString("vod_class"));
                                searchResultEntity.setContent("影片类别：" + jsonObject4.getString("vod_class") + "\n演员：" + StringUtils.ellipsize(jsonObject4.getString("vod_actor"), 30) + "\n清晰度：" + jsonObject4.getString("vod_remarks"));
                                searchResultEntity.setImage(jsonObject4.getString("vod_pic"));
                                searchResultEntity.setSource(search.getSiteName());
                                searchResultEntity.setSourceId(search.getSourceId());
                                searchResultEntity.setSearchEntity(search);
                                resultData.add(searchResultEntity);
                            }
                        }
                    }
                    // Success is code 1 here, unlike 2001. The link is the play-list endpoint with
                    // this item's id appended, and briefContext is stored as info because
                    // loadDetail for 2003 shows result.getInfo() instead of re-reading a
                    // description.
                    if (search.getSourceId() == 2003) {
                        JSONObject jsonObject5 = (JSONObject) JSON.parse(body);
                        if (jsonObject5.getIntValue("code") == 1) {
                            JSONArray jsonArray3 = jsonObject5.getJSONArray("data");
                            for (int i3 = 0; i3 < jsonArray3.size(); i3++) {
                                JSONObject jsonObject6 = (JSONObject) jsonArray3.get(i3);
                                SearchResultEntity searchResultEntity = new SearchResultEntity();
                                searchResultEntity.setLink("http://api.kunyu77.com/api.php/provide/videoPlaylist?ids=" + jsonObject6.getString("id"));
                                searchResultEntity.setTitle(jsonObject6.getString("videoName"));
                                searchResultEntity.setTag(jsonObject6.getString("vod_class"));
                                searchResultEntity.setContent("影片类别：" + jsonObject6.getString("vod_class") + "\n演员：" + StringUtils.ellipsize(jsonObject6.getString("starName"), 30) + "\n清晰度：" + jsonObject6.getString("msg") + "\n年份：" + jsonObject6.getString("year") + "\n评分：" + jsonObject6.getString("score"));
                                searchResultEntity.setImage(jsonObject6.getString("videoCover"));
                                searchResultEntity.setSource(search.getSiteName());
                                searchResultEntity.setSourceId(search.getSourceId());
                                searchResultEntity.setInfo(jsonObject6.getString("briefContext"));
                                searchResultEntity.setSearchEntity(search);
                                resultData.add(searchResultEntity);
                            }
                        }
                    }
                    // Tag is the category in group 8; info (group 11) and image (group 3) are
                    // stored on the result because loadDetail for 3001 copies them instead of
                    // reading the detail page again.
                    if (search.getSourceId() == 3001) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(8));
                            searchResultEntity.setContent("导演：" + m.group(6) + "\n演员：" + StringUtils.ellipsize(m.group(7), 30) + "\n地区：" + m.group(9) + "\n年份：" + m.group(10));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setInfo(m.group(11));
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The link comes from the title anchor in group 4 and the title from group 3,
                    // the img align attribute, so the numbering here does not follow the page
                    // order of link, image, title.
                    if (search.getSourceId() == 3002) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(4));
                            searchResultEntity.setTitle(m.group(3));
                            searchResultEntity.setTag(m.group(5));
                            searchResultEntity.setContent("导演：" + m.group(6) + "\n演员：" + StringUtils.ellipsize(m.group(7), 30));
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setInfo(m.group(8));
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Text fields pass through HtmlDecoder.decode and then EncodeUtils.htmlDecode,
                    // two decoding rounds; toString is needed because htmlDecode returns a
                    // CharSequence. The title in group 6 and the image in group 2 are used raw.
                    if (search.getSourceId() == 3003) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(6));
                            searchResultEntity.setTag(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(9))).toString());
                            searchResultEntity.setContent("导演：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(8))).toString() + "\n演员：" + StringUtils.ellipsize(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(7))).toString(), 30) + "\n地区：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(10))).toString() + "\n年份：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(11))).toString() + "\n更新日期：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(12))).toString());
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setInfo(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(13))).toString());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The data-original path here is relative, so the image gets the host prefix
                    // too, unlike most 30xx sources where group 3 is used as captured.
                    if (search.getSourceId() == 3004) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(4));
                            searchResultEntity.setContent("剧集：" + m.group(4));
                            searchResultEntity.setImage(search.getHostUrl() + m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Category (group 8) serves both as the tag and as a content line; no info is
                    // set, so loadDetail reads the description from the detail page for 3005.
                    if (search.getSourceId() == 3005) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(8));
                            searchResultEntity.setContent("导演：" + m.group(6) + "\n主演：" + StringUtils.ellipsize(m.group(7), 30) + "\n分类：" + m.group(8) + "\n地区：" + m.group(9) + "\n年份：" + m.group(10));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Indices follow the shifted numbering caused by the nested "url((.*?))"
                    // group: image is group 4, the year text 11, status 12, director 13, cast 14
                    // and description 15.
                    if (search.getSourceId() == 3006) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(7));
                            searchResultEntity.setContent("导演：" + m.group(13) + "\n演员：" + StringUtils.ellipsize(m.group(14), 30) + "\n状态：" + m.group(12) + "\n年份：" + m.group(11));
                            searchResultEntity.setImage(m.group(4));
                            searchResultEntity.setInfo(m.group(15));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The captured link (group 3) is used without the host prefix, and the image
                    // comes from the lazy-load data-src in group 1.
                    if (search.getSourceId() == 3007) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(m.group(3));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(5));
                            searchResultEntity.setContent("状态：" + m.group(5) + "\n时间：" + m.group(4));
                            searchResultEntity.setImage(m.group(1));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The link joins the host with the info anchor in group 4. The p title
                    // attribute in group 6 becomes both the tag and the status line.
                    if (search.getSourceId() == 3008) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(4));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(6));
                            searchResultEntity.setContent("状态：" + m.group(6) + "\n导演：" + m.group(3));
                            searchResultEntity.setImage(m.group(1));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Tag is the type in group 7; status is the label in group 2, and cast is
                    // shortened with ellipsize at 30.
                    if (search.getSourceId() == 3009) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(3));
                            searchResultEntity.setTitle(m.group(4));
                            searchResultEntity.setTag(m.group(7));
                            searchResultEntity.setContent("状态：" + m.group(2) + "\n导演：" + m.group(5) + "\n主演：" + StringUtils.ellipsize(m.group(6), 30) + "\n地区：" + m.group(8) + "\n年份：" + m.group(9));
                            searchResultEntity.setImage(m.group(1));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Group 7 is one caption shown whole under a combined type/region/year label,
                    // since this page does not split those fields.
                    if (search.getSourceId() == 3010) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(3));
                            searchResultEntity.setTag(m.group(6));
                            searchResultEntity.setContent("状态：" + m.group(6) + "\n导演：" + m.group(4) + "\n主演：" + StringUtils.ellipsize(m.group(5), 30) + "\n类型/地区/年份：" + m.group(7));
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Both cast (6) and director (7) are shortened with ellipsize at 30, because
                    // either can hold long name lists on this page.
                    if (search.getSourceId() == 3011) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(5));
                            searchResultEntity.setContent("状态：" + m.group(4) + "\n主演：" + StringUtils.ellipsize(m.group(6), 30) + "\n导演：" + StringUtils.ellipsize(m.group(7), 30));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Tag and the content fields go through HtmlDecoder.decode only; the plot in
                    // group 7 is stored raw as info, and loadDetail for 3012 shows it without a
                    // prefix.
                    if (search.getSourceId() == 3012) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(3));
                            searchResultEntity.setTag(HtmlDecoder.decode(m.group(5)));
                            searchResultEntity.setContent("主演：" + StringUtils.ellipsize(HtmlDecoder.decode(m.group(4)), 30) + "\n类型：" + HtmlDecoder.decode(m.group(5)) + "\n更新时间：" + HtmlDecoder.decode(m.group(6)));
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setInfo(m.group(7));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Every text field is decoded twice, as in 3003. The title group ends just
                    // before "h1>", so any markup left inside it is handed to the decoders.
                    if (search.getSourceId() == 3013) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(5))).toString());
                            searchResultEntity.setTag(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(8))).toString());
                            searchResultEntity.setContent("主演：" + StringUtils.ellipsize(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(6))).toString(), 30) + "\n导演：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(7))).toString() + "\n地区：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(9))).toString() + "\n年份：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(10))).toString() + "\n更新：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(11))).toString());
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setInfo(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(12))).toString());
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Here the href is group 2 and the title attribute group 1; the link is used
                    // without the host prefix, and the heading text in group 4 is the displayed
                    // title.
                    if (search.getSourceId() == 3014) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(m.group(2));
                            searchResultEntity.setTitle(m.group(4));
                            searchResultEntity.setTag(HtmlDecoder.decode(m.group(7)));
                            searchResultEntity.setContent("评分：" + m.group(5) + "\n状态：" + m.group(6));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Type (group 10) is both the tag and a content line. Groups 6 and 7, a second
                    // link and title, are not read, and no info is set, so loadDetail reads the
                    // description from the page.
                    if (search.getSourceId() == 3015) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(HtmlDecoder.decode(m.group(10)));
                            searchResultEntity.setContent("评分：" + m.group(4) + "\n状态：" + m.group(5) + "\n导演：" + HtmlDecoder.decode(m.group(8)) + "\n主演：" + StringUtils.ellipsize(HtmlDecoder.decode(m.group(9)), 30) + "\n类型：" + HtmlDecoder.decode(m.group(10)) + "\n地区：" + HtmlDecoder.decode(m.group(11)) + "\n上映：" + HtmlDecoder.decode(m.group(12)) + "\n更新：" + HtmlDecoder.decode(m.group(13)));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // The smallest mapping: four groups give link, title, image and status, with
                    // the status also used as the tag.
                    if (search.getSourceId() == 3016) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(4));
                            searchResultEntity.setContent("状态：" + m.group(4));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Status (group 4) is listed last in the content even though it is captured
                    // first; cast is not shortened here, unlike most branches.
                    if (search.getSourceId() == 3017) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(2));
                            searchResultEntity.setTag(m.group(7));
                            searchResultEntity.setContent("导演：" + m.group(5) + "\n主演：" + m.group(6) + "\n类型：" + m.group(7) + "\n地区：" + m.group(8) + "\n年份：" + m.group(9) + "\n状态：" + m.group(4));
                            searchResultEntity.setImage(m.group(3));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Groups 13 and 14, the filler block and the synopsis, are not read; category
                    // (group 9) is decoded twice and used for both the tag and a content line.
                    if (search.getSourceId() == 3018) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(6))).toString());
                            searchResultEntity.setTag(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(9))).toString());
                            searchResultEntity.setContent("主演：" + StringUtils.ellipsize(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(7))).toString(), 30) + "\n导演：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(8))).toString() + "\n分类：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(9))).toString() + "\n地区：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(10))).toString() + "\n年份：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(11))).toString() + "\n更新：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(12))).toString());
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Info is the raw intro block in group 13, which loadDetail for 3019 shows
                    // instead of its own match; cast and director are shortened with ellipsize at
                    // 30 after double decoding.
                    if (search.getSourceId() == 3019) {
                        Matcher m = Pattern.compile(search.getResultFind(), 10).matcher(body);
                        while (m.find()) {
                            SearchResultEntity searchResultEntity = new SearchResultEntity();
                            searchResultEntity.setLink(search.getHostUrl() + m.group(1));
                            searchResultEntity.setTitle(m.group(4));
                            searchResultEntity.setTag(m.group(6));
                            searchResultEntity.setContent("主演：" + StringUtils.ellipsize(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(8))).toString(), 30) + "\n导演：" + StringUtils.ellipsize(EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(7))).toString(), 30) + "\n状态：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(11))).toString() + "\n地区：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(9))).toString() + "\n年份：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(5))).toString() + "\n类型：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(10))).toString() + "\n更新：" + EncodeUtils.htmlDecode(HtmlDecoder.decode(m.group(12))).toString());
                            searchResultEntity.setInfo(m.group(13));
                            searchResultEntity.setImage(m.group(2));
                            searchResultEntity.setSource(search.getSiteName());
                            searchResultEntity.setSourceId(search.getSourceId());
                            searchResultEntity.setSearchEntity(search);
                            resultData.add(searchResultEntity);
                        }
                    }
                    // Reached after every branch has been checked, so exactly one onResults call
                    // happens per loadSearchResults call, here or in the catch, always on this
                    // background thread.
                    listener.onResults(resultData);
                } catch (Exception e) {
                    // Regex or JSON failures, such as a null body, a missing group or a null
                    // field, are only printed; the listener still receives the partial list.
                    e.printStackTrace();
                    listener.onResults(resultData);
                }
            }
        }).start();
    }

    /**
     * Called from loadDetail's thread; requestDetail's implementation re-posts the entity to the
     * main thread before handing it on.
     */
    public interface DetailCallback2 {
        void onDetail(DetailEntity detailEntity);
    }

    /**
     * Parses a detail page on a new thread and calls listener exactly once, even on failure, with
     * a possibly partial DetailEntity. The branch is chosen by
     * result.getSearchEntity().getSourceId(). 10xx branches first cut the body between a player
     * marker and an end label and match episodes only there, so other players' lists on the same
     * page are skipped; 30xx branches match the whole body and rebuild play addresses from the
     * host.
     */
    public static void loadDetail(final SearchResultEntity result, final String body, final DetailCallback2 listener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Created before the try so the catch can still deliver it: episodes and fields
                // set before a failure survive into the callback.
                DetailEntity detailEntity = new DetailEntity();
                try {
                    if (result.getSearchEntity().getSourceId() == 1001) {
                        // Episodes are matched only inside this slice; the description and image
                        // below are still searched in the whole body.
                        String subbody = StringUtils.substringBetween(body, "ckm3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            // Group 2 is the label and group 3 the address, split at '$': a row
                            // holding "ep1$u1" adds an entry built from "ep1" and "u1", in page
                            // order.
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        // TextUtils.isEmpty covers both null and "", so a missing description
                        // still yields the fixed "剧情介绍：无" text.
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // Same steps as 1001, with the slice starting at "kkm3u8". No image pattern is
                    // configured for 1002.
                    if (result.getSearchEntity().getSourceId() == 1002) {
                        String subbody = StringUtils.substringBetween(body, "kkm3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // Same steps as 1001, with the slice starting at "zuidam3u8".
                    if (result.getSearchEntity().getSourceId() == 1003) {
                        String subbody = StringUtils.substringBetween(body, "zuidam3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // Same steps as 1001, with the slice starting at "kbm3u8"; episode label and
                    // address are read from groups 2 and 3 of the five-group player pattern.
                    if (result.getSearchEntity().getSourceId() == 1004) {
                        String subbody = StringUtils.substringBetween(body, "kbm3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // The slice ends at a marker comment instead of "全选", matching this page's
                    // layout.
                    if (result.getSearchEntity().getSourceId() == 1005) {
                        String subbody = StringUtils.substringBetween(body, "天空M3U8", "<!-- 底部截取标签-->");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        String image5 = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind());
                        // The image path on this page is relative, so the host is prepended: with
                        // host H and path "/img/a.jpg" the image becomes "H/img/a.jpg".
                        detailEntity.setImage(result.getSearchEntity().getHostUrl() + image5);
                    }
                    // Same steps as 1001, with the slice starting at "123kum3u8".
                    if (result.getSearchEntity().getSourceId() == 1006) {
                        String subbody = StringUtils.substringBetween(body, "123kum3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // This source's rows carry label and address inside the value attribute, so
                    // groups 1 and 2 are read here instead of 2 and 3.
                    if (result.getSearchEntity().getSourceId() == 1007) {
                        String subbody = StringUtils.substringBetween(body, "bjm3u8", "全选");
                        Matcher group = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (group.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(group.group(1), group.group(2)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // The slice is made inline; label and address are groups 3 and 4 because the
                    // player pattern captures the href and value first.
                    if (result.getSearchEntity().getSourceId() == 1008) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(StringUtils.substringBetween(body, "mahua", "全选"));
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(3), m.group(4)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // Same steps as 1001, with the slice starting at "88zym3u8".
                    if (result.getSearchEntity().getSourceId() == 1009) {
                        String subbody = StringUtils.substringBetween(body, "88zym3u8", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // Same steps as 1001, with the slice starting at "33uuck".
                    if (result.getSearchEntity().getSourceId() == 1010) {
                        String subbody = StringUtils.substringBetween(body, "33uuck", "全选");
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(subbody);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(3)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getImageFind()));
                    }
                    // The zu groups and their ji episodes are flattened in order: two groups of
                    // three episodes give six entries, all of the first group before the second.
                    // As in loadSearchResults, a missing code reads as 0 and is treated like a
                    // success.
                    if (result.getSearchEntity().getSourceId() == 2001) {
                        JSONObject jsonObject = (JSONObject) JSON.parse(body);
                        if (jsonObject.getIntValue("code") == 0) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonData.getJSONArray("zu");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONArray jsonArray2 = ((JSONObject) jsonArray.get(i)).getJSONArray("ji");
                                for (int j = 0; j < jsonArray2.size(); j++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray2.get(j);
                                    detailEntity.getPlayerData().add(new VideoEpsodeEntity(jsonObject2.getString("name"), jsonObject2.getString("purl")));
                                }
                            }
                            String info = jsonData.getString("text");
                            if (TextUtils.isEmpty(info)) {
                                detailEntity.setInfo("剧情介绍：无");
                            } else {
                                detailEntity.setInfo("剧情介绍：" + info);
                            }
                            detailEntity.setImage(jsonData.getString("pic"));
                        }
                    }
                    // Episodes are numbered by position from 1: the third list entry is labelled
                    // "第3集", whatever it contains. Description is fixed to "无" and the image comes
                    // from the search result, since this response carries neither.
                    if (result.getSearchEntity().getSourceId() == 2002) {
                        JSONObject jsonObject3 = (JSONObject) JSON.parse(body);
                        if (jsonObject3.getIntValue("status") == 1) {
                            JSONArray jsonArray3 = jsonObject3.getJSONArray("list");
                            int j2 = 0;
                            for (int i2 = 0; i2 < jsonArray3.size(); i2++) {
                                JSONObject jsonObject4 = (JSONObject) jsonArray3.get(i2);
                                j2++;
                                detailEntity.getPlayerData().add(new VideoEpsodeEntity("第" + j2 + "集", jsonObject4.getString("vod_play_url")));
                            }
                            detailEntity.setInfo("剧情介绍：无");
                            detailEntity.setImage(result.getImage());
                        }
                    }
                    // Only the first entry of episodes is read. Play URLs containing neither
                    // ".mp4" nor ".m3u8" are skipped and do not advance the numbering: for
                    // [a.m3u8, b.html, c.mp4] the labels are "第1集" and "第2集". An empty episodes
                    // array throws, and the catch then delivers an empty entity.
                    if (result.getSearchEntity().getSourceId() == 2003) {
                        SearchMethod.getTag();
                        result.getSearchEntity().getSiteName();
                        JSONObject jsonObject5 = (JSONObject) JSON.parse(body);
                        if (jsonObject5.getIntValue("code") == 1) {
                            JSONArray list = jsonObject5.getJSONObject("data").getJSONArray("episodes");
                            int evu = 0;
                            JSONArray jsonArray4 = ((JSONObject) list.get(0)).getJSONArray("playurls");
                            for (int i3 = 0; i3 < jsonArray4.size(); i3++) {
                                String title = ((JSONObject) jsonArray4.get(i3)).getString("playurl");
                                SearchMethod.getTag();
                                result.getSearchEntity().getSiteName();
                                if (title.contains(".mp4") || title.contains(".m3u8")) {
                                    evu++;
                                    detailEntity.getPlayerData().add(new VideoEpsodeEntity("第" + evu + "集", title));
                                }
                            }
                            detailEntity.setInfo("剧情介绍：" + result.getInfo());
                            detailEntity.setImage(result.getImage());
                        }
                    }
                    // The play address is host plus the captured relative href; description and
                    // image come from the search result because DetailFind is empty for this
                    // source.
                    if (result.getSearchEntity().getSourceId() == 3001) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // Same rebuild as 3001, host plus group 1, with description and image taken
                    // from the search result.
                    if (result.getSearchEntity().getSourceId() == 3002) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // Same as 3001; the description shown is the short review decoded in
                    // loadSearchResults.
                    if (result.getSearchEntity().getSourceId() == 3003) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        detailEntity.setInfo("剧情介绍：" + result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // The player pattern consumes "/play", so it is added back: href
                    // "/play/1-1.html" gives group 1 "/1-1.html", and the address becomes host +
                    // "/play/1-1.html".
                    if (result.getSearchEntity().getSourceId() == 3004) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/play" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Description comes from the detail page's info pattern and falls back to "无";
                    // the image comes from the search result.
                    if (result.getSearchEntity().getSourceId() == 3005) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Same as 3005: play address is host plus group 1, the description is read
                    // from the page, and the image is taken from the result.
                    if (result.getSearchEntity().getSourceId() == 3006) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // The captured href is stored as-is, without the host prefix, which matches
                    // how this source's search links are kept.
                    if (result.getSearchEntity().getSourceId() == 3007) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // The label is HTML-decoded and "/bangumi", consumed by the pattern, is
                    // restored in front of the captured path.
                    if (result.getSearchEntity().getSourceId() == 3008) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(HtmlDecoder.decode(m.group(2)), result.getSearchEntity().getHostUrl() + "/bangumi" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // "/vodplay" is restored because the player pattern consumes it: group 1
                    // "/1-1-1.html" becomes host + "/vodplay/1-1-1.html".
                    if (result.getSearchEntity().getSourceId() == 3009) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/vodplay" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Same rebuild as 3009; the pattern's third group, the title attribute, is
                    // ignored.
                    if (result.getSearchEntity().getSourceId() == 3010) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/vodplay" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // The full "/index.php/vod/play/" prefix consumed by the pattern is restored
                    // in front of group 1.
                    if (result.getSearchEntity().getSourceId() == 3011) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/index.php/vod/play/" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // The address is rebuilt from four groups: for a link "/tv/show/12-3.html",
                    // groups 1 to 4 are "tv", "show", "12" and "3", giving host +
                    // "/tv/show/12-3.html", with group 5 as the label. Info is shown without the
                    // "剧情介绍：" prefix here.
                    if (result.getSearchEntity().getSourceId() == 3012) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(5), result.getSearchEntity().getHostUrl() + "/" + m.group(1) + "/" + m.group(2) + "/" + m.group(3) + "-" + m.group(4) + ".html"));
                        }
                        detailEntity.setInfo(result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // Play address is host plus group 1; as with 3012, info is copied from the
                    // result without the "剧情介绍：" prefix.
                    if (result.getSearchEntity().getSourceId() == 3013) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        detailEntity.setInfo(result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // Group 1 is only an element id, so the address is built around it: id "abc"
                    // becomes host + "/vplay/abc.html".
                    if (result.getSearchEntity().getSourceId() == 3014) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/vplay/" + m.group(1) + ".html"));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Address is host plus group 1, the href; the pattern's title attribute in
                    // group 2 becomes the label, and group 3 is not read.
                    if (result.getSearchEntity().getSourceId() == 3015) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // "/yun", consumed by the player pattern, is restored in front of the captured
                    // path.
                    if (result.getSearchEntity().getSourceId() == 3016) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/yun" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Same "/vodplay" rebuild as 3009, with the description read from this page.
                    if (result.getSearchEntity().getSourceId() == 3017) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + "/vodplay" + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // Address is host plus group 1; the description comes from the page's padded
                    // paragraph, and the image from the search result.
                    if (result.getSearchEntity().getSourceId() == 3018) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        String info = RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        if (TextUtils.isEmpty(info)) {
                            detailEntity.setInfo("剧情介绍：无");
                        } else {
                            detailEntity.setInfo("剧情介绍：" + info);
                        }
                        detailEntity.setImage(result.getImage());
                    }
                    // The description shown is the intro captured at search time (group 13 in
                    // loadSearchResults), prefixed with "剧情介绍：".
                    if (result.getSearchEntity().getSourceId() == 3019) {
                        Matcher m = Pattern.compile(result.getSearchEntity().getPlayerFind(), 10).matcher(body);
                        while (m.find()) {
                            detailEntity.getPlayerData().add(new VideoEpsodeEntity(m.group(2), result.getSearchEntity().getHostUrl() + m.group(1)));
                        }
                        RegexUtils.findFirst(body, result.getSearchEntity().getDetailFind().getInfoFind());
                        detailEntity.setInfo("剧情介绍：" + result.getInfo());
                        detailEntity.setImage(result.getImage());
                    }
                    // Delivered on this parser thread; a caller that needs the UI thread has to
                    // post it, as requestDetail does.
                    listener.onDetail(detailEntity);
                } catch (Exception e) {
                    // A failure is reported the same way as success, with whatever was filled
                    // before it, so the callback alone cannot tell a failed parse from a page with
                    // no episodes.
                    e.printStackTrace();
                    listener.onDetail(detailEntity);
                }
            }
        }).start();
    }
}
