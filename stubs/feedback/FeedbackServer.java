/*
 * Stand-in for the chapter's feedback page (Others.feedbackWebsite; its server can't be had): an
 * HTTP server on this machine that takes each POSTed form field "message", appends it as one line
 * to a text file that a person can read, and answers 200.
 * Run: java stubs/feedback/FeedbackServer.java [port] [file], by default 8080 and feedback.txt.
 */
package feedback;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FeedbackServer
{
    public static HttpServer start(int port,Path file) throws IOException
    {
        HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",port),0);
        server.createContext("/",exchange -> {
            String message=null;
            try (InputStream in=exchange.getRequestBody()) {
                for(String field:new String(in.readAllBytes(),StandardCharsets.UTF_8).split("&"))
                    if(field.startsWith("message="))
                        message=URLDecoder.decode(field.substring(8),StandardCharsets.UTF_8);
            }
            int status=message!=null&&"POST".equals(exchange.getRequestMethod())?200:400;
            if(status==200)
                synchronized (FeedbackServer.class) {
                    Files.write(file,(message.replace("\n","\\n")+"\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE,StandardOpenOption.APPEND);
                }
            exchange.sendResponseHeaders(status,-1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        int port=args.length>0?Integer.parseInt(args[0]):8080;
        Path file=Paths.get(args.length>1?args[1]:"feedback.txt");
        start(port,file);
        System.out.println("Feedback stand-in on http://127.0.0.1:"+port+"/feedback, writing to "+file.toAbsolutePath());
    }
}
