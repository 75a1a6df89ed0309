package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.DiagnosticsDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.XMLUtils;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.SSPConverterUtils;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.validation.Schema;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.osgi.framework.Bundle;

/**
 * <p>
 * This initialises the controller, parsing the XML input to build the data
 * model internally
 * </p>
 */
public class UAIOfflineJob implements IRunnableWithProgress, IEditorInput,
		DataAccess {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAIOfflineJob.class);
		}
		return logger;
	}

	private Group _devices; // The root level group of parsed device files
	private Group _diagnosticLog; // The group of parsed diagnostic.log files

	private String _inputDirectory; // the directory to scan for files

	private boolean _hasSucceeded = false; // Has the job completed successfully.
											// I.e. has at least one known xml
											// file been found
	private boolean _hasCancelled = false; // Has the job been cancelled
	private ArrayList<File> _deviceFiles; // List of device info files
	private ArrayList<File> _diagFiles; // List of diagnostic.log files

	/**
	 * Sets the directory that is scanned for the XML files
	 * 
	 * @param inputDirectory
	 */
	public UAIOfflineJob(String inputDirectory) {
		_inputDirectory = inputDirectory;
	}

	/**
	 * This method does the actual work of initialising a new controller
	 * loading, and parsing the XML into the model.
	 * 
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		// -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress bar.
		monitor.beginTask(Messages.UAIOfflineHandler_UAI_Offline_Title, -1);

		boolean importSuccessful = false;

		// Create the data tree
		ModelFactory factory = new ModelFactoryImpl();
		// The groups are created before the first cancel check, so once run has started the
		// getters do not return null, even after a cancel.
		_devices = factory.createGroup();
		_diagnosticLog = factory.createGroup();

		// see if done with while loading
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}

		// ////////////////////////////////////////////////////////////
		// get a list of the devices from the parsed directory

		File inputDir = new File(_inputDirectory);

		FilenameFilter xmlFilesFilter = new FileListFilter("", "xml");
		File[] xmlFiles = inputDir.listFiles(xmlFilesFilter);

		FilenameFilter logFilesFilter = new FileListFilter("", "log");
		File[] logFiles = inputDir.listFiles(logFilesFilter);

		// The SSP naming log is handed to the converter before any XML file is parsed. Every file
		// with that name, case ignored, is passed on.
		for (int i = 0; logFiles != null && i < logFiles.length; i++) {
			if (logFiles[i].getName().equalsIgnoreCase("uaisspid.log")) {
				populateNamingHashMap(logFiles[i]);
			}
		}

		importSuccessful = validateAndDivide(xmlFiles);

		// see if done with while loading
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}

		// /////////////////////////////////////////////////////
		// get the device information from the xml files
		if (_devices.getGroups() == null) {
			_devices.setGroups(new ArrayList<Group>());
		}

		// Cancellation is checked before each file. A cancelled run keeps the groups parsed so
		// far, and _hasSucceeded stays false.
		for (File file : _deviceFiles) {
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			_devices.getGroups().add(
					DeviceDataXMLUtils.parseGroupFromXMLOffline(file));
		}

		if (_diagnosticLog.getGroups() == null) {
			_diagnosticLog.setGroups(new ArrayList<Group>());
		}

		for (File file : _diagFiles) {
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			_diagnosticLog.getGroups().add(
					DiagnosticsDataXMLUtils.parseGroupFromXMLOffline(file));
		}

		// /////////////////////////////////////////////////////

		monitor.worked(19);

		// finish with the loading
		if (importSuccessful) {
			_hasSucceeded = true;
		} else {
			_hasSucceeded = false;
		}
	}

	private void populateNamingHashMap(File uaiSSpIdlog) {
		if (uaiSSpIdlog != null) {
			SSPConverterUtils.getInstance().parseOutSSPRealNames(uaiSSpIdlog);
		}
	}

	/**
	 * Accepts files whose lower-case name contains name and which end in "." plus the extension. A
	 * null extension is not checked.
	 */
	class FileListFilter implements FilenameFilter {
		private String name;
		private String extension;

		public FileListFilter(String name, String extension) {
			this.name = name;
			this.extension = extension;
		}

		public boolean accept(File directory, String filename) {
			boolean fileOK = true;

			name = name.toLowerCase();
			String lowerFilename = filename.toLowerCase();

			if (name != null) {
				// With the empty name this job passes, contains("") is always true, so only the
				// extension decides.
				fileOK &= lowerFilename.contains(name);
			}
			if (extension != null) {
				// The extension is checked against the filename as given, not its lower-case form,
				// so case counts: with "xml", "dev.xml" is accepted and "dev.XML" is not.
				fileOK &= filename.endsWith('.' + extension);
			}
			return fileOK;
		}

	}

	private boolean validateAndDivide(File[] files) {
		// Both lists are created afresh on each call.
		_deviceFiles = new ArrayList<File>();
		_diagFiles = new ArrayList<File>();
		if (files == null) {
			return false;
		}

		boolean foundFiles = false;
		// get the schema from the logic plugin
		Bundle plugin = Platform.getBundle("com.dravera.pas.platform.uai.logic");
		// Without the logic bundle no schema can be loaded, so no file can be classified and the
		// import reports failure.
		if (plugin == null) {
			getLogger()
					.error("UAI : Couldn't load the schema from the logic plugin, plugin was null");
			return false;
		}

		URL entry = plugin.getEntry("/schema/uai.xsd");
		Schema deviceSchema = XMLUtils.createSchema(entry);

		entry = plugin.getEntry("/schema/diagnostics.xsd");
		Schema diagnosticsSchema = XMLUtils.createSchema(entry);

		for (int i = 0; i < files.length; i++) {
			// A file matching both schemas is tested against the device schema first, so it goes
			// only to the device list. A file matching neither is skipped without a log entry.
			if (XMLUtils.belongsToSchema(deviceSchema, files[i])) {
				_deviceFiles.add(files[i]);
				foundFiles = true;
			} else if (XMLUtils.belongsToSchema(diagnosticsSchema, files[i])) {
				_diagFiles.add(files[i]);
				foundFiles = true;
			}
		}

		// True when at least one file matched a schema. Nothing has been parsed yet, so this says
		// nothing about whether the files parse.
		return foundFiles;
	}

	/**
	 * Used to determine if job succeeded or not.
	 * <p>
	 * It has succeeded if at least one file matching a known schema was found.
	 * 
	 * @return
	 */
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	/**
	 * Inform the user if we were cancelled
	 * 
	 * @return
	 */
	public boolean hasCancelled() {
		return _hasCancelled;
	}

	// ////////////////////////////////////////////////////
	// These statements are here because the import job is also acting like an
	// Editor Input so that it can be passed
	// directly and opened in an editor at the end of the Import Process from XML
	public boolean exists() {
		// Returning false keeps this input out of the workbench's recently opened list. The null
		// persistable means the editor is not restored after a restart.
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return Messages.UAIOfflineHandler_UAI_Offline_Title;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return Messages.UAIOfflineHandler_UAI_Offline_Desc;
	}

	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		return null;
	}

	// /////////////////////////////////////////////////////

	/**
	 * {@inheritDoc}
	 */
	public Group getDeviceInfo() {
		return _devices;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isOnline() {
		return false;
	}

	@Override
	public Group getDiagLogInfo() {
		return _diagnosticLog;
	}

	@Override
	public boolean refreshDiagLogInfo() {
		return false;
	}

}
