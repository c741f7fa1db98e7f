package pelrenex;

import java.io.Serializable;

public class SecurityClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public String sAdministratorPassword = null;
}
