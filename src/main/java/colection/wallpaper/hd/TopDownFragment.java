/*
 * A TopSuggestFragment whose list() picks index 2, the third of the category's feeds.
 */
package colection.wallpaper.hd;

/**
 * The _down list of the category in Global.bgType.
 */
public class TopDownFragment extends TopSuggestFragment {
	@Override
	int list() {
		return 2;
	}
}
