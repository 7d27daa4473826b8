/*
 * A static catalogue of drawable ids, font file names, color strings and labels that other screens
 * index into, plus a connectivity check. Only isNetworkAvailable and the extension list built at
 * class load involve code. Every array is public, static and not final, so it is shared across the
 * process and any write through it is seen by all readers. Index positions act as the contract:
 * StickerFragment picks a sticker array by matching a categoryNames entry, and some arrays come in
 * pairs of equal length.
 */
package app.editor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

import java.util.ArrayList;

public class StickerAssets {

    /**
     * Holds 21 drawable ids. Index 0 is an icon drawable rather than a frame drawable, so frame
     * art sits at indices 1 to 20. The birthdayvideo_photoframe entries are mixed in among frame1
     * to frame15, not added at the end.
     */
    public static int[] frameIds = {R.drawable.ic_do_not_disturb_alt_black_24dp,
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3,
            R.drawable.birthdayvideo_photoframe1,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.birthdayvideo_photoframe2,
            R.drawable.frame6,
            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.birthdayvideo_photoframe3,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.birthdayvideo_photoframe4,
            R.drawable.frame13,
            R.drawable.frame14,
            R.drawable.frame15,
            R.drawable.birthdayvideo_photoframe5};

    /**
     * Filled once at class initialisation from ImageExtensionList. As a plain ArrayList, any
     * caller can add or remove entries at runtime.
     */
    public static ArrayList<String> imageExtensions = new ImageExtensionList();
    /**
     * Holds 12 ids. StickerFragment uses a sticker array whole, and its length becomes the grid's
     * item count, so adding an id here adds a cell with no other change.
     */
    public static int[] butterflyStickerIds = {R.drawable.butterfly_sticker1,
            R.drawable.butterfly_sticker2,
            R.drawable.butterfly_sticker3,
            R.drawable.butterfly_sticker4,
            R.drawable.butterfly_sticker5,
            R.drawable.butterfly_sticker6,
            R.drawable.butterfly_sticker7,
            R.drawable.butterfly_sticker8,
            R.drawable.butterfly_sticker9,
            R.drawable.butterfly_sticker10,
            R.drawable.butterfly_sticker11,
            R.drawable.butterfly_sticker12};

    /**
     * Holds 20 ids, birthday_sticker1 to birthday_sticker20 in numeric order.
     */
    public static int[] birthdayStickerIds = {R.drawable.birthday_sticker1,
            R.drawable.birthday_sticker2,
            R.drawable.birthday_sticker3,
            R.drawable.birthday_sticker4,
            R.drawable.birthday_sticker5,
            R.drawable.birthday_sticker6,
            R.drawable.birthday_sticker7,
            R.drawable.birthday_sticker8,
            R.drawable.birthday_sticker9,
            R.drawable.birthday_sticker10,
            R.drawable.birthday_sticker11,
            R.drawable.birthday_sticker12,
            R.drawable.birthday_sticker13,
            R.drawable.birthday_sticker14,
            R.drawable.birthday_sticker15,
            R.drawable.birthday_sticker16,
            R.drawable.birthday_sticker17,
            R.drawable.birthday_sticker18,
            R.drawable.birthday_sticker19,
            R.drawable.birthday_sticker20};

    /**
     * Holds 12 ids in numeric order.
     */
    public static int[] flowerStickerIds = {R.drawable.flower_sticker1,
            R.drawable.flower_sticker2,
            R.drawable.flower_sticker3,
            R.drawable.flower_sticker4,
            R.drawable.flower_sticker5,
            R.drawable.flower_sticker6,
            R.drawable.flower_sticker7,
            R.drawable.flower_sticker8,
            R.drawable.flower_sticker9,
            R.drawable.flower_sticker10,
            R.drawable.flower_sticker11,
            R.drawable.flower_sticker12};

    /**
     * Holds 48 ids that are not in numeric order, because love_sticker44 to love_sticker48 sit
     * among lower numbers. A grid position therefore does not equal the number in the drawable
     * name: position 3 shows love_sticker44.
     */
    public static int[] loveStickerIds = {R.drawable.love_sticker1,
            R.drawable.love_sticker2,
            R.drawable.love_sticker3,
            R.drawable.love_sticker44,
            R.drawable.love_sticker4,
            R.drawable.love_sticker5,
            R.drawable.love_sticker6,
            R.drawable.love_sticker7,
            R.drawable.love_sticker45,
            R.drawable.love_sticker8,
            R.drawable.love_sticker9,
            R.drawable.love_sticker10,
            R.drawable.love_sticker11,
            R.drawable.love_sticker12,
            R.drawable.love_sticker13,
            R.drawable.love_sticker14,
            R.drawable.love_sticker15,
            R.drawable.love_sticker16,
            R.drawable.love_sticker17,
            R.drawable.love_sticker18,
            R.drawable.love_sticker46,
            R.drawable.love_sticker19,
            R.drawable.love_sticker20,
            R.drawable.love_sticker21,
            R.drawable.love_sticker22,
            R.drawable.love_sticker23,
            R.drawable.love_sticker24,
            R.drawable.love_sticker25,
            R.drawable.love_sticker26,
            R.drawable.love_sticker27,
            R.drawable.love_sticker28,
            R.drawable.love_sticker29,
            R.drawable.love_sticker30,
            R.drawable.love_sticker31,
            R.drawable.love_sticker32,
            R.drawable.love_sticker47,
            R.drawable.love_sticker33,
            R.drawable.love_sticker34,
            R.drawable.love_sticker35,
            R.drawable.love_sticker36,
            R.drawable.love_sticker37,
            R.drawable.love_sticker38,
            R.drawable.love_sticker39,
            R.drawable.love_sticker40,
            R.drawable.love_sticker41,
            R.drawable.love_sticker42,
            R.drawable.love_sticker43,
            R.drawable.love_sticker48};

    /**
     * Holds 28 ids. This array is also StickerFragment's default branch when a category name has
     * no case of its own.
     */
    public static int[] emojiStickerIds = {R.drawable.emoji_sticker1,
            R.drawable.emoji_sticker2,
            R.drawable.emoji_sticker3,
            R.drawable.emoji_sticker4,
            R.drawable.emoji_sticker5,
            R.drawable.emoji_sticker6,
            R.drawable.emoji_sticker7,
            R.drawable.emoji_sticker8,
            R.drawable.emoji_sticker9,
            R.drawable.emoji_sticker10,
            R.drawable.emoji_sticker11,
            R.drawable.emoji_sticker12,
            R.drawable.emoji_sticker13,
            R.drawable.emoji_sticker14,
            R.drawable.emoji_sticker15,
            R.drawable.emoji_sticker16,
            R.drawable.emoji_sticker17,
            R.drawable.emoji_sticker18,
            R.drawable.emoji_sticker19,
            R.drawable.emoji_sticker20,
            R.drawable.emoji_sticker21,
            R.drawable.emoji_sticker22,
            R.drawable.emoji_sticker23,
            R.drawable.emoji_sticker24,
            R.drawable.emoji_sticker25,
            R.drawable.emoji_sticker26,
            R.drawable.emoji_sticker27,
            R.drawable.emoji_sticker28};

    /**
     * Holds 13 ids in numeric order.
     */
    public static int[] featherStickerIds = {R.drawable.feather_sticker1,
            R.drawable.feather_sticker2,
            R.drawable.feather_sticker3,
            R.drawable.feather_sticker4,
            R.drawable.feather_sticker5,
            R.drawable.feather_sticker6,
            R.drawable.feather_sticker7,
            R.drawable.feather_sticker8,
            R.drawable.feather_sticker9,
            R.drawable.feather_sticker10,
            R.drawable.feather_sticker11,
            R.drawable.feather_sticker12,
            R.drawable.feather_sticker13};


    /**
     * Six labels whose index is the category number StickerFragment reads from its "position"
     * argument. The fragment switches on their exact text, so renaming an entry here without
     * changing that switch sends the category to the emoji array. Index 0, "Love", is also what a
     * fragment with no arguments gets.
     */
    public static String[] categoryNames = {"Love",
            "Butterfly",
            "Birthday",
            "Flower",
            "Emoji",
            "Feather"};

    /**
     * Holds 28 hex color strings with hex digits in mixed case, which base-16 parsing treats
     * alike. The value #FF512F appears twice, at indices 2 and 5.
     */
    public static String[] gradientStartColors = {"#1D2B64", "#4CB8C4", "#FF512F", "#1A2980", "#AA076B", "#FF512F", "#F09819", "#403B4A", "#E55D87", "#003973", "#3CA55C", "#348F50", "#DA22FF", "#02AAB0", "#EDE574", "#16A085", "#603813", "#e52d27", "#314755", "#2b5876", "#e65c00", "#cc2b5e", "#ec008c", "#1488CC", "#00467F", "#1E9600", "#8A2387", "#0f0c29"};

    /**
     * Also holds 28 entries, so every index that is valid in gradientStartColors is valid here
     * too. Indices 25 and 26 both hold #FF0000.
     */
    public static String[] gradientEndColors = {"#F8CDDA", "#3CD3AD", "#F09819", "#26D0CE", "#61045F", "#DD2476", "#EDDE5D", "#E7E9BB", "#5FC3E4", "#E5E5BE", "#B5AC49", "#56B4D3", "#9733EE", "#00CDAC", "#E1F5C4", "#F4D03F", "#b29f94", "#b31217", "#26a0da", "#4e4376", "#F9D423", "#753a88", "#fc6767", "#2B32B2", "#A5CC82", "#FF0000", "#FF0000", "#302b63"};

    /**
     * Holds 17 file names, font1.ttf to font17.ttf, with no directory part, so they resolve
     * against whatever base path a caller supplies.
     */
    public static String[] fontFiles = {"font1.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.ttf",
            "font5.ttf",
            "font6.ttf",
            "font7.ttf",
            "font8.ttf",
            "font9.ttf",
            "font10.ttf",
            "font11.ttf",
            "font12.ttf",
            "font13.ttf",
            "font14.ttf",
            "font15.ttf",
            "font16.ttf",
            "font17.ttf"};

    /**
     * Holds 16 strings in #RRGGBB form with no alpha digits, which Android's Color.parseColor
     * reads as fully opaque.
     */
    public static String[] colorHexCodes = {
            "#FF0000",
            "#008000",
            "#0000FF",
            "#FFFFFF",
            "#000000",
            "#C0C0C0",
            "#808080",
            "#800000",
            "#FFFF00",
            "#808000",
            "#00FF00",
            "#00FFFF",
            "#008080",
            "#000080",
            "#FF00FF",
            "#800080"};

    /**
     * Holds 16 labels that line up by index with colorHexCodes: index 0 "Red Color" goes with
     * #FF0000, and index 4 "Black Color" goes with #000000. When editing, keep both arrays the
     * same length and in the same order.
     */
    public static String[] colorNames = {
            "Red Color",
            "Green Color",
            "Blur Color",
            "White Color",
            "Black Color",
            "Light Gray Color",
            "Dark Gray Color",
            "Brown Color",
            "Yellow Color",
            "Dark Green Color",
            "Light Freen Color",
            "Sky Blur Color",
            "Teel Color",
            "Dark Blue Color",
            "Pink Color",
            "Dark Pink Color"};

    /**
     * Returns true only when the active network reports that it is connected. A null NetworkInfo,
     * meaning no default network, gives false, and so does any exception, such as a
     * SecurityException when ACCESS_NETWORK_STATE is not granted or a NullPointerException from a
     * null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean networkConnection = true;
        try {
            ConnectivityManager safeReview = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = safeReview.getActiveNetworkInfo();
            // The null test comes first and short-circuits, so isConnected is never called on a
            // missing network.
            if (networkInfo == null || !networkInfo.isConnected()) {
                networkConnection = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkConnection = false;
        }

        return networkConnection;
    }

    /**
     * Eight extensions, each with its leading dot. Upper- and lower-case forms are listed
     * separately because String equality is case sensitive, so ".Jpg" and ".webp" match none of
     * them. The entries are added in the constructor, so each new instance starts with all eight.
     */
    public static class ImageExtensionList extends ArrayList<String> {
        public ImageExtensionList() {
            add(".PNG");
            add(".JPEG");
            add(".jpg");
            add(".png");
            add(".jpeg");
            add(".JPG");
            add(".GIF");
            add(".gif");
        }
    }
}
