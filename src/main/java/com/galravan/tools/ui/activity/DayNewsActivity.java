/*
 * Shows a daily news digest: after a gate check it requests JSON, unwraps its "data" object into
 * map, and fills the header image, date, weiyu and news texts. A menu action later reads the
 * "image" entry from that same map, downloads it, saves it on a background thread and runs a media
 * scan before reporting the saved folder. The loading dialog opened before each request is closed
 * in every callback path shown. Saving before the response has been parsed reads from an empty
 * map.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.http2.StringCallback;

public class DayNewsActivity extends AppCompatActivity {
	/**
	 * Starts empty and is replaced wholesale, first by the full response and then by its "data"
	 * object. The save action reads it later.
	 */
	private HashMap<String, Object> map = new HashMap<>();

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.date)
	public TextView date;
	@BindView(R.id.weiyu)
	public TextView weiyu;
	@BindView(R.id.news)
	public TextView news;
	@BindView(R.id.title)
	public TextView title;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// VIP功能检查
		if (!VipFunctionManager.getInstance().requireVipFunction(this, "每日60秒早报")) {
			// Returning here keeps the layout from being inflated or bound when the gate refuses.
			finish();
			return;
		}

		setContentView(R.layout.activity_day_news);
		// Must follow setContentView so the @BindView fields resolve against the inflated layout.
		ButterKnife.bind(this);

		// 初始化状态栏
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.appbarColor)
				.navigationBarColor(R.color.backgroundColor)
				.autoDarkModeEnable(true)
				.init();

		// 初始化Toolbar
		toolbar.setTitle(getString(R.string.每日60秒早报));
		setSupportActionBar(toolbar);
		// getSupportActionBar is only non-null after setSupportActionBar above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// 设置向左箭头按钮点击事件
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		// 检测代理
		if (DialogUtils.isVpnActive(this)) return;

		// 显示加载中弹窗
		DialogUtils.showLoadingDialog(this);

		// 创建数据请求
		HttpRequest
				.build(this, "http://api.example/toolman/getMiniNews")
				.addHeaders("Charset", "UTF-8")
				.setResponseListener(new StringCallback() {

					// The exception argument is not checked. A null result makes fromJson return
					// null, so the next map.get throws and ends up in the catch below.
					@Override
					public void onString(String result, Exception e) {

						// 关闭加载中弹窗
						DialogUtils.dismissCurrentDialog();

						try {
							// 解析数据
							DayNewsActivity.this.map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
							}.getType());
							// Round-trips the "data" entry through toJson and fromJson so map
							// becomes a plain HashMap of its fields. A missing "data" serialises
							// to "null", which parses back to null.
							DayNewsActivity.this.map =
									new Gson().fromJson(
											new Gson().toJson(
													DayNewsActivity.this.map.get("data")
											), new TypeToken<HashMap<String, Object>>() {
											}.getType()
									);

							// 设置图片
							TransitionManager.beginDelayedTransition(root, new AutoTransition());
							// Glide loads asynchronously, so the text fields below are filled
							// before the bitmap arrives.
							Glide.with(DayNewsActivity.this)
									.asBitmap()
									.load(DayNewsActivity.this.map.get("head_image"))
									.into(new SimpleTarget<Bitmap>() {

										@Override
										public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
											AutoTransitionHelper.beginAutoTransition(root);
											img.setImageBitmap(bitmap);
											// The image area only takes its 100dp height once a
											// bitmap has actually loaded.
											img.getLayoutParams().height = DialogUtils.dpToPx(DayNewsActivity.this, 100.0F);
										}

									});

							// 设置数据
							title.setText(getString(R.string.每天60秒读懂世界));
							// Gson turns JSON numbers into Double, so a non-string date fails this
							// cast and is reported by the alert.
							date.setText((CharSequence) DayNewsActivity.this.map.get("date"));
							weiyu.setText((CharSequence) DayNewsActivity.this.map.get("weiyu"));
							// The same JSON round-trip turns the "news" entry into a list of
							// strings.
							ArrayList<String> arrayList = new Gson().fromJson(
									new Gson().toJson(DayNewsActivity.this.map.get("news")), new TypeToken<ArrayList<String>>() {
									}.getType()
							);
							String[] newsList = arrayList.toArray(new String[arrayList.size()]);
							StringBuffer sb = new StringBuffer();
							// Each item is followed by a blank line, so ["a","b"] becomes
							// "a\n\nb\n\n", ending in a blank line.
							for (String n : newsList) {
								sb.append(n);
								sb.append("\n\n");
							}
							news.setText(sb.toString());
						} catch (Exception error) {
							// String.valueOf turns a null exception message into the text "null"
							// instead of failing.
							Alerter.create(DayNewsActivity.this)
									.setTitle("加载失败")
									.setText(String.valueOf(error.getMessage()))
									.show();
						}
					}

				}).doGet();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item id 0 is the id that onOptionsItemSelected tests for.
		menu.add(0, 0, 0, "保存图片")
				.setIcon(R.drawable.ic_twotone_save_24)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Other items, including the toolbar arrow, go straight to the superclass.
		if (item.getItemId() == 0) {
			try {
				// 显示加载中弹窗
				DialogUtils.showLoadingDialog(DayNewsActivity.this);

				// 加载图片
				Glide.with(DayNewsActivity.this)
						.asBitmap()
						.load(String.valueOf(map.get("image")))
						.into(new SimpleTarget<Bitmap>() {

							@Override
							public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
								// Writing the file runs off the thread that delivered the bitmap.
								new Thread(() -> {
									// The file name joins the "Image-" prefix, an HH-mm-ss time
									// pattern and the .png suffix.
									String path = DialogUtils.saveBitmap(DayNewsActivity.this, bitmap, "/夸父工具箱/每日早报/",
											TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")
									);
									if (path != null) {
										// The dialog stays open until the scan reports back. The
										// scanned path and its content Uri are then passed on to
										// showSaveResult.
										MediaScannerConnection.scanFile(DayNewsActivity.this, new String[]{path}, null, (p, uri) -> showSaveResult(path, p, uri));
									} else {
										// A null path means the save failed. The dialog closes
										// with no message.
										DialogUtils.dismissCurrentDialog();
									}
								}).start();
							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								// Without this the loading dialog would stay open when the
								// download fails.
								DialogUtils.dismissCurrentDialog();
							}

							private void showSaveResult(String folderPath, String imagePath, Uri uri) {
								// Broadcasts a media scan request for the Uri the scanner
								// returned.
								Intent scanIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
								sendBroadcast(scanIntent);

								DialogUtils.dismissCurrentDialog();
								Alerter.create(DayNewsActivity.this)
										.setTitle(R.string.保存成功)
										.setText(getString(R.string.已保存到) + folderPath)
										.setBackgroundColorInt(getResources().getColor(R.color.success))
										.show();

							}

						});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Item 0 also falls through to the superclass result.
		return super.onOptionsItemSelected(item);
	}
}
