/*
 * Lists the installed packages in a RecyclerView and offers per-app actions from a single-choice
 * dialog: launch, uninstall, copy package name, extract the APK or icon to external storage,
 * freeze or unfreeze through root, open system details, and share the APK. onCreate first passes a
 * VipFunctionManager gate, then a BackgroundTask fills mAppAllList through getAllApk and hands it
 * to the adapter when done. The toggle group and the search view each rebuild arrayList and pass
 * it to the adapter, and the dialog's extract, freeze and share actions index into that same
 * arrayList. currentCheckIndex is shared between the tab listener and the dialog, which offers
 * unfreeze instead of freeze on the frozen tab.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.galravan.tools.R;
import com.galravan.tools.helper.AppManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.AppItem;
import com.galravan.tools.utils.BackgroundTask;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.RootUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Keeps the loaded package list in memory for the activity's lifetime; the tabs and search filter
 * that list, except the frozen tab, which asks AppManager for its own list.
 */
public class AppActivity extends AppCompatActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until that call
     * has run.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.root)
    public ViewGroup root;


    private static String TAG = AppActivity.class.getSimpleName();
    /**
     * Filled by getAllApk on a background thread; the same AppItem objects also go into either the
     * system or the personal list.
     */
    private final ArrayList<AppItem> mAppAllList = new ArrayList<>();
    /**
     * Holds the non-system packages, which getAllApk marks as selected.
     */
    private final List<AppItem> mAppPersonalList = new ArrayList<>();
    /**
     * Holds the packages that carry FLAG_SYSTEM, which getAllApk marks with enabled set to true.
     */
    private final List<AppItem> mAppSystemList = new ArrayList<>();

    /**
     * Created over mAppAllList while it is still empty, so the list shows no rows until loading
     * finishes.
     */
    private Recyclerview1Adapter adapter;
    /**
     * The raw result of getInstalledPackages; it stays null until getAllApk runs, and filter
     * compares its size with mAppAllList before searching.
     */
    private List<PackageInfo> list;
    /**
     * The list the adapter most recently received from loading, search or a tab; after loading it
     * is mAppAllList itself, not a copy.
     */
    private ArrayList<AppItem> arrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the VIP check fails the activity closes before any layout is set, and the return
        // keeps the rest of onCreate from running.
        if (!VipFunctionManager.getInstance().requireVipFunction(this, getString(R.string.应用管理Apk提取))) {
            finish();
            return;
        }

        setContentView(R.layout.activity_app);
        // bind must follow setContentView, because the annotated views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.应用管理));

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Keeps up to 9999 off-screen item views cached, so scrolling back to a row reuses its
        // bound view instead of binding it again.
        rv.setItemViewCacheSize(9999);

        adapter = new Recyclerview1Adapter(mAppAllList);
        rv.setAdapter(adapter);

        // Each button maps to a tab index, which is stored in currentCheckIndex before filtering
        // because the item dialog reads it later. The listener also fires when a button is
        // unchecked, and the isChecked test ignores those calls.
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 & isChecked) {
                currentCheckIndex = 0;
                filter2(0);
            }
            if (checkedId == R.id.b2 & isChecked) {
                currentCheckIndex = 1;
                filter2(1);
            }
            if (checkedId == R.id.b3 & isChecked) {
                currentCheckIndex = 2;
                filter2(2);
            }
            if (checkedId == R.id.b4 & isChecked) {
                currentCheckIndex = 3;
                filter2(3);
            }
        });

        // The loading dialog is shown here and dismissed in onPostExecute once the package list is
        // built.
        DialogUtils.showLoadingDialog(AppActivity.this);
        new BackgroundTask(AppActivity.this) {


            @Override
            public void doInBackground() {
                // Runs off the main thread, since it loads the label, icon and APK file size of
                // every installed package.
                getAllApk();
            }

            @Override
            public void onPostExecute() {
                DialogUtils.dismissCurrentDialog();
                // Starts a transition on the root view just before the adapter swaps the empty
                // list for the loaded one.
                AutoTransitionHelper.beginAutoTransition(root);
                adapter.filteredList(mAppAllList);
                // Search and tab filters later replace this reference, while mAppAllList itself
                // keeps every loaded item.
                arrayList = mAppAllList;
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app, menu);
        // The search item's action view is taken as a SearchView; typing filters by title and
        // clearing the query restores the full list.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));
        searchView.setQueryHint(getString(R.string.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query skips filtering and shows mAppAllList directly, resetting
                // arrayList to match.
                if (!TextUtils.isEmpty(newText)) {
                    filter(newText);
                } else {
                    adapter.filteredList(mAppAllList);
                    arrayList = mAppAllList;
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does a case-insensitive substring match on each title and passes a fresh arrayList to the
     * adapter. The search only runs when mAppAllList holds as many items as the package list, for
     * example 120 items built from 120 packages; otherwise the shown list is left as it was.
     */
    public void filter(String charSequence) {
        if (mAppAllList.size() == list.size()) {
            arrayList = new ArrayList<>();
            for (int i = 0; i < mAppAllList.size(); i++) {
                // Both sides are lowercased, so a query of "cam" matches the title "Camera".
                if (mAppAllList.get(i).getTitle().toLowerCase().contains(charSequence.toLowerCase())) {
                    arrayList.add(mAppAllList.get(i));
                }
            }
            adapter.filteredList(arrayList);
            int size = arrayList.size();

        }
    }

    /**
     * Selected tab: 0 shows all apps, 1 and 2 split them by the enabled flag, and 3 shows the
     * frozen list from AppManager.
     */
    private int currentCheckIndex = 0;
    /**
     * The tab on which the item dialog offers unfreeze instead of freeze.
     */
    private final int freezeAppIndex = 3;

    /**
     * Builds a fresh arrayList for the given tab, hands it to the adapter and scrolls to the top;
     * an index outside 0 to 3 returns with the adapter unchanged.
     */
    public void filter2(int position) {
        arrayList = new ArrayList<>();
        if (position == 0) {
            arrayList.addAll(mAppAllList);
        } else if (position == 1) {
            for (int i = 0; i < mAppAllList.size(); i++) {
                // enabled is set only for system packages in getAllApk, so tab 1 keeps the system
                // apps that also pass AppManager.isPackageEnabled for their package name.
                if (mAppAllList.get(i).enabled && AppManager.isPackageEnabled(this, mAppAllList.get(i).getDescription())) {
                    arrayList.add(mAppAllList.get(i));
                }
            }
        } else if (position == 2) {
            for (int i = 0; i < mAppAllList.size(); i++) {
                // Tab 2 keeps the non-system apps that pass the same package check.
                if (!mAppAllList.get(i).enabled && AppManager.isPackageEnabled(this, mAppAllList.get(i).getDescription())) {
                    arrayList.add(mAppAllList.get(i));
                }
            }
        } else if (position == 3) {
            // The frozen tab asks AppManager for a new list, with argument 2, rather than
            // filtering mAppAllList.
            List<AppItem> freezeAppList = AppManager.getAppInfoList(this, 2);
            arrayList.addAll(freezeAppList);
        } else {
            return;
        }
        adapter.filteredList(arrayList);
        // Returns to the first row, since the new list can be shorter than the old scroll
        // position.
        rv.smoothScrollToPosition(0);
    }

    /**
     * Reads the whole file into memory and returns the bytes, or null when opening or reading
     * throws an IOException.
     */
    private byte[] getBytes(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            // read returns the count it filled, or -1 at end of file; a 2500-byte file takes reads
            // of 1000, 1000 and 500 bytes before the -1.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes after close.
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 将字节数组写到文件上
     *
     * @param directory 目标目录
     * @param fileName  要保存到的文件的名字
     * @param content   内容字节数组
     */
    public static void saveFile(byte[] content, String directory, String fileName) {
        // Creates the directory tree if needed and replaces any existing file of the same name. On
        // any exception, including the NullPointerException a null content array causes, the
        // partial file is deleted, so the callers' later exists() check reports the failure.
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File file = null;
        try {
            File tDirectory = new File(directory);
            if (!tDirectory.exists()) {
                tDirectory.mkdirs();
            }
            file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(content);
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        } finally {
            // bos is closed first so its buffered bytes are flushed into fos; closing fos
            // afterwards does no harm.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shares an existing file as an APK through a chooser. From API 24 the Uri comes from
     * FileProvider with a fixed authority, which must match a provider the app declares or
     * getUriForFile throws; older versions pass a file Uri directly.
     */
    public static void shareFile(Context context, String textFile) {
        File file = new File(textFile);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.shafa.ktools.provider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                //给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            //分享类型
            intent.setType("application/vnd.android.package-archive");
            // setFlags replaces all earlier flags, including the read grant added above, which is
            // why the grant is added again right after. NEW_TASK lets the call start from a
            // context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the receiving app each time instead of using a
            // default handler.
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            // Reached when the APK copy was never written, for example when extraction failed.
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns each installed package into an AppItem: the label as title, the package name as
     * description, versionName as url, the APK path as name and subtitle, and the APK size in
     * bytes as weight. The lists are appended to without being cleared, so a second call would add
     * every package again.
     */
    public void getAllApk() {
        final PackageManager packageManager = getPackageManager();
        list = packageManager.getInstalledPackages(0);
        for (final PackageInfo packageInfo : list) {
            AppItem appItem = new AppItem();
            appItem.setIcon(packageInfo.applicationInfo.loadIcon(packageManager));
            appItem.setTitle(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            appItem.setDescription(packageInfo.applicationInfo.packageName);
            appItem.setUrl(packageInfo.versionName);
            appItem.setName(packageInfo.applicationInfo.sourceDir);
            // File.length returns 0 when the file does not exist, so such an app shows a size of
            // zero.
            appItem.setWeight(new File(packageInfo.applicationInfo.sourceDir).length());
            appItem.subtitle = packageInfo.applicationInfo.sourceDir;
            // System apps get enabled set to true, which the tab filters read; all other apps are
            // marked selected instead.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                appItem.enabled = true;
                mAppSystemList.add(appItem);
            } else {
                appItem.setSelected(true);
                mAppPersonalList.add(appItem);
            }
            mAppAllList.add(appItem);
        }

    }

    /**
     * Holds a reference to the last list it was given, not a copy, so changes to arrayList show up
     * once the adapter is notified.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        private List<AppItem> items;

        public Recyclerview1Adapter(List<AppItem> arr) {
            this.items = arr;
        }

        /**
         * Swaps in the new list and calls notifyDataSetChanged, which rebinds every visible row
         * without item animations.
         */
        public void filteredList(ArrayList<AppItem> filterdNames) {
            this.items = filterdNames;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        @NonNull
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root layout params from the XML, so
            // full-width, wrap-height params are set by hand below.
            View v = inflater.inflate(R.layout.item_apk, null);
            // 修改创建的V的宽高
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(layoutParams);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }


        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(Recyclerview1Adapter.ViewHolder holder, final int i) {
            // Child views are looked up on every bind, since the ViewHolder stores no references.
            View view = holder.itemView;
            com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) view.findViewById(R.id.cardview1);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_icon);
            TextView title = (TextView) view.findViewById(R.id.song);
            TextView shorttitle = (TextView) view.findViewById(R.id.packagename);
            TextView textView = (TextView) view.findViewById(R.id.size);
            title.setText(items.get(i).getTitle());
            shorttitle.setText("V " + items.get(i).getUrl());
            imageView.setImageDrawable(items.get(i).getIcon());
            String text;
            DecimalFormat format = new DecimalFormat("0.00");
            double a = 1024;
            // weight is in bytes, and dividing by 1024 twice gives megabytes; for example
            // 5,242,880 bytes gives 5.00MB.
            double b = items.get(i).getWeight() / a / a;
            if (b > 0) {
                text = format.format(b) + "MB";
            } else {
                text = format.format(b * a) + "KB";
            }
            textView.setText(text);
            // The dialog entries are built on each click, so the freeze entry reflects the tab
            // that is active at that moment.
            cardView.setOnClickListener(v -> {
                List<CharSequence> memberList = new ArrayList<>();
                memberList.add("打开软件");
                memberList.add("卸载软件");
                memberList.add("复制包名");
                memberList.add("提取APK");
                memberList.add("提取APK图标");
                memberList.add((currentCheckIndex == freezeAppIndex) ? "解冻应用" : "冻结应用");
                memberList.add("软件详情");
                memberList.add("分享软件");
                CharSequence[] memberArray = memberList.toArray(new CharSequence[memberList.size()]);
                // Item 3, the APK extraction entry, starts checked; the chosen action runs only
                // when the positive button is pressed, and cancel just closes the dialog.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(AppActivity.this)
                        .setPositiveButton(R.string.确定, (dialog, which) -> {
                            // getCheckedItemPosition reports the index of the entry currently
                            // checked in the single-choice list.
                            int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                            CharSequence b1 = memberList.get(index);
                            if (index != -1) {
                                // A login check is made again before any action, so a logged-out
                                // user gets no action at all.
                                if (!VipFunctionManager.getInstance().requireLoginForFunction(AppActivity.this, "应用管理(Apk提取)")) {
                                    return;
                                }

                                // getLaunchIntentForPackage returns null for a package with no
                                // launcher activity; the copy constructor then throws, and the
                                // catch makes the tap do nothing.
                                if (b1.equals("打开软件")) {
                                    try {
                                        Intent intent = new Intent(getPackageManager().getLaunchIntentForPackage(items.get(i).getDescription()));
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }

                                }
                                // ACTION_DELETE with a package Uri opens the system uninstall
                                // prompt; nothing is removed until the user confirms there.
                                if (b1.equals("卸载软件")) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_DELETE,
                                                Uri.fromParts("package", items.get(i).getDescription(), null));
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                                if (b1.equals("复制包名")) {
                                    try {
                                        // Copies the package name to the clipboard as plain text,
                                        // then confirms with a success banner.
                                        ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("clipboard", items.get(i).getDescription());
                                        cmb.setPrimaryClip(clipData);

                                        Alerter.create(((Activity) view.getContext()))
                                                .setTitle(R.string.复制成功)
                                                .setText(R.string.已成功将内容复制到剪切板)
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();
                                    } catch (Exception e) {

                                    }

                                }

                                // Copies the APK at the item's source path into a fixed folder
                                // under the storage root, named title-version.apk; an app titled
                                // Notes with version 2.1 becomes Notes-2.1.apk.
                                if (b1.equals("提取APK")) {

                                    try {
                                        DialogUtils.showLoadingDialog(AppActivity.this);
                                        new BackgroundTask(AppActivity.this) {
                                            @Override
                                            public void doInBackground() {
                                                // The whole APK is read into memory before being
                                                // written, so memory use grows with the APK's size.
                                                saveFile(getBytes(
                                                                arrayList.get(i).getName()),
                                                        FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/安装包/"),
                                                        arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".apk");
                                            }

                                            @Override
                                            public void onPostExecute() {
                                                DialogUtils.dismissCurrentDialog();
                                                // The existence check works as a failure test
                                                // because saveFile deletes the file on any error and
                                                // getBytes returns null for an unreadable APK.
                                                if (!new File(FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/安装包/") + arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".apk").exists()) {
                                                    ToastUtils2.showDefault("提取失败");
                                                    return;
                                                }
                                                Alerter.create(AppActivity.this)
                                                        .setTitle(R.string.提取成功)
                                                        .setText(getString(R.string.已保存到) + FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/安装包/") + arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".apk")
                                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                        .show();
                                            }
                                        }.execute();
                                    } catch (Exception e) {

                                    }
                                }
                                // Converts the app's icon drawable to bytes with ConvertUtils and
                                // saves it under a separate icon folder as title-version.png.
                                if (b1.equals("提取APK图标")) {
                                    try {
                                        DialogUtils.showLoadingDialog(AppActivity.this);
                                        new BackgroundTask(AppActivity.this) {
                                            @Override
                                            public void doInBackground() {
                                                saveFile(ConvertUtils.drawable2Bytes(arrayList.get(i).getIcon()),
                                                        FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/图标/"),
                                                        arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".png");
                                            }

                                            @Override
                                            public void onPostExecute() {
                                                DialogUtils.dismissCurrentDialog();
                                                // As with the APK, a missing file after the write is
                                                // shown as a failed extraction.
                                                if (!new File(FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/图标/") + arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".png").exists()) {
                                                    ToastUtils2.showDefault("提取失败");
                                                    return;
                                                }
                                                Alerter.create(AppActivity.this)
                                                        .setTitle(R.string.提取成功)
                                                        .setText(getString(R.string.已保存到) + FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/图标/") + arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".png")
                                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                        .show();
                                            }
                                        }.execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Freezing needs root; without it an error banner is shown and the
                                // list stays as it was.
                                if (b1.equals("冻结应用")) {

                                    if (RootUtils.hasRoot()) {
                                        AppManager.disablePackage(arrayList.get(i).getDescription());
                                        Alerter.create(AppActivity.this)
                                                .setTitle("冻结成功")
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();
                                        // The frozen app leaves the shown list at the tapped
                                        // position, and the adapter is told about that removal
                                        // and the shifted rows below it.
                                        arrayList.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        // Rebinding the rows below refreshes the position each
                                        // click listener captured; with 10 rows and i = 3, 9
                                        // remain and rows 3 to 8, six rows, are rebound.
                                        adapter.notifyItemRangeChanged(i, arrayList.size() - i);
                                    } else {
                                        Alerter.create(AppActivity.this)
                                                .setTitle(R.string.无Root权限)
                                                .setText(R.string.没有Root权限)
                                                .setBackgroundColorInt(getResources().getColor(R.color.error))
                                                .show();
                                    }
                                }
                                // Mirrors the freeze flow and is offered only on the frozen tab,
                                // where the unfrozen app then leaves the list.
                                if (b1.equals("解冻应用")) {

                                    if (RootUtils.hasRoot()) {
                                        // enablePackage takes the package name kept in the item's
                                        // description.
                                        AppManager.enablePackage(arrayList.get(i).getDescription());
                                        Alerter.create(AppActivity.this)
                                                .setTitle("解冻成功")
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();
                                        arrayList.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        adapter.notifyItemRangeChanged(i, arrayList.size() - i);
                                    } else {
                                        Alerter.create(AppActivity.this)
                                                .setTitle(R.string.无Root权限)
                                                .setText(R.string.没有Root权限)
                                                .setBackgroundColorInt(getResources().getColor(R.color.error))
                                                .show();
                                    }
                                }
                                // Opens the system settings page for the package, built from a
                                // package Uri.
                                if (b1.equals("软件详情")) {
                                    try {
                                        Intent localIntent = new Intent(
                                                "android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.fromParts("package",
                                                items.get(i).getDescription(), null));
                                        startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                                // Writes the same APK copy as extraction and then shares it from
                                // that path; shareFile shows a toast when the copy is missing.
                                if (b1.equals("分享软件")) {
                                    try {
                                        DialogUtils.showLoadingDialog(AppActivity.this);
                                        new BackgroundTask(AppActivity.this) {
                                            @Override
                                            public void doInBackground() {
                                                saveFile(getBytes(
                                                                arrayList.get(i).getName()),
                                                        FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/安装包/"),
                                                        arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".apk");
                                            }

                                            @Override
                                            public void onPostExecute() {
                                                DialogUtils.dismissCurrentDialog();
                                                try {
                                                    shareFile(AppActivity.this, FileUtils.getStorageRoot().concat("/夸父工具箱/应用管理/安装包/") + arrayList.get(i).getTitle() + "-" + arrayList.get(i).getUrl() + ".apk");
                                                } catch (Exception e) {

                                                }
                                            }
                                        }.execute();
                                    } catch (Exception e) {
                                        // Catches only what is thrown while starting the task;
                                        // errors inside onPostExecute are caught there and
                                        // ignored.
                                        ToastUtils2.showDefault("分享失败，失败原因：" + e.toString());
                                    }
                                }
                            }
                        })
                        .setNegativeButton(R.string.取消, null)
                        .setSingleChoiceItems(memberArray, 3, null)
                        .create();
                // The dialog title is the app label of the tapped row.
                alertDialog.setTitle(items.get(i).getTitle());
                alertDialog.show();
                // The width is changed after show(), once the dialog's window has its attributes;
                // it becomes nine tenths of the screen, so 1080 px gives 1080 / 10 * 9 = 972 px.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                layoutParams.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
            });
        }


        /**
         * Holds no view references; onBindViewHolder looks up the child views itself on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Sends any file with a wildcard type through ACTION_SEND without a chooser. From API 24 the
     * Uri comes from a FileProvider whose authority is this package name plus a fixed suffix;
     * older versions use a file Uri.
     */
    public void sendFile(File file) {
        String path = file.getAbsolutePath();

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("*/*");//设置分享内容的类型

        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider适配
            uri = FileProvider.getUriForFile(this, this.getPackageName() + ".apkextract", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        // EXTRA_STREAM carries the file Uri; startActivity throws ActivityNotFoundException when
        // no installed app handles ACTION_SEND.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }
}
