/*
 * Robolectric tests of the screens and the drawer, plus helpers that FeedTest also uses: open
 * builds a gallery with a brand extra, waitUntil pumps the main looper while a background load
 * runs, and pick fires a drawer item and returns the intent it started. Tests check titles, tabs,
 * dialogs and started intents, not anything drawn.
 */
package colection.wallpaper.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	/**
	 * setup() takes the activity through create, start and resume, so its drawer and tabs exist on
	 * return.
	 */
	static <T extends ListViewGalleryActivity> T open(Class<T> type, String brand) {
		return Robolectric.buildActivity(type, new Intent().putExtra("brand", brand)).setup().get();
	}

	/**
	 * Polls up to 500 times, 10 ms apart, about five seconds, running queued main-looper work each
	 * time so posted results land; if done never holds, the last assert fails the test.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Picks a drawer item by its title, as a tap does, and returns what it started. */
	static Intent pick(ListViewGalleryActivity activity, String title) {
		// MenuBuilder gives performItemAction, which runs the item's selection handling as a tap
		// on it would.
		MenuBuilder menu = (MenuBuilder) ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
		for (int i = 0; i < menu.size(); i++) {
			// Matching is by exact title, and every matching item is fired.
			if (menu.getItem(i).getTitle().equals(title)) menu.performItemAction(menu.getItem(i), 0);
		}
		// Takes the oldest started intent not yet read, or null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherListsTheCategoriesAndOpensTheChosenOne() {
		MainViewGalleryActivity main = Robolectric.buildActivity(MainViewGalleryActivity.class).setup().get();
		ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Galaxy Wallpapers", main.getSupportActionBar().getTitle());
		// Fifteen categories; item 1 must be Nature, passed on as the brand.
		assertEquals(15, list.getCount());
		shadowOf(list).performItemClick(1);
		Intent gallery = shadowOf(main).getNextStartedActivity();
		assertEquals(ListViewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("Nature Wallpapers", gallery.getStringExtra("brand"));
	}

	@Test
	public void galleryShowsItsCategoryWithThreeTabs() {
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		// Runs tasks posted during setup before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ARMY Wallpapers", gallery.getSupportActionBar().getTitle());
		assertEquals("army", Global.bgType);
		assertEquals(R.id.nav_army, ((NavigationView) gallery.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
		TabLayout tabs = gallery.findViewById(R.id.tabs);
		String[] titles = {"SUGGEST", "TOP FAVORITE", "TOP DOWNLOAD"};
		assertEquals(3, tabs.getTabCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], tabs.getTabAt(i).getText());
			assertNotNull(tabs.getTabAt(i).getIcon());
		}
		// The stub AdView always reports a failed load, and the banner is then expected to be
		// gone.
		assertEquals(View.GONE, gallery.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void withoutInternetTheDialogOffersSettingsOrOfflineWallpapers() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector.isConnectingToInternet gives false.
		shadowOf(manager).setActiveNetworkInfo(null);
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Internet is not avalible!", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(gallery).getNextStartedActivity().getAction());

		// A second gallery gives a fresh dialog for the other button.
		gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent offline = shadowOf(gallery).getNextStartedActivity();
		assertEquals(FullscreenOfflineActivity.class.getName(), offline.getComponent().getClassName());
		assertEquals("offline", offline.getStringExtra("brand"));
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void offlineWallpapersGoRoundOnTaps() {
		FullscreenOfflineActivity offline = Robolectric.buildActivity(FullscreenOfflineActivity.class).setup().get();
		ImageView image = (ImageView) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
		// Four checks for three images: after three taps the first comes back, showing the wrap.
		for (int id : new int[]{R.drawable.offline_1, R.drawable.offline_2, R.drawable.offline_3, R.drawable.offline_1}) {
			assertEquals(id, shadowOf(image.getDrawable()).getCreatedFromResId());
			image.performClick();
		}
	}

	@Test
	public void drawerOpensEachScreen() {
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		// Each title is paired with the screen it should start; the title also travels as the
		// brand extra.
		Object[][] screens = {{"Nature Wallpapers", ListViewGalleryActivity.class}, {"Galaxy Wallpapers", MainViewGalleryActivity.class},
				{"Wallpapers Liked", FavoriteActivity.class}, {"People Wallpapers", PeopleActivity.class}, {"Wallpapers for Tablet", TableActivity.class}};
		for (Object[] screen : screens) {
			Intent intent = pick(gallery, (String) screen[0]);
			assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
			assertEquals(screen[0], intent.getStringExtra("brand"));
		}
	}

	@Test
	public void shareAndStoreLinksOpenTheStore() {
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		Intent share = pick(gallery, "Share");
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// Share wraps its text intent in a chooser; the text starts with this app's store address
		// and a space.
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(STORE + "colection.army.wallpaper "));
		// Each title paired with the package its store link should name.
		String[][] links = {{"Rate Us", "colection.army.wallpaper"}, {"Iphone Ringtones", "colection.iphone.rightone"},
				{"Wallpaper for Iphone", "com.wallpapperfor.iphonexs.xr.xmax"}, {"Black Wallpapers Special", "com.wallpaper.blackwallpapers"}};
		for (String[] link : links) {
			Intent view = pick(gallery, link[0]);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE + link[1], view.getDataString());
		}
		// The options menu's rate item opens the same store page as Rate Us.
		shadowOf(gallery).clickMenuItem(R.id.action_menu_rate);
		assertEquals(STORE + "colection.army.wallpaper", shadowOf(gallery).getNextStartedActivity().getDataString());
	}

	@Test
	public void backClosesTheGallery() {
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
	}
}
