/*
 * Robolectric tests follow sign-in from first launch: the tour and permission screens, the phone
 * number form on login, code verification by received SMS or by typing, and the resend and failure
 * screens that lead back to login. Helpers find views by type and text, move the main looper's
 * clock forward for timed steps, and build a real SMS_RECEIVED broadcast so the code arrives as a
 * delivered message. The Play services SMS Retriever is replaced by a shadow only in the test that
 * needs the automatic path; the others run without it, so the code must be typed.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.internal.telephony.GsmAlphabet;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbenex.activities.ActivityResendCodeNew;
import com.solbenex.activities.ActivityTour;
import com.solbenex.activities.LoginActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.OtpFailActivity;
import com.solbenex.activities.PermissionInfoActivity;
import com.solbenex.activities.UserProfileFillActivity;
import com.solbenex.activities.VerifyAccountActivityNew;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.server.Backend;
import com.solbenex.server.OtpRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * A null text lets any view of the type match, so this returns the first view of that type
     * under the window's decor view.
     */
    private static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type, null);
    }

    private static boolean shows(View root, String text) {
        TextView view = find(root, TextView.class, text);
        // A view can match by text yet sit in a hidden page or layout, so it must also be shown.
        return view != null && view.isShown();
    }

    private static void idleFor(int seconds) {
        // Idling for a duration moves the main looper's clock forward and runs every task posted
        // with a delay up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Delivers an SMS as the phone's SMS stack would: an SMS_RECEIVED broadcast with a GSM deliver PDU. */
    private static void receiveSms(String sender, String text) throws Exception {
        // Both strings are packed as GSM 7-bit, and each packed array starts with a septet count
        // byte; the body keeps it as its length field, while the address drops it.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender), body = GsmAlphabet.stringToGsm7BitPacked(text);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // No SMSC, SMS-DELIVER, alphanumeric sender, protocol 0, GSM 7-bit, a time stamp, then the text.
        pdu.write(0);
        pdu.write(4);
        // The address length counts semi-octets, so each packed byte after the count byte counts
        // as two.
        pdu.write((address.length - 1) * 2);
        pdu.write(0xD0);
        // Writes the packed address without its leading count byte.
        pdu.write(address, 1, address.length - 1);
        pdu.writeBytes(new byte[] {0, 0, 0x52, 0x10, 0x10, 0, 0, 0, 0});
        pdu.writeBytes(body);
        // The pdus extra is an array of byte arrays, one per message part; a short code fits in a
        // single part.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu.toByteArray()}));
        // Broadcast delivery is queued on the main looper, so idling it runs the receivers before
        // the test checks their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stands in for a device with Play services, whose SMS Retriever starts. */
    @Implements(SmsRetriever.class)
    public static class DeviceSmsRetriever {
        @Implementation
        protected static SmsRetrieverClient getClient(Activity activity) {
            return new SmsRetrieverClient(activity) {
                @Override
                public Task<Void> startSmsRetriever() {
                    return Tasks.forResult(null);
                }

                @Override
                public Task<Void> startSmsUserConsent(String sender) {
                    return Tasks.forResult(null);
                }
            };
        }
    }

    /** Opens login as the tour does, enters the number and presses GO; returns the verify screen once the code is sent. */
    private static VerifyAccountActivityNew verifyScreenFor(String phone) throws Exception {
        // setup() takes login through create, start and resume so its views can accept input.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.inputPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.inputPhone)).onEditorAction(EditorInfo.IME_ACTION_GO);
        VerifyAccountActivityNew verify = launch(nextStarted(login));
        // The progress layout leaving the hierarchy, not merely hiding, is the sign the test uses
        // that sending the code has finished.
        await(() -> verify.findViewById(R.id.ll_progressBar) == null);
        return verify;
    }

    @Test
    public void tourPagesLeadThroughThePermissionScreenToLogin() throws Exception {
        ActivityTour tour = Robolectric.buildActivity(ActivityTour.class).setup().get();
        ViewPager pager = tour.findViewById(R.id.customViewPager);
        // A positive width shows the activity has been laid out, which the page offset check below
        // relies on.
        assertTrue(tour.findViewById(R.id.imageView4).getWidth() > 0);
        // Each row holds a page's title, text, bottom caption and image; the last page has no
        // caption, so its 0 is never read.
        int[][] pages = {
                {R.string.discover_people, R.string.msg_tour_1, R.string.connect_with_new_opportunities, R.drawable.img_tour_1},
                {R.string.find_jobs_get_referral, R.string.find_jobs_in_your_network, R.string.one_stop_platform_for_all_jobs, R.drawable.img_tour_2},
                {R.string.be_digital, R.string.communicate_your_professional_identity_and_accomplishments, 0, R.drawable.img_tour_3}};
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            View page = null;
            for (int c = 0; c < pager.getChildCount(); c++) {
                // The pager lays its pages side by side, so current page i is the child whose left
                // edge sits i pager widths in.
                if (pager.getChildAt(c).getLeft() == i * pager.getWidth()) page = pager.getChildAt(c);
            }
            assertTrue(shows(page, tour.getString(pages[i][0])));
            assertTrue(shows(page, tour.getString(pages[i][1])));
            assertEquals(pages[i][3], shadowOf(find(page, ImageView.class, null).getDrawable()).getCreatedFromResId());
            if (i < 2) {
                // The caption sits outside the pager, so it is searched for in the whole window.
                assertTrue(shows(tour.getWindow().getDecorView(), tour.getString(pages[i][2])));
                find(tour, FloatingActionButton.class).performClick();
            }
        }
        // On the last page the forward button is hidden and the plain button continues instead.
        assertFalse(find(tour, FloatingActionButton.class).isShown());
        find(tour, Button.class).performClick();
        PermissionInfoActivity info = launch(nextStarted(tour));
        info.findViewById(R.id.btnContinue).performClick();
        PermissionsRequest request = shadowOf(info).getLastRequestedPermission();
        // The permission screen must request exactly its declared permissions, in order.
        assertEquals(Arrays.asList(PermissionInfoActivity.permissions), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The permissions are granted in the shadow first and the result is then fed in by hand; a
        // zero-filled array marks every entry as PERMISSION_GRANTED.
        info.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        // With the permissions held, the last page opens login at once.
        tour = Robolectric.buildActivity(ActivityTour.class).setup().get();
        // Two forward taps reach the last page from page 0.
        find(tour, FloatingActionButton.class).performClick();
        find(tour, FloatingActionButton.class).performClick();
        find(tour, Button.class).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tour).getComponent().getClassName());
    }

    @Test
    public void loginOpensVerificationForAWholeNumberAndShowsTermsAndPrivacy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.inputPhone);
        phone.setText("9876543210");
        // A full ten-digit number makes the login button visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        phone.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent verify = nextStarted(login);
        assertEquals(VerifyAccountActivityNew.class.getName(), verify.getComponent().getClassName());
        // The number is passed on as typed, without a country prefix.
        assertEquals("9876543210", verify.getStringExtra("phone"));
        // Because the default is true, the check passes only if the extra is present and set to
        // false: a first login does not come from another screen.
        assertFalse(verify.getBooleanExtra("FROM_SCREEN", true));

        TextView note = login.findViewById(R.id.tncNote);
        Spanned text = (Spanned) note.getText();
        String[] links = {"Terms of Service", "https://app.example/terms_of_service.html",
                "Privacy Policy", "https://app.example/privacy_policy.html"};
        // The test expects the terms span first and the privacy span second, each covering exactly
        // its link text.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            assertEquals(links[2 * i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(note);
            Intent page = nextStarted(login);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Each span opens its page in the browser with a view intent.
            assertEquals(links[2 * i + 1], page.getDataString());
        }
    }

    @Test
    public void loginRejectsBlankAndShortNumbers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.inputPhone);
        View button = login.findViewById(R.id.btnLogin);
        // The button is hidden while the field is empty, but performClick still runs its handler,
        // which sets the blank-field error.
        assertEquals(View.INVISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(login.getString(R.string.field_can_not_be_blank), phone.getError().toString());
        // A leading space plus nine digits makes ten characters but not a whole number, so the
        // button stays hidden and the number is refused.
        phone.setText(" 987654321");
        assertEquals(View.INVISIBLE, button.getVisibility());
        phone.onEditorAction(EditorInfo.IME_ACTION_GO);
        button.performClick();
        assertEquals(login.getString(R.string.invalid_mobile_number), phone.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any delayed start happen before the check that verify was not opened.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The refused number leaves the button on, so the corrected one can be sent with it.
        phone.setText("9876543210");
        // checkedPerformClick fails unless the button is shown and enabled, so a true result
        // proves it became visible for the corrected number.
        assertTrue(shadowOf(button).checkedPerformClick());
        assertEquals(VerifyAccountActivityNew.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    @Config(shadows = DeviceSmsRetriever.class)
    public void codeFromTheSenderSmsSavesTheSessionAndOpensProfileFill() throws Exception {
        VerifyAccountActivityNew verify = verifyScreenFor("9811100001");
        // The timer showing marks the screen as waiting for the SMS.
        await(() -> verify.findViewById(R.id.txtTimer).isShown());
        // The code is read from the last SMS the backend sent to the number in its +91 form.
        OtpRoutes.Sms sms = OtpRoutes.lastTo("+919811100001");
        // The same text from another sender must be ignored, so no screen starts.
        receiveSms("SomeoneElse", sms.text);
        assertNull(shadowOf(verify).getNextStartedActivity());
        receiveSms(sms.from, sms.text);
        await(() -> verify.findViewById(R.id.tvRedirecting).isShown());
        // The redirect is delayed, and two seconds of clock let it fire.
        idleFor(2);
        Intent next = nextStarted(verify);
        assertEquals(UserProfileFillActivity.class.getName(), next.getComponent().getClassName());
        // The saved session's user name is the number with +91, and the verify button stays hidden
        // because the code came by SMS.
        assertEquals("+919811100001", AccessTokenPreference.getInstance().loadAccessToken(verify).getUserName());
        assertFalse(verify.getWindow().getDecorView().findViewById(R.id.btnVerify).isShown());
    }

    @Test
    public void typedCodeIsCheckedAndACompleteProfileGoesHome() throws Exception {
        Backend.user("+919811100002").addProperty("ProfileComplete", true);
        Backend.user("+919811100002").addProperty("FirstName", "Asha");
        // Without Play services' SMS Retriever the code is typed, and the input shows at once.
        VerifyAccountActivityNew verify = verifyScreenFor("9811100002");
        View screen = verify.getWindow().getDecorView();
        assertTrue(shows(screen, verify.getString(R.string.enter_otp)));
        PinView pin = find(verify, PinView.class);
        View form = (View) pin.getParent(); // Robolectric's default screen is 320dp wide
        // The PinView must sit within the form's padding on this narrow screen so none of its
        // boxes are clipped.
        assertTrue(pin.getLeft() >= form.getPaddingLeft() && pin.getRight() <= form.getWidth() - form.getPaddingRight());
        // Every non-digit is stripped from the SMS text, leaving only the code.
        String code = OtpRoutes.lastTo("+919811100002").text.replaceAll("\\D", "");
        pin.setText("0" + code.substring(1));
        verify.findViewById(R.id.btnVerify).performClick();
        // After the rejected code the error text shows and the verify button is disabled.
        await(() -> shows(screen, "The code you entered is not correct"));
        assertFalse(verify.findViewById(R.id.btnVerify).isEnabled());
        pin.setText(code);
        // One second of clock after the pin is edited lets the error text clear.
        idleFor(1);
        assertFalse(shows(screen, "The code you entered is not correct"));
        verify.findViewById(R.id.btnVerify).performClick();
        // The backend marks the profile complete, so verification goes straight home and stores
        // the profile with its first name.
        assertEquals(MainActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        assertEquals("Asha", UserProfilePreferences.getInstance().loadUserProfile(verify).getFirstName());
    }

    @Test
    public void resendAndFailureScreensLeadBackToLoginWithTheNumber() throws Exception {
        VerifyAccountActivityNew verify = verifyScreenFor("9811100003");
        Intent[] resend = new Intent[4];
        // Each tap of resend starts a screen chosen by how many times it has been pressed, and the
        // intents are kept so they can be launched later.
        for (int i = 0; i < 4; i++) {
            verify.findViewById(R.id.btnResend).performClick();
            resend[i] = nextStarted(verify);
        }
        // The first and third taps open the resend screen, as launching resend[0] as that type
        // confirms, and the fourth opens the failure screen.
        assertEquals(ActivityResendCodeNew.class.getName(), resend[2].getComponent().getClassName());
        ActivityResendCodeNew again = launch(resend[0]);
        again.findViewById(R.id.btnSendSms).performClick();
        // Sending by SMS from the resend screen returns to login with the ten-digit number already
        // filled in.
        LoginActivity login = launch(nextStarted(again));
        assertEquals("9811100003", ((EditText) login.findViewById(R.id.inputPhone)).getText().toString());
        ((EditText) login.findViewById(R.id.inputPhone)).onEditorAction(EditorInfo.IME_ACTION_GO);
        // From this path verify receives FROM_SCREEN true; the default of false means the check
        // needs the extra set.
        assertTrue(nextStarted(login).getBooleanExtra("FROM_SCREEN", false));

        OtpFailActivity fail = launch(resend[3]);
        // The failure screen shows the number with its +91 prefix, while login gets it back
        // without the prefix.
        assertEquals("+919811100003", ((TextView) fail.findViewById(R.id.tvPhone)).getText().toString());
        fail.findViewById(R.id.btnRetry).performClick();
        login = launch(nextStarted(fail));
        assertEquals("9811100003", ((EditText) login.findViewById(R.id.inputPhone)).getText().toString());
    }
}
