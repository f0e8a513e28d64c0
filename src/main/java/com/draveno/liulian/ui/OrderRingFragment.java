/*
 * Confirmation dialog for ordering a ring. It shows the ring name and, on confirm, posts the
 * cached phone with the ring's code and name to the order API, closing on SUCCESS_CODE. Cancel
 * closes it at once.
 */
package com.draveno.liulian.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.R;
import com.draveno.liulian.http.ApiHttpManager;
import com.draveno.liulian.http.ApiObserver;
import com.draveno.liulian.response.BaseModel;
import com.draveno.liulian.utils.ToastUtil;
import com.draveno.liulian.utils.UserPreference;

import java.util.Map;

/**
 * 彩铃预约弹窗: arguments fragmentData (the ring's code at the user's carrier) and ringName
 */
public class OrderRingFragment extends DialogFragment implements View.OnClickListener {

    private Dialog dialog;
    private String mCode;
    private String mRingName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read on every call, but the view is built only once, so the name shown is
        // the one present at the first build.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to empty strings; with no arguments at all, both fields stay
            // null.
            mCode = bundle.getString("fragmentData", "");
            mRingName = bundle.getString("ringName", "");
        }
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_ring, null);
            ((TextView) view.findViewById(R.id.tvOrderRingName)).setText(mRingName);
            view.findViewById(R.id.tvOrderRingConfirm).setOnClickListener(this);
            view.findViewById(R.id.tvOrderRingCancel).setOnClickListener(this);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Any other view that reaches this listener is treated as confirm.
        if (view.getId() == R.id.tvOrderRingCancel) {
            dismiss();
            return;
        }
        Map<String, Object> params = ApiHttpManager.signedParams();
        params.put("phone", UserPreference.get(getActivity(), "user_phone", ""));
        params.put("code", mCode);
        params.put("name", mRingName);
        ApiObserver.request(ApiHttpManager.getInstance().execute().orderRing(params),
                new ApiObserver<BaseModel>(getActivity()) {
                    @Override
                    public void onNext(BaseModel model) {
                        ToastUtil.toast(mContext, model.getMsg());
                        if (AppContext.SUCCESS_CODE.equals(model.getCode())) {
                            // The reply can arrive after the host has saved its state;
                            // dismissAllowingStateLoss avoids the exception that dismiss would
                            // throw then.
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }
}
