/*
 * Checks that the manifest's launcher entry is SplashActivity and that, started from that launcher
 * intent, it shows the app name in the first child of its layout's root.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherIntentStartsSplashWithItsLayout() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// Relies on the layout's shape: the content frame's first child is a group whose first
		// child is the name TextView, so a change in nesting breaks these casts.
		TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(app.getString(R.string.app_name), name.getText().toString());
	}
}
