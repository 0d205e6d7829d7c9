/*
 * Posts the coupon-detail request, with the page and the coupon id as decimal string fields,
 * through BaseViewModel.post together with the caller's callback.
 */
package viewmodel;

import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;

import java.util.HashMap;
import java.util.Map;

import network.HttpCallback;

public class CouponViewModel extends BaseViewModel {

    /** One page of the usage records of the user's coupon id. */
    public void getCouponDetail(int page, int id, HttpCallback<MyCouponDetailVo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("id", String.valueOf(id));
        post("coupon/detail", params, callback);
    }
}
