/*
 * Activity that keeps seven EditText fields showing the same length in different units: editing
 * any one field parses it as a double and rewrites the other six using fixed power-of-ten factors.
 * onCreate binds the fields and gives each a TextWatcher that stores its 1-based position in the
 * shared length field and then runs convert. It also gives each field a touch listener that stores
 * the same index. convert reads the field selected by length, while the isConvert flag, cleared
 * during writing, stops the watchers of the written fields from starting nested conversions.
 */
package com.galravan.tools.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class Length extends AppCompatActivity implements View.OnClickListener {

    /**
     * The seven fields are numbered 1 to 7 in the order declared here; that numbering must match
     * the ets list in onCreate, the touch listeners and the branches of convert.
     */
    private EditText mi_edit;
    private EditText kmi_edit;
    private EditText fenmi_edit;
    private EditText limi_edit;
    private EditText haomi_edit;
    private EditText weimi_edit;
    private EditText nami_edit;

    public boolean clean = true;
    /**
     * Starts at 1 (meters); set to the source field when a field is touched or edited.
     */
    public int length = 1;

    /**
     * Reentrancy guard that is true while no conversion runs. convert sets it false before writing
     * and back to true on both exit paths, so the setText calls it makes, which fire the written
     * fields' watchers synchronously, are ignored instead of recursing.
     */
    private boolean isConvert = true;

    // 类外直接触发转换
    public static void triggerConvert(Length length) {
        // Delegates straight to convert without checking the flag; the watchers in onCreate check
        // isConverting before calling it.
        length.convert();
    }

    public static boolean isConverting(Length length) {
        return length.isConvert;
    }

    /**
     * Parses the field chosen by length with Double.parseDouble and writes each of the other six
     * as that value times its factor, formatted by Double.toString. One branch runs for values 1
     * to 7, and any other value writes nothing. The source field's text is never rewritten, so the
     * user's typing stays exactly as entered.
     */
    private void convert() {
        try {
            // Must be cleared before any setText below, otherwise each write would re-enter
            // convert with a different source field.
            Length.this.isConvert = false;
            if (length == 1) {
                //根据米选择出千米，分米，厘米，毫米，微米，纳米
                double a = Double.parseDouble(mi_edit.getText().toString());
                // Factors are relative to mi_edit: kmi_edit gets a thousandth, fenmi_edit,
                // limi_edit and haomi_edit step up by 10 each, then weimi_edit and nami_edit step
                // up by 1000 each.
                kmi_edit.setText(Double.toString(a * 0.001));
                fenmi_edit.setText(Double.toString(a * 10));
                limi_edit.setText(Double.toString(a * 100));
                haomi_edit.setText(Double.toString(a * 1000));
                weimi_edit.setText(Double.toString(a * 1000 * 1000));
                nami_edit.setText(Double.toString(a * 1000 * 1000 * 1000));
                // Keeps the cursor of the field being typed in at the end of its text.
                mi_edit.setSelection(mi_edit.getText().length());
                mi_edit.getSelectionEnd();
            }

            if (length == 2) {
                //根据千米选择出米，分米，厘米，毫米，微米，纳米
                double c = Double.parseDouble(kmi_edit.getText().toString());
                // Example: entering 2 in kmi_edit selects this branch, writing 2000.0 to mi_edit
                // and 2.0E12 to nami_edit, because Double.toString switches to exponent form for
                // magnitudes of 10^7 and above.
                mi_edit.setText(Double.toString(c * 1000));
                fenmi_edit.setText(Double.toString(c * 10 * 1000));
                limi_edit.setText(Double.toString(c * 100 * 1000));
                haomi_edit.setText(Double.toString(c * 1000 * 1000));
                weimi_edit.setText(Double.toString(c * 1000 * 1000 * 1000));
                nami_edit.setText(Double.toString(c * 1000 * 1000 * 1000 * 1000));
                kmi_edit.setSelection(kmi_edit.getText().length());
                kmi_edit.getSelectionEnd();
            }
            if (length == 3) {
                //根据分米选择出千米，米，厘米，毫米，微米，纳米
                double b = Double.parseDouble(fenmi_edit.getText().toString());
                kmi_edit.setText(Double.toString(b * 0.001 * 0.1));
                mi_edit.setText(Double.toString(b * 0.1));
                limi_edit.setText(Double.toString(b * 10));
                haomi_edit.setText(Double.toString(b * 100));
                weimi_edit.setText(Double.toString(b * 1000 * 100));
                nami_edit.setText(Double.toString(b * 1000 * 1000 * 100));
                fenmi_edit.setSelection(fenmi_edit.getText().length());
                fenmi_edit.getSelectionEnd();
            }
            if (length == 4) {
                //根据厘米选择出千米，分米，米，毫米，微米，纳米
                double d = Double.parseDouble(limi_edit.getText().toString());
                kmi_edit.setText(Double.toString(d * 0.001 * 0.01));
                fenmi_edit.setText(Double.toString(d * 0.1));
                mi_edit.setText(Double.toString(d * 0.01));
                haomi_edit.setText(Double.toString(d * 10));
                weimi_edit.setText(Double.toString(d * 10 * 1000));
                nami_edit.setText(Double.toString(d * 10 * 1000 * 1000));
                limi_edit.setSelection(limi_edit.getText().length());
                limi_edit.getSelectionEnd();
            }
            if (length == 5) {
                //根据毫米选择出千米，分米，厘米，米，微米，纳米
                double e = Double.parseDouble(haomi_edit.getText().toString());
                kmi_edit.setText(Double.toString(e * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(e * 0.01));
                limi_edit.setText(Double.toString(e * 0.1));
                mi_edit.setText(Double.toString(e * 0.001));
                weimi_edit.setText(Double.toString(e * 1000));
                nami_edit.setText(Double.toString(e * 1000 * 1000));
                haomi_edit.setSelection(haomi_edit.getText().length());
                haomi_edit.getSelectionEnd();
            }
            if (length == 6) {
                //根据微米选择出千米，分米，厘米，毫米，米，纳米
                double f = Double.parseDouble(weimi_edit.getText().toString());
                kmi_edit.setText(Double.toString(f * 0.001 * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(f * 0.001 * 0.01));
                limi_edit.setText(Double.toString(f * 0.001 * 0.1));
                haomi_edit.setText(Double.toString(f * 0.001));
                mi_edit.setText(Double.toString(f * 0.001 * 0.001));
                nami_edit.setText(Double.toString(f * 1000));
                weimi_edit.setSelection(weimi_edit.getText().length());
                weimi_edit.getSelectionEnd();
            }
            if (length == 7) {
                //根据纳米选择出千米，分米，厘米，毫米，微米，米
                double g = Double.parseDouble(nami_edit.getText().toString());
                kmi_edit.setText(Double.toString(g * 0.001 * 0.001 * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(g * 0.001 * 0.001 * 0.01));
                limi_edit.setText(Double.toString(g * 0.001 * 0.001 * 0.1));
                haomi_edit.setText(Double.toString(g * 0.001 * 0.001));
                weimi_edit.setText(Double.toString(g * 0.001));
                mi_edit.setText(Double.toString(g * 0.001 * 0.001 * 0.001));
                nami_edit.setSelection(nami_edit.getText().length());
                nami_edit.getSelectionEnd();
            }
            // Restored only after every write, so the next user edit is converted again.
            Length.this.isConvert = true;
        } catch (Exception e1) {
            // Parsing throws on text such as an empty field or a lone minus sign; since the parse
            // comes first in each branch, nothing has been written and the other fields keep their
            // previous values.
            e1.printStackTrace();
            // Without this, a single unparsable edit would leave the flag false and every later
            // edit would be ignored.
            Length.this.isConvert = true;
        }
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_length);
        //状态栏设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("长度转换");
        setSupportActionBar(toolbar);
        // These calls depend on setSupportActionBar above, which makes the toolbar the action bar
        // that getSupportActionBar returns.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's up arrow acts like the system back action.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        // Each lookup must match an id in activity_length or the cast field stays null and the
        // listener setup below fails.
        mi_edit = (EditText) findViewById(R.id.mi_edit);
        kmi_edit = (EditText) findViewById(R.id.kmi_edit);
        fenmi_edit = (EditText) findViewById(R.id.fenmi_edit);
        limi_edit = (EditText) findViewById(R.id.limi_edit);
        haomi_edit = (EditText) findViewById(R.id.haomi_edit);
        weimi_edit = (EditText) findViewById(R.id.weimi_edit);
        nami_edit = (EditText) findViewById(R.id.nami_edit);

        mi_edit.setOnClickListener(this);
        kmi_edit.setOnClickListener(this);
        fenmi_edit.setOnClickListener(this);
        limi_edit.setOnClickListener(this);
        haomi_edit.setOnClickListener(this);
        weimi_edit.setOnClickListener(this);
        nami_edit.setOnClickListener(this);

        //对所有输入框进行监听
        List<EditText> ets = new ArrayList<>();
        // The add order defines the source indices 1 to 7 and must follow the branch order in
        // convert.
        ets.add(mi_edit);
        ets.add(kmi_edit);
        ets.add(fenmi_edit);
        ets.add(limi_edit);
        ets.add(haomi_edit);
        ets.add(weimi_edit);
        ets.add(nami_edit);

        for (int i = 0; i < ets.size(); i++) {
            // Copied into a final local so each watcher captures its own index rather than the
            // loop variable.
            final int source = i + 1;
            ets.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only user edits pass this check; text written by convert arrives while
                    // isConvert is false and is dropped, which also keeps length pointing at the
                    // field the user is editing.
                    if (Length.isConverting(Length.this)) {
                        // Set before converting because convert picks its source field solely from
                        // this value.
                        length = source;
                        Length.triggerConvert(Length.this);
                    }
                }
            });
        }

        //对所有输入框进行触屏监听
        mi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the touched field as the source before the user types into it.
                length = 1;
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // for focus and cursor placement.
                return false;
            }
        });
        kmi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                length = 2;
                return false;
            }
        });
        fenmi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                length = 3;
                return false;
            }
        });
        limi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                length = 4;
                return false;
            }
        });
        haomi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                length = 5;
                return false;
            }
        });
        weimi_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                length = 6;
                return false;
            }
        });
        nami_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same pattern as the other touch listeners, for the seventh field in the order
                // used by convert.
                length = 7;
                return false;
            }
        });


    }
}
