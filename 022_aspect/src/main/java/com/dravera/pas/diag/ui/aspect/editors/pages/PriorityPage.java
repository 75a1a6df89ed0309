/*
 * Shows the project's priority list in a table, with a text editor only in column 2 (the name).
 * fillTable sets the list for the current aspect's project as viewer input. addContentProviders
 * installs the cell modifier, content provider and label provider for the PRIORITY type and hooks
 * a paint listener. That listener colours the first cell of each row by row position and writes an
 * error, warning or status label on one row of each band.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableCellModifier;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.common.utils.GuiHelper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * <b>Class:</b> PriorityPage<br>
 * Diagnostic page for displaying and editing priority table<br>
 */
public class PriorityPage extends AbstractDiagTablePage
{
	/**
	 * Passed to the base class as this page's id.
	 */
	public static String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.PriorityPage"; //$NON-NLS-1$

	/** Column for priority icon */
	private static final int ICON_COLUMN = 0;

	/** Column for priority number */
	private static final int PRIORITY_COLUMN = 1;

	/**
	 * The band colours are fetched once per page instance and used by the paint listener in
	 * setupCellPainting.
	 */
	private final Color RED = GuiHelper.getColorForDiagnostics(0);

	private final Color YELLOW = GuiHelper.getColorForDiagnostics(1);

	private final Color GREY = GuiHelper.getColorForDiagnostics(3);

	/**
	 * Default Constructor
	 * 
	 * @param editor
	 *            editor
	 */
	public PriorityPage(final FormEditor editor)
	{
		super(editor, ID, AspectMessages.getString("Priority_DIALOG_TITLE")); //$NON-NLS-1$

		_columnNames =
				new String[]{AspectMessages.getString("Severity_Label"), //$NON-NLS-1$
						AspectMessages.Priority_Number_COLUMN_TITLE,
						AspectMessages.Priority_Name_COLUMN_TITLE,};

		_columnPropertiesName = new String[]{"icon", //$NON-NLS-1$
				"number", //$NON-NLS-1$
				"name"}; //$NON-NLS-1$

		_columnSizes = new int[]{140, 120, 400};
	}

	private void setupCellPainting()
	{
		_table.addListener(SWT.PaintItem, new Listener()
		{
			@Override
			public void handleEvent(final Event event)
			{
				// These are the bounds of the icon column in the row being painted. Only this cell
				// is filled and labelled.
				final TableItem tItem = (TableItem) event.item;
				final Rectangle firstColRect = tItem.getBounds(ICON_COLUMN);
				// Black text for the band labels drawn below.
				event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));

				// The colour depends on the row index, not on the row's data: row 6 gets YELLOW,
				// and rows at index 15 or above keep the default background.
				switch (_table.indexOf(tItem))
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						event.gc.setBackground(RED);
						event.gc.fillRectangle(firstColRect);
						break;

					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						event.gc.setBackground(YELLOW);
						event.gc.fillRectangle(firstColRect);
						break;

					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						event.gc.setBackground(GREY);
						event.gc.fillRectangle(firstColRect);
						break;
				}

				// The labels go on the middle row of each five-row band (2, 7, 12), 10 pixels
				// right of the cell's left edge.
				if (_table.indexOf(tItem) == 2)
				{
					event.gc.drawString(AspectMessages.Priority_Error, firstColRect.x + 10,
							firstColRect.y);
				}
				else if (_table.indexOf(tItem) == 7)
				{
					event.gc.drawString(AspectMessages.Priority_Warning, firstColRect.x + 10,
							firstColRect.y);
				}
				else if (_table.indexOf(tItem) == 12)
				{
					event.gc.drawString(AspectMessages.Priority_Status, firstColRect.x + 10,
							firstColRect.y);
				}
			}
		});
	}

	/**
	 * Add table items<br>
	 */
	@Override
	protected void fillTable()
	{
		// Input is the priority list for the project of this aspect. While no project is active
		// (New Project switches the active one) there is no aspect and the table keeps its input.
		if (_diagAspect == null)
		{
			return;
		}
		// The retriever supplies the PRIORITY list for the aspect's project, which replaces the
		// table's previous input.
		getTableViewer().setInput(
				PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.PRIORITY,
						_diagAspect.getProject()));
	}

	@Override
	protected CellEditor[] createCellEditors()
	{
		// The array is sized to the actual column count. Slots left null, including icon and
		// number, get no editor.
		final CellEditor[] editors = new CellEditor[_table.getColumnCount()];
		editors[ICON_COLUMN] = null;
		editors[PRIORITY_COLUMN] = null;
		// Names typed here are limited to 64 characters by the text control.
		final TextCellEditor textCellEditor = new TextCellEditor(_table);
		((Text) textCellEditor.getControl()).setTextLimit(64);
		// Index 2 is the name column, matching the "name" entry in _columnPropertiesName.
		editors[2] = textCellEditor;
		return editors;
	}

	@Override
	protected void addContentProviders()
	{
		getTableViewer().setCellModifier(
				new PSRTableCellModifier(getTableViewer(), PSRTableContentProvider.PSRType.PRIORITY));
		// Reads _diagAspect's project, so an aspect must be set when this runs.
		getTableViewer().setContentProvider(
				new PSRTableContentProvider(PSRTableContentProvider.PSRType.PRIORITY, _diagAspect.getProject()));
		getTableViewer().setLabelProvider(new PSRTableLabelProvider(PSRTableContentProvider.PSRType.PRIORITY));

		// The number column is centred so its values line up under the header.
		_table.setLinesVisible(true);
		// correction of column position of priority
		_table.getColumn(PRIORITY_COLUMN).setAlignment(SWT.CENTER);

		// Added after the providers, so the painting runs on rows the viewer has already filled.
		setupCellPainting();
	}
}
