// Stand-in for Serialio.modem.Modem: a Hayes modem driven with AT commands over a port's streams.
package Serialio.modem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;

/**
 * Requests: 1 initialise (AT, waits for OK), 3 dial the phone number (ATDT, waits for CONNECT or
 * OK), 7 hang up (ATH), 6 wait until the request before has ended, 5 release: wait as for 6, then
 * drop DTR, which puts a modem on hook. 1, 3 and 7 run on a thread of their own, one at a time,
 * and end in a ModemEvent to the provider: type 5 when they succeed, type 1 with the reason when
 * they do not.
 */
public class Modem
{
    final ModemInterfaceProvider provider;
    final OutputStream out;
    final InputStream in;
    ModemStatusAcceptor acceptor;
    Locale locale = Locale.getDefault();
    boolean showExpert;
    boolean notifyBefore;
    String phoneNumber = "";
    String connectMsg = "";
    Thread running;

    public Modem(ModemInterfaceProvider provider, SerOutputStream out, SerInputStream in)
    {
        this.provider = provider;
        this.out = out;
        this.in = in;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public void setModemStatusAcceptor(ModemStatusAcceptor acceptor)
    {
        this.acceptor = acceptor;
    }

    /** With it on, the status text also shows each line sent to and read from the modem. */
    public void setShowModemStatusExpert(boolean on)
    {
        showExpert = on;
    }

    /** With it on, the status text gets each event before the provider does. */
    public void setNotifyBeforeModemEvent(boolean on)
    {
        notifyBefore = on;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getConnectMsg()
    {
        return connectMsg;
    }

    public synchronized void request(int request)
    {
        if (running != null)
        {
            try
            {
                running.join();
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                return;
            }
            running = null;
        }
        if (request == 6)
            return;
        if (request == 5)
        {
            try
            {
                provider.setDTR(false);
                event(5, 5, provider.getDevName() + " released");
            }
            catch (IOException e)
            {
                event(5, 1, provider.getDevName() + ": " + e.getMessage());
            }
            return;
        }
        running = new Thread(() -> run(request), "modem request " + request);
        running.start();
    }

    void run(int request)
    {
        long start = System.currentTimeMillis();
        String reply;
        switch (request)
        {
        case 1:
            reply = command("AT", 3000);
            break;
        case 3:
            reply = command("ATDT" + phoneNumber, 60000);
            break;
        case 7:
            reply = command("ATH", 3000);
            break;
        default:
            event(request, 1, "no such request " + request);
            return;
        }
        if (reply != null && (reply.equals("OK") || reply.startsWith("CONNECT")))
        {
            if (request == 3)
                connectMsg = reply;
            status(String.format(locale, "%s: %s after %.1f s", provider.getDevName(), reply, (System.currentTimeMillis() - start) / 1000.0));
            event(request, 5, reply);
        }
        else
            event(request, 1, provider.getDevName() + ": " + (reply == null ? "no answer" : reply));
    }

    /** Sends one command line and returns the modem's final result line, or null if none came in time. */
    String command(String command, int timeoutMs)
    {
        try
        {
            in.skip(in.available());
            out.write((command + "\r").getBytes("ISO-8859-1"));
            out.flush();
            if (showExpert)
                status("> " + command);
            StringBuilder line = new StringBuilder();
            long end = System.currentTimeMillis() + timeoutMs;
            while (System.currentTimeMillis() < end)
            {
                if (in.available() == 0)
                {
                    Thread.sleep(20);
                    continue;
                }
                int c = in.read();
                if (c < 0)
                    return null;
                if (c != '\r' && c != '\n')
                {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().trim();
                line.setLength(0);
                if (text.length() == 0)
                    continue;
                if (showExpert)
                    status("< " + text);
                if (text.equals("OK") || text.startsWith("CONNECT") || text.equals("ERROR") || text.equals("BUSY")
                    || text.startsWith("NO "))
                    return text;
            }
            return null;
        }
        catch (IOException e)
        {
            return e.getMessage();
        }
        catch (InterruptedException e)
        {
            return null;
        }
    }

    void event(int request, int type, String message)
    {
        ModemEvent mev = new ModemEvent(request, type, message);
        if (notifyBefore)
            status(mev.toString());
        provider.modemEvent(mev);
    }

    void status(String msg)
    {
        if (acceptor != null)
            acceptor.statusMsgEvent(msg);
    }
}
