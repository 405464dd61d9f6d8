package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solbenex.activities.MainActivity;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends AppTest {

    private static MainActivity home(String userName) {
        com.google.gson.JsonObject token = Backend.issueToken(userName);
        Backend.user(userName).addProperty("ProfileComplete", true);
        token.addProperty("profileComplete", true);
        Context context = RuntimeEnvironment.getApplication();
        AccessTokenPreference.getInstance().saveAccessToken(context, new Gson().fromJson(token, AccessTokenModel.class));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = home("+919800000101");
        await(() -> true);
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        await(() -> true);
        System.out.println("PAGER " + pager.getCurrentItem());
    }
}
