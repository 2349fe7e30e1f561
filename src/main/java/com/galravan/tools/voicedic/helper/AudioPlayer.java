/*
 * Plays one remote audio URL at a time through a single shared MediaPlayer, which is created on
 * first use and then reused. play resets the player, sets the source and prepares it
 * asynchronously. When preparation finishes, onReady starts playback; a thrown exception or a
 * player error shows a playback-failed toast.
 */
package com.galravan.tools.voicedic.helper;

import android.media.MediaPlayer;

import com.galravan.tools.utils.ToastUtils2;

public class AudioPlayer {
    /**
     * Shared by every call, so a new play call resets it and stops whatever was playing before.
     */
    private static MediaPlayer player;

    public static void play(String url) {
        try {
            if (null == player) {
                player = new MediaPlayer();
            }
            player.reset();
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    ToastUtils2.showDefault("播放失败");
                    return false;
                }
            });
            player.setOnPreparedListener(mediaPlayer -> onReady(mediaPlayer));
            player.setOnCompletionListener(mediaPlayer -> onComplete(mediaPlayer));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showDefault("播放失败");
        }
    }

    private static void onComplete(MediaPlayer mediaPlayer) {
    }

    private static void onReady(MediaPlayer mediaPlayer) {
        player.start();
    }
}
