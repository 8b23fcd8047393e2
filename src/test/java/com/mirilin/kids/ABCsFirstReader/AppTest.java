/*
 * Robolectric tests that check the app's packaged resources through one shared application
 * Context. They confirm that the manifest wires up the label, launcher icon, banner and network
 * security config, that every generated R id resolves back to its own type and name, and that the
 * icon and XML configs load.
 */
package com.mirilin.kids.ABCsFirstReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void manifestHandsOnItsResources() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals("ABCs First Reader", info.loadLabel(app.getPackageManager()).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
	}

	@Test
	public void everyIdNamesItsOwnResource() throws Exception {
		// Reflection walks each nested R class, and getInt(null) reads every static id, so
		// R.drawable.banner must resolve to "<package>:drawable/banner".
		for (Class<?> type : R.class.getDeclaredClasses())
			for (Field field : type.getFields())
				assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)));
	}

	@Test
	public void iconAndConfigsLoad() throws Exception {
		Resources res = app.getResources();
		assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) instanceof AdaptiveIconDrawable);
		assertEquals("paths", root(res, R.xml.file_paths));
		assertEquals("network-security-config", root(res, R.xml.network_security_config));
	}

	String root(Resources res, int id) throws Exception {
		XmlResourceParser parser = res.getXml(id);
		while (parser.next() != XmlResourceParser.START_TAG);
		return parser.getName();
	}
}
