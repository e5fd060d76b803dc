/*
 * Launcher screen: a plain list of the strings in the categories array, where a tap starts
 * ListViewGalleryActivity with the tapped string as its "brand" extra, which the gallery shows as
 * its title.
 */
package colection.wallpaper.hd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the categories, and a chosen one opens its gallery.
 */
public class MainViewGalleryActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.categories)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainViewGalleryActivity.this, ListViewGalleryActivity.class);
				// The adapter holds the array's strings, so the item at the position is a String
				// and the cast holds.
				intent.putExtra("brand", (String) parent.getItemAtPosition(position));
				startActivity(intent);
			}
		});
		setContentView(list);
	}
}
