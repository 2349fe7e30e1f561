/*
 * Lets the user pick an image, type some text, choose a color and a level, and then draws that
 * text onto the image on a background thread. The result is written as a PNG into a fixed folder
 * on external storage, and the user is told the outcome. Flow: button1 opens the picker, and
 * onActivityResult stores imgPath plus a preview bitmap. button2 validates the input, shows a
 * loading dialog and starts ConvertThread. The thread decodes imgPath itself and posts a what=1
 * message holding the PNG bytes, or null on failure. The handler then dismisses the dialog, shows
 * the result and starts a media scan.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.MediaScanner;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity extends AppCompatActivity {
	
	/**
	 * onActivityResult matches this code to recognise the picker's reply.
	 */
	public final int REQ_CD_IMAGE = 101;
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.button1)
	public MaterialButton button1;
	
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.ys1)
	public MaterialCardView ys1;
	@BindView(R.id.ys)
	public MaterialCardView ys;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	
	/**
	 * onCreate sets the MIME filter and the multiple-selection flag.
	 */
	private Intent image = new Intent(Intent.ACTION_GET_CONTENT);
	private File imgPath;
	private ConvertThread convertThread;
	/**
	 * Text color passed to the thread; only the color dialog's positive button replaces it.
	 */
	private int color = Color.BLACK;
	
	/**
	 * Preview only, decoded with 1024/1024 limits; being non-null is what button2 treats as "an
	 * image was picked".
	 */
	private Bitmap bitmap = null;
	private MediaScanner mediaScanner;
	
	private String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	private boolean isFinish = false;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the activity, the
	 * main thread, so handleMessage may touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message message) {
			
			if (message.what == 1) {
				// renderToFile returns null when encoding or writing threw.
				byte[] data = (byte[]) message.obj;
				if (data == null) {
					DialogUtils.dismissCurrentDialog();
					Alerter.create(PictureTextActivity.this)
							.setTitle(R.string.温馨提示)
							.setText(R.string.转换失败)
							.setBackgroundColorInt(getResources().getColor(R.color.error))
							.show();
				}
				else {
					isFinish = true;
					
					// 显示
					img.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
					Alerter.create(PictureTextActivity.this)
							.setTitle(R.string.转换成功)
							.setText(getString(R.string.已保存到) + getOutputFile().getAbsolutePath())
							.setBackgroundColorInt(getResources().getColor(R.color.success))
							.show();
					
					DialogUtils.dismissCurrentDialog();
					// Created lazily on the first success and reused afterwards.
					if (mediaScanner == null) {
						mediaScanner = new MediaScanner(PictureTextActivity.this);
					}
					// Scanning makes the new file visible to gallery apps.
					mediaScanner.scanFile(getOutputFile().getAbsolutePath(), "image/*");
				}
			}
		}
	};
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, final Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		if (_requestCode == REQ_CD_IMAGE) {
			if (_resultCode == RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// With multiple selection the picker returns ClipData; each loop step asks
					// ClipDataLoader.loadItem for the next index while it appends paths.
					if (_data.getClipData() != null) {
						//解析每一个Item，并添加到_filePath
						for (int _index = 0; _index < _data.getClipData().getItemCount();
						     _index = ClipDataLoader.loadItem(_data.getClipData().getItemAt(_index),
								     getApplicationContext(), _filePath, _index, 1)) {
						}
					}
					else {
						//直接解析Uri
						FileUriReader.readPaths(_data, getApplicationContext(), _filePath);
					}
					// Animates the layout change caused by making img visible.
					AutoTransitionHelper.beginAutoTransition(root);
					img.setVisibility(View.VISIBLE);
					// Only the first resolved path is used, so the list must hold at least one
					// entry here. imgPath drives both the source the thread reads and the output
					// file name.
					imgPath = new File(_filePath.get(0));
					bitmap = FileUtils.decodeBitmap(_filePath.get(0), 1024, 1024);
					img.setImageBitmap(bitmap);
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_picture_text);
		ButterKnife.bind(this);
		
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.appbarColor)
				.navigationBarColor(R.color.backgroundColor)
				.autoDarkModeEnable(true)
				.init();
		
		toolbar.setTitle(getString(R.string.图片文字化));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(_v -> onBackPressed());
		
		image.setType("image/*");
		// Allows the picker to return several items through ClipData.
		image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		button1.setOnClickListener(_view -> {
			startActivityForResult(image, REQ_CD_IMAGE);
		});
		
		button2.setOnClickListener(_v -> {
			// isEmpty is true for null or zero-length text; whitespace-only text passes.
			if(TextUtils.isEmpty(textInputEditText.getText())) {
				// 错误
				textInputLayout.setError(getString(R.string.请输入文字内容));
				textInputLayout.setErrorEnabled(true);
				return;
			}
			// Stays null until onActivityResult has loaded a preview.
			if (bitmap == null) {
				Alerter.create(this)
						.setTitle(R.string.温馨提示)
						.setText(R.string.请先选择图片)
						.setBackgroundColorInt(getResources().getColor(R.color.error))
						.show();
			}
			else {
				DialogUtils.showLoadingDialog(this);
				
				File output = getOutputFile();
				// Uses the text-mode constructor; the seek bar progress becomes the level handed
				// to watermarkText.
				convertThread = new ConvertThread(handler, imgPath, output,
						color, textInputEditText.getText().toString(), seekbar1.getProgress());
				convertThread.start();
			}
			
		});
		ys.setOnClickListener(_v -> {
			ColorPickerDialogBuilder
					.with(_v.getContext())
					.setTitle(getString(R.string.背景颜色))
					.setInitialColor(color)
					.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
					.setDensity(12)
					.setColorChangedListener(i -> {
						
					})
					.setPositiveButton(getString(R.string.确定), (di, color, integers) -> {
						// The lambda parameter shadows the field, hence this.color.
						this.color = color;
						ys1.setCardBackgroundColor(color);
					})
					.setNegativeButton(getString(R.string.取消), (di, i) -> {
					})
					.setShowEdit(true)
					.setShowAlpha(false)
					.setColorEditTextColor(getResources().getColor(R.color.editTextColor))
					.create()
					.show();
		});
		
		textInputEditText.addTextChangedListener(new TextWatcher() {
			// Hides the error shown by button2 as soon as the user edits the text.
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				// 状态重置
				textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		});
	}
	
	/**
	 * Returns a file in a fixed folder under external storage, creating the folder when needed, or
	 * null if mkdirs fails. The name copies the source file's, so converting the same picture
	 * again overwrites the earlier output.
	 */
	private File getOutputFile() {
		// 输出文件
		File path = new File(SDCARD + File.separator + "夸父工具箱" + File.separator + "图片文字化");
		if (!path.exists()) {
			if (!path.mkdirs()) {
				return null;
			}
		}
		String name = imgPath.getName();
		File file = new File(path, name);
		return file;
	}
	
	/**
	 * Renders either watermark text (mode 0) or a mosaic (mode 1) and reports back through the
	 * given handler.
	 */
	public class ConvertThread extends Thread {
		
		private Handler handler;
		private File sourceFile;
		private File outputFile;
		private int level;
		
		private String text;
		
		private int color;
		
		/**
		 * 0: 文字
		 * 1: 马赛克
		 */
		private int mode = 0;
		
		// 马赛克
		public ConvertThread(Handler handler, File sourceFile, File ouputFile, int level) {
			this.handler = handler;
			this.sourceFile = sourceFile;
			this.outputFile = ouputFile;
			this.level = level;
			// Mosaic mode leaves text and color unset; only level is used.
			mode = 1;
		}
		
		// 文字
		public ConvertThread(Handler handler, File sourceFile, File ouputFile, int color,
		                     String text, int level) {
			this.handler = handler;
			this.sourceFile = sourceFile;
			this.outputFile = ouputFile;
			this.text = text;
			this.level = level;
			mode = 0;
			this.color = color;
		}
		
		/**
		 * Decodes the full-size source, transforms it according to mode, PNG-encodes it into
		 * memory, and writes those bytes to destFile. It returns the same bytes, or null if
		 * anything in the try block threw.
		 */
		private byte[] renderToFile(File sourceFile, File destFile, String text, int level) {
			Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
			if (mode == 0) {
				bitmap = ImageUtils2.watermarkText(bitmap, color, text, level);
			}
			else {
				bitmap = ImageUtils2.mosaic(bitmap, level);
			}
			
			byte[] result = null;
			FileOutputStream os = null;
			ByteArrayOutputStream bos = null;
			try {
				os = new FileOutputStream(destFile);
				bos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality argument has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				byte[] buffer = bos.toByteArray();
				os.write(buffer, 0, buffer.length);
				os.flush();
				// Set only after write and flush succeed, so a partial write still yields null.
				result = buffer;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				// Each stream is closed in its own try, so a failure closing one still lets the
				// other close.
				if (os != null) {
					try {
						os.close();
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}
		
		@Override
		public void run() {
			byte[] result = renderToFile(sourceFile, outputFile, text, level);
			// obtainMessage fills what=1 and obj=result; sendMessage queues it for the main
			// thread's handleMessage.
			handler.sendMessage(handler.obtainMessage(1, result));
		}
	}
}
