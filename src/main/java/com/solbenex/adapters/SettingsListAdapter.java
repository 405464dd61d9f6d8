/*
 * Shows each Setting as a list row whose button carries the menu text; the row's icon is set from
 * the model but then hidden.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.solbenex.R;
import com.solbenex.models.Setting;

import java.util.ArrayList;

public class SettingsListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Setting> settings;

    public SettingsListAdapter(Context context, ArrayList<Setting> settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the Setting at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates and fills a row only when no view is passed in; a view that is passed in is
        // returned unchanged.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout parameters on the root of settings_item are not
            // applied.
            view = layoutInflater.inflate(R.layout.settings_item, null, false);

            Setting setting = settings.get(i);
            Button menuItem = view.findViewById(R.id.btnMenuItem);
            ImageView menuIcon = view.findViewById(R.id.imgMenuIcon);

            menuItem.setText(setting.getMenuText());
            menuIcon.setImageResource(setting.getIcon());
            menuIcon.setVisibility(View.GONE);
        }
        return view;
    }
}
