package com.mvvm.base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: the type that tab hosts such as MyGameFragment keep their pages as.
 */
public abstract class BaseMvvmFragment extends Fragment {
}
