package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.galravan.tools.R;
import com.galravan.tools.databinding.DialogIconBinding;
import com.galravan.tools.databinding.ItemIconBinding;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 阿里图标库搜索: searches the icon library by keyword and shows the SVG icons in a grid (more
 * pages load at the end of the list); tapping one lets the user save it as a PNG of a chosen
 * size and colour, or copy its SVG code.
 */
public class IconSearchActivity extends AppCompatActivity {

    /** Keyword, page and page size are added as query parameters (proxied by the app's service). */
    static final String API_URL = "https://api.example/proxy/iconfontSearch";
    static final int PAGE_SIZE = 54;
    static final String SAVE_DIRECTORY = "/示例应用/阿里图标库/";

    private Toolbar toolbar;
    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private ExtendedFloatingActionButton fab;
    private RecyclerView rv;

    /** Each entry is {name, svg}. */
    private final ArrayList<String[]> icons = new ArrayList<>();
    private final IconAdapter adapter = new IconAdapter();
    private String keyword;
    private int page = 1;
    private boolean loading;
    private boolean lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "阿里图标库搜索")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_icon_search);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("阿里图标库搜索");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the bottom, the next page of the same keyword is asked for.
                if (dy > 0 && !rv.canScrollVertically(1) && keyword != null && !loading && !lastPage) {
                    search(keyword, page + 1);
                }
            }
        });

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab.setOnClickListener(v -> {
            String text = String.valueOf(textInputEditText.getText()).trim();
            if (text.isEmpty()) {
                textInputLayout.setError("请输入关键字");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入关键字");
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "阿里图标库搜索")) {
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            search(text, 1);
        });
    }

    private void search(String text, int wantedPage) {
        loading = true;
        DialogUtils.showLoadingDialog(this);
        String url = API_URL + "?q=" + Uri.encode(text) + "&page=" + wantedPage + "&pageSize=" + PAGE_SIZE;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loading = false;
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("搜索失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                loading = false;
                DialogUtils.dismissCurrentDialog();
                List<String[]> found = parse(response);
                if (found.isEmpty()) {
                    if (wantedPage == 1) ToastUtils2.showShort("没有找到相关图标");
                    else lastPage = true;
                    return;
                }
                if (wantedPage == 1) {
                    icons.clear();
                    lastPage = false;
                }
                keyword = text;
                page = wantedPage;
                icons.addAll(found);
                if (found.size() < PAGE_SIZE) lastPage = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * {name, svg} pairs of a reply {"code":200,"data":{"icons":[{"id":1,"name":"主页",
     * "show_svg":"<svg ...>...</svg>"}],"count":N}}.
     */
    static List<String[]> parse(String response) {
        List<String[]> list = new ArrayList<>();
        try {
            JsonObject root = JsonParser.parseString(response).getAsJsonObject();
            if (root.has("code") && root.get("code").getAsInt() != 200) return list;
            JsonElement data = root.get("data");
            if (data == null || !data.isJsonObject()) return list;
            JsonElement iconArray = data.getAsJsonObject().get("icons");
            if (iconArray == null || !iconArray.isJsonArray()) return list;
            for (JsonElement e : iconArray.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject icon = e.getAsJsonObject();
                JsonElement svg = icon.get("show_svg");
                if (svg == null || svg.isJsonNull() || svg.getAsString().isEmpty()) continue;
                JsonElement name = icon.get("name");
                list.add(new String[]{name == null || name.isJsonNull() ? "" : name.getAsString(), svg.getAsString()});
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    /** Draws the SVG on a width x height bitmap, every shape filled with color. */
    static Bitmap render(String svgText, int width, int height, String color) throws SVGParseException {
        SVG svg = SVG.getFromString(svgText);
        svg.setDocumentWidth(width);
        svg.setDocumentHeight(height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        svg.renderToCanvas(new Canvas(bitmap), RenderOptions.create().css("* { fill: " + color + " }"));
        return bitmap;
    }

    private void showIconDialog(String[] icon) {
        DialogIconBinding binding = DialogIconBinding.inflate(getLayoutInflater());
        binding.textInputLayout1.setHint("宽度（像素）");
        binding.textInputLayout2.setHint("高度（像素）");
        binding.textInputLayout3.setHint("颜色，如 #1296DB");
        binding.textInputLayout4.setHint("文件名");
        binding.textInputEditText1.setText("256");
        binding.textInputEditText2.setText("256");
        binding.textInputEditText3.setText("#333333");
        binding.textInputEditText4.setText(icon[0].isEmpty() ? String.valueOf(System.currentTimeMillis()) : icon[0]);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(icon[0])
                .setView(binding.getRoot())
                .setPositiveButton("保存图片", null)
                .setNeutralButton("复制SVG", (d, w) -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("clipboard", icon[1]));
                    ToastUtils2.showShort("复制成功");
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(di -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (save(icon, binding)) dialog.dismiss();
        }));
        dialog.show();
    }

    /** Checks the four fields, saves the PNG and says where; false when a field is wrong. */
    private boolean save(String[] icon, DialogIconBinding binding) {
        int width = parseSize(String.valueOf(binding.textInputEditText1.getText()));
        if (width <= 0) {
            binding.textInputLayout1.setError("请输入1-2048之间的整数");
            return false;
        }
        binding.textInputLayout1.setError(null);
        int height = parseSize(String.valueOf(binding.textInputEditText2.getText()));
        if (height <= 0) {
            binding.textInputLayout2.setError("请输入1-2048之间的整数");
            return false;
        }
        binding.textInputLayout2.setError(null);
        String color = String.valueOf(binding.textInputEditText3.getText()).trim();
        try {
            Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            binding.textInputLayout3.setError("颜色格式不正确");
            return false;
        }
        binding.textInputLayout3.setError(null);
        String name = String.valueOf(binding.textInputEditText4.getText()).trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        if (name.isEmpty()) {
            binding.textInputLayout4.setError("请输入文件名");
            return false;
        }
        binding.textInputLayout4.setError(null);
        Bitmap bitmap;
        try {
            bitmap = render(icon[1], width, height, color);
        } catch (SVGParseException | RuntimeException e) {
            ToastUtils2.showShort("图标解析失败");
            return true;
        }
        String path = DialogUtils.saveBitmap(this, bitmap, SAVE_DIRECTORY, name + ".png");
        if (path == null) {
            ToastUtils2.showShort("保存失败");
        } else {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            ToastUtils2.showShort("已保存到" + path);
        }
        return true;
    }

    /** 1..2048, or -1 when the text is not such a number. */
    static int parseSize(String text) {
        try {
            int value = Integer.parseInt(text.trim());
            return value >= 1 && value <= 2048 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private class IconAdapter extends RecyclerView.Adapter<IconAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String[] icon = icons.get(position);
            holder.binding.txt.setText(icon[0]);
            try {
                holder.binding.img.setSVG(SVG.getFromString(icon[1]));
            } catch (SVGParseException | RuntimeException e) {
                holder.binding.img.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(v -> showIconDialog(icon));
        }

        @Override
        public int getItemCount() {
            return icons.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemIconBinding binding;

            Holder(ItemIconBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
