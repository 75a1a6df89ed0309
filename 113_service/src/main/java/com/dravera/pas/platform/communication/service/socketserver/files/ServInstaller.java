package com.dravera.pas.platform.communication.service.socketserver.files;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/**
 * Class that stores files required by the ServMan and initialises these in the
 * appropriate location. <br>
 * 
 */
public class ServInstaller {

	/**
	 * Name of the log4j library.
	 */
	public static String LOG_JAR = "log4j-1.2.15.jar";
	/**
	 * Name of the ServiceMan jar.
	 */
	public static String SERV_JAR = "pascomserv.jar";
	/**
	 * Name of the ServiceMan configuration file.
	 */
	public static String PROPS_FILE = "pascomserv.properties";

	/**
	 * name of property which switches the targetting between ServiceMan server
	 * or non-server.
	 */
	public static String PROP_USESERVER = "useserver";
	/**
	 * name of property which indicates whether devices should be reset after
	 * disconnection.
	 */
	public static String PROP_RESET_DEVICES = "resetdevices";
	/**
	 * name of property which indicates whether device folder should be cleared
	 * before device download.
	 */
	public static String PROP_CLEAR_PS_DIR = "clearpsdir";
	/**
	 * name of property which indicates if downlads should be restarted.
	 */
	public static String PROP_RESTART_ON_DOWNLOAD = "restartondownload";

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ServInstaller.class);
		}
		return logger;
	}

	/**
	 * Save ServiceMan files to the user data directory.
	 * 
	 * @throws IOException
	 *             Exception if ServiceMan files cannot be saved.
	 */
	public static void installJars() throws IOException {
		// create the user application data folder
		FileDirectoryManager.createUserAppDataFolder();
		// Folders must exist first, because copyFile creates no directory when dirPart is null.
		FileDirectoryManager.createPSSAppDataFolder();
		copyFile(LOG_JAR, null, true);
		copyFile(SERV_JAR, null, true);
		// Not replaced, so an existing copy in the user data directory is kept across installs;
		// the jars above are always overwritten.
		copyFile("PAS_COM_LOGGING.xml", null, false);
		// The source is the copy in the install location rather than a class resource; if its URL
		// cannot be built, copyFile falls back to the bundled resource of the same name.
		copyFile("PAS_LOGGING.xml", null, false, getLogPropertiesURL());
	}

	private static URL getLogPropertiesURL() {
		URL toReturn = null;
		try {
			String installPath = Platform.getInstallLocation().getURL()
					.getPath();
			String name = "PAS_LOGGING.xml";
			// The path is joined to the name with no separator, so it must already end with one.
			File f = new File(installPath + name);
			URI uri = f.toURI();
			toReturn = uri.toURL();
		} catch (MalformedURLException e) {
			ExceptionLogger.logException(e);
			getLogger()
					.error(
							"Failed to get PAS_LOGGING.xml location. This should never happen as it's a file shipped with PAS. Logging will fail as a result.",
							e);
		}
		return toReturn;
	}

	private static void copyFile(String name, String dirPart, boolean bReplace)
			throws IOException {
		copyFile(name, dirPart, bReplace, null);
	}

	private static void copyFile(String name, String dirPart, boolean bReplace,
			URL srcURL) throws IOException {
		Class thisClass = ServInstaller.class;

		File dir = null;

		if (dirPart != null) {
			// dirPart is appended directly, so it needs its own leading separator; mkdir creates
			// only this last level.
			dir = new File(FileDirectoryManager.getUserDataDirectory()
					+ dirPart);
			if (!dir.exists()) {
				if (!dir.mkdir()) {
					throw new RuntimeException("Failed to create " + dir);
				}
			}
		} else {
			dir = new File(FileDirectoryManager.getUserDataDirectory());
		}

		File out = new File((dir.getAbsolutePath() + File.separator + name));
		// Without bReplace, an existing file is left untouched.
		if (bReplace || !out.exists()) {
			if (srcURL == null) {
				// A relative name resolves against this class's package, so the file must sit
				// beside this class.
				srcURL = thisClass.getResource(name);
			}
			if (srcURL == null) {
				throw new RuntimeException("Failed to getResource for :" + name);
			}
			InputStream is = srcURL.openStream();
			try {
				copyStreamToFile(is, out);
			} finally {
				is.close();
			}
		}
	}

	private static void copyStreamToFile(InputStream is, File out)
			throws IOException {
		OutputStream os = new FileOutputStream(out);
		try {
			byte[] buf = new byte[2048];
			int len;
			while ((len = is.read(buf)) > 0) {
				os.write(buf, 0, len);
			}
		} finally {
			os.close();
		}
	}

}
