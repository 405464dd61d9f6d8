/*
 * Shows a full-screen picker for the visibility of a job that is being created, using the same
 * three-row layout as the existing-post settings but with no network call. Construction builds the
 * views, selects the first row and shows the dialog. Each row tap moves the highlight at once and
 * stores the choice in a static field. That field is PostJobActivity.jobVisibility when source is
 * multisearch in any letter case, and DialogActivity.defaultVisibility otherwise. The two targets
 * receive different strings for the Me row: None and me respectively.
 */
package com.solbenex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solbenex.R;
import com.solbenex.activities.DialogActivity;
import com.solbenex.activities.PostJobActivity;
import com.solbenex.models.PostJobDataModel;

public class VisibilitySettingsForNewPosts extends Dialog {


	private Context context;
	private View rootView;
	private ImageView allCb;
	private ImageView primaryCb;
	private ImageView meCb;
	private ImageView allIc;
	private ImageView primaryIc;
	private ImageView meIc;

	private RelativeLayout allRf;
	private RelativeLayout primaryRf;
	private RelativeLayout meRf;

	private TextView allTv;
	private TextView primaryTv;
	private TextView meTv;
	private String source;
	private PostJobDataModel postJobData;

	/**
	 * source must be non-null, since every row tap calls equalsIgnoreCase on it. The dialog shows
	 * itself before the constructor returns.
	 */
	public VisibilitySettingsForNewPosts(String source, @NonNull Context context, PostJobDataModel postJobData) {
		super(context, android.R.style.Theme_Black_NoTitleBar);

		this.context = context;
		this.postJobData = postJobData;
		this.source = source;
		setupViews();
	}

	private void setIconTint(ImageView iv, boolean selected) {
		if (selected) {
			iv.setColorFilter(null);
		} else {
			iv.setColorFilter(ContextCompat.getColor(context, R.color.black92), PorterDuff.Mode.SRC_IN);
		}
	}

	public void setupViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.visibility_settings_layout, null);
		setContentView(rootView);
		// On API 21 and later, the window must draw system bar backgrounds for setStatusBarColor
		// to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(context.getResources().getColor(R.color.accent));
		}

		// The header and its back button are made visible here. The dialog calls findViewById on
		// itself, which works only after setContentView.
		RelativeLayout header = this.findViewById(R.id.header);
		header.setVisibility(View.VISIBLE);
		ImageView backBtn = this.findViewById(R.id.back);
		backBtn.setOnClickListener(i -> dismiss());
		allIc = rootView.findViewById(R.id.ivAll);
		primaryIc = rootView.findViewById(R.id.ivPrimary);
		meIc = rootView.findViewById(R.id.ivMe);
		allCb = rootView.findViewById(R.id.cbAll);
		primaryCb = rootView.findViewById(R.id.cbPrimary);
		meCb = rootView.findViewById(R.id.cbMe);
		allTv = rootView.findViewById(R.id.tvAll);
		allTv.setText("Primary & Secondary Contacts");
		primaryTv = rootView.findViewById(R.id.tvPrimary);
		meTv = rootView.findViewById(R.id.tvMe);
		primaryTv.setText("Primary Contacts");
		meTv.setText("Me");

		allRf = rootView.findViewById(R.id.statusRl1);
		primaryRf = rootView.findViewById(R.id.statusRl2);
		meRf = rootView.findViewById(R.id.statusRl3);
		// The picker always opens on the All row, whatever value the static fields already hold.
		highlightVisibility("All");
		allRf.setOnClickListener(v -> {
			highlightVisibility("All");
			if(source.equalsIgnoreCase("multisearch")){
				PostJobActivity.jobVisibility="all";
			}else {
				DialogActivity.defaultVisibility = "all";
			}
		});
		primaryRf.setOnClickListener(v -> {
			highlightVisibility("PrimaryOnly");
			if(source.equalsIgnoreCase("multisearch")){
				PostJobActivity.jobVisibility="PrimaryOnly";
			}else {
				DialogActivity.defaultVisibility = "PrimaryOnly";
			}
		});
		meRf.setOnClickListener(v -> {
			highlightVisibility("None");
			if(source.equalsIgnoreCase("multisearch")){
				PostJobActivity.jobVisibility="None";
			}else {
				// DialogActivity gets me for this row, while PostJobActivity gets None.
				DialogActivity.defaultVisibility = "me";
			}
		});
		this.show();
	}

	/**
	 * Uses the same mapping as the fragment version: All and None pick their rows
	 * case-insensitively, and any other string, such as PrimaryOnly, selects Primary Contacts.
	 * Colors come from the dialog's context resources.
	 */
	public void highlightVisibility(String status) {
		if (status.equalsIgnoreCase("All")) {
			setIconTint(allIc, true);
			setIconTint(meIc, false);
			setIconTint(primaryIc, false);
			allTv.setTextColor(context.getResources().getColor(R.color.primary));
			primaryTv.setTextColor(context.getResources().getColor(R.color.greyText));
			meTv.setTextColor(context.getResources().getColor(R.color.greyText));
			allCb.setVisibility(View.VISIBLE);
			primaryCb.setVisibility(View.GONE);
			meCb.setVisibility(View.GONE);
		} else if (status.equalsIgnoreCase("None")) {
			setIconTint(allIc, false);
			setIconTint(meIc, true);
			setIconTint(primaryIc, false);
			allTv.setTextColor(context.getResources().getColor(R.color.greyText));
			primaryTv.setTextColor(context.getResources().getColor(R.color.greyText));
			meTv.setTextColor(context.getResources().getColor(R.color.primary));
			allCb.setVisibility(View.GONE);
			primaryCb.setVisibility(View.GONE);
			meCb.setVisibility(View.VISIBLE);
		} else {
			setIconTint(allIc, false);
			setIconTint(meIc, false);
			setIconTint(primaryIc, true);
			allTv.setTextColor(context.getResources().getColor(R.color.greyText));
			primaryTv.setTextColor(context.getResources().getColor(R.color.primary));
			meTv.setTextColor(context.getResources().getColor(R.color.greyText));
			allCb.setVisibility(View.GONE);
			primaryCb.setVisibility(View.VISIBLE);
			meCb.setVisibility(View.GONE);
		}
	}
}
