package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ItemWifiBinding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.RootUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WIFI密码查看 (root): reads the phone's saved Wi-Fi networks with su (WifiConfigStore.xml on
 * Android 8+, wpa_supplicant.conf before) and lists name, password and security. Tapping a row
 * offers to copy the password or the name. ToolLauncher only opens it when RootUtils.hasRoot().
 */
public class WifiActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /** Tried in order; the first one that prints anything is parsed. */
    public static final String READ_COMMAND =
            "cat /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml 2>/dev/null"
                    + " || cat /data/misc/wifi/WifiConfigStore.xml 2>/dev/null"
                    + " || cat /data/misc/wifi/wpa_supplicant.conf 2>/dev/null";

    private final List<WifiEntry> list = new ArrayList<>();
    private WifiAdapter adapter;

    /** One saved network. */
    public static class WifiEntry {
        public final String ssid;
        public final String password;
        public final String security;

        public WifiEntry(String ssid, String password, String security) {
            this.ssid = ssid;
            this.password = password;
            this.security = security;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.WIFI密码查看));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new WifiAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        load();
    }

    private void load() {
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            RootUtils.CommandResult result = RootUtils.execCommand(READ_COMMAND, true);
            final String text = result == null ? null : result.successOutput;
            final List<WifiEntry> entries = parse(text);
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                DialogUtils.dismissCurrentDialog();
                if (text == null || text.trim().isEmpty()) {
                    ToastUtils2.show("读取失败,请确认已授予Root权限");
                    return;
                }
                if (entries.isEmpty()) {
                    ToastUtils2.show("没有找到已保存的WiFi");
                }
                list.clear();
                list.addAll(entries);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /** Networks found in either file format; empty when there are none (or text is null). */
    public static List<WifiEntry> parse(String text) {
        List<WifiEntry> entries = new ArrayList<>();
        if (text == null) {
            return entries;
        }
        if (text.contains("<WifiConfiguration>")) {
            Matcher m = Pattern.compile("<WifiConfiguration>(.*?)</WifiConfiguration>", Pattern.DOTALL).matcher(text);
            while (m.find()) {
                String block = m.group(1);
                String ssid = unquote(unescape(find(block, "<string name=\"SSID\">(.*?)</string>")));
                if (ssid == null || ssid.isEmpty()) {
                    continue;
                }
                String psk = unquote(unescape(find(block, "<string name=\"PreSharedKey\">(.*?)</string>")));
                String configKey = unescape(find(block, "<string name=\"ConfigKey\">(.*?)</string>"));
                String security;
                if (configKey != null && configKey.endsWith("SAE")) {
                    security = "WPA3";
                } else if (psk != null) {
                    security = "WPA/WPA2";
                } else if (configKey != null && configKey.endsWith("WEP")) {
                    security = "WEP";
                } else {
                    security = "开放";
                }
                entries.add(new WifiEntry(ssid, psk, security));
            }
        } else {
            Matcher m = Pattern.compile("network=\\{(.*?)\\}", Pattern.DOTALL).matcher(text);
            while (m.find()) {
                String block = m.group(1);
                String ssid = unquote(find(block, "ssid=(\"[^\"]*\"|\\S+)"));
                if (ssid == null || ssid.isEmpty()) {
                    continue;
                }
                String psk = unquote(find(block, "psk=(\"[^\"]*\"|\\S+)"));
                String wep = unquote(find(block, "wep_key0=(\"[^\"]*\"|\\S+)"));
                String keyMgmt = find(block, "key_mgmt=([A-Z0-9\\-]+)");
                String security;
                if (psk != null) {
                    security = "WPA/WPA2";
                } else if (wep != null) {
                    security = "WEP";
                    psk = wep;
                } else if (keyMgmt != null && !"NONE".equals(keyMgmt)) {
                    security = keyMgmt;
                } else {
                    security = "开放";
                }
                entries.add(new WifiEntry(ssid, psk, security));
            }
        }
        return entries;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String unescape(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));
            ToastUtils2.show(getString(R.string.已成功将内容复制到剪切板));
        }
    }

    private void showCopyDialog(WifiEntry entry) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                .setTitle(entry.ssid)
                .setMessage("密码:" + (entry.password == null ? "无密码" : entry.password) + "\n加密方式:" + entry.security)
                .setNegativeButton(R.string.复制名称, (d, w) -> copy(entry.ssid));
        if (entry.password != null) {
            builder.setPositiveButton(R.string.复制密码, (d, w) -> copy(entry.password));
        }
        builder.show();
    }

    /** Rows of item_wifi: textview1 name, textview2 password, textview3 security. */
    public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemWifiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            WifiEntry entry = list.get(position);
            holder.binding.textview1.setText(entry.ssid);
            holder.binding.textview2.setText(entry.password == null ? "无密码" : entry.password);
            holder.binding.textview3.setText(entry.security);
            holder.binding.getRoot().setOnClickListener(v -> showCopyDialog(entry));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            final ItemWifiBinding binding;

            Holder(ItemWifiBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
