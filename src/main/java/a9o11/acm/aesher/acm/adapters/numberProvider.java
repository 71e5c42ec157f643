/*
 * Holds one phone number, a display name and a role, set once by the constructor in that order and
 * read by numberAdapter when it binds rows.
 */
package a9o11.acm.aesher.acm.adapters;

public class numberProvider
{
    private String number;
    private String called;
    private String designation;

    public  numberProvider(String number,String called,String designation)
    {
        this.number=number;
        this.called=called;
        this.designation=designation;
    }

    public String getNumber()
    {
        return this.number;
    }
    public String getCalled()
    {
        return this.called;
    }
    public  String getDesignation(){ return this.designation;}
}
