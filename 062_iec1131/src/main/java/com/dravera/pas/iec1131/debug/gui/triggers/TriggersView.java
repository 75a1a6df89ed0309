package com.dravera.pas.iec1131.debug.gui.triggers;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * This class is responsible for displaying the triggers view
 */
public class TriggersView extends ViewPart {
	// the view and its tree viewer
	private TreeViewer _viewer;



	/**
	 * returns the view tree viewer
	 */
	public TreeViewer getViewer() {
		return _viewer;
	}

	/**
	 * Constructor that registers itself to the TriggersController
	 */
	public TriggersView() {
		// The view registers before createPartControl has run. Until then getViewer() returns
		// null.
		TriggersController.getInstance().setView(this);
	}

	/**
	 * Creates and initializes the graphical parts of the view
	 */
	@Override
	public void createPartControl(Composite parent) {
		_viewer = new TreeViewer(parent,SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		_viewer.setContentProvider(new TriggersContentProvider());
		_viewer.setLabelProvider(new TriggersLabelProvider());
		Tree tree = _viewer.getTree();
		TreeColumn refColumn = new TreeColumn(tree, SWT.LEFT);		
		refColumn.setText(ResourceMessages.CTriggerName_LABEL);
		refColumn.setWidth(150);
		TreeColumn remColumn = new TreeColumn(tree, SWT.LEFT);		
		remColumn.setText(ResourceMessages.CCallPath_LABEL);
		remColumn.setWidth(250);

		// Activates the header and it's lines
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// If a project was loaded before this view opened, its triggers are shown now. Otherwise
		// loadStoredTriggers sets the input later.
		if (TriggersController.getInstance().getTriggers() != null)
			_viewer.setInput(TriggersController.getInstance().getTriggers());

	}

	@Override
	public void setFocus() {

	}

}
