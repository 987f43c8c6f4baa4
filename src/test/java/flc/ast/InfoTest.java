/*
 * Robolectric tests of the info feed. They cover InfoFragment filling its lists from the server,
 * its buttons and rows opening InfoMoreActivity or a web view, and InfoMoreActivity paging through
 * one section. InfoMoreActivity takes its title and hash id from static fields. So one test reads
 * them after a click, and another sets them before building the screen. The last test stops the
 * server first and checks that no more button starts anything.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cylxx.yysh.jhgt.R;
import flc.ast.activity.InfoMoreActivity;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.WallFragment;
import stark.common.bean.StkResourceBean;

public class InfoTest extends FeedTestBase {

    @Test
    public void feedFillsFromChildrenAndOpensMoreAndWebView() throws Exception {
        Activity main = host(new InfoFragment());
        RecyclerView choice = main.findViewById(R.id.rvInfo3List), update = main.findViewById(R.id.rvInfo4List);
        // Both requests must finish before the checks. The choice list ends with 8 rows and the
        // update list with 5. Names count from 1, so index 4 of the update list holds "Reviews 5".
        waitFor(() -> count(choice) == 8 && count(update) == 5);
        assertEquals("Star talk 1", ((StkResourceBean) item(choice, 0)).getName());
        assertEquals("Reviews 5", ((StkResourceBean) item(update, 4)).getName());
        main.findViewById(R.id.ivInfo2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoMoreActivity.class.getName(), next.getComponent().getClassName());
        // The title and hash id are checked on the class's static fields, not in the started
        // intent.
        assertEquals(main.getString(R.string.info_title2), InfoMoreActivity.title);
        assertEquals("iT3xR8pLzb2", InfoMoreActivity.hashId);
        // Row 1 is clicked and then checked against the same row, so the web view must open for
        // the tapped item.
        clickItem(update, 1);
        assertWebView(main, item(update, 1));
    }

    @Test
    public void moreShowsTitleAppendsNextPageAndOpensWebView() throws Exception {
        // These statics are set before the build because the title view shows them as soon as
        // setup returns.
        InfoMoreActivity.title = "Reviews";
        InfoMoreActivity.hashId = "iR9mD4hJxd4";
        InfoMoreActivity more = Robolectric.buildActivity(InfoMoreActivity.class).setup().get();
        assertEquals("Reviews", ((TextView) more.findViewById(R.id.tvInfoMoreTitle)).getText().toString());
        RecyclerView rv = more.findViewById(R.id.rvInfoMoreList);
        waitFor(() -> count(rv) == 12);
        ((SmartRefreshLayout) more.findViewById(R.id.refreshInfoMore)).autoLoadMore();
        // One load-more appends a second page of 12. Index 12 is then the first item of page two,
        // which the one-based naming calls "Reviews 13".
        waitFor(() -> count(rv) == 24);
        assertEquals("Reviews 13", ((StkResourceBean) item(rv, 12)).getName());
        clickItem(rv, 0);
        assertWebView(more, item(rv, 0));
    }

    @Test
    public void moreButtonsDoNothingWhileNoChildrenLoaded() throws Exception {
        // With the server stopped, no section gets children, so every click below must leave both
        // activities without a started intent.
        server.stop();
        Activity main = host(new InfoFragment());
        Activity wall = host(new WallFragment());
        // The wall's section views are waited for, so the more button exists before it is clicked.
        waitFor(() -> wall.findViewById(R.id.rlTab1More1) != null);
        for (int id : new int[]{R.id.ivInfo1, R.id.ivInfo2, R.id.ivInfo3More, R.id.ivInfo4More}) main.findViewById(id).performClick();
        wall.findViewById(R.id.rlTab1More1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(wall).getNextStartedActivity());
    }
}
