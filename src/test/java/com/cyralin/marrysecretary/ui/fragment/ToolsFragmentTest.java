/*
 * Opens the tools tab through the bottom bar's ll_task slot. It checks that the grid has six
 * tools, with "结婚吉日" at position 4, and that clicking each grid position starts the activity
 * listed for it in the same order.
 */
package com.cyralin.marrysecretary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_MarriageRegistration;
import com.cyralin.marrysecretary.activity.Ac_Task;
import com.cyralin.marrysecretary.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation;
import com.cyralin.marrysecretary.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.marrysecretary.ui.budget.WeddingBudgetActivity;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools tab of the main screen (the bottom bar's 任务 slot) and the tools it opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void theTaskSlotShowsTheToolsGridWhichOpensEachTool() throws Exception {
        Activity main = AppStartTest.launch();
        main.findViewById(R.id.ll_task).performClick();
        // ll_task selects pager page 3, where the tools grid lives.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main_fragment)).getCurrentItem());
        GridView grid = (GridView) main.findViewById(R.id.gv_tools);
        assertEquals(6, grid.getCount());
        // getView(4, null, grid) makes a fresh cell for position 4, so its label is read without
        // the grid being laid out.
        TextView name = (TextView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.tv_toolsName);
        assertEquals("结婚吉日", name.getText().toString());
        // Index i is the activity that grid position i must start.
        Class<?>[] tools = {Ac_Task.class, Ac_Invitation.class, Ac_MarriageRegistration.class,
                Ac_SmallPhotos.class, AuspiciousCalendarActivity.class, WeddingBudgetActivity.class};
        for (int i = 0; i < tools.length; i++) {
            // Position and id are both i; each start is popped right away, so the tools are
            // checked one by one.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
