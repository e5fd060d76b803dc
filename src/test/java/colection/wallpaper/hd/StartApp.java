/*
 * Runs the app headless under Robolectric with native graphics, so the screen is really drawn.
 * Feed addresses are rewritten before any activity starts, so the screen reads the new ones; it
 * then gets about three seconds of main-looper pumping before its window is drawn into a bitmap.
 */
package colection.wallpaper.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start, run by name (see README): the host's part. Starts the launcher, or with -Dbrand that
 * category's gallery; with -Dfeeds every Global address under Global.HOST_URL moves there. It lets
 * the feeds load and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		String feeds = System.getProperty("feeds"), brand = System.getProperty("brand"), host = Global.HOST_URL;
		for (Field field : Global.class.getFields()) {
			Object value = field.get(null);
			// host was read before the loop, so HOST_URL, which matches itself, is rewritten too
			// without changing the prefix used for later fields; HOST_URL followed by a path P
			// becomes feeds followed by P.
			if (feeds != null && value instanceof String && ((String) value).startsWith(host)) {
				field.set(null, feeds + ((String) value).substring(host.length()));
			}
		}
		Class<? extends Activity> screen = brand == null ? MainViewGalleryActivity.class : ListViewGalleryActivity.class;
		Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("brand", brand)).setup().get();
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target folder must already exist under the working directory, or opening the file
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
