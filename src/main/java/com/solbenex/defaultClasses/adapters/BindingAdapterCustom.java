/*
 * Gathers static helpers that data binding layouts can call for profile images, date ranges,
 * linked text, input types and autocomplete adapters. On the profile image path, loadProfileImage
 * loads a URL through BindingAdapterCommon and falls back to showProfilePlaceholder. That
 * placeholder draws a random color, picked by getRandomMdColor and painted by createColorBitmap.
 * setDateRange builds its text with getMonthName. Each adapter setter builds a new suggestion
 * adapter every time it is called.
 */
package com.solbenex.defaultClasses.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.solbenex.defaultClasses.utils.degreeAutoComplete.specilizationAutoComplete.DegreeAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.jobTitleAutoComplete.NaukariAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrganizationAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.PlacesAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.specilizationAutoComplete.SpecializationAutoCompleteAdapter;
import com.solbenex.utilities.CircleImageView;

import java.text.DateFormatSymbols;

public class BindingAdapterCustom {

  private static final String logTag = BindingAdapterCustom.class.getSimpleName() + "***";

  /**
   * Looks up an array resource named mdcolor_ plus the given suffix, such as mdcolor_400, and
   * returns a random entry. It returns black when no such array exists. For an array of 10 colors,
   * Math.random() times 10 truncates to an index from 0 to 9.
   */
  public static int getRandomMdColor(String color) {
    int resourceId = ApplicationClass.getAppResources().getIdentifier("mdcolor_" + color, "array", ApplicationClass
        .getInstance().getPackageName());
    int pixel = Color.BLACK;
    if (resourceId != 0) {
      TypedArray themeColors = ApplicationClass.getAppResources().obtainTypedArray(resourceId);
      pixel = themeColors.getColor((int) (Math.random() * themeColors.length()), Color.BLACK);
      // Returns the TypedArray to the system, so it must not be read after this line.
      themeColors.recycle();
    }
    return pixel;
  }

  /**
   * Takes height before width, while Bitmap.createBitmap takes width first. The whole bitmap is
   * filled with the single color.
   */
  public static Bitmap createColorBitmap(int color, int height, int width) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(color);
    return bitmap;
  }

  /**
   * Index 0 is January, so a month number 1 to 12 is read at one less.
   */
  public static String getMonthName(int position) {
    DateFormatSymbols dfs = new DateFormatSymbols();
    String[] months = dfs.getMonths();
    // position must be 1 to 12. A value of 0 or less reads below the start of the array and
    // throws.
    return months[position - 1];
  }
  /**
   * view must contain tvProfile and civProfile. With a URL, the views are reset and the image is
   * loaded, and a failed load shows the colored placeholder when a name exists. Without a URL, a
   * name gives the placeholder at once. With neither, the no_image drawable is shown.
   */
  public static void loadProfileImage(View view, String imageUrl, final String name) {
    final TextView tvProfile = view.findViewById(R.id.tvProfile);
    final CircleImageView civProfile = view.findViewById(R.id.civProfile);

    if (!TextUtils.isEmpty(imageUrl)) {
      System.out.println("view = [" + view + "], imageUrl = [" + imageUrl + "], name = [" + name + "]");
      UtilitiesV2.getInstance().resetProfileViews(civProfile, tvProfile);
      BindingAdapterCommon.loadImage(civProfile, imageUrl, null, null, false, new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          if (!TextUtils.isEmpty(name)) {
            showProfilePlaceholder(civProfile, tvProfile, name);
          }
          // Returning false lets Glide go on with its normal failure handling after the
          // placeholder is drawn.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
            isFirstResource) {
          // false lets Glide set the loaded drawable on the target as usual.
          return false;
        }
      });
    } else if (!TextUtils.isEmpty(name)) {
      showProfilePlaceholder(civProfile, tvProfile, name);

    } else {
      // placeholder
      UtilitiesV2.getInstance().resetProfileViews(civProfile, tvProfile);
      civProfile.setImageResource(R.drawable.no_image);
    }
  }

  public static void setPlacesAdapter(final AutoCompleteTextView autoCompleteTextView, Boolean adapterDisabled) {
    // true removes any adapter, so no suggestions appear. Null and false both attach a new places
    // adapter for cities.
    autoCompleteTextView.setAdapter(adapterDisabled != null && adapterDisabled ? null : new
        PlacesAutoCompleteAdapter(autoCompleteTextView.getContext(), R.layout.row_location_suggestion,
        PlacesAutoCompleteAdapter.typeCities, (parent, suggestion) -> {
      // Builds each suggestion row by inflating a fresh row_location_suggestion view on every
      // call. Title and trimmed subtitle are set only when present.
      View view = LayoutInflater.from(autoCompleteTextView.getContext())
          .inflate(R.layout.row_location_suggestion, parent, false);
      if (suggestion.getMainText() != null) {
        ((TextView) view.findViewById(R.id.tvTitle)).setText(suggestion.getMainText());
      }
      if (suggestion.getSecondaryText() != null) {
        ((TextView) view.findViewById(R.id.tvSubTitle)).setText(suggestion.getSecondaryText().trim());
      }
      return view;
    }));
  }

  public static void setJobTitleAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    // Suggests job titles in layout_job_title_item rows, placing the text in tvTitle.
    autoCompleteTextView.setAdapter(new NaukariAutoCompleteAdapter(context, R.layout.layout_job_title_item, R.id.tvTitle, NaukariAutoCompleteAdapter.NaukariSuggestionCategory.Title));
  }

  public static void setPlainTextInput(final EditText editText, String min) {
    // Plain text input, with the keyboard's action key set to Next.
    editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
  }

  public static void setDateRange(TextView textView, int dateStartMonth, int dateStartYear, int dateEndMonth, int
      dateEndYear) {
    // Example in an English locale: start 3 and 2019 with end 6 and 2021 gives "March, 2019 -
    // June, 2021". A zero month or year is left out along with its comma. An end year of -1 shows
    // the present string instead of an end date. If the start is all zero the dash is skipped, and
    // if everything is empty the view is hidden.
    String date = "";
    if (dateStartMonth != 0) {
      date += getMonthName(dateStartMonth);
    }
    if (dateStartMonth != 0 && dateStartYear != 0) {
      date += ", ";
    }
    if (dateStartYear != 0) {
      date += dateStartYear;
    }
    if (!date.isEmpty()) {
      date = date + " - ";
    }
    if (dateEndYear == -1) {
      date += ApplicationClass.getAppResources().getString(R.string.present);
    } else {
      if (dateEndMonth != 0) {
        date += getMonthName(dateEndMonth);
      }
      if (dateEndMonth != 0 && dateEndYear != 0) {
        date += ", ";
      }
      if (dateEndYear != 0) {
        date += dateEndYear;
      }
    }
    if (TextUtils.isEmpty(date)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
      textView.setText(date);
    }
  }

  public static void setTextWithLinks(final TextView textView, String text, String clickableText1, String
      clickableText2, boolean clickable, View.OnClickListener clickListener1, View.OnClickListener clickListener2) {
    // The text is set first. Each clickable piece is then applied only when clickable is true and
    // that piece is not null.
    textView.setText(text);
    if (clickable) {
      if (clickableText1 != null) {
        Utilities.setClickableText(textView, clickableText1, clickListener1);
      }
      if (clickableText2 != null) {
        Utilities.setClickableText(textView, clickableText2, clickListener2);
      }
    }
  }

  public static void setTextWithLink(final TextView textView, String text, String clickableText, boolean clickable,
                                     final View.OnClickListener clickListener) {
    // The link is applied only when clickable is true; otherwise the text stays plain.
    textView.setText(text);
    if (clickable) {
      Utilities.setClickableText(textView, clickableText, clickListener);
    }
  }

  public static void showProfilePlaceholder(CircleImageView civProfile, TextView tvProfile, String name) {
    // Both views are made visible. The circle gets a 50 by 50 bitmap of one random color from
    // mdcolor_400, and the text view gets the whole name.
    civProfile.setVisibility(View.VISIBLE);
    tvProfile.setVisibility(View.VISIBLE);
    civProfile.setImageBitmap(createColorBitmap(getRandomMdColor("400"), 50, 50));
    tvProfile.setText(name);
  }

  public static void setSimplePlacesAdapter(final AutoCompleteTextView autoCompleteTextView, Boolean
      adapterDisabled) {
    // Uses the same disable rule as setPlacesAdapter, but with the platform's simple one-line row
    // and no type or row builder.
    autoCompleteTextView.setAdapter(adapterDisabled != null && adapterDisabled ? null : new
        PlacesAutoCompleteAdapter(autoCompleteTextView.getContext(), android.R.layout.simple_list_item_1));
  }

  public static void setDegreeAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    autoCompleteTextView.setAdapter(new DegreeAutoCompleteAdapter(context, android.R.layout.simple_list_item_1));
  }

  public static void setCapitalizedInput(final EditText editText, String min) {
    // Text input that capitalizes the first letter of each word, with Next as the action key.
    editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
  }

  public static void setInstituteAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    // Suggests institutes. setTitleAdapter below uses the same adapter for titles, with the same
    // simple one-line row.
    autoCompleteTextView.setAdapter(new NaukariAutoCompleteAdapter(context, android.R.layout.simple_list_item_1,
            NaukariAutoCompleteAdapter.NaukariSuggestionCategory.Institute));
  }

  public static void setTitleAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    autoCompleteTextView.setAdapter(new NaukariAutoCompleteAdapter(context, android.R.layout.simple_list_item_1,
            NaukariAutoCompleteAdapter.NaukariSuggestionCategory.Title));
  }

  public static void setOrganizationAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    autoCompleteTextView.setAdapter(new OrganizationAutoCompleteAdapter(context, android.R.layout.simple_list_item_1));
  }

  public static void setSpecializationAdapter(final AutoCompleteTextView autoCompleteTextView, String category) {
    Context context = autoCompleteTextView.getContext();
    autoCompleteTextView.setAdapter(new SpecializationAutoCompleteAdapter(context, android.R.layout.simple_list_item_1));
  }
}
