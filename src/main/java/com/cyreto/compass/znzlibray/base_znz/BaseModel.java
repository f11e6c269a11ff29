// Server answer of every endpoint: a JSON object {"code": int, "msg": String, "object": any}.
// code 0 is success: onSuccess gets the whole answer and "object" is the payload (object, array,
// string or absent). Any other code is a failure: onFail gets "msg".
// Lists send page and limit and get "object" = the JSON array of that page.
// A transport error or a body that is not JSON gives onFail(NETWORK_ERROR).
package com.cyreto.compass.znzlibray.base_znz;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.base.BaseActivity;
import com.cyreto.compass.znzlibray.base.BaseFragment;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends requests off the main thread and hands the answers to the listener on the main thread.
 * Mode 2 shows the screen's progress dialog while the request runs; mode 3 does too and, for a
 * page load, shows the page's llNetworkStatus bar when the load fails and hides it when it works.
 */
public class BaseModel {
    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";
    private final Context context;
    private BaseFragment fragment;

    public BaseModel(Context context) {
        this.context = context;
    }

    public BaseModel(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener) {
        request(observable, listener, 0);
    }

    public void request(Observable<ResponseBody> observable, final ZnzHttpListener listener, final int mode) {
        final boolean showPd = mode == 2 || mode == 3;
        if (showPd && getHost() != null) {
            getHost().showPd();
        }
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, JSONObject>() {
                    @Override
                    public JSONObject call(ResponseBody body) {
                        try {
                            return JSON.parseObject(body.string());
                        } catch (Exception e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    private boolean delivered;

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (delivered) {
                            // The listener itself threw: let it surface.
                            throw Exceptions.propagate(e);
                        }
                        finish(false);
                        if (isAlive()) {
                            listener.onFail(NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void onNext(JSONObject answer) {
                        boolean ok = answer != null && answer.getIntValue("code") == 0;
                        finish(ok);
                        if (!isAlive()) {
                            return;
                        }
                        delivered = true;
                        if (ok) {
                            listener.onSuccess(answer);
                        } else {
                            listener.onFail(answer == null ? NETWORK_ERROR : answer.getString("msg"));
                        }
                    }

                    private void finish(boolean ok) {
                        if (showPd && getHost() != null) {
                            getHost().hidePd();
                        }
                        if (mode == 3) {
                            View status = findView(R.id.llNetworkStatus);
                            if (status != null) {
                                status.setVisibility(ok ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /** The activity whose progress dialog this model uses, if any. */
    private BaseActivity getHost() {
        Object host = fragment != null ? fragment.getActivity() : context;
        return host instanceof BaseActivity ? (BaseActivity) host : null;
    }

    /** False once the screen that asked is gone, so answers do not reach torn-down views. */
    private boolean isAlive() {
        if (fragment != null) {
            return fragment.isAdded() && fragment.getView() != null;
        }
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    private View findView(int id) {
        if (fragment != null) {
            return fragment.getView() == null ? null : fragment.getView().findViewById(id);
        }
        return context instanceof Activity ? ((Activity) context).findViewById(id) : null;
    }
}
