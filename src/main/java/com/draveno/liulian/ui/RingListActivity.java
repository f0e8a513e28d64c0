/*
 * Shows a paged list of ring items fetched either by keyword (list type 0) or by a content id (any
 * other type), both taken from the launching intent. Every fetch goes through getRingListData,
 * runs on the io scheduler and is delivered on the main thread. The fetches share isLoadMore,
 * mPageIndex and mRingListInfos: pull to refresh resets to page 1 and replaces the list, while
 * load more asks for the page after the last one received and appends it. Subscriptions are
 * collected in mDisposable, which is cleared before a refresh or a new search and disposed in
 * onDestroy. Tapping a row checks login, picks a code by the stored phone type, then opens an
 * order dialog or calls RingSettingUtil depending on the user level.
 */
package com.draveno.liulian.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseActivity;
import com.draveno.liulian.http.HttpManager;
import com.draveno.liulian.listener.AdapterChildClickListener;
import com.draveno.liulian.model.QueryContentParam;
import com.draveno.liulian.model.QueryListParam;
import com.draveno.liulian.response.RingItem;
import com.draveno.liulian.response.login.UserInfo;
import com.draveno.liulian.response.ringlist.RingListInfo;
import com.draveno.liulian.ui.adapter.RingListPageAdapter;
import com.draveno.liulian.utils.CommonUtil;
import com.draveno.liulian.utils.RingSettingUtil;
import com.draveno.liulian.utils.SettingPreference;
import com.draveno.liulian.utils.ToastUtil;
import com.draveno.liulian.utils.UserPreference;
import com.draveno.liulian.viewmodel.UserInfoViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 彩铃列表
 */
public class RingListActivity extends BaseActivity {

    @BindView(R.id.ivSearchBack)
    ImageView ivSearchBack;
    @BindView(R.id.etSearchToolbar)
    EditText etSearchToolbar;
    @BindView(R.id.tvSearchToSearch)
    TextView tvSearchToSearch;
    @BindView(R.id.rvRingList)
    RecyclerView rvRingList;
    @BindView(R.id.refreshRingList)
    SmartRefreshLayout refreshRingList;

    private RingListPageAdapter mRingListPageAdapter;
    private int mRingListType;//0关键词 其他二级界面
    private String mSearchKeyword;//搜索关键词
    private String mContentId;//二级界面id
    /**
     * Accumulated response: its list backs the adapter and its page number is what load more adds
     * one to.
     */
    private RingListInfo mRingListInfos;
    /**
     * Set before each request and read in onNext: true appends the new page to mRingListInfos,
     * false replaces it.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page index sent with the next request.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private UserInfoViewModel mUserInfoViewModel;
    /**
     * Each request's subscription is added here; onDestroy disposes them.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_list);
        mContext = this;
        // Must run after setContentView and before any bound view is touched (etSearchToolbar just
        // below), or those fields are still null.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1, which is not 0, so the activity falls into the content-id
            // branch.
            mRingListType = intent.getIntExtra("activityType", -1);
            if (mRingListType == 0) {
                mSearchKeyword = intent.getStringExtra("activityData");
                if (!TextUtils.isEmpty(mSearchKeyword)) {
                    etSearchToolbar.setText(mSearchKeyword);
                }
            } else {
                mContentId = intent.getStringExtra("activityData");
            }
            // The adapter is only assigned further down, but the response is posted to the main
            // thread and so cannot arrive until onCreate has returned.
            getRingListData();
        }

        refreshRingList.setRefreshHeader(new MaterialHeader(this));
        refreshRingList.setRefreshFooter(new ClassicsFooter(this));
        refreshRingList.setEnableRefresh(true);
        refreshRingList.setEnableLoadMore(true);
        refreshRingList.setEnableAutoLoadMore(true);
        refreshRingList.setEnablePureScrollMode(false);
        refreshRingList.setEnableNestedScroll(false);
        refreshRingList.setEnableOverScrollBounce(true);
        refreshRingList.setEnableScrollContentWhenLoaded(true);
        refreshRingList.setEnableHeaderTranslationContent(false);
        refreshRingList.setEnableFooterTranslationContent(true);
        // With this false, load more is not triggered while the list is shorter than the screen.
        refreshRingList.setEnableLoadMoreWhenContentNotFull(false);
        refreshRingList.setEnableFooterFollowWhenNoMoreData(false);
        refreshRingList.setEnableOverScrollDrag(true);
        refreshRingList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1 in replace mode, whatever was loaded
                // before.
                isLoadMore = false;
                mPageIndex = 1;
                mPageSize = 20;
                // A load more still pending would otherwise land in replace mode.
                mDisposable.clear();
                getRingListData();
                // The header closes after 2000 ms whether or not the request has answered by then.
                refreshRingList.finishRefresh(2000);
            }
        });
        refreshRingList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Next page is one past the page in the last response, e.g. page 3 loaded leads to
                // a request for page 4; this needs an earlier onNext to have set mRingListInfos.
                mPageIndex = mRingListInfos.getPage() + 1;
                getRingListData();
                // As with refresh, the footer closes on a fixed 2000 ms delay, not when the data
                // arrives.
                refreshRingList.finishLoadMore(2000);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRingList.setLayoutManager(layoutManager);
        mRingListPageAdapter = new RingListPageAdapter(mContext);
        mRingListPageAdapter.setChildClickListener(new AdapterChildClickListener() {
            @Override
            public void onChildClickListener(View v, Object data, int position) {
                // Login flag defaults to false; when not logged in the login dialog is shown and
                // the tapped item is ignored.
                boolean isLogin = (boolean) UserPreference.get(mContext,
                        "user_is_login", false);
                if (!isLogin) {
                    new LoginFragment().show(getFragmentManager(),
                            HomeFragment.class.getName());
                } else {
                    if (data == null) {
                        return;
                    }
                    RingItem ringItem = (RingItem) data;
                    // Type 1 takes the mobile code, type 2 the unicom code, and any other value,
                    // including the default 0, takes the telecom code.
                    int type = (int) UserPreference.get(mContext,
                            "user_phone_type", 0);
                    String code;
                    if (type == 1) {
                        //中国移动
                        code = ringItem.getMobile_code();
                    } else if (type == 2) {
                        //中国联通
                        code = ringItem.getUnicom_code();
                    } else {
                        //中国电信
                        code = ringItem.getTelecom_code();
                    }
                    String name = ringItem.getName();
                    // Level 0, also the default, opens OrderRingFragment with the code under
                    // "fragmentData" and the name under "ringName"; any other level goes straight
                    // to RingSettingUtil.setRing.
                    int userLevel = (int) UserPreference.get(mContext, "user_level", 0);
                    if (userLevel == 0) {
                        //低版,彩铃预约
                        OrderRingFragment orderRingFragment = new OrderRingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("fragmentData", code);
                        bundle.putString("ringName", name);
                        orderRingFragment.setArguments(bundle);
                        orderRingFragment.show(getFragmentManager(), RingListActivity.class.getName());
                    } else {
                        //高版 直接设置彩铃
                        RingSettingUtil.setRing(getFragmentManager(), mContext, code, name);
                    }
                }
            }
        });
        rvRingList.setAdapter(mRingListPageAdapter);

        //监听用户数据变化
        mUserInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // Observation is bound to this activity's lifecycle, so the callback stops once it is
        // destroyed.
        mUserInfoViewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                //列表界面用户数据变化，通知列表刷新
                if (mRingListPageAdapter != null) {
                    // The list data is not changed here; the existing rows are only rebound.
                    mRingListPageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to false and is not reset here, so while it stays true every resume
        // rebinds the rows without fetching again.
        boolean ringListRefresh = (boolean) SettingPreference.get(mContext,
                "ring_list_refresh", false);
        if (ringListRefresh && mRingListPageAdapter != null){
            mRingListPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight so onNext cannot touch the views after destruction;
        // a disposed composite also disposes anything added to it later.
        mDisposable.dispose();
    }

    /**
     * Type 0 searches by mSearchKeyword, any other type queries by mContentId, both with the
     * current page index and size.
     */
    private void getRingListData() {
        if (mRingListType == 0) {
            //模糊查询
            getKeywordList();
        } else {
            getContentList();
        }
    }

    //关键词查询彩铃
    private void getKeywordList() {
        QueryListParam queryListParam = new QueryListParam();
        queryListParam.setKeyword(mSearchKeyword);
        queryListParam.setPage_index(mPageIndex);
        queryListParam.setPage_size(mPageSize);
        String serviceId = CommonUtil.dateFormat("HHmmss");
        Observable<RingListInfo> observable = HttpManager.getInstance().execute().
                queryListByKeyword(serviceId, queryListParam);
        // The request runs on the io scheduler and is observed on the main thread so onNext can
        // update the adapter; adding it to mDisposable lets refresh, search and onDestroy cancel
        // it.
        mDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RingListInfo>() {
                    @Override
                    public void onNext(RingListInfo list) {
                        // A null response only shows a toast and leaves the current list
                        // untouched.
                        if (list != null) {
                            if (isLoadMore){
                                // Append mode: e.g. 20 items from page 1 plus 20 from page 2 gives
                                // 40, and the page is advanced to 2 so the next load more asks for
                                // 3.
                                mRingListInfos.getList().addAll(list.getList());
                                mRingListInfos.setPage(list.getPage());
                            } else {
                                // Replace mode keeps the whole response object, which from then on
                                // is the base that later pages are appended to.
                                mRingListInfos = list;
                            }
                            // The adapter always receives the full accumulated list, not just the
                            // new page.
                            mRingListPageAdapter.setData(mRingListInfos.getList());
                        } else {
                            ToastUtil.toast(mContext, "请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; isLoadMore and mPageIndex keep the
                        // values set for this request.
                        ToastUtil.toast(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    //二级分类查询彩铃
    private void getContentList() {
        // Same flow as getKeywordList, with the content id in place of the keyword and the same
        // append or replace handling of the response.
        QueryContentParam queryContentParam = new QueryContentParam();
        queryContentParam.setId(mContentId);
        queryContentParam.setPage_index(mPageIndex);
        queryContentParam.setPage_size(mPageSize);
        String serviceId = CommonUtil.dateFormat("HHmmss");
        Observable<RingListInfo> observable = HttpManager.getInstance().execute().
                queryContent(serviceId, queryContentParam);
        mDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RingListInfo>() {
                    @Override
                    public void onNext(RingListInfo list) {
                        if (list != null) {
                            if (isLoadMore){
                                mRingListInfos.getList().addAll(list.getList());
                                mRingListInfos.setPage(list.getPage());
                            } else {
                                mRingListInfos = list;
                            }
                            mRingListPageAdapter.setData(mRingListInfos.getList());
                        } else {
                            ToastUtil.toast(mContext, "请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toast(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @OnClick({R.id.ivSearchBack, R.id.tvSearchToSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearchBack:
                finish();
                break;
            case R.id.tvSearchToSearch:
                // An empty field shows a toast and returns before any state changes.
                mSearchKeyword = etSearchToolbar.getText().toString();
                if (TextUtils.isEmpty(mSearchKeyword)) {
                    ToastUtil.toast(mContext, "请输入搜索的内容");
                    return;
                }
                isLoadMore = false;
                mPageIndex = 1;
                // Switching to type 0 makes later refreshes and load mores use the keyword even if
                // the activity was opened for a content id.
                mRingListType = 0;
                // Drops any pending request so an older page cannot be merged into the new search
                // results.
                mDisposable.clear();
                getKeywordList();
                break;
            default:
                break;
        }
    }
}
