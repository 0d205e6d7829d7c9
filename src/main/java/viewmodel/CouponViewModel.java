package viewmodel;

import com.quavizo.app.base.BaseViewModel;

public class CouponViewModel extends BaseViewModel {
}
