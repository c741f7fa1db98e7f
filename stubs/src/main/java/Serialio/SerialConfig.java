// Stand-in for Serialio.SerialConfig: the settings a SerialPortLocal is opened with.
package Serialio;

/**
 * The port name is looked up in javax.comm.PortMap. Handshake and pager type are kept as set:
 * a TCP line does its own flow control, and the modem is told the number as it is.
 */
public class SerialConfig
{
    final String portName;
    int handshake;
    int pagerType;

    public SerialConfig(String portName)
    {
        this.portName = portName;
    }

    public void setHandshake(int handshake)
    {
        this.handshake = handshake;
    }

    public void setPagerType(int pagerType)
    {
        this.pagerType = pagerType;
    }
}
