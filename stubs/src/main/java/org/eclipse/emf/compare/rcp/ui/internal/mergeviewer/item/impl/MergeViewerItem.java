// Stand-in for org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.item.impl.MergeViewerItem (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.item.impl;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Predicate;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;

/** A row over the matched values of the sides. */
public class MergeViewerItem extends AdapterImpl implements IMergeViewerItem {
	protected final Comparison comparison;
	private final Diff diff;
	private final Object left, right, ancestor;
	private final MergeViewerSide side;
	protected final AdapterFactory adapterFactory;
	private IMergeViewerItem.Container parent;

	public MergeViewerItem(Comparison comparison, Diff diff, Object left, Object right, Object ancestor, MergeViewerSide side,
			AdapterFactory adapterFactory) {
		this.comparison = comparison;
		this.diff = diff;
		this.left = left;
		this.right = right;
		this.ancestor = ancestor;
		this.side = side;
		this.adapterFactory = adapterFactory;
	}

	public IMergeViewerItem.Container getParent() {
		return parent;
	}

	protected void setParent(IMergeViewerItem.Container parent) {
		this.parent = parent;
	}

	public Diff getDiff() {
		return diff;
	}

	public Object getLeft() {
		return left;
	}

	public Object getRight() {
		return right;
	}

	public Object getAncestor() {
		return ancestor;
	}

	public Object getSideValue(MergeViewerSide s) {
		return s == MergeViewerSide.LEFT ? left : s == MergeViewerSide.RIGHT ? right : ancestor;
	}

	public MergeViewerSide getSide() {
		return side;
	}

	public boolean isInsertionPoint() {
		return getSideValue(side) == null && diff != null;
	}

	/** A row whose children are the submatches of its match. */
	public static class Container extends MergeViewerItem implements IMergeViewerItem.Container {

		public Container(Comparison comparison, Diff diff, Object left, Object right, Object ancestor, MergeViewerSide side,
				AdapterFactory adapterFactory) {
			super(comparison, diff, left, right, ancestor, side, adapterFactory);
		}

		public boolean hasChildren(IDifferenceGroupProvider group, Predicate<? super EObject> predicate) {
			return getChildren(group, predicate).length > 0;
		}

		/**
		 * This stub ignores the group provider, makes no insertion-point rows for values missing
		 * on a side, and gives each child only the first difference of its submatch, while the
		 * real item builds children from the contained values and all their differences.
		 */
		public IMergeViewerItem[] getChildren(IDifferenceGroupProvider group, Predicate<? super EObject> predicate) {
			List<IMergeViewerItem> children = new ArrayList<IMergeViewerItem>();
			Object value = getSideValue(getSide());
			Match match = value instanceof EObject && comparison != null ? comparison.getMatch((EObject) value) : null;
			if (match != null) {
				for (Match sub : match.getSubmatches()) {
					Diff d = sub.getDifferences().isEmpty() ? null : sub.getDifferences().get(0);
					if (predicate == null || d == null || predicate.apply(d)) {
						MergeViewerItem.Container child = new MergeViewerItem.Container(comparison, d, sub.getLeft(), sub.getRight(), sub.getOrigin(), getSide(),
								adapterFactory);
						child.setParent(this);
						children.add(child);
					}
				}
			}
			return children.toArray(new IMergeViewerItem[children.size()]);
		}
	}
}
