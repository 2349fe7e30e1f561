/*
 * Shows one video item's details from strings carried in the launching Intent and lists its
 * playable entries as buttons. The "playurl" extra is split on "#" into segments. Each segment is
 * passed to DialogUtils.extractBetween, with "$" as the end marker for the entry's name and the
 * start marker for its URL. The results are stored as maps in listmap, which MovieButtonAdapter
 * renders. Tapping an entry opens a dialog that plays the URL in PlayerActivity, hands it to
 * another app, or copies it.
 */
package com.galravan.tools.ui.activity.movie;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityMovieDetailsBinding;
import com.galravan.tools.ui.activity.PlayerActivity;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.adapter.MovieButtonAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 *  详情
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /**
     * Filled once in initActivity with one map per "#" segment, keyed "name" and "url"; the
     * adapter receives this same list.
     */
    private ArrayList<HashMap<String , Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used for every uiMode value other than 33,
        // comparing the whole configuration value.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        binding.toolbar.setTitle("影视详情");
        setSupportActionBar(binding.toolbar);
        // Throws NullPointerException if no action bar exists; after setSupportActionBar it is the
        // toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v->onBackPressed());

        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Keeps up to 9999 off-screen item views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);

        // The offset is 0 when fully expanded and grows negative while collapsing. For example,
        // -80 gives 80 ≥ 60, so the header is hidden; -30 shows it. INVISIBLE keeps the header's
        // space in the layout.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition().addTarget(binding.layout));
            if (Math.abs(verticalOffset) >= 60) {
                binding.layout.setVisibility(View.INVISIBLE);
            }else{
                binding.layout.setVisibility(View.VISIBLE);
            }
        });

        // Loads the "image" extra at original size, showing the logo placeholder until it arrives.
        ImageLoader2.configure(true, Glide.with(context)
                .load(getIntent().getStringExtra("image"))
                .dontAnimate().placeholder(com.galravan.tools.R.mipmap.logo).override(Target.SIZE_ORIGINAL)
                .priority(com.bumptech.glide.Priority.IMMEDIATE))
                .into(binding.image);

        binding.name.setText(getIntent().getStringExtra("name"));

        // Throws if the "content" extra is missing; ideographic spaces are stripped before the
        // HTML is parsed.
        binding.content.setText(HtmlCompat.fromHtml(Objects.requireNonNull(getIntent().getStringExtra("content")).replace("　", ""), HtmlCompat.FROM_HTML_MODE_COMPACT));

        binding.remarks.setText(getIntent().getStringExtra("remarks"));

        binding.pubdate.setText(getIntent().getStringExtra("pubdate"));

        // Throws if "playurl" is missing. For example, "Ep1$u1#Ep2$u2" yields two entries.
        // Trailing "#" adds none, because split drops trailing empty strings.
        for (String s : Objects.requireNonNull(getIntent().getStringExtra("playurl")).split("#")) {
            HashMap<String , Object> map = new HashMap<>();
            map.put("name" ,DialogUtils.extractBetween(context, s, "", "$"));
            map.put("url", DialogUtils.extractBetween(context, s, "$", ""));
            listmap.add(map);
        }

        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        MovieButtonAdapter adapter = new MovieButtonAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> {
            // The buttons get null listeners here and are wired in the show listener, so a click
            // does not dismiss the dialog on its own; each handler decides that itself.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setNeutralButton("复制链接", null)
                    .setNegativeButton("外部播放", null)
                    .setPositiveButton("本地播放", null)
                    .create();
            dialog.setTitle("操作方式");
            dialog.setMessage(String.valueOf(map.get("url")));
            // getButton only returns the buttons once the dialog is shown, so they are looked up
            // here.
            dialog.setOnShowListener(d -> {
                Button bt_local_play = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button bt_external_play = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button bt_cope_link = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                bt_local_play.setOnClickListener(v-> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("url", String.valueOf(map.get("url")));
                    intent.putExtra("title", String.valueOf(map.get("name")));
                    intent.putExtra("islive", false);
                    intent.setClass(context, PlayerActivity.class);
                    startActivity(intent);
                });

                bt_external_play.setOnClickListener(v-> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(String.valueOf(map.get("url"))), "video/*");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context , "未找到可用的播放器" , Toast.LENGTH_SHORT).show();
                    }
                });

                bt_cope_link.setOnClickListener(v-> {
                    dialog.dismiss();
                    // The URL is stored as plain text under the label "clipboard".
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("url"))));
                    Toast.makeText(context , "复制成功" , Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
        });
        // The click listener is set before the adapter is attached, so every rendered entry uses
        // it.
        binding.rv.setAdapter(adapter);
    }
}
