package start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import app.filter.ShadowGPUImage;

/**
 * The README's start command: runs one activity (MainActivity unless -Dactivity names another,
 * extras from -Dextras=k=v,k2=v2, strings unless written k:int=5 or k:bool=true) through the manifest's application, with the backend
 * replacement up, saves a PNG of the screen (-Dpng, default target/screen.png) and prints its texts.
 * Not a test of the suite: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.cy.albumencryptniubility.MainActivity");
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START: " + name + " is not in the compile set yet");
            return;
        }
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        for (String kv : extras.split(",")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            String key = kv.substring(0, i), value = kv.substring(i + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
            // Robolectric's MediaPlayer plays only sources it is told about: a file named by an extra gets 5 s
            if (new File(value).isFile()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(value), new ShadowMediaPlayer.MediaInfo(5000, 0));
            }
        }
        // The device's shared storage (the album's screens read it and ask for all-files access).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(java.nio.file.Files.createTempDirectory("sdcard").toString());
        // The device has OpenGL ES 2.0, which GPUImage asks for before its renderer stand-in (ShadowGPUImage) runs.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        server.BackendServer.start();
        try {
            run(cls, intent, name);
        } finally {
            server.BackendServer.stop();
        }
    }

    private static void run(Class<? extends Activity> cls, Intent intent, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("START: started " + name);
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        int w = 1080, h = 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas, w, h);
        if (top != null) draw(top, canvas, w, h);
        File png = new File(System.getProperty("png", "target/screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screen saved to " + png.getAbsolutePath());
        printTexts(root);
        if (top != null) {
            System.out.println("START: dialog " + dialog.getClass().getName());
            printTexts(top);
        }
    }

    private static void draw(View v, Canvas canvas, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        v.draw(canvas);
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
