/*
 * Maps a selected diagram element to its PAS Link. An edit part is first resolved to its semantic
 * model element, and only elements implementing ILinkable yield a link; anything else gives null.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

/**
 * Utility class to help obtain a PAS Link object (ILinkable)
 * from selected GMF diagram elements
 */
public class PMultiLinkUtils {

	public static Link getLinkForSelectedObject(Object selectedObject) {
		
		Link link = null;
		if (selectedObject instanceof IGraphicalEditPart) {
			
			selectedObject = ((IGraphicalEditPart) selectedObject).resolveSemanticElement(); 
		}

		if (selectedObject != null && selectedObject instanceof ILinkable ) {
			
			link = handleILinkable(selectedObject);
		}

		
		return link;
	}
	
	/**
	 * Ladder points hand over their connection side: an input returns its output's link, and an
	 * output returns its input's link. A block interface marked missing yields null, and any other
	 * ILinkable returns its own link.
	 */
	private static Link handleILinkable(Object selectedObject) {
		Link link = null;
		
		if ((selectedObject instanceof BlockInterface && ((BlockInterface) selectedObject).getMissing())) {
			return null;
		}

    	if (selectedObject instanceof AbstractLadderBlock) {
			
			if (selectedObject instanceof InputMulti) {
				
				InputMulti im = (InputMulti ) selectedObject;
				selectedObject = im.getOutput();
			}
			else if (selectedObject instanceof OutputMulti) {
				
				OutputMulti om = (OutputMulti ) selectedObject;
				selectedObject = om.getInput();
			}
		}

		link =  ((ILinkable) selectedObject).getLink();
		return link;
	}
	
}
