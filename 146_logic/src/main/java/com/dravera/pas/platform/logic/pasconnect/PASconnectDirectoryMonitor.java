package com.dravera.pas.platform.logic.pasconnect;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.helpers.FileWatchdog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Single watcher of the file exported by PASconnect. When that file changes or is missing, the
 * build required icon is refreshed on the UI thread.
 */
public class PASconnectDirectoryMonitor extends FileWatchdog {
	private static PASconnectDirectoryMonitor _instance;

	/** Logging */
	private static Logger logger = null;

	/**
	 * Get the Logger for the this class
	 * 
	 * @return Logger for this class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PASconnectDirectoryMonitor.class);
		}
		return logger;
	}

	/**
	 * Basic directory monitor, once the monitor is started, it will check
	 * the watched file every 10 seconds corresponding to delay = 10000 millisec
	 * 
	 * @see FileWatchdog
	 * @param directoryName
	 */
	private PASconnectDirectoryMonitor(String directoryName) {
		super(directoryName);
		setName("PASconnectDirectoryMonitor");
		// The watchdog thread runs at minimum priority.
		setPriority(Thread.MIN_PRIORITY);
		setDelay(10000);
	}

	/**
	 * Start the monitor for a project, only allowed if:
	 * 
	 * 1. project is SubProject 2. project is activated
	 * 
	 * Singelton strategy is used. On the first correct project opened, the
	 * monitor will be attached to its PASconnect folder. On any subsequent open
	 * project of the correct type the same monitor shall be used.
	 * 
	 * @param pasProject
	 */
	public static void startPASconnectDirectoryMonitor(IPasProject pasProject) {
		boolean isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(pasProject);
		// Only active projects that are PASconnect sub projects get a monitor; any other project
		// is ignored without a message.
		if (pasProject.isActive()) {
			if (isPartOfPASconnect) {
				try {

					File file = PASconnectUtils.getFileExportedByPASConnect(pasProject);

					if (_instance == null) {
						// _instance is still null while the FileWatchdog constructor runs, so the
						// overridden checks do nothing during construction. The first real check
						// comes from run().
						_instance = new PASconnectDirectoryMonitor(file.getAbsolutePath());
						_instance.start();
					} else {
						// A later qualifying project reuses the running thread instead of starting
						// a second one.
						_instance.setFileName(file.getAbsolutePath());
					}
				} catch (PASconnectException e) {
					// The exception is logged and not rethrown, so the monitor stays as it was.
					getLogger().error("Unable to attach a monitor to this directoy");
				}
			}
		}
	}

	/**
	 * If the same monitor shall be used for two PASconnect projects, then the
	 * filename needs to be changed to monitor the other project.
	 * 
	 * @param pFileName
	 */
	public void setFileName(String pFileName) {
		// Writes the protected filename field inherited from FileWatchdog.
		filename = pFileName;
	}

	// *********************** member and methods to stop the monitor

	/**
	 * This method shall stop the monitor. Typically called if a
	 * SubProject of PASconnect is closed, or if an ePLC project of PASconnect is
	 * closed.
	 * 
	 * @param pasProject
	 */
	public static void stopPASconnectDirectoryMonitor(IPasProject pasProject) {
		if (_instance != null) {
			ProjectManager manager = (ProjectManager) PlatformLogicPlugin.getProjectManager();
			// Shadow projects, hidden projects and inactive projects leave the monitor running.
			if (!manager.isShadowProject()) {
				if ((!pasProject.isHiddenInGui() && pasProject.isActive())) {
					_instance.stopWatch();
				}
			}
		}
	}

	private void stopWatch() {
		// Interrupt first, then clear _instance. Clearing it lets the next start create a new
		// thread, and any check still in progress skips its work.
		_instance.interrupt();
		_instance = null;
	}

	@Override
	protected void checkAndConfigure() {
		// Every step is guarded by _instance, so a stopped monitor does nothing.
		PASconnectDirectoryMonitor current = _instance;
		if (current != null) {
			if (!current.isInterrupted()) {
				super.checkAndConfigure();
				if (filename != null) {
					// a missing file is reported as a change as well
					File file = new File(filename);
					if (file.exists() == false) {
						doOnChange();
					}
				}
			}
		}
	}

	@Override
	public void run() {
		while (_instance == this) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				return;
			}
			checkAndConfigure();
		}
	}

	/**
	 * called when the monitored file has changed or does not exist; refreshes the build required icon
	 * (the PAS API server and the headless application run without a workbench: nothing to refresh)
	 */
	protected void doOnChange() {
		PASconnectDirectoryMonitor current = _instance;
		if (current != null) {
			if (!current.isInterrupted()) {
				if (filename != null && PlatformUI.isWorkbenchRunning())
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							MenuItemUtil.refreshWorkBenchMenusAndToolBar();
						}
					});
			}
		}
	}

}
