// Stand-in for org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.AbstractMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl;

import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.swt.widgets.Control;

/** Base of the side viewers. */
public abstract class AbstractMergeViewer implements IMergeViewer {
	private final MergeViewerSide side;

	public AbstractMergeViewer(MergeViewerSide side) {
		this.side = side;
	}

	public MergeViewerSide getSide() {
		return side;
	}

	public abstract Control getControl();
}
