/*
 * Dialog that offers several ways to use an audio file whose path comes from the fragment
 * arguments under "path". Three options pass that path with a different type number to
 * RingUtil.setRing and leave the dialog open; the backdrop, cancel and crbt options only dismiss
 * it. The dialog and its bound views are built once and reused on later onCreateDialog calls.
 */
package com.draveno.liulian.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draveno.liulian.R;
import com.draveno.liulian.utils.RingUtil;

/**
 * 铃声设置弹窗
 */
public class RingSettingDialogFragment extends DialogFragment {

    @BindView(R.id.tvRingsettingPhone)
    TextView tvRingsettingPhone;
    @BindView(R.id.tvRingsettingAlarm)
    TextView tvRingsettingAlarm;
    @BindView(R.id.tvRingsettingSms)
    TextView tvRingsettingSms;
    @BindView(R.id.tvRingsettingCancel)
    TextView tvRingsettingCancel;
    @BindView(R.id.rlRingSetting)
    RelativeLayout rlRingSetting;
    @BindView(R.id.tvRingsettingCrbt)
    TextView tvRingsettingCrbt;
    /**
     * Cached so the layout is inflated and bound only once per fragment instance.
     */
    private Dialog dialog;
    private String mFilePath;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ring_setting,
                    null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        Bundle bundle = getArguments();
        if (bundle != null){
            // An absent key gives ""; with no arguments at all mFilePath stays null.
            mFilePath = bundle.getString("path","");
        }
        return dialog;
    }


    @OnClick({R.id.tvRingsettingPhone, R.id.tvRingsettingAlarm, R.id.tvRingsettingSms,
            R.id.tvRingsettingCancel, R.id.rlRingSetting, R.id.tvRingsettingCrbt})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the surrounding layout closes the dialog.
            case R.id.rlRingSetting:
                dismiss();
                break;
            case R.id.tvRingsettingCrbt:
                dismiss();
                break;
            case R.id.tvRingsettingPhone:
                //来电铃声
                RingUtil.getInstance().setRing(getActivity(), 0, mFilePath);
                break;
            case R.id.tvRingsettingAlarm:
                //闹钟铃声
                RingUtil.getInstance().setRing(getActivity(), 2, mFilePath);
                break;
            case R.id.tvRingsettingSms:
                //短信铃声
                RingUtil.getInstance().setRing(getActivity(), 1, mFilePath);
                break;
            case R.id.tvRingsettingCancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
