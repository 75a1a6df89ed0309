/*
 * Filters the multi-program diagnostic view so that it keeps only items connected to an
 * IMInterface and not connected to a POU. A decider config row is judged by its parent diagnostic
 * item.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticInfoDeciderConfigImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DiagnosticAspectFilterMultiProgram extends ViewerFilter {
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		DiagnosticItem diagItem = null;
		// Exact class comparison: a subclass of DiagnosticInfoDeciderConfigImpl takes the else
		// branch and is cast to DiagnosticItem.
		if(element.getClass() == DiagnosticInfoDeciderConfigImpl.class)
			diagItem = (DiagnosticItem)((DiagnosticInfoDeciderConfigImpl)element).getParent();
		else 
			diagItem = (DiagnosticItem)element;
		IMInterface imi = ICMUtilities.getInstance(diagItem).getPOUConnectedToDiag((DiagnosticItem)diagItem);
		if(imi!=null)				//Logic aspect remove from MULTIPROG
			return false;
		else if (ICMUtilities.getInstance(diagItem).getIMConnectedToDiag((DiagnosticItem)diagItem) == null) 	//only IMInterface aspects are kept
			return false;
		else
			return true;
	}
}
