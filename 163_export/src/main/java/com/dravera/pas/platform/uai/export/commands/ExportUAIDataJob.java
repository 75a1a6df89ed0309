package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.communication.diagnosticInfo.DiagnosticsAccess;
import com.dravera.pas.platform.uai.logic.util.TransactionCommands;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.DiagnosticsDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Entity;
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
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * A {@link IRunnableWithProgress} for the export of UAI data. Also acts as
 * dummy {@link IEditorInput} & {@link DataAccess} for the resultant data, which
 * can be passed to the open method in the EditorManager to show the information.
 */
@SuppressWarnings("restriction")
public class ExportUAIDataJob implements IRunnableWithProgress, IEditorInput,
		DataAccess {

	/**
	 * Set true at the start of run and cleared on any build or download failure or on problems (a
	 * device that did not answer, a cancel during extrusion), so it reads false before run is called.
	 */
	private boolean _hasSucceeded = false;
	private boolean _hasCancelled = false;

	private static Logger logger = null;

	private String _outputDirectory;
	private Group _devices;
	private Group _diagnosticLog;

	private IPasProject _project;
	private String _projectName;

	private Entity _diagEntity;

	/**
	 * Handed to createAndRunRootCommand, which sets it when a device did not answer; this class
	 * sets it on cancellation while extruding groups.
	 */
	private final AtomicBoolean _problems = new AtomicBoolean();

	private ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;
	private IPasProject _oldProject;

	/**
	 * The logger is created lazily on first use and then shared by all instances.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExportUAIDataJob.class);
		}
		return logger;
	}

	public ExportUAIDataJob(
			String outputDirectory,
			ArrayList<NetworkOnlineDeviceEntry> devicesList) {

		_outputDirectory = outputDirectory;
		_devicesList = devicesList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run(IProgressMonitor monitor)
			throws InterruptedException, InvocationTargetException {

		// Progress budget of 1000 units: 100 + 100 for MyPC, 400 for reconfiguring, up to 190 for
		// extruding, up to 100 for files, and 100 for diagnostics.
		monitor.beginTask(Messages.UAIExportHandler_UAI_Export_Title, 1000);
		_hasSucceeded = true;
		boolean exportFailed = false;
		Date exportDate = null;

		try {

			// Record the date of the export as it is used
			// so many times in names etc
			exportDate = new Date();

			// create the data structures for the UAI info
			ModelFactory factory = new ModelFactoryImpl();
			_devices = factory.createGroup();
			_diagEntity = factory.createEntity();

			// scan MyPC
			monitor.worked(100);
			monitor.setTaskName(Messages.UAIExportHandler_Scanning_MYPC_Progress_Info);
			// Must run before the per-group loops. It always adds one group, so the divisions by
			// the group count below never divide by zero.
			populateMyPc();
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			monitor.worked(100);

			// download the data to the RT local (exports uaisspid.log & copies
			// to DIR)
			monitor.setTaskName(Messages.UAIExportHandler_Reconfigure_And_Download_Progress_Info);
			// Each export gets its own directory named "DebugData" plus the current milliseconds,
			// so repeated exports do not overwrite each other.
			String directoryName = new StringBuilder("DebugData")
					.append(System.currentTimeMillis()).toString();//$NON-NLS-1$
			File dirHandle = new File(new StringBuilder(String.valueOf(_outputDirectory))
					.append(File.separator).append(directoryName).toString());
			dirHandle.mkdir();
			// grab the uaisspid.log
			if (RuntimeUtils.getPilzRtDir() != null) {
				String uaiInFileName = new StringBuilder(
						String.valueOf(RuntimeUtils.getPilzRtDir())).append(File.separator)
						.append("log").append(File.separator) //$NON-NLS-1$
						.append("uaisspid.log").toString(); //$NON-NLS-1$
				String uaiOutFileName = new StringBuilder(
						dirHandle.getAbsolutePath())
						.append(File.separator).append("uaisspid.log") //$NON-NLS-1$
						.toString();
				File uaiSSPIdfileIn = new File(uaiInFileName);
				File uaiSSPIdfileOut = new File(uaiOutFileName);
				// The naming map is only parsed from the copy when the copy succeeded. Any failure
				// here is logged and the export continues without it.
				try {
					copyFile(uaiSSPIdfileIn, uaiSSPIdfileOut);

					populateNamingHashMap(uaiSSPIdfileOut);

				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}

			// Export & replace the exiting RT
			exportFailed = reconfigLocalRuntime(monitor);

			if (exportFailed) {
				_hasSucceeded = false;
				getLogger().error(
						"UAI reconfigure the local runtime had problems on download"); //$NON-NLS-1$
			}
			monitor.worked(400);

			// populate the UAIDeviceInfo & build it into the tree
			// extrudes Groups without Commands (complete) or as fully
			// populated as possible (incomplete commands)
			monitor.setTaskName(Messages.UAIExportHandler_Building_Data_Progress_Info);
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			Iterator<Group> devices = _devices.getGroups().iterator();
			// Integer share of 190 units per group. With 3 groups each step is 63, so 189 units
			// are reported.
			int counterInc = 190 / _devices.getGroups().size();
			while (devices.hasNext()) {
				DeviceInfoAccess.extrudeGroup(devices.next(), monitor);

				monitor.worked(counterInc);
				if (monitor.isCanceled()) {
					_hasCancelled = false;
					_problems.set(true);
					break;
				}
			}

			// write each group of data out a separate XML file
			Iterator<Group> devicesForFile = _devices.getGroups().iterator();
			counterInc = 100 / _devices.getGroups().size();
			monitor.setTaskName(Messages.UAIExportHandler_Exporting_Files_Progress_Info);
			while (devicesForFile.hasNext()) {
				// create the write file data
				Group device = devicesForFile.next();
				String fileSafeDeviceName = device.getName();
				// Non-word characters become underscores so the device name can be used in a file
				// name, e.g. "Dev 1.2" gives "Dev_1_2".
				fileSafeDeviceName = fileSafeDeviceName.replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				DeviceDataXMLUtils
						.writeGroupToXMLFile(
								device,
								new StringBuilder(dirHandle.getAbsolutePath())
										.append(File.separator + "UAI_Info_") //$NON-NLS-1$ //$NON-NLS-2$
										.append(fileSafeDeviceName)
										.append("_").append(exportDate.getTime()) //$NON-NLS-1$
										.append(".xml").toString()); //$NON-NLS-1$
				monitor.worked(counterInc);
			}

			// Diag Log
			if (_diagEntity.getLogicalId() != null) {
				Command debugCommand = factory.createCommand();
				debugCommand.setName("Diagnostics Debug"); //$NON-NLS-1$
				debugCommand.setParentCommand(debugCommand);
				debugCommand.setEntity(_diagEntity.getPhysicalId());
				debugCommand.setId("1DED0124708B7392"); //$NON-NLS-1$
				debugCommand.setParameter("true"); //$NON-NLS-1$
				debugCommand.setType("active"); //$NON-NLS-1$

				// run the command
				DeviceInfoAccess uaiAccess = new DeviceInfoAccess();
				uaiAccess.runCommand(debugCommand);

				// generate the logs
				_diagnosticLog = factory.createGroup();
				populateDiagnostics();

				// turn off
				debugCommand.setParameter("false"); //$NON-NLS-1$
				uaiAccess.runCommand(debugCommand);
			} else {
				// No Diag Entity is present
				_diagnosticLog = factory.createGroup();
				populateDiagnostics();
			}

			DiagnosticsDataXMLUtils
					.writeGroupToXMLFile(
							_diagnosticLog,
							new StringBuilder(dirHandle.getAbsolutePath())
									.append(File.separator + "UAI_Info_Diagnostics_") //$NON-NLS-1$ //$NON-NLS-2$
									.append(exportDate.getTime())
									.append(".xml").toString()); //$NON-NLS-1$
			monitor.worked(100);

			if (_problems.get()) {
				_hasSucceeded = false;
			}

			Thread.sleep(550);
		} finally {
			// Delete the project we used to export and import the local RT
			if (_project != null) {
				PlatformLogicPlugin.getProjectManager().deleteProject(_project,
						true, false);
				_project = null;
			}

		}
	}

	/**
	 * Populate collected data with diagnostic information
	 * 
	 * @return true if success
	 */
	private boolean populateDiagnostics() {
		// The return value tells whether the query completed. On interruption _diagnosticLog is
		// set to null.
		DiagnosticsAccess comms = new DiagnosticsAccess();
		try {
			_diagnosticLog.setGroups(comms.sendDiagnosticsUAICall(
					_projectName, 1, 0, 0, 150));
			return true;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			_diagnosticLog = null;
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Copies the whole file through channels and closes both channels even on error. IO errors are
	 * logged and then rethrown to the caller.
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
	 * Reconfigures the local RT with a temporary project made from the scanned
	 * devices, populates the UAI device configurations, downloads again and
	 * deletes the project.
	 * 
	 * @return true if a build or download failed
	 */
	private boolean reconfigLocalRuntime(IProgressMonitor monitor) {

		boolean failure = false;

		LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(
				_devicesList);
		_project = localReconfigMgr
				.createProjectWithNetworkScanDevices(_devicesList);
		_projectName = _project.getName();

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		// buildLocalRT returns true on failure. This first result is assigned, and later failures
		// can only set the flag, never clear it.
		failure = localReconfigMgr.buildLocalRT();

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		DownloadBinariesJob.Status status = localReconfigMgr.downloadToLocalRT();

		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}

		try {
			// A two second pause after each download before the runtime is refreshed.
			Thread.sleep(2 * 1000);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}

		RuntimeRefresher.run();

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		populateUAIDeviceConfigs(monitor);

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		// Rebuild the local runtime from the project
		if (localReconfigMgr.buildLocalRT()) {
			failure = true;
		}

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		status = localReconfigMgr.downloadToLocalRT();
		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}

		try {
			Thread.sleep(2 * 1000);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}

		RuntimeRefresher.run();

		// Delete the project
		PlatformLogicPlugin.getProjectManager().deleteProject(_project, true,
				false);
		// Cleared so that the finally block in run does not delete the project a second time.
		_project = null;

		return failure;
	}

	/**
	 * Runs the root command for MyPC and adds its device info as a group, creating the group list
	 * if it is still null.
	 */
	private void populateMyPc() {

		UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess
				.createAndRunRootCommand(UAIConstants.myPC.toLowerCase(),
						_devices, _problems);

		if (_devices.getGroups() == null) {
			_devices.setGroups(new ArrayList<Group>());
		}
		_devices.getGroups().add(uaiDeviceConfig.getDeviceInfo());
	}

	/**
	 * A null file is ignored.
	 */
	private void populateNamingHashMap(File uaiSSpIdlog) {

		if (uaiSSpIdlog != null) {
			SSPConverterUtils.getInstance().parseOutSSPRealNames(uaiSSpIdlog);
		}
	}

	/**
	 * Iterates over all devices of the project. For the first UAI device
	 * configuration of each device, runs the root command, stores the project
	 * name, entities and device info in that configuration and adds the device
	 * info to the collected devices. Remembers a diagnostics entity if found.
	 */
	private void populateUAIDeviceConfigs(IProgressMonitor monitor) {

		// go round all devices in UAI and extract the children
		DeviceContainer devContainer = DeviceServiceUtils
				.getDeviceContainer(_project.getModel());
		Iterator<ChildSideOfReference> devices = devContainer.getChildrenLink()
				.iterator();
		while (devices.hasNext()) {
			Object device = devices.next();
			if (device instanceof Device) {
				Device dev = (Device) device;
				// only deal with UAI defined devices
				Iterator<ChildSideOfReference> iterator = dev
						.getDeviceConfigContainer().getChildrenLink()
						.iterator();
				while (iterator.hasNext()) {
					ChildSideOfReference csor = iterator.next();
					if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration()
							.isInstance(csor)) {

						// check for cancellation
						if (monitor.isCanceled()) {
							_hasCancelled = true;
							return;
						}

						UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess
								.createAndRunRootCommand(dev.getName(),
										_devices, _problems);
						UAIDeviceConfiguration currentUAIDeviceConfig = (UAIDeviceConfiguration) csor;

						TransactionCommands.executeSetProjectNameCommand(
								currentUAIDeviceConfig,
								uaiDeviceConfig.getDeviceProjectName());
						TransactionCommands.executeSetDeviceEntitiesCommand(
								currentUAIDeviceConfig,
								uaiDeviceConfig.getEntities());
						TransactionCommands.executeSetDeviceInfoCommand(
								currentUAIDeviceConfig,
								uaiDeviceConfig.getDeviceInfo());

						// check if there is a Diag entity present
						ArrayList<Entity> entities = uaiDeviceConfig
								.getEntities();

						Iterator<Entity> entitiesIt = null;
						if (entities != null) {
							entitiesIt = entities.iterator();
							while ((entitiesIt.hasNext())) {
								Entity entity = entitiesIt.next();
								// Matches either type id without regard to case. If several
								// devices have a match, the last one found wins.
								if (entity.getTypeId()
										.equalsIgnoreCase(
												"ssp.platform.entity::dsv") || entity.getTypeId().equalsIgnoreCase("EC1B201381D85C7B")) { //$NON-NLS-1$ //$NON-NLS-2$
									_diagEntity = entity;
								}
							}
						}

						if (_devices.getGroups() == null) {
							_devices.setGroups(new ArrayList<Group>());
						}
						// Adds the device info read back from the configuration that was just
						// updated; the local device is My PC, listed first already.
						if (!dev.getName().equalsIgnoreCase(UAIConstants.myPC)) {
							_devices.getGroups().add(
									((UAIDeviceConfiguration) csor).getDeviceInfo());
						}
						// Only the first UAI configuration of each device is processed.
						break;
					}
				}
			}
		}
	}

	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}

	/*
	 * ----------------------------------------------------------- IEditorInput
	 * methods
	 * -----------------------------------------------------------
	 */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean exists() {
		// Returning false keeps this input out of the recently opened editors list.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return Messages.UAIExportHandler_UAI_Export_Title;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPersistableElement getPersistable() {
		// No persistable element, so an editor showing this data is not restored on restart.
		return null;
	}

	@Override
	public String getToolTipText() {
		return Messages.UAIExportHandler_UAI_Export_Desc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {

		return null;
	}

	@Override
	public Group getDeviceInfo() {
		return _devices;
	}

	@Override
	public boolean isOnline() {
		// The data is a snapshot taken by the export, so the input never reports itself as online.
		return false;
	}

	@Override
	public Group getDiagLogInfo() {
		return _diagnosticLog;
	}

	@Override
	public boolean refreshDiagLogInfo() {
		// Diagnostics are collected only during run and are never refreshed.
		return false;
	}
}
