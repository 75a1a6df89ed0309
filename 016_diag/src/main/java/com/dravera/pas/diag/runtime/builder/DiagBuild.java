/*
 * Generates the diagnostic runtime model and the XML configuration documents for every device of a
 * network build. buildRuntimeModel checks diagnostics against deployed interfaces and creates a
 * DRT entity for each device, plus DSV server entities for the DSV location device and for
 * tool-running devices. phaseTwoRuntimeModelCreation then fills those server entities with DRT
 * ids, locations, code mappings and parameter mappings. buildXmlModels writes the runtime
 * documents for each device and, for a server device, the full DSV document set, registering a
 * converter for each document. Text, location and action pack ids build up in instance maps shared
 * by all documents, so a document can only reference ids that earlier documents registered.
 */
package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.did.ProjectProviderUsedDIDModel;
import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.internal.resources.Messages;
import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticVariableUtil;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.xmlexport.LNSConfigXMLImporter;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.IAspectServiceController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.operations.AbstractOperation;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.drt.config.DRTConfig;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping;
import com.dravera.ssp.xmlmodel.dsv.config.DSVConfig;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.DSVTableDRT;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * One instance carries state through a whole build. The text, location and action pack maps are
 * only ever added to, so numbered ids such as T_n, LOC_n and APK_PDn keep counting across every
 * device and every document this instance builds.
 */
public class DiagBuild implements IBuildInterface {

	// Separator used in IDs
	private static final String separator = "_"; //$NON-NLS-1$

	/**
	 * findDefaultLocationInformation writes this into all four location fields when a default PI
	 * variable exists but has no mapping link. The location then shows visible placeholders
	 * instead of blank text ids.
	 */
	private static final String unknownPlaceholder = "<???>"; //$NON-NLS-1$

	// Common name of all data documents.
	private static final String dataDocumentName = "data"; //$NON-NLS-1$

	// Common name of all runtime instances.
	private static final String runtimeInstanceName = "mydiagnosticrt"; //$NON-NLS-1$

	// Factory for creation of runtime entities.
	private RuntimemodelFactory runtimeModelFactory;

	/**
	 * initDiagnosticRuntimeEntity replaces this for each device, so after buildRuntimeModel it
	 * holds the last device's entity. Each entity is also added to its own device, and later steps
	 * fetch it from there.
	 */
	private DiagnosticRuntimeEntity diagnosticRuntimeEntity;

	/**
	 * Set by initEntities. The DSV location device's entity replaces any earlier value, while a
	 * tool-running device's entity is taken only when none is set yet. reportServerUsed reads it
	 * to name the server device.
	 */
	private DiagnosticServerEntity serverEntity;

	// Parser of the exported diagnostic data
	private DiagnosticsXMLDBExportParser exportParser = null;

	// factory for service creation.
	private ModelFactory modelFactory;

	/**
	 * Each entry is written with its id and user-defined text into both language text documents,
	 * right after the priority texts.
	 */
	private final ArrayList<Id2TextMap> extraTextMaps = new ArrayList<Id2TextMap>();
	/**
	 * Maps the id a location was registered under, for example LOC_<message id> or a remedy key
	 * from locationKey, to its content key in locationsByKey. locationIdFor follows this link to
	 * reach the location's renumbered id.
	 */
	private final Map<String, String> locationIdByKey = new LinkedHashMap<String, String>();
	/**
	 * Holds every location that the location document writes, in registration order. A key is
	 * either the location's own id, for device-style ids, or a content key built from its four
	 * text ids (see registerLocation).
	 */
	private final Map<String, DSVLocation.Location> locationsByKey = new LinkedHashMap<String, DSVLocation.Location>();
	/**
	 * Maps a content key from actionPackKey to the first action pack built with that content, so
	 * identical remedy lists share one pack.
	 */
	private final Map<String, DSVActionPack.ActionPack> actionPacksByKey = new LinkedHashMap<String, DSVActionPack.ActionPack>();
	/**
	 * Maps a message SSPID to the id of its action pack. createMessageAssignDocument reads it to
	 * add the action pack reference to each message.
	 */
	private final Map<String, String> actionPackIdByMessage = new LinkedHashMap<String, String>();
	/**
	 * Maps a text value to its id and text. A new value gets T_<current size>, so ids run T_0,
	 * T_1, and so on, in first-seen order across locations, remedies, messages, code mappings and
	 * parameter mappings. Both language text documents write every entry.
	 */
	private final Map<String, Id2TextMap> textIdByValue = new LinkedHashMap<String, Id2TextMap>();
	/**
	 * A message short text that starts with this prefix is used directly as its text id and is not
	 * added to textIdByValue.
	 */
	private static final String messagePrefix = "MSG_PFB";
	private static final String textIdPrefix = "T_";
	private static final String actionPackIdPrefix = "APK_PD";
	private static final String locationIdPrefix = "LOC_";
	private static final String locationRefPrefix = "R_";
	/**
	 * Text id for blank values, meaning empty or "---". createTextDocument adds it with the value
	 * "---" to every language text document.
	 */
	private static final String blankTextId = "L_B";
	/**
	 * Id of the all-blank location that the constructor registers. locationIdFor returns it
	 * whenever a key is unknown.
	 */
	private static final String defaultLocationId = "LOC_0";
	private static final String emptyTextValue = "---";
	/**
	 * Location information type codes that resolveLocation compares with
	 * getLocationInformationType: 1 is sensor/actuator, 0 is hardware and 2 is POU. Any other
	 * value is treated as a custom location.
	 */
	private final int sensorLocationType = 1;
	private final int hardwareLocationType = 0;
	private final int pouLocationType = 2;
	/**
	 * createResponsibilityListDocument sets this to true when responsibility 6 has a name, and it
	 * is never reset. It turns off the 7→6, 8→7 id shift in createActionPack and
	 * createTextDocument, both of which run later in addServerDocuments.
	 */
	private boolean legacyResponsibilityIds = false;

	/**
	 * Uses a fresh export parser, a new runtime model factory and the shared ModelFactory
	 * instance.
	 */
	public DiagBuild() {
		this(new DiagnosticsXMLDBExportParser(), new RuntimemodelFactoryImpl(), ModelFactory.eINSTANCE);
	}

	public DiagBuild(final DiagnosticsXMLDBExportParser exportParser) {
		this(exportParser, new RuntimemodelFactoryImpl(), ModelFactory.eINSTANCE);
	}

	/**
	 * Registers a default location whose four text fields are empty. isBlankText maps each of them
	 * to L_B, so its content key is L_BL_BL_BL_B. Being the first location, registerLocation
	 * renumbers it to LOC_0 (map size 0), which matches defaultLocationId.
	 */
	public DiagBuild(final DiagnosticsXMLDBExportParser exportParser, final RuntimemodelFactory rtModelFactory, final ModelFactory modelFactory) {
		this.exportParser = exportParser;
		runtimeModelFactory = rtModelFactory;
		this.modelFactory = modelFactory;

		final DSVLocation.Location loc = new com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory().createDSVLocationLocation();
		loc.setEquipmentId(createEquipmentId(""));
		loc.setDeviceName(createDeviceName(""));
		loc.setLocationDescription(createLocationDescription(""));
		loc.setAddress(createAddress(""));
		loc.setId(defaultLocationId);
		registerLocation(loc);
	}

	/**
	 * Factory method helps to extend this builder and modify the entity by an overridden factory method.
	 *
	 * @return a new DiagnosticRuntimeEntity.
	 */
	protected DiagnosticRuntimeEntity newDiagnosticRuntimeEntity() {
		// Returns an entity from a fresh RuntimemodelFactoryImpl rather than from the factory
		// handed to the constructor. A subclass can override it to change how the entity is made.
		return new RuntimemodelFactoryImpl().createDiagnosticRuntimeEntity();
	}

	/**
	 * Factory method helps to extend this builder and modify the entity by an overridden factory method.
	 *
	 * @return a new DiagnosticServerEntity.
	 */
	protected DiagnosticServerEntity newDiagnosticServerEntity() {
		// Like newDiagnosticRuntimeEntity, builds the entity from a fresh RuntimemodelFactoryImpl,
		// not from runtimeModelFactory.
		return new RuntimemodelFactoryImpl().createDiagnosticServerEntity();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean buildRuntimeModel(final BuildContext context, final NetworkRuntime networkRuntime, final IBuildSystemCallback buildSystemCallback) {
		// Runs once per build over all devices. The deployment check comes first, so its error
		// markers exist before any entity is created.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag: buildRuntimeModel()"); //$NON-NLS-1$
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// May add error markers and set the build-failed flag, but entity creation below goes
		// ahead regardless.
		checkDeployedInterfaces(project);
		final EList<PilzDevice> devices = networkRuntime.getDevices();
		// For each device, creates its DRT entity and, for the DSV location device or a
		// tool-running device, a DSV server entity. The task name is shown only when a callback is
		// given.
		for (int i = 0; i < devices.size(); i++) {
			final PilzDevice currDevice = devices.get(i);
			final String currentBuildTaskName = NLS.bind(Messages.BuildRuntimeMessage, currDevice.getDeviceName());
			if (buildSystemCallback != null) {
				buildSystemCallback.setCurrentBuildTaskName(currentBuildTaskName);
			}

			// First create runtime entities
			initEntities(currDevice, project.getName()); // first call for generating runtime entities
		}
		// Adds an info marker naming the server device, but only if a server entity with a parent
		// device was created.
		reportServerUsed();
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		// false tells the build system not to run this item again.
		return false; // no re run of build system item.
	}

	/**
	 * Nothing is reported when no server entity was created or when it has no parent device.
	 */
	private void reportServerUsed() {
		if ((serverEntity != null) && (serverEntity.getParentDevice() != null)) {
			final Object[] params = new Object[] { serverEntity.getParentDevice().getDeviceName() };
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, NLS.bind(AspectMessages.getString("Diagnostic_SERVER_USED"), params), -1); //$NON-NLS-1$
		}
	}

	/**
	 * Reports each diagnostic whose target or source interface is already deployed as a build
	 * error. For every diagnostic item it looks at the decider configs from index 1 on. The
	 * project must contain at least one DiagnosticAspectImpl, because get(0) is called on the
	 * result.
	 */
	private void checkDeployedInterfaces(final Project project) {
		List<DiagnosticIDInfoImpl> allChildDIDModel = project.getAllChildren(DiagnosticIDInfoImpl.class);
		// When the project has no used-DID model yet, initModel creates one before the diagnostics
		// are read.
		if (allChildDIDModel.size() == 0) {
			ProjectProviderUsedDIDModel projectProvider = new com.dravera.pas.diag.did.ProjectProviderUsedDIDModel();
			projectProvider.initModel(project);

		}
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		EList<DiagnosticItem> diagItems = diagAspect.getDiagnosticItems();
		// The IEC 1131 data service is looked up once and reused for every decider config.
		final IIEC1131DataService _1131Service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		for (DiagnosticItem diagnosticItem : diagItems) {
			final IAMServicesController iamService = IAMServicesControllerImpl.getInstance(diagnosticItem);
			// A cache created for each diagnostic item and handed to isInterfaceDeployed, so
			// repeated deployment checks within one item can share results.
			final Map<IMInterface, Boolean> cachedIMVarPerVarMap = new LinkedHashMap<IMInterface, Boolean>();
			EList<DiagnosticInfoDeciderConfig> decisionConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			// Index 0 holds the diagnostic's own config. With only one config, the loop body never
			// runs.
			for (int idx = 1; idx < decisionConfigs.size(); idx++) {
				DiagnosticInfoDeciderConfig decisionConfig = decisionConfigs.get(idx);
				EList<IMInterface> mappedIMInterfaces = decisionConfig.getDiagnosticInformation().getInstancePath();
				// should be the last element is respective path
				IMInterface trgtImInterface = mappedIMInterfaces.get(mappedIMInterfaces.size() - 1);

				// checkMarker ends up true when the item has no variables or has a problem marker.
				// With variables and no marker, both tests fail and the config is skipped. For
				// example, two variables plus a marker means the config is checked; two variables
				// without a marker means it is skipped.
				boolean checkMarker = true;
				if (!diagnosticItem.getVariables().isEmpty() &&
						!DiagProblemMarkerUtils.checkForProblemMarker(diagnosticItem)) {
					checkMarker = false;
				}
				if (checkMarker || DiagProblemMarkerUtils.checkForProblemMarker(diagnosticItem)) {
					// A deployed target interface is an error on its own. Only when the target is
					// not deployed is the source side examined.
					if (DeploymentController.isInterfaceDeployed(cachedIMVarPerVarMap, iamService, trgtImInterface)) {
						markDiagnosticInError(diagnosticItem);
					} else {
						EList<IMInterface> connectedIMVariables = null;
						// Element 0 of the instance path is the source POU of the diagnostic.
						final IMInterface diagSrcPOU = mappedIMInterfaces.get(0);
						if (Indirect1131AccessUtility.is1131Interface(_1131Service, diagSrcPOU)) {
							if (checkMarker) {
								// Check if the interface is deployed or not
								final IMInterface iec1131TypeIntf = (IMInterface) IAMServicesControllerHelper.getDomainInterface(diagSrcPOU).getParent();
								final IMInterface diagSrcDomainIntf = IAMServicesControllerHelper.getDomainInterface(diagSrcPOU);
								if (Indirect1131AccessUtility.is1131IMExecutionType(iec1131TypeIntf)) {
									final ICMInterface cmInterface = IAMServicesControllerHelper.getICMInterface(iec1131TypeIntf);
									connectedIMVariables = cmInterface.getInstances();
								} else if (Indirect1131AccessUtility.is1131IMExecutionType(diagSrcDomainIntf)) {
									final ICMInterface cmInterface = IAMServicesControllerHelper.getICMInterface(diagSrcDomainIntf);
									connectedIMVariables = cmInterface.getInstances();
								}

								if (connectedIMVariables != null && (!connectedIMVariables.isEmpty())) {
									for (final IMInterface scrPouIntf : connectedIMVariables) {
										// A single instance with aspect id 4 is enough to mark the
										// item. The break keeps it from being marked more than
										// once for this config.
										if (scrPouIntf.getAspectID() == 4) {
											markDiagnosticInError(diagnosticItem);
											break;
										}
									}
								}
							}

						} else {
							// Check if the interface is deployed or not
							IMInterface diagnosticSrcIntf = null;
							// Walks the path from the source and keeps the last interface before
							// the first one with aspect id 4. For aspect ids [2, 3, 4, 5] it keeps
							// the second element. If the first element already has id 4, null is
							// passed to isInterfaceDeployed.
							for (IMInterface diagnosticPathIntf : mappedIMInterfaces) {
								if (diagnosticPathIntf.getAspectID() == 4) {
									break;
								} else {
									diagnosticSrcIntf = diagnosticPathIntf;
								}
							}
							if (DeploymentController.isInterfaceDeployed(cachedIMVarPerVarMap, iamService, diagnosticSrcIntf)) {
								markDiagnosticInError(diagnosticItem);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds an error marker naming the diagnostic and sets the global build-failed flag. It is
	 * protected so a subclass can change this reaction.
	 */
	protected void markDiagnosticInError(DiagnosticItem diagnosticItem) {
		final Object[] params = new Object[] { diagnosticItem.getName() };
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(AspectMessages.getString("DiagnosticInError_DIALOG_MESSAGE"), params), -1); //$NON-NLS-1$
		BuildManager.setHasBuildFailed(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(final BuildContext context, final PilzDevice pilzDevice, final IBuildSystemCallback buildSystemCallback) {
		// Called once per device. Server documents go only to the DSV location device or to a
		// tool-running device. The project's diagnostics are updated after the last device has
		// been handled.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag: buildXmlModel()"); //$NON-NLS-1$
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("Diag: buildXmlModel()" + " [" + pilzDevice.getDeviceName() + "]"); //$NON-NLS-1$//$NON-NLS-2$
		final ArrayList<SSPDocumentType> resultList = new ArrayList<SSPDocumentType>();

		// Create the runtime documents for ALL devices.
		// The following document hierarchy is created for each device:
		// prj. <project-name>. config_doc_rts. <device-name>. mydiagnosticrt. deviceapplication
		// |-> prj. <project-name>. config_doc_rts. <device-name>. mydiagnosticrt. data
		// |-> prj. <project-name>. config_doc_rts. <device-name>. mydiagnosticrt
		//
		addRuntimeDocuments(pilzDevice, resultList);

		// A device that is both the DSV location and tool-running gets only one set of server
		// documents: this test excludes tool-running devices, and the next test picks them up.
		if ((getDsvLocationDevice() != null) && getDsvLocationDevice().getName().contentEquals(pilzDevice.getDeviceName()) && !pilzDevice.isToolRunning()) {
			addServerDocuments(pilzDevice, resultList);
		}
		if (pilzDevice.isToolRunning()) {
			addServerDocuments(pilzDevice, resultList);
		}
		final EList<PilzDevice> devices = pilzDevice.getParentNetworkRuntime().getDevices();

		// addDiagnosticsToProject runs once, after the last device.
		int i = devices.size() - 1;
		if ((i >= 0) && (devices.get(i) == pilzDevice)) {
			addDiagnosticsToProject();
		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return resultList;
	}

	/**
	 * Queries the DSV location service on every call. The result may be null when no location
	 * device is set, so every caller checks for null.
	 */
	private IOPCDevice getDsvLocationDevice() {
		return DSVLocationService.findDSVLocation();
	}

	/**
	 * Adds all relevant runtime documents to the given document list.
	 *
	 * @param device
	 *            Device to be used to create document.
	 * @param documentList
	 *            The list where the documents are put into.
	 */
	private void addRuntimeDocuments(final PilzDevice device, final java.util.List<SSPDocumentType> documentList) {
		// Builds the runtime, DRT data and DRT config documents, then adds the non-null ones in
		// the order runtime, config, data.
		SSPDocumentType runtimeDocument = null;
		SSPDocumentType dataDocument = null;
		SSPDocumentType configDocument = null;
		final ISystemEntity entity = device.getSystemEntity(DiagnosticRuntimeEntity.class);
		runtimeDocument = createRuntimeDocument(device, entity);
		// For project p and device cpu1, the data document is named
		// prj::p.config_doc_rts.cpu1.mydiagnosticrt.data.
		dataDocument = createDrtDataDocument(getDiagnosticRtConfigDocName(device.getDeviceName()) + "." + runtimeInstanceName + "." + dataDocumentName);
		// Passing the device name plus .mydiagnosticrt as the device name gives the config
		// document the name prj::p.config_doc_rts.cpu1.mydiagnosticrt. Its table of contents then
		// points to that name plus .data, which is exactly the data document created above.
		configDocument = createDrtConfigDocument(device.getDeviceName() + "." + runtimeInstanceName);
		// Create the runtime documents for ALL devices.
		registerConverter(runtimeDocument, entity);
		registerConverter(dataDocument, entity);
		registerConverter(configDocument, entity);
		if (runtimeDocument != null) {
			documentList.add(runtimeDocument);
		}
		if (configDocument != null) {
			documentList.add(configDocument);
		}
		if (dataDocument != null) {
			documentList.add(dataDocument);
		}
	}

	/**
	 * The table of contents holds one content-based reference with channel id 1. Its MD5 is
	 * computed over the name of the referenced data document, so the two names must stay in step.
	 */
	private SSPDocumentType createDrtConfigDocument(final String deviceName) {
		final SSPDocumentType drtConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::drt.config.v1", getDiagnosticRtConfigDocName(deviceName),
				"0.1", "ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = drtConfigDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();

		final SSPDocRefDC docRef = documentFactory.createSSPDocRefDC();
		final StringDC sspidName = documentFactory.createStringDC();
		sspidName.setValue(getDiagnosticRtConfigDocName(deviceName) + "." + dataDocumentName);
		sspidName.setFsst(Fsst.ST.getName());
		docRef.setSSPIDName(sspidName);
		docRef.setFsst(Fsst.ST.getName());
		final SSPDocRefDC.SSPCHID sspChid = documentFactory.createSSPDocRefDCSSPCHID();
		sspChid.setChid(1L);
		sspChid.setFsst(Fsst.ST.getName());
		final SSPIDAlgorithmTypeDC sspidAlgorithm = documentFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithm.setFsst(Fsst.ST.getName());
		sspidAlgorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		sspChid.setSSPIDAlgorithm(sspidAlgorithm);
		final SSPTSSPIDDC md5 = documentFactory.createSSPTSSPIDDC();
		md5.setValue(DocumentUtils.getMD5(sspidName.getValue()));
		md5.setFsst(Fsst.ST.getName());
		sspChid.setSSPIDMD5(md5);
		docRef.getSSPCHID().add(sspChid);

		final DocListTypeDC tableOfContent = documentFactory.createDocListTypeDC();
		tableOfContent.setFsst(Fsst.ST.getName());
		tableOfContent.getTDocumentID().add(docRef);

		final DRTConfig drtConfig = new DRTConfig();
		drtConfig.setFsst(Fsst.ST.getName());
		drtConfig.setTableOfContent(tableOfContent);

		documentAny.setAny(drtConfig);
		return drtConfigDocument;
	}

	/**
	 * Requires the DDF service. When the device's order number and release cycle do not support
	 * parameter placement, an error is reported and none of the server documents are added to the
	 * list.
	 */
	private void addServerDocuments(final PilzDevice device, final java.util.List<SSPDocumentType> documentList) {
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		// The release cycle number is narrowed to int before being passed to the DDF query.
		final int releaseCycle = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		if (!ddfService.isParameterPlacementSupported(String.valueOf(device.getDeviceOrderNumber()), releaseCycle)) {
			reportParameterPlacementFailure(device);
			return;
		}
		// Server documents are built from the device's DSV server entity, which buildRuntimeModel
		// created and phaseTwoRuntimeModelCreation filled.
		final ISystemEntity entity = device.getSystemEntity(DiagnosticServerEntity.class);

		// The order of these calls matters. The responsibility list sets the legacy id flag before
		// action packs read it. The location document registers the ids that action packs and
		// message assignments look up. Action packs register the message-to-pack ids that message
		// assignments use. The text documents come after every step that adds to textIdByValue.
		documentList.add(createRuntimeDocument(device, entity));
		documentList.add(createServerConfigDocument(device, entity));
		documentList.add(createDrtTableDocument(device, entity));
		documentList.add(createEventLogAssignDocument(device, entity));
		documentList.add(createPriorityListDocument(device, entity));
		documentList.add(createScopeListDocument(device, entity));
		documentList.add(createResponsibilityListDocument(device, entity));
		documentList.add(createLocationDocument(device, entity));
		documentList.add(createActionPackDocument(device, entity));
		documentList.add(createCodeMappingDocument(device, entity));
		documentList.add(createParameterMappingDocument(device, entity));
		documentList.add(createMessageAssignDocument(device, entity));
		documentList.add(createTextDocument(device, entity, "text_en"));
		documentList.add(createTextDocument(device, entity, "text_de"));
		documentList.add(createDevTextDocument(device, entity));
		documentList.add(createLnsDocument(device, entity));
	}

	/**
	 * Protected so a subclass can change how an unsupported device is reported. By default it adds
	 * an error marker naming the device and fails the build.
	 */
	protected void reportParameterPlacementFailure(final PilzDevice device) {
		final Object[] args = new Object[] { device.getDeviceName() };
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(AspectMessages.BuildFailureMessageForParameterPlacement, args), -1);
		BuildManager.setHasBuildFailed(true);
	}

	/**
	 * One document holds the exported action packs first, followed by the project's own packs from
	 * buildActionPacks.
	 */
	private SSPDocumentType createActionPackDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType actionPackDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.action.pack.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".actionpack", "0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = actionPackDocument.getDocumentContent().getDocumentContentAny();
		// Fills the parser's _dsvActionPack field, which the next lines read.
		exportParser.cacheActionPack();
		final com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory();
		final DSVActionPack dsvActionPack = factory.createDSVActionPack();
		dsvActionPack.getActionPack().addAll(exportParser._dsvActionPack.getActionPack());
		final DSVActionPack expImpPack = buildActionPacks(factory);
		dsvActionPack.getActionPack().addAll(expImpPack.getActionPack());
		documentAny.setAny(dsvActionPack);
		registerConverter(actionPackDocument, entity);
		return actionPackDocument;
	}

	/**
	 * Builds at most one action pack per decider config that has a message SSPID. Configs without
	 * remedies, and packs equal to one already registered, add nothing.
	 */
	private DSVActionPack buildActionPacks(final com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory factory) {
		final DSVActionPack dsvActionPack = factory.createDSVActionPack();
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<DiagnosticItem> diagnosticItems = diagnosticAspectImpl.getDiagnosticItems();
		for (final DiagnosticItem diagnosticItem : diagnosticItems) {
			boolean isEnterpriseDiagnostic = false;
			// A diagnostic counts as enterprise when its connected POU lives in a library and its
			// DID kind is 'P'. For such diagnostics, remedy texts that start with ACT_PFB are used
			// directly as ids.
			final IMInterface pouIntf = findPouConnectedToDiag(diagnosticItem);
			if ((pouIntf != null) && pouIntf.isInLibrary() && (diagnosticItem.getDiagnosticID().getKindPart() == 'P')) {
				isEnterpriseDiagnostic = true;
			}

			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageSSPID = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				if ((messageSSPID != null) && !messageSSPID.isEmpty()) {
					final EList<Remedy> remedies = diagnosticInfoDeciderConfig.getDiagnosticInformation().getRemedyList().getRemedies();
					final DSVActionPack.ActionPack actionPack = createActionPack(isEnterpriseDiagnostic, messageSSPID, remedies);
					if (actionPack != null) {
						dsvActionPack.getActionPack().add(actionPack);
					}
				}
			}
		}
		return dsvActionPack;
	}

	/**
	 * Concatenates the responsibility, location, scope and text ids of each action in order. One
	 * action with RESP1, LOC_3, SCOP2 and T_5 gives RESP1LOC_3SCOP2T_5. Two packs with the same
	 * actions in the same order get the same key.
	 */
	private String actionPackKey(final DSVActionPack.ActionPack actionPackCandidate) {
		final StringBuilder result = new StringBuilder();
		for (final DSVActionPack.ActionPack.Action actionCandiate : actionPackCandidate.getAction()) {
			result.append(actionCandiate.getResponsibilityRef().getIdref());
			result.append(actionCandiate.getLocation().getLocationRef().getIdref());
			result.append(actionCandiate.getScopeRef().getIdref());
			result.append(actionCandiate.getTextRef().getIdref());
		}
		return result.toString();
	}

	/**
	 * Returns null when there are no remedies or when an equal pack is already registered.
	 * Otherwise it returns the new pack with an APK_PD id.
	 */
	private DSVActionPack.ActionPack createActionPack(final boolean isEnterpriseDiagnostic, final String messageSSPID, final EList<Remedy> remedies) {
		DSVActionPack.ActionPack resultCandidate = null;
		if (remedies.size() > 0) {
			resultCandidate = new DSVActionPack.ActionPack();
			int index = 0;
			for (final Remedy currentEMFRemedy : remedies) {
				// Counting from 1, both here and in createLocationDocument, lets both sides build
				// the same locationKey for the n-th remedy.
				index++;
				final DSVActionPack.ActionPack.Action action = new DSVActionPack.ActionPack.Action();
				final DSVActionPack.ActionPack.Action.ScopeRef scopeidref = new DSVActionPack.ActionPack.Action.ScopeRef();
				scopeidref.setIdref(this.scopePrefix + currentEMFRemedy.getScope().getNumber());
				action.setScopeRef(scopeidref);
				final DSVActionPack.ActionPack.Action.ResponsibilityRef responsibility = new DSVActionPack.ActionPack.Action.ResponsibilityRef();
				// Responsibility 7 becomes RESP6 and 8 becomes RESP7 unless
				// legacyResponsibilityIds is set. This matches the ids in the responsibility list
				// and text documents.
				if (((currentEMFRemedy.getResponsibility().getNumber() == 7) || (currentEMFRemedy.getResponsibility().getNumber() == 8)) && !legacyResponsibilityIds) {
					// numbers 7 and 8 are shifted down by one unless legacy ids are used
					responsibility.setIdref(this.responsibilityPrefix + (currentEMFRemedy.getResponsibility().getNumber() - 1));
				} else {
					responsibility.setIdref(this.responsibilityPrefix + currentEMFRemedy.getResponsibility().getNumber());
				}
				action.setResponsibilityRef(responsibility);
				final DSVActionPack.ActionPack.Action.Location location = new DSVActionPack.ActionPack.Action.Location();
				final DSVActionPack.ActionPack.Action.Location.LocationRef actionLocationRef = new DSVActionPack.ActionPack.Action.Location.LocationRef();
				// Uses the remedy location that createLocationDocument registered under this
				// locationKey. If none was registered, locationIdFor returns LOC_0.
				actionLocationRef.setIdref(locationIdFor(locationKey(messageSSPID, index)));
				location.setLocationRef(actionLocationRef);
				action.setLocation(location);
				// The library resource manager translates remedy text keys in the else branch
				// below.
				final LibraryResourceManager lrm = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
				// Stays English unless the current UI language is German. If the check throws, the
				// exception is logged and English is kept.
				Locale resourceLocale = Locale.ENGLISH;
				try {
					if (LanguageSwitchHelper.isCurrentLocaleSame(Locale.GERMAN.getLanguage())) {
						resourceLocale = Locale.GERMAN;
					}
				} catch (final Exception e) {
					ExceptionLogger.logException(e);
				}
				final DSVActionPack.ActionPack.Action.TextRef textRef = new DSVActionPack.ActionPack.Action.TextRef();
				String libraryText = currentEMFRemedy.getText();
				// For enterprise diagnostics, an ACT_PFB text is already a text id, so it is
				// neither translated nor registered in textIdByValue.
				if (isEnterpriseDiagnostic && currentEMFRemedy.getText().startsWith("ACT_PFB")) { //$NON-NLS-1$
					textRef.setIdref(libraryText);
				} else {
					// The library text is translated when the resource manager knows it. The
					// translated value, not the key, is what gets deduplicated.
					final String translatedText = lrm.getResourceValue(libraryText, resourceLocale);
					if (translatedText != null) {
						libraryText = translatedText;
					}
					if (this.textIdByValue.containsKey(libraryText)) {
						textRef.setIdref(this.textIdByValue.get(libraryText).getId());
					} else {
						// A new text gets the next free number: with 4 texts registered, it
						// becomes T_4 and the map grows to 5.
						textRef.setIdref(textIdPrefix + this.textIdByValue.size());
						this.textIdByValue.put(libraryText, new Id2TextMap(textRef.getIdref(), libraryText));
					}
				}
				action.setTextRef(textRef);
				resultCandidate.getAction().add(action);
			}
			// null when an equal action pack is already registered
			resultCandidate = registerActionPack(resultCandidate, messageSSPID);

		}
		return resultCandidate;
	}

	/**
	 * Deduplicates packs by content. For a known key, the message is mapped to the existing pack
	 * id (the first mapping is kept) and null is returned. A new pack gets APK_PD<count>, so the
	 * third distinct pack becomes APK_PD2, and the message mapping is overwritten with it.
	 */
	private final DSVActionPack.ActionPack registerActionPack(final DSVActionPack.ActionPack actionPackCandidate, final String messageSSPID) {
		DSVActionPack.ActionPack result = null;
		final String key = actionPackKey(actionPackCandidate);
		if (actionPacksByKey.containsKey(key)) {
			final DSVActionPack.ActionPack actionPack = actionPacksByKey.get(key);
			if (!actionPackIdByMessage.containsKey(messageSSPID)) {
				actionPackIdByMessage.put(messageSSPID, actionPack.getId());
			}
		} else {
			result = actionPackCandidate;
			result.setId(actionPackIdPrefix + actionPacksByKey.size());
			actionPackIdByMessage.put(messageSSPID, result.getId());
			actionPacksByKey.put(key, result);
		}
		return result;
	}

	/**
	 * Does two lookups: registered id to content key, then content key to the stored location,
	 * whose id registerLocation may have renumbered. Device-style ids are never stored in
	 * locationIdByKey, so asking for one prints to stderr and falls back to LOC_0.
	 */
	private String locationIdFor(final String key) {
		final String locationKey = locationIdByKey.get(key);
		if (locationKey != null) {
			return locationsByKey.get(locationKey).getId();
		} else {
			System.err.println("Location id not found: " + key); //$NON-NLS-1$
			return defaultLocationId; // a dummy
		}
	}

	/**
	 * Message AB12 with index 2 gives LOC_R_2_AB12. createLocationDocument and createActionPack
	 * must build the same string.
	 */
	private final String locationKey(final String messageSSPID, final int i) {
		return locationIdPrefix + locationRefPrefix + i + separator + messageSSPID;
	}

	/**
	 * Shared id prefixes: priorities map to PRIO1 to PRIO3 or PRIO_UD<n>, scopes to SCOP<n> and
	 * responsibilities to RESP<n>. Each has a matching _TXT text id that the text documents write.
	 */
	final String prioPrefix = "PRIO";
	final  String prioTextPrefix = "PRIO_TXT";
	final  String userDefinedSuffix = "_UD";
	final String scopePrefix = "SCOP";
	final  String scopeTextPrefix = "SCOP_TXT";
	final String responsibilityPrefix = "RESP";
	final  String responsibilityTextPrefix = "RESP_TXT";

	/**
	 * Writes one entry per project scope n, with id SCOP<n>, text id SCOP_TXT<n> and code n.
	 * Action packs, message assignments and text documents use the same ids.
	 */
	private SSPDocumentType createScopeListDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType scopeListDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.scope.list.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".scopelist", "0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = scopeListDocument.getDocumentContent().getDocumentContentAny();
		final DSVScopeList xmlScopelist = new DSVScopeList();

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<PSRListItem> scopeList = diagnosticAspectImpl.getScopes();
		for (final PSRListItem scopeItem : scopeList) {
			final DSVScopeList.Scope xmlScope = new DSVScopeList.Scope();
			final DSVScopeList.Scope.TextRef textRef = new DSVScopeList.Scope.TextRef();

			xmlScope.setId(this.scopePrefix + scopeItem.getNumber());
			textRef.setIdref(this.scopeTextPrefix + scopeItem.getNumber());
			xmlScope.setTextRef(textRef);
			xmlScope.setCode(scopeItem.getNumber());
			xmlScopelist.getScope().add(xmlScope);
		}

		documentAny.setAny(xmlScopelist);
		registerConverter(scopeListDocument, entity);
		return scopeListDocument;
	}

	/**
	 * Each responsibility n gets RESP<n> and RESP_TXT<n> with code n, except 7 and 8, which are
	 * shifted down by one when legacy ids are off.
	 */
	private SSPDocumentType createResponsibilityListDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType responsibilityListDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.responsibility.list.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".responsibilitylist", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = responsibilityListDocument.getDocumentContent().getDocumentContentAny();
		final DSVResponsibilityList xmlResponsibilitylist = new DSVResponsibilityList();

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<PSRListItem> responsibilityList = diagnosticAspectImpl.getResponsibilities();
		for (final PSRListItem responsibilityItem : responsibilityList) {
			final DSVResponsibilityList.Responsibility xmlResponsibility = new DSVResponsibilityList.Responsibility();
			final DSVResponsibilityList.Responsibility.TextRef textRef = new DSVResponsibilityList.Responsibility.TextRef();
			// a named responsibility 6 switches to legacy ids
			if ((responsibilityItem.getNumber() == 6) && !responsibilityItem.getName().isEmpty()) {
				legacyResponsibilityIds = true;
			}
			if (((responsibilityItem.getNumber() == 7) || (responsibilityItem.getNumber() == 8)) && !legacyResponsibilityIds) {
				// numbers 7 and 8 are shifted down by one unless legacy ids are used
				xmlResponsibility.setId(this.responsibilityPrefix + (responsibilityItem.getNumber() - 1));
				textRef.setIdref(this.responsibilityTextPrefix + (responsibilityItem.getNumber() - 1));
			} else {
				xmlResponsibility.setId(this.responsibilityPrefix + responsibilityItem.getNumber());
				textRef.setIdref(this.responsibilityTextPrefix + responsibilityItem.getNumber());
			}
			xmlResponsibility.setTextRef(textRef);
			// The code keeps the unshifted number: item 7 can have id RESP6 but code 7.
			xmlResponsibility.setCode(responsibilityItem.getNumber());
			xmlResponsibilitylist.getResponsibility().add(xmlResponsibility);
		}

		documentAny.setAny(xmlResponsibilitylist);
		registerConverter(responsibilityListDocument, entity);
		return responsibilityListDocument;
	}

	/**
	 * The content comes from LNSConfigXMLImporter, and only its LNS config id is changed here.
	 */
	private SSPDocumentType createLnsDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType lnsConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::lns.varaccess.tree.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".lns", "0.3", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final LNSConfigXMLImporter configExtractor = new LNSConfigXMLImporter();
		final SSPDocumentContentAnyType docContentAny = configExtractor.readXmlFiles();

		lnsConfigDocument.getDocumentContent().setDocumentContentAny(docContentAny);
		setLnsConfigId(docContentAny, entity);
		registerConverter(lnsConfigDocument, entity);
		return lnsConfigDocument;
	}

	/**
	 * Writes the bytes of the hex config id from the entity's LNS service into the content. That
	 * id is the MD5 hex of the project name stored by computeConfigId. Without a service, the
	 * empty string is converted. The content must be an LNSVARACCESSTREECONTENT.
	 */
	private void setLnsConfigId(final SSPDocumentContentAnyType anyData, final ISystemEntity entity) {
		final ILNSService lnsService = findLnsService(entity);
		final String currentLnsConfigId = lnsService != null ? lnsService.getConfigID() : "";
		final com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();
		final SSPTSSPIDDC configID = factory.createSSPTSSPIDDC();
		configID.setValue(MD5Calculator.hexToBytes(currentLnsConfigId));
		configID.setFsst(Fsst.ST.getName());
		final LNSVARACCESSTREECONTENT lnsdocData = (LNSVARACCESSTREECONTENT) anyData.getAny();
		lnsdocData.setLNSConfigID(configID);
	}

	/**
	 * Returns the first ILNSService among the entity's services, or null when there is none.
	 */
	private ILNSService findLnsService(final ISystemEntity entity) {
		final EList<IRuntimeService> services = entity.getServices();
		for (final IRuntimeService runtimeService : services) {
			if (runtimeService instanceof ILNSService) {
				return (ILNSService) runtimeService;
			}
		}
		return null;
	}

	/**
	 * Copies the system messages from the export first, then adds one message for each project
	 * decider config that has a message SSPID.
	 */
	private SSPDocumentType createMessageAssignDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType messageAssignDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.message.assign.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".messageassign", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = messageAssignDocument.getDocumentContent().getDocumentContentAny();

		final com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory();

		final com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign messageAssign = factory.createDSVMessageAssign();
		for (final DSVMessageAssign.Message systemMessage : exportParser.parseSysMessageAssign().getMessage()) {
			final com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign.Message xmlMessage = factory.createDSVMessageAssignMessage();
			final com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign.Message.MetaData xmlMessageMetaData = factory.createDSVMessageAssignMessageMetaData();
			final DSVMessageAssign.Message.MetaData.TextRef textRef = factory.createDSVMessageAssignMessageMetaDataTextRef();
			textRef.setIdref(systemMessage.getMetaData().getTextRef().getIdref());
			xmlMessageMetaData.setTextRef(textRef);

			final DSVMessageAssign.Message.MetaData.PrioRef prioRef = factory.createDSVMessageAssignMessageMetaDataPrioRef();
			prioRef.setIdref(systemMessage.getMetaData().getPrioRef().getIdref());
			xmlMessageMetaData.setPrioRef(prioRef);
			// Optional parts of a system message (scope, location, action pack) are copied only
			// when they are present.
			if (systemMessage.getMetaData().getScopeRef() != null) {
				final DSVMessageAssign.Message.MetaData.ScopeRef scopeRef = factory.createDSVMessageAssignMessageMetaDataScopeRef();
				scopeRef.setIdref(systemMessage.getMetaData().getScopeRef().getIdref());
				xmlMessageMetaData.setScopeRef(scopeRef);
			}
			if (systemMessage.getMetaData().getLocation() != null) {
				xmlMessageMetaData.setLocation(systemMessage.getMetaData().getLocation());
			}

			if (systemMessage.getMetaData().getActionPackRef() != null) {
				final DSVMessageAssign.Message.MetaData.ActionPackRef actionPackRef = factory.createDSVMessageAssignMessageMetaDataActionPackRef();
				actionPackRef.setIdref(systemMessage.getMetaData().getActionPackRef().getIdref());
				xmlMessageMetaData.setActionPackRef(actionPackRef);
			}

			final SSPTSSPIDDC tSspidMd5Type = factory.createSSPTSSPIDDC();
			tSspidMd5Type.setValue(systemMessage.getSSPIDMD5().getValue());
			tSspidMd5Type.setFsst(Fsst.ST.getName());
			xmlMessage.setSSPIDMD5(tSspidMd5Type);
			// set the meta data
			xmlMessage.setMetaData(xmlMessageMetaData);
			messageAssign.getMessage().add(xmlMessage);
		}

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<DiagnosticItem> diagnosticItems = diagnosticAspectImpl.getDiagnosticItems();
		for (final DiagnosticItem diagnosticItem : diagnosticItems) {
			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageSSPID = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				if ((messageSSPID != null) && !messageSSPID.isEmpty()) {
					final com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign.Message xmlMessage = factory.createDSVMessageAssignMessage();
					final com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign.Message.MetaData xmlMessageMetaData = factory.createDSVMessageAssignMessageMetaData();
					final DSVMessageAssign.Message.MetaData.TextRef textRef = factory.createDSVMessageAssignMessageMetaDataTextRef();
					final String shortText = diagnosticInfoDeciderConfig.getDiagnosticInformation().getShortText();
					// A message without a short text (none set or empty) gets an error marker, fails
					// the build and is left out of the document. The loop goes on so that all such
					// messages are reported.
					if ((shortText == null) || shortText.isEmpty()) {
						final String buildFailureMSg = "No Text Entered in Diagnostic " + diagnosticItem.getName() + " : " + diagnosticInfoDeciderConfig.getDiagnosticInformation().getInstancePathAsString(); //$NON-NLS-1$ //$NON-NLS-2$
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, buildFailureMSg, -1);
						BuildManager.setHasBuildFailed(true);
						continue;
					}
					String tIdRef = null;
					// Resolves the text id in three ways. A known text reuses its id. An unknown
					// text that starts with MSG_PFB becomes its own id and is not registered. Any
					// other text gets a new T_n.
					if (textIdByValue.containsKey(shortText)) {
						tIdRef = textIdByValue.get(shortText).getId();
					} else {
						if (shortText.startsWith(messagePrefix)) {
							tIdRef = shortText;
						} else {
							tIdRef = textIdPrefix + textIdByValue.size();
							textIdByValue.put(shortText, new Id2TextMap(tIdRef, shortText));
						}
					}
					textRef.setIdref(tIdRef);
					xmlMessageMetaData.setTextRef(textRef);

					final DSVMessageAssign.Message.MetaData.PrioRef prioRef = new DSVMessageAssign.Message.MetaData.PrioRef();
					final PSRListItem codeItem = diagnosticInfoDeciderConfig.getDiagnosticInformation().getPriority();
					// find the priority and map the priority from emf file to ssp xml file
					switch (codeItem.getNumber()) {
					case 3:
						prioRef.setIdref(this.prioPrefix + "1");
						break;
					case 8:
						prioRef.setIdref(this.prioPrefix + "2");
						break;
					case 13:
						prioRef.setIdref(this.prioPrefix + "3");
						break;
					default:
						// adding user defined priority to prioRef:
						prioRef.setIdref(this.prioPrefix + this.userDefinedSuffix + codeItem.getNumber());
						break;
					}
					xmlMessageMetaData.setPrioRef(prioRef);

					final DSVMessageAssign.Message.MetaData.ScopeRef scopeRef = factory.createDSVMessageAssignMessageMetaDataScopeRef();
					final PSRListItem scopeItem = diagnosticInfoDeciderConfig.getDiagnosticInformation().getScope();
					scopeRef.setIdref(this.scopePrefix + scopeItem.getNumber());
					xmlMessageMetaData.setScopeRef(scopeRef);

					final SSPTSSPIDDC tSspidMd5Type = factory.createSSPTSSPIDDC();
					// The message SSPID is a hex string, and each pair of digits becomes one byte
					// of the MD5 value.
					tSspidMd5Type.setValue(hexStringToByteArray(messageSSPID));
					tSspidMd5Type.setFsst(Fsst.ST.getName());
					xmlMessage.setSSPIDMD5(tSspidMd5Type);
					// set the action pack reference
					final String actionPackRef = actionPackIdByMessage.get(messageSSPID);
					if (actionPackRef != null) {
						final DSVMessageAssign.Message.MetaData.ActionPackRef metaDataActionRef = factory.createDSVMessageAssignMessageMetaDataActionPackRef();
						metaDataActionRef.setIdref(actionPackIdByMessage.get(messageSSPID));
						xmlMessageMetaData.setActionPackRef(metaDataActionRef);
					}

					// look up the message to the error location id
					final DSVMessageAssign.Message.MetaData.Location xmlMessageLocation = factory.createDSVMessageAssignMessageMetaDataLocation();
					final DSVMessageAssign.Message.MetaData.Location.LocationRef locationRef = factory.createDSVMessageAssignMessageMetaDataLocationLocationRef();

					// createLocationDocument registered LOC_<message id>. If that location could
					// not be resolved, locationIdFor falls back to LOC_0.
					final String locationId = locationIdFor(locationIdPrefix + messageSSPID);
					locationRef.setIdref(locationId);
					xmlMessageLocation.setLocationRef(locationRef);
					xmlMessageMetaData.setLocation(xmlMessageLocation);

					// set the meta data
					xmlMessage.setMetaData(xmlMessageMetaData);
					messageAssign.getMessage().add(xmlMessage);
				}
			}
		}
		documentAny.setAny(messageAssign);
		registerConverter(messageAssignDocument, entity);
		return messageAssignDocument;
	}

	/**
	 * The table of contents lists the 14 sub-documents by name. Each name must match the suffix
	 * the corresponding create method uses, because createDocRef rebuilds the full name and hashes
	 * it.
	 */
	private SSPDocumentType createServerConfigDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType serverConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.config.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()), "0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);

		final SSPDocumentContentAnyType documentAny = serverConfigDocument.getDocumentContent().getDocumentContentAny();

		final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();
		final DocListTypeDC tableOfContent = documentFactory.createDocListTypeDC();
		tableOfContent.setFsst(Fsst.ST.getName());
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "drttable"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "eventlogassign"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "prioritylist"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "scopelist"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "responsibilitylist"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "location"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "text_de"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "text_en"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "text_dev"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "messageassign"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "actionpack"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "lns"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "codemapping"));
		tableOfContent.getTDocumentID().add(createDocRef(documentFactory, device.getDeviceName(), "parametermapping"));

		final DSVConfig dsvConfig = new DSVConfig();
		dsvConfig.setFsst(Fsst.ST.getName());
		dsvConfig.setTableOfContent(tableOfContent);

		documentAny.setAny(dsvConfig);
		registerConverter(serverConfigDocument, entity);
		return serverConfigDocument;
	}

	private void addText(final CachedDSVText target, final DSVText.Text xmlText) {
		target.addText(xmlText);
	}

	/**
	 * Dev texts come only from the export. Unlike the language documents, no project texts are
	 * added here.
	 */
	private SSPDocumentType createDevTextDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType textDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.text.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + "." + "text_dev", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = textDocument.getDocumentContent().getDocumentContentAny();
		final CachedDSVText text = new CachedDSVText(this);
		exportParser.parseDevText();

		final Map<String, String> devTextMap = exportParser.get_devTextHashmap();
		for (final String key : devTextMap.keySet()) {
			final String value = devTextMap.get(key);
			// Scope, responsibility and priority text ids are skipped, so none of them appear in
			// this document.
			if (key.startsWith(scopeTextPrefix) || key.startsWith(responsibilityTextPrefix) || key.startsWith(prioTextPrefix)) {
				continue;
			} else {
				final DSVText.Text xmlText = new DSVText.Text();
				xmlText.setId(key);
				xmlText.setValue(value);
				addText(text, xmlText);
			}
		}
		documentAny.setAny(text);
		registerConverter(textDocument, entity);
		return textDocument;
	}

	/**
	 * Copies the system log events from the export. A scope reference is copied only when it is
	 * set and non-empty.
	 */
	private SSPDocumentType createEventLogAssignDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType eventLogAssignDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.eventlog.assign.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".eventlogassign", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = eventLogAssignDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();
		final DSVEventLogAssign eventLogAssign = new DSVEventLogAssign();
		for (final DSVEventLogAssign.LogEvent systemEvent : exportParser.parseSysLogAssign().getLogEvent()) {
			final DSVEventLogAssign.LogEvent xmlEvent = new DSVEventLogAssign.LogEvent();
			final DSVEventLogAssign.LogEvent.MetaData xmlEventMetaData = new DSVEventLogAssign.LogEvent.MetaData();
			final DSVEventLogAssign.LogEvent.MetaData.TextRef textRef = new DSVEventLogAssign.LogEvent.MetaData.TextRef();
			textRef.setIdref(systemEvent.getMetaData().getTextRef().getIdref());
			xmlEventMetaData.setTextRef(textRef);

			final DSVEventLogAssign.LogEvent.MetaData.PrioRef prioRef = new DSVEventLogAssign.LogEvent.MetaData.PrioRef();
			prioRef.setIdref(systemEvent.getMetaData().getPrioRef().getIdref());
			xmlEventMetaData.setPrioRef(prioRef);
			if ((systemEvent.getMetaData().getScopeRef() != null) && !systemEvent.getMetaData().getScopeRef().getIdref().isEmpty()) {
				final DSVEventLogAssign.LogEvent.MetaData.ScopeRef scopeRef = new DSVEventLogAssign.LogEvent.MetaData.ScopeRef();
				scopeRef.setIdref(systemEvent.getMetaData().getScopeRef().getIdref());
				xmlEventMetaData.setScopeRef(scopeRef);
			}
			if (systemEvent.getMetaData().getLocation() != null) {
				xmlEventMetaData.setLocation(systemEvent.getMetaData().getLocation());
			}

			final SSPTSSPIDDC tSspidMd5Type = documentFactory.createSSPTSSPIDDC();
			tSspidMd5Type.setValue(systemEvent.getSSPIDMD5().getValue());
			tSspidMd5Type.setFsst(Fsst.ST.getName());
			xmlEvent.setSSPIDMD5(tSspidMd5Type);
			xmlEvent.setMetaData(xmlEventMetaData);
			eventLogAssign.getLogEvent().add(xmlEvent);
		}
		documentAny.setAny(eventLogAssign);
		registerConverter(eventLogAssignDocument, entity);
		return eventLogAssignDocument;
	}

	/**
	 * Writes one name-based SSPID for each DRT id that phaseTwoRuntimeModelCreation collected on
	 * the server entity. The entity must be a DiagnosticServerEntity for the cast to succeed.
	 */
	private SSPDocumentType createDrtTableDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType drtTableDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.config.tabledrt.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + "." + "drttable", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = drtTableDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();
		final DSVTableDRT tableDrt = new DSVTableDRT();
		for (final String drtId : ((DiagnosticServerEntity) entity).getDeviceDRTid()) {
			final SSPIDTypeDC sspid = documentFactory.createSSPIDTypeDC();
			final StringDC sspidName = documentFactory.createStringDC();
			sspidName.setValue(drtId);
			sspidName.setFsst(Fsst.ST.getName());
			sspid.setSSPIDName(sspidName);
			final SSPIDAlgorithmTypeDC sspidAlgorithm = documentFactory.createSSPIDAlgorithmTypeDC();
			sspidAlgorithm.setFsst(Fsst.ST.getName());
			sspidAlgorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			sspid.setSSPIDAlgorithm(sspidAlgorithm);
			final SSPTSSPIDDC md5 = documentFactory.createSSPTSSPIDDC();
			md5.setValue(DocumentUtils.getMD5(sspidName.getValue()));
			md5.setFsst(Fsst.ST.getName());
			sspid.setSSPIDMD5(md5);
			tableDrt.getDRT().add(sspid);
		}
		documentAny.setAny(tableDrt);
		registerConverter(drtTableDocument, entity);
		return drtTableDocument;
	}

	private SSPDocumentType createPriorityListDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType priorityListDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.priority.list.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".prioritylist", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = priorityListDocument.getDocumentContent().getDocumentContentAny();
		final DSVPrioList xmlPrioList = new DSVPrioList();

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		for (final PSRListItem priorityItem : diagnosticAspectImpl.getPriorities()) {
			final DSVPrioList.Prio xmlPrio = new DSVPrioList.Prio();
			final DSVPrioList.Prio.TextRef textRef = new DSVPrioList.Prio.TextRef();
			// Same mapping as in the message assignments. Code 13 gives PRIO3 with PRIO_TXT3, and
			// code 20 gives PRIO_UD20 with PRIO_TXT_UD20.
			switch (priorityItem.getNumber()) {
			case 3:
				xmlPrio.setId(this.prioPrefix + "1");
				textRef.setIdref(this.prioTextPrefix + "1");
				break;
			case 8:
				xmlPrio.setId(this.prioPrefix + "2");
				textRef.setIdref(this.prioTextPrefix + "2");
				break;
			case 13:
				xmlPrio.setId(this.prioPrefix + "3");
				textRef.setIdref(this.prioTextPrefix + "3");
				break;
			default:
				// user defined priority
				xmlPrio.setId(this.prioPrefix + this.userDefinedSuffix + priorityItem.getNumber());
				textRef.setIdref(this.prioTextPrefix + this.userDefinedSuffix + priorityItem.getNumber());
				break;
			}
			xmlPrio.setTextRef(textRef);
			xmlPrio.setCode(priorityItem.getNumber());
			xmlPrioList.getPrio().add(xmlPrio);
		}

		documentAny.setAny(xmlPrioList);
		registerConverter(priorityListDocument, entity);
		return priorityListDocument;
	}

	/**
	 * Starts from the export's id-to-class table and appends one entry per project message. As a
	 * side effect, it records the DIDs of these messages as used in the last build and saves that
	 * model. Because addRuntimeDocuments calls it for each device, this happens once per device.
	 */
	private SSPDocumentType createDrtDataDocument(final String documentInstanceName) {
		final SSPDocumentType drtDataDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::drt.data.v1",
				documentInstanceName, "0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = drtDataDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();
		exportParser.parseDevText();
		final DRTDATA xmlCodeMapping = exportParser.parseId2ClassNumber();

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final List<DiagnosticIDInfoImpl> usedDidFromDeciderConfig;
		final List<DiagnosticIDInfoImpl> allChildDIDList = project.getAllChildren(DiagnosticIDInfoImpl.class);
		// As in checkDeployedInterfaces, a missing used-DID model is created before it is read.
		if (allChildDIDList.size() == 0) {
			ProjectProviderUsedDIDModel projectProvider = new com.dravera.pas.diag.did.ProjectProviderUsedDIDModel();
			projectProvider.initModel(project);
		}
		usedDidFromDeciderConfig = project.getAllChildren(DiagnosticIDInfoImpl.class);
		// The used-DID model must exist after initModel, otherwise get(0) throws.
		final DiagnosticIDInfoImpl didInfoModel = usedDidFromDeciderConfig.get(0);

		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<DiagnosticItem> diagnosticItems = diagnosticAspectImpl.getDiagnosticItems();
		List<DiagnosticID> usedDidFromDecicerList = new ArrayList<DiagnosticID>();
		for (final DiagnosticItem diagnosticItem : diagnosticItems) {
			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageSSPID = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				if ((messageSSPID != null) && !messageSSPID.isEmpty()) {
					// One DID is added per message, so a diagnostic with several messages adds its
					// DID several times.
					usedDidFromDecicerList.add(toDiagnosticId(diagnosticItem.getDiagnosticID()));
					final DRTDATA.Entry.DID xmlDsvDid = new DRTDATA.Entry.DID();
					xmlDsvDid.setDIDKind(diagnosticItem.getDiagnosticID().getKindPart() + "");
					// The class and number parts must parse as short, otherwise
					// NumberFormatException ends this step.
					xmlDsvDid.setDIDClass(Short.parseShort(diagnosticItem.getDiagnosticID().getClassPart()));
					xmlDsvDid.setDIDNumber(Short.parseShort(diagnosticItem.getDiagnosticID().getNumberPart()));
					final SSPTSSPIDDC tSspidMd5Type = documentFactory.createSSPTSSPIDDC();
					tSspidMd5Type.setValue(hexStringToByteArray(messageSSPID));
					tSspidMd5Type.setFsst("st");

					final DRTDATA.Entry xmlEntry = new DRTDATA.Entry();
					xmlEntry.setSSPIDMD5(tSspidMd5Type);
					xmlEntry.setDID(xmlDsvDid);
					xmlEntry.setPrioCode((short) diagnosticInfoDeciderConfig.getDiagnosticInformation().getPriority().getNumber());
					// Project messages always get type code 4 and ident code 0.
					xmlEntry.setTypeCode((short) 4); // fixed value
					xmlEntry.setIdentPar((short) 0); // fixed value
					xmlCodeMapping.getEntry().add(xmlEntry);
				}
			}

		}
		// Records the IDs used in this build in the used-ID model, and writes it (src/usedDID.did).
		SaveUtils.copyDIDToList(PlatformLogicPlugin.getProjectManager().getActivePasProject(), usedDidFromDecicerList, didInfoModel.getUsedDIDInLastBuildList());
		PlatformLogicPlugin.getProjectManager().saveResourceOf(didInfoModel);

		documentAny.setAny(xmlCodeMapping);
		return drtDataDocument;
	}

	/**
	 * Copies the kind, class and number parts into a new DID-model DiagnosticID, so the build list
	 * does not hold the diagnostic's own object.
	 */
	private DiagnosticID toDiagnosticId(com.dravera.pas.diagnostic.model.DiagnosticID diagnosticId) {
		DiagnosticID copyDiagnosticId = com.dravera.pas.diag.did.model.ModelFactory.eINSTANCE.createDiagnosticID();
		copyDiagnosticId.setKindPart(diagnosticId.getKindPart());
		copyDiagnosticId.setClassPart(diagnosticId.getClassPart());
		copyDiagnosticId.setNumberPart(diagnosticId.getNumberPart());
		return copyDiagnosticId;
	}

	/**
	 * Converts the given int to 8 Byte Array
	 *
	 * @param integer
	 * @return byte[]
	 */
	public static final byte[] intToByteArray(final int integer) {
		final byte[] byteArray = new byte[8];
		byteArray[4] = (byte) ((integer & 0xFF000000) >>> 24);
		byteArray[5] = (byte) ((integer & 0x00FF0000) >>> 16);
		byteArray[6] = (byte) ((integer & 0x0000FF00) >>> 8);
		byteArray[7] = (byte) ((integer & 0x000000FF));

		return byteArray;
	}

	/**
	 * No work is done after the build.
	 */
	public void postBuild(final NetworkRuntime networkRuntime) {
	}

	/**
	 * No work is done before the build.
	 */
	public void preBuild(final BuildContext context, final NetworkRuntime networkRuntime, final IBuildSystemCallback buildSystemCallback) {
	}

	/**
	 * {@inheritDoc}
	 */
	public List<SSPDocRefContentDC> getDataFlowDocuments(final PilzDevice device) {
		final List<SSPDocRefContentDC> documentRefs = null;
		return documentRefs;
	}

	/**
	 * Returns the POU-Location+enumId for the POU associated with the given diagnostic
	 *
	 * @param decisionConfig
	 * @param locKey
	 * @return
	 */
	private LocationInformationBean findPouLocation(final DiagnosticInfoDeciderConfig decisionConfig, final ILocationInformation.LocationKey locKey) {
		try {
			DiagnosticItem parent = (DiagnosticItem) decisionConfig.getParent();
			EList<DiagnosticVariable> variables = parent.getVariables();
			if (variables == null || variables.isEmpty())
				return null; // no variable, no PoU
			DiagnosticVariable diagnosticVar = null;
			if (variables.get(0).getClass() == DiagnosticVariableImpl.class)
				diagnosticVar = variables.get(0);
			final IAMServicesController iamService = ICMUtilities.getInstance(decisionConfig.getProject()).getController();
			IIEC1131DataService _1131Service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			IEC1131SearchObject searchObj = new IEC1131SearchObject();
			searchObj.addSearchCriteria(406, true);
			List<?> connectedFBs = _1131Service.get1131InterfacesConnectedTo(diagnosticVar, searchObj);
			if ((connectedFBs != null) && (connectedFBs.size() == 1)) {
				IMInterface fbInterface = ((ICMInterfaceImpl) connectedFBs.get(0)).getContainedDomainObject();
				// found the POU, now find the enum location
				return findLocationForInterface(fbInterface, decisionConfig, iamService, locKey);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}

	/**
	 * Returns the POU connected to the diagnostic via ICMUtilities, or null if the lookup throws;
	 * the exception is logged.
	 */
	private IMInterface findPouConnectedToDiag(final DiagnosticItem diagnostic) {
		try {
			DiagnosticItem parent = diagnostic;
			return ICMUtilities.getInstance(parent.getProject()).getPOUConnectedToDiag(diagnostic);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}

	/*
	 * method to find location for the diagnostic with the message id provided
	 */
	private LocationInformationBean findLocationForInterface(final IMInterface fbDomainObj, final DiagnosticInfoDeciderConfig decisionConfig, final IAMServicesController iamService,
			final ILocationInformation.LocationKey locKey) {

		if (Indirect1131AccessUtility.is1131IMExecutionType(fbDomainObj)) {
			final EList<IMVariable> variables = ((IMVariableType) fbDomainObj).getInstances();
			for (int i = 0; i < variables.size(); i++) {
				String instanteName = variables.get(i).getDisplayName();
				String unitName = "";
				// The unit name is the whole display name when it has no dot, otherwise everything
				// from the first dot on. "Main.fb1" gives ".fb1", which matches an instance path
				// ending in ".fb1".
				if ((instanteName.indexOf(".")) == -1) {
					unitName = instanteName;
				} else {
					unitName = instanteName.substring(instanteName.indexOf("."));
				}

				if (decisionConfig.getDiagnosticInformation().getInstancePathAsString().endsWith(unitName)) {
					// Only the first aspect 3 connection is used, and only when it wraps an
					// IMVariable.
					final List<IMInterface> linkedDomainIntfList = iamService.getConnectedInterfacesByAspectID(variables.get(i), 3);
					if (linkedDomainIntfList.size() > 0) {
						final ICMInterface icmInterface = (ICMInterface) linkedDomainIntfList.get(0);
						final ILocationInformation locationService = ((ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName()));
						if (icmInterface.getContainedDomainObject() instanceof IMVariable) {
							return locationService.getLocationInformation(icmInterface.getProject(), locKey, ((IMVariable) icmInterface.getContainedDomainObject()));
						}
					}
					// Every path in the loop body returns, so only the first aspect 9 connection
					// is used.
					final List<IMInterface> linkedDomainIntfForComIup = iamService.getConnectedInterfacesByAspectID(variables.get(i), 9);
					final Iterator<IMInterface> itr = linkedDomainIntfForComIup.iterator();
					while (itr.hasNext()) {
						final IMInterface next = itr.next();
						String physicalLocation = "";
						if (next instanceof ICMInterface) {
							physicalLocation = ICMNamespaceService.getInstance().getGeneralNamespaceName(next);
						} else {
							physicalLocation = linkedDomainIntfForComIup.get(0).getInterfaceName();
						}
						String equipmentId = "";
						if (!physicalLocation.isEmpty()) {
							equipmentId = "";
							// The dot index comes from the physical location but is applied to the
							// first connection's interface name. For "Cab1.X1" the index is 4, so
							// the equipment id is the first four characters of that interface
							// name. With no dot, or a dot at index 0, a bean carrying only the
							// interface name as address is returned.
							int indexOfDot = physicalLocation.indexOf('.');
							if (indexOfDot > 0) {
								equipmentId = linkedDomainIntfForComIup.get(0).getInterfaceName();
								equipmentId = equipmentId.substring(0, indexOfDot);
								final ILocationInformation locationService = ((ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName()));
								final LocationInformationBean returnBen = locationService.getLocationInformation(decisionConfig.getProject(), locKey, equipmentId);
								// Keeps the equipment id, device text and description from the
								// service, but replaces the physical location with the namespace
								// name.
								return new LocationInformationBean(returnBen.getEquipmentId(), returnBen.getTextFor(), returnBen.getLocationDescription(), physicalLocation);
							}
						}
						return new LocationInformationBean("", "", "", linkedDomainIntfForComIup.get(0).getInterfaceName());
					}
					// no state association
					return new LocationInformationBean("", fbDomainObj.getDisplayName(), "",
							decisionConfig.getDiagnosticInformation().getInstancePathAsString());
				}
			}
		}

		return null;
	}

	/**
	 * Runs executeAddDiagnostic for each decider config with a message SSPID, once the last
	 * device's documents have been built.
	 */
	private void addDiagnosticsToProject() {
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<DiagnosticItem> diagnosticItems = diagnosticAspectImpl.getDiagnosticItems();
		for (final DiagnosticItem diagnosticItem : diagnosticItems) {
			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageSSPID = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				if ((messageSSPID != null) && !messageSSPID.isEmpty()) {
					executeAddDiagnostic(diagnosticInfoDeciderConfig, "");
				}
			}
		}
	}

	/**
	 * Moves the first OPC device found to the end of the same list and returns that list. No copy
	 * is made, so the network runtime's device list itself is reordered: [opc, a, b] becomes [a,
	 * b, opc].
	 */
	private EList<PilzDevice> moveOpcDeviceLast(final EList<PilzDevice> allDevices) {
		// make sure the OPC device is visited last
		EList<PilzDevice> organizedList = allDevices;

		PilzDevice opcDevice = null;
		for (final PilzDevice device : organizedList) {
			if (RuntimeUtils.isOPCDevice(device)) {
				opcDevice = device;
				break;
			}
		}

		if (opcDevice == null) {
			return organizedList;
		}
		organizedList.remove(opcDevice);
		organizedList.add(organizedList.size(), opcDevice);

		return organizedList;
	}

	/**
	 * {@inheritDoc}
	 */
	public void phaseTwoRuntimeModelCreation(final NetworkRuntime networkRuntime) {
		final IOPCDevice dsvLocationDevice = getDsvLocationDevice();
		DiagnosticServerEntity targetServerEntity = null;

		DiagnosticServerEntity offlineServerEntity = null;

		final EList<PilzDevice> devices = networkRuntime.getDevices();
		for (final PilzDevice device : devices) {

			final ISystemEntity entity = device.getSystemEntity(DiagnosticServerEntity.class);

			if (entity != null) {
				// If several devices match, the last one wins for both the target and the offline
				// entity.
				if ((dsvLocationDevice != null) && device.getDeviceName().equals(dsvLocationDevice.getName())) {
					targetServerEntity = (DiagnosticServerEntity) entity;
				}

				if (device.isToolRunning()) {
					offlineServerEntity = (DiagnosticServerEntity) entity;
				}

				for (final PilzDevice runtimeDevice : networkRuntime.getDevices()) {
					// A tool-running server device takes every device's DRT id. Other server
					// devices take only the ids of devices that have an engineering definition.
					if (!runtimeDevice.isEngineeringDefinitionExists() && !device.isToolRunning()) {
						continue;
					}

					((DiagnosticServerEntity) entity).getDeviceDRTid().add(runtimeDevice.getDiagnosticRtId());
				}

			}
		}

		for (final PilzDevice curDevice : moveOpcDeviceLast(networkRuntime.getDevices())) {
			// Uses the same selection as buildXmlModels: the DSV location device, unless it is
			// tool-running, fills the target entity, and tool-running devices fill the offline
			// one.
			if ((getDsvLocationDevice() != null) && getDsvLocationDevice().getName().contentEquals(curDevice.getDeviceName()) && !curDevice.isToolRunning()) {
				fillLocationInformation(curDevice, targetServerEntity);
			}
			if (curDevice.isToolRunning()) {
				fillLocationInformation(curDevice, offlineServerEntity);
			}
		}
	}

	/**
	 * Collects location entries for the device from the location service and expands {0}
	 * placeholder keys of the _DEVi and _DEVa forms into concrete keys for each device. It adds
	 * device keys when this device is tool-running or active, copies everything into the server
	 * entity, then fills code and parameter mappings.
	 */
	private void fillLocationInformation(final PilzDevice device, final DiagnosticServerEntity dsvServerEntity) {
		final Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();

		final ILocationInformation locationService = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName());
		final Map<String, LocationInformationBean> locationInformation = locationService.getAllLocationInformation(activeProject, device);
		final Map<String, LocationInformationHolder> targetLocationInfoMap = new LinkedHashMap<String, LocationInformationHolder>();
		final LinkedHashMap<String, LocationInformationHolder> addLocalMap = new LinkedHashMap<String, LocationInformationHolder>();
		List<String> drtIdsToClean = new ArrayList<String>();

		final Map<String, LocationInformationHolder> locationInfoBeanToLocationInfoMap = new LinkedHashMap<String, LocationInformationHolder>();
		for (final Map.Entry<String, LocationInformationBean> eachBeanEntry : locationInformation.entrySet()) {
			final LocationInformationHolder toLocationInformationHolder = toLocationInformationHolder(eachBeanEntry.getValue());
			locationInfoBeanToLocationInfoMap.put(eachBeanEntry.getKey(), toLocationInformationHolder);
		}
		final NetworkRuntime networkRuntime = device.getParentNetworkRuntime();
		for (final Map.Entry<String, LocationInformationHolder> eachLocAddEntry : locationInfoBeanToLocationInfoMap.entrySet()) {
			String actionKey = eachLocAddEntry.getKey();
			// For the placeholder form _DEVi{0}, the key must start with "{device}". The name
			// between index 1 and the first "}" is matched against device names
			// case-insensitively.
			if (actionKey.contains("_DEVi" + "{" + "0" + "}")) {
				String deviceName = actionKey.substring(1, actionKey.indexOf("}"));
				deviceName = deviceName.toLowerCase();
				PilzDevice active_device = null;
				for (final PilzDevice eachDevice : networkRuntime.getDevices()) {
					if (eachDevice.getDeviceName().toLowerCase().contentEquals(deviceName)) {
						active_device = eachDevice;
						break;
					}
				}
				if (active_device != null) {
					// add key value pair for each device of the network
					for (final PilzDevice allDevices2 : networkRuntime.getDevices()) {
						// For the named device, adds one key per network device: "{name}_DEVi"
						// plus the upper hex MD5 of the fixed namespace prefix, that device's name
						// in lower case and ".dm". The value is that device's hardware location,
						// or, for the PC product type, a bean with product type and device name.
						final String deviceNameMD5 = MD5Calculator.toHexString(DocumentUtils.getMD5("pss4000.net::" + allDevices2.getDeviceName().toLowerCase() + ".dm"))
								.toUpperCase();
						String locationKey = String.format("{%s}_DEVi", active_device.getDeviceName().toLowerCase());
						locationKey = locationKey + deviceNameMD5;
						final LocationInformationBean locationInformationBeanForActiveDevice = new LocationInformationBean("", active_device.getProductType(), "",
								allDevices2.getDeviceName());
						LocationInformationBean locationInformotionForPassiveDevices = locationInformationBeanForActiveDevice;
						if (!allDevices2.getProductType().equals("PSS4000-PC")) {
							locationInformotionForPassiveDevices = locationService.getLocationInformation(activeProject, ILocationInformation.LocationKey.HARDWARE, allDevices2.getDeviceName());
						}
						targetLocationInfoMap.put(locationKey, toLocationInformationHolder(locationInformotionForPassiveDevices));
						System.out.println(" ===== " + locationKey);
					}
				}
				// add key value pair for active devices
				if (isDeviceActive(networkRuntime, eachLocAddEntry.getValue().getDeviceName())) {
					for (final PilzDevice curractiveDevice : networkRuntime.getDevices()) {
						final String curractiveDeviceNameMd5 = MD5Calculator.toHexString(DocumentUtils.getMD5(curractiveDevice.getDiagnosticRtId().toLowerCase())).toUpperCase();
						final String newKeyVal = actionKey.replace("_DEVi" + "{" + "0" + "}", "_DEVi" + curractiveDeviceNameMd5);
						if (!curractiveDevice.getProductType().equals("PSS4000-PC")) {
							final LocationInformationBean locationInformotionForActiveDevices = locationService.getLocationInformation(activeProject, ILocationInformation.LocationKey.HARDWARE, curractiveDevice.getDeviceName());
							targetLocationInfoMap.put(newKeyVal, toLocationInformationHolder(locationInformotionForActiveDevices));
							drtIdsToClean.add(actionKey);
						}

					}
				}
			}
			// _DEVa{0} placeholders are replaced by the IP address of each other non-PC device,
			// with that device's hardware location as the value.
			if (actionKey.contains("_DEVa" + "{" + "0" + "}")) {
				final EList<PilzDevice> listOfAllDevices = networkRuntime.getDevices();
				PilzDevice currentDevice = findDeviceByName(networkRuntime, eachLocAddEntry.getValue().getDeviceName());
				for (final PilzDevice eachDeviceInTheList : listOfAllDevices) {
					if (eachDeviceInTheList != currentDevice) {
						final String newKeyVal = actionKey.replace("_DEVa" + "{" + "0" + "}", "_DEVa" + eachDeviceInTheList.getIpAddress());
						if (!eachDeviceInTheList.getProductType().equals("PSS4000-PC")) {
							final LocationInformationBean locationInformationBeanForEachDevice = locationService.getLocationInformation(activeProject, ILocationInformation.LocationKey.HARDWARE, eachDeviceInTheList.getDeviceName());
							targetLocationInfoMap.put(newKeyVal, toLocationInformationHolder(locationInformationBeanForEachDevice));
							drtIdsToClean.add(actionKey);
						}
					}
				}
			}
		}

		// remove the keys which have _DEVa{xxx} and _DEVi{xxx}
		for (final String eachIndividualKey : drtIdsToClean) {
			locationInfoBeanToLocationInfoMap.remove(eachIndividualKey);
		}

		if (device.isToolRunning() || isDeviceActive(networkRuntime, device.getDeviceName())) {
			for (final PilzDevice allDevice : networkRuntime.getDevices()) {
				// key which starts with {device}_DEVi and the runtime id
				final String deviceRtNameMd5 = MD5Calculator.toHexString(DocumentUtils.getMD5(allDevice.getDiagnosticRtId().toLowerCase())).toUpperCase();
				String locationKey = String.format("{%s}_DEVi", device.getDeviceName());
				locationKey = locationKey + deviceRtNameMd5;

				final LocationInformationBean locationInformationBeanForActiveDevice = new LocationInformationBean("", device.getProductType(), "",
						allDevice.getDeviceName());
				LocationInformationBean locationInformotionForPassiveDevices = locationInformationBeanForActiveDevice;
				if (!allDevice.getProductType().equals("PSS4000-PC")) {
					locationInformotionForPassiveDevices = locationService.getLocationInformation(activeProject, ILocationInformation.LocationKey.HARDWARE, allDevice.getDeviceName());
				} else {
					final LocationInformationBean locationInformotionForPasschiveDevices = new LocationInformationBean("", allDevice.getProductType(), "",
							allDevice.getDeviceName());
					// A PC device also gets a plain {name}_DEV entry in the base map, while its
					// _DEVi value keeps this device's product type and the PC's name.
					locationInfoBeanToLocationInfoMap.put(String.format("{%s}_DEV", allDevice.getDeviceName()), toLocationInformationHolder(locationInformotionForPasschiveDevices));
				}
				targetLocationInfoMap.put(locationKey, toLocationInformationHolder(locationInformotionForPassiveDevices));

				// key which starts with {device}_DEVi and the project server id
				final String devServerNameMd5sum = MD5Calculator.toHexString(DocumentUtils.getMD5(SSPIDutil.getProjectServerId(allDevice.getDeviceName()))).toUpperCase();
				String serverkey = String.format("{%s}_DEVi", device.getDeviceName());
				serverkey = serverkey + devServerNameMd5sum;

				final LocationInformationBean informationBeanForDevice = new LocationInformationBean("", device.getProductType(), "", allDevice.getDeviceName());
				LocationInformationBean informotionDevices = informationBeanForDevice;
				if (!allDevice.getProductType().equals("PSS4000-PC")) {
					informotionDevices = locationService.getLocationInformation(activeProject, ILocationInformation.LocationKey.HARDWARE, allDevice.getDeviceName());
				}
				targetLocationInfoMap.put(serverkey, toLocationInformationHolder(informotionDevices));
			}

			// keys which start with {device}_DEVa
			final EList<PilzDevice> listOfAllDevices = networkRuntime.getDevices();
			final PilzDevice currentDevice = findDeviceByName(networkRuntime, device.getDeviceName());
			for (final PilzDevice eachDeviceInTheList : listOfAllDevices) {
				if (eachDeviceInTheList != currentDevice) {
					final String locationKey = String.format("{%s}_DEVa", device.getDeviceName());
					// For each other device, adds a key ending in that device's IP address, with a
					// value describing this device itself.
					targetLocationInfoMap.put(locationKey + eachDeviceInTheList.getIpAddress(),
							toLocationInformationHolder(new LocationInformationBean("", device.getProductType(), "", device.getDeviceName())));
				}
			}
		}

		// Adding all the locations
		locationInfoBeanToLocationInfoMap.putAll(addLocalMap);
		// targetLocationInfoMap is added last, so its values replace base entries that have the
		// same key.
		locationInfoBeanToLocationInfoMap.putAll(targetLocationInfoMap);
		for (final Map.Entry<String, LocationInformationHolder> nextLocInfo : locationInfoBeanToLocationInfoMap.entrySet()) {
			// Entries with keys already present in the entity's map are replaced by the new
			// values.
			dsvServerEntity.getDsvLocationInformation().put(nextLocInfo.getKey(), nextLocInfo.getValue());
		}
		// Code and parameter mappings are filled only after the locations, reusing the same
		// location service.
		fillCodeMappings(device, dsvServerEntity, activeProject, locationService);
		fillParameterMappings(device, dsvServerEntity);
	}

	/**
	 * The key is the block id, from range and to range joined as strings, for example
	 * "{CPU1}_MOD3" + "10" + "20". Mappings that produce the same string keep only the last one.
	 */
	private void fillCodeMappings(final PilzDevice device, final DiagnosticServerEntity dsvServerEntity, final Project activeProject, final ILocationInformation locationService) {
		final Map<String, CodeMappingBean> allCodeMappings = locationService.getAllCodeMappings(activeProject, device);
		for (final Map.Entry<String, CodeMappingBean> nextCodeMapEntry : allCodeMappings.entrySet()) {
			final CodeMappingHolder holder = toCodeMappingHolder(nextCodeMapEntry.getValue());
			dsvServerEntity.getDsvCodeMappings().put(holder.getBlockId() + holder.getFromRange() + holder.getToRange(), holder);
		}
	}

	/**
	 * Fetches parameter placements from the service, passing true for a PC device without an
	 * engineering definition, and copies each placement into a holder on the entity.
	 */
	private void fillParameterMappings(final PilzDevice device, final DiagnosticServerEntity dsvServerEntity) {
		final IDDFService service = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(service);
		final List<ParameterPlacement> allParameterMappings = ParameterPlacementService.getInstance().getAllParameterPlacement(
				service.isPC(Long.toString(device.getDeviceOrderNumber())) && !device.isEngineeringDefinitionExists());
		for (final ParameterPlacement parameterPlacement : allParameterMappings) {
			final ParameterMappingHolder toParameterMappingHolder = toParameterMappingHolder(parameterPlacement);
			dsvServerEntity.getDsvParameterMappings().add(toParameterMappingHolder);
		}
	}

	private SSPDocumentType createCodeMappingDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType codeMappingDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.code.mapping.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".codemapping", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = codeMappingDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory();
		final com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping xmlCodeMapping = factory.createDSVCodeMapping();
		addCodeMappings(device, xmlCodeMapping, factory);
		documentAny.setAny(xmlCodeMapping);
		registerConverter(codeMappingDocument, entity);
		return codeMappingDocument;
	}

	private SSPDocumentType createParameterMappingDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType parameterMappingDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.parameter.mapping.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".parametermapping", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = parameterMappingDocument.getDocumentContent().getDocumentContentAny();
		final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory();
		final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping xmlParameterMapping = factory.createDSVParameterMapping();
		addParameterMappings(device, xmlParameterMapping, factory);
		documentAny.setAny(xmlParameterMapping);
		registerConverter(parameterMappingDocument, entity);
		return parameterMappingDocument;
	}

	/**
	 * Reads the mappings from the device's server entity, which phase two filled. The output keeps
	 * the entity's list order.
	 */
	private void addParameterMappings(final PilzDevice device, final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping xmlDocument,
			final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory factory) {
		final ISystemEntity entity = device.getSystemEntity(DiagnosticServerEntity.class);
		final DiagnosticServerEntity rtEntity = (DiagnosticServerEntity) entity;
		final EList<ParameterMappingHolder> parameterMappings = rtEntity.getDsvParameterMappings();
		for (final ParameterMappingHolder nextPlacement : parameterMappings) {
			final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping parameterMapping = createParameterMapping(nextPlacement, factory);
			xmlDocument.getParameterMapping().add(parameterMapping);
		}
	}

	/**
	 * The engineering data is stored as a text, and identical data reuses its existing T_n id.
	 */
	private com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping createParameterMapping(final ParameterMappingHolder parameterPlacement,
			final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory factory) {
		final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping parameterMapping = factory.createDSVParameterMappingParameterMapping();
		parameterMapping.setId(parameterPlacement.getParameterPlacementID());
		final com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping.ReplacementText replacementText = factory.createDSVParameterMappingParameterMappingReplacementText();
		final String currentEngineeringData = parameterPlacement.getEngineeringData();
		if (textIdByValue.containsKey(currentEngineeringData)) {
			final String textId = textIdByValue.get(currentEngineeringData).getId();
			replacementText.setIdref(textId);
		} else {
			replacementText.setIdref(textIdPrefix + textIdByValue.size());
			textIdByValue.put(currentEngineeringData, new Id2TextMap(replacementText.getIdref(), currentEngineeringData));
		}
		parameterMapping.setReplacementText(replacementText);
		return parameterMapping;
	}

	private void addCodeMappings(final PilzDevice device, final com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping xmlCodeMapping,
			final com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory factory) {
		final ISystemEntity entity = device.getSystemEntity(DiagnosticServerEntity.class);
		final DiagnosticServerEntity runtimeEntity = (DiagnosticServerEntity) entity;
		final Map<String, CodeMappingHolder> codeMappingMap = runtimeEntity.getDsvCodeMappings();
		for (final Map.Entry<String, CodeMappingHolder> nextCodeMapping : codeMappingMap.entrySet()) {
			final DSVCodeMapping.CodeMapping xmlCodeMap = createCodeMapping(device, factory, nextCodeMapping);
			xmlCodeMapping.getCodeMapping().add(xmlCodeMap);
		}
	}

	/**
	 * Expects a block id of the form "{device}_rest". It hashes the namespace prefix plus the
	 * lower-case device name plus ".drt", then replaces that hash with the hash of the matching
	 * device's DRT id (exact name, last match wins). "{CPU1}_MOD3" becomes LOC_<hash>MOD3, the
	 * same id form createLocationFromHolder builds, so code mappings point at those locations.
	 */
	private DSVCodeMapping.CodeMapping createCodeMapping(final PilzDevice device, final com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory factory, final Map.Entry<String, CodeMappingHolder> nextCodeMapping) {
		final DSVCodeMapping.CodeMapping xmlCodeMap = factory.createDSVCodeMappingCodeMapping();
		final String blockIdValue = nextCodeMapping.getValue().getBlockId();

		final int indexOflPar = blockIdValue.indexOf('{');
		final int indexOfrPar = blockIdValue.indexOf('}');
		final String deviceName = blockIdValue.substring(indexOflPar + 1, indexOfrPar);
		String equipedId = ("pss4000.net::" + deviceName.toLowerCase() + ".drt").toLowerCase();
		String md5 = MD5Calculator.toHexString(DocumentUtils.getMD5(equipedId)).toUpperCase();
		final NetworkRuntime networkRuntime = device.getParentNetworkRuntime();

		final EList<PilzDevice> devices = networkRuntime.getDevices();
		for (int i = 0; i < devices.size(); i++) {
			final PilzDevice currDevice = devices.get(i);
			if (currDevice.getDeviceName().contentEquals(deviceName)) {
				md5 = MD5Calculator.toHexString(DocumentUtils.getMD5(currDevice.getDiagnosticRtId().toLowerCase())).toUpperCase();
			}
		}
		final DSVCodeMapping.CodeMapping.BlockId idValue = factory.createDSVCodeMappingCodeMappingBlockId();
		idValue.setIdref(locationIdPrefix + md5 + blockIdValue.substring(indexOfrPar + 2));
		xmlCodeMap.setBlockId(idValue);
		xmlCodeMap.setRangeFrom(Long.valueOf(nextCodeMapping.getValue().getFromRange()));
		xmlCodeMap.setRangeTo(Long.valueOf(nextCodeMapping.getValue().getToRange()));

		final DSVCodeMapping.CodeMapping.TargetType targetType = factory.createDSVCodeMappingCodeMappingTargetType();
		final DSVCodeMapping.CodeMapping.Address addressType = factory.createDSVCodeMappingCodeMappingAddress();
		final String address = nextCodeMapping.getValue().getAddress();
		if (textIdByValue.containsKey(address)) {
			addressType.setIdref(textIdByValue.get(address).getId());
		} else {
			addressType.setIdref(textIdPrefix + textIdByValue.size());
			textIdByValue.put(address, new Id2TextMap(addressType.getIdref(), address));
		}
		xmlCodeMap.setAddress(addressType);
		final String nextTargetType = nextCodeMapping.getValue().getTargetType();
		if (textIdByValue.containsKey(nextTargetType)) {
			targetType.setIdref(textIdByValue.get(nextTargetType).getId());
		} else {
			targetType.setIdref(textIdPrefix + textIdByValue.size());
			textIdByValue.put(nextTargetType, new Id2TextMap(targetType.getIdref(), nextTargetType));
		}
		xmlCodeMap.setTargetType(targetType);
		return xmlCodeMap;
	}

	/**
	 * Writes the exported locations, then the locations from the server entity, then each
	 * message's own and remedy locations, and finally everything registered so far, including
	 * LOC_0. This must run before the action pack and message assignment documents, which look up
	 * these ids.
	 */
	private SSPDocumentType createLocationDocument(final PilzDevice device, final ISystemEntity entity) {
		final SSPDocumentType locationDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.location.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + ".location", "0.1", //$NON-NLS-1$ //$NON-NLS-2$
				"ssp.platform.sw_domain::pst.document.content.v1", 0L, 0L, 1L);
		final SSPDocumentContentAnyType documentAny = locationDocument.getDocumentContent().getDocumentContentAny();
		final ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory();
		final DSVLocation xmlLocation = factory.createDSVLocation();

		// Exported locations are appended directly, so they are neither deduplicated nor
		// renumbered.
		xmlLocation.getLocation().addAll(exportParser.parseLocationList().getLocation());

		addLocationInformation(device, xmlLocation);
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		for (final DiagnosticItem diagnosticItem : diagnosticAspectImpl.getDiagnosticItems()) {
			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageId = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				if ((messageId != null) && !messageId.isEmpty()) {
					final LocationInformation locInfo = diagnosticInfoDeciderConfig.getDiagnosticInformation().getLocationInformation();
					final DSVLocation.Location xmlDiagnosticLocation = resolveLocation(locInfo, diagnosticInfoDeciderConfig, diagnosticItem, factory);
					if (xmlDiagnosticLocation != null) {
						// The id set here is the one locationIdFor later receives;
						// registerLocation may still renumber the stored location.
						xmlDiagnosticLocation.setId(locationIdPrefix + messageId);
						registerLocation(xmlDiagnosticLocation);
					}
					final EList<Remedy> remedies = diagnosticInfoDeciderConfig.getDiagnosticInformation().getRemedyList().getRemedies();
					int index = 0;
					for (final Remedy currentEMFRemedy : remedies) {
						final DSVLocation.Location xmlRemedyLocation = resolveLocation(currentEMFRemedy.getLocation(), diagnosticInfoDeciderConfig, diagnosticItem, factory);
						// index counts every remedy, including ones whose location is unresolved,
						// so the n-th remedy here lines up with the n-th action in
						// createActionPack.
						index++;
						if (xmlRemedyLocation != null) {
							xmlRemedyLocation.setId(locationKey(messageId, index));
							registerLocation(xmlRemedyLocation);
						}
					}
				}
			}
		}
		// The list also includes device-style locations and the constructor's default location, in
		// registration order.
		for (final DSVLocation.Location currentXmlLocation : locationsByKey.values()) {
			xmlLocation.getLocation().add(currentXmlLocation);
		}
		documentAny.setAny(xmlLocation);
		registerConverter(locationDocument, entity);
		return locationDocument;
	}

	/**
	 * Chooses the source by location type. Null info counts as type 0 and yields null. Sensor and
	 * hardware types use the mapped variable when a physical location is set, otherwise the
	 * default lookup. The POU type uses findPouLocation, and any other type copies the custom
	 * fields. Returns null when nothing is found.
	 */
	private DSVLocation.Location resolveLocation(final LocationInformation locInfo, final DiagnosticInfoDeciderConfig decisionConfig, final DiagnosticItem parent, final ObjectFactory factory) {
		LocationInformationBean hwLocationDetails = null;
		DSVLocation.Location xmlDiagnosticLocation = null;
		final DiagnosticLocationInformationUtils diagnosticLocationInformationUtils = DiagnosticLocationInformationUtils.getInstance();

		int locInformationType = 0;
		if (locInfo != null) {
			locInformationType = locInfo.getLocationInformationType();
		}

		if ((locInformationType == this.sensorLocationType) || (locInformationType == this.hardwareLocationType)) { // IM location or Hardware Location
			if (locInfo != null) {
				final String physicalLocation = locInfo.getPhysicalLocation();
				final ILocationInformation.LocationKey locKey = (locInformationType == this.sensorLocationType) ? ILocationInformation.LocationKey.SENSOR_ACTUATOR : ILocationInformation.LocationKey.HARDWARE;
				if ((physicalLocation != null) && !physicalLocation.isEmpty()) {
					hwLocationDetails = findMappingsDetails(decisionConfig, locInfo.getMappedVar(), locKey);
				} else {
					hwLocationDetails = findDefaultLocationInformation(parent, decisionConfig, locKey);
				}
			}
			if (hwLocationDetails != null) {
				xmlDiagnosticLocation = createLocation(hwLocationDetails, factory);
			}
		} else if (locInformationType == this.pouLocationType) { // POU
			hwLocationDetails = findPouLocation(decisionConfig, ILocationInformation.LocationKey.POU);
			if (hwLocationDetails != null) {
				xmlDiagnosticLocation = createLocation(hwLocationDetails, factory);
			}
		} else { // custom location
			xmlDiagnosticLocation = factory.createDSVLocationLocation();
			xmlDiagnosticLocation.setEquipmentId(createEquipmentId(locInfo.getEquipmentID()));
			xmlDiagnosticLocation.setDeviceName(createDeviceName(locInfo.getDevice()));
			xmlDiagnosticLocation.setLocationDescription(createLocationDescription(locInfo.getLocationDescription()));
			xmlDiagnosticLocation.setAddress(createAddress(locInfo.getPhysicalLocation()));
		}
		return xmlDiagnosticLocation;
	}

	/**
	 * The bean's text-for value becomes the location's device name. Each field goes through the
	 * blank and dedup rule.
	 */
	private DSVLocation.Location createLocation(final LocationInformationBean hwLocationDetails, final ObjectFactory factory) {
		DSVLocation.Location xmlDiagnosticLocation;
		xmlDiagnosticLocation = factory.createDSVLocationLocation();
		xmlDiagnosticLocation.setEquipmentId(createEquipmentId(hwLocationDetails.getEquipmentId()));
		xmlDiagnosticLocation.setDeviceName(createDeviceName(hwLocationDetails.getTextFor()));
		xmlDiagnosticLocation.setLocationDescription(createLocationDescription(hwLocationDetails.getLocationDescription()));
		xmlDiagnosticLocation.setAddress(createAddress(hwLocationDetails.getPhysicalLocation()));
		return xmlDiagnosticLocation;
	}

	/**
	 * Looks for a default PI variable from the set condition's logical address. If it has a
	 * mapping, that mapping's location is used. A PI variable without a mapping gives <???>
	 * placeholders. No PI variable gives empty strings, which later become L_B.
	 */
	private LocationInformationBean findDefaultLocationInformation(final DiagnosticItem parent, final DiagnosticInfoDeciderConfig decisionConfig, final ILocationInformation.LocationKey locKey) {
		LocationInformationBean locInfo;
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		final Link pouVar = DiagnosticLocationInformationUtils.getDefaultPIVariable(parent.getSetCondition().getVariableLogicalAddress(), pasProject);
		if (pouVar != null) {
			final Link mappedVar = DiagnosticLocationInformationUtils.getDefaultMappingLink(pasProject, pouVar);
			if (mappedVar != null) {
				locInfo = findMappingsDetails(decisionConfig, mappedVar, locKey);
			} else {
				locInfo = new LocationInformationBean(DiagBuild.unknownPlaceholder, DiagBuild.unknownPlaceholder, DiagBuild.unknownPlaceholder,
						DiagBuild.unknownPlaceholder);
			}
		} else { // No location information available.
			locInfo = new LocationInformationBean("", "", "", "");
		}
		return locInfo;
	}

	/**
	 * The location of the mapping target of a diagnostic variable, or null without one.
	 */
	private LocationInformationBean findMappingsDetails(final DiagnosticInfoDeciderConfig decisionConfig, final Link mappedVar, final ILocationInformation.LocationKey locKey) {
		if (mappedVar == null) {
			return null;
		}
		final ILocationInformation locationService = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName());
		return locationService.getLocationInformation(decisionConfig.getProject(), locKey, mappedVar);
	}

	/**
	 * "---" contains no regex metacharacters, so matches() here is the same as equals.
	 */
	private boolean isBlankText(final String equipmentId) {
		return equipmentId.isEmpty() || equipmentId.matches(emptyTextValue);
	}

	/**
	 * A blank address gets L_B; otherwise the text is deduplicated. An address "Cab 1" first seen
	 * with 2 texts registered becomes T_2, and later calls with "Cab 1" reuse T_2.
	 */
	private DSVLocation.Location.Address createAddress(final String address) {
		final DSVLocation.Location.Address addressRef = new ObjectFactory().createDSVLocationLocationAddress();
		if (isBlankText(address)) {
			addressRef.setIdref(blankTextId);
		} else {
			if (textIdByValue.containsKey(address)) {
				addressRef.setIdref(textIdByValue.get(address).getId());
			} else {
				addressRef.setIdref(textIdPrefix + textIdByValue.size());
				textIdByValue.put(address, new Id2TextMap(addressRef.getIdref(), address));
			}
		}
		return addressRef;
	}

	/**
	 * Applies the same blank and dedup rule as createAddress, to the description.
	 */
	private DSVLocation.Location.LocationDescription createLocationDescription(final String locDescription) {
		final DSVLocation.Location.LocationDescription locDescriptionRef = new ObjectFactory().createDSVLocationLocationLocationDescription();
		if (isBlankText(locDescription)) {
			locDescriptionRef.setIdref(blankTextId);
		} else {
			if (textIdByValue.containsKey(locDescription)) {
				locDescriptionRef.setIdref(textIdByValue.get(locDescription).getId());
			} else {
				locDescriptionRef.setIdref(textIdPrefix + textIdByValue.size());
				textIdByValue.put(locDescription, new Id2TextMap(locDescriptionRef.getIdref(), locDescription));
			}
		}
		return locDescriptionRef;
	}

	/**
	 * Applies the same blank and dedup rule as createAddress, to the equipment id.
	 */
	private DSVLocation.Location.EquipmentId createEquipmentId(final String equipmentId) {
		final DSVLocation.Location.EquipmentId equipmentIdRef = new ObjectFactory().createDSVLocationLocationEquipmentId();
		if (isBlankText(equipmentId)) {
			equipmentIdRef.setIdref(blankTextId);
		} else {
			if (textIdByValue.containsKey(equipmentId)) {
				equipmentIdRef.setIdref(textIdByValue.get(equipmentId).getId());
			} else {
				equipmentIdRef.setIdref(textIdPrefix + textIdByValue.size());
				textIdByValue.put(equipmentId, new Id2TextMap(equipmentIdRef.getIdref(), equipmentId));
			}
		}
		return equipmentIdRef;
	}

	/**
	 * Applies the same blank and dedup rule as createAddress, to the device name.
	 */
	private DSVLocation.Location.DeviceName createDeviceName(final String deviceName) {
		final DSVLocation.Location.DeviceName deviceNameRef = new ObjectFactory().createDSVLocationLocationDeviceName();

		if (isBlankText(deviceName)) {
			deviceNameRef.setIdref(blankTextId);
		} else {
			if (textIdByValue.containsKey(deviceName)) {
				deviceNameRef.setIdref(textIdByValue.get(deviceName).getId());
			} else {
				deviceNameRef.setIdref(textIdPrefix + textIdByValue.size());
				textIdByValue.put(deviceName, new Id2TextMap(deviceNameRef.getIdref(), deviceName));
			}
		}
		return deviceNameRef;
	}

	/**
	 * Registers one location per holder on the device's server entity. Because their ids contain
	 * DEV, they are stored under their own id.
	 */
	private void addLocationInformation(final PilzDevice device, final DSVLocation xmlLocation) {
		final ObjectFactory factory = new com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory();
		final ISystemEntity entity = device.getSystemEntity(DiagnosticServerEntity.class);
		final DiagnosticServerEntity runtimeEntity = (DiagnosticServerEntity) entity;
		final Map<String, LocationInformationHolder> locationInformationMap = runtimeEntity.getDsvLocationInformation();
		for (final Map.Entry<String, LocationInformationHolder> nextLocInfo : locationInformationMap.entrySet()) {
			registerLocation(createLocationFromHolder(factory, nextLocInfo));
		}
	}

	/**
	 * The bean's text-for value becomes the holder's device name, the reverse of createLocation.
	 */
	private LocationInformationHolder toLocationInformationHolder(final LocationInformationBean location) {
		final LocationInformationHolder holder = RuntimemodelFactory.eINSTANCE.createLocationInformationHolder();
		holder.setDeviceName(location.getTextFor());
		holder.setEquipmentId(location.getEquipmentId());
		holder.setLocationDescription(location.getLocationDescription());
		holder.setPhysicalLocation(location.getPhysicalLocation());
		return holder;
	}

	private CodeMappingHolder toCodeMappingHolder(final CodeMappingBean bean) {
		final CodeMappingHolder holder = RuntimemodelFactory.eINSTANCE.createCodeMappingHolder();
		holder.setAddress(bean.getAddress());
		holder.setBlockId(bean.getBlockId());
		holder.setFromRange(bean.getFromRange());
		holder.setToRange(bean.getToRange());
		holder.setTargetType(bean.getTargetType());
		return holder;
	}

	private ParameterMappingHolder toParameterMappingHolder(final ParameterPlacement parameterPlacement) {
		final ParameterMappingHolder holder = RuntimemodelFactory.eINSTANCE.createParameterMappingHolder();
		holder.setEngineeringData(parameterPlacement.getEngineeringData());
		holder.setParameterPlacementID(parameterPlacement.getParameterPlacementID());
		return holder;
	}

	/**
	 * Returns the first exact, case-sensitive name match, or null.
	 */
	private PilzDevice findDeviceByName(final NetworkRuntime networkRuntime, final String deviceName) {
		final EList<PilzDevice> devices = networkRuntime.getDevices();
		for (final PilzDevice pilzDevice : devices) {
			if (pilzDevice.getDeviceName().contentEquals(deviceName)) {
				return pilzDevice;
			}
		}
		return null;
	}

	/**
	 * Uses the last exact name match. A device is active when it is tool-running or is the DSV
	 * location device; an unknown name gives false.
	 */
	private boolean isDeviceActive(final NetworkRuntime networkRuntime, final String deviceName) {
		final EList<PilzDevice> devices = networkRuntime.getDevices();
		PilzDevice currentDevice = null;
		for (final PilzDevice pilzDevice : devices) {
			if (pilzDevice.getDeviceName().contentEquals(deviceName)) {
				currentDevice = pilzDevice;
			}
		}

		if (currentDevice == null) {
			return false;
		}

		if (currentDevice.isToolRunning()) {
			return true;
		}

		final IOPCDevice dsvLocationDevice = getDsvLocationDevice();
		if ((dsvLocationDevice != null) && dsvLocationDevice.getName().contentEquals(deviceName)) {
			return true;
		}
		return false;
	}

	/**
	 * For key "{CPU1}_DEVi<hash>", '}' is at 5, so substring(7) is "DEVi<hash>". The namespace
	 * prefix plus "CPU1.drt", lower-cased, is hashed, giving the id LOC_<upper hex MD5>DEVi<hash>.
	 */
	private DSVLocation.Location createLocationFromHolder(final ObjectFactory factory, final Map.Entry<String, LocationInformationHolder> nextLocInfo) {
		final DSVLocation.Location xmlLocation = factory.createDSVLocationLocation();
		byte[] md5sum = null;
		String deviceName = "";
		final String key = nextLocInfo.getKey();
		final int indexOflPar = key.indexOf('{');
		final int indexOfrPar = key.indexOf('}');
		deviceName = key.substring(indexOflPar + 1, indexOfrPar);
		deviceName = ("pss4000.net::" + deviceName + ".drt").toLowerCase();
		md5sum = DocumentUtils.getMD5(deviceName);
		final String md5 = MD5Calculator.toHexString(md5sum).toUpperCase();

		if (md5sum != null) {
			xmlLocation.setId(locationIdPrefix + md5 + key.substring(indexOfrPar + 2));
			final LocationInformationHolder value = nextLocInfo.getValue();
			xmlLocation.setEquipmentId(createEquipmentId(value.getEquipmentId()));
			xmlLocation.setAddress(createAddress(value.getPhysicalLocation()));
			xmlLocation.setDeviceName(createDeviceName(value.getDeviceName()));
			xmlLocation.setLocationDescription(createLocationDescription(value.getLocationDescription()));
		} else {
			return null;
		}
		return xmlLocation;
	}

	/**
	 * Registers locations under two regimes. Device-style ids keep their id as the key. All others
	 * are deduplicated by content and renumbered to LOC_<count>. The return value is the stored
	 * location.
	 */
	private final DSVLocation.Location registerLocation(final DSVLocation.Location location) {
		final String locationId = location.getId();
		// Ids containing any of these markers are stored under their own id, and a later location
		// with the same id replaces the earlier one.
		if (locationId.contains("DEV")
				|| locationId.contains("MOD") || locationId.contains("CPOi") || locationId.contains("INPs")
				|| locationId.contains("OUTs") || locationId.contains("ACTs") || locationId.contains("SENs")) {
			locationsByKey.put(locationId, location);
			return location;
		} else {
			// The content key joins the four text ids, for example T_1T_2L_BT_3. Locations with
			// equal text ids share one entry.
			final String locationKey = location.getEquipmentId().getIdref() + location.getDeviceName().getIdref()
					+ location.getAddress().getIdref() + location.getLocationDescription().getIdref();
			if (locationsByKey.containsKey(locationKey)) {
				// The duplicate's id is pointed at the existing location, and the first mapping
				// for an id is kept.
				if (!locationIdByKey.containsKey(locationId)) {
					locationIdByKey.put(location.getId(), locationKey);
				}
				return locationsByKey.get(locationKey);
			} else {
				// The new id is LOC_<count>, and the old id is remembered in locationIdByKey so
				// locationIdFor can still find it.
				locationIdByKey.put(location.getId(), locationKey);
				location.setId(locationIdPrefix + locationsByKey.size());
				locationsByKey.put(locationKey, location);
				return location;
			}
		}
	}

	/**
	 * Writes one language document: exported texts except PSR text ids, then library texts,
	 * project scope, responsibility and priority texts, extra texts, every textIdByValue entry,
	 * and finally L_B.
	 */
	private SSPDocumentType createTextDocument(final PilzDevice device, final ISystemEntity entity, final String languageKey) {
		final SSPDocumentType textDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.text.v1",
				getDiagnosticServerConfigDocName(device.getDeviceName()) + "." + languageKey, "0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, 1L, 1L);
		final SSPDocumentContentAnyType documentAny = textDocument.getDocumentContent().getDocumentContentAny();
		final CachedDSVText text = new CachedDSVText(this);
		DSVText.Text xmlText;

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);

		Map<String, String> exportTextdata = null;
		Map<String, String> libraryTextdata = null;

		final LibraryResourceManager lrm = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
		try {
			// With an English UI, text_de receives the English export and library texts and the
			// other key receives the German ones. Otherwise text_de receives German and the other
			// English. If the check throws, the exception is logged and both maps stay null.
			if (LanguageSwitchHelper.isCurrentLocaleSame(Locale.ENGLISH.getLanguage())) {
				if (languageKey.contentEquals("text_de")) {
					exportParser.parseEnText();
					exportTextdata = exportParser.get_enTextHashmap();

					libraryTextdata = lrm.getTextResources(Locale.ENGLISH);
				} else {
					exportParser.parseDeText();
					exportTextdata = exportParser.get_deTextHashmap();
					libraryTextdata = lrm.getTextResources(Locale.GERMAN);
				}
			} else {
				if (languageKey.contentEquals("text_de")) {
					exportParser.parseDeText();
					exportTextdata = exportParser.get_deTextHashmap();
					libraryTextdata = lrm.getTextResources(Locale.GERMAN);
				} else {
					exportParser.parseEnText();
					exportTextdata = exportParser.get_enTextHashmap();
					libraryTextdata = lrm.getTextResources(Locale.ENGLISH);
				}
			}
		} catch (final Exception e) {
			ExceptionLogger.logException(e);
		}

		for (final String key : exportTextdata.keySet()) {
			final String value = exportTextdata.get(key);
			if (key.startsWith(scopeTextPrefix) || key.startsWith(responsibilityTextPrefix) || key.startsWith(prioTextPrefix)) {
				// This will be added in following code.(No need to add in this place)
				continue;
			} else {
				xmlText = new DSVText.Text();
				xmlText.setId(key);
				xmlText.setValue(value);
				addText(text, xmlText);
			}
		}

		// Library texts are added after the export texts, in the order the resource map iterates.
		for (final String key : libraryTextdata.keySet()) {
			final String value = libraryTextdata.get(key);
			xmlText = new DSVText.Text();
			xmlText.setId(key);
			xmlText.setValue(value);
			addText(text, xmlText);
		}

		// Export scopes
		for (final PSRListItem key : diagnosticAspectImpl.getScopes()) {
			xmlText = new DSVText.Text();
			xmlText.setId(this.scopeTextPrefix + key.getNumber());
			String scopeText = null;
			// A named scope takes its display name from DiagUtils.
			if ((key.getName() != null) && !key.getName().isEmpty()) {
				scopeText = DiagUtils.getInstance().getName(key, PSRTableContentProvider.PSRType.SCOPE);
			} else {
				scopeText = " "; // This to prevent the empty lines in xml file //$NON-NLS-1$
			}

			xmlText.setValue(scopeText);
			addText(text, xmlText);
		}
		// Export responsibilities
		for (final PSRListItem key : diagnosticAspectImpl.getResponsibilities()) {
			xmlText = new DSVText.Text();
			// numbers 7 and 8 are shifted down by one unless legacy ids are used
			if (((key.getNumber() == 7) || (key.getNumber() == 8)) && !legacyResponsibilityIds) {
				xmlText.setId(this.responsibilityTextPrefix + (key.getNumber() - 1));
			} else {
				xmlText.setId(this.responsibilityTextPrefix + key.getNumber());
			}

			String responsibilityText = null;
			// This is to prevent the empty lines in xml file
			if (key.getName().isEmpty()) {
				responsibilityText = " "; //$NON-NLS-1$
			} else {
				responsibilityText = DiagUtils.getInstance().getName(key, PSRTableContentProvider.PSRType.RESPONSIBILITY);
			}
			xmlText.setValue(responsibilityText);
			addText(text, xmlText);
		}
		// Export priorities

		for (final PSRListItem key : diagnosticAspectImpl.getPriorities()) {
			xmlText = new DSVText.Text();
			// Uses the same code mapping as the priority list and message assignments.
			switch (key.getNumber()) {
			case 3:
				xmlText.setId(this.prioTextPrefix + 1);
				break;
			case 8:
				xmlText.setId(this.prioTextPrefix + 2);
				break;
			case 13:
				xmlText.setId(this.prioTextPrefix + 3);
				break;
			default:
				// adding user defined priority to PrioRef:
				xmlText.setId(this.prioTextPrefix + this.userDefinedSuffix + key.getNumber());
				break;
			}

			String priorityText = null;
			// This is to prevent the empty lines in xml file
			if (key.getName().isEmpty()) {
				priorityText = " ";//$NON-NLS-1$
			} else {
				priorityText = DiagUtils.getInstance().getName(key, PSRTableContentProvider.PSRType.PRIORITY);
			}
			xmlText.setValue(priorityText);
			addText(text, xmlText);
		}

		for (final Id2TextMap id2TextMap : extraTextMaps) {
			xmlText = new DSVText.Text();
			xmlText.setId(id2TextMap.getId());
			xmlText.setValue(id2TextMap.getUserDefinedText());
			addText(text, xmlText);
		}

		// The same textIdByValue values go into both language documents without translation.
		for (final Id2TextMap id2TextMap : textIdByValue.values()) {
			xmlText = new DSVText.Text();
			xmlText.setId(id2TextMap.getId());
			xmlText.setValue(id2TextMap.getUserDefinedText());
			addText(text, xmlText);
		}
		xmlText = new DSVText.Text();
		xmlText.setId("L_B");
		xmlText.setValue("---");
		addText(text, xmlText);

		documentAny.setAny(text);
		registerConverter(textDocument, entity);
		return textDocument;
	}

	/**
	 * Creates a reference to a sub-document of the server configuration of the given device.
	 *
	 * @param documentFactory
	 * @param deviceName
	 * @param documentName
	 * @return the document reference
	 */
	private SSPDocRefDC createDocRef(final com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory documentFactory, final String deviceName, final String documentName) {
		final SSPDocRefDC docRef = documentFactory.createSSPDocRefDC();
		final StringDC sspidName = documentFactory.createStringDC();
		sspidName.setValue(getDiagnosticServerConfigDocName(deviceName) + "." + documentName);
		sspidName.setFsst(Fsst.ST.getName());
		docRef.setSSPIDName(sspidName);
		docRef.setFsst(Fsst.ST.getName());
		final SSPDocRefDC.SSPCHID sspChid = documentFactory.createSSPDocRefDCSSPCHID();
		sspChid.setChid(1L);
		sspChid.setFsst(Fsst.ST.getName());
		final SSPIDAlgorithmTypeDC sspidAlgorithm = documentFactory.createSSPIDAlgorithmTypeDC();
		sspidAlgorithm.setFsst(Fsst.ST.getName());
		sspidAlgorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		sspChid.setSSPIDAlgorithm(sspidAlgorithm);
		final SSPTSSPIDDC md5 = documentFactory.createSSPTSSPIDDC();
		md5.setValue(DocumentUtils.getMD5(sspidName.getValue()));
		md5.setFsst(Fsst.ST.getName());
		sspChid.setSSPIDMD5(md5);
		docRef.getSSPCHID().add(sspChid);
		return docRef;
	}

	/**
	 * Creates the device application document for the given runtime entity and registers the converter.
	 *
	 * @param device
	 *            the device of the entity
	 * @param runtimeEntity
	 *            the runtimeEntity in the device
	 * @return new created xml document.
	 */
	private SSPDocumentType createRuntimeDocument(final PilzDevice device, final ISystemEntity runtimeEntity) {
		final String deviceName = device.getDeviceName();
		final String instanceName;
		if (runtimeEntity instanceof DiagnosticRuntimeEntity) {
			instanceName = DiagBuild.runtimeInstanceName;
		} else {
			instanceName = "myDsrv"; //$NON-NLS-1$
		}
		final SSPDocumentType runtimeDocument = DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::sfw.dab.config.v1", getDeviceApplicationName(deviceName, instanceName).toLowerCase(), "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1", 1L, runtimeEntity,
				getDiagnosticRtConfigDocName(deviceName) + "." + instanceName,
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		registerConverter(runtimeDocument, runtimeEntity);
		return runtimeDocument;
	}

	/**
	 * Creates the element name of the runtime document.
	 *
	 * @param deviceName
	 *            the device name
	 * @param rtInstanceName
	 *            the runtime instance name
	 * @return the element name
	 */
	private String getDeviceApplicationName(final String deviceName, final String rtInstanceName) {
		final String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		return "prj::" + projectName.toLowerCase() + ".config_doc_rts:" + deviceName + "." + rtInstanceName + ".deviceapplication"; //$NON-NLS-1$
	}

	/**
	 * Creates the name of the diagnostic runtime configuration document.
	 *
	 * @param deviceName
	 *            the device name
	 * @return the document name
	 */
	public static String getDiagnosticRtConfigDocName(final String deviceName) {
		// The project name keeps its case here, unlike getDeviceApplicationName.
		return buildConfigDocNamePrefix(deviceName).toString();
	}

	/**
	 * Creates the name prefix of the runtime configuration-document.
	 *
	 * @param deviceName
	 *            the device name
	 * @return a stringbuilder for appending more information to the name.
	 */
	private static StringBuilder buildConfigDocNamePrefix(final String deviceName) {
		final String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		final StringBuilder buffer = new StringBuilder();
		buffer.append("prj");
		buffer.append("::");
		buffer.append(projectName);
		buffer.append(".");
		buffer.append("config_doc_rts");
		buffer.append(".");
		buffer.append(deviceName);
		return buffer;
	}

	/**
	 * Creates the name of the server-configuration-document.
	 *
	 * @param deviceName
	 *            the device name
	 * @return the document name
	 */
	public static String getDiagnosticServerConfigDocName(final String deviceName) {
		final StringBuilder builder = buildConfigDocNamePrefix(deviceName);
		builder.append(".");
		builder.append("myDsrv");
		return builder.toString();
	}

	/**
	 * Creates the diagnostic runtime entity of the given device and, where needed, its diagnostic server entity.
	 *
	 * @param device
	 *            the device
	 * @param projectName
	 *            the project name
	 */
	private void initEntities(final PilzDevice device, final String projectName) {
		initDiagnosticRuntimeEntity(device, projectName);
		final IOPCDevice findDSVLocation = getDsvLocationDevice();

		if ((findDSVLocation != null) && findDSVLocation.getName().contentEquals(device.getDeviceName())) {
			serverEntity = createServerEntity(device, projectName);
		} else if (device.isToolRunning()) {
			final DiagnosticServerEntity offlineEntityCandidate = createServerEntity(device, projectName);
			if (serverEntity == null) {
				serverEntity = offlineEntityCandidate;
			}
		}
	}

	/**
	 * Create a diagnostic server entity
	 *
	 * @param device
	 *            the parent device
	 * @param projectName
	 *            the project name
	 * @return the created entity
	 */
	private DiagnosticServerEntity createServerEntity(final PilzDevice device, final String projectName) {
		final DiagnosticServerEntity entity = this.runtimeModelFactory.createDiagnosticServerEntity();
		final Map<String, LocationInformationHolder> locationInformation = new LinkedHashMap<String, LocationInformationHolder>();
		final Map<String, CodeMappingHolder> codeMappings = new LinkedHashMap<String, CodeMappingHolder>();
		final EList<ParameterMappingHolder> parameterMappings = new BasicEList<ParameterMappingHolder>();
		entity.setDsvLocationInformation(locationInformation);
		entity.setDsvCodeMappings(codeMappings);
		entity.setDsvParameterMappings(parameterMappings);
		entity.setNumberOfChannelsEntityRunsOn(1);
		entity.setParentDevice(device);
		entity.setInstanceName("myDsrv");
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));
		entity.setSystemEntityType(SystemEntityType.ST);
		final String logicalId = "prj::" + projectName + "." + "entity" + ":" + device.getDeviceName() + "." + "myDsrv";
		entity.setLogicalId(logicalId);
		// Assumes setDeviceApplication left at least one channel at index 0.
		entity.getDeviceApplication().getChannelInformation().get(0).setDeviceApplicationTypeId("ssp.platform.entity::dsv");
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(logicalId + ".channel_a");
		final String configId = computeConfigId(projectName, entity);
		ISSPDevice iasDevice = LNSConfigIDRetriever.findIPasDevice(device.getDeviceName());
		if (iasDevice == null) {
			iasDevice = LNSConfigIDRetriever.findIPasDevice("");
		}
		Assert.isNotNull(iasDevice);
		iasDevice.storeLNSConfigID(logicalId, configId);
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);
		device.getSystemEntities().add(entity);
		return entity;
	}

	/**
	 * Compute the config ID for the given project name and add an LNS service carrying it to the entity.
	 *
	 * @param projectName
	 *            the project Name
	 * @param serverEntity
	 *            the parent system entity
	 *
	 * @return the config ID, or null if it could not be calculated
	 */
	private String computeConfigId(final String projectName, final DiagnosticServerEntity serverEntity) {
		String retval = null;
		try {
			final ILNSService lnsService = this.modelFactory.createILNSService();
			retval = MD5Calculator.toMD5HexStr(projectName);
			lnsService.setConfigID(retval); // projectName is used as Id here
			serverEntity.getServices().add(lnsService);
		} catch (final Exception e) {
			ExceptionLogger.logException(e);
			final String message = NLS.bind(Messages.ConfigIdCalculationFailed, null);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1);
			BuildManager.setHasBuildFailed(true);
			PlatformCorePlugin.getLogger(DiagBuild.class).error(message, e);
		}
		return retval;
	}

	/**
	 * Creates the diagnostic runtime entity for the given device.
	 *
	 * @param device
	 *            the device which includes the diagnostic runtime.
	 * @param projectName
	 *            the project name
	 */
	private void initDiagnosticRuntimeEntity(final PilzDevice device, final String projectName) {
		diagnosticRuntimeEntity = this.runtimeModelFactory.createDiagnosticRuntimeEntity();
		diagnosticRuntimeEntity.setNumberOfChannelsEntityRunsOn(1);
		diagnosticRuntimeEntity.setParentDevice(device);
		diagnosticRuntimeEntity.setInstanceName(DiagBuild.runtimeInstanceName);
		diagnosticRuntimeEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(diagnosticRuntimeEntity));
		diagnosticRuntimeEntity.setSystemEntityType(SystemEntityType.ST);
		final String deviceName = device.getDeviceName();
		if (deviceName == null) {
			throw new RuntimeException("Unable to get device name. Check your PAS runtime!"); //$NON-NLS-1$
		}
		final String logicalId = "pss4000.net::" + deviceName.toLowerCase() + ".drt";
		diagnosticRuntimeEntity.setLogicalId(logicalId);
		diagnosticRuntimeEntity.getDeviceApplication().getChannelInformation().get(0).setDeviceApplicationTypeId("ssp.platform.entity::drt");
		diagnosticRuntimeEntity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(logicalId + ".channel_a");
		RuntimeUtils.setSystemEntityBootComGroupOrder(diagnosticRuntimeEntity);
		diagnosticRuntimeEntity.getParentDevice().setDiagnosticRtId(diagnosticRuntimeEntity.getLogicalId());
		device.getSystemEntities().add(diagnosticRuntimeEntity);
	}

	/**
	 * @param document
	 *            the xml document-type
	 * @param runtimeEntity
	 *            the related runtime entity
	 */
	private void registerConverter(final SSPDocumentType document, final ISystemEntity runtimeEntity) {
		final List<ConverterInformation> converterInfo = new ArrayList<ConverterInformation>();
		int chid = 1;
		final String documentType = DocumentUtils.getDocumentType(document);
		final String documentName = DocumentUtils.getDocumentName(document);
		final String documentConverterName = RuntimeUtils.getDocumentConverterName(runtimeEntity.getParentDevice(), runtimeEntity, documentType, chid);
		converterInfo.add(new ConverterInformation(chid, Fsst.ST, documentConverterName));
		DocumentConverterMapUtil.addDcoumentConverterMap(documentName, converterInfo);
	}

	/**
	 * Turns each pair of hex digits into one byte, high digit first: "0AFF" gives {0x0A, (byte)
	 * 0xFF}. An odd length throws StringIndexOutOfBoundsException on the last digit.
	 */
	public static byte[] hexStringToByteArray(final String s) {
		final int len = s.length();
		final byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Wraps the work in an undoable operation on the workspace editing domain and executes it
	 * immediately, with no progress monitor and no info. An ExecutionException is logged.
	 */
	private void executeAddDiagnostic(final DiagnosticInfoDeciderConfig decisionConfig, final String VIAT_AID) {
		final IUndoableOperation operation = new AbstractOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") { //$NON-NLS-1$

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus redoProcess(final IAMServicesController controller) {
				final Project iEC1131Project = decisionConfig.getProject();
				final Map<DiagnosticVariable, List<IMVariable>> pathMap = new LinkedHashMap<DiagnosticVariable, List<IMVariable>>();
				final EList<IMInterface> instancePath = decisionConfig.getDiagnosticInformation().getInstancePath();
				final IMInterface instPath = instancePath.get(instancePath.size() - 1);
				final IAMServicesController iec1131ICMController = IAMServicesControllerImpl.getInstance(iEC1131Project);
				final List<DiagnosticVariable> varList = DiagnosticVariableUtil.findVariableForPath(decisionConfig, controller, pathMap, instPath);
				if (!varList.isEmpty()) {
					for (final DiagnosticVariable var : varList) {
						final String variableName = var.getName();
						final IMInterface boundExportDomainIntf = IAMServicesControllerHelper.getDomainInterface(instPath);
						final IMVariable targetIM = iec1131ICMController.findVariable(boundExportDomainIntf.getInterfaceName(), variableName);

						if (targetIM != null) {
							final Map<IMAbstractVariable, List<String>> mappingDetails = getVariableMappings(targetIM, iec1131ICMController);
							if ((mappingDetails != null) && !mappingDetails.isEmpty()) {
								var.setPath(targetIM.getPath());
								var.setInterfaceName(ICMUtilities.stripVarNameFromInterfaceName(targetIM));
								var.setName(ICMUtilities.stripVarNameFromInterfaceName(targetIM));
								var.setDatatype(targetIM.getDatatype());
								return Status.OK_STATUS;
							}
						}
					}
				}
				return Status.OK_STATUS;
			}

			// Keeps enumeration-connected interfaces with aspect IAM_ENUMERATION and the same
			// output direction. The first ICMInterface whose first mapping is non-empty is kept,
			// so the map has at most one entry.
			private Map<IMAbstractVariable, List<String>> getVariableMappings(final IMVariable iMVar, final IAMServicesController iec1131ICMController) {
				final Map<IMAbstractVariable, List<String>> retMap = new LinkedHashMap<IMAbstractVariable, List<String>>();
				final List<IMInterface> connectedInterface = iec1131ICMController.getConnectedInterfacesByAspectID(iMVar, IAspectServiceController.IAM_8086_ENUMERATION);
				for (final IMInterface intf : connectedInterface) {
					if (intf.getAspectID() != IAspectServiceController.IAM_ENUMERATION) {
						continue;
					}
					if ((intf instanceof IMAbstractVariable) && (((IMAbstractVariable) intf).isOutput() != iMVar.isOutput())) {
						continue;
					}
					if (intf instanceof ICMInterface) {
						final IMAbstractVariable intfIMvar = (IMAbstractVariable) ((ICMInterface) intf).getContainedDomainObject();
						final List<String> mappingList = new ArrayList<String>(DiagnosticLocationInformationUtils.getMappingsForVariable(PlatformLogicPlugin.getProjectManager().getPasProject(intfIMvar), intfIMvar.getLink()).keySet());
						/*
						 * Include the physical location information
						 */
						if ((mappingList.size() > 0) && !mappingList.get(0).isEmpty()) {
							retMap.put(intfIMvar, mappingList);
							break; // we want only the first instance
						}
					}
				}
				return retMap;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus undoProcess(final IAMServicesController controller) {
				return Status.OK_STATUS;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus process(final IAMServicesController controller) {
				final Project iEC1131Project = decisionConfig.getProject();
				final EList<IMInterface> instancePath = decisionConfig.getDiagnosticInformation().getInstancePath();
				boolean hasCommDetails = false;
				if ((instancePath != null) && !instancePath.isEmpty()) {
					final IMInterface intf = instancePath.get(instancePath.size() - 1);
					if (intf != null) {
						hasCommDetails = true;
					}
				}

				// a diagnostic's own information (its first decider config) has no instance path, so no target
				if (!hasCommDetails) {
					return Status.CANCEL_STATUS;
				}
				IMInterface enumIntf = null;
				IMInterface fbIntf = null;

				final Map<DiagnosticVariable, List<IMVariable>> pathMap = new LinkedHashMap<DiagnosticVariable, List<IMVariable>>();
				// index 0 is the source in case of a sub FB
				final IMInterface trgtIm = decisionConfig.getDiagnosticInformation().isUnderlyingTargetPOU() ? instancePath.get(0) : instancePath.get(instancePath.size() - 1);
				if (Indirect1131AccessUtility.hasEnumIntf(controller, trgtIm)) { // Case of entire FB associated
					enumIntf = Indirect1131AccessUtility.getConnectedEnum(controller, trgtIm);
					fbIntf = Indirect1131AccessUtility.getConnectedFB(controller, enumIntf);
					final List<DiagnosticVariable> varList = DiagnosticVariableUtil.findVariableForPath(decisionConfig, controller, pathMap, trgtIm);
					final String mappingsName = decisionConfig.getMappedName();
					if (!varList.isEmpty()) {
						for (final DiagnosticVariable var : varList) {
							if (Indirect1131AccessUtility.is1131Interface(trgtIm)) {
								if (Indirect1131AccessUtility.hasEnumIntf(controller, trgtIm)) {
									if ((mappingsName != null) && !mappingsName.isEmpty()) {
										decisionConfig.getDiagnosticInformation().setInstancePathAsString(mappingsName);
									}
								}
								return Status.CANCEL_STATUS;
							} else if (hasCommDetails) {
								return Status.CANCEL_STATUS;
							}
						}
					}
					return Status.CANCEL_STATUS;
				}
				return Status.CANCEL_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
