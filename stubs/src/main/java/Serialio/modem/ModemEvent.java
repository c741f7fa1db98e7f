// Stand-in for Serialio.modem.ModemEvent: how a Modem request ended.
package Serialio.modem;

/** Type 5: the request succeeded. Type 1: a message, here why it failed. */
public class ModemEvent
{
    final int request;
    final int type;
    final String message;

    ModemEvent(int request, int type, String message)
    {
        this.request = request;
        this.type = type;
        this.message = message;
    }

    public int getEventRequest()
    {
        return request;
    }

    public int getEventType()
    {
        return type;
    }

    public String getEventMessage()
    {
        return message;
    }

    public String toString()
    {
        return "ModemEvent request " + request + " type " + type + ": " + message;
    }
}
