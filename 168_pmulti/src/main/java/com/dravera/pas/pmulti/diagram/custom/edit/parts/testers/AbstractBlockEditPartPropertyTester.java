package com.dravera.pas.pmulti.diagram.custom.edit.parts.testers;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Tester to enable the Wire To Ladder menu for blocks
 *
 */
public class AbstractBlockEditPartPropertyTester extends PropertyTester {

	/**
	 * Only the "shouldShowWireToLadderMenu" property on a block edit part can give true. Any other
	 * property or receiver gives false.
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if (property.equals("shouldShowWireToLadderMenu")
				&& receiver instanceof AbstractBlockEditPart) {
			AbstractBlock ab = (AbstractBlock) getModelObject((AbstractBlockEditPart)receiver);
			// Multi input and output blocks never get the menu.
			if(ab instanceof InputMulti || ab instanceof OutputMulti ){
				return false;
			}
			
			PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();

			// Without a current diagram editor the menu stays hidden.
			if (multiEditor == null) {
				return false;
			}

			// return true if the block lies on a page that is not the top page
			if(ab != null && ab.eContainer() != null
					&& ab.eContainer().eContainer() instanceof Page
					&& !((Page)ab.eContainer().eContainer()).isTopPage()) {
				// The block's container's container must be a Page, and that page must not be the
				// top page.
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Get the object represented by this edit part
	 * @param receiver - edit part
	 * @return EObject
	 */
	private EObject getModelObject(GraphicalEditPart receiver) {
		// Assumes the edit part's model is a notation View.
		return ((View)receiver.getModel()).getElement();
	}

}
