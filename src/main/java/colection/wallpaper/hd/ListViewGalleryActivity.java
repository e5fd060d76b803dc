/*
 * Shows one wallpaper category as three tabs (suggestions, top favourites, top downloads) in a
 * navigation-drawer screen with a banner ad. onCreate reads the category title from the "brand"
 * extra, maps it to a short key stored in Global.bgType and uses the title for the toolbar.
 * Without a connection it skips the tabs and offers Wi-Fi settings or the offline viewer. Drawer
 * choices launch screens through startAnimatedActivity, which passes the item title as the next
 * "brand", so drawer titles must match the strings tested in onCreate. Back may show a preloaded
 * interstitial ad, then finishes the activity.
 */
package colection.wallpaper.hd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vnmsmgroup.com.blogradio.common.ConnectionDetector;

public class ListViewGalleryActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	DrawerLayout drawer;
	FloatingActionButton fab;
	NavigationView navigationView;
	ConnectionDetector cnInternet;
	private AdView mAdView;
	public String brand;
	public String title;
	private Toolbar toolbar;
	/**
	 * Icons for tabs 0 to 2, in the same order as the fragments added in setupViewPager;
	 * setupTabIcons reads exactly these three entries.
	 */
	private int[] tabIcons = {
			R.drawable.ic_tab_suggest,
			R.drawable.ic_tab_favourite,
			R.drawable.ic_tab_download
	};
	private TabLayout tabLayout;
	private ViewPager viewPager;
    /**
     * Connection state sampled once in onCreate and not refreshed later, so returning from the
     * Wi-Fi settings does not build the tabs.
     */
    Boolean isInternetPresent = false;

	private InterstitialAd mInterstitialAd;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_text_tabs);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//Add ads banner 
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The listener is attached after loadAd has started. The banner becomes visible when an ad
		// arrives and is set to GONE on failure, so it takes no layout space.
		mAdView.setAdListener(new AdListener() {
			@Override public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
			@Override public void onAdFailedToLoad(int errorCode) {
				mAdView.setVisibility(View.GONE);
			}
		});

		//add ad interstitial full screen
		initAdFullScreen();

		fab = findViewById(R.id.fab);
		drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		navigationView = findViewById(R.id.nav_view);
		// Army is checked as a default; the branch chain below may check a different item once the
		// title is known.
		navigationView.setCheckedItem(R.id.nav_army);
		navigationView.setNavigationItemSelectedListener(this);

		cnInternet = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cnInternet.isConnectingToInternet();
		// With no connection the pager and tab layout are never looked up and stay null, so
		// setupTabIcons must not run on this path.
		if (!isInternetPresent) {
			showInternetLoad();
		}else{
			viewPager = findViewById(R.id.viewpager);
			setupViewPager(viewPager);
			tabLayout = findViewById(R.id.tabs);
			tabLayout.setupWithViewPager(viewPager);
			setupTabIcons();
		}



		// The launching intent must carry a String "brand" extra; if there are no extras,
		// getExtras() returns null and this line throws, and if the key is absent, title.equals
		// throws. A title matching no branch leaves brand null, and that null is then stored in
		// Global.bgType. Example: "Wallpapers for Tablet" gives brand "tablet" and checks
		// nav_table.
		String title = (String) getIntent().getExtras().get("brand");
		if(title.equals("GIRL Wallpapers")){
            brand = "girly";
            navigationView.setCheckedItem(R.id.nav_army);
        }else if(title.equals("ARMY Wallpapers")){
            navigationView.setCheckedItem(R.id.nav_army);
            brand="army";
        }else if(title.equals("Nature Wallpapers")){
            brand="nature";
            navigationView.setCheckedItem(R.id.nav_nature);
        }else if(title.equals("Flower Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_flowers);
            brand="flower";
        }else if(title.equals("Animal Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_animal);
            brand="animal";
        }else if(title.equals("Abstract Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_abstract);
            brand="abstract";
        }else if(title.equals("Car Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_car);
            brand="car";
        }else if(title.equals("Anime Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_anime);
            brand="anime";
        }else if(title.equals("People Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_people);
            brand="people";
        }else if(title.equals("Wallpapers for Tablet")){
			navigationView.setCheckedItem(R.id.nav_table);
            brand="tablet";
        }else if(title.equals("Love Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_love);
            brand="love";
        }else if(title.equals("Vector Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_vector);
            brand="vector";
        }else if(title.equals("Food Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_food);
            brand="food";
        }else if(title.equals("Dark Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_dark);
            brand="dark";
        }else if(title.equals("Macro Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_macro);
            brand="macro";
        }else if(title.equals("Other Wallpapers")){
			navigationView.setCheckedItem(R.id.nav_other);
            brand="other";
        }else if(title.equals("Hot trends")){
			navigationView.setCheckedItem(R.id.nav_trends);
            brand="hottrends";
        }
		// Global.bgType is process-wide, so each ListViewGalleryActivity created overwrites the
		// key left by any earlier instance still on the back stack. It is assigned here, after the
		// pager and its fragments were built above.
		Global.bgType=brand;
		getSupportActionBar().setTitle(title);
		cnInternet = new ConnectionDetector(getApplicationContext());
		
	}

	/**
	 * Must run after setupWithViewPager has created the tabs; getTabAt returns null for a missing
	 * index, so this relies on the three pages added in setupViewPager.
	 */
	private void setupTabIcons() {
		tabLayout.getTabAt(0).setIcon(tabIcons[0]);
		tabLayout.getTabAt(1).setIcon(tabIcons[1]);
		tabLayout.getTabAt(2).setIcon(tabIcons[2]);
	}

	private void setupViewPager(ViewPager viewPager) {
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFrag(new TopSuggestFragment(), "SUGGEST");
		adapter.addFrag(new TopFavFragment(), "TOP FAVORITE");
		adapter.addFrag(new TopDownFragment(), "TOP DOWNLOAD");
		viewPager.setAdapter(adapter);
	}

	/**
	 * Keeps fragments and their titles in two parallel lists. addFrag appends to both, so index i
	 * in one always pairs with index i in the other, and getCount can use either.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		public void addFrag(Fragment fragment, String title) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) { 
		// Items are matched by their displayed title text, not by menu id, so renaming a menu
		// string changes which branch runs. Any title not listed falls to the last branch, which
		// opens a new ListViewGalleryActivity with that title as its brand.
		if (item.getTitle().equals("Wallpapers Liked")) {
			startAnimatedActivity(new Intent(getApplicationContext(), FavoriteActivity.class), (String) item.getTitle());
		}else if (item.getTitle().equals("Share")) {
			shareApp();
		}else if (item.getTitle().equals("Rate Us")) {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=colection.army.wallpaper"));
			startActivity(viewIntent);
		} else if (item.getTitle().equals("Iphone Ringtones")) {
			// This branch and the next two return early, so the drawer stays open after the store
			// page is launched; Rate Us above does fall through to closeDrawer.
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=colection.iphone.rightone"));
			startActivity(viewIntent);
			return true;
		}else if (item.getTitle().equals("Wallpaper for Iphone")) {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wallpapperfor.iphonexs.xr.xmax"));
			startActivity(viewIntent);
			return true;
		}else if (item.getTitle().equals("Black Wallpapers Special")) {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wallpaper.blackwallpapers"));
			startActivity(viewIntent);
			return true;
		}else if (item.getTitle().equals("People Wallpapers")) {
			startAnimatedActivity(new Intent(getApplicationContext(), PeopleActivity.class), (String) item.getTitle());
		}else if (item.getTitle().equals("Wallpapers for Tablet")) {
			startAnimatedActivity(new Intent(getApplicationContext(), TableActivity.class), (String) item.getTitle());
		}else if (item.getTitle().equals("Galaxy Wallpapers")) {
			startAnimatedActivity(new Intent(getApplicationContext(), MainViewGalleryActivity.class), (String) item.getTitle());
		}else {
			// The current activity is not finished, so each category change stacks another
			// instance; back then leaves them one at a time through showAdPopup.
			startAnimatedActivity(new Intent(getApplicationContext(), ListViewGalleryActivity.class), (String) item.getTitle());
		}

		drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}


	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_first, menu);
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.action_menu_rate){
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=colection.army.wallpaper"));
			startActivity(viewIntent); 	   
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Replaces the default back handling: super.onBackPressed() is never called, so back does not
	 * close an open drawer; showAdPopup finishes the activity instead.
	 */
	@Override
    public void onBackPressed() {
		showAdPopup();
    }
	
	//start animationen
	protected void startAnimatedActivity(Intent intent, String s) {
		// The receiving activity reads this "brand" extra as its title. overridePendingTransition
		// is called right after startActivity so that the slide animation applies to this launch.
		intent.putExtra("brand", s); 
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

	}
	
	//Data offline;
	public void gotoDataOffline(){
		startAnimatedActivity(new Intent(getApplicationContext(),
				FullscreenOfflineActivity.class), "offline");
	}
	
	//Share app
	public void shareApp(){
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Galaxy Wallpapers");
		sharingIntent.putExtra(Intent.EXTRA_TEXT,	"https://play.google.com/store/apps/details?id=colection.army.wallpaper <br/> I love this app, That is EXACTLY WHAT I WAS LOOKING FOR A LONG TIME");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	//Exit
	public void exit(){
		finish();
	}
	
	//add ad interstitial
	private void initAdFullScreen() {
		// Loads one interstitial when the activity is created, so it can be ready by the time back
		// is pressed. The listener is set after loadAd, and only onAdClosed acts, by finishing the
		// activity.
		mInterstitialAd = new InterstitialAd(ListViewGalleryActivity.this);
		mInterstitialAd.setAdUnitId(getString(R.string.popup_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				closeActivity();
			}
			@Override
			public void onAdFailedToLoad(int i) {}
			@Override
			public void onAdLeftApplication() {}
			@Override
			public void onAdOpened() {}
			@Override
			public void onAdLoaded() {}
		});
	}

	private void closeActivity() {
		finish();
	}

	private void showAdPopup() {
		// nextInt(99) yields 0 to 98, and the ad shows only for 1 to 44. That is 44 of 99 values,
		// about 44 percent of back presses when an ad is loaded. Example: a roll of 30 shows the
		// ad, while 0 or 45 does not.
		Random  r = new Random();
		int roll = r.nextInt(99);
		if(mInterstitialAd != null && mInterstitialAd.isLoaded()){
			if(roll>0 && roll<45){
				mInterstitialAd.show();
			}
		}
		
		// finish() runs whether or not the ad was shown; when it was, onAdClosed later calls
		// finish() again through closeActivity.
		finish();
	}

	//CHECK INTERNET LOAD
	public void showInternetLoad() {
        // Shown only when onCreate found no connection. The neutral button opens wireless settings
        // and leaves this screen without tabs; the positive button opens the offline viewer with
        // brand "offline" and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.no_internet_icon).setTitle("Internet is not avalible!")
				.setNeutralButton("Turn on & connect wify", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						turnOnWifi();
						dialog.dismiss();
					}
				})
				.setPositiveButton("Use wallpapres, Offlile!", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					    gotoOffline();
					    exit();
						dialog.dismiss();
					}
				});
        builder.create().show();
	}
	private void turnOnWifi(){
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
	private void gotoOffline(){
		startAnimatedActivity(new Intent(getApplicationContext(),
		FullscreenOfflineActivity.class), "offline");
	}
}
