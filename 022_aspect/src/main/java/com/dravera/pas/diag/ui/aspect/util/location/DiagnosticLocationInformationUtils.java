package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DiagnosticLocationInformationUtils {
	private static DiagnosticLocationInformationUtils _diagInfoUtilsInstance = null;
	/**
	 * Each program type prefix ends with ProgramType_Delimiter.
	 */
	public final static String ProgramType_1131 = "IEC1131:";
	public static final String LI_INSTANCE_PATH = "LI_INSTANCE_PATH";
	
	public final static String ProgramType_PMulti = "PMulti:";
	/**
	 * Delimiter used between program type and program name. Like PMulti:McSubroutines.PGM0
	 */
	public final static String ProgramType_Delimiter = ":";
	protected static final String DASH_DASH_DASH = "---";
	
	public enum ProgramTypeEnumeration
	{
		Multi_Node, IEC1131_Node
	}
	
	/**
	 * Instantiates a new diagnostic location information utilities.
	 */
	private DiagnosticLocationInformationUtils()
	{
		//This is a singleton class with private constructor
	}
	
	/**
	 * Gets the DiagnosticLocationInformationUtils instance.
	 *
	 * @return the single instance of DiagnosticLocationInformationUtils
	 */
	public static DiagnosticLocationInformationUtils getInstance()
	{
		if(_diagInfoUtilsInstance==null)
		{
			_diagInfoUtilsInstance = new DiagnosticLocationInformationUtils();
		}
		return _diagInfoUtilsInstance;
	}
	
	/**Returns all existing mappings from a {@link Link} to a {@link Link}.
	 * 
	 * @param variable The starting point for given mapping. Can be a secondary variable from a Platform Item or a compiled variable from a build context for PASconnect projects.
	 * @param buildContext The BuildContext for a PASconnect project.
	 * @return The map.
	 */
	public static Map<String, Link> getMappingsForVariableFromBuildContext(IPasProject project, Link variable, BuildContext<?> buildContext) {

		//Find the possible mappings
		Map<String, Link> allMappings = getMappingsForVariable(project, variable);
		// For PASconnect subprojects the PASconnect-domain results are dropped first, and the
		// entries from the build context's mapping registry are added after that.
		if (PASconnectUtils.isPASconnectSubProject(project)) {
			//We have all the variables from the PASconnect domain. They should be removed
			removePasConnectMappings(allMappings);

			//Remove the tail types
			variable = variable.removeTailTypes();

			IMappingRegistry mapper = (IMappingRegistry) buildContext.getMappingRegistry();
			//get the runtime c-variable link from our secondary variable
			Link rtLink = mapper.getRuntimeLink(variable);

			//Now we should get all connected links from the build context, do the mapping from them and add them to the allMappings map.
			//We expect to have mappings for variables in the PASConnectDomain.
			Collection<Link> mappings = mapper.getConnectedLinks(rtLink);
			for (Link mappedLink : mappings) {
				//TODO check MappingMarkerUtils here
				List<Link> links = new ArrayList<Link>();
				links.add(variable);
				links.add(mappedLink);

				//Ok we have now the mapping from a variable in PASConnect domain to a c-variable like location (Link) object.
				//we can add this to the list of all mappings
				allMappings.put(LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, mappedLink), mappedLink);
			}

			return allMappings;
		}		
		//Well non-PASconnect project here:
		return allMappings;
	}

	/**Remove all Links from the map with getDomain equal to PASCONNECT. This map is expected to contains the paths as a key and the mapped variable as value.
	 * @param allMappings The mappings (keys) to c-variable locations (values).
	 */
	private static void removePasConnectMappings(
			Map<String, Link> allMappings) {
		// Keys are gathered first and removed afterwards, because removing entries from the map
		// inside its own forEach would throw a ConcurrentModificationException.
		List<String> toRemove = new ArrayList<String>();
		allMappings.forEach((key, link)-> {
			if (link.getDomain() == Link.Domain.PASCONNECT) {
				toRemove.add(key);
			}
		});
		toRemove.forEach((key)-> {
			allMappings.remove(key);
		});
	}

	/**Returns all existing mappings from a {@link Link} to a {@link Link}.
	 * 
	 * @param variable The starting point for given mapping. Can be a secondary variable from a Platform Item or a compiled variable from a build context for PASconnect projects.
	 * @return The map.
	 */
	public static Map<String, Link> getMappingsForVariable(IPasProject project, Link variable) {

		Map<String, Link> allMappings = new HashMap<String, Link>();
		LinkResolverService service = LinkResolverService.getInstance();
		IMapper mapper = MapperFactory.getMapper(project);

		Collection<Link> mappings = mapper.getMappings().getConnectedLinks(variable);

		for (Link mappedLink : mappings) {

			//Skip dummy links from PASconnect:
			if (PASconnectUtils.isDummyPasConnectLink(mappedLink)) {
				// Dummy PASconnect links are dropped before the resolvability and marker checks.
				continue;
			}

			List<Link> links = new ArrayList<Link>();

			// check if the link is mapped to a resolvable target using
			// the marker utils. Otherwise dont display it in the tree
			links.add(variable);
			links.add(mappedLink);

			// The mapping is looked up for the marker check, so only mappings that resolve and
			// carry no error marker are returned.
			IMapping mapping = null;
			for (IMapping m : mapper.getMappings().getMappings()) {
				if ((variable.equals(m.getOne()) && mappedLink.equals(m.getTwo())) || (variable.equals(m.getTwo()) && mappedLink.equals(m.getOne()))) {
					mapping = m;
					break;
				}
			}

			if (areResolvable(project, links)
					&& !MappingMarkerUtil.isInError(project, mapping)) {
				// Keyed by display name, so two links with the same displayed name keep only the
				// one seen last.
				allMappings.put(service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, mappedLink), mappedLink);
			}
		}
		return allMappings;
		
	}

	
	/**
	 * Checks whether the given links are resolvable. Links that cannot be resolved
	 * are tolerated only if they are PASconnect exceptions; at least one link has
	 * to resolve.
	 *
	 * @param project the project
	 * @param links the links
	 * @return true, if links are resolvable
	 */
	private static boolean areResolvable(IPasProject project, List<Link> links) {
		boolean resolvable = false;
		LinkResolverService service = LinkResolverService.getInstance();

		for (Link _currlink : links) {
			LinkResult result = service.resolve(project, _currlink);

			// Any link that fails to resolve and is not a PASconnect exception makes the whole
			// list unresolvable. The result is true only if at least one link resolved, so an
			// empty list, or one holding only exempted links, gives false.
			if (result.getInterface() == null || result.getError() != null) {
				if (!isPASconnectException(project, _currlink)) {
					resolvable = false;
					break;
				}
			} else if (!resolvable) {
				resolvable = true;
			}
		}
		return resolvable;
	}
	
	/** We could not resolve the interface for some link, like the link from dummy pasconnect. So we need to exempt that dummy link for the respective location information.
	 * 
	 * @param project
	 * @param link
	 * @return
	 */
	private static boolean isPASconnectException(IPasProject project, Link link) {
		if (link.getDomain().equals(Link.Domain.PASCONNECT) 
				&& PASconnectUtils.isPASconnectSubProject(project) 
				&& (PASconnectUtils.isDummyPasConnectLink(link) || !PASconnectUtils.isPASconnectLocationInfo(project))) {
			//Only PASconnect subprojects are allowed to have PASConnect links of type location information
			return true;
		}
		return false;
	}
	
	/**
	 * Gets the instance variable equivalent for the Default PI variable (Secondary Variable)
	 * using the variable selector service. Here we will get the project string value reference 
	 * for the instance variable.
	 * @param project
	 * @param typeSecondaryVarlink 
	 * @param instanceLink
	 * @return
	 */
	public static Link getInstanceEquivalentForDefaultSecondaryVar(
			IPasProject project, Link typeSecondaryVarlink, Link instanceLink) {
		IVariableSelector service = (IVariableSelector) PASServicePlugin
				.getPASService(IVariableSelector.class.getName());
		return service.getDefaultPIInstanceVariable(project, typeSecondaryVarlink, instanceLink);
	}
	
	/**
	 * Gets the default PI variable for the provided secondary variable condition
	 * using the variable selector service
	 * @param conditionVarLink 
	 * @param project 
	 * @return
	 */
	public static Link getDefaultPIVariable(Link conditionVarLink, IPasProject project){
		Link defaultLink = null;
		// A null condition gives null without looking up the variable selector service.
		if(conditionVarLink!=null){
			IVariableSelector service = (IVariableSelector) PASServicePlugin
					.getPASService(IVariableSelector.class.getName());
			defaultLink = service.getMappablePIVariableFrom(project, conditionVarLink);
		}
		return defaultLink;
	}
	
	/**
	 * Propagates a change of the default secondary variable to the instance
	 * configurations of the given diagnostic item.
	 */
	public static void propagatePIVarChangeToInstances(Link previousDefaultSecondaryVar, Link newDefaultSecondaryVar,
			DiagnosticItem diagnosticItem, boolean userChanged, boolean remedy, int remedyPosition) {
		LocationInformation locInfoType = DiagnosticLogicController.getLocationInformation(diagnosticItem,remedy, remedyPosition);
		DiagnosticInfoDeciderConfig _currInstanceConfig =  null;
		// Starts at index 1, so the config at index 0 is never changed here; with fewer than two
		// configs the loop body never runs.
		for(int i=1;i<diagnosticItem.getDiagnosticInfoDeciderConfigs().size();i++){
			_currInstanceConfig = diagnosticItem.getDiagnosticInfoDeciderConfigs().get(i);
			LocationInformation locInfoInstance =DiagnosticLogicController.getLocationInformation(_currInstanceConfig, remedy, remedyPosition);
			IUndoableOperation setInstanceValuesOper = new ModifyDiagnosticInstanceConfigForPI(locInfoType,locInfoInstance,previousDefaultSecondaryVar,newDefaultSecondaryVar,userChanged,_currInstanceConfig.getId());
			try {
				// A failed execution is logged, and the loop goes on with the next instance
				// config.
				setInstanceValuesOper.execute(null, null);
			} catch (ExecutionException exEx) {
				ExceptionLogger.logException(exEx);
				exEx.printStackTrace();
			}
		}
	}
	
	/**
	 * Operation that updates the secondary variable of an instance location information.
	 */
	private static class ModifyDiagnosticInstanceConfigForPI extends PASAbstractEMFOperation {
		private final LocationInformation _typeConfig;
		private final LocationInformation _instanceConfig;
		private Link _previousDefaultSecondaryVar;
		private Link _newDefaultSecondaryVar;
		private boolean _userChanged = false;
		private String _instanceLink;

		/**
		 * instanceLink is the config's id, which doExecute turns into a Link when it looks up the
		 * instance equivalent.
		 */
		public ModifyDiagnosticInstanceConfigForPI(LocationInformation typeConfig,
				LocationInformation instanceConfig,Link previousDefaultSecondaryVar,Link newDefaultSecondaryVar,boolean userChanged, String instanceLink) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "");

			_typeConfig = typeConfig;
			_instanceConfig =instanceConfig;
			_previousDefaultSecondaryVar = previousDefaultSecondaryVar;
			_newDefaultSecondaryVar = newDefaultSecondaryVar;
			_userChanged = userChanged;
			_instanceLink = instanceLink;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_instanceConfig);
			// A user change always overwrites the instance. Otherwise the instance is overwritten
			// only when it is empty or still holds the instance equivalent of the previous
			// default, so a secondary variable chosen for this instance survives a default change.
			if(_userChanged){
				setSecondaryVarForInstance(project);
			}else{
				Link secondaryVar = _instanceConfig.getSecondaryVar();
				if(secondaryVar == null){
					setSecondaryVarForInstance(project);
				}else{
					//If secondary var is already set then check whether it is same as Instance Equivalent 
					//of old  default Secondary Var
					boolean setVar = false;
					if(_previousDefaultSecondaryVar!=null){
						Link instanceDefaultEquivalent = DiagnosticLocationInformationUtils.getInstanceEquivalentForDefaultSecondaryVar(project, _previousDefaultSecondaryVar,new Link(_instanceLink));
						if(secondaryVar.equals(instanceDefaultEquivalent)){
							setVar=true;
						}
					}
					if(setVar){
						setSecondaryVarForInstance(project);
					}
				}
			}
			
			return Status.OK_STATUS;
		}

		private void setSecondaryVarForInstance(IPasProject project) {
			Link instanceBasedOnTypeDefault = null;
			if(_userChanged){
				// A user change takes the type config's current secondary variable, not
				// _newDefaultSecondaryVar.
				instanceBasedOnTypeDefault = DiagnosticLocationInformationUtils.getInstanceEquivalentForDefaultSecondaryVar(project, _typeConfig.getSecondaryVar(), new Link(_instanceLink));
			}else if(_newDefaultSecondaryVar!=null){
				instanceBasedOnTypeDefault = DiagnosticLocationInformationUtils.getInstanceEquivalentForDefaultSecondaryVar(project, _newDefaultSecondaryVar, new Link(_instanceLink));
			}
			// Set even when null, which clears the instance's secondary variable; the mapped
			// variable is then left as it was.
			_instanceConfig.setSecondaryVar(instanceBasedOnTypeDefault);
			if(instanceBasedOnTypeDefault !=null) {
				_instanceConfig.setMappedVar(DiagnosticLocationInformationUtils.getDefaultMappingLink(project, instanceBasedOnTypeDefault));
			}
		}
	}
	
	/**
	 * Propagates a change of the default location information kind to the
	 * persisted instances of the given diagnostic item.
	 */
	public static void propagateKindChangeToInstances(LocationInfoSection.Kind previousDefaultKind, LocationInfoSection.Kind currentDefaultKind,
			DiagnosticItem diagnosticItem, boolean userChanged, boolean remedy, int remedyPosition) {
		LocationInformation locInfoType = DiagnosticLogicController.getLocationInformation(diagnosticItem,remedy, remedyPosition);
		//Locating additional diagnostics instances to perform rebuilding
		Collection<DiagnosticTreeInstanceWrapper> wrappers = DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(diagnosticItem,false);

		for(Iterator<DiagnosticTreeInstanceWrapper> iterator =wrappers.iterator();iterator.hasNext();){
			DiagnosticTreeInstanceWrapper diagnosticTreeInstanceWrapper = iterator.next();
			// Only persisted instances are updated; every other instance type is skipped.
			if(diagnosticTreeInstanceWrapper.getDiagnosticInstanceType()== DiagnosticTreeInstanceWrapper.DiagInstanceType.PERSISTED){
				LocationInformation locInfoInstance =DiagnosticLogicController.getLocationInformation(diagnosticTreeInstanceWrapper, remedy, remedyPosition);
				IUndoableOperation setInstanceValuesOper = new ModifyDiagnosticInstanceConfigForKind(diagnosticTreeInstanceWrapper,locInfoType,locInfoInstance,previousDefaultKind,currentDefaultKind,userChanged);
				try {
					// A failed execution is logged, and the loop goes on with the next instance.
					setInstanceValuesOper.execute(null, null);
				} catch (ExecutionException exEx) {
					ExceptionLogger.logException(exEx);
					exEx.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Operation that updates the location information kind of an instance.
	 */
	private static class ModifyDiagnosticInstanceConfigForKind extends PASAbstractEMFOperation {
		private final LocationInformation _typeConfig;
		private final LocationInformation _instanceConfig;
		private LocationInfoSection.Kind _previousDefaultKind;
		private LocationInfoSection.Kind _newDefaultKind;
		private boolean _userChanged = false;
		private DiagnosticTreeInstanceWrapper _wrapper;

		/**
		 * The wrapper is passed to setKindOnModel together with the instance location information.
		 */
		public ModifyDiagnosticInstanceConfigForKind(DiagnosticTreeInstanceWrapper wrapper,LocationInformation typeConfig,
				LocationInformation instanceConfig,LocationInfoSection.Kind previousDefaultKind,LocationInfoSection.Kind newDefaultKind, boolean userChanged) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "");

			_typeConfig = typeConfig;
			_instanceConfig =instanceConfig;
			_previousDefaultKind = previousDefaultKind;
			_newDefaultKind = newDefaultKind;
			_userChanged = userChanged;
			_wrapper = wrapper;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			// A user change always copies the type's kind; otherwise the instance follows the new
			// default only while it still has the previous default kind, so kinds chosen per
			// instance are kept.
			if(_userChanged){
				setKindForInstance(_typeConfig.getLocationInformationType());
			}else{
				// The stored type is an ordinal of LocationInfoSection.Kind, so it must lie
				// between 0 and values().length - 1, and reordering the enum would change the
				// meaning of stored values.
				LocationInfoSection.Kind currentKind = LocationInfoSection.Kind.values()[_instanceConfig.getLocationInformationType()];
				if(_previousDefaultKind == currentKind){
					// The kind is written back as an ordinal, matching how it is read above.
					setKindForInstance(_newDefaultKind.ordinal());
				}
			}
			
			return Status.OK_STATUS;
		}

		private void setKindForInstance(int kind) {
			DiagnosticLogicController.setKindOnModel(_wrapper, _instanceConfig, kind);
		}


	}


	/**
	 * Gets the default mapping link for the secondary variable based on Module Bus sorting 
	 * @param project
	 * @param piVar
	 * @return
	 */
	public static Link getDefaultMappingLink(IPasProject project, Link piVar) {
		Map<String,Link> mappingList = DiagnosticLocationInformationUtils.getMappingsForVariable(
				project, piVar);
		Link mappingVar =null;
		Set<String> keySet = mappingList.keySet();
		if(!keySet.isEmpty()){
			List<String> listStrs = new ArrayList<String>(keySet);
			// The first key after ModulebusSorter ordering wins; with no mappings the result is
			// null.
			Collections.sort(listStrs, new ModulebusSorter());
			String mappingString = listStrs.iterator().next();
			mappingVar = mappingList.get(mappingString);
		}
		return mappingVar;
	}

	
	/**
	 * Transforms location information object created with the old project
	 * 
	 * @param locationInformation the location information object.
	 */
	public static void transformPhysicalLocation(final LocationInformation locationInformation) {
		int type = locationInformation.getLocationInformationType();

		if ((LocationInfoSection.Kind.values()[type] == LocationInfoSection.Kind.TERMINAL || 
				LocationInfoSection.Kind.values()[type] == LocationInfoSection.Kind.SENSOR)) {
			
			// Runs only for a non-empty physical location that has no mapped variable yet, so a
			// mapped variable that is already set is never overwritten.
			if (locationInformation.getPhysicalLocation() != null && 
					!locationInformation.getPhysicalLocation().isEmpty() && 
					locationInformation.getMappedVar() == null) {

				boolean isLink = new Link(locationInformation.getPhysicalLocation()).getDomain() != null;
				if (!isLink) {
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(locationInformation);
					Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, locationInformation.getPhysicalLocation());
					// If the displayed text does not map back to a link, the location information
					// is left unchanged.
					if (link != null) {
						// The model is changed through an operation on the project's transactional
						// editing domain rather than by calling the setter directly.
						IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),"R11-ify location information") {
							@Override
							protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
								locationInformation.setMappedVar(link);
								return Status.OK_STATUS;
							}
						};
						try {
							operation.execute(null, null);
						} catch (ExecutionException e) {
							ExceptionLogger.logException(e);
						}
					}
				}
			}
		} 
	}
	
	
	/**
	 * Retrieves list of location info all objects
	 * 
	 * @param diagAspect
	 * @return
	 */
	public static List<LocationInformation> getLocationInformationObjectsForAspect( DiagnosticAspect diagAspect ) {
		// Order of the result: the type's remedy locations first, then for each decider config its
		// location information followed by its remedy locations. Null locations are skipped.
		List<LocationInformation> locInfos = new ArrayList<LocationInformation>();
		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
			for (Remedy remedy : diagItem.getDiagnosticInformationForType().getRemedyList().getRemedies()) {
				if (remedy.getLocation() != null) {
					locInfos.add(remedy.getLocation());
				}
			}
			for (DiagnosticInfoDeciderConfig diagInstance : diagItem.getDiagnosticInfoDeciderConfigs()) {

				LocationInformation locInfo = diagInstance.getDiagnosticInformation().getLocationInformation();
				if (locInfo != null) {
					locInfos.add(locInfo);
				}
				for (Remedy remedy : diagInstance.getDiagnosticInformation().getRemedyList().getRemedies()) {
					if (remedy.getLocation() != null) {
						locInfos.add(remedy.getLocation());
					}
				}
			}
		}
		return locInfos;
	}

}
