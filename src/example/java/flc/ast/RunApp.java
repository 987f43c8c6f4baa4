/*
 * Drives MainActivity headlessly under Robolectric. A local ResourceServer on a free port and a
 * fixed receiver list are handed over through system properties before the activity is created.
 * The main looper is then advanced until the feed has items. Finally the window is laid out at
 * 1080x1920, its visible texts are printed, and it is drawn into a PNG.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stark.common.api.server.ResourceServer;

/**
 * Runs the app under Robolectric, its host here: the stand-in resource server on 127.0.0.1, the
 * stand-in cast receivers, then MainActivity until its feed has loaded. Prints the visible texts
 * and writes target/screen.png. Started by the README's run command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ResourceServer server = new ResourceServer();
        // Port 0 lets the server pick a free port, and start returns that port for the origin URL.
        System.setProperty("stk.api.origin", "http://127.0.0.1:" + server.start(0));
        System.setProperty("cast.receivers", "Living room TV,Bedroom TV");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView feed = activity.findViewById(cylxx.yysh.jhgt.R.id.rvInfo4List);
        // Until the feed's list is filled, then two more seconds for its pictures.
        for (long end = System.currentTimeMillis() + 10000, loaded = Long.MAX_VALUE;
                System.currentTimeMillis() < Math.min(end, loaded); Thread.sleep(20)) {
            // idleFor runs the main-looper tasks that are due, and the sleep gives background
            // threads time to deliver. The loop ends 10 s after start, or 2 s after the feed first
            // has items if that comes sooner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (loaded == Long.MAX_VALUE && feed.getAdapter().getItemCount() > 0) loaded = System.currentTimeMillis() + 2000;
        }
        View root = activity.getWindow().getDecorView();
        // There is no real display, so an exact measure and layout give the window its size before
        // drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing into a bitmap relies on the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // Depth-first walk: a view that is not VISIBLE is skipped along with its whole subtree,
        // and empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
