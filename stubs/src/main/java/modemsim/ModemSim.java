// Stand-in for a GSM/Hayes modem on a serial line: a loopback TCP device that answers AT commands
// and records the SMS and dialled numbers it is given.
package modemsim;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * java modemsim.ModemSim PORT [LOGFILE]
 *
 * Listens on 127.0.0.1:PORT; every connection is a modem of its own. Command lines end in CR.
 * AT... answers OK; ATD... (dial) records the number and answers CONNECT; ATH records the
 * hang-up; AT+CMGS=n answers the "> " prompt, and what follows up to Ctrl-Z is the SMS-SUBMIT
 * PDU in hex: its number and text are recorded and +CMGS: n, OK answered (ESC drops it). Other
 * lines answer ERROR. Every line received and every record is printed on standard output and
 * appended to LOGFILE: "SMS <number> <text>", "DIAL <number>", "HANGUP".
 */
public class ModemSim
{
    static final SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss.SSS");
    static PrintWriter logFile;
    static int messageRef;

    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        if (args.length > 1)
            logFile = new PrintWriter(new FileWriter(args[1], true), true);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket server = new ServerSocket(port, 5, loopback);
        log("modem on " + loopback.getHostAddress() + ":" + port);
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
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder line = new StringBuilder();
            boolean pdu = false;
            for (int c; (c = in.read()) != -1; )
            {
                if (pdu)
                {
                    if (c == 26 || c == 27)
                    {
                        pdu = false;
                        String text = line.toString().trim();
                        line.setLength(0);
                        log("< PDU " + text + (c == 27 ? " <ESC>" : " <^Z>"));
                        if (c == 27)
                            reply(out, "\r\nOK\r\n");
                        else
                            reply(out, sms(text) ? "\r\n+CMGS: " + (++messageRef) + "\r\n\r\nOK\r\n" : "\r\nERROR\r\n");
                    }
                    else if (c != '\r' && c != '\n')
                        line.append((char) c);
                    continue;
                }
                if (c != '\r' && c != '\n')
                {
                    line.append((char) c);
                    continue;
                }
                String command = line.toString().trim();
                line.setLength(0);
                if (command.length() == 0)
                    continue;
                log("< " + command);
                String upper = command.toUpperCase();
                if (upper.startsWith("AT+CMGS="))
                {
                    pdu = true;
                    reply(out, "\r\n> ");
                }
                else if (upper.startsWith("ATD"))
                {
                    String number = command.substring(upper.startsWith("ATDT") || upper.startsWith("ATDP") ? 4 : 3);
                    log("DIAL " + number);
                    reply(out, "\r\nCONNECT 9600\r\n");
                }
                else if (upper.startsWith("ATH"))
                {
                    log("HANGUP");
                    reply(out, "\r\nOK\r\n");
                }
                else if (upper.startsWith("AT"))
                    reply(out, "\r\nOK\r\n");
                else
                    reply(out, "\r\nERROR\r\n");
            }
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Reads an SMS-SUBMIT PDU: SMSC length (and SMSC), first octet, message reference, number
     * length in digits, type, number in swapped semi-octets, PID, DCS, validity period (by the
     * first octet), user data length in septets, then the 7-bit packed text. Records it and
     * says whether it could be read.
     */
    static boolean sms(String hex)
    {
        try
        {
            int[] o = new int[hex.length() / 2];
            for (int i = 0; i < o.length; i++)
                o[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            int p = 1 + o[0];
            int first = o[p++];
            p++;
            int digits = o[p++];
            int type = o[p++];
            StringBuilder number = new StringBuilder(type == 0x91 ? "+" : "");
            for (int i = 0; i < (digits + 1) / 2; i++, p++)
            {
                number.append(o[p] & 0x0f);
                if ((o[p] >> 4) != 0x0f)
                    number.append(o[p] >> 4);
            }
            p++;
            int dcs = o[p++];
            int vpf = (first >> 3) & 3;
            p += vpf == 2 ? 1 : vpf == 0 ? 0 : 7;
            int length = o[p++];
            StringBuilder text = new StringBuilder();
            if ((dcs & 0x0c) == 0x08)
            {
                for (int i = 0; i + 1 < length; i += 2)
                    text.append((char) (o[p + i] << 8 | o[p + i + 1]));
            }
            else
            {
                // septets read as ASCII codes, as the agent packs them
                for (int i = 0; i < length; i++)
                {
                    int bit = 7 * i;
                    int v = o[p + bit / 8] >> (bit % 8);
                    if (bit % 8 > 1)
                        v |= o[p + bit / 8 + 1] << (8 - bit % 8);
                    text.append((char) (v & 0x7f));
                }
            }
            log("SMS " + number + " " + text);
            return true;
        }
        catch (RuntimeException e)
        {
            log("unreadable PDU: " + e);
            return false;
        }
    }

    static void reply(OutputStream out, String text) throws IOException
    {
        out.write(text.getBytes("ISO-8859-1"));
        out.flush();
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
