package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.galravan.tools.R;
import com.galravan.tools.utils.BrainsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NjjzwActivityTest {
    private static String text(NjjzwActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static String answerOf(String question) {
        for (String[] row : new BrainsData().getQuestionAnswers()) {
            if (row[0].equals(question)) {
                return row[1];
            }
        }
        return null;
    }

    @Test
    public void showsARiddleRevealsItsAnswerAndDrawsTheNextWithTheAnswerHidden() {
        NjjzwActivity screen = Robolectric.buildActivity(NjjzwActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String question = text(screen, R.id.textInputEditText1);
        assertNotNull("not a riddle: " + question, answerOf(question));
        assertEquals("", text(screen, R.id.textInputEditText2));

        screen.findViewById(R.id.button2).performClick();
        assertEquals(answerOf(question), text(screen, R.id.textInputEditText2));

        screen.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        String next = text(screen, R.id.textInputEditText1);
        assertNotNull("not a riddle: " + next, answerOf(next));
        assertEquals("", text(screen, R.id.textInputEditText2));
        screen.findViewById(R.id.button2).performClick();
        assertEquals(answerOf(next), text(screen, R.id.textInputEditText2));
    }
}
