package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Hides the force control columns action
 * 
 */
public class HideForceControlColumn extends Action {

	/**
	 * Variable watch view object
	 */
	private WatchListView _view;

	/**
	 * Logger object
	 */
	private static Logger logger = null;

	/**
	 * Returns the Logger object
	 * 
	 * @return Logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(HideForceControlColumn.class);
		}
		return logger;

	}

	/**
	 * Default Constructor
	 * 
	 * @param view
	 *            WatchListView
	 */
	public HideForceControlColumn(final WatchListView view) {
		super(ResourceMessages.HideForceControlColumn_LABEL, IAction.AS_CHECK_BOX);
		setToolTipText(ResourceMessages.HideForceControlColumn_TOOLTIP);
		setEnabled(true);
		_view = view;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		getLogger().log(
				UserActions.USER_ACTION,
				new StringBuilder(
						"Showing Control/force value column ").append(isChecked()).toString()); //$NON-NLS-1$
		super.run();
		TreeColumn forceControlCol = _view.getForceControlValueCol();

		// Checked (hide) collapses the column and stores its width. Unchecked restores the width
		// stored by the last collapse.
		if (this.isChecked()) {
			// Collapse the column

			ShrinkThread t = new ShrinkThread(forceControlCol.getWidth(),
					forceControlCol);
			// start() runs the stepping on a separate thread; each step is applied on the UI
			// thread.
			t.start();
		} else {
			// Display the column

			ExpandThread t = new ExpandThread(
					(Integer) forceControlCol.getData("restoredWidth"), //$NON-NLS-1$
					forceControlCol);
			t.start();
		}
	}

	/**
	 * This class shrink the column
	 * 
	 */
	private class ShrinkThread extends Thread {

		/**
		 * Width of the column
		 */
		private int width = 0;

		/**
		 * Column to be collapsed
		 */
		private TreeColumn column;

		/**
		 * <p>
		 * Constructor for the ShrinkThread.
		 * </p>
		 * 
		 * @param width
		 *            current width of a column
		 * @param column
		 *            to be collapsed
		 */
		public ShrinkThread(final int width, final TreeColumn column) {
			this.width = width;
			this.column = column;
		}

		/**
		 * Stores the current width and shrinks the column step by step instead
		 * of doing this instantaneously.
		 * 
		 */
		public void run() {
			column.getDisplay().syncExec(new Runnable() {
				public void run() {
					// The width is stored on the column before shrinking so that the expand branch
					// can restore it.
					column.setData("restoredWidth", new Integer(width)); //$NON-NLS-1$
				}
			});
			// The width goes down one pixel per step to 0; a width of 120 gives 121 setWidth
			// calls.
			for (int i = width; i >= 0; i--) {
				final int index = i;
				column.getDisplay().syncExec(new Runnable() {
					public void run() {
						column.setWidth(index);
					}
				});
			}
		}
	}

	/**
	 * This class expands the column
	 * 
	 */
	private class ExpandThread extends Thread {

		/**
		 * Width of the column
		 */
		private int width = 0;

		/**
		 * Column to be expanded
		 */
		private TreeColumn column;

		/**
		 * Constructor for the ExpandThread.
		 * 
		 * @param width
		 *            desired width of a column
		 * @param column
		 *            to be expanded
		 */
		public ExpandThread(final int width, final TreeColumn column) {
			this.width = width;
			this.column = column;
		}

		/**
		 * Expands the column step by step instead of doing this
		 * instantaneously.
		 */
		public void run() {
			// The width goes up one pixel per step from 0 up to and including the stored width.
			for (int i = 0; i <= width; i++) {
				final int index = i;
				column.getDisplay().syncExec(new Runnable() {
					public void run() {
						column.setWidth(index);
					}
				});
			}
		}
	}
}
