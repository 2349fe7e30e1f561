/* Stand-in for AndroidUtilCodeKTX (luyao.util.ktx), which no registry serves: base activity that sets the
 * layout from getLayoutResId(), then calls initView() and initData(). */
package luyao.util.ktx.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();
        initData();
    }
}
