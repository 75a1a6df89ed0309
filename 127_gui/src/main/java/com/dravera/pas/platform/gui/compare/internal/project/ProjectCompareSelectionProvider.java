package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A selection provider for the compare view. It provides a common selection
 * service for both, the left and the right tree. It also unwraps the pas objects
 * itself (which have been wrapped into {@link ProjectCompareEditorInput.ComparableDiffNode comparableDiffNode}.
 * for CheckSums processing.
 */
class ProjectCompareSelectionProvider implements ISelectionProvider {

	/**
	 * @param leftViewer - the viewer for which to act as selection provider
	 */
	public ProjectCompareSelectionProvider(final TreeViewer leftViewer) {
		super();
		viewer = leftViewer;
		listeners = new ArrayList<ISelectionChangedListener>();
		
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {
				// A "synchronising" value other than null or FALSE marks the event as coming from
				// the right tree. The right-hand side of each node is then unwrapped.
				Object isSync = ((TreeViewer)event.getSelectionProvider()).getData("synchronising"); //$NON-NLS-1$
				boolean isLeft  = ((isSync == null)||(isSync.equals(Boolean.FALSE)));
				
				// unwrap pas objects before saving
				// and go over with this selection
				selection = unwrapPasObjectsInSelection(event.getSelection(), isLeft);

				// The source stays the original viewer, but listeners receive the unwrapped
				// selection, not the diff nodes.
				SelectionChangedEvent newEv = new SelectionChangedEvent(event.getSelectionProvider(), selection);
				// pass on to all listeners on this selection provider
				for(ISelectionChangedListener l : listeners) {
					l.selectionChanged(newEv);
				}
			}
		});
		
		// mark the project as default selection
		List<Object> path = new ArrayList<Object>();
		// The tree must have at least one item, since getItem(0) on an empty SWT tree throws. The
		// first root item is selected without revealing it. This fires the listener above, so the
		// stored selection is set before any external listener is added.
		TreeItem treeItem0 = leftViewer.getTree().getItem(0);
		path.add(treeItem0.getData()); 
		viewer.setSelection(new TreeSelection(new TreePath(path.toArray())), false);
	}
	
	/**
	 * @param listener - to be added to the internal list
	 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	/**
	 * @return the last selection from the left or
	 * the right tree or shared selection, never <code>null</code>
	 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
	 */
	public ISelection getSelection() {
		// Before any selection event, an empty selection is returned instead of null.
		return (selection != null) ? selection : new StructuredSelection() ;
	}

	/**
	 * @param selection - the selection from this view - to be unwrapped
	 * @param isLeft - if the selection is from the left tree, false
	 * if from right tree
	 */
	private ISelection unwrapPasObjectsInSelection(ISelection selection, boolean isLeft) {
		// Selections that are not a TreeSelection, or are empty, pass through unchanged.
		if (selection instanceof TreeSelection && !selection.isEmpty()) {
			TreeSelection tSel = (TreeSelection)selection;
			// unwrap the new selection
			List<Object> newSel = new ArrayList<Object>();
			Iterator<?> i = tSel.iterator();
			while (i.hasNext()) {
				Object obj = i.next();
				// Elements that are not diff nodes are dropped. So are nodes whose side has no
				// node or no checksummed object, so the result can be smaller than the input or
				// empty.
				if(obj instanceof ProjectCompareEditorInput.ComparableDiffNode) {
					ProjectCompareEditorInput.ComparableDiffNode cdf = (ProjectCompareEditorInput.ComparableDiffNode)obj;
					ProjectCompareNode node = null;
					if (isLeft) {
						node = (ProjectCompareNode)cdf.getLeft();
					} else {
						node = (ProjectCompareNode)cdf.getRight();
					}
					ChecksummedObjectProvider crcNode = (node != null) ? node.getNode() : null;
					if (crcNode != null) {
						newSel.add(crcNode.getPasObject());
					}
				}
			}
			// The result is a flat StructuredSelection, so tree paths are lost.
			selection = new StructuredSelection(newSel.toArray(new Object[newSel.size()]));
		} // else let selection pass unmodified
		return selection;
	}
	
	/**
	 * @param listener - to be removed from the internal list
	 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	public void setSelection(ISelection selection) {
		// Only the left viewer is set; listeners are notified through the viewer listener, which
		// unwraps again.
		viewer.setSelection(selection);
	}
	/** Last selection as is */
	private ISelection selection;
	/** reference to the left viewer */
	private TreeViewer viewer;
	/** the list of external listeners, who want to receive the notifications */
	private List<ISelectionChangedListener> listeners;
}
