/*
 * Holds integer ids for data-binding variables and properties, one public static final constant
 * per name, numbered from 0 to 37 with no gaps or repeats.
 */
package com.solbenex;

/**
 * Ids of the binding variables and bindable properties, as DataBinderMapperImpl names them.
 */
public class BR {
    /**
     * _all is 0, the data-binding id meaning that every bound property changed at once rather than
     * one named property.
     */
    public static final int _all = 0;
    public static final int imageText = 1;
    public static final int onClick = 2;
    public static final int frag = 3;
    public static final int jobStatus = 4;
    public static final int activity = 5;
    public static final int incorrectOtp = 6;
    public static final int dotVisible = 7;
    public static final int backVisibility = 8;
    public static final int jobTitle = 9;
    public static final int toolbarSubtitle = 10;
    public static final int validData = 11;
    public static final int title = 12;
    public static final int onItemClickListener = 13;
    public static final int dialog = 14;
    public static final int imageUrl = 15;
    public static final int expended = 16;
    public static final int checked = 17;
    public static final int model = 18;
    public static final int progressVisibility = 19;
    public static final int locationEnabled = 20;
    public static final int image = 21;
    public static final int item = 22;
    public static final int isCurrentLocation = 23;
    public static final int last = 24;
    public static final int backIcon = 25;
    public static final int currentView = 26;
    public static final int interestSent = 27;
    public static final int oTP = 28;
    /**
     * toolbarSubTitle (29) and toolbarSubtitle (10) differ only in letter case, so they are
     * separate ids; using the wrong one targets a different binding.
     */
    public static final int toolbarSubTitle = 29;
    public static final int message = 30;
    public static final int layoutId = 31;
    public static final int url = 32;
    public static final int filterEnable = 33;
    public static final int fragment = 34;
    public static final int toolbarTitle = 35;
    public static final int organization = 36;
    public static final int location = 37;
}
