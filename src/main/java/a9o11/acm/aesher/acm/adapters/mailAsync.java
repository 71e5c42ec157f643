/*
 * Runs the feedback POST off the main thread. doInBackground writes the encoded body and stores
 * the outcome in sent, and onPostExecute passes sent to the delegate only after that background
 * step has returned.
 */
package a9o11.acm.aesher.acm.adapters;

import a9o11.acm.aesher.acm.constants.Others;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts one feedback message as the form field "message" to Others.feedbackWebsite and hands the
 * callback, on the main thread, true when the server answered 200 and false on any failure.
 */
public class mailAsync extends AsyncTask<Void, Void, Void>
{
    public interface AsyncResponse
    {
        void processFinish(boolean output);
    }

    private AsyncResponse delegate;
    private String message;
    private boolean sent;

    public mailAsync(AsyncResponse delegate,String message)
    {
        this.delegate=delegate;
        this.message=message;
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        try {
            HttpURLConnection connection=(HttpURLConnection)new URL(Others.feedbackWebsite).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out=connection.getOutputStream()) {
                // URLEncoder escapes '&', '=' and non-ASCII characters, so a message like "a & b =
                // c" reaches the server as one field value.
                out.write(("message="+URLEncoder.encode(message,"UTF-8")).getBytes("UTF-8"));
            }
            // Any status other than 200 counts as failure, for example the 400 that FeedbackServer
            // gives a request without a message field.
            sent=connection.getResponseCode()==HttpURLConnection.HTTP_OK;
            connection.disconnect();
        } catch (IOException e) {
            // A refused or dropped connection lands here and is reported as false rather than
            // thrown.
            sent=false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        delegate.processFinish(sent);
    }
}
