/*
 * Runs the launch screen. Startup waits for a stored privacy-consent flag, a first launch goes to
 * the welcome screen, and later launches fetch splash banners from the server. The first banner's
 * image path and link go to SplashView, which shows the splash. Its click and dismiss callbacks
 * then choose between the home tabs with a web page on top, or the normal entry through gotoApp.
 * The flags isNoSplash and isClickImg are shared between showSplashView and its listener, so a
 * clicked splash does not also navigate on dismiss.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.SplashView;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashAct extends BaseAppActivity {
    /**
     * Set when no splash image URL has been stored; clicks on the splash are then ignored.
     */
    private boolean isNoSplash;
    /**
     * Set once a click has started navigation, so onSplashViewDismiss does not navigate a second
     * time.
     */
    private boolean isClickImg;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Pending one-second delay before the consent popup, kept so onDestroy can cancel it.
     */
    private Subscription consentSubscription;

    @Override
    protected int[] getLayoutResource() {
        // 设置全屏显示的 代码
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeVariate() {
        // 界面被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initializeNavigation() {
        // 禁止滑动返回
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // Consent is stored under IS_ARGEE_XIEYI; without it nothing else starts until the user
        // accepts in the popup.
        if (!mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")) {
            // Observable.timer emits once after one second and then completes, so doOnCompleted
            // shows the popup on the main thread after that delay, anchored on ivImage.
            consentSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    PopupWindowManager.getInstance(activity).showPopPricy(ivImage, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String flag, String[] listStrs) {
                            // Only the flag "yes" counts as acceptance and is remembered; any
                            // other flag finishes the splash without starting the app.
                            if (flag.equals("yes")) {
                                mDataManager.saveBooleanTempData("IS_ARGEE_XIEYI", true);
                                doSplash();
                            } else {
                                // 退出应用
                                finish();
                            }

                        }
                    });

                })
                .subscribe();
        }else{
            doSplash();
        }
    }

    private void doSplash() {
        // A first launch skips the network request entirely and goes to the welcome screen. It
        // sets is_app_opend so later launches fetch banners.
        if (!mDataManager.readBooleanTempData("is_app_opend")) {
            // 首次打开app的时候，显示欢迎界面
            mDataManager.saveBooleanTempData("is_app_opend", true);
            gotoActivity(WelcomeAct.class);
            finish();

        } else {

            // Asks for the first page of at most ten banners; only the first one is used below.
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", "1");
            map.put("limit", "10");
            mModel.request(apiService.requestSplash(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);


                    bannerBeanList.clear();
                    // The banners sit as a JSON string under object. A null parse leaves
                    // bannerBeanList empty, which falls through to gotoApp.
                    List<BannerBean> parsedList = JSONArray.parseArray(responseOriginal.getString("object"), BannerBean.class);
                    if (parsedList != null) {
                        bannerBeanList.addAll(parsedList);
                    }

                    if (!bannerBeanList.isEmpty()) {
                        BannerBean bannerBean = bannerBeanList.get(0);
                        // 如果获取的splash图片地址不为null
                        if (!StringUtil.isBlank(bannerBean.getImgPath())) {
                            // 同时和上次不一样
                            if (!bannerBean.getImgPath().equals(mDataManager.readTempData("SPLASH_IMG_URL"))) {
                                // Only a changed, non-blank image path is passed to SplashView and
                                // stored as SPLASH_IMG_URL, so the same path is not handed over
                                // again on every launch.
                                SplashView.updateSplashData(activity, bannerBean.getImgPath(), JSON.toJSONString(bannerBean));
                                mDataManager.saveTempData("SPLASH_IMG_URL", bannerBean.getImgPath());
                            }
                        }
                        // The link is updated on every successful response, even when the image
                        // path is blank or unchanged.
                        SplashView.updateSplashActUrl(activity, bannerBean.getUrl());
                        showSplashView();
                    } else {
                        gotoApp();
                    }
                }

                @Override
                public void onFail(String flag) {
                    super.onFail(flag);
                    // A failed request still lets the user into the app, just without a splash.
                    gotoApp();
                }
            });
        }
    }

    private void gotoApp() {
        // Repeats the first-launch check because gotoApp is also reached from the splash dismiss
        // callback.
        if (!mDataManager.readBooleanTempData("is_app_opend")) {
            // 首次打开app的时候，显示欢迎界面
            mDataManager.saveBooleanTempData("is_app_opend", true);
            gotoActivity(WelcomeAct.class);
            finish();
        } else {
            // Logged-in users go to the home tabs and others to the login screen; either way the
            // splash finishes.
            if (mDataManager.isLogin()) {
                gotoActivity(TabHomeActivity.class);
            } else {
                gotoActivity(LoginAct.class);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed popup if the activity is destroyed within the one-second wait, so
        // the popup never opens for a dead activity.
        if (consentSubscription != null && !consentSubscription.isUnsubscribed()) {
            consentSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 创建闪屏页
     */
    private void showSplashView() {
        // 没有保存的闪屏图片时，点击闪屏页不跳转
        String splashImgLink = mDataManager.readTempData("SPLASH_IMG_URL");
        // With no stored image URL the splash still shows, but isNoSplash makes it unclickable.
        if (StringUtil.isBlank(splashImgLink)) {
            isNoSplash = true;
        }
        // Shows the splash with R.mipmap.splash as the fallback image; the listener decides where
        // to go on click or dismiss.
        SplashView.showSplashView(this, 1, R.mipmap.splash, new SplashView.OnSplashViewActionListener() {

            // 点击了闪屏页
            @Override
            public void onSplashImageClick(String actionUrl) {

                // A click does nothing when there is no stored splash, no link, or the link is -1,
                // so the splash then ends through the dismiss path.
                if (isNoSplash || StringUtil.isBlank(actionUrl) || actionUrl.equals("-1")) {
                    return;// 无广告页的情况下不能点击屏幕进入应用
                }

                // Marked before navigating so the later dismiss callback skips gotoApp.
                isClickImg = true;

                Intent intent1 = new Intent(context, TabHomeActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!mDataManager.readBooleanTempData("is_app_opend")) {
                    // 首次打开app的时候，显示欢迎界面
                    mDataManager.saveBooleanTempData("is_app_opend", true);
                    gotoActivity(WelcomeAct.class);
                    finish();
                } else {
                    if (StringUtil.isBlank(actionUrl)) {
                        // 不允许点击跳转
                        isClickImg = false;
                        return;
                    }

                    // Starting both intents as one stack puts the web page above TabHomeActivity,
                    // so backing out of the page lands on the home tabs.
                    Intent intent2 = new Intent(context, WebViewAct.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("title", "偶朋");
                    intent2.putExtra("url", actionUrl);
                    startActivities(new Intent[]{intent1, intent2});
                    finish();
                }
            }

            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {
                // Navigates only when no click has already done so; otherwise both paths would
                // open screens.
                if (!isClickImg) {
                    gotoApp();
                }
            }
        });


    }

}
