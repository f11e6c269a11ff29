/*
 * Tests the profile editor reached from the 我的 tab. It covers saving every field, including a
 * picked avatar and the school chosen on ChooseSchoolAct. It also covers the field-by-field checks
 * of AuthAct before an identity check is sent, and how reviewed or failed checks and a stored
 * class change the editor. openEdit waits for the name field before returning, and submit pairs
 * each press with the toast expected in answer, so the auth test fills fields in the order the
 * screen checks them.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends MineBase {

    /**
     * Opens the editor from the right icon of the title bar on the 我的 tab and waits until etName
     * holds 小明, meaning the profile has loaded.
     */
    private UserInfoEditAct openEdit() {
        click(openMine(), R.id.ivNavRight);
        UserInfoEditAct edit = next(UserInfoEditAct.class);
        waitFor("the profile", () -> "小明".equals(edit.etName.getText().toString()));
        return edit;
    }

    /** Taps the title bar's button and checks the message the screen answers with. */
    private static void submit(View root, String button, String message) {
        clickText(root, button);
        assertEquals(message, toast());
    }

    @Test
    public void editingTheProfileSavesAvatarFieldsBirthdayRegionEmotionAndSchool() {
        UserInfoEditAct edit = openEdit();
        View form = content(edit);
        // The region popup needs the cached address data, so the test waits for it before any
        // picker opens.
        waitFor("the regions", () -> !data().readTempData("address_josn").isEmpty());
        click(form, R.id.llHeader);
        pick(file("head.jpg"));
        uploaded();
        edit.etName.setText("小明同学");
        edit.etMotto.setText("好好学习");
        clickText(form, "生日");
        // Accepting the birthday dialog as opened keeps its default, which the final check expects
        // to be today minus 20 years.
        tap("确定");
        clickText(form, "地区");
        // The region popup is submitted unchanged, which gives 北京市北京市 in the stored row.
        click(popup().getContentView(), R.id.tvSubmit);
        clickText(form, "情感状况");
        tap("热恋");

        clickText(form, "学校");
        ChooseSchoolAct school = next(ChooseSchoolAct.class);
        View pick = content(school);
        waitFor("the schools", () -> !school.itemsSchool.isEmpty());
        // Each press of 保存 reports the first field still missing. Grade is asked for first, even
        // before a school is chosen, then faculty, then class.
        submit(pick, "保存", "请选择年级");
        click(pick, R.id.llSchool);
        tap("清华大学");
        click(pick, R.id.llGrade);
        tap("2020");
        submit(pick, "保存", "请输入院系");
        school.etFaculty.setText("计算机系");
        submit(pick, "保存", "请输入班级");
        school.etClasses.setText("1班");
        clickText(pick, "保存");
        assertTrue(school.isFinishing());
        // The editor shows the choice as school, grade, faculty and class, separated by two
        // spaces.
        shown(form, "清华大学  2020  计算机系  1班");

        clickText(form, "保存");
        waitFor("saved", edit::isFinishing);
        // The expected birthday is the run day moved back 20 years and formatted as yyyy-MM-dd.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -20);
        JSONObject me = myRow();
        assertEquals("小明同学 好好学习 " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(born.getTime())
                        + " 北京市北京市 热恋 清华大学 2020 计算机系 1班",
                String.join(" ", me.getString("nickName"), me.getString("motto"), me.getString("birthday"),
                        me.getString("provinceName") + me.getString("cityName"), me.getString("emotion"),
                        me.getString("schoolName"), me.getString("grade"), me.getString("faculty"), me.getString("classes")));
        assertTrue(me.getString("headPortraitImg").startsWith(server.url("files/")));
        assertTrue(!me.getString("constellation").isEmpty());
        // Back on 我的, the new name shows and completeness reads 100% now that every field is
        // filled.
        waitFor("the new profile on 我的", () -> "小明同学".equals(text(mine().getView(), R.id.tvName))
                && "100%".equals(text(mine().getView(), R.id.tvPerfect)));
    }

    @Test
    public void identityCheckNeedsEveryFieldAndIsThenUnderReview() {
        UserInfoEditAct edit = openEdit();
        View form = content(edit);
        shown(form, "未认证");
        clickText(form, "认证状态");
        AuthAct auth = next(AuthAct.class);
        View check = content(auth);
        shown(check, "学生证");
        waitFor("the schools", () -> !auth.itemsSchool.isEmpty());
        // Presses made before each field is filled check that AuthAct validates in this order:
        // type, real name, school, grade, front photo, back photo.
        submit(check, "提交", "请选择认证类型");
        findText(check, "学生证").performClick();
        submit(check, "提交", "请输入真实姓名");
        // The name input is found as the sibling right after the 姓名 label in the same row.
        ViewGroup line = (ViewGroup) findText(check, "姓名").getParent();
        ((TextView) line.getChildAt(line.indexOfChild(findText(line, "姓名")) + 1)).setText("王小明");
        submit(check, "提交", "请选择您的学校");
        clickText(check, "学校");
        tap("北京大学");
        submit(check, "提交", "请选择您的入学年级");
        clickText(check, "年级");
        tap("2021");
        submit(check, "提交", "请上传证件照正面照");
        click(check, R.id.flImage1);
        pick(file("front.jpg"));
        waitFor("the front", () -> auth.ivImage1.isShown());
        submit(check, "提交", "请上传证件照反面照");
        click(check, R.id.flImage2);
        pick(file("back.jpg"));
        waitFor("the back", () -> auth.ivImage2.isShown());
        clickText(check, "提交");
        waitFor("提交成功", () -> "提交成功".equals(toast()) && auth.isFinishing());
        JSONObject row = server.table("userauth").values().iterator().next();
        // The expected row has type "1", the real name, schoolId "1" for 北京大学 and grade 2021.
        assertEquals("1 王小明 1 2021", String.join(" ", row.getString("type"), row.getString("realName"),
                row.getString("schoolId"), row.getString("grade")));
        // Both photos are uploaded under files/ and must be different files.
        assertTrue(row.getString("zmImgPath").startsWith(server.url("files/")) && row.getString("fmImgPath").startsWith(server.url("files/"))
                && !row.getString("zmImgPath").equals(row.getString("fmImgPath")));

        // The editor then shows 认证中, and tapping the status answers 正在认证中 instead of opening a new
        // check.
        shown(form, "认证中");
        clickText(form, "认证状态");
        assertEquals("正在认证中", toast());
    }

    @Test
    public void reviewedChecksAndAFixedClassShowTheirStates() {
        // The approved check and the stored class are both set before openEdit, so the screens
        // show them from the start.
        certify(userId(MOBILE));
        myRow().put("classes", "1班");
        View form = content(openEdit());
        assertTrue(mine().getView().findViewById(R.id.ivApprove).isShown());
        shown(form, "认证成功");
        clickText(form, "认证状态");
        assertEquals("已认证成功", toast());
        clickText(form, "学校");
        click(content(next(ChooseSchoolAct.class)), R.id.llSchool);
        // With a class already stored, the school picker refuses with 选定学校后无法修改.
        assertEquals("选定学校后无法修改", toast());

        // Setting the auth row's status to "3" and reopening the editor shows 认证失败, and tapping
        // the status then opens AuthAct again.
        server.table("userauth").values().iterator().next().put("status", "3");
        click(mine().getView(), R.id.ivNavRight);
        View again = content(next(UserInfoEditAct.class));
        shown(again, "认证失败");
        clickText(again, "认证状态");
        next(AuthAct.class);
    }
}
