// Stand-in for javax.comm.UnsupportedCommOperationException: a port setting out of range.
package javax.comm;

public class UnsupportedCommOperationException extends Exception
{
    public UnsupportedCommOperationException(String message)
    {
        super(message);
    }
}
