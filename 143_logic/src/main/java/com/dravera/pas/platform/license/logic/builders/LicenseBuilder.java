/*
 * Produces the project license document during a build, converts it to a binary file and an XML
 * file, and replaces the project's license catalogue once a build has succeeded. buildXmlModels
 * creates one license document for the active project and can register its converter. preBuild
 * sets a static flag only when a callback is supplied. postBuild reads that flag together with the
 * build state and the workbench state. When all of these hold, postBuild clears the catalogue,
 * fills it from the cost manager's chargeable items, saves it, and refreshes observers on the UI
 * thread. The flag is reset at the end of every postBuild call, so it covers just one
 * preBuild/postBuild pair.
 */
package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.commands.AddChargeableItemCommand;
import com.dravera.pas.platform.license.logic.commands.ClearProjectCatalogue;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IDocumentConverter;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_lit4AST.XML2BIN_DM_PROJECT_LICENCE;

/**
 * Builds the project license document and updates the license catalogue
 * after a successful build.
 * 
 */
@SuppressWarnings({ "unused", "restriction" })
public class LicenseBuilder implements IBuildInterface, IDocumentConverter {

	// Set by preBuild and read and then cleared by postBuild. It is static, so every instance
	// shares it.
	static private boolean isBuildAction = false;

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LicenseManager.class);
		}
		return logger;
	}

	// No runtime model is built for licensing, and false is always returned.
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		return false;
	}

	@Override
	public void phaseTwoRuntimeModelCreation(NetworkRuntime network) {

	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device) {
		// Returns null, not an empty list, so callers get no data-flow documents from this
		// builder.
		return null;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
			IBuildSystemCallback callback) {

		// Build-system calls always ask for the converter information to be registered.
		return buildXmlModels(device, callback, true);
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(PilzDevice device, IBuildSystemCallback callback,
			boolean convertDocument) {

		ArrayList<SSPDocumentType> documentList = new ArrayList<SSPDocumentType>();
		// The license document is always built for the active project, whichever device is passed
		// in.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// now generate the license document and add it to the xml model
		SSPDocumentType licenseDoc = new LicenseXMLDocumentBuilder().createLicense(pasProject, device);

		// add the doc to our doc list
		documentList.add(licenseDoc);

		// now we have the license document let's add the converter information
		// to the converter map util.
		if (convertDocument) {
			addLicenseConverterInformation(licenseDoc, device);
		}
		return documentList;
	}

	@Override
	public void postBuild(NetworkRuntime network) {
		// Starts a timed task. It is closed by logEndOfCurrentTask on every path, including when
		// the catalogue is not updated.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("License postBuild");

		// only update the catalogue after a successful build started through preBuild
		if (PlatformUI.isWorkbenchRunning() && isBuildAction && (new BuildManager().getBuildState() == IBuildSystemProvider.BuildState.Success)  ) {
			
			// The items to add are gathered before any command runs, so the set that will be added
			// is fixed before the catalogue is cleared.
			BasicEList<ChargeableItem> buildCatalogue = new BasicEList<ChargeableItem>();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// obtain the catalog being used by the project
			List<ChargeableItem> pilzPriceList = LicenseManager.getInstance(pasProject).getCostManager()
					.getCharageableItems();

			// copy each charge, keeping the order
			for (ChargeableItem itm : pilzPriceList) {
				buildCatalogue.add(itm);
				System.out.println("Adding " + itm.getName() + " to catalogue.");
			}

			// here persist catalog, reset Added charge items and changes will be displayed in the
			// gui
			ProjectLicense projectLicense = LicenseManager.getInstance(pasProject).getProjectLicense();
			
			// With no project license, nothing is cleared, saved or refreshed, but the flag is
			// still reset below.
			if (projectLicense != null) {
				EList<ChargeableItem> licenseCatalogue = projectLicense.getCatalogue();

				TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();

				try {
					//first clear the existing list
					ClearProjectCatalogue clearCatalogue = new ClearProjectCatalogue(licenseCatalogue, domain);
					// The catalogue is cleared first so that it ends up holding exactly the build
					// list, in order. Without this step the items would be added after the old
					// entries.
					clearCatalogue.execute(new NullProgressMonitor(), null);
					//now add latest as defined in the build system
					for (ChargeableItem item : buildCatalogue) {
						// Each item is added with its own command. If one throws, the items after
						// it are skipped and the catch handles the rest.
						AddChargeableItemCommand addItem = new AddChargeableItemCommand(licenseCatalogue, domain, item);
						addItem.execute(new NullProgressMonitor(), null);
					}
				} catch (ExecutionException myExecutionException) {
					ExceptionLogger.logException(myExecutionException);
					getLogger().error("LicenseBuilder: Failed to set post build licensing values",
							myExecutionException);
				}

				// Runs even when a command above has failed, so whatever the catalogue holds at
				// that point is saved.
				PersistenceUtils.saveLicenseResource(pasProject);

				// notify observers and refresh the status bar in the UI thread
				Display display = PlatformUI.getWorkbench().getDisplay();
				Runnable redraw = new Runnable() {
					@Override
					public void run() {
						LicenseManager.getInstance(pasProject).getObservable().notifyObservers();
						PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
					}
				};
				// syncExec runs the refresh on the display thread and blocks this build thread
				// until it has finished.
				display.syncExec(redraw);
			}
		}
		isBuildAction = false;
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
	}

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		// as this is a build then treat as a new open
		if (callback != null) {
			// A build that has a callback is treated as a build action, so postBuild may update
			// the catalogue.
			isBuildAction = true;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			LicenseManager licenseManager = LicenseManager.getInstance(pasProject);
			licenseManager.setLicense(false);
		} else {
			// With no callback, a postBuild that follows leaves the catalogue unchanged.
			isBuildAction = false;
		}
	}

	/**
	 * Add the license converter information into the converter map.
	 * 
	 * @param licenseDoc
	 * @param licenseSystemEntity
	 */
	private void addLicenseConverterInformation(SSPDocumentType licenseDoc, PilzDevice licenseSystemEntity) {

		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
		String docName = DocumentUtils.getDocumentName(licenseDoc);
		String docType = DocumentUtils.getDocumentType(licenseDoc);

		// The entity name is set on the device manager before it is passed in to look up the
		// converter name.
		DeviceManager _dmModel = (DeviceManager) licenseSystemEntity.getDeviceManager();
		_dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);

		String converterName = RuntimeUtils.getDocumentConverterName(licenseSystemEntity, _dmModel, docType, 1);
		ConverterInformation converterInfo = new ConverterInformation(1, Fsst.ST, converterName);
		converters.add(converterInfo);

		// The one converter is registered under the document's name.
		DocumentConverterMapUtil.addDcoumentConverterMap(docName, converters);
	}

	/**
	 * Convert the xml document to binary.
	 */
	@Override
	public void convertDocument(PilzDevice device, SSPDocumentType document, String binaryFileslocation) {
		XML2BIN_DM_PROJECT_LICENCE licenseConverter = new XML2BIN_DM_PROJECT_LICENCE();
		byte[] fileData;
		try {
			// If conversion fails, the method returns early and neither the binary file nor the
			// XML file is written.
			fileData = licenseConverter.convertContent(document, null);
		} catch (XML2BIN_execption e) {
			ExceptionLogger.logException(e);
			getLogger().error("Unable to convert the License document to binary. See LicenseBuilder.java", e);
			return;
		}

		// download is not implemented
		System.out.println("todo - Download.");

		// now write to the directory location with its MD5 reference!
		String documentName = DocumentUtils.getDocumentName(document);
		String md5Name = null;
		try {
			// The binary file is named by the lowercase hex MD5 of the document name, not by the
			// name itself.
			md5Name = MD5Calculator.toMD5HexStr(documentName).toLowerCase();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(LicenseBuilder.class)
					.error("Error getting MD5 of License document name. See LicenseBuilder.java");
		}
		writeFile(md5Name, fileData, binaryFileslocation);

		try {
			XMLBinConverter converter = new XMLBinConverter();

			// now write the xml document to the same location
			List<SSPDocumentType> documentInList = new ArrayList<SSPDocumentType>();
			documentInList.add(document);
			// The XML form is written to the same folder as the binary file.
			converter.writeToXmlFiles(documentInList, binaryFileslocation, false);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(LicenseBuilder.class)
					.error("Error writing License document to XML. See LicenseBuilder.java");
		}

	}

	// Replaces any existing file of the same name. If createNewFile fails, that is only logged,
	// and the stream below still opens the path.
	private void writeFile(String documentName, byte[] fileData, String binaryFileslocation) {

		try {

			File file = new File(binaryFileslocation, documentName);

			if (file.exists()) {
				if (!file.delete())
					System.out.println("Failed to delete existing file:" + documentName);
			}

			try {
				if (!file.createNewFile()) {
					throw new PASException("Unable to create file:" + documentName);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				PlatformCorePlugin.getLogger(LicenseBuilder.class)
						.error("Unable to create file:" + documentName + "\n" + e.getLocalizedMessage());
			}

			FileOutputStream fos = new FileOutputStream(file);

			int len = fileData.length;
			// The buffer is sized to the whole array, so the data goes out in one write and close
			// flushes it.
			BufferedOutputStream bos = new BufferedOutputStream(fos, len);

			bos.write(fileData, 0, len);
			bos.close();
		}
		catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("Error in LicenseBuilder. File not found: " + documentName, e);
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			ioe.printStackTrace();
			getLogger().error("Error in liceneBuilder. File not found: " + documentName, ioe);
		}
	}

}
