/*
 * Loads a random article page over HTTP, pulls the title, author line and body out of the raw HTML
 * by start and end marker strings, and shows them in a scrolling layout. onCreate first passes a
 * VIP check, then inflates the layout, binds the view fields, styles the bars and toolbar, and
 * calls get() for the first article. The refresh menu item calls get() again. get() shows a
 * loading dialog that both HTTP callbacks dismiss, and a failed request or parse leaves the
 * previous article on screen.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RandomArticleActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.nsv)
    public NestedScrollView nsv;


    /**
     * Makes no request at all when isVpnActive returns true, so the screen keeps whatever it shows
     * and no loading dialog appears.
     */
    private void get() {
        if (!DialogUtils.isVpnActive(RandomArticleActivity.this)) {
            DialogUtils.showLoadingDialog(RandomArticleActivity.this);
            OkHttpUtils.get()
                    .url("https://m.dushu.com/meiwen/random/")

                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(RandomArticleActivity.this))
                    .build()
                    .execute(new StringCallback() {

                        // Suppresses the lint warning for the label concatenated into the subtitle
                        // below.
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String response, int id) {
                            DialogUtils.dismissCurrentDialog();
                            // Any parsing exception is only logged. Everything is extracted before
                            // any view is set, so on failure the previous article stays whole.
                            try {
                                // Every later extraction searches this article block, not the
                                // whole page, so markers that also occur elsewhere on the page
                                // cannot match outside the article.
                                String result = DialogUtils.extractBetween(RandomArticleActivity.this, response, "<div class=\"article-detail\">", "</div></div>");
                                String newTitle = DialogUtils.extractBetween(RandomArticleActivity.this, result, "<h1>", "</h1>");
                                // Prefixes a fixed label to the extracted author text.
                                String newSubtitle = "作者：" + DialogUtils.extractBetween(RandomArticleActivity.this, result, "<span class=\"border-right\">", "</span></div>");
                                // Compact-mode HtmlCompat turns the body markup into styled text,
                                // so tags are rendered rather than shown literally.
                                CharSequence newContent = HtmlCompat.fromHtml(DialogUtils.extractBetween(RandomArticleActivity.this, result, "<div class=\"text\">", ""), HtmlCompat.FROM_HTML_MODE_COMPACT);
                                // The transition must begin before the three setText calls so they
                                // are animated together as one layout change.
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                title.setText(newTitle);
                                subtitle.setText(newSubtitle);
                                content.setText(newContent);

                                // Resets the scroll so a new article starts at its top, not at the
                                // previous scroll offset.
                                nsv.smoothScrollTo(0, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only the dialog is dismissed, so the views keep the last article.
                            DialogUtils.dismissCurrentDialog();
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a failed VIP check the activity finishes before setContentView, so no views are bound
        // and get() never runs.
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "随机一文")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_random_article);

        // Must follow setContentView, because the generated binder looks the ids up in the
        // window's decor view.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.随机一文));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        get();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_random_article, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item is matched by comparing its title with the string resource, not by its id.
        if (menuItem.getTitle().equals(getString(R.string.刷新))) {
            get();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
