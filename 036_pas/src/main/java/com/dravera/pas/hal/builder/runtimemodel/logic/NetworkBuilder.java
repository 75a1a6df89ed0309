/*
 * Builds the runtime models and their XML documents for the devices of a network runtime.
 * buildRuntimeModel works out which POU ids are deployed to each interface and task, then runs a
 * chain of checks that each stop the build with an error marker. It then compiles every resource's
 * sources for channel A, and for FS resources also channel B, and adds the resulting system
 * entities to each device. buildXmlModels later turns those entities into gateway, configuration,
 * CRC, GNS and compiler-backend documents. The calls must come in order: preBuild maps a fresh
 * GeneratedPOUProvider into the project and creates the static POU-to-CRC map, the build steps
 * read both, and postBuild clears them and, after a terminated build, the channel caches.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.astvisitors.GlobalsFromPOU;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelAFrontEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelBFrontEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.CpcrUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.LibrarySourcesCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelABackEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelAFrontEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelBBackEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelBFrontEndCache;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches.ChannelChecksums;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.DualChannelSources;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GatewayXmlWriter;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.SystemEntitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.fscrc.GplConfigCrcDocumentBuilder;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.fscrc.GplConfigDocumentBuilder;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.monitoring.common.builder.GNSDeviceChecksumBuilder;
import com.dravera.pas.monitoring.common.v1.builder.GNSDeviceChecksumBuilderV1;
import com.dravera.pas.monitoring.common.v2.builder.GNSDeviceChecksumBuilderV2;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.gns.GNSConfigDocVersion;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.activation.UnsupportedDataTypeException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/*
 * The NetworkBuilder sequences the creation of the runtime models and uses the diagnostics code generator.
 * HAL projects have a GeneratedPOUProvider added as a mapped object, which finds and creates generated code.
 * 
 * The NetworkBuilder contains the following main sections
 * - Identifying project elements that are deployed (only function blocks deployed to a task are compiled)
 * - Validating that such elements follow extra rules (as defined by a number of IRestrictedDeviceValidator instances, like STRealBuildRulesChecker, POULangFirmwareChecker)
 * - Calling the diagnostics code generator to generate extra content for the POUs on the resources/tasks (see also GeneratedPOUProvider)
 * - Calling the Frontend and Backend controllers
 */
public class NetworkBuilder implements IBuildInterface
{

	/**
	 * Diagnostic code source for the current build. initDiagCodeGetter sets it and
	 * cleanDiagCodeGetter clears it. While it is null, buildResource uses an empty DiagnosticCode,
	 * so resources then get no diagnostic POUs.
	 */
	private IDiagCodeGetter _codeGetter = null;

	/**
	 * Provider of generated POUs and RTPs, read from the project's mapped objects. preBuild maps
	 * it, so buildRuntimeModel expects it to be present. It is reset to null once the device loop
	 * of buildRuntimeModel ends, and buildXmlModelsGateway fetches it again.
	 */
	private GeneratedPOUProvider _pouGetter;

	// Models
	private final static String EVALUATION_BOARD ="PSSu H";
	/**
	 * Accepted product type prefixes, together with the literal "PC". buildResource compares them
	 * with startsWith, so any product type that begins with one of the three strings passes.
	 */
	private final static String PSS67_BOARD="PSS67";

	/**
	 * Created on the first call to getLogger and shared by all instances, since the field is
	 * static.
	 */
	private static Logger logger = null;

	/**
	 * Returns the shared logger and creates it on first use, so classes that never log never ask
	 * the platform for one.
	 */
	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(NetworkBuilder.class);
		}
		return logger;
	}

	/**
	 * Runs the checks and compilation in a fixed order. Each failed check sets the build-failed
	 * flag and returns false. It also returns false, with no marker, when there is nothing to
	 * build. The result is true only when every device was built without an
	 * UnsupportedDataTypeException or EscapedErrorException.
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext context, NetworkRuntime networkRuntime,
			IBuildSystemCallback callback)
	{
		boolean noErrors = true;

		// The model project is the key for the AST controller, the channel caches and the checksum
		// store used below.
		Project project = context.getProject().getModel();

		IPasProject ipp = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		ISSPDeviceService deviceService = (PASServicePlugin
				.getPASService(ISSPDeviceService.class));
		List<ISSPDevice> sspDevices = deviceService.getAllSSPDevices(ipp);

		// The provider is looked up once per build here. Every later step, including
		// collectDeployedPouIds and buildDevice, reads it through the _pouGetter field rather than
		// through a parameter.
		_pouGetter = ipp.getMappedObject(GeneratedPOUProvider.class);

		// if a clean build, force usage of the new clean caches
		_projectContainsAutoGeneratedCode = false;
		// Front-end and back-end caches are emptied only for a clean build, so an incremental
		// build can reuse cached compiler output. The checksum store is reset on every build, so
		// CRCs from an earlier build never reach buildXmlModelsRuntime.
		if ((callback != null) && callback.isCleanBuild())
		{
			ChannelAFrontEndCache.getInstance(project).clearCache();
			ChannelBFrontEndCache.getInstance(project).clearCache();

			ChannelABackEndCache.getInstance(project).clearCache();
			ChannelBBackEndCache.getInstance(project).clearCache();
		}
		ChannelChecksums.getInstance(project).reset();

		// If the multi build containers contain errors, fail the build
		if (_pouGetter.doMultiBuildContainersContainErrors())
		{
			// The provider reported errors in its multi build containers. The marker text binds
			// the current time formatted by Utils, and the build stops before any AST work is
			// done.
			Date date = new Date();
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					NLS.bind(Messages.MSG_BUILDER_FAILED_MULTI, Utils.formatDate(date)), 0,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}

		// Each logNewTaskStartingMessage is paired with a later logEndOfCurrentTask, so the build
		// time is split into measured sections.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");

		// One AST controller and one POU use tree serve every check and collection step below, so
		// all of them see the same parsed state of the project.
		AstController myAstPlatformController = AstControllerFactory.getInstance().getAstController(project);
		IPOUUsageNode useTree = myAstPlatformController.getUseTreeProxy().getUseTree();

		// imiToDeployedPous maps each deployed interface to the ids of the POUs it needs.
		// collectDeployedPouIds fills it, and it also fills the two maps declared next as output
		// parameters.
		Map<IMInterface, Collection<String>> imiToDeployedPous;
		Map<IMInterface, PilzDevice> rtpToDevice = new HashMap<>();
		Map<IMInterface, PLCResource> rtpToResource = new HashMap<>();

		try
		{
			// Collection comes first because the duplicate id check and every later check work on
			// the deployment it finds. Both calls throw SafetyCheckException to stop the build.
			imiToDeployedPous = collectDeployedPouIds(networkRuntime, project, useTree, rtpToDevice, rtpToResource);
			validateDuplicateIDsDoNotExist(project);
		}
		catch (SafetyCheckException ex)
		{
			// A safety check failure is logged twice, through ExceptionLogger and the class
			// logger. The user sees only the display message, on a marker with line -1.
			ExceptionLogger.logException(ex);
			getLogger().error(ex.getLocalizedMessage(), ex);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, ex.getDisplayMessage(), -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}

		// If no interface is deployed and no provider RTP was found, the method returns false just
		// below without creating a marker. A project whose tasks have no deployments ends there.
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		// We got dependencies and RTP deployments, now lets begin mapping
		// them.

		if (imiToDeployedPous.isEmpty() && !_projectContainsAutoGeneratedCode)
			return false; // nothing to build

		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		// Fail if a deployed POU or one of its globals has errors
		if (doDeployedPOUsHaveError(project, imiToDeployedPous.values()))
		{
			// At least one deployed POU, or a global declaration that one of its externals refers
			// to, carries a 1131 error. The marker text binds the current time.
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					NLS.bind(Messages.MSG_BUILDER_FAILED_1131, Utils.formatDate(new Date())), 0,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		// All HAL sources of the project are loaded once. The ST real validator and
		// collectControlPOUs, for every resource, share this list.
		ArrayList<HalPouSource> allHalSources = new ArrayList<HalPouSource>();
		BuilderUtility.getHalSourceObjects(allHalSources, project);

		// Validators are built per build, because the ST real checker needs this build's sources
		// and resource map.
		List<IRestrictedDeviceValidator> restrictedBuildRuleValidators = getRestrictedDeviceValidators(project,
				rtpToResource, allHalSources);

		// Translates each interface's device into the service-level device with the same name. The
		// validators receive that map.
		Map<IMInterface, ISSPDevice> map = createMapRtpToISSPDevice(rtpToDevice, sspDevices);

		// Validators run in list order. The first one that throws IllegalStateException ends the
		// build with its message, and the rest are skipped.
		for (IRestrictedDeviceValidator restrictedBuildRuleValidator : restrictedBuildRuleValidators)
		{
			try
			{
				restrictedBuildRuleValidator.validate(myAstPlatformController, map, imiToDeployedPous, useTree);
			}
			catch (IllegalStateException e)
			{
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getMessage(), 0,
						BuildManager.isBuildRunning());
				BuildManager.setHasBuildFailed();
				return false;
			}
		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");

		// If the globals are in error, the build is stopped.
		if (!checkGlobals(project))
		{
			// checkGlobals has already written its own marker with the offending global and
			// resources, so only the failure flag is set here.
			BuildManager.setHasBuildFailed();
			return false;
		}

		// Application parameter markers are checked only after the globals, so a project with both
		// problems reports the global problem first.
		if (isDeployedApplicationParameterOrGroupInError(ipp))
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					NLS.bind(Messages.MSG_BUILDER_FAILED_APPLICATION_PARAMETER, Utils.formatDate(new Date())), 0,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}

		// The FS CRC rules are checked against the same use tree and device map as the validators.
		// The checker supplies its own error text.
		FsCrcBuildRulesChecker fsCrcBuildRulesChecker = new FsCrcBuildRulesChecker(myAstPlatformController, useTree,
				rtpToDevice, imiToDeployedPous);
		if (!fsCrcBuildRulesChecker.isValid())
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					fsCrcBuildRulesChecker.getErrorMessage(), 0, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}
		// Empty tasks produce only suppressable warnings, and the build continues.
		checkForEmptyTasks(networkRuntime, project);
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		try
		{
			BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag CodeGen");
			// The diagnostic code getter must be initialised before buildDevice, because
			// buildResource reads _codeGetter for every resource.
			initDiagCodeGetter(networkRuntime, context);
			BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

			// Devices without an engineering definition are not compiled, but the contributed code
			// safety check after the if still runs once for each device in the list.
			for (PilzDevice device : (List<PilzDevice>) networkRuntime.getDevices())
			{
				if (device.isEngineeringDefinitionExists())
				{
					if (callback != null)
					{
						// set the current task's name:
						callback.setCurrentBuildTaskName(NLS.bind(Messages.MSG_BUILDER_DEVICE,
								device.getDeviceName()));
					}
					// Without a callback the build is treated as full, so buildResource calls
					// compile instead of compileIfChanged.
					boolean fullBuild = true;
					if (callback != null)
					{
						fullBuild = callback.isCleanBuild();
					}
					// Fills the device's system entities. Any exception thrown here ends the loop,
					// so later devices are not built.
					buildDevice(ipp, device, imiToDeployedPous, allHalSources, fullBuild, useTree);
				}
				// Runs after every device, built or skipped, so contributed code is checked once
				// per device.
				_pouGetter.performFinalContributedCodeSafetyCheck();
			}
		}

		catch (UnsupportedDataTypeException e)
		{
			// The remaining devices are skipped, but execution falls through to the reset of the
			// provider and the diagnostic getter below, and the method returns false through
			// noErrors.
			ExceptionLogger.logException(e);
			noErrors = false;
			BuildManager.setHasBuildFailed();
		}
		catch (EscapedErrorException e)
		{
			// Thrown by buildDevice after it has turned each compiler problem into a marker, so
			// only logging and the failure flag are needed here.
			ExceptionLogger.logException(e);
			noErrors = false;
			BuildManager.setHasBuildFailed();
		}
		catch (SafetyCheckException ex)
		{
			// Unlike the two cases above, this one returns false at once, with a marker that
			// carries the display message.
			ExceptionLogger.logException(ex);
			getLogger().error(ex.getLocalizedMessage(), ex);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, ex.getDisplayMessage(), -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}
		// Clears the provider reference at the end of the runtime model pass.
		// buildXmlModelsGateway looks it up from the project again.
		_pouGetter = null;
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag CodeGen");
		// Lets the diagnostic getter release its state and drops the reference, so the next build
		// starts with a fresh extension instance.
		cleanDiagCodeGetter();
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return noErrors;

	}

	/**
	 * True when any application parameter marker of the project matches
	 * IsDeployedOrGroupInErrorPredicate. With no markers the stream is empty and the result is
	 * false.
	 */
	private boolean isDeployedApplicationParameterOrGroupInError(IPasProject ipp)
	{
		Collection markers = APMarkerUtil.getMarkers(ipp);
		IsDeployedOrGroupInErrorPredicate pred = new IsDeployedOrGroupInErrorPredicate(ipp);
		return markers.stream().anyMatch(pred);
	}

	/**
	 * The list order is the order in which validate runs: the two language checkers first, then
	 * the ST real checker, which alone needs the HAL sources and the resource map.
	 */
	private List<IRestrictedDeviceValidator> getRestrictedDeviceValidators(Project project,
			Map<IMInterface, PLCResource> rtpToResource, ArrayList<HalPouSource> allHalSources)
	{
		List<IRestrictedDeviceValidator> restrictedBuildRuleValidators = new ArrayList<IRestrictedDeviceValidator>();
		restrictedBuildRuleValidators.add(new POULangFirmwareChecker(Language.STL, 1, 5));
		restrictedBuildRuleValidators.add(new POULangFirmwareChecker(Language.LD, 1, 9));

		STRealBuildRulesChecker stRealBuildRulesChecker = new STRealBuildRulesChecker();
		stRealBuildRulesChecker.setDependencies(allHalSources, rtpToResource);
		restrictedBuildRuleValidators.add(stRealBuildRulesChecker);
		return restrictedBuildRuleValidators;
	}

	/**
	 * Returns true as soon as one deployed POU id, from any interface, has an error on its own
	 * element tree or on the global declarations its externals point to. Without a project or an
	 * AST controller it reports no error.
	 */
	private boolean doDeployedPOUsHaveError(Project project, Collection<Collection<String>> imiToDeployedPous)
	{
		if (project == null)
			return false;

		AstController myAstPlatformController = AstControllerFactory.getInstance().getAstController(project);
		if (myAstPlatformController == null)
			return false;

		for (Collection<String> pouList : imiToDeployedPous)
		{
			for (String pouId : pouList)
			{
				// The ids come from collectDeployedPouIds, so each one is expected to resolve to
				// an element in the same controller.
				PElem topElem = myAstPlatformController.getElemById(pouId);
				if (nodeAndHisChildsHaveError(topElem, myAstPlatformController)
						|| globalsHaveError(topElem, myAstPlatformController))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Follows every external variable of a POU element to its global declaration and checks that
	 * declaration's tree. Elements that are not APouElem, and POUs with no externals map, count as
	 * error-free.
	 */
	private boolean globalsHaveError(PElem node, AstController myAstPlatformController)
	{
		if (!((Object) node instanceof APouElem))
			return false;

		Map<?, ? extends Collection<? extends PExternalVariable>> extVars = myAstPlatformController
				.getVariableDeclCollectorProxy().getExternalsFor(node);
		if (extVars == null)
			return false;

		for (Collection<? extends PExternalVariable> variables : extVars.values())
		{
			for (PExternalVariable variable : variables)
			{
				// An error in the global's declaration blocks every deployed POU that uses it,
				// even when the POU itself is clean.
				if (nodeAndHisChildsHaveError(variable.getGlobalDecl(), myAstPlatformController))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Asks the controller for errors only, not warnings, on the node and its children. A null
	 * result or a null or empty error list means the node is error-free.
	 */
	private boolean nodeAndHisChildsHaveError(Node topElem, AstController myAstPlatformController)
	{
		boolean have1131Error = false;
		HalErrorListGUI result = myAstPlatformController.collectErrorsOnly(topElem);
		if (result != null && result.getError() != null && result.getError().size() > 0)
		{
			have1131Error = true;
		}
		return have1131Error;
	}

	/**
	 * Compiles every resource of the device that has RTPs, sorts the results into FS and standard
	 * inputs, and hands both lists to SystemEntitiesFactory. Entities are added only when no
	 * resource reported a compiler problem.
	 */
	private void buildDevice(IPasProject project, PilzDevice device,
			Map<IMInterface, Collection<String>> imiToDeployedPous, ArrayList<HalPouSource> allHalSources,
			boolean fullBuild, IPOUUsageNode useTree)
			throws UnsupportedDataTypeException, EscapedErrorException, SafetyCheckException
	{
		// Compiler problems from all resources of the device are gathered here, so every problem
		// is reported before the device fails.
		ArrayList<CompilerInput> chAcompilerInputs = new ArrayList<CompilerInput>();
		ArrayList<CompilerInput> fsCompilerInputs = new ArrayList<CompilerInput>();
		ArrayList<IProblem> problems = new ArrayList<IProblem>();

		for (PLCResource resource : (List<PLCResource>) (List) DeploymentUtilities.getResources(project,
				device.getDeviceName()))
		{
			// Resources with no RTPs are skipped entirely, so no pseudo POU, CRC or entity is
			// produced for them.
			if (BuilderUtility.resourceHasRTPs(resource, _pouGetter))
			{
				CompilerInput compilerInput = buildResource(project, device, resource, imiToDeployedPous, problems,
						allHalSources, fullBuild, useTree);
				if (resource.isFS())
				{
					fsCompilerInputs.add(compilerInput);
				}
				else
				{
					chAcompilerInputs.add(compilerInput);
				}
			}
		}

		// Each compiler problem becomes its own error marker. The exception that follows is caught
		// in buildRuntimeModel, which marks the build failed and builds no later device.
		if (!problems.isEmpty())
		{
			for (IProblem problem : problems)
			{
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, problem.getErrorText(), 0,
						BuildManager.isBuildRunning());
			}
			throw new EscapedErrorException("Robin found errors which we did not.");
		}

		// enter everything into the system entities.
		SystemEntitiesFactory factory = new SystemEntitiesFactory();
		// Both lists go to the factory together, so one call creates the entities for the standard
		// and FS resources of the device.
		Collection<? extends ISystemEntity> entities = factory.createEntities(project, device, chAcompilerInputs,
				fsCompilerInputs, _pouGetter);
		device.getSystemEntities().addAll(entities);

	}

	/**
	 * Set to true by collectDeployedPouIds whenever a task has a non-null RTP from the provider.
	 * It is reset at the start of each buildRuntimeModel and lets that method go on when this flag
	 * is set.
	 */
	private boolean _projectContainsAutoGeneratedCode = false;

	/**
	 * Gathers the channel A sources for one resource, in this order: deployed project POUs,
	 * provider POUs, generated merger and splitter blocks, diagnostic POUs, pseudo POUs,
	 * configuration and library sources. For an FS resource it also gathers the channel B sources.
	 * Each channel is compiled only after its library blocks pass the check and its CRC is stored.
	 * Problems are added to the caller's collection, and a channel with problems is left out of
	 * the returned outputs.
	 */
	private CompilerInput buildResource(IPasProject project, PilzDevice device, PLCResource resource,
			Map<IMInterface, Collection<String>> imiToDeployedPous, Collection<IProblem> problems,
			ArrayList<HalPouSource> allHalSources, boolean fullBuild, IPOUUsageNode useTree)
			throws UnsupportedDataTypeException, SafetyCheckException, EscapedErrorException
	{
		ArrayList<IRuntimeConfigGeneratorOutput> duplexOutputs = new ArrayList<IRuntimeConfigGeneratorOutput>();
		// Every name taken by a collected POU goes into usedNames, so later collection steps and
		// the generated pseudo POU names avoid names already present in this resource.
		ArrayList<String> usedNames = new ArrayList<String>();

		// Project POUs deployed to the resource's tasks are collected first, so their names are in
		// usedNames before the provider collects its own POUs.
		DualChannelSources srcs = collectResourcePOUs(resource, imiToDeployedPous, usedNames, project, allHalSources);
		Collection<ISourceDocument> chASources = _pouGetter.collectPOUs(resource, usedNames);
		srcs.addChASources(chASources);
		if (resource.isFS())
		{
			// Only FS resources have a channel B, so standard resources never ask the provider for
			// B channel POUs.
			Collection<ISourceDocument> chBSources = _pouGetter.collectBChannelPOUs(resource, usedNames);
			srcs.addChBSources(chBSources);
		}

		// The pseudo POUs get their names now but their var and code sections only after the
		// diagnostic code is known, in generatePseudoPOUsContents.
		Map<Task, PseudoPOU> pseudoPous = generatePseudoPOUs(resource, usedNames);

		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag CodeGen");
		// Without a registered diagnosis code getter (initDiagCodeGetter allows none) the resource has no diagnostic code
		DiagnosticCode code = _codeGetter != null ? _codeGetter.getDiagnosticCode(resource)
				: new DiagnosticCode(new HashMap<IMInterface, Collection<DiagnosticPOU>>(), null);
		// Each diagnostic POU becomes a sealed IL document, and the same collection goes to both
		// channels' CRCs and compilers.
		Collection<ISourceDocument> diagSources = getDiagnosticSourceDocuments(code);
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		// Fills each pseudo POU with one call per RTP or interface of its task, plus that unit's
		// diagnostic sections.
		generatePseudoPOUsContents(pseudoPous, code.getDiagnosticPOUs());

		ArrayList<ISourceDocument> pseudoSources = new ArrayList<ISourceDocument>();
		Collection<PseudoPOU> values = pseudoPous.values();

		for (PseudoPOU p : values)
		{
			// Each pseudo POU becomes an IL document built from its var section and code section,
			// in the task order of the map.
			pseudoSources.add(new TextDocument(p.getName(), EDocumentType.IL_DOCUMENT, p.getVarSection(), p
					.getCodeSection()));
		}

		// The configuration gets the pseudo POUs so that it can refer to them per task. It returns
		// separate channel A and channel B documents.
		DualChannelSources configSource = BuilderUtility.getConfiguration(project, resource, pseudoPous,
				code.getConfiguration());

		// The product type must start with one of the three accepted prefixes. A type that begins
		// with "PC" passes, and any other stops this device with UnsupportedDataTypeException. The
		// check runs only after diagnostic code generation.
		if (! (device.getProductType().startsWith(EVALUATION_BOARD) || device.getProductType().startsWith(PSS67_BOARD) || device.getProductType().startsWith("PC")))
		{
			throw new UnsupportedDataTypeException("Compile failed: invalid device type.");
		}

		// Addition of multi-merger and splitter blocks.
		Collection<ISourceDocument> dynamicMultiMergerSplitterBlockChBSource = addMultiMergersAndSplitters(srcs,
				resource);

		Project projectModel =project.getModel();

		// Records which tasks use UDP. The record is included in both channel CRCs, passed to both
		// compilers and stored in the CompilerInput.
		UdpTaskConfiguration udpTaskConfiguration = new UdpTaskConfiguration();
		udpTaskConfiguration.populateTasktoUDPUsage(resource, _pouGetter, useTree);

		// The same set goes to the channel A and channel B library checks of this resource.
		Set<String> checkedBlocs = new HashSet<>();
		LibraryChecker checker = new LibraryChecker();
		//First the ST part
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Chnl A Compiler");
		
		AstController myAstController = AstControllerFactory.getInstance().getAstController(project.getModel());
		// Library sources are collected separately for channel A and channel B, through the same
		// collector with a different channel id.
		Collection<ISourceDocument> libs = new LibrarySourcesCollector().getLibrarySources(project, myAstController, resource, useTree,_pouGetter, EChannelIDs.CHANNEL_A);
		
		// Check the safe blocks of all libraries
		if (checker.areSafeBlocsInLibraryCorrupted(projectModel, libs, checkedBlocs))
		{
			// Any corrupted safe block in the channel A libraries stops the whole build with a
			// SafetyCheckException before compiling.
			throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_INVALID,
					Messages.MSG_BUILDER_FAILED_LIBRARY_INVALID_LOGMESSAGE);
		}
		
		ISourceDocument configSourceChA = configSource.getChASource();
		// The CRC covers every channel A input plus the firmware version. It is stored under the
		// device id, a "+" and the resource's SSP name, so device "D1" with resource "R1" gives
		// "D1+R1", the key buildXmlModelsRuntime reads back.
		String rtConfigGenParamString = CpcrUtils.generateResourceCRC(
				srcs.getChASources(), diagSources, pseudoSources, configSourceChA,libs,udpTaskConfiguration,device.getFirmwareInformation().getFirwareVersion());
		ChannelChecksums.getInstance(projectModel).setChannelACrc(
				resource.getDevice().getID() + "+" + resource.getResourceSSPName(), rtConfigGenParamString);
		
		ChannelAFrontEndController channelAContrl = new ChannelAFrontEndController();
		
		IRuntimeConfigGeneratorOutput chAOutput;
		// A full build always compiles. Otherwise compileIfChanged receives the CRC string along
		// with the same inputs.
		if (fullBuild)
		{
			chAOutput = channelAContrl.compile(projectModel, srcs.getChASources(), diagSources, pseudoSources,
					configSourceChA, resource,rtConfigGenParamString , udpTaskConfiguration);
		}
		else
		{
			chAOutput = channelAContrl.compileIfChanged(projectModel, srcs.getChASources(), diagSources, pseudoSources,
					configSourceChA, resource,rtConfigGenParamString, udpTaskConfiguration);
		}
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		// Channel A problems are only collected here. Channel B is still compiled for FS
		// resources, so both channels' problems are reported together.
		Collection<IProblem> chAproblems = chAOutput.getErrors();
		if (!chAproblems.isEmpty())
		{
			// collect problems and give them up again
			for (IProblem problem : chAproblems)
			{
				problems.add(problem);
			}
		}
		else
		{

			// The diagnostic sources are written to the diagnostics build log, var part then code
			// part then a newline per document, only when channel A compiled without problems.
			StringBuffer doc = new StringBuffer();
			for (ISourceDocument source : diagSources)
			{
				doc.append(source.getVarContents());
				doc.append(source.getCodeContents());
				doc.append('\n');
			}
			BuildLogUtility.writeToDiagnosticsBuildLog(doc.toString());
			duplexOutputs.add(chAOutput);
		}

		// Channel B repeats the channel A steps with the B sources, libraries and configuration.
		// Its CRC is stored under the same resource key.
		if (resource.isFS())
		{
			BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Chnl B Compiler");
			
			myAstController = AstControllerFactory.getInstance().getAstController(projectModel);
			
			// Pass the generated merger and splitter channel B sources to the C code generator.
			CCodeGeneratorFactory.setAstCntrl(myAstController, dynamicMultiMergerSplitterBlockChBSource);
					
			libs = new LibrarySourcesCollector().getLibrarySources(project, myAstController, resource, useTree,_pouGetter, EChannelIDs.CHANNEL_B);
			
			// Check the safe blocks of all libraries
			if (checker.areSafeBlocsInLibraryCorrupted(projectModel, libs, checkedBlocs))
			{
				throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_INVALID,
						Messages.MSG_BUILDER_FAILED_LIBRARY_INVALID_LOGMESSAGE);
			}
			ISourceDocument configSourceChB = configSource.getChBSource();
			// The variable is reused, so from here it holds the channel B CRC, and the B compiler
			// receives that one.
			rtConfigGenParamString = CpcrUtils.generateResourceCRC(
					srcs.getChBSources(), diagSources, pseudoSources, configSourceChB,libs,udpTaskConfiguration,device.getFirmwareInformation().getFirwareVersion());
			ChannelChecksums.getInstance(projectModel).setChannelBCrc(
					resource.getDevice().getID() + "+" + resource.getResourceSSPName(), rtConfigGenParamString);

			ChannelBFrontEndController channelBContrl = new ChannelBFrontEndController();
			IRuntimeConfigGeneratorOutput chBOutput;
			if (fullBuild)
			{
				chBOutput = channelBContrl
						.compile(projectModel, srcs.getChBSources(), diagSources, pseudoSources,
								configSourceChB, resource, rtConfigGenParamString, udpTaskConfiguration);
			}
			else
			{
				chBOutput = channelBContrl.compileIfChanged(projectModel, srcs.getChBSources(), diagSources, pseudoSources,
						configSourceChB, resource, rtConfigGenParamString, udpTaskConfiguration);
			}
			BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

			Collection<IProblem> chBproblems = chBOutput.getErrors();
			if (!chBproblems.isEmpty())
			{
				// collect problems and give them up again
				for (IProblem problem : chBproblems)
				{
					problems.add(problem);
				}
			}
			else
			{
				duplexOutputs.add(chBOutput);
			}
		}

		// Returned even when a channel had problems. duplexOutputs then holds only the channels
		// that compiled cleanly, and buildDevice throws before the input is used.
		CompilerInput input = new CompilerInput(duplexOutputs, configSource, pseudoSources, srcs, diagSources,udpTaskConfiguration);
		return input;
	}

	/**
	 * For each generated function block of the resource, adds its channel A source to the A list
	 * and its channel B source to the B list, even for a standard resource. Only the B documents
	 * are returned.
	 */
	private Collection<ISourceDocument> addMultiMergersAndSplitters(DualChannelSources chContents,
			PLCResource resource) throws SafetyCheckException
	{
		Collection<ISourceDocument> dynamicMergerSplitterDocsChA = new ArrayList<>();
		Collection<ISourceDocument> dynamicMergerSplitterDocsChB = new ArrayList<>();
		for (IGeneratedFunctionBlock generatedFunctionBlock : _pouGetter.getGeneratedPous(resource))
		{
			// - this is a channelA block declaration
			dynamicMergerSplitterDocsChA.add(generatedFunctionBlock.getChannelASource());
			// - this is a channelB block declaration
			dynamicMergerSplitterDocsChB.add(generatedFunctionBlock.getChannelBSource());
		}

		chContents.getChASources().addAll(dynamicMergerSplitterDocsChA);
		chContents.getChBSources().addAll(dynamicMergerSplitterDocsChB);

		return dynamicMergerSplitterDocsChB;
	}

	/**
	 * Walks the resource's tasks in order. For each task it collects the POUs for the provider's
	 * RTPs first, then for the task's sorted interfaces that no extension point handles, and
	 * appends each result to one pair of channel lists.
	 */
	private DualChannelSources collectResourcePOUs(PLCResource resource,
			Map<IMInterface, Collection<String>> imMapTodeployedPous, ArrayList<String> usedNames, IPasProject project,
			ArrayList<HalPouSource> allHalSources) throws SafetyCheckException, UnsupportedDataTypeException,
			EscapedErrorException
	{

		List<Task> taskList = (List<Task>) (List) resource.getTasks();
		DualChannelSources retVal = new DualChannelSources();

		for (Task task : taskList)
		{

			for (IRuntimeProgram aRtp : _pouGetter.getRTPsForTask(task))
			{

				if (aRtp != null)
				{
					// The provider's RTP is looked up by its task-based deployable unit, the same
					// key collectDeployedPouIds used when storing the RTP's POU ids.
					DualChannelSources aSrcs = collectControlPOUs(resource,
							imMapTodeployedPous.get(aRtp.getTaskBasedDeployableUnit()), usedNames, project,
							allHalSources);
					retVal.addChASources(aSrcs.getChASources());
					retVal.addChBSources(aSrcs.getChBSources());
				}
			}
			for (IMInterface rtp : getDeployedIMInterfaceSorted(task))
			{
				// Interfaces whose POUs an extension point handles are skipped here, just as
				// generatePseudoPOUsContents leaves them out of the pseudo POU.
				if (!_pouGetter.arePOUsForRTPHandledByExtensionPoint(rtp))
				{
					DualChannelSources aSrcs = collectControlPOUs(resource, imMapTodeployedPous.get(rtp), usedNames,
							project, allHalSources);
					retVal.addChASources(aSrcs.getChASources());
					retVal.addChBSources(aSrcs.getChBSources());
				}
			}

		}
		return retVal;
	}

	/**
	 * Creates one pseudo POU per task, keyed in the resource's task order because the map is a
	 * LinkedHashMap. Each name is a unique name with the given prefix, followed by an underscore
	 * and the resource interface name, so a unique name U on interface R1 gives U_R1.
	 */
	private Map<Task, PseudoPOU> generatePseudoPOUs(PLCResource resource, Collection<String> usedNames)
	{
		Collection<Task> tasks = (Collection<Task>) (Collection) resource.getTasks();
		Map<Task, PseudoPOU> name2Code = new LinkedHashMap<Task, PseudoPOU>(tasks.size());

		for (Task task : tasks)
		{
			String newName = BuilderUtility.getUniqueName("pseudo", usedNames); //$NON-NLS-1$

			// all names must be unique within the same resource!
			newName += '_' + resource.getInterfaceName();

			usedNames.add(newName);
			name2Code.put(task, new PseudoPOU(newName));
		}

		return name2Code;
	}

	/**
	 * Instantiates the class of every contribution to the DiagCodeGetter extension point. When
	 * several implement IDiagCodeGetter, the last one wins. A contribution that fails to load is
	 * logged and skipped, and the chosen getter is initialised once with all devices, the provider
	 * and the build context.
	 */
	private void initDiagCodeGetter(NetworkRuntime networkRuntime, BuildContext context)
	{
		IConfigurationElement[] configurationElementsFor = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.dravera.pas.hal.builder.runtimemodel.logic.DiagCodeGetter"); //$NON-NLS-1$
		for (IConfigurationElement element : configurationElementsFor)
		{
			try
			{
				Object result = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (result instanceof IDiagCodeGetter)
				{
					_codeGetter = (IDiagCodeGetter) result;
				}

			}
			catch (CoreException e)
			{
				ExceptionLogger.logException((Exception) e);
				System.out.println(e.getMessage());
			}
		}
		if (_codeGetter != null)
		{
			_codeGetter.init(networkRuntime.getDevices(), _pouGetter, context);
		}
	}

	/**
	 * Splits each diagnostic POU's program code into two parts with PouSplitter. Part 0 becomes
	 * the var contents and part 1 the code contents of a sealed IL document.
	 */
	private Collection<ISourceDocument> getDiagnosticSourceDocuments(DiagnosticCode code)
	{
		Map<IMInterface, Collection<DiagnosticPOU>> pous = code.getDiagnosticPOUs();
		Collection<ISourceDocument> docs = new ArrayList<ISourceDocument>();

		for (Collection<DiagnosticPOU> col : pous.values())
		{
			for (DiagnosticPOU pouI : col)
			{
				List<String> splitPOU = new PouSplitter().splitPOU(pouI.getProgramCode());
				TextDocument document = new TextDocument(pouI.getName(), EDocumentType.IL_DOCUMENT, splitPOU.get(0),
						splitPOU.get(1));
				document.setProtectionState(EProtectionState.SEALED);
				docs.add(document);
			}
		}
		return docs;
	}

	/**
	 * Does nothing when no getter was found. Otherwise it calls clean once and drops the
	 * reference, so a second call is harmless.
	 */
	private void cleanDiagCodeGetter()
	{
		if (_codeGetter != null)
		{
			_codeGetter.clean();
			_codeGetter = null;
		}
	}

	/**
	 * 
	 * @param pseudoPous
	 *            Output parameter.
	 * @throws SafetyCheckException
	 */
	private void generatePseudoPOUsContents(Map<Task, PseudoPOU> pseudoPous,
			Map<IMInterface, Collection<DiagnosticPOU>> code) throws SafetyCheckException
	{

		// For each task, builds a PROGRAM with one instance and one CAL per RTP or interface, and
		// wraps the diagnostic parts in channelAonly markers. For interface Foo of type FB1 with
		// no diagnostics, the var section is "PROGRAM p\nVAR\n\tRTPFoo: FB1;\nEND_VAR" and the
		// code is "\n\tCAL RTPFoo(\n\t)\nEND_PROGRAM".
		for (Entry<Task, PseudoPOU> task2pouCall : pseudoPous.entrySet())
		{
			Task task = task2pouCall.getKey();
			PseudoPOU pou = task2pouCall.getValue();

			StringBuilder varSection = new StringBuilder("PROGRAM ").append(pou.getName()).append("\nVAR"); //$NON-NLS-1$ //$NON-NLS-2$
			StringBuilder fsVarSection = new StringBuilder();
			StringBuilder codeSection = new StringBuilder();
			StringBuilder fsCodeSection = new StringBuilder();

			// RTPs assigned to the task
			Iterable<IRuntimeProgram> rtps = _pouGetter.getRTPsForTask(task);
			for (IRuntimeProgram aRtp : rtps)
			{
				if (aRtp == null)
				{
					// A null RTP is skipped. Entries after it are still processed.
					continue;
				}

				String rtpName = aRtp.getName();
				varSection.append('\n').append('\t').append(rtpName).append(": ")
						.append(aRtp.getTypeName()).append(';');
				IMInterface deployedUnit = aRtp.getTaskBasedDeployableUnit();
				//RTP
				codeSection.append('\n').append('\t').append("CAL ").append(rtpName).append('(') //$NON-NLS-1$
						.append('\n').append('\t').append(')');

				// A unit without diagnostic code still gets its instance and CAL. Only the
				// diagnostic parts are skipped.
				if (code.get(deployedUnit) == null)
				{
					continue;
				}
				for (DiagnosticPOU p : code.get(deployedUnit))
				{
					if (p != null)
					{
						// Diagnostic var and code parts go into separate buffers and are added
						// after all the calls, so each lands inside one channelAonly block.
						fsVarSection.append('\n').append('\t').append(p.getVarSection());
					}
					if (p != null)
					{
						fsCodeSection.append('\n').append('\t').append(p.getCodeSection());
					}
				}
			}
			// Interfaces deployed to the task
			for (IMInterface deployedUnit : getDeployedIMInterfaceSorted(task))
			{
				if (_pouGetter.arePOUsForRTPHandledByExtensionPoint(deployedUnit))
				{
					continue;
				}

				// Interface instances are named "RTP" followed by the interface name, so interface
				// Foo becomes RTPFoo, typed by its display name.
				String rtpName = "RTP".concat(deployedUnit.getInterfaceName());
				varSection.append('\n').append('\t').append(rtpName).append(": ")
						.append(deployedUnit.getDisplayName()).append(';');

				codeSection.append('\n').append('\t').append("CAL ").append(rtpName).append('(') //$NON-NLS-1$
						.append('\n').append('\t').append(')');

				if (code.get(deployedUnit) == null)
				{
					continue;
				}
				for (DiagnosticPOU p : code.get(deployedUnit))
				{
					if (p != null)
					{
						fsVarSection.append('\n').append('\t').append(p.getVarSection());
					}
					if (p != null)
					{
						fsCodeSection.append('\n').append('\t').append(p.getCodeSection());
					}
				}
			}
			// The channelAonly markers appear only when at least one diagnostic part was added.
			// Otherwise the section holds just the instances.
			if (fsVarSection.length() > 0)
			{
				varSection.append("\n\t{channelAonly start}").append(fsVarSection).append("\n\t{channelAonly end}"); //$NON-NLS-1$
			}
			varSection.append("\nEND_VAR");//$NON-NLS-1$
			if (fsCodeSection.length() > 0)
			{
				codeSection.append("\n\t{channelAonly start}").append(fsCodeSection).append("\n\t{channelAonly end}"); //$NON-NLS-1$
			}
			codeSection.append("\nEND_PROGRAM");//$NON-NLS-1$
			pou.setVarSection(varSection.toString());
			pou.setCodeSection(codeSection.toString());
		}
	}

	/**
	 * Groups the names of all HAL sources by id. The first id found with more than one name
	 * throws, and the message lists those names each followed by a comma, so names X and Y give
	 * "X,Y,". A project with no HAL sources passes.
	 */
	private void validateDuplicateIDsDoNotExist(Project project) throws SafetyCheckException
	{
		ChildrenByTypeCollector visitor = new ChildrenByTypeCollector(HalPouSource.class);
		project.accept(visitor);
		List result = ((IPBaseObjectCollector) visitor).getResult();
		if (result.isEmpty())
		{
			return;
		}
		Map<String, Collection<String>> idToNames = new HashMap<>();
		for (Object o : result)
		{
			HalPouSource ddtObj = (HalPouSource) o;
			String id = ddtObj.getId();
			Collection<String> c = idToNames.get(id);
			if (c == null)
			{
				c = new ArrayList<>();
				idToNames.put(id, c);
			}
			c.add(ddtObj.getName());
		}
		for (Entry<String, Collection<String>> e : idToNames.entrySet())
		{
			if (e.getValue().size() > 1)
			{
				StringBuilder sb = new StringBuilder(Messages.MSG_BUILDER_DUPLICATE_IDS_EXIST);
				sb.append(
						"\nThe following POUs/DDTs have the same ID as eachother (you (ie. ExampleCorp) could delete some such that just one remains): ");
				e.getValue().forEach((v) -> sb.append(v).append(","));
				throw new SafetyCheckException(Messages.MSG_BUILDER_DUPLICATE_IDS_EXIST, sb.toString());

			}
		}
	}

	/**
	 * For each device that has an engineering definition and a deployment target, visits every
	 * task. Provider RTPs map their deployable unit to the provider's deployed ids. IEC 1131
	 * interfaces map to the ids of their POU hierarchy without library elements. The device and
	 * resource of each key are recorded as well, and a later put with the same key replaces the
	 * earlier one.
	 */
	private Map<IMInterface, Collection<String>> collectDeployedPouIds(NetworkRuntime networkRuntime, Project project,
			IPOUUsageNode useTree, Map<IMInterface, PilzDevice> rtpToDevice,
			Map<IMInterface, PLCResource> rtpToResource) throws SafetyCheckException
	{
		Map<IMInterface, Collection<String>> retVal = new HashMap<IMInterface, Collection<String>>();

		IPasProject ipp = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		for (PilzDevice device : (List<PilzDevice>) networkRuntime.getDevices())
		{
			AbstractDeploymentTarget deploymentTarget = DeploymentUtilities.findDeploymentTarget(ipp,
					device.getDeviceName());
			if (device.isEngineeringDefinitionExists() && deploymentTarget != null)
			{
				for (PLCResource resource : (List<PLCResource>) (List) deploymentTarget.getResources())
				{
					List<Task> task = (List<Task>) (List) resource.getTasks();
					for (Task aTask : task)
					{
						// Assignment using RTPs:
						Iterable<IRuntimeProgram> taskRTPs = _pouGetter.getRTPsForTask(aTask);
						for (IRuntimeProgram rtp : taskRTPs)
						{
							if (rtp != null)
							{
								// Any non-null RTP from the provider marks the project as
								// containing generated code, even if its id list is empty.
								_projectContainsAutoGeneratedCode = true;
								retVal.put(rtp.getTaskBasedDeployableUnit(), _pouGetter.collectDeployedPouIds(aTask));
								rtpToDevice.put(rtp.getTaskBasedDeployableUnit(), device);
								rtpToResource.put(rtp.getTaskBasedDeployableUnit(), resource);
							}
						}

						// Deployment using mapping of RTPs, IEC 1131 domain only
						for (IMInterface rtpInterface : getDeployedIMInterfaceSorted(aTask,
								com.dravera.pas.platform.logicaladdress.model.Link.Domain.IEC1131))
						{
							// The hierarchy holds the interface's own element plus the DDTs and
							// functions its usage nodes depend on.
							HashSet<PElem> hierachyAstNodes = collectPouElems(rtpInterface.getId(), useTree);
							Collection<String> deployedPouIds = new HashSet<String>();
							for (PElem a : hierachyAstNodes)
							{
								// library elements are not compiled as project POUs
								if (!Utilities.isLibraryElement(a, a.getAstControllerFor()))
								{
									deployedPouIds.add(a.getId());
								}
							}
							// Stored as a set, so an id reached through several usage paths
							// appears once.
							retVal.put(rtpInterface, deployedPouIds);
							rtpToDevice.put(rtpInterface, device);
							rtpToResource.put(rtpInterface, resource);
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Get a sorted list of {@link IMInterface}s assigned to a task. This method delegates to
	 * {@link #getDeployedIMInterfaceSorted(Task, com.dravera.pas.platform.logicaladdress.model.Link.Domain)}.
	 * 
	 * @param task
	 *            The Task whose IM-Interfaces are to be obtained.
	 * @return The sorted list of IM-Interfaces
	 */
	public static List<IMInterface> getDeployedIMInterfaceSorted(Task task)
	{
		return getDeployedIMInterfaceSorted(task, null);
	}

	/**
	 * Get a sorted list of {@link IMInterface}s assigned to a task. The deployed leaf links of the task are sorted
	 * and resolved by the {@link LinkResolverService}.
	 * 
	 * @param task
	 *            The Task whose deployable units (e.g. RTPs) are to be obtained.
	 * @param domain
	 *            Only links of this domain are taken; all links if null.
	 * @return The sorted list of IM-Interfaces associated with this task.
	 */
	public static List<IMInterface> getDeployedIMInterfaceSorted(Task task, Domain domain)
	{
		// All leaf links are fetched and the domain filter is applied here, so a null domain keeps
		// every link.
		List<Link> deployedLinks = DeploymentUtilities.getDeployedLeafLinks(task, null);
		List<LinkToLowerCasedTypeName> linksAndTypeNames = new ArrayList<LinkToLowerCasedTypeName>();
		for (Link l : deployedLinks)
		{
			if (domain != null && domain != l.getDomain())
				continue;
			linksAndTypeNames.add(new LinkToLowerCasedTypeName(l)); // for case insensitive comparison
		}
		// The sorted order decides the order of source collection and of the pseudo POU calls for
		// the task.
		Collections.sort(linksAndTypeNames, new LinkToLowerCasedTypeNameComparator());
		List<Link> links = new ArrayList<>();
		for (LinkToLowerCasedTypeName e : linksAndTypeNames)
		{
			links.add(e.getLink());
		}
		// Links that resolve to no interface are dropped, so the list can be shorter than the
		// number of deployed links.
		return LinkResult.getNonNullInterfaces(LinkResolverService.getInstance().resolve(task.getProject(), links));
	}

	/**
	 * Starts from the element with the given id, finds its usage nodes in the use tree, and adds
	 * the dependent DDTs and functions of every found node to the set, which always includes the
	 * top element.
	 */
	private HashSet<PElem> collectPouElems(String tid, IPOUUsageNode useTree)
	{
		HashSet<PElem> hierachyAstNodes = new HashSet<PElem>();
		DependentDDTCollector ddtCol = new DependentDDTCollector(true);
		// The element is looked up through the use tree root's own AST controller, not through a
		// controller passed in.
		PElem top = ((AstController) useTree.getASTNode().getAstControllerFor()).getElemById(tid);

		hierachyAstNodes.add(top);
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(top);
		useTree.apply(finder);

		// collect the dependent DDTs and functions of all found usage nodes
		for (IPOUUsageNode n : (HashSet<IPOUUsageNode>) (HashSet) finder.getFoundNodeList())
		{
			n.apply(ddtCol);
		}

		hierachyAstNodes.addAll(ddtCol.getDependentDDTsAndFunctions());

		return hierachyAstNodes;
	}

	/**
	 * Turns each HAL source whose id is deployed and whose name is not yet in usedNames into a
	 * source document. Type definitions become TYPE documents, IL and ST load their var and code
	 * sections, and LD is converted, with a separate FS document on FS resources. Any other
	 * language throws. Each taken name is added to usedNames.
	 */
	private DualChannelSources collectControlPOUs(PLCResource resource, Collection<String> deployedPousIds,
			Collection<String> usedNames, IPasProject project, ArrayList<HalPouSource> allHalSources)
			throws UnsupportedDataTypeException, EscapedErrorException, SafetyCheckException
	{
		List<ISourceDocument> stSources = new ArrayList<ISourceDocument>();
		List<ISourceDocument> fsSources = new ArrayList<ISourceDocument>();

		String tempName = null;
		String pouID = null;
		Project project2 = project.getModel();

		// The location map is created and mapped on first use, so all resources of a build share
		// it. postBuild removes it from the project.
		iec1131LocationInfoCodeMap locationInfoCodeMap = project
				.getMappedObject(iec1131LocationInfoCodeMap.class);
		if (locationInfoCodeMap == null)
		{
			locationInfoCodeMap = new iec1131LocationInfoCodeMap();
			project.mapObject(locationInfoCodeMap);
		}

		for (HalPouSource aHalSrc : allHalSources)
		{
			pouID = aHalSrc.getId();
			// A source already collected under the same name is skipped, so a POU needed by two
			// interfaces of one resource is collected only once.
			if (!deployedPousIds.contains(pouID) || usedNames.contains(aHalSrc.getName()))
				continue;

			TextDocument stSourceDoc = null;
			TextDocument fsSourceDoc = null;

			if (aHalSrc.getObjectType().equals("TypeDefinitions"))
			{
				tempName = HalPouSourceUtils.loadPouVarContents(aHalSrc, HalPouSourceUtils.PouSection.TYPE_SECTION.name(),
						project2);
				stSourceDoc = new TextDocument(aHalSrc.getName(), EDocumentType.TYPE, tempName);
			}
			else
			{
				POULanguage eLanguage = aHalSrc.getLanguage();
				LDPouContents aLDPouContents = null;
				switch (eLanguage)
				{
					case IL:
						tempName = HalPouSourceUtils.loadPouVarContents(aHalSrc,
								HalPouSourceUtils.PouSection.VAR_SECTION.name(), project2);
						String codeContents = HalPouSourceUtils.loadPouCodeContents(aHalSrc,
								HalPouSourceUtils.PouSection.CODE_SECTION.name(), project2);
						stSourceDoc = new TextDocument(aHalSrc.getName(), EDocumentType.IL_DOCUMENT, tempName,
								codeContents);
						break;
					case ST:
						tempName = HalPouSourceUtils.loadPouVarContents(aHalSrc,
								HalPouSourceUtils.PouSection.VAR_SECTION.name(), project2);
						codeContents = HalPouSourceUtils.loadPouCodeContents(aHalSrc,
								HalPouSourceUtils.PouSection.CODE_SECTION.name(), project2);
						stSourceDoc = new TextDocument(aHalSrc.getName(), EDocumentType.ST_DOCUMENT, tempName,
								codeContents);
						break;
					case LD:
						// Each LD POU gets a new mapping under its name, and the LD loader fills
						// that mapping while converting the POU.
						Map aLdPouInfoMap = locationInfoCodeMap.createNewMappingFor(aHalSrc.getName());
						boolean fs = resource.isFS();
						aLDPouContents = HalPouSourceUtils.loadLDPouContents(aHalSrc, project2, fs, aLdPouInfoMap);
						// On an FS resource, LD yields a separate FS document besides the standard
						// one, made from the loader's FS var and code contents.
						if (fs)
						{
							fsSourceDoc = new TextDocument(aHalSrc.getName(), EDocumentType.IL_DOCUMENT,
									aLDPouContents.getFsVarContents(), aLDPouContents.getFsCodeContents());
						}
						stSourceDoc = new TextDocument(aHalSrc.getName(), EDocumentType.IL_DOCUMENT,
								aLDPouContents.getStVarContents(), aLDPouContents.getStCodeContents());
						break;
					default:
						throw new UnsupportedDataTypeException("Cannot compile " + eLanguage.getLiteral()); //$NON-NLS-1$
				}
			}

			// Type definitions are never protected
			EProtectionState sourceProtection = stSourceDoc.getDocumentType() == EDocumentType.TYPE ? EProtectionState.UNPROTECTED
					: BuilderUtility.getEProtectionState(aHalSrc.getPouProtectionProperty().getProtectionStatus());
			// Type definitions are always unprotected. Other sources take the protection status of
			// their POU property.
			stSourceDoc.setProtectionState(sourceProtection);
			stSources.add(stSourceDoc);

			// FS resources need a channel B document for every source. Non-LD sources share the
			// standard document object, while an LD source without an FS document stops the build.
			if (resource.isFS())
			{
				if (fsSourceDoc == null)
				{

					if (aHalSrc.getLanguage() == POULanguage.LD)
					{
						throw new SafetyCheckException(Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER,
								Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER);
					}
					else
					{
						fsSourceDoc = stSourceDoc;
					}
				}
				fsSourceDoc.setProtectionState(sourceProtection);
				fsSources.add(fsSourceDoc);
			}
			usedNames.add(aHalSrc.getName());
		}

		return new DualChannelSources(stSources, fsSources);
	}

	/**
	 * Returns null for a device without an engineering definition. Otherwise it returns the
	 * gateway documents followed by the runtime compiler documents.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext arg0, PilzDevice device, IBuildSystemCallback callback)
	{

		if (!device.isEngineeringDefinitionExists())
			return null;

		ArrayList<SSPDocumentType> result = new ArrayList<SSPDocumentType>();

		IPasProject project = arg0.getProject();

		// xml's for the gateway configurations
		buildXmlModelsGateway(project, device, result);

		// xml's for the compiler output.
		boolean fullCompile = true;// full compile by default.
		// A full compile is the default without a callback. With a callback, only a clean build
		// compiles fully.
		if (callback != null)
		{
			fullCompile = callback.isCleanBuild();
		}

		buildXmlModelsRuntime(project, device, result, fullCompile);

		return result;
	}

	/**
	 * Writes the gateway documents for each gateway entity of the device. When the FS CRC is
	 * needed, it also writes the CRC configuration and a GNS document. Devices that must not be
	 * reconfigured get nothing, and unsupported devices get only the plain gateway documents.
	 */
	private void buildXmlModelsGateway(IPasProject project, PilzDevice device, ArrayList<SSPDocumentType> result)
	{
		if (BuildManager.shouldNotReconfigure(device))
		{
			return;
		}
		// Build Gateway related xml documents for all the devices
		Collection<PLCResource> resources = (Collection<PLCResource>) (Collection) DeploymentUtilities
				.getResources(project, device.getDeviceName());
		Project projectRoot = (project.getModel());
		AstController myAstController = AstControllerFactory.getInstance().getAstController(projectRoot);
		IPOUUsageNode useTree = myAstController.getUseTreeProxy().getUseTree();

		// buildRuntimeModel cleared the field, so the provider is fetched from the project again.
		_pouGetter = project.getMappedObject(GeneratedPOUProvider.class);

		Map<IMInterface, Collection<String>> rtpToPousMap;
		Map<IMInterface, PilzDevice> rtpToDevice = new HashMap<>();
		Map<IMInterface, PLCResource> rtpToResource = new HashMap<>();
		try
		{
			// The deployment maps are rebuilt for the device's own network runtime, because
			// buildXmlModels does not get them from buildRuntimeModel.
			rtpToPousMap = collectDeployedPouIds(device.getParentNetworkRuntime(), projectRoot, useTree, rtpToDevice, rtpToResource);
		}
		catch (SafetyCheckException ex)
		{
			ExceptionLogger.logException(ex);
			getLogger().error(ex.getLocalizedMessage(), ex);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, ex.getDisplayMessage(), -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return;
		}
		
		FsCrcBuildRulesChecker fsCrcBuildRulesChecker = new FsCrcBuildRulesChecker(rtpToPousMap,  myAstController, useTree); 
		// A device the FS CRC checker does not support gets only the plain gateway documents, with
		// no GPL, CRC or GNS documents.
		if (!fsCrcBuildRulesChecker.isDeviceSupported(device))
		{
			for (ISystemEntity sent : (Collection<ISystemEntity>) device.getSystemEntities())
			{
				if (sent instanceof HalGatewayEntity)
				{
					GatewayXmlWriter gatewayWriter = new GatewayXmlWriter();
					result.addAll(gatewayWriter.createXmlDocuments(project, (HalGatewayEntity) sent));
				}
			}
			return;
		}
		for (ISystemEntity sent : (Collection<ISystemEntity>) device.getSystemEntities())
		{
			if (sent instanceof HalGatewayEntity)
			{
				// A gateway with no runtime entity pointing at it gets an empty list, so only the
				// library check below can set the CRC flag.
				Collection<IMInterface> rtps = getRtpsForGateway(sent, rtpToResource);
				if (rtps == null)
				{
					rtps = Collections.emptyList();
				}
				// The CRC becomes needed when one RTP of the gateway's resource uses it. Failing
				// that, it becomes needed when a resource of the same kind, FS for the FS gateway
				// and standard otherwise, calls the checksum function in library blocks.
				boolean fsCrcNeeded = false;
				for (IMInterface rtp : rtps)
				{
					if (fsCrcBuildRulesChecker.checkFsCrcUsedForRTP(rtp))
					{
						fsCrcNeeded = true;
						break;
					}
				}
				
				if (!fsCrcNeeded)
				{
					boolean fsGateway = ((HalGatewayEntity) sent).getEntityName().equals(SystemEntityNames.FS_PLC_GATEWAY_ENTITY);
					for (PLCResource resource : resources)
					{
						if (resource.isFS() == fsGateway )
						{
							if (_pouGetter == null) {
								continue;
							}
							if (_pouGetter.isPssGetCheckSumfsProjectCalledInLibraryBlocks(resource))
							{
								fsCrcNeeded = true;
								break;
							} 
						}
					}
					
				}

				// The order number and release cycle go into the GPL and CRC builders and the
				// document converter map.
				String orderNumber = String.valueOf(device.getDeviceOrderNumber());
				int releaseCycle = (int) device.getFirmwareInformation().getReleaseCycleNumber();

				GplConfigDocumentBuilder gplDocBuilder = new GplConfigDocumentBuilder(project, sent,
						device.getDeviceName(), orderNumber, releaseCycle, fsCrcNeeded);
				result.addAll(gplDocBuilder.createXmlDocuments());

				if (fsCrcNeeded)
				{
					GplConfigCrcDocumentBuilder crcDocBuilder = new GplConfigCrcDocumentBuilder(project, sent, device.getDeviceName(),
							orderNumber, releaseCycle, fsCrcNeeded);
					result.addAll(crcDocBuilder.createXmlDocuments());

					// Gns.xml generation.
					boolean fsNode = sent.getInstanceName().equalsIgnoreCase(XmlDocUtils.getFsGatewayInstanceName());
					String globalNameServer = projectRoot.getName();
					if (fsNode)
					{
						// To generate FS-gns
						globalNameServer = XmlDocUtils.getFsGlobalNameServer(globalNameServer, device.getDeviceName());
					}
					else
					{
						// To generate ST-gns
						globalNameServer = XmlDocUtils.getStGlobalNameServer(globalNameServer, device.getDeviceName());
					}

					// The GNS config version decides both the version in the document header and
					// which checksum builder fills the content.
					GNSConfigDocVersion  docVersError = GNSConfigDocVersion.getGNSConfigDocVersion(device,sent.getEntityName());
					SSPDocumentType gnsSSPDocumentType = DocumentUtils.createNewDocument(
							"ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
							"ssp.platform.sw_domain::opc.gns.v1", globalNameServer, docVersError.getVersion(),
							"ssp.platform.sw_domain::pst.document.content.v1");

					// Each version has its own builder. Version 0.1 calls generateGnsDoc without
					// the project, while 1.0 and 2.0 also pass it.
					switch(docVersError) {
					case ZeroPointOne :
						GNSDeviceChecksumBuilder  gnsDeviceChecksumBuilderV0 = new GNSDeviceChecksumBuilder(sent);
						gnsDeviceChecksumBuilderV0.generateGnsDoc(gnsSSPDocumentType,device);
						break;
					case OnePointZero :
						GNSDeviceChecksumBuilderV1  gnsDeviceChecksumBuilderV1 = new GNSDeviceChecksumBuilderV1(sent);
						gnsDeviceChecksumBuilderV1.generateGnsDoc(project, gnsSSPDocumentType,device);
                        break;
					case TwoPointZero:
						GNSDeviceChecksumBuilderV2  gnsDeviceChecksumBuilderV2 = new GNSDeviceChecksumBuilderV2(sent);
						gnsDeviceChecksumBuilderV2.generateGnsDoc(project, gnsSSPDocumentType,device);
						break;
					}

					// The GNS document is added to the result and then registered in the document
					// converter map with the device, order number and release cycle.
					result.add(gnsSSPDocumentType);

					XmlDocUtils.addToDocumentConverterMap(gnsSSPDocumentType, device.getDeviceName(), orderNumber,
							releaseCycle, 1, Fsst.ST, sent.getEntityName());
				}
			}
		}
	}

	/**
	 * Finds the runtime entity whose gateway is this entity, the last one if several match, and
	 * returns every interface whose recorded resource is that entity's resource object, compared
	 * by identity. Returns null when no runtime entity uses the gateway.
	 */
	private Collection<IMInterface> getRtpsForGateway(ISystemEntity sent, Map<IMInterface, PLCResource> rtpToResource)
	{
		Collection<IMInterface> result = new ArrayList<>();
		HalRuntimeEntity entityOfResource = null;
		for (ISystemEntity sysEntity : (Collection<ISystemEntity>) sent.getParentDevice().getSystemEntities())
		{
			if (sysEntity instanceof HalRuntimeEntity)
			{
				HalRuntimeEntity hre = (HalRuntimeEntity) sysEntity;
				if (hre.getGatewayEntity() == sent)
				{
					entityOfResource = hre;
				}
			}
		}

		if (entityOfResource == null)
			return null;

		Set<Entry<IMInterface, PLCResource>> entrySet = rtpToResource.entrySet();
		PLCResource plcResource = entityOfResource.getResource();
		for (Entry<IMInterface, PLCResource> entry : entrySet)
		{
			if (entry.getValue() == plcResource)
			{
				result.add(entry.getKey());
			}
		}
		return result;
	}

	/**
	 * Maps lower-cased POU names to CRC values for the compiler backend. preBuild creates it,
	 * buildXmlModelsRuntime fills it once per build, and postBuild clears it and sets it to null.
	 */
	private static Map<String, Long> _mapPouToCRC;

	/**
	 * Adds a CRC for each HAL source that has a file location, is not yet in the map under its
	 * lower-cased name, and is not a library type. The CRC is computed from the hex CRC of the POU
	 * element found by name in the AST.
	 */
	private void populatePOUToCRCMap(Project projectRoot)
	{
		ArrayList<HalPouSource> halSrcList = new ArrayList<HalPouSource>();
		BuilderUtility.getHalSourceObjects(halSrcList, projectRoot);
		AstController myAstController = AstControllerFactory.getInstance().getAstController(projectRoot);
		LibraryManager libManager  = myAstController.getLibManager(); 
		for (HalPouSource halPouSource : halSrcList)
		{
			String key = halPouSource.getName();
			if (halPouSource.getSourceFileLocation()==null )
			{
				continue;
			}
			if (_mapPouToCRC.containsKey(key.toLowerCase()))
			{
				continue;
			}
			if (!libManager.isTypeInLibraryByName(key))
			{
				// The initial 0 is always replaced by the computed CRC before the put.
				Long value = 0L;
				NamedPouGetter namedPouGetter = new NamedPouGetter(key);
				myAstController.getAstRoot().apply(namedPouGetter);
				value = HalPouSourceUtils.getOCVerCRC(POUCRCUtils.getHexCrc(namedPouGetter.getNamedPouAsElem(), projectRoot));
				_mapPouToCRC.put(key.toLowerCase(), value);
			}
		}

	}

	/**
	 * Runs the compiler backend for each runtime entity of the device, with the channel CRCs that
	 * buildResource stored under the resource key. Devices that must not be reconfigured are
	 * skipped per entity, and the C code generator is reset once after all entities.
	 */
	private void buildXmlModelsRuntime(IPasProject project, PilzDevice device, ArrayList<SSPDocumentType> result,
			boolean fullCompile)
	{

		// Many entities may exist for one device
		Collection<ISystemEntity> runtimeEntities = (Collection<ISystemEntity>) device.getSystemEntities();

		Project p = project.getModel();
		for (ISystemEntity systemEntity : runtimeEntities)
		{
			if (systemEntity instanceof HalRuntimeEntityImpl)
			{
				HalRuntimeEntityImpl runtimeEntity = (HalRuntimeEntityImpl) systemEntity;
				if (runtimeEntity != null)
				{
					// The map is filled only on the first runtime entity that finds it empty, so
					// later entities and devices reuse it. preBuild must have created it.
					if (_mapPouToCRC.isEmpty())
					{
						populatePOUToCRCMap(project.getModel());
					}

					// The key matches the one used in buildResource, device id, "+" and resource
					// SSP name. A channel with no stored CRC, such as channel B of a standard
					// resource, is passed as null.
					String resourceKey = runtimeEntity.getResource().getDevice().getID() + "+"
							+ runtimeEntity.getResource().getResourceSSPName();

					String aChanlResourceCrc = null;
					String bChanlResourceCrc = null;
					ChannelChecksums channelChecksums = ChannelChecksums.getInstance(p);

					if (channelChecksums.getChannelACrc(resourceKey) != null)
					{
						aChanlResourceCrc = channelChecksums.getChannelACrc(resourceKey);
					}

					if (channelChecksums.getChannelBCrc(resourceKey) != null)
					{
						bChanlResourceCrc = channelChecksums.getChannelBCrc(resourceKey);
					}
					// Do not compile if the device should not be reconfigured
					if (BuildManager.shouldNotReconfigure(device))
					{
						// The CRCs are looked up before this check, but the backend runs only for
						// devices that may be reconfigured.
						continue;
					}
					else
					{
						// The backend receives the full-compile flag and the shared POU CRC map
						// along with both channel CRCs.
						CompilerBackend compilerBackend = new CompilerBackend(runtimeEntity, aChanlResourceCrc,
								bChanlResourceCrc, fullCompile, _mapPouToCRC);
						compilerBackend.Compile(project, device, result);
					}
				}
			}
		}
		CCodeGeneratorFactory.reset();

	}

	/**
	 * Ends a build: drops the CRC map, clears the provider's static state, clears the channel
	 * caches if the build was terminated, removes the mapped provider and location map, and resets
	 * the C code generator.
	 */
	@Override
	public void postBuild(NetworkRuntime networkRuntime)
	{
		// Uses the active project from the project manager, since postBuild receives only the
		// network runtime.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		// The map may already be null, for example if preBuild never ran, so it is checked before
		// clearing.
		if (_mapPouToCRC != null)
		{
			_mapPouToCRC.clear();
			_mapPouToCRC = null;
		}
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("HAL postBuild()");
		GeneratedPOUProvider.postBuild();
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		// If the build has been stopped, clean up all caches so that we start from a blank canvas next time
		if (BuildManager.wasBuildTerminated())
		{
			ChannelAFrontEndCache.getInstance(project).clearCache();
			ChannelBFrontEndCache.getInstance(project).clearCache();

			ChannelABackEndCache.getInstance(project).clearCache();
			ChannelBBackEndCache.getInstance(project).clearCache();
		}
		// Removing the mapped provider and the location map makes the next preBuild and
		// collectControlPOUs create fresh ones.
		pasProject.removeMappedObject(GeneratedPOUProvider.class);
		pasProject.removeMappedObject(iec1131LocationInfoCodeMap.class);
		CCodeGeneratorFactory.reset();
		CCodeGeneratorFactory.postBuildReset();
	}

	/**
	 * Prepares a build: clears the provider's static state, gets or creates the AST controller and
	 * gives it to the C code generator, maps a new provider into the project, builds the instance
	 * tree and creates an empty CRC map. buildRuntimeModel depends on all of these.
	 */
	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime networkRuntime, IBuildSystemCallback callback)
	{
		// The provider's static state left from an earlier build is cleared before the new
		// provider is created.
		GeneratedPOUProvider.postBuild();
		Project projectRoot = buildContext.getProject().getModel();
		IPasProject project = buildContext.getProject();

		// The project's AST (created here when no editor synchronised it yet; buildRuntimeModel reads it)
		AstController myAstController = AstControllerFactory.getInstance().getOrCreateAstController(projectRoot, null);
		CCodeGeneratorFactory.setAstCntrl(myAstController);

		project.mapObject(new GeneratedPOUProvider(buildContext));
		// Degenerate Instance tree
		if (myAstController != null)
		{
			// The instance tree is built from the AST root only when a controller exists. Its
			// result is not kept here.
			myAstController.getDegeneratedInstanceTreeProxy().getITFor(myAstController.getAstRoot(), false, true);
		}
		// A new map for each build, filled later by populatePOUToCRCMap.
		_mapPouToCRC = new HashMap<>();

	}

	/**
	 * Adds one data flow document per runtime entity of the device. Which document depends on
	 * whether the entity's instance name is the ST or the FS runtime instance name.
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> arg0, PilzDevice device)
	{

		List<SSPDocRefContentDC> result = new ArrayList<SSPDocRefContentDC>();

		Collection<ISystemEntity> systemEntities = device.getSystemEntities();

		for (ISystemEntity entity : systemEntities)
		{
			if (entity instanceof HalRuntimeEntity)
			{
				HalRuntimeEntityImpl runtimeEntity = (HalRuntimeEntityImpl) entity;
				if (runtimeEntity != null)
				{
					addDataFlowDocument(arg0.getProject(), result, runtimeEntity, device);
				}
			}
		}
		return result;

	}

	/**
	 * The instance name is compared without regard to case against the ST and FS runtime instance
	 * names. An entity matching neither adds nothing.
	 */
	private void addDataFlowDocument(IPasProject arg0, List<SSPDocRefContentDC> result, HalRuntimeEntity runtime,
			PilzDevice device)
	{

		boolean stRuntimeExists = runtime.getInstanceName().equalsIgnoreCase(XmlDocUtils.getStRuntimeInstanceName());
		boolean fsRuntimeExists = runtime.getInstanceName().equalsIgnoreCase(XmlDocUtils.getFsRuntimeInstanceName());

		if (stRuntimeExists)
		{
			result.add(XmlDocUtils.getSTRuntimeDataFlowDocument(arg0, device));
		}

		if (fsRuntimeExists)
		{
			result.add(XmlDocUtils.getFSRuntimeDataFlowDocument(arg0, device));
		}

	}

	/**
	 * 
	 * 
	 * @param project
	 * @return false if globals are having an error. Build should not proceed further.
	 */
	private boolean checkGlobals(Project project)
	{
		// Without a project there is nothing to check, so the build may continue.
		if (project == null)
			return true;
		HashMap<TTkIdentifier, Collection<PLCResource>> globalToResourceMap = new HashMap<>();

		populateGlobal2ResourceMap(project, globalToResourceMap);
		// Two rules are checked per global identifier. A global may be deployed to only one
		// resource, and a global that extends another must be deployed to exactly the same
		// resources as the extended global. The first violation writes a marker and returns false.
		for (TTkIdentifier aGlName : globalToResourceMap.keySet())
		{
			// The resource names are joined as ,"R1","R2" and then cut with substring(2, length -
			// 1), which gives R1","R2 for the message template.
			if (globalToResourceMap.get(aGlName).size() > 1)
			{
				String resNames = "";
				for (PLCResource aPLCResource : globalToResourceMap.get(aGlName))
				{
					resNames = resNames + ",\"" + aPLCResource.getInterfaceName() + "\"";
				}
				resNames = resNames.substring(2, resNames.length() - 1);

				// Output message is a localised message.
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(
						Messages.MSG_BUILDER_FAILED_GLOBAL_DEPLOYMENT, new String[]
						{ aGlName.getText(), resNames, null, null }), -1,
						BuildManager.isBuildRunning());
				return false;
			}

			// The identifier's parent is the variable declaration, which tells whether this global
			// extends another.
			PVariable globalVar = (PVariable) aGlName.parent();
			if (globalVar.getExtensionOf() != null)
			{
				// The extended global is looked up by its first declared name.
				if (globalToResourceMap.containsKey(globalVar.getExtensionVariable().getVarNames().get(0)))
				{
					// The two resource sets must be equal. The marker lists the resources of both
					// the extending and the extended global.
					if (!globalToResourceMap.get(globalVar.getVarNames().get(0)).equals(
							globalToResourceMap.get(globalVar.getExtensionVariable().getVarNames().get(0))))
					{
						String resNames = "";
						for (PLCResource aPLCResource : globalToResourceMap
								.get(globalVar.getExtensionVariable().getVarNames().get(0)))
						{
							resNames = resNames + ",\"" + aPLCResource.getInterfaceName() + "\"";
						}
						resNames = resNames.substring(2, resNames.length() - 1);

						String selResNs = "";
						for (PLCResource aPLCResource : globalToResourceMap.get(aGlName))
						{
							selResNs = selResNs + ",\"" + aPLCResource.getInterfaceName() + "\"";
						}
						selResNs = selResNs.substring(2, selResNs.length() - 1);

						// Output message is a localised message.
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(
								Messages.MSG_BUILDER_FAILED_EXTENSION_DEPLOYMENT, new String[]
								{ aGlName.getText(), selResNs,
										globalVar.getExtensionVariable().getVarNames().get(0)
												.getText(), resNames }), -1, BuildManager.isBuildRunning());
						return false;
					}
				}
				else
				{
					// The extended global is not deployed to any resource, while the extending one
					// is deployed to the resources listed.
					String resNames = "";
					for (PLCResource aPLCResource : globalToResourceMap.get(aGlName))
					{
						resNames = resNames + ",\"" + aPLCResource.getInterfaceName() + "\"";
					}
					resNames = resNames.substring(2, resNames.length() - 1);
					// Output message is a localised message.
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(
							Messages.MSG_BUILDER_FAILED_GLOBAL_NOT_DEPLOYMENT, new String[]
							{ aGlName.getText(), resNames,
									globalVar.getExtensionVariable().getVarNames().get(0)
											.getText() }), -1,
							BuildManager.isBuildRunning());
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * For every deployment target of the project, not only the devices of this runtime, finds each
	 * deployed program POU by its interface's display name, collects its globals and records the
	 * resources that use each global's identifier token. Without an AST controller the map stays
	 * empty.
	 */
	private void populateGlobal2ResourceMap(Project project, HashMap<TTkIdentifier, Collection<PLCResource>> mappings)
	{

		AstController myAstController = AstControllerFactory.getInstance().getAstController(project);
		if (myAstController == null)
		{
			return;
		}
		IPasProject ipp = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		Collection<AbstractDeploymentTarget> allDeploymentTargets = (Collection<AbstractDeploymentTarget>) (Collection) DeploymentController
				.getInstance(ipp).getDeploymentTargets(false);

		for (AbstractDeploymentTarget deviceI : allDeploymentTargets)
		{
			Collection<PLCResource> resources = (Collection<PLCResource>) (Collection) deviceI.getResources();
			for (PLCResource resource : resources)
			{
				List<Task> task = (List<Task>) (List) resource.getTasks();
				for (Task aTask : task)
				{
					// To be aligned with device wise collection, we make using of
					// getDeployedIMInterfaceSorted
					List<IMInterface> deployedIMInterfaces = getDeployedIMInterfaceSorted(aTask);
					for (IMInterface deployedIMInterface : deployedIMInterfaces)
					{
						String qualifiedName = deployedIMInterface.getDisplayName();

						NamedPouGetter pouGetter = new NamedPouGetter(qualifiedName);
						myAstController.getAstRoot().apply(pouGetter);
						TextNode namedPou = pouGetter.getNamedPou();

						// Only program POUs are searched for globals. Other named POUs, and
						// interfaces with no matching POU, add nothing.
						if (namedPou != null && (Object) namedPou instanceof AProgramPou)
						{
							GlobalsFromPOU globalsFromEachPOU = new GlobalsFromPOU();
							namedPou.apply(globalsFromEachPOU);
							for (String globalVarName : (Set<String>) (Set) globalsFromEachPOU.getGlVars().keySet())
							{
								PVariable variable = globalsFromEachPOU.getGlVars().get(globalVarName);

								for (TTkIdentifier vName : (LinkedList<TTkIdentifier>) (LinkedList) variable.getVarNames())
								{
									// A declaration may list several names, and only the
									// identifier whose text matches the global's name ignoring
									// case becomes a key.
									if (vName.getText().equalsIgnoreCase(globalVarName))
									{
										if (mappings.get(vName) == null)
										{
											mappings.put(vName, new HashSet<PLCResource>());
										}
										mappings.get(vName).add(resource);
									}
								}
							}
						}

					}
				}
			}
		}

	}

	/**
	 * Warns once for each task, on devices with an engineering definition, that has no
	 * deployments. FS and standard resources use different message texts, and the build is not
	 * stopped.
	 */
	private void checkForEmptyTasks(NetworkRuntime networkRuntime, Project project)
	{
		IPasProject ipp = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		for (PilzDevice device : (List<PilzDevice>) networkRuntime.getDevices())
		{
			if (device.isEngineeringDefinitionExists())
			{
				@SuppressWarnings("unchecked") Collection<PLCResource> resources = (Collection<PLCResource>) (Collection) DeploymentUtilities.getResources(ipp, device.getDeviceName());
				for (PLCResource resource : resources)
				{
					for (Task aTask : (List<Task>) (List) resource.getTasks())
					{
						if (DeploymentUtilities.getNoOfDeployments(aTask) == 0)
						{
							String deviceName = device.getDeviceName();
							String taskName = aTask.getName();
							if (resource.isFS())
							{
								PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
										NLS.bind(Messages.MSG_BUILDER_FS_EMPTY_TASK, new Object[]
										{ deviceName, taskName }), -1, Messages.MSG_EMPTY_TASK);
							}
							else
							{
								PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
										NLS.bind(Messages.MSG_BUILDER_ST_EMPTY_TASK, new Object[]
										{ deviceName, taskName }), -1, Messages.MSG_EMPTY_TASK);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pairs each interface with the service device of the same name as its recorded device.
	 * Interfaces with no matching name are left out, and if several devices share a name the last
	 * one wins.
	 */
	private Map<IMInterface, ISSPDevice> createMapRtpToISSPDevice(Map<IMInterface, PilzDevice> rtpToDevice,
			List<ISSPDevice> sspDevices)
	{
		Map<IMInterface, ISSPDevice> rtpToISSPDevice = new HashMap<IMInterface, ISSPDevice>();
		for (Entry<IMInterface, PilzDevice> entry : rtpToDevice.entrySet())
		{
			for (ISSPDevice device : sspDevices)
			{
				if (entry.getValue().getDeviceName().equals(device.getName()))
				{
					rtpToISSPDevice.put(entry.getKey(), device);
				}
			}
		}
		return rtpToISSPDevice;
	}

	/**
	 * Phase two adds no documents. It returns null rather than an empty collection.
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> arg0, PilzDevice arg1)
	{
		return null;
	}

	/**
	 * Phase three only clears the C code generator's post-build state.
	 */
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> arg0, NetworkRuntime arg1)
	{
		CCodeGeneratorFactory.postBuildReset();
	}

}
