package com.dravera.pas.pmulti.diagram.custom.filtering;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.logicaladdress.MultiPotentialInstances;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

/**
 * The link provider for the problems view.
 */
public class MultiProblemsViewLinkProvider implements IProblemsViewLinkProvider {
	/**
	 * @see com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider#getFilterForSelection()
	 */
	@Override
	public IProblemsViewSelectionFilter getFilterForSelection() {
		return new MultiProblemsFilter();
	}

	/**
	 * Decides whether a problem marker belongs to the current editor or the selected tree object.
	 * Only markers of the multi editor category are considered.
	 */
	class MultiProblemsFilter implements IProblemsViewSelectionFilter {

		/**
		 * @see com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter#select(org.eclipse.core.resources.IMarker, org.eclipse.ui.IEditorPart)
		 */
		@Override
		public boolean select(IMarker marker, IEditorPart part) {

			if(part != null && part instanceof PmultiDiagramEditor && isMultiMarker(marker)){
				PmultiDiagramEditor editor = (PmultiDiagramEditor)part;
				// Assumes every PmultiDiagramEditor has a MultiDiagramEditorInput.
				MultiDiagramEditorInput input = (MultiDiagramEditorInput)editor.getEditorInput();
				PageDefinition definition = input.getPageDefinition();
				// if of hardware program
				if(definition.getPage().getCbType() != null){
					// A hardware program page is matched through its component block type. Any
					// other page is matched through its page definition.
					return matches(marker, definition.getPage().getCbType());
				}else{ // if diagram or of function block program
					return matches(marker, definition);
				}
			}
			return false;
		}


		/**
		 * @see com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter#select(org.eclipse.core.resources.IMarker, java.lang.Object)
		 */
		@Override
		public boolean select(IMarker marker, Object part) {

			// Only the five model types accepted by isMultiObject get past this check. Anything
			// else yields false.
			if(isMultiObject(part) && isMultiMarker(marker)){
				if(part instanceof PasMultiProgram){
					// always return true for the program object
					return true;
				}else if(part instanceof ComponentBlockTypesContainer){
					ComponentBlockTypesContainer componentBlockTypeContainer = (ComponentBlockTypesContainer) part;
					// if a child of the container return true
					for(PBaseObject object : componentBlockTypeContainer.getChildren()){
						// A container matches when any of its component block types matches. If
						// none matches, control falls through to false.
						boolean isMatch = matches(marker, object);
						if(isMatch){
							return true;
						}
					}
				}else if(part instanceof ComponentBlockType){
					return matches(marker, part);
				}else if(part instanceof ProgramsContainer){
					ProgramsContainer programContainer = (ProgramsContainer) part;
					for(PBaseObject obj:programContainer.getChildren()){
						// Children are assumed to be PObject. Only Page children are checked,
						// using their page definition.
						PObject object = (PObject)obj;
						if(object instanceof Page){
							Page page = (Page)object;

							boolean isMatch = matches(marker, page.getPageDefinition());
							if(isMatch){
								return true;
							}
						}
					}
				}else if(part instanceof TBlockInstance){
					TBlockInstance tbi = (TBlockInstance)part;
					// An instance without a page is matched on its own link.
					if(tbi.getPage() != null){
						Page page = tbi.getPage();

						// if of hardware program
						if(page.getCbType() != null){
							return matches(marker, tbi);
						}else{ // if diagram or of function block program
							return matches(marker, page.getPageDefinition());
						}
					}else{
						return matches(marker, part);
					}
				}
			}

			return false;
		}
		
		/**
		 * @param marker the problem marker
		 * @param object the selected object
		 * @return true if the link of the marker is part of the link addresses of the selected object
		 */
		private boolean matches(IMarker marker, Object object){

			// This may be null. Every branch below checks it before use, either directly or in
			// matchesInstance.
			Link markerLink = getMarkerLink(marker);

			// if a block instance is selected. 
			if(object instanceof TBlockInstance){
				boolean component = false;
				TBlockInstance instance = (TBlockInstance)object;
				if(instance.getAbstractBlock() instanceof CompoundBlock){
					component = true;
				}
				Link instanceLink = instance.getLink();
				// Containment is tested in both directions, so a marker on a nested element and a
				// marker on an enclosing element both select this instance.
				if(markerLink != null && (markerLink.contains(instanceLink) || instanceLink.contains(markerLink))){ // first check if the marker link is contained as a whole or in parts in the selected block instance
					return true;
				}

				// check if the marker link matches the potential instance link
				return matchesInstance(markerLink, instanceLink, component);
			}
			// if a page definition is selected
			else if(object instanceof PageDefinition){
				PageDefinition pageDefinition = (PageDefinition)object;
				// For example, a page definition named "Main" matches any marker link whose text
				// contains ":Main/".
				if(markerLink != null && markerLink.toString().indexOf(new StringBuilder(":").append(pageDefinition.getName()).append('/').toString()) != -1){
					//return true if there is ':'+<page definition name>+'/' 
					return true;
				}	
				return matchesInstance(markerLink, pageDefinition.getLink(), true);
			}
			//if a component block type is selected
			else if(object instanceof ComponentBlockType){
				ComponentBlockType cbType = (ComponentBlockType)object;
				if(markerLink != null && (markerLink.toString().indexOf(new StringBuilder(":").append(cbType.getName()).append('/').toString()) != -1 || markerLink.toString().endsWith(new StringBuilder(":").append(cbType.getName()).toString()))){
					//return true if there is ':' + <cbtype> + '/' or the link ends with ':' + <cbtype>
					return true;
				}
			}
			return false;  

		}

		/**
		 * Check if the block marker belongs to selected object. The selected object can be a block instance or a page definition.
		 * 
		 * @param markerLink the marker link
		 * @param selectedObjectLink the selected object link
		 * @param page if the selected object is of type page definition
		 * @return true if the marker belongs to the selected object else false
		 */
		private boolean matchesInstance(Link markerLink, Link selectedObjectLink, boolean page){

			if(markerLink == null){
				return false;
			}

			Link fullLink;
			// in case of a block instance				
			if(page == false){
				fullLink = selectedObjectLink;				
				// For a block instance, candidates are compared against the parent link, and the
				// last element is checked separately below.
				selectedObjectLink = selectedObjectLink.removeTail();
			}else{
				fullLink = null;
			}
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();	
			List<Link> listLink = markerLink.getElementsAsList();
			// link with only first page definition and block instance
			Link fbILink = new Link(listLink.get(0)+"/"+listLink.get(1));
			MultiPotentialInstances potInstsService = new MultiPotentialInstances();
			List<Link> links = potInstsService.getPotentialInstances(fbILink, project);
			for(Link link:links){
				if(link.startsWith(selectedObjectLink)){
					if(page == false){
						// A candidate under the parent counts only if the instance link and the
						// marker link end in the same element.
						if(fullLink.getTail().equals(markerLink.getTail())){
							return true;
						}
					}else{
						return true;
					}							
				}
			}

			return false;
		}

		/**
		 * Returns true if the modelObject is an instance of any Pmulti element
		 * 
		 * @param modelObject the model objet
		 * @return true if instance of a Pmulti element
		 */
		private boolean isMultiObject(Object modelObject){
			if(modelObject != null && (
					modelObject instanceof PasMultiProgram ||
					modelObject instanceof ComponentBlockTypesContainer ||
					modelObject instanceof ComponentBlockType ||
					modelObject instanceof ProgramsContainer ||
					modelObject instanceof TBlockInstance)){
				return true;
			}

			return false;
		}

		/**
		 * Returns true if the marker category is 'MultiEditorMarker'
		 * 
		 * @param marker the marker to be checked
		 * @return true if the marker category is 'MultiEditorMarker'
		 */
		private boolean isMultiMarker(IMarker marker){
			// A marker without this attribute gets "" and never matches.
			String markerCategory = marker.getAttribute("platformCategory", "");
			// 'M' + "ulti" is char-to-String concatenation, so the value compared is
			// "MultiEditorMarker".
			return markerCategory.equals('M' + "ulti" + "Editor" + "Marker");
		}

		/**
		 * Evaluates a marker and returns the link of the marker element, or the containing function block program or hardware program, if any.
		 * 
		 * @param marker the marker for which it needs to be evaluated
		 * @return a link of the marker element, or the link of the program that the marker belongs to or null if such can't be determined
		 */
		private Link getMarkerLink(IMarker marker)
		{
			// Either attribute may be absent, in which case it is null.
			String pageID = marker.getAttribute("PASMULTI_LOCATION_ID", null);
			String blockInstanceID = marker.getAttribute("blockInstanceId", null);
			Project proj = PlatformUIPlugin.getProjectManager().getActiveProject();

			AbstractBlock block = MultiMarkerUtils.findAbstractBlock(marker);
			if(blockInstanceID != null){
				// An explicit block instance id takes precedence over the block found for the
				// marker. The link is built in the MULTI domain.
				return new LinkBuilder(Link.Domain.MULTI).add(new Link(blockInstanceID)).toLink();
			}else if(block != null)
			{
				return block.getLink();					
			}
			// if no block instance, check hardware programs			
			else{
				PBaseObject pasMulti = MultiModelUtils.getPasMultiProgramFromProject(proj);
				// Assumes the active project holds a PasMultiProgram.
				ComponentBlockTypesContainer cbContainer =  ((PasMultiProgram)pasMulti).getComponentBlockTypesContainer();
				for (PBaseObject type : cbContainer.getChildren()){
					ComponentBlockType cbType = (ComponentBlockType)type;
					PageDefinition pageDef = (cbType.getWrappedObject());
					// A null pageID never equals an id, so markers without a location id end at
					// return null.
					if(pageDef.getId().equals(pageID))
					{
						return cbType.getLink();
					}
				}
			}
			return null;	
		}
	}
}
