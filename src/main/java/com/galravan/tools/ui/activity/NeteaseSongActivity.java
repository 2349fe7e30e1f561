/*
 * Looks up a song by the ID typed into the input field, then lets the user copy or save the link
 * from the reply. The floating button checks the field, shows a loading dialog and sends a GET
 * request. SongInfoCallback parses the JSON reply into map, which it replaces on every reply, and
 * shows or hides card. The copy card reads the link back from textView. The save card reads
 * data.url, data.songs and data.sings straight from map, so saving works only after a reply with
 * code 200 was fully handled. ButterKnife binds the views before any listener is set.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.AlerterBuilder;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import app.http2.StringCallback;

public class NeteaseSongActivity extends AppCompatActivity {
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    /**
     * Shared between the reply callback and the save listener. It starts empty, and every failed
     * reply leaves it empty, so the save card refuses to act. After each reply is handled, it is
     * never null.
     */
    private HashMap<String,Object> map = new HashMap<String, Object>();


    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;



    @BindView(R.id.textView)
    public AutoCompleteTextView textView;



    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.down)
    public MaterialCardView down;
    @BindView(R.id.copy)
    public MaterialCardView copy;



    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_netease_song);
        // Must come after setContentView, because the views exist only once the layout is set. It
        // must also come before every listener below that uses the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.toolbar.setTitle(getString(R.string.网易云音乐解析));
        setSupportActionBar(this.toolbar);
        // Not null here, because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                NeteaseSongActivity.this.onBackPressed();
            }
        });
        this.textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
        this.textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        this.textView = (AutoCompleteTextView) findViewById(R.id.textView);
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Clears the error on every edit, so the message set by an empty submit disappears as
            // soon as the user types.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                NeteaseSongActivity.this.textInputLayout.setErrorEnabled(false);
            }
        });
        this.fab.setOnClickListener(new View.OnClickListener() {

            // Receives the raw reply text and any exception. If s is null, fromJson returns null,
            // so the map.get below throws and the catch path runs.
            class SongInfoCallback extends StringCallback {
                SongInfoCallback() {
                }
                @SuppressLint("SetTextI18n")
                @Override
                public void onString(String s, Exception ex) {
                    // Dismissed first, so the loading dialog closes on success, on an error code
                    // and on an exception alike.
                    DialogUtils.dismissCurrentDialog();
                    try {
                        // Each response replaces the map entirely. If reading the response fails,
                        // the map is emptied and the card hidden.
                        NeteaseSongActivity.this.map = new Gson().fromJson(s,new TypeToken<HashMap<String,Object>>(){}.getType());
                        // Started before the visibility changes below, so the card's appearing or
                        // vanishing is animated.
                        TransitionManager.beginDelayedTransition(NeteaseSongActivity.this.root,new AutoTransition());
                        // Gson reads the numeric code as a double
                        if (NeteaseSongActivity.this.map.get("code").toString().equals("200.0")){
                            NeteaseSongActivity.this.card.setVisibility(View.VISIBLE);
                            // data must be a JSON object and url a string. Otherwise the casts
                            // throw and the catch hides the card.
                            NeteaseSongActivity.this.textView.setText((CharSequence) ((Map)NeteaseSongActivity.this.map.get("data")).get("url"));
                        }else {
                            ToastUtils2.showDefault("解析失败,请更换音乐ID 或 该功能已失效");
                            NeteaseSongActivity.this.map.clear();
                            NeteaseSongActivity.this.card.setVisibility(View.GONE);
                        }
                    }catch (Exception ignored){
                        ToastUtils2.showDefault("解析失败,请更换音乐ID 或 该功能已失效");
                        NeteaseSongActivity.this.map = new HashMap<String, Object>();
                        NeteaseSongActivity.this.card.setVisibility(View.GONE);
                    }

                }
            }

            public void onClick(View view) {
                // Empty input shows the field error and returns before any dialog or request, so
                // no loading dialog is left open.
                if (TextEmptyChecker.isEmpty(NeteaseSongActivity.this.textInputEditText)) {
                    NeteaseSongActivity.this.textInputLayout.setError(NeteaseSongActivity.this.getString(R.string.请输入网易云歌曲ID));
                    NeteaseSongActivity.this.textInputLayout.setErrorEnabled(true);
                    return;
                }
                DialogUtils.showLoadingDialog(NeteaseSongActivity.this);
                // The typed ID is concatenated onto the query as entered; for ID 123 the request
                // ends in id=123. The reply goes to SongInfoCallback.
                HttpRequest.build(NeteaseSongActivity.this,"https://tenapi.cn/v2/songinfo/?id=" + NeteaseSongActivity.this.textInputEditText.getText().toString()).addHeaders("Charset", "UTF-8").setResponseListener(new SongInfoCallback()).doGet();
            }
        });
        this.copy.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // copies the parsed link and shows a confirmation
                ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                AlerterBuilder.buildAlerter(ClipboardHelper.copyToClipboard(NeteaseSongActivity.this.textView, Context.CLIPBOARD_SERVICE, clipboardManager, view), R.string.复制成功, R.string.已成功将内容复制到剪切板).setBackgroundColorInt(NeteaseSongActivity.this.getResources().getColor(R.color.success)).show();
            }
        });
        this.down.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Empty means no reply has been handled yet, or the last one failed, so nothing is
                // saved.
                if (map.isEmpty()){
                    ToastUtils2.showDefault("map为空 请先解析后再进行保存操作");
                }else {
                    // data is present here, because a non-empty map only survives the code-200
                    // path, which already read data.url. The file name joins songs and sings with
                    // a dash, so songs "A" and sings "B" give "A-B.mp3". A missing key appears as
                    // "null" in the name or URL, because concatenation and String.valueOf both
                    // render null that way.
                    DialogUtils.showDownloadDialog( NeteaseSongActivity.this,getString(R.string.保存歌曲),getString(R.string.网易云音乐解析路径),String.valueOf(((Map) NeteaseSongActivity.this.map.get("data")).get("url")),"/夸父工具箱/网易云音乐解析/",( ((Map) NeteaseSongActivity.this.map.get("data")).get("songs") + "-" + ((Map) NeteaseSongActivity.this.map.get("data")).get("sings") ) + ".mp3");
                }
            }
        });
    }
}
