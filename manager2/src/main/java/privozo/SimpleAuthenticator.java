package privozo;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Hands the configured SMTP user name and password to javax.mail when the server asks for a login.
 */
public class SimpleAuthenticator extends Authenticator
{
    String sUser;
    String sPassword;

    public SimpleAuthenticator(String user, String password)
    {
        sUser = user;
        sPassword = password;
    }

    protected PasswordAuthentication getPasswordAuthentication()
    {
        return new PasswordAuthentication(sUser, sPassword);
    }
}
