/*
 * Tests questions, which are posts of `type` "3". 小明 answers another user's question from the 子曰
 * list under the Find tab. Under the Mine tab, 小明 sees his answers and asks a new question there.
 * A question sent to him with `toUserId` appears under "提问我的". The new question also appears in
 * the Find tab's 子曰 list, and an answer can be deleted after confirming.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.view.View;
import android.widget.EditText;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.ziyue.ZiYueListTabAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class QuestionTest extends PostTestBase {

    @Test
    public void answeringAQuestionFromTheSayingsListsItUnderMyAnswers_askingOneFromMineListsItWithTheSayings() {
        publish(user("13800000002", "小红"), "content", "大家周末都做什么？", "type", "3");
        String ming = signUp("13800000001", "pw123456", "小明").getString("userId");
        // This question names 小明 as `toUserId`, so it must appear under "提问我的" and not under
        // "我的提问".
        publish(user("13800000003", "小刚"), "content", "小明喜欢什么书？", "type", "3", "toUserId", ming);
        View root = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(root, R.id.tvFind);
        click(root, "子曰");
        click(next(ZiYueListTabAct.class).findViewById(android.R.id.content), "大家周末都做什么？");
        View detail = next(StateDetailAct.class).findViewById(android.R.id.content);
        // The detail's count text goes from "回答 0" to "回答 1" after sending. The comment field's
        // hint reads "添加回答" for a question.
        shown(detail, "回答 0");
        EditText answer = detail.findViewById(R.id.etComment);
        assertEquals("添加回答", answer.getHint().toString());
        answer.setText("去图书馆");
        click(detail, R.id.ivSend);
        shown(detail, "回答 1");

        click(root, R.id.tvMine);
        click(root, "子曰");
        shown(root, "小明:去图书馆");
        click(root, R.id.ivAdd);
        ((EditText) popup().getContentView().findViewById(R.id.etContent)).setText("哪个食堂最好吃？");
        click(popup().getContentView(), R.id.tvSubmit);
        toasted("提问成功");
        click(root, "我的提问");
        // The asker's own question row keeps its delete icon hidden.
        assertFalse(row(shown(root, "哪个食堂最好吃？")).findViewById(R.id.ivDelete).isShown());
        click(root, "提问我的");
        shown(root, "小明喜欢什么书？");
        // Switching to Find and back to Mine shows the new question as "子曰：哪个食堂最好吃？".
        click(root, R.id.tvFind);
        click(root, R.id.tvMine);
        shown(root, "子曰：哪个食堂最好吃？");
        click(root, R.id.tvFind);
        click(root, "子曰");
        shown(next(ZiYueListTabAct.class).findViewById(android.R.id.content), "哪个食堂最好吃？");

        // The answer is deleted from the "我的回答" tab, and the test waits until its text is gone.
        click(root, R.id.tvMine);
        click(root, "我的回答");
        click(row(shown(root, "小明:去图书馆")), R.id.ivDelete);
        tap("确定");
        waitFor("the answer gone", () -> find(root, "小明:去图书馆") == null);
    }
}
