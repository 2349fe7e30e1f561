/*
 * Gates a music search-and-download screen behind VIP access, then searches tracks through KuwoApi
 * and shows them in a two-column grid. Tapping a row fetches a play URL and a lyric in parallel,
 * plays the track in one reused MediaPlayer, and shows a dialog with lyrics, a seek bar and
 * cancel/download buttons. mCurrentPosition ties these steps together: player() reads the track
 * from it, and the asynchronous answers are dropped when they no longer match it. A 300 ms Handler
 * loop keeps the lyric view and seek bar in step with playback while the dialog is open.
 * Dismissing the dialog resets the player and stops that loop.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.KuwoDownloadInfo;
import com.galravan.tools.entity.KuwoMusicData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.manager.KuwoApi;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.KuwoMusicAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import me.wcy.lrcview.LrcView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 无损音乐下载
 */

public class Music2Activity extends AppCompatActivity {
  /**
   * Index into the adapter's data of the last tapped row; it is set in click() before any request
   * is made.
   */
  private int mCurrentPosition=0;
  private String mCurrentName="";
  /**
   * These public fields are assigned by Music2Activity_ViewBinding when ButterKnife.bind runs, so
   * they stay null until then.
   */
  @BindView(R.id.root)
  public ViewGroup mRootView;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.textInputLayout)
  public TextInputLayout textInputLayout;
  @BindView(R.id.textInputEditText)
  public TextInputEditText textInputEditText;
  @BindView(R.id.fab)
  public ExtendedFloatingActionButton fab;
  @BindView(R.id.rv)
  public RecyclerView mRecyclerView;
  private KuwoMusicAdapter mMusicAdapter;
  private static String TAG=Music2Activity.class.getSimpleName();
  /**
   * The dialog, its content view, lyric view and seek bar are created once in initDialog() and
   * reused for every track.
   */
  private LrcView mLrcView;
  private View mContentView;
  private AlertDialog mDialog;
  private MediaPlayer mMediaPlayer;
  private SeekBar mSeekBar;
  private Handler mHandler = new Handler();
  /**
   * Reschedules itself every 300 ms and only updates while playing, so a paused player keeps the
   * loop alive but idle. The dialog's dismiss listener and onDestroy stop it.
   */
  private Runnable mRunnable=new Runnable() {
    @Override
    public void run() {
      // The lyric view and the seek bar both take the player position in milliseconds, since the
      // seek bar's max is set to the duration.
      if (mMediaPlayer.isPlaying()) {
        //歌词滚动
        long time = mMediaPlayer.getCurrentPosition();
        mLrcView.updateTime(time);
        mSeekBar.setProgress((int) time);
      }
      mHandler.postDelayed(this, 300);
    }
  };

 @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

   // Returning before setContentView leaves no views bound and no player or dialog, which is why
   // onDestroy checks mDialog and mMediaPlayer for null.
   if (!VipFunctionManager.getInstance().requireVipFunction(this, "音乐无损下载")) {
     finish();
     return;
   }

    setContentView(R.layout.activity_music2);

    // Binding must follow setContentView, because the binding searches the window's decor view for
    // the ids.
    ButterKnife.bind(this);

        ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.appbarColor)
        .navigationBarColor(R.color.backgroundColor)
        .autoDarkModeEnable(true)
            .init();

    toolbar.setTitle("音乐无损下载");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    //点击事件处理
    toolbar.setNavigationOnClickListener(view -> {
      onBackPressed();
    });

   // One player serves the whole activity; player() resets it before loading each new track.
   mMediaPlayer = new MediaPlayer();
   mRecyclerView.setItemViewCacheSize(9999);
    mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
    mMusicAdapter = new KuwoMusicAdapter(R.layout.item_music);
    mMusicAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        click(position);
      }
    });

    mRecyclerView.setAdapter(mMusicAdapter);

    // Any edit to the search text removes an error left by an empty search.
    textInputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //移除错误提示信息
        textInputLayout.setErrorEnabled(false);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // An empty query only shows the field error; a non-empty one also needs a login check before
    // search() runs.
    fab.setOnClickListener(view -> {
      if (TextUtils.isEmpty(textInputEditText.getText())) {
        textInputLayout.setError(getString(R.string.请输入歌曲或者歌手名称));
        textInputLayout.setErrorEnabled(true);
      } else {
        if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "音乐无损下载")) {
          return;
        }

        search();
      }
    });

    // player() depends on mContentView, mLrcView and mSeekBar, so the dialog must be built here
    // before any row can be tapped.
    initDialog();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mHandler.removeCallbacks(mRunnable);
    // The dismiss listener is cleared first: it would reset the player after release() below.
    if (mDialog != null) { mDialog.setOnDismissListener(null); mDialog.dismiss(); }
    if (mMediaPlayer != null) mMediaPlayer.release();
  }

  /**
   * 初始化播放弹窗
   */
  private void initDialog(){
    //创建弹窗
    mContentView = View.inflate(this, R.layout.dialog_music, null);
    mLrcView = mContentView.findViewById(R.id.lrcview);
    mDialog = new MaterialAlertDialogBuilder(this).create();
    mDialog.setView(mContentView);
    // Every way the dialog closes (cancel button, playback completion, back) passes here,
    // returning the player to its idle state so the next setDataSource is allowed.
    mDialog.setOnDismissListener(dialog -> {
      mLrcView.updateTime(0);
      mMediaPlayer.reset();
      mHandler.removeCallbacks(mRunnable);
    });
    mSeekBar = mContentView.findViewById(R.id.seekbar);
  }

  /**
   * 播放指定链接，准备完成后显示播放弹窗
   * @param mediaPath
   */
  private void player(String mediaPath){
    // The buttons are looked up and their listeners replaced on each call, so the download button
    // always captures the track being played now.
    final MaterialButton button1 = mContentView.findViewById(R.id.button1);
    final MaterialButton button2 = mContentView.findViewById(R.id.button2);
    TextView name=mContentView.findViewById(R.id.name);
    TextView singer=mContentView.findViewById(R.id.singer);
    // The shown track comes from mCurrentPosition rather than from the URL, so it matches the last
    // tap.
    KuwoMusicData kuwoMusicData= mMusicAdapter.getData().get(mCurrentPosition);
    name.setText(kuwoMusicData.getName());
    singer.setText(kuwoMusicData.getArtist());
    button1.setText(R.string.取消);
    button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
    button2.setText(R.string.下载);
    button2.setBackgroundColor(getResources().getColor(R.color.zts));
    button1.setOnClickListener(v -> {
      mDialog.dismiss();
    });
    button2.setOnClickListener(v -> {
      KuwoApi.getInstance().requestDownload(Music2Activity.this, kuwoMusicData.getArtist(), kuwoMusicData.getName(),
              kuwoMusicData.getRid(), kuwoMusicData.getHasLossless(), new KuwoApi.Callback<KuwoDownloadInfo>() {
                @Override
                public void onSuccess(KuwoDownloadInfo kuwoDownloadInfo) {
                  // resolveDownloadUrl runs on a new thread, and both outcomes are posted back to
                  // the main thread because they show UI.
                  new Thread(() -> {
                    final String url = KuwoApi.getInstance().resolveDownloadUrl(kuwoDownloadInfo.getUrl());
                    if(TextUtils.isEmpty(url)) {
                      MainThreadUtils.post(() -> showDownloadLinkError());
                      return;
                    }

                    MainThreadUtils.post(() -> saveFile(url, kuwoDownloadInfo));
                  }).start();
                }

                @Override
                public void onError(String message) {

                }
              });

    });
    try {
      // MediaPlayer takes a data source only in its idle state, and the previous track may still
      // be loaded, so reset comes first.
      mMediaPlayer.reset();
      mMediaPlayer.setDataSource(mediaPath);
      mMediaPlayer.prepareAsync();
      mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          ToastUtils2.showDefault("播放失败");
          // Returning false makes MediaPlayer also call the completion listener, which dismisses
          // the dialog and so resets the player.
          return false;
        }
      });

      mMediaPlayer.setOnPreparedListener(mp -> {
        // Closes the dialog DialogUtils currently tracks before the player dialog is shown.
        DialogUtils.dismissCurrentDialog();
        mMediaPlayer.start();
        // Max and progress are both in milliseconds; a 180000 ms track gives a bar from 0 to
        // 180000 that the loop fills with getCurrentPosition().
        mSeekBar.setMax(mMediaPlayer.getDuration());
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // Only the released thumb position is applied, to both the lyric view and the player;
            // movement during the drag is ignored.
            mLrcView.updateTime(seekBar.getProgress());
            mMediaPlayer.seekTo(seekBar.getProgress());
          }
        });

        mDialog.show();
        // Starts the 300 ms update loop; the dismiss listener removes it.
        mHandler.post(mRunnable);
      });
      mMediaPlayer.setOnCompletionListener(mp -> {
        mDialog.dismiss();
      });

    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils2.showDefault("播放失败，失败原因：" + e.toString());
    }
  }

  private void search(){
    // Clearing first matters because the results are added with addData, which appends rather than
    // replaces.
    mMusicAdapter.setList(null);
    mMusicAdapter.notifyDataSetChanged();

    // Both callbacks dismiss this loading dialog.
    DialogUtils.showLoadingDialog(this);

    KuwoApi.getInstance().search(textInputEditText.getText().toString(), new KuwoApi.Callback<List<KuwoMusicData>>() {
      @Override
      public void onSuccess(List<KuwoMusicData> kuwoMusicDataList) {
        DialogUtils.dismissCurrentDialog();

        TransitionManager.beginDelayedTransition(mRootView, new AutoTransition());
        // An empty result leaves the list cleared and only shows a toast.
        if(kuwoMusicDataList.size() == 0) {
          ToastUtils2.showDefault("无搜索结果,请重试");
          return;
        }

        mMusicAdapter.addData(kuwoMusicDataList);
        mMusicAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(String message) {
        DialogUtils.dismissCurrentDialog();
        ToastUtils2.showDefault("搜索失败，失败原因：" + message);
      }
    });
  }

  /**
   * Sends the play-URL and lyric requests together; their answers may arrive in either order and
   * each is checked against mCurrentPosition on its own.
   */
  private void click(int pos){
    this.mCurrentPosition=pos;
    KuwoMusicData kuwoMusicData = mMusicAdapter.getData().get(pos);
    String rId=kuwoMusicData.getRid();
    this.mCurrentName=kuwoMusicData.getArtist()+"-"+kuwoMusicData.getName();
    //重置歌词
    if (mLrcView != null) {
      // Clears the previous track's lyric so it is not shown with the new track if the lyric
      // request fails or returns empty.
      mLrcView.loadLrc("");
    }
    KuwoApi.getInstance().getPlayUrl(rId,new KuwoApi.Callback<String>() {
      @Override
      public void onSuccess(String url) {
        // An answer for a track that is no longer the tapped one (another tap or a new search) is dropped.
        if (mMusicAdapter.getData().indexOf(kuwoMusicData) != mCurrentPosition) return;
        player(url);
      }

      @Override
      public void onError(String message) {
        MessageHelper.showMessage("获取播放链接失败，失败原因：",message);
      }
    });
    KuwoApi.getInstance().getLyric(rId,new KuwoApi.Callback<String>() {
      @Override
      public void onSuccess(String lyric) {
        // Likewise, a lyric for a track that is no longer the tapped one is dropped.
        if (mMusicAdapter.getData().indexOf(kuwoMusicData) != mCurrentPosition) return;
        setLyric(lyric);
      }

      @Override
      public void onError(String message) {
        MessageHelper.showMessage("获取歌词失败，失败原因：",message);
      }
    });
  }

  /**
   * An empty lyric is ignored, leaving the view as click() cleared it.
   */
  private void setLyric(String lyric){
    int length=lyric.length();
    if (!TextUtils.isEmpty(lyric)) {
      if (mLrcView != null) {
        mLrcView.loadLrc(lyric);
      }
    }
  }

  private void showDownloadLinkError(){
    ToastUtils2.showDefault("获取下载链接失败，请重试");
  }

  /**
   * Hands the resolved URL, a message naming the save path, a relative folder and the file name
   * from the download info to DialogUtils' download dialog.
   */
  private void saveFile(String url,KuwoDownloadInfo kuwoDownloadInfo){
    DialogUtils.showDownloadDialog(this,getString(R.string.保存歌曲)
            ,"音乐保存路径：/手机储存/夸父工具箱/音乐无损下载/"
            ,url,"/夸父工具箱/音乐无损下载/",kuwoDownloadInfo.getFileName()
            );
  }

  /**
   * Opens this screen through ActivityLauncher; the VIP check happens later, in onCreate.
   */
  public static void startSelf(Context context){
    ActivityLauncher.launchActivity(context, Music2Activity.class);
  }
}
