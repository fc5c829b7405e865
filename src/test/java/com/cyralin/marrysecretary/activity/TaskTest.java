/*
 * Tests the task tool as user 1: the grouped list under its three tabs, the wedding-date counter,
 * and adding, editing, finishing and deleting a task in the form. Robolectric only records the
 * form's intents, so each test builds the form from the recorded intent. It then hands
 * MODIFY_SUCCESS back to the list with receiveResult so the list reloads. shown flattens the list
 * into headers and titles, which serves both as the value asserted and as the source of flat
 * positions for clicks. Backend rows are checked through server.tables().find after each submit.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.TaskListCommon;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Tasks (Ac_Task, InformationTaskActivity), opened from the tools tab as user 1. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Logs in, opens the tools tab, taps the task tool and starts what it asked for. */
    private Activity openTasks() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        return AppStartTest.tool(0);
    }

    /** The group labels (dates or type names) and task titles that the list shows. */
    private static List<String> shown(Activity tasks) {
        // Reads the adapter rather than the views, so groups and children off screen are included.
        ExpandableListAdapter adapter = ((ExpandableListView) tasks.findViewById(R.id.expandablelist)).getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            TaskListCommon.TaskCommon group = (TaskListCommon.TaskCommon) adapter.getGroup(g);
            // A group is labelled by its date when it has one, otherwise by its title, which on
            // the type tab is the type name.
            out.add(group.getDate() != null ? group.getDate() : group.getTitle());
            // Children follow their header, matching the flat positions of a fully expanded list:
            // header 0, its child 1, the next header 2, and so on.
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                out.add(((TaskListCommon.TaskCommon.Task) adapter.getChild(g, c)).getTitle());
            }
        }
        return out;
    }

    /**
     * Sets the date in the dialog shown last and confirms it; month is taken 1-based and turned
     * into DatePicker's 0-based month, so a month of 3 is passed as 2.
     */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_dialog_date)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void tasksByDateByTypeAndDoneAndTheWeddingDateIsKept() throws Exception {
        Activity tasks = openTasks();
        assertEquals("[2027-01-10, 确定婚礼预算, 2027-02-01, 预订婚宴酒店, 拍婚纱照, 2027-04-01, 发请柬]", shown(tasks).toString());
        // The second tab groups the same tasks by type instead of by date.
        tasks.findViewById(R.id.rb2).performClick();
        AppStartTest.settle();
        assertEquals("[婚礼筹备, 确定婚礼预算, 预订婚宴酒店, 婚纱摄影, 拍婚纱照, 宾客邀请, 发请柬]", shown(tasks).toString());
        tasks.findViewById(R.id.rb3).performClick();
        AppStartTest.settle();
        assertEquals("[2027-01-10, 确定婚礼预算]", shown(tasks).toString());

        // a past wedding date is refused; a later one counts the days and is stored
        TextView days = (TextView) tasks.findViewById(R.id.tv_day_time);
        days.performClick();
        pickDate(2020, 1, 1);
        assertEquals(tasks.getString(R.string.task_toast_small), ShadowToast.getTextOfLatestToast());
        days.performClick();
        // Thirty days from the real clock, so the counter reads 30 on whatever day the test runs.
        java.util.Calendar in30 = java.util.Calendar.getInstance();
        in30.add(java.util.Calendar.DATE, 30);
        // Calendar.MONTH is 0-based, so the +1 here is undone by the -1 in pickDate.
        pickDate(in30.get(java.util.Calendar.YEAR), in30.get(java.util.Calendar.MONTH) + 1, in30.get(java.util.Calendar.DATE));
        AppStartTest.settle();
        assertEquals("30", days.getText().toString());
        // The first user row holds the date that was picked.
        String stored = server.table("user").get(0).get("marrydate").getAsString();
        // A fresh Ac_Task shows the same count, so the date is read back from the backend rather
        // than kept in the old screen.
        Activity reopened = Robolectric.buildActivity(Ac_Task.class).setup().get();
        AppStartTest.settle();
        assertEquals("30", ((TextView) reopened.findViewById(R.id.tv_day_time)).getText().toString());
        // %tF formats the Calendar as year-month-day with dashes, the form stored in marrydate.
        assertEquals(String.format("%tF", in30), stored);
    }

    @Test
    public void addEditFinishAndDeleteATask() throws Exception {
        Activity tasks = openTasks();
        tasks.findViewById(R.id.action_bar_right).performClick();
        Intent addIntent = shadowOf(tasks).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(InformationTaskActivity.class, addIntent).setup().get();
        AppStartTest.settle();
        add.findViewById(R.id.btn_task_type).performClick();
        // Picks item 2 of the task type dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        add.findViewById(R.id.btn_task_date).performClick();
        pickDate(2027, 3, 15);
        add.findViewById(R.id.btn_submit).performClick();
        AppStartTest.settle();
        // Submitting without a name is refused with a toast.
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_task_name)).setText("订婚车");
        add.findViewById(R.id.btn_submit).performClick();
        AppStartTest.settle();
        // A valid submit finishes the form.
        assertTrue(add.isFinishing());
        // The list reloads only when the form's result reaches it; Robolectric does not deliver
        // results, so the test delivers this one.
        shadowOf(tasks).receiveResult(addIntent, InformationTaskActivity.MODIFY_SUCCESS, null);
        AppStartTest.settle();
        // The new task lands in a date group of its own, just before the last group; the full list
        // is the failure message.
        assertTrue(shown(tasks).toString(), shown(tasks).toString().endsWith("2027-03-15, 订婚车, 2027-04-01, 发请柬]"));

        // edit and finish 预订婚宴酒店 (group 1, child 0: flat position 3)
        ExpandableListView list = (ExpandableListView) tasks.findViewById(R.id.expandablelist);
        // Opens the form filled in from that task.
        list.performItemClick(null, 3, 0);
        Intent editIntent = shadowOf(tasks).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(InformationTaskActivity.class, editIntent).setup().get();
        AppStartTest.settle();
        assertEquals("2027-02-01", ((TextView) edit.findViewById(R.id.task_time)).getText().toString());
        assertEquals("婚礼筹备", ((TextView) edit.findViewById(R.id.task_types)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_task_name)).setText("预订婚宴酒店和婚车");
        // The switch marks the task done, which is stored as isover 1.
        edit.findViewById(R.id.switch_compat).performClick();
        edit.findViewById(R.id.btn_submit).performClick();
        AppStartTest.settle();
        JsonObject row = server.tables().find("task", "id", "2");
        assertEquals("预订婚宴酒店和婚车", row.get("title").getAsString());
        assertEquals("1", row.get("isover").getAsString());

        // delete 发请柬
        shadowOf(tasks).receiveResult(editIntent, InformationTaskActivity.MODIFY_SUCCESS, null);
        AppStartTest.settle();
        // indexOf on shown gives the flat position, which holds only while every group stays
        // expanded.
        list.performItemClick(null, shown(tasks).indexOf("发请柬"), 0);
        Activity delete = Robolectric.buildActivity(InformationTaskActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        AppStartTest.settle();
        delete.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartTest.settle();
        // The deleted task keeps its table row, with isover set to 2.
        assertEquals("2", server.tables().find("task", "id", "4").get("isover").getAsString());
        tasks.findViewById(R.id.rb1).performClick();
        AppStartTest.settle();
        // Back on the first tab, the deleted task is gone and the renamed one is still there.
        assertTrue(shown(tasks).toString(), !shown(tasks).contains("发请柬") && shown(tasks).contains("预订婚宴酒店和婚车"));
    }
}
