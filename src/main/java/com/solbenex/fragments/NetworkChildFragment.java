/*
 * Fragment base for the contacts list layout; its shareApp method receives the clicked view and
 * delegates sharing to UtilProject.
 */
package com.solbenex.fragments;

import android.view.View;

import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.utilities.UtilProject;

/**
 * The handler that the contacts list layout binds; its invite text shares the app.
 */
public class NetworkChildFragment extends BaseProjectFragment {

    /**
     * The View parameter lets a layout bind this as a click handler; it is not used.
     */
    public void shareApp(View view) {
        UtilProject.shareApp(requireActivity());
    }
}
