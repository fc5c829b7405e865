/*
 * Feeds an ExpandableListView from a list of TaskCommon groups, each holding its own task list.
 * Group rows show the group's date, or its title when the date is null. Child rows show a task's
 * title, type name and a finished or unfinished label. Counts and items are read straight from the
 * list on each call, so the adapter copies nothing and keeps no other state.
 */
package com.cyralin.marrysecretary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.TaskListCommon;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 任务列表的适配器：组是日期(按日期查询)或类别名(按类型查询)，子项是组里的任务
 */
public class MyExpandableTaskAdapter extends BaseExpandableListAdapter {

    private ArrayList<TaskListCommon.TaskCommon> mGroups;

    public MyExpandableTaskAdapter(ArrayList<TaskListCommon.TaskCommon> groups) {
        // A null group list becomes empty, giving zero groups.
        mGroups = groups == null ? new ArrayList<TaskListCommon.TaskCommon>() : groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's task list, which is indexed directly each
        // time.
        return mGroups.get(groupPosition).getTask().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getTask().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, for example child 0 of every group returns 0.
        // hasStableIds below reports false, so the list does not treat them as unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent's context is used because the adapter holds none.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group, parent, false);
        }
        TaskListCommon.TaskCommon taskCommon = mGroups.get(groupPosition);
        TextView textView = (TextView) convertView.findViewById(R.id.group);
        // 有日期显示日期，否则显示类别名
        textView.setText(taskCommon.getDate() == null ? taskCommon.getTitle() : taskCommon.getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_child, parent, false);
            holder = new ChildHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_task_title);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_task_typename);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_task_state);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Fetched through getChild so indexing matches getChildrenCount.
        TaskListCommon.TaskCommon.Task task = (TaskListCommon.TaskCommon.Task) getChild(groupPosition, childPosition);
        holder.tvTitle.setText(task.getTitle());
        holder.tvType.setText(task.getTypename());
        // Only isover equal to 1 reads as finished. Any other value, such as 0 or 2, reads as
        // unfinished.
        holder.tvState.setText(task.getIsover() == 1 ? "已完成" : "未完成");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // ExpandableListView fires child click listeners only for children reported as selectable.
        return true;
    }

    class ChildHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvState;
    }
}
