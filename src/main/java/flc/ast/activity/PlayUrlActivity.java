/*
 * Lets the user type a URL, plays it in PlayActivity and keeps a history of started URLs in SPUtil
 * storage as a Gson-typed List<UrlItem>. Each change to the history goes through getHistory, then
 * saveHistory, then getData, so the shown list is reread from storage rather than edited in place.
 * Tapping a history row plays its URL without touching the history.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.UrlItem;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.UrlAdapter;
import flc.ast.databinding.ActivityPlayUrlBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

/**
 * Plays a typed URL in PlayActivity and keeps the played URLs as a history.
 */
public class PlayUrlActivity extends BaseAc<ActivityPlayUrlBinding> {

    /**
     * Set in initView; getData reads it, so getData depends on initView having run first.
     */
    private UrlAdapter urlAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_play_url;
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
        mDataBinding.startImage.setOnClickListener(this);
        mDataBinding.clearImage.setOnClickListener(this);
        mDataBinding.urlList.setLayoutManager(new LinearLayoutManager(mContext));
        urlAdapter = new UrlAdapter();
        mDataBinding.urlList.setAdapter(urlAdapter);
        urlAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivUrlStart) {
            // Trimmed so a URL made only of spaces counts as empty and is rejected with a toast.
            String url = mDataBinding.urlText.getText().toString().trim();
            if (url.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_url);
                return;
            }
            List<UrlItem> list = getHistory();
            // Appended at the end with no duplicate check, so starting the same URL twice stores
            // it twice; the second argument is left empty.
            list.add(new UrlItem(url, ""));
            // The history is saved before getData so the refreshed list already holds the new
            // entry, and playback starts only after that.
            saveHistory(list);
            getData();
            play(url);
        } else if (id == R.id.ivUrlClear) {
            // Clearing saves an empty list, which getData then shows as the no-data view.
            saveHistory(new ArrayList<UrlItem>());
            getData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Plays the stored URL of the tapped row; the history is not changed.
        play(urlAdapter.getItem(position).url);
    }

    private void play(String url) {
        // The URL reaches PlayActivity through a static field rather than an intent extra, and it
        // is assigned before startActivity so it is in place when the new screen starts.
        PlayActivity.videoPlayUrl = url;
        startActivity(PlayActivity.class);
    }

    private List<UrlItem> getHistory() {
        // The anonymous TypeToken subclass keeps the generic element type that Gson needs to
        // rebuild UrlItem objects. A null result becomes a new empty ArrayList so callers can add
        // to it.
        List<UrlItem> list = SPUtil.getObject(mContext, new TypeToken<List<UrlItem>>() {
        }.getType());
        return list == null ? new ArrayList<UrlItem>() : list;
    }

    private void saveHistory(List<UrlItem> list) {
        SPUtil.putObject(mContext, list, new TypeToken<List<UrlItem>>() {
        }.getType());
    }

    private void getData() {
        List<UrlItem> list = getHistory();
        urlAdapter.setList(list);
        // The list and noDataLayout are shown one at a time: an empty history hides the list and
        // shows noDataLayout.
        mDataBinding.urlList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mDataBinding.noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
