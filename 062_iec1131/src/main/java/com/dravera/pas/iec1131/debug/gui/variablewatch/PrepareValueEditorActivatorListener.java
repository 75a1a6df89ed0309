/*
 * Listens to cell-editor activation in a tree viewer and, just before an editor opens from a mouse
 * click, pops up a small borderless tool shell near the clicked tree item. At most one such shell
 * is kept in _tip, because each new activation disposes the previous one. A label inside the shell
 * forwards a click to the tree as a selection of the remembered item and then closes the shell.
 * Moving the mouse out of the label also closes it.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationListener;
import org.eclipse.jface.viewers.ColumnViewerEditorDeactivationEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class PrepareValueEditorActivatorListener extends ColumnViewerEditorActivationListener
{

	private ColumnLabelProvider _labelProvider = null;

	private Shell _tip = null;

	@Override
	public void afterEditorActivated(ColumnViewerEditorActivationEvent event)
	{
		System.out.println("....");

	}

	@Override
	public void afterEditorDeactivated(ColumnViewerEditorDeactivationEvent event)
	{
		System.out.println("....");
	}

	@Override
	public void beforeEditorActivated(ColumnViewerEditorActivationEvent event)
	{
		Label label = null;
		// Requires the activation to come from a mouse event on a Tree; other source events fail
		// these casts.
		MouseEvent sourceEvent = (MouseEvent) event.sourceEvent;
		Tree tree = (Tree) sourceEvent.getSource();
		System.out.println("....");
		TreeItem treeItem = tree.getItem(new Point(sourceEvent.x, sourceEvent.y));
		// A click on empty tree space returns without creating a shell.
		if (treeItem == null)
		{
			return;
		}

		Display display = treeItem.getDisplay();
		// Disposing the previous shell first keeps only one popup open at a time.
		if (_tip != null && !_tip.isDisposed())
		{
			_tip.dispose();
		}
		Shell tip = new Shell(display, SWT.ON_TOP | SWT.NO_FOCUS | SWT.TOOL);
		_tip = tip;
		FillLayout layout = new FillLayout();
		layout.marginWidth = 2;
		tip.setLayout(layout);
		label = new Label(tip, SWT.NONE);
		label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		// Stores the clicked item on the label so DataTooltipListener can select it later.
		label.setData("_TREEITEM", treeItem);
		label.setText("");
		label.addListener(SWT.MouseExit, new DataTooltipListener(tree));
		label.addListener(SWT.MouseDown, new DataTooltipListener(tree));

		Point size = tip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle rect = treeItem.getBounds(0);
		// Places the shell 100 pixels right of and 50 pixels below the item's first-column bounds,
		// in display coordinates: an item at tree point (10, 40) puts the shell at tree point
		// (110, 90).
		Point pt = tree.toDisplay(rect.x + 100, rect.y + 50);
		// Width is the computed preferred width plus 100 pixels, and height is the computed
		// preferred height.
		tip.setBounds(pt.x, pt.y, size.x + 100, size.y);
		Text text = new Text(tip, SWT.NONE);
		text.setText("TEST");
		tip.setVisible(true);
	}

	@Override
	public void beforeEditorDeactivated(ColumnViewerEditorDeactivationEvent event)
	{
		System.out.println("....");

	}

	protected void setRelevantLabelProvider(ColumnLabelProvider provider)
	{
		_labelProvider = provider;
	}

	/**
	 * Handles only MouseDown and MouseExit on the popup label, and both end by disposing the
	 * label's shell.
	 */
	class DataTooltipListener implements Listener
	{
		
		Tree _tree; 
		
		public DataTooltipListener(Tree tree)
		{
			_tree = tree;
		}

		@Override
		public void handleEvent(Event event)
		{
			Label label = (Label) event.widget;
			Shell shell = label.getShell();
			switch (event.type)
			{
				case SWT.MouseDown:
					Event e = new Event();
					e.item = (TreeItem) label.getData("_TREEITEM");
					// Assuming table is single select, set the selection as if
					// the mouse down event went through to the table
					_tree.setSelection(new TreeItem[] { (TreeItem) e.item });
					// Notifying Selection listeners directly makes the viewer react as if the tree
					// itself had received the click that the popup shell caught.
					_tree.notifyListeners(SWT.Selection, e);
					shell.dispose();
					break;
				case SWT.MouseExit:
					shell.dispose();
					break;
			}
		}
	}
}
