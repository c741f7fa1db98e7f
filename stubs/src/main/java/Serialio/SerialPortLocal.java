// Stand-in for Serialio.SerialPortLocal: a serial port reached over the javax.comm.PortMap loopback mapping.
package Serialio;

import java.io.IOException;
import java.net.Socket;

import javax.comm.PortInUseException;
import javax.comm.PortMap;

public class SerialPortLocal
{
    final String name;
    final Socket socket;
    boolean dtr = true;
    boolean closed;

    /** Fails, as for a missing port, when the name is owned, has no endpoint or its endpoint refuses. */
    public SerialPortLocal(SerialConfig config) throws IOException
    {
        name = config.portName;
        try
        {
            PortMap.claim(name, "Serialio", 0);
        }
        catch (PortInUseException e)
        {
            throw new IOException(e.getMessage());
        }
        try
        {
            socket = PortMap.connect(name, 2000);
        }
        catch (IOException e)
        {
            PortMap.release(name);
            throw e;
        }
    }

    /** A TCP line has no DTR wire: the level is only kept, on an open port. */
    public synchronized void setDTR(boolean dtr) throws IOException
    {
        if (closed)
            throw new IOException(name + " is closed");
        this.dtr = dtr;
    }

    public synchronized void close()
    {
        if (closed)
            return;
        closed = true;
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
        }
        PortMap.release(name);
    }
}
