/*
 * Holds the feedback page address as a static string that other classes can read.
 */
package a9o11.acm.aesher.acm.constants;

// Miscellaneous app-wide constants
public class Others
{
    public static String feedbackWebsite="http://chapter.example/feedback.php";
}
