import com.ibm.storage.common.cli.CLIEnvironment;
import com.ibm.storage.common.cli.CLIProviderClient;
import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaFunction;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

/**
 * An example program built on the command-line framework. Its one command, lsfile, lists the
 * files of a directory as a table. The meta data, bundles and help pages are in dircli/ beside
 * this file, which must be on the class path.
 */
public class DirCli extends CLIProviderClient {

	public DirCli() {
		super(new CLIEnvironment("dircli", "dircli.help", null, "dircli"));
	}

	public static void main(String[] args) {
		new DirCli().cliMain(args);
	}

	// the files are local: there is no server to connect to
	public void triggerConnection() {
		m_connected = true;
	}

	public int validateInstance(MetaMethod mm, String name) {
		// Only an existing directory counts as found. Plain files and missing paths are not found.
		return new File(name).isDirectory() ? MPC_OBJECT_FOUND : MPC_OBJECT_NOT_FOUND;
	}

	/**
	 * The form without a name accepts every call.
	 */
	public int validateInstance(MetaMethod mm) {
		return MPC_OBJECT_FOUND;
	}

	public void executeExtrinsicCommand(MetaMethod mm, MetaClass mc) throws MetaProcessException {
		File dir = new File(mm.getNamelessParameter().getValue());
		// An empty Extension lists everything. Otherwise the name must end in "." plus the
		// extension: "java" matches "A.java" but not a file named "java".
		String ext = mm.getParamByName("Extension").getValue();
		File[] files = dir.listFiles();
		// listFiles gives null when the path is no directory or cannot be read.
		if (files == null)
			throwMethodException("1");
		// Sorting by path makes the table order the same on every run.
		Arrays.sort(files);
		SimpleDateFormat time = new SimpleDateFormat(getEnvironment().getTimeFormatString());
		for (File f : files) {
			if (ext.length() > 0 && !f.getName().endsWith("." + ext))
				continue;
			MetaInstance mi = new MetaInstance(mc, mm.getExcludedProperties(), getEnvironment().getObserver());
			mi.addProperty(mc.getPropertyByName("Name"), f.getName());
			mi.addProperty(mc.getPropertyByName("Type"), f.isDirectory() ? "dir" : "file");
			// The size is in bytes, from File.length().
			mi.addProperty(mc.getPropertyByName("Size"), String.valueOf(f.length()));
			mi.addProperty(mc.getPropertyByName("Modified"), time.format(new Date(f.lastModified())));
			getFormatter().addItem(mi);
		}
		// This is also reached when the directory is empty or the filter left no rows.
		if (!getFormatter().hasItems())
			throwMethodException("2");
	}

	// dircli has no intrinsic (change) commands and no function properties
	public void executeChangeCommand(Hashtable params, MetaClass mc, MetaMethod mm, String change) {
	}

	public Object executePropertyFunction(MetaFunction function, Object[] args, String context) {
		return null;
	}

	public void processCompleted() {
	}
}
