/*
 * Stand-in: not the replication server. Answers UserMgrInterface from the plain user table.
 */
package standin;

import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.msgs.SecurityMessages;
import com.ibm.csm.common.results.AuthenticationResult;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.roles.Administrator;

/**
 * The user manager: sign-in against the user table of the Model.
 */
public class UserMgr {

	private final Model model;

	public UserMgr(Model model) {
		this.model = model;
	}

	public AuthenticationResult authenticate(AuthenticationParcel p) {
		String user = model.authenticate(p);
		if (user == null) {
			return new AuthenticationResult(SecurityMessages.USER_CREDENTIALS_INVALID, new String[] { String.valueOf(p.getUsername()) });
		}
		return new AuthenticationResult(SecurityMessages.USER_AUTHENTICATED_SUCCESSFULLY, new String[] { user }, new Administrator(),
				new CSMPrincipal(user));
	}
}
