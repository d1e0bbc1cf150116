package com.dorvivio.android.font.flipfont.coolfont.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test (surefire's patterns leave it out): does the device's part under Robolectric.
 * It opens the manifest's launcher activity and each activity the app asks for, taps the views named in
 * -Dtap one after another, and for each screen prints its activity, its visible texts and each intent
 * sent outside the app, and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();
    private int screens;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("== tap " + id);
            screen.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
            screen = follow(screen, false);
        }
    }

    /** Opens the activity and follows it. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, intent).setup().get(), true);
    }

    /** Runs the main looper, prints the intents sent outside the app, shows the screen and opens what it starts. */
    private Activity follow(Activity screen, boolean isNew) throws Exception {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                next = intent;
            } else {
                System.out.println("sent outside the app: " + intent);
            }
        }
        if (!screen.isFinishing() && (isNew || next == null)) show(screen);
        return next == null ? screen : open(next);
    }

    private void show(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== screen " + screen.getClass().getSimpleName() + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = "target/screen-" + ++screens + "-" + screen.getClass().getSimpleName() + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
