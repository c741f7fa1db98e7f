// Stand-in for the web SMS gateways and the HTTP proxy in front of them: a loopback HTTP proxy that
// records each request and answers it itself, forwarding nothing.
package smsgw;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/**
 * java smsgw.GatewaySim PORT [LOGFILE]
 *
 * Listens on 127.0.0.1:PORT as the HTTP proxy the agent's SMS settings name. For every request it
 * records the request line, the proxy user (from a Basic Proxy-Authorization) and the body as
 * sent, then answers 200 with "OK". CONNECT (HTTPS) is refused with 405. Records are printed
 * on standard output and appended to LOGFILE: "REQUEST <line>", "PROXY-USER <user>",
 * "BODY <text>".
 */
public class GatewaySim
{
    static final SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss.SSS");
    static PrintWriter logFile;

    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        if (args.length > 1)
            logFile = new PrintWriter(new FileWriter(args[1], true), true);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket server = new ServerSocket(port, 5, loopback);
        log("gateway proxy on " + loopback.getHostAddress() + ":" + port);
        while (true)
        {
            Socket s = server.accept();
            Thread t = new Thread(() -> serve(s));
            t.setDaemon(true);
            t.start();
        }
    }

    static void serve(Socket s)
    {
        try (Socket socket = s)
        {
            socket.setSoTimeout(10000);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String request = line(in);
            if (request == null || request.length() == 0)
                return;
            log("REQUEST " + request);
            int length = 0;
            for (String header; (header = line(in)) != null && header.length() > 0; )
            {
                int colon = header.indexOf(':');
                String name = colon < 0 ? header : header.substring(0, colon).trim();
                String value = colon < 0 ? "" : header.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Content-Length"))
                    length = Integer.parseInt(value);
                else if (name.equalsIgnoreCase("Proxy-Authorization") && value.regionMatches(true, 0, "Basic ", 0, 6))
                {
                    String user = new String(Base64.getDecoder().decode(value.substring(6).trim()), "ISO-8859-1");
                    log("PROXY-USER " + user.substring(0, Math.max(user.indexOf(':'), 0)));
                }
            }
            if (request.startsWith("CONNECT "))
            {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int c; body.size() < length && (c = in.read()) != -1; )
                body.write(c);
            if (body.size() > 0)
                log("BODY " + body.toString("ISO-8859-1").trim());
            out.write("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: 2\r\nConnection: close\r\n\r\nOK".getBytes("ISO-8859-1"));
            out.flush();
        }
        catch (IOException | RuntimeException e)
        {
            log("request dropped: " + e);
        }
    }

    /** One header line without its CRLF, or null at the end of the stream. */
    static String line(InputStream in) throws IOException
    {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != -1; )
        {
            if (c == '\n')
                return b.toString();
            if (c != '\r')
                b.append((char) c);
        }
        return b.length() > 0 ? b.toString() : null;
    }

    static void log(String line)
    {
        synchronized (clock)
        {
            String stamped = clock.format(new Date()) + " " + line;
            System.out.println(stamped);
            if (logFile != null)
                logFile.println(stamped);
        }
    }
}
