package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.CompilerInput;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalFSSchedulingStrategy;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalSTSchedulingStrategy;
import com.dravera.pas.hal.builder.runtimemodel.logic.IEC1131SspIdToLinkConverter;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesFactoryImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;
import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.io.File;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A factory class that creates instances of the compiler's runtime model (a.k.a {@link IRuntimeConfigGeneratorOutput}) 
 * elements and constructs corresponding instances of the system entity model.
 * 
 *
 */
public class SystemEntitiesFactory
{
	// ----------------------------------------------------------------------
	// CLASS CONSTANTS
	// ----------------------------------------------------------------------
	public static final String ST_PLC_ID = "mystplc";
	public static final String FS_PLC_ID = "myfsplc";

	// ----------------------------------------------------------------------
	// CLASS DATA MEMBERS
	// ----------------------------------------------------------------------
	
	private final long minCycleMultiplier = 0X0000000000000001L;
	private final long maxCycleMultiplier = 0X00000000000000FFL;
	
	
	
	// ----------------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------------
	// none
	
	
	// ----------------------------------------------------------------------
	// METHODS
	// ----------------------------------------------------------------------

	/**
	 * Creates the system entities for all {@link PLCResource}s deployed to the {@link PilzDevice}.
	 * 
	 * @param inputForRuntimeSTObjects
	 * 		The {@link ArrayList} of {@link CompilerInput}s for the ST runtime entities.
	 * @param inputForRuntimeFSObjects
	 * 		The {@link ArrayList} of {@link CompilerInput}s for the FS runtime entities.
	 * @param provider 
	 * @return
	 * 		All system entities with the deployed {@link PLCResource}s.
	 */
	public Collection<SSPSystemEntity> createEntities(final IPasProject project, final PilzDevice device,
													  final ArrayList<CompilerInput> inputForRuntimeSTObjects,
													  final ArrayList<CompilerInput> inputForRuntimeFSObjects, 
													  final GeneratedPOUProvider provider) 
	{
		// The result holds the gateway entities followed by the runtime entities.
		final ArrayList<SSPSystemEntity> systemEntities = new ArrayList<SSPSystemEntity>();

		//create the gateway entities using the channel information
		systemEntities.addAll(createGatewayEntities(project, device, provider));

		//create the FS and ST runtime entities for each HAL resource present
		systemEntities.addAll(createRuntimeEntities(project, device, 
				                                    inputForRuntimeSTObjects, inputForRuntimeFSObjects,
				                                    systemEntities, provider));
		return systemEntities;
	}


	/**
	 * Creates the {@link SSPEndPointSystemEntity}s on behalf of the given {@link PilzDevice}.
	 * 
	 * @param inputForRuntimeSTObjects
	 * 		The {@link ArrayList} of {@link CompilerInput}s for the ST runtime entities.
	 * @param inputForRuntimeFSObjects
	 * 		The {@link ArrayList} of {@link CompilerInput}s for the FS runtime entities.
	 * @param systemEntities the list of system entities being created.  This is only required for the gateway entity
	 * that we need to attach to
	 * @param provider 
	 * @return
	 * 		The {@link Collection} of created {@link SSPEndPointSystemEntity}s.
	 */
	private Collection<SSPEndPointSystemEntity> createRuntimeEntities(final IPasProject project, final PilzDevice device,
																	  final ArrayList<CompilerInput> inputForRuntimeSTObjects,
																	  final ArrayList<CompilerInput> inputForRuntimeFSObjects,
																	  final ArrayList<SSPSystemEntity> systemEntities, 
																	  final GeneratedPOUProvider provider) 
	{
		final ArrayList<SSPEndPointSystemEntity> runtimeEntities = new ArrayList<SSPEndPointSystemEntity>();
		
		//create a variable to keep an index into the array lists of the compiler output objects
		int stIndex = 0; 
		int fsIndex = 0;
		
		//create the Hal ST/FS components for each resource
		AbstractDeploymentTarget deploymentTarget = 
			DeploymentUtilities.findDeploymentTarget(project, device.getDeviceName());
		// Without a deployment target no runtime entity is created, and the returned list is
		// empty.
		if (null != deploymentTarget)
		{
			// This list holds at most the two resources of the deployment target, so at most two
			// runtime entities are created.
			List<PLCResource> resources = 
				new ArrayList<PLCResource>();
			if (null != deploymentTarget.getResource(false))
			{
				resources.add(deploymentTarget.getResource(false));
			}
			if (null != deploymentTarget.getResource(true))
			{
				resources.add(deploymentTarget.getResource(true));
			}
			for (PLCResource resource : resources)
			{
				//make sure that we have Hal runtime objects before creating the run time entity
				if (BuilderUtility.resourceHasRTPs(resource, provider))
				{
					if (!resource.isFS())
					{
						// The n-th ST resource with runtime programs takes the n-th ST compiler
						// input, and the same holds for FS with its own index. Each input list
						// must therefore hold one entry per such resource, in the order of the
						// resources list; a shorter list makes get() throw
						// IndexOutOfBoundsException.
						runtimeEntities.add(createStRuntimeEntity(project, device, resource, 
								                                  inputForRuntimeSTObjects.get(stIndex), 
								                                  findStGatewayEntity(systemEntities)));
						stIndex++;
					}
					if (resource.isFS())
					{
						runtimeEntities.add(createFsRuntimeEntity(project, device, resource, 
								                                  inputForRuntimeFSObjects.get(fsIndex), 
								                                  findFsGatewayEntity(systemEntities)));
						fsIndex++;
					}
				}
			}
		}
		
		// We now apply the minimum and maximum cycletimes for all runtime entities.
		for (SSPEndPointSystemEntity runtime : runtimeEntities)
		{
			// Entity names are compared ignoring case; entities with any other name get no cycle
			// times.
			if (runtime.getEntityName().equalsIgnoreCase(SystemEntityNames.FS_PLC_RUNTIME_ENTITY))
			{
				applyFsCycleTimes(runtime, device);
			}
			else if (runtime.getEntityName().equalsIgnoreCase(SystemEntityNames.ST_PLC_RUNTIME_ENTITY))
			{
				applyStCycleTimes(runtime, device);
			}
		}
		
		return runtimeEntities;
	}

	/**
	 * <p>
	 * Adds the minimum and maximum HAL FS cycle times to the downloadable model part of the firmware runtime entity.
	 * </p>
	 */
	private void applyFsCycleTimes(SSPSystemEntity entity, PilzDevice device) 
	{
		//access the device description file service
		final IDDFService ddfService = 
				(IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// Fails the whole entity creation when the device description service is not registered.
		if( ddfService == null )
		{
			throw new RuntimeException("DDF Service not found");
		}
		//retrieve the minimum and maximum 
		String nComPrepId = String.valueOf(device.getDeviceOrderNumber()); 
		// The release cycle number is narrowed to int for the service calls.
		int nComPrepVersion = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		int ECPath = 1;
		int fsRuntimeMin = 
				ddfService.getMinCycleTimeForFSRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int fsRuntimeMax = 
				ddfService.getMaxCycleTimeForFSRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int stRuntimeMin = 
				ddfService.getMinCycleTimeForSTRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int stRuntimeMax = 
				ddfService.getMaxCycleTimeForSTRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);

		//For each task in the system entity we apply the min and max FS Runtime times
		for (Task task : entity.getTasks())
		{
			// Tasks get the FS bounds, while the entity records both FS and ST bounds.
			// applyStCycleTimes differs only in giving the tasks the ST bounds.
			task.setMaximalCycleTime(fsRuntimeMax);
			task.setMinimalCycleTime(fsRuntimeMin);
		}
		entity.setFsMinCycleTime(fsRuntimeMin);
		entity.setFsMaxCycleTime(fsRuntimeMax);
		entity.setStMinCycleTime(stRuntimeMin);
		entity.setStMaxCycleTime(stRuntimeMax);
	}

	/**
	 * <p>
	 * Adds the minimum and maximum HAL ST cycle times to the downloadable model part of the firmware runtime entity.
	 * </p>
	 */
	private void applyStCycleTimes(SSPSystemEntity entity, PilzDevice device) 
	{
		//access the device description file service
		final IDDFService ddfService = 
				(IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		if( ddfService == null )
		{
			throw new RuntimeException("DDF Service not found");
		}
		//retrieve the minimum and maximum 
		String nComPrepId = String.valueOf(device.getDeviceOrderNumber()); 
		int nComPrepVersion = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		int ECPath = 1;
		int fsRuntimeMin = 
				ddfService.getMinCycleTimeForFSRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int fsRuntimeMax = 
				ddfService.getMaxCycleTimeForFSRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int stRuntimeMin = 
				ddfService.getMinCycleTimeForSTRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);
		int stRuntimeMax = 
				ddfService.getMaxCycleTimeForSTRuntimeOnDevice(nComPrepId, nComPrepVersion, ECPath);

		//For each task in the system entity we apply the min and max ST Runtime times
		for (Task task : entity.getTasks())
		{
			// Tasks get the ST bounds; the entity still records both FS and ST bounds.
			task.setMaximalCycleTime(stRuntimeMax);
			task.setMinimalCycleTime(stRuntimeMin);
		}
		entity.setFsMinCycleTime(fsRuntimeMin);
		entity.setFsMaxCycleTime(fsRuntimeMax);
		entity.setStMinCycleTime(stRuntimeMin);
		entity.setStMaxCycleTime(stRuntimeMax);
	}

	
	/**
	 * Creates the FS runtime entity for the given resource.
	 */
	private SSPEndPointSystemEntity createFsRuntimeEntity(final IPasProject project,
														  final PilzDevice device,
														  final PLCResource resource,
														  final CompilerInput input,
														  final HalGatewayEntity fsGateway) 
	{
		final HalRuntimeEntity fsRuntime = 
			new SystementitiesFactoryImpl().createHalRuntimeEntity();
		
		//configure the fields in the system entity
		configureFsRuntimeEntity(project, device, resource, fsRuntime);
		
		//set up the tasks, process data flows, and the attached UDP service
		final Collection<IRuntimeConfigGeneratorOutput> configOutput = input.getGeneratorOutputs();
		// Must run after configureFsRuntimeEntity, because it reads the resource and channel count
		// set there. It must also run before addTaskDataFlows, which looks up this entity's tasks
		// by name.
		buildTasksAndUdpService(project, device, fsRuntime, configOutput, true);
		
		//Task/Dataflow creation
		addTaskDataFlows(project, device, fsRuntime, configOutput, true);		

		//attach the compiler input to the system entity object
		if (fsRuntime instanceof HalRuntimeEntityImpl)
		{
			((HalRuntimeEntityImpl)fsRuntime).setCompilerInput(input);
		}

		//Set up Gateway Relationship
		fsRuntime.setGatewayEntity(fsGateway);

		//add the scheduling strategy to this entity
		fsRuntime.setSchedulingStrategy(new HalFSSchedulingStrategy());
		
		return fsRuntime;
	}

	/**
	 * Configures the passed in {@link HalRuntimeEntity}.
	 * 
	 * @param project
	 * 		The {@link IPasProject} containing all relevant project meta-data required for the build.
	 * @param device
	 * 		The {@link PilzDevice} on which the entity will run.
	 * @param resource
	 * 		The {@link PLCResource} which is assigned to this entity.
	 * @param entity
	 * 		The {@link HalRuntimeEntity} which is to be configured.
	 */
	private void configureFsRuntimeEntity(final IPasProject project, 
										  final PilzDevice device, 
										  final PLCResource resource, 
										  final HalRuntimeEntity entity)
	{
		//Assign the relavent parent device
		entity.setParentDevice(device);

		//Set up attributes defined in the XSD schema as basic system entity type
		entity.setEntityName(SystemEntityNames.FS_PLC_RUNTIME_ENTITY);
		entity.setInstanceName(XmlDocUtils.getFsRuntimeInstanceName());
		entity.setLogicalId(XmlDocUtils.getFsRuntimeEntityName(project.getModel().getName(),
				                                                                 device.getDeviceName()));
		entity.setSystemEntityType(SystemEntityType.FSST);
		
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);
		
		// Keep at 2: buildTasksAndUdpService marks an entity's tasks as FS only when it runs on
		// more than one channel. The channel B setup below also needs a second channel entry.
		entity.setNumberOfChannelsEntityRunsOn(2);

		//Set up the device applications
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));

		// FS runtime contributes to both channnel A and B device applications
		//Configure the channel A information
		entity.getDeviceApplication().getChannelInformation().get(0).
			setDeviceApplicationTypeId(XmlDocUtils.getFsRuntimeDeviceApplicationIDForChannelA());
		// This uses the logical id set above, so setLogicalId must come first.
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(
				XmlDocUtils.getRuntimePhysicalDeviceApplicationIDForChannelA(entity.getLogicalId()));

		//Configure the channel B information
		entity.getDeviceApplication().getChannelInformation().get(1).
			setDeviceApplicationTypeId(XmlDocUtils.getFsRuntimeDeviceApplicationIDForChannelB());
		entity.getDeviceApplication().getChannelInformation().get(1).setPhysicalId(
				XmlDocUtils.getRuntimePhysicalDeviceApplicationIDForChannelB(entity.getLogicalId()));

		//Tag it with the resource to which it belongs
		entity.setResource(resource);

		return;
	}
	
	/**
	 * Creates the ST runtime entity for the given resource.
	 */
	private SSPEndPointSystemEntity createStRuntimeEntity(final IPasProject project,
			                                              final PilzDevice device,
			                                              final PLCResource resource,
			                                              final CompilerInput input, 
			                                              final HalGatewayEntity stGateway) 
	{
		final HalRuntimeEntity stRuntime = 
			new SystementitiesFactoryImpl().createHalRuntimeEntity();
		
		//configure the fields in the system entity
		configureStRuntimeEntity(project, device, resource, stRuntime);
		
		//set up the tasks, process data flows, and the attached UDP service
		final Collection<IRuntimeConfigGeneratorOutput> configOutput = input.getGeneratorOutputs();
		// Same ordering as for FS: after the entity is configured and before addTaskDataFlows
		// looks up the tasks it creates.
		buildTasksAndUdpService(project, device, stRuntime, configOutput, false);

		//Task/Dataflow creation
		addTaskDataFlows(project, device, stRuntime, configOutput, false);		
		
		//attach the compiler input to the system entity object
		if (stRuntime instanceof HalRuntimeEntityImpl)
		{
			((HalRuntimeEntityImpl)stRuntime).setCompilerInput(input);
		}
		
		//Set up Gateway Relationship
		stRuntime.setGatewayEntity(stGateway);

		//add the scheduling strategy to this entity
		stRuntime.setSchedulingStrategy(new HalSTSchedulingStrategy());
		
		return stRuntime;
	}
	
	/**
	 * Configures the passed in {@link HalRuntimeEntity}.
	 *  @param resource 
	 */
	private void configureStRuntimeEntity(final IPasProject project, 
			                              final PilzDevice device,
			                              final PLCResource resource,
			                              final HalRuntimeEntity entity)
	{
		//Assign the relavent parent device
		entity.setParentDevice(device);
		
		//Set up attributes defined in the XSD schema as basic system entity type
		entity.setEntityName(SystemEntityNames.ST_PLC_RUNTIME_ENTITY);
		entity.setInstanceName(XmlDocUtils.getStRuntimeInstanceName());
		entity.setLogicalId(XmlDocUtils.getStRuntimeEntityName(project.getModel().getName(),
				                                                                 device.getDeviceName()));
		entity.setSystemEntityType(SystemEntityType.ST);
		
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);
		
		// With one channel, buildTasksAndUdpService marks every task of this entity as ST.
		entity.setNumberOfChannelsEntityRunsOn(1);

		//Set up the device applications
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));

		// ST runtime contributes to channnel A device applications only
		//Configure the channel A information
		entity.getDeviceApplication().getChannelInformation().get(0).
			setDeviceApplicationTypeId(XmlDocUtils.getStRuntimeDeviceApplicationIDForChannelA());
		// This uses the logical id set above, so setLogicalId must come first.
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(
				XmlDocUtils.getRuntimePhysicalDeviceApplicationIDForChannelA(entity.getLogicalId()));

		//Tag it with the resource to which it belongs
		entity.setResource(resource);
		
		return;
	}
	
	/**
	 * Fills each task's unflattened productions and consumptions from the non-flat production and
	 * consumption lists. buildTasksAndUdpService fills the regular ones from the flat lists. Only
	 * the first generator output is read.
	 */
	private void addTaskDataFlows(IPasProject project, 
											 PilzDevice device,
											 HalRuntimeEntity fsRuntime,
											 Collection<IRuntimeConfigGeneratorOutput> configOutput, 
											 boolean isFs) 
	{
		ModelFactoryImpl factory = new ModelFactoryImpl();
			
		final IRuntimeConfiguration runtimeConfig = 
				extractRuntimeConfiguration(configOutput);
		
		// Each task named here must already exist on the entity, since findHalTask returns null
		// for an unknown name and the add to its list below would then throw NullPointerException.
		for (ITaskConfiguration taskConfig : runtimeConfig.getTaskConfigurationTable().getTaskConfigurations())
		{
			final HalTask task = findHalTask(fsRuntime, taskConfig.getTaskName());

			//Create the productions defined for this task
			ArrayList<String> accessedProductions = taskConfig.getAccessedProductions();
			for (String prodName : accessedProductions)
			{
				//Step 1 configure the production
				Production production = createProduction(project, device, isFs, factory, prodName);
				
				//Step 2 Scan the overall List of productions and find one called the same as this one
				//Once found we have the required elements to add as production elements.
				addProductionElements(project, fsRuntime, isFs, factory, runtimeConfig, taskConfig,
						              prodName, production);
				// add this production the task
				task.getUnflattenedProductions().add(production);
			}
			
			//create the consumptions for this task
			final ArrayList<String> accessedConsumers = taskConfig.getAccessedConsumptions();
			for (String consumeName : accessedConsumers)
			{
				//Step 1 configure the consumption
				Consumption consumption = createConsumption(project, device, isFs, factory, taskConfig, 
						                                    consumeName);
				
				//Step 2 Scan the overall List of consumptions and find one called the same as this one
				//Once found we have the required elements to add as consumption elements.
				addConsumptionElements(project, fsRuntime, isFs, factory, runtimeConfig, taskConfig,
						consumeName, consumption);
				
				// add this consumption the task
				task.getUnflattenedConsumptions().add(consumption);
			}			
		}
		
	}

	/**
	 * @param project
	 * @param fsRuntime
	 * @param isFs
	 * @param factory
	 * @param runtimeConfig
	 * @param taskConfig
	 * @param consumeName
	 * @param consumption
	 */
	private void addConsumptionElements(IPasProject project, HalRuntimeEntity fsRuntime, boolean isFs,
			ModelFactory factory, IRuntimeConfiguration runtimeConfig, ITaskConfiguration taskConfig, String consumeName,
			Consumption consumption) 
	{
		for (IInstanceTemplate instance : runtimeConfig.getConsumptionList().getElements())
		{
			if (consumeName.equalsIgnoreCase(instance.getName()))
			{
				// The index restarts at 0 for each template whose name matches, so several
				// case-insensitive matches give repeated indexes in one consumption.
				int idx = 0;
				for (IInstanceObject object : instance.getInstanceObjects())
				{
				    final Fsst fsst;
					
					if (object.isFailsafe())
					{
						fsst = Fsst.FS;
					}
					else
					{
						fsst = Fsst.ST;
					}
					
					Element instanceObjElement = factory.createElement();

					//Set the name of the instance as appropriate
					if (instance.isGlobal())
					{
						instanceObjElement.setElementName(XmlDocUtils.getGlobalElementName(project, object.getShortElementName(), 
								fsRuntime.getResource().getInterfaceName()));
					}
					else
					{
						instanceObjElement.setElementName(XmlDocUtils.getLocalElementName(project, object.getElementName(), 
								fsRuntime.getResource().getInterfaceName(),
								taskConfig.getTaskName()));
					}
					instanceObjElement.setIndex(idx);
					idx++;
					
					//check the object type.  if it is a valid bit then it typically has a reference name
					if (object.getTypeEnum() == ETypeData.VALID_BIT)
					{
						// A valid bit's type is its upper-cased reference name rather than its
						// type enum name.
						instanceObjElement.setType(object.getReferenceName().toUpperCase());
					}
					else
					{
						instanceObjElement.setType(object.getTypeEnum().getName());
					}

					//Only FS consumptions get their elements added
					if (isFs)
					{
						instanceObjElement.setFsst(fsst);
						consumption.getElements().add(instanceObjElement);					
					}
				}
			}
		}
	}

	/**
	 * @param project
	 * @param fsRuntime
	 * @param isFs
	 * @param factory
	 * @param runtimeConfig
	 * @param taskConfig
	 * @param prodName
	 * @param production
	 */
	private void addProductionElements(IPasProject project, HalRuntimeEntity fsRuntime, boolean isFs, ModelFactory factory,
			IRuntimeConfiguration runtimeConfig, ITaskConfiguration taskConfig, String prodName,
			Production production) 
	{
		for (IInstanceTemplate instance : runtimeConfig.getProductionList().getElements())
		{
			if (prodName.equalsIgnoreCase(instance.getName()))
			{
				int idx = 0;
				for (IInstanceObject object : instance.getInstanceObjects())
				{
				    final Fsst fsst;
					
					if (object.isFailsafe())
					{
						fsst = Fsst.FS;
					}
					else
					{
						fsst = Fsst.ST;
					}
					
					Element instanceObjElement = factory.createElement();

					//Set the name of the instance as appropriate
					if (instance.isGlobal())
					{
						instanceObjElement.setElementName(XmlDocUtils.getGlobalElementName(project, object.getShortElementName(), 
								fsRuntime.getResource().getInterfaceName()));
					}
					else
					{
						instanceObjElement.setElementName(XmlDocUtils.getLocalElementName(project, object.getElementName(), 
								fsRuntime.getResource().getInterfaceName(),taskConfig.getTaskName()));
					}
					instanceObjElement.setIndex(idx);
					idx++;
					

					//check the object type.  if it is a valid bit then it typically has a reference name
					if (object.getTypeEnum() == ETypeData.VALID_BIT)
					{
						instanceObjElement.setType(object.getReferenceName().toUpperCase());
					}
					else
					{
						instanceObjElement.setType(object.getTypeEnum().getName());
					}

					//Only FS productions get their elements added
					if (isFs)
					{
						instanceObjElement.setFsst(fsst);
						production.getElements().add(instanceObjElement);					
					}
				}
			}
		}
	}

	/**
	 * @param project
	 * @param device
	 * @param isFs
	 * @param factory
	 * @param taskConfig
	 * @param consumeName
	 */
	private Consumption createConsumption(IPasProject project, PilzDevice device, boolean isFs, ModelFactory factory,
			final ITaskConfiguration taskConfig, final String consumeName) 
	{
		Consumption consumption = factory.createConsumption();
		
		if (isFs)
		{
			// Consumption names include the task number while production names do not, so one
			// consumption used by two tasks gets two distinct names.
			consumption.setConsumptionName(
					XmlDocUtils.getFSConsumptionName(project, consumeName, device.getDeviceName(),
							                     taskConfig.getTaskNumber()));
            consumption.setFsst(Fsst.FS);
		}
		else
		{
			consumption.setConsumptionName(
					XmlDocUtils.getSTConsumptionName(project, consumeName, device.getDeviceName(),
			                                         taskConfig.getTaskNumber()));
			consumption.setFsst(Fsst.ST);
		}
		return consumption;
	}

	/**
	 * @param project
	 * @param device
	 * @param isFs
	 * @param factory
	 * @param prodName
	 */
	private Production createProduction(IPasProject project, PilzDevice device, boolean isFs, ModelFactory factory,
			String prodName) 
	{
		Production production = factory.createProduction();
		
		if (isFs)
		{
			production.setProductionName(XmlDocUtils.getFSProductionName(project, prodName, device.getDeviceName()));
			production.setFsst(Fsst.FS);
		}
		else
		{
			production.setProductionName(XmlDocUtils.getSTProductionName(project, prodName, device.getDeviceName()));
			production.setFsst(Fsst.ST);
		}
		return production;
	}

	/**
	 * @param fsRuntime
	 * @param taskName
	 * @return
	 */
	private HalTask findHalTask(HalRuntimeEntity fsRuntime, String taskName) 
	{
		// Matching ignores case and the first match wins; null is returned when no task has the
		// name.
		HalTask task = null; 
		for (Task t : fsRuntime.getTasks())
		{
			if (taskName.equalsIgnoreCase(t.getTaskName()))
			{
				task = (HalTask) t;
				break;
			}
		}
		return task;
	}

	/**
	 * @param configOutput
	 * @return
	 */
	private IRuntimeConfiguration extractRuntimeConfiguration(
			Collection<IRuntimeConfigGeneratorOutput> configOutput) 
	{
		// Only the first generator output is used; an empty collection throws
		// NoSuchElementException.
		IRuntimeConfiguration runtimeConfig = configOutput.iterator().next().getRuntimeConfiguration();
		return runtimeConfig;
	}
	
	/**
	 * Configures the passed in {@link HalRuntimeEntity}.
	 */
	private void buildTasksAndUdpService(final IPasProject project, 
			                             final PilzDevice device,
							             final HalRuntimeEntity entity,
							             final Collection<IRuntimeConfigGeneratorOutput> configOutput, 
							             final boolean isFs)
	{
		//Obtain the collection of ProgramPous assigned to this resource
		//this is our link to the IEC component of the HAL runtime
		final GeneratedPOUProvider pouProvider = 
			project.getMappedObject(GeneratedPOUProvider.class);
		
		ModelFactory factory = new ModelFactoryImpl();
		
		//only the first generator output is used
		final IRuntimeConfiguration runtimeConfig = 
			configOutput.iterator().next().getRuntimeConfiguration();

		//create the UDP service for this entity
		final UdpRuntimeService udpService =
			ModelFactory.eINSTANCE.createUdpRuntimeService();
		
		//attach the UDP service to this entity
		entity.getServices().add(udpService);
		
		final EList<TaskUdpInformation> udpInformations = new BasicEList<TaskUdpInformation>();

		for (ITaskConfiguration taskConfig : runtimeConfig.getTaskConfigurationTable().getTaskConfigurations())
		{
			// Task names are compared ignoring case. A later configuration with a name already on
			// the entity is skipped entirely, so the first one wins.
			if (isNewTask(entity, taskConfig))
			{
				//create the HAL Task
				final HalTask task =
					SystementitiesFactory.eINSTANCE.createHalTask();

				task.setTaskName(taskConfig.getTaskName());
				
				task.setParentEntity(entity);
				
				task.setTaskNumber(taskConfig.getTaskNumber());

				//Set the SUB system entity for a task
				final Fsst taskSubEntity;
				// The channel count decides the task's subsystem, not the isFs argument. FS
				// runtime entities are configured with 2 channels, ST runtime entities with 1.
				if (entity.getNumberOfChannelsEntityRunsOn() > 1)
				{//FS tasks only run on an FS 
					taskSubEntity = Fsst.FS;
				}
				else
				{
					taskSubEntity = Fsst.ST;
				}
				task.setFsst(taskSubEntity);

				task.setTaskPriority(taskConfig.getPriority());
				task.setTaskId(XmlDocUtils.getTaskIdString(taskSubEntity, task.getTaskPriority()));
				// The interval is divided by 1000 in integer arithmetic: 25000 gives 25 and 999
				// gives 0. The cycle time set below keeps the undivided value.
				task.setTaskInterval(
						new BigInteger(Long.toString(taskConfig.getIntervalTime())).
						divide(new BigInteger(Long.toString(1000))));
				task.setCycleTime(taskConfig.getIntervalTime()); 
				
				//tasks always have a fixed cycle time
				task.setFixedCycleTime(true);
				
				entity.getTasks().add(task);
				
				String deviceName = device.getDeviceName();
				// The deployment task lookup and the UDP logical addresses use this subsystem flag
				// taken from the task, not the isFs argument.
				boolean isFs2 = (taskSubEntity == Fsst.FS);
				String taskName = taskConfig.getTaskName();
				com.dravera.pas.platform.deployment2.deploymentModel.Task deployedTask =
					DeploymentUtilities.findTask(project, deviceName, isFs2, taskName);
				// The task's deployed IEC1131 leaf links become POU deployment entries, alongside
				// the runtime programs added below.
				addLinkDeploymentInfo(task, 
						DeploymentUtilities.getDeployedLeafLinks(deployedTask, Link.Domain.IEC1131));
				
				//add the programs assigned to the deployed task
				try 
				{
					// A SafetyCheckException is logged and rethrown unchecked, which aborts the
					// creation of all entities.
					addProgramDeploymentInfo(
							task, 
							pouProvider.getRTPsForTask(deployedTask));
				} 
				catch (SafetyCheckException e) 
				{
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
				
				//now add the valid productions to this task
				final TaskUdpInformation udpInfo = 
					ModelFactory.eINSTANCE.createTaskUdpInformation();
				IEC1131SspIdToLinkConverter logicalAddressConverter = new IEC1131SspIdToLinkConverter();
				ArrayList<String> accessedProductions = taskConfig.getAccessedProductions();
				for (String prodName : accessedProductions)
				{
					Production production = factory.createProduction();
					if (isFs)
					{
						production.setProductionName(XmlDocUtils.getFSProductionName(project, prodName, device.getDeviceName()));
						production.setFsst(Fsst.FS);
					}
					else
					{
						production.setProductionName(XmlDocUtils.getSTProductionName(project, prodName, device.getDeviceName()));
						production.setFsst(Fsst.ST);
					}
					
					//Scan the overall List of productions and find one called the same as this one
					//Once found we have the required elements to add as production elements.
					for (IInstanceTemplate instance : runtimeConfig.getFlatProductionList().getElements())
					{		
						if (prodName.equalsIgnoreCase(instance.getName()))
						{
							//Test if this production object associates with a global variable
							if (instance.isGlobal())
							{
								// Global productions join the global-variables consistency range
								// and get no valid time. Local productions get their own range and
								// a valid time computed from the cycle time.
								production.setSchedulingParticipant(true);
								production.setGlobalNode(true);
								production.setConsistencyRangeName(Messages.HAL_GLOBAL_VARS_CONSISTENCY_RANGE_NAME);
							}
							else
							{
								production.setSchedulingParticipant(true);
								production.setGlobalNode(false);
								production.setConsistencyRangeName(
										Messages.HAL_NO_GLOBAL_VARS_CONSISTENCY_RANGE_NAME);
								
								//valid time = 2 x cycle time x cycle multiplier, in system cycle ticks
								long validTime = task.getCycleTime() * production.getCycleMultiplier() * 2L / 
									device.getParentNetworkRuntime().getSystemCycleTickTime();
								production.setValidTime(validTime);
							}	
							// The allowed cycle multiplier range is 1 to 255 inclusive, for global
							// and local productions alike.
							production.setMinCycleMutiplier(minCycleMultiplier);
							production.setMaxCycleMultiplier(maxCycleMultiplier);
							
							int idx = 0;
							for (IInstanceObject object : instance.getInstanceObjects())
							{
								//some basic mappings from objects to elements
							    final Fsst fsst;
								
								if (object.isFailsafe())
								{
									fsst = Fsst.FS;
								}
								else
								{
									fsst = Fsst.ST;
								}
								
								
								Element element = factory.createElement();
								element.setParentDataFlowNode(production);
								if (instance.isGlobal())
								{
									element.setElementName(XmlDocUtils.getGlobalElementName(project, object.getShortElementName(), 
											entity.getResource().getInterfaceName()));
								}
								else
								{
									element.setElementName(XmlDocUtils.getLocalElementName(project, object.getElementName(), 
											entity.getResource().getInterfaceName(),taskConfig.getTaskName()));
								}
								element.setIndex(idx);
								idx++;


								//a valid bit takes its reference name as type; every other element
								//uses the first element of the production as its valid bit
								if (object.getTypeEnum() == ETypeData.VALID_BIT)
								{
									element.setType(object.getReferenceName().toUpperCase());
									element.setLogicalAddress(logicalAddressConverter.convert(project, element.getElementName()).toString());
								}
								else
								{
									// The first element of the production serves as valid bit,
									// valid extension and invalidity-reaction source for every
									// other element. So the valid-bit object must come first in
									// the template: if another object comes first, the element
									// list is still empty here and get(0) throws
									// IndexOutOfBoundsException.
									element.setValidBit(production.getElements().get(0));
									element.setValidExtension(production.getElements().get(0));
									element.setInvalidityReaction(production.getElements().get(0).getInvalidityReaction());
									if (object.getTypeEnum() == ETypeData.PACKED_ARRAY)
									{
										element.setType(object.getReferenceName().toUpperCase());
										element.setNumberOfElements(object.getNumberOfElements());
									}
									else
									{
										element.setType(object.getTypeEnum().getName());
									}
						            // A UDP production's address comes from the device, subsystem
						            // flag and task name instead of the element name. The task's
						            // UDP info keeps the address and element count of the last
						            // such element.
						            if (instance.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION)
						            {
										element.setLogicalAddress(logicalAddressConverter.convertToUDPLogicalAddress(deviceName, isFs2, taskName, true).toString());
						            	udpInfo.setProduction1131LogicalAddress(element.getLogicalAddress());
						            	udpInfo.setSendEffectiveBufferSize(element.getNumberOfElements());
						            }
						            else
						            {
										element.setLogicalAddress(logicalAddressConverter.convert(project, element.getElementName()).toString());
						            }
								}
								element.setFsst(fsst);
								production.getElements().add(element);
							}
						}
					}	
					task.getProductions().add(production);
					production.getParentTasks().add(task);
				}

				//now add the valid consumptions to this task
				ArrayList<String> accessedConsumers = taskConfig.getAccessedConsumptions();
				for (String consumeName : accessedConsumers)
				{
					Consumption consumption = factory.createConsumption();
					
					consumption.setConsumptionName(
							XmlDocUtils.getSTConsumptionName(project, consumeName, device.getDeviceName(),
							                                 taskConfig.getTaskNumber()));
					if (isFs)
					{
						consumption.setConsumptionName(
								XmlDocUtils.getFSConsumptionName(project, consumeName, device.getDeviceName(),
				                                                 taskConfig.getTaskNumber()));
			            consumption.setFsst(Fsst.FS);
					}
					else
					{
						consumption.setConsumptionName(
								XmlDocUtils.getSTConsumptionName(project, consumeName, device.getDeviceName(),
				                                                 taskConfig.getTaskNumber()));
			            consumption.setFsst(Fsst.ST);
					}						

					//Scan the overall List of consumptions and find one called the same as this one
					//Once found we have the required elements to add as consumption elements.
					for (IInstanceTemplate instance : runtimeConfig.getFlatConsumptionList().getElements())
					{
						if (consumeName.equalsIgnoreCase(instance.getName()))
						{
							//Test if this consumption object associates with a global variable
							if (instance.isGlobal())
							{
								consumption.setSchedulingParticipant(true);
								consumption.setGlobalNode(true);
							}
							else
							{
								consumption.setSchedulingParticipant(true);
								consumption.setGlobalNode(false);
							}
							consumption.setMinCycleMutiplier(minCycleMultiplier);
							consumption.setMaxCycleMultiplier(maxCycleMultiplier);
							
							int idx = 0;
							Map<IInstanceObject, Element> instanceElementTable = new HashMap<IInstanceObject, Element>();
							List<IInstanceObject> elementsAlreadySeen = new ArrayList<IInstanceObject>();
							for (IInstanceObject object : instance.getInstanceObjects())
							{
								final Element element = createConsumptionElement(project, object, consumption,
										factory, getTemplateElementName(project, instance, object, entity, taskConfig), 
										idx, 
										logicalAddressConverter, 
										deviceName, taskConfig.getTaskName(), udpInfo, instance, isFs);
								idx++;
								
								consumption.getElements().add(element);
								instanceElementTable.put(object, element);
							}
							// This second pass runs after every element exists, because an object
							// may name as its base an object that comes later in the list. Each
							// object matched by the extensionOf name gets this element as its
							// valid extension. Once linked as a child, an object is skipped as a
							// parent in later iterations.
							for (IInstanceObject object : instance.getInstanceObjects())
							{
								if (elementsAlreadySeen.contains(object))
								{
									continue;
								}
								final Element element = instanceElementTable.get(object);
								String extendedBy = object.getExtensionOf();
								if (extendedBy != null)
								{
									for (IInstanceObject childObject : filterInstanceObjects(
											instance.getInstanceObjects(), extendedBy))
									{
										Element childElement = instanceElementTable.get(childObject);
										childElement.setValidExtension(element);
										element.getValidExtensionFor().add(childElement);
										elementsAlreadySeen.add(childObject);
									}
								}
							}
						}
					}
					// Both sides of the task/consumption link are set, as for productions above.
					task.getConsumptions().add(consumption);
					consumption.getParentTasks().add(task);
				}
				
				//link every production of the task to every consumption of the task
				establishDependencyRelationship(task);
				
				//Set up the UDP information only if this task uses UDP
				if ((udpInfo.getConsumption1131LogicalAddress() != null) || (udpInfo.getProduction1131LogicalAddress() != null))
				{
					udpInfo.setCycleTime(task.getCycleTime());
					udpInfo.setIsFS(isFs2);
					udpInfo.setTaskId(taskConfig.getTaskNumber());
					udpInfo.setTaskName(taskName);
					udpInformations.add(udpInfo);
				}
			}
		}
		
		// This is called even when no task uses UDP, in which case the list is empty.
		udpService.putDeviceUdpInformation(device, udpInformations);
		// A missing logical address marks the build as failed, but the entity is still completed
		// and returned.
		if(!hasValidLogicalAddresses(entity))
		{
			Logger.getLogger(SystemEntitiesFactory.class).
				error("The creation of the HAL productions/consumption found a null Logical Address in building its entity");
			// 2 = error severity
			PlatformMarkerUtil.createBuildResultsMarker(2, 
		            "Internal Build Error please see log file ", 0, BuildManager.isBuildRunning());	
			BuildManager.setHasBuildFailed();
		}
	}
	
	/**
	 * @param project
	 * @param object
	 * @param consumption
	 * @param factory
	 * @param tempElementName
	 * @param index
	 * @param logicalAddressConverter
	 * @param deviceName
	 * @param taskName
	 * @param udpInfo
	 * @param taskTemplate
	 * @param isFs2
	 * @return
	 */
	private Element createConsumptionElement(IPasProject project, IInstanceObject object, Consumption consumption,
			ModelFactory factory, 
			String tempElementName, 
			int index, 
			IEC1131SspIdToLinkConverter logicalAddressConverter, 
			String deviceName, String taskName, TaskUdpInformation udpInfo, IInstanceTemplate taskTemplate, boolean isFs2) 
	{
		Element element = factory.createElement();
		element.setParentDataFlowNode(consumption);
	
		element.setElementName(tempElementName);
		element.setIndex(index);

		//packed arrays take their reference name as type and keep their number of elements
		if (object.getTypeEnum() == ETypeData.PACKED_ARRAY)
		{
			element.setType(object.getReferenceName().toUpperCase());
			element.setNumberOfElements(object.getNumberOfElements());
		}
		else
		{
			element.setType(object.getTypeEnum().getName());
		}
		
		//Set FS/ST according to its object
		if (object.isFailsafe())
		{
			element.setFsst(Fsst.FS);
		}
		else
		{
			element.setFsst(Fsst.ST);
		}			
		
        // A UDP consumption's address comes from the device, subsystem flag and task name instead
        // of the element name. The task's UDP info keeps the address and element count of the last
        // such element.
        if (taskTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION)
        {
			element.setLogicalAddress(logicalAddressConverter.convertToUDPLogicalAddress(deviceName, isFs2, taskName, false).toString());
        	udpInfo.setConsumption1131LogicalAddress(element.getLogicalAddress());
        	udpInfo.setReceiveEffectiveBufferSize(element.getNumberOfElements());
        }
        else
        {
			element.setLogicalAddress(logicalAddressConverter.convert(project, element.getElementName()).toString());
        }
		
		return element;
	}

	private List<IInstanceObject> filterInstanceObjects(List<IInstanceObject> instanceObjects, 
			                                            String extendedBy) 
	{
		List<IInstanceObject> list = new ArrayList<IInstanceObject>();
		// The added dot limits matches to the whole name or its members. For example, extendedBy
		// "Motor" matches "motor" and "Motor.Speed" but not "MotorB"; matching ignores case.
		String tmp = extendedBy.toLowerCase() + ".";
		for (IInstanceObject object : instanceObjects)
		{
			if (object.getElementName().equalsIgnoreCase(extendedBy) ||
				object.getElementName().toLowerCase().startsWith(tmp))
			{
				list.add(object);
			}
		}
		return list;
	}

	/**
	 * @param project
	 * @param instance
	 * @param object
	 * @param entity
	 * @param taskConfig
	 */
	private String getTemplateElementName(
			IPasProject project, 
			IInstanceTemplate instance, 
			IInstanceObject object,
			HalRuntimeEntity entity, 
			ITaskConfiguration taskConfig) 
	{
		String tempElementName;
		if (instance.isGlobal())
		{
			tempElementName = XmlDocUtils.getGlobalElementName(
					project, 
					object.getShortElementName(), 
					entity.getResource().getInterfaceName());
		}
		else
		{
			tempElementName = XmlDocUtils.getLocalElementName(
					project, 
					object.getElementName(), 
					entity.getResource().getInterfaceName(),
					taskConfig.getTaskName());
		}
		return tempElementName;
	}

	/**
	 * Drops the last dot-separated segment when it consists of digits. "a.b.3" gives "a.b",
	 * "x.1.2" gives "x.1", and "a.b3" is returned unchanged. Null and empty input are returned as
	 * they are.
	 */
	public String removeArrayElementIndexIfPresent(String inString)
	{
		String elementName = null;
		if (inString == null || inString.length() == 0)
		{
			elementName = inString;
		}
		else
		{
			final String lastString = inString.substring(inString.lastIndexOf(".") + 1, inString.length());
			boolean isNumber = inString.lastIndexOf(".") >= 0 && lastString.length() > 0;
			for (int i = 0; i < lastString.length(); i++)
			{
				if (!Character.isDigit(lastString.charAt(i)))
				{
					isNumber = false;
					break;
				}
			}

			if (isNumber)
			{
				elementName = inString.substring(0, inString.lastIndexOf("."));
			}
			else
			{
				elementName = inString;
			}
		}
		return elementName;
	}


	//-------------------------------------------------------------------------
	// DEPLOYMENT INFO HELPERS
	//-------------------------------------------------------------------------

	/**
	 * Adds deployment information associated with any Links.
	 */
	private void addLinkDeploymentInfo(HalTask task, List<Link> links)
	{
		for (Link link : links)
		{
			final HalDeploymentInformation deploymentInfo =
				SystementitiesFactory.eINSTANCE.createHalDeploymentInformation();
			
			// Copy over any relevant Link information.
			deploymentInfo.setHalPouInstanceName("rtp" + link.getInstance().toLowerCase());
			deploymentInfo.setHalPouTypeName(link.getInstance());
			deploymentInfo.setHalPouCategory(PouTypeEnum.PROGRAM.pouName);
			
			// Add the newly created deployment information to the overall model information.
			task.getTaskAssignedPous().add(deploymentInfo);
		}
	}


	/**
	 * Adds deployment information associated with any Programs.
	 */
	private void addProgramDeploymentInfo(HalTask task, Iterable<IRuntimeProgram> programs)
	{
		for (IRuntimeProgram program : programs)
		{
			final HalDeploymentInformation deploymentInfo =
				SystementitiesFactory.eINSTANCE.createHalDeploymentInformation();
			
			// Copy over any relevant Program information.
			deploymentInfo.setHalPouInstanceName(program.getName().toLowerCase());
			deploymentInfo.setHalPouTypeName(program.getTypeName());
			deploymentInfo.setHalPouCategory(PouTypeEnum.PROGRAM.pouName);
			
			// Add the newly created deployment information to the overall model information.
			task.getTaskAssignedPous().add(deploymentInfo);
		}
		
	}

	
	/**
	 * Determines if this is a new task for the system entity or an old task.
	 * 
	 * @param entity
	 * 		The system entity being tested.
	 * @param taskConfig
	 * 		The task object we are testing.
	 * 
	 * @return true if it is a new task
	 */
	private boolean isNewTask(final HalRuntimeEntity entity, final ITaskConfiguration taskConfig)
	{
		for (Task t : entity.getTasks())
		{
			if (t.getTaskName().equalsIgnoreCase(taskConfig.getTaskName()))
			{
				return false;
			}
		}
		return true;
	}

	// ----------------------------------------------------------------------
	// UTILITY CODE 
	// ----------------------------------------------------------------------
	
	/**
	 * @param device
	 * @return
	 */
	private Collection<SSPSystemEntity> createGatewayEntities(IPasProject project, 
			                                                  PilzDevice device,
			                                                  GeneratedPOUProvider provider) 
	{
		ArrayList<SSPSystemEntity> systemEntities = new ArrayList<SSPSystemEntity>();
		
		List<PLCResource> resources = DeploymentUtilities.getResources(project, device.getDeviceName() );
		for( PLCResource resource : resources )
		{
			//make sure that we have Hal runtime objects before creating the run time entity
			if( BuilderUtility.resourceHasRTPs(resource, provider) )
			{
				// One gateway is created per resource that has runtime programs. The resources
				// here come from getResources, whereas runtime entities use the deployment
				// target's resources, so both must agree for every runtime entity to find its
				// gateway.
				if (!resource.isFS())
				{
					systemEntities.add(createStGatewayEntity(project, device));
				}
				if (resource.isFS())
				{
					systemEntities.add(createFsGatewayEntity(project, device));
				}
			}
		}
		return systemEntities;
	}
	
	/**
	 * @param device
	 * @return
	 */
	private SSPSystemEntity createFsGatewayEntity(IPasProject project, PilzDevice device) 
	{
		HalGatewayEntity fsGateway = 
			new SystementitiesFactoryImpl().createHalGatewayEntity();
		configureFsGatewayEntity(project, device, fsGateway);
		return fsGateway;
	}

	/**
	 * @param device
	 * @param entity
	 */
	private void configureFsGatewayEntity(IPasProject project, PilzDevice device, HalGatewayEntity entity) 
	{
		//Assign the relavent parent device
		entity.setParentDevice(device);
		
		//Set up attributes defined in the XSD schema as basic system entity type
		entity.setEntityName(SystemEntityNames.FS_PLC_GATEWAY_ENTITY);
		entity.setInstanceName(XmlDocUtils.getFsGatewayInstanceName());
		String projectName = project.getModel().getName();
		String deviceName = device.getDeviceName();
		String gatewayName = XmlDocUtils.getFsGatewayEntityName(projectName, deviceName);
		entity.setLogicalId(gatewayName);
		entity.setSystemEntityType(SystemEntityType.FSST);
		
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);
		
		entity.setNumberOfChannelsEntityRunsOn(1);

		//Set up the device applications
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));

		// FS gateway contributes to the channnel A device application only
		//Configure the channel A information
		entity.getDeviceApplication().getChannelInformation().get(0).
			setDeviceApplicationTypeId(XmlDocUtils.getFSGatewayDeviceApplicationIDForChannelA());
		// This uses the gateway name built above, the same value stored as the logical id.
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(
				XmlDocUtils.getGatewayPhysicalDeviceApplicationIDForChannelA(gatewayName));
		
		//Set the specific attributes for the gateway entity type
		String serverName = XmlDocUtils.getFsLocalNameServer(projectName, deviceName);
		entity.setConfiguredNameServer(serverName);
		entity.setMaxClients(20);
		entity.setPollingInterval(100);

		return;
	}

	/**
	 * @param device
	 * @return
	 */
	private SSPSystemEntity createStGatewayEntity(IPasProject project, PilzDevice device) 
	{
		HalGatewayEntity stGateway = 
			new SystementitiesFactoryImpl().createHalGatewayEntity();
		configureStGatewayEntity(project, device, stGateway);
		return stGateway;
	}

	/**
	 * @param device
	 * @param entity
	 */
	private void configureStGatewayEntity(IPasProject project, PilzDevice device, HalGatewayEntity entity) 
	{
		//Assign the relavent parent device
		entity.setParentDevice(device);
		
		//Set up attributes defined in the XSD schema as basic system entity type
		entity.setEntityName(SystemEntityNames.ST_PLC_GATEWAY_ENTITY);
		entity.setInstanceName(XmlDocUtils.getStGatewayInstanceName());
		String projectName = project.getModel().getName();
		String deviceName = device.getDeviceName();
		String gatewayName = XmlDocUtils.getStGatewayEntityName(projectName, deviceName);
		entity.setLogicalId(gatewayName);
		entity.setSystemEntityType(SystemEntityType.ST);
		
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);
		
		entity.setNumberOfChannelsEntityRunsOn(1);

		//Set up the device applications
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));

		// ST gateway contributes to channnel A device applications only
		//Configure the channel A information
		entity.getDeviceApplication().getChannelInformation().get(0).
			setDeviceApplicationTypeId(XmlDocUtils.getSTGatewayDeviceApplicationIDForChannelA());
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(
				XmlDocUtils.getGatewayPhysicalDeviceApplicationIDForChannelA(gatewayName));

		//Set the specific attributes for the gateway entity type
		String serverName = XmlDocUtils.getStLocalNameServer(projectName, deviceName);
		entity.setConfiguredNameServer(serverName);
		entity.setMaxClients(20);
		entity.setPollingInterval(100);

		return;
	}

	

	/**
	 * Makes every Production of a task depend on every Consumption of the same task.
	
	 * @param task
	 */
	public static void establishDependencyRelationship(final Task task)
	{
		// Snapshots of both lists are taken before any dependency is added.
		ArrayList<Consumption> consumptions = new ArrayList<Consumption>();
		ArrayList<Production> productions = new ArrayList<Production>();
		
		for (Production p : task.getProductions())
		{
			productions.add(p);
		}
		for (Consumption c : task.getConsumptions())
		{
			consumptions.add(c);
		}
		
		// Every pair is linked in both directions. For example, 2 productions and 3 consumptions
		// give 6 pairs, each added to the production's dependees and the consumption's dependents.
		for (Production p : productions)
		{
			for (Consumption c : consumptions)
			{
				p.getDependees().add(c);
				c.getDependents().add(p);
			}
		}
	}
	
	/**
	 * <p>
	 * Determines if the given {@link Consumption} represents global code
	 * </p>
	 * 
	 * @param nSpectralConsumption
	 * The {@link Consumption} to be tested
	 * 
	 * @return
	 * true if its name marks it as global, false otherwise
	 */
	public static boolean isGlobalConsumption(Consumption nSpectralConsumption)
	{
		// This is a case-sensitive substring test on the name.
		if (nSpectralConsumption.getConsumptionName().contains("global_consumption"))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * <p>
	 * Determines if the given {@link Production} represents global code
	 * </p>
	 * 
	 * @param nSpectralProduction
	 * The {@link Production} to be tested
	 * 
	 * @return
	 * true if its name marks it as global, false otherwise
	 */
	public static boolean isGlobalProduction(Production nSpectralProduction)
	{
		// This is a case-sensitive substring test on the name.
		if (nSpectralProduction.getProductionName().contains("global_production"))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	private HalGatewayEntity findStGatewayEntity(ArrayList<SSPSystemEntity> entities)
	{
		HalGatewayEntity stGateway = null;

		for (SSPSystemEntity e : entities)
		{
			// If several entities share the instance name, the last one wins. Null is returned
			// when there is none, and that null then becomes the runtime entity's gateway.
			if (e.getInstanceName().equalsIgnoreCase(XmlDocUtils.getStGatewayInstanceName()))
			{
				stGateway = (HalGatewayEntity) e;
			}
		}
		
		
		return stGateway;
	}
	private HalGatewayEntity findFsGatewayEntity(ArrayList<SSPSystemEntity> entities)
	{
		HalGatewayEntity fsGateway = null;

		for (SSPSystemEntity e : entities)
		{
			// Same rule as for the ST gateway: the last match wins and null is returned when there
			// is none.
			if (e.getInstanceName().equalsIgnoreCase(XmlDocUtils.getFsGatewayInstanceName()))
			{
				fsGateway = (HalGatewayEntity) e;
			}
		}
		
		
		return fsGateway;
	}
	
	private boolean hasValidLogicalAddresses(HalRuntimeEntity entity)
	{
		for (Task task : entity.getTasks())
		{
			for (Production p : task.getProductions())
			{
				for (Element e : p.getElements())
				{
					// Stops at the first element whose address is null or empty, so only that
					// element is logged.
					if(e.getLogicalAddress() == null || e.getLogicalAddress().equals(""))
					{
						Logger.getLogger(SystemEntitiesFactory.class).
						error("Production Element " + e.getElementName() +" has a null Logical Address");	
						return false;
					}
				}
			}
			for (Consumption c : task.getConsumptions())
			{
				for (Element e : c.getElements())
				{
					if(e.getLogicalAddress() == null || e.getLogicalAddress().equals(""))
					{
						Logger.getLogger(SystemEntitiesFactory.class).
						error("Consumption Element " + e.getElementName() +" has a null Logical Address");	
						return false;
					}
				}
			}	
		}
		return true;
	}
	
private void writeConsumptionDump(String fileName, Consumption con)
{
			try
			{
				File outFile = new File("C://Temp3//" + fileName + "_" + System.currentTimeMillis()
						+ ".txt");
				outFile.createNewFile();
				PrintWriter pw = new PrintWriter(outFile);
				pw.println("-------------------CONSUMPTION  BEGIN--------------------------------------");
				pw.println("CONSUMPTION = : " + con.getConsumptionName());
				for (Element e : con.getElements())
				{
					pw.println("-------------------Consumption Element BEGIN--------------------------------------");
					pw.println("Element : " + e.getElementName());
					pw.println("Element Index: " + e.getIndex());
					pw.println("Element Offset: " + e.getOffset());
					pw.println("Element BitOffset: " + e.getBitoffset());
					pw.println("Element Logical Addr: " + e.getLogicalAddress());
					if (e.getValidExtension() != null)
						pw.println("\t Valid Extension : " + e.getValidExtension().getElementName());
					List<Element> validExtensions = e.getValidExtensionFor();
					if (validExtensions != null)
					{
						for (Element e2 : validExtensions)
						{
							pw.println("\t Valid Extension For : " + e2.getElementName());
						}
					}
					pw.println("------------------Consumption Element END--------------------------------\n");
				}
				pw.close();
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
			}
}
}
