package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 *Listener for Drag events for the widget "VariableWatchViewWidget"
 */
public class VariableDragListener extends DragSourceAdapter {
	private StructuredViewer _viewer;

	/**
	 * Creates the ViewerListeners
	 * 
	 * @param viewer
	 */
	public VariableDragListener(StructuredViewer viewer) {
		_viewer = viewer;
	}

	
	@Override
	public void dragFinished(DragSourceEvent event) {
//		NOTHING TODO
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		// The drop side receives the selected elements as a java.util.List.
		event.data = selection.toList();
	}

	/**
	 * The drag is refused as soon as any selected element is not a WatchedVariable, or is one
	 * whose parent is null or another WatchedVariable.
	 */
	@Override
	public void dragStart(DragSourceEvent event) {
		boolean doIt = true;
		IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		for(Object element : selection.toList())
		{
			if(!(element instanceof WatchedVariable))
			{
				event.doit = false;
				return;
			}
			else
			{
				// Variable is a child of a structured task variable or array.
				// Only TaskList/"Watch List" tasks are allowed to dragged
				if(((WatchedVariable)element).getParent() == null || ((WatchedVariable)element).getParent() instanceof WatchedVariable)
				{
					event.doit = false;
					return;
				}
			}
			doIt &= !_viewer.getSelection().isEmpty();
		}
		event.doit = doIt;
	}
}
