// Stand-in for a UPS on a serial line: a loopback TCP device that answers the monitor's UPS commands.
package upssim;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * java upssim.UpsSim PORT [CONTROL_PORT [PROTOCOL]]
 *
 * Listens on 127.0.0.1:PORT for the serial line (commands end in CR, replies end in CR) and on
 * CONTROL_PORT (default PORT+1) for control lines. PROTOCOL picks what auto-search finds: 4 (the
 * default) answers F and Q1 only; 1 also answers Q4, MD and QP; 12 also answers SD?, BL?, EB?,
 * IP?, AT?, AR?, GR? and the settings GRn ARn ATn IPx EBnn Vnnn. F, Q1 and QF are always answered.
 * T (10 s), TL (until battery low), Tnn (nn minutes) start a test, CT ends it; S<t>[R<mmmm>] turns
 * the output off after t (.n tenths of a minute, or minutes) and on again after mmmm minutes,
 * or without R when mains comes back; C turns it on again at once.
 *
 * State words, one a line on standard input or on the control port (a leading "STATE " is
 * allowed; "STATE" alone reports): normal, battery, low, overload, fault, bypass set the
 * condition; silent stops all replies (communication lost), talk resumes them. Every command
 * received and every reply is printed on standard output.
 */
public class UpsSim
{
    static final SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss.SSS");
    static final Random jitter = new Random();

    static int protocol = 4;
    static String state = "normal";
    static boolean silent;
    static double capacity = 100;
    static long lastTick = System.currentTimeMillis();
    /** Test end time; Long.MAX_VALUE for TL, which ends at battery low. 0: no test. */
    static long testEnd;
    /** The output goes off at offAt and on again at onAt (0: when mains comes back). offAt 0: no shutdown. */
    static long offAt;
    static long onAt;
    static int ratedVolt = 230;
    /** The protocol-12 settings: discharge type, green mode, auto restart, auto test, input range, battery cabinets. */
    static final Map<String, String> settings = new HashMap<String, String>();
    /** The protocol-1 limits and options QP answers and PS sets; upper-case option letters are enabled. */
    static String limits = "46.0 54.0 176 264";
    static String options = "PBKCroa";

    static
    {
        settings.put("SD", "1");
        settings.put("GR", "0");
        settings.put("AR", "1");
        settings.put("AT", "0");
        settings.put("IP", "G");
        settings.put("EB", "00");
    }

    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        int controlPort = args.length > 1 ? Integer.parseInt(args[1]) : port + 1;
        if (args.length > 2)
            protocol = Integer.parseInt(args[2]);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket line = new ServerSocket(port, 5, loopback);
        ServerSocket control = new ServerSocket(controlPort, 5, loopback);
        log("UPS on " + loopback.getHostAddress() + ":" + port + ", control on " + controlPort + ", protocol " + protocol);
        accept(line, true);
        accept(control, false);
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        for (String word; (word = stdin.readLine()) != null; )
            log(control(word));
    }

    static void accept(ServerSocket server, boolean serialLine)
    {
        Thread t = new Thread(() -> {
            while (true)
            {
                try
                {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s, serialLine));
                    c.setDaemon(true);
                    c.start();
                }
                catch (IOException e)
                {
                    log("accept: " + e.getMessage());
                }
            }
        });
        t.start();
    }

    static void serve(Socket s, boolean serialLine)
    {
        try (Socket socket = s)
        {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder command = new StringBuilder();
            for (int c; (c = in.read()) != -1; )
            {
                if (c != '\r' && c != '\n')
                {
                    command.append((char) c);
                    continue;
                }
                if (command.length() == 0)
                    continue;
                String text = command.toString();
                command.setLength(0);
                String reply = serialLine ? answer(text) : control(text) + "\n";
                if (!serialLine)
                    log("control " + text + ": " + reply.trim());
                if (reply != null)
                {
                    out.write(reply.getBytes("ISO-8859-1"));
                    out.flush();
                }
            }
        }
        catch (IOException e)
        {
        }
    }

    /** Applies a state word from standard input or the control port and says what the UPS is now. */
    static synchronized String control(String line)
    {
        String word = line.trim();
        if (word.regionMatches(true, 0, "STATE", 0, 5))
            word = word.substring(5).trim();
        word = word.toLowerCase(Locale.ROOT);
        tick();
        switch (word)
        {
        case "":
            break;
        case "silent":
        case "talk":
            silent = word.equals("silent");
            break;
        case "normal":
        case "battery":
        case "low":
        case "overload":
        case "fault":
        case "bypass":
            if (!mains(state) && mains(word) && offAt != 0 && onAt == 0)
                offAt = 0;
            testEnd = 0;
            if (word.equals("low"))
                capacity = Math.min(capacity, 15);
            state = word;
            break;
        default:
            return "ERR unknown word " + word;
        }
        return "OK " + state + (silent ? " silent" : " talk") + String.format(Locale.ROOT, " battery %.0f%%", capacity)
            + (testEnd != 0 ? " testing" : "") + (offAt != 0 ? (outputOff() ? " output-off" : " shutdown-pending") : "");
    }

    static boolean mains(String s)
    {
        return !s.equals("battery") && !s.equals("low");
    }

    static boolean testing()
    {
        return testEnd != 0;
    }

    static boolean outputOff()
    {
        long now = System.currentTimeMillis();
        return offAt != 0 && now >= offAt || !mains(state) && capacity <= 0;
    }

    /** Moves the battery, the test and the shutdown on to now. */
    static void tick()
    {
        long now = System.currentTimeMillis();
        double seconds = (now - lastTick) / 1000.0;
        lastTick = now;
        if (!outputOff() && (!mains(state) || testing()))
            capacity = Math.max(0, capacity - seconds / 6 * (state.equals("overload") ? 4 : 1));
        else if (mains(state))
            capacity = Math.min(100, capacity + seconds / 12);
        if (testing() && (now >= testEnd || testEnd == Long.MAX_VALUE && capacity <= 20))
            testEnd = 0;
        if (offAt != 0 && onAt != 0 && now >= onAt)
            offAt = onAt = 0;
    }

    /** The reply to one command, CR included, or null for none. */
    static synchronized String answer(String command)
    {
        tick();
        String reply = silent ? null : reply(command);
        log("< " + command + (reply == null ? "   (no reply)" : "   > " + reply.replace("\r", "")));
        return reply;
    }

    static String reply(String command)
    {
        boolean mains = mains(state);
        boolean off = outputOff();
        boolean low = !mains && capacity <= 20 || state.equals("low");
        int blocks = protocol == 1 ? 20 : 2;
        int ratedAmps = (protocol == 1 ? 6000 : 1000) / ratedVolt;
        double in = mains ? ratedVolt + jitter.nextInt(31) / 10.0 - 1.5 : 0;
        double outV = off ? 0 : state.equals("bypass") ? in : ratedVolt;
        int load = off ? 0 : state.equals("overload") ? 115 : 25;
        double freq = mains ? 49.9 + jitter.nextInt(3) / 10.0 : 50.0;
        double temp = state.equals("fault") ? 45.0 : 25.0 + load / 10.0;
        double cell = mains && !testing() ? 2.20 + 0.05 * capacity / 100 : 1.75 + 0.38 * capacity / 100;
        double batt = cell * 6 * blocks;
        switch (command)
        {
        case "F":
            return String.format(Locale.ROOT, "#%05.1f %03d %s 50.0\r", (double) ratedVolt, ratedAmps,
                                 blocks * 12 < 100 ? String.format(Locale.ROOT, "%05.2f", blocks * 12.0) : String.format(Locale.ROOT, "%05.1f", blocks * 12.0));
        case "Q1":
            return String.format(Locale.ROOT, "(%05.1f %05.1f %05.1f %03d %04.1f %s %04.1f %s%s%s%s0%s%s%s\r", in,
                                 mains ? in : 0.0, outV, load, freq,
                                 batt < 100 ? String.format(Locale.ROOT, "%04.1f", batt) : String.format(Locale.ROOT, "%4.2f", cell),
                                 temp, bit(!mains), bit(low), bit(state.equals("bypass")), bit(state.equals("fault")),
                                 bit(testing()), bit(offAt != 0), bit(!mains || state.equals("fault") || state.equals("overload")));
        case "QF":
            return pad(String.format(Locale.ROOT, "(%s %05.1f %04.1f %05.1f %03d %05.1f %04.1f", state.equals("fault") ? "14" : "00",
                                     in, freq, outV, load, batt, temp), 56) + "\r";
        case "T":
        case "TL":
            test(command.equals("T") ? 10000 : Long.MAX_VALUE);
            return null;
        case "CT":
            testEnd = 0;
            return null;
        case "C":
            offAt = onAt = 0;
            return null;
        }
        if (command.matches("T(\\.\\d|\\d\\d)"))
        {
            test(minutes(command.substring(1)));
            return null;
        }
        if (command.matches("S(\\.\\d|\\d\\d)(R\\d{4})?"))
        {
            int r = command.indexOf('R');
            offAt = System.currentTimeMillis() + minutes(command.substring(1, r < 0 ? command.length() : r));
            int restore = r < 0 ? 0 : Integer.parseInt(command.substring(r + 1));
            onAt = restore == 0 ? 0 : offAt + restore * 60000L;
            return null;
        }
        if (protocol == 1)
            switch (command)
            {
            case "Q4":
                return String.format(Locale.ROOT, "(%05.1f %05.1f %05.1f %05.1f %05.1f %03d %03d %04.1f %03d %03d %05.1f %04.1f %s%s%s%s%s%s\r",
                                     in, mains ? ratedVolt * 1.1 : 0.0, mains ? ratedVolt * 0.9 : 0.0, in, outV,
                                     Math.round(ratedAmps * load / 100.0), load, freq, 360, 360, batt, temp,
                                     flag(!mains, 'A'), flag(low, 'B'), flag(state.equals("bypass"), 'C'),
                                     flag(state.equals("fault"), 'D'), flag(testing(), 'E'), flag(state.equals("overload"), 'N'));
            case "MD":
                return "C6KS,1,1," + ratedVolt + ",1," + blocks + ",12.0,0000000\r";
            case "QP":
                return "(" + limits + " E" + options.replaceAll("[a-z]", "").toLowerCase()
                       + "D" + options.replaceAll("[A-Z]", "") + "\r";
            }
        if (protocol == 1 && command.matches("PS\\d\\d\\.\\dG\\d\\d\\.\\dL\\d{3}H\\d{3}(E[A-Z]*)?(D[A-Z]*)?"))
        {
            limits = command.substring(2, 6) + " " + command.substring(7, 11) + " " + command.substring(12, 15) + " " + command.substring(16, 19);
            StringBuilder next = new StringBuilder(options);
            boolean enable = true;
            for (char c : command.substring(19).toCharArray())
            {
                int i = options.toLowerCase().indexOf(Character.toLowerCase(c));
                if (c == 'E' || c == 'D')
                    enable = c == 'E';
                else if (i >= 0)
                    next.setCharAt(i, enable ? Character.toUpperCase(c) : Character.toLowerCase(c));
            }
            options = next.toString();
            return null;
        }
        if (protocol == 12)
        {
            switch (command)
            {
            case "BL?":
                return String.format(Locale.ROOT, "%03d\r", Math.round(capacity));
            case "EB?":
                return settings.get("EB") + "\r";
            case "SD?":
            case "GR?":
            case "AR?":
            case "AT?":
            case "IP?":
                return command.substring(0, 2) + settings.get(command.substring(0, 2)) + "\r";
            }
            if (command.matches("(GR|AR|AT)\\d|IP[WGN]|EB\\d\\d"))
                settings.put(command.substring(0, 2), command.substring(2));
            else if (command.matches("V(220|230|240)"))
                ratedVolt = Integer.parseInt(command.substring(1));
        }
        return null;
    }

    /** A test runs only with mains, output on and no fault. */
    static void test(long millis)
    {
        if (mains(state) && !state.equals("fault") && !outputOff())
            testEnd = millis == Long.MAX_VALUE ? millis : System.currentTimeMillis() + millis;
    }

    /** ".n" is n tenths of a minute, "nn" minutes. */
    static long minutes(String t)
    {
        return t.startsWith(".") ? (t.charAt(1) - '0') * 6000L : Integer.parseInt(t) * 60000L;
    }

    static String bit(boolean b)
    {
        return b ? "1" : "0";
    }

    static String flag(boolean b, char c)
    {
        return b ? String.valueOf(c) : "";
    }

    static String pad(String s, int length)
    {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < length)
            b.append(' ');
        return b.toString();
    }

    static void log(String line)
    {
        synchronized (clock)
        {
            System.out.println(clock.format(new Date()) + " " + line);
        }
    }
}
