/*
 * Keeps a list of user-picked background images in LitePal, shows them in a two-column grid, and
 * sets the tapped image as the app background. createView binds the views, then initView creates
 * the adapter and initData fills it from the database. The FAB opens the system picker, and
 * onActivityResult saves each returned path as a new entity and appends it to the grid. A tap
 * loads the image with Glide, saves it on a worker thread and records the image-background marker
 * in the shared colour preference. It then waits for the media scanner before alerting and
 * reapplying the theme.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.CustomImageBackgroundData;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.ui.activity.ClipDataLoader;
import com.galravan.tools.ui.activity.FileUriReader;
import com.galravan.tools.ui.adapter.CustomImageBackgroundAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import config.BackgroundConfig;

import org.litepal.LitePal;

public class Bj3Fragment extends BaseFragment {
	/**
	 * onActivityResult matches this request code to recognise results from the picker opened in
	 * add().
	 */
	public final int REQ_CD_IMAGE = 101;
	private CustomImageBackgroundAdapter mAdapter;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton mFab;
	@BindView(R.id.recyclerView)
	public RecyclerView mRecyclerView;
	private Unbinder mUnbinder;
	
	@Override
	public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bj3, container, false);
		// Binding has to come first, because initView uses mRecyclerView, which ButterKnife
		// injects here.
		mUnbinder = ButterKnife.bind(this, view);
		initView();
		// initData must follow initView, because it adds rows to the adapter that initView
		// creates.
		initData();
		return view;
	}
	
	public static void onItemClicked(Bj3Fragment fragment, int position) {
		fragment.click(position);
	}
	
	private void click(int position) {
		try {
			// The loading dialog opened here is dismissed on three paths: when the load fails,
			// when the save returns null, and when the scan completes.
			DialogUtils.showLoadingDialog(requireContext());
			// The Activity is captured once so that the worker thread and the scanner callback can
			// use it after this method has returned.
			final Activity act = (Activity) requireContext();
			
			com.bumptech.glide.Glide.with(requireContext())
			.asBitmap()
			.load(mAdapter.getData().get(position).getImagePath())
			.into(new SimpleTarget<Bitmap>() {
				@Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					// Save the image off the main thread, then let the media scanner index it
					new Thread(() -> {
						// A null return means the bitmap could not be written, and that case only
						// closes the dialog.
						String path = DialogUtils.saveBitmap(act, resource, "/夸父工具箱/", ".背景图.png");
						if (path != null) {
							// This is the same file and key that Bj2Fragment writes a colour to. The marker value
							// is stored once the bitmap is saved.
							act.getSharedPreferences("背景色", Context.MODE_PRIVATE)
							.edit()
							.putString("背景色", BackgroundConfig.IMAGE_BACKGROUND)
							.apply();
							// The scanner calls back on a thread that is not the UI thread, so
							// onScanCompleted moves its work onto the UI thread.
							MediaScannerConnection.scanFile(act, new String[]{path}, null, this::onScanCompleted);
						} else {
							// This runs on the worker thread, so the dialog is dismissed through
							// runOnUiThread.
							act.runOnUiThread(DialogUtils::dismissCurrentDialog);
						}
					}).start();
				}
				
				@Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
					// Glide delivers this callback on the main thread, so the dialog is dismissed
					// directly.
					DialogUtils.dismissCurrentDialog();
				}
				
				private void onScanCompleted(String path, Uri uri) {
					act.runOnUiThread(() -> {
						Intent i = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
						act.sendBroadcast(i);
						DialogUtils.dismissCurrentDialog();
						Alerter.create(act)
						.setTitle("设置成功")
						.setText("背景设置成功")
						.setBackgroundColorInt(act.getResources().getColor(R.color.success))
						.show();
						// The theme is reapplied last, after the marker value has been stored and
						// the file has been scanned.
						ThemeManager.getInstance().applyAll();
					});
				}
			});
			
		} catch (Exception ignored) {}
	}
	
	private void initData() {
		// Every stored entry is loaded; the adapter is created fresh in each createView, so this
		// adds no duplicates.
		List<CustomImageBackgroundData> beans = LitePal.findAll(CustomImageBackgroundData.class);
		mAdapter.addData(beans);
		mAdapter.notifyDataSetChanged();
	}
	
	private void initView() {
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mAdapter = new CustomImageBackgroundAdapter(R.layout.item_custom_image_background);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				Bj3Fragment.onItemClicked(Bj3Fragment.this, position);
			}
		});
		mRecyclerView.setAdapter(mAdapter);
	}
	
	@OnClick(R.id.fab)
	public void add() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// With multiple selection the picked items arrive in ClipData, while a single pick may
		// arrive only as the intent's data Uri, so both are handled below.
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(intent, REQ_CD_IMAGE);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			case REQ_CD_IMAGE:
				if (_resultCode == Activity.RESULT_OK) {
					ArrayList<String> imagePath = new ArrayList<>();
					// A RESULT_OK with no intent adds nothing.
					if (_data == null) {
						return;
					}
					if (_data.getClipData() != null) {
						// The loop body is empty, and the index advances only by the value
						// ClipDataLoader.addPath returns, so the loop ends once that value reaches
						// the item count.
						for (int i = 0; i < _data.getClipData().getItemCount(); i = ClipDataLoader.addPath(_data.getClipData().getItemAt(i), getContext(), imagePath, i, 1)) {}
					} else {
						FileUriReader.readPath(_data, getContext(), imagePath);
					}
					// Several images may be picked; every collected path is stored.
					for (String p : imagePath) {
						CustomImageBackgroundData bean = new CustomImageBackgroundData(p);
						// save() returns false when the row is not stored; that path shows a toast
						// and is left out of the grid, while each saved one is appended at once
						// without a reload.
						if (!bean.save()) {
							ToastUtils2.showDefault("保存失败");
						} else {
							mAdapter.addData(bean);
						}
					}
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind clears the injected fields and the FAB listener, and it throws if called a second
		// time.
		mUnbinder.unbind();
	}
}
