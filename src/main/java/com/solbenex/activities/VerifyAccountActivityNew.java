/*
 * Drives phone-number verification by one-time code: it asks the server to send a code, tries to
 * read the incoming SMS automatically, and falls back to manual entry. In the automatic path, SMS
 * Retriever setup registers a broadcast receiver, requestOtp sends the code, and startTimers runs
 * a random-digit animation plus a sixty-second countdown whose end switches to manual input. A
 * matching SMS passes through smsListener, which fills the pin view and clicks Verify. verifyOtp
 * then saves the returned access token and routes to the home or profile-fill screen. The current
 * screen is a number on the binding model: 1 waiting, 2 validated, 3 manual input.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.broadcastreceivers.MySMSBroadcastReceiver;
import com.solbenex.broadcastreceivers.SmsReceiver;
import com.solbenex.databinding.ActivityVerifyAccountNewBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.interfaces.SmsListener;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.LoginBindingModel;
import com.solbenex.models.UserProfileData;
import com.solbenex.models.VerifyOtpBindingModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.printsystems.PrintSystems;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.webserviceRetro.ErrorType;
import com.solbenex.webserviceRetro.RetroService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class VerifyAccountActivityNew extends BaseProjectActivity implements View.OnClickListener {

    ActivityVerifyAccountNewBinding binding;

    private final SmsReceiver smsReceiver = new SmsReceiver();
    /**
     * Registered in registerSmsReceiver and unregistered in unregisterSmsReceiver. The listener it
     * calls is set through a static setter, so clearing that setter detaches this screen.
     */
    private final MySMSBroadcastReceiver smsBroadcastReceiver = new MySMSBroadcastReceiver();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * countdownTimer drives the visible sixty-second resend countdown and otpTickTimer drives the
     * random-digit animation; verifyOtpCode cancels both once a code arrives.
     */
    private CountDownTimer countdownTimer, otpTickTimer;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Shared by both timers and by the progress bar's maximum, which onSetupComplete sets to
     * timeoutMillis / 1000, so 60000 gives a scale of 60.
     */
    private long timeoutMillis = 60000; // 60 seconds
    private String phone = "";
    /**
     * Set when the SMS Retriever client fails to start; requestOtp's success path then opens
     * manual input instead of starting the timers.
     */
    private boolean retrieverFailed;
    private PrintSystems printSystems = PrintSystems.getInstance();

    /**
     * True when the caller passed FROM_SCREEN. Such launches skip the SMS Retriever and go
     * straight to manual entry once the code is requested.
     */
    private boolean isFromScreen() {
        return getIntent().getBooleanExtra("FROM_SCREEN", false);
    }

    Handler handler = new Handler();
    /**
     * Every 350 ms it shows the redirect label followed by one, two, then three dots. The count
     * resets after three, so the next frame shows one dot again. It reposts itself until
     * stopDotsAnimation removes it.
     */
    Runnable dotsRunnable = new Runnable() {
        int dotCount = 0;

        @Override
        public void run() {
            dotCount++;
            StringBuilder dots = new StringBuilder(getString(R.string.redirecting));
            for (int i = 0; i < dotCount; i++) {
                dots.append(".");
            }
            binding.tvRedirecting.setText(dots);

            if (dotCount == 3) {
                dotCount = 0;
            }
            handler.postDelayed(this, 350);
        }
    };

    /**
     * On success the receiver is registered first and the request sent second, so the listener is
     * in place before the message can arrive. On failure the code is still requested, and the
     * failure flag makes requestOtp's success path open manual input as well.
     */
    private void startSmsRetriever() {
        showProgressWithText(getString(R.string.sending_otp));
        Task<Void> task = SmsRetriever.getClient(this)
                .startSmsRetriever();
        task
                .addOnSuccessListener(aVoid -> {
                    System.out.println("MySMSBroadcastReceiver Client Success");
                    registerSmsReceiver();
                    requestOtp(phone);
                });
        task
                .addOnFailureListener(e -> {
                    System.out.println("MySMSBroadcastReceiver Client Fail : " + e.toString());
                    retrieverFailed = true;
                    requestOtp(phone);
                    showOtpInputScreen();
                });
    }

    /**
     * Parses an incoming code message; both the SMS Retriever receiver and the plain SmsReceiver
     * hand their messages here.
     */
    private final SmsListener smsListener = (String message) -> {
        // Only messages that mention otp in any case, or that contain ExampleApp, are parsed.
        if (message.toLowerCase().contains("otp") || message.contains("ExampleApp")) {
            // Finds the first run of six digits, for example 482913 in "Your OTP is 482913". A
            // longer digit run yields its first six digits.
            Pattern pattern = Pattern.compile("(|^)\\d{6}");
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                // This runs before the code is written because stopResendTimer clears the pin
                // view. Run afterwards, it would wipe the code just set.
                resetOtpInput();
                verifyOtpCode(matcher.group(0));
                // The simulated click goes through onClick to verifyOtp, which submits the code
                // now in the pin view.
                VerifyAccountActivityNew.this.findViewById(R.id.btnVerify).performClick();
            }
        }
    };

    /**
     * Points the broadcast receiver's static listener at this screen and registers the receiver
     * for the retrieval action.
     */
    private void registerSmsReceiver() {
        MySMSBroadcastReceiver.setSmsListener(smsListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Play services sends this broadcast from its own app, and Android 14 refuses a receiver
        // of another app's broadcasts that does not say it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(smsBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
        else registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * The first frame appears after 350 ms; from then on the runnable keeps rescheduling itself.
     */
    private void startDotsAnimation() {
        handler.postDelayed(dotsRunnable, 350);
    }

    /**
     * Ticks every 199 ms across timeoutMillis, roughly 300 ticks in sixty seconds, and each tick
     * goes to showTickDigits. onFinish does nothing.
     */
    private void startOtpTimer() {
        otpTickTimer = new CountDownTimer(timeoutMillis, 199) {
            @Override
            public void onTick(long millisUntil) {
                showTickDigits(millisUntil);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Removes pending dot frames so the self-reposting runnable stops.
     */
    private void stopDotsAnimation() {
        if (handler != null && dotsRunnable != null) {
            handler.removeCallbacks(dotsRunnable);
        }
    }

    /**
     * Unregisters the receiver so later messages are ignored. stopResendTimer hides the countdown
     * views and clears the pin view before screen 3 is shown.
     */
    private void showOtpInputScreen() {
        // Show the OTP input screen
        unregisterSmsReceiver();
        stopResendTimer();
        showScreen(3);
    }

    /**
     * Both static listeners are cleared before unregistering. unregisterReceiver throws when the
     * receiver is not registered, which happens when the retriever failed or when this runs a
     * second time from onDestroy; the catch absorbs that.
     */
    private void unregisterSmsReceiver() {
        MySMSBroadcastReceiver.setSmsListener(null);
        SmsReceiver.bindListener(null);
        try {
            unregisterReceiver(smsBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyOtp() {
        // A blank pin view stops here, before any request is built.
        if (isTextBlank(binding.pinView)) return;
        Map<String, String> map = new HashMap<>();
        VerifyOtpBindingModel verifyOtpModel = binding.getVerifyOtpModel();
        // The server receives the number with the +91 prefix, while the model holds it bare, as
        // passed in the intent.
        map.put("phone", "+91" + verifyOtpModel.getPhone());
        map.put("OTP", verifyOtpModel.getOTP());
        map.put("grant_type", verifyOtpModel.getGrantType());

        Call<AccessTokenModel> call = ApplicationClass.getInstance().getApiServices().verifyOtp(map);
        RetroService retroService = new RetroService();
        retroService.setOnErrorListener(type -> {
            // A bad request sets the incorrect-code flag rather than showing a message. Any edit
            // of the pin view clears it again.
            if (type == ErrorType.BadRequestError) {
                binding.setIncorrectOtp(true);
            } else showToast(type.getMessage());
        });

        // On success the token is saved before any navigation, and screen 2 with the dots
        // animation shows while the next step runs. A complete profile is fetched first; otherwise
        // the profile-fill screen opens after a fixed 2000 ms delay.
        retroService.enqueue(this, call, accessTokenModel -> {
            stopResendTimer();
            AccessTokenPreference.getInstance().saveAccessToken(this, accessTokenModel);
            showScreen(2);
            startDotsAnimation();
            if (accessTokenModel.isProfileComplete()) {
                fetchProfileAndGoHome();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Intent intent = new Intent(this, UserProfileFillActivity.class);
                    addClearTaskFlags(intent);
                    startActivity(intent);
                    finish();
                }, 2000);
            }
        });
    }

    private void startTimers() {
        // While the timers wait for the code, a plain SMS from the sender can bring it too.
        SmsReceiver.bindListener(smsListener);
        startOtpTimer();
        startResendTimer();
        // Show the initial screen
        showScreen(1);
    }

    /**
     * Called on each tick of otpTickTimer. It writes a new random six-digit number into the pin
     * view, so the field keeps changing until verifyOtpCode cancels the timer. Once
     * onSetupComplete has run, each write also fires the text watcher, which clears the
     * incorrect-code flag.
     */
    private void showTickDigits(long millisUntil) {
        printSystems.print("timers", millisUntil + "");
        try {
            // Generate a random 6-digit number
            Random random = new Random();
            int randomNumber = random.nextInt(900000) + 100000;// Generates a number between 100000 and 999999
            String otpString = String.valueOf(randomNumber);
            binding.pinView.setText(otpString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the screen number on the binding model. Screens 2 and 3 are also logged to analytics;
     * screen 1 is not.
     */
    private void showScreen(int screenNumber) {
        binding.getVerifyOtpModel().setCurrentView(screenNumber);
        switch (screenNumber) {
            case 2:
                FirebaseAnalyticsProject.logScreen(this, "OTPValidatedScreen");
                break;
            case 3:
                FirebaseAnalyticsProject.logScreen(this, "OTPInputScreen");
                break;
        }
    }

    /**
     * Any send error returns to LoginActivity and closes this screen. On success, "FROM_SCREEN"
     * callers and a failed retriever go to manual input and others start the timers;
     * onSetupComplete runs in both cases.
     */
    private void requestOtp(String phoneNumber) {
        LoginBindingModel bindingModel = new LoginBindingModel();
        // The +91 prefix is added here, as in verifyOtp, so callers pass the bare number.
        bindingModel.setPhone("+91" + phoneNumber);
        Call<Void> call = ApplicationClass.getInstance().getApiServices().sendOtp(bindingModel);
        RetroService retroService = new RetroService();
        retroService.setOnErrorListener(errorType -> {
            hideProgress();
            printSystems.print("message", errorType.toString());
            showToast(getString(R.string.error_in_sending_otp));
            startActivity(new Intent(VerifyAccountActivityNew.this, LoginActivity.class));
            finish();
        });
        retroService.enqueue(call, success -> {
            hideProgress();
            if (isFromScreen() || retrieverFailed) {
                showOtpInputScreen();
            } else {
                startTimers();
            }
            onSetupComplete();
        });
    }

    /**
     * Only exactly six digits are accepted; anything else leaves all state untouched. Both timers
     * are cancelled before the text is set. A running tick timer would overwrite the code within
     * 199 ms, and the resend timer's finish would switch to manual input.
     */
    private void verifyOtpCode(String code) {
        if (TextUtils.isEmpty(code) || code.length() != 6 || !TextUtils.isDigitsOnly(code))
            return;
        unregisterSmsReceiver();
        if (otpTickTimer != null) {
            otpTickTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        binding.pinView.setText(code);
    }

    /**
     * onClick passes the number already prefixed with +91. This screen finishes after starting
     * OtpFailActivity.
     */
    private void showOtpFailScreen(String phone) {
        Intent intent = new Intent(this, OtpFailActivity.class);
        intent.putExtra("phone", phone);
        addClearTaskFlags(intent);
        startActivity(intent);
        finish();
    }

    /**
     * stopResendTimer also clears the pin view, so the input is emptied twice. The timer label is
     * hidden with GONE here and with INVISIBLE there, so it ends INVISIBLE.
     */
    private void resetOtpInput() {
        clearOtpInput();
        timerText.setVisibility(View.GONE);
        stopResendTimer();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerify:
                verifyOtp();
                break;
            case R.id.btnResend:
                // counter is static on ApplicationClass, so it persists across instances of
                // this screen. The fourth press opens OtpFailActivity instead of the resend
                // screen.
                ApplicationClass.counter++;
                if (ApplicationClass.counter == 4) {
                    showOtpFailScreen("+91" + phone);
                    return;
                }
                startActivity(new Intent(this, ActivityResendCodeNew.class).putExtra("phone", phone));
                break;
            case R.id.btnClear:
            // The delete icon gets its listener in onSetupComplete; both it and Clear empty the
            // pin view.
            case R.id.ivDelete:
                clearOtpInput();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a phone extra there is nothing to verify, so the screen closes before any layout
        // or request is set up.
        if (getIntent().getExtras() == null || !getIntent().hasExtra("phone")) {
            finish();
            return;
        }

        phone = getIntent().getExtras().getString("phone");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_account_new);
        VerifyOtpBindingModel bindingModel = new VerifyOtpBindingModel();
        bindingModel.setPhone(phone);
        binding.setVerifyOtpModel(bindingModel);
        // Registered under the LoginActivity key, and removed under the same key in onDestroy.
        ApplicationClass.getInstance().putContext("LoginActivity", this);

        progressBar = findViewById(R.id.otpProgressBar);
        timerText = findViewById(R.id.txtTimer);

        findViewById(R.id.btnVerify).setOnClickListener(this);
        findViewById(R.id.btnResend).setOnClickListener(this);
        findViewById(R.id.btnClear).setOnClickListener(this);

        // FROM_SCREEN launches request the code and show manual input at once; other launches wait
        // for the retriever's result before requesting.
        if (isFromScreen()) {
            requestOtp(phone);
            showOtpInputScreen();
        } else {
            startSmsRetriever();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationClass.getInstance().removeContext("LoginActivity");
        // Stops the self-reposting dots runnable and detaches both SMS listeners, so no callbacks
        // reach the destroyed screen.
        disposables.clear();
        stopDotsAnimation();
        unregisterSmsReceiver();
    }


    @Override
    public void onSetupComplete() {
        // Runs after the code is sent successfully. The progress scale is in seconds to match the
        // values the resend timer's onTick sets.
        progressBar.setMax((int) (timeoutMillis / 1000)); // Convert ms to seconds

        clearOtpInput();
        binding.pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.setIncorrectOtp(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard's Done key submits only while Verify is enabled. Returning false leaves the
        // default editor-action handling in place.
        binding.pinView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.btnVerify.isEnabled()) {
                verifyOtp();
            }
            return false;
        });
        findViewById(R.id.ivDelete).setOnClickListener(this);
    }

    public void clearOtpInput() {
        binding.setIncorrectOtp(false);
        binding.pinView.setText("");
        binding.pinView.requestFocus();
    }

    /**
     * The profile is passed to saveUserProfile before it is checked, so a null response is passed
     * too. For a profile, the shared API services are replaced with a newly created instance and
     * MainActivity opens. For null, a toast appears and this screen stays open.
     */
    public void fetchProfileAndGoHome() {
        Call<UserProfileData> call = ApplicationClass.getInstance().getApiServices().getUserProfile();
        RetroService retroService = new RetroService();
        retroService.enqueue(call, singleUser -> {
            UserProfilePreferences.getInstance().saveUserProfile(VerifyAccountActivityNew.this, singleUser);
            if (singleUser != null) {
                ApplicationClass.getInstance().setApiServices(ApiClient.createApiServices());
                Intent intent = new Intent(VerifyAccountActivityNew.this, MainActivity.class);
                addClearTaskFlags(intent);
                startActivity(intent);
                finish();
            } else {
                showToast("Unable to retreive profile. Please try again.");
            }
        });
    }

    /**
     * Ticks once a second. With 59999 ms left, seconds is 59: the label shows "59" and the
     * progress is set to 59 of 60. Values under ten are zero-padded, so 5 shows as "05". When the
     * full timeout passes, the screen switches to manual input.
     */
    public void startResendTimer() {
        countdownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                progressBar.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) seconds);
                timerText.setText(String.format(Locale.ENGLISH, "%02d", seconds));
            }

            @Override
            public void onFinish() {
                showOtpInputScreen();
            }
        };
        countdownTimer.start();
    }

    /**
     * Every call also clears the pin view, so callers that set a code do so after stopping this
     * timer.
     */
    public void stopResendTimer() {
        if (countdownTimer != null)
            countdownTimer.cancel();
        progressBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);
        clearOtpInput();
    }
}
