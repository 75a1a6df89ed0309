// Stand-in for org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.mergeviewer;

import org.eclipse.jface.viewers.ISelection;

/** The viewer of one side of a content merge viewer. */
public interface IMergeViewer {

	/** The sides of a comparison. */
	enum MergeViewerSide {
		LEFT, RIGHT, ANCESTOR;

		/** The other side of the comparison: LEFT and RIGHT swap, ANCESTOR stays. */
		public MergeViewerSide opposite() {
			switch (this) {
			case LEFT:
				return RIGHT;
			case RIGHT:
				return LEFT;
			default:
				return this;
			}
		}
	}

	MergeViewerSide getSide();

	void setInput(Object input);

	ISelection getSelection();

	void setSelection(ISelection selection, boolean reveal);
}
