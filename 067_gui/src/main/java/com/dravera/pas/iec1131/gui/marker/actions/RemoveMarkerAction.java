/*
 * A remove action for the problems view that keeps the inherited run and replaces only the rule
 * for when the action is enabled.
 */
package com.dravera.pas.iec1131.gui.marker.actions;

import java.util.Iterator;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionRemoveMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

public class RemoveMarkerAction extends ActionRemoveMarker {
	
	public RemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerName)
	{
		super(part, provider, markerName);
	}
	
	@Override
	public void run()
	{
		super.run();
	}	
	
    /*
     * @see Action#selectionChanged(IStructuredSelection)
     */
    @Override
	public void selectionChanged(IStructuredSelection selection) {

        // The action is disabled first, so every early return below leaves it off; it is enabled
        // only when the loop gets through all selected elements.
        setEnabled(false);

        if (selection == null || selection.isEmpty()) {
            return;
        }

        for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
            
        	Object obj = iterator.next();
            // A single element that is not a marker disables the action for the whole selection.
            if (!(obj instanceof ConcreteMarker)) {
                return;
            }

            IMarker marker = ((ConcreteMarker) obj).getMarker();
            Workspace ws = (Workspace) marker.getResource().getWorkspace();
            org.eclipse.core.internal.resources.MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());
            if (mi != null)
            	return;
        }

        setEnabled(true);
    }
}
