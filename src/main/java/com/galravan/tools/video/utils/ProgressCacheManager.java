/*
 * Keeps playback positions in memory, keyed by the hash of each play URL. The cache is static, so
 * every ProgressCacheManager instance reads and writes the same 100-entry LruCache, which drops
 * the least recently used entry when full. A saved progress of 0 is stored as no entry, and
 * getSavedProgress reads a missing entry back as 0.
 */
package com.galravan.tools.video.utils;

import android.text.TextUtils;
import android.util.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

public class ProgressCacheManager extends ProgressManager {

    /**
     * Keys are url.hashCode(), so two URLs with equal hash codes share one slot.
     */
    private static LruCache<Integer,Long> cache = new LruCache<>(100);

    /**
     * 清除缓存
     */
    public void clearCache(){
        cache.evictAll();
    }

    /**
     * 删除指定key对应的进度缓存
     */
    public void removeProgress(String url){
        // url must be non-null, since hashCode is called on it directly.
        cache.remove(url.hashCode());
    }

    /**
     * 获取保存的进度
     *
     * @param url 播放链接
     */
    @Override
    public long getSavedProgress(String url) {
        if(TextUtils.isEmpty(url)){
            return 0;
        }
        Long cacheProgress = cache.get(url.hashCode());
        if(cacheProgress==null){
            return 0;
        }
        return cacheProgress;
    }

    @Override
    public void saveProgress(String url, long progress) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Example: saveProgress(url, 0) removes the entry, and getSavedProgress(url) then returns
        // 0 through its null check.
        if(progress==0){
            removeProgress(url);
            return;
        }
        cache.put(url.hashCode(),progress);
    }

}
