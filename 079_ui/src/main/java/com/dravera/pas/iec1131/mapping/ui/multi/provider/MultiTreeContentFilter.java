/*
 * Hides every MultiWrapper element from the tree while MultiModelUtils.shouldShowPASMulti()
 * returns false, and keeps all other elements visible.
 */
package com.dravera.pas.iec1131.mapping.ui.multi.provider;

import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MultiTreeContentFilter extends ViewerFilter {
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean result = true;
		// This is checked on every select call rather than cached, so a viewer refresh picks up a
		// changed setting.
		if(!MultiModelUtils.shouldShowPASMulti()) {
			if(MultiWrapper.class.isInstance(element)) {
				result = false;
			}
			else {
				result= true;
			}
		}
		return result;
	}
	
}
