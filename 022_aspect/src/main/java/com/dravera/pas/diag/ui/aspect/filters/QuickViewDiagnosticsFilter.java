/*
 * Decides whether a selected object gets diagnostics in the quick view. Block type definitions,
 * block-internal instances, interface edit parts and the folders for block types and programs are
 * refused; anything else is accepted.
 */
package com.dravera.pas.diag.ui.aspect.filters;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IFilter;

public class QuickViewDiagnosticsFilter implements IFilter{

	@Override
	public boolean select(Object toTest) {

		if (toTest instanceof TBlockInstance){return false;} // these are parts of blocks
		if (toTest instanceof ComponentBlockType){return false;} // only allow actual instances
		
		// Edit parts are unwrapped to their semantic model element, so the type and folder checks
		// below see the model object rather than the diagram part.
		Object block = unwrap(toTest);
		
       	if(block instanceof AbstractInterfaceEditPart){return false;}
		if(block instanceof ComponentBlockType){return false;} // only allow actual instances
		if(block instanceof ComponentBlockTypesContainer){return false;} // under a folder
		if(block instanceof ProgramsContainer){return false;} // under another folder
		
		return true;
	}
    protected Object unwrap(Object object) {
        if (object instanceof TBlockInstance) {
            object = ((TBlockInstance) object).getAbstractBlock();
        }
        if (object instanceof AbstractBlockEditPart) {
            // Assumes the edit part's model is a notation Node; its element is the semantic object
            // behind the shape.
            object = ((Node) ((EditPart) object).getModel()).getElement();
        } else if (object instanceof TBlockInstance) {
            object = ((TBlockInstance) object).getAbstractBlock();
        }
        return object;
    }
	
}
