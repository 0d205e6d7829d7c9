/*
 * Builds its content in code as a single FrameLayout with the id fl_container, so every page is a
 * fragment in that one container. onCreate asks OYMainViewModel for the template. saveTemplate
 * then stores it and fills AppConfig before the first page starts, so pages already see the
 * settings when they are created. start, pop and onBackPressed run the page stack on the fragment
 * back stack, and the results of pages and of started activities go to BaseFragment pages.
 */
package com.quavizo.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.audit_ouyang.data.TemplateInitBean;
import com.quavizo.app.audit_ouyang.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;

import callback.HttpCallback;
import prefs.SpHelper;
import toast.ToastUtil;

/**
 * The launcher and the host of every page: a stack of fragments, each shown over the one before.
 * At start it loads the market template, keeps the app-wide settings it carries and shows the
 * tabbed main page built from it; a failed load is shown as a message.
 */
public class MainActivity extends AppCompatActivity {
    public static final String SP_MARKET_INIT = "SP_MARKET_INIT";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets findFragmentById find the top page in the container.
        container.setId(R.id.fl_container);
        setContentView(container);
        // This callback overrides onFailure, so a failed request and a rejected reply both end in
        // the same prefixed error toast, and no page is shown.
        new ViewModelProvider(this).get(OYMainViewModel.class).templateInit(new HttpCallback<TemplateInitBean>() {
            @Override
            public void onSuccess(TemplateInitBean data) {
                // A reply counts only when its state is OK and it carries data.
                if (data.isStateOK() && data.getData() != null) {
                    saveTemplate(data.getData());
                    start(OYFragment.newInstance());
                } else {
                    onFailure(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showError("页面加载失败：" + msg);
            }
        });
    }

    private void saveTemplate(TemplateInitBean.DataBean template) {
        SpHelper sp = new SpHelper(this, SP_MARKET_INIT);
        // The whole template is kept as JSON under pageIds, and its index model type is also
        // stored on its own.
        sp.putString("pageIds", new Gson().toJson(template));
        sp.putInt("SP_MARKET_INIT_INDEX_MODEL_TYPE", template.getIndex_model_type());
        // The template's app type fills all five mode fields of AppConfig.
        AppConfig.setAppType(template.getApp_type());
        AppConfig.rentListFlag = template.isRent_list_flag();
        AppConfig.accelerateMode = template.getAccelerate_mode();
    }

    /**
     * Shows the page on top of the current one.
     */
    public void start(BaseFragment<?> fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = fm.findFragmentById(R.id.fl_container);
        // The first page is added without a back-stack entry, so back on it leaves the activity
        // instead of emptying the container.
        if (top == null) {
            fm.beginTransaction().add(R.id.fl_container, fragment).commit();
            return;
        }
        // The page below is hidden, not removed, so it keeps its views and state; the back-stack
        // entry lets popBackStack undo both the hide and the add.
        fm.beginTransaction().hide(top).add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Closes the top page and hands its result to the page that asked for one.
     */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        // With no back-stack entry only the root page is left, and pop never removes it.
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        // The top page is read before popping, because popBackStack is asynchronous and the page
        // is still in the container at this point; its result is handed over afterwards.
        Fragment top = fm.findFragmentById(R.id.fl_container);
        fm.popBackStack();
        if (top instanceof BaseFragment) {
            ((BaseFragment<?>) top).deliverResult();
        }
    }

    @Override
    public void onBackPressed() {
        // While pages are stacked, back closes the top one; on the root page the default behaviour
        // finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Results of activities the pages started come back to the top page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page on top gets the result, with the intent's extras, or null when no intent
        // came back.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (top instanceof BaseFragment) {
            ((BaseFragment<?>) top).onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
        }
    }
}
