/*
 * Forward button for tree navigation. setNext records the target object and the viewer that run
 * will select it in. A null target disables the action and switches to the disabled arrow image,
 * which is also how the constructor starts it, so run never selects without a stored target.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.images.ImageGetter;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

public class NavigateForwardAction extends Action {

	private Object _nextSelection;
	private TreeViewer _treeViewer;

	public NavigateForwardAction() {
		setText("&Forward");

		setAccelerator(SWT.ALT | SWT.ARROW_RIGHT);
		setNext(null, null);
	}

	@Override
	public void run() {
		if(_nextSelection != null)
			_treeViewer.setSelection(new StructuredSelection(_nextSelection));
	}

	public void setNext(Object object, TreeViewer treeViewer) {
		setImageDescriptor(ImageDescriptor.createFromImage(
				(object == null ? ImageGetter.DISABLED_FORWARD_IMAGE : ImageGetter.ENABLED_FORWARD_IMAGE)
		));
		setEnabled(object != null);
		_nextSelection = object;
		_treeViewer = treeViewer;
	}
}
