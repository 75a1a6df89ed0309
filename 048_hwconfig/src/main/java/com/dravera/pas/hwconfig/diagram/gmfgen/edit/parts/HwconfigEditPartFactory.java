/*
 * Called with a model object, it reads the view's visual ID from HwconfigVisualIDRegistry and
 * matches it against each edit part class's VISUAL_ID constant, building a fresh edit part around
 * that same view on every call.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the edit part of a view of the hardware configuration diagram from the view's visual ID.
 */
public class HwconfigEditPartFactory implements EditPartFactory {

	/**
	 * The context argument is ignored, so the result depends only on the model.
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof View) {
			View view = (View) model;
			// For example, a view whose visual ID is 2003 matches IOModuleEditPart.VISUAL_ID and
			// gets a new IOModuleEditPart. Java rejects duplicate case constants, so any two
			// VISUAL_ID values listed here must differ.
			switch (HwconfigVisualIDRegistry.getVisualID(view)) {
			case HardwareDeviceEditPart.VISUAL_ID:
				return new HardwareDeviceEditPart(view);
			case ModuleContainerEditPart.VISUAL_ID:
				return new ModuleContainerEditPart(view);
			case ModuleContainerModuleContainerCompartmentEditPart.VISUAL_ID:
				return new ModuleContainerModuleContainerCompartmentEditPart(view);
			case HeadModuleEditPart.VISUAL_ID:
				return new HeadModuleEditPart(view);
			case PowerModuleEditPart.VISUAL_ID:
				return new PowerModuleEditPart(view);
			case IOModuleEditPart.VISUAL_ID:
				return new IOModuleEditPart(view);
			case BaseWirelessModuleEditPart.VISUAL_ID:
				return new BaseWirelessModuleEditPart(view);
			case RemoteWirelessModuleEditPart.VISUAL_ID:
				return new RemoteWirelessModuleEditPart(view);
			case RouterModuleEditPart.VISUAL_ID:
				return new RouterModuleEditPart(view);
			case RouterLinkModuleEditPart.VISUAL_ID:
				return new RouterLinkModuleEditPart(view);
			case BaseExtensionModuleEditPart.VISUAL_ID:
				return new BaseExtensionModuleEditPart(view);
			case RemoteExtensionModuleEditPart.VISUAL_ID:
				return new RemoteExtensionModuleEditPart(view);
			case RouterModuleLinkEditPart.VISUAL_ID:
				return new RouterModuleLinkEditPart(view);
			case RouterLinkModuleLinkEditPart.VISUAL_ID:
				return new RouterLinkModuleLinkEditPart(view);
			case BaseWirelessModuleLinkEditPart.VISUAL_ID:
				return new BaseWirelessModuleLinkEditPart(view);
			case RemoteWirelessModuleLinkEditPart.VISUAL_ID:
				return new RemoteWirelessModuleLinkEditPart(view);
			case BaseExtensionModuleLinkEditPart.VISUAL_ID:
				return new BaseExtensionModuleLinkEditPart(view);
			}
		}
		// Reached for any non-View model and for any visual ID that no case lists.
		return null;
	}
}
