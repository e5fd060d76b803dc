/*
 * Robolectric tests of how gallery tabs load their feeds. Before each test a local HTTP server
 * starts on a free port and serves generated feeds and one image; each test points the static
 * Global feed addresses at it, opens a gallery and waits until the background loads have installed
 * adapters or shown toasts. Global is static, so each test sets every address it depends on.
 */
package colection.wallpaper.hd;

import static colection.wallpaper.hd.GalleryActivityTest.open;
import static colection.wallpaper.hd.GalleryActivityTest.pick;
import static colection.wallpaper.hd.GalleryActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The tabs' feeds, served by a local server whose feed /N.xml lists N images, and /bad.xml is no XML. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
	HttpServer server;
	String host;

	@Before
	public void serve() throws Exception {
		// Every .png request answers with these bytes, read from a path relative to the working
		// directory.
		final byte[] image = Files.readAllBytes(Paths.get("stubs/feeds/background/images/w1.png"));
		// Port 0 lets the system pick a free port; host is built from the one actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		host = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Only a single digit before .xml gives a count: /3.xml yields '3' - '0' = 3, every
			// other path 0.
			int count = path.matches("/\\d\\.xml") ? path.charAt(1) - '0' : 0;
			// The first entry is always the absolute <host>/a.png, so even a count of 0 lists one
			// image; later entries are relative names such as 1.png and 2.png.
			String xml = "<wallpapers><wallpaper>" + host + "/a.png</wallpaper>";
			for (int i = 1; i < count; i++) xml += "<wallpaper>" + i + ".png</wallpaper>";
			// /bad.xml gets an unclosed root element, so its parse fails.
			byte[] body = path.endsWith(".png") ? image : path.equals("/bad.xml") ? "<wallpapers>".getBytes() : (xml + "</wallpapers>").getBytes();
			// /404.xml still has a body but status 404, which makes the app's fetch of the feed
			// fail.
			exchange.sendResponseHeaders(path.equals("/404.xml") ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Returns only once the view exists and has an adapter, which the fragment sets just after a
	 * successful load.
	 */
	static GridView grid(Fragment tab) throws InterruptedException {
		waitUntil(() -> tab.getView() != null && ((GridView) tab.getView()).getAdapter() != null);
		return (GridView) tab.getView();
	}

	static GridView tab(FragmentActivity gallery, int position) throws InterruptedException {
		ViewPager pager = gallery.findViewById(R.id.viewpager);
		pager.setCurrentItem(position);
		return grid(((ListViewGalleryActivity.ViewPagerAdapter) pager.getAdapter()).getItem(position));
	}

	@Test
	public void eachTabShowsItsOwnFeed() throws Exception {
		// The three Army feeds list 1, 2 and 3 images, so each tab's count shows which feed it
		// read.
		Global.Army_Xml_Url = host + "/1.xml";
		Global.ArmyFav_Xml_Url = host + "/2.xml";
		Global.ArmyDown_Xml_Url = host + "/3.xml";
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		for (int i = 0; i < 3; i++) {
			GridView grid = tab(gallery, i);
			assertEquals(i + 1, grid.getCount());
			assertEquals(host + "/a.png", grid.getItemAtPosition(0));
		}
		// The third entry of /3.xml is the relative 2.png, resolved against the feed address.
		assertEquals(host + "/2.png", tab(gallery, 2).getItemAtPosition(2));
	}

	@Test
	public void aFeedThatFailsLeavesItsGridEmpty() throws Exception {
		Global.Army_Xml_Url = host + "/404.xml";
		Global.ArmyFav_Xml_Url = host + "/bad.xml";
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		// One toast per failing tab; two mean both loads have ended.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		ListViewGalleryActivity.ViewPagerAdapter tabs = (ListViewGalleryActivity.ViewPagerAdapter) ((ViewPager) gallery.findViewById(R.id.viewpager)).getAdapter();
		assertNull(((GridView) tabs.getItem(0).getView()).getAdapter());
		assertNull(((GridView) tabs.getItem(1).getView()).getAdapter());
		assertFalse(gallery.isFinishing());
	}

	@Test
	public void likedWallpapersShowInFavorites() throws Exception {
		// /2.xml lists two different images, so liking both stores two addresses.
		Global.Army_Xml_Url = host + "/2.xml";
		ListViewGalleryActivity gallery = open(ListViewGalleryActivity.class, "ARMY Wallpapers");
		GridView grid = tab(gallery, 0);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, pick(gallery, "Wallpapers Liked")).setup().get();
		assertEquals("Wallpapers Liked", favorites.getTitle());
		grid = grid(favorites.getSupportFragmentManager().findFragmentById(android.R.id.content));
		assertEquals(2, grid.getCount());
		// Tapping the first liked cell again unlikes it, so a new favorites screen lists one.
		grid.performItemClick(null, 0, 0);
		favorites = Robolectric.buildActivity(FavoriteActivity.class, pick(gallery, "Wallpapers Liked")).setup().get();
		assertEquals(1, grid(favorites.getSupportFragmentManager().findFragmentById(android.R.id.content)).getCount());
	}

	@Test
	public void peopleShowsWomanAndManTabs() throws Exception {
		Global.PeopleWoman_Xml_Url = host + "/1.xml";
		Global.PeopleMan_Xml_Url = host + "/2.xml";
		PeopleActivity people = open(PeopleActivity.class, "People Wallpapers");
		TabLayout tabs = people.findViewById(R.id.tabs);
		assertEquals(2, tabs.getTabCount());
		assertEquals("WOMAN", tabs.getTabAt(0).getText());
		assertEquals("MAN", tabs.getTabAt(1).getText());
		assertEquals(1, tab(people, 0).getCount());
		assertEquals(2, tab(people, 1).getCount());
	}

	@Test
	public void tabletShowsTheTabletFeeds() throws Exception {
		// Only the base tablet feed is set; three images in the first tab show the tablet category
		// was chosen.
		Global.Tablet_Xml_Url = host + "/3.xml";
		assertEquals(3, tab(open(TableActivity.class, "Wallpapers for Tablet"), 0).getCount());
	}
}
