package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.http.jetty.JettyConfigurator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.swt.widgets.TrayItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.internal.ide.StatusUtil;
import org.eclipse.ui.internal.misc.Policy;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * Entry point with two modes. With -PASAPI it runs an HTTP server that has only a tray icon as its
 * UI. Otherwise it runs the full workbench. Both modes require a locked workspace.
 */
public class PASApplication implements IPlatformRunnable
{
	public final static String	PAS_API_TRAY_ICON	= "/icons/pas_api_tray.png";

	/**
	 * Name of the meta data directory inside the workspace, which holds the file "version.ini".
	 */
	public static final String METADATA_FOLDER = ".metadata";
	private static final String VERSION_FILENAME = "version.ini";//$NON-NLS-1$
	private static final String WORKSPACE_VERSION_KEY = "org.eclipse.core.runtime";//$NON-NLS-1$
	private static final String WORKSPACE_VERSION_VALUE = "1";//$NON-NLS-1$
	private static final String PROP_EXIT_CODE = "eclipse.exitcode"; //$NON-NLS-1$
	private static final int DEFAULT_PAS_API_PORT = 7430;

	private static final Integer EXIT_RELAUNCH = new Integer(24);
	private static boolean _isPASAPI = false;
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PASApplication.class);
		}
		return logger;
	}

	@Override
	public Object run(Object args) throws Exception
	{
		// Before any UI starts, each entry in plugins/languagedrop is moved up into plugins and
		// replaces any entry of the same name. A failed delete or rename makes Assert.isTrue
		// throw, which aborts startup.
		File fileInfo = new File(Platform.getInstallLocation().getURL().getFile(), "plugins");
		System.err.println("ROWAN:" + fileInfo);
		if (fileInfo.exists())
		{
			File fileLangDrop = new File(fileInfo, "languagedrop");
			if (fileLangDrop.exists() && fileLangDrop.isDirectory())
			{
				for (File fileSrc : fileLangDrop.listFiles())
				{
					File fileTarget = new File(fileInfo, fileSrc.getName());
					if (fileTarget.exists())
					{
						Assert.isTrue(FileUtils.deleteQuietly(fileTarget));
					}
					Assert.isTrue(fileSrc.renameTo(fileTarget));
				}
			}
		}

		// Eclipse provides an executable class "Sleak" which will help us
		// find SWT resource leaks
		boolean useSleak = false;
		if (useSleak)
		{
			Policy.DEBUG_SWT_GRAPHICS = true;
		}
		// Set PlatformUI.sDisplay
		final Display display = PlatformUI.createDisplay();
		if (useSleak)
		{
			// use the Eclipse object - run it in parallel with our GUI
			Sleak sLeak = new Sleak();
			sLeak.open();
		}

		if (isPASAPI(args))
		{
			_isPASAPI = true;
			int port = getPASAPIPort();
			// If something already answers on the port, another instance is assumed to be serving.
			// The lock error is shown and the application exits instead of starting a second
			// server.
			if (isPASServerRunningOnPort(port))
			{
				Shell shell = new Shell(display, SWT.ON_TOP);
				shell.setMinimized(false);
				shell.forceActive();
				MessageDialog.openError(shell, PASMessages.IDEApplication_workspaceCannotLockTitle, PASMessages.IDEApplication_workspaceCannotLockMessage);
				Platform.endSplash();
				return EXIT_OK;
			}
			final Shell shell = new Shell(display, SWT.ON_TOP);
			shell.setMinimized(false);
			shell.forceActive();
			// The workspace lock is taken before the server starts and is held for the life of the
			// process.
			if (!checkInstanceLocation(shell))
			{
				Platform.endSplash();
				return EXIT_OK;
			}
			Dictionary<String, Object> dictonary = new Hashtable<String, Object>();
			dictonary.put("http.port", port);
			dictonary.put("http.host", InetAddress.getLoopbackAddress().getHostAddress());
			dictonary.put("context.path", "");
			JettyConfigurator.startServer("pasAPIServer", dictonary);
			// start the http registry so servlets contributed via extensions are registered
			loadBundle("org.eclipse.equinox.http.registry");
			Platform.endSplash();
			String confMsg = "PAS API, listening on port: " + port;
			getLogger().debug(confMsg);
			setupTrayIcon(shell, port);
			// The shell is never opened. This loop ends only when the shell is disposed, which the
			// tray menu's shut-down item does.
			while (!shell.isDisposed())
			{
				if (!display.readAndDispatch())
				{
					display.sleep();
				}
			}
			display.dispose();
			return EXIT_OK;
		} else
		{

			// Workbench mode.
			PlatformTransactionUtils.initialiseWorkspaceOperationHistory();
			// create the shell
			try
			{
				Shell shell = new Shell(display, SWT.ON_TOP);
				shell.setMinimized(false);
				shell.forceActive();
				// This shell only parents the workspace dialogs. It is disposed straight after the
				// check so it does not outlive the workbench windows.
				try
				{
					if (!checkInstanceLocation(shell))
					{
						Platform.endSplash();
						return EXIT_OK;
					}
				}
				finally
				{
					if (shell != null)
					{
						shell.dispose();
					}
				}
				String message = "Ignore this - LOGGING LEVEL TEST FOR '%s'";
				if (getLogger().isTraceEnabled())
				{
					getLogger().debug(String.format(message, "TRACE"));
				}
				if (getLogger().isDebugEnabled())
				{
					getLogger().debug(String.format(message, "DEBUG"));
				}
				if (getLogger().isInfoEnabled())
				{
					getLogger().info(String.format(message, "INFO"));
				}
				getLogger().warn(String.format(message, "WARN"));
				getLogger().error(String.format(message, "ERROR"));
				getLogger().fatal(String.format(message, "FATAL"));
				// Now, run the workbench
				int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
				// restart the workbench if it has been asked to restart
				if (returnCode == PlatformUI.RETURN_RESTART)
				{
					return IPlatformRunnable.EXIT_RESTART;
				}
				return IPlatformRunnable.EXIT_OK;
			} finally
			{
				// Runs on every exit path, including exceptions thrown from the workbench.
				display.dispose();
			}
		}
	}

	/**
	 * Tray UI for API mode. Disposing the shell from the menu ends the dispatch loop in run. If
	 * the platform reports no system tray, nothing is created.
	 */
	private void setupTrayIcon(final Shell shell, int portNumber)
	{
		// Get the system tray
		final Tray tray = shell.getDisplay().getSystemTray();
		if (tray != null)
		{
			String toolTipMessage = NLS.bind(PASMessages.PASAPI_TOOLTIP_Listening, portNumber);
			final ToolTip tip = new ToolTip(shell, SWT.BALLOON | SWT.ICON_INFORMATION);
			tip.setText(PASMessages.PASAPI_TOOLTIP_Title);
			tip.setMessage(toolTipMessage);
			// create a tray item
			// Note: Always ensure that a tray item is visible when starting PAS API to ensure the user
			// has a way to stop the server without killing the process by force.
			final TrayItem item = new TrayItem(tray, SWT.NONE);
			Image img = PlatformUIPlugin.getDefault().getBundledImage(PAS_API_TRAY_ICON);
			item.setImage(img);
			item.setToolTip(tip);
			item.setToolTipText(toolTipMessage);
			// The balloon shows once at startup and then hides on its own.
			tip.setAutoHide(true);
			tip.setVisible(true);
			final Menu menu = new Menu(shell, SWT.POP_UP);
			final MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
			menuItem.setText(PASMessages.PASAPI_MENU_ShutDown);
			menuItem.addListener(SWT.Selection, new Listener()
			{
				@Override
				public void handleEvent(Event e)
				{
					shell.dispose();
				}
			});
			// MenuDetect (usually a right-click) opens the shut-down menu.
			item.addListener(SWT.MenuDetect, new Listener()
			{
				@Override
				public void handleEvent(Event event)
				{
					menu.setVisible(true);
				}
			});
		}
	}

	/**
	 * Returns true only if the instance location is set, its version is accepted, and the lock is
	 * acquired. Every other case returns false and the caller exits.
	 */
	private boolean checkInstanceLocation(Shell shell)
	{
		// -data @none was specified but an ide requires workspace
		Location instanceLoc = Platform.getInstanceLocation();
		if (instanceLoc == null)
		{
			getLogger().debug("PASApplication: The instance has not been set");
			return false;
		}
		// -data "/valid/path", workspace already set
		if (instanceLoc.isSet())
		{
			// make sure the meta data version is compatible (or the user has
			// chosen to overwrite it).
			if (!checkValidWorkspace(shell, instanceLoc.getURL()))
			{
				return false;
			}
			// at this point its valid, so try to lock it and update the
			// metadata version information if successful
			try
			{
				// The lock is taken before the version file is written, so a second instance never
				// rewrites version.ini.
				if (instanceLoc.lock())
				{
					writeWorkspaceVersion();
					return true;
				}
				// the lock failed: either the existing workspace is already locked,
				// or the workspace directory could not be created
				File workspaceDirectory = new File(instanceLoc.getURL().getFile());
				// An existing directory means another process holds the lock. A missing directory
				// means it could not be created.
				if (workspaceDirectory.exists())
				{
					MessageDialog.openError(shell, PASMessages.IDEApplication_workspaceCannotLockTitle, PASMessages.IDEApplication_workspaceCannotLockMessage);
				} else
				{
					MessageDialog.openError(shell, PASMessages.IDEApplication_workspaceCannotBeSetTitle, PASMessages.IDEApplication_workspaceCannotBeSetMessage);
				}
			} catch (IOException e)
			{
				ExceptionLogger.logException(e);
				getLogger().debug("Could not obtain lock for workspace location", e);
				return false;
			}
			getLogger().debug("PASApplication: The instance has not been set");
			return false;
		}
		return false;
	}

	/**
	 * Return true if the specified directory is a valid workspace.
	 * If the workspace has a different version, the user is prompted
	 * and false is returned if the user declines.
	 *
	 * @param url The URL being tested
	 * @return Return <code>true</code> if the given workspace is valid,
	 * and <code>false</code> otherwise.
	 */
	private boolean checkValidWorkspace(Shell shell, URL url)
	{
		// a null url is not a valid workspace
		if (url == null)
		{
			return false;
		}
		String version = readWorkspaceVersion(url);
		// if the version could not be read, then there is not any existing workspace data
		// (e.g., perhaps this is a pristine workspace), so it is valid
		if (version == null)
		{
			return true;
		}
		int ide_version;
		int workspace_version;
		ide_version = Integer.parseInt(WORKSPACE_VERSION_VALUE);
		// A non-numeric value in version.ini makes parseInt throw NumberFormatException, which is
		// not caught here.
		workspace_version = Integer.parseInt(version);
		if (workspace_version == ide_version)
		{
			return true;
		}
		// At this point we know the workspace is from a different version.
		// Prompt the user.
		String title = PASMessages.IDEApplication_versionTitle;
		String message = NLS.bind(PASMessages.IDEApplication_versionMessage, url.getFile());
		MessageBox mbox = new MessageBox(shell, SWT.YES | SWT.NO | SWT.ICON_WARNING | SWT.APPLICATION_MODAL);
		mbox.setText(title);
		mbox.setMessage(message);
		// Answering Yes accepts the workspace. Its version file is then rewritten with the current
		// value once the lock is taken.
		return mbox.open() == SWT.YES;
	}

	/**
	 * Look at the given workspace and return the version string
	 * from the last time it was launched, or <code>null</code>
	 * if it could not be determined.
	 *
	 * @return The version of the given workspace, or <code>null</code>
	 * if none.
	 */
	private static String readWorkspaceVersion(URL workspace)
	{
		// Passing create=false means reading never creates .metadata or version.ini.
		File versionFile = getVersionFile(workspace, false);
		if (versionFile == null || !versionFile.exists())
		{
			return null;
		}
		try
		{
			// Although the version file is not spec'd to be a Java properties file, it happens to follow
			// the same format rules, and we can thus leverage the Properties class to parse the
			// file contents.
			Properties props = new Properties();
			FileInputStream is = new FileInputStream(versionFile);
			try
			{
				props.load(is);
			} finally
			{
				is.close();
			}
			// If the key is missing the result is null, and the workspace is then treated as new.
			return props.getProperty(WORKSPACE_VERSION_KEY);
		} catch (IOException e)
		{
			ExceptionLogger.logException(e);
			IDEWorkbenchPlugin.log("Could not read version file", new Status(IStatus.ERROR, "org.eclipse.ui.ide", IStatus.ERROR, e.getMessage() == null ? "" : e.getMessage(), //$NON-NLS-1$ //$NON-NLS-2$
					e));
		}
		return null;
	}

	/**
	 * Write the version of the metadata into a known file overwriting any existing file content. Create the file if it
	 * does not already exist.
	 */
	private static void writeWorkspaceVersion()
	{
		Location instanceLoc = Platform.getInstanceLocation();
		// A missing or read-only instance location is left untouched.
		if (instanceLoc == null || instanceLoc.isReadOnly()) {
			return;
		}
		File versionFile = getVersionFile(instanceLoc.getURL(), true);
		if (versionFile == null)
		{
			return;
		}
		OutputStream output = null;
		try
		{
			// The whole file becomes the single line "org.eclipse.core.runtime=1" with no trailing
			// newline, encoded in UTF-8.
			String versionLine = WORKSPACE_VERSION_KEY + '=' + WORKSPACE_VERSION_VALUE;
			output = new FileOutputStream(versionFile);
			output.write(versionLine.getBytes("UTF-8"));//$NON-NLS-1$
		} catch (IOException e)
		{
			ExceptionLogger.logException(e);
			IDEWorkbenchPlugin.log("Could not write version file", StatusUtil.newStatus(IStatus.ERROR, e.getMessage(), e)); //$NON-NLS-1$
		} finally
		{
			try
			{
				if (output != null)
				{
					output.close();
				}
			} catch (IOException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Returns the version file, or null if the URL is null, the file is missing and create is
	 * false, or it cannot be created. mkdir makes only .metadata, so the workspace directory
	 * itself must already exist.
	 */
	private static File getVersionFile(URL workspaceUrl, boolean create)
	{
		if (workspaceUrl == null)
		{
			return null;
		}
		try
		{
			// make sure the directory exists
			File metaDir = new File(workspaceUrl.getPath(), METADATA_FOLDER);
			// The short-circuit means that with create=false a missing entry returns null without
			// touching the disk.
			if (!metaDir.exists() && (!create || !metaDir.mkdir()))
			{
				return null;
			}
			// make sure the file exists
			File versionFile = new File(metaDir, VERSION_FILENAME);
			if (!versionFile.exists() && (!create || !versionFile.createNewFile()))
			{
				return null;
			}
			return versionFile;
		} catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		return null;
	}

	/**
	 * Checks to see if the isPASAPI flag is on Program arguments : switch -PASAPI. Return true if the
	 * isPASAPI argument is present.
	 *
	 * @return <code>true</code> if the isPASAPI is found on program arguments.
	 */
	private boolean isPASAPI(Object args)
	{
		boolean isPASAPI = false;
		// Arguments that are not a String[] mean workbench mode. The match ignores case, so
		// "-pasapi" also works.
		if (args instanceof String[])
		{
			String[] arguments = (String[]) args;
			for (String s : arguments)
			{
				if ("-PASAPI".equalsIgnoreCase(s))
				{
					isPASAPI = true;
				}
			}
		}
		return isPASAPI;
	}

	private void loadBundle(String bundleName) throws BundleException
	{
		Bundle bundle = Platform.getBundle(bundleName);
		// The bundle is started only when it is RESOLVED or STARTING. A missing or already active
		// bundle is skipped. START_TRANSIENT keeps the start from being remembered for the next
		// launch.
		if (bundle != null && (bundle.getState() == Bundle.RESOLVED || bundle.getState() == Bundle.STARTING))
		{
			bundle.start(Bundle.START_TRANSIENT);
		}
	}

	/**
	 * Get the PAS API port to use. The property 'pas_api_port' overrides
	 * the default port PAS API will listen on.
	 *
	 * @return Returns the port number we will use to listen on for the PAS API.
	 */
	@SuppressWarnings("restriction")
	private int getPASAPIPort()
	{
		int port = DEFAULT_PAS_API_PORT;
		// Comes from framework or system properties, for example -Dpas_api_port=8080. A blank
		// value or a non-numeric one such as "abc" falls back to 7430, and the non-numeric case
		// also logs a warning.
		String portCommandLineOverride = PlatformUIPlugin.getDefault().getBundleContext().getProperty("pas_api_port");//$NON-NLS-1$
		if (portCommandLineOverride == null || portCommandLineOverride.trim().length() <= 0)
		{
			return port;
		}
		try
		{
			port = Integer.parseInt(portCommandLineOverride);
		} catch (NumberFormatException e)
		{
			String msg = "Help server port specified in VM arguments is invalid (" + portCommandLineOverride + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			getLogger().warn(msg);
		}
		return port;
	}

	/**
	 * Test if the PAS API is already running on the port specified.
	 *
	 * @param port The port number to test.
	 * @return true if the PAS API is running on the port specified.
	 */
	private boolean isPASServerRunningOnPort(int port)
	{
		URL serverAddress;
		try
		{
			// Any 2xx answer from /pasapi counts as a running PAS API. A refused connection or
			// other I/O error counts as not running.
			serverAddress = new URL("http://localhost:" + port + "/pasapi");
		} catch (MalformedURLException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) serverAddress.openConnection();
			boolean goodConnection = connection.getResponseCode() >= 200 && connection.getResponseCode() < 300;
			if (!goodConnection)
			{
				return false;
			}
			return true;
		} catch (IOException e)
		{
			// expecting -
			// * ConnectException - for no connection
			getLogger().debug("Expected exception while testing pre-existing connection: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Set in run when -PASAPI is present, so other code can tell which mode is active.
	 */
	public static boolean isPASAPI()
	{
		return _isPASAPI;
	}

	public static void setIsPASAPI(boolean isPASAPI)
	{
		_isPASAPI = isPASAPI;
	}
}
