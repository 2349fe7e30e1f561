/*
 * Completes a detail lookup in three chained asynchronous steps: the body given to onSuccess is
 * parsed into a DetailEntity, then VideoApi fetches the playback lines for vodId, then the episode
 * list of the first line. The episodes replace the entity's player data, and the entity goes to
 * the external callback through onResult. A failure at any step, and error on this callback, is
 * reported through onFailed. When the callback is null, both results and failures are dropped.
 */
package com.galravan.tools.video.method;

import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.SearchResultEntity;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.helper.DetailParser;
import com.galravan.tools.video.waijudi.VideoApi;
import com.galravan.tools.video.waijudi.bean.response.DramaBean;
import com.galravan.tools.video.waijudi.bean.response.LineBean;
import com.galravan.tools.video.waijudi.http.DramaListCallback;
import com.galravan.tools.video.waijudi.http.LineListCallback;
import com.galravan.tools.video.waijudi.http.ResponseCallback;

import callback.ExternalCallback;

import java.util.ArrayList;

class DetailCallback implements ResponseCallback {

    private final SearchResultEntity searchResult;
    private final ExternalCallback callback;
    private final String vodId;

    public DetailCallback(ExternalCallback callback, SearchResultEntity searchResult, String vodId) {
        this.callback = callback;
        this.searchResult = searchResult;
        this.vodId = vodId;
    }

    @Override
    public void onSuccess(String body) {
        // Declared final so the nested callbacks below can capture it; it is only handed on after
        // the episode list has arrived.
        final DetailEntity entity = DetailParser.parseDetail(searchResult, body);
        VideoApi.getInstance().getLines(vodId, new LineListCallback() {
            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }

            @Override
            public void onLines(ArrayList<LineBean> lineList) {
                // Only the first line is used; its numeric id becomes a string through
                // concatenation.
                LineBean lineBean = lineList.get(0);
                VideoApi.getInstance().getDramaList(lineBean.getVod_line_id() + "", vodId, new DramaListCallback() {
                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailed(msg);
                        }
                    }

                    @Override
                    public void onDramas(ArrayList<DramaBean> dramaList) {
                        //在这个地方得到详情页面和播放数据, 返回给显示界面
                        entity.getPlayerData().clear();
                        // Clearing first means the player data filled in by DetailParser is
                        // replaced, not appended to. Each drama becomes one episode, in list
                        // order.
                        for (DramaBean bean : dramaList){
                            VideoEpsodeEntity episodeBean = new VideoEpsodeEntity(bean.getDrama_name(), bean.getVod_drama_url());
                            entity.getPlayerData().add(episodeBean);
                        }
                        if (callback != null) {
                            callback.onResult(entity);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void error(String msg) {
        if (callback != null) {
            callback.onFailed(msg);
        }
    }
}
