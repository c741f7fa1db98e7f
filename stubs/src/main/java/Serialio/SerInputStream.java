// Stand-in for Serialio.SerInputStream: what arrives on a SerialPortLocal.
package Serialio;

import java.io.FilterInputStream;
import java.io.IOException;

public class SerInputStream extends FilterInputStream
{
    public SerInputStream(SerialPortLocal port) throws IOException
    {
        super(port.socket.getInputStream());
    }
}
