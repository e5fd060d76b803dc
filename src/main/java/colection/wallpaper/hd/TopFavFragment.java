/*
 * A TopSuggestFragment whose list() picks index 1, the second of the category's feeds.
 */
package colection.wallpaper.hd;

/**
 * The _fav list of the category in Global.bgType.
 */
public class TopFavFragment extends TopSuggestFragment {
	@Override
	int list() {
		return 1;
	}
}
