package com.galravan.tools.video.helper;

import android.text.TextUtils;

import com.galravan.tools.utils.GsonUtil;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.Search;
import com.galravan.tools.video.entity.SearchResultEntity;
import com.galravan.tools.video.waijudi.bean.response.VideoListItemBean;
import com.galravan.tools.video.waijudi.bean.response.VideoListResponse;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

/**
 * Turns the decoded answer of VideoApi.searchVods (one page of the video list:
 * {"current_page":1,"data":[{"id":..,"name":..,"type_name":..,"vod_actor":..,"vod_pic":..,
 * "vod_remarks":..,"vod_douban_score":..,"vod_blurb":..}],"last_page":..,"per_page":..,"total":..})
 * into search results of the given source. The link of each result is the video's id, which the
 * detail lookup sends back to the server.
 */
public final class SearchResultParser {
    private SearchResultParser() {
    }

    public static List<ISearchResult> parseSearchResults(Search search, String body) {
        List<ISearchResult> results = new ArrayList<>();
        if (TextUtils.isEmpty(body)) {
            return results;
        }
        VideoListResponse page;
        try {
            page = GsonUtil.fromJson(body, VideoListResponse.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return results;
        }
        if (page == null) {
            return results;
        }
        for (VideoListItemBean item : page.getData()) {
            if (item == null || TextUtils.isEmpty(item.getName())) {
                continue;
            }
            SearchResultEntity entity = new SearchResultEntity();
            entity.setLink(String.valueOf(item.getId()));
            entity.setTitle(item.getName());
            entity.setTag(item.getType_name());
            StringBuilder content = new StringBuilder();
            content.append("影片类别：").append(item.getType_name());
            if (!TextUtils.isEmpty(item.getVod_actor())) {
                content.append("\n演员：").append(StringUtils.ellipsize(item.getVod_actor(), 30));
            }
            if (!TextUtils.isEmpty(item.getVod_remarks())) {
                content.append("\n更新：").append(item.getVod_remarks());
            }
            if (!TextUtils.isEmpty(item.getVod_douban_score())) {
                content.append("\n评分：").append(item.getVod_douban_score());
            }
            entity.setContent(content.toString());
            entity.setImage(item.getVod_pic());
            entity.setInfo(item.getVod_blurb());
            if (search != null) {
                entity.setSource(search.getSiteName());
                entity.setSourceId(search.getSourceId());
                entity.setSearchEntity(search);
            }
            results.add(entity);
        }
        return results;
    }
}
