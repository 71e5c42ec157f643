/*
 * Supplies the hard-coded contact entries for the phone list: each method appends numberProvider
 * objects, built as number, name and role, to a list that the caller owns and passes in. Nothing
 * is cleared first, so calling a method twice, or on a list that is already filled, leaves
 * duplicate rows. The list must be non-null and must accept add. Insertion order becomes the
 * display order in numberAdapter.
 */
package a9o11.acm.aesher.acm.constants;

import a9o11.acm.aesher.acm.adapters.numberProvider;

import java.util.List;

public class  Numbers
{

    // Fills the given list with the contact numbers of the members or the mentors

    public  static void setMembers(List<numberProvider> MProvider )
    {
        MProvider.add(new numberProvider("+910000000001","Rohan Kapoor","Chair ACM SCHAP"));

        MProvider.add(new numberProvider("+910000000002","Karan Iyer","Vice Chair ACM SCHAP"));

        MProvider.add(new numberProvider("+910000000003","Nikhil Rao","Secreatary"));

        MProvider.add(new numberProvider("+910000000004","Aditya Kumar Verma","Webmaster"));

        MProvider.add(new numberProvider("+910000000005","Pranav Joshi","Treasurer"));

        MProvider.add(new numberProvider("+910000000006","Ishaan Bose","Events Head"));

        MProvider.add(new numberProvider("+910000000007","Kabir Nair","Media and Design"));

        MProvider.add(new numberProvider("+910000000008","Varun Chawla","Content and Coverage"));

        MProvider.add(new numberProvider("+910000000009","Siddharth Das","Logistic Head"));

        MProvider.add(new numberProvider(" +910000000010","Meera Pillai","Membership Chair"));

        MProvider.add(new numberProvider("+910000000011","Riya Sethi","PR and PH"));

        MProvider.add(new numberProvider("+910000000012","Yash Malhotra","HR Head"));
    }

    /**
     * Several mentor entries repeat a member's number with a different role, so a list filled by
     * both methods shows those people twice.
     */
    public static void setMentors(List<numberProvider> MProvider)
    {
        MProvider.add(new numberProvider("+910000000013","Dev Khanna","Android App Development"));

        MProvider.add(new numberProvider("+910000000008","Varun Chawla","Python"));

        MProvider.add(new numberProvider("+910000000014","Ishaan Bose","C++"));

        MProvider.add(new numberProvider("+910000000004","Aditya Kumar","Web Development"));

        MProvider.add(new numberProvider("+910000000007","Kabir Nair","Design and Multimedia"));

    }
}
