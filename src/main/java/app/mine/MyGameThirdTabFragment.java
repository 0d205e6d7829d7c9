/*
 * Lists the reserved games through the list fragment base. Rows are GameInfoVo items shown by
 * GameAppointmentAdapter, and an empty reply becomes a single EmptyDataVo row. The adapter carries
 * this fragment under tag_fragment. The list loads on first show and on pull-to-refresh, and after
 * each reservation change the whole list is fetched again instead of editing one row.
 */
package app.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.list.EmptyDataHolder;
import app.game.list.GameAppointmentAdapter;
import callback.HttpCallback;
import toast.ToastUtil;
import viewmodel.GameViewModel;

/**
 * The third "my games" tab: the games the user has reserved. Tapping a row's button cancels its
 * reservation and removes its calendar reminder.
 */
public class MyGameThirdTabFragment extends BaseListFragment<GameViewModel> implements AppointmentListener {

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.AdapterBuilder<>()
                .bind(GameInfoVo.class, new GameAppointmentAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The whole list arrives in one reply, so paging is turned off before the first load.
        setLoadingMoreEnabled(false);
        loadGames();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadGames();
    }

    private void loadGames() {
        mViewModel.getAppointmentGameList(new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                // On a rejected reply the current rows stay and only the message is shown; onAfter
                // still ends the loading state.
                if (!data.isStateOK()) {
                    ToastUtil.show(_mActivity, data.getMsg());
                    return;
                }
                // Clearing first replaces the list instead of appending to it; a null or empty
                // list gives one empty-data row with the default picture.
                clearData();
                if (data.getData() == null || data.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                } else {
                    setData(data.getData());
                }
            }

            @Override
            public void onAfter() {
                // Runs after either outcome, so the loading view and the refresh indicator are
                // stopped in both cases.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    @Override
    public void appoint(int gameid, GameInfoVo data) {
        // The server decides whether this call adds or cancels the reservation, and it reports
        // which one in op.
        mViewModel.changeGameAppointment(gameid, new HttpCallback<GameAppointmentOpVo>() {
            @Override
            public void onBefore() {
                loading();
            }

            @Override
            public void onSuccess(GameAppointmentOpVo result) {
                if (!result.isStateOK()) {
                    ToastUtil.showError(_mActivity, result.getMsg());
                    return;
                }
                // Only op "cancel" removes the calendar reminder; any other op counts as a new
                // reservation and offers the reminder with the server's message.
                if ("cancel".equals(result.getData().getOp())) {
                    cancelGameAppointmentCalendarReminder(data.getGameAppointmentVo());
                    ToastUtil.showSuccess(_mActivity, result.getMsg());
                } else {
                    showGameAppointmentCalendarReminder(data.getGameAppointmentVo(), result.getMsg());
                }
                // Fetching the list again drops a cancelled game from it.
                loadGames();
            }

            @Override
            public void onAfter() {
                loadingComplete();
            }
        });
    }
}
