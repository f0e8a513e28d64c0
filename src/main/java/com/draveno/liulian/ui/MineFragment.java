/*
 * Shows the user's profile screen, filled from values stored in UserPreference rather than from
 * any model object. onCreateView binds the views and subscribes to a UserInfoViewModel shared with
 * the host MainActivity. Any new value posted there reruns updateInfo, including the empty
 * UserInfo that onResume posts when the ring_list_refresh setting is true. Clicks on the bound
 * rows go through onViewClicked, which opens the login dialog or another screen depending on the
 * stored login flag.
 */
package com.draveno.liulian.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseFragment;
import com.draveno.liulian.response.login.UserInfo;
import com.draveno.liulian.utils.SettingPreference;
import com.draveno.liulian.utils.ToastUtil;
import com.draveno.liulian.utils.UserPreference;
import com.draveno.liulian.viewmodel.UserInfoViewModel;

public class MineFragment extends BaseFragment {


    @BindView(R.id.ivMinePicture)
    ImageView ivMinePicture;
    @BindView(R.id.tvMineName)
    TextView tvMineName;
    @BindView(R.id.tvMineCrbtPhone)
    TextView tvMineCrbtPhone;
    @BindView(R.id.rlMineClickLogin)
    RelativeLayout rlMineClickLogin;
    @BindView(R.id.btnMineReplaceCrbt)
    AppCompatButton btnMineReplaceCrbt;
    @BindView(R.id.rlMineCollectRing)
    RelativeLayout rlMineCollectRing;
    @BindView(R.id.rlMineFeedback)
    RelativeLayout rlMineFeedback;
    @BindView(R.id.rlMineAboutus)
    RelativeLayout rlMineAboutus;
    @BindView(R.id.rlMineClearCache)
    RelativeLayout rlMineClearCache;
    @BindView(R.id.tvMinrCrbtRing)
    TextView tvMinrCrbtRing;
    @BindView(R.id.ivMineIsVip)
    ImageView ivMineIsVip;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, after which every bound
     * view field is null.
     */
    Unbinder unbinder;

    /**
     * Cached copy of the stored login flag, refreshed at the start of each updateInfo call.
     */
    private boolean mIsLogin;
    /**
     * Scoped to the host activity, so anything else in MainActivity that asks for this view model
     * gets the same instance.
     */
    private UserInfoViewModel mUserInfoViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // mContext must be set before the first preference read, since updateInfo and the click
        // handler both use it.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mUserInfoViewModel = ViewModelProviders.of((MainActivity) getActivity()).get(UserInfoViewModel.class);
        // The observer follows the activity's lifecycle, so onDestroyView removes it; it ignores
        // the UserInfo passed in: it only re-reads preferences.
        mUserInfoViewModel.getUserInfo().observe((MainActivity)getActivity(), new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                updateInfo();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in other activities show up without
        // a new UserInfo being posted.
        updateInfo();
        int userLevel = (int) UserPreference.get(mContext,"user_level",0);
        // Concatenation turns the stored value into a String, and the default prompt appears only
        // when the key is absent. This overwrites any ring text that updateInfo set just before.
        String crbtName = "" + UserPreference.get(mContext,"user_crbt_name","你还没有设置彩铃");
        tvMinrCrbtRing.setText(crbtName);
        // Only level 1 shows the VIP badge; any other stored value, including the default 0, hides
        // it.
        if (userLevel == 1) {
            ivMineIsVip.setVisibility(View.VISIBLE);
        } else {
            ivMineIsVip.setVisibility(View.GONE);
        }
        // The casts assume a Boolean and an Integer were stored under these keys; any other stored
        // type throws ClassCastException.
        if ((boolean) SettingPreference.get(mContext,"ring_list_refresh",false)) {
            if (mUserInfoViewModel != null) {
                // Posting a fresh UserInfo wakes the observer set in onCreateView, which reruns
                // updateInfo.
                mUserInfoViewModel.setUserInfo(new UserInfo());
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // removeObservers with the activity as owner detaches every observer that owner holds on
        // this LiveData, not only the one added here.
        mUserInfoViewModel.getUserInfo().removeObservers((MainActivity) getActivity());
    }


    @OnClick({R.id.ivMinePicture, R.id.rlMineClickLogin, R.id.btnMineReplaceCrbt, R.id.rlMineCollectRing, R.id.rlMineFeedback, R.id.rlMineAboutus, R.id.rlMineClearCache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMinePicture:
                break;
            case R.id.rlMineClickLogin:
                // A logged-out user gets the LoginFragment dialog, tagged with this class name. A
                // logged-in user goes to UserInfoActivity through BaseFragment's startActivity
                // helper.
                if (!(boolean) UserPreference.get(mContext,"user_is_login",false)) {
                    new LoginFragment().show(getFragmentManager(),MineFragment.class.getName());
                } else {
                    startActivity(UserInfoActivity.class,null);
                }
                break;
            case R.id.btnMineReplaceCrbt:
                break;
            case R.id.rlMineCollectRing:
                break;
            case R.id.rlMineFeedback:
                startActivity(FeedbackActivity.class,null);
                break;
            case R.id.rlMineAboutus:
                startActivity(AboutUsActivity.class,null);
                break;
            case R.id.rlMineClearCache:
                ToastUtil.toast(mContext,"清除缓存成功");
                break;
        }
    }

    /**
     * Reads the login state and profile fields from UserPreference and writes them to the bound
     * views. It may run only while the views are bound, since it dereferences them directly.
     */
    private void updateInfo() {
        mIsLogin = (boolean) UserPreference.get(mContext, "user_is_login",false);
        if (mIsLogin) {

            String phone = UserPreference.get(mContext,"user_phone","") + "";
            String head = UserPreference.get(mContext,"user_icon_url","") + "";
            String crbtName = UserPreference.get(mContext,"user_crbt_name","") + "";
            int userLevel = (int) UserPreference.get(mContext,"user_level",0);

            if (userLevel == 1) {
                ivMineIsVip.setVisibility(View.VISIBLE);
            } else {
                ivMineIsVip.setVisibility(View.GONE);
            }

            // With an empty phone, the name and phone views keep whatever text they held before.
            if (!TextUtils.isEmpty(phone)) {
                tvMineCrbtPhone.setVisibility(View.VISIBLE);
                // An 11-character number keeps its first three and last four characters, e.g.
                // "12345678901" becomes "123****8901"; shorter numbers are shown unmasked, and
                // characters after index 10 are dropped.
                if (phone.length() >= 11) {
                    String hasCutPhone = phone.substring(0,3) + "****" + phone.substring(7,11);
                    tvMineName.setText(hasCutPhone);
                    tvMineCrbtPhone.setText(hasCutPhone);
                } else {
                    tvMineName.setText(phone);
                    tvMineCrbtPhone.setText(phone);
                }

            }
            // An empty avatar URL leaves the current image in place; otherwise Glide loads the
            // image asynchronously.
            if (!TextUtils.isEmpty(head)) {
                Glide.with(mContext).load(head).into(ivMinePicture);
            }
            if (!TextUtils.isEmpty(crbtName)) {
                tvMinrCrbtRing.setText(crbtName);
            }
        } else {
            // The logged-out branch resets the name, phone and avatar but leaves the VIP badge to
            // onResume.
            tvMineCrbtPhone.setVisibility(View.GONE);
            tvMineName.setText(R.string.click_login);
            tvMineCrbtPhone.setText("");
            Glide.with(mContext).load(R.mipmap.default_picture).into(ivMinePicture);
        }
    }
}
