/*
 * Keeps a fixed array of four image URLs; getImageUrl returns the entry at a zero-based position,
 * so a position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
 */
package a9o11.acm.aesher.acm.constants;

public class Images
{
    public static String[] imageUrl= {
            "https://art.example/p/assets/images/images/002/072/286/large/satoriexpress.jpg?1456857070",
            "http://i.imgur.com/7ud3FCV.jpg",
            "https://blog.example/2012/02/fortune-howl-spectrum-analysis.png",
            "http://thewallpaper.co/wp-content/uploads/2016/10/Abstract-Trippy-Vivid-Colorful-Psychedelic-hd-wallpapers-download-free-windows-wallpapers-amazing-colourful.4k-picture-artwork-2048x1247.jpg"
    };

    public static String getImageUrl(int pos){
        return imageUrl[pos];
    }
}
