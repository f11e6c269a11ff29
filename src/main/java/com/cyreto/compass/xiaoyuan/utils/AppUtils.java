/*
 * Collects app-wide helpers around one lazily created instance that holds a DataManager. The
 * helpers cache the signed-in user's fields, route banner taps and user taps to screens, style
 * views, map activity scores to level badges, and sign request parameters. The chat SDK steps
 * chain together: EMExist either fetches user info or logs out first, then hands off to EMLogin.
 * EMLogin's success callback records the user in the local chat-user table. Signing runs getSign,
 * then getReqParam to build a sorted query string, then sign and byte2hex to produce the MD5 hex.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.socks.library.KLog;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.huanxin.DemoHelper;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleHomeAct;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.find.topic.TopicDetailAct;
import com.cyreto.compass.xiaoyuan.ui.find.wall.WallListAct;
import com.cyreto.compass.xiaoyuan.ui.find.ziyue.ZiYueListTabAct;
import com.cyreto.compass.xiaoyuan.ui.home.VoteAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.mine.MineAct;
import com.cyreto.compass.xiaoyuan.ui.user.OtherPeopleDetailAct;
import com.cyreto.compass.xiaoyuan.view.ShadowDrawable;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    /**
     * Created on the first getInstance call and reused afterwards; nothing here clears it.
     */
    private static AppUtils instance;
    private DataManager mDataManager;

    private AppUtils(Context context) {
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Only the first call's context matters: its application context builds the DataManager, and
     * later context arguments are ignored.
     */
    public static AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies user fields into DataManager's temp storage under fixed keys; the user id is stored
     * twice, under USER_ID and APP_USER_ID, so both keys read the same value.
     */
    public void saveUserData(UserBean userBean) {
        // 保存同步用户信息
        mDataManager.saveTempData("BIRTHDAY", userBean.getBirthday());
        mDataManager.saveTempData("USER_ID", userBean.getUserId());
        mDataManager.saveTempData("APP_USER_ID", userBean.getUserId());
        mDataManager.saveTempData("STATUS", userBean.getStatus());
        mDataManager.saveTempData("MOBILE", userBean.getMobile());
        mDataManager.saveTempData("NICK_NAME", userBean.getNickName());
        mDataManager.saveTempData("HEAD_IMAGE", userBean.getHeadPortraitImg());
        mDataManager.saveTempData("SCHOOLID", userBean.getSchoolId());
        mDataManager.saveTempData("SCHOOLNAME", userBean.getSchoolName());
        mDataManager.saveTempData("showSch", userBean.getShowSch());
        mDataManager.saveTempData("showGrade", userBean.getShowGrade());
        mDataManager.saveTempData("CANVIDEO", userBean.getVideoPower());
    }

    public String getUserName() {
        return "";
    }

    /**
     * Routes a banner tap by its type code. Types 1, 3 and 5 pass the business id as "id", type 2
     * opens a web view with url and title, and 6 to 9 open screens with no extras. Type 4 or any
     * unknown code previews an image over the banner. A blank type does nothing.
     */
    public void doBannerClick(Activity activity, BGABanner banner, BannerBean bean) {
        Bundle bundle;
        if (ZStringUtil.isBlank(bean.getType())) {
            return;
        }

        bundle = new Bundle();
        switch (bean.getType()) {
            case "1":   // 动态
                bundle.putString("id", bean.getBusinessId());
                mDataManager.gotoActivity(StateDetailAct.class, bundle);
                break;
            case "2":   // h5
                bundle.putString("url", bean.getUrl());
                bundle.putString("title", bean.getBannerName());
                mDataManager.gotoActivity(WebViewAct.class, bundle);
                break;
            case "3":   // 投票
                bundle.putString("id", bean.getBusinessId());
                mDataManager.gotoActivity(VoteAct.class, bundle);
                break;
            case "4":   // 图片
                // Prefers the detail image and falls back to the logo image when the detail image
                // is blank.
                if (!ZStringUtil.isBlank(bean.getDetailImg())) {
                    mDataManager.showImagePreviewSingle(activity, bean.getDetailImg(), banner);
                } else {
                    mDataManager.showImagePreviewSingle(activity, bean.getLogoImg(), banner);
                }
                break;
            case "5":   // 圈子
                bundle.putString("id", bean.getBusinessId());
                mDataManager.gotoActivity(CommunityDetailAct2.class, bundle);
                break;
            case "6":   // 话题
                mDataManager.gotoActivity(TopicDetailAct.class);
                break;
            case "7":   // 表白墙
                mDataManager.gotoActivity(WallListAct.class);
                break;
            case "8":
                mDataManager.gotoActivity(ZiYueListTabAct.class);
                break;
            case "9":   // 漂流瓶
                mDataManager.gotoActivity(BottleHomeAct.class);
                break;
            default:    // 默认为图片
                mDataManager.showImagePreviewSingle(activity, bean.getLogoImg(), banner);
                break;
        }
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection and gives every tab view in it an
     * equal weight plus the same left and right margin, so each tab view shrinks by that margin on
     * both sides.
     */
    public static void setIndicatorWidth(final TabLayout tabs, final int dp) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The margin is a quarter of the device width minus 60 dp: on a 1080 px wide screen where
        // 60 dp converts to 180 px, each side gets 270 − 180 = 90 px.
        int left = (DataManager.getInstance(ZnzApplication.getContext()).getDeviceWidth(ZnzApplication.getContext()) / 4 - DipUtil.dip2px(60));
        for (int i=0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among tabs; padding is cleared just
            // before so only the margins set the gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = left;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * When the chat SDK reports no earlier login, fetches the current user's info from the server,
     * parses the "object" field of the response into a UserBean and logs in with it. When it
     * reports an earlier login, nothing is done. A failed request only reaches the listener's
     * default handling.
     */
    public void EMExist(final Activity activity, final BaseModel mModel, final ApiService apiService) {
        try {
            if (!EMClient.getInstance().isLoggedInBefore()) {
                Map<String, String> params = new HashMap<>();
                mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        UserBean userBean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                        EMLogin(activity, userBean);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out of the chat SDK first when a session exists, then logs in as the given user. Login
     * runs on both logout success and logout error, so a failed logout still ends in a login
     * attempt.
     */
    public void EMExist(final Activity activity, final UserBean userBean) {
        try {
            if (EMClient.getInstance().isLoggedInBefore()) {
                // 先环信注销，再登录
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMLogin(activity, userBean);
                    }

                    @Override
                    public void onError(int i, String s) {
                        EMLogin(activity, userBean);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                // Returns at once; the login happens later inside the logout callback.
                return;
            } else {
                EMLogin(activity, userBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs into the chat SDK with the user id and a fixed password; the result arrives
     * asynchronously through the callback, and errors are only logged.
     */
    public void EMLogin(final Activity activity, final UserBean bean) {
        try {
            final String password = "123456";// 默认密码
            EMClient.getInstance().login(bean.getUserId(), password, new EMCallBack() {// 回调
                @Override
                public void onSuccess() {
                    // Loads all groups and conversations right after a successful login, before
                    // the current user name is set.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    KLog.e("main", "登录聊天服务器成功！");

                    DemoHelper.getInstance().setCurrentUserName(bean.getUserId());
                    if (bean != null) {
                        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                        // Records the logged-in user as a "single" chat user in the local table;
                        // nickname and head image are set only when non-blank, so blank values
                        // stay unset.
                        ChatUserBean chatUserBean = new ChatUserBean();
                        chatUserBean.setId(bean.getUserId());
                        if (!ZStringUtil.isBlank(bean.getNickName())) {
                            chatUserBean.setNickName(bean.getNickName());
                        }
                        if (!ZStringUtil.isBlank(bean.getHeadPortraitImg())) {
                            chatUserBean.setHeadImg(bean.getHeadPortraitImg());
                        }
                        chatUserBean.setType("single");
                        DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    KLog.e("main", "登录聊天服务器失败！");
                    KLog.e("code---->" + code);
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a chat account with the user id and the same fixed password EMLogin uses. The call
     * runs on the calling thread, and a HyphenateException is logged with its code and description
     * instead of being rethrown.
     */
    public void EMRegister(final Activity activity, String userId) {
        try {
            // 调用sdk注册方法
            EMClient.getInstance().createAccount(userId, "123456");
        } catch (final HyphenateException e) {
            KLog.e("main", "注册失败！");
            KLog.e("code---->" + e.getErrorCode());
            KLog.e("message---->" + e.getDescription());
        }
    }

    /**
     * 获取签名
     *
     * @param params 参数Map
     */
    public String getSign(Map<String, String> params) {
        try {
            // Seeds access_token with an empty value and then copies the caller's map over it, so
            // a caller-supplied access_token wins; an empty one is dropped later because
            // getReqParam skips empty values.
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("access_token", "");
            params2.putAll(params);
            return sign(getReqParam(params2));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding or the MD5 algorithm is unavailable; callers then get
        // null.
        return null;
    }

    /**
     * Builds the string to hash: keys sorted ascending, the "sign" key and null or empty values
     * skipped, values URL-encoded as UTF-8 and pairs joined by "&", then the key parameter
     * appended. Example: {b=2, a=x y, sign=z} gives "a=x+y&b=2" before the key is added.
     */
    private String getReqParam(Map<String, String> params) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        //这种遍历方式只适用于key-value形式的参数，有数组、集合即不支持.
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
            if (key.equals("sign")) {
                continue;
            }
            Object value = params.get(key);
            if (value != null && !"".equals(value)) {
                // The first pair is at least three characters ("k=v"), so a builder longer than
                // one character means a pair is already present and the separator is needed.
                if (sb.toString().length() > 1) {
                    sb.append("&" + key + "=" + URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                } else {
                    sb.append(key + "=" + URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                }
            }
        }
        // 只记录参数部分，不记录签名密钥
        ZnzLog.e("sign:" + sb.toString());
        sb.append("&key=YOUR_SIGN_KEY");
        return sb.toString();
    }

    /**
     * Hashes the UTF-8 bytes with MD5; byte2hex turns the 16-byte digest into 32 uppercase hex
     * characters.
     */
    private String sign(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(str.toString().getBytes("UTF-8"));
        return byte2hex(digest);
    }

    private String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String sTemp;
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension of negative bytes: byte -1 gives "ff", not
            // "ffffffff". The zero padding below then turns byte 10 into "0A" instead of "A".
            sTemp = Integer.toHexString(0xFF & aByte);
            if (sTemp.length() == 1) {
                sb.append("0");
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Draws a white background with a 6 dp corner radius and shadow color #0F000000, which is
     * black at alpha 15 of 255. The overload below differs only in taking the corner radius in dp.
     */
    public void setShadow(View ll) {
        ShadowDrawable.setShadowDrawable(ll, mDataManager.getColor(R.color.white), DipUtil.dip2px(6), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }

    public void setShadow(View ll, float radius) {
        ShadowDrawable.setShadowDrawable(ll, mDataManager.getColor(R.color.white), DipUtil.dip2px(radius), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }

    /**
     * Opens the own profile screen with from=user when the id belongs to the signed-in user,
     * otherwise the other-user detail screen with the id.
     */
    public void gotoUserDetail(String uid) {
        Bundle bundle;
        if (mDataManager.isMine(uid)) {
            bundle = new Bundle();
            bundle.putString("from", "user");
            mDataManager.gotoActivity(MineAct.class, bundle);
        } else {
            bundle = new Bundle();
            bundle.putString("id", uid);
            mDataManager.gotoActivity(OtherPeopleDetailAct.class, bundle);
        }
    }

    /**
     * Maps an activity score to level 1 to 9 by half-open bands: below 1000 is level 1, then 1000,
     * 5000, 10000, 30000, 50000, 100000, 200000 and 300000 start levels 2 to 9. Levels 1–3, 4–6
     * and 7–9 share one icon each. Example: "12000" falls in [10000, 30000) and shows 4 with
     * hgh2_y.
     */
    public void setUserLevel(ImageView iv, TextView tv, String level) {
        int activityNum = ZStringUtil.stringToInt(level);
        if (activityNum < 1000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("1");
        } else if (activityNum >= 1000 && activityNum < 5000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("2");
        } else if (activityNum >= 5000 && activityNum < 10000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("3");
        } else if (activityNum >= 10000 && activityNum < 30000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("4");
        } else if (activityNum >= 30000 && activityNum < 50000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("5");
        } else if (activityNum >= 50000 && activityNum < 100000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("6");
        } else if (activityNum >= 100000 && activityNum < 200000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("7");
        } else if (activityNum >= 200000 && activityNum < 300000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("8");
        } else if (activityNum >= 300000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("9");
        }
    }

    /**
     * Like setUserLevel, but a level field of "1", "2" or "3" takes precedence and shows 主, 长 or V
     * on the hgh1_g icon. Any other level, or a blank one, falls back to the activity-score bands.
     */
    public void setUserLevelState(ImageView iv, TextView tv, StateBean bean) {
        if (!ZStringUtil.isBlank(bean.getLevel())) {
            if (bean.getLevel().equals("1")) {
                iv.setImageResource(R.mipmap.hgh1_g);
                tv.setText("主");
                return;
            } else if (bean.getLevel().equals("2")) {
                iv.setImageResource(R.mipmap.hgh1_g);
                tv.setText("长");
                return;
            } else if (bean.getLevel().equals("3")) {
                iv.setImageResource(R.mipmap.hgh1_g);
                tv.setText("V");
                return;
            }
        }
        int activityNum = ZStringUtil.stringToInt(bean.getActivityNum());
        if (activityNum < 1000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("1");
        } else if (activityNum >= 1000 && activityNum < 5000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("2");
        } else if (activityNum >= 5000 && activityNum < 10000) {
            iv.setImageResource(R.mipmap.hgh3_t);
            tv.setText("3");
        } else if (activityNum >= 10000 && activityNum < 30000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("4");
        } else if (activityNum >= 30000 && activityNum < 50000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("5");
        } else if (activityNum >= 50000 && activityNum < 100000) {
            iv.setImageResource(R.mipmap.hgh2_y);
            tv.setText("6");
        } else if (activityNum >= 100000 && activityNum < 200000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("7");
        } else if (activityNum >= 200000 && activityNum < 300000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("8");
        } else if (activityNum >= 300000) {
            iv.setImageResource(R.mipmap.hgh1_g);
            tv.setText("9");
        }
    }

    /**
     * Same rules as setUserLevelState but with the hg icon set, and the 主/长/V labels apply only
     * when showCircle is true; with it false, level is ignored and only the score decides.
     */
    public void setUserLevelXie(ImageView iv, TextView tv, UserBean bean, boolean showCircle) {
        if (showCircle && !ZStringUtil.isBlank(bean.getLevel())) {
            if (bean.getLevel().equals("1")) {
                iv.setImageResource(R.mipmap.hg1_g);
                tv.setText("主");
                return;
            } else if (bean.getLevel().equals("2")) {
                iv.setImageResource(R.mipmap.hg1_g);
                tv.setText("长");
                return;
            } else if (bean.getLevel().equals("3")) {
                iv.setImageResource(R.mipmap.hg1_g);
                tv.setText("V");
                return;
            }
        }
        int activityNum = ZStringUtil.stringToInt(bean.getActivityNum());
        if (activityNum < 1000) {
            iv.setImageResource(R.mipmap.hg3_t);
            tv.setText("1");
        } else if (activityNum >= 1000 && activityNum < 5000) {
            iv.setImageResource(R.mipmap.hg3_t);
            tv.setText("2");
        } else if (activityNum >= 5000 && activityNum < 10000) {
            iv.setImageResource(R.mipmap.hg3_t);
            tv.setText("3");
        } else if (activityNum >= 10000 && activityNum < 30000) {
            iv.setImageResource(R.mipmap.hg2_y);
            tv.setText("4");
        } else if (activityNum >= 30000 && activityNum < 50000) {
            iv.setImageResource(R.mipmap.hg2_y);
            tv.setText("5");
        } else if (activityNum >= 50000 && activityNum < 100000) {
            iv.setImageResource(R.mipmap.hg2_y);
            tv.setText("6");
        } else if (activityNum >= 100000 && activityNum < 200000) {
            iv.setImageResource(R.mipmap.hg1_g);
            tv.setText("7");
        } else if (activityNum >= 200000 && activityNum < 300000) {
            iv.setImageResource(R.mipmap.hg1_g);
            tv.setText("8");
        } else if (activityNum >= 300000) {
            iv.setImageResource(R.mipmap.hg1_g);
            tv.setText("9");
        }
    }
}
