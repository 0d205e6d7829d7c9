/*
 * Shows a fixed text layout with a back bar titled "说明". It overrides only the base fragment's
 * layout, content and event-key hooks.
 */
package explain;

import android.os.Bundle;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;

/**
 * The "说明" page of a bought account: what the buyer should do with it.
 */
public class ExplainFragment extends BaseFragment<BaseViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_explain;
    }

    @Override
    public int getContentResId() {
        return R.id.tv_explain_content;
    }

    @Override
    public Object getStateEventKey() {
        // Null here rather than an EventConstants key.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after the base fragment's own view setup.
        initActionBackBarAndTitle("说明");
    }
}
