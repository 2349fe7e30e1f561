package com.galravan.tools.ui.activity.sniff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galravan.tools.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

/**
 * 资源嗅探: opens a web page (the extra "url", or an address or search words typed in the box) and
 * sorts every picture, video and audio file the page loads into its own tab, with a count badge on
 * each tab. The web tab is {@link SniffWebFragment}; the others list what it found.
 */
public class SniffActivity extends AppCompatActivity {

    /** The page opened when the caller gives no "url" extra. */
    public static final String HOME_URL = "https://www.sogou.com";

    /** The views of this screen that the tabs reach into. */
    public static final class Binding {
        public final View root;
        public final Toolbar toolbar;
        public final EditText searchEdit;
        public final TabLayout tab;
        public final ViewPager pager;

        Binding(AppCompatActivity activity) {
            root = activity.findViewById(R.id.root);
            toolbar = activity.findViewById(R.id.toolbar);
            searchEdit = activity.findViewById(R.id.searchEdit);
            tab = activity.findViewById(R.id.tab);
            pager = activity.findViewById(R.id.pager);
        }
    }

    private static final String[] TITLES = {"网页", "图片", "视频", "音频"};

    private Binding binding;
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sniff);
        binding = new Binding(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        binding.toolbar.setTitle("资源嗅探");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) url = HOME_URL;
        binding.searchEdit.setText(url);

        sniffWebFragment = new SniffWebFragment(url);
        sniffImageFragment = new SniffImageFragment();
        sniffVideoFragment = new SniffVideoFragment();
        sniffAudioFragment = new SniffAudioFragment();
        final Fragment[] pages = {sniffWebFragment, sniffImageFragment, sniffVideoFragment, sniffAudioFragment};

        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                pages[position] = fragment;
                if (position == 0) sniffWebFragment = (SniffWebFragment) fragment;
                else if (position == 1) sniffImageFragment = (SniffImageFragment) fragment;
                else if (position == 2) sniffVideoFragment = (SniffVideoFragment) fragment;
                else if (position == 3) sniffAudioFragment = (SniffAudioFragment) fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // All four tabs are kept alive, so a hit can be added to a list that is not on screen.
        binding.pager.setOffscreenPageLimit(pages.length - 1);
        binding.tab.setupWithViewPager(binding.pager);

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                open(String.valueOf(binding.searchEdit.getText()));
                return true;
            }
            return false;
        });
    }

    /**
     * Opens what was typed: an address as it is (https:// is added when no scheme is given), other
     * words as a search on the home page's search engine. Empty input does nothing.
     */
    public void open(String input) {
        String target = toUrl(input);
        if (target == null) return;
        binding.pager.setCurrentItem(0);
        if (sniffWebFragment.mAgentWeb != null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(target);
        }
    }

    /** The address to load for the typed text, or null for empty text. */
    public static String toUrl(String input) {
        if (input == null) return null;
        String text = input.trim();
        if (text.isEmpty()) return null;
        if (text.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) return text;
        if (!text.contains(" ") && text.matches("^[^/]+\\.[A-Za-z]{2,}(:\\d+)?(/.*)?$")) {
            return "https://" + text;
        }
        try {
            return HOME_URL + "/web?query=" + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.pager.getCurrentItem() == 0 && sniffWebFragment != null
                && sniffWebFragment.mAgentWeb != null && sniffWebFragment.mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }
}
