/*
 * Checks DCSFCLotteryResultActivity against a StandInServer whose "dcsfgg" records hold two
 * matches of issue 24051 and one cancelled match of 24050. The activity opens on the issue in its
 * extra and lists a header row, then one row per match, in an UltimateRecyclerView. The
 * action_right1 menu item opens an AlertDialog list of issues, and clicking an item reloads the
 * list for that issue. waitFor is borrowed from ResultListActivityTest.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.activities.ResultListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;
import server.StandInServer;

/**
 * 胜负过关 results as the lobby opens them (extra issue): the issue's matches under a header row,
 * settled with the handicap; another issue from the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DCSFCLotteryResultActivityTest {

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition gives null and this throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anIssuesMatchesThenAnotherIssueFromThePicker() throws Exception {
        StandInServer server = StandIn.start();
        // Match 1 has a score and sp, match 2 has an empty score, and the 24050 match is cancelled
        // with no score at all.
        server.put("dcsfgg", "[{\"issue\": \"24051\", \"date\": \"24051\", \"no\": \"1\", \"events\": \"NBA\", \"home\": \"凯尔特人\", \"away\": \"骑士\","
                + " \"concede\": \"-8.5\", \"score\": [98, 112], \"sp\": 1.5, \"cancel\": false},"
                + "{\"issue\": \"24051\", \"date\": \"24051\", \"no\": \"2\", \"events\": \"意甲\", \"home\": \"罗马\", \"away\": \"尤文\", \"concede\": \"+0.5\", \"score\": [], \"cancel\": false},"
                + "{\"issue\": \"24050\", \"date\": \"24050\", \"no\": \"1\", \"events\": \"西甲\", \"home\": \"皇马\", \"away\": \"阿拉维斯\", \"concede\": \"-1.5\", \"cancel\": true}]");
        DCSFCLotteryResultActivity activity = Robolectric.buildActivity(DCSFCLotteryResultActivity.class,
                new Intent().putExtra("issue", "24051")).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.RecyclerView);
        waitFor(() -> list.getAdapter() != null);
        // the header row, then one row a match
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("第24051期", text(list.mRecyclerView, 0, R.id.tvIssue));
        assertEquals("凯尔特人", text(list.mRecyclerView, 1, R.id.result3));
        assertEquals("98:112", text(list.mRecyclerView, 1, R.id.result6));
        // For a match with an empty score, the score shows as -:- and the result as --.
        assertEquals("-:-", text(list.mRecyclerView, 2, R.id.result6));
        assertEquals("--", text(list.mRecyclerView, 2, R.id.result7));

        shadowOf(activity).clickMenuItem(R.id.action_right1);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView issues = picker.getListView();
        // The picker lists the two issues found in the records, with 24051 first.
        assertEquals(2, issues.getAdapter().getCount());
        assertEquals("24050", issues.getAdapter().getItem(1));
        // performItemClick runs the list's item listener for position 1, issue 24050.
        issues.performItemClick(issues.getChildAt(1), 1, 1);
        // Two items: the header and the single cancelled match.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("第24050期", text(list.mRecyclerView, 0, R.id.tvIssue));
        // A cancelled match reads 取消 and is settled at 1.00.
        assertEquals("取消", text(list.mRecyclerView, 1, R.id.result6));
        assertEquals("1.00", text(list.mRecyclerView, 1, R.id.result7));
    }
}
