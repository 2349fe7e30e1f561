package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import config.BackgroundConfig;
import okhttp3.Call;

/**
 * 推荐壁纸: a grid of recommended home backgrounds loaded from the config service. Tapping one
 * downloads it, saves it as the background picture and reapplies the theme.
 */
public class Bj1Fragment extends Fragment {

    /** Answers {"data":[{"url":"https://…/a.jpg"}, …]}, the same shape as the colour list. */
    public static final String WALLPAPER_LIST_URL = "https://config.example/app/wallpaperlist.php";

    private final ArrayList<String> urls = new ArrayList<>();
    private RecyclerView rv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bj0, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(new WallpaperAdapter());
        load();
    }

    private void load() {
        OkHttpUtils.get().url(WALLPAPER_LIST_URL).addHeader("Charset", "UTF-8").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) ToastUtils2.showDefault("壁纸加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded() || rv == null) return;
                try {
                    JsonArray data = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("data");
                    urls.clear();
                    for (JsonElement element : data) {
                        JsonObject item = element.getAsJsonObject();
                        if (item.has("url")) urls.add(item.get("url").getAsString());
                    }
                    rv.getAdapter().notifyDataSetChanged();
                } catch (RuntimeException e) {
                    ToastUtils2.showDefault("壁纸加载失败");
                }
            }
        });
    }

    /** Saves the picture at url as the background picture and switches the background to it. */
    private void apply(String url) {
        final Context context = requireContext();
        DialogUtils.showLoadingDialog(context);
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                new Thread(() -> {
                    String path = DialogUtils.saveBitmap(context, resource, "/夸父工具箱/", ".背景图.png");
                    if (path == null) {
                        DialogUtils.dismissCurrentDialog();
                        return;
                    }
                    context.getSharedPreferences("背景色", Context.MODE_PRIVATE).edit()
                            .putString("背景色", BackgroundConfig.IMAGE_BACKGROUND).apply();
                    MediaScannerConnection.scanFile(context, new String[]{path}, null, (p, uri) -> {
                        if (!(context instanceof Activity)) return;
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(() -> {
                            DialogUtils.dismissCurrentDialog();
                            Alerter.create(activity)
                                    .setTitle("设置成功")
                                    .setText("背景设置成功")
                                    .setBackgroundColorInt(activity.getResources().getColor(R.color.success))
                                    .show();
                            ThemeManager.getInstance().applyAll();
                        });
                    });
                }).start();
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("壁纸下载失败");
            }
        });
    }

    private class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int height = (parent.getResources().getDisplayMetrics().widthPixels
                    - DialogUtils.dpToPx(parent.getContext(), 20.0F)) / 2;
            image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String url = urls.get(position);
            Glide.with(holder.itemView).load(url).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> apply(url));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
