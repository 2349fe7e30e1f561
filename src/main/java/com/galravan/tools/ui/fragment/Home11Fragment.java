/*
 * Builds a home screen out of independent widgets: a horoscope card filled from a fetched web
 * page, a random quote line, a user-set goal, a list of saved bookmarks, launch cards for browser
 * games and tool activities, and a row of tool chips. Each widget keeps its own state in a
 * separate SharedPreferences file. The bookmarks also keep an in-memory copy in listmap, which is
 * written to preferences and then parsed back after every add or delete. Network results come back
 * through callbacks that write straight into views, so those views must be looked up in
 * onCreateView before any callback runs.
 */
package com.galravan.tools.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.ToolCatalog;
import com.galravan.tools.ui.activity.AvatarActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.BrowserGameActivity;
import com.galravan.tools.ui.activity.MusicSearchActivity;
import com.galravan.tools.ui.activity.ShortVideoActivity;
import com.galravan.tools.ui.activity.WallpaperActivity;
import com.galravan.tools.ui.activity.YszdActivity;
import com.galravan.tools.ui.activity.sniff.SniffActivity;
import com.galravan.tools.ui.adapter.HoroscopeAdapter;
import com.galravan.tools.ui.adapter.UpdateSkillAdapter;
import com.galravan.tools.ui.widget.MaxHeightRecyclerView;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.DisplayUtils;
import com.galravan.tools.utils.LoginSession;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.http2.StringCallback;


/**
 * All wiring happens in onCreateView. newInstance passes no arguments, so nothing is read from a
 * Bundle.
 */
public class Home11Fragment extends Fragment {

	/**
	 * Root of the inflated layout. addUpdateView looks up its containers here, so it only works
	 * after onCreateView has run.
	 */
	private View mView;
	
	public static Home11Fragment newInstance() {
		Home11Fragment fragment = new Home11Fragment();
		return fragment;
	}
	
	/**
	 * Scene root for the transitions started before list and text updates. The horoscope views are
	 * also looked up under it.
	 */
	private ViewGroup root;
	/**
	 * Bookmark list. Its adapter is always replaced rather than updated, which keeps each row's
	 * captured position current.
	 */
	private RecyclerView wzsc;
	/**
	 * Preferences file for the goal text, kept under key "mb".
	 */
	private SharedPreferences mb;
	/**
	 * Preferences file for the bookmarks, kept as one JSON array of name/url maps under key "wz".
	 */
	private SharedPreferences wz;
	private SharedPreferences ys;
	
	/**
	 * Horoscope card views, filled by horoscope() from text cut out of the fetched page.
	 */
	public AppCompatImageView horoscopeImage;
	public AppCompatTextView horoscopeTitle;
	public AppCompatTextView horoscopeText;
	public AppCompatTextView horoscopeContent;
    /**
     * Static, so the picker callback and horoscope() share it. It keeps the last chosen horoscope
     * page address under key "horoscope" and is reassigned on every onCreateView.
     */
    public static SharedPreferences xzSp;
	
	/**
	 * In-memory bookmark list. It is replaced by a fresh parse from wz after each save, and wzsc's
	 * adapter is rebuilt over the new list each time, so the adapter's list and this field stay
	 * the same object.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_home11, container, false);
		// Opened before anything else because both the xz picker and the horoscope() call at the
		// end read it.
		xzSp = requireContext().getSharedPreferences("horoscope", Context.MODE_PRIVATE);
		root = mView.findViewById(R.id.root);
		mb = requireContext().getSharedPreferences("mb", Context.MODE_PRIVATE);
		wz = requireContext().getSharedPreferences("wz", Context.MODE_PRIVATE);
		ys = requireContext().getSharedPreferences("ys", Context.MODE_PRIVATE);
		MaterialCardView xz = mView.findViewById(R.id.xz);
		// Loads the available horoscope choices as JSON and shows them in a bottom sheet. Picking
		// one saves its address and reloads the card.
		xz.setOnClickListener(v -> {
			try {
                // The loading dialog is dismissed in both callbacks, on success and on failure.
                DialogUtils.showLoadingDialog(requireContext());
                final LoginSession session = new LoginSession(requireActivity());
				session.request("GET", "https://gitee.com/example/tools/raw/master/Horoscope.json", "", new LoginSession.LoginCallback() {
					@Override
					public void onLoginSuccess(String o, String json, HashMap<String, Object> response) {
                        DialogUtils.dismissCurrentDialog();
						try {
							// This local list shadows the bookmark field. Each entry needs a "url"
							// key, because that is the value saved and loaded on a pick.
							final ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
                            View view = getLayoutInflater().inflate(R.layout.dialog_horoscope_switch, null);
                            dialog.setContentView(view);
                            // Clears the sheet container's background so the layout's own
                            // background shows through.
                            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                            dialog.show();
                            ImmersionBar.with(requireActivity(), dialog)
                                    .autoDarkModeEnable(true)
                                    .navigationBarColor(R.color.backgroundColor)
                                    .navigationBarDarkIcon(true)
                                    .init();
                            //region 初始化组件
                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            HoroscopeAdapter adapter = new HoroscopeAdapter(requireContext(), listmap);
                            adapter.setmOnItemClickListener((v, position) -> {
                                dialog.dismiss();
                                // Saving before reloading means the choice survives a restart,
                                // since onCreateView reads it back for its first horoscope() call.
                                xzSp.edit().putString(
                                        "horoscope",
                                        String.valueOf(listmap.get(position).get("url"))
                                ).apply();
                                horoscope(String.valueOf(listmap.get(position).get("url")));
                            });
                            recyclerView.setAdapter(adapter);
                            //endregion
						} catch (Exception ignored) {}
					}
					
					@Override
					public void onLoginFailed(String o, String s1) {
                        DialogUtils.dismissCurrentDialog();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// The same App.enabled flag shows xz and hides xbw and videoNonstop, and the reverse when
		// it is false.
		if (App.enabled) {
			xz.setVisibility(View.VISIBLE);
		} else {
			xz.setVisibility(View.GONE);
		}
		
		horoscopeImage = root.findViewById(R.id.horoscope_image);
		horoscopeTitle = root.findViewById(R.id.horoscope_title);
		horoscopeText = root.findViewById(R.id.horoscope_text);
		horoscopeContent = root.findViewById(R.id.horoscope_content);
		final AppCompatTextView yiyan = mView.findViewById(R.id.yiyan);
		// Tapping the quote copies its current text to the clipboard.
		yiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(getContext(), yiyan.getText().toString());
                ToastUtils2.showDefault("复制成功");
            }
        });
		// Fetches a first quote as soon as the view is built.
		yiyan_text(yiyan);
		final AppCompatImageView yiyan_sx = mView.findViewById(R.id.yiyan_sx);
		yiyan_sx.setOnClickListener(v -> {
			// A new animator is made on each tap and spins the refresh icon one full turn in 400
			// ms while a new quote loads. The field holds only the latest one.
			objectAnimator = ObjectAnimator.ofFloat(yiyan_sx, "rotation", 0, 360);
		    objectAnimator.setDuration(400);
		    objectAnimator.start();
		    yiyan_text(yiyan);
		});
		final AppCompatTextView mubiao = mView.findViewById(R.id.mubiao);
		// Shows the placeholder prompt until a goal has been saved.
		mubiao.setText(mb.getString("mb", "你还没有设置目标哦"));
		AppCompatImageView mubiao_set = mView.findViewById(R.id.mubiao_set);
		mubiao_set.setOnClickListener(v -> {
			final AlertDialog dialog_ = new MaterialAlertDialogBuilder(requireContext()).create();
			dialog_.setTitle("设定目标");
			dialog_.setMessage("为自己设定一个小目标吧");
			final View view = View.inflate(requireContext(), R.layout.dialog_edit, null);
			dialog_.setView(view);
			final MaterialButton btn1 = view.findViewById(R.id.button1);
			final MaterialButton btn2 = view.findViewById(R.id.button2);
			final TextInputLayout TIL = view.findViewById(R.id.textInputLayout);
			final TextInputEditText TIE = view.findViewById(R.id.textInputEditText);
			TIL.setHint("请输入内容");
			TIE.setInputType(InputType.TYPE_CLASS_TEXT);
			// Clearing the error before each edit removes the warning as soon as the user starts
			// typing.
			TIE.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
					TIL.setErrorEnabled(false);
				}
				
				@Override
				public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {}
				
				@Override
				public void afterTextChanged(Editable p1) {}
			});
			btn1.setText(R.string.取消);
			btn1.setBackgroundColor(requireContext().getResources().getColor(R.color.itemBackColor));
			btn2.setText(R.string.确定);
			btn2.setBackgroundColor(requireContext().getResources().getColor(R.color.zts));
			btn1.setOnClickListener(vv -> dialog_.dismiss());
			btn2.setOnClickListener(vv -> {
				// Empty input keeps the dialog open and shows an error, so only non-empty text is
				// ever saved.
				if (TextUtils.isEmpty(TIE.getText())) {
					TIL.setError("请输入内容");
					TIL.setErrorEnabled(true);
				} else {
					dialog_.dismiss();
					mb.edit().putString("mb", String.valueOf(TIE.getText())).apply();
					// Reads the value back from preferences, so the label shows what was stored.
					mubiao.setText(mb.getString("mb", "你还没有设置目标哦"));
				}
			});
			dialog_.show();
			WindowManager.LayoutParams layoutParams = dialog_.getWindow().getAttributes();
			// The division happens first, in integers. A 1080-pixel-wide screen gives 1080 / 10 *
			// 9 = 972 pixels.
			layoutParams.width = requireContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;//屏幕宽度的十分之九
			dialog_.getWindow().setAttributes(layoutParams);
		});
		MaterialCardView xbw = mView.findViewById(R.id.xbw);
		if (App.enabled) {
			xbw.setVisibility(View.GONE);
		} else {
			xbw.setVisibility(View.VISIBLE);
		}
		xbw.setOnClickListener(v -> {
			Intent intent = new Intent(requireContext(), BrowserActivity.class);
			intent.putExtra("网址", "https://www.yikm.net/");
			requireContext().startActivity(intent);
		});
		// Each game card opens the game activity with a fixed play address under the "url" extra.
		// The browser card above uses the "网址" extra key instead.
		MaterialCardView cjml = mView.findViewById(R.id.cjml);
		cjml.setOnClickListener(v -> {
			Intent intent = new Intent(requireContext(), BrowserGameActivity.class);
			intent.putExtra("url", "https://www.yikm.net/play?id=3501&n=L2Zjcm9tL2R6bXgvU3VwZXIgTWFyaW8gQnJvcy4gKFcpIFshXS5uZXM=&t=%E8%B6%85%E7%BA%A7%E9%A9%AC%E9%87%8C%E5%A5%A5");
			requireContext().startActivity(intent);
		});
		MaterialCardView hdl = mView.findViewById(R.id.hdl);
		hdl.setOnClickListener(v -> {
			Intent intent = new Intent(requireContext(), BrowserGameActivity.class);
			intent.putExtra("url", "https://www.yikm.net/play?id=4137&n=L2Zjcm9tL3NqL0NvbnRyYSAoVSkgWyFdLm5lcw==&t=%E9%AD%82%E6%96%97%E7%BD%97(%E7%BE%8E%E7%89%88)");
			requireContext().startActivity(intent);
		});
		MaterialCardView rzsg = mView.findViewById(R.id.rzsg);
		rzsg.setOnClickListener(v -> {
			Intent intent = new Intent(requireContext(), BrowserGameActivity.class);
			intent.putExtra("url", "https://www.yikm.net/play?id=3882&n=L2Zjcm9tL2dkL1RlZW5hZ2UgTXV0YW50IEhlcm8gVHVydGxlcyAtIFRvdXJuYW1lbnQgRmlnaHRlcnMgKEUpIFshXS5uZXM=&t=%E6%BF%80%E9%BE%9F%E5%BF%AB%E6%89%93");
			requireContext().startActivity(intent);
		});
		MaterialCardView qh97 = mView.findViewById(R.id.qh97);
		qh97.setOnClickListener(v -> {
			Intent intent = new Intent(requireContext(), BrowserGameActivity.class);
			intent.putExtra("url", "https://www.yikm.net/play?id=5326&n=a29mOTcuemlw&t=%E6%8B%B3%E7%9A%8797&ac=4&l=snk-neo-geo");
			requireContext().startActivity(intent);
		});
		LinearLayoutCompat bzdq = mView.findViewById(R.id.bzdq);
		// The tool entries start their activities directly. The sniff screen gets a start page
		// under "url".
		bzdq.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), WallpaperActivity.class)));
		LinearLayoutCompat zyxt = mView.findViewById(R.id.zyxt);
		zyxt.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), SniffActivity.class).putExtra("url", "https://www.sogou.com")));
		LinearLayoutCompat txdq = mView.findViewById(R.id.txdq);
		txdq.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), AvatarActivity.class)));
		LinearLayoutCompat dspjx = mView.findViewById(R.id.dspjx);
		dspjx.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), ShortVideoActivity.class)));

		LinearLayoutCompat yyssq = mView.findViewById(R.id.yyssq);
		// Uses the activity's own static starter instead of building an Intent here.
		yyssq.setOnClickListener(v ->MusicSearchActivity.startSelf(requireContext()));
		
		wzsc = mView.findViewById(R.id.wzsc);
		try {
			// With nothing saved yet, the default is a one-entry list, so a first run shows one
			// bookmark. A parse failure leaves listmap as the empty list it started as, and no
			// adapter is set.
			listmap = new Gson().fromJson(wz.getString("wz", "[{\"name\": \"百度一下\",\"url\": \"https://m.baidu.com/\"}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			if (!listmap.isEmpty()) {
				wzsc.setAdapter(new Recyclerview1Adapter(listmap));
			}
		} catch (Exception e) {}
		AppCompatImageView wzsc_add = mView.findViewById(R.id.wzsc_add);
		// Asks for a name and an address and appends them as a new bookmark.
		wzsc_add.setOnClickListener(v -> {
			final AlertDialog dialog_ = new MaterialAlertDialogBuilder(requireContext()).create();
			dialog_.setTitle("添加收藏");
			dialog_.setMessage("收藏您经常用到的网址");
			final View view = View.inflate(requireContext(), R.layout.dialog_edit2, null);
			dialog_.setView(view);
			final MaterialButton btn1 = view.findViewById(R.id.button1);
			final MaterialButton btn2 = view.findViewById(R.id.button2);
			final TextInputLayout TIL = view.findViewById(R.id.textInputLayout);
			final TextInputEditText TIE = view.findViewById(R.id.textInputEditText);
			final TextInputLayout TIL2 = view.findViewById(R.id.textInputLayout2);
			final TextInputEditText TIE2 = view.findViewById(R.id.textInputEditText2);
			TIL.setHint("请输入名称");
			TIE.setInputType(InputType.TYPE_CLASS_TEXT);
			TIE.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
					TIL.setErrorEnabled(false);
				}
				
				@Override
				public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {}
				
				@Override
				public void afterTextChanged(Editable p1) {}
			});
			TIL2.setHint("请输入网址");
			TIE2.setInputType(InputType.TYPE_CLASS_TEXT);
			TIE2.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
					TIL2.setErrorEnabled(false);
				}
				
				@Override
				public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {}
				
				@Override
				public void afterTextChanged(Editable p1) {}
			});
			btn1.setText(R.string.取消);
			btn1.setBackgroundColor(requireContext().getResources().getColor(R.color.itemBackColor));
			btn2.setText(R.string.确定);
			btn2.setBackgroundColor(requireContext().getResources().getColor(R.color.zts));
			btn1.setOnClickListener(vv -> dialog_.dismiss());
			btn2.setOnClickListener(vv -> {
				// The name is checked before the address, so only one error shows at a time.
				if (TextUtils.isEmpty(TIE.getText())) {
					TIL.setError("请输入内容");
					TIL.setErrorEnabled(true);
				} else if (TextUtils.isEmpty(TIE2.getText())) {
					TIL2.setError("请输入网址");
					TIL2.setErrorEnabled(true);
				} else {
					dialog_.dismiss();
					 HashMap<String, Object> hashmap = new HashMap<>();
					hashmap.put("name", String.valueOf(TIE.getText()));
					hashmap.put("url", String.valueOf(TIE2.getText()));
					// Inserting at index size is the same as appending at the end.
					listmap.add(listmap.size(), hashmap);
					// The list is written out and parsed back, so listmap becomes a new object.
					// The adapter is rebuilt over that object, which keeps the delete path's
					// identity check matching.
					wz.edit().putString("wz", new Gson().toJson(listmap)).apply();
					try {
						listmap = new Gson().fromJson(wz.getString("wz", "[{\"name\": \"百度一下\",\"url\": \"https://m.baidu.com/\"}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						if (!listmap.isEmpty()) {
							TransitionManager.beginDelayedTransition(root, new AutoTransition());
							wzsc.setAdapter(new Recyclerview1Adapter(listmap));
						}
					} catch (Exception e) {}
				}
			});
			dialog_.show();
			WindowManager.LayoutParams layoutParams = dialog_.getWindow().getAttributes();
			layoutParams.width = requireContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;//屏幕宽度的十分之九
			dialog_.getWindow().setAttributes(layoutParams);
		});
		
		LinearLayoutCompat videoNonstop = mView.findViewById(R.id.videoNonstop);
		if (App.enabled) {
			videoNonstop.setVisibility(View.GONE);
		} else {
			videoNonstop.setVisibility(View.VISIBLE);
		}
		final RecyclerView yszd = mView.findViewById(R.id.yszd);
		// Fetches a list from a fixed API and shows two random entries from its data.list in yszd.
		// Each entry's "link" is copied under "url" so the shared adapter can bind it.
		HttpRequest.build(requireContext(), "http://king.1foo.com/api/")
				.addHeaders("Charset", "UTF-8")
				.setResponseListener(new StringCallback() {
					@Override
					public void onString(String json, Exception e) {
						try {
							final HashMap<String, Object> object = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
							// Serialising the nested value again and parsing it with a TypeToken
							// gives a typed map without an unchecked cast.
							final HashMap<String, Object> object2 = new Gson().fromJson(new Gson().toJson(object.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
							final ArrayList<HashMap<String, Object>> object3 = new Gson().fromJson(new Gson().toJson(object2.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
							Random rand = new Random();
							// nextInt(size) already yields 0 to size-1, which the modulo by size+1
							// leaves unchanged. For example, size 5 and a draw of 3 gives 3 % 6 =
							// 3. The two draws are independent, so the same entry can appear
							// twice. An empty list makes nextInt throw, and the catch leaves yszd
							// without an adapter.
							int rand1 = rand.nextInt(object3.size()) % (object3.size() + 1);
							int rand2 = rand.nextInt(object3.size()) % (object3.size() + 1);
							
							final HashMap<String, Object> map1 = new HashMap<>();
							map1.put("name", String.valueOf(object3.get(rand1).get("name")));
							map1.put("url", String.valueOf(object3.get(rand1).get("link")));
							listmap.add(map1);
							final HashMap<String, Object> map2 = new HashMap<>();
							map2.put("name", String.valueOf(object3.get(rand2).get("name")));
							map2.put("url", String.valueOf(object3.get(rand2).get("link")));
							listmap.add(map2);
							TransitionManager.beginDelayedTransition(root, new AutoTransition());
							// These rows are not bookmarks. A long-press delete on them only drops
							// the row from this two-item list and saves nothing, because the
							// adapter's list is not listmap.
							yszd.setAdapter(new Recyclerview1Adapter(listmap));
							yszd.getAdapter().notifyDataSetChanged();
						} catch (Exception e_) {
							e_.printStackTrace();
						}
					}
				}).doGet();

		final MaterialCardView ys_ckgd = mView.findViewById(R.id.ys_ckgd);
		ys_ckgd.setOnClickListener(v -> {
			requireContext().startActivity(new Intent(requireContext(), YszdActivity.class));
		});
        // Loads the last chosen horoscope page, or a default page before any pick has been made.
        horoscope(xzSp.getString("horoscope", "https://m.xzw.com/fortune/capricorn/"));
		initUpdateLog();
		return mView;
	}

    //---------------------------------------------------------------------------------------------------------更新方法区↓
    /**
     * 添加文本
     */
    @SuppressLint("SetTextI18n")
    private void addTextView(ViewGroup view, String version, int type) {
        // Produces "V<version>更新" for TYPE_ONE and "V<version>修复" for TYPE_TWO. Any other type
        // adds an empty label.
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        if (type == ToolCatalog.TYPE_ONE) {
            tv.setText("V" + version + "更新");
        } else if (type == ToolCatalog.TYPE_TWO) {
            tv.setText("V" + version + "修复");
        }
        view.addView(tv);
    }


    /**
     * Holds only the most recent refresh spin. Each tap replaces it.
     */
    private ObjectAnimator objectAnimator;

    /**
     * 添加列表
     */
    private void addUpdateRecylcerView(ViewGroup view, String version, int type) {
        MaxHeightRecyclerView recylcerView = new MaxHeightRecyclerView(getContext());
        // Caps the list at 230 dp, converted to pixels for this screen, so a long catalog scrolls
        // inside it.
        recylcerView.setMaxHeight(DisplayUtils.dpToPx(getContext(), 230));
        // 设置为 LinearLayoutManager
        recylcerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        final UpdateSkillAdapter adapter = new UpdateSkillAdapter(R.layout.item_update_skill);
        // Only taps on the card child are reported. The handler opens the tool named by that row's
        // string.
        adapter.addChildClickViewIds(R.id.cardview1);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.cardview1) {
                    ToolLauncher.openTool(getContext(), adapter.getData().get(position));
                }
            }
        });
        List<String> list;
        // TYPE_ONE loads the tools for the version and TYPE_TWO the featured ones. Any other type
        // leaves the adapter empty.
        if (type == ToolCatalog.TYPE_ONE) {
            //加载更新数据
            list = ToolCatalog.getInstance().getTools(version);
            adapter.addData(list);
        } else if (type == ToolCatalog.TYPE_TWO) {
            list = ToolCatalog.getInstance().getFeatured(version);
            adapter.addData(list);
        }
        recylcerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        view.addView(recylcerView);

    }

    /**
     * 添加列表数据
     */
    private void addUpdateView(String version) {
        LinearLayoutCompat jqgxContainer = mView.findViewById(R.id.jqgxContainer);
        LinearLayoutCompat jqxfContainer = mView.findViewById(R.id.jqxfContainer);
        ChipGroup group = mView.findViewById(R.id.group);

        // Adds one chip per tool name for the given version, and each chip opens that tool by name
        // when tapped. Chips are appended, so a second call would add the whole set again.
        for (String s : ToolCatalog.getInstance().getTools(version)) {
            // Inflates with the group as parent but does not attach, so the chip gets the group's
            // layout params before addView.
            Chip chip = (Chip) ((Activity)requireContext()).getLayoutInflater().inflate(R.layout.item_chip, group, false);
            chip.setText(s);
            chip.setOnClickListener(v -> {
                ToolLauncher.openTool(getContext(),s);
            });
            group.addView(chip);
        }
    }

    private void initUpdateLog() {
        // Only the chip row is built at start-up, for version 2.6.7.
        addUpdateView("2.6.7");
    }
    //---------------------------------------------------------------------------------------------------------更新方法区↑
    
    private void yiyan_text(final AppCompatTextView TV) {
		// Asks for the quote as plain text, so the whole response body can be shown without
		// parsing.
		HttpRequest.build(requireContext(), "https://v1.hitokoto.cn/?encode=text")
			.addHeaders("Charset", "UTF-8")
			.setResponseListener(new StringCallback() {
				@Override
				public void onString(String p1, Exception p2) {
					try {
						// The transition animates the label's size change as the new text lands.
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						TV.setText(p1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).doGet();
	}
    
    /**
     * Shared by the bookmark list and the yszd list. It binds "name" and "url" from each map,
     * opens the url in the browser on tap, and offers deletion on long press. It keeps the list it
     * is given rather than a copy, and the delete path relies on that.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			final TextView name = _view.findViewById(R.id.name);
			final TextView url = _view.findViewById(R.id.url);
			
			// Gson reads JSON strings as String, which satisfies this cast. A non-string value
			// would throw here.
			name.setText((CharSequence) _data.get(_position).get("name"));
			url.setText((CharSequence) _data.get(_position).get("url"));
			cardview1.setOnClickListener(v -> {
				Intent intent = new Intent((Activity)getContext(), BrowserActivity.class);
				intent.putExtra("网址", (String) _data.get(_position).get("url"));
				// This is the fragment's own startActivity, reached from the inner class.
				startActivity(intent);
			});
			
			cardview1.setOnLongClickListener(v -> {
				final AlertDialog dialog_ = new MaterialAlertDialogBuilder(requireContext())
						.setPositiveButton(R.string.删除, null)
						.setNegativeButton(R.string.取消, null).create();
				dialog_.setTitle("温馨提示");
				dialog_.setMessage("您是否要删除该条网址收藏？");
				// The buttons are wired in the show listener because getButton only returns them
				// once the dialog is shown. The null builder listeners are then replaced.
				dialog_.setOnShowListener(vv -> {
					Button btn1 = dialog_.getButton(DialogInterface.BUTTON_POSITIVE);
					Button btn2 = dialog_.getButton(DialogInterface.BUTTON_NEGATIVE);
					btn1.setOnClickListener(vvv -> {
						dialog_.dismiss();
						// A list other than listmap belongs to the yszd list, so the row is
						// removed from memory only and nothing is saved.
						if (_data != listmap) {
							_data.remove(_position);
							notifyDataSetChanged();
							return;
						}
						// _position was captured when this row was bound. It stays valid because
						// every add or delete replaces the whole adapter, so rows are rebound with
						// fresh positions. Here listmap is the same list this adapter was built
						// from, because wzsc always gets an adapter over the field.
						listmap.remove(_position);
						// Saves and parses back as in the add path, so listmap and the new adapter
						// again share one list object.
						wz.edit().putString("wz", new Gson().toJson(listmap)).apply();
						try {
							listmap = new Gson().fromJson(wz.getString("wz", "[{\"name\": \"百度一下\",\"url\": \"https://m.baidu.com/\"}]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							// After the last bookmark is removed the adapter is dropped. The saved
							// value is then "[]" rather than missing, so the default entry does
							// not come back on the next start.
							if (!listmap.isEmpty()) {
								TransitionManager.beginDelayedTransition(root, new AutoTransition());
								wzsc.setAdapter(new Recyclerview1Adapter(listmap));
							} else {
								TransitionManager.beginDelayedTransition(root, new AutoTransition());
								wzsc.setAdapter(null);
							}
						} catch (Exception e) {}
					});
					// Cancel only closes the dialog. The list is left unchanged.
					btn2.setOnClickListener(vvv -> dialog_.dismiss());
				});
				dialog_.show();
				WindowManager.LayoutParams layoutParams = dialog_.getWindow().getAttributes();
				layoutParams.width = requireContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;//屏幕宽度的十分之九
				dialog_.getWindow().setAttributes(layoutParams);
				return true;
			});
		}

		@Override
		@NonNull
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			// Inflating with a null parent drops the row's XML layout params, so full-width,
			// wrap-height params are set by hand just below.
			View _v = ((LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_wzsc, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT
			);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
    }
	
	/*
    * url: 地址
    * */
    private void horoscope(final String url) {
        // Fetches the page at url and fills the card by cutting text between fixed HTML markers:
        // the image path, title, summary line and the page's meta description. Failures are quiet.
        // onLoginFailed does nothing and parse errors only print a stack trace, so the card keeps
        // its previous content.
        try {
			final LoginSession session = new LoginSession(requireActivity());
			session.request("GET", url, "", new LoginSession.LoginCallback() {
				@Override
				public void onLoginSuccess(String o, String json, HashMap<String, Object> response) {
					try {
						TransitionManager.beginDelayedTransition(root, new ChangeBounds());
						// The page gives a relative image path, so a fixed host is put in front of
						// it. thumbnail(0.1f) shows a tenth-size preview first.
						Glide.with(requireContext()).load("https://m.xzw.com" + DialogUtils.extractBetween(requireContext(), json, "<em><img src=\"", "\"")).thumbnail(0.1f).dontAnimate().priority(Priority.IMMEDIATE).into(horoscopeImage);
						horoscopeTitle.setText(DialogUtils.extractBetween(requireContext(), json, "</em><h2>", "<i></i></h2>"));
						horoscopeText.setText(DialogUtils.extractBetween(requireContext(), json, "<h3><i></i>", "<i></i></h3>"));
						horoscopeContent.setText(DialogUtils.extractBetween(requireContext(), json, "<meta name=\"description\" content=\"", "\""));
					} catch (Exception e) { e.printStackTrace(); }
				}
				
				@Override
				public void onLoginFailed(String o, String s1) {}
			});
		} catch (Exception e) { e.printStackTrace(); }
    }
        
}
