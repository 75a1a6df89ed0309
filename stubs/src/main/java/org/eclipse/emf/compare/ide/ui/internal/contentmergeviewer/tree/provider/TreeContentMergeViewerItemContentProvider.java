// Stand-in for org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemContentProvider (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider;

import com.google.common.base.Predicate;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.ICompareAccessor;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/** Gives the rows of a side viewer: the accessor's rows, then each container's children. */
public class TreeContentMergeViewerItemContentProvider implements ITreeContentProvider {
	private final IDifferenceGroupProvider differenceGroupProvider;
	private final Predicate<? super EObject> differenceFilterPredicate;

	public TreeContentMergeViewerItemContentProvider(AdapterFactory adapterFactory, IDifferenceGroupProvider differenceGroupProvider,
			Predicate<? super EObject> differenceFilterPredicate) {
		this.differenceGroupProvider = differenceGroupProvider;
		this.differenceFilterPredicate = differenceFilterPredicate;
	}

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ICompareAccessor) {
			return ((ICompareAccessor) inputElement).getItems().toArray();
		}
		return new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IMergeViewerItem.Container) {
			return ((IMergeViewerItem.Container) parentElement).getChildren(differenceGroupProvider, differenceFilterPredicate);
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof IMergeViewerItem ? ((IMergeViewerItem) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof IMergeViewerItem.Container
				&& ((IMergeViewerItem.Container) element).hasChildren(differenceGroupProvider, differenceFilterPredicate);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
