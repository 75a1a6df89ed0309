package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;

/**
 * Each createLicense call overwrites the stored project and device name, so an instance only holds
 * the state of its last call.
 */
public class LicenseXMLDocumentBuilder {

  private IPasProject _pasProject = null;
  private String _deviceName = "";

  private String DOCUMENT_TYPE = "ssp.platform.sw_domain::sfw.dm.licence.v1";
  private final String DOCUMENT_VERSION = "0.1";

  private final static String DM_CONFIG_LICENSE = "dm.config.license"; //$NON-NLS-1$
  private final String LICENSED = "licenced";
  private final String UN_LICENSED = "unlicenced";

  /**
   * Builds the license document.
   * 
   * @param pasProject the project whose license state is written
   * @param device the device the document is built for
   * @return the license document
   */

  public SSPDocumentType createLicense(IPasProject pasProject, PilzDevice device) {

    _pasProject = pasProject;
    _deviceName = device.getDeviceName();

    // The document name is derived from both the project name and the device name, so each device
    // of a project gets its own license document.
    String documentName = SspBuildSystemIdUtils.getLicenseDocumentName(pasProject.getName(), _deviceName);

    SSPDocumentType licenseDoc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, documentName, DOCUMENT_VERSION, "ssp.platform.sw_domain::pst.document.content.v1");
    SSPDocumentContentAnyType docContentAny = licenseDoc.getDocumentContent().getDocumentContentAny();

    populateDocumentContent(docContentAny, device);

    return licenseDoc;
  }

  /**
   * Adds the license state to the DocumentContentAnyType.
   * 
   * @param docContentAny the content to fill
   * @param device the device the document is built for
   * @return whether the project is treated as licensed
   */
  private boolean populateDocumentContent(SSPDocumentContentAnyType docContentAny, PilzDevice device) {

    ObjectFactory licenseObjectFactory = new ObjectFactory();
    SSPLicenceDocument licenseDocument = licenseObjectFactory.createSSPLicenceDocument();
    StringDC licenseValue = licenseObjectFactory.createStringDC();

    boolean isProjectLicensed;

    // A local runtime is always written as licensed without asking the LicenseManager; the manager
    // is only consulted for other devices.
    if (isLocalRuntime(device)) {
      // if we are running a local runtime then assume that it is always licensed.
      isProjectLicensed = true;
    } else {
      // Else get status from LicenseManager
      isProjectLicensed = LicenseManager.getInstance(_pasProject).getProjectLicense().isIsLicensed();
    }

    String licensedValue = null;

    // Only the two strings "licenced" and "unlicenced" ever reach the document.
    if (isProjectLicensed) {
      licensedValue = LICENSED;
    } else {
      licensedValue = UN_LICENSED;
    }

    licenseValue.setValue(licensedValue);
    licenseDocument.setLicenceState(licenseValue);
    // The Fsst tag is set through getLicenceState after setLicenceState, so it lands on the same
    // StringDC that holds the value.
    licenseDocument.getLicenceState().setFsst(Fsst.ST.getName());

    docContentAny.setAny(licenseDocument);
    return isProjectLicensed;
  }

  private boolean isLocalRuntime(PilzDevice device) {

    boolean isLocalRuntime = false;
    boolean isOPCDevice = false;
    // Is this a local runtime or is it OPC?
    isOPCDevice = RuntimeUtils.isOPCDevice(device);
    // A device counts as a local runtime only when the tool is running and it is not an OPC
    // device; an OPC device with the tool running still goes through the LicenseManager.
    isLocalRuntime = device.isToolRunning() && !isOPCDevice;

    if (isLocalRuntime) {
      // This warning is logged on every detection, once per document built for such a device.
      PlatformCorePlugin.getLogger(LicenseXMLDocumentBuilder.class).warn("LicenseXMLDocumentBuilder has determined that we are using a Local Runtime. Forcing Licensed state.");
    }

    return isLocalRuntime;
  }

}
