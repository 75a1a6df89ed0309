/*
 * Gives the Problems view a selection filter that keeps only diagnostic markers, those whose
 * platformCategory attribute is "DiagMarker". The first overload needs the part to be a diagnostic
 * aspect editor, and the second needs a DiagnosticAspect model object.
 */
package com.dravera.pas.diag.ui.aspect.filters;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

public class DiagnosticProblemsViewLinkProvider implements
		IProblemsViewLinkProvider {

	@Override
	public IProblemsViewSelectionFilter getFilterForSelection() {
		return new DiagProblemsViewFilter();
	}
	
	class DiagProblemsViewFilter implements IProblemsViewSelectionFilter{

		@Override
		public boolean select(IMarker marker, IEditorPart part) {
			if(part != null && part instanceof DiagnosticAspectEditor){
				// A marker without the attribute falls back to an empty string and is rejected.
				if(marker.getAttribute("platformCategory", "").equals("DiagMarker"))return true;
				else return false;
			}
			else return false;
		}

		@Override
		public boolean select(IMarker marker, Object part) {
			if(part != null && part instanceof DiagnosticAspect){
				if(marker.getAttribute("platformCategory", "").equals("DiagMarker"))return true;
				else return false;
			}
			else return false;
		}
	}

}
