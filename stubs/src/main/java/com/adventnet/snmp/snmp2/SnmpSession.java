// Stands in for the AdventNet SNMP API: one UDP endpoint that sends PDUs and hands received ones to its clients.
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Vector;

/**
 * Sends go to the peer name and remote port set last, once, without retransmission or
 * response tracking. Every received PDU, whatever its type or request id, goes to the clients
 * in order on the session's one receive thread.
 *
 * A session that was never given setLocalAddresses binds the address in the system property
 * snmp.localAddress (e.g. 127.0.0.2 for an agent that must look remote on one machine), or the
 * wildcard address when that is unset. An empty or invalid local address means the wildcard.
 */
public class SnmpSession implements Runnable {

    static final String LOCAL_ADDRESS_PROPERTY = "snmp.localAddress";
    static int lastReqid = 0;

    SnmpAPI api;
    Vector clients = new Vector();
    String[] localAddresses = null;
    int localPort = 0;
    String community = "public";
    String peername = null;
    int remotePort = 161;

    DatagramSocket socket = null;
    volatile boolean closed = false;

    public SnmpSession(SnmpAPI api) {
        this.api = api;
        if (api != null)
            api.sessions.addElement(this);
    }

    public void addSnmpClient(SnmpClient client) {
        clients.addElement(client);
    }

    public void setLocalAddresses(String[] addresses) {
        localAddresses = (addresses == null) ? new String[0] : (String[]) addresses.clone();
    }

    public void setLocalPort(int port) {
        localPort = port;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setPeername(String host) {
        peername = host;
    }

    public void setRemotePort(int port) {
        remotePort = port;
    }

    public synchronized void open() throws SnmpException {
        if (socket != null)
            throw new SnmpException("Session already open");
        String local;
        if (localAddresses == null)
            local = System.getProperty(LOCAL_ADDRESS_PROPERTY);
        else
            local = (localAddresses.length > 0) ? localAddresses[0] : null;
        InetAddress bindAddress = literalAddress(local);
        DatagramSocket s = null;
        try {
            s = new DatagramSocket(null);
            s.setBroadcast(true);
            s.bind(new InetSocketAddress(bindAddress, localPort));
            socket = s;
        } catch (IOException e) {
            if (s != null)
                s.close();
            throw new SnmpException("Cannot bind " + (bindAddress == null ? "*" : local) + ":"
                    + localPort + ": " + e.getMessage());
        }
        closed = false;
        Thread t = new Thread(this, "SnmpSession " + localPort);
        t.setDaemon(true);
        t.start();
        SnmpAPI.debugPrintLow("open " + socket.getLocalSocketAddress());
    }

    /** an IP literal, or null (the wildcard) for anything else */
    static InetAddress literalAddress(String s) {
        if (s == null)
            return null;
        s = s.trim();
        if (!s.matches("\\d{1,3}(\\.\\d{1,3}){3}"))
            return null;
        try {
            InetAddress a = InetAddress.getByName(s);
            return a.isAnyLocalAddress() ? null : a;
        } catch (IOException e) {
            return null;
        }
    }

    public void close() {
        DatagramSocket s;
        synchronized (this) {
            closed = true;
            s = socket;
        }
        if (s != null)
            s.close();
        if (api != null)
            api.sessions.removeElement(this);
    }

    /** returns the request id, assigned here when the PDU has none (a v1 trap carries none) */
    public synchronized int send(SnmpPDU pdu) throws SnmpException {
        if (socket == null || closed)
            throw new SnmpException("Session not open");
        if (pdu == null)
            throw new SnmpException("No PDU");
        if (pdu.reqid == 0 && pdu.command != SnmpPDU.TRAP)
            pdu.reqid = nextReqid();
        if (pdu.community == null)
            pdu.community = community;
        if (pdu.command == SnmpPDU.TRAP) {
            InetAddress a = socket.getLocalAddress();
            pdu.agentAddress = (a instanceof Inet4Address && !a.isAnyLocalAddress())
                    ? a.getAddress() : new byte[4];
            pdu.timestamp = SnmpAPI.upTime();
        }
        byte[] data = pdu.encode();
        try {
            if (peername == null || peername.trim().length() == 0)
                throw new IOException("no peer name");
            InetAddress to = InetAddress.getByName(peername);
            socket.send(new DatagramPacket(data, data.length, to, remotePort));
        } catch (IOException e) {
            throw new SnmpException("Cannot send to " + peername + ":" + remotePort + ": "
                    + e.getMessage());
        }
        SnmpAPI.debugPrintLow("sent " + Integer.toHexString(pdu.command & 0xff) + " to "
                + peername + ":" + remotePort + ", " + pdu.varbinds.size() + " varbinds");
        return pdu.reqid;
    }

    static synchronized int nextReqid() {
        if (++lastReqid <= 0)
            lastReqid = 1;
        return lastReqid;
    }

    /** the receive thread */
    public void run() {
        DatagramSocket s = socket;
        byte[] buf = new byte[65535];
        while (!closed) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                if (closed || s.isClosed())
                    break;
                continue;
            }
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(buf, packet.getOffset(), data, 0, data.length);
            SnmpPDU pdu;
            try {
                pdu = SnmpPDU.decode(data);
            } catch (SnmpException e) {
                SnmpAPI.debugPrintMedium("dropped datagram from " + packet.getSocketAddress()
                        + ": " + e.getMessage());
                continue;
            }
            pdu.address = packet.getAddress();
            pdu.remotePort = packet.getPort();
            deliver(pdu);
        }
    }

    void deliver(SnmpPDU pdu) {
        Object[] c = clients.toArray();
        for (int i = 0; i < c.length; i++) {
            SnmpClient client = (SnmpClient) c[i];
            try {
                if (client.authenticate(pdu, pdu.community)
                        && client.callback(this, pdu, pdu.reqid))
                    break;
            } catch (Throwable t) {
                SnmpAPI.debugPrintMedium("callback failed: " + t);
                break;
            }
        }
    }
}
