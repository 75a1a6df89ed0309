/*
 * Reports hardware-point interfaces whose domain object is not mapped, across the block instance
 * trees of every program. validateProjectForClubbedMappingMessage stops at the first unmapped
 * instance under a visible top block and creates one grouped marker.
 * validateProjectForIndividualMappingMessages walks every tree completely and creates one warning
 * per unmapped interface and, for outputs, per unmapped sub-variable. Both methods first delete
 * all "unmapped" markers, and they share that marker type, so each run replaces the other's
 * results.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.instancetree.InstancePathUtils;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.ValidationMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class MappingConstraints {
	public void validateProjectForClubbedMappingMessage(IPasProject pasProject) {
		boolean createClubbedMappingMessage = false;

		// Delete all previous marker messages
		deleteMarkers(pasProject, "com.dravera.pas.pmulti.diagram.unmapped");

		MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);

		// Create one marker message if any of the domain objects is unMapped
		for (TBlockInstance page : mic.getPrograms()) {
			// Only the children of each program are checked, and each child's whole subtree is
			// searched; the program instance's own interfaces are not examined.
			for (TBlockInstance child : page.getBlockInstances()) {
				boolean isFullyMapped = recursiveValidation(child);
				// The flag is overwritten on each pass, but both loops break as soon as it turns
				// true. It is true when a subtree has an unmapped interface and its top block is
				// not hidden and its page is not read-protected. Blocks deeper in that subtree are
				// not tested for hiding.
				createClubbedMappingMessage = (!isFullyMapped && !isMarkerHidden(child.getAbstractBlock(), child.getPage())) ? true : false;
				if (createClubbedMappingMessage) {
					break;
				}
			}
			if (createClubbedMappingMessage) {
				break;
			}
		}
		// Clubbed UnMapped Message
		if (createClubbedMappingMessage) {
			createMarkerForClubbedMappingMessage(pasProject, ValidationMessages.PASMULTI_VALIDATION_UnMappedIOs_Grouped);
		}
	}

	/**
	 * A block counts as hidden when it is flagged hidden or its page is read-protected; a null
	 * block alone does not hide the marker.
	 */
	private boolean isMarkerHidden(AbstractBlock block, Page page) {
		boolean isHidden = (block != null && block.isHidden()) ? true : false;
		boolean isPageProtected = (MultiModelUtils.isReadProtected(page));
		if (isHidden || isPageProtected) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Depth-first search that stops at the first instance with an unmapped hardware interface and
	 * returns false.
	 */
	private boolean recursiveValidation(TBlockInstance inst) {
		boolean isFullyMapped = true;
		isFullyMapped = validateMapping(inst);
		if (isFullyMapped) {
			for (TBlockInstance child : inst.getBlockInstances()) {
				isFullyMapped = recursiveValidation(child);
				if (!isFullyMapped) {
					break;
				}
			}
		}
		return isFullyMapped;
	}

	/**
	 * Only interfaces of category HARDWARE_POINTS that have a domain object are tested; every
	 * other interface counts as mapped.
	 */
	private boolean validateMapping(TBlockInstance child) {
		boolean isFullyMapped = true;
		for (TInterfaceInstance instance : child.getInterfaceInstances()) {

			if (instance.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS && instance.getDomainObject() != null) {
				if (!(StructUtils.isMapped(instance.getDomainObject(), true))) {
					isFullyMapped = false;
					break;
				}
			}
			if (!isFullyMapped) {
				break;
			}
		}
		return isFullyMapped;
	}

	/**
	 * Creates one marker for all unmapped IOs of the project.
	 * @param pasProject
	 * @param message
	 */
	private void createMarkerForClubbedMappingMessage(IPasProject pasProject, String message) {
		IMarker marker = null;
		try {
			Resource resource = pasProject.getXModel().getChild(PasMultiProgram.class).getProgramsContainer().eResource();
			IFile file = (WorkspaceSynchronizer.getFile(resource));
			if (file == null) {
				return;
			}
			marker = file.createMarker("com.dravera.pas.pmulti.diagram.unmapped");
			marker.setAttribute(IMarker.MESSAGE, message);
			// Severity 1 is the value of IMarker.SEVERITY_WARNING.
			marker.setAttribute(IMarker.SEVERITY, 1);
			marker.setAttribute(IMarker.LINE_NUMBER, "");
			marker.setAttribute("markerForProject", pasProject.getName());
			marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN");
			marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
			marker.setAttribute("platformCategory", "MultiEditorMarker");
			marker.setAttribute("Expandable", true);
			marker.setAttribute("GOTO", false);
		} catch (CoreException e) {
			// Here a failure is rethrown without being logged.
			throw new RuntimeException(e);
		}
	}
	
		protected void deleteMarkers(IPasProject pasProject, String markerType) {
			try {
				PasMultiProgram prog = pasProject.getModel().getChild(
						PasMultiProgram.class);

				IFile file = WorkspaceSynchronizer
						.getFile(prog
								.getProgramsContainer()
								.eResource());

				// if the file does not exist in the workspace we have nothing to
				// remove
				if (file == null || !file.exists()) {
					return;
				}

				// delete all markers of the given type
				file.deleteMarkers(markerType, false, 0);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		/**
		 * Creates marker message for each domain object which is unmapped
		 * @param pasProject
		 */
		public void validateProjectForIndividualMappingMessages(IPasProject pasProject) {
			// Delete all previous marker messages
			deleteMarkers(pasProject, "com.dravera.pas.pmulti.diagram.unmapped");

			MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
			
			// Create a marker message for each unmapped domain object
			for(TBlockInstance prog: mic.getPrograms()){
				for(TBlockInstance child:prog.getBlockInstances()){
					recursiveFullValidation(child);
				}
			}
		}
		
		/**
		 * Unlike the grouped check, this visits every instance of the subtree and never stops
		 * early.
		 */
		private void recursiveFullValidation(TBlockInstance pChild) {
			//Validate whether all the HW interfaces of the current block are mapped
			checkAllHWInterfacesAreMappedAll(pChild);
			for(TBlockInstance child: pChild.getBlockInstances()){
				recursiveFullValidation(child);
			}
		}
		
		private void checkAllHWInterfacesAreMappedAll(TBlockInstance pChild) {
			for(TInterfaceInstance instance : pChild.getInterfaceInstances()){
				if(instance.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS && instance.getDomainObject() != null){
					if(!(StructUtils.isMapped(instance.getDomainObject(), true))){
						// First reports the unmapped interface itself.
						handleUnMappedIOAll(pChild.getAbstractBlock(), instance.getBlock(), instance, instance.getLink());
						// For outputs, each unmapped sub-variable is reported as well, unless its
						// parent is in mappedVariables. Any variable that is skipped, or that is
						// mapped, is added to the set, so its own children are skipped too. For
						// example, if struct S is mapped and S.a is not, S.a is skipped and added,
						// and S.a.x is skipped in turn.
						if (instance.getBlockInterface().isOutput())
						{
							List<IMAbstractVariable> children = new ArrayList<IMAbstractVariable>();
							com.dravera.pas.platform.interaspect.services.util.StructUtils.getAllSubVariables(instance.getDomainObject(), children);
							Set<IMAbstractVariable> mappedVariables = new HashSet<IMAbstractVariable>();
							for (IMAbstractVariable child : children)
							{
								// unmapped variables whose parent is in the set are skipped
								if(!StructUtils.isMapped(child, true) && !mappedVariables.contains(child.getParent()))
								{
									// Picks the domain object whose instance locates the marker.
									// This is the child itself, or its parent when the child has
									// no instance, or the array variable for an array-index proxy.
									// Other kinds of variable get no marker.
									MultiDomainObject mdoToProcess = null;
									if(child instanceof MultiDomainObject)
									{
										mdoToProcess = (MultiDomainObject)child;
										if (mdoToProcess.getInstance()==null)
											mdoToProcess = (MultiDomainObject)mdoToProcess.getParent();
									}
									else
									{
										if(child instanceof ArrayIndexVarProxy)
										{
											if(((ArrayIndexVarProxy)child).getArrayVar() instanceof MultiDomainObject)
											{
												mdoToProcess = (MultiDomainObject)((ArrayIndexVarProxy)child).getArrayVar();
											}
										}											
									}
									if (mdoToProcess != null)
										handleUnMappedIOAll(pChild.getAbstractBlock(), mdoToProcess.getInstance().getBlock(), mdoToProcess.getInstance(), child.getLink());								
								}
								else
								{
									//store the mapped variable or the variable below a mapped parent
									mappedVariables.add(child);
								}
							}						
						}
					}
				}
			}
		}
		
		public void handleUnMappedIOAll(AbstractBlock pCurrentBlock, TBlockInstance blockInstance, TInterfaceInstance instance, Link link) {
			// Looks up the project from the current block; if none is found, the project name
			// stays empty.
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getPasProject(pCurrentBlock);
			String projectName = "";
			if (activeProject != null) {
				projectName = activeProject.getName();
			}
			PmultiLinkResolverProvider resolver = new PmultiLinkResolverProvider();
			// Turns the link into its instance-path form for the message text.
			String name = resolver.getDisplayableFormat(
					activeProject,
					ILinkResolver.DisplayFormat.INSTANCE_PATH,
					link);
			Object[] args = new Object[] { name };
			String message = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_UnMappedIOs, args);
			// No marker is created when the block instance is null.
			if(blockInstance != null){
				String location = InstancePathUtils.concatStringList(blockInstance.getInstancePath());
				BlockInterface blockInf = instance.getBlockInterface();
				if (blockInf.getBlock() instanceof AbstractLadderBlock) {
					// For ladder blocks the location is only the interface name; otherwise it is
					// block name and interface name, for example "Pump.Start".
					location = blockInf.getName();
				}
				else {
					location = blockInf.getBlock().getName()+"."+blockInf.getName();
				}
				// The marker's instance id is the address of the parent of the block instance.
				createMarkerForIndividualMappingMessages(pCurrentBlock, pCurrentBlock.getPage(), message, ValidationMessages.PASMULTI_VALIDATION_UnMappedIOs, location,
						IMarker.SEVERITY_WARNING, projectName, blockInstance.getParent().getAddress());
			}
					}
		
		
		private void createMarkerForIndividualMappingMessages(AbstractBlock block, Page page, String message, String genericMessage, String location,
				int pSeverity, String projectName, String pInstanceID) {
			IMarker marker = null;
			// Markers for hidden blocks or read-protected pages are suppressed.
			if (!isMarkerHidden(block, page)) {
				try {
					Resource resource = block.getProject().getChild(PasMultiProgram.class).getProgramsContainer().eResource();
					IFile file = WorkspaceSynchronizer.getFile(resource);
					if (file != null) {
						marker = file.createMarker("com.dravera.pas.pmulti.diagram.unmapped");
						marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN");
						marker.setAttribute(IMarker.SEVERITY, Integer.valueOf(pSeverity));
						marker.setAttribute(IMarker.MESSAGE, message);
						marker.setAttribute("errorType", genericMessage);
						marker.setAttribute(IMarker.LOCATION, location);
						marker.setAttribute("PASMULTI_LOCATION_ID", page.getId());
						marker.setAttribute("org.eclipse.ui.views.markers.path", MultiUtils.getAddress(page));
						marker.setAttribute("PASMULTI_BLOCK_ID", block.getId());
						String blockName = "";
						// Ladder blocks are shown under their page's name instead of the block
						// name.
						if (block instanceof AbstractLadderBlock) {
							blockName = page.getName();
						}
						else {
							blockName = block.getName();
						}
						marker.setAttribute("org.eclipse.ui.views.markers.name", blockName);
						marker.setAttribute("markerForProject", projectName);
						marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
						marker.setAttribute("platformCategory", "MultiEditorMarker");
						if (pInstanceID != null) {
							marker.setAttribute("blockInstanceId", pInstanceID);
						}
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					// A failure is logged and rethrown, which stops the rest of the walk.
					throw new RuntimeException(e);
				}
			}
		}
}
