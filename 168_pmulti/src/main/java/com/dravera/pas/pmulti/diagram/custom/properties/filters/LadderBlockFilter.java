package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;

import org.eclipse.emf.ecore.EObject;

public class LadderBlockFilter  extends AbstractFilter {
	
	/**
	 * Generates the conditions <br>
	 * . Whether the selected graphical element is input or output variable object or<br>
	 * . It is the attribute of input variable object or<br>
	 * . It is the attribute of output variable object <br>
	 *
	 * @param object
	 * 			Object to test
	 * @return <code>true<code> if Condition is satisfied for the selected object <br>
	 *		   <code>false<code> otherwise
	 */
	@Override
	public boolean select(final Object object) {
		final Object element = unwrap(object);
		if (element instanceof InputMulti) {
			return true;

		} else if (element instanceof OutputMulti) {
			return true;

		} else if (element instanceof AbstractInterfaceEditPart) {
			// For an edit part, the selection counts only when its semantic element sits inside an
			// InputMulti or OutputMulti. A null container fails both instanceof tests.
			final EObject parent = ((AbstractInterfaceEditPart) element).resolveSemanticElement().eContainer();
			if (parent instanceof InputMulti || parent instanceof OutputMulti) {
				return true;
			}
		}
		return false;
	}

}
