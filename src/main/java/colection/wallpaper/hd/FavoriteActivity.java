/*
 * Shows the liked wallpapers: the screen is titled from the "brand" extra, and a
 * TopSuggestFragment with "liked" set fills the content, so it lists the saved addresses instead
 * of a feed.
 */
package colection.wallpaper.hd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The liked wallpapers, titled with the "brand" extra.
 */
public class FavoriteActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("brand"));
		if (savedInstanceState == null) {
			TopSuggestFragment fragment = new TopSuggestFragment();
			Bundle args = new Bundle();
			args.putBoolean("liked", true);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		}
	}
}
