/*
 * Keeps the interface-model variables of an EtherNet/IP configuration named and linked to their
 * ICM counterparts. updateEthipConfigToICM rehooks existing links, builds a dotted name for every
 * module I/O point and its subvariables, applies the names, and syncs the top-level points plus
 * validity bits through the services controller. It then sets each variable's referenced execution
 * inside an EMF operation. The name layout
 * "<device>.EthernetIP.AObj<instance>.VirtualModule<index>.<InputData|OutputData><suffix>" is what
 * the split-based getters read back by position. reloadAndRehook and
 * reHookDomainAndInterfaceModelInstances restore the domain/ICM links after a resource is
 * reloaded, and the rehook may call back into updateEthipConfigToICM.
 */
package com.dravera.pas.ethip.edit;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.logicaladdress.IEthipLinkConstants;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class EthipIMUtils{
	
	private EthipIMUtils(){}	
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipIMUtils.class);
	}

	/**
	 * Steps run in a fixed order: rehook, rename, sync, set execution references, then the
	 * integrity check. The configuration must be non-null, which the Assert enforces.
	 */
	public static void updateEthipConfigToICM(
			final EthipConfiguration ethipConfiguration) {
		Assert.isNotNull(ethipConfiguration);		
		// Passing false skips the count comparison in the rehook, so this call cannot recurse back
		// into updateEthipConfigToICM.
		reHookDomainAndInterfaceModelInstances(ethipConfiguration, false);
		
		List<IMInterface> allEthipIMInterfaces = getAllIMInterfaces(ethipConfiguration);
		// Each interface maps to exactly one new name, computed by calculateNewName from the
		// assembly and module that hold it.
		final Map<IMInterface,String> workToDo=new HashMap<IMInterface,String>();
		for (IMInterface imInterface : allEthipIMInterfaces) {
			String newName=calculateNewName(imInterface);			
			workToDo.put(imInterface, newName);
		}
		
		EthipEditUtil.setIMNamesAccross(ethipConfiguration, workToDo);
		
		// Only the first I/O point of each module is synced here, not its subvariables;
		// enrichWithValidityBits appends to this same list in place.
		List<IMInterface> allTopLevelEthipIMInterfaces = getIMInterfacesUnflattened(ethipConfiguration);
		// the validity bits are synced as well so that they can be mapped to signals
		enrichWithValidityBits(ethipConfiguration, allTopLevelEthipIMInterfaces);
		IAMServicesController controller=IAMServicesControllerImpl.getInstance(ethipConfiguration);
		// The aspect ID 13 and the configuration id are the same pair that
		// reHookDomainAndInterfaceModelInstances passes to getInterfacesByAspectIDandEditorID.
		controller.sync(allTopLevelEthipIMInterfaces, 13, ethipConfiguration.getId());
		// The flattened list, which includes subvariables, is used here rather than the synced
		// list, so validity bits are not given an execution reference.
		createRefrenceExecToDevice(allEthipIMInterfaces, ethipConfiguration);
		EthipModelUtils.modelIntegrityCheck(ethipConfiguration);	
	}
	

	
	/**
	 * Gives every EtherNet/IP interface its namespace name, as updateEthipConfigToICM does without
	 * the interface model sync, and names the valid bit of each input assembly after its assembly:
	 * "&lt;device&gt;.EthernetIP.AObj&lt;instance&gt;.valid" (the valid bit's name is inferred).
	 */
	public static void setIMName_EnrichValidbits(final EthipConfiguration ethipConfiguration) {
		Assert.isNotNull(ethipConfiguration);
		final Map<IMInterface, String> workToDo = new HashMap<IMInterface, String>();
		for (IMInterface imInterface : getAllIMInterfaces(ethipConfiguration)) {
			workToDo.put(imInterface, calculateNewName(imInterface));
		}
		// The device name is read once and becomes the prefix of every valid-bit name; only input
		// assemblies contribute valid bits.
		String deviceName = EthipModelUtils.getDevice(ethipConfiguration).getName();
		for (StInputAssembly stInputAssembly : ethipConfiguration.getStInputAssemblyList()) {
			workToDo.put(stInputAssembly.getValidbit(), String.format("%s.EthernetIP.AObj%s.%s", deviceName,
					stInputAssembly.getInstanceNbr(), IEthipLinkConstants.VALID));
		}
		EthipEditUtil.setIMNamesAccross(ethipConfiguration, workToDo);
	}

	/**
	 * Gives every non-extension variable that has no referenced execution the domain execution of
	 * the ICM interface that contains the device. References that are already set are left alone.
	 * The change runs as a transactional operation on the editing domain of that ICM interface's
	 * project, and an ExecutionException is logged, not rethrown.
	 */
	private static void createRefrenceExecToDevice(List<IMInterface> domainInterfaces, EthipConfiguration ethipConfig){
		
		final EthipConfiguration ethipConfig2 = ethipConfig;
		
		IMInterface pasDevice = EthipModelUtils.getDevice(ethipConfig2);
		IAMServicesController iAMServicesController = IAMServicesControllerImpl.getInstance(ethipConfig2);
		
		// The ICM interface that contains the device is looked up once, and both the project and
		// the domain execution are derived from it.
		final IMInterface icmExec = iAMServicesController.getContainingInterface(pasDevice);	
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(icmExec);		
		
		final List<IMInterface> domainInterfaces2 = domainInterfaces;

		IUndoableOperation operation = new PASAbstractEMFOperation(
				project.getTransactionalEditingDomain(),
				"Make Connections to Device") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				for (IMInterface domainInterface : domainInterfaces2) {
					// No dedicated reference field for this special variables
					if(domainInterface instanceof IMAbstractVariableExtension){
						continue;
					}
					// Every entry that reaches this point must be an IMVariable, or the cast below
					// fails.
					IMExecution domainExec = (IMExecution)IAMServicesControllerHelper.getDomainInterface(icmExec);
					IMVariable domainVar = (IMVariable)domainInterface;
					if (domainVar.getReferencedExec() == null) {
						domainVar.setReferencedExec(domainExec);
					}
				}

				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}


	}
	/**
	 * The argument must be an EthipIMVariable, or the cast fails. The configuration is found
	 * through the device named by the variable, not passed in. Example: an input point whose
	 * module is at index 2 of input assembly 100 on device "Dev1" gets
	 * "Dev1.EthernetIP.AObj100.VirtualModule2.InputData".
	 */
	private static String calculateNewName(IMInterface imInterface){	
		String instanceNumber=null;
		String moduleIndex="";
		String ioData="";
		String ioIndex="";
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);		
		EthipIMVariable ethipIMVariable=(EthipIMVariable)imInterface;
		
		// A leaf variable whose name contains "[" has its whole name appended directly after the
		// data part. For example, "Data[3]" yields "...VirtualModule2.InputDataData[3]".
		if(ethipIMVariable.getSubVariables().size()<=0 && ethipIMVariable.getName().contains("["))
			ioIndex=ethipIMVariable.getName();// arrays
		
		String deviceName=EthipModelUtils.getDeviceName(ethipIMVariable);
		
		ISSPDevice device=EthipModelUtils.getDeviceByName(pasProject, deviceName);
		EthipConfiguration config = EthipModelUtils.getEthipConfiguration(device);
		// A variable that is neither input nor output keeps empty module and data parts.
		if(ethipIMVariable.isInput()){
			if(config.getStInputAssemblyList().size()>0){
				// The input assembly holding the variable's module decides the instance number and
				// module index. The first input assembly is used if none holds it.
				StInputAssembly inAssembly = config.getStInputAssemblyList().get(0);
				for (StInputAssembly candidate : config.getStInputAssemblyList()) {
					if (candidate.getInputModuleList().contains(ethipIMVariable.getParent())
							|| candidate.getInputModuleList().contains(ethipIMVariable.getParent().getParent())) {
						inAssembly = candidate;
						break;
					}
				}
				instanceNumber=Integer.toString(inAssembly.getInstanceNbr());
				EList<EthipModule> moduleList = inAssembly.getInputModuleList();
				// The direct parent is the module for a top-level point, and the grandparent is
				// the module for a subvariable. If the fallback first assembly holds neither,
				// moduleIndex stays empty.
				if(moduleList.contains(ethipIMVariable.getParent())){
					int modIndex=moduleList.indexOf(ethipIMVariable.getParent());
					moduleIndex=Integer.toString(modIndex);
				} 
				// subvariables
				else if(moduleList.contains(ethipIMVariable.getParent().getParent())){
					int modIndex=moduleList.indexOf(ethipIMVariable.getParent().getParent());
					moduleIndex=Integer.toString(modIndex);
				}				
				ioData="InputData";
			}
		} else if(ethipIMVariable.isOutput()){
			if(config.getStOutputAssemblyList().size()>0){
				StOutputAssembly outAssembly = config.getStOutputAssemblyList().get(0);
				for (StOutputAssembly candidate : config.getStOutputAssemblyList()) {
					if (candidate.getOutputModuleList().contains(ethipIMVariable.getParent())
							|| candidate.getOutputModuleList().contains(ethipIMVariable.getParent().getParent())) {
						outAssembly = candidate;
						break;
					}
				}
				instanceNumber=Integer.toString(outAssembly.getInstanceNbr());
				EList<EthipModule> moduleList = outAssembly.getOutputModuleList();
				// Mirrors the input branch, using the output module list and "OutputData".
				if(moduleList.contains(ethipIMVariable.getParent())){
					int modIndex=moduleList.indexOf(ethipIMVariable.getParent());
					moduleIndex=Integer.toString(modIndex);
				} 
				// subvariables
				else if(moduleList.contains(ethipIMVariable.getParent().getParent())){
					int modIndex=moduleList.indexOf(ethipIMVariable.getParent().getParent());
					moduleIndex=Integer.toString(modIndex);
				}				
				ioData="OutputData";
			}
		}
		
		return String.format("%s.EthernetIP.AObj%s.VirtualModule%s.%s%s",deviceName,instanceNumber,moduleIndex,ioData,ioIndex);
	}
	/**
	 * Input assemblies come first, then output assemblies, each in list order, with one entry per
	 * module: its first I/O point. Every module needs at least one I/O point, or get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public static List<IMInterface> getIMInterfacesUnflattened(EthipConfiguration ethipConfiguration){
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		EList<StInputAssembly> stInputAssemblyList = ethipConfiguration.getStInputAssemblyList();
		for (StInputAssembly stInAssembly : stInputAssemblyList) {
			EList<EthipModule> inputModuleList = stInAssembly.getInputModuleList();
			for (EthipModule module : inputModuleList) {
				imVariableList.add(module.getIoPoints().get(0));	
			}
		}
		EList<StOutputAssembly> stOutputAssemblyList = ethipConfiguration.getStOutputAssemblyList();
		for (StOutputAssembly stOutAssembly : stOutputAssemblyList) {
			EList<EthipModule> outputModuleList = stOutAssembly.getOutputModuleList();
			for (EthipModule module : outputModuleList) {				
				imVariableList.add(module.getIoPoints().get(0));	
			}
		}
		return imVariableList;
	}
	/**
	 * Uses the same order as getIMInterfacesUnflattened, but each first I/O point is followed by
	 * its direct subvariables. Further I/O points of a module are not included.
	 */
	public static List<IMInterface> getAllIMInterfaces(EthipConfiguration ethipConfiguration){
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		EList<StInputAssembly> stInputAssemblyList = ethipConfiguration.getStInputAssemblyList();
		for (StInputAssembly stInAssembly : stInputAssemblyList) {
			EList<EthipModule> inputModuleList = stInAssembly.getInputModuleList();
			for (EthipModule module : inputModuleList) {
				imVariableList.add(module.getIoPoints().get(0));	
				imVariableList.addAll(module.getIoPoints().get(0).getSubVariables());
			}
		}
		EList<StOutputAssembly> stOutputAssemblyList = ethipConfiguration.getStOutputAssemblyList();
		for (StOutputAssembly stOutAssembly : stOutputAssemblyList) {
			EList<EthipModule> outputModuleList = stOutAssembly.getOutputModuleList();
			for (EthipModule module : outputModuleList) {				
				imVariableList.add(module.getIoPoints().get(0));
				imVariableList.addAll(module.getIoPoints().get(0).getSubVariables());
			}
		}
		return imVariableList;
	}
	/**
	 * Covers a single module: its first I/O point followed by that point's subvariables.
	 */
	public static List<IMInterface> getAllIMInterfaces(EthipModule module){
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		imVariableList.add(module.getIoPoints().get(0));
		imVariableList.addAll(module.getIoPoints().get(0).getSubVariables());
		
		return imVariableList;
		
		
	}
	/**
	 * Applies the single-module form to each module in turn, keeping the list order.
	 */
	public static List<IMInterface> getAllIMInterfaces(List<EthipModule> modules){
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		for (EthipModule module : modules) {
			imVariableList.add(module.getIoPoints().get(0));
			imVariableList.addAll(module.getIoPoints().get(0).getSubVariables());	
		}
		
		return imVariableList;
		
		
	}
	
	/**
	 * Collects the valid bit of every input assembly and the extensions of every abstract variable
	 * in the list into a HashSet, which removes duplicates among them. It then appends the set to
	 * the caller's list, whose new tail is in HashSet order.
	 */
	private static void enrichWithValidityBits(
			EthipConfiguration ethipConfiguration, List<IMInterface> imVariableList) {
		Set<IMInterface> validbitSet=new HashSet<IMInterface>();
		EList<StInputAssembly> stInputAssemblyList = ethipConfiguration.getStInputAssemblyList();
		for (StInputAssembly in : stInputAssemblyList) {
			validbitSet.add(in.getValidbit());
		}	
		for (IMInterface imInterface : imVariableList) {
			// The EMF class check is used instead of instanceof; entries of other kinds contribute
			// no extensions.
			if( InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(imInterface)){
				validbitSet.addAll(((IMAbstractVariable)imInterface).getExtensions());
			}
		}
		imVariableList.addAll(validbitSet);
	}

	/**
	 * Returns every I/O point of the module, unlike getAllIMInterfaces, which keeps only the first
	 * point and its subvariables.
	 */
	public static List<IMInterface> getIMInterfaces(EthipModule ethipModule){
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		
		EList<EthipIOPoint> ioPointList = ethipModule.getIoPoints();
		for (EthipIOPoint ethipIOPoint : ioPointList) {
			imVariableList.add(ethipIOPoint);	
		}
		return imVariableList;
	}

	/**
	 * The name getters split on "." and read a fixed position. For
	 * "Dev1.EthernetIP.AObj100.VirtualModule2.InputData" they return "Dev1", "100", "2" and
	 * "InputData". A name with too few segments throws ArrayIndexOutOfBoundsException.
	 */
	public static String getDeviceName(String interfaceName){
		String[] split = interfaceName.split("\\.");		
		return split[0];
	}
	public static String getAssemblyNumber(String interfaceName){
		String[] split = interfaceName.split("\\.");
		String segment = split[2];
		return segment.replace("AObj", "");
	}
	public static String getVirtualSlot(String interfaceName){
		String[] split = interfaceName.split("\\.");
		String segment = split[3];
		return segment.replace("VirtualModule", "");
	}
	
	/**
	 * returns inputData or outputData etc
	 */
	public static String getDataName(String interfaceName){
		String[] split = interfaceName.split("\\.");		
		return split[4];
	}
	
	/**
	 * Use this method, if you observe that a resource has been unloaded unexpectedly!
	 */
	public static void reloadAndRehook(Resource resource){
		Assert.isNotNull(resource);
		URI location=resource.getURI();
		IFile file=WorkspaceSynchronizer.getFile(resource);
		IPasProject iPasProject=PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(file);
		resource.unload();
		iPasProject.getResourceSet().getResources().remove(resource);		
		getLogger().trace("Unloaded - "+location.toString());		
		// The parameter is reassigned to the freshly loaded resource, so the caller's reference
		// still points at the unloaded instance.
		resource=getResourceLoadingIfNeccessary(location,iPasProject);	
		getLogger().trace("Reloaded - "+location.toString());		
		Assert.isNotNull(resource);
		Assert.isTrue(!resource.getContents().isEmpty());
		Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(resource.getContents().get(0)));
		EthipConfiguration ethipConfiguration = (EthipConfiguration)resource.getContents().get(0);
		reHookDomainAndInterfaceModelInstances(ethipConfiguration,true);
		getLogger().trace("Rehooked - "+location.toString());
	}
	
	
	/**
	 * Use this method if you unload a resource and rehook after loading it again.
	 */
	public static void reHookDomainAndInterfaceModelInstances(final EthipConfiguration ethipConfig, boolean isAlreadySynched) {	
		
		final List<IMInterface> domainInterfaces = getAllIMInterfaces(ethipConfig);
		// the validity bits are synced as well so that they can be mapped to signals
		enrichWithValidityBits(ethipConfig, domainInterfaces);
		final List<IMInterface> icmInterfacesToFix = IAMServicesControllerImpl.getInstance(ethipConfig).getInterfacesByAspectIDandEditorID(13, ethipConfig.getId());
		
		if(isAlreadySynched) {
			// A set is used so that an entry appearing twice in the domain list counts once
			// against the ICM count.
			Set<IMInterface> domainSet=new HashSet<IMInterface>();
			domainSet.addAll(domainInterfaces);
			getLogger().trace(String.format("Domain Vs. ICM: %s != %s", domainSet.size(),icmInterfacesToFix.size()));
			// On a count mismatch a full update runs; its own rehook passes false, which ends the
			// recursion. The ICM list fetched above is still what the map below is built from.
			if(icmInterfacesToFix.size()!=domainSet.size()){
				//TODO: If this case is valid for analysing purpose we shall provide a meaningfull message here and use Exception Logger!!!
				updateEthipConfigToICM(ethipConfig);
			}
		}

		final Map<String, IMInterface> icmInterfacesToFixMap = new HashMap<String,IMInterface>();
		for (IMInterface imInterface : icmInterfacesToFix) {
			ICMInterface icmInterface = (ICMInterface)imInterface;
			Assert.isTrue(!icmInterface.getContainedDomainObjectID().isEmpty(),"The icm interface needs to record" +
			" the contained domain object id!");
			icmInterfacesToFixMap.put(icmInterface.getContainedDomainObjectID(),imInterface);
		}
		
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig).getTransactionalEditingDomain(), "") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					if(IAMServicesControllerImpl.getInstance(ethipConfig) != null){
						// link each domain interface and its ICM interface to each other where they are not yet linked
						for (IMInterface domainInterface : domainInterfaces) {
							String domainId = domainInterface.getId();
							if (icmInterfacesToFixMap.containsKey(domainId)) {
								ICMInterface icmInterface = (ICMInterface)icmInterfacesToFixMap.get(domainId);
								// Links are rewritten only when either side points elsewhere, so
								// pairs that already match are neither modified nor logged.
								if(icmInterface!=domainInterface.getContainingICMInterface()||icmInterface.getContainedDomainObject()!=domainInterface){							
									icmInterface.setContainedDomainObject(domainInterface);
									domainInterface.setContainingICMInterface(icmInterface);
									EthipIMUtils.getLogger().trace(String.format("Rehook the ICMInterface '%s' to its domain counterpart;",icmInterface.getInterfaceName()));
								}
							}						
						}
					}

				return Status.OK_STATUS;
			}
			
			// The relinking is not undoable or redoable; it only repairs links between existing
			// objects.
			@Override
			public boolean canUndo() {
				return false;
			}
			@Override
			public boolean canRedo() {
				return false;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * The resource is first looked up without loading. If it is absent or unloaded, getResource
	 * with loading enabled creates or loads it. The final Asserts require a loaded, non-null
	 * result, so callers never receive an empty resource.
	 */
	public static Resource getResourceLoadingIfNeccessary(URI uri, IPasProject pasProject){
		Assert.isNotNull(uri);
		Assert.isNotNull(pasProject);
		Assert.isNotNull(pasProject.getTransactionalEditingDomain());
		Resource result=pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, false);
		if(result==null||(result!=null&&!result.isLoaded())){
			getLogger().trace("resource not loaded.. try again!");			
			result=pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, true);
		}
		Assert.isNotNull(result);
		Assert.isTrue(result.isLoaded());
		return result;
	}
}
