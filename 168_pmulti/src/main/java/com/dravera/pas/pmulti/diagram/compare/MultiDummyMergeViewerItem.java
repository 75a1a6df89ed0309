package com.dravera.pas.pmulti.diagram.compare;

import com.google.common.base.Predicate;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Merge viewer item holding fixed values: every getter returns exactly what the constructor
 * received, and nothing is computed or looked up. As an AdapterImpl it can also be attached to EMF
 * notifiers.
 */
public class MultiDummyMergeViewerItem extends AdapterImpl implements IMergeViewerItem {
	/**
	 * The left value of this item.
	 */
	private Object _left;

	/**
	 * The right value of this item.
	 */
	private Object _right;

	/**
	 * The ancestor value of this item.
	 */
	private Object _ancestor;

	/**
	 * Holds reference to the {@link Diff} for this item.
	 */
	private Diff _diff;

	/** Represents the side on which this item is displayed. */
	private IMergeViewer.MergeViewerSide _side;

	/** Holds the parent container of this item. */
	private IMergeViewerItem.Container _parent;

	private Comparison _comparison;

	private AdapterFactory _adapterFactory;

	/**
	 * Instantiates this merge viewer item with the {@link Diff} it represents and parent {@link Container}.
	 * 
	 * @param comparison
	 *            {@link Comparison} that cause this item to exist.
	 * @param diff
	 *            The {@link Diff} this item represents.
	 * @param left
	 *            The left value.
	 * @param right
	 *            The right value.
	 * @param ancestor
	 *            The ancestor value.
	 * @param side
	 * @param adapterFactory
	 *            An {@link AdapterFactory} implementation.
	 * @param parent
	 *            Parent of this item.
	 */
	public MultiDummyMergeViewerItem(Comparison comparison, Diff diff, Object left, Object right, Object ancestor,
			IMergeViewer.MergeViewerSide side, AdapterFactory adapterFactory, IMergeViewerItem.Container parent) {
		super();
		this._comparison = comparison;
		this._left = left;
		this._right = right;
		this._ancestor = ancestor;
		this._diff = diff;
		this._side = side;
		this._parent = parent;
		this._adapterFactory = adapterFactory;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getParent()
	 */
	public IMergeViewerItem.Container getParent() {
		return _parent;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getDiff()
	 */
	public Diff getDiff() {
		return _diff;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getLeft()
	 */
	public Object getLeft() {
		return this._left;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getRight()
	 */
	public Object getRight() {
		return this._right;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getAncestor()
	 */
	public Object getAncestor() {
		return this._ancestor;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getSideValue(org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide)
	 */
	public Object getSideValue(IMergeViewer.MergeViewerSide side) {
		// A null side throws NullPointerException from the switch. Any enum constant other than
		// the three handled ones throws IllegalStateException.
		switch (side) {
			case LEFT:
				return this._left;
			case RIGHT:
				return this._right;
			case ANCESTOR:
				return this._ancestor;
			default:
				throw new IllegalStateException();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#getSide()
	 */
	public IMergeViewer.MergeViewerSide getSide() {
		return this._side;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem#isInsertionPoint()
	 */
	public boolean isInsertionPoint() {
		// Always false, so the viewer never treats this item as a placeholder for an element
		// missing on one side.
		return false;
	}

	/**
	 * Container that never has children. It lets callers that expect a Container receive one
	 * without any tree below it.
	 */
	public static class Container extends MultiDummyMergeViewerItem implements IMergeViewerItem.Container {
		/**
		 * Instantiates this abstract merge viewer item with the {@link Diff} it represents and parent {@link Container}.
		 * 
		 * @param comparison
		 *            {@link Comparison} that cause this item to exist.
		 * @param diff
		 *            The {@link Diff} this item represents.
		 * @param left
		 *            The left value.
		 * @param right
		 *            The right value.
		 * @param ancestor
		 *            The ancestor value.
		 * @param side
		 * @param adapterFactory
		 *            An {@link AdapterFactory} implementation.
		 * @param parent
		 *            Parent of this item.
		 */
		public Container(Comparison comparison, Diff diff, Object left, Object right, Object ancestor,
				IMergeViewer.MergeViewerSide side, AdapterFactory adapterFactory, IMergeViewerItem.Container parent) {
			super(comparison, diff, left, right, ancestor, side, adapterFactory, parent);
		}

		/**
		 * False for every group and filter, which matches getChildren always returning an empty
		 * array.
		 */
		public boolean hasChildren(IDifferenceGroupProvider group, Predicate<? super EObject> childrenFilter) {
			return false;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem.Container#getChildren(org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider, com.google.common.base.Predicate)
		 */
		public IMergeViewerItem[] getChildren(IDifferenceGroupProvider groupProvider,
				Predicate<? super EObject> childrenFilter) {
			// An empty array rather than null, so callers can iterate the result directly.
			return new IMergeViewerItem[0];
		}
	}
}
