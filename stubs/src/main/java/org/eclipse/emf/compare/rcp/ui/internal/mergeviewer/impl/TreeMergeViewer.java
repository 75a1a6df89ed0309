// Stand-in for org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.TreeMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl;

import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A side viewer showing its rows in a tree. */
public class TreeMergeViewer extends AbstractMergeViewer {
	private final TreeViewer viewer;

	/**
	 * The colour provider and configuration are ignored here, while the real viewer uses them to
	 * colour differences, so rows in this stub get no difference highlighting.
	 */
	public TreeMergeViewer(Composite parent, MergeViewerSide side, Object colorProvider, EMFCompareConfiguration configuration) {
		super(side);
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
	}

	public TreeViewer getStructuredViewer() {
		return viewer;
	}

	public Control getControl() {
		return viewer.getControl();
	}

	public void setContentProvider(IContentProvider contentProvider) {
		viewer.setContentProvider(contentProvider);
	}

	public void setLabelProvider(IBaseLabelProvider labelProvider) {
		viewer.setLabelProvider(labelProvider);
	}

	public void setInput(Object input) {
		viewer.setInput(input);
	}

	public ISelection getSelection() {
		return viewer.getSelection();
	}

	public void setSelection(ISelection selection, boolean reveal) {
		viewer.setSelection(selection, reveal);
	}
}
