/*
 * Hosts three child list pages in R.id.content_frame and switches between them with three tab
 * labels. Only one child is visible at a time; the others stay added but hidden, so they keep
 * their loaded data. newInstance stores the starting tab index, which initView reads before
 * bindView creates or recovers the children, sets up the listeners and clicks that tab. Each click
 * calls switchFragment, which shares currentFragment as its state, and then updateTabStyle
 * restyles the labels and the hint line.
 */
package app.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrolor.shouyoubao.R;
import com.mvvm.base.BaseMvvmFragment;
import com.quavizo.app.audit_ouyang.view.OyMyFavouriteGameListFragment;
import com.quavizo.app.base.BaseFragment;

import constants.EventConstants;
import viewmodel.CouponViewModel;

public class MyGameFragment extends BaseFragment<CouponViewModel> {

    /**
     * Each tab pairs a label with a child: index 0 is tv_first with firstFragment, 1 is tv_second
     * with secondFragment, 2 is tv_third with thirdFragment.
     */
    private TextView thirdTabText;
    BaseMvvmFragment thirdFragment;

    private TextView secondTabText;
    BaseMvvmFragment secondFragment;

    private TextView firstTabText;
    BaseMvvmFragment firstFragment;
    private TextView hintText;
    /**
     * Starting tab index from the arguments; bindView treats any value other than 0, 1 or 2 as the
     * first tab.
     */
    private int selectedTab;

    /**
     * The child fragment selected last; null until the first tab is selected or a shown child is
     * restored. switchFragment compares it by reference.
     */
    private BaseMvvmFragment currentFragment;

    /**
     * Uses one transaction on the activity's fragment manager to hide the current child and then
     * add the target to content_frame the first time or show it later. This keeps every child's
     * view and list alive across switches.
     */
    private void switchFragment(BaseMvvmFragment targetFragment) {
        if (currentFragment == targetFragment) return; // 重复点击忽略

        FragmentTransaction transaction = _mActivity.getSupportFragmentManager().beginTransaction();

        // isAdded is false only the first time a child is selected; hiding before the add keeps
        // the new child from being drawn over the old one.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment); // 隐藏当前
            }
            transaction.add(R.id.content_frame, targetFragment); // 添加新页面
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment); // 隐藏当前
            }
            transaction.show(targetFragment); // 显示目标
        }
        // This commit does not throw after the state has been saved, but such a switch can be lost
        // when the activity is restored. currentFragment is updated at once, so a quick second tap
        // on the same tab is still ignored.
        transaction.commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    /**
     * Restyles all three labels for the chosen index. The selected one gets blue bold text on the
     * selected background, and the other two get grey normal text on the unselected one. Index 0
     * shows the recent-login hint in light grey, index 1 shows the long-press hint on a rounded
     * background, and index 2 hides the hint. Any other index changes nothing.
     */
    private void updateTabStyle(int selectedIndex) {
        // 按选中项设置各 Tab 样式及提示
        switch (selectedIndex) {
            case 0:
                thirdTabText.setTextColor(Color.parseColor("#666666"));
                thirdTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                secondTabText.setTextColor(Color.parseColor("#666666"));
                secondTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                firstTabText.setTextColor(Color.parseColor("#4E76FF"));
                firstTabText.setBackgroundResource(R.drawable.bg_tab_selected_small);
                firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                hintText.setVisibility(View.VISIBLE);
                hintText.setText("— 近期30日内登陆过的游戏 —");
                hintText.setTextColor(Color.parseColor("#ADADAD"));
                // The fully transparent color replaces the rounded drawable that index 1 may have
                // set on the hint.
                hintText.setBackgroundColor(Color.parseColor("#00000000"));

                break;
            case 1:
                thirdTabText.setTextColor(Color.parseColor("#666666"));
                thirdTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                secondTabText.setTextColor(Color.parseColor("#4E76FF"));
                secondTabText.setBackgroundResource(R.drawable.bg_tab_selected_small);
                secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                firstTabText.setTextColor(Color.parseColor("#666666"));
                firstTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                hintText.setVisibility(View.VISIBLE);
                hintText.setText("长按可取消收藏");
                hintText.setTextColor(Color.parseColor("#232323"));
                // This background stays until index 0 sets the transparent color over it.
                hintText.setBackgroundResource(R.drawable.bg_hint_corners);

                break;
            case 2:
                thirdTabText.setTextColor(Color.parseColor("#4E76FF"));
                thirdTabText.setBackgroundResource(R.drawable.bg_tab_selected_small);
                thirdTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                secondTabText.setTextColor(Color.parseColor("#666666"));
                secondTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                secondTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                firstTabText.setTextColor(Color.parseColor("#666666"));
                firstTabText.setBackgroundResource(R.drawable.bg_tab_un_selected_small);
                firstTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // The third tab has no hint; GONE also frees the space the hint took in the
                // layout.
                hintText.setVisibility(View.GONE);
                break;
        }
    }

    public static MyGameFragment newInstance(int selectedTab) {
        MyGameFragment fragment = new MyGameFragment();
        Bundle args = new Bundle();
        // Stored under "tab", the key initView reads.
        args.putInt("tab", selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The child of the same class that the fragment manager restored into R.id.content_frame, or
     * the new one when there is no saved state. A restored child left shown becomes the current
     * one, so the first switch hides it.
     */
    private BaseMvvmFragment restoredOr(Bundle savedInstanceState, BaseMvvmFragment created) {
        // The fragment manager brings back children only when there is saved state; otherwise the
        // newly made instance is used.
        if (savedInstanceState != null) {
            for (Fragment fragment : _mActivity.getSupportFragmentManager().getFragments()) {
                // Matching on both class and container id finds a child held in content_frame, and
                // the first match is returned.
                if (fragment.getClass() == created.getClass() && fragment.getId() == R.id.content_frame) {
                    // Hidden children belonged to unselected tabs; the one still visible was the
                    // selected tab before the activity was recreated.
                    if (!fragment.isHidden()) {
                        currentFragment = (BaseMvvmFragment) fragment;
                    }
                    return (BaseMvvmFragment) fragment;
                }
            }
        }
        return created;
    }

    private void bindView(Bundle savedInstanceState) {
        thirdTabText = findViewById(R.id.tv_third);
        secondTabText = findViewById(R.id.tv_second);
        firstTabText = findViewById(R.id.tv_first);
        hintText = findViewById(R.id.tv_hint);
        // Children are created here, before the listeners and the initial performClick below. The
        // first click needs them to exist. Those the fragment manager restored with a recreated
        // activity are taken back, so no second copy is added on top of them.
        thirdFragment = restoredOr(savedInstanceState, new MyGameThirdTabFragment());
        secondFragment = restoredOr(savedInstanceState, new OyMyFavouriteGameListFragment());
        firstFragment = restoredOr(savedInstanceState, new PlayingGameFragment());

        // 点击事件
        firstTabText.setOnClickListener(v -> {
            // Each listener switches the child first and restyles second; a tap on the active tab
            // skips the transaction but still restyles.
            switchFragment(firstFragment);
            updateTabStyle(0);
        });
        secondTabText.setOnClickListener(v -> {
            switchFragment(secondFragment);
            updateTabStyle(1);
        });
        thirdTabText.setOnClickListener(v -> {
            switchFragment(thirdFragment);
            updateTabStyle(2);
        });

        // 按传入的 tab 选中，其余情况默认选中第一个
        if (selectedTab == 0) {
            // performClick runs the listeners set above, so the starting tab goes through the same
            // switch and styling path as a tap.
            firstTabText.performClick();
        } else if (selectedTab == 1) {
            secondTabText.performClick();
        }
        else if (selectedTab == 2) {
            thirdTabText.performClick();
        }
        else {
            firstTabText.performClick();
        }
    }

    @Override
    public int getContentResId() {
        return R.id.main_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_game;
    }

    @Override
    public Object getStateEventKey() {
        return EventConstants.EVENT_KEY_MY_GAME;
    }

    @Override
    protected String getUmengPageName() {
        return "我的游戏";
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before bindView, which needs selectedTab; a missing "tab" key gives 0, the first
        // tab.
        if(getArguments() != null){
            selectedTab = getArguments().getInt("tab");
        }
        super.initView(savedInstanceState);
        // This fragment sends no request of its own, so its content is shown at once.
        showSuccess();
        initActionBackBarAndTitle("我的游戏");
        bindView(savedInstanceState);
    }
}
