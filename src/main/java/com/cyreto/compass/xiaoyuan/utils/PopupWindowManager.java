/*
 * Builds and shows the app's popup windows (menus, pickers, text inputs, a share sheet and a
 * consent prompt) through one manager that tracks a single PopupWindow at a time. Each show method
 * calls hidePopupWindow, then initPopupWindow or initPopupWindowNoBack replaces the tracked window
 * with a freshly inflated layout. The method then resizes that window, wires its click handlers
 * and shows it relative to the given parent view. Handlers report back through the caller's
 * OnPopupWindowClickListener as a single value string, a values array, or both null, and usually
 * close the popup afterwards. Changes to posts and users go through mModel and apiService, often
 * behind a UIAlertDialog confirmation, and post EventRefresh(257) on the default EventBus when
 * they succeed.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.socks.library.KLog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.PopSchoolAdapter;
import com.cyreto.compass.xiaoyuan.adapter.PopTagAdapter;
import com.cyreto.compass.xiaoyuan.adapter.PopWeekAdapter;
import com.cyreto.compass.xiaoyuan.adapter.SchoolAdapter;
import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.bean.CityBean;
import com.cyreto.compass.xiaoyuan.bean.LessonBean;
import com.cyreto.compass.xiaoyuan.bean.ProvinceBean;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.bean.WeekBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.ProtocolCommonAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.user.RemarkSettingAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserListAct;
import com.cyreto.compass.xiaoyuan.view.wheel.OnWheelChangedListener;
import com.cyreto.compass.xiaoyuan.view.wheel.WheelView;
import com.cyreto.compass.xiaoyuan.view.wheel.adapter.ArrayWheelAdapter;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * All show methods share the popupWindow field, so opening any popup first closes whichever one
 * this manager is tracking, if it is still showing.
 */
public class PopupWindowManager {

    /**
     * Set by the first getInstance call and kept in a static field, so that call's context decides
     * the instance for the rest of the process.
     */
    private static PopupWindowManager instance;
    /**
     * The one window this manager controls. initPopupWindow and initPopupWindowNoBack reassign it,
     * hidePopupWindow nulls it only when it was showing, and onBalaTimeout compares against it by
     * identity.
     */
    private PopupWindow popupWindow;
    /**
     * Application context from the constructor; used to inflate initPopupWindow layouts, build
     * adapters and wheels, and load images, while dialogs use the context or activity each show
     * method receives.
     */
    private Context mContext;
    private DataManager mDataManager;
    private OnPopupWindowClickListener onPopupWindowClickListener;
    /**
     * Runs every apiService call in this class; each call hands it a ZnzHttpListener whose
     * onSuccess shows a toast and usually posts the refresh event.
     */
    protected BaseModel mModel;
    protected AppUtils appUtils;
    /**
     * Retrofit service created once per manager through ZnzRetrofitUtil; its methods build the
     * requests that mModel.request runs.
     */
    protected ApiService apiService;

    /**
     * Synchronized so two threads racing on the first call cannot create two instances; later
     * callers get the same manager whatever context they pass.
     */
    public static synchronized PopupWindowManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new PopupWindowManager(mContext);
        }
        return instance;
    }

    /**
     * Also public, so a caller can build a separate manager; such an instance tracks its own
     * popupWindow and cannot close a popup opened through getInstance.
     */
    public PopupWindowManager(Context context) {
        // Only the application context is kept, so the long-lived static instance holds no
        // Activity; popups that need an Activity get one passed in, as showPopPricy does.
        this.mContext = context.getApplicationContext();
        this.mDataManager = DataManager.getInstance(context);
        this.mModel = new BaseModel(mContext);
        this.appUtils = AppUtils.getInstance(mContext);
        this.apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    }

    /**
     * Returns false when no window was ever built or after hidePopupWindow cleared it; a window
     * dismissed some other way stays in the field but also reports false here.
     */
    public boolean isPopupExist() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void hidePopupWindow() {
        // The field is cleared only after dismiss returns, so if dismiss throws, the exception is
        // printed and the old window stays tracked; a window that is not showing is left in the
        // field as well.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the tracked window without dismissing the old one, so callers must call
     * hidePopupWindow first, as every show method does. Defaults are full width and content
     * height; most callers override them right after this call.
     */
    public View initPopupWindow(int resId) {
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(resId, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        // Focusable so the window receives key events, including the Back handling below, and so
        // EditTexts in the input popups can take focus and the soft keyboard.
        popupWindow.setFocusable(true);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view must itself be focusable in touch mode, or its OnKeyListener would not
        // receive the Back key while the user is touching the screen.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Back is consumed and routed through hidePopupWindow so the field is cleared too. The
        // listener fires for both key down and key up; the second call finds the field null and
        // does nothing. Other keys return false and continue to normal handling.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Built on the given Activity, full screen, with outside touches disabled and not focusable (a
     * focusable popup closes on Back), so only the layout's own controls can close it and Back
     * goes to the screen beneath. Like
     * initPopupWindow, it replaces the tracked window without dismissing the old one.
     */
    public View initPopupWindowNoBack(Activity mActivity, int resId) {
        popupWindow = new PopupWindow(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(resId, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    //发布
    public void showPublish(View parent, String videoPower, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Full-screen chooser for the three kinds of publishing. Each choice reports a fixed
        // literal as value with a null values array.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_publish);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTime = ViewHolder.init(view, R.id.tvTime);
        // Shows today's month and day, formatted with the MM.dd pattern: a two-digit month, a dot
        // and a two-digit day.
        mDataManager.setValueToView(tvTime, TimeUtils.getNowTimeString("MM.dd"));

        // The cancel icon always closes, but the three choice handlers act only when a listener
        // was passed, so with a null listener those buttons do nothing and the popup stays open.
        ViewHolder.init(view, R.id.ivCancel).setOnClickListener(this::onPublishCancel);
        ViewHolder.init(view, R.id.tvDongTai).setOnClickListener((v) -> onPublishDongTai(onPopupWindowClickListener, v));
        ViewHolder.init(view, R.id.tvHuaTi).setOnClickListener((v) -> onPublishHuaTi(onPopupWindowClickListener, v));
        TextView tvVideo = ViewHolder.init(view, R.id.tvVideo);
        tvVideo.setOnClickListener((v) -> onPublishVideo(onPopupWindowClickListener, v));

        // NO_GRAVITY with zero offsets puts the window at the top-left of the parent's window;
        // with MATCH_PARENT on both sides it covers that window entirely.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onPublishCancel(View v) {
        hidePopupWindow();
    }

    /**
     * Reports the literal 动态. The listener runs before the popup is closed, so during the callback
     * isPopupExist still returns true.
     */
    private void onPublishDongTai(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("动态", null);
            hidePopupWindow();
        }
    }

    /**
     * Same pattern as onPublishDongTai, reporting the literal 话题.
     */
    private void onPublishHuaTi(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("话题", null);
            hidePopupWindow();
        }
    }

    /**
     * Same pattern, reporting the literal 视频.
     */
    private void onPublishVideo(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("视频", null);
            hidePopupWindow();
        }
    }

    public void showPopCard(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Full-screen card whose only wired control is ivClose; Back also closes it through the
        // key listener from initPopupWindow.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_card);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewHolder.init(view, R.id.ivClose).setOnClickListener(this::onPopCardClose);

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onPopCardClose(View v) {
        hidePopupWindow();
    }

    public void showWeek(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Week picker over weeks 1 to 25. The RadioGroup listener and the submit handler both
        // capture dataList, the same bean objects the grid adapter renders, so quick-select
        // changes and the submitted result stay in step.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_week);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
        List<WeekBean> dataList = new ArrayList<>();
        // Builds 25 beans named "1" through "25", all checked. The names are both the submitted
        // values and the numbers tested for parity below.
        for (int i = 0; i < 25; i++) {
            WeekBean bean = new WeekBean();
            bean.setName("" + (i + 1));
            bean.setChecked(true);
            dataList.add(bean);
        }
        PopWeekAdapter adapter = new PopWeekAdapter(dataList);
        rvRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvRecycler.setAdapter(adapter);
        RadioGroup rg = ViewHolder.init(view, R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 keeps the 13 odd weeks (1, 3, …, 25), rb2 the 12 even weeks (2, 4, …, 24),
                // and rb3 all 25. Each branch rewrites every bean, so switching options leaves no
                // mix from the previous choice.
                switch (checkedId) {
                    case R.id.rb1:
                        for (WeekBean bean : dataList) {
                            // stringToInt parses the bean's name: "6" gives 6, and 6 % 2 == 0, so
                            // week 6 is unchecked under rb1 and checked under rb2.
                            if (ZStringUtil.stringToInt(bean.getName()) % 2 == 0) {
                                bean.setChecked(false);
                            } else {
                                bean.setChecked(true);
                            }
                        }
                        break;
                    case R.id.rb2:
                        for (WeekBean bean : dataList) {
                            if (ZStringUtil.stringToInt(bean.getName()) % 2 == 0) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                        }
                        break;
                    case R.id.rb3:
                        for (WeekBean bean : dataList) {
                            bean.setChecked(true);
                        }
                        break;
                }
                // Runs after every branch, even for an id the switch does not handle, so the grid
                // always redraws from the beans' checked flags.
                adapter.notifyDataSetChanged();
            }
        });
        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onWeekCancel);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onWeekSubmit(onPopupWindowClickListener, dataList, v));
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onWeekCancel(View v) {
        hidePopupWindow();
    }

    /**
     * Joins the names of checked beans in list order, each followed by a comma, so rb1 yields
     * "1,3,5,…,25," with the trailing comma. With nothing checked the string stays empty, the
     * toast shows and the popup stays open. With a null listener the click does nothing.
     */
    private void onWeekSubmit(OnPopupWindowClickListener onPopupWindowClickListener, List dataList, View v) {
        if (onPopupWindowClickListener != null) {
            String weeks = "";
            // The raw List is cast back to WeekBean, so the caller must pass the list built in
            // showWeek.
            for (WeekBean bean : (List<WeekBean>) dataList) {
                if (bean.isChecked()) {
                    weeks = weeks + bean.getName() + ",";
                }
            }
            if (ZStringUtil.isBlank(weeks)) {
                mDataManager.showToast("请选择周数");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{weeks});
                hidePopupWindow();
            }
        }
    }

    public void showPopSchool(View parent, Activity activity, List<SchoolBean> schoolBeanList, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Dropdown under parent, sized to its content; the activity argument is only used for the
        // LinearLayoutManager.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_school);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onPopSchoolOutside);
        RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
        PopSchoolAdapter adapter = new PopSchoolAdapter(schoolBeanList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        // Reports the tapped school's id and name, read from schoolBeanList by adapter position.
        // Positions index that list directly, so it must not change while the popup is open.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null,
                            new String[]{schoolBeanList.get(position).getId(), schoolBeanList.get(position).getSchoolName()});
                    hidePopupWindow();
                }
            }
        });

        // With zero offsets, showAsDropDown puts the popup's top-left corner at the parent's
        // bottom-left corner.
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    private void onPopSchoolOutside(View v) {
        hidePopupWindow();
    }

    public void showPopShare(View parent, ShareBean shareBean, Activity activity, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Share sheet that edits the caller's ShareBean in place before any button is pressed. The
        // title is always overwritten, description and url are filled only when blank, and the
        // icon is set to the app logo. Every button captures that same edited bean.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_share);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onPopShareOutside);

        // ShareManager is obtained on the application context, while each platform handler passes
        // shareWeb the activity given to this method.
        ShareManager shareManager = ShareManager.getInstance(mContext);
        shareBean.setTitle("偶朋");
        if (ZStringUtil.isBlank(shareBean.getDescription())) {
            shareBean.setDescription("欢迎体验大学校园社交软件——偶朋。");
        }
        if (ZStringUtil.isBlank(shareBean.getUrl())) {
            shareBean.setUrl("http://app.example/index.html");
        }
        shareBean.setIconUrl(R.mipmap.app_logo);
        TextView tvShare1 = ViewHolder.init(view, R.id.tvShare1);
        // tvShare1 is visible only when shareBean.isHasZhannei() returns true; the other six
        // entries keep the visibility the layout gives them.
        mDataManager.setViewVisibility(tvShare1, shareBean.isHasZhannei());
        ViewHolder.init(view, R.id.tvShare1).setOnClickListener((v) -> onShareStation(shareBean, v));
        ViewHolder.init(view, R.id.tvShare2).setOnClickListener((v) -> onShareWeixin(shareManager, activity, shareBean, v));
        ViewHolder.init(view, R.id.tvShare3).setOnClickListener((v) -> onShareWeixinCircle(shareManager, activity, shareBean, v));
        ViewHolder.init(view, R.id.tvShare4).setOnClickListener((v) -> onShareQq(shareManager, activity, shareBean, v));
        ViewHolder.init(view, R.id.tvShare5).setOnClickListener((v) -> onShareQzone(shareManager, activity, shareBean, v));
        ViewHolder.init(view, R.id.tvShare6).setOnClickListener((v) -> onShareSina(shareManager, activity, shareBean, v));
        ViewHolder.init(view, R.id.tvShare7).setOnClickListener((v) -> onShareCopy(shareBean, v));
        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onShareCancel);

        // Gravity.CENTER with a full-screen size still covers the whole parent window; the layout
        // places the visible sheet.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onPopShareOutside(View v) {
        hidePopupWindow();
    }

    /**
     * Closes first, then opens UserListAct with from set to 站内分享 and the whole edited ShareBean as
     * a Serializable extra. The receiving screen gets the title and defaults applied above.
     */
    private void onShareStation(ShareBean shareBean, View v) {
        hidePopupWindow();
        Bundle bundle = new Bundle();
        bundle.putString("from", "站内分享");
        bundle.putSerializable("shareBean", shareBean);
        mDataManager.gotoActivity(UserListAct.class, bundle);
    }

    /**
     * Hands the edited bean and the SHARE_MEDIA.WEIXIN target to shareWeb on the activity from
     * showPopShare, then closes; the next four handlers differ only in the target.
     */
    private void onShareWeixin(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN);
        hidePopupWindow();
    }

    /**
     * Same flow with SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    private void onShareWeixinCircle(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
        hidePopupWindow();
    }

    /**
     * Same flow with SHARE_MEDIA.QQ.
     */
    private void onShareQq(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.QQ);
        hidePopupWindow();
    }

    /**
     * Same flow with SHARE_MEDIA.QZONE.
     */
    private void onShareQzone(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.QZONE);
        hidePopupWindow();
    }

    /**
     * Same flow with SHARE_MEDIA.SINA.
     */
    private void onShareSina(ShareManager shareManager, Activity activity, ShareBean shareBean, View v) {
        shareManager.shareWeb(activity, shareBean, SHARE_MEDIA.SINA);
        hidePopupWindow();
    }

    /**
     * Copies the url that showPopShare already filled when it was blank, so a blank url is not
     * copied.
     */
    private void onShareCopy(ShareBean shareBean, View v) {
        mDataManager.copyToClipboard(shareBean.getUrl());
        hidePopupWindow();
    }

    private void onShareCancel(View v) {
        hidePopupWindow();
    }

    public void showPopSchoolHuaTi(View parent, List<SchoolBean> schoolBeanList, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Full-screen counterpart of showPopSchool that uses SchoolAdapter; the llKong area closes
        // it, and a tapped item reports the same id and name pair.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_school_huati);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewHolder.init(view, R.id.llKong).setOnClickListener(this::onPopSchoolHuaTiOutside);
        RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
        SchoolAdapter adapter = new SchoolAdapter(schoolBeanList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null,
                            new String[]{schoolBeanList.get(position).getId(), schoolBeanList.get(position).getSchoolName()});
                    hidePopupWindow();
                }
            }
        });

        // Although sized MATCH_PARENT, it is still anchored below parent through showAsDropDown
        // rather than placed at a window location.
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    private void onPopSchoolHuaTiOutside(View v) {
        hidePopupWindow();
    }

    public void showPopStateMenu(View parent, Context mContext, StateBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Action menu for a post. The mContext parameter shadows the application-context field, so
        // every confirmation dialog opened from this menu is built on the caller's context. Labels
        // and row visibility are set from the bean before the view is measured, because hidden
        // rows change the measured size used for the window and its offset.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_state_menu);
        LinearLayout llRecommend = ViewHolder.init(view, R.id.llRecommend);
        LinearLayout llJubao = ViewHolder.init(view, R.id.llJubao);
        LinearLayout llAddBlack = ViewHolder.init(view, R.id.llAddBlack);
        LinearLayout llJiajing = ViewHolder.init(view, R.id.llJiajing);
        LinearLayout llDelete = ViewHolder.init(view, R.id.llDelete);
        TextView tvJing = ViewHolder.init(view, R.id.tvJing);
        TextView tvRecommend = ViewHolder.init(view, R.id.tvRecommend);

        // An isWonderful of "2" makes the flag label offer cancelling; blank or any other value
        // offers setting. onWonderfulClick branches on the same test, so the label and the action
        // agree.
        if (ZStringUtil.isBlank(bean.getIsWonderful()) || !bean.getIsWonderful().equals("2")) {
            tvJing.setText("设置精华");
        } else {
            tvJing.setText("取消精华");
        }
        // Admins get the flag, delete and recommend rows. The recommend label uses the same "2"
        // rule on isPool that onRecommendClick branches on.
        if (bean.isAdmin()) {
            if (ZStringUtil.isBlank(bean.getIsPool()) || !bean.getIsPool().equals("2")) {
                tvRecommend.setText("加入首页推荐");
            } else {
                tvRecommend.setText("取消首页推荐");
            }
            mDataManager.setViewVisibility(llJiajing, true);
            mDataManager.setViewVisibility(llDelete, true);
            mDataManager.setViewVisibility(llRecommend, true);
        } else {
            // For non-admins getType() must not be null. Only type "4" with isCreater "1" or "2"
            // shows the flag and delete rows; every other case hides both. llRecommend is not
            // touched on this path and keeps the layout's visibility.
            if (bean.getType().equals("4")) {
                if (!ZStringUtil.isBlank(bean.getIsCreater())) {
                    if (bean.getIsCreater().equals("1") || bean.getIsCreater().equals("2")) {
                        mDataManager.setViewVisibility(llJiajing, true);
                        mDataManager.setViewVisibility(llDelete, true);
                    } else {
                        mDataManager.setViewVisibility(llJiajing, false);
                        mDataManager.setViewVisibility(llDelete, false);
                    }
                } else {
                    mDataManager.setViewVisibility(llJiajing, false);
                    mDataManager.setViewVisibility(llDelete, false);
                }
            } else {
                mDataManager.setViewVisibility(llJiajing, false);
                mDataManager.setViewVisibility(llDelete, false);
            }
        }

        // measure(0, 0) passes two UNSPECIFIED specs of size 0, so the content reports its natural
        // size, which then becomes the window's exact width and height.
        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());

        // Each row captures the bean and the caller's context; only the share row hands control
        // back to the listener.
        llRecommend.setOnClickListener((v) -> onRecommendClick(bean, mContext, v));
        llDelete.setOnClickListener((v) -> onDeleteClick(mContext, bean, v));
        llJubao.setOnClickListener((v) -> onJubaoClick(bean, v));
        llAddBlack.setOnClickListener((v) -> onAddBlackClick(bean, mContext, v));
        llJiajing.setOnClickListener((v) -> onWonderfulClick(bean, mContext, v));
        ViewHolder.init(view, R.id.llShare).setOnClickListener((v) -> onStateShareClick(onPopupWindowClickListener, v));

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onStateParentClick);

        // The negative y offset lifts the window above the anchor by its own height plus 20dp.
        // With a measured height of 300px and dip2px(20) returning 60, yoff is -360, so the popup
        // spans from 360px to 60px above the anchor's bottom edge.
        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(20)));
    }

    private void onRecommendClick(StateBean bean, Context mContext, View v) {
        // The menu closes right after the dialog is shown. The dialog is a separate window and
        // stays up, and its positive button sends the request later; the negative button sends
        // nothing.
        if (ZStringUtil.isBlank(bean.getIsPool()) || !bean.getIsPool().equals("2")) {
            new UIAlertDialog(mContext).builder().setMsg("是否将该动态加入首页推荐?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestSetRecommend(bean, v1)).show();
        } else {
            new UIAlertDialog(mContext).builder().setMsg("是否取消该动态首页推荐?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestCancelRecommend(bean, v1)).show();
        }
        hidePopupWindow();
    }

    private void requestCancelRecommend(StateBean bean, View v2) {
        // Sends isPool "1" to cancel, matching the rule that "2" marks a recommended post. Success
        // shows a toast and posts EventRefresh(257); failure goes only through the base onFail.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isPool", "1");
        mModel.request(apiService.requestStatePool(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("取消成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestSetRecommend(StateBean bean, View v2) {
        // Sends isPool "2" to add the post to the recommendations; the success and failure
        // handling match requestCancelRecommend.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isPool", "2");
        mModel.request(apiService.requestStatePool(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onDeleteClick(Context mContext, StateBean bean, View v) {
        // Deleting always asks for confirmation first; the menu closes before the user answers.
        new UIAlertDialog(mContext).builder().setMsg("是否确定删除该动态")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (v1) -> requestDeleteState(bean, v1)).show();
        hidePopupWindow();
    }

    private void requestDeleteState(StateBean bean, View v2) {
        // Identifies the post by its id only; on success the toast and EventRefresh(257) follow
        // the same pattern as the flag and recommend requests.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        mModel.request(apiService.requestStateDelete(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("删除成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onJubaoClick(StateBean bean, View v) {
        // Reporting one's own post is refused with a toast and the menu stays open. Otherwise
        // JubaoAct opens with from set to 动态 and the post id, and the menu closes.
        if (mDataManager.isMine(bean.getUserId())) {
            mDataManager.showToast("不能举报自己");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "动态");
            bundle.putString("id", bean.getId());
            mDataManager.gotoActivity(JubaoAct.class, bundle);
            hidePopupWindow();
        }
    }

    private void onAddBlackClick(StateBean bean, Context mContext, View v) {
        // Checks the post's author with isMine first. The request then sends that author's user id
        // as toUserId, not the post id.
        if (mDataManager.isMine(bean.getUserId())) {
            mDataManager.showToast("不能拉黑自己");
        } else {
            new UIAlertDialog(mContext).builder().setMsg("是否确定加入黑名单")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestAddBlack(bean, v1)).show();
            hidePopupWindow();
        }
    }

    private void requestAddBlack(StateBean bean, View v2) {
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", bean.getUserId());
        mModel.request(apiService.requestAddBlack(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("加入黑名单成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onWonderfulClick(StateBean bean, Context mContext, View v) {
        // Same dialog-then-close flow as onRecommendClick, choosing between setting and cancelling
        // by the isWonderful value.
        if (ZStringUtil.isBlank(bean.getIsWonderful()) || !bean.getIsWonderful().equals("2")) {
            new UIAlertDialog(mContext).builder().setMsg("是否将该动态设置成精华动态")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestSetWonderful(bean, v1)).show();
        } else {
            new UIAlertDialog(mContext).builder().setMsg("是否取消该动态精华")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestCancelWonderful(bean, v1)).show();
        }
        hidePopupWindow();
    }

    private void requestCancelWonderful(StateBean bean, View v2) {
        // The flag change goes through requestStateOpen with an isWonderful field, the same
        // endpoint the visibility changes use; "1" cancels the flag.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isWonderful", "1");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("取消成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestSetWonderful(StateBean bean, View v2) {
        // isWonderful "2" sets the flag; otherwise identical to requestCancelWonderful.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isWonderful", "2");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onStateShareClick(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Closes before notifying, so unlike the publish handlers this row closes the menu even
        // with a null listener; the listener receives (null, null).
        hidePopupWindow();
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null, null);
        }
    }

    private void onStateParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopStateMenuMine(View parent, Context mContext, StateBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Action menu for the user's own post. Visibility is settled in passes that only hide rows
        // or show the flag and recommend rows: first the admin or creator rule, then type "2", the
        // current open value and type "5". Measurement comes after all of them so the window fits
        // the rows left visible.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_state_menu_mine);
        LinearLayout llOptin1 = ViewHolder.init(view, R.id.llOptin1);
        LinearLayout llOptin2 = ViewHolder.init(view, R.id.llOptin2);
        LinearLayout llOptin3 = ViewHolder.init(view, R.id.llOptin3);
        LinearLayout llOptin4 = ViewHolder.init(view, R.id.llOptin4);
        LinearLayout llOptin5 = ViewHolder.init(view, R.id.llOptin5);
        LinearLayout llShare = ViewHolder.init(view, R.id.llShare);
        LinearLayout llRecommend = ViewHolder.init(view, R.id.llRecommend);
        LinearLayout llJiajing = ViewHolder.init(view, R.id.llJiajing);
        TextView tvJing = ViewHolder.init(view, R.id.tvJing);
        TextView tvRecommend = ViewHolder.init(view, R.id.tvRecommend);

        ViewHolder.init(view, R.id.llShare).setOnClickListener((v) -> onMineShareClick(onPopupWindowClickListener, v));
        if (ZStringUtil.isBlank(bean.getIsWonderful()) || !bean.getIsWonderful().equals("2")) {
            tvJing.setText("设置精华");
        } else {
            tvJing.setText("取消精华");
        }
        if (bean.isAdmin()) {
            if (ZStringUtil.isBlank(bean.getIsPool()) || !bean.getIsPool().equals("2")) {
                tvRecommend.setText("加入首页推荐");
            } else {
                tvRecommend.setText("取消首页推荐");
            }
            mDataManager.setViewVisibility(llJiajing, true);
            mDataManager.setViewVisibility(llRecommend, true);
        } else {
            // For non-admins getType() must not be null. Only type "4" with isCreater "1" or "2"
            // shows the flag row; here llOptin1 is the delete row, wired to onMineDeleteClick, so
            // no separate delete rule is needed.
            if (bean.getType().equals("4")) {
                if (!ZStringUtil.isBlank(bean.getIsCreater())) {
                    if (bean.getIsCreater().equals("1") || bean.getIsCreater().equals("2")) {
                        mDataManager.setViewVisibility(llJiajing, true);
                    } else {
                        mDataManager.setViewVisibility(llJiajing, false);
                    }
                } else {
                    mDataManager.setViewVisibility(llJiajing, false);
                }
            } else {
                mDataManager.setViewVisibility(llJiajing, false);
            }
        }
        llJiajing.setOnClickListener((v) -> onMineWonderfulClick(bean, mContext, v));
        // Type "2" hides options 2 to 4 and relabels option 1 as 删除; option 1's handler is
        // onMineDeleteClick whatever the type.
        if (bean.getType().equals("2")) {
            mDataManager.setViewVisibility(llOptin2, false);
            mDataManager.setViewVisibility(llOptin3, false);
            mDataManager.setViewVisibility(llOptin4, false);
            TextView tvOption1 = ViewHolder.init(view, R.id.tvOption1);
            tvOption1.setText("删除");
        }
        if (!ZStringUtil.isBlank(bean.getOpen())) {
            // Hides the visibility option that matches the current open value, so only the other
            // choices are offered. Open "0" hides option 3, whose handler sends "0"; "1" hides
            // option 2, which sends "1"; "3" hides option 4, which sends "3". Other values hide
            // nothing.
            switch (bean.getOpen()) {
                case "0":
                    mDataManager.setViewVisibility(llOptin3, false);
                    break;
                case "1":
                    mDataManager.setViewVisibility(llOptin2, false);
                    break;
                case "3":
                    mDataManager.setViewVisibility(llOptin4, false);
                    break;
            }
        }
        // Type "5" hides the same three visibility rows as type "2" but keeps option 1's label
        // from the layout.
        if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("5")) {
            mDataManager.setViewVisibility(llOptin2, false);
            mDataManager.setViewVisibility(llOptin3, false);
            mDataManager.setViewVisibility(llOptin4, false);
        }

        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());

        llRecommend.setOnClickListener((v) -> onMineRecommendClick(bean, mContext, v));
        llOptin2.setOnClickListener((v) -> onMineOpenPublic(bean, v));
        llOptin3.setOnClickListener((v) -> onMineOpenFriends(bean, v));
        llOptin4.setOnClickListener((v) -> onMineOpenPrivate(bean, v));
        llOptin1.setOnClickListener((v) -> onMineDeleteClick(mContext, bean, v));
        llOptin5.setOnClickListener(this::onMineOptin5Click);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onMineParentClick);

        // Same placement as the other post menu: the window's bottom edge ends dip2px(20) pixels
        // above the anchor's bottom edge.
        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(20)));
    }

    private void onMineShareClick(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Hides before notifying, so the menu closes even with a null listener; the listener gets
        // (null, null).
        hidePopupWindow();
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null, null);
        }
    }

    private void onMineWonderfulClick(StateBean bean, Context mContext, View v) {
        // Same toggle as onWonderfulClick, routed to the copies of the requests used by this menu.
        if (ZStringUtil.isBlank(bean.getIsWonderful()) || !bean.getIsWonderful().equals("2")) {
            new UIAlertDialog(mContext).builder().setMsg("是否将该动态设置成精华动态")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestSetWonderfulMine(bean, v1)).show();
        } else {
            new UIAlertDialog(mContext).builder().setMsg("是否取消该动态精华")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestCancelWonderfulMine(bean, v1)).show();
        }
        hidePopupWindow();
    }

    private void requestCancelWonderfulMine(StateBean bean, View v2) {
        // isWonderful "1" cancels the flag through requestStateOpen; success shows a toast and
        // posts EventRefresh(257).
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isWonderful", "1");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("取消成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestSetWonderfulMine(StateBean bean, View v2) {
        // isWonderful "2" sets the flag; otherwise the same as requestCancelWonderfulMine.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isWonderful", "2");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineRecommendClick(StateBean bean, Context mContext, View v) {
        // Same confirmation flow as onRecommendClick; the menu closes while the dialog stays up.
        if (ZStringUtil.isBlank(bean.getIsPool()) || !bean.getIsPool().equals("2")) {
            new UIAlertDialog(mContext).builder().setMsg("是否将该动态加入首页推荐?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestSetPoolMine(bean, v1)).show();
        } else {
            new UIAlertDialog(mContext).builder().setMsg("是否取消该动态首页推荐?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (v1) -> requestCancelPoolMine(bean, v1)).show();
        }
        hidePopupWindow();
    }

    private void requestCancelPoolMine(StateBean bean, View v2) {
        // isPool "1" removes the post from the recommendations; the success handling matches the
        // other requests.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isPool", "1");
        mModel.request(apiService.requestStatePool(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("取消成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestSetPoolMine(StateBean bean, View v2) {
        // isPool "2" adds the post to the recommendations.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("isPool", "2");
        mModel.request(apiService.requestStatePool(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineOpenPublic(StateBean bean, View v) {
        // Visibility changes are sent at once without a confirmation dialog, and the menu closes
        // only in onSuccess, so after a failure it stays open for another try. Option 2 sends open
        // "1".
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("open", "1");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                hidePopupWindow();
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineOpenFriends(StateBean bean, View v) {
        // Option 3 sends open "0"; the flow matches onMineOpenPublic.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("open", "0");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                hidePopupWindow();
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineOpenPrivate(StateBean bean, View v) {
        // Option 4 sends open "3"; the flow matches onMineOpenPublic.
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("open", "3");
        mModel.request(apiService.requestStateOpen(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                hidePopupWindow();
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineDeleteClick(Context mContext, StateBean bean, View v) {
        // Deletion of one's own post is confirmed first; the menu closes before the answer.
        new UIAlertDialog(mContext).builder().setMsg("是否确定删除该动态")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (v1) -> requestDeleteMine(bean, v1)).show();
        hidePopupWindow();
    }

    private void requestDeleteMine(StateBean bean, View v2) {
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        mModel.request(apiService.requestStateDelete(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("删除成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onMineOptin5Click(View v) {
        // Option 5 only closes the menu.
        hidePopupWindow();
    }

    private void onMineParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopQuestionMenuMine(View parent, Context mContext, StateBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Menu for the user's own question. It is measured right after inflation, and nothing in
        // this method changes row visibility afterwards, so that size stays valid. Option 1
        // deletes after confirmation, option 2 hands back to the listener, and option 3 and the
        // llParent backdrop close.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_question_menu_mine);
        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());

        LinearLayout llOptin1 = ViewHolder.init(view, R.id.llOptin1);
        LinearLayout llOptin2 = ViewHolder.init(view, R.id.llOptin2);
        LinearLayout llOptin3 = ViewHolder.init(view, R.id.llOptin3);

        llOptin1.setOnClickListener((v) -> onQuestionDeleteClick(mContext, bean, v));
        llOptin2.setOnClickListener((v) -> onQuestionOptin2Click(onPopupWindowClickListener, v));
        llOptin3.setOnClickListener(this::onQuestionOptin3Click);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onQuestionParentClick);

        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(20)));
    }

    private void onQuestionDeleteClick(Context mContext, StateBean bean, View v) {
        // Uses the same confirmation text and requestStateDelete call as the post menus.
        new UIAlertDialog(mContext).builder().setMsg("是否确定删除该动态")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (v1) -> requestDeleteQuestion(bean, v1)).show();
        hidePopupWindow();
    }

    private void requestDeleteQuestion(StateBean bean, View v2) {
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        mModel.request(apiService.requestStateDelete(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("删除成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void onQuestionOptin2Click(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Closes before notifying, so it closes even with a null listener.
        hidePopupWindow();
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null, null);
        }
    }

    private void onQuestionOptin3Click(View v) {
        hidePopupWindow();
    }

    private void onQuestionParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopBala(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Full-screen animation overlay that closes itself after two seconds.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_bala);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        HttpImageView ivImage = ViewHolder.init(view, R.id.ivImage);
        // Loads a drawable resource through Glide. When it decodes as a GIF, the loop count is
        // raised to 9999 so playback does not stop after one pass. Both callbacks return false,
        // which leaves Glide's own handling of failure and of placing the resource into ivImage in
        // effect.
        Glide.with(mContext).load(R.drawable.baladong).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(9999);
                }
                return false;
            }
        }).into(ivImage);
        // Fires once, 2 seconds later, on the main thread. It closes the popup only if this one is
        // still the tracked one. The subscription is not kept, so it cannot be cancelled.
        PopupWindow balaWindow = popupWindow;
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> onBalaTimeout(balaWindow)).subscribe();

        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(40)));
    }

    private void onBalaTimeout(PopupWindow balaWindow) {
        // Identity check. After a Back press, hidePopupWindow has set the field to null; after
        // another show call it holds a new window. In both cases the check fails and nothing is
        // closed.
        if (popupWindow == balaWindow) {
            hidePopupWindow();
        }
    }

    public void showPopTag(View parent, List<TagsBean> tagsList, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Tag list shown above the anchor. It is measured after the adapter is set but before the
        // item listener is attached, and the window takes that measured size.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_tag);
        RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
        PopTagAdapter adapter = new PopTagAdapter(tagsList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);

        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap reports the tag's id and labelName from tagsList by position and closes;
                // with a null listener taps do nothing.
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null,
                            new String[]{tagsList.get(position).getId(), tagsList.get(position).getLabelName()});
                    hidePopupWindow();
                }
            }
        });

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onTagParentClick);

        // Uses a 40dp gap instead of 20dp. For a 200px-tall view with dip2px(40) returning 120,
        // yoff is -320, so the bottom edge sits 120px above the anchor's bottom edge.
        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(40)));
    }

    private void onTagParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopPublishDongTaiState(View parent, String open, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Visibility picker for a new post. The open argument marks the current choice, and a
        // tapped row reports its code as value.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_publish_dongtai_state);
        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());

        ImageView ivGongKai = ViewHolder.init(view, R.id.ivGongKai);
        ImageView ivHaoYou = ViewHolder.init(view, R.id.ivHaoYou);
        ImageView ivSiMi = ViewHolder.init(view, R.id.ivSiMi);
        // "0" marks the ivGongKai row, "1" the ivHaoYou row and "3" the ivSiMi row with the
        // xuanzhong icon. Blank or any other value leaves the icons as the layout defines them.
        if (!StringUtil.isBlank(open)) {
            switch (open) {
                case "0":
                    ivGongKai.setImageResource(R.mipmap.xuanzhong);
                    ivHaoYou.setImageResource(R.mipmap.tuoyuanxing);
                    ivSiMi.setImageResource(R.mipmap.tuoyuanxing);
                    break;
                case "1":
                    ivGongKai.setImageResource(R.mipmap.tuoyuanxing);
                    ivHaoYou.setImageResource(R.mipmap.xuanzhong);
                    ivSiMi.setImageResource(R.mipmap.tuoyuanxing);
                    break;
                case "3":
                    ivGongKai.setImageResource(R.mipmap.tuoyuanxing);
                    ivHaoYou.setImageResource(R.mipmap.tuoyuanxing);
                    ivSiMi.setImageResource(R.mipmap.xuanzhong);
                    break;
            }
        }

        ViewHolder.init(view, R.id.llGongKai).setOnClickListener((v) -> onDongTaiOpenPublic(onPopupWindowClickListener, v));
        ViewHolder.init(view, R.id.llHaoYou).setOnClickListener((v) -> onDongTaiOpenFriends(onPopupWindowClickListener, v));
        ViewHolder.init(view, R.id.llSiMi).setOnClickListener((v) -> onDongTaiOpenPrivate(onPopupWindowClickListener, v));

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onDongTaiParentClick);

        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(20)));
    }

    /**
     * The rows report "0", "1" and "3" in the same order as the codes used to mark them above, and
     * close only when a listener was passed.
     */
    private void onDongTaiOpenPublic(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("0", null);
            hidePopupWindow();
        }
    }

    private void onDongTaiOpenFriends(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("1", null);
            hidePopupWindow();
        }
    }

    private void onDongTaiOpenPrivate(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("3", null);
            hidePopupWindow();
        }
    }

    private void onDongTaiParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopPublishWallState(View parent, String open, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Two-choice variant of the visibility picker: "0" marks and reports the ivGongKai row,
        // "4" the ivSiMi row.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_publish_wall_state);
        view.measure(0, 0);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        popupWindow.setHeight(view.getMeasuredHeight());
        popupWindow.setWidth(view.getMeasuredWidth());
        ImageView ivGongKai = ViewHolder.init(view, R.id.ivGongKai);
        ImageView ivSiMi = ViewHolder.init(view, R.id.ivSiMi);
        if (!StringUtil.isBlank(open)) {
            switch (open) {
                case "0":
                    ivGongKai.setImageResource(R.mipmap.xuanzhong);
                    ivSiMi.setImageResource(R.mipmap.tuoyuanxing);
                    break;
                case "4":
                    ivGongKai.setImageResource(R.mipmap.tuoyuanxing);
                    ivSiMi.setImageResource(R.mipmap.xuanzhong);
                    break;
            }
        }

        ViewHolder.init(view, R.id.llGongKai).setOnClickListener((v) -> onWallOpenPublic(onPopupWindowClickListener, v));
        ViewHolder.init(view, R.id.llSiMi).setOnClickListener((v) -> onWallOpenPrivate(onPopupWindowClickListener, v));

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onWallParentClick);

        popupWindow.showAsDropDown(parent, 0, -(view.getMeasuredHeight() + DipUtil.dip2px(20)));
    }

    private void onWallOpenPublic(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("0", null);
            hidePopupWindow();
        }
    }

    private void onWallOpenPrivate(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("4", null);
            hidePopupWindow();
        }
    }

    private void onWallParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopQuestionMenu(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Dropdown sized to its content; only the llParent area closes it. showAsDropDown without
        // offsets uses zero offsets below parent.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_question_menu);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onQuestionMenuParentClick);

        popupWindow.showAsDropDown(parent);
    }

    private void onQuestionMenuParentClick(View v) {
        hidePopupWindow();
    }

    public void showPopPeopleMenu(View parent, Activity activity, UserBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Menu about another user. The blacklist label, the remark row's visibility and the
        // blacklist action are all read from string fields of the UserBean.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_people_menu);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvBlack = ViewHolder.init(view, R.id.tvBlack);
        // isBlack "2" makes the label offer removal; blank or any other value offers adding.
        if (ZStringUtil.isBlank(bean.getIsBlack()) || !bean.getIsBlack().equals("2")) {
            tvBlack.setText("加入黑名单");
        } else {
            tvBlack.setText("移出黑名单");
        }

        ViewHolder.init(view, R.id.llParent).setOnClickListener(this::onPeopleParentClick);
        ViewHolder.init(view, R.id.llJubao).setOnClickListener((v) -> onPeopleJubaoClick(bean, v));
        LinearLayout llRemark = ViewHolder.init(view, R.id.llRemark);
        // The remark row shows only when isGz is "1" or "2"; blank or any other value hides it.
        if (!ZStringUtil.isBlank(bean.getIsGz()) && (bean.getIsGz().equals("2") || bean.getIsGz().equals("1"))) {
            mDataManager.setViewVisibility(llRemark, true);
        } else {
            mDataManager.setViewVisibility(llRemark, false);
        }
        llRemark.setOnClickListener((v) -> onPeopleRemarkClick(bean, v));
        ViewHolder.init(view, R.id.tvBlack).setOnClickListener((v) -> onPeopleBlackClick(bean, activity, onPopupWindowClickListener, v));

        popupWindow.showAsDropDown(parent);
    }

    private void onPeopleParentClick(View v) {
        hidePopupWindow();
    }

    private void onPeopleJubaoClick(UserBean bean, View v) {
        // Opens JubaoAct with from set to 用户 and the user's id; unlike onJubaoClick, this path has
        // no isMine check.
        Bundle bundle = new Bundle();
        bundle.putString("from", "用户");
        bundle.putString("id", bean.getUserId());
        mDataManager.gotoActivity(JubaoAct.class, bundle);
        hidePopupWindow();
    }

    private void onPeopleRemarkClick(UserBean bean, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getUserId());
        mDataManager.gotoActivity(RemarkSettingAct.class, bundle);
        hidePopupWindow();
    }

    private void onPeopleBlackClick(UserBean bean, Activity activity, OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Branches on isBlack exactly: "1" confirms adding, "2" confirms removal, and any other
        // value does nothing. The menu is not closed here; it closes in the success callbacks.
        if (!StringUtil.isBlank(bean.getIsBlack())) {
            switch (bean.getIsBlack()) {
                case "1":
                    new UIAlertDialog(activity).builder().setMsg("是否确定加入黑名单")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (v1) -> requestAddBlackPeople(bean, onPopupWindowClickListener, v1)).show();
                    break;
                case "2":
                    new UIAlertDialog(activity).builder().setMsg("是否确定移除黑名单")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (v1) -> requestRemoveBlackPeople(bean, onPopupWindowClickListener, v1)).show();
                    break;
            }
        }
    }

    private void requestAddBlackPeople(UserBean bean, OnPopupWindowClickListener onPopupWindowClickListener, View v2) {
        // Runs after the dialog's positive button. On success the listener gets (null, null), and
        // only then is the menu closed, so with a null listener the menu stays open even after a
        // successful request.
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", bean.getUserId());
        mModel.request(apiService.requestAddBlack(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("加入黑名单成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null, null);
                    hidePopupWindow();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestRemoveBlackPeople(UserBean bean, OnPopupWindowClickListener onPopupWindowClickListener, View v2) {
        // Counterpart of requestAddBlackPeople that calls requestRemoveBlack with the same
        // toUserId.
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", bean.getUserId());
        mModel.request(apiService.requestRemoveBlack(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("移除黑名单成功");
                EventBus.getDefault().post(new EventRefresh<>(257));
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick(null, null);
                    hidePopupWindow();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    public void showPopQuestionAdd(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Full-screen text input. tvCancel and Back close it without reporting anything.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_question_add);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etContent = ViewHolder.init(view, R.id.etContent);

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onQuestionAddCancel);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onQuestionAddSubmit(onPopupWindowClickListener, etContent, v));

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onQuestionAddCancel(View v) {
        hidePopupWindow();
    }

    private void onQuestionAddSubmit(OnPopupWindowClickListener onPopupWindowClickListener, EditText etContent, View v) {
        // A blank entry shows a toast and keeps the popup open. Otherwise the text is reported as
        // the only element of values, and the keyboard is hidden before the popup closes.
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                mDataManager.showToast("请输入内容");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null,
                        new String[]{mDataManager.getValueFromView(etContent)});
                mDataManager.toggleOffInputSoft(etContent);
                hidePopupWindow();
            }
        }
    }

    public void showPopZhuanrangCode(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Phone-and-code form. Requesting a code and submitting are separate, so submit does not
        // check that a code was requested first.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_zhuanrang_code);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etPhone = ViewHolder.init(view, R.id.etPhone);
        EditText etCode = ViewHolder.init(view, R.id.etCode);

        // Prefills the phone from the temp data stored under MOBILE.
        etPhone.setText(mDataManager.readTempData("MOBILE"));

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onZhuanrangCancel);
        ViewHolder.init(view, R.id.tvCode).setOnClickListener((v) -> onZhuanrangCode(etPhone, v));
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onZhuanrangSubmit(onPopupWindowClickListener, etPhone, etCode, v));

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onZhuanrangCancel(View v) {
        hidePopupWindow();
    }

    private void onZhuanrangCode(EditText etPhone, View v) {
        // Validates the phone before requesting a code: a blank entry and a badly formed number
        // each get their own toast and send nothing.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入手机号");
        } else {
            if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入正确的手机号");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                params.put("type", "4");
                params.put("device_type", "0");
                // The sign is computed while the map holds mobile, type and device_type and is
                // added afterwards, so it covers exactly those three entries; a parameter added
                // after this line would not be part of it.
                params.put("sign", AppUtils.getInstance(mContext).getSign(params));
                mModel.request(apiService.requestCode(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        JSON.parseObject(responseOriginal.getString("object"));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            }
        }
    }

    private void onZhuanrangSubmit(OnPopupWindowClickListener onPopupWindowClickListener, EditText etPhone, EditText etCode, View v) {
        // Checks run in order (phone blank, phone format, code blank), and each stops at its own
        // toast. On success values are [phone, code] and the keyboard is dismissed from the code
        // field.
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入手机号");
            } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入正确的手机号");
            } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                mDataManager.showToast("请输入验证码");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null,
                        new String[]{mDataManager.getValueFromView(etPhone), mDataManager.getValueFromView(etCode)});
                mDataManager.toggleOffInputSoft(etCode);
                hidePopupWindow();
            }
        }
    }

    public void showPopAnswer(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Reuses the pop_question_add layout with a different hint; submitting works like
        // onQuestionAddSubmit.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_question_add);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etContent = ViewHolder.init(view, R.id.etContent);
        etContent.setHint("请输入您的回答");

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onAnswerCancel);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onAnswerSubmit(onPopupWindowClickListener, etContent, v));

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onAnswerCancel(View v) {
        hidePopupWindow();
    }

    private void onAnswerSubmit(OnPopupWindowClickListener onPopupWindowClickListener, EditText etContent, View v) {
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                mDataManager.showToast("请输入内容");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null,
                        new String[]{mDataManager.getValueFromView(etContent)});
                mDataManager.toggleOffInputSoft(etContent);
                hidePopupWindow();
            }
        }
    }

    public void showPopPublishLink(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_publish_link);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextWithDel etContent = ViewHolder.init(view, R.id.etContent);

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onLinkCancel);

        // Focus is requested on the link field before the window is shown.
        mDataManager.toggleEditTextFocus(etContent, true);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onLinkSubmit(onPopupWindowClickListener, etContent, v));

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onLinkCancel(View v) {
        hidePopupWindow();
    }

    private void onLinkSubmit(OnPopupWindowClickListener onPopupWindowClickListener, EditTextWithDel etContent, View v) {
        // Pads the entry with one space on each side, so abc is reported as " abc ". A blank entry
        // gets a toast and keeps the popup open.
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                mDataManager.showToast("请输入链接");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null,
                        new String[]{" " + mDataManager.getValueFromView(etContent) + " "});
                mDataManager.toggleOffInputSoft(etContent);
                hidePopupWindow();
            }
        }
    }

    public void showPopScore(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Score overlay that plays a short animation and then closes itself.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_score);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout llScore = ViewHolder.init(view, R.id.llScore);
        TextView view1 = ViewHolder.init(view, R.id.tvTitle);
        // AnimationSet(true) makes both children share the set's interpolator, and setDuration on
        // the set gives both 1500 ms. llScore moves 80px up, since TranslateAnimation deltas here
        // are pixels, while its alpha drops from 1 to 0.4.
        AnimationSet mAnimationSet = new AnimationSet(true);
        TranslateAnimation translateAnim = new TranslateAnimation(0, 0, 0, -80);
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.4f);
        mAnimationSet.addAnimation(translateAnim);
        mAnimationSet.addAnimation(alphaAnim);
        mAnimationSet.setDuration(1500);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Acts only if a popup is still showing when the animation ends. It closes
                // whichever popup is tracked at that moment.
                if (isPopupExist()) {
                    // Posting defers the dismiss until after onAnimationEnd returns, so the window
                    // is not removed from inside the animation callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            hidePopupWindow();
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llScore.startAnimation(mAnimationSet);

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    public void showAddress(View parent, List<ProvinceBean> provinceList,
                            OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_address);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        WheelView wvProvince = ViewHolder.init(view, R.id.wvProvince);
        WheelView wvCity = ViewHolder.init(view, R.id.wvCity);

        // Maps each province code to its city list. With a duplicate code, the later province's
        // list replaces the earlier one, and every lookup for that code then uses it.
        Map<String, List<CityBean>> mCitisDatasMap = new HashMap<>();

        // provinceList must not be empty, and every province needs at least one city, because
        // index 0 of the city list is read both here and whenever the province changes.
        String[] mProvinceDatas = new String[provinceList.size()];
        for (int i = 0; i < provinceList.size(); i++) {
            mProvinceDatas[i] = provinceList.get(i).getName();
            List<CityBean> cityBeanList = provinceList.get(i).getNodes();
            mCitisDatasMap.put(provinceList.get(i).getCode(), cityBeanList);
        }

        wvProvince.setViewAdapter(new ArrayWheelAdapter<>(mContext, mProvinceDatas));
        wvProvince.setCurrentItem(0);

        int pCurrent = wvProvince.getCurrentItem();
        // Read back after setCurrentItem(0), so the initial selection is the first province and,
        // below, its first city.
        final String[] mCurrentProviceName = {provinceList.get(pCurrent).getName()};
        final String[] mProviceCode = {provinceList.get(pCurrent).getCode()};

        final String[] mCurrentCityName = {mCitisDatasMap.get(mProviceCode[0]).get(0).getName()};
        final String[] mCityCode = {mCitisDatasMap.get(mProviceCode[0]).get(0).getCode()};

        String[] cities = new String[mCitisDatasMap.get(mProviceCode[0]).size()];
        if (cities == null) {
            cities = new String[1];
            cities[0] = "";
        }
        // The count comes from the map and the names come from provinceList at the same index, so
        // both must describe the same province.
        for (int j = 0; j < mCitisDatasMap.get(mProviceCode[0]).size(); j++) {
            cities[j] = provinceList.get(pCurrent).getNodes().get(j).getName();
        }
        wvCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, cities));
        wvCity.setCurrentItem(0);
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A province change rebuilds the city wheel and resets it to its first entry, and
                // the stored city is reset to match, so the old city code is not paired with the
                // new province.
                int pCurrent = wvProvince.getCurrentItem();
                mCurrentProviceName[0] = provinceList.get(pCurrent).getName();
                mProviceCode[0] = provinceList.get(pCurrent).getCode();

                String[] cities = new String[mCitisDatasMap.get(mProviceCode[0]).size()];
                if (cities == null) {
                    cities = new String[1];
                    cities[0] = "";
                }
                for (int j = 0; j < mCitisDatasMap.get(mProviceCode[0]).size(); j++) {
                    cities[j] = provinceList.get(pCurrent).getNodes().get(j).getName();
                }
                wvCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, cities));
                wvCity.setCurrentItem(0);

                mCurrentCityName[0] = mCitisDatasMap.get(mProviceCode[0]).get(0).getName();
                mCityCode[0] = mCitisDatasMap.get(mProviceCode[0]).get(0).getCode();
            }
        });
        wvCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the city by index from the current province's list. The index stays in
                // range because the province listener rebuilt this wheel from that same list.
                int pCurrent = wvCity.getCurrentItem();
                mCurrentCityName[0] = mCitisDatasMap.get(mProviceCode[0]).get(pCurrent).getName();
                mCityCode[0] = mCitisDatasMap.get(mProviceCode[0]).get(pCurrent).getCode();
            }
        });

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onAddressCancel);
        ViewHolder.init(view, R.id.view1).setOnClickListener(this::onAddressOutside);
        // The arrays are captured, not their contents, so the submit handler sees the selection as
        // it is at click time.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onAddressSubmit(onPopupWindowClickListener, mCurrentProviceName, mProviceCode, mCurrentCityName, mCityCode, v));

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onAddressCancel(View v) {
        hidePopupWindow();
    }

    private void onAddressOutside(View v) {
        hidePopupWindow();
    }

    private void onAddressSubmit(OnPopupWindowClickListener onPopupWindowClickListener, String[] mCurrentProviceName, String[] mProviceCode, String[] mCurrentCityName, String[] mCityCode, View v) {
        // Reports [province name, province code, city name, city code]; if the wheels were never
        // moved, these are the first province and its first city.
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null,
                    new String[]{mCurrentProviceName[0], mProviceCode[0], mCurrentCityName[0], mCityCode[0]});
            hidePopupWindow();
        }
    }

    public void showPopTermAdd(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Three independent wheels for academic year, grade and term, each starting at index 0.
        // The picked labels are kept in one-element arrays that the wheel listeners update.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_trem_add);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        WheelView wv1 = ViewHolder.init(view, R.id.wv1);
        WheelView wv2 = ViewHolder.init(view, R.id.wv2);
        WheelView wv3 = ViewHolder.init(view, R.id.wv3);

        // 19 fixed academic-year labels; wheel index i shows year.get(i).
        List<String> year = new ArrayList<>();
        year.add("2011-2012");
        year.add("2012-2013");
        year.add("2013-2014");
        year.add("2014-2015");
        year.add("2015-2016");
        year.add("2016-2017");
        year.add("2017-2018");
        year.add("2018-2019");
        year.add("2019-2020");
        year.add("2020-2021");
        year.add("2021-2022");
        year.add("2022-2023");
        year.add("2023-2024");
        year.add("2024-2025");
        year.add("2025-2026");
        year.add("2026-2027");
        year.add("2027-2028");
        year.add("2028-2029");
        year.add("2029-2030");

        wv1.setViewAdapter(new ArrayWheelAdapter<>(mContext, year.toArray(new String[]{})));
        wv1.setCurrentItem(0);

        final String[] grads = {"大一", "大二", "大三", "大四", "大五"};
        wv2.setViewAdapter(new ArrayWheelAdapter<>(mContext, grads));
        wv2.setCurrentItem(0);

        final String[] terms = {"第一学期", "第二学期"};
        wv3.setViewAdapter(new ArrayWheelAdapter<>(mContext, terms));
        wv3.setCurrentItem(0);

        final String[] schoolYear = {year.get(0)};
        final String[] grade = {grads[0]};
        final String[] schoolTerm = {terms[0]};

        // Each listener reads the wheel's current index and stores the label at that index, so the
        // arrays always hold the displayed labels.
        wv1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int pCurrent = wv1.getCurrentItem();
                schoolYear[0] = year.get(pCurrent);
            }
        });

        wv2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int pCurrent = wv2.getCurrentItem();
                grade[0] = grads[pCurrent];
            }
        });

        wv3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int pCurrent = wv3.getCurrentItem();
                schoolTerm[0] = terms[pCurrent];
            }
        });

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onTermCancel);
        ViewHolder.init(view, R.id.view1).setOnClickListener(this::onTermOutside);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onTermSubmit(onPopupWindowClickListener, schoolYear, grade, schoolTerm, v));

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onTermCancel(View v) {
        hidePopupWindow();
    }

    private void onTermOutside(View v) {
        hidePopupWindow();
    }

    private void onTermSubmit(OnPopupWindowClickListener onPopupWindowClickListener, String[] schoolYear, String[] grade, String[] schoolTerm, View v) {
        // Reports [year, grade, term] as displayed; untouched wheels give year.get(0), 大一 and
        // 第一学期.
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null,
                    new String[]{schoolYear[0], grade[0], schoolTerm[0]});
            hidePopupWindow();
        }
    }

    public void showPopWeekCurrent(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Single wheel over week numbers; the choice is read from the wheel only at submit time.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_week_current);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        WheelView wv1 = ViewHolder.init(view, R.id.wv1);

        List<String> items = new ArrayList<>();
        // i runs from 1 to 25, so days holds "1" through "25" and wheel index n shows n + 1.
        for (int i = 1; i < 26; i++) {
            items.add("" + i);
        }
        final String[] days = items.toArray(new String[]{});

        wv1.setViewAdapter(new ArrayWheelAdapter<>(mContext, days));
        wv1.setCurrentItem(0);

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onWeekCurrentCancel);
        ViewHolder.init(view, R.id.view1).setOnClickListener(this::onWeekCurrentOutside);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onWeekCurrentSubmit(wv1, onPopupWindowClickListener, days, v));

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onWeekCurrentCancel(View v) {
        hidePopupWindow();
    }

    private void onWeekCurrentOutside(View v) {
        hidePopupWindow();
    }

    private void onWeekCurrentSubmit(WheelView wv1, OnPopupWindowClickListener onPopupWindowClickListener, String[] days, View v) {
        // Reads the wheel index at submit time; index 4 reports "5". With a null listener the
        // popup stays open.
        int c1 = wv1.getCurrentItem();
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick(null, new String[]{days[c1]});
            hidePopupWindow();
        }
    }

    public void showPopLesson(View parent, List<LessonBean> lessonBeanList, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Picks a weekday plus a start and an end lesson. Both lesson wheels are built from
        // lessonBeanList in the same order, so a wheel index is also an index into that list.
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_jieshu_add);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        WheelView wv1 = ViewHolder.init(view, R.id.wv1);
        WheelView wv2 = ViewHolder.init(view, R.id.wv2);
        WheelView wv3 = ViewHolder.init(view, R.id.wv3);

        final String[] days = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        wv1.setViewAdapter(new ArrayWheelAdapter<>(mContext, days));
        wv1.setCurrentItem(0);

        String[] lesson1 = new String[lessonBeanList.size()];
        String[] lesson2 = new String[lessonBeanList.size()];
        for (int i = 0; i < lessonBeanList.size(); i++) {
            // Each label wraps lessonNo: lessonNo 3 gives 第3节 on the start wheel and 到第3节 on the
            // end wheel.
            lesson1[i] = "第" + lessonBeanList.get(i).getLessonNo() + "节";
            lesson2[i] = "到第" + lessonBeanList.get(i).getLessonNo() + "节";
        }

        wv2.setViewAdapter(new ArrayWheelAdapter<>(mContext, lesson1));
        wv2.setCurrentItem(0);

        wv3.setViewAdapter(new ArrayWheelAdapter<>(mContext, lesson2));
        wv3.setCurrentItem(0);

        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(this::onLessonCancel);
        ViewHolder.init(view, R.id.view1).setOnClickListener(this::onLessonOutside);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onLessonSubmit(wv1, wv2, wv3, days, lesson1, lesson2, lessonBeanList, onPopupWindowClickListener, v));


        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onLessonCancel(View v) {
        hidePopupWindow();
    }

    private void onLessonOutside(View v) {
        hidePopupWindow();
    }

    private void onLessonSubmit(WheelView wv1, WheelView wv2, WheelView wv3, String[] days, String[] lesson1, String[] lesson2, List lessonBeanList, OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        int c1 = wv1.getCurrentItem();
        int c2 = wv2.getCurrentItem();
        int c3 = wv3.getCurrentItem();

        // An end before the start is rejected with a toast and the popup stays open; equal indexes
        // select a single lesson.
        if (c2 > c3) {
            mDataManager.showToast("开始节次不能大于结束节次");
        } else {
            // Display text joins weekday, start label and end label with spaces, for example 周二
            // 第1节 到第3节.
            StringBuilder sb = new StringBuilder();
            sb.append(days[c1] + " ");
            sb.append(lesson1[c2] + " ");
            sb.append(lesson2[c3]);

            String week = days[c1];
            String lessons = "";
            // Collects the ids of every lesson from start to end inclusive, each followed by a
            // comma: start 0 and end 2 with ids a, b, c give "a,b,c,".
            for (int i = c2; i <= c3; i++) {
                lessons = lessons + ((LessonBean) lessonBeanList.get(i)).getId() + ",";
            }
            String finalLessons = lessons;
            KLog.e("finalLessons---->" + finalLessons);
            if (onPopupWindowClickListener != null) {
                // values are [display text, id list, weekday name]; the popup closes only when a
                // listener was passed.
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{sb.toString(), finalLessons, week});
                hidePopupWindow();
            }
        }
    }

    //服务协议和隐私政策
    public void showPopPricy(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        // parent must sit in an Activity context, because its context is cast to Activity for
        // initPopupWindowNoBack. Without Back or outside-touch dismissal, only the two buttons end
        // this popup.
        View view = initPopupWindowNoBack((Activity) parent.getContext(), R.layout.pop_pricy);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvXieyi = ViewHolder.init(view, R.id.tvXieyi);
        // Three coloured segments: the lead-in and trailing text in text_color, and the two
        // document titles in the middle in blue.
        mDataManager.setTextViewColor(tvXieyi, "你可阅读",
                mDataManager.getColor(R.color.text_color),
                "《服务协议》和《隐私政策》",
                mDataManager.getColor(R.color.blue),
                "了解详细信息.",
                mDataManager.getColor(R.color.text_color));
        tvXieyi.setOnClickListener(this::onPricyXieyi);
        ViewHolder.init(view, R.id.tvCancel).setOnClickListener((v) -> onPricyNo(onPopupWindowClickListener, v));
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener((v) -> onPricyYes(onPopupWindowClickListener, v));

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onPricyXieyi(View v) {
        // Opens ProtocolCommonAct with from set to the given literal and leaves the popup open
        // underneath, so the user returns to the same decision.
        Bundle bundle = new Bundle();
        bundle.putString("from", "偶朋服务协议和隐私政策");
        mDataManager.gotoActivity(ProtocolCommonAct.class, bundle);
    }

    private void onPricyNo(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Reports "no" as value. With a null listener neither button closes the popup, and since
        // Back and outside touches are disabled too, it then stays up.
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("no", null);
            hidePopupWindow();
        }
    }

    private void onPricyYes(OnPopupWindowClickListener onPopupWindowClickListener, View v) {
        // Reports "yes" as value and closes, again only when a listener was passed.
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onPopupWindowClick("yes", null);
            hidePopupWindow();
        }
    }

    /**
     * value carries a single chosen code or literal, such as "0" or "yes". values carries
     * collected input in a fixed order per popup. Plain actions pass null for both.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String value, String[] values);
    }
}
