/*
 * Robolectric tests of the feedback send on the home screen. They run against a local
 * FeedbackServer and read the file it appends to, to see exactly what arrived.
 */
package a9o11.acm.aesher.acm;

import static a9o11.acm.aesher.acm.TestViews.sendFeedback;
import static org.junit.Assert.assertEquals;

import a9o11.acm.aesher.acm.activity.MainActivity;
import a9o11.acm.aesher.acm.constants.Others;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedback.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest
{
    @Rule
    public TemporaryFolder folder=new TemporaryFolder();
    private MainActivity activity;
    private HttpServer server;
    private Path received;

    @Before
    public void startServer() throws Exception
    {
        received=folder.getRoot().toPath().resolve("feedback.txt");
        // Port 0 lets the system pick a free port. The real port is then read from getAddress().
        server=FeedbackServer.start(0,received);
        // This must be set before any send. mailAsync reads this static field when each request
        // runs.
        Others.feedbackWebsite="http://127.0.0.1:"+server.getAddress().getPort()+"/feedback";
        activity=Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer()
    {
        server.stop(0);
    }

    @Test
    public void sendsEachMessageWholeAndClearsTheField() throws Exception
    {
        // "&" and "=" would split the form body if they were not encoded, so this message checks
        // that it arrives whole.
        assertEquals("We have received your feedback",sendFeedback(activity,"Great talk & more = fun"));
        assertEquals("",((TextView)activity.findViewById(R.id.about)).getText().toString());
        assertEquals("We have received your feedback",sendFeedback(activity,"Second: ünïcode?"));
        // Two lines in send order show that each message became exactly one line, with non-ASCII
        // characters kept through UTF-8.
        assertEquals(Arrays.asList("Great talk & more = fun","Second: ünïcode?"),Files.readAllLines(received));
    }

    @Test
    public void emptyTextSendsNothing() throws Exception
    {
        assertEquals("Can't help you if you don't say anything",sendFeedback(activity,""));
        // An empty field makes no request, so the server never creates its file.
        assertEquals(false,Files.exists(received));
    }

    @Test
    public void failedSendSaysSo() throws Exception
    {
        // With the server gone, the connection fails, mailAsync reports false, and the failure
        // toast follows.
        server.stop(0);
        assertEquals("Sorry there was a problem connecting",sendFeedback(activity,"anyone there?"));
    }
}
