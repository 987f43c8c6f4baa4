/*
 * Start screen that swaps two pages in one container and launches the other screens. initView
 * wires nine entries to this activity as click listener and adds the info and wallpaper fragments
 * once, and initData installs the video editor. onClickCallback dispatches on the view id. Picking
 * a video for format conversion returns through onActivityResult, which copies it to a private
 * file and hands its path to PlayFormatActivity.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.AlbumPublicActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PlayProActivity;
import flc.ast.activity.PlayUrlActivity;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.WallFragment;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

import videocore.VideoEditorHolder;
import videoimpl.VideoEditorImpl;

/**
 * The start screen: hosts the info feed and the wallpapers, and opens every other screen.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {
    private Fragment infoFragment;
    private Fragment wallFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // All nine entries share one listener, and onClickCallback tells them apart by id.
        View[] entries = {mDataBinding.tvMainInfo, mDataBinding.tvMainWall, mDataBinding.tvMainLocal, mDataBinding.tvMainUrl,
                mDataBinding.tvMainFormat, mDataBinding.tvMainPro, mDataBinding.tvMainPublic, mDataBinding.tvMainPrivacy, mDataBinding.tvMainColl};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        // A recreated screen gets its two pages back from the fragment manager.
        infoFragment = getSupportFragmentManager().findFragmentByTag("info");
        wallFragment = getSupportFragmentManager().findFragmentByTag("wall");
        // Both fragments are added in one transaction, so checking one tag is enough: either both
        // exist or neither does.
        if (infoFragment == null) {
            infoFragment = new InfoFragment();
            wallFragment = new WallFragment();
            // commitNow adds them before initView returns, so the fields are live for clicks; the
            // info page starts shown and the wallpaper page hidden.
            getSupportFragmentManager().beginTransaction().add(R.id.flMainContent, infoFragment, "info")
                    .add(R.id.flMainContent, wallFragment, "wall").hide(wallFragment).commitNow();
        }
    }

    @Override
    public void initData() {
        // The format screen converts through the editor that the app sets at its start.
        VideoEditorHolder.editor = new VideoEditorImpl();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvMainInfo || id == R.id.tvMainWall) {
            boolean info = id == R.id.tvMainInfo;
            // Shows the tapped page and hides the other; both fragments stay added, so switching
            // neither recreates nor removes them.
            getSupportFragmentManager().beginTransaction().show(info ? infoFragment : wallFragment)
                    .hide(info ? wallFragment : infoFragment).commit();
        } else if (id == R.id.tvMainLocal) {
            startActivity(PlayLocalActivity.class);
        } else if (id == R.id.tvMainUrl) {
            startActivity(PlayUrlActivity.class);
        } else if (id == R.id.tvMainFormat) {
            // Opens the system document picker for any video, and the result comes back with
            // request code 1001.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");
            startActivityForResult(intent, 1001);
        } else if (id == R.id.tvMainPro) {
            startActivity(PlayProActivity.class);
        } else if (id == R.id.tvMainPublic) {
            startActivity(AlbumPublicActivity.class);
        } else if (id == R.id.tvMainPrivacy) {
            startActivity(AlbumPrivacyActivity.class);
        } else if (id == R.id.tvMainColl) {
            startActivity(MyCollActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (anything but RESULT_OK) does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String filePath = FileUtil.generateFilePath("/myFormat", ".mp4");
            FileP2pUtil.copyToPrivate(data.getData(), filePath);
            // The path is handed over through a static field, set before the screen starts.
            PlayFormatActivity.videoPath = filePath;
            startActivity(PlayFormatActivity.class);
        }
    }
}
