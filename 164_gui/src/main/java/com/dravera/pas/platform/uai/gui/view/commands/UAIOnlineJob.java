package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.communication.diagnosticInfo.DiagnosticsAccess;
import com.dravera.pas.platform.uai.logic.util.TransactionCommands;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.SSPConverterUtils;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Runs the UAI Online sequence and then acts as the editor input and DataAccess for the view,
 * which reads the device and diagnostics groups built here.
 */
public class UAIOnlineJob implements IRunnableWithProgress, IEditorInput,
		DataAccess {
	private static Logger logger = null;

	private Group _devices;
	private Group _diagnosticsLog;

	private boolean _hasSucceeded = false;
	private boolean _hasCancelled = false;
	private IPasProject _project;
	private String _projectName;

	private final AtomicBoolean _problems = new AtomicBoolean();

	private ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;

	public UAIOnlineJob(ArrayList devices) {
		_devicesList = devices;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAIOnlineJob.class);
		}
		return logger;
	}

	/**
	 * The output file is created or truncated. Both channels are closed, and an IOException is
	 * logged and rethrown to the caller.
	 */
	public static void copyFile(File in, File out) throws IOException {
		FileChannel inChannel = new FileInputStream(in).getChannel();
		FileChannel outChannel = null;
		try {
			outChannel = new FileOutputStream(out).getChannel();
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw e;
		} finally {
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();
		}
	}

	/**
	 * The actual implementation of the UAI Online command.
	 * 
	 * @param monitor
	 *            {@link IProgressMonitor}
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {

		// Total work is 1000; the worked() calls below add 100 + 100 + 600 + 200 to reach it.
		monitor.beginTask(Messages.UAIOnlineHandler_UAI_Online_Title, 1000);
		boolean initialiseSucceeded = false;

		// Assume true until something throws a problem
		_hasSucceeded = true;

		// The finally deletes the temporary project if a return or exception left it set.
		try {
			Date time = new Date();
			ModelFactory factory = new ModelFactoryImpl();
			_devices = factory.createGroup();

			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			monitor.worked(100);
			// Populate the My PC device
			monitor
					.setTaskName(Messages.UAIOnlineHandler_Scanning_MYPC_Progress_Info);
			populateMyPc();

			// Abort if monitor cancelled
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}

			//uai sspid.log
			if (RuntimeUtils.getPilzRtDir() != null) {
				// The log is copied into _tempProj and parsed for device names. Failures are only
				// logged so the online sequence still runs.
				String uaiInFileName = RuntimeUtils.getPilzRtDir()
						+ File.separator + "log" + File.separator + "uaisspid.log";
				String uaiOutFileName = RuntimeUtils.getPilzRtDir()
						+ File.separator + "_tempProj" + File.separator + "uaisspid.log";
				File uaiSSPIdfileIn = new File(uaiInFileName);
				File uaiSSPIdfileOut = new File(uaiOutFileName);
				try {
					// _tempProj, which the program deletes when it opens or closes with nothing in it
					uaiSSPIdfileOut.getParentFile().mkdirs();
					copyFile(uaiSSPIdfileIn, uaiSSPIdfileOut);
					populateNamingHashMap(uaiSSPIdfileIn);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					// like nothing happend
				}
			}

			monitor.worked(100);
			monitor
					.setTaskName(Messages.UAIOnlineHandler_Reconfigure_And_Download_Progress_Info);
			// reconfigLocalRuntime returns true when a build or download failed, so true here
			// marks failure.
			initialiseSucceeded = reconfigLocalRuntime(monitor);

			if (initialiseSucceeded) {
				_hasSucceeded = false;
				getLogger().error(
						"UAI reconfigure the local runtime had problems on download");
			}
			monitor.worked(600);

			// Checks for canceled button
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}

			// Initialize and run the diag command
			_diagnosticsLog = factory.createGroup();
			// This runs after the runtime is reconfigured and uses _projectName, which
			// reconfigLocalRuntime set.
			if (!populateDiagnostics()) {
				throw new InterruptedException();
			}

			// Refresh the output
			monitor.worked(200);
			Thread.sleep(550L);

			if (_problems.get()) {
				_hasSucceeded = false;
			}
		} finally {
			if (_project != null) {
				PlatformLogicPlugin.getProjectManager().deleteProject(
						_project, true, false);
				_project = null;
			}
		}
	}

	private void populateNamingHashMap(File uaiSSpIdlog) {
		if (uaiSSpIdlog != null) {
			SSPConverterUtils.getInstance().parseOutSSPRealNames(uaiSSpIdlog);
		}
	}

	/**
	 * On interrupt the diagnostics group is set to null, so getDiagLogInfo() returns null until a
	 * later refresh succeeds.
	 */
	private boolean populateDiagnostics() {
		DiagnosticsAccess comms = new DiagnosticsAccess();
		if (_diagnosticsLog == null) {
			_diagnosticsLog = new ModelFactoryImpl().createGroup();
		}
		try {
			_diagnosticsLog.setGroups(comms.sendDiagnosticsUAICall(_projectName,
					1, 0, 0, 150));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			ExceptionLogger.logException(e);
			_diagnosticsLog = null;
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * This will initiate the network discovery and the establishing of devices
	 * to the local RT
	 * 
	 * @return Returns <code>true</code> if the scan finished within the
	 *         timeout, <code>false</code> otherwise.
	 */
	private boolean scanNetwork() {
		// Initialise the scanned devices list WITHOUT using the network scan
		// GUI
		try {
			final CountDownLatch threadLatch = new CountDownLatch(1);
			Thread t = new Thread() {
				@Override
				public void run() {
			        _devicesList = ScanNetwork.instance().commenceScanning(UAIConstants.myPC,
			        		threadLatch);
				}
			};
			t.start();
			
			boolean result = threadLatch.await(10L, TimeUnit.SECONDS);
			return result;
		} catch (InterruptedException inex) {
			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;
		}
	}

	/**
	 * Two passes: build and download the scanned devices so the runtime knows them, then query
	 * device info into the UAI configs and build and download again. Returns true if any build or
	 * download failed. Returns false on cancel and leaves _project set for run() to delete.
	 */
	private boolean reconfigLocalRuntime(IProgressMonitor monitor) {

		DownloadBinariesJob.Status status;

		// Set up reconfig manager for building and downloading steps.
		boolean failure = false;
		LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(
				this._devicesList);

		// Create the project based on all scanned devices
		_project = localReconfigMgr
				.createProjectWithNetworkScanDevices(this._devicesList);

		// Checks the monitor for cancelled
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		// The name is kept because the project is deleted before diagnostics use it.
		_projectName = _project.getName();
		// Build the resources (it builds all resources of given project)
		failure = localReconfigMgr.buildLocalRT();

		status = localReconfigMgr.downloadToLocalRT();

		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}

		try {
			// Wait 2 seconds for local runtime to be in ready
			Thread.sleep(2000);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		RuntimeRefresher.run();

		// Checks the monitor for cancelled
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		// Go and get the new UAI device information
		populateUAIDeviceConfigs();

		// Checks the monitor for cancelled
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		// Now the UAI device configs have been populated, do a build and
		// download
		// for the local RT
		// Build the resources (it builds all resources of given project)
		if (localReconfigMgr.buildLocalRT()) {
			failure = true;
		}

		status = localReconfigMgr.downloadToLocalRT();

		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}

		try {
			// Wait 2 seconds for local runtime to be in ready
			Thread.sleep(2000);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		RuntimeRefresher.run();

		// Tidy up as we go.
		PlatformLogicPlugin.getProjectManager().deleteProject(_project, true,
				false);
		_project = null;

		return failure;
	}

	/**
	 * Populates the My PC device.
	 */
	private void populateMyPc() {
		// My PC is always added first, ahead of the project devices added later. The groups list
		// is created on first use.
		UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess
				.createAndRunRootCommand(UAIConstants.myPC.toLowerCase(),
						_devices, _problems);
		if (_devices.getGroups() == null) {
			_devices.setGroups(new ArrayList<>());
		}
		_devices.getGroups().add(uaiDeviceConfig.getDeviceInfo());
	}

	/**
	 * For each device, run the DeviceInfo command on its first UAI device
	 * configuration.
	 */
	private void populateUAIDeviceConfigs() {
		DeviceContainer devContainer = DeviceServiceUtils
				.getDeviceContainer(_project.getModel());

		for (ChildSideOfReference device : devContainer.getChildrenLink()) {
			if (device instanceof Device) {
				Device dev = (Device) device;

				for (ChildSideOfReference csor : dev.getDeviceConfigContainer()
						.getChildrenLink()) {
					if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration()
							.isInstance(csor)) {
						UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess
								.createAndRunRootCommand(dev.getName(),
										_devices, _problems);
						// populated device name and device entities
						// transaction processing

						UAIDeviceConfiguration currentUAIDeviceConfig = (UAIDeviceConfiguration) csor;
						// Device project name, entities and info are written into the project's
						// model config through TransactionCommands.
						TransactionCommands.executeSetProjectNameCommand(
								currentUAIDeviceConfig, uaiDeviceConfig
										.getDeviceProjectName());
						TransactionCommands.executeSetDeviceEntitiesCommand(
								currentUAIDeviceConfig, uaiDeviceConfig
										.getEntities());
						TransactionCommands.executeSetDeviceInfoCommand(
								currentUAIDeviceConfig, uaiDeviceConfig
										.getDeviceInfo());
						if (_devices.getGroups() == null) {
							_devices.setGroups(new ArrayList<>());
						}
						// The info is read back from the model config after it was set, not from
						// the queried copy. The local device is My PC, listed first already.
						if (!dev.getName().equalsIgnoreCase(UAIConstants.myPC)) {
							_devices.getGroups().add(
									((UAIDeviceConfiguration) csor).getDeviceInfo());
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns <code>true</code> if the operation ended without problems.
	 * 
	 * @return The boolean as to whether this ended without problems. If
	 *         <code>true</code>, this should reflect the 'status' of the
	 *         runnable, therefore if some errors happened somewhere, then treat
	 *         this as no success. If PROBLEM logged then treat this as no
	 *         success.
	 */
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}

	/**
	 * Returning false keeps this input out of the workbench's recently used list.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return Messages.UAIOnlineHandler_UAI_Online_Title;
	}

	/**
	 * A null persistable means the editor is not restored in a later session.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return Messages.UAIOnlineHandler_UAI_Online_Desc;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public Group getDeviceInfo() {
		return _devices;
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	@Override
	public Group getDiagLogInfo() {
		return _diagnosticsLog;
	}

	@Override
	public boolean refreshDiagLogInfo() {
		return populateDiagnostics();
	}

}
