/*
 * Plays a looping video as a live wallpaper. Each engine reads the video path and a sound flag
 * from the "video" SharedPreferences, creates a MediaPlayer when its surface appears, releases it
 * when the surface goes away, and plays or pauses it as visibility changes once it is prepared.
 * Engines also listen for ACTION_VOLUME_CHANGE broadcasts, which sendMuteBroadcast and
 * sendUnmuteBroadcast emit, to mute or unmute at run time; openWallpaperPicker asks the system to
 * set this service as the live wallpaper.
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

public class VideoLiveWallpaper extends WallpaperService {


    public VideoLiveWallpaper() {

    }

    /**
     * One engine per onCreateEngine call; its player lives from onSurfaceCreated to
     * onSurfaceDestroyed, while its receiver lives from onCreate to onDestroy.
     */
    public class VideoEngine extends Engine {

        private MediaPlayer player;
        /**
         * Becomes true only after prepare succeeds and is reset to false for each new surface, so
         * onVisibilityChanged skips start and pause until then.
         */
        private boolean prepared;
        private BroadcastReceiver receiver;
        private SharedPreferences prefs;

        private void playVideo() {
            try {
                // Missing keys fall back to an empty path and muted playback.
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
                // prepare is synchronous and blocks this callback until the source is ready; the
                // surface was attached before this, so frames go to the wallpaper.
                player.prepare();
                prepared = true;
                player.start();
            } catch (IOException e) {
                // After an IOException, prepared stays false, so visibility changes do nothing for
                // this player.
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // MODE_MULTI_PROCESS makes the file be checked on disk again, so values written by
            // another process are read.
            prefs = getApplicationContext().getSharedPreferences("video", Context.MODE_MULTI_PROCESS);

            IntentFilter intentFilter = new IntentFilter(ACTION_VOLUME_CHANGE);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra gives -1, which matches neither case and is ignored.
                    int action = intent.getIntExtra(EXTRA_ACTION, -1);
                    // player is null before the first surface exists and after each
                    // onSurfaceDestroyed, so broadcasts arriving then are dropped.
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
                // unregisterReceiver throws if the receiver is not registered; catching it lets
                // super.onDestroy still run.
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
            // Nulling the field after release lets the receiver's null check skip the released
            // player.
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
                (context, VideoLiveWallpaper.class));
        // Takes an Activity so startActivity works without FLAG_ACTIVITY_NEW_TASK; the extra
        // preselects this service's component in the system picker.
        context.startActivity(intent);
    }


    /**
     * The senders and every engine's receiver share this action, and VideoLiveWallpaper2 uses the
     * same string, so one broadcast reaches running engines of both services.
     */
    public static final String ACTION_VOLUME_CHANGE = "com.belnofen.gjx";

    public static final String EXTRA_ACTION = "action";

    /**
     * The two codes only need to differ from each other and from the -1 default read in onReceive.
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
