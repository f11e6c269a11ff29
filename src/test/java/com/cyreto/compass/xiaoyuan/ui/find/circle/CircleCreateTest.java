/*
 * Drives a user through creating a circle on the real screens, then checks what the stub server
 * stored and how an edit flows back. The first create attempt comes before certification and must
 * end on AuthAct. After certify, the CommunityAddAct form is submitted again and again, each time
 * with one more required input filled, so each toast fixes the order in which the form checks its
 * inputs. The circle row fetched from the server after creation is asserted once more after the
 * edit, together with the still-open detail header.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.ui.find.community.ChooseSchoolAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.ChooseTypeAct;
import com.cyreto.compass.xiaoyuan.ui.mine.AuthAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CircleCreateTest extends CircleTestBase {

    /** Types into the input of the setting row with the title. */
    private static void type(View root, String row, String text) {
        // The row is the parent of the title label, and the input is taken as the child right
        // after that label. The layout must therefore keep each input directly behind its title,
        // or a different view gets the text.
        ViewGroup line = (ViewGroup) find(root, row).getParent();
        ((TextView) line.getChildAt(line.indexOfChild(find(line, row)) + 1)).setText(text);
    }

    @Test
    public void aCertifiedUserCreatesACircleWithItsPicturesAndGroupChat_andEditsIt() {
        user("13800000001", "小明");
        View hub = hub("13800000001");
        shown(hub, "我的圈子");
        clickText(hub, "发现");
        FindCircleAct find = next(FindCircleAct.class);
        View root = find.findViewById(android.R.id.content);
        shown(root, "该分类还没有圈子，试试其他分类~");
        clickText(root, "创建圈子");
        answer("确定");
        // An uncertified user gets a confirm dialog that leads to the certification screen instead
        // of the form.
        assertEquals(AuthAct.class.getName(), started().getComponent().getClassName());

        certify(server.userByMobile("13800000001").getString("userId"));
        clickText(root, "创建圈子");
        CommunityAddAct add = next(CommunityAddAct.class);
        View form = add.findViewById(android.R.id.content);
        // The cover is set first, so the first failing check is the missing head image: a cover
        // alone does not pass.
        click(form, R.id.flCover);
        pick(file("cover.jpg"));
        uploaded();
        clickText(add.findViewById(R.id.znzToolBar), "完成");
        assertEquals("请上传圈子头像", toast());
        click(form, R.id.llHeader);
        pick(file("head.jpg"));
        uploaded();
        View done = add.findViewById(R.id.znzToolBar);
        clickText(done, "完成");
        assertEquals("请输入圈子名称", toast());
        // A one-character name is refused by the 2-12 length rule, which is a separate check from
        // the empty-name one.
        type(form, "圈子名称", "读");
        clickText(done, "完成");
        assertEquals("请输入圈子名称（2-12个字）", toast());
        type(form, "圈子名称", "读书会");
        clickText(done, "完成");
        assertEquals("请选择圈子类型", toast());
        clickText(form, "圈子类型");
        choose(next(ChooseTypeAct.class).findViewById(android.R.id.content), "运动");
        shown(form, "运动");
        clickText(done, "完成");
        assertEquals("请选择圈子范围", toast());
        // Choosing 本校 here and 私密 below are stored as subType "1" and isOpen "2", as asserted
        // after creation.
        clickText(form, "圈子范围");
        tap("本校");
        clickText(form, "是否公开");
        tap("私密");
        clickText(done, "完成");
        assertEquals("请输入圈子简介", toast());
        type(form, "圈子简介", "一起读书");
        clickText(done, "完成");
        waitFor("创建成功", () -> "创建成功".equals(toast()));

        // The predicate c -> true takes the first row, which is this circle because the test
        // creates only one.
        JSONObject circle = server.select("circle", c -> true).get(0);
        assertEquals("读书会", circle.getString("circleName"));
        assertEquals("2", circle.getString("circleType"));
        assertEquals("1", circle.getString("subType"));
        assertEquals("2", circle.getString("isOpen"));
        assertEquals("1", circle.getString("schoolId"));
        assertTrue(circle.getString("circleTopImg").startsWith(server.url("files/")));
        assertEquals("1", member(circle.getString("id"), "13800000001").getString("isCreater"));
        // Creation also writes the circle's group chat id into the local chat-user database, under
        // the circle name as nickname.
        assertEquals("读书会", DbManagerChatUser.getInstance(add).querySingleFromDB(circle.getString("hxGroupId")).getNickName());
        choose(hub, "读书会");
        CommunityDetailAct2 detail = next(CommunityDetailAct2.class);
        View header = detail.findViewById(android.R.id.content);
        shown(header, "一起读书");
        click(header, R.id.llEdit);
        CommunityAddAct edit = next(CommunityAddAct.class);
        View editForm = edit.findViewById(android.R.id.content);
        // Editing reuses CommunityAddAct, prefilled with the stored title and privacy.
        shown(editForm, "编辑圈子");
        shown(editForm, "私密");
        clickText(editForm, "所属学校");
        choose(next(ChooseSchoolAct.class).findViewById(android.R.id.content), "清华大学");
        type(editForm, "圈子名称", "读书俱乐部");
        clickText(edit.findViewById(R.id.znzToolBar), "完成");
        waitFor("修改成功", () -> "修改成功".equals(toast()));
        // circle is the object fetched before the edit, so these checks only pass if the stub
        // server changed that stored row itself. The schoolId "2" follows from picking 清华大学.
        assertEquals("读书俱乐部", circle.getString("circleName"));
        assertEquals("2", circle.getString("schoolId"));
        // The detail header left open behind the form shows the new name without being reopened.
        shown(header, "读书俱乐部");
    }
}
