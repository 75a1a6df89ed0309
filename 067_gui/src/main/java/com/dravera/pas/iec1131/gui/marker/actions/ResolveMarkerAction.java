/*
 * Provides the quick-fix action for IEC 61131 problems. It is enabled only for a selected marker
 * that still exists in the workspace and whose error type QuickFixUtils recognises as an
 * undeclared variable. Its resolutions are shown in the IEC-specific quick-fix dialog.
 */
package com.dravera.pas.iec1131.gui.marker.actions;

import com.dravera.pas.iec1131.gui.marker.MarkerAttributes;
import com.dravera.pas.iec1131.gui.quickfix.dialogs.QuickFixMarkerResolutionDialog;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * IEC1131 specific resolution of problems
 *
 */
public class ResolveMarkerAction extends DefaultResolveMarkerAction{
	/**
	 * @param view
	 * @param selectionProvider
	 */
	public ResolveMarkerAction(MarkerView view,
			ISelectionProvider selectionProvider) {
		super(view, selectionProvider);
	}
	
    @Override
	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(
            MarkerView markerView, IMarker marker,
            IMarkerResolution[] newResolutions) {
        // The dialog is parented to the marker view's shell and receives the view along with the
        // marker and its resolutions.
        return new QuickFixMarkerResolutionDialog(markerView.getSite()
                .getShell(), marker, newResolutions, markerView);
    }

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.markers.internal.ActionResolveMarker#selectionChanged(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	public void selectionChanged(IStructuredSelection selection) {
        // The selection argument is not read; the marker comes from getSelectedMarker, and the
        // marker-manager lookup treats deleted markers as having nothing to resolve.
        IMarker marker = getSelectedMarker();
        if (marker!=null)
        {
	    	Workspace ws = (Workspace) marker.getResource().getWorkspace();
	    	org.eclipse.core.internal.resources.MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());

			if(mi!=null && hasResolutions(marker))
			{
				setEnabled(true);
				return;
			}
        }
        setEnabled(false);
	}

	public boolean hasResolutions( IMarker marker )
	{
		try 
		{
			// A missing error type, any type other than an undeclared variable, or a failure
			// reading the attribute all count as having no resolutions.
			String problemType = (String)marker.getAttribute( MarkerAttributes.ERRORTYPE );
			if(problemType == null)
				return false;
			if(!QuickFixUtils.isVariableUndeclaredError( problemType ))
				return false;
		} catch (CoreException e) {
			ExceptionLogger.logException( e );
			return false;
		}
		return true;
	}
}
