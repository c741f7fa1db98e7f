// Stand-in for javax.comm.CommPortIdentifier: the serial ports are the names PortMap maps to loopback TCP.
package javax.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class CommPortIdentifier
{
    public static final int PORT_SERIAL = 1;

    static final Vector<CommPortIdentifier> known = new Vector<CommPortIdentifier>();

    final String name;
    final int type;

    CommPortIdentifier(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    /** The mapped names and those added by addPortName, in the order they first appeared. */
    public static synchronized Enumeration<CommPortIdentifier> getPortIdentifiers()
    {
        for (String mapped : PortMap.load().keySet())
            addPortName(mapped, PORT_SERIAL, null);
        return new Vector<CommPortIdentifier>(known).elements();
    }

    /** A name already listed is left as it is. The driver is not used: every port goes through PortMap. */
    public static synchronized void addPortName(String portName, int portType, Object driver)
    {
        if (portName == null)
            return;
        for (CommPortIdentifier id : known)
            if (id.name.equals(portName))
                return;
        known.add(new CommPortIdentifier(portName, portType));
    }

    public String getName()
    {
        return name;
    }

    public int getPortType()
    {
        return type;
    }

    /**
     * Waits up to timeout ms for another owner to close the port, then connects to its device.
     * A name with no endpoint, or an endpoint that refuses, fails like a port that cannot be had.
     */
    public SerialPort open(String appName, int timeout) throws PortInUseException
    {
        PortMap.claim(name, appName, timeout);
        try
        {
            return new SerialPort(name, PortMap.connect(name, timeout));
        }
        catch (IOException e)
        {
            PortMap.release(name);
            throw new PortInUseException("no device on " + name + ": " + e.getMessage());
        }
    }
}
