/*
 * Starts playback for a search result by fetching its play data behind a loading popup, then
 * opening PlayerActivity. Each call takes a new number from requestCounter and marks it true in
 * loadingStates. The callback that finishes first clears that flag and dismisses the popup, and
 * any callback that finds the flag already false does nothing. A SearchResultEntity is resolved
 * through SearchMethod.requestDetail. An OkModel is resolved through an HTTP GET of its href,
 * whose body MovieSearcher.loadDetail turns into a DetailEntity. All of this state is static and
 * shared by every caller.
 */
package com.galravan.tools.video.utils;

import android.content.Context;

import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.video.activity.PlayerActivity;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.SearchResultEntity;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.method.SearchMethod;
import com.galravan.tools.video.search.MovieSearcher;
import com.galravan.tools.video.search.model.OkModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import callback.ExternalCallback;

import com.lxj.xpopup.interfaces.PopupCallback;

import okhttp3.Call;

public class PlayerUtils2 {

    private static String TAG = "PlayerUtils";
    // Per request number: true while that request still waits for its result
    private static HashMap<Integer, Boolean> loadingStates = new HashMap<>();
    /**
     * Starts at 0 with no map entry, so on the first call get returns null and the guard lets the
     * call through.
     */
    private static int requestCounter = 0;

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public static HashMap getLoadingStates() {
        return loadingStates;
    }

    public static int getRequestCounter() {
        return requestCounter;
    }

    public static void parseAndPlay(Context context, ISearchResult model){
        // Refuses a new request while the newest one is still loading. Example: request 3 is
        // pending, its entry is true and the call returns. Once it finishes or back is pressed the
        // entry is false, and the next call becomes request 4.
        if(loadingStates.get(requestCounter)!=null && loadingStates.get(requestCounter)){
            return;
        }
        requestCounter++;
        loadingStates.put(requestCounter, true);
        // Copied into a local so the callbacks below check their own request even after
        // requestCounter moves on.
        final int requestKey = requestCounter;
        LoadingPopupView view =new com.lxj.xpopup.XPopup.Builder(context)
                .setPopupCallback(new PopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Clears the flag of the newest request rather than a captured key. This
                        // lets the next parseAndPlay call through and makes the pending callbacks
                        // for that request skip their work.
                        loadingStates.put(requestCounter, false);
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int i, float v, boolean b) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int i) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .asLoading("正在获取播放地址...");
        // The popup is shown before the branch on the model type.
        view.show();
        if (model instanceof SearchResultEntity) {
            SearchResultEntity m = (SearchResultEntity) model;
            SearchMethod.requestDetail(m, new ExternalCallback() {
                @Override
                public void onFailed(String code) {
                    // The entry for requestKey is always put before any request goes out, so
                    // this unboxing never sees null.
                    if(loadingStates.get(requestKey)){
                        loadingStates.put(requestKey, false);
                        view.dismiss();
                        ToastUtils2.showDefault("获取片源失败");
                    }
                }

                @Override
                public void onResult(DetailEntity result) {
                    if(loadingStates.get(requestKey)){
                        loadingStates.put(requestKey, false);
                        view.dismiss();
                        // An empty episode list counts as a failure: it shows the same toast as
                        // onFailed instead of opening the player.
                        if(result.getPlayerData().size()==0){
                            ToastUtils2.showDefault("获取片源失败");
                        }else{
                            for(VideoEpsodeEntity e : result.getPlayerData()){
                                String titles = e.getVideoName();
                                String links = e.getVideoUrl();
                            }
                            PlayerActivity.start(context, model.getTitle(), model, result);
                        }

                    }
                }
            });
        } else if(model instanceof OkModel) {
            final OkModel jiexi = (OkModel) model;
            // The response body or error goes to ParseRequestCallback, which carries the popup,
            // the model and the context.
            com.zhy.http.okhttp.OkHttpUtils.get().url(jiexi.getHref()).build().execute(new ParseRequestCallback(view,jiexi,context,model));
        }
    }

    static class ParseRequestCallback extends StringCallback {
        public final LoadingPopupView view;
        public final OkModel model;
        public final Context context;
        public final ISearchResult m;
        /**
         * Set from requestCounter when the callback is constructed. That happens in parseAndPlay
         * right after the increment, so the value equals that call's requestKey.
         */
        private final int requestKey = requestCounter;

        ParseRequestCallback(LoadingPopupView view, OkModel model, Context context, ISearchResult m) {
            this.view = view;
            this.model = model;
            this.context = context;
            this.m = m;
        }

        @Override
        public void onResponse(String response, int id) {
            // Clears the flag before loadDetail runs. As far as the guard in parseAndPlay is
            // concerned, the request is finished while the detail is still being parsed.
            if(loadingStates.get(requestKey)){
                loadingStates.put(requestKey, false);
                view.dismiss();
                new MovieSearcher().loadDetail(response, model, new PlayUrlCallback(this));
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if(loadingStates.get(requestKey)){
                loadingStates.put(requestKey, false);
                view.dismiss();
                e.toString();
                ToastUtils2.showDefault("获取片源失败");
            }
        }

        class PlayUrlCallback implements ExternalCallback {
            public final ParseRequestCallback parent;

            PlayUrlCallback(ParseRequestCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onFailed(String code) {
                // No flag check here, because onResponse already cleared the flag before calling
                // loadDetail, so this write only repeats false.
                loadingStates.put(parent.requestKey, false);
                parent.view.dismiss();
                ToastUtils2.showDefault("获取片源失败2");
            }

            @Override
            public void onResult(DetailEntity result) {
                // Opens the player using the original search result m for the title and model,
                // together with the parsed detail.
                PlayerActivity.start(parent.context, parent.m.getTitle(), parent.m, result);
            }
        }
    }

    public interface PlayerCallback {
        void onResult(String url);

        void onCancel();
    }
}
