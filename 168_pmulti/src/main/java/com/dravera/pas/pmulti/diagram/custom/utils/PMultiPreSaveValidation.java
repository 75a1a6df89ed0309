/*
 * Hooks into the platform's pre-save validation. For each editor being saved, it resolves the
 * semantic Page behind the editor input. It asks the interaspect services controller to presync
 * the ICM objects collected from that page. It then gathers the connections of the interfaces that
 * presync returns. validateSave returns a map from editor part to those connections. The other
 * callbacks do nothing, return null, or approve the save.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiStorageEditorInputProxy;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMSynchronizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class PMultiPreSaveValidation implements IPreSaveValidation {
	/**
	 * Held across validateSave calls and never cleared, so parts from earlier calls stay in the
	 * returned map and a part seen again is overwritten.
	 */
	Map<IEditorPart, List<IACConnection>> partToConnsMap = new HashMap<IEditorPart, List<IACConnection>>();
	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(
			List<IEditorPart> list) {
		return null;
	}

	@Override
	public Map<IEditorPart, List<IACConnection>> validateSave( List<IEditorPart> editorParts) {
		for(Object ip : editorParts){
			IEditorPart part = (IEditorPart) ip;
			IEditorInput input = part.getEditorInput();
			Page page = null;
			// A proxy input is unwrapped to its diagram input; here the root of the semantic
			// resource is used only if it is a Page.
			if(input instanceof MultiStorageEditorInputProxy){
				MultiStorageEditorInputProxy proxy = (MultiStorageEditorInputProxy) input;
				MultiDiagramEditorInput multi = proxy.getDiagramEditorInput();
				PageDefinition pageDef = multi.getPageDefinition();
				Resource resource = MultiModelUtils.loadResourceForMultiObject(pageDef,MultiModelUtils.ResourceType.SEMANTIC);
				// An empty resource leaves page null, which yields an empty connection list for
				// this part.
				if (!resource.getContents().isEmpty()) {
					EObject obj = resource.getContents().get(0);
					if(obj instanceof Page) page = (Page) obj;
				}
			}
			else if(input instanceof MultiDiagramEditorInput) {
				MultiDiagramEditorInput multi = (MultiDiagramEditorInput) input;
				PageDefinition pageDef = multi.getPageDefinition();
				Resource resource = MultiModelUtils.loadResourceForMultiObject(pageDef,MultiModelUtils.ResourceType.SEMANTIC);
				if (!resource.getContents().isEmpty()) {
					EObject obj = resource.getContents().get(0);
					if(obj instanceof Page) page = (Page) obj;
					else if(obj instanceof PageDefinition) {
						PageDefinition pageDefd = (PageDefinition) obj;
						page = pageDefd.getPage();
					}
				}
				
				
			}
			List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
			List<IACConnection> conns = new ArrayList<IACConnection>();
			// When no page was found, the part is still put into the map with an empty list, so
			// every given part appears as a key.
			if (page != null) {
				IAMServicesController controller = IAMServicesControllerImpl.getInstance(page);
				IAMServicesController iamController = IAMServicesControllerImpl.getInstance(page);

					// The set drops connections shared by several interfaces while keeping the
					// order in which they were first found.
					Set<IACConnection> set = new LinkedHashSet<IACConnection>();
				// addedInterfaces starts empty as the collection argument and is then replaced by
				// presync's result; the same constant 5 is passed here and to
				// getConnectionsByAspectID.
				addedInterfaces = controller.presync(ICMSynchronizer.collectAllICMObjectsFrom(page, addedInterfaces, null), 5, page.getId());
					
				for(IMInterface imInterface:addedInterfaces){
						set.addAll(iamController.getConnectionsByAspectID(imInterface, 5));
					}
						conns.addAll(set);
				}
			partToConnsMap.put(part, conns);
			}
			return partToConnsMap;
	
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> editors) {
	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		return null;
	}

	@Override
	public List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts) {
		return null;
	}

	@Override
	public void notifyOfCancel(List<IEditorPart> parts) {
	}

	@Override
	public void noftifyOfSave(boolean saved, List<IEditorPart> parts) {
	}

	/**
	 * Always true, so this validation never stops a save from going ahead.
	 */
	@Override
	public boolean okToContinueSave(List<IEditorPart> editorParts) {
		return true;
	}
}
