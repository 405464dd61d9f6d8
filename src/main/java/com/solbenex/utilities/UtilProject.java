/*
 * Turns app data into Android intents, dialogs, authenticated Glide image loads and display
 * strings. Profile helpers fetch a contact through the Retrofit service, serialize it to JSON with
 * Gson and pass that string under the "response" key, either to ContainerActivity or to
 * UserProfileInfoFragment. The static methods hold no state. The instance methods are reached
 * through getInstance and share the package name and dialog fields. The contact check queries the
 * device contacts provider twice: first by phone number, then for raw contacts of one account
 * type.
 */
package com.solbenex.utilities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.solbenex.R;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.dialogs.CommonDialog;
import com.solbenex.fragments.UserProfileInfoFragment;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.webserviceRetro.RetroService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import retrofit2.Call;

public class UtilProject {
    /**
     * Created lazily by getInstance on its first call and returned unchanged afterwards; the
     * public constructor still allows other instances.
     */
    private static UtilProject obj = null;
    /**
     * Serves both as the target package of the send intent in shareToWhatsapp and as the
     * raw-contact account type matched in isWhatsappContact.
     */
    private String whatsappPackage = "com.whatsapp";
    /**
     * Holds the latest dialog from showProfileImageDialog so its click callback can dismiss it;
     * each call replaces it.
     */
    CommonDialog dialog = null;

    public static UtilProject getInstance() {
        if (obj == null) {
            obj = new UtilProject();
            return obj;
        }
        return obj;
    }

    public UtilProject() {

    }


    /**
     * The separator is added only when both parts are non-empty, and each part is trimmed. For
     * example (" Berlin ", "Germany") gives "Berlin, Germany", (null, "Germany") gives "Germany"
     * and two empty parts give "". Emptiness is tested before trimming, so ("  ", "x") gives ",
     * x".
     */
    public static String joinWithComma(@Nullable String item1, @Nullable String item2) {
        StringBuilder builder = new StringBuilder();
        boolean isItem1Empty = TextUtils.isEmpty(item1);
        boolean isItem2Empty = TextUtils.isEmpty(item2);
        if (!isItem1Empty) {
            builder.append(item1.trim());
            if (!isItem2Empty) builder.append(", ");
        }
        if (!isItem2Empty) builder.append(item2.trim());
        return builder.toString();
    }

    public static void sendFeedbackEmail(Context context) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle email; the subject comes
        // from the user_feedback string resource.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "hello@contacto.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.user_feedback));
        context.startActivity(emailIntent);
    }

    public static void loadImage(ImageView imageView,
                                 String imageUrl,
                                 @Nullable Drawable placeholder,
                                 @Nullable Drawable error,
                                 boolean skipCache,
                                 @Nullable RequestListener<Drawable> callback) {
        // The Authorization header is added only when a token is stored; without one the request
        // goes out with no header.
        String accessToken = AccessTokenPreference.getAccessToken();
        LazyHeaders.Builder header = new LazyHeaders.Builder();

        if (!TextUtils.isEmpty(accessToken))
            header.addHeader("Authorization", "Bearer " + accessToken);

        GlideUrl glideUrl = new GlideUrl(imageUrl, header.build());
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);

        // Turning off both the memory and disk caches makes every load fetch the URL again, so
        // changed content behind an unchanged URL is shown.
        if (skipCache) {
            options = options
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        // Binding to the application context ties the request to the app lifecycle rather than to
        // the activity that owns the view.
        Glide.with(ApplicationClass.getInstance())
                .load(glideUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                        // Returning false lets Glide put the loaded drawable into the view after
                        // the caller's callback has run; the callback's own return value is
                        // ignored.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed(e, model, target, isFirstResource);
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Glide shows the error drawable when one is given; without one the failure
                        // is marked as handled, so the view keeps what it shows or the callback set.
                        return error == null;
                    }
                })
                .into(imageView);
    }


    /**
     * Shows the profile fragment as a dialog on the activity's support fragment manager, passing
     * the raw JSON and a fixed "search" screen value, tagged with the fragment's class name.
     */
    public static void openUserProfile(BaseProjectActivity context, String response) {
        UserProfileInfoFragment userProfileInfoFragment = new UserProfileInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("response", response);
        bundle.putString("screen", "search");
        userProfileInfoFragment.setArguments(bundle);
        userProfileInfoFragment.show(
                context.getSupportFragmentManager(), UserProfileInfoFragment.class.getName());
    }

    public static void showContactProfile(BaseProjectActivity context,
                                          @Nonnull String contactId,
                                          @Nonnull String screen) {
        // The request runs asynchronously through RetroService.enqueue, and the lambda runs only
        // with the response it delivers.
        Call<SolbenexContact> call = ApplicationClass.getInstance().getApiServices().getContact(contactId);
        new RetroService().enqueue(context, call, response -> {
            String stringResponse = new Gson().toJson(response);
            // The screen values "network" and "search" (any case) open ContainerActivity with the
            // JSON and the screen. Any other value opens the in-place profile dialog, which always
            // receives "search".
            if (screen.equalsIgnoreCase("network")
                    || screen.equalsIgnoreCase("search")) {
                context.startActivity(new Intent(context, ContainerActivity.class)
                        .putExtra("response", stringResponse)
                        .putExtra("screen", screen));
            } else {
                UtilProject.openUserProfile(context, stringResponse);
            }
        });
    }

    /* Trims the location down to the corresponding
    city string if one is available */
    public static SearchFilter trimLocationToCity(SearchFilter filter) {
        // Working on a clone keeps the caller's full location; if cloning fails the method returns
        // null, so callers must handle null.
        SearchFilter modifiedFilter = null;
        try {
            modifiedFilter = (SearchFilter) filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
        // Only the text before the first comma is kept, untrimmed: "Berlin, Germany" becomes
        // "Berlin", "Paris , FR" becomes "Paris " and "Berlin" is left as it is.
        if (modifiedFilter.getLocation().contains(",")) {
            int indexToTrim = modifiedFilter.getLocation().indexOf(",");
            String location = modifiedFilter.getLocation()
                    .substring(0, indexToTrim);
            modifiedFilter.setLocation(location);
        }

        return modifiedFilter;
    }

    /**
     * Takes the first character of name plus the first of surname. Without a surname it uses the
     * second character of name, and case is kept. ("Anna", "Lee") gives "AL", ("Anna", null) gives
     * "An", (null, "Lee") gives "L" and ("A", null) gives "A".
     */
    @NonNull
    public static String getInitials(@androidx.annotation.Nullable String name, @androidx.annotation.Nullable String surname) {
        String firstLetter = Utilities.isEmpty(name) ? "" : String.valueOf(name.charAt(0));
        String secondLetter = "";

        if (Utilities.isEmpty(surname) && !Utilities.isEmpty(name) && name.length() > 1 ) {
           secondLetter = String.valueOf(name.charAt(1));
        } else if (!Utilities.isEmpty(surname)) {
            secondLetter = String.valueOf(surname.charAt(0));
        }
        return firstLetter + secondLetter;
    }

    public static void openWebsite(Context context) {
        String url = "https://contacto.example/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Tries the store app's market: URI first; if no activity handles it, the store's web page
     * opens in a browser instead.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solbenex")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solbenex")));
        }
    }

    public static void openPrivacyPolicy(Context context) {
        String url = "https://contacto.example/privacy_policy.html";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static void openTermsOfService(Context context) {
        String url = "https://contacto.example/terms_of_service.html";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.msg_share_solbenex));
        sharingIntent.setType("text/plain");
        // The chooser always appears, even when a default app for text sharing is set.
        context.startActivity(Intent.createChooser(sharingIntent, "Contacto!"));
    }

    /**
     * Builds "jobTitle, organization in location", where the word "in" is a localized resource.
     * Each separator is added only when both of its neighbours are present. ("Engineer", "",
     * "Berlin") gives "Engineer in Berlin" and ("", "", "Berlin") gives "Berlin". Unlike
     * joinWithComma, nothing is trimmed.
     */
    public String describeFilter(SearchFilter filter) {
        String jobTitle = filter.getJobTitle();
        String organization = filter.getOrganization();
        String location = filter.getLocation();

        boolean jobTitleNull = TextUtils.isEmpty(jobTitle);
        boolean organizationNull = TextUtils.isEmpty(organization);
        boolean locationNull = TextUtils.isEmpty(location);

        String description = "";

        if (!jobTitleNull) {
            description += jobTitle;
            if (!organizationNull) {
                description += ", ";
            }
        }
        if (!organizationNull) {
            description += organization;
        }
        if (!locationNull) {
            if (!jobTitleNull || !organizationNull) {
                description += " " + ApplicationClass.getInstance().getResources().getString(R.string.in) + " ";
            }

            description += location;
        }
        return description;
    }

    /**
     * Null or empty input gives an empty mutable list. Otherwise the string is split on commas
     * without trimming, so "a, b" gives "a" and " b". String.split drops trailing empty pieces, so
     * "a,b," gives two items.
     */
    public ArrayList<String> splitCommaList(String string) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            list = new ArrayList<>(Arrays.asList(string.split(",")));
        }
        return list;
    }

    public void showProfileImageDialog(Context context, ProfileDialogModel model) {
        // Any click reported by the dialog dismisses it through the dialog field.
        dialog = new CommonDialog(context, R.layout.dialog_profile_image, model, (view, data) -> {
            dialog.dismiss();
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The dialog window is stretched to fill the screen in both directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void sendSms(Context activity, String phoneNumber, @Nullable String body) {
        Uri smsUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        // The sms_body extra pre-fills the message only for a non-empty body; the smsto: URI with
        // ACTION_SENDTO targets messaging apps.
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra("sms_body", body);
        }
        activity.startActivity(intent);
    }

    /**
     * CALL_PHONE is requested at runtime through RxPermissions because ACTION_CALL dials without
     * the dialer's confirmation. Denial does nothing, and the subscription is not kept.
     */
    public void callPhone(AppCompatActivity activity, String phoneNumber) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe((Boolean isGranted) -> {
                    if (isGranted) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        activity.startActivity(intent);
                    }
                });
    }

    public void shareToWhatsapp(Context context, String phone, String body) {
        try {
            if (phone.contains("+")) {
                phone = phone.replace("+", "");
            }
            // ACTION_MAIN is immediately replaced by ACTION_SEND.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra("jid", phone + "@s.whatsapp.net");
            intent.setPackage(whatsappPackage);
            context.startActivity(intent);
        } catch (Exception e) {
            System.out.println("Error" + e.toString());
        }
    }

    /**
     * Returns false for an empty number, a number matching no contact, or a null cursor. The
     * contacts provider needs the READ_CONTACTS permission, and queries throw SecurityException
     * without it.
     */
    public boolean isWhatsappContact(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        String id = null;

        // Uri.encode escapes the number so it forms a single path segment of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        String[] projection = new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID };
        Cursor cursor = ApplicationClass.getInstance().getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            // Only the first matching contact's id is used.
            if (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
            }
            cursor.close();
        }

        if (id == null) {
            return false;
        }

        String[] rawProjection = new String[] { ContactsContract.RawContacts._ID };
        // The selection binds the contact id and the package name as arguments, so it matches raw
        // contacts of that contact whose account type equals the package name.
        String selection = ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " IN (?)";
        String selectionArgs[] = new String[]{ id, whatsappPackage };
        Cursor rawCursor =
                ApplicationClass.getInstance().getContentResolver().query(
                        ContactsContract.RawContacts.CONTENT_URI,
                        rawProjection,
                        selection,
                        selectionArgs,
                        null);

        boolean result = false;
        if (rawCursor != null) {
            // On a fresh cursor moveToNext moves to the first row, so any matching raw contact
            // makes the result true.
            result = rawCursor.moveToNext();
            if (result) {
                rawCursor.getString(0);
            }

            rawCursor.close();
        }
        return result;
    }

}
