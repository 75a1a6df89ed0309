/*
 * Shows a project license's catalogue as a two-level tree: categories at the root, with their
 * chargeable items under each. The content provider keeps the license it receives in inputChanged.
 * getElements walks ItemCategories.VALUES and keeps only the categories that have at least one
 * item, and getChildren filters the catalogue by category. The label provider fills three columns:
 * name, description and cost amount. An empty catalogue gives an empty tree.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.model.ProjectLicense;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The balance sheet of a project license: its catalogue of chargeable items under their
 * categories, with the value of each in PAS units.
 */
public class BalanceSheetTable extends Composite {

	/**
	 * Exposed through getTreeViewer so callers can refresh it or give it a new input.
	 */
	private final TreeViewer _treeViewer;

	public BalanceSheetTable(Composite parent, ProjectLicense projectLicense) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		_treeViewer = new TreeViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		Tree tree = _treeViewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		// Column order matches the label provider's indexes: 0 name, 1 description, and any later
		// index the cost.
		addColumn(tree, Messages.AccountView_Element_COLUMN, 220);
		addColumn(tree, Messages.AccountView_Description_COLUMN, 300);
		addColumn(tree, Messages.AccountView_Value_COLUMN, 120);
		_treeViewer.setContentProvider(new BalanceSheetContentProvider());
		_treeViewer.setLabelProvider(new BalanceSheetLabelProvider());
		// JFace calls the content provider's inputChanged before asking for elements, so _license
		// is set by the time getElements runs.
		_treeViewer.setInput(projectLicense);
	}

	private static void addColumn(Tree tree, String text, int width) {
		TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setText(text);
		column.setWidth(width);
	}

	public TreeViewer getTreeViewer() {
		return _treeViewer;
	}

	@Override
	public boolean setFocus() {
		// Focus goes to the tree itself rather than to this wrapping composite.
		return _treeViewer.getTree().setFocus();
	}

	/**
	 * The categories that hold items of the catalogue, then the items of each category.
	 */
	static class BalanceSheetContentProvider implements ITreeContentProvider {

		private ProjectLicense _license;

		@Override
		public Object[] getElements(Object inputElement) {
			List<ItemCategories> categories = new ArrayList<ItemCategories>();
			if (inputElement instanceof ProjectLicense) {
				// Roots follow the order of ItemCategories.VALUES, not the catalogue order. Each
				// category rescans the whole catalogue.
				for (ItemCategories category : ItemCategories.VALUES) {
					// Categories without items are left out, so every root shown has children.
					if (itemsOf(category).length > 0) {
						categories.add(category);
					}
				}
			}
			return categories.toArray();
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			// Anything but a category, including an item, has no children.
			return parentElement instanceof ItemCategories ? itemsOf((ItemCategories) parentElement) : new Object[0];
		}

		private Object[] itemsOf(ItemCategories category) {
			List<ChargeableItem> items = new ArrayList<ChargeableItem>();
			// With no license input, every category has no items.
			if (_license != null) {
				for (ChargeableItem item : _license.getCatalogue()) {
					if (item.getCategory() == category) {
						items.add(item);
					}
				}
			}
			return items.toArray();
		}

		@Override
		public Object getParent(Object element) {
			// An item's parent is its category, the same object used as a root element.
			return element instanceof ChargeableItem ? ((ChargeableItem) element).getCategory() : null;
		}

		@Override
		public boolean hasChildren(Object element) {
			// Builds the full child list just to test whether it is empty.
			return getChildren(element).length > 0;
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Any input that is not a ProjectLicense clears the license, which empties the tree.
			_license = newInput instanceof ProjectLicense ? (ProjectLicense) newInput : null;
		}

		@Override
		public void dispose() {
		}
	}

	static class BalanceSheetLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof ItemCategories) {
				// Category rows show their name only in the first column; the other cells stay
				// blank.
				return columnIndex == 0 ? ((ItemCategories) element).getName() : ""; //$NON-NLS-1$
			}
			// Every other element is treated as a chargeable item, since only categories and items
			// are ever supplied.
			ChargeableItem item = (ChargeableItem) element;
			switch (columnIndex) {
			case 0:
				// A null name or description is shown as an empty cell.
				return item.getName() == null ? "" : item.getName(); //$NON-NLS-1$
			case 1:
				return item.getDescription() == null ? "" : item.getDescription(); //$NON-NLS-1$
			default:
				// An item with no cost object shows "0".
				return item.getCost() == null ? "0" : String.valueOf(item.getCost().getAmount()); //$NON-NLS-1$
			}
		}
	}
}
