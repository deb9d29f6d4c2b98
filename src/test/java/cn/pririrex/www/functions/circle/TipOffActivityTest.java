/*
 * Checks that TipOffActivity refuses to send a report until a reason is chosen, then sends it. The
 * activity opens for a post by 用户u2 with u1 signed in both locally and on the server. The test
 * taps the positive button before and after choosing a reason among the seven rows, and checks the
 * toast and the server's suggests records.
 */
package cn.pririrex.www.functions.circle;

import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * Reporting a post from its detail screen: one of seven reasons is required, a chosen reason stays
 * chosen, the report goes to the server with the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class TipOffActivityTest {
    private StandInServer server;
    private TipOffActivity activity;
    private RecyclerView reasons;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"彩民甲\"}]");
        signIn("u1", "t1");
        // The nickname extra fills the title, 举报 用户u2 的帖子.
        activity = Robolectric.buildActivity(TipOffActivity.class, new Intent().putExtra("nickname", "用户u2")).setup().get();
        reasons = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Idling lets the list bind its rows, so the view holders can be found by position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckBox check(int position) {
        return (CheckBox) reasons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox);
    }

    @Test
    public void reasonRequiredThenSent() throws Exception {
        assertEquals("举报 用户u2 的帖子", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(7, reasons.getAdapter().getItemCount());
        // With nothing chosen, only a toast appears and no suggests record is written.
        activity.findViewById(R.id.positiveButton).performClick();
        assertEquals("请选择一项您需要举报的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("suggests").isEmpty());

        // Choosing row 2 after row 1 unticks row 1, and tapping row 2 again leaves it ticked.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("one reason at a time", check(1).isChecked());
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a chosen reason stays chosen", check(2).isChecked());

        activity.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> activity.isFinishing());
        // The report's content is the text of reason 2, and its uid is the signed-in u1.
        JsonObject report = server.records("suggests").get(0);
        assertEquals("有害信息", report.get("content").getAsString());
        assertEquals("u1", report.get("uid").getAsString());
        assertTrue(activity.isFinishing());
    }
}
