/*
 * Holds process-wide static strings: the category key of the gallery being shown and the addresses
 * of the XML feeds for each wallpaper category. Every category except people has three feeds, a
 * main list, a favourites list and a downloads list, named <Category>_Xml_Url,
 * <Category>Fav_Xml_Url and <Category>Down_Xml_Url; people has a woman feed and a man feed
 * instead. None of the fields is final, so any code in the process can reassign them, and every
 * reader then sees the new value.
 */
package colection.wallpaper.hd;

public class Global {
	/**
	 * Category key of the current gallery, written by ListViewGalleryActivity.onCreate from the
	 * title it receives; for example "Car Wallpapers" gives "car". It is null until assigned, and
	 * becomes null again if the title matches none of that method's cases. The key "girly" that
	 * onCreate may store has no matching feed fields below.
	 */
	public static String bgType;
	/**
	 * Base address of the wallpaper server. The feed addresses below repeat this prefix as literal
	 * text rather than building on this field, so reassigning it leaves them unchanged.
	 */
	public static String HOST_URL="http://wallpapers.example/background/";

    /**
     * Each feed sits at HOST_URL + <category>/xml/<category>.xml, with _fav and _down suffixes for
     * the favourites and downloads variants. The folder names match most of the keys
     * ListViewGalleryActivity stores in bgType, such as army.
     */
    public static String Army_Xml_Url="http://wallpapers.example/background/army/xml/army.xml";
    public static String ArmyFav_Xml_Url="http://wallpapers.example/background/army/xml/army_fav.xml";
    public static String ArmyDown_Xml_Url="http://wallpapers.example/background/army/xml/army_down.xml";

    public static String Animal_Xml_Url="http://wallpapers.example/background/animal/xml/animal.xml";
    public static String AnimalFav_Xml_Url="http://wallpapers.example/background/animal/xml/animal_fav.xml";
    public static String AnimalDown_Xml_Url="http://wallpapers.example/background/animal/xml/animal_down.xml";

    public static String Flower_Xml_Url="http://wallpapers.example/background/flower/xml/flower.xml";
    public static String FlowerFav_Xml_Url="http://wallpapers.example/background/flower/xml/flower_fav.xml";
    public static String FlowerDown_Xml_Url="http://wallpapers.example/background/flower/xml/flower_down.xml";

    public static String Abstract_Xml_Url="http://wallpapers.example/background/abstract/xml/abstract.xml";
    public static String AbstractFav_Xml_Url="http://wallpapers.example/background/abstract/xml/abstract_fav.xml";
    public static String AbstractDown_Xml_Url="http://wallpapers.example/background/abstract/xml/abstract_down.xml";

    public static String Anime_Xml_Url="http://wallpapers.example/background/anime/xml/anime.xml";
    public static String AnimeFav_Xml_Url="http://wallpapers.example/background/anime/xml/anime_fav.xml";
    public static String AnimeDown_Xml_Url="http://wallpapers.example/background/anime/xml/anime_down.xml";

    public static String Car_Xml_Url="http://wallpapers.example/background/car/xml/car.xml";
    public static String CarFav_Xml_Url="http://wallpapers.example/background/car/xml/car_fav.xml";
    public static String CarDown_Xml_Url="http://wallpapers.example/background/car/xml/car_down.xml";

    public static String Other_Xml_Url="http://wallpapers.example/background/other/xml/other.xml";
    public static String OtherFav_Xml_Url="http://wallpapers.example/background/other/xml/other_fav.xml";
    public static String OtherDown_Xml_Url="http://wallpapers.example/background/other/xml/other_down.xml";

    public static String Nature_Xml_Url="http://wallpapers.example/background/nature/xml/nature.xml";
    public static String NatureFav_Xml_Url="http://wallpapers.example/background/nature/xml/nature_fav.xml";
    public static String NatureDown_Xml_Url="http://wallpapers.example/background/nature/xml/nature_down.xml";

    /**
     * People has no plain, favourites or downloads feed; its two feeds share the people folder and
     * differ only in file name.
     */
    public static String PeopleWoman_Xml_Url="http://wallpapers.example/background/people/xml/people_woman.xml";
	public static String PeopleMan_Xml_Url="http://wallpapers.example/background/people/xml/people_man.xml";

	public static String Tablet_Xml_Url="http://wallpapers.example/background/tablet/xml/tablet.xml";
	public static String TabletFav_Xml_Url="http://wallpapers.example/background/tablet/xml/tablet_fav.xml";
	public static String TabletDown_Xml_Url="http://wallpapers.example/background/tablet/xml/tablet_down.xml";

	public static String Macro_Xml_Url="http://wallpapers.example/background/macro/xml/macro.xml";
	public static String MacroFav_Xml_Url="http://wallpapers.example/background/macro/xml/macro_fav.xml";
	public static String MacroDown_Xml_Url="http://wallpapers.example/background/macro/xml/macro_down.xml";

	public static String Love_Xml_Url="http://wallpapers.example/background/love/xml/love.xml";
	public static String LoveFav_Xml_Url="http://wallpapers.example/background/love/xml/love_fav.xml";
	public static String LoveDown_Xml_Url="http://wallpapers.example/background/love/xml/love_down.xml";

	public static String Vector_Xml_Url="http://wallpapers.example/background/vector/xml/vector.xml";
	public static String VectorFav_Xml_Url="http://wallpapers.example/background/vector/xml/vector_fav.xml";
	public static String VectorDown_Xml_Url="http://wallpapers.example/background/vector/xml/vector_down.xml";

	public static String Food_Xml_Url="http://wallpapers.example/background/food/xml/food.xml";
	public static String FoodFav_Xml_Url="http://wallpapers.example/background/food/xml/food_fav.xml";
	public static String FoodDown_Xml_Url="http://wallpapers.example/background/food/xml/food_down.xml";

	public static String Dark_Xml_Url="http://wallpapers.example/background/dark/xml/dark.xml";
	public static String DarkFav_Xml_Url="http://wallpapers.example/background/dark/xml/dark_fav.xml";
	public static String DarkDown_Xml_Url="http://wallpapers.example/background/dark/xml/dark_down.xml";

	/**
	 * The folder and file name hottrends match the bgType key that is set for the "Hot trends"
	 * title.
	 */
	public static String Hottrends_Xml_Url="http://wallpapers.example/background/hottrends/xml/hottrends.xml";
	public static String HottrendsFav_Xml_Url="http://wallpapers.example/background/hottrends/xml/hottrends_fav.xml";
	public static String HottrendsDown_Xml_Url="http://wallpapers.example/background/hottrends/xml/hottrends_down.xml";
}
