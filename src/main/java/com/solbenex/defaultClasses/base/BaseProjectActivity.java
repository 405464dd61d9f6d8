package com.solbenex.defaultClasses.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.ViewPagerAdapter;
import com.solbenex.defaultClasses.models.BeanViewPager;

import java.util.ArrayList;

/**
 * I am the Best parent activity pf All child activities and will have all the common functions or properties that
 * are shared by multiple activities.
 */

public class BaseProjectActivity extends BaseActivity {


    /**
     * This will check if the provided permission is granted or not.
     *
     * @param permission
     *         The permission string which has to be checked
     *
     * @return it will return true if permission is granted otherwise false.
     */
    private boolean hasPermission(String permission) {
        return checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * this will setup the viewpager with the {@param viewPager} with fragments as well as
     * attach it to the {@param tabLayout}
     *
     * @param viewPager
     *         viewpager in which adapter has to be set.
     * @param tabLayout
     *         tablayout which has to be attached with viewpager
     * @param fragments
     *         the fragments to be added in adapter i.e. in viewpager
     */
    public void setupPager(ViewPager viewPager, @Nullable TabLayout tabLayout, ArrayList<BeanViewPager> fragments) {
        // setupWithViewPager listens for adapter changes, so tabs fill in once the adapter below
        // is set. Tab titles come from getPageTitle.
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);
        // The list is used by reference; later changes show only after notifyDataSetChanged on the
        // pager's adapter.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * This method will simple call the overloaded one to setup the viewpager with fragments
     *
     * {@link #setupPager(ViewPager, TabLayout, ArrayList)}
     *
     * @param viewPager
     *         viewpager to be used
     * @param fragments
     *         all the fragments that has to be added in viewPager
     */
    public void setupPager(ViewPager viewPager, ArrayList<BeanViewPager> fragments) {
        setupPager(viewPager, null, fragments);
    }


    /**
     * This method will check for all permissions are granted or not.
     *
     * @param permissions
     *
     * @return it will return true if all permissions are granted other false
     *
     */

    public boolean hasPermissions(String[] permissions) {
        // An empty array returns true. Every permission is checked, even after one has failed.
        boolean hasPermission = true;
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * This method will set the toolbar title only if there is a view with id {@link R.id#tvToolbarTitle}
     *
     * @param name
     *         String which will be set as title of toolbar title.
     */

    public void setToolbarTitle(String name) {
        // Does nothing on screens without tvToolbarTitle.
        if (findViewById(R.id.tvToolbarTitle) != null) {
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(name);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Goes through onBackPressed, so back is ignored while progress is showing.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume; only screens that have an iv_back view get back handling.
        if (findViewById(R.id.iv_back) != null) {
            setClickListenerById(R.id.iv_back);
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onSetupComplete() {

    }

    public interface OnDismissListener {

    }

}
