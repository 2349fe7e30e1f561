/*
 * Full-screen clock available only to VIP users. A timer ticks once a second and pushes the
 * current time and date to the UI thread. Each tap on the screen fades the background and text
 * colours between black and white. The screen is kept on and the system bars are hidden while the
 * clock is shown.
 */
package com.galravan.tools.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 时钟界面
 *
 */
public class ClockActivity extends AppCompatActivity {

	/**
	 * java.util.Timer starts its own thread when this field is created, before onCreate runs, so
	 * onDestroy cancels it even on the early-finish path.
	 */
	private final Timer _timer = new Timer();

	/**
	 * false means no tap yet or an even number of taps, which leaves the background black; each
	 * tap flips it.
	 */
	private boolean is = false;

	private CoordinatorLayout root;
	private TickerView tickerView;
	private TextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Non-VIP users leave right away; the return skips the layout, so none of the view fields
		// are set.
		if (!VipFunctionManager.getInstance().requireVipFunction(this,"时间屏幕"))
		{
			finish();
			return;
		}
		setContentView(R.layout.activity_clock);
		ImmersionBar.with(this)
				.hideBar(BarHide.FLAG_HIDE_BAR)
				.fullScreen(true)
				.init();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		root = (CoordinatorLayout) findViewById(R.id.root);
		tickerView = (TickerView) findViewById(R.id.tickerView);
		textView = (TextView) findViewById(R.id.textView);
		tickerView.setAnimationInterpolator(new OvershootInterpolator());
		tickerView.setCharacterLists(TickerUtils.provideNumberList());

		TimerTask clockTask = new TimerTask() {
			@SuppressLint("SimpleDateFormat")
			private void updateClock() {
				// A new formatter is built on every tick; a change such as 09:05:07 to 09:05:08
				// rolls only the changed digits, and the overshoot interpolator makes each digit
				// spring past its target.
				tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
				textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
			}

			@Override
			public void run() {
				// Timer callbacks run on the timer thread, but the views may only be touched on
				// the main thread.
				runOnUiThread(this::updateClock);
			}
		};
		// The zero delay fills in the clock immediately instead of leaving the text empty for the
		// first second.
		_timer.scheduleAtFixedRate(clockTask, 0, (1000));
		root.setOnClickListener(l -> {
			ObjectAnimator animator = null;
			// The first tap takes the else branch, turning the background from black to white and
			// both texts from white to black; the next tap reverses it.
			if (is) {
				is = false;
				// ObjectAnimator calls setBackgroundColor by reflection; ArgbEvaluator blends each
				// colour channel separately, because interpolating the packed int as a plain
				// number would pass through unrelated colours.
				animator = ObjectAnimator.ofInt(root, "BackgroundColor", new int[]{0xFFFFFFFF, 0xFF000000});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
				animator = ObjectAnimator.ofInt(tickerView, "TextColor", new int[]{0xFF000000, 0xFFFFFFFF});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
				animator = ObjectAnimator.ofInt(textView, "TextColor", new int[]{0xFF000000, 0xFFFFFFFF});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
			} else {
				is = true;
				animator = ObjectAnimator.ofInt(root, "BackgroundColor", new int[]{0xFF000000, 0xFFFFFFFF});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
				animator = ObjectAnimator.ofInt(tickerView, "TextColor", new int[]{0xFFFFFFFF, 0xFF000000});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
				animator = ObjectAnimator.ofInt(textView, "TextColor", new int[]{0xFFFFFFFF, 0xFF000000});
				animator.setDuration((800));
				animator.setEvaluator(new ArgbEvaluator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.start();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The clock stops with the screen.
		_timer.cancel();
		super.onDestroy();
	}
}
