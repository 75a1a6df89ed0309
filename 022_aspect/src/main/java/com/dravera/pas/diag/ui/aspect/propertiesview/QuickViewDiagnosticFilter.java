/*
 * Decides which selected objects get the diagnostic quick-view section: block edit parts and model
 * blocks except the input and output multi types, plus component block types and block instances.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.jface.viewers.IFilter;

public class QuickViewDiagnosticFilter implements IFilter {
	
	public boolean select(Object element){

		// && binds tighter than ||, so the exclusions apply only to the edit-part and block case.
		// A ComponentBlockType or TBlockInstance is accepted unconditionally.
		if(((element instanceof AbstractBlockEditPart) ||
				(element instanceof AbstractBlock)) &&
				!(element instanceof OutputMultiEditPart) &&
				!(element instanceof InputMulti) &&
				!(element instanceof OutputMulti) &&
				!(element instanceof InputMultiEditPart) ||
				(element instanceof ComponentBlockType) ||
				(element instanceof TBlockInstance))
			return true;
		else
			return false;
			
	}

}
