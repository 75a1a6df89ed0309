// Stand-in for org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.mergeviewer.item;

import com.google.common.base.Predicate;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;

/** One row of a merge viewer: the values of the sides and the difference between them. */
public interface IMergeViewerItem {

	Container getParent();

	Diff getDiff();

	Object getLeft();

	Object getRight();

	Object getAncestor();

	Object getSideValue(MergeViewerSide side);

	MergeViewerSide getSide();

	boolean isInsertionPoint();

	/** A row with child rows. */
	interface Container extends IMergeViewerItem {

		boolean hasChildren(IDifferenceGroupProvider group, Predicate<? super EObject> predicate);

		IMergeViewerItem[] getChildren(IDifferenceGroupProvider group, Predicate<? super EObject> predicate);
	}
}
