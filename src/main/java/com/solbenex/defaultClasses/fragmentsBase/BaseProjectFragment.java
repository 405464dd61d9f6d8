/*
 * Base fragment for screens hosted in a BaseProjectActivity, implementing BaseView by forwarding
 * toasts and progress display to that activity. The activity reference comes from onAttach, or
 * lazily from getActivity() when a title is set. The class also routes a keyboard search action to
 * a button click and fills a ViewPager with child fragments described by BeanViewPager items.
 */
package com.solbenex.defaultClasses.fragmentsBase;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solbenex.defaultClasses.adapters.ViewPagerAdapter;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.base.BaseView;
import com.solbenex.defaultClasses.models.BeanViewPager;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BaseProjectFragment extends BaseFragment implements BaseView {

    /**
     * Filled in onAttach; getProjectActivity fills it later if onAttach did not.
     */
    private BaseProjectActivity projectActivity;

    /**
     * Falls back to casting getActivity() when onAttach did not set the field; this throws
     * ClassCastException if the host is a different activity.
     */
    public BaseProjectActivity getProjectActivity() {
        if (projectActivity == null) {
            projectActivity = (BaseProjectActivity) getActivity();
        }
        return projectActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseProjectActivity) {
            projectActivity = (BaseProjectActivity) context;
        }
    }

    public void initViews() {
    }

    /**
     * Returns false by default; subclasses override it to return true.
     */
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Goes through getProjectActivity, so it works even when onAttach did not set the field,
     * unlike showToast and the progress methods.
     */
    public void setTitle(String title) {
        getProjectActivity().setToolbarTitle(title);
    }

    /**
     * @param editText  The edittext containing the entered text
     * @param btnAction The button whose click event will trigger
     *                  <p>
     *                  Instead of clicking the button set this to perform button click.
     */
    public void setEnterActionButton(EditText editText, final Button btnAction) {
        // Only IME_ACTION_SEARCH is handled: pressing the keyboard's search key clicks btnAction
        // and returns true to consume the event; any other action returns false, so default
        // handling runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    btnAction.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showToast(String title) {
        // When no BaseProjectActivity was attached, the toast is silently dropped, whereas
        // showShortToast uses requireContext and throws if the fragment is detached.
        if (projectActivity != null) {
            projectActivity.showToast(title);
        }
    }

    public void showShortToast(String title) {
        Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String title) {
        Toast.makeText(requireContext(), title, Toast.LENGTH_LONG).show();
    }

    public void setupViewPager(ViewPager viewPager, @Nullable TabLayout tabLayout, ArrayList<BeanViewPager> list) {
        // The tab layout is optional; when given, it mirrors the pager's pages and titles.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        // Does nothing when no BaseProjectActivity was attached.
        if (projectActivity != null) {
            projectActivity.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if (projectActivity != null) {
            projectActivity.showProgress();
        }
    }

}
