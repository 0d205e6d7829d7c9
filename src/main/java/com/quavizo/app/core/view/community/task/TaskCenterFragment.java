/*
 * Reuses IntegralFragment's layout and empty image and changes only the bar title, through
 * title(). newInstance gives callers a plain factory.
 */
package com.quavizo.app.core.view.community.task;

import com.quavizo.app.core.view.community.integral.IntegralFragment;

/**
 * The task centre that the coupon panel links to. The platform serves no tasks yet, so it is
 * IntegralFragment's empty page under its own title.
 */
public class TaskCenterFragment extends IntegralFragment {

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

    @Override
    protected String title() {
        return "任务中心";
    }
}
