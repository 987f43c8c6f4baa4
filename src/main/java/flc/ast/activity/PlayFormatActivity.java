/*
 * Previews one video and converts it to a chosen container, scale, bitrate and frame rate, then
 * stores the result under a chosen name and copies it to public storage. initView builds five
 * reusable bottom dialogs. initData reads the static videoPath and calls setPlayer, which fills in
 * the source size from the player and the source bitrate from file metadata. Clicks on dialog rows
 * record label strings in the sel fields, and the confirm buttons copy those labels onto the
 * screen. startConv checks that every label is set, comVideo maps the labels to numbers and calls
 * the editor's convert, and saveVideo copies, renames and publishes the output. videoPath must be
 * set before the screen starts, and the size and bitrate come from callbacks that may not have run
 * yet when conversion starts.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayFormatBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;


import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import videoapi.ConvertListener;
import videocore.VideoEditorHolder;
import videoimpl.VideoEditorImpl;

public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Source video shared through a static field, so the launching code sets it before starting
     * the screen; if it is empty, initData returns at once and no name or playback is set up.
     */
    public static String videoPath = "";
    /**
     * Source frame size in pixels, written only in onPrepared; both stay 0 until the player has
     * prepared, and comVideo scales these values.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Source bitrate from file metadata, written when setPlayer's background read delivers a
     * non-null result; until then it is 0, and getMl then returns 0.
     */
    private int mOriVideoBitrate;

    private Dialog myFormatDialog;
    private EditText etRename;
    private Dialog myReNameDialog;

    private Dialog myFblDialog;
    private ImageView fbl1080Sel;
    private ImageView fbl2kSel;
    private ImageView fbl480Sel;
    private ImageView fbl540Sel;
    private ImageView fbl720Sel;
    private ImageView format3gpSel;
    private ImageView formatAviSel;
    private ImageView formatMkvSel;
    private ImageView formatMovSel;
    private ImageView formatMp4Sel;
    /**
     * This dialog lists the fps rows and writes selMl; myZlDialog below lists the kbps rows and
     * writes selZl.
     */
    private Dialog myMlDialog;
    private ImageView ml20Sel;
    private ImageView ml30Sel;
    private ImageView ml40Sel;
    private ImageView ml50Sel;
    private ImageView ml80Sel;
    private Dialog myZlDialog;
    private ImageView zl250Sel;
    private ImageView zl2000Sel;
    private ImageView zl5000Sel;
    private ImageView zl8000Sel;

    /**
     * Each sel field holds the label of the row last tapped in its dialog, and an empty string
     * means none was picked, which startConv rejects; newName is the output base name without
     * extension.
     */
    private String selFormat = "";
    private String newName = "";
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These controls, and every dialog row and button registered later, pass this activity as
        // listener, so their clicks are handled by id in onClickCallback.
        mDataBinding.ivFormatStart.setOnClickListener(this);
        mDataBinding.ivFormatPlay.setOnClickListener(this);
        mDataBinding.llFormatGs.setOnClickListener(this);
        mDataBinding.llFormatName.setOnClickListener(this);
        mDataBinding.llFormatFbl.setOnClickListener(this);
        mDataBinding.llFormatMl.setOnClickListener(this);
        mDataBinding.llFormatZl.setOnClickListener(this);

        // Each dialog is built once and reused. reNameDialog must run before initData, because
        // initData writes into etRename, which only exists after reNameDialog has run.
        formatDialog();
        reNameDialog();
        fblDialog();
        zlDialog();
        mlDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        final String videoName = FileUtils.getFileName(videoPath);
        // Drops everything from the last dot: "clip.final.mp4" gives "clip.final". The same base
        // name seeds both the rename field and the screen label.
        newName = videoName.substring(0, videoName.lastIndexOf("."));
        etRename.setText(newName);
        mDataBinding.tvFormatName.setText(newName);

        setPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview from 1 ms each time the screen resumes; iv_play_stop is the icon
        // shown while the video plays, and iv_play_start while it is paused.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivFormatPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
    }

    private void formatDialog() {
        // All five dialog builders share this window setup and differ only in their layout,
        // cancelability and rows.
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(inflate);
        // Back or an outside tap closes this dialog without touching selFormat or the screen
        // label.
        myFormatDialog.setCancelable(true);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen: 1080 px gives 972 px. With bottom gravity, y = 80 lifts the
        // dialog 80 px above the bottom edge.
        params.width = (int) (dm.widthPixels * .9);
        params.y = 80;
        window.setAttributes(params);

        TextView tvDialogFormatCancel = inflate.findViewById(R.id.tvDialogFormatCancel);
        TextView tvDialogFormatComp = inflate.findViewById(R.id.tvDialogFormatComp);
        formatMp4Sel = inflate.findViewById(R.id.ivDialogFormatMp4Sel);
        formatAviSel = inflate.findViewById(R.id.ivDialogFormatAviSel);
        formatMkvSel = inflate.findViewById(R.id.ivDialogFormatMkvSel);
        format3gpSel = inflate.findViewById(R.id.ivDialogFormat3gpSel);
        formatMovSel = inflate.findViewById(R.id.ivDialogFormatMovSel);
        RelativeLayout rlDialogFormatMp4 = inflate.findViewById(R.id.rlDialogFormatMp4);
        RelativeLayout rlDialogFormatAvi = inflate.findViewById(R.id.rlDialogFormatAvi);
        RelativeLayout rlDialogFormatMkv = inflate.findViewById(R.id.rlDialogFormatMkv);
        RelativeLayout rlDialogFormat3gp = inflate.findViewById(R.id.rlDialogFormat3gp);
        RelativeLayout rlDialogFormatMov = inflate.findViewById(R.id.rlDialogFormatMov);

        // A row click only marks the row and records its label; the screen label changes only when
        // the confirm button is pressed.
        tvDialogFormatCancel.setOnClickListener(this);
        tvDialogFormatComp.setOnClickListener(this);
        rlDialogFormatMp4.setOnClickListener(this);
        rlDialogFormatAvi.setOnClickListener(this);
        rlDialogFormatMkv.setOnClickListener(this);
        rlDialogFormat3gp.setOnClickListener(this);
        rlDialogFormatMov.setOnClickListener(this);
    }

    private void reNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        // Not cancelable, so only the two buttons close it; cancel keeps newName as it was but
        // leaves any typed text in the field for the next opening.
        myReNameDialog.setCancelable(false);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * .9);
        params.y = 80;
        window.setAttributes(params);
        TextView tvDialogReNameCancel = inflate.findViewById(R.id.tvDialogReNameCancel);
        TextView tvDialogReNameRight = inflate.findViewById(R.id.tvDialogReNameRight);
        etRename = inflate.findViewById(R.id.etDialogReNameText);

        tvDialogReNameCancel.setOnClickListener(this);
        tvDialogReNameRight.setOnClickListener(this);
    }

    /**
     * Resolution rows record a label in selFbl, which getFbl later turns into a scale factor on
     * the source size.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * .9);
        params.y = 80;
        window.setAttributes(params);

        TextView tvDialogFblCancel = inflate.findViewById(R.id.tvDialogFblCancel);
        TextView tvDialogFblComp = inflate.findViewById(R.id.tvDialogFblComp);
        fbl2kSel = inflate.findViewById(R.id.ivDialogFbl2kSel);
        fbl1080Sel = inflate.findViewById(R.id.ivDialogFbl1080Sel);
        fbl720Sel = inflate.findViewById(R.id.ivDialogFbl720Sel);
        fbl540Sel = inflate.findViewById(R.id.ivDialogFbl540Sel);
        fbl480Sel = inflate.findViewById(R.id.ivDialogFbl480Sel);
        final RelativeLayout rlDialogFbl2k = inflate.findViewById(R.id.rlDialogFbl2k);
        final RelativeLayout rlDialogFbl1080 = inflate.findViewById(R.id.rlDialogFbl1080);
        final RelativeLayout rlDialogFbl720 = inflate.findViewById(R.id.rlDialogFbl720);
        final RelativeLayout rlDialogFbl540 = inflate.findViewById(R.id.rlDialogFbl540);
        final RelativeLayout rlDialogFbl480 = inflate.findViewById(R.id.rlDialogFbl480);

        tvDialogFblCancel.setOnClickListener(this);
        tvDialogFblComp.setOnClickListener(this);
        rlDialogFbl2k.setOnClickListener(this);
        rlDialogFbl1080.setOnClickListener(this);
        rlDialogFbl720.setOnClickListener(this);
        rlDialogFbl540.setOnClickListener(this);
        rlDialogFbl480.setOnClickListener(this);
    }

    /**
     * Frame-rate rows record labels such as "30fps", whose number comVideo parses and passes to
     * the editor.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * .9);
        params.y = 80;
        window.setAttributes(params);

        TextView tvDialogMlCancel = inflate.findViewById(R.id.tvDialogMlCancel);
        TextView tvDialogMlComp = inflate.findViewById(R.id.tvDialogMlComp);
        ml80Sel = inflate.findViewById(R.id.ivDialogMl80Sel);
        ml50Sel = inflate.findViewById(R.id.ivDialogMl50Sel);
        ml40Sel = inflate.findViewById(R.id.ivDialogMl40Sel);
        ml30Sel = inflate.findViewById(R.id.ivDialogMl30Sel);
        ml20Sel = inflate.findViewById(R.id.ivDialogMl20Sel);
        final RelativeLayout rlDialogMl80 = inflate.findViewById(R.id.rlDialogMl80);
        final RelativeLayout rlDialogMl50 = inflate.findViewById(R.id.rlDialogMl50);
        final RelativeLayout rlDialogMl40 = inflate.findViewById(R.id.rlDialogMl40);
        final RelativeLayout rlDialogMl30 = inflate.findViewById(R.id.rlDialogMl30);
        final RelativeLayout rlDialogMl20 = inflate.findViewById(R.id.rlDialogMl20);

        tvDialogMlCancel.setOnClickListener(this);
        tvDialogMlComp.setOnClickListener(this);
        rlDialogMl80.setOnClickListener(this);
        rlDialogMl50.setOnClickListener(this);
        rlDialogMl40.setOnClickListener(this);
        rlDialogMl30.setOnClickListener(this);
        rlDialogMl20.setOnClickListener(this);
    }

    /**
     * Bitrate rows record labels such as "2000kbps", which getMl turns into a share of
     * mOriVideoBitrate.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * .9);
        params.y = 80;
        window.setAttributes(params);

        TextView tvDialogZlCancel = inflate.findViewById(R.id.tvDialogZlCancel);
        TextView tvDialogZlComp = inflate.findViewById(R.id.tvDialogZlComp);
        zl250Sel = inflate.findViewById(R.id.ivDialogZl250Sel);
        zl2000Sel = inflate.findViewById(R.id.ivDialogZl2000Sel);
        zl5000Sel = inflate.findViewById(R.id.ivDialogZl5000Sel);
        zl8000Sel = inflate.findViewById(R.id.ivDialogZl8000Sel);
        final RelativeLayout rlDialogZl250 = inflate.findViewById(R.id.rlDialogZl250);
        final RelativeLayout rlDialogZl2000 = inflate.findViewById(R.id.rlDialogZl2000);
        final RelativeLayout rlDialogZl5000 = inflate.findViewById(R.id.rlDialogZl5000);
        final RelativeLayout rlDialogZl8000 = inflate.findViewById(R.id.rlDialogZl8000);

        tvDialogZlCancel.setOnClickListener(this);
        tvDialogZlComp.setOnClickListener(this);
        rlDialogZl250.setOnClickListener(this);
        rlDialogZl2000.setOnClickListener(this);
        rlDialogZl5000.setOnClickListener(this);
        rlDialogZl8000.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Every click registered in initView and the dialog builders arrives here and is told
        // apart only by view id.
        switch (view.getId()) {
            case R.id.llFormatFbl:
                myFblDialog.show();
                break;
            case R.id.llFormatGs:
                myFormatDialog.show();
                break;
            // the bitrate row opens the kbps dialog, the frame-rate row the fps dialog
            case R.id.llFormatMl:
                myZlDialog.show();
                break;
            case R.id.llFormatName:
                myReNameDialog.show();
                break;
            case R.id.llFormatZl:
                myMlDialog.show();
                break;
            case R.id.tvDialogReNameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogReNameRight:
                String name = etRename.getText().toString();
                // An empty name keeps the dialog open and newName as it was.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_file_name);
                    return;
                }
                newName = name;
                mDataBinding.tvFormatName.setText(newName);
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogFormatCancel:
                myFormatDialog.dismiss();
                break;
            // Each row case first hides every check mark in its dialog so that only one shows. A
            // row picked before pressing cancel still stays in the sel field and is used by
            // startConv, even though the screen label was not updated.
            case R.id.rlDialogFormatMp4:
                clearViewFormat();
                formatMp4Sel.setVisibility(View.VISIBLE);
                selFormat = "mp4";
                break;
            case R.id.rlDialogFormatAvi:
                clearViewFormat();
                formatAviSel.setVisibility(View.VISIBLE);
                selFormat = "avi";
                break;
            case R.id.rlDialogFormatMkv:
                clearViewFormat();
                formatMkvSel.setVisibility(View.VISIBLE);
                selFormat = "mkv";
                break;
            case R.id.rlDialogFormat3gp:
                clearViewFormat();
                format3gpSel.setVisibility(View.VISIBLE);
                selFormat = "3gp";
                break;
            case R.id.rlDialogFormatMov:
                clearViewFormat();
                formatMovSel.setVisibility(View.VISIBLE);
                selFormat = "mov";
                break;
            case R.id.tvDialogFormatComp:
                // Confirming without picking a row writes the empty selFormat to the label.
                myFormatDialog.dismiss();
                mDataBinding.tvFormatGs.setText(selFormat);
                break;
            case R.id.tvDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.rlDialogFbl2k:
                clearViewFbl();
                fbl2kSel.setVisibility(View.VISIBLE);
                selFbl = "2k";
                break;
            case R.id.rlDialogFbl1080:
                clearViewFbl();
                fbl1080Sel.setVisibility(View.VISIBLE);
                selFbl = "1080P";
                break;
            case R.id.rlDialogFbl720:
                clearViewFbl();
                fbl720Sel.setVisibility(View.VISIBLE);
                selFbl = "720P";
                break;
            case R.id.rlDialogFbl540:
                clearViewFbl();
                fbl540Sel.setVisibility(View.VISIBLE);
                selFbl = "540P";
                break;
            case R.id.rlDialogFbl480:
                clearViewFbl();
                fbl480Sel.setVisibility(View.VISIBLE);
                selFbl = "480P";
                break;
            case R.id.tvDialogFblComp:
                myFblDialog.dismiss();
                mDataBinding.tvFormatFbl.setText(selFbl);
                break;
            case R.id.tvDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.rlDialogMl20:
                clearViewMl();
                ml20Sel.setVisibility(View.VISIBLE);
                selMl = "20fps";
                break;
            case R.id.rlDialogMl30:
                clearViewMl();
                ml30Sel.setVisibility(View.VISIBLE);
                selMl = "30fps";
                break;
            case R.id.rlDialogMl40:
                clearViewMl();
                ml40Sel.setVisibility(View.VISIBLE);
                selMl = "40fps";
                break;
            case R.id.rlDialogMl50:
                clearViewMl();
                ml50Sel.setVisibility(View.VISIBLE);
                selMl = "50fps";
                break;
            case R.id.rlDialogMl80:
                clearViewMl();
                ml80Sel.setVisibility(View.VISIBLE);
                selMl = "80fps";
                break;
            case R.id.tvDialogMlComp:
                myMlDialog.dismiss();
                mDataBinding.tvFormatZl.setText(selMl);
                break;
            case R.id.tvDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.rlDialogZl250:
                clearViewZl();
                zl250Sel.setVisibility(View.VISIBLE);
                selZl = "250kbps";
                break;
            case R.id.rlDialogZl2000:
                clearViewZl();
                zl2000Sel.setVisibility(View.VISIBLE);
                selZl = "2000kbps";
                break;
            case R.id.rlDialogZl5000:
                clearViewZl();
                zl5000Sel.setVisibility(View.VISIBLE);
                selZl = "5000kbps";
                break;
            case R.id.rlDialogZl8000:
                clearViewZl();
                zl8000Sel.setVisibility(View.VISIBLE);
                selZl = "8000kbps";
                break;
            case R.id.tvDialogZlComp:
                myZlDialog.dismiss();
                mDataBinding.tvFormatMl.setText(selZl);
                break;
            case R.id.ivFormatPlay:
                // Toggles playback and swaps the icon so that it always shows the state the user
                // can switch to.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivFormatPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivFormatPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivFormatStart:
                startConv();
                break;
        }
    }

    private void startConv() {
        // Checks run in a fixed order and only the first missing value is reported; newName is
        // normally set already by initData or the rename dialog.
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
        } else if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
        } else if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
        } else if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
        } else {
            // The button stays disabled until onSuccess, onFail or saveVideo re-enables it, so
            // repeated taps can't start a second conversion while one is running.
            mDataBinding.ivFormatStart.setEnabled(false);
            comVideo(getFbl(), getMl(), getFormat());
        }
    }

    private String getFormat() {
        // MP4 is the fallback when selFormat matches none of the five labels, though startConv
        // only lets non-empty labels through.
        String suff = VideoFormat.MP4.getSuffix();
        if (selFormat.equals("mp4")) {
            suff = VideoFormat.MP4.getSuffix();
        } else if (selFormat.equals("avi")) {
            suff = VideoFormat.AVI.getSuffix();
        } else if (selFormat.equals("mkv")) {
            suff = VideoFormat.MKV.getSuffix();
        } else if (selFormat.equals("3gp")) {
            suff = VideoFormat.THREE_GP.getSuffix();
        } else if (selFormat.equals("mov")) {
            suff = VideoFormat.MOV.getSuffix();
        }
        return suff;
    }

    // scale factor applied to the original video size
    private float getFbl() {
        // The factor applies to the source size, so the label does not fix an absolute output
        // height. For example, a 1920x1080 source with "720P" gets 0.6, and comVideo asks for
        // 1152x648.
        float fbl = 1f;
        if (selFbl.equals("2k")) {
            fbl = 1.0f;
        } else if (selFbl.equals("1080P")) {
            fbl = 0.8f;
        } else if (selFbl.equals("720P")) {
            fbl = 0.6f;
        } else if (selFbl.equals("540P")) {
            fbl = 0.5f;
        } else if (selFbl.equals("480P")) {
            fbl = 0.4f;
        }
        return fbl;
    }

    // target bitrate as a share of the original bitrate
    private int getMl() {
        // For example, a source bitrate of 4,000,000 with "2000kbps" gets 0.6, giving 2,400,000 in
        // the same unit as the metadata value; if the bitrate is still 0, the result is 0.
        float ml = 1;
        if (selZl.equals("250kbps")) {
            ml = 0.4f;
        } else if (selZl.equals("2000kbps")) {
            ml = 0.6f;
        } else if (selZl.equals("5000kbps")) {
            ml = 0.8f;
        } else if (selZl.equals("8000kbps")) {
            ml = 1.0f;
        }
        // The cast truncates the product toward zero.
        return (int) (mOriVideoBitrate * ml);
    }

    /**
     * Each clearView helper sets every check mark of one dialog to INVISIBLE, which keeps the
     * layout space, and the caller then shows the single picked mark.
     */
    private void clearViewFormat() {
        formatMp4Sel.setVisibility(View.INVISIBLE);
        formatAviSel.setVisibility(View.INVISIBLE);
        formatMkvSel.setVisibility(View.INVISIBLE);
        format3gpSel.setVisibility(View.INVISIBLE);
        formatMovSel.setVisibility(View.INVISIBLE);
    }

    private void clearViewFbl() {
        fbl2kSel.setVisibility(View.INVISIBLE);
        fbl1080Sel.setVisibility(View.INVISIBLE);
        fbl720Sel.setVisibility(View.INVISIBLE);
        fbl540Sel.setVisibility(View.INVISIBLE);
        fbl480Sel.setVisibility(View.INVISIBLE);
    }

    private void clearViewZl() {
        zl250Sel.setVisibility(View.INVISIBLE);
        zl2000Sel.setVisibility(View.INVISIBLE);
        zl5000Sel.setVisibility(View.INVISIBLE);
        zl8000Sel.setVisibility(View.INVISIBLE);
    }

    private void clearViewMl() {
        ml80Sel.setVisibility(View.INVISIBLE);
        ml50Sel.setVisibility(View.INVISIBLE);
        ml40Sel.setVisibility(View.INVISIBLE);
        ml30Sel.setVisibility(View.INVISIBLE);
        ml20Sel.setVisibility(View.INVISIBLE);
    }

    private void setPlayer() {
        // Seeking to 1 ms after setting the path shows the first frame before playback starts.
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);

        // When playback ends, the icon goes back to the paused state and the video rewinds to 1
        // ms, so the next play starts from the beginning.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivFormatPlay.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
            }
        });

        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Records the decoded frame size that comVideo multiplies by the scale factor.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });

        // The metadata is read in doBackground and handed to accept; a null result leaves
        // mOriVideoBitrate at 0.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(videoPath);
                emitter.onNext(info);
            }

            @Override
            public void accept(MediaMetadataInfo info) {
                if (info != null) mOriVideoBitrate = info.getBitrate();
            }
        });
    }

    private void comVideo(final float level, final int bitrate, final String suffix) {
        final int outWidth = (int) (videoWidth * level);
        // Truncation can lose a pixel: 1279 × 0.5 = 639.5 becomes 639. The convert call below
        // passes the source path, this size, the getMl bitrate, and the fps number parsed from
        // selMl ("30fps" → 30); parsing works because selMl can only hold the fps row labels and
        // startConv rejects an empty one.
        final int outHeight = (int) (videoHeight * level);

        ((VideoEditorImpl) VideoEditorHolder.editor).convert(videoPath, outWidth, outHeight, bitrate, Integer.parseInt(selMl.replace("fps", "")), new ConvertListener() {
            @Override
            public void onProgress(int progress) {
                // Called repeatedly, and each call refreshes the loading text with the latest
                // percentage, for example the conv_ing text followed by "45%".
                showDialog(getString(R.string.conv_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();
                mDataBinding.ivFormatStart.setEnabled(true);
                saveVideo(videoPath, suffix);
            }

            @Override
            public void onFail(String msg) {
                // Failure closes the progress text, re-enables the start button, and shows
                // conv_def without saving anything.
                dismissDialog();
                mDataBinding.ivFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    private void saveVideo(final String videoPath, final String suffix) {
        // Copies the converted file to a newly generated path under /myTemp, renames it to newName
        // plus suffix, and then copies that file to public storage.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String outPath = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(videoPath, outPath);
                emitter.onNext(outPath);
            }

            @Override
            public void accept(String outPath) {
                dismissDialog();
                // The target file name is the user's base name plus the suffix of the chosen
                // format.
                String newFileName = newName + suffix;
                File file = FileUtils.getFileByPath(outPath);
                if (file != null && file.exists()) {
                    // The rename is skipped when the target name is blank or equals the generated
                    // name. An older file under the target name, from an earlier conversion, is
                    // replaced.
                    if (!StringUtils.isSpace(newFileName) && !newFileName.equals(file.getName())) {
                        // The renamed file stays in the same folder as the generated copy.
                        File newFile = new File(file.getParent() + File.separator + newFileName);
                        if (!newFile.exists() || newFile.delete()) {
                            file.renameTo(newFile);
                        }
                    }
                }

                // This path is rebuilt from the internal app files directory, newName and suffix,
                // not taken from the renamed file object, so it names the renamed file only when
                // generateFilePath placed the copy under the internal files directory's /myTemp.
                String outPutPath = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + suffix;
                // Success means copyPrivateVideoToPublic returned a non-null value, and the toast
                // shows conv_suc or conv_def accordingly.
                boolean saved = FileP2pUtil.copyPrivateVideoToPublic(mContext, outPutPath) != null;
                mDataBinding.ivFormatStart.setEnabled(true);
                ToastUtils.showShort(saved ? R.string.conv_suc : R.string.conv_def);
            }
        });
    }
}
