/*
 * Each adapter takes a view plus the plan's number lists and, where it paints, the draw's lists.
 * index picks which number a ball shows, and position picks the jh or sh row. The helpers
 * numberAt, digit and size read null lists as empty, so a plan with missing fields hides balls
 * instead of failing. paint alone decides the filled or outlined look from the ball's colour and
 * the hit test.
 */
package cn.pririrex.www.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

/**
 * Binding adapters for the lottery balls of circle plans: which ball shows which number, which
 * rows show at all, and whether a number was hit by the draw. A ball is filled while its plan has
 * no draw result yet, or when the draw hit its number; otherwise only the number keeps the colour.
 */
public class BallBindingAdapters {

    /**
     * Shows an ssq/dlt number row only when it holds a red or a blue number.
     */
    public static void setSsqDltVisibility(View view, CircleBasePostItemInfo.RedBlue redBlue) {
        // Red [3, 12] with blue null sums to 2 and shows the row; a null redBlue or two empty
        // lists hide it.
        view.setVisibility(redBlue != null && size(redBlue.getRed()) + size(redBlue.getBlue()) > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Balls count the red numbers first, then the blue ones: with 6 red and 1 blue, index 6 is the
     * blue number and index 7 is hidden. Numbers show with two digits, e.g. "07".
     */
    public static void setBallText(TextView view, int index, CircleBasePostItemInfo.RedBlue redBlue) {
        Integer number = redBlue == null ? null : numberAt(redBlue.getRed(), redBlue.getBlue(), index);
        view.setVisibility(number == null ? View.GONE : View.VISIBLE);
        // Locale.US keeps ASCII digits whatever the device locale; 7 becomes "07".
        view.setText(number == null ? null : String.format(Locale.US, "%02d", number));
    }

    public static void setRedBlueBallBackground(TextView view, int index, CircleBasePostItemInfo.RedBlue redBlue,
                                                CircleBasePostItemInfo.RedBlueNumber bonus) {
        Integer number = redBlue == null ? null : numberAt(redBlue.getRed(), redBlue.getBlue(), index);
        // A ball past the last number was already hidden by setBallText, so its look is left as it
        // was.
        if (number == null) {
            return;
        }
        // Indexes from the red count on are blue: with 6 red numbers, index 6 is blue and is
        // checked against bonus.getBlue().
        boolean blue = index >= size(redBlue.getRed());
        List<Integer> hits = bonus == null ? null : blue ? bonus.getBlue() : bonus.getRed();
        // A drawn plan whose matching hit list is null counts as a miss and is outlined.
        paint(view, blue, bonus == null || hits != null && hits.contains(number));
    }

    /**
     * A pl3/fc3d ball shows the index-th number of its list, e.g. the jh or sh numbers of a
     * group plan; a ball past the list is hidden.
     */
    public static void setPl3BallBackground(TextView view, int index, List<Integer> numbers, List<Integer> bonus) {
        // index must be 0 or more, since a negative one passes the size check and get throws.
        Integer number = numbers != null && index < numbers.size() ? numbers.get(index) : null;
        view.setVisibility(number == null ? View.GONE : View.VISIBLE);
        if (number != null) {
            // Unlike setBallText there is no zero padding: 7 shows as "7".
            view.setText(String.valueOf(number));
            paint(view, false, bonus == null || bonus.contains(number));
        }
    }

    /**
     * A direct-selection ball: position 1 reads the jh numbers of one digit (type 1 hundreds, 2
     * tens, 3 units), position 2 reads the sh numbers.
     */
    public static void setZhixuanBall(TextView view, int index, CircleBasePostItemInfo.Digit3.Zx zx,
                                      CircleBasePostItemInfo.Digit3.BonusZx bonusZx, int position, int type) {
        // The same row and digit are taken from the plan and from the draw, so a hundreds ball is
        // only compared with hundreds hits.
        List<Integer> numbers = zx == null ? null : position == 1 ? digit(zx.getJh(), type) : zx.getSh();
        List<Integer> hits = bonusZx == null ? null : position == 1 ? digit(bonusZx.getJh(), type) : bonusZx.getSh();
        setPl3BallBackground(view, index, numbers, hits);
    }

    /**
     * Shows a direct-selection row (position 1 jh, 2 sh) only when it holds a number.
     */
    public static void set3DZhixuanVisibility(View view, CircleBasePostItemInfo.Digit3.Zx zx, int position) {
        int count = 0;
        if (zx != null && position == 1 && zx.getJh() != null) {
            // The jh row counts all three digits, so it shows if any of hundreds, tens or units
            // holds a number.
            count = size(zx.getJh().getBai()) + size(zx.getJh().getShi()) + size(zx.getJh().getGe());
        } else if (zx != null && position != 1) {
            count = size(zx.getSh());
        }
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a group-selection row (position 1 jh, 2 sh) only when it holds a number.
     */
    public static void set3DZhuxuanVisibility(View view, CircleBasePostItemInfo.Digit3.ZH zh, int position) {
        boolean shown = zh != null && size(position == 1 ? zh.getJh() : zh.getSh()) > 0;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The digit label ("百位", "十位", "个位") belongs to the jh rows (position 1) only.
     */
    public static void setZhixuanVisibility(View view, int position, CircleBasePostItemInfo.Digit3.Zx zx) {
        view.setVisibility(position == 1 && zx != null ? View.VISIBLE : View.GONE);
    }

    private static List<Integer> digit(CircleBasePostItemInfo.Digit3.JhZx jh, int type) {
        if (jh == null) {
            return null;
        }
        // Any type other than 1 to 3 yields null, which hides every ball of that row.
        return type == 1 ? jh.getBai() : type == 2 ? jh.getShi() : type == 3 ? jh.getGe() : null;
    }

    private static Integer numberAt(List<Integer> red, List<Integer> blue, int index) {
        if (index < size(red)) {
            return red.get(index);
        }
        // Red [1, 2] and blue [9]: index 2 gives 9, index 3 gives null.
        return index - size(red) < size(blue) ? blue.get(index - size(red)) : null;
    }

    private static int size(List<Integer> list) {
        return list == null ? 0 : list.size();
    }

    private static void paint(TextView view, boolean blue, boolean filled) {
        // Outlined balls get background 0, which removes any background, and text in their own red
        // or blue; filled balls get the coloured shape with white text.
        view.setBackgroundResource(filled ? blue ? R.drawable.shape_blue_ball_bg : R.drawable.shape_red_ball_bg : 0);
        view.setTextColor(filled ? Color.WHITE : view.getResources().getColor(blue ? R.color.blue : R.color.red));
    }
}
