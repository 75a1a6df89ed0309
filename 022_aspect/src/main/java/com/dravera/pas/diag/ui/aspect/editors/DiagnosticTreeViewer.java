/*
 * Tree viewer for the diagnostic editor that wraps refreshes in a busy indicator. After a full
 * refresh it re-sorts the top-level items and reapplies the look-and-feel styling to the tree. It
 * also builds a tree path from a tree item and reports whether the tree is empty or an element is
 * expandable.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.util.BusyIndicator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class DiagnosticTreeViewer extends TreeViewer {

	public DiagnosticTreeViewer(Tree tree) {
		super(tree);
	}

	@Override
	public void refresh() {
		BusyIndicator.showBusy();
		super.refresh();
		// The sorter is applied explicitly to the top-level items after the refresh, and this step
		// is skipped when no sorter is set.
		if (getSorter() != null) {
			getSorter().sort(this, getTree().getItems());
		}
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(getTree());
		BusyIndicator.showFree();
	}

	@Override
	public void refresh(Object element) {
		BusyIndicator.showBusy();
		// A single-element refresh neither re-sorts nor restyles the tree.
		super.refresh(element);
		BusyIndicator.showFree();
	}

	public TreePath getTreePath(TreeItem node) {
		List<Object> path = new ArrayList<Object>();
		while (node != null) {
			// Inserting at index 0 while walking up to the root produces a path that starts at the
			// root.
			path.add(0, node.getData());
			node = node.getParentItem();
		}
		return new TreePath(path.toArray());
	}

	public boolean isEmpty() {
		if (getTree().getItemCount() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Only diagnostic items report that they can have children; every other element is treated as
	 * a leaf.
	 */
	public boolean isExpandable(Object element) {
		if (element instanceof DiagnosticItem) {
			return true;
		}
		return false;
	}
}
