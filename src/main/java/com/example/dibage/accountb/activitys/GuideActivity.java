package com.example.dibage.accountb.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.dibage.accountb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import contactlist.ContactAdapter;
import model.Account;

/**
 * 账号本: keeps accounts (what it is for, user name, password) in a database on the phone only,
 * lists them by initial, shows and copies a password on tap, adds new ones and deletes on long tap.
 */
public class GuideActivity extends AppCompatActivity {

    private static final String TABLE = "ACCOUNT_BOOK";

    private SQLiteDatabase db;
    private ListView listView;
    private TextView emptyView;
    private final List<Account> accounts = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    private final List<String> passwords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_guide);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("账号本");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        listView = findViewById(R.id.accountList);
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.addAccount).setOnClickListener(v -> showAddDialog());

        db = openOrCreateDatabase("account-db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " FIRSTCHAR TEXT, DESCRIPTION TEXT, USERNAME TEXT, PASSWORD TEXT)");

        listView.setOnItemClickListener((parent, view, position, id) -> showAccount(position));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            confirmDelete(position);
            return true;
        });
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (db != null) db.close();
    }

    private void load() {
        accounts.clear();
        ids.clear();
        passwords.clear();
        try (Cursor c = db.rawQuery("SELECT _id, FIRSTCHAR, DESCRIPTION, USERNAME, PASSWORD FROM " + TABLE
                + " ORDER BY FIRSTCHAR, DESCRIPTION", null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
                accounts.add(new Account(c.getString(1), c.getString(2), c.getString(3)));
                passwords.add(c.getString(4));
            }
        }
        listView.setAdapter(new ContactAdapter(this, R.layout.item_account, accounts));
        emptyView.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The group letter: the first letter of the description in upper case, "#" for anything else. */
    private static String firstChar(String description) {
        char c = description.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase(Locale.ROOT);
        }
        return "#";
    }

    private void showAddDialog() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        EditText description = new EditText(this);
        description.setHint("描述（如：QQ、邮箱）");
        EditText username = new EditText(this);
        username.setHint("账号");
        EditText password = new EditText(this);
        password.setHint("密码");
        form.addView(description);
        form.addView(username);
        form.addView(password);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加账号")
                .setView(form)
                .setPositiveButton("保存", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String desc = description.getText().toString().trim();
            String user = username.getText().toString().trim();
            String pass = password.getText().toString();
            if (TextUtils.isEmpty(desc)) {
                description.setError("描述不能为空");
                return;
            }
            if (TextUtils.isEmpty(user)) {
                username.setError("账号不能为空");
                return;
            }
            ContentValues values = new ContentValues();
            values.put("FIRSTCHAR", firstChar(desc));
            values.put("DESCRIPTION", desc);
            values.put("USERNAME", user);
            values.put("PASSWORD", pass);
            db.insert(TABLE, null, values);
            dialog.dismiss();
            load();
            Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
        }));
        dialog.show();
    }

    private void showAccount(int position) {
        Account account = accounts.get(position);
        String password = passwords.get(position) == null ? "" : passwords.get(position);
        new AlertDialog.Builder(this)
                .setTitle(account.getDescription())
                .setMessage("账号：" + account.getUsername() + "\n密码：" + password)
                .setPositiveButton("复制密码", (d, w) -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("password", password));
                    Toast.makeText(this, "密码已复制", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    private void confirmDelete(int position) {
        Account account = accounts.get(position);
        long id = ids.get(position);
        new AlertDialog.Builder(this)
                .setTitle("删除账号")
                .setMessage("确定删除“" + account.getDescription() + "”的账号 " + account.getUsername() + " 吗？")
                .setPositiveButton("删除", (d, w) -> {
                    db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
                    load();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
