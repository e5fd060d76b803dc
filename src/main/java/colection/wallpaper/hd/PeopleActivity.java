/*
 * Reuses its parent's whole gallery screen, then, when isInternetPresent is true, swaps the
 * pager's adapter for one holding only a WOMAN and a MAN tab, each a grid on its own people feed.
 */
package colection.wallpaper.hd;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/**
 * The people gallery: two tabs, WOMAN and MAN, instead of the three.
 */
public class PeopleActivity extends ListViewGalleryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isInternetPresent) {
			ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
			adapter.addFrag(TopSuggestFragment.of(Global.PeopleWoman_Xml_Url), "WOMAN");
			adapter.addFrag(TopSuggestFragment.of(Global.PeopleMan_Xml_Url), "MAN");
			((ViewPager) findViewById(R.id.viewpager)).setAdapter(adapter);
		}
	}
}
