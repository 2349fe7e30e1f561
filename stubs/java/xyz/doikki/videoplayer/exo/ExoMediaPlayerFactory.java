/*
 * Stand-in for DKPlayer's ExoPlayer module (xyz.doikki.android.dkplayer:player-exo): the module is
 * served, but the ExoPlayer 2 libraries it plays through are not (they live on Google's repository
 * only). The factory hands playback to the served DKPlayer core's AndroidMediaPlayer
 * (android.media.MediaPlayer), which plays the same URLs, HLS included.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
