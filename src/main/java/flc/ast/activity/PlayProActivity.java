/*
 * Cast screen built around the shared CastManager singleton. initView registers an inner
 * CastCallback as the manager's single listener and builds the search dialog with its receiver
 * list. Taps in that list connect or disconnect a receiver, and SDK events refresh the state line
 * and the list. A picked video is cast through the SDK and appended to a history list stored in
 * SPUtil under historyType. onResume reloads that list each time the screen returns, and the clear
 * button overwrites it with an empty one.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.ProItem;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DeviceAdapter;
import flc.ast.adapter.ProAdapter;
import flc.ast.databinding.ActivityPlayProBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.cast.CastManager;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * The cast screen: SDK and receiver state, the receiver search, casting a video, and the cast
 * history that this screen, ProImageActivity and ProMusicActivity append to.
 */
public class PlayProActivity extends BaseAc<ActivityPlayProBinding> {

    /**
     * Request code of the video picker, matched in onActivityResult.
     */
    private static final int REQ_VIDEO = 1002;
    /**
     * Gson TypeToken for List<ProItem>; the same Type goes to every SPUtil read and write of the
     * history.
     */
    private final Type historyType = new TypeToken<List<ProItem>>() {
    }.getType();
    private CastManager castManager;
    private CastCallback castCallback;
    private ProAdapter proAdapter;
    private DeviceAdapter deviceAdapter;
    private Dialog searchDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_pro;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        View[] buttons = {mDataBinding.ivProBack, mDataBinding.ivProSearch, mDataBinding.ivProVideo,
                mDataBinding.ivProImage, mDataBinding.ivProMusic, mDataBinding.ivProClear};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        mDataBinding.rvProList.setLayoutManager(new GridLayoutManager(mContext, 3));
        proAdapter = new ProAdapter();
        mDataBinding.rvProList.setAdapter(proAdapter);
        castManager = CastManager.getInstance();
        castCallback = new CastCallback();
        // CastManager holds one listener, so registering here replaces whatever was set before.
        castManager.listener = castCallback;
        // The dialog is built once and reused for every search.
        searchDialog();
    }

    @Override
    public void initData() {
        String ssid = NetworkUtils.getSSID();
        // A blank SSID, or WifiManager.UNKNOWN_SSID, shows the no-network text instead.
        mDataBinding.tvProNet.setText(StringUtils.isSpace(ssid) || WifiManager.UNKNOWN_SSID.equals(ssid) ? getString(R.string.cast_no_network) : ssid);
        updateState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so entries written while another screen was on top appear on
        // return; a missing list shows as empty.
        List<ProItem> list = SPUtil.getObject(mContext, historyType);
        showHistory(list == null ? new ArrayList<ProItem>() : list);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener only if it is still this screen's, so a listener set later by
        // another instance is left alone.
        if (castManager.listener == castCallback) {
            castManager.listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivProBack) {
            finish();
        } else if (id == R.id.ivProSearch) {
            searchDialog.show();
            // Results come back through CastCallback.onBrowseResult into deviceAdapter.
            castManager.sdk.startBrowse();
        } else if (id == R.id.ivProVideo) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");
            startActivityForResult(intent, REQ_VIDEO);
        } else if (id == R.id.ivProImage) {
            startActivity(SelImageActivity.class);
        } else if (id == R.id.ivProMusic) {
            startActivity(ProMusicActivity.class);
        } else if (id == R.id.ivProClear) {
            // Clearing stores an empty list rather than removing the entry, so onResume then finds
            // an empty list.
            SPUtil.putObject(mContext, new ArrayList<ProItem>(), historyType);
            showHistory(new ArrayList<ProItem>());
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the search dialog's receiver list reports taps here: a tap connects, or disconnects
        // the receiver already connected.
        LelinkServiceInfo info = deviceAdapter.getItem(position);
        if (info.isConnect()) {
            castManager.sdk.disconnect(info);
        } else {
            castManager.sdk.connect(info);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_VIDEO && resultCode == RESULT_OK) {
            // A cancelled pick is ignored; otherwise the picked URI is cast.
            castVideo(data.getData());
        }
    }

    private void castVideo(Uri uri) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        // media type for video
        playerInfo.setType(102);
        playerInfo.setLocalUri(uri);
        castManager.sdk.startPlayMedia(playerInfo);
        // The history is re-read before appending, so entries written elsewhere are kept. The new
        // entry goes at the end, with type "0" for video and its duration as mm:ss text.
        List<ProItem> list = SPUtil.getObject(mContext, historyType);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new ProItem(uri.toString(), "0", TimeUtil.getMmss(videoDuration(uri)), "", false));
        SPUtil.putObject(mContext, list, historyType);
        showHistory(list);
    }

    /**
     * Returns the duration in milliseconds, or 0 when the metadata has none or reading fails.
     * release always runs, and its own exceptions are ignored.
     */
    private long videoDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mContext, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void showHistory(List<ProItem> list) {
        proAdapter.setList(list);
        // An empty history hides the grid and shows the no-data view instead.
        mDataBinding.rvProList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        mDataBinding.llProNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void updateState() {
        // Combines SDK readiness with the connected receiver's name into one cast_state string;
        // when connectedService is null, the not-connected text is used instead of a name.
        LelinkServiceInfo connected = castManager.connectedService;
        mDataBinding.tvProState.setText(getString(R.string.cast_state,
                getString(castManager.sdkInitialized ? R.string.cast_sdk_ready : R.string.cast_sdk_not_ready),
                connected == null ? getString(R.string.cast_not_connected) : getString(R.string.cast_connected, connected.getName())));
    }

    private void searchDialog() {
        searchDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search, null);
        searchDialog.setContentView(inflate);
        searchDialog.setCancelable(true);
        RecyclerView rvSearchList = inflate.findViewById(R.id.rvSearchList);
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        deviceAdapter = new DeviceAdapter();
        rvSearchList.setAdapter(deviceAdapter);
        // In this class only deviceAdapter gets this activity as item listener, so
        // onItemClickCallback can treat every position as a receiver row.
        deviceAdapter.setOnItemClickListener(this);
    }

    /**
     * CastManager's listener while this screen is up; CastManager calls it on the main thread.
     */
    public class CastCallback extends CastManager.CastListener {

        /**
         * As an inner class, each callback reaches this activity's views and adapters, which is
         * why onDestroy unregisters it.
         */
        public void onSdkInitResult(boolean initialized) {
            updateState();
        }

        public void onBrowseResult(int resultCode, List<LelinkServiceInfo> list) {
            // The browse result replaces the whole receiver list.
            deviceAdapter.setList(list);
        }

        public void onConnect(LelinkServiceInfo info, int type) {
            updateState();
            // Refreshes the rows after the connection changed.
            deviceAdapter.notifyDataSetChanged();
        }

        public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
            updateState();
            deviceAdapter.notifyDataSetChanged();
        }
    }
}
