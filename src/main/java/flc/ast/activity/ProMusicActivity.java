/*
 * Lists the device's audio files after a permission request and casts the chosen track through
 * CastManager's SDK. initData asks for the audio permission; when it is granted, getData loads
 * tracks via RxUtil, turns each into a MusicItem and selects the first. Tapping a row moves the
 * selected flag, and the cast button sends the selected path and appends a ProItem record holding
 * the track name to the stored history. A denial or an empty result swaps the list for the no-data
 * layout.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.MusicItem;
import bean.ProItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityProMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastManager;

import com.blankj.utilcode.util.ConvertUtils;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class ProMusicActivity extends BaseAc<ActivityProMusicBinding> {

    private MusicAdapter musicAdapter;
    /**
     * Cleared at the start of each getData call and filled in its accept step.
     */
    private List<MusicItem> listShow = new ArrayList<>();
    private int oldPosition = 0;
    /**
     * Set to 0 only once at least one track is loaded; while it is -1 the cast button does nothing
     * and addRecord is never reached.
     */
    private int selPosition = -1;
    private CastManager castManager;

    @Override
    public int onCreate() {
        return R.layout.activity_pro_music;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        castManager = CastManager.getInstance();
        mDataBinding.proImage.setOnClickListener(this);
        mDataBinding.musicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.musicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivProMusicPro:
                if (selPosition == -1) {
                    break;
                }
                proMusic(musicAdapter.getItem(selPosition).path);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the flags and indexes change here; unlike the image screen no preview is loaded,
        // and the chosen track is used only when the cast button is pressed.
        musicAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        musicAdapter.getItem(position).selected = true;
        musicAdapter.notifyDataSetChanged();
        selPosition = position;
    }

    private void proMusic(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        // media type for audio
        lelinkPlayerInfo.setType(101);
        Uri uri = Uri.parse(path);
        // A content-scheme path is passed as a Uri, anything else as a file path.
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        castManager.sdk.startPlayMedia(lelinkPlayerInfo);
        addRecord(path);
    }

    private void addRecord(String path) {
        List<ProItem> list = new ArrayList<>();
        // Reads the track name at selPosition, so it must run while that index still points to the
        // track being cast, as proMusic does right after starting playback.
        list.add(new ProItem(path, "2", "", musicAdapter.getItem(selPosition).name, false));
        List<ProItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<ProItem>>() {
        }.getType());
        // A missing or empty stored list is replaced by the one new record instead of being
        // appended to.
        if (listAll != null && listAll.size() > 0) {
            listAll.addAll(list);
            SPUtil.putObject(mContext, listAll, new TypeToken<List<ProItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<ProItem>>() {
            }.getType());
        }
    }

    private void getData() {
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // MediaLoader.loadAudio runs in doBackground and its list is handed on to accept.
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> list) {
                // A null result leaves the views as they were, without showing the no-data layout.
                if (list != null) {
                    if (list.size() > 0) {
                        for (AudioBean audioBean : list) {
                            // Each track becomes a row with its duration as mm:ss text and its
                            // byte size as a readable size string, unselected at first.
                            listShow.add(new MusicItem(audioBean.getPath(), audioBean.getName(), TimeUtil.getMmss(audioBean.getDuration()), ConvertUtils.byte2FitMemorySize(audioBean.getSize()), false));
                        }
                    }
                    // Checks listShow rather than list, so an empty result also reaches the
                    // no-data branch.
                    if (listShow.size() > 0) {
                        selPosition = 0;
                        listShow.get(0).selected = true;
                        musicAdapter.setList(listShow);
                        mDataBinding.musicList.setVisibility(View.VISIBLE);
                        mDataBinding.noDataLayout.setVisibility(View.GONE);
                    } else {
                        mDataBinding.musicList.setVisibility(View.GONE);
                        mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_storage_permission2))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }

                @Override
                public void onDenied(boolean finalDenied) {
                    // Any denial, final or not, ends the same way as an empty result.
                    mDataBinding.musicList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            })
            .request();
    }
}
