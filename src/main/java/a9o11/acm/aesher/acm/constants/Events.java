/*
 * Holds one event read from Firebase: an image URL, a party name, a date, a story link and a
 * visible flag; Feedback hides the name and date when that flag is 0.
 */
package a9o11.acm.aesher.acm.constants;

public class Events
{
    String url;
    String party;
    String date;
    String story;
    int visible;

    Events()
    {

    }
    public  String getDate(){
        return  date;
    }
    public String getParty(){
        return party;
    }
    public String getUrl(){
        return url;
    }
    public int getVisible(){
        return visible;
    }
    public String getStory() { return story;    }
}
