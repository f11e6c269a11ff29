/*
 * Exercises the drift-bottle screens against the test server: fishing from the Find tab, throwing
 * with the required purpose and question, the lists of thrown and fished bottles, match settings,
 * a stranger's bottle detail, deleting my own bottle, and reviewing answers. Other users act only
 * through direct HTTP calls (send, throwAs), while 小明 uses the screens after me() signs him up and
 * logs him in. Afterwards the server's tables are read back to check what the screens saved. JUnit
 * gives each test a fresh instance, so the others counter starts at zero every time.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.home.state.CommentListFrag;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BottleTest extends AppTestBase {
    /**
     * A bottle body for throwAs: the %s becomes the content, targetId is 1, type is 6, and there
     * is one question to answer.
     */
    private static final String BOTTLE = "{\"targetId\":\"1\",\"spaceInfo\":{\"content\":\"%s\",\"type\":\"6\"},"
            + "\"questionList\":[{\"question\":\"你喜欢什么运动？\"}]}";

    @Test
    public void fishABottleFromTheFindTab() {
        // 小红 throws her bottle before 小明 exists, so hers is the bottle his fishing can catch.
        throwAs(other("小红"), String.format(BOTTLE, "今天天气真好"));
        TabHomeActivity tab = me();
        click(content(tab), R.id.tvFind);
        tap(content(tab), "漂流船");
        BottleHomeAct home = next(BottleHomeAct.class);
        // Both daily counts must read 3 before fishing. After one catch the server must report a
        // lao surplus of 2.
        waitFor("the counts", () -> "(今日次数：3次)".equals(text(home, R.id.tvCountLao)) && "(今日次数：3次)".equals(text(home, R.id.tvCountRen)));
        click(content(home), R.id.llOptin1);
        // Runs pending and delayed main-thread tasks so that the screen started after the tap is
        // there for next.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        BottleDetailAct detail = next(BottleDetailAct.class);
        waitFor("the bottle", () -> "小红".equals(text(detail, R.id.tvName)));
        assertEquals("今天天气真好", text(detail, R.id.tvContent));
        assertEquals(2, post("matchlinkuser/surplus", "access_token", myToken()).getIntValue("lao"));
    }

    @Test
    public void throwABottleWithItsChecks() {
        me();
        BottleHomeAct home = launch(BottleHomeAct.class, new Intent());
        waitFor("the counts", () -> text(home, R.id.tvCountRen).contains("3"));
        click(content(home), R.id.llOptin2);
        BottlePublishAct publish = next(BottlePublishAct.class);
        View send = ((ZnzToolBar) publish.findViewById(R.id.znzToolBar)).getNavRight();
        send.performClick();
        // Sending with no purpose chosen must stop at this toast.
        assertEquals("请选择交友目的", toast());
        // The purposes load from the server, so the sheet is reopened until 学习搭子 appears in it.
        // Every try dismisses the sheet, so the next tap opens a fresh one.
        waitFor("the purposes", () -> {
            click(content(publish), R.id.llTag);
            Dialog sheet = ShadowDialog.getLatestDialog();
            boolean loaded = !find(sheet.getWindow().getDecorView(), "学习搭子").isEmpty();
            if (loaded) {
                tap(sheet.getWindow().getDecorView(), "学习搭子");
            }
            sheet.dismiss();
            return loaded;
        });
        assertEquals("学习搭子", text(publish, R.id.tvTag));
        click(content(publish), R.id.tvChu1);
        // tvChu1 fills the first question from the server's question list, so the check compares
        // against that list rather than against a fixed text.
        waitFor("a question", () -> !text(publish, R.id.etQues1).isEmpty());
        assertTrue(server.ref("bottleQuestions").contains(text(publish, R.id.etQues1)));
        ((EditText) publish.findViewById(R.id.etContent)).setText("有人一起去图书馆吗");
        send.performClick();
        // The screen finishes on success, but the toast is checked only after the delayed tasks
        // have run.
        waitFor("the throw", publish::isFinishing);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals("发布成功", toast());
        JSONObject bottle = server.table("bottle").values().iterator().next();
        // The chosen purpose is saved as targetId 3, and the text in etQues1 becomes the first
        // entry of the bottle's questions array.
        assertEquals("3", bottle.getString("targetId"));
        assertEquals("有人一起去图书馆吗", bottle.getJSONObject("spaceInfo").getString("content"));
        assertEquals(text(publish, R.id.etQues1), bottle.getJSONArray("questions").getJSONObject(0).getString("question"));
    }

    @Test
    public void myBottlesAndTheBottlesIFished() {
        throwAs(other("小红"), String.format(BOTTLE, "她的瓶子"));
        TabHomeActivity tab = me();
        throwAs(myToken(), String.format(BOTTLE, "我的瓶子"));
        // matchlinkinfo/get is called with my token before the screens open. After that, the
        // fished list must hold exactly 小红's bottle with her name, and my own list must hold
        // exactly mine.
        post("matchlinkinfo/get", "access_token", myToken());
        click(content(tab), R.id.tvMine);
        click(tab, R.id.ivBottle);
        BottleListAct mine = next(BottleListAct.class);
        waitFor("my bottle", () -> !find(content(mine), "我的瓶子").isEmpty());
        assertEquals(1, rows(mine));
        BottleHomeAct home = launch(BottleHomeAct.class, new Intent());
        click(content(home), R.id.tvHis);
        BottleListAct fished = next(BottleListAct.class);
        waitFor("the fished bottle", () -> !find(content(fished), "她的瓶子").isEmpty());
        assertEquals(1, rows(fished));
        assertFalse(find(content(fished), "小红").isEmpty());
    }

    @Test
    public void matchSettingsKeepWhatWasSaved() {
        me();
        // The saved values are sex 2, school 1 and target 4. The screen waits for cb21 to be
        // checked and expects cb13 checked before anything is changed.
        post("matchsetting/save", "access_token", myToken(), "sex", "2", "school", "1", "target", "4");
        BottleHomeAct home = launch(BottleHomeAct.class, new Intent());
        click(content(home), R.id.tvSetting);
        BottleSettingAct setting = next(BottleSettingAct.class);
        waitFor("the saved settings", () -> ((CheckBox) setting.findViewById(R.id.cb21)).isChecked());
        assertTrue(((CheckBox) setting.findViewById(R.id.cb13)).isChecked());
        // Tapping cb23 is the only change. After submitting, the server must hold school 2, while
        // sex and target keep 2 and 4.
        click(content(setting), R.id.cb23);
        click(content(setting), R.id.tvSubmit);
        waitFor("the save", setting::isFinishing);
        assertEquals("设置成功", toast());
        JSONObject saved = post("matchsetting/get", "access_token", myToken());
        assertEquals("2", saved.getString("sex"));
        assertEquals("2", saved.getString("school"));
        assertEquals("4", saved.getString("target"));
    }

    @Test
    public void aBottlesDetailForOthers() {
        throwAs(other("小红"), String.format(BOTTLE, "她的瓶子"));
        me();
        BottleDetailAct detail = fishOnScreen();
        // Submitting with every answer box empty must only show a toast.
        click(detail, R.id.llQuestionSubmit);
        assertEquals("请输入至少一个回答", toast());
        RecyclerView questions = detail.findViewById(R.id.rvQues);
        ((EditText) questions.getChildAt(0).findViewById(R.id.etContent)).setText("篮球");
        click(detail, R.id.llQuestionSubmit);
        waitFor("the answer", () -> "回答成功".equals(toast()));
        JSONObject answer = server.table("bottleAnswer").values().iterator().next();
        assertEquals("篮球", answer.getJSONArray("info").getJSONObject(0).getString("answer"));

        click(detail, R.id.ivSend);
        assertEquals("请输入评论内容", toast());
        // isReply is a static flag of CommentListFrag and is set here by hand. The content is then
        // laid out at half height and back to full height (half times two), as a keyboard opening
        // and closing would resize it. With the comment box empty, that must clear the flag.
        CommentListFrag.isReply = true;
        View content = detail.findViewById(android.R.id.content);
        content.layout(0, 0, content.getWidth(), content.getHeight() / 2);
        content.layout(0, 0, content.getWidth(), content.getHeight() * 2);
        assertFalse("a closed keyboard over an empty box ends the reply", CommentListFrag.isReply);

        // The answer's toUserId is the bottle's owner. A stale static toUserId must not redirect a
        // top-level comment, which is saved as type 6 with the bottle id as businessId.
        String owner = answer.getString("toUserId");
        CommentListFrag.toUserId = "an earlier reply's target";
        ((EditText) detail.findViewById(R.id.etCommentBottle)).setText("好问题");
        click(detail, R.id.ivSend);
        waitFor("the comment", () -> !server.select("comment", row -> true).isEmpty());
        JSONObject comment = server.select("comment", row -> true).get(0);
        assertEquals("6", comment.getString("type"));
        assertEquals(answer.getString("bottleId"), comment.getString("businessId"));
        assertEquals("a top-level comment goes to the bottle's owner", owner, comment.getString("toUserId"));
        // tvTousu and llOptin1 are checked through the next started intent. The first must open a
        // report screen tagged 漂流瓶 for this bottle, and the second a chat with the owner.
        click(detail, R.id.tvTousu);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JubaoAct.class.getName(), report.getComponent().getClassName());
        assertEquals("漂流瓶", report.getStringExtra("from"));
        assertEquals(answer.getString("bottleId"), report.getStringExtra("id"));
        click(detail, R.id.llOptin1);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(owner, chat.getStringExtra("id"));
    }

    @Test
    public void deleteOwnBottle() {
        TabHomeActivity tab = me();
        throwAs(myToken(), String.format(BOTTLE, "我的瓶子"));
        throwAs(myToken(), String.format(BOTTLE, "另一个瓶子"));
        click(content(tab), R.id.tvMine);
        click(tab, R.id.ivBottle);
        BottleListAct mine = next(BottleListAct.class);
        waitFor("my bottles", () -> rows(mine) == 2);
        JSONObject bottle = server.table("bottle").values().iterator().next();
        Intent open = new Intent().putExtra("id", bottle.getString("id")).putExtra("userId", data().readTempData("USER_ID"));
        BottleDetailAct detail = launch(BottleDetailAct.class, open);
        waitFor("the bottle", () -> detail.findViewById(R.id.llDelete).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.tvTousu, R.id.llOptin1, R.id.llQuestionSubmit}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        click(content(detail), R.id.llDelete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the delete", detail::isFinishing);
        assertEquals("删除成功", toast());
        // The row read before the delete must now carry deleted 1, and the list must drop to one
        // row showing 另一个瓶子.
        assertEquals("1", bottle.getString("deleted"));
        waitFor("the list to refresh", () -> rows(mine) == 1);
        // A short idle lets the refreshed row bind its text before it is counted.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(1, find(content(mine), "另一个瓶子").size());
    }

    @Test
    public void aTextBottleTakingADeletedPictureBottlesRowShowsNoPicture() {
        TabHomeActivity tab = me();
        throwAs(myToken(), String.format(BOTTLE, "只有文字"));
        // The second bottle carries one picture of fileType 1 served by the test server, so its
        // row shows a nine-grid.
        throwAs(myToken(), "{\"targetId\":\"1\",\"spaceInfo\":{\"content\":\"有图\",\"type\":\"6\",\"fileList\":"
                + "[{\"path\":\"" + server.url("static/splash.png") + "\",\"fileType\":\"1\"}]}}");
        click(content(tab), R.id.tvMine);
        click(tab, R.id.ivBottle);
        BottleListAct mine = next(BottleListAct.class);
        waitFor("my bottles", () -> rows(mine) == 2);
        RecyclerView list = mine.findViewById(R.id.rvCommonRefresh);
        // Row 0 must be the picture bottle with its grid shown; tapping it opens that bottle so it
        // can be deleted.
        waitFor("the picture", () -> !find(list.getChildAt(0), "有图").isEmpty() && list.getChildAt(0).findViewById(R.id.nineGird).isShown());
        assertTrue(list.getChildAt(0).performClick());
        BottleDetailAct detail = next(BottleDetailAct.class);
        waitFor("the bottle", () -> detail.findViewById(R.id.llDelete).getVisibility() == View.VISIBLE);
        click(content(detail), R.id.llDelete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After the delete, the text-only bottle moves into row 0, and its grid must be hidden
        // rather than still showing the deleted bottle's picture.
        waitFor("the list to refresh", () -> rows(mine) == 1 && !find(list.getChildAt(0), "只有文字").isEmpty());
        assertFalse("the deleted bottle's picture stays in the row", list.getChildAt(0).findViewById(R.id.nineGird).isShown());
    }

    @Test
    public void tappingTheAnswerersAvatarBeforeTheAnswersLoadDoesNothing() {
        me();
        throwAs(myToken(), String.format(BOTTLE, "我的瓶子"));
        String question = server.table("bottleQuestion").keySet().iterator().next();
        // 小红 answers my bottle's question directly on the server, which creates the bottleAnswer
        // whose id opens the answer screen.
        send("matchansweruser/answer", other("小红"), "[{\"questionId\":\"" + question + "\",\"answerInfo\":\"跑步\"}]");
        Intent open = new Intent().putExtra("id", server.table("bottleAnswer").keySet().iterator().next());
        BottleAnswerAct answers;
        synchronized (server) { // the server answers only after the tap, as on a slow network
            answers = launch(BottleAnswerAct.class, open);
            click(answers, R.id.ivImage);
        }
        waitFor("the answers", () -> "小红".equals(text(answers, R.id.tvName)));
        // The early avatar tap must start no screen, even after the answers have loaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void reviewTheAnswersToMyBottle() {
        me();
        throwAs(myToken(), String.format(BOTTLE, "我的瓶子"));
        String question = server.table("bottleQuestion").keySet().iterator().next();
        String[] answers = new String[2];
        // Two different users answer. answers[i] is taken as the i-th bottleAnswer key, which
        // relies on the table keeping insertion order.
        for (int i = 0; i < 2; i++) {
            String token = other(i == 0 ? "小红" : "小兰");
            send("matchansweruser/answer", token, "[{\"questionId\":\"" + question + "\",\"answerInfo\":\"跑步" + i + "\"}]");
            answers[i] = new ArrayList<>(server.table("bottleAnswer").keySet()).get(i);
        }
        BottleAnswerAct pass = launch(BottleAnswerAct.class, new Intent().putExtra("id", answers[0]));
        waitFor("the answers", () -> !find(content(pass), "跑步0").isEmpty());
        assertEquals("小红", text(pass, R.id.tvName));
        click(pass, R.id.llOptin1);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the pass", () -> "回答已通过".equals(text(pass, R.id.tvOption1)));
        JSONObject passed = server.table("bottleAnswer").get(answers[0]);
        // Passing asks for confirmation; afterwards the answer has isPass 2 and the follow table
        // holds 2 rows.
        assertEquals("2", passed.getString("isPass"));
        assertEquals(2, server.table("follow").size());

        BottleAnswerAct reject = launch(BottleAnswerAct.class, new Intent().putExtra("id", answers[1]));
        waitFor("the answers", () -> "小兰".equals(text(reject, R.id.tvName)));
        // Rejecting needs no dialog: isPass becomes 1 and the reject button is disabled
        // afterwards.
        click(reject, R.id.llOptin2);
        waitFor("the rejection", () -> "回答未通过".equals(text(reject, R.id.tvOption2)));
        assertEquals("1", server.table("bottleAnswer").get(answers[1]).getString("isPass"));
        assertFalse(reject.findViewById(R.id.llOptin2).isEnabled());
    }

    /** Signs up and logs in the user of the screens. */
    private TabHomeActivity me() {
        signUp("13800000001", "pw123456", "小明");
        return logIn("13800000001", "pw123456");
    }

    /**
     * A counter appended to 1390000000 for each other user, giving 13900000000, 13900000001 and so
     * on; numbers stay 11 digits only for counts 0 to 9.
     */
    private int others;

    /** Signs up another user (same school and sex as me) and returns their token. */
    private String other(String name) {
        return user("1390000000" + others++, name);
    }

    private String myToken() {
        // My token as the app keeps it in its temp data under token_znz.
        return data().readTempData("token_znz");
    }

    private void throwAs(String token, String bottle) {
        send("matchlinkinfo/save", token, bottle);
    }

    /** Posts a JSON body as the user with the token, as the app's @Body requests do. */
    private static void send(String path, String token, String json) {
        // The base URL comes from the znz.base_url system property, and the token goes in the
        // query string.
        Request request = new Request.Builder().url(System.getProperty("znz.base_url") + path + "?access_token=" + token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // Any reply without code 0 fails the test. An IOException is rethrown unchecked, so
            // callers need no throws clause, and try-with-resources closes the response.
            assertTrue(response.body().string().contains("\"code\":0"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fishes on the bottle home and returns the detail of what was caught, or null. */
    private BottleDetailAct fishOnScreen() {
        BottleHomeAct home = launch(BottleHomeAct.class, new Intent());
        waitFor("the counts", () -> !text(home, R.id.tvCountLao).isEmpty());
        // A new toast after the tap means nothing was caught, while a started activity means a
        // catch; whichever comes first decides between null and the detail.
        int toasts = ShadowToast.shownToastCount();
        click(content(home), R.id.llOptin1);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        waitFor("the catch", () -> ShadowToast.shownToastCount() > toasts || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        if (ShadowToast.shownToastCount() > toasts) {
            return null;
        }
        BottleDetailAct detail = next(BottleDetailAct.class);
        waitFor("the bottle", () -> !text(detail, R.id.tvName).isEmpty());
        return detail;
    }

    /** Taps a view of a screen that drops taps within half a second of the last one. */
    private static void click(Activity screen, int id) {
        // Idling the main looper for a second first puts the tap past the screen's half-second
        // guard; the shared click then taps the view under the content.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(content(screen), id);
    }

    private static int rows(BottleListAct list) {
        // Counts adapter items rather than laid-out children, so rows off screen are counted too.
        return ((RecyclerView) list.findViewById(R.id.rvCommonRefresh)).getAdapter().getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<View> find(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings without regard to case, so only views whose whole
        // text equals the given text are kept. Every match is assumed to be a TextView.
        views.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        return views;
    }

    /** Taps what shows the text (or the row holding it). */
    private static void tap(View root, String text) {
        // If nothing shows the text, get(0) throws. Otherwise the loop climbs to the nearest view
        // with a click listener, such as the row holding the text, and idles the main looper
        // afterwards so the tap's work runs.
        View view = find(root, text).get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
