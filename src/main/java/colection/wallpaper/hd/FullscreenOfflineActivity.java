/*
 * Shows the drawables bundled in the app one at a time, cropped to fill the screen and needing no
 * network; each tap moves to the next one and wraps round.
 */
package colection.wallpaper.hd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The wallpapers that ship inside the app, full screen, one at a time; a tap shows the next.
 */
public class FullscreenOfflineActivity extends Activity {

	private int[] wallpapers = {
			R.drawable.offline_1,
			R.drawable.offline_2,
			R.drawable.offline_3
	};
	private int current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(wallpapers[current]);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With three images the index runs 0, 1, 2 and then (2 + 1) % 3 = 0, back to the
				// first.
				current = (current + 1) % wallpapers.length;
				image.setImageResource(wallpapers[current]);
			}
		});
		setContentView(image);
	}
}
