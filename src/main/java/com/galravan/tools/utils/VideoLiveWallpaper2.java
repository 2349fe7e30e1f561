/*
 * Plays a looping video as a live wallpaper, with the same engine behaviour and broadcast helpers
 * as VideoLiveWallpaper but as its own service class, so openWallpaperPicker here preselects this
 * component. Each engine reads "path" and "voice" from the "video" preferences, owns a MediaPlayer
 * from surface creation to surface destruction, and plays or pauses it on visibility changes once
 * prepared. A receiver registered in onCreate and removed in onDestroy applies mute and unmute
 * broadcasts to the current player.
 */
package com.galravan.tools.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoLiveWallpaper2 extends WallpaperService {


    public VideoLiveWallpaper2() {

    }

    /**
     * A new engine is created for each onCreateEngine call; the receiver spans onCreate to
     * onDestroy and the player spans each surface's lifetime.
     */
    public class VideoEngine extends Engine {

        private MediaPlayer player;
        /**
         * Set to true only once prepare has returned, and back to false whenever a new surface
         * creates a new player, so onVisibilityChanged waits until then.
         */
        private boolean prepared;
        private BroadcastReceiver receiver;
        private SharedPreferences prefs;

        private void playVideo() {
            try {
                // With no saved values, the path is empty and sound is off.
                String videoPath = prefs.getString("path", "");
                boolean voice = prefs.getBoolean("voice", false);
                player.setDataSource(videoPath);
                player.setLooping(true);
                //根据设置决定是否有声音
                if (voice) {
                    player.setVolume(1, 1);
                } else {
                    player.setVolume(0, 0);
                }
                //视频缩放填满并裁剪
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Blocks until the data source is ready; setSurface ran earlier in
                // onSurfaceCreated, so decoded frames are drawn on the wallpaper surface.
                player.prepare();
                prepared = true;
                player.start();
            } catch (IOException e) {
                // prepared is left false here, so later visibility changes neither start nor pause
                // this player.
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // MODE_MULTI_PROCESS rechecks the file on disk, so settings saved from another process
            // are picked up.
            prefs = getApplicationContext().getSharedPreferences("video", Context.MODE_MULTI_PROCESS);

            IntentFilter intentFilter = new IntentFilter(ACTION_VOLUME_CHANGE);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Without the extra the value is -1, which falls through the switch unchanged.
                    int action = intent.getIntExtra(EXTRA_ACTION, -1);
                    // No player exists before the first surface or after a surface is destroyed,
                    // so such broadcasts are skipped.
                    if (player == null) {
                        return;
                    }
                    switch (action) {
                        case VOLUME_MUTE:
                            player.setVolume(0, 0);
                            break;
                        case VOLUME_UNMUTE:
                            player.setVolume(1, 1);
                            break;
                    }
                }
            };

            registerReceiver(receiver, intentFilter);

        }

        @Override
        public void onDestroy() {
            try {
                // Catching the exception thrown for a receiver that is not registered keeps
                // super.onDestroy reachable.
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);

            player = new MediaPlayer();
            prepared = false;
            player.setSurface(holder.getSurface());
            playVideo();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Setting the field to null after release makes the receiver ignore later broadcasts
            // until a new surface appears.
            player.release();
            player = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!prepared) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /**
     * 打开将本动态壁纸设为壁纸的系统界面
     */
    public static void openWallpaperPicker(Activity context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName
                (context, VideoLiveWallpaper2.class));
        // An Activity context lets startActivity run without FLAG_ACTIVITY_NEW_TASK; the extra
        // names this service so the picker shows it directly.
        context.startActivity(intent);
    }


    /**
     * Identical to VideoLiveWallpaper's action string, so mute or unmute broadcasts from either
     * class reach engines of both.
     */
    public static final String ACTION_VOLUME_CHANGE = "com.belnofen.gjx";

    public static final String EXTRA_ACTION = "action";

    /**
     * Any two distinct values other than -1 would work, since onReceive treats -1 as absent.
     */
    public static final int VOLUME_UNMUTE = 111;

    public static final int VOLUME_MUTE = 110;


    /**
     * 取消静音的广播
     */
    public static void sendUnmuteBroadcast(Context context) {
        Intent intent = new Intent(ACTION_VOLUME_CHANGE);
        intent.putExtra(EXTRA_ACTION, VOLUME_UNMUTE);
        context.sendBroadcast(intent);
    }

    /**
     * 发送静音的广播
     */
    public static void sendMuteBroadcast(Context context) {
        Intent intent = new Intent(ACTION_VOLUME_CHANGE);
        intent.putExtra(EXTRA_ACTION, VOLUME_MUTE);
        context.sendBroadcast(intent);
    }


}
