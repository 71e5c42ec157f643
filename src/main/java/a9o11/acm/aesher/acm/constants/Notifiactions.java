/*
 * Holds one notification record, with a message, a sender, a date and a priority that defaults to
 * 0, behind an empty constructor.
 */
package a9o11.acm.aesher.acm.constants;

public class Notifiactions
{
    String message;
    String from;
    int priority=0;
    String date;
    Notifiactions()
    {

    }
    public String getMessage(){
        return message;
    }
    public String getFrom(){
        return from;
    }
    public int getPriority(){
        return priority;
    }
    public  String getDate(){
        return date;
    }
}
