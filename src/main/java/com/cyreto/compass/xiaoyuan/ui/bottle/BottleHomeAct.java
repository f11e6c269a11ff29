/*
 * Screen with two main actions, each gated by a per-day count. onResume fetches the lao and reng
 * counts into countLao and countReng and the two count labels, and onViewClicked checks those
 * counts before acting. The lao option plays a one-shot GIF, then requests a bottle and opens
 * BottleDetailAct when one comes back, while the reng option opens BottlePublishAct. An
 * EventRefresh with flag 535, received while the activity is registered between onCreate and
 * onDestroy, plays a second one-shot GIF. Other clicks open history, settings or WallListAct, or
 * close the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.wall.WallListAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 漂流瓶首页
 */
public class BottleHomeAct extends BaseAppActivity {
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvSetting)
    TextView tvSetting;
    @Bind(R.id.tvFocusOption)
    TextView tvFocusOption;
    @Bind(R.id.llOptin1)
    LinearLayout llOptin1;
    @Bind(R.id.llOptin2)
    LinearLayout llOptin2;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    /**
     * Overlay for the one-shot animations: made visible before playback and hidden again when its
     * single loop completes.
     */
    @Bind(R.id.ivImageLao)
    GifImageView ivImageLao;

    @Override
    protected int[] getLayoutResource() {
        // Every id in the @Bind fields must exist in this one layout, or binding fails.
        return new int[]{R.layout.act_bottle_home};
    }

    @Override
    protected void initializeVariate() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，具体值由透明度值决定
                .init();
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Loads the piaoliubg drawable into ivImage through Glide; the listener only changes how
        // an animated result loops.
        Glide.with(this).load(R.drawable.piaoliubg).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // When Glide decodes the resource as a GIF, the loop count is raised to 9999 so
                // the background keeps animating; a still image needs no change.
                if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                    ((com.bumptech.glide.load.resource.gif.GifDrawable) resource).setLoopCount(9999);
                    // False in both branches leaves Glide to put the resource into ivImage itself;
                    // true would tell Glide the listener had already done so.
                    return false;
                } else {
                    return false;
                }
            }
        }).into(ivImage);
    }

    @Override
    protected void onResume() {
        // The counts are re-read on every resume, so coming back from BottlePublishAct or
        // BottleDetailAct shows the server's current numbers.
        super.onResume();
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestPiaoCount(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // For lao "3" the label reads (今日次数：3次) and countLao becomes 3; these two ints
                // gate the options in onViewClicked.
                mDataManager.setValueToView(tvCountLao, "(今日次数：" + responseObject.getString("lao") + "次)");
                mDataManager.setValueToView(tvCountRen, "(今日次数：" + responseObject.getString("reng") + "次)");
                countLao = ZStringUtil.stringToInt(responseObject.getString("lao"));
                countReng = ZStringUtil.stringToInt(responseObject.getString("reng"));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * One handler for the six ids bound with listeners; the switch picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.llOptin1, R.id.llOptin2, R.id.llBack, R.id.tvHis, R.id.tvSetting, R.id.ivShudong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOptin1:
                // countLao stays 0 until the count request succeeds, so a click before that, or
                // with a count of zero or less, only shows a toast.
                if (countLao <= 0) {
                    mDataManager.showToast("次数已经用完了");
                } else {
                    mDataManager.setViewVisibility(ivImageLao, true);
                    GifDrawable gifDrawable = null;
                    try {
                        // Building the GifDrawable from the piaoliulao resource can throw
                        // IOException, caught below, in which case no bottle request is made.
                        gifDrawable = new GifDrawable(getResources(), R.drawable.piaoliulao);
                        ivImageLao.setBackground(gifDrawable);
                        gifDrawable.start();
                        // With a single loop the animation ends once, so the completion listener
                        // fires once and sends one request.
                        gifDrawable.setLoopCount(1);
                        gifDrawable.addAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationCompleted(int loopNumber) {
                                // The overlay is hidden and the bottle request sent only after
                                // playback, so the network call waits for the animation.
                                mDataManager.setViewVisibility(ivImageLao, false);
                                Map<String, String> params = new HashMap<>();
                                mModel.request(apiService.requestPiaoLao(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The bottle is parsed into a BottleBean from the
                                        // response's "object" field.
                                        BottleBean bean = JSON.parseObject(responseOriginal.getString("object"), BottleBean.class);
                                        // A blank type opens nothing; otherwise the bottle id and
                                        // its user's userId are passed to BottleDetailAct.
                                        if (!ZStringUtil.isBlank(bean.getType())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", bean.getId());
                                            bundle.putString("userId", bean.getUserInfo().getUserId());
                                            gotoActivity(BottleDetailAct.class, bundle);
                                        }
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.llOptin2:
                // Publishing is gated the same way on countReng, and BottlePublishAct is opened
                // without extras.
                if (countReng <= 0) {
                    mDataManager.showToast("次数已经用完了");
                } else {
                    gotoActivity(BottlePublishAct.class);
                }
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.tvHis:
                // BottleListAct is opened with a "from" extra.
                Bundle bundle = new Bundle();
                bundle.putString("from", "捞取记录");
                gotoActivity(BottleListAct.class, bundle);
                break;
            case R.id.tvSetting:
                gotoActivity(BottleSettingAct.class);
                break;
            case R.id.ivShudong:
                gotoActivity(WallListAct.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy keeps onMessageEvent
        // subscribed for the activity's whole life, including while another screen is in front.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 535 is handled, and any other EventRefresh is ignored; the piaoliuren GIF
        // plays once, then a toast shows and the overlay hides.
        if (event.getFlag() == 535) {
            mDataManager.setViewVisibility(ivImageLao, true);
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.piaoliuren);
                ivImageLao.setBackground(gifDrawable);
                gifDrawable.start();
                gifDrawable.setLoopCount(1);
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        mDataManager.showToast("发布成功");
                        mDataManager.setViewVisibility(ivImageLao, false);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both counts start at 0 and are set only by the count request in onResume.
     */
    private int countLao;
    private int countReng;
    @Bind(R.id.tvHis)
    TextView tvHis;
    @Bind(R.id.ivShudong)
    ImageView ivShudong;
    @Bind(R.id.tvCountLao)
    TextView tvCountLao;
    @Bind(R.id.tvCountRen)
    TextView tvCountRen;
}
