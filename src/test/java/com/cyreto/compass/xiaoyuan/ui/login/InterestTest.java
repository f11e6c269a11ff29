/*
 * Tests choosing interest tags on `InterestAct`. Submitting with none chosen is refused with
 * "请选择标签". Chosen tags are saved to the user as a JSON array, and when the screen is reopened for
 * editing, the saved tags show checked.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.content.Intent;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InterestTest extends AppTestBase {

    @Test
    public void chosenTagsAreSavedAndShownCheckedWhenEdited() {
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        InterestAct interest = launch(InterestAct.class, new Intent());
        waitFor("the tags", () -> findText(content(interest), "旅行") != null);
        click(content(interest), R.id.tvSubmit);
        assertEquals("请选择标签", toast());
        // The saved array follows the click order, so "音乐" then "旅行" gives ["音乐","旅行"].
        clickText(content(interest), "音乐");
        clickText(content(interest), "旅行");
        click(content(interest), R.id.tvSubmit);
        waitFor("the save", () -> interest.isFinishing());
        assertEquals("[\"音乐\",\"旅行\"]", server.userByMobile("13800000001").getString("labels"));

        // With `from` "编辑", the saved tags start checked. Clicking "音乐" unchecks it, and "保存设置"
        // leaves ["旅行"].
        InterestAct edit = launch(InterestAct.class, new Intent().putExtra("from", "编辑"));
        waitFor("the tags", () -> findText(content(edit), "旅行") != null);
        clickText(content(edit), "音乐");
        clickText(content(edit), "保存设置");
        waitFor("the save", () -> edit.isFinishing());
        assertEquals("[\"旅行\"]", server.userByMobile("13800000001").getString("labels"));
    }
}
