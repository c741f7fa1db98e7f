// Stand-in for Serialio.SerOutputStream: what is sent on a SerialPortLocal.
package Serialio;

import java.io.FilterOutputStream;
import java.io.IOException;

public class SerOutputStream extends FilterOutputStream
{
    public SerOutputStream(SerialPortLocal port) throws IOException
    {
        super(port.socket.getOutputStream());
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        out.write(b, off, len);
    }
}
