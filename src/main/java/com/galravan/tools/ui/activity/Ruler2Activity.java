/*
 * Shows a RulerView2 full screen, with no title bar or action bar, and keeps the view's line
 * position and its "kedu" value across instance-state save and restore.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.ui.widget.RulerView2;

public class Ruler2Activity extends AppCompatActivity {
    private RulerView2 rulerView;//自定义View

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before any content is set, which is why it comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        // The ruler is built in code and used as the whole content view, without a layout file.
        rulerView = new RulerView2(this);
        setContentView(rulerView);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the view already exists. getFloat and
        // getInt return 0 when a key is absent.
        if(rulerView != null)
        {
            rulerView.setLineX(savedInstanceState.getFloat("lineX"));  //恢复线x轴原位置
            rulerView.setKedu(savedInstanceState.getInt("kedu"));   //恢复刻度
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The values are written before super, alongside the state that super saves.
        if(rulerView != null)
        {
            outState.putFloat("lineX",rulerView.getLineX());    //线x轴原位置
            outState.putInt("kedu",rulerView.getKedu());    //当前刻度
        }
        super.onSaveInstanceState(outState);
    }
}
