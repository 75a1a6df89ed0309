/*
 * Selection policy for modules that replaces the default resize handles with the handles
 * HwconfigModuleNonResizableHandleKit adds to the host, so only that kit's handles appear when
 * selected.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles.HwconfigModuleNonResizableHandleKit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableEditPolicyEx;

public class HwconfigModuleResizableEditPolicyEx extends ResizableEditPolicyEx {

	@Override
	protected List createSelectionHandles() {
		List list = new ArrayList();
		HwconfigModuleNonResizableHandleKit.addHandles((GraphicalEditPart) getHost(), list);
		return list;
	}
}
