// Stand-in for Serialio.modem.ModemStatusAcceptor: takes a Modem's status text.
package Serialio.modem;

public interface ModemStatusAcceptor
{
    void statusMsgEvent(String msg);
}
