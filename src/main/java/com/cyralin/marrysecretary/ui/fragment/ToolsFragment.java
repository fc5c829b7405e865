/*
 * Shows a grid of tools and opens the matching screen when one is tapped. onCreateView inflates
 * the layout, binds the action bar and grid, and sets the bar's title. It then fills the grid from
 * ToolsAdapter and installs a click listener that maps grid positions to activities.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_MarriageRegistration;
import com.cyralin.marrysecretary.activity.Ac_Task;
import com.cyralin.marrysecretary.adapter.ToolsAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation;
import com.cyralin.marrysecretary.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.marrysecretary.ui.budget.WeddingBudgetActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 工具
 *
 */
public class ToolsFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.gv_tools)
    GridView gv_tools;
    private ToolsAdapter toolsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // Binding must come before the next lines, which use actionBarRoot and gv_tools.
        ButterKnife.bind(this, view);
        actionBarRoot.setTitle(getString(R.string.main_tools));
        // INVISIBLE hides the left menu but keeps the space it takes in the bar.
        actionBarRoot.getLeftMenu().setVisibility(View.INVISIBLE);
        toolsAdapter = new ToolsAdapter(getActivity());
        gv_tools.setAdapter(toolsAdapter);
        gv_tools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 open, in order, Ac_Task, Ac_Invitation,
                // Ac_MarriageRegistration, Ac_SmallPhotos, AuspiciousCalendarActivity and
                // WeddingBudgetActivity. The mapping assumes ToolsAdapter lists its items in this
                // same order, and any other position does nothing.
                switch (position) {
                    case 0:
                        // Each case starts a new activity from the hosting activity, and no extras
                        // are passed.
                        Intent intent0 = new Intent(getActivity(), Ac_Task.class);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), Ac_Invitation.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), Ac_MarriageRegistration.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), Ac_SmallPhotos.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getActivity(), AuspiciousCalendarActivity.class);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(getActivity(), WeddingBudgetActivity.class);
                        startActivity(intent5);
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
    }

}
