package a9o11.acm.aesher.acm.constants;

import a9o11.acm.aesher.acm.adapters.numberProvider;

import java.util.List;

/**
 * Hard-coded contact lists. Both methods append to the given list without clearing it, so calling
 * one twice duplicates every row.
 */
public class  Numbers
{

    // Fills the given list with the contact numbers of the members or the mentors

    public  static void setMembers(List<numberProvider> MProvider )
    {
        // Numbers carry a country code and are placed unchanged after "tel:" by numberAdapter. The
        // order of adds is the order of rows.
        numberProvider p1=new numberProvider("+910000000001","Rohan Kapoor","Chair ACM SCHAP");
        MProvider.add(p1);

        numberProvider p11=new numberProvider("+910000000002","Karan Iyer","Vice Chair ACM SCHAP");
        MProvider.add(p11);

        numberProvider p12=new numberProvider("+910000000003","Nikhil Rao","Secreatary");
        MProvider.add(p12);

        numberProvider p13=new numberProvider("+910000000004","Aditya Kumar Verma","Webmaster");
        MProvider.add(p13);

        numberProvider p14=new numberProvider("+910000000005","Pranav Joshi","Treasurer");
        MProvider.add(p14);

        numberProvider p15=new numberProvider("+910000000006","Ishaan Bose","Events Head");
        MProvider.add(p15);

        numberProvider p16=new numberProvider("+910000000007","Kabir Nair","Media and Design");
        MProvider.add(p16);

        numberProvider p17=new numberProvider("+910000000008","Varun Chawla","Content and Coverage");
        MProvider.add(p17);

        numberProvider p18=new numberProvider("+910000000009","Siddharth Das","Logistic Head");
        MProvider.add(p18);

        numberProvider p19=new numberProvider(" +910000000010","Meera Pillai","Membership Chair");
        MProvider.add(p19);

        numberProvider p110=new numberProvider("+910000000011","Riya Sethi","PR and PH");
        MProvider.add(p110);

        numberProvider p111=new numberProvider("+910000000012","Yash Malhotra","HR Head");
        MProvider.add(p111);
    }

    /**
     * Some numbers also appear in setMembers with a different role. Each entry is a separate
     * object.
     */
    public static void setMentors(List<numberProvider> MProvider)
    {
        numberProvider p1=new numberProvider("+910000000013","Dev Khanna","Android App Development");
        MProvider.add(p1);

        numberProvider p11=new numberProvider("+910000000008","Varun Chawla","Python");
        MProvider.add(p11);

        numberProvider p12=new numberProvider("+910000000014","Ishaan Bose","C++");
        MProvider.add(p12);

        numberProvider p13=new numberProvider("+910000000004","Aditya Kumar","Web Development");
        MProvider.add(p13);

        numberProvider p14=new numberProvider("+910000000007","Kabir Nair","Design and Multimedia");
        MProvider.add(p14);

    }
}
