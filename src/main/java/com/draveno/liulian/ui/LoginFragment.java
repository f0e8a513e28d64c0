/*
 * Full-screen dialog for logging in by phone: one button asks the API to send an SMS code, and
 * another posts the phone and code to the login API. A success reply with user data is written to
 * UserPreference and handed to the host activity's UserInfoViewModel, and then the dialog closes.
 * ButterKnife binds the views when the dialog is first built. Requests are collected in one
 * CompositeDisposable that is cleared when the fragment is destroyed, so late replies are dropped.
 */
package com.draveno.liulian.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.R;
import com.draveno.liulian.http.ApiHttpManager;
import com.draveno.liulian.http.ApiObserver;
import com.draveno.liulian.response.BaseModel;
import com.draveno.liulian.response.login.UserInfo;
import com.draveno.liulian.response.user.UserItemModel;
import com.draveno.liulian.utils.PhoneUtil;
import com.draveno.liulian.utils.ToastUtil;
import com.draveno.liulian.utils.UserPreference;
import com.draveno.liulian.viewmodel.UserInfoViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

/**
 * 登录弹窗: phone, SMS code from the server, then login
 */
public class LoginFragment extends DialogFragment {

    @BindView(R.id.etLoginPhone)
    EditText etLoginPhone;
    @BindView(R.id.ivLoginClear)
    ImageView ivLoginClear;
    @BindView(R.id.tvLoginCancel)
    TextView tvLoginCancel;
    @BindView(R.id.tvLoginConfirm)
    TextView tvLoginConfirm;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvGetSmsCode)
    TextView tvGetSmsCode;
    @BindView(R.id.llGetSmsCode)
    LinearLayout llGetSmsCode;

    /**
     * Built once and reused, so a later onCreateDialog returns the same view and bindings.
     */
    private Dialog dialog;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ButterKnife.bind runs only on the first build; the @BindView fields stay null until
        // then.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request so onNext cannot run against a destroyed fragment,
        // and it leaves the container usable afterwards.
        mDisposable.clear();
    }

    @OnClick({R.id.ivLoginClear, R.id.tvLoginCancel, R.id.tvLoginConfirm, R.id.tvGetSmsCode})
    public void onViewClicked(View view) {
        // Read on every click, though only the SMS and confirm branches use it.
        final String phone = etLoginPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ivLoginClear:
                etLoginPhone.setText("");
                break;
            case R.id.tvLoginCancel:
                dismiss();
                break;
            case R.id.tvGetSmsCode:
                // isPhone shows its own toast for a bad number, so this branch just skips the
                // request.
                if (isPhone(phone)) {
                    Map<String, Object> params = ApiHttpManager.signedParams();
                    params.put("phone", phone);
                    // Only the server's message is shown and the code is not checked here, so the
                    // user learns of success or failure from that text.
                    mDisposable.add(ApiObserver.request(ApiHttpManager.getInstance().execute().getSmsCode(params),
                            new ApiObserver<BaseModel>(getActivity()) {
                                @Override
                                public void onNext(BaseModel model) {
                                    ToastUtil.toast(mContext, model.getMsg());
                                }
                            }));
                }
                break;
            case R.id.tvLoginConfirm:
                String code = etSmsCode.getText().toString().trim();
                // The phone is checked before the code, so a bad number shows only the phone
                // message.
                if (!isPhone(phone)) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.toast(getActivity(), "请输入验证码");
                    return;
                }
                Map<String, Object> params = ApiHttpManager.signedParams();
                params.put("phone", phone);
                params.put("code", code);
                // Added to mDisposable so the reply is dropped if the dialog is destroyed first.
                mDisposable.add(ApiObserver.request(ApiHttpManager.getInstance().execute().login(params),
                        new ApiObserver<UserInfo>(getActivity()) {
                            @Override
                            public void onNext(UserInfo userInfo) {
                                // Needs both a success code and a data record; a success reply
                                // without data toasts its message instead.
                                if (AppContext.SUCCESS_CODE.equals(userInfo.getCode()) && userInfo.getData() != null) {
                                    onLogin(phone, userInfo);
                                } else {
                                    ToastUtil.toast(mContext, userInfo.getMsg());
                                }
                            }
                        }));
                break;
        }
    }

    /**
     * 手机号校验: 11 digits starting with 1, else a toast
     */
    private boolean isPhone(String phone) {
        // matches must cover the whole string: "13812345678" passes, while "+8613812345678", a
        // 10-digit number or one starting with 2 all fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.toast(getActivity(), "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 登录成功: caches the user, tells the activity's UserInfoViewModel and closes
     */
    private void onLogin(String phone, UserInfo userInfo) {
        UserItemModel user = userInfo.getData();
        // Stores the login flag, the phone, each UserItemModel field and PhoneUtil's type for the
        // phone; UserInfoActivity, FeedbackActivity, OrderRingFragment and the ring list adapter
        // read these keys back.
        UserPreference.put(getActivity(), "user_is_login", true);
        UserPreference.put(getActivity(), "user_phone", phone);
        UserPreference.put(getActivity(), "user_id", user.getUserId());
        UserPreference.put(getActivity(), "user_name", user.getUserName());
        UserPreference.put(getActivity(), "user_nick_name", user.getUserNickName());
        UserPreference.put(getActivity(), "user_level", user.getUserLevel());
        UserPreference.put(getActivity(), "user_icon_url", user.getUserIconUrl());
        UserPreference.put(getActivity(), "user_crbt_name", user.getUserCrbtName());
        UserPreference.put(getActivity(), "user_phone_type", PhoneUtil.getPhoneType(phone));
        // The host must be a FragmentActivity or this cast throws; the view model belongs to the
        // activity, so observers there see the new user.
        ViewModelProviders.of((FragmentActivity) getActivity()).get(UserInfoViewModel.class).setUserInfo(userInfo);
        dismiss();
    }
}
