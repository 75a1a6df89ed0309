/*
 * Sorts the diagnostic tree when one of five column headers is clicked. widgetSelected matches the
 * event source by reference against the columns given to the constructor and calls the matching
 * setup method. Each setup method marks the tree's sort column, flips that column's own direction
 * flag and installs a fresh ViewerSorter on the viewer. The sorters compare only elements whose
 * class is exactly DiagnosticItemImpl and treat every other pair as equal. The five direction
 * flags are the only mutable state, and clicking another column does not reset them.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Listener class for columns of Diagnostic tree.
 */
public class DiagnosticTreeColumnListener extends SelectionAdapter
{

	/**
	 * Viewer whose tree receives the sort column and direction indicator, and whose sorter is
	 * replaced on every handled click.
	 */
	private final TreeViewer _diagTreeViewer;

	private final TreeColumn _diagnosticColumn;

	private final TreeColumn _priorityIconColumn;

	private final TreeColumn _priorityNameColumn;

	private final TreeColumn _scopeColumn;

	private final TreeColumn _enabledColumn;

	/**
	 * True means the next click on the diagnostic column shows SWT.DOWN and sorts names A to Z.
	 * Each click flips it, so returning to this column after sorting another one continues from
	 * its last state.
	 */
	private boolean isDiagnosticNameDescending = true;

	private boolean isPriorityNameDescending = true;

	/**
	 * Flipped before the priority sorter runs, and also read by that sorter at compare time, so
	 * the value after the flip picks the order.
	 */
	private boolean isPriorityNumberDescending = true;

	private boolean isScopeDescending = true;

	private boolean isEnabledDescending = true;

	/**
	 * C'tor
	 * 
	 * @param diagTreeViewer
	 *            diagTreeViewer
	 * @param diagnosticColumn
	 *            diagnosticColumn
	 * @param priorityIconColumn
	 *            priorityIconColumn
	 * @param priorityNameColumn
	 *            priorityNameColumn
	 * @param scopeColumn
	 *            scopeColumn
	 * @param enabledColumn
	 *            enabledColumn
	 */
	public DiagnosticTreeColumnListener(final TreeViewer diagTreeViewer,
			final TreeColumn diagnosticColumn, final TreeColumn priorityIconColumn,
			final TreeColumn priorityNameColumn, final TreeColumn scopeColumn,
			final TreeColumn enabledColumn)
	{
		// The columns are kept only for reference comparison with event sources, so this listener
		// must be added to these same TreeColumn objects.
		this._diagTreeViewer = diagTreeViewer;
		this._diagnosticColumn = diagnosticColumn;
		this._priorityIconColumn = priorityIconColumn;
		this._priorityNameColumn = priorityNameColumn;
		this._scopeColumn = scopeColumn;
		this._enabledColumn = enabledColumn;
	}

	@Override
	public void widgetSelected(final SelectionEvent e)
	{
		// Sources are compared by reference. Only the exact columns passed to the constructor
		// trigger a sort, and any other source is ignored.
		if (e.getSource() == _diagnosticColumn)
		{
			setupDiagnosticNameSort();
		}
		else if (e.getSource() == _priorityIconColumn)
		{
			setupPriorityIconSort();
		}
		else if (e.getSource() == _priorityNameColumn)
		{
			setupPriorityNameSort();
		}
		else if (e.getSource() == _scopeColumn)
		{
			setupScopeSort();
		}
		else if (e.getSource() == _enabledColumn)
		{
			setupEnabledSort();
		}
	}

	private void setupDiagnosticNameSort()
	{
		_diagTreeViewer.getTree().setSortColumn(_diagnosticColumn);
		if (isDiagnosticNameDescending)
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.DOWN);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					// Requires an exact class match. Subclasses of DiagnosticItemImpl and other
					// tree nodes fall through to 0 and tie with everything.
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						// Case-insensitive: "alpha" sorts before "Beta", and "ABC" ties with
						// "abc".
						return ((DiagnosticItem) e1).getName().compareToIgnoreCase(
								((DiagnosticItem) e2).getName());
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			// The next click on this column takes the else branch and installs the reversed
			// sorter.
			isDiagnosticNameDescending = false;
		}
		else
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.UP);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						// The operands are swapped compared with the first branch, so names sort Z
						// to A.
						return ((DiagnosticItem) e2).getName().compareToIgnoreCase(
								((DiagnosticItem) e1).getName());
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			isDiagnosticNameDescending = true;
		}
	}

	private void setupPriorityIconSort()
	{
		_diagTreeViewer.getTree().setSortColumn(_priorityIconColumn);
		// Only the indicator and the flag depend on this branch. One sorter serves both directions
		// by reading the flag itself.
		if (isPriorityNumberDescending)
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.DOWN);
			isPriorityNumberDescending = false;
		}
		else
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.UP);
			isPriorityNumberDescending = true;
		}
		_diagTreeViewer.setSorter(new ViewerSorter()
		{
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2)
			{
				if ((e1.getClass() == DiagnosticItemImpl.class)
						&& (e2.getClass() == DiagnosticItemImpl.class))
				{
					// The priority comes from the first decider config of each item. Every
					// DiagnosticItemImpl in the tree therefore needs at least one config whose
					// diagnostic information carries a priority.
					DiagnosticInfoDeciderConfig config = ((DiagnosticItem) e1)
							.getDiagnosticInfoDeciderConfigs().get(0);
					DiagnosticInformation info = config.getDiagnosticInformation();
					final int priorityNumber1 = info.getPriority().getNumber();
					config = ((DiagnosticItem) e2).getDiagnosticInfoDeciderConfigs().get(0);
					info = config.getDiagnosticInformation();
					final int priorityNumber2 = info.getPriority().getNumber();
					// The flag is read after the flip above. The first click leaves it false, so
					// the else branch ranks priority 5 before 2 (2 < 5 returns 1, putting e1 = 2
					// after e2). The next click sets it true and ranks 2 before 5.
					if (isPriorityNumberDescending)
					{
						if (priorityNumber1 > priorityNumber2)
						{
							return 1;
						}
						else if (priorityNumber1 < priorityNumber2)
						{
							return -1;
						}
					}
					else if (priorityNumber1 < priorityNumber2)
					{
						return 1;
					}
					else if (priorityNumber1 > priorityNumber2)
					{
						return -1;
					}
				}
				// Equal numbers, and pairs that are not both DiagnosticItemImpl, end here as ties.
				return 0;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void sort(final Viewer viewer, final Object[] elements)
			{
				super.sort(viewer, elements);
			}
		});
	}

	private void setupPriorityNameSort()
	{
		_diagTreeViewer.getTree().setSortColumn(_priorityNameColumn);
		if (isPriorityNameDescending)
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.DOWN);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						// Uses the same first-config lookup as the priority number sorter, but
						// compares the priority name text case-insensitively.
						DiagnosticInfoDeciderConfig config = ((DiagnosticItem) e1)
								.getDiagnosticInfoDeciderConfigs().get(0);
						DiagnosticInformation info = config.getDiagnosticInformation();
						final String priority1 = info.getPriority().getName();
						config = ((DiagnosticItem) e2).getDiagnosticInfoDeciderConfigs().get(0);
						info = config.getDiagnosticInformation();
						final String priority2 = info.getPriority().getName();
						return priority1.compareToIgnoreCase(priority2);
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			isPriorityNameDescending = false;
		}
		else
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.UP);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						DiagnosticInfoDeciderConfig config = ((DiagnosticItem) e1)
								.getDiagnosticInfoDeciderConfigs().get(0);
						DiagnosticInformation info = config.getDiagnosticInformation();
						final String priority1 = info.getPriority().getName();
						config = ((DiagnosticItem) e2).getDiagnosticInfoDeciderConfigs().get(0);
						info = config.getDiagnosticInformation();
						final String priority2 = info.getPriority().getName();
						// The reversed operands give the opposite order to the SWT.DOWN branch.
						return priority2.compareToIgnoreCase(priority1);
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			isPriorityNameDescending = true;
		}
	}

	private void setupScopeSort()
	{
		_diagTreeViewer.getTree().setSortColumn(_scopeColumn);
		if (isScopeDescending)
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.DOWN);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						// The scope name of each item's first decider config decides the order,
						// with the same at-least-one-config requirement.
						DiagnosticInfoDeciderConfig config = ((DiagnosticItem) e1)
								.getDiagnosticInfoDeciderConfigs().get(0);
						DiagnosticInformation info = config.getDiagnosticInformation();
						final String scope1 = info.getScope().getName();
						config = ((DiagnosticItem) e2).getDiagnosticInfoDeciderConfigs().get(0);
						info = config.getDiagnosticInformation();
						final String scope2 = info.getScope().getName();
						return scope1.compareToIgnoreCase(scope2);
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			isScopeDescending = false;
		}
		else
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.UP);
			_diagTreeViewer.setSorter(new ViewerSorter()
			{
				@Override
				public int compare(final Viewer viewer, final Object e1, final Object e2)
				{
					if ((e1.getClass() == DiagnosticItemImpl.class)
							&& (e2.getClass() == DiagnosticItemImpl.class))
					{
						DiagnosticInfoDeciderConfig config = ((DiagnosticItem) e1)
								.getDiagnosticInfoDeciderConfigs().get(0);
						DiagnosticInformation info = config.getDiagnosticInformation();
						final String scope1 = info.getScope().getName();
						config = ((DiagnosticItem) e2).getDiagnosticInfoDeciderConfigs().get(0);
						info = config.getDiagnosticInformation();
						final String scope2 = info.getScope().getName();
						// The swapped operands sort scope names Z to A.
						return scope2.compareToIgnoreCase(scope1);
					}
					return 0;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void sort(final Viewer viewer, final Object[] elements)
				{
					super.sort(viewer, elements);
				}
			});
			isScopeDescending = true;
		}
	}

	private void setupEnabledSort()
	{
		_diagTreeViewer.getTree().setSortColumn(_enabledColumn);
		if (isEnabledDescending)
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.DOWN);
			isEnabledDescending = false;
		}
		else
		{
			_diagTreeViewer.getTree().setSortDirection(SWT.UP);
			isEnabledDescending = true;
		}
		_diagTreeViewer.setSorter(new ViewerSorter()
		{
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2)
			{
				if ((e1.getClass() == DiagnosticItemImpl.class)
						&& (e2.getClass() == DiagnosticItemImpl.class))
				{
					// The casts are safe only because the exact-class check above has passed.
					DiagnosticItemImpl diagItem = (DiagnosticItemImpl) e1;
					final boolean enabled1 = diagItem.isEnabled();
					diagItem = (DiagnosticItemImpl) e2;
					final boolean enabled2 = diagItem.isEnabled();
					// Evaluated after the flip. The first click leaves it false, so enabled items
					// sort before disabled ones; the next click puts disabled items first.
					if (isEnabledDescending)
					{
						if (enabled1 && !enabled2)
						{
							return 1;
						}
						else if (!enabled1 && enabled2)
						{
							return -1;
						}
					}
					else if (enabled1 && !enabled2)
					{
						return -1;
					}
					else if (!enabled1 && enabled2)
					{
						return 1;
					}
				}
				// Items with the same enabled state tie here.
				return 0;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void sort(final Viewer viewer, final Object[] elements)
			{
				super.sort(viewer, elements);
			}
		});
	}

}
