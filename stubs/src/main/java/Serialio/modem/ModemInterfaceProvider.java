// Stand-in for Serialio.modem.ModemInterfaceProvider: what a Modem asks of the program that drives it.
package Serialio.modem;

import java.io.IOException;

public interface ModemInterfaceProvider
{
    void modemEvent(ModemEvent mev);

    void setDTR(boolean onOff) throws IOException;

    String getDevName();
}
