/*
 * Carries one job listing's fields and turns them into display text and visibility flags for
 * data-bound views. Formatting getters such as getPackageText, getExpText and getRelativeTimeText
 * compress raw values into short strings. The has* checks only test whether those strings come out
 * non-empty, so changing a formatter also changes what is shown or hidden. Poster-related methods
 * all go through the nullable PostedBy contact and its relations list. The expended and
 * InterestSent flags are bindable, and their setters notify the binding layer so bound views
 * re-read them. Text is built from resources reached through ApplicationClass, so the application
 * must be initialised before any of it is requested.
 */
package com.solbenex.models;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.models.BaseModel;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class JobsModel extends BaseModel {

    /**
     * UI expansion state of the item rather than listing data, read through the bindable
     * isExpended.
     */
    private boolean expended;
    /**
     * Fixed at construction and only readable afterwards; the constructor takes nothing else, so
     * every listing field starts null, false or zero until set.
     */
    private int type;
    private String JobTitle;
    private String Organization;
    private String JobDescription;
    private String Country;
    private String State;
    private String City;
    private float MinSalary;
    private float MaxSalary;
    private float MinExperience;
    private float MaxExperience;
    private String CandidateStatus;
    private String JobStatus;
    private String JobVisibility;
    private String PostedOn;
    private String ApplyUrl;
    private String RelativeTime;
    private String JobSource;
    private String JobSourceId;
    private String JobId;
    private String FormattedLocation;
    private ArrayList<SolbenexContact> Contacts;
    /**
     * May be null; every derived method that reads it checks for null before dereferencing it.
     */
    private SolbenexContact PostedBy;
    private boolean InterestSent;
    private String InterestSentOn;
    private String InterestSentRelativeTime;
    private String OrgLogo;

    public JobsModel(int type) {
        this.type = type;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String JobTitle) {
        this.JobTitle = JobTitle;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String Organization) {
        this.Organization = Organization;
    }

    public String getJobDescription() {
        // Removes each shortest run from '<' to the next '>' and then trims, so "<p>Hi</p> "
        // becomes "Hi"; since '.' does not match line breaks, a tag split across lines is left in
        // place. A null description is returned as null.
        if(JobDescription != null)
            return JobDescription.replaceAll("\\<.*?\\>", "").trim();

        return JobDescription;
    }

    public void setJobDescription(String JobDescription) {
        this.JobDescription = JobDescription;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public float getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(float MinSalary) {
        this.MinSalary = MinSalary;
    }

    public float getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(float MaxSalary) {
        this.MaxSalary = MaxSalary;
    }

    public float getMinExperience() {

        // A whole value such as 3.0 comes back as its rounded int widened to float, which is
        // numerically the same; a fractional value such as 2.5 is returned unchanged.
        if (MinExperience == Math.round(MinExperience))
            return Math.round(MinExperience);
        else
            return MinExperience;
    }

    public void setMinExperience(float MinExperience) {
        this.MinExperience = MinExperience;
    }

    public float getMaxExperience() {

        if (MaxExperience == Math.round(MaxExperience))
            return Math.round(MaxExperience);
        else
            return MaxExperience;
    }

    public void setMaxExperience(float MaxExperience) {
        this.MaxExperience = MaxExperience;
    }

    public String getCandidateStatus() {
        return CandidateStatus;
    }

    public void setCandidateStatus(String CandidateStatus) {
        this.CandidateStatus = CandidateStatus;
    }

    public String getJobStatus() {
        return JobStatus;
    }

    public void setJobStatus(String JobStatus) {
        this.JobStatus = JobStatus;
    }

    public String getJobVisibility() {
        return JobVisibility;
    }

    public void setJobVisibility(String JobVisibility) {
        this.JobVisibility = JobVisibility;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String PostedOn) {
        this.PostedOn = PostedOn;
    }

    public String getApplyUrl() {
        return ApplyUrl;
    }

    public void setApplyUrl(String ApplyUrl) {
        this.ApplyUrl = ApplyUrl;
    }

    public String getRelativeTime() {
        return RelativeTime;
    }

    public void setRelativeTime(String RelativeTime) {
        this.RelativeTime = RelativeTime;
    }

    public String getJobSource() {
        return JobSource;
    }

    public void setJobSource(String JobSource) {
        this.JobSource = JobSource;
    }

    public String getJobSourceId() {
        return JobSourceId;
    }

    public void setJobSourceId(String JobSourceId) {
        this.JobSourceId = JobSourceId;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String JobId) {
        this.JobId = JobId;
    }

    public String getFormattedLocation() {
        return FormattedLocation;
    }

    public void setFormattedLocation(String FormattedLocation) {
        this.FormattedLocation = FormattedLocation;
    }

    public ArrayList<SolbenexContact> getContacts() {
        return Contacts;
    }

    public void setContacts(ArrayList<SolbenexContact> Contacts) {
        this.Contacts = Contacts;
    }

    @Nullable
    public SolbenexContact getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(SolbenexContact PostedBy) {
        this.PostedBy = PostedBy;
    }

    @Bindable
    public boolean isInterestSent() {
        return InterestSent;
    }

    public void setInterestSent(boolean interestSent) {
        InterestSent = interestSent;
        // Signals the interestSent property so views bound to isInterestSent refresh; assigning
        // the field alone would not update them.
        notifyPropertyChanged(BR.interestSent);
    }

    public String getInterestSentOn() {
        return InterestSentOn;
    }

    public void setInterestSentOn(String interestSentOn) {
        InterestSentOn = interestSentOn;
    }

    public String getInterestSentRelativeTime() {
        return InterestSentRelativeTime;
    }

    public void setInterestSentRelativeTime(String interestSentRelativeTime) {
        InterestSentRelativeTime = interestSentRelativeTime;
    }

    public String getOrgLogo() {
        return OrgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public boolean hasOrgLogo() {
        return !isEmpty(OrgLogo);
    }

    public boolean hasPostedTime() {
        // Uses the shortened text, so a relative time without a recognised plural unit word counts
        // as no posted time.
        return !isEmpty(getRelativeTimeText());
    }

    public boolean hasPackageText() {
        return !isEmpty(getPackageText());
    }

    public boolean hasExpText() {
        return !isEmpty(getExpText());
    }

    public boolean isSolbenexJob(){
        // Compares the source id with the literal "2"; JobSourceId must be set before this is
        // called, because equals is invoked on it.
        return getJobSourceId().equals("2");
    }

    public boolean barVisible() {
        // Short-circuits on isSolbenexJob first, so a non-Solbenex job never touches PostedBy or the
        // logo. The middle term's repeated isSolbenexJob is always true here, so a Solbenex job with a
        // logo alone is enough to show the bar.
        return isSolbenexJob() && (postedByVisible() || hasOrgLogo() && isSolbenexJob() || hasOrgLogo() && hasPostedTime());
    }

    public boolean hasMoreMutualContacts() {
        // True only with four or more relations, matching the three-contact offset used in
        // getMoreMutualCount.
        return getPostedBy() != null && getPostedBy().getRelations() != null && getPostedBy().getRelations().size() > 3;
    }
    public boolean postedByVisible() {
        return getPostedBy() != null && (getPostedBy().isPrimary() || getPostedBy().isSecondary());
    }

    public String[] getHighLightTextsReferBy() {
        List<String> strings = new ArrayList<>();
        // The count text goes first and the poster's name second, so the returned array holds
        // zero, one or two strings in that order.
        if(hasMoreMutualContacts()) strings.add(getMoreMutualCountText());
        if(getPostedBy() != null && !isEmpty(getPostedBy().getFullName()))strings.add(getPostedBy().getFullName());
        String[] array = new String[strings.size()];
        return strings.toArray(array);
    }


    public int getMoreMutualCount() {
        // Counts relations beyond the first three, e.g. five relations give 2; the shown callers
        // only use it once hasMoreMutualContacts is true, so the result there is at least 1.
        return getPostedBy() != null && getPostedBy().getRelations() != null ? getPostedBy().getRelations().size() - 3 : 0;
    }

    public String getMoreMutualCountText() {
        // Builds text such as "+ 2 " followed by the localized more string.
        return "+ " + getMoreMutualCount() + " " + ApplicationClass.getAppResources().getString(R.string.more);
    }

    @Bindable
    public boolean isExpended() {
        return expended;
    }

    public void setExpended(boolean expended) {
        this.expended = expended;
        notifyPropertyChanged(BR.expended);
    }

    public int getType() {
        return type;
    }

    public Drawable getJobVisibilityIcon() {
        // Zero marks that no icon was chosen and leads to a null return below.
        @DrawableRes int icon = 0;
        if (getPostedBy() != null) {
            if(getPostedBy().isPrimary()) {
                icon = R.drawable.ic_primary_white;
            }else if(getPostedBy().isSecondary()) {
                icon = R.drawable.ic_secondary_contact_white;
            }else if(getPostedBy().getId().equals(PrefSetup.getInstance().getUserProfile().getId())){
                icon = R.drawable.me;
            }
        }
        return icon == 0 ? null : ContextCompat.getDrawable(ApplicationClass.getInstance(), icon);

    }

    public String getReferByText() {
        String referText = "";
        if (hasMoreMutualContacts()) {
            referText = referText + getMoreMutualCountText();
        }
        if (getPostedBy() != null) {
            // Appended straight after the count text with no separator, with the poster's full
            // name as the format argument of can_refer_.
            referText = referText + ApplicationClass.getAppResources().getString(R.string.can_refer_, getPostedBy().getFullName());
        }
        return referText;
    }

    public String getRelativeTimeText() {

        String time = "";

        if (!isEmpty(getRelativeTime())) {
            // Each branch keeps the text before the first unit letter and appends a short suffix,
            // e.g. "3 days ago" has its first 'd' at index 2, giving "3d"; minutes get "min" so
            // they differ from months' "m". Only plural unit words match, so "1 day ago" yields an
            // empty string.
            if (getRelativeTime().contains("days")) {

                time = getRelativeTime().substring(0, getRelativeTime().indexOf("d")).trim() + "d";
            } else if (getRelativeTime().contains("months")) {

                time = getRelativeTime().substring(0, getRelativeTime().indexOf("m")).trim() + "m";
            } else if (getRelativeTime().contains("minutes")) {

                time = getRelativeTime().substring(0, getRelativeTime().indexOf("m")).trim() + "min";
            } else if (getRelativeTime().contains("hours")) {

                time = getRelativeTime().substring(0, getRelativeTime().indexOf("h")).trim() + "h";
            } else if (getRelativeTime().contains("years")) {

                time = getRelativeTime().substring(0, getRelativeTime().indexOf("y")).trim() + "y";
            }
        }

        return time;
    }

    public String getCityStateOnly() {
        return UtilProject.joinWithComma(getCity(), getState());
    }


    public String getPackageText() {
        String txtResult = "";
        // Whole values print without a decimal, so 5.0 becomes "5" while 4.5 stays "4.5"; these
        // strings are then compared with "0" and "1" below.
        String min = getMinSalary() == Math.round(getMinSalary()) ? Math.round(getMinSalary()) + "" : getMinSalary() + "";
        String max = getMaxSalary() == Math.round(getMaxSalary()) ? Math.round(getMaxSalary()) + "" : getMaxSalary() + "";
        String lakhs = ApplicationClass.getAppResources().getString(R.string.lakhs);
        String lakh = ApplicationClass.getAppResources().getString(R.string.lakh);
        String lessThan = ApplicationClass.getAppResources().getString(R.string.less_than);

        // Both bounds zero means no salary was given, and the empty result makes hasPackageText
        // false.
        if (min.equalsIgnoreCase("0") && max.equalsIgnoreCase("0"))
            return txtResult;

        // Exactly one bound is zero here, so only one inner branch runs: min 0 and max 1 gives the
        // less-than text, " 1 " and the singular lakh, while min 8 and max 0 gives the more-than
        // text, " 8 " and lakhs.
        if (min.equalsIgnoreCase("0") || max.equalsIgnoreCase("0")) {

            if (min.equalsIgnoreCase("0")) {
                txtResult = lessThan + " " + max + (max.equalsIgnoreCase("1") ? " " + lakh :" " + lakhs );
            }

            if (max.equalsIgnoreCase("0")) {
                txtResult = ApplicationClass.getAppResources().getString(R.string.more_than)+" "+min + (min.equalsIgnoreCase("1") ? " " + lakh :" " + lakhs );
            }
        } else if (max.equalsIgnoreCase(min)) {
            // Equal bounds show a single value, e.g. 5 and 5 give "5 lakhs"; a differing pair such
            // as 3 and 5 gives "3 - 5 lakhs", always plural.
            txtResult = min + (max.equalsIgnoreCase("1") ? " " + lakh :  " " + lakhs);
        } else {
            txtResult = min + " - " + max + " " + lakhs;
        }

        return txtResult;
    }

    public String getDescriptionWithReadMore() {
        // With an apply URL, the tag-stripped description gets an ellipsis and the localized
        // read-more text, and an empty description yields the read-more text alone; without a URL
        // the stripped description, possibly null, is returned.
        if (!TextUtils.isEmpty(getApplyUrl())) {

            if (isEmpty(getJobDescription())) {
                return ApplicationClass.getAppResources().getString(R.string.read_more);
            }
            return getJobDescription() + "... " + ApplicationClass.getAppResources().getString(R.string.read_more);

        } else {
            return getJobDescription();
        }
    }

    public String getExpText() {
        String txtResult = "";
        // Follows the same scheme as getPackageText with year and years, e.g. 0 and 1 gives the
        // less-than text with "1 year", 2 and 2 gives "2 years", and 1 and 3 gives "1 - 3 years".
        String min = getMinExperience() == Math.round(getMinExperience()) ? Math.round(getMinExperience()) + "" : getMinExperience() + "";
        String max = getMaxExperience() == Math.round(getMaxExperience()) ? Math.round(getMaxExperience()) + "" : getMaxExperience() + "";
        String years = ApplicationClass.getAppResources().getString(R.string.years);
        String year = ApplicationClass.getAppResources().getString(R.string.year);
        String lessThan = ApplicationClass.getAppResources().getString(R.string.less_than);

        if (min.equalsIgnoreCase("0") && max.equalsIgnoreCase("0"))
            return txtResult;

        if (min.equalsIgnoreCase("0") || max.equalsIgnoreCase("0")) {

            if (min.equalsIgnoreCase("0")) {
                txtResult = lessThan + " " + max + (max.equalsIgnoreCase("1") ? " " + year : " " + years);
            }

            if (max.equalsIgnoreCase("0")) {
                txtResult = ApplicationClass.getAppResources().getString(R.string.more_than) + " " + min + (min.equalsIgnoreCase("1") ? " " + year : " " + years);
            }
        } else if (min.equalsIgnoreCase(max)) {
            txtResult = max + (max.equalsIgnoreCase("1") ? " " + year : " " + years);
        } else {
            txtResult = min + " - " + max + " " + years;
        }

        return txtResult;
    }
}
