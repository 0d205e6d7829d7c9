package viewmodel;

import com.quavizo.app.base.BaseViewModel;

public class PlayingGameViewModel extends BaseViewModel {
}
