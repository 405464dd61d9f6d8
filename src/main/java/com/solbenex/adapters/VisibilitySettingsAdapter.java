/*
 * Builds the rows of a list of visibility options, each with an icon, a label and a check image.
 * getView inflates a new row on every call and gives it the inactive icon and grey text for its
 * position. It then reads the current VisibilitySettings flags and switches the matching row to
 * its active icon, a check mark and the primary text colour. Because the flags are read inside
 * getView, a redraw of the list shows whatever values the settings object holds at that moment.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbenex.R;
import com.solbenex.models.VisibilitySettings;

public class VisibilitySettingsAdapter extends BaseAdapter {
    private Context context;
    private VisibilitySettings visibilitySettings;

    public VisibilitySettingsAdapter(Context context, VisibilitySettings visibilitySettings) {
        this.context = context;
        this.visibilitySettings = visibilitySettings;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, so rows carry no model object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0, so the id cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View item = ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.visibility_settings_adapter_itemview, null);

        ImageView ivAll = item.findViewById(R.id.ivAll);
        ImageView cbAll = item.findViewById(R.id.cbAll);
        TextView tvAll = item.findViewById(R.id.tvAll);
        // Grey is the default text colour; the highlight block below replaces it for an active
        // row.
        tvAll.setTextColor(context.getResources().getColor(R.color.grey600));

        if (position == 0) {
            tvAll.setText("Primary & Secondary Contacts");
            ivAll.setImageResource(R.drawable.all_conn_disable);
            // A resource id of 0 clears the check image, so an inactive row shows no check.
            cbAll.setImageResource(0);
        }
        if (position == 1) {
            tvAll.setText("Primary Contacts");
            ivAll.setImageResource(R.drawable.primary_conn_disable);
            cbAll.setImageResource(0);
        }
        if (position == 2) {
            tvAll.setText("Me");
            ivAll.setImageResource(R.drawable.me);
            cbAll.setImageResource(0);
        }

        // Highlight only the row that matches the current setting
        if (position == 1 && visibilitySettings.getPrimary() == 1) {
            // Each branch tests a different position, so one row matches at most one branch;
            // several rows can still show as active if several flags equal 1.
            ivAll.setImageResource(R.drawable.primary_conn_active);
            cbAll.setImageResource(R.drawable.checked);
            tvAll.setTextColor(context.getResources().getColor(R.color.primary));
        } else if (position == 0 && visibilitySettings.getAll() == 1) {
            ivAll.setImageResource(R.drawable.all_conn_active);
            cbAll.setImageResource(R.drawable.checked);
            tvAll.setTextColor(context.getResources().getColor(R.color.primary));
        } else if (position == 2 && visibilitySettings.getMe() == 1) {
            ivAll.setImageResource(R.drawable.me_blue);
            cbAll.setImageResource(R.drawable.checked);
            tvAll.setTextColor(context.getResources().getColor(R.color.primary));
        }
        return item;
    }
}
