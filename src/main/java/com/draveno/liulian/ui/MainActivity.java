/*
 * Hosts a bottom bar of four tab buttons that swaps four fragments inside mainFrame, and on
 * creation refreshes the cached profile of a logged-in user from the server. onCreate builds the
 * fragment map keyed by class name, reuses any fragments the fragment manager restored, then shows
 * Home and highlights its tab. Each tab click goes through onViewClicked to showFragment, which
 * pauses the fragment under the static currentTag, adds or resumes the chosen one and hides the
 * rest; onChangeTab then recolors the buttons. getUserInfo sends a signed request on an IO thread
 * and writes the answer into UserPreference on the main thread, and its subscription lives in
 * mDisposable until onStop clears it.
 */
package com.draveno.liulian.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseActivity;
import com.draveno.liulian.http.ApiHttpManager;
import com.draveno.liulian.response.user.UserDataModel;
import com.draveno.liulian.response.user.UserItemModel;
import com.draveno.liulian.utils.CommonUtil;
import com.draveno.liulian.utils.MD5Util;
import com.draveno.liulian.utils.PhoneUtil;
import com.draveno.liulian.utils.UserPreference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 主类
 */
public class MainActivity extends BaseActivity {

    /**
     * 当前显示的Fragment标签
     */
    public static String currentTag;
    /**
     * Four entries keyed by fragment class name; the same key is used as the fragment's tag in the
     * manager, which is what lets onCreate find restored copies. currentTag and every key passed
     * to showFragment must be one of these keys, or get returns null and the call throws.
     */
    private Map<String, Fragment> fragmentMap;

    @BindView(R.id.mainFrame)
    FrameLayout mainFrame;
    @BindView(R.id.btnHome)
    AppCompatButton btnHome;
    @BindView(R.id.btnCategory)
    AppCompatButton btnCategory;
    @BindView(R.id.btnClip)
    AppCompatButton btnClip;
    @BindView(R.id.btnMine)
    AppCompatButton btnMine;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Holds the request subscription; clear in onStop disposes it so the callback no longer writes
     * preferences once the activity is stopped, and the container stays usable for later adds.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化页面
        setContentView(R.layout.activity_main);

        //初始化上下文
        mContext = this;

        // Must come after setContentView, because the binding searches the window's views, and
        // before onChangeTab, which uses the bound buttons.
        ButterKnife.bind(this);

        //初始化变量
        fragmentMap = new HashMap<>();
        fragmentMap.put(HomeFragment.class.getName(), new HomeFragment());
        fragmentMap.put(CategoryFragment.class.getName(), new CategoryFragment());
        fragmentMap.put(ClipAudioFragment.class.getName(), new ClipAudioFragment());
        fragmentMap.put(MineFragment.class.getName(), new MineFragment());
        // After a rotation the fragment manager has already restored the fragments it held; those
        // take the place of the new ones, so no second copy is added to mainFrame.
        for (Map.Entry<String, Fragment> entry : fragmentMap.entrySet()) {
            Fragment restored = getFragmentManager().findFragmentByTag(entry.getKey());
            if (restored != null) {
                entry.setValue(restored);
            }
        }

        //初始化-默认加载第一个Fragment
        if (fragmentMap.size() > 0) {
            // currentTag must be set before the first showFragment, which pauses the fragment
            // stored under currentTag. Here the old and new keys are both Home, so Home is paused
            // and then added, or resumed when it was restored.
            currentTag = HomeFragment.class.getName();
            showFragment(currentTag, null);
            // Runs after showFragment so the highlighted button matches the fragment just shown;
            // it needs mContext, which is set above, to load the icons.
            onChangeTab(R.id.btnHome);
        }

        //获取用户信息-更新本地缓存
        getUserInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mDisposable!=null) {
            mDisposable.clear();
        }
    }

    /**
     * Switches the visible fragment in a single transaction. Example, going from Home to Category:
     * Home receives onPause and currentTag becomes Category. On its first visit Category is added
     * to mainFrame with its class name as its tag; on later visits it receives onResume instead.
     * Home, Clip and Mine are then hidden and Category is shown. Tapping the tab that is already
     * active pauses and then resumes the same fragment and shows it again.
     */
    public void showFragment(String key, Object data) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Must happen before currentTag is overwritten on the next line, since currentTag is the
        // only record of which fragment was showing.
        fragmentMap.get(currentTag).onPause();
        currentTag = key;
        Fragment current = fragmentMap.get(currentTag);
        // A fragment already in the manager only gets onResume, because adding the same fragment a
        // second time makes the fragment manager throw.
        if (current.isAdded()) {
            current.onResume();
        } else {
            ft.add(R.id.mainFrame, current, key);
        }
        // The other fragments are hidden, not removed, so their views and state survive tab
        // switches.
        for (Map.Entry<String, Fragment> entry : fragmentMap.entrySet()) {
            Fragment f = entry.getValue();
            if (!entry.getKey().equals(key)) {
                ft.hide(f);
            } else {
                ft.show(f);
            }
        }
        // commit schedules the transaction to run later on the main thread, so the new fragment is
        // not yet visible when this method returns.
        ft.commit();
    }

    /**
     * 设置点击事件
     */
    @OnClick({R.id.btnHome, R.id.btnCategory, R.id.btnClip, R.id.btnMine})
    public void onViewClicked(View view) {
        // Each case passes the class name of the matching fragment, which is its key in
        // fragmentMap, then restyles the bar for the same id.
        switch (view.getId()) {
            case R.id.btnHome:
                showFragment(HomeFragment.class.getName(), null);
                onChangeTab(view.getId());
                break;
            case R.id.btnCategory:
                showFragment(CategoryFragment.class.getName(), null);
                onChangeTab(view.getId());
                break;
            case R.id.btnClip:
                showFragment(ClipAudioFragment.class.getName(), null);
                onChangeTab(view.getId());
                break;
            case R.id.btnMine:
                showFragment(MineFragment.class.getName(), null);
                onChangeTab(view.getId());
                break;
        }
    }

    /**
     * 选择tab时-变更Tab文字颜色及图标
     */
    private void onChangeTab(int tabId) {
        // All eight icons are loaded on every call; the switch uses the checked icon for the
        // selected tab and the plain icon for the other three.
        Drawable recommendIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_recommend);
        Drawable recommendCheckedIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_recommend_checked);
        Drawable channelIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_channel);
        Drawable channelCheckedIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_channel_checked);
        Drawable jianjiIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_jianji);
        Drawable jianjiCheckedIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_jianji_checked);
        Drawable userIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_user);
        Drawable userCheckedIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_tab_user_checked);

        switch (tabId) {
            case R.id.btnHome:
                // Every case sets all four buttons, so the previously selected tab always returns
                // to grey text and its plain icon.
                btnHome.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                // setCompoundDrawables draws each drawable within its own bounds, so the bounds
                // are first set to the icon's minimum size; with unset bounds the icon would have
                // no size and would not appear.
                recommendCheckedIcon.setBounds(0, 0, recommendCheckedIcon.getMinimumWidth(), recommendCheckedIcon.getMinimumHeight());
                btnHome.setCompoundDrawables(null, recommendCheckedIcon, null, null);

                btnCategory.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                channelIcon.setBounds(0, 0, channelIcon.getMinimumWidth(), channelIcon.getMinimumHeight());
                btnCategory.setCompoundDrawables(null, channelIcon, null, null);

                btnClip.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                jianjiIcon.setBounds(0, 0, jianjiIcon.getMinimumWidth(), jianjiIcon.getMinimumHeight());
                btnClip.setCompoundDrawables(null, jianjiIcon, null, null);

                btnMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                userIcon.setBounds(0, 0, userIcon.getMinimumWidth(), userIcon.getMinimumHeight());
                btnMine.setCompoundDrawables(null, userIcon, null, null);
                break;
            case R.id.btnCategory:
                btnHome.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                recommendIcon.setBounds(0, 0, recommendIcon.getMinimumWidth(), recommendIcon.getMinimumHeight());
                btnHome.setCompoundDrawables(null, recommendIcon, null, null);

                btnCategory.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                channelCheckedIcon.setBounds(0, 0, channelCheckedIcon.getMinimumWidth(), channelCheckedIcon.getMinimumHeight());
                btnCategory.setCompoundDrawables(null, channelCheckedIcon, null, null);

                btnClip.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                jianjiIcon.setBounds(0, 0, jianjiIcon.getMinimumWidth(), jianjiIcon.getMinimumHeight());
                btnClip.setCompoundDrawables(null, jianjiIcon, null, null);

                btnMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                userIcon.setBounds(0, 0, userIcon.getMinimumWidth(), userIcon.getMinimumHeight());
                btnMine.setCompoundDrawables(null, userIcon, null, null);
                break;
            case R.id.btnClip:
                btnHome.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                recommendIcon.setBounds(0, 0, recommendIcon.getMinimumWidth(), recommendIcon.getMinimumHeight());
                btnHome.setCompoundDrawables(null, recommendIcon, null, null);

                btnCategory.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                channelIcon.setBounds(0, 0, channelIcon.getMinimumWidth(), channelIcon.getMinimumHeight());
                btnCategory.setCompoundDrawables(null, channelIcon, null, null);

                btnClip.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                jianjiCheckedIcon.setBounds(0, 0, jianjiCheckedIcon.getMinimumWidth(), jianjiCheckedIcon.getMinimumHeight());
                btnClip.setCompoundDrawables(null, jianjiCheckedIcon, null, null);

                btnMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                userIcon.setBounds(0, 0, userIcon.getMinimumWidth(), userIcon.getMinimumHeight());
                btnMine.setCompoundDrawables(null, userIcon, null, null);
                break;
            case R.id.btnMine:
                btnHome.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                recommendIcon.setBounds(0, 0, recommendIcon.getMinimumWidth(), recommendIcon.getMinimumHeight());
                btnHome.setCompoundDrawables(null, recommendIcon, null, null);

                btnCategory.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                channelIcon.setBounds(0, 0, channelIcon.getMinimumWidth(), channelIcon.getMinimumHeight());
                btnCategory.setCompoundDrawables(null, channelIcon, null, null);

                btnClip.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                jianjiIcon.setBounds(0, 0, jianjiIcon.getMinimumWidth(), jianjiIcon.getMinimumHeight());
                btnClip.setCompoundDrawables(null, jianjiIcon, null, null);

                btnMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                userCheckedIcon.setBounds(0, 0, userCheckedIcon.getMinimumWidth(), userCheckedIcon.getMinimumHeight());
                btnMine.setCompoundDrawables(null, userCheckedIcon, null, null);
                break;
        }
    }

    /**
     * 获取当前登录用户信息
     */
    private void getUserInfo() {
        // Returns without any request when the stored login flag is false or no phone is stored;
        // prefixing "" turns whatever get returns into a String for the emptiness check.
        boolean isLogin = (Boolean) UserPreference.get(mContext, "user_is_login", false);
        String userPhone = "" + UserPreference.get(mContext, "user_phone", "");
        if (!isLogin || TextUtils.isEmpty(userPhone)) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("timestamp", CommonUtil.timeStamp());
        params.put("appKey", AppContext.API_APPKEY);
        // The signature is taken while the map holds only timestamp and appKey, so phone and sign
        // are sent but are not part of what is signed; putting phone into the map above this call
        // would change the signed set.
        String sign = MD5Util.sign(params, AppContext.API_SECRET);
        params.put("phone", userPhone);
        params.put("sign", sign);

        Observable<UserDataModel> observable = ApiHttpManager.getInstance().execute().getUserInfo(params);
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // preference writes happen.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserDataModel>() {
                    @Override
                    public void onNext(UserDataModel userDataModel) {
                        if (userDataModel != null) {
                            // Only a success code that comes with a data object refreshes the four
                            // cached profile values and the phone type; any other code leaves them
                            // unchanged, except the 203 case below.
                            if (userDataModel.getCode().equalsIgnoreCase(AppContext.SUCCESS_CODE)) {
                                UserItemModel userData = userDataModel.getData();
                                if (userData != null) {
                                    UserPreference.put(mContext, "user_id", userData.getUserId());
                                    UserPreference.put(mContext, "user_name", userData.getUserName());
                                    UserPreference.put(mContext, "user_nick_name", userData.getUserNickName());
                                    UserPreference.put(mContext, "user_level", userData.getUserLevel());

                                    // The phone is read again from preferences when the callback
                                    // runs, instead of reusing the userPhone value the request was
                                    // sent with.
                                    String user_phone = "" + UserPreference.get(mContext, "user_phone", "");
                                    if (!TextUtils.isEmpty(user_phone)) {
                                        int phoneType = PhoneUtil.getPhoneType(user_phone);
                                        UserPreference.put(mContext, "user_phone_type", phoneType);
                                    }
                                }
                            }
                            //接口返回“203”时，会员等级置为0
                            if (userDataModel.getCode().equalsIgnoreCase("203")) {
                                UserPreference.put(mContext, "user_level", 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Registered so that onStop can dispose the request if it is still running.
        mDisposable.add(disposable);
    }
}
