/*
 * Runs a keyword search across video sites described by a JSON config, scrapes result rows from
 * each site's search page with per-site XPath expressions, and scrapes a detail page for its
 * cover, synopsis and episodes. loadSites parses the config again on every call and numbers the
 * sites; search sends one OkGo request per site, and each successful page is parsed on a new
 * thread and reported through SearchCallback. loadDetail works on detail HTML the caller already
 * holds. It finds the parsing rules by the result's flag and passes a DetailEntity to an
 * ExternalCallback. Episode lists are put in ascending order by comparing the numeric parts of the
 * first two titles with compareVersions.
 */
package com.galravan.tools.video.search;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.galravan.tools.utils.KeywordMatcher;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.search.model.MovieSearchJiexiModel;
import com.galravan.tools.video.search.model.OkModel;
import com.galravan.tools.video.search.model.PlayMovieModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import config.AppConfig;

import callback.ExternalCallback;

import keyword.TitleKeyword;

import filter.TitleFilter;

import com.lzy.okgo.cache.CacheMode;

import com.lzy.okgo.request.GetRequest;

import com.lzy.okgo.callback.StringCallback;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.DomSerializer;
import org.htmlcleaner.HtmlCleaner;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MovieSearcher {
    /**
     * Site count shared by all instances; -1 means it has not been computed yet, and getSiteCount
     * recomputes only while it holds that value.
     */
    private static int cachedSiteCount = -1;

    private String tag = MovieSearcher.class.getSimpleName() + "TAG";

    /**
     * Receives one outcome per site. onResults runs on the worker thread started after a
     * successful response, and its list may be empty when nothing matched or parsing failed.
     * onError runs from the OkGo error callback.
     */
    public interface SearchCallback{
        void onResults(MovieSearchJiexiModel.ZiyuanArrayBean bean, List<ISearchResult> results);
        void onError(MovieSearchJiexiModel.ZiyuanArrayBean bean, Throwable throwable);
    }

    /**
     * Computes the count lazily by loading the config once, then returns the cached value; a null
     * site list is counted as 0.
     */
    public static int getSiteCount(){
        if( cachedSiteCount == -1 ){
            // 还没有缓存，就计算一次。
            MovieSearcher searcher = new MovieSearcher();
            List<MovieSearchJiexiModel.ZiyuanArrayBean> sites = searcher.loadSites();
            cachedSiteCount = (sites == null) ? 0 : sites.size();
        }
        return cachedSiteCount;
    }

    /**
     * Overrides the cached count; passing -1 makes the next getSiteCount reload the config and
     * count again.
     */
    public static void setSiteCount(int siteCount){
        cachedSiteCount = siteCount;
    }

    /**
     * Each call parses AppConfig.loadMonitorJson() anew, so callers get new bean objects every
     * time, not shared ones.
     */
    public List<MovieSearchJiexiModel.ZiyuanArrayBean> loadSites() {
        List<MovieSearchJiexiModel.ZiyuanArrayBean> sites;
        MovieSearchJiexiModel jiexiModel = JSON.parseObject(AppConfig.loadMonitorJson(), MovieSearchJiexiModel.class);
        sites = jiexiModel.getZiyuan_array();
        for( int i = 0; i < sites.size(); ++i ){
            MovieSearchJiexiModel.ZiyuanArrayBean site = sites.get(i);
            String siteName = site.getSite();
            String mainUrl = site.getMainUrl();
            // Source ids follow list position: the first site gets 10000 and the third gets 10002,
            // so reordering the config renumbers the sites.
            site.setSourceId(10000 + i);
        }

        return sites;
    }

    /**
     * Returns as soon as the requests are queued; results arrive later, separately for each site
     * whose request completes.
     */
    public void search(String keyword, SearchCallback callback) {
        // 关键字按UTF-8进行URL编码
        String utf8Keyword = EncodeUtils.urlEncode(keyword, "utf-8");

        List<MovieSearchJiexiModel.ZiyuanArrayBean> sites = loadSites();
        for(int i = 0 ; i < sites.size() ; ++i ) {
            MovieSearchJiexiModel.ZiyuanArrayBean bean = sites.get(i);
            searchSite(bean, utf8Keyword, callback);
        }
    }

    /**
     * Linear lookup by site name in a freshly loaded config; the first match wins, and "" is
     * returned when nothing matches. site must not be null, because equals is called on it.
     */
    private String findMainUrl( String site ){
        String mainUrl = "";
        List<MovieSearchJiexiModel.ZiyuanArrayBean> sites = loadSites();
        for( int i = 0; i < sites.size(); ++i ){
            MovieSearchJiexiModel.ZiyuanArrayBean bean = sites.get(i);
            if( site.equals(bean.getSite()) ){
                mainUrl = bean.getMainUrl();
                break;
            }
        }
        return mainUrl;
    }

    /**
     * Same lookup as findMainUrl but yields the site's play-detail rules; an empty or null name,
     * or no match, gives null, and loadDetail then skips all parsing.
     */
    private MovieSearchJiexiModel.ZiyuanArrayBean.PlayDetailsBean findPlayDetails(String site){
        MovieSearchJiexiModel.ZiyuanArrayBean.PlayDetailsBean playDetails = null;
        List<MovieSearchJiexiModel.ZiyuanArrayBean> sites = loadSites();
        for( int i = 0; i < sites.size(); ++i ){
            MovieSearchJiexiModel.ZiyuanArrayBean bean = sites.get(i);
            if( !TextUtils.isEmpty(site) && site.equals(bean.getSite()) ){
                playDetails = bean.getPlayDetails();
                break;
            }
        }
        return playDetails;
    }

    /**
     * Builds the URL from the site's template: every literal "searchKey" is replaced by the
     * encoded keyword, otherwise the keyword is appended. For example "/s?wd=searchKey&p=1"
     * becomes "/s?wd=abc&p=1", and "/s?wd=" becomes "/s?wd=abc".
     */
    public void searchSite(MovieSearchJiexiModel.ZiyuanArrayBean bean, String keyword, SearchCallback searchCallback) {
        try {

            String searchUrl = bean.getSearchUrl();
            String url;
            if( searchUrl.contains("searchKey") ){
                url = searchUrl.replace("searchKey", keyword);
            }else{
                url = searchUrl + keyword;
            }
            GetRequest request = OkGo.get(url);

            request.tag(new Object());
            request.cacheKey("cacheKey" + bean.getSite());
            // With CacheMode.NO_CACHE every search goes to the network, so the per-site cache key
            // and cache time only matter if the mode is changed.
            request.cacheMode(CacheMode.NO_CACHE);
            request.cacheTime(3000L);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Parsing is moved to its own thread because cleaning and evaluating XPath
                    // over a whole result page is heavy work for the callback thread.
                    final String resultHtml = response.body();
                    // 在子线程中解析搜索结果
                    Thread thread = new Thread(() -> parseAndNotify(searchCallback, bean, resultHtml));
                    thread.start();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onError(Response<String> response) {
                    // Network and HTTP failures are reported with the same site bean, so the
                    // caller can tell which site failed.
                    super.onError(response);
                    if( searchCallback != null ){
                       searchCallback.onError(bean, response.getException());
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building the request, such as a null search URL, is only printed,
            // and that site then produces no callback at all.
            e.printStackTrace();
        }
    }

    /**
     * Parsing is skipped entirely when there is no callback. Otherwise every result whose title
     * makes KeywordMatcher.containsKeyword return true is dropped, and the rest keep page order.
     */
    private void parseAndNotify(SearchCallback searchCallback, MovieSearchJiexiModel.ZiyuanArrayBean bean, String data) {
        if( searchCallback != null ){
            List<ISearchResult> results = parseBeanResults(this, bean, data);
            List<ISearchResult> resultTmp = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                if (!KeywordMatcher.containsKeyword(results.get(i).getTitle())) {
                    resultTmp.add(results.get(i));
                }
            }
            searchCallback.onResults(bean, resultTmp);
        }
    }

    /**
     * Static entry point that lets outside code run the private page parser with a given instance.
     */
    public static List<ISearchResult> parseBeanResults(MovieSearcher movieSearcher, MovieSearchJiexiModel.ZiyuanArrayBean bean, String resultHtml) {
        return movieSearcher.parseSearchResults(bean, resultHtml);
    }

    private void handleResults(MovieSearchJiexiModel.ZiyuanArrayBean bean, List<OkModel> okModelList ){
        for( int i = 0; i < okModelList.size(); ++i ){
        }
    }

    /**
     * Trims surrounding whitespace before passing the page to parseOkModels.
     */
    private void parseTrimmedResults(MovieSearchJiexiModel.ZiyuanArrayBean bean, String resultHtml){
        parseOkModels(bean, resultHtml.trim());
    }

    /**
     * The bean supplies the XPath strings: group selects each result row, and the title, href,
     * date, type and cover paths are read relative to that row. HtmlCleaner first repairs the HTML
     * into a DOM so XPath can run on pages that are not well formed. Any exception is printed and
     * the rows gathered so far are returned, so the list may be partial but is never null.
     */
    private List<ISearchResult> parseSearchResults(MovieSearchJiexiModel.ZiyuanArrayBean bean, String resultHtml) {
        List<ISearchResult> entityList = new ArrayList<>();
        try {
            String folder = bean.getGroup();
            String title = bean.getTitle();
            String href = bean.getHref();
            String date = bean.getDate();
            String type = bean.getType();
            String img = bean.getCover_url();
            String site = bean.getSite();

            XPath xPath = XPathFactory.newInstance().newXPath();
            Document document = new DomSerializer(new CleanerProperties())
                    .createDOM(new HtmlCleaner().clean(resultHtml));

            // group is evaluated against the whole document, while the field paths are evaluated
            // from each row node, so a field path starting with "/" would search from the page
            // root instead.
            NodeList nodeList = (NodeList) xPath.evaluate(folder, document, XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                // A null item ends parsing early with the rows collected so far.
                if (node == null) return entityList;
                Node nodeTitle, nodeHref, nodeDate, nodeType, nodeImg;
                nodeTitle = (Node) xPath.evaluate(title, node, XPathConstants.NODE);
                nodeHref = (Node) xPath.evaluate(href, node, XPathConstants.NODE);
                nodeDate = (Node) xPath.evaluate(date, node, XPathConstants.NODE);
                nodeType = (Node) xPath.evaluate(type, node, XPathConstants.NODE);
                nodeImg = (Node) xPath.evaluate(img, node, XPathConstants.NODE);
                // A field whose XPath matches nothing becomes "", so later string checks never see
                // null.
                String finalTitle = (nodeTitle == null) ? "" : nodeTitle.getTextContent();
                String finalHref = (nodeHref == null) ? "" : nodeHref.getTextContent();
                String finalDate = (nodeDate == null) ? "" : nodeDate.getTextContent();
                String finalType = (nodeType == null) ? "" : nodeType.getTextContent();
                String finalImg = (nodeImg == null) ? "" : nodeImg.getTextContent();

                String mainUrl = bean.getMainUrl();

                // Any image path with no "http" in it is treated as relative and prefixed with
                // mainUrl, and a "/" is added when missing. With base "B", both "/img/a.jpg" and
                // "img/a.jpg" become "B/img/a.jpg".
                if (!TextUtils.isEmpty(finalImg)) {
                    if (!finalImg.contains("http") && !finalImg.contains("https")) {
                        if (finalImg.startsWith("/")) {
                            // 加上前面
                            finalImg = mainUrl + finalImg;
                        } else {
                            finalImg = mainUrl + "/" + finalImg;
                        }
                    }
                }

                OkModel okModel = null;
                // With TitleFilter enabled, rows whose trimmed title lacks TitleKeyword.KEYWORD
                // are skipped through continue; when it is disabled every row is kept. Both
                // branches fill the model the same way.
                if( TitleFilter.isEnabled() ){
                    // 只保留标题中包含指定关键字的结果
                    String videoName = TitleKeyword.KEYWORD;
                    if( finalTitle.trim().contains(TitleKeyword.KEYWORD) ){
                        okModel = new OkModel();
                        okModel.setDate(finalDate);
                        // Here the href is joined to mainUrl by plain concatenation with no "/"
                        // inserted, unlike the image path above; an href that contains "http" is
                        // kept as it is.
                        if (finalHref.contains("http")) {
                            okModel.setHref(finalHref);
                        } else {
                            okModel.setHref(mainUrl + finalHref);
                        }
                        okModel.setType(finalType.trim());
                        okModel.setTitle(finalTitle.trim());
                        // The flag holds the site name, which loadDetail later uses to find this
                        // site's play-detail rules and main URL.
                        okModel.setFlag(bean.getSite());
                        okModel.setMainUrl(bean.getMainUrl());
                        // getPlayDetails() must be non-null here; otherwise the exception reaches
                        // the outer catch and parsing stops with the rows so far.
                        okModel.setMovieJiexi(bean.getPlayDetails().isMovieJiexi());
                        okModel.setImg(finalImg);
                    }else{
                        continue;
                    }
                }else{
                    okModel = new OkModel();
                    okModel.setDate(finalDate);
                    if (finalHref.contains("http")) {
                        okModel.setHref(finalHref);
                    } else {
                        okModel.setHref(mainUrl + finalHref);
                    }
                    okModel.setType(finalType.trim());
                    okModel.setTitle(finalTitle.trim());
                    okModel.setFlag(bean.getSite());
                    okModel.setMainUrl(bean.getMainUrl());
                    okModel.setMovieJiexi(bean.getPlayDetails().isMovieJiexi());
                    okModel.setImg(finalImg);
                }

                entityList.add(okModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityList;

    }

    /**
     * Does the same extraction as parseSearchResults but collects OkModels and passes them to
     * handleResults instead of returning them. A null node ends the loop with break, and any
     * exception skips handleResults entirely.
     */
    private void parseOkModels(MovieSearchJiexiModel.ZiyuanArrayBean bean, String resultHtml) {
        try {
            List<OkModel> okModelList = new ArrayList<>();
            String folder = bean.getGroup();
            String title = bean.getTitle();
            String href = bean.getHref();
            String date = bean.getDate();
            String type = bean.getType();
            String img = bean.getCover_url();
            String site = bean.getSite();

            XPath xPath = XPathFactory.newInstance().newXPath();
            Document document = new DomSerializer(new CleanerProperties())
                    .createDOM(new HtmlCleaner().clean(resultHtml));

            NodeList nodeList = (NodeList) xPath.evaluate(folder, document, XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node == null) break;
                Node nodeTitle, nodeHref, nodeDate, nodeType, nodeImg;
                nodeTitle = (Node) xPath.evaluate(title, node, XPathConstants.NODE);
                nodeHref = (Node) xPath.evaluate(href, node, XPathConstants.NODE);
                nodeDate = (Node) xPath.evaluate(date, node, XPathConstants.NODE);
                nodeType = (Node) xPath.evaluate(type, node, XPathConstants.NODE);
                nodeImg = (Node) xPath.evaluate(img, node, XPathConstants.NODE);
                String finalTitle = (nodeTitle == null) ? "" : nodeTitle.getTextContent();
                String finalHref = (nodeHref == null) ? "" : nodeHref.getTextContent();
                String finalDate = (nodeDate == null) ? "" : nodeDate.getTextContent();
                String finalType = (nodeType == null) ? "" : nodeType.getTextContent();
                String finalImg = (nodeImg == null) ? "" : nodeImg.getTextContent();

                String mainUrl = bean.getMainUrl();

                if (!TextUtils.isEmpty(finalImg)) {
                    if (!finalImg.contains("http") && !finalImg.contains("https")) {
                        if (finalImg.startsWith("/")) {
                            // 加上前面
                            finalImg = mainUrl + finalImg;
                        } else {
                            finalImg = mainUrl + "/" + finalImg;
                        }
                    }
                }

                OkModel okModel = null;
                if( TitleFilter.isEnabled() ){
                    // 只保留标题中包含指定关键字的结果
                    String videoName = TitleKeyword.KEYWORD;
                    if( finalTitle.trim().contains(TitleKeyword.KEYWORD) ){
                        okModel = new OkModel();
                        okModel.setDate(finalDate);
                        if (finalHref.contains("http")) {
                            okModel.setHref(finalHref);
                        } else {
                            okModel.setHref(mainUrl + finalHref);
                        }
                        okModel.setType(finalType.trim());
                        okModel.setTitle(finalTitle.trim());
                        okModel.setFlag(bean.getSite());
                        okModel.setMainUrl(bean.getMainUrl());
                        okModel.setMovieJiexi(bean.getPlayDetails().isMovieJiexi());
                        okModel.setImg(finalImg);
                    }else{
                        continue;
                    }
                }else{
                    okModel = new OkModel();
                    okModel.setDate(finalDate);
                    if (finalHref.contains("http")) {
                        okModel.setHref(finalHref);
                    } else {
                        okModel.setHref(mainUrl + finalHref);
                    }
                    okModel.setType(finalType.trim());
                    okModel.setTitle(finalTitle.trim());
                    okModel.setFlag(bean.getSite());
                    okModel.setMainUrl(bean.getMainUrl());
                    okModel.setMovieJiexi(bean.getPlayDetails().isMovieJiexi());
                    okModel.setImg(finalImg);
                }

                okModelList.add(okModel);
            }

            handleResults(bean, okModelList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * site holds the detail page HTML, while the parsing rules and main URL are looked up by the
     * entity's flag. Nothing happens, and no callback fires, when the HTML is empty or the flag
     * has no play details. isMovieJiexi chooses between reading "title$url" text entries and
     * reading separate title/href XPaths per episode node.
     */
    public void loadDetail(String site, OkModel entity, ExternalCallback callback){
        String img = "";
        MovieSearchJiexiModel.ZiyuanArrayBean.PlayDetailsBean playDetails = findPlayDetails(entity.getFlag());
        List<VideoEpsodeEntity> videoList = new ArrayList<>();
        List<PlayMovieModel> mList = new ArrayList<>();
        if( !TextUtils.isEmpty(site) && playDetails != null ){
            String mainUrl = findMainUrl(entity.getFlag());
            // Collects img, jianjie and mList; of these only jianjie is read back when the
            // callback is built.
            JSONObject object = new JSONObject();
            try{
                XPath xPath = XPathFactory.newInstance().newXPath();
                Document document = new DomSerializer(new CleanerProperties())
                        .createDOM(new HtmlCleaner().clean(site));

                Node nodeImg = (Node)xPath.evaluate(playDetails.getImg(),document,XPathConstants.NODE);
                Node nodeJianjie = (Node)xPath.evaluate(playDetails.getJianjie(),document,XPathConstants.NODE);
                NodeList nodeList = (NodeList) xPath.evaluate(playDetails.getPlayList(),document,XPathConstants.NODESET);

                String imgText = (nodeImg != null) ? nodeImg.getTextContent() : "";
                String jianjie = (nodeJianjie != null) ? nodeJianjie.getTextContent().trim() : "";
                if( !playDetails.isMovieJiexi() ){
                    // 文本格式为 标题$播放地址
                    for( int i = 0; i < nodeList.getLength(); ++i ){
                        String text = nodeList.item(i).getTextContent();
                        // Only entries whose text contains both "m3u8" and "http" become episodes;
                        // all other entries are ignored.
                        if( text.contains("m3u8")
                                && text.contains("http") ){
                            // Text such as "EP1$<url>.m3u8" splits into title "EP1" and the URL.
                            // An entry with no "$" makes index 1 throw, and the outer catch then
                            // drops the remaining entries.
                            String title = text.split("\\$")[0];
                            String href = text.split("\\$")[1];
                            PlayMovieModel playMovie = new PlayMovieModel();
                            playMovie.setTitle(title);
                            // 截取到最后一个"8"为止
                            int index = href.lastIndexOf("8");
                            // Cutting after the last "8" removes whatever follows the playlist
                            // name, so "a/index.m3u8?t=1" becomes "a/index.m3u8".
                            href = href.substring(0,index + 1);
                            playMovie.setPlayUrl(href);
                            mList.add(playMovie);

                            VideoEpsodeEntity episode = new VideoEpsodeEntity(title, href);
                            videoList.add(episode);
                        }
                    }
                    if( mList.size() > 1 ){
                        // Chinese characters in U+4E00 to U+9FA5 are removed from the first two
                        // titles before comparing. So "第12集" and "第11集" become "12" and "11", and
                        // the list is reversed into ascending order. Only those two entries decide
                        // the order. Titles left with other characters leave the order as it is.
                        int sss;
                        try{
                            sss = compareVersions(mList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""), mList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""));
                        }catch (NumberFormatException e){
                            sss = 0;
                        }
                        // Only videoList is reversed; mList, which goes into the JSON object,
                        // keeps page order.
                        if( sss == 1 ){
                            // 反向。
                            Collections.reverse(videoList);
                        }
                    }
                }else{
                    // 处理剧集xpath
                    String group = playDetails.getGroup();
                    String href = playDetails.getHref();
                    String title = playDetails.getTitle();
                    // select list
                    String select_xianlu_list = playDetails.getSelectXianluList();
                    NodeList nodeListFinal;
                    // Without a line selector, group is evaluated over the whole page. With one,
                    // episodes are taken only from the first matched line; if the selector matches
                    // nothing, get(0) throws and the catch below leaves the episode list empty.
                    if( TextUtils.isEmpty(select_xianlu_list) ){
                        nodeListFinal = (NodeList)xPath.evaluate(group,document,XPathConstants.NODESET);
                    }else {
                        // 先通过select_xianlu_list取线路，再在第一条线路下取剧集
                        List<Node> scripts = new ArrayList<>();
                        NodeList nodeListTemp = (NodeList)xPath.evaluate(select_xianlu_list,document,XPathConstants.NODESET);
                        for( int i = 0; i < nodeListTemp.getLength(); ++i ){
                            scripts.add(nodeListTemp.item(i));
                        }
                        nodeListFinal = (NodeList)xPath.evaluate(group,scripts.get(0),XPathConstants.NODESET);
                    }
                    // In this mode the episodes come from parseEpisodes, which resolves relative
                    // hrefs and puts the list in ascending order.
                    videoList.addAll(parseEpisodes(xPath, mainUrl, nodeListFinal, title, href));
                }

                // Uses the same rule for relative images as search results: no "http" means prefix
                // mainUrl and add "/" when missing.
                if( !TextUtils.isEmpty(imgText) ){
                    if( !imgText.contains("http")
                            && !imgText.contains("https") ){
                        imgText = imgText.startsWith("/") ? mainUrl + imgText : mainUrl + "/" + imgText;
                    }
                    img = imgText;
                }

                object.put("img",img);
                object.put("jianjie",jianjie);
                object.put("mList",mList);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The callback fires even after a parse exception. The entity then carries whatever
            // was filled before the failure, and getString gives null for a synopsis that was
            // never put.
            if( callback != null ){
                DetailEntity entity1 = new DetailEntity();
                entity1.setImage(img);
                entity1.setInfo(object.getString("jianjie"));
                entity1.setPlayerData(videoList);
                callback.onResult(entity1);
            }
        }
    }

    /**
     * 比较两个版本号，返回 1、-1、0的其中之一。
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 如果 version1 大于 version2，返回1，如果version1 小于 version2返回-1，如果相等返回0
     */
    public static int compareVersions(String version1, String version2){
        // 如果两个版本号字符串相等，返回0
        if (version1.equals(version2)) {
            // Identical strings return 0 at once, before any number parsing, so two equal
            // non-numeric titles do not throw.
            return 0;
        }
        // 分割版本字符串
        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // diff keeps the difference of the last compared segment, because the loop condition
        // assigns it before testing for zero.
        long diff = 0;

        // 循环判断每位的大小
        while (index < minLen
                && (diff = Long.parseLong(version1Array[index])
                - Long.parseLong(version2Array[index])) == 0) {
            index++;
        }
        // All shared segments are equal, so any longer tail decides: "1.0" against "1" gives 0
        // because the extra segment is zero, while "1.0.3" against "1" gives 1.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Long.parseLong(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Long.parseLong(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the first differing segment matters, so "3" against "1" gives 1,
            // not 2.
            return diff > 0 ? 1 : -1;
        }
    }


    /**
     * xpath浏览node直到拿到[播放地址]和[剧集名称]
     * @param xPath xpath
     * @param mainUrl 主页地址
     * @param nodeList 剧集节点
     */
    private List<PlayMovieModel> parsePlayMovies(XPath xPath, String mainUrl, NodeList nodeList, String titleXpath, String hrefXpath) throws Exception{
        List<PlayMovieModel> movieList = new ArrayList<>();
        for( int i = 0; i < nodeList.getLength(); ++i ){
            Node node = nodeList.item(i);
            // A null node returns the list at once, before the ordering step.
            if( node == null )
                return movieList;
            String value = node.getTextContent();
            Node nodeTitle, nodeHref;
            Objects.requireNonNull(value);
            nodeTitle = (Node) xPath.evaluate(titleXpath, node, XPathConstants.NODE);// 节点文本为=标题
            nodeHref = (Node) xPath.evaluate(hrefXpath, node, XPathConstants.NODE);// 节点文本为=播放地址
            String title = nodeTitle == null ? "" : nodeTitle.getTextContent();
            String href = nodeHref == null ? "" : nodeHref.getTextContent();
            PlayMovieModel playMovieModel = new PlayMovieModel();
            playMovieModel.setTitle(title);
            // 如果href没有网址前缀，加上
            if( !href.contains("http") ){
                href = mainUrl + href;
            }
            playMovieModel.setPlayUrl(href);

            movieList.add(playMovieModel);
        }

        if( movieList.size() > 1 ){
            int sss = compareVersions(movieList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""), movieList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""));
            if( sss == 1 ){
                // 反向。
                Collections.reverse(movieList);
            }
        }

        return movieList;
    }


    /**
     * 通过href和title的xpath浏览详情的指定剧集所有节点
     * @param xPath xpath
     * @param mainUrl 主页地址
     * @param nodeList 剧集节点
     */
    private void fillPlayMovies(XPath xPath, String mainUrl, NodeList nodeList, String titleXpath, String hrefXpath) throws Exception{
        List<PlayMovieModel> mList = new ArrayList<>();
        for( int i = 0; i < nodeList.getLength(); ++i ){
            Node node = nodeList.item(i);
            if( node == null )
                return;
            String value = node.getTextContent();
            Node nodeTitle, nodeHref;
            Objects.requireNonNull(value);
            nodeTitle = (Node) xPath.evaluate(titleXpath, node, XPathConstants.NODE);// 节点文本为=标题
            nodeHref = (Node) xPath.evaluate(hrefXpath, node, XPathConstants.NODE);// 节点文本为=播放地址
            String title = nodeTitle == null ? "" : nodeTitle.getTextContent();
            String href = nodeHref == null ? "" : nodeHref.getTextContent();
            PlayMovieModel playMovieModel = new PlayMovieModel();
            playMovieModel.setTitle(title);
            // 如果href没有网址前缀，加上
            if( !href.contains("http") ){
                href = mainUrl + href;
            }
            playMovieModel.setPlayUrl(href);

            mList.add(playMovieModel);
        }

        if( mList.size() > 1 ){
            int sss = compareVersions(mList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""), mList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", ""));
            if( sss == 1 ){
                // 反向。
                Collections.reverse(mList);
            }
        }
    }

    /**
     * 通过href和title的xpath浏览详情的指定剧集节点
     * @param xPath xpath
     * @param mainUrl 主页地址
     * @param nodeList 剧集节点
     */
    private List<VideoEpsodeEntity> parseEpisodes(XPath xPath, String mainUrl, NodeList nodeList, String titleXpath, String hrefXpath) throws Exception{
        List<VideoEpsodeEntity> episodeList = new ArrayList<>();
        for( int i = 0; i < nodeList.getLength(); ++i ){
            Node node = nodeList.item(i);
            // A null node returns the episodes gathered so far without ordering them.
            if( node == null )
                return episodeList;
            String value = node.getTextContent();
            Node nodeTitle, nodeHref;
            Objects.requireNonNull(value);
            nodeTitle = (Node) xPath.evaluate(titleXpath, node, XPathConstants.NODE);// 节点文本为=标题
            nodeHref = (Node) xPath.evaluate(hrefXpath, node, XPathConstants.NODE);// 节点文本为=播放地址
            // A title or href path that matches nothing gives "", which leaves the episode with an
            // empty name or just the bare mainUrl as its URL.
            String title = nodeTitle == null ? "" : nodeTitle.getTextContent();
            String href = nodeHref == null ? "" : nodeHref.getTextContent();
            VideoEpsodeEntity episodeEntity = new VideoEpsodeEntity();
            episodeEntity.setVideoName(title);
            // 如果href没有网址前缀，加上
            if( !href.contains("http") ){
                href = mainUrl + href;
            }
            episodeEntity.setVideoUrl(href);

            episodeList.add(episodeEntity);
        }

        // This uses the same rule as in loadDetail: the first two names, with Chinese characters
        // removed, decide whether the whole list is reversed so it runs ascending. Names that
        // cannot be compared as numbers leave the order as it is.
        if( episodeList.size() > 1 ){
            int sss;
            try{
                sss = compareVersions(episodeList.get(0).getVideoName().replaceAll("[\\u4e00-\\u9fa5]", ""), episodeList.get(1).getVideoName().replaceAll("[\\u4e00-\\u9fa5]", ""));
            }catch (NumberFormatException e){
                sss = 0;
            }
            if( sss == 1 ){
                // 反向。
                Collections.reverse(episodeList);
            }
        }

        return episodeList;
    }
}
