/*
 * Robolectric tests of the wallpaper screens. They cover the WallFragment tabs and sections,
 * paging in a tab, the more grid, the preview screen's favourite toggle, lock preview and
 * download, and cancelling favourites in MyCollActivity. Favourites live in a CollectItem list
 * stored through SPUtil, and the helpers read that list back to check what a tap saved.
 * WallLookActivity and WallMoreActivity take their inputs from static fields, which tests set
 * before building or read after a click.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import bean.CollectItem;
import cylxx.yysh.jhgt.R;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.WallLookActivity;
import flc.ast.activity.WallMoreActivity;
import flc.ast.fragment.WallFragment;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class WallTest extends FeedTestBase {
    /**
     * Gson type token for the favourites list, used with SPUtil to read and write it.
     */
    private static final Type COLL = new TypeToken<List<CollectItem>>() {}.getType();

    /**
     * Returns the drawable resource the favourite icon was created from. This tells the aashoucang
     * and aashoucd states apart.
     */
    private static int icon(Activity look) {
        return shadowOf(((ImageView) look.findViewById(R.id.ivWallLookColl)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the favourites list as currently stored, so checks see what a tap persisted and not
     * just what the screen shows.
     */
    private static List<CollectItem> stored() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), COLL);
    }

    /**
     * WallLookActivity reads the picture from the static imgPath, so the path is set before the
     * activity is built.
     */
    private static WallLookActivity look(String path) {
        WallLookActivity.imgPath = path;
        return Robolectric.buildActivity(WallLookActivity.class).setup().get();
    }

    @Test
    public void tabShowsFirstPageThenAppendsNextAndOpensPreview() throws Exception {
        Activity main = host(new WallFragment());
        TabLayout tabs = main.findViewById(R.id.tlWall);
        tabs.getTabAt(1).select();
        // The selected tab's title turns white.
        assertEquals(Color.WHITE, ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvWallTabTitle)).getCurrentTextColor());
        // The unselected title keeps 0x50 alpha, which is 80 of 255 and about 31% opaque white.
        assertEquals(0x50FFFFFF, ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvWallTabTitle)).getCurrentTextColor());
        // The second tab's page appears only after selection, so its list is looked up once it
        // exists.
        waitFor(() -> main.findViewById(R.id.rvTab2List) != null);
        RecyclerView rv = main.findViewById(R.id.rvTab2List);
        // The first page brings 9 items and one load-more adds 9 more. That makes 18, and index 9
        // is "Anime 10".
        waitFor(() -> count(rv) == 9);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshTab2)).autoLoadMore();
        waitFor(() -> count(rv) == 18);
        assertEquals("Anime 10", ((StkResourceBean) item(rv, 9)).getName());
        clickItem(rv, 0);
        assertEquals(WallLookActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The preview is given an image url under the test server's origin.
        assertEquals(origin + "/img/wN1rH5gKrc3-1.png", WallLookActivity.imgPath);
    }

    @Test
    public void tab1FillsSectionsAndMoreOpensItsGrid() throws Exception {
        Activity main = host(new WallFragment());
        waitFor(() -> main.findViewById(R.id.rvTab1List1) != null);
        RecyclerView first = main.findViewById(R.id.rvTab1List1), second = main.findViewById(R.id.rvTab1List2);
        // Section one shows 3 items and section two shows 9.
        waitFor(() -> count(first) == 3 && count(second) == 9);
        main.findViewById(R.id.rlTab1More2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.wall_tab1_title2), WallMoreActivity.title);
        assertEquals("wA6eC2fMsb2", WallMoreActivity.hashId);
        // The more screen is built from the intent the click started. Its title and hash id still
        // come from the statics checked above.
        Activity more = Robolectric.buildActivity(WallMoreActivity.class, next).setup().get();
        assertEquals(WallMoreActivity.title, ((TextView) more.findViewById(R.id.tvWallMoreTitle)).getText().toString());
        RecyclerView grid = more.findViewById(R.id.rvWallMoreList);
        waitFor(() -> count(grid) == 9);
        assertEquals("Animals 1", ((StkResourceBean) item(grid, 0)).getName());
    }

    @Test
    public void favouriteTogglesStorageAndIconAndLockPreviewShows() throws Exception {
        // This path is not yet stored, so the icon starts as aashoucang.
        WallLookActivity look = look(origin + "/img/wL4qA7dNta1-1.png");
        assertEquals(R.drawable.aashoucang, icon(look));
        look.findViewById(R.id.ivWallLookColl).performClick();
        // The icon is waited for rather than read at once. The stored list's first entry must then
        // hold this path.
        waitFor(() -> icon(look) == R.drawable.aashoucd);
        assertEquals(WallLookActivity.imgPath, stored().get(0).path);
        // Lock shows the bottom bar and preview hides it again.
        look.findViewById(R.id.ivWallLookLock).performClick();
        assertEquals(View.VISIBLE, look.findViewById(R.id.llWallLookBottom).getVisibility());
        look.findViewById(R.id.ivWallLookPreview).performClick();
        assertEquals(View.GONE, look.findViewById(R.id.llWallLookBottom).getVisibility());

        // A new screen for the same path starts in the favourite state from storage. Tapping the
        // icon removes the entry, leaving the stored list empty.
        WallLookActivity again = look(WallLookActivity.imgPath);
        assertEquals(R.drawable.aashoucd, icon(again));
        again.findViewById(R.id.ivWallLookColl).performClick();
        waitFor(() -> icon(again) == R.drawable.aashoucang);
        assertTrue(stored().isEmpty());
    }

    @Test
    public void downloadSavesPictureOrToastsFailure() throws Exception {
        // The download is tested with the media read permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering the stream before the click makes the bytes written for the new MediaStore
        // row land in saved.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved); // the first insert's id
        WallLookActivity look = look(origin + "/img/wC7tJ9bLqd4-2.png");
        look.findViewById(R.id.ivWallLookDownload).performClick();
        waitFor(() -> look.getString(R.string.down_suc).equals(toast()));
        // Fetching the same url again gives the server's bytes, which must match the saved picture
        // exactly.
        try (java.io.InputStream in = new URL(WallLookActivity.imgPath).openStream()) {
            assertArrayEquals(in.readAllBytes(), saved.toByteArray());
        }
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The saved row goes under the Pictures/ relative path, with a .png display name.
        assertEquals("Pictures/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));

        // The server has no such image, so the download fails and shows the down_def toast.
        WallLookActivity missing = look(origin + "/img/missing.png");
        missing.findViewById(R.id.ivWallLookDownload).performClick();
        waitFor(() -> look.getString(R.string.down_def).equals(toast()));
    }

    @Test
    public void myCollCancelsPickedFavourite() throws Exception {
        // With nothing stored, the empty view shows.
        Activity empty = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llMyCollNoData).getVisibility());
        // Two favourites are written straight into storage. A freshly built MyCollActivity then
        // lists them.
        SPUtil.putObject(empty, Arrays.asList(new CollectItem(origin + "/img/a.png", false), new CollectItem(origin + "/img/b.png", false)), COLL);
        Activity coll = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        RecyclerView rv = coll.findViewById(R.id.rvMyCollList);
        // The steps are: edit mode, select the first row, cancel, then confirm in the dialog. Only
        // b.png should remain in storage and in the list.
        coll.findViewById(R.id.ivMyCollEdit).performClick();
        clickItem(rv, 0);
        coll.findViewById(R.id.tvMyCollCancelColl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        assertEquals(origin + "/img/b.png", stored().get(0).path);
        assertEquals(1, stored().size());
        assertEquals(1, count(rv));
    }
}
