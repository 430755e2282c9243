/*
 * Starts the server on the port of NetConfig.serverUrl, builds the splash screen from the
 * package's launch intent and saves it as an image. It then waits for the startup data and the
 * splash delay, builds the home screen from the intent the splash asked for, waits for the first
 * banner's picture and saves that screen too. The server is stopped in finally, so a failing step
 * does not leave the port bound.
 */
package com.bravolio.bravolio_zsgjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bravolio.net.NetConfig;
import com.sun.net.httpserver.HttpServer;

import fundserver.FundServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Launcher (not a test, and not run by a plain "mvn test"): runs the app as Android would, with
 * the fund's server stand-in at NetConfig's address, and saves a PNG of each screen it showed in
 * target/screens. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Unlike the tests, this binds the fixed port of the configured address, so
		// NetConfig.serverUrl is left unchanged.
		HttpServer server = FundServer.start(new URL(NetConfig.serverUrl).getPort());
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
			save(splash, "splash");
			// noticeList is set once the startup replies have been handled.
			idleUntil(() -> AppState.noticeList != null);
			// Three seconds of looper time run the splash's delayed move to the home screen.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(app).getNextStartedActivity();
			NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
			// The banner pager is a fragment; the first child of its view is the image whose
			// drawable is awaited.
			View banners = home.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content).getView();
			idleUntil(() -> ((android.widget.ImageView) ((android.view.ViewGroup) banners).getChildAt(0)).getDrawable() != null);
			save(home, "new_main");
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Unlike waitFor, reaching the ten-second limit just returns, so the image is saved even if
	 * the condition never held.
	 */
	private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView().getRootView();
		// The bitmap takes the root view's laid-out size; createBitmap throws if width or height
		// is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen shown: " + activity.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
	}
}
