/*
 * Runs one FlashCopy session end to end against the server named on the command line and prints
 * each step's result. The same host and credentials are used to map a storage system at the
 * default DS8000 port. Its volumes are then listed, and a session is created and given one copy
 * set of two volumes. Flash and Start are run, and the session list is printed. A listener prints
 * every state change from creation on, and the client is shut down in the finally block even when
 * a step throws.
 */
import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.ec.ess.ESSElementHelper;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.hw.conn.DS8000HMCConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects to a replication server (or the stand-in), maps a DS8000, creates a FlashCopy session,
 * adds a copy set, runs commands and lists the sessions, printing each result and every state
 * the session moves to.
 *
 * java -cp target/csmclient-6.3.0.jar:target/dependency/* examples/ClientExample.java HOST PORT USER PASSWORD
 */
public class ClientExample {

	static void print(String what, CmdResult r) {
		// Prints the message key followed by the inserts joined with spaces.
		System.out.println(what + ": " + r.getMsgKey() + " " + String.join(" ", r.getInserts()));
	}

	public static void main(String[] args) throws Exception {
		CSMClient client = new CSMClient(args[0], Integer.parseInt(args[1]), args[2], args[3]);
		try {
			client.setTimeout(60);
			SessionMgrInterface sm = client.getSessionMgr();
			// The suffix is the clock in milliseconds modulo 100000, so it has at most five digits
			// and repeats every 100000 ms.
			String session = "example-fc-" + System.currentTimeMillis() % 100000;

			CmdResult mapped = client.getESSMgr().addHardwareMapping(new DS8000HMCConnection(
					new InetSocketAddress(args[0], DS8000HMCConnection.DEFAULT_PORT), new PasswordAuthentication(args[2], args[3].toCharArray())));
			print("addHardwareMapping", mapped);
			// The second insert of the mapping result names the box, and only its text after the
			// last ':' is used, so "a:b:c" yields "c".
			String box = mapped.getInserts()[1];
			// At least two volumes must come back, or volumes.get(1) below throws
			// IndexOutOfBoundsException.
			List<Element> volumes = new ArrayList<>(new ESSElementHelper(client.getECMgr(), box.substring(box.lastIndexOf(':') + 1))
					.getVolumeElements().values());

			print("createSession", sm.createSession(session, "FC", "created by ClientExample"));
			// Registered before the copy set is added, so state changes caused by the later steps
			// are printed too.
			sm.addSessionInfoListener(session, e -> System.out.println("  state -> " + e.getSessionInfo().getState()));
			System.out.println("  state: " + sm.getSessionInfo(session).getState());

			CopySet cs = new CopySet();
			// Each Element is rebuilt from the element ID alone.
			cs.addElement(new Element(volumes.get(0).getElementID()));
			cs.addElement(new Element(volumes.get(1).getElementID()));
			print("createCopyset", sm.createCopyset(session, new CopySet[] { cs },
					e -> System.out.println("  copy sets " + e.getCompletedWorkUnits() + "/" + e.getTotalWorkUnits())));

			System.out.println("available: " + String.join(", ", sm.getAvailableCommands(session).getAvailCmds()));
			print("runCommand Flash", sm.runCommand(session, "Flash"));
			print("runCommand Start", sm.runCommand(session, "Start"));
			// Gives the session time to change state before it is queried again, but the wait
			// guarantees no particular state.
			Thread.sleep(1500);
			System.out.println("  state: " + sm.getSessionInfo(session).getState());

			for (SessionOverview o : sm.getSessionOverviews().getOverviews()) {
				System.out.println("session " + o.getSession() + " (" + o.getCopyRules().getShortName() + "): " + o.getState() + ", "
						+ o.getNumCopysets() + " copy set(s)");
			}
		} finally {
			client.shutdown();
		}
	}
}
