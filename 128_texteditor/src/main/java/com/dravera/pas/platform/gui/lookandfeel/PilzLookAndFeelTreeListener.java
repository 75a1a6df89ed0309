package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.widgets.Tree;

/**
 * Keeps the alternating row backgrounds of a tree right when its items are expanded or collapsed:
 * the rows shown change only after the event, so the look is applied again afterwards.
 */
public class PilzLookAndFeelTreeListener implements TreeListener {

	public void treeCollapsed(TreeEvent e) {
		reapply(e);
	}

	public void treeExpanded(TreeEvent e) {
		reapply(e);
	}

	private void reapply(TreeEvent e) {
		if (e.widget instanceof Tree) {
			final Tree tree = (Tree) e.widget;
			tree.getDisplay().asyncExec(new Runnable() {
				public void run() {
					PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);
				}
			});
		}
	}
}
