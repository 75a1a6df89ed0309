/*
 * Provides the diagnostic data service on top of a project's diagnostic aspect. It finds
 * diagnostic items whose POU logical address matches a link, rewrites the links stored in items
 * when blocks move, and collects or deletes diagnostics tied to library POUs. CSV export, CSV
 * import and library element creation are handed to helper classes. Lookups fetch the aspect
 * through DiagPersistenceUtils and filter its item list by Link equality or containment. Changes
 * are wrapped in PASAbstractEMFOperation instances run on the workspace editing domain, and their
 * exceptions are logged rather than rethrown.
 */
package com.dravera.pas.diag.logic.services;

import com.dravera.pas.diag.did.DIDModelUtils;
import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.logic.library.DiagnosticLibraryListener;
import com.dravera.pas.diag.logic.library.LibraryXMLParser;
import com.dravera.pas.diag.logic.provider.DiagnosticCSVExporter;
import com.dravera.pas.diag.logic.provider.DiagnosticCSVImporter;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.iec1131.dataservices.IEC1131DiagnosticsFacade;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DiagnosticDataServicesImpl implements IDiagnosticDataService {

	/**
	 * Reuses the POU lookup and keeps only the set-condition variable links, so an item with no
	 * variable address adds nothing. The cast is valid because getDiagnosticsForPOU adds only
	 * DiagnosticItem objects.
	 */
	@Override
	public Collection<Link> collectVaribalesWithDiagnosticsForPOU(
			IMInterface pou) {
		Collection<IMInterface> diags = collectDiagnosticsForPOU(pou);
		ArrayList<Link> variablesWithDiagnostics = new ArrayList<Link>();
		for (IMInterface currDiag : diags) {
			Link l = ((DiagnosticItem) currDiag).getSetCondition()
					.getVariableLogicalAddress();
			if (l != null) {
				variablesWithDiagnostics.add(l);
			}
		}
		return variablesWithDiagnostics;
	}

	/**
	 * Both the link and the diagnostic aspect come from the POU interface itself.
	 */
	public Collection<IMInterface> collectDiagnosticsForPOU(IMInterface pou) {
		return getDiagnosticsForPOU(pou.getLink(), DiagPersistenceUtils.getDiagnosticsAspect(pou));
	}

	@Override
	public Collection<IMInterface> collectDiagnosticsForPOU(Link pou,
			IMInterface im) {
		// Finds the aspect through the project of the given interface, not through the POU link.
		return getDiagnosticsForPOU(pou, DiagPersistenceUtils.getDiagnosticsAspect(im.getProject())); 
	}
	
	@Override
	public Collection<IMInterface> collectDiagnosticsForPOU(Link pou,
			IPasProject prj) {
		// Finds the aspect through the project model. Apart from that it matches the other
		// overloads.
		return getDiagnosticsForPOU(pou, DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel())); 
	}

	/**
	 * Matching uses Link.equals on the item's POU address, so only exact matches count. A null pou
	 * returns an empty list and never reads the aspect.
	 */
	private Collection<IMInterface> getDiagnosticsForPOU(Link pou, DiagnosticAspect diagAspect){
		List<IMInterface> diagnostics = new ArrayList<IMInterface>();
		if(pou!=null){			
			for(DiagnosticItem currDiag : diagAspect.getDiagnosticItems()){
				Link logicalAddress=currDiag.getPouLogicalAddress();
				if(logicalAddress!=null && logicalAddress.equals(pou)){
					diagnostics.add(currDiag);
				}
			}
			return diagnostics;
		}
		return diagnostics;
	}
	
	@Override
	public Collection<IMInterface> collectDiagnosticsForLibraryPOU(List<String> libBlockPous, IPasProject prj) {
		List<IMInterface> diagnostics = new ArrayList<IMInterface>();
		// For each name a Link with a null first part is built, and any item whose POU address
		// contains it is added. An item that contains several of the names is added once per name,
		// and an empty name list gives an empty result.
		for (String pouName : libBlockPous){		
			DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel());
			for(DiagnosticItem currDiag : diagAspect.getDiagnosticItems()){
				Link logicalAddress=currDiag.getPouLogicalAddress();
				if(logicalAddress!=null && logicalAddress.contains(new Link(null,pouName))){
					diagnostics.add(currDiag);
				}
			}				
		}
		return diagnostics;
	}
	
	@Override
	public Collection<IMInterface> collectTransientDiagnosticsForLibraryPOU(String libBlockPou) {		
		 LibraryXMLParser parser = new LibraryXMLParser();
		 // Reads the temporary library diagnostics for the named block from the active project's
		 // Eclipse project, not from a project passed in by the caller.
		 return parser.getTempLibraryDiagnostics(libBlockPou, PlatformLogicPlugin.getProjectManager().getActivePasProject().getEclipseProject() );		
	}


	@Override
	public void updateLinks(List<Link> moving, Link newLocation,IPasProject prj) {
		// Gets the live item list from the project's aspect and hands it to the protected
		// overload, which changes the items in place.
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel());
		List<DiagnosticItem> diagnosticItems = diagAspect.getDiagnosticItems();
		updateLinks(diagnosticItems, moving, newLocation);
	}
	
	
	protected void updateLinks(final List<DiagnosticItem> diagnosticItems,
			List<Link> moving, Link newLocation) {
		// If any argument is null, the method returns without changing anything.
		if((diagnosticItems==null) ||(moving==null)||(newLocation==null)){
			return;
		}
		
		// Each moved link is applied to every item in three steps. First the explicit
		// set-condition variable is handled, then each configured instance id, then each
		// instance's location variables.
		for (Link l : moving) {			
			for (DiagnosticItem di : diagnosticItems) {
				//update explicit diagnostics in newLocation blockType
				updateExplicitLinks(di, l, newLocation);
				for(DiagnosticInfoDeciderConfig configuredInstance : di.getDiagnosticInfoDeciderConfigs()){
					checkConfiguredInstance(configuredInstance, l, newLocation);									
					// The location variables are matched on the full moved link, but only its
					// tail-removed parent is replaced by newLocation.
					updateLocationInformation(configuredInstance,l,l.removeTail(),newLocation);
				}			
				
			}					
			
		}		
	}
	

	//moves a diagnostic whose set condition variable lies in linkToMatch to the type of newLocation
	private void updateExplicitLinks(final DiagnosticItem di , final Link linkToMatch,final Link newLocation){
		// Runs as an unlabeled EMF operation so the model changes happen inside a transaction on
		// the workspace editing domain.
		IUndoableOperation operation = new PASAbstractEMFOperation(getEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				//if there is a variable that belongs to the moved location
				// move it with the instance
				
					Link variable = di.getSetCondition().getVariableLogicalAddress();													
					// Only items whose set-condition variable lies under the moved link are
					// retargeted. All other items are left unchanged.
					if(variable!=null && variable.contains(linkToMatch)){
						
						String newLocationType = newLocation.getTail().getType();
						Link newTypeLink = new LinkBuilder(Link.Domain.MULTI).add(newLocationType, newLocationType).toLink();										
						String originalType = linkToMatch.getHead().getType();						
					
						Link fullTypeLink = new LinkBuilder(Link.Domain.MULTI).add(originalType, originalType).toLink();
						
						// The old type segment inside the variable address is swapped for the new
						// one, and the POU address then becomes the new type link alone.
						Link variableInNewBlock = di.getSetCondition().getVariableLogicalAddress().replace(fullTypeLink,newTypeLink);
						
						di.getSetCondition().setVariableLogicalAddress(variableInNewBlock);
						di.setPouLogicalAddress(newTypeLink);
						
						// The first decider config is treated as the type-level instance, so its
						// id and location variables are rewritten from the old type link to the
						// new one.
						DiagnosticInfoDeciderConfig typeInstance = di.getDiagnosticInfoDeciderConfigs().get(0);
						updateConfiguredInstance(typeInstance, fullTypeLink, newTypeLink);
																												
						updateLocationInformation(typeInstance,fullTypeLink,fullTypeLink,newTypeLink);										
						
						// The remaining configs hold instance-level ids. For these, a link built
						// from an empty string and the original type is replaced by the full
						// newLocation, not by the type link.
						Link partialTypeLink = new Link("",originalType);
						//check the instances for links belonging to location
						//link to match belongs to intances with 2 part or  3
						//not with the single type link
						for(int i = 1;i<di.getDiagnosticInfoDeciderConfigs().size();i++){
							DiagnosticInfoDeciderConfig configuredInstance = di.getDiagnosticInfoDeciderConfigs().get(i);
							updateConfiguredInstance(configuredInstance,partialTypeLink,newLocation);
							updateLocationInformation(configuredInstance,partialTypeLink,partialTypeLink,newLocation);	
						}					
					}
				 	
				
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			// Runs with no progress monitor and no adaptable. Any exception, including one thrown
			// inside doExecute, is logged and does not stop the outer loops.
			operation.execute(null, null);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		
		
		
		
		
		
		
	}
	
	//instance is a linkid to something that is part of old location
	private void checkConfiguredInstance(DiagnosticInfoDeciderConfig instance,Link linkToMatch, Link newLocation ) {
		
		// The test is a plain substring check of the instance id against the moved link's string
		// form. When it matches, the link's parent, not the link itself, is replaced by
		// newLocation.
		if(instance.getId().contains((linkToMatch.toString()))){
				updateConfiguredInstance(instance, linkToMatch.removeTail(), newLocation);
		}
		
		
	}
	
	//replaces typeThatMatches with newLocation in the id of the instance
	
	private void updateConfiguredInstance(final DiagnosticInfoDeciderConfig instance,final Link typeThatMatches, final Link newLocation ) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {	
				
				
				//id of the instance
				Link idLink = new Link(instance.getId());
				String newLink = getUpdatedLinkValue(idLink, typeThatMatches, newLocation ).toString();
					
				instance.setId(newLink);
				instance.getDiagnosticInformation().setId(newLink);
				
				return Status.OK_STATUS;
			}
			
		};
		try {
			operation.execute(null, null);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		
		
	}
	
	private void updateLocationInformation(final DiagnosticInfoDeciderConfig instance,final Link linkToMatch,final Link matchedType, final Link newLocation ){
		IUndoableOperation operation = new PASAbstractEMFOperation(getEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {	
				LocationInformation locationInformation = instance.getDiagnosticInformation().getLocationInformation();
				// The mapped and secondary variables are checked separately, so one, both or
				// neither may be rewritten. A variable is tested against linkToMatch, and
				// matchedType is what gets replaced.
				if((locationInformation.getMappedVar() !=null)&&locationInformation.getMappedVar().contains(linkToMatch)){
					locationInformation.setMappedVar(getUpdatedLinkValue(locationInformation.getMappedVar(), matchedType, newLocation));
				}
				if((locationInformation.getSecondaryVar() !=null )&&locationInformation.getSecondaryVar().contains(linkToMatch)){
					locationInformation.setSecondaryVar(getUpdatedLinkValue(locationInformation.getSecondaryVar(), matchedType, newLocation));
				}
				return Status.OK_STATUS;
			}
			
		};
		try {
			operation.execute(null, null);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}		
	}
	
	/**
	 * Protected so that a subclass can supply a different editing domain to every operation this
	 * class runs.
	 */
	protected TransactionalEditingDomain getEditingDomain() {
		return PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain();
	}
	

	/**
	 * A thin wrapper over Link.replace, shared by the id and location-variable updates.
	 */
	private Link getUpdatedLinkValue(Link existingLink, Link typeThatMatches,Link newLink){
		return existingLink.replace(typeThatMatches, newLink);
	}

	@Override
	public Collection<PBaseObject> collectConfiguredLibraryDiagInstancesForPOU(
			Link pou, IPasProject prj) {
		ArrayList<PBaseObject> diagsWithConfiguredLibraryDiagInstances = new ArrayList<PBaseObject>();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel());
		List<DiagnosticItem> diags = diagAspect
				.getDiagnosticItems();
		for (DiagnosticItem diagItem : diags) {
			// Only library items are checked, and only their configured decider instances. An item
			// is added once for each such instance whose diagnostic information id contains the
			// POU link's string, so the same item can appear more than once.
			if(diagItem.isInLibrary()){
				//get the deciders that are configured 				
				Collection<DiagnosticTreeInstanceWrapper> configuredInstances = DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances(diagItem);
				for(DiagnosticTreeInstanceWrapper configInstWrapper : configuredInstances){				
					if(configInstWrapper.getDiagInstanceModelObject().getDiagnosticInformation().getId().contains(pou.toString())){
						//if instance belongs to pou add it to the list
						diagsWithConfiguredLibraryDiagInstances.add(diagItem);
					}
				}
			}
		}		
		
		
		return diagsWithConfiguredLibraryDiagInstances;
	}

	@Override
	public void deleteDiagnosticsForLibraryPOU(final Link pouLink,final IPasProject prj) {
		// Deletion runs as a single labeled operation, so item removal, DID list changes, saves
		// and notifications all happen within one execution.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(),"Delete Library Diagnostics"){

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				
				//resolve the pou and get the pous of its library element
				IMInterface pou = LinkResolverService.getInstance().resolve(prj, pouLink).getInterface();
				List<String> pous = IEC1131DiagnosticsFacade.getInstance(prj).getPousForLibraryElement(pou);
				
				// A null POU list means nothing is deleted, nothing is saved and no notification
				// is sent.
				if (pous == null){
					return Status.OK_STATUS;
				}				
				
				Collection<DiagnosticItem> diagnostics = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToLibraryBlock(pous, prj);
				DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel());
				// A LinkedHashSet means each removed POU address is notified only once, in the
				// order it was first seen.
				Set<Link> uniqueLinksToBeNotifiedOn = new LinkedHashSet<Link>();

				//check if there is a DID of the diag
				//if there is remove it from the usedDIDInprojectList
				DiagnosticIDInfoImpl didInfo = DIDModelUtils.getDiagocticIDInfo(prj.getModel());
				// Stays null when the project has no DID info, and then the DID bookkeeping in the
				// loop is skipped.
				List<DiagnosticID> usedDIDInProjectList = null;
				if(didInfo!=null){
					usedDIDInProjectList = didInfo.getUsedDIDInProjectList();
				}
				
				for (DiagnosticItem di : diagnostics) {
					
					if(usedDIDInProjectList!=null){
						// A fresh DiagnosticID is built from the item's kind, class and number
						// parts, then compared by equals against the used-DID list.
						DiagnosticID did = ModelFactory.eINSTANCE.createDiagnosticID();
						did.setKindPart(di.getDiagnosticID().getKindPart());
						did.setClassPart(di.getDiagnosticID().getClassPart());
						did.setNumberPart(di.getDiagnosticID().getNumberPart());
						for(int i = 0 ; i< usedDIDInProjectList.size();i++){
							if(did.equals(usedDIDInProjectList.get(i))){
								// Only the first equal entry is removed. The break stops the index
								// loop from running over the shortened list.
								usedDIDInProjectList.remove(i);
								break;
							}
						}
					}				
										
					// Problem markers are cleared before the item leaves the aspect.
					DiagProblemMarkerUtils.removeAllMarkersForDiag(di);					
					diagAspect.getDiagnosticItems().remove(di);					
					if(di.getPouLogicalAddress()!=null ){
						uniqueLinksToBeNotifiedOn.add(di.getPouLogicalAddress());
					}
					
				}
				// The aspect is saved once after all removals. A save failure for the DID info
				// resource is logged and does not stop the link notification.
				DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
				//save DiagnosticIDInfo				
				if(didInfo!=null){
					try{
						didInfo.eResource().save(null);
					}catch(IOException e) {
						ExceptionLogger.logException(e);
					}
				}
				
				
				if (!uniqueLinksToBeNotifiedOn.isEmpty()) {
					List<Link> linksToBeRemoved = new ArrayList<Link>(
							uniqueLinksToBeNotifiedOn);
					PlatformLinkNotifier.getInstance().notifyLinksRemoved(prj,
							Link.Domain.DIAGNOSTICS, linksToBeRemoved);
				}
				
				return Status.OK_STATUS;
			}
			
		};
		
		
		try {
			// Only ExecutionException is caught here, where it is logged and also printed. Runtime
			// exceptions raised during execution propagate to the caller.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}

	@Override
	public void exportAllDiagnostics(IPasProject prj, String file) throws IOException{
		// Delegates to a new exporter that writes all of the project's diagnostics to the given
		// file path. IOException passes through to the caller.
		DiagnosticCSVExporter exporter= new DiagnosticCSVExporter();
		exporter.exportAllDiagnostics(prj,file);
		
	}

	@Override
	public IStatus importDiagnostics(IPasProject prj, String file) throws IOException {
		// Delegates to a new importer and returns its status without changes.
		DiagnosticCSVImporter importer = new DiagnosticCSVImporter();
		return importer.importDiagnostic(prj, file);
	}
	
	@Override
	public void createDiagnosticForLibraryElement(IPasProject pasProject,
			String libElementName) {
		Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
		DiagnosticLibraryListener dll = new DiagnosticLibraryListener(pasProject);
		// Looks up the element by id in the project library. Only the first match is passed to a
		// new listener as if it had just been added, and a null or empty result does nothing.
		List<LibraryElement> libElements = projectLib.getElementById(libElementName);
		if(libElements != null && !libElements.isEmpty()){
			dll.elementAdded(projectLib, libElements.get(0));
		}
		
	}
	
}
