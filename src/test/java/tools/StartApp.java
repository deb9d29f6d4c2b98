/*
 * Drives the app interactively under Robolectric. main starts a StandInServer in this process
 * unless vipc.server is already set, then runs one Session subclass through JUnitCore. On x86 it
 * tries native graphics first and falls back to legacy when the session never began. Session keeps
 * its own back stack of ActivityController entries. settle advances the paused main looper in 100
 * ms steps, and each step syncs that stack with what the app finished or started and then draws.
 * Each command finds views across the visible windows, acts on them, settles and prints the
 * screen.
 */
package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.*;

import java.io.*;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.*;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The start command (README, "The start command"): runs the app under Robolectric as a device would, with the stand-in server.
 * It launches the manifest's MAIN/LAUNCHER activity, lets time pass (the PAUSED main looper idled in steps of
 * 100 ms), launches the activities the app starts and takes commands from standard input or a script file.
 * After each it prints the screen and, where native graphics works (x86_64), writes a PNG of it. Not a test:
 * Robolectric sets up its sandbox only through its JUnit runner, so main runs the session through JUnitCore.
 */
public class StartApp {
    /**
     * Printed once at start, and thrown as a Miss message for any unknown command word.
     */
    static final String HELP = "commands: tap <id or text> | hold <id or text> | type <id> <text> | pick <list id> <row> | pull <list id> | end <list id> | back | wait <seconds> | show | quit";

    public static void main(String[] args) throws IOException {
        // A first argument names a script file, which run then reads instead of standard input.
        if (args.length > 0) System.setProperty("vipc.script", args[0]);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("vipc.server") == null) { // the stand-in server, here in this process
            System.setProperty("vipc.server", new StandInServer(new File("stubs/server/records")).start(freePort()).url());
        }
        System.out.println("server: " + System.getProperty("vipc.server"));
        boolean x86 = System.getProperty("os.arch").matches("amd64|x86_64");
        // Each JUnitCore call runs one Session. Native differs from Legacy only in graphics mode
        // and in writing PNGs.
        Result result = JUnitCore.runClasses(x86 ? Native.class : Legacy.class);
        if (x86 && System.getProperty("vipc.began") == null) { // native graphics would not start: go on without
            // run sets vipc.began as its first act, so the property is missing only when the
            // Native run failed before reaching the session.
            System.out.println("(no native graphics: " + result.getFailures().get(0).getMessage() + ")");
            result = JUnitCore.runClasses(Legacy.class);
        }
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // Exits 0 only when the session finished without failures; System.exit also ends any
        // threads the app left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * 8765, the port the records' links name, else a free port; its next one is free too (AppConfig.LIVE, the
     * socket.io host, is one port higher).
     */
    static int freePort() {
        // Tries 8765 first. After any failure port becomes 0, so the system picks one, and the
        // loop repeats until that port's next one is free as well. Both sockets close on return,
        // so the ports are known free but not held.
        for (int port = 8765; ; port = 0) {
            try (ServerSocket s = new ServerSocket(port); ServerSocket t = new ServerSocket(s.getLocalPort() + 1)) {
                return s.getLocalPort();
            } catch (IOException taken) {
                // try another
            }
        }
    }

    /**
     * png starts true only in this runner; screenshot turns it off for good after its first
     * failure.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Native extends Session {
        { png = true; }
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends Session {
    }

    /**
     * At xhdpi's density of 2 these qualifiers give a 720 by 1280 pixel screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public abstract static class Session {
        /**
         * request is the request code the result goes back with; a negative one, such as the
         * launcher's -1, gets no result.
         */
        record Entry(ActivityController<? extends Activity> controller, int request) {
        }

        boolean png;
        /**
         * run's loop and settle stop once the stack is empty, which is how the app closing ends
         * the session.
         */
        final Deque<Entry> stack = new ArrayDeque<>(); // top first
        Application app;
        /**
         * The toast last printed, so each toast is reported once even though ShadowToast keeps
         * returning it.
         */
        Toast lastToast;
        /**
         * Scratch target for draw, replaced only when the top decor changes size; nothing reads it
         * back.
         */
        Bitmap frame;
        boolean places; // the next screen printed gives each view's place and size

        @Test
        public void run() throws IOException {
            // main checks this afterwards to learn whether the runner reached the session.
            System.setProperty("vipc.began", "true");
            app = RuntimeEnvironment.getApplication();
            ShadowChoreographer.setPaused(true); // frames as time passes (a looping animation would otherwise never let an idle end)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (start == null) {
                System.out.println("no launcher activity: src/main/AndroidManifest.xml has no activity with MAIN/LAUNCHER");
                return;
            }
            launch(start, -1);
            // Ten steps of 100 ms: one second for the first screen before it is printed.
            settle(10);
            String script = System.getProperty("vipc.script");
            BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
            System.out.println(HELP);
            show();
            // Ends on end of input, on quit, or once the last activity has finished. The prompt
            // prints only when reading standard input.
            for (String line = next(in, script == null); line != null && !line.equals("quit") && !stack.isEmpty(); line = next(in, script == null)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (script != null) System.out.println("> " + line);
                // A Miss skips both settling and the screen print. Any other runtime error is
                // reported with trimmed frames, and the screen still prints.
                try {
                    command(line);
                } catch (Miss e) {
                    System.out.println("! " + e.getMessage());
                    continue;
                } catch (RuntimeException e) {
                    report(e);
                }
                if (!stack.isEmpty()) show();
            }
            if (stack.isEmpty()) System.out.println("(the app has closed)");
        }

        static String next(BufferedReader in, boolean prompt) throws IOException {
            if (prompt) System.out.print("> ");
            String line = in.readLine();
            return line == null ? null : line.trim();
        }

        void command(String line) {
            // w splits the command word from the rest, and a splits that rest once more. So type
            // name hello world sets the text hello world in the field named name.
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            String[] a = arg.split("\\s+", 2);
            switch (w[0]) {
                case "tap": click(find(arg, false)); break;
                case "type": {
                    View field = find(a[0], true, EditText.class); // the first text field of that id (a label may share it)
                    field.requestFocus();
                    ((EditText) field).setText(a.length > 1 ? a[1] : "");
                    break;
                }
                case "pick": pick(list(a[0]), Integer.parseInt(a[1])); break;
                case "hold": hold(find(arg, false)); break;
                case "pull": pull(list(arg)); break;
                case "end": end(list(arg)); break;
                case "back": back(); break;
                // wait 1.5 gives 15 steps of 100 ms. It returns rather than breaks, so the usual
                // extra second is not added.
                case "wait": settle((int) (Double.parseDouble(arg) * 10)); return;
                // Only flags the next print; no time passes.
                case "show": places = true; return; // each view with its place and size
                default: throw new Miss(HELP);
            }
            // Every other command lets one second pass, so whatever the action started shows in
            // the next print.
            settle(10);
        }

        /** Lets time pass: each step runs 100 ms of the main looper, gives background threads real time, syncs the activities. */
        void settle(int steps) {
            // Stops early once the stack empties, since sync and draw need a top activity.
            for (int i = 0; i < steps && !stack.isEmpty(); i++) {
                try {
                    // With the looper paused, its time moves only here: each call runs what falls
                    // due in the next 100 ms, choreographer frames every 16 ms among them.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    sync();
                    if (!stack.isEmpty()) draw();
                    // 20 ms of wall time per 100 ms of looper time, so ten steps wait about 0.2 s
                    // of real time besides the work itself.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    // An exception from the app during one step is reported, and the remaining
                    // steps still run.
                    report(e);
                }
            }
        }

        /** Draws the windows as a device does each frame: what moves only while drawn (a drawer sliding open, a scroller) moves on. */
        void draw() {
            View decor = top().getWindow().getDecorView();
            // Before the first layout the decor is 0 by 0 and there is nothing to draw.
            if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            }
            for (View root : windows()) {
                if (root.getWidth() == 0 || root.getHeight() == 0) continue; // a window not laid out yet: nothing to draw
                if (root.isLayoutRequested()) { // a layout pass first, as a device's frame does (drawing without one can throw)
                    // Measures at exactly the current size and lays out in place, so this pass
                    // never resizes or moves the window.
                    root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                    root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
                }
                // Each window draws onto a fresh Canvas over the same frame. The drawing exists
                // only to move animations on; show's PNG uses a bitmap of its own.
                drawAt(root, new Canvas(frame));
            }
        }

        /** Draws at the looper's time, as a device's frame does: what fades or moves in (a view animation) goes on. */
        static void drawAt(View root, Canvas canvas) {
            Object attached = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attached == null) return; // a window not (or no longer) on screen
            // SystemClock's uptime follows the looper clock here, so a view animation computes its
            // progress at looper time rather than wall time.
            ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
        }

        /** A mistyped command: said in one line, nothing done. */
        static class Miss extends RuntimeException {
            Miss(String message) {
                super(message);
            }
        }

        /** An error (mostly the app's), with its frames down to this launcher's (the host's frames below tell nothing). */
        static void report(Throwable e) {
            // Keeps frames from the top down to the first frame in a tools. class, leaving the
            // app's frames and dropping the launcher's and the runner's. An exception raised in
            // tools itself keeps no frames.
            StackTraceElement[] frames = e.getStackTrace();
            int n = 0;
            while (n < frames.length && !frames[n].getClassName().startsWith("tools.")) n++;
            e.setStackTrace(Arrays.copyOf(frames, n));
            System.out.print("error: ");
            e.printStackTrace(System.out);
        }

        /** Ends finished activities (handing results back) and launches the ones the app started, as the system would. */
        void sync() {
            // Iterates over a copy because entries are removed. Any finishing entry is retired,
            // not just the top one.
            for (Entry e : new ArrayList<>(stack)) {
                Activity done = e.controller().get();
                if (!done.isFinishing()) continue;
                // Only a finishing top entry is paused, hands on its result and is stopped; an
                // entry below the top is only destroyed. The pause, resume-below, stop, destroy
                // order mirrors the system's when an activity finishes.
                boolean top = e == stack.peek();
                stack.remove(e);
                if (top) e.controller().pause();
                if (top && !stack.isEmpty()) { // the one below comes back, with the result if it asked for one
                    // The result goes to the new top before it restarts and resumes, as
                    // onActivityResult comes before onResume on a device.
                    if (e.request() >= 0) shadowOf(top()).callOnActivityResult(e.request(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    stack.peek().controller().restart().resume().topActivityResumed(true);
                }
                if (top) e.controller().stop();
                e.controller().destroy();
            }
            List<IntentForResult> started = new ArrayList<>();
            // Drains every started intent, each put at the front, so launch goes through them in
            // the reverse of the order they were handed out.
            for (IntentForResult f; (f = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, f);
            for (IntentForResult f : started) launch(f.intent, f.requestCode);
        }

        void launch(Intent intent, int request) {
            // An intent that no activity in the manifest resolves is printed and dropped, leaving
            // the stack as it was.
            ComponentName name = intent.resolveActivity(app.getPackageManager());
            if (name == null) {
                System.out.println("(handed out of the app: " + intent + ")");
                return;
            }
            Class<? extends Activity> type;
            try {
                // A class named in the manifest but missing from the classpath is printed and
                // skipped as well.
                type = Class.forName(name.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("(not in the build: " + name.getClassName() + ")");
                return;
            }
            // The old top pauses before the new activity is set up (created, started, resumed) and
            // stops after, as when one activity covers another.
            Entry previous = stack.peek();
            if (previous != null) previous.controller().pause();
            System.out.println("(start " + type.getSimpleName() + ")");
            // A copy of the intent carries the resolved component, so an implicit intent launches
            // the class it resolved to and the app's own intent is left unchanged.
            stack.push(new Entry(Robolectric.buildActivity(type, new Intent(intent).setComponent(name)).setup(), request));
            if (previous != null) previous.controller().stop();
        }

        Activity top() {
            return stack.peek().controller().get();
        }

        /** The windows on screen, bottom first: the top activity, then the dialogs and pop-up windows shown over it. */
        List<View> windows() {
            View decor = top().getWindow().getDecorView();
            List<View> roots = new ArrayList<>(List.of(decor));
            boolean above = false;
            // Only roots listed after the top decor count, since above turns true once the decor
            // has been passed. Hidden roots, other activity windows and cursor handles are left
            // out.
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View root = WindowManagerGlobal.getInstance().getRootView(name);
                if (above && root.getVisibility() == View.VISIBLE && !activity(root) && !handle(root)) roots.add(root);
                above |= root == decor;
            }
            return roots;
        }

        /**
         * Activity windows have TYPE_BASE_APPLICATION.
         */
        static boolean activity(View root) {
            return ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        }

        /** A text field's cursor handle: a pop-up window of its own, which neither the picture (it would dim it as a dialog) nor the screen shows. */
        static boolean handle(View root) {
            // Matches any inner class of Editor whose name ends in HandleView, by class name.
            return first(root, v -> v.getClass().getName().matches("android\\.widget\\.Editor\\$\\w*HandleView")) != null;
        }

        /**
         * Sub-window types are those of pop-ups attached to a view. show labels them popup, and
         * every other window over the activity dialog.
         */
        static boolean popup(View root) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
        }

        static View parent(View v) {
            return v.getParent() instanceof View ? (View) v.getParent() : null;
        }

        /** The list of that id: the view itself or the first list inside it. */
        View list(String key) {
            // Searches by id only, so a list is never matched by text. first returns the found
            // view itself when it is already a list.
            View list = first(find(key, true), v -> v instanceof RecyclerView || v instanceof AdapterView || v instanceof ScrollView);
            if (list == null) throw new Miss("no list in " + key);
            return list;
        }

        View find(String key, boolean idOnly) {
            return find(key, idOnly, View.class);
        }

        View find(String key, boolean idOnly, Class<? extends View> kind) {
            List<Predicate<View>> tests = List.of(v -> kind.isInstance(v) && key.equals(idName(v)),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key));
            List<View> roots = windows();
            // Id matches come before text matches across all windows. Within each test the topmost
            // window is searched first, so a dialog's view wins over one beneath it with the same
            // id or text. Text is compared trimmed and whole, and kind limits only the id match.
            for (Predicate<View> test : idOnly ? tests.subList(0, 1) : tests) {
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View v = first(roots.get(i), test);
                    if (v != null) return v;
                }
            }
            throw new Miss("no " + (kind == View.class ? "view " : kind.getSimpleName() + " ") + key + " on the screen");
        }

        static View first(View v, Predicate<View> test) { // depth first, among the views on screen
            // A view not on screen ends the search of its whole subtree.
            if (!onScreen(v)) return null;
            if (test.test(v)) return v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
            return null;
        }

        /** A tap reaches the view or its nearest clickable ancestor; else, in a row of an AdapterView, it is an item click; else a finger touches it there. A text field is touched as a finger does (its touch listener sees it). */
        void click(View v) {
            if (v instanceof EditText && v.isEnabled()) {
                touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
                return;
            }
            // Walking up from the view, the first clickable ancestor ends the walk, even when it
            // is disabled. A view directly inside an AdapterView becomes an item click at its
            // adapter position instead; whichever comes first wins.
            for (View p = v; p != null; p = parent(p)) {
                if (p.isClickable()) {
                    if (p.isEnabled()) p.performClick();
                    else System.out.println("(disabled)");
                    return;
                }
                if (p.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) p.getParent();
                    int position = list.getPositionForView(p);
                    list.performItemClick(p, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            int[] at = new int[2]; // nothing takes a click: a finger's down and up there, for the views that act on touch (a banner's gallery)
            // Window coordinates match what the root's touch dispatch expects, so the touch lands
            // at the view's centre.
            v.getLocationInWindow(at);
            touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        }

        /** A finger's down and up at (x, y) of the view that gets them. */
        static void touch(View receiver, float x, float y) {
            long down = SystemClock.uptimeMillis();
            // Both events share the down time. The up follows 50 ms later in event time, well
            // short of a long press, and no looper time passes between them.
            receiver.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            receiver.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }

        /** A long press, as a tap: the nearest long-clickable ancestor, else a row's item long click. */
        void hold(View v) {
            for (View p = v; p != null; p = parent(p)) {
                // No enabled check here. A row whose AdapterView has no item long-click listener
                // ends the walk without any action.
                if (p.isLongClickable()) {
                    p.performLongClick();
                    return;
                }
                if (p.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) p.getParent();
                    int position = list.getPositionForView(p);
                    if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, p, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            System.out.println("(takes no long press)");
        }

        /** Pulls the list down by a finger from its top, as far as half the screen: a pull-to-refresh around it refreshes. */
        void pull(View list) {
            // Finds the nearest SwipeRefreshLayout among the list and its ancestors. Without one
            // the drag still happens, but no refresh is forced.
            SwipeRefreshLayout layout = null;
            for (View p = list; p != null && layout == null; p = parent(p)) {
                if (p instanceof SwipeRefreshLayout) layout = (SwipeRefreshLayout) p;
            }
            // Recorded before the drag, so a refresh already running is not reported a second
            // time.
            boolean refreshing = layout != null && layout.isRefreshing();
            int[] at = new int[2];
            list.getLocationInWindow(at);
            View root = list.getRootView();
            // The finger starts 10 px below the list's top, centred across its width.
            float x = at[0] + list.getWidth() / 2f, y = at[1] + 10;
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // 20 moves, each after 16 ms of looper time, each 1/40 of the root's height lower.
            // With a root 1280 px high that is 32 px a move and 640 px in all.
            for (int i = 1; i <= 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * root.getHeight() / 40f, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + root.getHeight() / 2f, 0));
            // A SwipeRefreshLayout tells its listener when its spinner's view animation ends, an end Robolectric never reports.
            if (layout != null && !refreshing && layout.isRefreshing()) {
                ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
            }
        }

        /** Scrolls the list smoothly to its last row, as a finger would: its scroll listeners see it go (load more). */
        void end(View list) {
            if (list instanceof RecyclerView) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
                // Targets the last row, or row 0 for an empty adapter; a RecyclerView with no
                // adapter is left alone.
                if (adapter != null) ((RecyclerView) list).smoothScrollToPosition(Math.max(adapter.getItemCount() - 1, 0));
            } else if (list instanceof AbsListView) {
                // slow finger drags (a smooth scroll never reports its end here), so the list's scroll listeners see it stop at its end;
                // time passes between drags (a page it loads comes in first), and the finger stops when the list moves no further
                AbsListView rows = (AbsListView) list;
                float x = rows.getWidth() / 2f;
                // At most 50 drags. It stops early when the list has no rows showing or its last
                // row is already visible.
                for (int i = 0; i < 50 && rows.getChildCount() > 0 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
                    int first = rows.getFirstVisiblePosition(), top = rows.getChildAt(0).getTop();
                    long t = SystemClock.uptimeMillis();
                    // Each drag goes from 10 px above the bottom to 10 px below the top over 1.5 s
                    // of event time, in two moves.
                    rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, rows.getHeight() - 10, 0));
                    rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, rows.getHeight() / 2f, 0));
                    rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, 10, 0));
                    rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, 10, 0));
                    settle(5);
                    // first and top are taken before the drag. If, say, row 12 at offset -40 is
                    // still first afterwards, the list did not move.
                    if (rows.getChildCount() == 0 || rows.getFirstVisiblePosition() == first && rows.getChildAt(0).getTop() == top) break;
                }
            } else if (list instanceof ScrollView) {
                ((ScrollView) list).pageScroll(View.FOCUS_DOWN);
            } else {
                throw new Miss("no list there");
            }
        }

        void pick(View v, int row) {
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                // Scrolls the row into view and settles one step so it gets laid out. A row still
                // not bound after that is a Miss.
                list.scrollToPosition(row);
                settle(1);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
                if (holder == null) throw new Miss("no row " + row);
                holder.itemView.performClick();
            } else if (v instanceof AbsListView) {
                AbsListView list = (AbsListView) v;
                list.setSelection(row);
                settle(1);
                // Children count from the first visible position: row 12 with row 10 first visible
                // is child 2.
                View child = list.getChildAt(row - list.getFirstVisiblePosition());
                if (child == null) throw new Miss("no row " + row);
                click(child); // the row's own click where it takes one (a ball of a grid), else the list's item click
            } else if (v instanceof AdapterView) {
                ((AdapterView<?>) v).setSelection(row); // a Spinner
            } else {
                throw new Miss("no list there");
            }
        }

        /** The Back key goes to the top window: the last dialog shown, else the activity. */
        void back() {
            // windows is bottom first, so the last root is the topmost dialog or pop-up. With
            // none, the down and up events go to the activity.
            List<View> roots = windows();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (roots.size() > 1) roots.get(roots.size() - 1).dispatchKeyEvent(key);
                else top().dispatchKeyEvent(key);
            }
        }

        void show() {
            List<View> roots = windows();
            for (View root : roots) {
                // The first root is always the top activity's decor.
                System.out.println(root == roots.get(0) ? "== " + top().getClass().getSimpleName() : popup(root) ? "== popup" : "== dialog");
                print(root, 1, "");
            }
            Toast toast = ShadowToast.getLatestToast();
            // A toast prints only when it differs from the last one seen. A toast with its own
            // view and no text of its own prints the texts inside that view.
            if (toast != null && toast != lastToast) {
                String text = ShadowToast.getTextOfLatestToast(); // a toast with its own view: the texts in it
                System.out.println("== toast \"" + (text == null && toast.getView() != null ? texts(toast.getView()) : text) + "\"");
            }
            lastToast = toast;
            // places holds for this one print only.
            places = false;
            if (png) screenshot(roots);
        }

        static String texts(View v) {
            // A TextView's own text ends the descent. A group's texts join with single spaces,
            // skipping empty ones, so a title A beside an empty subtitle gives A.
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            StringBuilder all = new StringBuilder();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) all.append(all.length() > 0 ? " " : "").append(t);
            }
            return all.toString();
        }

        /** One line a view on screen: class, #id name, text, [x] when checked, * when it takes taps (after `show`, its place and size); wrappers with nothing to tell are left out. */
        void print(View v, int depth, String row) {
            if (!onScreen(v)) return;
            String id = idName(v);
            StringBuilder line = new StringBuilder();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (t.getText().length() > 0) line.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
                else if (t.getHint() != null) line.append(" hint \"").append(t.getHint()).append('"');
            } else if (v.getContentDescription() != null) {
                line.append(" (").append(v.getContentDescription()).append(')');
            }
            if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) line.append(" disabled");
            if (v.isClickable()) line.append(" *");
            // A line prints unless the view is a group with exactly one child and nothing else to
            // tell: no id, text, state or row. Since depth grows only when a line prints, that
            // child then prints at the same depth.
            if (id != null || line.length() > 0 || !row.isEmpty() || !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() != 1) {
                System.out.println("  ".repeat(depth++) + row + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + line + (places ? place(v) : ""));
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                // Children of adapter-backed lists carry their adapter position as an [n] prefix;
                // any other child, or one with no position, gets no prefix.
                int position = v instanceof AdapterView ? ((AdapterView<?>) v).getPositionForView(child)
                        : v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(child) : -1;
                print(child, depth, position >= 0 ? "[" + position + "] " : "");
            }
        }

        /** Where the view is in its window and its size, in pixels: " @x,y wxh". */
        static String place(View v) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return " @" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight();
        }

        static boolean onScreen(View v) {
            // isShown covers the view and its ancestors. Before the window is laid out (width 0)
            // every shown view counts; after that, a view needs some visible rectangle, so rows
            // scrolled out of sight are skipped.
            return v.isShown() && (v.getRootView().getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
        }

        static String idName(View v) {
            try {
                // An id with a zero top byte, such as one generated at run time, is not a resource
                // id and prints no name. An id the resources don't know also gives null.
                return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? null : v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }

        /** Draws the activity and the dialogs over it (dimmed behind, centred) into target/screen.png (-Dvipc.screen). */
        void screenshot(List<View> roots) {
            // The same file is overwritten at every show, so it always holds the latest screen.
            File file = new File(System.getProperty("vipc.screen", "target/screen.png"));
            try {
                View decor = roots.get(0);
                if (decor.getWidth() == 0 || decor.getHeight() == 0) return; // not laid out yet: no picture of this frame
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View root : roots) {
                    // Each window over the decor first dims everything drawn so far with 60% black
                    // (alpha 0x99 is 153 of 255), then draws itself.
                    if (root != decor) canvas.drawColor(0x99000000);
                    canvas.save();
                    // Centred as dialogs usually sit: a 600 by 400 root on a 720 by 1280 decor is
                    // drawn at 60, 440.
                    canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
                    drawAt(root, canvas);
                    canvas.restore();
                }
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== screen " + file);
            } catch (Throwable e) {
                // Any failure, native graphics errors included, switches PNGs off for the rest of
                // the session; the screen text still prints.
                png = false;
                System.out.println("(no PNG from here on: " + e + ")");
            }
        }
    }
}
