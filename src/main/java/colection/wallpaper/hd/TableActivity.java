package colection.wallpaper.hd;

/**
 * The tablet gallery: its tabs read the tablet feeds, since its brand is "Wallpapers for Tablet".
 */
public class TableActivity extends ListViewGalleryActivity {
}
