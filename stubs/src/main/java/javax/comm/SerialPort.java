// Stand-in for javax.comm.SerialPort: the line is a TCP connection to a loopback endpoint (see PortMap).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.TooManyListenersException;

/**
 * A daemon thread moves what the device sends into a buffer and, with a listener and
 * notifyOnDataAvailable on, fires DATA_AVAILABLE for each arrival; the listener reads the bytes
 * itself. Reads block until bytes come. If the device goes away the line
 * acts like a cable with nothing at its end: writes go nowhere and reads wait as for a silent
 * device. A TCP line has no modem-control wires: DTR and RTS are kept as set, CTS and DSR never
 * change.
 */
public class SerialPort
{
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    final String name;
    final Socket socket;
    final OutputStream lineOut;
    byte[] buffer = new byte[512];
    int count;
    volatile boolean closed;
    volatile SerialPortEventListener listener;
    volatile boolean notifyData;
    boolean dtr = true;
    boolean rts = true;
    boolean notifyCTS;
    boolean notifyDSR;

    final InputStream in = new InputStream()
    {
        public int read() throws IOException
        {
            byte[] one = new byte[1];
            return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            synchronized (SerialPort.this)
            {
                while (count == 0 || closed)
                {
                    if (closed)
                        throw new IOException(name + " is closed");
                    if (len == 0)
                        return 0;
                    try
                    {
                        SerialPort.this.wait();
                    }
                    catch (InterruptedException e)
                    {
                        throw new InterruptedIOException();
                    }
                }
                int n = Math.min(len, count);
                System.arraycopy(buffer, 0, b, off, n);
                System.arraycopy(buffer, n, buffer, 0, count - n);
                count -= n;
                return n;
            }
        }

        public int available() throws IOException
        {
            synchronized (SerialPort.this)
            {
                if (closed)
                    throw new IOException(name + " is closed");
                return count;
            }
        }
    };

    final OutputStream out = new OutputStream()
    {
        public void write(int b) throws IOException
        {
            write(new byte[] {(byte) b}, 0, 1);
        }

        public void write(byte[] b, int off, int len) throws IOException
        {
            if (closed)
                throw new IOException(name + " is closed");
            try
            {
                lineOut.write(b, off, len);
            }
            catch (IOException e)
            {
                if (closed)
                    throw e;
            }
        }
    };

    SerialPort(String name, Socket socket) throws IOException
    {
        this.name = name;
        this.socket = socket;
        lineOut = socket.getOutputStream();
        InputStream lineIn = socket.getInputStream();
        Thread pump = new Thread(() -> pump(lineIn), name + " input");
        pump.setDaemon(true);
        pump.start();
    }

    /** Runs until the port closes or the device goes away. */
    void pump(InputStream lineIn)
    {
        byte[] chunk = new byte[512];
        try
        {
            for (int n; (n = lineIn.read(chunk)) > 0; )
            {
                synchronized (this)
                {
                    if (count + n > buffer.length)
                        buffer = Arrays.copyOf(buffer, 2 * (count + n));
                    System.arraycopy(chunk, 0, buffer, count, n);
                    count += n;
                    notifyAll();
                }
                SerialPortEventListener l = listener;
                if (l != null && notifyData && !closed)
                    l.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
            }
        }
        catch (IOException e)
        {
        }
    }

    public InputStream getInputStream() throws IOException
    {
        if (closed)
            throw new IOException(name + " is closed");
        return in;
    }

    public OutputStream getOutputStream() throws IOException
    {
        if (closed)
            throw new IOException(name + " is closed");
        return out;
    }

    public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException
    {
        if (baudrate <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity < 0 || parity > 4)
            throw new UnsupportedCommOperationException(baudrate + " " + dataBits + " " + stopBits + " " + parity);
    }

    public void setDTR(boolean dtr)
    {
        this.dtr = dtr;
    }

    public void setRTS(boolean rts)
    {
        this.rts = rts;
    }

    /** One listener, given DATA_AVAILABLE by the input thread while notifyOnDataAvailable is on. */
    public synchronized void addEventListener(SerialPortEventListener l) throws TooManyListenersException
    {
        if (listener != null)
            throw new TooManyListenersException();
        listener = l;
    }

    public void removeEventListener()
    {
        listener = null;
    }

    public void notifyOnDataAvailable(boolean enable)
    {
        notifyData = enable;
    }

    public void notifyOnCTS(boolean enable)
    {
        notifyCTS = enable;
    }

    public void notifyOnDSR(boolean enable)
    {
        notifyDSR = enable;
    }

    /** Also gives up the ownership, so the name can be opened again at once. */
    public void close()
    {
        synchronized (this)
        {
            if (closed)
                return;
            closed = true;
            listener = null;
            notifyAll();
        }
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
