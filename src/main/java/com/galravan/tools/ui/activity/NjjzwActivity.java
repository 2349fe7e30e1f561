/*
 * Shows question and answer pairs picked at random. qa holds rows of question and answer, loaded
 * once in initActivity. get picks an index, shows that row's question, blanks the answer field and
 * rebinds button2 to reveal that row's answer. button1 calls get again for a new pick. index is
 * shared between get and the button2 listener, which reads it at click time.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityNjjzwBinding;
import com.galravan.tools.utils.BrainsData;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;
import java.util.Random;

public class NjjzwActivity extends BaseActivity<ActivityNjjzwBinding> {
    private BrainsData brainsData;
    private int index;
    private int max;
    private int min;
    private String[][] qa;
    private Random random;

    // shows a random question; button2 reveals its answer
    private void get() {
        // With min 0 and max set to qa.length, the result lies from 0 to length minus 1. For 40
        // rows, nextInt(40) gives 0 to 39. An empty qa makes nextInt(0) throw
        // IllegalArgumentException.
        this.index = this.random.nextInt(this.max - this.min) + this.min;
        // When get is called on the main thread, as from initActivity and button1, the runnable
        // runs immediately.
        runOnUiThread(new Runnable() {
            public void run() {
                System.out.println(NjjzwActivity.this.index);
                NjjzwActivity.this.binding.textInputEditText1.setText(NjjzwActivity.this.qa[NjjzwActivity.this.index][0].toString());
                NjjzwActivity.this.binding.textInputEditText2.setText("");
                // Replaces the previous listener each time, so only one answer handler is
                // attached.
                NjjzwActivity.this.binding.button2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        System.out.println(NjjzwActivity.this.index);
                        NjjzwActivity.this.binding.textInputEditText2.setText(NjjzwActivity.this.qa[NjjzwActivity.this.index][1].toString());
                    }
                });
            }
        });
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.binding.toolbar.setTitle("脑筋急转弯");
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws here if the activity has no action bar, instead of failing at the calls below.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NjjzwActivity.this.onBackPressed();
            }
        });
        this.random = new Random();
        this.brainsData = new BrainsData();
        this.qa = this.brainsData.getQuestionAnswers();
        // These must be set before the first get, which uses them to bound the random index.
        this.min = 0;
        this.max = this.qa.length;
        get();
        this.binding.button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NjjzwActivity.this.get();
            }
        });
    }
}
