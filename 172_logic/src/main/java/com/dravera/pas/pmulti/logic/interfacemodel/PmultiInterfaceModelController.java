/*
 * Singleton facade over the platform mapping services for PMulti interface variables. For a
 * variable it gathers its mappings, either direct ones or those including struct and array
 * members. It then picks the far end of each mapping and resolves those links, or lists the ones
 * in error as display strings. It also answers mapped and in-error checks, deletes connections,
 * and fetches IO point lists and device structures from the registered IO points provider of an
 * aspect.
 */
package com.dravera.pas.pmulti.logic.interfacemodel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PmultiInterfaceModelController {
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static PmultiInterfaceModelController _mInstance = null;
	
	private PmultiInterfaceModelController() {
	}
	
	public static PmultiInterfaceModelController getInstance() {
		if(_mInstance == null) {
			_mInstance =  new PmultiInterfaceModelController();
		}
		return _mInstance;
	}
	
	public List<LinkResult> getUserConnectedInterfaces(IMAbstractVariable abstractVariable, Project project) {
		// Returns null when project is null or when there are no connections. Here the connections
		// include those of sub-variables.
		List<LinkResult> userConnectedInterface = null;
		if(project != null) {
			List<BaseMapping> connections = getAllConnections(abstractVariable);
			userConnectedInterface = getAllUserConnectedInterfaces(abstractVariable, project, connections);
		}
		
		return userConnectedInterface;
	}

	public List<LinkResult> getUserConnectedInterface(IMAbstractVariable abstractVariable, Project project) {
		// Same as above, but only the variable's own direct connections are considered.
		List<LinkResult> userConnectedInterface = null;
		if(project != null) {
			List<BaseMapping> connections = getConnections(abstractVariable);
			userConnectedInterface = getAllUserConnectedInterfaces(abstractVariable, project, connections);
		}
		
		return userConnectedInterface;
	}

	public List<LinkResult> getValidUserConnectedInterfaces(IMAbstractVariable abstractVariable, Project project) {
		List<LinkResult> userConnectedInterface = null;
		if(project != null) {
			// Mappings come straight from the project's mapper for the variable link. Any mapping
			// that MappingMarkerUtil reports as in error is dropped before resolving.
			IPasProject pasPropject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			IMapper mapper = (IMapper) pasPropject.getMappedObject(MapperImpl.class);
			List<BaseMapping> connections = mapper.getMappings(abstractVariable.getLink());
			List<BaseMapping> validConnections = new ArrayList<BaseMapping>();
			for(BaseMapping mapping : connections) {
				if(!MappingMarkerUtil.isInError(pasPropject, mapping)) {
					validConnections.add(mapping);
				}
			}
			userConnectedInterface = getAllUserConnectedInterfaces(abstractVariable, project, validConnections);
		}
		
		return userConnectedInterface;
	}

	private List<LinkResult> getAllUserConnectedInterfaces(IMAbstractVariable imInterface, Project project, 
			List<BaseMapping> connections) {
		List<Link> connectedLinks = new ArrayList<Link>();
		if(connections != null && !connections.isEmpty()) {
			Iterator<BaseMapping> iterator = connections.iterator();
			Link link = imInterface.getLink();

			BaseMapping connection = null;
			Link leftInterface = null;
			Link rightInterface = null; 
			while(iterator.hasNext()) {
				connection = iterator.next();
				// An AgreeMapping always contributes its FsOut side, regardless of which end the
				// variable is on.
				if(connection instanceof AgreeMapping) {
					rightInterface = ((AgreeMapping)connection).getFsOut();
					connectedLinks.add(rightInterface);
				} else {
					leftInterface = ((Mapping)connection).getOne();
					rightInterface = ((Mapping)connection).getTwo();
					// Chooses the end opposite the variable. If side one is the variable itself,
					// or side one lies under the variable's link while the variable has
					// sub-variables (a member of a compound), side two is taken. Otherwise the
					// variable is assumed to be side two and side one is taken. Example: variable
					// link L, mapping one=L.x, two=M gives M.
					if(leftInterface.equals(link)) {
						connectedLinks.add(rightInterface);
					} else if(leftInterface.startsWith(link) && imInterface.getSubVariables().size() > 0) {
						connectedLinks.add(rightInterface);
					} else {
						connectedLinks.add(leftInterface);
					}
				}
			} // while
			if(connectedLinks.size() > 0) { 
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
				LinkResolverService service = LinkResolverService.getInstance();
				// All collected links are resolved in a single call against the project's PAS
				// project.
				return service.resolve(pasProject, connectedLinks);
			}
			return null;
		} // if
		else {
			return null;
		}
		
	}


	public boolean isMapped(IMInterface imInterface) {

		if(imInterface == null) {
			return false;
		}
		IPasProject pasProject = null;
		// Multi domain objects know their PAS project directly; other interfaces are looked up
		// through the project manager.
		if(imInterface instanceof MultiDomainObject) {
			pasProject = ((MultiDomainObject) imInterface).getPasProject();
		} else {
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((IMInterface) imInterface);
		}
		
		IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isMapped(imInterface.getLink());
	}

	public boolean isMappingInError(MultiDomainObject imInterface) {
		if(imInterface == null) {
			return false;
		}
		IPasProject pasProject = imInterface.getPasProject();
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> mappings = mapper.getMappings(imInterface.getLink());
		// Stops at the first mapping that MappingMarkerUtil flags, so the result is true as soon
		// as any mapping of the link is in error.
		for (BaseMapping mapping : mappings) {
			if(MappingMarkerUtil.isInError(pasProject, mapping)) {
				return true;
			}
		}
		return false;
	}
	
	public List<String> getMappingInError(IMAbstractVariable abstractVariable) {
		// Uses only direct connections; returns an empty list, never null, when the variable is
		// null.
		List<String> mappingsInError = new ArrayList<String>();
		if(abstractVariable != null) {
			List<BaseMapping> baseMappings = getConnections(abstractVariable);
			mappingsInError = handleMappings(abstractVariable, baseMappings);
		}
		return mappingsInError;
	}	
	
	public List<String> getMappingsInError(MultiDomainObject multiDomainObj) {
		// Like getMappingInError, but over all connections including member variables.
		List<String> mappingsInError = new ArrayList<String>();
		if(multiDomainObj != null) {
			List<BaseMapping> baseMappings = getAllConnections(multiDomainObj);
			mappingsInError = handleMappings(multiDomainObj, baseMappings);
		}
		return mappingsInError;
	}
		
	private List<String> handleMappings(IMAbstractVariable abstractVariable,
			List<BaseMapping> baseMappings) {
		List<String> mappingsInError = new ArrayList<String>();
		if(baseMappings != null && !baseMappings.isEmpty()) {

			IPasProject pasProject;
			
			// An array-element proxy carries no project of its own, so the project is taken from
			// its parent variable, which must be a MultiDomainObject.
			if(abstractVariable instanceof ArrayIndexVarProxyImpl) {
				pasProject = ((MultiDomainObject) abstractVariable.getVariableParent()).getPasProject();
			} else {
				pasProject = ((MultiDomainObject) abstractVariable).getPasProject();
			}
			LinkResolverService service = LinkResolverService.getInstance();
			Iterator<BaseMapping> iterator = baseMappings.iterator();
			Link link = abstractVariable.getLink();
	
			BaseMapping baseMapping = null;
			Link leftInterface = null;
			Link rightInterface = null; 
			Link connectedLink = null;
			while(iterator.hasNext()) {
				baseMapping = iterator.next();
				// Only mappings flagged in error are reported; their far end is chosen with the
				// same rule as in getAllUserConnectedInterfaces.
				if(MappingMarkerUtil.isInError(pasProject, baseMapping)) {
					
					if(baseMapping instanceof AgreeMapping) {
						rightInterface = ((AgreeMapping)baseMapping).getFsOut();
						connectedLink = rightInterface;
					} else {
						leftInterface = ((Mapping)baseMapping).getOne();
						rightInterface = ((Mapping)baseMapping).getTwo();
						if(leftInterface.equals(link)) {
							connectedLink = rightInterface;
						} else if(leftInterface.startsWith(link) && 
									((MultiDomainObject)abstractVariable).getSubVariables().size() > 0) {
							connectedLink = rightInterface;
						} else {
							connectedLink = leftInterface;
						}
					}
					// Each erroneous connection is reported as its far-end link rendered in
					// USER_PRG display format.
					String mapping = service.getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.USER_PRG, connectedLink);
					mappingsInError.add(mapping);
				} //end of if map in error check
			} // while
		}
		
		return mappingsInError;
	}
	
	public void removeAllConnections(IMInterface imInterface) {
		// Covers the interface and all its member connections. Mappings that PASconnectUtils
		// reports as dummy are kept; every other mapping is deleted through the project's mapper.
		List<BaseMapping> connections = getAllConnections(imInterface);
		if(connections != null && connections.size() > 0) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((IMInterface) imInterface);
			IMapper mapper = MapperFactory.getMapper(pasProject);
			for (BaseMapping baseMapping : connections) {
				if(!PASconnectUtils.isDummyMapping(pasProject, baseMapping)) {
					mapper.deleteMapping(baseMapping);
				}
			}
		}
	}
	
	/**
	 * This returns all children connections as well if it is a 
	 * compound variable/array. Else if it is a simple variable, then
	 * it returns just the associated connections
	 */
	public List<BaseMapping> getAllConnections(IMInterface imInterface) {
		// Returns null for a null interface; otherwise the interface must be an
		// IMAbstractVariable, as the cast requires.
		if(imInterface == null) {
			return null;
		}
		return StructUtils.getAllConnections((IMAbstractVariable) imInterface);
	}

	/**
	 * Returns the connections of the given interface.
	 */
	public List<BaseMapping> getConnections(IMInterface imInterface) {
		if(imInterface == null) {
			return null;
		}
		return StructUtils.getConnections((IMAbstractVariable) imInterface);
	}

	/**
	 * Returns all the mappings which are valid that is the mappings with dummy are not considered
	 */
	public List<BaseMapping> getAllValidConnections(IMInterface imInterface) {
		if(imInterface == null) {
			return null;
		}
		return StructUtils.getAllValidConnections((IMAbstractVariable) imInterface);
	}
	
	

	public List<IMAbstractVariable> getInputIOPointsList(int aspectId) {
		List<IMAbstractVariable> ioPoints = new ArrayList<IMAbstractVariable>();
		// Throws a RuntimeException when no provider is registered for aspectId. Variables come
		// from the currently active project.
		IIOPointsProvider ioPointsProvider = (IIOPointsProvider) getIOPointsProvider(aspectId);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		List<IMAbstractVariable> inputIOPointsList = ioPointsProvider.getInputIOVariables(project);
		
		if(inputIOPointsList != null) {
			for (IMAbstractVariable ioPoint : inputIOPointsList) {
				// Extension variables are left out, so only base variables are returned.
				if(ioPoint instanceof IMAbstractVariableExtension){
					continue;
				}
				ioPoints.add(ioPoint);
			}
		} else {
			// A null list from the provider becomes an empty result.
			return ioPoints;
		}
		return ioPoints;
	}

	
	
	public List<IMAbstractVariable> getOutputIOPointsList(int aspectId) {
		List<IMAbstractVariable> ioPoints = new ArrayList<IMAbstractVariable>();
		IIOPointsProvider ioPointsProvider = (IIOPointsProvider) getIOPointsProvider(aspectId);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Unlike the input variant, the provider's result is iterated without a null check.
		List<IMAbstractVariable> outputIOPointsList = ioPointsProvider.getOutputIOVariables(project);
		for (IMAbstractVariable ioVariable : outputIOPointsList) {
			if(ioVariable instanceof IMAbstractVariableExtension){
				continue;
			}
			ioPoints.add(ioVariable);
		}
		return ioPoints;
	}
	
	public List<IMAbstractVariable> getInputIOPointsList() {
		// Uses aspect id 3 as the default provider.
		return getInputIOPointsList(3);
		
	
	}

	public List<IMAbstractVariable> getOutputIOPointsList() {
		return getOutputIOPointsList(3);
	
	}
	
	/**
	 * Obtains all devices through the IO points providers.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables() {
		IIOPointsProvider ioPointsProvider = (IIOPointsProvider) getIOPointsProvider(3);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// The provider returns a plain Object; this method casts it to the device-name-to-beans
		// map unchecked.
		return (Map<String, Set<IOPointProviderBean>>) ioPointsProvider.getIOStructVariables(project);
	}
	
	/**
	 * Obtains the given devices through the IO points providers.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables(List<String> devices) {
		IIOPointsProvider ioPointsProvider = (IIOPointsProvider) getIOPointsProvider(3);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return (Map<String, Set<IOPointProviderBean>>) ioPointsProvider.getIOStructVariables(project, devices);
	}

	
	private static IIOPointsProvider getIOPointsProvider(int aspectId) {
		// A missing provider is turned into an unchecked exception naming the aspect id, so
		// callers never receive null.
		IIOPointsProvider ioPointsProvider = (IIOPointsProvider)IOPointsProviderService.getInstance().getIOPointsProvider(aspectId);
		if(ioPointsProvider == null) {
			throw new RuntimeException("No IO Points Provider for aspectId: " + aspectId);
		}
		return ioPointsProvider; 
	}

}
