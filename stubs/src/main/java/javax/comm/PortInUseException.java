// Stand-in for javax.comm.PortInUseException: a port could not be opened (owned, or no device behind it).
package javax.comm;

public class PortInUseException extends Exception
{
    public PortInUseException(String message)
    {
        super(message);
    }
}
