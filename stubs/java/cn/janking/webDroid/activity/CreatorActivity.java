/* Stand-in for WebDroid (cn.janking.webDroid), an app that builds APKs from web pages and that no registry
 * serves: a plain screen that says the tool is not available here. Must be declared in the manifest. */
package cn.janking.webDroid.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CreatorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网页生成APP");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("网页生成APP 在此设备上不可用");
        setContentView(text);
    }
}
