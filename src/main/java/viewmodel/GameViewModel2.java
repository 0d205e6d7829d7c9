package viewmodel;

import com.quavizo.app.base.BaseViewModel;

public class GameViewModel2 extends BaseViewModel {
}
