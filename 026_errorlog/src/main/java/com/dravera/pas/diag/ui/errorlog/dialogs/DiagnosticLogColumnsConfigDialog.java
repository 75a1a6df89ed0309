/*
 * Lets the user choose which columns of an existing SWT table are shown, inside a JFace title-area
 * dialog. createDialogArea adds one check box for each table column that has header text. A box
 * starts checked when its column's width is above zero, and each box keeps its column as data. A
 * reset button checks the first five boxes and clears the rest. okPressed then hides unchecked
 * columns by setting their width to 0, shows checked ones again by packing them, and closes the
 * dialog.
 */
package com.dravera.pas.diag.ui.errorlog.dialogs;

import com.dravera.pas.diag.ui.errorlog.resources.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class DiagnosticLogColumnsConfigDialog extends TitleAreaDialog {

	private Table					_table;
	/**
	 * These are positions in the check box list, which counts only columns with header text, in
	 * table order.
	 */
	private static final int	DEFAULT_COL_TIME_STAMP_COL_INDEX		= 0;
	private static final int	DEFAULT_COL_PRIORITY_COL_INDEX			= 1;
	private static final int	DEFAULT_COL_TEXT_COL_INDEX					= 2;
	private static final int	DEFAULT_COL_DIAG_ID_COL_INDEX			= 3;
	private static final int	DEFAULT_COL_SCOPE_COL_INDEX			= 4;

	private Collection<Integer>	_defaultSelectedCols	= new HashSet<Integer>( 
																											Arrays.asList( new Integer[] {
																													Integer.valueOf( DEFAULT_COL_TIME_STAMP_COL_INDEX ),
																													Integer.valueOf( DEFAULT_COL_PRIORITY_COL_INDEX ),
																													Integer.valueOf( DEFAULT_COL_TEXT_COL_INDEX ),
																													Integer.valueOf( DEFAULT_COL_DIAG_ID_COL_INDEX ),
																													Integer.valueOf( DEFAULT_COL_SCOPE_COL_INDEX ) } ) );

	/**
	 * createDialogArea fills this list in table column order, and both the reset button and
	 * okPressed walk it, so it must be built before either runs.
	 */
	private List<Button>				_columnVisibilityCheckBoxButtons; 
	
	public DiagnosticLogColumnsConfigDialog( Shell parent, Table table )
	{
		super( parent );

		this._table = table;
		
		_columnVisibilityCheckBoxButtons = new ArrayList<Button>();
	}

	@Override
	protected Control createDialogArea( Composite container )
	{
		Control control = super.createDialogArea( container );

		GridLayout layout = new GridLayout();
		container.setLayout( layout );

		TableColumn currCol = null;
		// Walks every column in index order, so box order follows column order, with unnamed
		// columns skipped.
		for (int i = 0; i < _table.getColumns().length; i++) {
			currCol = _table.getColumn( i );
			
			// For some reason, column TableColumn[Name = ] is returned. Ignore it.
			if(currCol.getText().length() > 0) {
				Button b = new Button( container, SWT.CHECK );
				// Each check box gets its own GridData instance.
				b.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
				b.setText( currCol.getText() );
				// The column itself rides on the box, so okPressed can reach it without mapping
				// indices.
				b.setData( currCol );
				// getWidth()==0 means the column is invisible, otherwise it is visible
				b.setSelection( currCol.getWidth() > 0 );
	
				_columnVisibilityCheckBoxButtons.add( b );
			}
		}

		return control;
	} // end createDialogArea()

	/**
	 * Checks box i exactly when i is in the default set, so with seven boxes, boxes 0 to 4 end up
	 * checked and 5 and 6 cleared. Only the boxes change here; the table is left alone until OK.
	 */
	private void resetDefaultColumnSelection() {
		for(int i=0 ; i < _columnVisibilityCheckBoxButtons.size() ; i++) {
			if(_defaultSelectedCols.contains( i ) ) {
				_columnVisibilityCheckBoxButtons.get( i ).setSelection( true );
			}
			else {
				_columnVisibilityCheckBoxButtons.get( i ).setSelection( false );
			}
		}
	}

	@Override
	protected void createButtonsForButtonBar( Composite parent )
	{
		// Lets the button bar stretch across the dialog, so the spacer below has room to grow.
		GridData layoutData = new GridData( SWT.FILL, SWT.CENTER, true, false );
		parent.setLayoutData( layoutData );

		// Id 3 is created before OK and Cancel, so it sits leftmost in the bar.
		Button resetDefaultsBtn = createButton( 
																						parent, 
																						3, 
																						Messages.getString("diagLocColumnDialog_DefaultSettingsBtnLabel"), 
																						true );
		resetDefaultsBtn.addListener( SWT.Selection, new Listener() {

																						@Override
																						public void handleEvent( final Event e )
																						{
																							resetDefaultColumnSelection();
																						} } );

		// JFace's createButton adds a grid column for each button, but a plain label does not, so
		// the column count is raised by hand. With unequal widths, the grabbing spacer takes the
		// slack and pushes OK and Cancel to the right.
		final Label spacer = new Label( parent, SWT.NONE );
		layoutData = new GridData( SWT.FILL, SWT.CENTER, true, false );
		spacer.setLayoutData( layoutData );

		GridLayout layout = (GridLayout)parent.getLayout();
		layout.numColumns++;
		layout.makeColumnsEqualWidth = false;

		super.createButtonsForButtonBar( parent );
	}

	@Override
	protected void okPressed()
	{
		// The return code is set first so the caller of open sees OK once close has run.
		this.setReturnCode( OK );

		for (int i = 0; i < _columnVisibilityCheckBoxButtons.size(); i++)
		{
			if ( _columnVisibilityCheckBoxButtons.get( i ).getClass() == Button.class )
			{
				Button b = _columnVisibilityCheckBoxButtons.get( i );
				TableColumn associatedCol = (TableColumn)b.getData();

				// A checked box acts only on a hidden (width 0) column, and an unchecked box only
				// on a visible one, so columns already in the wanted state keep their current
				// width.
				if ( b.getSelection() )
				{
					// Column shall be visible
					if ( associatedCol.getWidth() == 0 )
					{
						// make the column resizable again before packing it
						associatedCol.setResizable( true );
						// pack sizes the column to its content, since its old width was lost when
						// it was set to 0.
						associatedCol.pack();
					}
				}
				else
				{
					if ( associatedCol.getWidth() > 0 )
					{
						// Column shall be invisible
						associatedCol.setWidth( 0 );
						// Locking resize keeps the user from dragging the hidden column back open.
						associatedCol.setResizable( false );
					}
				}
			}
		}
		close();
	}

}
