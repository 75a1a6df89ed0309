/*
 * Supplies filters that hide devices and device containers in a mapping editor's common viewer.
 * provides accepts every AbstractICMCommonViewerOperation, and getFilters builds a new list per
 * call: the four variable-to-bus mapping types get the filter only on the "LHS" side, VAR_VAR
 * always gets it, and every other type gets an empty list.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

public class DeviceICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider{
	/**
	 * instanceof is false for null, so a null operation is not provided for.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof AbstractICMCommonViewerOperation)
			return true;
		else
			return false;
	}

	public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, String side) {
		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
		switch (mappingType) {
		case VAR_IO:
		case VAR_MODBUS:
		case VAR_PROFIBUS:
		case VAR_ETHIP:
			// The side match is exact and case-sensitive: VAR_MODBUS with "LHS" yields one filter,
			// with "RHS" an empty list; a null side throws NullPointerException in these four
			// cases only.
			if (side.equals("LHS")){
				filters.add(new RemoveDeviceFilter());
			}
			break;
		// VAR_VAR never reads side, so both sides lose devices.
		case VAR_VAR:
			filters.add(new RemoveDeviceFilter());
			break;
		default:
			break;
		}
		return filters;
	}

	/**
	 * Rejects any element whose EClass is or extends Device or DeviceContainer and keeps all other
	 * elements.
	 */
	private static class RemoveDeviceFilter extends ICMMappingCommonViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if(DevicePackage.eINSTANCE.getDevice().isInstance(element)){
				return false;
			}
			if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(element)){
				return false;
			}
			return true;
		}
	}

}
