package com.dravera.pas.iec1131.gui.refactoring.wizards;

import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.ltk.internal.ui.refactoring.util.ViewerPane;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.part.PageBook;

/**
 * The Class PreviewViewerHelper.
 */
@SuppressWarnings("restriction")
public class PreviewViewerHelper implements SelectionListener, TreeListener
{

	/** The Instance. */
	private static PreviewViewerHelper _pHelper;

	/** The Tree. */
	private static Tree _tree = null;

	/**
	 * Gets the Instance.
	 *
	 * @return the Instance
	 */
	public static PreviewViewerHelper getInstance()
	{
		// One lazily created instance is shared by all preview viewers; it is not synchronized, so
		// call it from the UI thread.
		if (_pHelper == null)
		{
			_pHelper = new PreviewViewerHelper();
		}
		return _pHelper;
	}

	/**
	 * Set listener on preview tree which discarded possibility of unselecting
	 * checkboxes.
	 */
	protected void setUpListenerOnPreviewTree(Control control)
	{
		// get tree listeners
		CompareViewerSwitchingPane switchPane = (CompareViewerSwitchingPane) control;
		// Walks the pane, then the PageBook, then the SashForm, and takes the first SashForm child
		// as the change tree pane; any other widget layout throws ClassCastException.
		PageBook paneParent = (PageBook) switchPane.getParent();
		SashForm sashForm = (SashForm) paneParent.getParent();
		Control[] controls = sashForm.getChildren();
		ViewerPane viewerPane = (ViewerPane) controls[0];
		_tree = (Tree) viewerPane.getContent();
		Listener[] listArray = _tree.getListeners(SWT.Selection);
		TreeItem[] items = _tree.getItems();
		// Items that already exist are checked and grayed at once, before any click.
		setCompleteToChecked(items, true);

		// This runs on every getControl call; scanning for a typed listener wrapping this instance
		// keeps the listeners from being added twice.
		boolean exist = false;
		for (Listener list : listArray)
		{
			if (list instanceof TypedListener)
			{
				TypedListener typeList = (TypedListener) list;
				if ((typeList.getEventListener()).equals(PreviewViewerHelper.getInstance()))
				{
					exist = true;
					break;
				}
			}
		}
		if (!exist)
		{
			_tree.addSelectionListener(PreviewViewerHelper.getInstance());
			_tree.addTreeListener(PreviewViewerHelper.getInstance());
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
		// Do nothing here....
	}

	/**
	 * Any selection, including a checkbox click, puts the whole tree back to checked, so no change
	 * can be left out of the refactoring.
	 */
	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// set all items to be checked every time it is checked
		setCompleteToChecked(_tree.getItems(), true);
	}

	/**
	 * Recursively checks and grays the given items and all their children, so
	 * that clicking their checkboxes has no effect.
	 *
	 * @param moreItems the more items
	 * @param checked   the checked
	 */
	private void setCompleteToChecked(TreeItem[] moreItems, boolean checked)
	{
		for (int i = 0; i < moreItems.length; i++)
		{
			moreItems[i].setChecked(checked);
			// Grayed marks an item as handled; treeExpanded relies on this to find new subtrees.
			moreItems[i].setGrayed(true);
			TreeItem[] theseItems = moreItems[i].getItems();
			setCompleteToChecked(theseItems, true);

		}
	}

	@Override
	public void treeCollapsed(TreeEvent e)
	{
		// Do nothing here....
	}

	@Override
	public void treeExpanded(TreeEvent e)
	{
		// Children built on expand are not grayed yet, so the first child decides whether the
		// subtree still needs marking; an expanded item must have at least one child.
		if (!((TreeItem) e.item).getItems()[0].getGrayed())
		{
			setCompleteToChecked(((TreeItem) e.item).getItems(), true);
		}
	}
}
