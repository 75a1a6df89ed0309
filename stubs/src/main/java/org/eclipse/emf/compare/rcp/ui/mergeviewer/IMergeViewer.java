// Stand-in for org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.mergeviewer;

import org.eclipse.jface.viewers.ISelection;

/** The viewer of one side of a content merge viewer. */
public interface IMergeViewer {

	/** The sides of a comparison. */
	enum MergeViewerSide {
		LEFT, RIGHT, ANCESTOR
	}

	MergeViewerSide getSide();

	void setInput(Object input);

	ISelection getSelection();

	void setSelection(ISelection selection, boolean reveal);
}
