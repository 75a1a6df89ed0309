/*
 * Keeps the secondary (PI) and mapped variable links stored in the location infos of a project's
 * diagnostics aspect in step with link events. handleEvent dispatches three event types by their
 * type string. Changed objects are re-resolved, and their links are cleared when they no longer
 * name an input or output variable or have lost their mapping. Refactored links are rewritten to
 * their new names, and removed links trigger a recheck of all mappings. Every call rebuilds its
 * maps from link to referencing location infos, so no state survives between events; changes run
 * inside EMF operations.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class LocationInformationLinkNotifier implements IPasEventListener {
	
	/**
	 * Only the IEC1131 and MULTI domains are handled here; the refactor and removal paths below do
	 * not check the domain. Both maps are built once and shared by all targets in the list.
	 */
	public void notifyObjectsChanged(IPasProject project, Link.Domain domain, List<Link> target) {
		if(!domain.equals(Link.Domain.IEC1131) && !domain.equals(Link.Domain.MULTI)){
			return;
		}
		
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)DiagPersistenceUtils.getDiagnosticsAspect(project.getModel());
		Map<Link,List<LocationInformation>> piVarMap = getPIVarLinkToLocInfoMap(project, diagAspect);
		Map<Link,List<LocationInformation>> mappedVarMap = getMappedVarLinkToLocInfoMap(project, diagAspect);
		checkLocInfoLinks(project, diagAspect, piVarMap, mappedVarMap, target);
	}

	/**
	 * Rewrites stored links in three passes: find each affected key's final link, regroup the
	 * infos under those final links, then write them back. Keys that no pair touches stay out of
	 * the update maps and are not written. Example: if keys K1 and K2 both end up as N, the infos
	 * of both are set to N.
	 */
	public void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {			
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)DiagPersistenceUtils.getDiagnosticsAspect(project.getModel());
		final Map<Link,List<LocationInformation>> piVarMap = getPIVarLinkToLocInfoMap(project, diagAspect);
		final Map<Link,List<LocationInformation>> mappedVarMap = getMappedVarLinkToLocInfoMap(project, diagAspect);
		final Map<Link,List<LocationInformation>> piVarMapUpdate = new HashMap<Link,List<LocationInformation>>();
		final Map<Link,List<LocationInformation>> mappedVarMapUpdate = new HashMap<Link,List<LocationInformation>>();
		final Map<Link,Link> piVarRenamed = new HashMap<Link,Link>();
		final Map<Link,Link> mappedVarRenamed = new HashMap<Link,Link>();
		
		Iterator<OldNewPair> iterator = oldNewPairs.iterator();
		OldNewPair changedItem;
		
		while(iterator.hasNext()){
			changedItem = iterator.next();
			Iterator<Link> iterator2 = piVarMap.keySet().iterator();
			while(iterator2.hasNext()){
				Link piLink = iterator2.next();
				// One key can match several pairs. Each pair is applied to the link rewritten so
				// far, and addToMap later merges the infos under the final link without duplicates.
				if(piLink!=null && piLink.contains(changedItem.getOldLink())){
					// The contains test uses the original key, not the link rewritten so far, so a
					// later pair applies only when its old link occurs in the unrenamed key.
					Link current = piVarRenamed.containsKey(piLink) ? piVarRenamed.get(piLink) : piLink;
					Link newLink = current.replace(changedItem.getOldLink(), changedItem.getNewLink());
					piVarRenamed.put(piLink, newLink);
				}
			}
			
			// Same pass for the mapped-variable keys, tracked separately because the two link
			// kinds are written to different fields.
			iterator2 = mappedVarMap.keySet().iterator();
			while(iterator2.hasNext()){
				Link mappedVarLink = iterator2.next();
				if(mappedVarLink!=null && mappedVarLink.contains(changedItem.getOldLink())){
					Link current = mappedVarRenamed.containsKey(mappedVarLink) ? mappedVarRenamed.get(mappedVarLink) : mappedVarLink;
					Link newLink = current.replace(changedItem.getOldLink(), changedItem.getNewLink());
					mappedVarRenamed.put(mappedVarLink, newLink);
				}
			}			
		}
		
		// Each key came from the map's own key set, so get never returns null here.
		for(Map.Entry<Link,Link> entry : piVarRenamed.entrySet()){
			addToMap(piVarMapUpdate, entry.getValue(), piVarMap.get(entry.getKey()));
		}
		for(Map.Entry<Link,Link> entry : mappedVarRenamed.entrySet()){
			addToMap(mappedVarMapUpdate, entry.getValue(), mappedVarMap.get(entry.getKey()));
		}
		
		// With no matching key both update maps are empty and the operation changes nothing.
		updateLocInfoAddressesForRefactor(piVarMapUpdate, mappedVarMapUpdate);	
	}
	
	/**
	 * Writes the new links in one undoable EMF operation on the workspace editing domain: pi-map
	 * entries set the secondary variable, mapped-map entries set the mapped variable.
	 */
	private void updateLocInfoAddressesForRefactor(final Map<Link,List<LocationInformation>> piVarMapUpdate, final Map<Link,List<LocationInformation>> mappedVarMapUpdate) {
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			protected IStatus doExecute(IProgressMonitor arg0, IAdaptable arg1)throws ExecutionException {
				Iterator<Link> iterator;
				iterator = piVarMapUpdate.keySet().iterator();
				while(iterator.hasNext()){
					Link newLink = iterator.next();
					List<LocationInformation> locInfos = piVarMapUpdate.get(newLink);
					Iterator<LocationInformation> iterator2 = locInfos.iterator();
					while(iterator2.hasNext()){
						LocationInformation locationInformation = iterator2.next();
						locationInformation.setSecondaryVar(newLink);
					}					
				}

				iterator = mappedVarMapUpdate.keySet().iterator();
				while(iterator.hasNext()){
					Link newLink = iterator.next();
					List<LocationInformation> locInfos = mappedVarMapUpdate.get(newLink);
					Iterator<LocationInformation> iterator2 = locInfos.iterator();
					while(iterator2.hasNext()){
						LocationInformation locationInformation = iterator2.next();
						locationInformation.setMappedVar(newLink);
					}					
				}
				return Status.OK_STATUS;
			}
		};

		try {
			// No progress monitor or info adapter is passed; any exception is logged, not
			// rethrown, so the event handler returns normally.
			operation.execute(null, null);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Rechecks every mapped-variable key currently in the aspect against the project's mappings,
	 * with pi false so the secondary variable is the other side of each mapping.
	 */
	public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> link) {
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)DiagPersistenceUtils.getDiagnosticsAspect(project.getModel());
		Map<Link,List<LocationInformation>> mappedVarMap = getMappedVarLinkToLocInfoMap(project, diagAspect);
		handleMappingRemovalForMappedVars(diagAspect,project,mappedVarMap.keySet(),mappedVarMap,false);		
	}
	
	/**
	 * For each key and each info under it with both links set, looks for a mapping joining the key
	 * and the info's other link in either order. pi true means the keys are secondary variables,
	 * so the other side is the mapped variable; false means the reverse. When no such mapping
	 * exists, or its marker is in error, only the mapped variable is cleared, then the aspect is
	 * saved. Every key must be in varMap, or get returns null.
	 */
	private void handleMappingRemovalForMappedVars(DiagnosticAspectImpl diagAspect, IPasProject project, 
			Collection<Link> resolvingVarsForStillMappedCheck, Map<Link,List<LocationInformation>> varMap, boolean pi) {
		
		List<LocationInformation> locInfosForMappedVarRemoval = new ArrayList<LocationInformation>();
		for(Link link : resolvingVarsForStillMappedCheck){ 
			List<LocationInformation> locInfos = varMap.get(link);
			for(LocationInformation locInfo : locInfos){
				// Infos already stripped by an earlier removal in the same event fail this test
				// and are skipped.
				if(locInfo.getSecondaryVar()!=null && locInfo.getMappedVar()!=null){
					IMapper mapper = MapperFactory.getMapper(project);
					Link otherSideOfMapping = null;
					if(pi){
						otherSideOfMapping = locInfo.getMappedVar();
					}
					else {
						otherSideOfMapping = locInfo.getSecondaryVar();						
					}
					IMapping mapping = null;
					for (IMapping m : mapper.getMappings().getMappings()) {
						if ((link.equals(m.getOne()) && otherSideOfMapping.equals(m.getTwo())) || (link.equals(m.getTwo()) && otherSideOfMapping.equals(m.getOne()))) {
							mapping = m;
							break;
						}
					}
					// Example: pi false, key M, info with secondary S: a mapping (S, M) or (M, S)
					// not in error keeps the info; otherwise its mapped variable is cleared. A key
					// listed twice can add an info twice, and clearing it twice is harmless.
					if(mapping==null || MappingMarkerUtil.isInError(project,mapping)){
						locInfosForMappedVarRemoval.add(locInfo);
					}
				}
			}
		}
		
		removeMappedVars(project,locInfosForMappedVarRemoval);
		DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
	}
	
	/**
	 * Checks every changed target against both maps, then applies removals before the mapping
	 * check. Infos whose secondary key is unresolved or not an input or output lose both links;
	 * infos whose mapped key is such lose only the mapped link. Running removals first lets the
	 * mapping check skip infos already stripped, since it needs both links set.
	 */
	private void checkLocInfoLinks(IPasProject project, DiagnosticAspectImpl diagAspect, Map<Link,List<LocationInformation>> piVarMap, Map<Link,List<LocationInformation>> mappedVarMap, List<Link> target) {
		List<LocationInformation> locInfosForPIRemoval = new ArrayList<LocationInformation>();
		List<LocationInformation> locInfosForMappedVarRemoval = new ArrayList<LocationInformation>();
		List<Link> resolvingVarsForStillMappedCheckPI = new ArrayList<Link>();
		List<Link> resolvingVarsForStillMappedCheckMapping = new ArrayList<Link>();
		
		LinkResolverService service = LinkResolverService.getInstance();
		
		for(Link changedItem : target){
			ResolveLinkTransferObject toPI = resolveLinks(service, project, piVarMap, changedItem);
			locInfosForPIRemoval.addAll(toPI.getLocInfosForRemoval());
			resolvingVarsForStillMappedCheckPI.addAll(toPI.getResolvingVarsForStillMappedCheck());
			
			ResolveLinkTransferObject toMap = resolveLinks(service,project,mappedVarMap,changedItem);
			locInfosForMappedVarRemoval.addAll(toMap.getLocInfosForRemoval());
			resolvingVarsForStillMappedCheckMapping.addAll(toMap.getResolvingVarsForStillMappedCheck());			
		}
		
		removePIVars(project, locInfosForPIRemoval);		
		removeMappedVars(project, locInfosForMappedVarRemoval);
		
		// Keys that still resolve to an input or output variable keep their infos only while their
		// mapping exists and is not in error.
		handleMappingRemovalForMappedVars(diagAspect, project, resolvingVarsForStillMappedCheckPI,piVarMap,true);
		handleMappingRemovalForMappedVars(diagAspect, project, resolvingVarsForStillMappedCheckMapping,mappedVarMap,false);
		
		DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
	}
	
	/**
	 * Splits the keys matching one changed item into infos to strip and keys to recheck. Matching
	 * is a case-insensitive substring test on string forms, so a target whose string is Prog.A
	 * matches keys reading prog.a.x and also Prog.AB. A key resolving to no interface, or to a
	 * variable neither input nor output, sends all its infos to removal; an input or output
	 * variable sends the key to the mapping check.
	 */
	private ResolveLinkTransferObject resolveLinks(LinkResolverService service, IPasProject project, Map<Link, List<LocationInformation>> map, Link changedItem) {
		List<LocationInformation> locInfosForRemoval = new ArrayList<LocationInformation>();
		List<Link> resolvingVarsForStillMappedCheck = new ArrayList<Link>();
		
		Iterator<Link> iterator2 = map.keySet().iterator();
		while(iterator2.hasNext()){
			Link var = iterator2.next();
			if(var.toString().toLowerCase().contains(changedItem.toString().toLowerCase())){						
				LinkResult result = service.resolve(project,var);
				if(result.getInterface()==null) {
					locInfosForRemoval.addAll(map.get(var));				
				}
				else {
					IMAbstractVariable variable = (IMAbstractVariable)result.getInterface();
					if(variable.isInput() || variable.isOutput()) {
						resolvingVarsForStillMappedCheck.add(var);
					}
					else {
						locInfosForRemoval.addAll(map.get(var));
					}
				}
			}
		}
		
		return new ResolveLinkTransferObject(locInfosForRemoval,resolvingVarsForStillMappedCheck);
	}

	/**
	 * Groups every location info of the aspect by its mapped variable link; infos without one are
	 * left out.
	 */
	private Map<Link,List<LocationInformation>>  getMappedVarLinkToLocInfoMap(IPasProject project, DiagnosticAspectImpl diagAspect){
		Map<Link,List<LocationInformation>> mappedVarMap = new HashMap<Link,List<LocationInformation>>();
		List<LocationInformation> locInfos = DiagnosticLocationInformationUtils.getLocationInformationObjectsForAspect(diagAspect);
		updateMappingMap(mappedVarMap,locInfos);
		return mappedVarMap;
	}
	
	/**
	 * Groups every location info of the aspect by its secondary variable link; infos without one
	 * are left out.
	 */
	private Map<Link,List<LocationInformation>>  getPIVarLinkToLocInfoMap(IPasProject project, DiagnosticAspectImpl diagAspect){
		Map<Link,List<LocationInformation>> piVarMap = new HashMap<Link,List<LocationInformation>>();
		List<LocationInformation> locInfos = DiagnosticLocationInformationUtils.getLocationInformationObjectsForAspect(diagAspect);
		updatePIMap(piVarMap,locInfos);
		return piVarMap;
	}

	/**
	 * Merges values into the list under key, skipping infos already in it by equals. A new key
	 * gets its own ArrayList copy, so later merges never touch the caller's list, which for the
	 * map builders is an immutable singleton list that would reject add.
	 */
	private void addToMap(Map<Link,List<LocationInformation>> map, Link key, List<LocationInformation> values) {
		if(map.containsKey(key)) {
			List<LocationInformation> locInfos = map.get(key);
			for(LocationInformation locationInformation : values){
				if(!locInfos.contains(locationInformation)){
					locInfos.add(locationInformation);
				}
			}
		}
		else {
			List<LocationInformation> locInfos = new ArrayList<LocationInformation>();
			locInfos.addAll(values);
			map.put(key,locInfos);
		}
	}
	
	private void updatePIMap(Map<Link,List<LocationInformation>> map, List<LocationInformation> locInfos) {
		for(LocationInformation locationInformation : locInfos){
			Link piVar = locationInformation.getSecondaryVar();
			if(piVar!=null){
				addToMap(map,piVar,Collections.singletonList(locationInformation));
			}
		}					
	}
	
	private void updateMappingMap(Map<Link,List<LocationInformation>> map, List<LocationInformation> locInfos) {
		for(LocationInformation locationInformation : locInfos){
			Link mVar = locationInformation.getMappedVar();
			if(mVar!=null){
				addToMap(map,mVar,Collections.singletonList(locationInformation));
			}
		}					
	}

	/**
	 * Clears only the mapped variable of each listed info, on the project's transactional editing
	 * domain. Only ExecutionException is caught and logged.
	 */
	private void removeMappedVars(IPasProject project, final List<LocationInformation> locInfosForMappedVarRemoval) {
		IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),"Removing mapped var from diagnostic loc info"){
			protected IStatus doExecute(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
				Iterator<LocationInformation> iterator = locInfosForMappedVarRemoval.iterator();
				while(iterator.hasNext()){
					LocationInformation locationInformation = iterator.next();
					locationInformation.setMappedVar(null);
				}					
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Clears both the secondary and the mapped variable of each listed info, in the same kind of
	 * operation as removeMappedVars.
	 */
	private void removePIVars(IPasProject project, final List<LocationInformation> locInfosForPIRemoval) {
		IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),"Removing link from diagnostic"){
			protected IStatus doExecute(IProgressMonitor arg0, IAdaptable arg1)throws ExecutionException {
				Iterator<LocationInformation> iterator = locInfosForPIRemoval.iterator();
				while(iterator.hasNext()){
					LocationInformation locationInformation = iterator.next();
					locationInformation.setSecondaryVar(null);
					locationInformation.setMappedVar(null);
				}					
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}		
	}
	
	/**
	 * Pairs the two result lists of resolveLinks, held by reference, so the caller can add them to
	 * its totals.
	 */
	class ResolveLinkTransferObject{
		private List<LocationInformation> _locInfosForRemoval;
		private List<Link> _resolvingVarsForStillMappedCheck;
		public ResolveLinkTransferObject(List<LocationInformation> locInfosForRemoval,List<Link> resolvingVarsForStillMappedCheck) {
			_locInfosForRemoval = locInfosForRemoval;
			_resolvingVarsForStillMappedCheck = resolvingVarsForStillMappedCheck;
		}
		
		public List<LocationInformation> getLocInfosForRemoval() {return _locInfosForRemoval;}
		public List<Link> getResolvingVarsForStillMappedCheck() {return _resolvingVarsForStillMappedCheck;}
	}

	/**
	 * Dispatches on the event's full type string and casts to the matching event class; other
	 * types are ignored.
	 */
	public void handleEvent(IPasEvent event) {
		if(event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")){
			ObjectsChangedEvent linkEvent = (ObjectsChangedEvent)event;
			this.notifyObjectsChanged(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getTargets());
		}
		else if(event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")){
			ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent)event;
			this.notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
		}
		else if(event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")){
			LinksRemovedEvent linkEvent = (LinksRemovedEvent)event;
			this.notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
		}		
	}
}
