/*
 * Before each test, a ResourceServer starts on a local port and its origin goes into the system
 * property stk.api.origin. After each test, the server stops and the property is cleared, so no
 * test sees another test's origin. The static helpers drive Robolectric's main looper while
 * waiting, host fragments, read adapters and toasts, and check that a web view was started for a
 * resource.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stark.common.api.server.ResourceServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

/** Shared by the feed tests: the resource server on 127.0.0.1; its static helpers serve every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTestBase {
    protected ResourceServer server;
    protected String origin;

    @Before
    public void startServer() throws Exception {
        // Initializes the utilcode library with the Robolectric application before any code that
        // uses it, such as ToastUtils.
        Utils.init(RuntimeEnvironment.getApplication());
        server = new ResourceServer();
        // The origin is built from the number that start(0) returns, used as the port.
        origin = "http://127.0.0.1:" + server.start(0);
        System.setProperty("stk.api.origin", origin);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stk.api.origin");
    }

    /** Runs the main looper (and its clock) until done holds, 30 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is in real time. Each round idles the looper for 50 ms, tests done, then
        // sleeps 20 ms so work on other threads can progress. done is checked before the deadline
        // assert, so a condition met on the last round still passes.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A plain activity showing the fragment. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    public static <T> T item(RecyclerView rv, int position) {
        // Unchecked cast: the caller's T decides the type, and a wrong T shows up as a
        // ClassCastException where the result is used.
        return (T) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(position);
    }

    /** Taps the item once it is laid out. */
    protected static void clickItem(RecyclerView rv, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so waiting
        // first keeps the click off a null holder.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads the text of the toast
        // view's android.R.id.message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The next screen of from is the web view on the resource's page. */
    protected static void assertWebView(Activity from, StkResourceBean bean) {
        // Takes the next recorded start from the shadow, so a second call sees the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bean.getRead_url(), intent.getStringExtra("url"));
        assertEquals(bean.getName(), intent.getStringExtra("title"));
    }
}
