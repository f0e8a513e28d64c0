package com.draveno.liulian.http;

import android.content.Context;

import com.draveno.liulian.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口回调: the request runs on the io scheduler and its answer comes on the main thread; an error
 * shows "网络错误"
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {

    protected final Context mContext;

    public ApiObserver(Context context) {
        mContext = context;
    }

    public static <T> Disposable request(Observable<T> observable, ApiObserver<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.toast(mContext, "网络错误");
    }

    @Override
    public void onComplete() {
    }
}
