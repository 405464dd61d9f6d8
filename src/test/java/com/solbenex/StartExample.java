/*
 * Drives the app from the splash screen to the activity it opens, waits a second of wall-clock
 * time, then prints that activity's class name and every non-empty text in its visible view tree.
 * The nested Runner picks the graphics mode once, by looking for this machine's native runtime
 * library on the class path, and hands it to Robolectric as robolectric.graphicsMode. The test
 * then reads back the mode actually in force and draws the decor view into a PNG only under
 * NATIVE.
 */
package com.solbenex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbenex.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * The start (README): launches the manifest's launcher activity against the backend stand-in, lets the app
 * settle, prints the screen it rests on with the texts it shows, and writes a screenshot to target/start.png
 * where Robolectric's NATIVE graphics load.
 */
@RunWith(StartExample.Runner.class)
public class StartExample extends AppTest {

    /** NATIVE graphics where android-all (on the class path) holds their native library for this machine; elsewhere LEGACY, as in the tests, which draw no pixels. */
    static final boolean NATIVE_GRAPHICS = StartExample.class.getClassLoader().getResource(nativeRuntime()) != null;

    /** Where android-all keeps the native runtime for this operating system and processor. */
    private static String nativeRuntime() {
        // The amd64 and arm64 spellings of os.arch become the folder names x86_64 and aarch64, so
        // Linux on amd64 looks for native/linux/x86_64/libandroid_runtime.so.
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT), arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
        // Any OS name not starting with mac or windows gets the Linux path; if that resource is
        // absent, NATIVE_GRAPHICS is false and LEGACY is used.
        return os.startsWith("mac") ? "native/mac/" + arch + "/libandroid_runtime.dylib"
                : os.startsWith("windows") ? "native/windows/" + arch + "/libandroid_runtime.dll"
                : "native/linux/" + arch + "/libandroid_runtime.so";
    }

    /** Robolectric's runner, asking for NATIVE graphics where they load and LEGACY elsewhere. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws InitializationError {
            super(test, defaultInjector().bind(Properties.class, graphics()).build());
        }

        private static Properties graphics() {
            Properties properties = new Properties();
            // Copying all system properties keeps any other Robolectric settings given to the JVM,
            // while graphicsMode is always overridden here and the JVM's own properties stay
            // untouched.
            properties.putAll(System.getProperties());
            properties.setProperty("robolectric.graphicsMode", NATIVE_GRAPHICS ? "NATIVE" : "LEGACY");
            return properties;
        }
    }

    @Test
    public void start() throws Exception {
        // setup() takes the splash through create, start, resume and visible, so whatever it
        // starts in those callbacks has already been started when nextStarted is called.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity screen = launch(nextStarted(splash));
        long settle = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settle);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // ConfigurationRegistry gives the mode Robolectric applied to this test, which is what
        // decides whether drawing yields pixels, rather than the NATIVE_GRAPHICS guess.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("Screenshot: none, LEGACY graphics (on " + System.getProperty("os.name") + " " + System.getProperty("os.arch") + ") draw no pixels");
            return;
        }
        // The bitmap takes the decor view's laid-out size; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if no target folder exists there.
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Walks depth-first, parent before children; a view that is INVISIBLE or GONE is skipped
        // together with its whole subtree, even if its children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
