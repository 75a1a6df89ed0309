/*
 * Turns HAL runtime tasks into engineering-model objects inside a shadow project. For each user
 * program it creates a Program, a RuntimeProgram, a TaskDef and a Deployment to the device's
 * fail-safe resource. For each produced or consumed element it creates a POU marker or a
 * production valid bit. createEngModelObjects does all of this inside one non-undoable EMF
 * operation, building the deployments for every task before any marker, because the markers are
 * later connected to runtime programs found by name. The constructor resolves each device's
 * fail-safe resource once; decorateIMVarsWithElementPath reads those resources back, gathers their
 * I/O-mapped and extension variables, sub-variables and valid bits, and sets each matched
 * variable's path from its HAL element name.
 */
package com.dravera.pas.iec1131.safetyloop.rt2eng;

import com.dravera.pas.hal.builder.runtimemodel.logic.RuntimeAndEngNameTranslator;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.safetyloop.rt2eng.complexvarsupport.iec1131ComplexVarHelper;
import com.dravera.pas.iec1131.safetyloop.validybit.HalValidBitSupport;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class iec1131RT2EngManager
{

	/**
	 * Set on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	/**
	 * Editor id passed with every addInterfaceWithExecute call in this class.
	 */
	private static final String FAKE_EDITOR_ID = "temp";

	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(iec1131RT2EngManager.class);
		}
		return logger;
	}

	/**
	 * Filled only by the constructor, one entry per device whose SAFE resource could be resolved,
	 * so it can be shorter than the device list. getLocalFailSafeIOMappedVars and
	 * decorateIMVarsWithElementPath read it.
	 */
	private final List<IMExecution> _fsResources = new ArrayList<IMExecution>();

	/**
	 * Resolves each device's fail-safe resource through the shadow project's controller. Devices
	 * without a matching network execution or SAFE target yield null and are skipped.
	 */
	public iec1131RT2EngManager(Project engShadowProject, List<PilzDevice> pilzDevices)
	{
		IAMServicesController shadowController = IAMServicesControllerImpl.getInstance(engShadowProject);
		for (PilzDevice pilzDevice : pilzDevices)
		{
			IMExecution resource = getFSResource(pilzDevice, shadowController);
			if (resource != null)
			{
				_fsResources.add(resource);
			}
		}

	}

	/**
	 * Method which creates Engineering Model IM objects for each of the Pou Instances & Pou Instance Variables Notes:
	 * 1. If the variable is safety then it results in a SafeMarker in the Engineering Model 2. If the variable is
	 * standard then it results in a Standard Marker in the Engineering Model.
	 * 
	 * @param shadowHalEntity
	 *            Hal Entity Shadow
	 * @param engShadowProject
	 *            Engineering Model Shadow Project
	 * @param halExtensionInfo
	 *            Extension variable information of the HAL tasks
	 */
	public void createEngModelObjects(final HalRuntimeEntity shadowHalEntity, final Project engShadowProject,
			final List<HalExtensionInformation> halExtensionInfo)
	{
		IPasProject shadowPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(engShadowProject);
		// Every model change below runs inside this operation on the shadow project's
		// transactional editing domain, which the EMF transaction requires.
		final IUndoableOperation operation = new NoUndoEMFOperation(shadowPasProject.getTransactionalEditingDomain(),
				"Add IAMDef and setup ICM")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{

				create1131EngModelObjects(shadowHalEntity, engShadowProject, halExtensionInfo);

				return Status.OK_STATUS;
			}
		};
		try
		{
			// Calling execute directly, with no monitor or adaptable, runs doExecute on this
			// thread. An ExecutionException is only logged, so the caller gets no failure signal.
			operation.execute(null, null);
		}
		catch (final ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Works in two passes over the same tasks. First it creates deployment objects for every
	 * assigned POU of every task. Then it builds markers and valid bits for every production and
	 * consumption, collects them across all tasks, and hands them to preformCreateIMVariables once
	 * at the end.
	 */
	private void create1131EngModelObjects(final HalRuntimeEntity shadowHalEntity, final Project engShadowProject,
			List<HalExtensionInformation> halExtensionInfo)
	{
		IPasProject shadowPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(engShadowProject);

		// Variable support
		iec1131ComplexVarHelper complexVarHelper = new iec1131ComplexVarHelper();
		// Remembers the most recently created production valid bit; getLastHalProductionValidBit
		// hands it back to link later markers.
		HalValidBitSupport validBitHelper = new HalValidBitSupport();

		// Creating deployment objects of tasks with pous
		for (final Task task : shadowHalEntity.getTasks())
		{

			// Every task of the entity must be a HalTask; any other Task type fails here with a
			// ClassCastException.
			final HalTask halTask = (HalTask) task;
			for (HalDeploymentInformation deployment : halTask.getTaskAssignedPous())
			{
				// The runtime programs must exist before the second pass, because
				// preformCreateIMVariables looks them up by name to connect local markers.
				performCreateDeploymentObjects(engShadowProject, halTask, deployment, shadowHalEntity);
			}

		}

		// These collections are filled across all tasks and never cleared, so the call after the
		// task loop receives the markers and valid bits of every task once.
		List<String> globalVariableInputList = new ArrayList<String>();
		List<String> globalVariableOutputList = new ArrayList<String>();
		HashMap<String, List<String>> pouVariableInputList = new HashMap<String, List<String>>();
		HashMap<String, List<String>> pouVariableOutputList = new HashMap<String, List<String>>();
		List<POUMarker> globalMarkers = new ArrayList<POUMarker>();
		HashMap<String, List<POUMarker>> localMarkers = new HashMap<String, List<POUMarker>>();

		List<HalProductionValidBit> halProductionValidBits = new ArrayList<HalProductionValidBit>();

		// Cleared at the start of each consumption, so only that consumption's extension markers
		// get extension processing.
		HashMap<Element, POUMarkerExtension> iec1131ExtensionVariables = new HashMap<Element, POUMarkerExtension>();

		// ////////////////////////////////////////////
		// Creating Global and Local Variables
		// ///////////////////////////////////////////
		for (final Task task : shadowHalEntity.getTasks())
		{
			final HalTask halTask = (HalTask) task;

			// Looking for productions & consumptions in the FLATTENED Lists

			for (Production p : halTask.getProductions())
			{
				// Map the flattened entities to their non-flattened counterparts
				complexVarHelper.mapFlatToNonFlatProductionElements(halTask.getProductions(),
						halTask.getUnflattenedProductions());

				// Global output variables (productions only)
				if (halRuntimeModelUtils.isGlobalProduction(p))
				{
					for (final Element element : p.getElements())
					{

						// Now, check the eng map for the non-flattened element object
						Element actualElement = complexVarHelper.getNextProductionElement(element);
						// A null mapping means the flattened element has no non-flattened
						// counterpart to use; it yields neither a marker nor a valid bit.
						if (actualElement == null) continue;

						if (getLogger().isTraceEnabled())
						{
							String format = "Creating global var for %s";
							getLogger().trace(String.format(format, actualElement.getElementName()));
						}

						// A valid element is the valid-bit entry itself and goes to the else
						// branch. Every other element becomes a marker.
						if (!halRuntimeModelUtils.isValid(actualElement))
						{

							// Global var outputs
							globalVariableOutputList.add(halRuntimeModelUtils.getPouInstanceNameFromElementName(actualElement
									.getElementName()));

							POUMarker pouMarker = null;
							// The same isExtensionVar check is repeated below for the in/out
							// flags. Both checks must agree on the marker class and its flags.
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
							}
							else
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
							}
							// A global marker is named by its bare variable name. Local markers
							// below use the full instance path instead.
							pouMarker
									.setInterfaceName(halRuntimeModelUtils.getVarNameFromElementName(actualElement
											.getElementName()));
							// Same aspect id 4 as in the local branches and in
							// createEngIMVariable.
							pouMarker.setAspectID(4);
							// Known primitive type names resolve directly. A null result falls
							// back to the struct and array handling.
							if (DatatypeUtilities.getDatatypeForString(actualElement.getType()) != null)
							{
								pouMarker.setDatatype(DatatypeUtilities.getDatatypeForString(actualElement.getType()));
							}
							else
							{
								pouMarker.setDatatype(complexVarHelper.handleStructAndArrayTypes(actualElement.getType()));
							}
							// Only an FS element is SAFE; any other Fsst value, null included,
							// becomes STANDARD.
							if (actualElement.getFsst() == Fsst.FS)
							{
								pouMarker.setSafetytype(Safetytype.SAFE);
							}
							else
							{
								pouMarker.setSafetytype(Safetytype.STANDARD);
							}

							// Setting marker as output or input
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								// An extension marker is neither input nor output.
								// getGlobalFailSafeVars still finds it later through its
								// POUMarkerInstanceExtension class.
								pouMarker.setOutput(false);
								pouMarker.setInput(false);
							}
							else
							{
								pouMarker.setInput(false);
								pouMarker.setOutput(true);
							}

							// Prepare (if applicable) sub-markers
							complexVarHelper.createProductionSubVariables(pouMarker, actualElement);
							// Inherit safety type down to all contained sub markers
							complexVarHelper.setSafetyTypeOnComplexVar(pouMarker);

							// The next call links this marker to whatever valid bit was created
							// most recently, in this production or an earlier one or task. Element
							// order therefore decides the pairing; a valid-bit element must come
							// before the markers it covers.
							globalMarkers.add(pouMarker);

							// Link the marker with the last created HAL production valid bit
							validBitHelper.addExtensionVariable(shadowPasProject,
									validBitHelper.getLastHalProductionValidBit(), pouMarker);
						}
						else
						{
							// Builds a dotted valid-bit name. For example, if the helpers return
							// R1 and Speed, the bit is named R1.VAR_GLOBAL.Speed.
							validBitHelper.createHalProductionValidBit(halRuntimeModelUtils
									.getResourceNameFromElementName(actualElement.getElementName())
									+ "."
									+ "VAR_GLOBAL"
									+ "."
									+ halRuntimeModelUtils.getVarNameFromElementName(actualElement.getElementName()));
							// Collected here so preformCreateIMVariables adds the bit as an
							// interface, without a connection.
							halProductionValidBits.add(validBitHelper.getLastHalProductionValidBit());
						}

					}
				}
				else // local
				{

					// Local output variables
					for (final Element element : p.getElements())
					{
						Element actualElement = complexVarHelper.getNextProductionElement(element);
						// Skipped for the same reason as in the global branch.
						if (actualElement == null) continue;

						if (getLogger().isTraceEnabled())
						{
							String format = "Creating local var for %s";
							getLogger().trace(String.format(format, actualElement.getElementName()));
						}
						// Key for pouVariableOutputList and localMarkers; it groups this element
						// with the other local variables of the same runtime program.
						String rtpPouInstanceName = halRuntimeModelUtils
								.getLocalPouInstanceNameFromElementName(actualElement.getElementName());
						if (!halRuntimeModelUtils.isValid(actualElement))
						{

							// The per-RTP list is created on first use, so each RTP name maps to
							// exactly one list.
							if (pouVariableOutputList.get(rtpPouInstanceName) == null)
							{
								List<String> rtpList = new ArrayList<String>();
								pouVariableOutputList.put(rtpPouInstanceName, rtpList);
							}
							// HashMap of local var outputs
							pouVariableOutputList.get(rtpPouInstanceName).add(
									halRuntimeModelUtils.get1131InstancePath(rtpPouInstanceName,
											actualElement.getElementName()));

							if (localMarkers.get(rtpPouInstanceName) == null)
							{
								List<POUMarker> rtpMarkerList = new ArrayList<POUMarker>();
								localMarkers.put(rtpPouInstanceName, rtpMarkerList);
							}
							// This is the list held in localMarkers, so adding to it fills the map
							// directly.
							List<POUMarker> rtpMarkerList = localMarkers.get(rtpPouInstanceName);
							POUMarker pouMarker = null;
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
							}
							else
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
							}
							// A local marker is named by its full instance path, built from the
							// RTP name and the element name.
							pouMarker.setInterfaceName(halRuntimeModelUtils.get1131InstancePath(rtpPouInstanceName,
									actualElement.getElementName()));
							pouMarker.setAspectID(4);
							if (DatatypeUtilities.getDatatypeForString(actualElement.getType()) != null)
							{
								pouMarker.setDatatype(DatatypeUtilities.getDatatypeForString(actualElement.getType()));
							}
							else
							{
								pouMarker.setDatatype(complexVarHelper.handleStructAndArrayTypes(actualElement.getType()));
							}
							if (actualElement.getFsst() == Fsst.FS)
							{
								pouMarker.setSafetytype(Safetytype.SAFE);
							}
							else
							{
								pouMarker.setSafetytype(Safetytype.STANDARD);
							}

							// Setting marker as output or input
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker.setOutput(false);
								pouMarker.setInput(false);
							}
							else
							{
								pouMarker.setInput(false);
								pouMarker.setOutput(true);
							}

							// Prepare (if applicable) sub-markers
							complexVarHelper.createProductionSubVariables(pouMarker, actualElement);
							// Inherit safety type down to all contained sub markers
							complexVarHelper.setSafetyTypeOnComplexVar(pouMarker);

							// The next call pairs the marker with the most recently created valid
							// bit, exactly as in the global branch.
							rtpMarkerList.add(pouMarker);

							// Link the marker with the last created HAL production valid bit
							validBitHelper.addExtensionVariable(shadowPasProject,
									validBitHelper.getLastHalProductionValidBit(), pouMarker);

						}
						else
						{
							// The local bit name is the valid-bit instance path, a dot, then the
							// variable's instance path under its RTP.
							validBitHelper.createHalProductionValidBit(halRuntimeModelUtils
									.getValidBitLocalInstancePath(actualElement.getElementName())
									+ "."
									+ halRuntimeModelUtils.get1131InstancePath(rtpPouInstanceName,
											actualElement.getElementName()));
							halProductionValidBits.add(validBitHelper.getLastHalProductionValidBit());
						}

					}

				}

			}

			// Input variables (consumptions only)
			for (final Consumption c : halTask.getConsumptions())
			{
				// Map the flattened entities to their non-flattened counterparts
				complexVarHelper.mapFlatToNonFlatConsumptionElements(halTask.getConsumptions(),
						halTask.getUnflattenedConsumptions());

				// Reset the extension variables collected for this consumption
				iec1131ExtensionVariables.clear();

				// Consumptions build input markers. Unlike productions, a valid consumed element
				// creates nothing, since this branch has no else.
				if (halRuntimeModelUtils.isGlobalConsumption(c))
				{

					// Global input variables

					for (final Element element : c.getElements())
					{
						Element actualElement = complexVarHelper.getNextConsumptionElement(element);
						// Skipped for the same reason as the production elements.
						if (actualElement == null) continue;

						if (getLogger().isTraceEnabled())
						{
							String format = "Creating global var for %s";
							getLogger().trace(String.format(format, actualElement.getElementName()));
						}
						// Valid consumed elements fall through with no marker and no valid bit.
						if (!halRuntimeModelUtils.isValid(actualElement))
						{

							// Global var inputs
							globalVariableInputList.add(halRuntimeModelUtils.getPouInstanceNameFromElementName(actualElement
									.getElementName()));

							POUMarker pouMarker = null;
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
							}
							else
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
							}
							pouMarker
									.setInterfaceName(halRuntimeModelUtils.getVarNameFromElementName(actualElement
											.getElementName()));
							pouMarker.setAspectID(4);

							if (DatatypeUtilities.getDatatypeForString(actualElement.getType()) != null)
							{
								pouMarker.setDatatype(DatatypeUtilities.getDatatypeForString(actualElement.getType()));
							}
							else
							{
								pouMarker.setDatatype(complexVarHelper.handleStructAndArrayTypes(actualElement.getType()));
							}

							if (actualElement.getFsst() == Fsst.FS)
							{
								pouMarker.setSafetytype(Safetytype.SAFE);
							}
							else
							{
								pouMarker.setSafetytype(Safetytype.STANDARD);
							}

							// Setting marker as output or input
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker.setOutput(false);
								pouMarker.setInput(false);
							}
							else
							{
								// Set marker as input and NOT extendable (don't set extension flags)
								pouMarker.setInput(true);
								pouMarker.setOutput(false);
							}

							// Prepare (if applicable) sub-markers
							complexVarHelper.createConsumptionSubVariables(pouMarker, actualElement);
							// Inherit safety type down to all contained sub markers
							complexVarHelper.setSafetyTypeOnComplexVar(pouMarker);

							// The marker enters globalMarkers before the extension pass below, so
							// that pass can see it among its candidates.
							globalMarkers.add(pouMarker);

							// Deal with any ext vars
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								// The cast relies on isExtensionVar having chosen
								// createPOUMarkerInstanceExtension above for the same element and
								// list.
								iec1131ExtensionVariables.put(actualElement, (POUMarkerExtension) pouMarker);
							}

						}

					}

					// Deal with extension of local/global variables
					for (Element elem : iec1131ExtensionVariables.keySet())
					{
						// Each extension marker of this consumption is resolved against
						// globalMarkers, which already holds global markers from earlier
						// productions, consumptions and tasks.
						POUMarkerExtension pouMarkerExtension = iec1131ExtensionVariables.get(elem);
						validBitHelper.addExtensionOfVariables(pouMarkerExtension, elem, halExtensionInfo,
								globalMarkers, shadowPasProject);
					}

				}
				else // local
				{

					for (final Element element : c.getElements())
					{

						Element actualElement = complexVarHelper.getNextConsumptionElement(element);
						if (actualElement == null) continue;

						if (getLogger().isTraceEnabled())
						{
							String format = "Creating local var for %s";
							getLogger().trace(String.format(format, actualElement.getElementName()));
						}
						// Same RTP-name key as in the local production branch, so inputs and
						// outputs of one RTP share a single localMarkers list.
						String rtpPouInstanceName = halRuntimeModelUtils
								.getLocalPouInstanceNameFromElementName(actualElement.getElementName());
						if (!halRuntimeModelUtils.isValid(actualElement))
						{

							// Tracks input instance paths per RTP, mirroring
							// pouVariableOutputList.
							if (pouVariableInputList.get(rtpPouInstanceName) == null)
							{
								List<String> rtpList = new ArrayList<String>();
								pouVariableInputList.put(rtpPouInstanceName, rtpList);
							}
							pouVariableInputList.get(rtpPouInstanceName).add(
									halRuntimeModelUtils.get1131InstancePath(rtpPouInstanceName,
											actualElement.getElementName()));

							if (localMarkers.get(rtpPouInstanceName) == null)
							{
								List<POUMarker> rtpMarkerList = new ArrayList<POUMarker>();
								localMarkers.put(rtpPouInstanceName, rtpMarkerList);
							}

							// This is the list held in localMarkers, so adding to it fills the map
							// directly.
							List<POUMarker> rtpMarkerList = localMarkers.get(rtpPouInstanceName);
							POUMarker pouMarker = null;
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
							}
							else
							{
								pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
							}
							// Named by instance path, as in the local production branch.
							pouMarker.setInterfaceName(halRuntimeModelUtils.get1131InstancePath(rtpPouInstanceName,
									actualElement.getElementName()));
							pouMarker.setAspectID(4);
							if (DatatypeUtilities.getDatatypeForString(actualElement.getType()) != null)
							{
								pouMarker.setDatatype(DatatypeUtilities.getDatatypeForString(actualElement.getType()));
							}
							else
							{
								pouMarker.setDatatype(complexVarHelper.handleStructAndArrayTypes(actualElement.getType()));
							}
							if (actualElement.getFsst() == Fsst.FS)
							{
								pouMarker.setSafetytype(Safetytype.SAFE);
							}
							else
							{
								pouMarker.setSafetytype(Safetytype.STANDARD);
							}
							// Setting marker as output or input
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								pouMarker.setOutput(false);
								pouMarker.setInput(false);
							}
							else
							{
								// Set marker as input and NOT extendable (don't set extension flags)
								pouMarker.setInput(true);
								pouMarker.setOutput(false);
							}

							// Prepare (if applicable) sub-markers
							complexVarHelper.createConsumptionSubVariables(pouMarker, actualElement);
							// Inherit safety type down to all contained sub markers
							complexVarHelper.setSafetyTypeOnComplexVar(pouMarker);

							rtpMarkerList.add(pouMarker);

							// Deal with any ext vars
							if (isExtensionVar(actualElement, halExtensionInfo))
							{
								// Same cast reasoning as in the global branch.
								iec1131ExtensionVariables.put(actualElement, (POUMarkerExtension) pouMarker);
							}

						}
					}

					// Merges the markers of every RTP seen so far, including earlier tasks, into
					// one fresh list. For example, RTPs holding 2 and 3 markers give a 5-entry
					// candidate list.
					List<POUMarker> rtpMarkerList = new ArrayList<POUMarker>();
					for (String rtpName : localMarkers.keySet())
					{
						List<POUMarker> markers = localMarkers.get(rtpName);
						rtpMarkerList.addAll(markers);
					}

					// Deal with extension of local/global variables (list is a list of all POU markers for the RTP)
					for (Element elem : iec1131ExtensionVariables.keySet())
					{
						// The merged list lets an extension marker be resolved against local
						// markers of any RTP collected so far, not only its own.
						POUMarkerExtension pouMarkerExtension = iec1131ExtensionVariables.get(elem);
						validBitHelper.addExtensionOfVariables(pouMarkerExtension, elem, halExtensionInfo,
								rtpMarkerList, shadowPasProject);
					}

				}
			}

		} // Task LOOP

		// Called once, after every task, with all markers and valid bits gathered across tasks.
		preformCreateIMVariables(engShadowProject, globalMarkers, localMarkers, halProductionValidBits,
				shadowHalEntity);
	}

	/**
	 * Collects every marker, each marker's sub-variables and every valid bit into one interface
	 * list, plus connection requests. Global markers connect to the fail-safe resource; local
	 * markers connect to each interface named like their RTP. Everything is added in one batch
	 * before any connection is made.
	 */
	private void preformCreateIMVariables(Project engShadowProject, List<POUMarker> globalMarkers,
			HashMap<String, List<POUMarker>> localMarkers, List<HalProductionValidBit> halProductionValidBits,
			HalRuntimeEntity shadowHalEntity)
	{

		IAMServicesController shadowController = IAMServicesControllerImpl.getInstance(engShadowProject);
		// Resolved from the entity's parent device. If that device has no SAFE resource, the
		// resource is null.
		IMExecution resource = getFSResource(shadowHalEntity.getParentDevice(), shadowController);
		List<IMInterface> ifaces = new ArrayList<IMInterface>();
		List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();
		// Add Global marker variables
		for (POUMarker globalMarker : globalMarkers)
		{

			ifaces.add(globalMarker);

			// Sub-variables are added right after their parent, but only the top-level marker gets
			// a connection.
			addSubVariables(ifaces, globalMarker);

			// Added Connection to fsshadow resource
			CreateConnectionTransferObject connectionTransferObj = new CreateConnectionTransferObject(resource,
					globalMarker);
			transferObjects.add(connectionTransferObj);
		}

		for (String rtpName : localMarkers.keySet())
		{
			// A name lookup can return several interfaces or none. A local marker gets one
			// connection per match, and none when the list is empty.
			List<IMInterface> rtpObjs = shadowController.getInterfacesByName(rtpName);
			for (POUMarker localMarker : localMarkers.get(rtpName))
			{

				ifaces.add(localMarker);
				addSubVariables(ifaces, localMarker);

				for (IMInterface rtpObj : rtpObjs)
				{

					String tedIDForRTP = PlatformLogicPlugin.getProjectManager().getPasProject(rtpObj)
							.getTransactionalEditingDomain().getID();
					String tedIDForLocalMarker = PlatformLogicPlugin.getProjectManager().getPasProject(localMarker)
							.getTransactionalEditingDomain().getID();
					// A mismatch between editing domains is only logged; the connection request is
					// still queued.
					if (tedIDForRTP.compareTo(tedIDForLocalMarker) != 0)
					{
						getLogger().error("TEDs do not match");
					}

					// Add Connection to rtpObj from localMarker
					CreateConnectionTransferObject connectionTransferObj = new CreateConnectionTransferObject(rtpObj,
							localMarker);
					transferObjects.add(connectionTransferObj);

				}

			}

		}

		// Valid bits are added as interfaces only; no connection is created for them here.
		for (HalProductionValidBit validBit : halProductionValidBits)
		{
			ifaces.add(validBit);
		}

		// Add markers and valid bits before creating the connections
		shadowController.addInterfaceWithExecute(ifaces, FAKE_EDITOR_ID);

		try
		{
			shadowController.addConnectionWithExecute(transferObjects);
		}
		catch (IOException e)
		{
			// If connecting fails, the interfaces added above stay in the model without their
			// connections.
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Appends every descendant of the variable, but not the variable itself, using the order
	 * getAllSubVariables produces.
	 */
	private void addSubVariables(List<IMInterface> ifaces, IMAbstractVariable instanceVariable)
	{

		List<IMAbstractVariable> subVariables = new ArrayList<IMAbstractVariable>();

		// Add subVariables
		getAllSubVariables(instanceVariable, subVariables);
		for (IMAbstractVariable subVariable : subVariables)
		{

			ifaces.add(subVariable);
		}
	}

	/**
	 * Appends the immediate children first, then recurses into each child. For A with children B
	 * and C, where B has child D, the result is B, C, D. A null or empty child list adds nothing.
	 */
	private void getAllSubVariables(IMAbstractVariable instanceVariable, List<IMAbstractVariable> instanceSubVariables)
	{
		List<IMAbstractVariable> immediateSubVariables = instanceVariable.getSubVariables();
		if (immediateSubVariables == null || immediateSubVariables.isEmpty())
		{
			return;
		}
		else
		{
			for (IMAbstractVariable immediateSubVariable : immediateSubVariables)
			{
				instanceSubVariables.add(immediateSubVariable);
			}

			for (IMAbstractVariable immediateSubVariable : immediateSubVariables)
			{
				getAllSubVariables(immediateSubVariable, instanceSubVariables);
			}

		}
	}

	/**
	 * Acts only on user-program deployments; any other deployment leaves the model unchanged. The
	 * RuntimeProgram is named by the POU instance and typed by a Program named after the POU type,
	 * and it is scheduled with a TaskDef built from the HAL task.
	 */
	private void performCreateDeploymentObjects(Project engShadowProject, HalTask task,
			HalDeploymentInformation deployment, HalRuntimeEntity shadowHalEntity)
	{

		IAMServicesController shadowController = IAMServicesControllerImpl.getInstance(engShadowProject);

		List<IMInterface> ifaces = new ArrayList<IMInterface>();
		List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();

		// Looked up again for every deployment, from the same parent device each time.
		IMExecution resource = getFSResource(shadowHalEntity.getParentDevice(), shadowController);
		if (halRuntimeModelUtils.isUserProgram(deployment))
		{

			ifaces.clear();
			Program program = ProgFactory.eINSTANCE.createProgram();
			program.setInterfaceName(deployment.getHalPouTypeName());
			ifaces.add(program);

			// The runtime program points to its Program through typeRef, and both are added
			// together below.
			RuntimeProgram rtp = ProgFactory.eINSTANCE.createRuntimeProgram();
			rtp.setInterfaceName(deployment.getHalPouInstanceName());
			rtp.setTypeRef(program);
			ifaces.add(rtp);

			TaskDef taskDef = DeploymentFactory.eINSTANCE.createTaskDef();
			taskDef.setExecutionName(task.getTaskName());
			// Leaves the TaskDef priority unset when the HAL priority is outside 1 to 9.
			set1131Priority(task, taskDef);
			// The task interval is stored as its toString text.
			taskDef.setTextValue(task.getTaskInterval().toString());
			rtp.setTaskDef(taskDef);

			// The interfaces must exist before createDeploymentObject, which asks the controller
			// for the interface containing rtp.
			shadowController.addInterfaceWithExecute(ifaces, FAKE_EDITOR_ID);

			// Added Connection to fsshadow resource
			CreateConnectionTransferObject cConnectionTransferObject = new CreateConnectionTransferObject(resource, rtp);

			String tedIDForRTP = PlatformLogicPlugin.getProjectManager().getPasProject(rtp)
					.getTransactionalEditingDomain().getID();
			String tedIDForLocalMarker = PlatformLogicPlugin.getProjectManager().getPasProject(resource)
					.getTransactionalEditingDomain().getID();
			// Only logged; the deployment is still created.
			if (tedIDForRTP.compareTo(tedIDForLocalMarker) != 0)
			{
				getLogger().error("TEDs do not match");
			}
			// The deployment joins the ICM containing rtp to the ICM of the fail-safe resource.
			Deployment d = createDeploymentObject(shadowController, rtp,
					IAMServicesControllerHelper.getICMInterface(resource));
			List<IACConnection> conns = new ArrayList<IACConnection>();
			conns.add(d);
			transferObjects.add(cConnectionTransferObject);

			// The cast requires the controller to be an IAMServicesControllerImpl. Any exception,
			// a failed cast included, is only logged.
			try
			{
				((IAMServicesControllerImpl) shadowController).addConnectionWithExecuteSaveICM(conns);
			}
			catch (Exception e)
			{
				ExceptionLogger.logException(e);
			}

		}

	}

	/**
	 * Maps HAL priorities into bands of three, each taking the band's lowest value. For example, 5
	 * gives 4 and 9 gives 7. Values outside 1 to 9 set nothing.
	 */
	private void set1131Priority(HalTask task, TaskDef taskDef)
	{
		if (task.getTaskPriority() == 1 || task.getTaskPriority() == 2 || task.getTaskPriority() == 3)
		{
			taskDef.setPriority(1);
		}
		else if (task.getTaskPriority() == 4 || task.getTaskPriority() == 5 || task.getTaskPriority() == 6)
		{
			taskDef.setPriority(4);
		}
		else if (task.getTaskPriority() == 7 || task.getTaskPriority() == 8 || task.getTaskPriority() == 9)
		{
			taskDef.setPriority(7);
		}
	}

	/**
	 * Builds a Deployment from the unit's containing ICM to the target ICM and registers it with
	 * the controller before returning it. The caller also passes it on to
	 * addConnectionWithExecuteSaveICM.
	 */
	private Deployment createDeploymentObject(IAMServicesController shadowController, IDeployableUnit objFromUnit,
			ICMInterface targetICM)
	{
		Deployment deployment = DeploymentFactory.eINSTANCE.createDeployment();

		// The cast assumes the unit's containing interface is an ICMInterface.
		ICMInterface unitICM = (ICMInterface) shadowController.getContainingInterface(objFromUnit);
		deployment.setDeployableUnit(unitICM);
		deployment.setDeploymentTarget(targetICM);

		// Left and right are read back through getIMInterfaceOne and getIMInterfaceTwo once unit
		// and target are set, so the setter order matters.
		deployment.setLeft((IMAbstractExecution) deployment.getIMInterfaceOne());
		deployment.setRight((IMAbstractExecution) deployment.getIMInterfaceTwo());
		// Connected interfaces and their ids are filled left first, then right, so both lists keep
		// the same order.
		deployment.getConnectedInterfaces().add(((IACExecToExecConnection) deployment).getLeft());
		deployment.getConnectedInterfaces().add(((IACExecToExecConnection) deployment).getRight());

		deployment.getConnectedInterfaceIds().add(((PBaseObject) ((IACExecToExecConnection) deployment).getLeft()).getId());
		deployment.getConnectedInterfaceIds().add(
				((PBaseObject) ((IACExecToExecConnection) deployment).getRight()).getId());

		List<IACConnection> ifaces = new ArrayList<IACConnection>();

		// The deployment is registered here, before it is returned.
		shadowController.addDeploymentWithExecute(deployment, null);

		return deployment;
	}

	/**
	 * Gathers every I/O-mapped or extension variable of the fail-safe resources and their RTPs,
	 * all their sub-variables, and every HAL valid bit. Each one is matched to a HAL element by
	 * name, and matched variables get the element's path. Only variables with a matching element
	 * are changed.
	 */
	public void decorateIMVarsWithElementPath(final Project engShadowProject, List<HalRuntimeEntity> halRuntimes)
	{
		List<IMAbstractVariable> fsShadowGlobalIOMappedVariables = getGlobalFailSafeVars(engShadowProject, _fsResources);
		// Receives the global list so that no variable shows up both as global and as local.
		List<IMAbstractVariable> fsShadowIOMappedVars = getLocalFailSafeIOMappedVars(engShadowProject,
				fsShadowGlobalIOMappedVariables);

		// List containing all variables
		List<IMAbstractVariable> allIOMappedVars = new ArrayList<IMAbstractVariable>();
		allIOMappedVars.addAll(fsShadowGlobalIOMappedVariables);
		allIOMappedVars.addAll(fsShadowIOMappedVars);

		// Add all global subvariables
		List<IMAbstractVariable> fsShadowGlobalIOMappedSubVariables = getAllSubVariables(fsShadowGlobalIOMappedVariables);

		// Add all local subvariables
		List<IMAbstractVariable> fsShadowLocalIOMappedSubVariables = getAllSubVariables(fsShadowIOMappedVars);

		allIOMappedVars.addAll(fsShadowGlobalIOMappedSubVariables);
		allIOMappedVars.addAll(fsShadowLocalIOMappedSubVariables);

		// Valid bits are read back from the model by aspect id, not taken from
		// createEngModelObjects.
		List<IMAbstractVariable> halValidBits = getAllHalValidBitVariables(engShadowProject);
		allIOMappedVars.addAll(halValidBits);

		List<Element> elements = getAllElements(halRuntimes);
		// Elements keyed by their instance path component, looked up with the lower case variable name
		Map<String, Element> elementMap = getLowerCaseElementNameMap(elements);
		// Kept as two index-aligned lists: entry i of imVarList gets its path from entry i of
		// elemList.
		List<IMAbstractVariable> imVarList = new ArrayList<IMAbstractVariable>();
		List<Element> elemList = new ArrayList<Element>();

		for (IMAbstractVariable imVar : allIOMappedVars)
		{
			// The IM variable's name is lower-cased before the lookup; map keys are used exactly
			// as extractInstancePathComponent returned them.
			Element elem = elementMap.get(imVar.getInterfaceName().toLowerCase());
			if (elem != null)
			{
				imVarList.add(imVar);
				elemList.add(elem);
			}
		}
		updateIMVariablePath(engShadowProject, imVarList, elemList);

	}

	/**
	 * Keys each element by its instance path component. Elements that yield null are left out, and
	 * a later element with the same key replaces an earlier one.
	 */
	private Map<String, Element> getLowerCaseElementNameMap(List<Element> elements)
	{
		Map<String, Element> lowerCaseElementNameMap = new HashMap<String, Element>();
		for (Element e : elements)
		{
			// getAllElements puts productions after consumptions, so on a shared key the
			// production element wins.
			String substr = RuntimeAndEngNameTranslator.extractInstancePathComponent(e.getElementName());
			if (substr != null) lowerCaseElementNameMap.put(substr, e);
		}
		return lowerCaseElementNameMap;
	}

	/**
	 * Reads all variables with aspect id 10 and keeps the domain objects that are
	 * HalProductionValidBits. Each variable must be an ICMInterface, or the cast fails.
	 */
	private List<IMAbstractVariable> getAllHalValidBitVariables(Project engShadowProject)
	{
		List<IMAbstractVariable> varExtensions = new ArrayList<IMAbstractVariable>();
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engShadowProject);
		List<IMAbstractVariable> vars = control.getVariablesByAspectID(10);

		for (IMAbstractVariable validBitVar : vars)
		{
			IMInterface containedDomainObject = ((ICMInterface) validBitVar).getContainedDomainObject();
			if (containedDomainObject instanceof HalProductionValidBit)
			{
				varExtensions.add((IMAbstractVariable) containedDomainObject);
			}

		}

		return varExtensions;
	}

	/**
	 * Collects the descendants of every given variable into one list. The given variables
	 * themselves are not included.
	 */
	private List<IMAbstractVariable> getAllSubVariables(List<IMAbstractVariable> fsShadowIOMappedVariables)
	{
		List<IMAbstractVariable> subVariableContainer = new ArrayList<IMAbstractVariable>();
		subVariableContainer.clear();
		for (IMAbstractVariable fsShadowIOMappedVariable : fsShadowIOMappedVariables)
		{
			getAllSubVariables(fsShadowIOMappedVariable, subVariableContainer);
		}

		return subVariableContainer;
	}

	/**
	 * Sets the path of each variable from its paired element inside a non-undoable operation on
	 * the shadow project's editing domain. The two lists must be the same length and
	 * index-aligned.
	 */
	private void updateIMVariablePath(final Project engShadowProject, final List<IMAbstractVariable> imVarList,
			final List<Element> elemList)
	{
		IPasProject shadowPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(engShadowProject);
		final IUndoableOperation operation = new NoUndoEMFOperation(shadowPasProject.getTransactionalEditingDomain(),
				"SafetyLoop Deploy POU to Device")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{

				getLogger().info("Started setting the IM Var Paths");

				for (int i = 0; i < imVarList.size(); i++)
				{
					IMAbstractVariable imVar = imVarList.get(i);
					Element elem = elemList.get(i);

					// Get only the path and not the variable name
					final String pathAndName = elem.getElementName();
					// Keeps everything before the last dot. For example, P1.Block.Speed gives
					// P1.Block. A name without a dot makes lastIndexOf return -1, and substring
					// then throws.
					final String imvarPath = pathAndName.substring(0, pathAndName.lastIndexOf('.'));
					// Set imvar path
					if (getLogger().isTraceEnabled())
						getLogger().trace(new StringBuilder("Setting the path of ").append(pathAndName).toString());
					imVar.setPath(imvarPath);

				}

				getLogger().info("Finished setting the IM Var Paths");

				return Status.OK_STATUS;
			}

		};
		try
		{
			operation.execute(null, null);
		}
		catch (final ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Collects elements of every task in this order: flattened consumptions, unflattened
	 * consumptions, flattened productions, unflattened productions. The same element can appear in
	 * both the flattened and the unflattened lists.
	 */
	private List<Element> getAllElements(List<HalRuntimeEntity> halRuntimes)
	{
		List<Element> result = new ArrayList<Element>();
		for (HalRuntimeEntity halRuntime : halRuntimes)
		{
			for (Task rtTask : halRuntime.getTasks())
			{
				// The cast is needed for the unflattened lists; every task must be a HalTask.
				HalTask rtHalTask = (HalTask) rtTask;

				// Flattened
				for (Consumption cons : rtTask.getConsumptions())
				{
					for (Element elem : cons.getElements())
					{
						result.add(elem);
					}
				}
				// unflattened
				for (Consumption cons : rtHalTask.getUnflattenedConsumptions())
				{
					for (Element elem : cons.getElements())
					{
						result.add(elem);
					}
				}
				// flattened
				for (Production prod : rtTask.getProductions())
				{
					for (Element elem : prod.getElements())
					{
						result.add(elem);
					}
				}
				// unflattened
				for (Production prod : rtHalTask.getUnflattenedProductions())
				{
					for (Element elem : prod.getElements())
					{
						result.add(elem);
					}
				}

			}
		}

		return result;
	}

	/**
	 * Concatenates the extension information of every task of every runtime, in order. The result
	 * has the shape createEngModelObjects takes as halExtensionInfo.
	 */
	public List<HalExtensionInformation> getAllExtensionElements(List<HalRuntimeEntity> halRuntimes)
	{
		List<HalExtensionInformation> result = new ArrayList<HalExtensionInformation>();
		for (HalRuntimeEntity halRuntime : halRuntimes)
		{
			for (Task rtTask : halRuntime.getTasks())
			{
				HalTask halTask = (HalTask) rtTask;
				for (HalExtensionInformation halExtension : halTask.getTaskExtensionVariables())
				{
					result.add(halExtension);
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first element whose name ends, ignoring case, with the variable's name. For
	 * example, the variable speed matches Prog1.Speed, because the last five characters compare
	 * equal. Returns null when nothing matches.
	 */
	private Element getMatchElement(IMAbstractVariable imVar, java.util.List<Element> elements)
	{
		for (Element element : elements)
		{
			String varName = imVar.getInterfaceName();
			String elemName = element.getElementName();
			if (elemName.length() > varName.length())
			{
				elemName = elemName
						.substring(elemName.length() - varName.length());
			}
			if (elemName.equalsIgnoreCase(varName))
			{
				return element;
			}
		}
		return null;
	}

	/**
	 * Compares full element names ignoring case. An empty list means no element counts as an
	 * extension.
	 */
	private boolean isExtensionVar(Element elem, List<HalExtensionInformation> halExtensionInfo)
	{
		for (HalExtensionInformation halExtensionInformation : halExtensionInfo)
		{
			if (halExtensionInformation.getElementName().equalsIgnoreCase(elem.getElementName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null when the device has no matching network execution or no SAFE deployable target.
	 */
	private IMExecution getFSResource(PilzDevice device, IAMServicesController shadowController)
	{
		IMAbstractExecution deviceExecution = getDeviceInterface(device, shadowController);
		return getFailSafeResource(deviceExecution);
	}

	/**
	 * Returns the first execution with aspect id 2 whose name equals the device name ignoring
	 * case, or null if none matches.
	 */
	private IMAbstractExecution getDeviceInterface(PilzDevice device, IAMServicesController shadowController)
	{
		List<IMAbstractExecution> networkObjects = shadowController.getExecutionsByAspectID(2);
		IMAbstractExecution deviceExecution = null;
		for (IMAbstractExecution imExecution : networkObjects)
		{
			if (imExecution.getInterfaceName().equalsIgnoreCase(device.getDeviceName()))
			{
				deviceExecution = imExecution;
				break;
			}
		}
		return deviceExecution;
	}

	/**
	 * Get the fail safe resource of the given device execution
	 */
	private IMExecution getFailSafeResource(IMAbstractExecution deviceExecution)
	{
		IMExecution result = null;
		// The deployable targets service is looked up even when deviceExecution is null.
		IFindPASDeployableTargets deployableTargets = (IFindPASDeployableTargets) PASServicePlugin
				.getPASService(IFindPASDeployableTargets.class.getName());
		ArrayList<IMExecution> resources = null;
		if (deviceExecution != null)
		{
			IMInterface deviceExecutionContainedDomainObject = ((ICMInterface) deviceExecution).getContainedDomainObject();
			// The device's contained domain object is adapted through the device service before
			// its deployable targets are asked for.
			resources = deployableTargets.getDeployableTargets(PASServicePlugin
					.getPASService(ISSPDeviceService.class).adaptWithAssertion(deviceExecutionContainedDomainObject));
		}

		if (resources != null)
		{
			for (IMExecution exec : resources)
			{
				// The loop does not stop at a match, so with several SAFE targets the last one
				// wins.
				if (exec.getSafetytype().equals(Safetytype.SAFE))
					result = exec;
			}
		}
		return result;
	}

	/**
	 * Get the RTPs that are deployed to the given fail safe resources
	 * 
	 * @param engProject
	 * @param fsResources
	 */
	private List<RuntimeProgram> getFailSafePous(Project engProject, List<IMExecution> fsResources)
	{

		// Collects the RuntimePrograms reached through Deployment connections of the given
		// resources, in resource order. A program deployed to two resources appears twice.
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
		List<RuntimeProgram> result = new ArrayList<RuntimeProgram>();
		for (IMExecution fsResource : fsResources)
		{
			List<IACConnection> connections = control.getConnections(fsResource);
			for (IACConnection connection : connections)
			{
				if (connection instanceof Deployment)
				{
					ICMInterface icmiface = ((Deployment) connection).getDeployableUnit();
					IMInterface imiface = icmiface.getContainedDomainObject();
					if (imiface instanceof RuntimeProgram)
					{
						result.add((RuntimeProgram) imiface);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Method obtains a list of all input, output or extension variables connected to the failsafe resources
	 * 
	 * @param engProject
	 * @param fsResources
	 * @return List of all global variables
	 */
	public List<IMAbstractVariable> getGlobalFailSafeVars(Project engProject, List<IMExecution> fsResources)
	{
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		// Iterate over all fail safe resources looking for their connected global vars
		for (IMExecution fsResource : fsResources)
		{
			// Only exec-to-var connections are considered; deployments and other connection kinds
			// are ignored.
			List<IACConnection> connections = control.getConnections(fsResource);
			for (IACConnection connection : connections)
			{
				if (connection instanceof IACExecToVarConnection)
				{
					IMAbstractVariable theVar = ((IACExecToVarConnection) connection).getVar();
					// Test if input / output / extendable
					// @formatter:off
					if (theVar.isInput() || theVar.isOutput()
							|| ((ICMInterface) theVar).getContainedDomainObject() instanceof POUMarkerInstanceExtension)
					{
						// A variable is kept if it is an input or an output, or if its domain
						// object is an extension instance.
						result.add(theVar);
					}
					// @formatter:on
				}
			}

		}
		return result;
	}

	/**
	 * Method obtains a list of all input, output or extension variables connected to the RTPs of the safe resources
	 * (excludes global vars list provided as parameter)
	 * 
	 * @param engProject
	 *            The engineered sub system
	 * @param globalVars
	 *            A list of global I/O mapped safe variables which need to be excluded
	 * @return List of all local variables
	 */
	public List<IMAbstractVariable> getLocalFailSafeIOMappedVars(Project engProject, List<IMAbstractVariable> globalVars)
	{
		IAMServicesController control = IAMServicesControllerImpl.getInstance(engProject);
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		// The runtime programs come from the field filled by the constructor, not from a
		// parameter.
		List<RuntimeProgram> rtps = getFailSafePous(engProject, _fsResources);
		for (RuntimeProgram rtp : rtps)
		{
			List<IACConnection> connections = control.getConnections(rtp);

			for (IACConnection connection : connections)
			{
				if (connection instanceof IACExecToVarConnection)
				{
					IMAbstractVariable theVar = ((IACExecToVarConnection) connection).getVar();
					// Test if input / output / extendable
					// @formatter:off
					if (theVar.isInput() || theVar.isOutput()
							|| ((ICMInterface) theVar).getContainedDomainObject() instanceof POUMarkerInstanceExtension)
					{
						// Exclusion uses contains, so a variable listed as global is left out
						// here.
						if (!globalVars.contains(theVar))
						{
							// Before adding this var we must be sure that we don't already have a
							// global version of it!
							result.add(theVar);
						}
					}
					// @formatter:on
					// else.. nothing needs doing for normal safe variables
				}
			}
		}
		return result;
	}

	/**
	 * Method creates an IM variable in the project model and links to the RTP
	 * 
	 * @param engShadowProject
	 * @param fsRTP
	 * @param rtpElement
	 * @param isInput
	 * @param isExtended
	 */
	public static void createEngIMVariable(final Project engShadowProject, final RuntimeProgram fsRTP,
			final Element rtpElement, final boolean isInput, final boolean isExtended)
	{
		// Unlike the other operations in this class, this one runs on the workspace editing
		// domain, not on the shadow project's domain.
		final IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "SafetyLoop createEngIMVariable")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{

				IAMServicesController control = IAMServicesControllerImpl.getInstance(engShadowProject);

				POUMarker pouMarker = null;
				// isExtended takes precedence: an extended marker is neither input nor output,
				// whatever isInput is.
				if (isExtended)
				{
					pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension();
				}
				else
				{
					pouMarker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
				}
				// Instance path is built from the lower case RTP name
				String pouMarkerName = halRuntimeModelUtils.get1131InstancePath(fsRTP.getInterfaceName().toLowerCase(),
						rtpElement.getElementName());
				pouMarker.setInterfaceName(pouMarkerName);
				pouMarker.setAspectID(4);
				// Only DatatypeUtilities is consulted here; there is no struct or array fallback
				// as in create1131EngModelObjects.
				pouMarker.setDatatype(DatatypeUtilities.getDatatypeForString(rtpElement.getType()));
				if (rtpElement.getFsst() == Fsst.FS)
				{
					pouMarker.setSafetytype(Safetytype.SAFE);
				}
				else
				{
					pouMarker.setSafetytype(Safetytype.STANDARD);
				}

				// Setting marker as output or input
				if (isExtended)
				{
					pouMarker.setInput(false);
					pouMarker.setOutput(false);
				}
				else
				{
					if (isInput)
					{
						pouMarker.setInput(true);
						pouMarker.setOutput(false);
					}
					else
					{
						pouMarker.setInput(false);
						pouMarker.setOutput(true);
					}
				}

				// Add var to POU var declaration list (so that it can be seen in the POU editor)
				POU rtpPOUType = null;
				// The marker is added to the POU's own marker list only when the RTP's type is a
				// POU; otherwise it exists only as an interface.
				if (fsRTP.getTypeRef() instanceof POU)
				{
					rtpPOUType = (POU) fsRTP.getTypeRef();
				}
				if (rtpPOUType != null)
				{
					rtpPOUType.getMarkers().add(pouMarker);
				}

				List<IMInterface> ifaces = new ArrayList<IMInterface>();
				ifaces.add(pouMarker);

				// The marker must be added before it can be connected to fsRTP.
				control.addInterfaceWithExecute(ifaces, FAKE_EDITOR_ID);

				List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();
				CreateConnectionTransferObject connectionTransferObject = new CreateConnectionTransferObject(fsRTP,
						pouMarker);
				transferObjects.add(connectionTransferObject);

				try
				{
					// A failed connection is only logged; the marker stays added without its link
					// to the RTP.
					control.addConnectionWithExecute(transferObjects);
				}
				catch (Exception e)
				{
					ExceptionLogger.logException(e);
				}

				return Status.OK_STATUS;
			}

		};
		try
		{
			operation.execute(null, null);
		}
		catch (final ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Blocks the calling thread for the given time. An interruption ends the wait early and is
	 * logged, not rethrown.
	 */
	public void doDelay(int delayMilliSeconds)
	{
		try
		{
			Thread.sleep(delayMilliSeconds);
		}
		catch (InterruptedException ie)
		{
			ExceptionLogger.logException(ie);
		}

	}
}
