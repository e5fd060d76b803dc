/*
 * Builds a three-column grid of wallpapers and fills it from a background thread. The source is
 * fixed when the view is made: the liked set in SharedPreferences if "liked" is true, else the
 * "url" argument, else the Global.bgType category's feed at index list(), the one thing subclasses
 * change. The thread collects addresses and downloads each image, then posts either an adapter or
 * a toast to the main thread. Tapping a cell toggles its address in the same liked set.
 */
package colection.wallpaper.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A grid of the wallpapers of one feed: the "url" argument if given, the liked wallpapers if the
 * "liked" argument is true, else the base list of the category in Global.bgType. A tap likes or
 * unlikes a wallpaper.
 */
public class TopSuggestFragment extends Fragment {

	/**
	 * Gives a tab on a fixed feed; the "url" argument then wins over the category feed chosen
	 * through list().
	 */
	static TopSuggestFragment of(String url) {
		TopSuggestFragment fragment = new TopSuggestFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Which of the category's feeds this tab shows: 0 the base list, 1 _fav, 2 _down.
	 */
	int list() {
		return 0;
	}

	/**
	 * The base, _fav and _down feeds of a category key, or null for a key with no such feeds.
	 */
	static String[] feeds(String key) {
		// A null key is swapped before the switch, since switching on a null String throws
		// NullPointerException; it matches no case and returns null like any unlisted key.
		switch (key == null ? "" : key) {
			case "army": return new String[]{Global.Army_Xml_Url, Global.ArmyFav_Xml_Url, Global.ArmyDown_Xml_Url};
			case "animal": return new String[]{Global.Animal_Xml_Url, Global.AnimalFav_Xml_Url, Global.AnimalDown_Xml_Url};
			case "flower": return new String[]{Global.Flower_Xml_Url, Global.FlowerFav_Xml_Url, Global.FlowerDown_Xml_Url};
			case "abstract": return new String[]{Global.Abstract_Xml_Url, Global.AbstractFav_Xml_Url, Global.AbstractDown_Xml_Url};
			case "anime": return new String[]{Global.Anime_Xml_Url, Global.AnimeFav_Xml_Url, Global.AnimeDown_Xml_Url};
			case "car": return new String[]{Global.Car_Xml_Url, Global.CarFav_Xml_Url, Global.CarDown_Xml_Url};
			case "other": return new String[]{Global.Other_Xml_Url, Global.OtherFav_Xml_Url, Global.OtherDown_Xml_Url};
			case "nature": return new String[]{Global.Nature_Xml_Url, Global.NatureFav_Xml_Url, Global.NatureDown_Xml_Url};
			case "tablet": return new String[]{Global.Tablet_Xml_Url, Global.TabletFav_Xml_Url, Global.TabletDown_Xml_Url};
			case "macro": return new String[]{Global.Macro_Xml_Url, Global.MacroFav_Xml_Url, Global.MacroDown_Xml_Url};
			case "love": return new String[]{Global.Love_Xml_Url, Global.LoveFav_Xml_Url, Global.LoveDown_Xml_Url};
			case "vector": return new String[]{Global.Vector_Xml_Url, Global.VectorFav_Xml_Url, Global.VectorDown_Xml_Url};
			case "food": return new String[]{Global.Food_Xml_Url, Global.FoodFav_Xml_Url, Global.FoodDown_Xml_Url};
			case "dark": return new String[]{Global.Dark_Xml_Url, Global.DarkFav_Xml_Url, Global.DarkDown_Xml_Url};
			case "hottrends": return new String[]{Global.Hottrends_Xml_Url, Global.HottrendsFav_Xml_Url, Global.HottrendsDown_Xml_Url};
		}
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		final Context context = getActivity().getApplicationContext();
		final SharedPreferences prefs = context.getSharedPreferences("liked", Context.MODE_PRIVATE);
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		final boolean liked = args.getBoolean("liked");
		String[] feeds = feeds(Global.bgType);
		// An explicit "url" wins; otherwise the category's feed at list(). For example bgType
		// "army" in a TopFavFragment gives feeds[1], Global.ArmyFav_Xml_Url. An unknown category
		// leaves url null, and the grid then gets an empty adapter without a toast.
		final String url = args.getString("url", feeds == null ? null : feeds[list()]);
		new Thread(new Runnable() {
			public void run() {
				final List<String> addresses = new ArrayList<>();
				final List<Bitmap> images = new ArrayList<>();
				boolean failed = false;
				try {
					if (liked) {
						// Copied into a TreeSet, so favorites show sorted by address and the set
						// held by the preferences is never changed here.
						addresses.addAll(new TreeSet<>(prefs.getStringSet("liked", new HashSet<String>())));
					} else if (url != null) {
						NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url)
								.getElementsByTagName("wallpaper");
						for (int i = 0; i < items.getLength(); i++) {
							// Each entry is resolved against the feed address: an absolute entry
							// stays as it is, while "2.png" read from <host>/3.xml becomes
							// <host>/2.png.
							addresses.add(new URL(new URL(url), items.item(i).getTextContent().trim()).toString());
						}
					}
					// Downloads run in address order, so images.get(i) belongs to addresses.get(i)
					// as getView relies on; the first failing one ends the whole load.
					for (String address : addresses) {
						InputStream in = new URL(address).openStream();
						images.add(BitmapFactory.decodeStream(in));
						in.close();
					}
				} catch (Exception e) {
					failed = true;
				}
				// A final copy of failed, because the posted Runnable can only capture effectively
				// final locals.
				final boolean showError = failed;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (showError) {
							Toast.makeText(context, "Can't load the wallpapers", Toast.LENGTH_SHORT).show();
							return;
						}
						// The adapter's items are the addresses, so getItemAtPosition gives the
						// address a tap toggles; resource 0 is never inflated since getView is
						// overridden.
						grid.setAdapter(new ArrayAdapter<String>(context, 0, addresses) {
							@Override
							public View getView(int position, View convertView, ViewGroup parent) {
								ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
								image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
								image.setScaleType(ImageView.ScaleType.CENTER_CROP);
								image.setImageBitmap(images.get(position));
								return image;
							}
						});
					}
				});
			}
		}).start();
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String address = (String) parent.getItemAtPosition(position);
				Set<String> set = new HashSet<>(prefs.getStringSet("liked", new HashSet<String>()));
				// add is false if the address was already there, and it is then removed: a first
				// tap likes, a second unlikes.
				boolean nowLiked = set.add(address);
				if (!nowLiked) set.remove(address);
				// apply changes the in-memory value at once and writes to disk later, so a
				// favorites screen opened next already sees the change.
				prefs.edit().putStringSet("liked", set).apply();
				Toast.makeText(context, nowLiked ? "Liked" : "Unliked", Toast.LENGTH_SHORT).show();
			}
		});
		return grid;
	}
}
