/*
 * Decides which selections show the tasks properties: navigator entries that wrap a BlockInstance,
 * and edit parts of the five listed block kinds unless they belong to a page in type-editor mode.
 * Everything else is rejected.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.diagram.edit.parts.ActuatorBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.IFilter;

public class TasksFilter implements IFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	@Override
	public boolean select(Object toTest) {
		// A navigator entry is judged by the instance it wraps; a null wrapped instance fails the
		// instanceof test and gives false.
		if (toTest instanceof NavigatorBlockInstance) {
			toTest = ((NavigatorBlockInstance)toTest).getBlockInstance();
			return (toTest instanceof BlockInstance);
		} else if (isInstanceofBlocksWithTask(toTest)) {
			return true;
		}
		return false;
	}

	private boolean isInstanceofBlocksWithTask(Object toTest) {
		if (toTest instanceof SensorBlockEditPart
				|| toTest instanceof ActuatorBlockEditPart
				|| toTest instanceof AspectBlockEditPart
				|| toTest instanceof CompoundBlockEditPart
				|| toTest instanceof FunctionBlockEditPart) {
			// The page is looked for two levels up the edit-part tree; block parts nested any
			// other way are accepted without the type-editor check.
			if (((EditPart) toTest).getParent().getParent() instanceof PageEditPart){
				PageEditPart pep = (PageEditPart) ((EditPart) toTest).getParent().getParent();
				if (pep.isTypeEditor()){
					return false;
				}
			}
			return true;
		}
		return false;
	}
}
