// Stand-in for org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.ICompareAccessor (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor;

import com.google.common.collect.ImmutableList;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.ITypedElement;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;

/** The input of one side of a content merge viewer: its rows and the row to show first. */
public interface ICompareAccessor extends ITypedElement {

	Comparison getComparison();

	IMergeViewerItem getInitialItem();

	ImmutableList<? extends IMergeViewerItem> getItems();
}
