/*
 * Inflates two data-bound layouts under Robolectric, sets their variables, flushes the bindings
 * and reads the views back. The checks cover the texts and visibilities that the layout
 * expressions produce, both for set values and for null ones.
 */
package com.app.vipc.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoundLayoutTest {

    /**
     * The FrameLayout only supplies layout params to the inflated root; with attachToRoot false,
     * nothing but the binding decides the root's visibility.
     */
    private static <T extends android.databinding.ViewDataBinding> T inflate(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    @Test
    public void resultRowShowsResultAndBonus() {
        LotteryResultBinding row = inflate(R.layout.item_lottery_result);
        row.setResult("03 12 27");
        row.setBonus("20");
        // Bindings apply lazily, so executePendingBindings runs them now; without it the reads
        // below would see stale text.
        row.executePendingBindings();
        assertEquals("03 12 27", row.statusText.getText().toString());
        // The layout prefixes the bonus with a plus sign, so a bonus of 20 shows as +20.
        assertEquals("+20", row.bonusText.getText().toString());
        assertEquals(View.VISIBLE, row.getRoot().getVisibility());

        row.setResult(null);
        row.setBonus(null);
        row.setHidden(true);
        row.executePendingBindings();
        // A null result falls back to a fixed text in the layout, a null bonus shows as empty, and
        // hidden true turns the whole root GONE.
        assertEquals("尚未开奖", row.statusText.getText().toString());
        assertEquals("", row.bonusText.getText().toString());
        assertEquals(View.GONE, row.getRoot().getVisibility());
    }

    @Test
    public void numberRowShowsRedThenBlueBalls() {
        CircleBasePostItemInfo.RedBlue numbers = new CircleBasePostItemInfo.RedBlue();
        numbers.setRed(Arrays.asList(3, 12));
        numbers.setBlue(Arrays.asList(7));
        ItemSendSsqNumbersBinding row = inflate(R.layout.item_send_ssq_numbers);
        row.setRedBlue(numbers);
        row.setNumberText("胆码");
        row.executePendingBindings();

        assertEquals("胆码", row.numberLabel.getText().toString());
        // The flow keeps a fixed 31 ball views whatever the numbers. Here red 3 and 12 fill
        // children 0 and 1, and blue 7 follows at child 2, each padded to two digits (3 shows as
        // 03). Every child from 3 on is hidden.
        assertEquals(31, row.numberFlow.getChildCount());
        assertEquals("03", ((TextView) row.numberFlow.getChildAt(0)).getText().toString());
        assertEquals("07", ((TextView) row.numberFlow.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, row.numberFlow.getChildAt(2).getVisibility());
        assertEquals(View.GONE, row.numberFlow.getChildAt(3).getVisibility());
    }
}
