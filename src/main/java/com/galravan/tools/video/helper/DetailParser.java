package com.galravan.tools.video.helper;

import android.text.TextUtils;

import com.galravan.tools.utils.GsonUtil;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.SearchResultEntity;
import com.galravan.tools.video.waijudi.bean.response.MoviesDetailsBean;

/**
 * Turns the decoded answer of VideoApi.getVideo (one video's details, MoviesDetailsBean:
 * {"id":..,"name":..,"vod_pic":..,"vod_content":..,"vod_blurb":..,...}) into a detail entity
 * with synopsis and poster. The episode list stays empty: it comes from the line and drama
 * requests that follow. Missing fields fall back to what the search result already holds.
 */
public final class DetailParser {
    private DetailParser() {
    }

    public static DetailEntity parseDetail(SearchResultEntity result, String body) {
        DetailEntity entity = new DetailEntity();
        String info = result != null ? result.getInfo() : null;
        String image = result != null ? result.getImage() : null;
        try {
            MoviesDetailsBean bean = TextUtils.isEmpty(body) ? null : GsonUtil.fromJson(body, MoviesDetailsBean.class);
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getVod_content())) {
                    info = bean.getVod_content();
                } else if (!TextUtils.isEmpty(bean.getVod_blurb())) {
                    info = bean.getVod_blurb();
                }
                if (!TextUtils.isEmpty(bean.getVod_pic())) {
                    image = bean.getVod_pic();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        entity.setInfo(TextUtils.isEmpty(info) ? "剧情介绍：无" : "剧情介绍：" + info);
        entity.setImage(image);
        return entity;
    }
}
