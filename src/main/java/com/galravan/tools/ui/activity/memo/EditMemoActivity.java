package com.galravan.tools.ui.activity.memo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.entity.MemoBean;
import com.galravan.tools.manager.MemoRepository;
import com.galravan.tools.ui.widget.MiLanTingTextView;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes or edits one memo. Started by MemoActivity (new memo, no extra) or by MemoListAdapter
 * with the int extra "memoId" (edit that memo). menu_save stores it (title and content may not
 * both be empty; an empty title takes the first line of the content) and closes; menu_back
 * closes without saving.
 */
public class EditMemoActivity extends AppCompatActivity {
    public static final String EXTRA_MEMO_ID = "memoId";
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    @BindView(R.id.tv_time)
    public MiLanTingTextView tvTime;
    @BindView(R.id.et_new_title)
    public EditText etTitle;
    @BindView(R.id.et_new_content)
    public EditText etContent;
    @BindView(R.id.menu_save)
    public ImageView menuSave;

    /** The memo being edited, or null for a new one. */
    private MemoBean memo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_memo);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.backgroundColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();

        int memoId = getIntent().getIntExtra(EXTRA_MEMO_ID, -1);
        if (memoId > 0) {
            memo = MemoRepository.getInstance().findMemo(memoId);
            if (memo == null) {
                ToastUtils2.show("便签不存在或已被删除");
            }
        }
        if (memo != null) {
            etTitle.setText(memo.title);
            etContent.setText(memo.content);
            tvTime.setText(memo.time);
        } else {
            tvTime.setText(now());
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /** Bound to menu_save and menu_back. */
    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.menu_save) {
            if (save()) {
                finish();
            }
        } else if (id == R.id.menu_back) {
            finish();
        }
    }

    /** Stores the memo; false (with a message) when there is nothing to store or the write failed. */
    public boolean save() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString();
        if (title.isEmpty() && content.trim().isEmpty()) {
            ToastUtils2.show("标题和内容不能都为空");
            return false;
        }
        if (title.isEmpty()) {
            String firstLine = content.trim().split("\n", 2)[0].trim();
            title = firstLine.length() > 20 ? firstLine.substring(0, 20) : firstLine;
        }
        MemoBean bean = memo != null ? memo : new MemoBean();
        bean.title = title;
        bean.content = content;
        bean.time = now();
        if (!bean.save()) {
            ToastUtils2.show("保存失败");
            return false;
        }
        memo = bean;
        tvTime.setText(bean.time);
        ToastUtils2.show(getString(R.string.保存成功));
        return true;
    }
}
