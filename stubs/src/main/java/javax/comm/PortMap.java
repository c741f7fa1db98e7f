// Stand-in plumbing shared by javax.comm and Serialio: serial port names mapped to loopback TCP endpoints.
package javax.comm;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A port name reaches the device listening on its endpoint, written "127.a.b.c:port". Entries
 * come first from the file named by the system property ups.comm.ports.file (or, without it, the
 * environment variable UPS_COMM_PORTS_FILE): one NAME=127.0.0.1:7001 a line, '#' starts a comment.
 * Then from the system property ups.comm.ports: NAME=127.0.0.1:7001 entries separated by ','.
 * A later entry for a name wins. Other addresses are left out, so no port reaches past loopback.
 * The settings are read again on every call, and a port has one owner at a time across both APIs.
 */
public final class PortMap
{
    static final Map<String, String> owners = new HashMap<String, String>();

    private PortMap()
    {
    }

    /** Port name to endpoint, in the order the settings list them. */
    public static Map<String, String> load()
    {
        Map<String, String> map = new LinkedHashMap<String, String>();
        String file = System.getProperty("ups.comm.ports.file", System.getenv("UPS_COMM_PORTS_FILE"));
        if (file != null && file.length() > 0)
        {
            try (BufferedReader in = new BufferedReader(new FileReader(file)))
            {
                for (String line; (line = in.readLine()) != null; )
                    add(map, line);
            }
            catch (IOException e)
            {
                System.err.println("javax.comm: cannot read " + file + ": " + e.getMessage());
            }
        }
        for (String entry : System.getProperty("ups.comm.ports", "").split(","))
            add(map, entry);
        return map;
    }

    static void add(Map<String, String> map, String entry)
    {
        entry = entry.trim();
        int eq = entry.indexOf('=');
        if (entry.startsWith("#") || eq <= 0)
            return;
        String endpoint = entry.substring(eq + 1).trim();
        if (endpoint.matches("127(\\.\\d{1,3}){3}:\\d{1,5}")
            && Integer.parseInt(endpoint.substring(endpoint.indexOf(':') + 1)) <= 65535)
            map.put(entry.substring(0, eq).trim(), endpoint);
    }

    /** Opens the line to the device behind a port name. */
    public static Socket connect(String name, int timeoutMs) throws IOException
    {
        String endpoint = load().get(name);
        if (endpoint == null)
            throw new IOException("no 127.x endpoint set for " + name + " (ups.comm.ports, ups.comm.ports.file)");
        int colon = endpoint.indexOf(':');
        Socket socket = new Socket();
        try
        {
            socket.connect(new InetSocketAddress(endpoint.substring(0, colon), Integer.parseInt(endpoint.substring(colon + 1))),
                           timeoutMs > 0 ? timeoutMs : 2000);
            socket.setTcpNoDelay(true);
        }
        catch (IOException e)
        {
            socket.close();
            throw e;
        }
        return socket;
    }

    /** Makes owner the owner of a port, waiting up to waitMs for the one before to let it go. */
    public static synchronized void claim(String name, String owner, int waitMs) throws PortInUseException
    {
        long end = System.currentTimeMillis() + Math.max(waitMs, 0);
        while (owners.containsKey(name))
        {
            long left = end - System.currentTimeMillis();
            if (left <= 0)
                throw new PortInUseException(name + " is owned by " + owners.get(name));
            try
            {
                PortMap.class.wait(left);
            }
            catch (InterruptedException e)
            {
                throw new PortInUseException(name + " is owned by " + owners.get(name));
            }
        }
        owners.put(name, owner);
    }

    public static synchronized void release(String name)
    {
        if (owners.remove(name) != null)
            PortMap.class.notifyAll();
    }
}
