/*
 * Drives the timetable, course form, course detail and term list screens of the Find tab through
 * their views, and checks both what they show and the rows the test server stores in its "course"
 * and "term" tables. Most tests seed state through server calls first (a term, a course, a week
 * number) and only then open or refresh a screen, so the screen has to pick that state up by
 * itself. pick, tableWithoutTerm and waitFor carry the shared steps, and every test signs in
 * before opening anything from Find. Wheel positions passed to pick are zero-based indexes, and
 * the asserted texts show which value each index ends up as.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.FindBase;
import com.cyreto.compass.xiaoyuan.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CourseTest extends FindBase {

    /**
     * Saves a term, then returns the id the server reports for the current term, so the result is
     * the new term only when saving it makes it current, as it does for a user's first term in
     * termsAreCreatedMadeCurrentAndDeleted.
     */
    private String addTerm() {
        as("termsetting/save", "schoolYear", "2024-2025", "grade", "大二", "schoolTerm", "第一学期");
        return as("termsetting/queryCurrentTerm").getString("id");
    }

    /**
     * Fails unless exactly one course is stored, so callers can read that single row without
     * searching for it.
     */
    private JSONObject onlyCourse() {
        assertEquals(1, server.table("course").size());
        return server.table("course").values().iterator().next();
    }

    /** Picks wheel items in the latest popup, then confirms it. */
    private static void pick(int... items) {
        // Index i of items goes to wheel i, so at most three items fit; pick(2, 0, 1) sets wv1 to
        // 2, wv2 to 0 and wv3 to 1, while pick(2) moves only wv1.
        int[] wheels = {R.id.wv1, R.id.wv2, R.id.wv3};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) popupView().findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        // Confirms only after every wheel is set, so the popup reads the final positions when
        // tvSubmit is tapped.
        tap(popupView().findViewById(R.id.tvSubmit));
    }

    /** Opens the timetable of a user with no term and answers its prompt to create one. */
    private CourseTableAct tableWithoutTerm(String button) {
        signIn();
        openFromFind("课程表");
        CourseTableAct table = next(CourseTableAct.class);
        // Waits until the latest dialog is the one with the no-term text, so answer never hits an
        // earlier or unrelated dialog.
        waitFor("no-term prompt", () -> ShadowDialog.getLatestDialog() != null
                && search(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未创建本学期") != null);
        answer(button);
        return table;
    }

    @Test
    public void timetableShowsTheCurrentWeekAndSetsIt() {
        // Answering "确定" leads to TermListAct, which the test then consumes before adding the term
        // through the server.
        CourseTableAct table = tableWithoutTerm("确定");
        next(TermListAct.class);
        String termId = addTerm();
        // weekNos "1,3," puts the course in weeks 1 and 3 only, so it shows in week 3 and is
        // missing in week 2 further down.
        as("coursesetting/save", "termId", termId, "courseName", "高数", "classRoom", "A101", "weekNos", "1,3,",
                "lessonNos", "1,2,", "weekDay", "周一");

        tap(table.findViewById(R.id.llNavRight));
        CourseSettingAct setting = next(CourseSettingAct.class);
        waitFor("term row", () -> search(content(setting), "2024-2025 大二 第一学期") != null);
        // The label is a TextView inside a row, and the row's parent holds the click that opens
        // the week wheel.
        tap((View) find(content(setting), "当前周数").getParent());
        // Index 2 on the week wheel becomes week "3", because index 0 is week 1.
        pick(2);
        waitFor("week 3", () -> "3".equals(current().getString("currentWeekNo")));
        waitFor("table in week 3", () -> table.tvWeek.getText().toString().equals("第3周")
                && search(table.mTimetableView, "高数@A101") != null);

        // Tapping tvWeek opens mWeekView, and tapping a week there only previews it: the course
        // disappears for week 2, but the week is stored as current only when "当前周" is tapped.
        tap(table.tvWeek);
        tap(find(table.mWeekView, "第2周"));
        assertNull(search(table.mTimetableView, "高数"));
        tap(find(table.mWeekView, "当前周"));
        waitFor("week 2", () -> "第2周".equals(table.tvWeek.getText().toString()) && !table.mWeekView.isShowing());
        assertEquals("2", current().getString("currentWeekNo"));
    }

    private JSONObject current() {
        return as("termsetting/queryCurrentTerm");
    }

    @Test
    public void addEditOpenAndDeleteACourse() {
        signIn();
        addTerm();
        openFromFind("课程表");
        CourseTableAct table = next(CourseTableAct.class);
        // Walks a fixed chain of child indexes into the timetable grid to reach its first empty
        // cell, so any change to the timetable layout breaks this chain.
        ViewGroup body = (ViewGroup) ((ViewGroup) table.mTimetableView.getChildAt(1)).getChildAt(0);
        tap(((ViewGroup) ((ViewGroup) body.getChildAt(1)).getChildAt(0)).getChildAt(0));
        CourseAddAct add = next(CourseAddAct.class);
        add.etTitle.setText("高数");
        type(content(add), "教室", "A101");
        tap((View) find(content(add), "周数").getParent());
        // Choosing rb1 stores the odd weeks 1 to 25, as the weekNos assertion below shows.
        tap(popupView().findViewById(R.id.rb1));
        tap(popupView().findViewById(R.id.tvSubmit));
        // lessonBeanList fills after the screen opens, and the lesson wheel needs it, so the test
        // waits for it before tapping "节数".
        waitFor("lessons", () -> !add.lessonBeanList.isEmpty());
        tap((View) find(content(add), "节数").getParent());
        // Worked example: wheel 1 at 2 gives "周三", and wheels 2 and 3 at 0 and 1 give lessons 1 to
        // 2, stored as "1,2".
        pick(2, 0, 1);
        type(content(add), "老师", "王老师");
        tap(find(content(add), "保存"));
        waitFor("saved", () -> server.table("course").size() == 1);
        JSONObject course = onlyCourse();
        assertEquals("1,3,5,7,9,11,13,15,17,19,21,23,25", course.getString("weekNos"));
        assertEquals("1,2", course.getString("lessonNos"));
        assertEquals("周三", course.getString("weekDay"));
        assertEquals("王老师", course.getString("teacher"));

        waitFor("course in the table", () -> search(table.mTimetableView, "高数@A101") != null);
        tap((View) find(table.mTimetableView, "高数@A101").getParent());
        CourseDetailAct detail = next(CourseDetailAct.class);
        waitFor("detail", () -> detail.tvRoom.getText().toString().equals("教室：A101"));
        tap(find(content(detail), "编辑"));
        CourseAddAct edit = next(CourseAddAct.class);
        assertEquals("高数", edit.etTitle.getText().toString());
        // The edit screen loads the current term by itself, and the test waits for it; a save
        // without a term shows the no-term prompt instead, as in
        // courseChecksComeInFormOrderAndNeedATerm.
        waitFor("the current term", () -> edit.termBean != null);
        type(content(edit), "教室", "B202");
        tap(find(content(edit), "保存"));
        // One edit has to refresh three places: the open detail, the stored row and the timetable
        // cell.
        waitFor("edited detail", () -> detail.tvRoom.getText().toString().equals("教室：B202"));
        assertEquals("B202", onlyCourse().getString("classRoom"));
        waitFor("edited table", () -> search(table.mTimetableView, "高数@B202") != null);

        tap(detail.findViewById(R.id.tvDelete));
        answer("确定");
        waitFor("deleted", () -> "删除成功".equals(toast()) && server.table("course").isEmpty()
                && search(table.mTimetableView, "高数") == null);
    }

    @Test
    public void termsAreCreatedMadeCurrentAndDeleted() {
        tableWithoutTerm("确定");
        TermListAct terms = next(TermListAct.class);
        tap(terms.tvAdd);
        // Worked example: year index 13 gives "2024-2025" and year index 14 gives "2025-2026";
        // grade index 1 with term index 1 gives "（大二）第二学期". The first term created becomes current
        // without any further step.
        pick(13, 1, 0);
        waitFor("first term", () -> search(content(terms), "2024-2025学年（当前学期）") != null);
        tap(terms.tvAdd);
        pick(14, 1, 1);
        waitFor("second term", () -> search(content(terms), "2025-2026学年") != null);
        TextView second = find(content(terms), "2025-2026学年");
        assertEquals("（大二）第二学期", find(content(terms), "第二学期").getText().toString());
        // The year label's grandparent is the whole row, so only that row's "设为当前学期" is searched.
        tap(find((View) second.getParent().getParent(), "设为当前学期"));
        answer("确定");
        waitFor("made current", () -> "2025-2026学年（当前学期）".equals(second.getText().toString()));
        assertEquals("第二学期", current().getString("schoolTerm"));

        // "编辑" switches the list to selection mode, where tvAdd deletes the selected terms, so
        // tvAdd with nothing selected only shows a toast.
        tap(find(content(terms), "编辑"));
        tap(terms.tvAdd);
        assertEquals("请选择学期", toast());
        // Three parents up from the label is the selectable row of the term that is not current.
        tap((View) find(content(terms), "2024-2025学年").getParent().getParent().getParent());
        tap(terms.tvAdd);
        answer("确定");
        waitFor("deleted", () -> server.table("term").size() == 1);
        // Deleting the term that is not current leaves the current one in place.
        assertEquals("第二学期", current().getString("schoolTerm"));
        waitFor("list reloaded", () -> search(content(terms), "2024-2025") == null);
    }

    @Test
    public void courseChecksComeInFormOrderAndNeedATerm() {
        // "取消" stays on the timetable without creating a term, so the later save has no term.
        CourseTableAct table = tableWithoutTerm("取消");
        tap(table.findViewById(R.id.llNavRight));
        CourseSettingAct setting = next(CourseSettingAct.class);
        tap((View) find(content(setting), "添加课程").getParent());
        CourseAddAct add = next(CourseAddAct.class);
        waitFor("lessons", () -> !add.lessonBeanList.isEmpty());
        View root = content(add);
        // Each save shows only the first missing field, in form order: name, room, weeks, lessons.
        tap(find(root, "保存"));
        assertEquals("请输入课程名称", toast());
        add.etTitle.setText("高数");
        tap(find(root, "保存"));
        assertEquals("请输入教室", toast());
        type(root, "教室", "A101");
        tap(find(root, "保存"));
        assertEquals("请选择周数", toast());
        tap((View) find(root, "周数").getParent());
        // Confirming the week popup without touching it already passes the weeks check, since the
        // next save complains only about lessons.
        tap(popupView().findViewById(R.id.tvSubmit));
        tap(find(root, "保存"));
        assertEquals("请选择节数", toast());
        tap((View) find(root, "节数").getParent());
        // Lesson 4 as start and lesson 2 as end is rejected; the valid pick after it selects
        // lessons 2 to 4.
        pick(0, 3, 1);
        assertEquals("开始节次不能大于结束节次", toast());
        pick(0, 1, 3);
        // Reset so the latest dialog can only be one opened by this save, not the earlier no-term
        // prompt.
        ShadowDialog.reset();
        tap(find(root, "保存"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未创建本学期");
        assertTrue(server.table("course").isEmpty());
    }

    @Test
    public void settingTheWeekWithoutPickingOneKeepsTheCurrentWeek() {
        signIn();
        addTerm();
        // The week is set on the server before the timetable opens, so the screen has to read week
        // 5 from there.
        as("weeksetting/update", "weekNo", "5");
        openFromFind("课程表");
        CourseTableAct table = next(CourseTableAct.class);
        waitFor("week 5", () -> table.tvWeek.getText().toString().equals("第5周"));
        tap(table.tvWeek);
        // Tapping "当前周" without first choosing a week must leave the stored week at 5.
        tap(find(table.mWeekView, "当前周"));
        waitFor("week view hidden", () -> !table.mWeekView.isShowing());
        assertEquals("5", current().getString("currentWeekNo"));
    }
}
