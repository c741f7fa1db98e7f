// Stand-in for javax.comm.SerialPortEventListener: receives the events of one SerialPort.
package javax.comm;

import java.util.EventListener;

public interface SerialPortEventListener extends EventListener
{
    void serialEvent(SerialPortEvent event);
}
