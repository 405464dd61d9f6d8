package com.solbenex.defaultClasses.fragmentsBase;

import com.solbenex.application.ApplicationClass;

/**
 * Each fragment of this type records itself in the application as the current fragment whenever
 * onResume() runs.
 */
public class BaseProjectFragmentParent extends BaseProjectFragment {
    @Override
    public void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentFragment(this);
    }
}
