/*
 * Plays one quiz round in LiveCompetitionActivity against a local server holding user u1, room qa1
 * and a single question whose right answer is option 1. Each test calls enter to set the user's
 * revive card count on both the server and CardManager, then starts the activity with room qa1 as
 * an extra. waitForCard polls the fragment in cardRoot until a question or result card is ready,
 * and tapOption clicks one option row. A right answer shows the result with its pick count, and a
 * wrong one spends a revive card if one is held. Two tests stop the activity while the answer is
 * scored and check the dialog shown on return. tearDown destroys whatever activity the controller
 * built.
 */
package cn.pririrex.www.functions.live_competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.dati.RoomBaseModel;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.live_competition.dialogs.FailureDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.QuestionDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.QuetionDialogForResultFragment;
import cn.pririrex.www.functions.live_competition.dialogs.RebornCardDialogFragment;

import com.app.vipc.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;
import server.StandInServer;

/**
 * The quiz room against the stand-in's quiz server: a round of the test's questions, answered by
 * tapping the options.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCompetitionActivityTest {
    private StandInServer server;
    /**
     * Kept so tearDown and the background tests can drive the same activity through its lifecycle.
     */
    private ActivityController<LiveCompetitionActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"答题王\"}]");
        server.put("qaRooms", "[{\"_id\":\"qa1\",\"state\":1,\"time\":4,\"pause\":30,\"bonus\":100}]");
        // o holds three options and a is the zero-based index of the right one, so tapping index 1
        // ("2") is right and tapping index 0 is wrong.
        server.put("qaQuestions", "[{\"rid\":\"qa1\",\"q\":\"1+1=?\",\"o\":[\"1\",\"2\",\"3\"],\"a\":1,\"ms\":10,\"e\":\"1+1=2\"}]");
        UserAccount account = new UserAccount();
        account.set_id("u1");
        account.setToken("t1");
        account.setVId("v1");
        // Saves u1 as the logged-in user before any activity is built.
        UserManager.getInstance().saveUser(account);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pauses, stops and destroys in that order so the room is left through the normal
            // lifecycle; controller stays null if a test failed before enter.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Enters the room as the quiz entrance does: the room of qa/home as extra "room". The round
     * starts 4 s after the entry, each question is open 10 s, results stay 30 s (slow machines).
     */
    private LiveCompetitionActivity enter(int cards) {
        // The count goes both into the server's qaUsers record and into the CardManager singleton,
        // so both start out equal.
        server.put("qaUsers", "[{\"uid\":\"u1\",\"code\":\"C1\",\"cardsCount\":" + cards + ",\"invited\":false}]");
        CardManager.getInstance().getCards().setCardsCount(cards);
        // The room extra is parsed from the same qaRooms record the server serves.
        RoomBaseModel room = new Gson().fromJson(server.records("qaRooms").get(0), RoomBaseModel.class);
        Intent intent = new Intent().putExtra("room", room);
        controller = Robolectric.buildActivity(LiveCompetitionActivity.class, intent).setup();
        return controller.get();
    }

    /** Lets the main looper run until the card area shows a card of the type. */
    private <T extends Fragment> T waitForCard(LiveCompetitionActivity activity, Class<T> type) throws InterruptedException {
        // At most 300 rounds of running due tasks and sleeping 100 ms, about 30 s of real waiting
        // before failing.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment card = activity.getSupportFragmentManager().findFragmentById(R.id.cardRoot);
            // A card is accepted only once its view exists, so text and tapOption never read a
            // null view.
            if (type.isInstance(card) && card.getView() != null) {
                return type.cast(card);
            }
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the null return is never reached.
        fail("no " + type.getSimpleName());
        return null;
    }

    /**
     * Child index follows the order of the question's o list.
     */
    private static void tapOption(Fragment question, int index) {
        ((ViewGroup) question.getView().findViewById(R.id.options)).getChildAt(index).performClick();
    }

    private static String text(Fragment card, int id) {
        return ((TextView) card.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void questionArrivesAndTheAnswerIsScored() throws Exception {
        LiveCompetitionActivity activity = enter(0);
        QuestionDialogFragment question = waitForCard(activity, QuestionDialogFragment.class);
        assertEquals("1+1=?", text(question, R.id.questionText));
        tapOption(question, 1);

        QuetionDialogForResultFragment result = waitForCard(activity, QuetionDialogForResultFragment.class);
        assertEquals("回答正确", text(result, R.id.resultHint));
        // Result row 1 reads the option text, two spaces, then the number of players who picked
        // it: 1, for u1.
        assertEquals("2  1人", ((TextView) ((ViewGroup) result.getView().findViewById(R.id.options)).getChildAt(1)).getText().toString());
    }

    @Test
    public void wrongAnswerUsesTheReviveCard() throws Exception {
        // With one card, the wrong tap must spend it: CardManager, the rebornCard label and the
        // server's qaUsers record all drop to 0.
        LiveCompetitionActivity activity = enter(1);
        tapOption(waitForCard(activity, QuestionDialogFragment.class), 0);

        QuetionDialogForResultFragment result = waitForCard(activity, QuetionDialogForResultFragment.class);
        assertEquals("回答错误，已使用复活卡", text(result, R.id.resultHint));
        // findDialog scans every fragment of the activity's manager, not only the one in cardRoot.
        assertNotNull(findDialog(activity, RebornCardDialogFragment.class));
        assertEquals(0, CardManager.getInstance().getCards().getCardsCount());
        assertEquals("复活卡 0", ((TextView) activity.findViewById(R.id.rebornCard)).getText().toString());
        assertEquals(0, server.records("qaUsers").get(0).get("cardsCount").getAsInt());
    }

    @Test
    public void aWrongAnswerScoredWhileInTheBackgroundShowsTheReviveCardOnReturn() throws Exception {
        assertNotNull(findDialog(answerWrongInTheBackground(1), RebornCardDialogFragment.class));
    }

    @Test
    public void aWrongAnswerWithoutACardScoredWhileInTheBackgroundShowsTheFailureOnReturn() throws Exception {
        assertNotNull(findDialog(answerWrongInTheBackground(0), FailureDialogFragment.class));
    }

    /** Answers wrongly, leaves the screen till the result is scored, then comes back to it. */
    private LiveCompetitionActivity answerWrongInTheBackground(int cards) throws Exception {
        LiveCompetitionActivity activity = enter(cards);
        tapOption(waitForCard(activity, QuestionDialogFragment.class), 0);
        // Pause then stop put the activity in the background before the answer is scored.
        controller.pause().stop();
        try {
            // The result card is awaited while stopped, so the scoring must complete in the
            // background.
            waitForCard(activity, QuetionDialogForResultFragment.class);
        } finally {
            controller.start().resume(); // back in front: even a failed run lets tearDown close the room
        }
        return activity;
    }

    private static <T extends Fragment> T findDialog(LiveCompetitionActivity activity, Class<T> type) {
        // Idles once first so fragments committed by pending tasks, such as those posted on
        // resume, are in the manager; returns null when none matches.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
