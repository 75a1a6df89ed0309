package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

/**
 * Provides a type signature of build system.
 */
public interface IBuildSystemProvider {

	/**
	 * Description of comlpited build system tasks
     * Success that the conversion was executed successfully without failures
     * Fail that the conversion failed or that it generated warnings
     * (most probably also errors, but at least warnings) Cancel that the execution was aborted by the user.
	 *
	 */
    public enum BuildState {Success, Fail, Cancel, SafetyFail};
    
    /**
     * Nested enum types of an interface are implicitly static, so this is referenced as
     * IBuildSystemProvider.BuildType. Renaming or reordering constants changes the name() and
     * ordinal() values that any user of them sees.
     */
    public enum BuildType {Full, Reconfigure, MiniBuild};
    /**
     * Executes the build system for the given {@link IPasProject} object
     * and may produce error/warning messages (e.g. if IL script content
     * can't be parsed).<br/>
     * Reports its current state and any occurring problems or errors to
     * the given {@link IBuildSystemCallback} object.
     * 
     * @param p_pasProject The PAS Project for which the build system ought
     *            to be executed.
     * @param buildCallback The callback interface to report error and
     *            warning messages to, as well as progress report of the
     *            build system.
     * @param p_pathToErrorReportFile Optional path, to write an
     *            _ErrorReport.txt file to, containing any error and warning
     *            messages that have occurred during building, or null, to
     *            omit output to this file.
     * @param justDeviceBuild
     * @return The FSChecksums instance containing either a zeroed status - if
     *         an error occurred during build, or a set of checksums allowed
     *         to be used for verification against incoming diagnostic or
     *         checksum data.
     */
    public FSChecksums build(IPasProject p_pasProject,
			IBuildSystemCallback buildCallback, String p_pathToErrorReportFile,
			boolean justDeviceBuild);

    /**
     * Executes the build system for the given {@link IPasProject} object, that
     * will only produce the portmapping and prepares all resources which are
     * necessary to calculate the connection capacity and to derive addresses
     * from the port mapping information. - Hint: Device data will be already
     * cleared and will therefore not available!
     * 
     * @param p_pasProject The PAS Project for which the build system ought to
     *            be executed.
     * @return Returns a NetworkDevices instance, based on the resources of IEC
     *         Project used for build.
     */
    public NetworkRuntime buildToCalculateShb(IPasProject p_pasProject);

    /**
     * Creates the XML documents and converts to binaries.
     * @param p_pathToNonVolatileFolder
     *          The folder to write the resulting binary files to.
     * @return The FSChecksums instance containing either a zeroed status - if an
     *         error occurred during build, or a set of checksums allowed to be
     *         used for verification against incoming diagnostic or checksum
     *         data.
     **/
    public FSChecksums createXmlDocumentsAndConvertToBinary(String p_pathToNonVolatileFolder);

    /**
     * Executes the build system for the given {@link IPasProject} object and
     * prepares all data that are necessary to calculate the connection capacity
     * and to derive addresses from the port mapping information.
     * 
     * @param p_pasProject The {@link IPasProject} which is configured and
     *            programmed.
     * @return Returns a NetworkRuntime instance, based on the resources of
     *         {@link IPasProject} used for build.
     */
    public NetworkRuntime createRuntimeModel(IPasProject p_pasProject);

    /**
     * Reset the RuntimeNetwork model if it exists
     * (Keeps local device).
     */
    public void resetRuntimeModel();
    
    /** Creates the Runtime Network Model 
     * @return NetworkRuntime*/
    public NetworkRuntime createRuntimeModel();

    /**
     * Returns the document name of the document distribution list document.
     *
     * @return null, if distribution list document
     *         (Name+".GlobalPasDD.xml") does not exist, the document name otherwise.
     */
    public String getDocumentDistributionListDocumentName();

    /**
     * Returns the document name of the document distribution list document.
     * 
     * @return null, if local distribution list document
     *         (Name+".LocalPasDD.xml") does not exist, the document name otherwise.
     */
    public String getLocalDocumentDistributionListDocumentName();

    /**
     * @return The name of the device the tool is running on.
     *
     */
    public String getNameOfDeviceToolIsRunningOn();

    /** Retuens the status of last buildsystem task
     *  Success that the conversion was executed successfully without failures
     *  Fail that the conversion failed or that it generated warnings
     *  (most probably also errors, but at least warnings) Cancel that the execution was aborted by the user.
     * @return BuildState Build state information
     ***/
    public BuildState getBuildState();
    
    /** Returs the time when the last build was finished*/
    public Date getBuildTime();
    
    /** Create a PAS struktur tree with local device that can be used in a loop to create individual bdd bin files
     * after a project build.
     * @param  locationOfWorkspace 	the name of the workspace if RTS is connected to a TemplateDebugSession
     * @return EList<PilzDevice> the PAS structure tree
     * 
     *  */
    public EList<PilzDevice> reconfigureLocalRTS(String locationOfWorkspace);
    
    /** Creates the local RuntimeNetwork Model from PASConnect and 
     *  some info from the local StorageTree.
	 * @param p_pasProject  The PAS Project for which the build system ought to
     *            be executed.
     *  @param locationOfWorkspace the location of workspace
	 * This is the delta to "buildToCalculateShb".
	 */
	public void buildToCreateLocalDevice(IPasProject p_pasProject, String locationOfWorkspace);
	
	
	/** Collect license relevant Data and build LicenseDocument for all safe devices 
	 * including the creation of DeviceHardwarenforcedKey if necessary.
	 * Hint: This method includes the creation of a portmappingdocument for device specific creation of DeviceHardwarenforcedKey*/
	public void buildLicenseDocument(IPasProject p_pasProject);

}
