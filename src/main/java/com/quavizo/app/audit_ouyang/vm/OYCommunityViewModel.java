package com.quavizo.app.audit_ouyang.vm;

import com.quavizo.app.base.BaseViewModel;

/**
 * The view model of the account tab.
 */
public class OYCommunityViewModel extends BaseViewModel {
}
