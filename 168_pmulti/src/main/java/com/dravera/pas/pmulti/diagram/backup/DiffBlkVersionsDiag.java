/*
 * Shows a warning dialog that lists entries with differing versions in a three-column table and
 * asks the user to answer Yes or No. The caller passes a list of string arrays to the constructor.
 * When JFace opens the dialog it calls createDialogArea, which builds the panel and table and sets
 * that list as the viewer input. Each column's label provider then reads one array index per row.
 * Yes and No are mapped to the standard OK and Cancel ids, so callers read the answer from the
 * return code of open().
 */
package com.dravera.pas.pmulti.diagram.backup;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

  public class DiffBlkVersionsDiag extends TitleAreaDialog
  {
    /**
     * Table rows, one array per row. Index 0, 1 and 2 feed the three columns in order, so every
     * array needs at least three entries or a label provider throws
     * ArrayIndexOutOfBoundsException. The list is only read when the dialog area is built.
     */
    private List< String[ ] > _diffVersions;
  
    public DiffBlkVersionsDiag( Shell shell,
                                List< String[ ] > versionDifferences)
    {
      super( shell );
      _diffVersions = versionDifferences;
    }
  
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    protected Point getInitialSize()
    {
      // The column widths add up to 700 pixels (170 + 130 + 400), which is more than this
      // 650-pixel starting width. The table's horizontal scroll bar lets the user reach the rest
      // of the last column.
      return new Point( 650, 300 );
    }
  
    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets
     * .Shell)
     */
    protected void configureShell( Shell newShell )
    {
      super.configureShell( newShell );
      // A fixed window title replaces whatever title the base class set.
      newShell.setText( "PAS4000" );
    }
  
    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.window.Window#setShellStyle(int)
     */
    protected void setShellStyle( int newShellStyle )
    {
      // Fixed style; the passed style is ignored
      super.setShellStyle( 16843824 );
    }
  
    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    protected Control createDialogArea( Composite parent )
    {
      // Setting the message with WARNING level shows the warning icon next to the text in the
      // title area above the table.
      setMessage( PASmultiMessages.RestoreMulti_diffBlkVersionsMess,
                  IMessageProvider.WARNING );
  
      Composite panel = new Composite( parent, SWT.NONE );
      GridLayout layout = new GridLayout( );
      layout.marginHeight = 12;
      layout.marginWidth = 12;
      layout.verticalSpacing = 0;
      layout.horizontalSpacing = 0;
      panel.setLayout( layout );
      // FILL_BOTH lets the panel, and with it the table, grow and shrink as the dialog is resized.
      panel.setLayoutData( new GridData( GridData.FILL_BOTH ) );
      panel.setFont( parent.getFont( ) );
  
      createTableViewer( panel );
      return panel;
    }
  
    private void createTableViewer( Composite panel )
    {
      // SINGLE with FULL_SELECTION lets the user select one whole row at a time. HIDE_SELECTION
      // hides the highlight while the table lacks focus.
      final int style = SWT.V_SCROLL
                        | SWT.H_SCROLL
                        | SWT.BORDER
                        | SWT.SINGLE
                        | SWT.HIDE_SELECTION
                        | SWT.FULL_SELECTION;
  
      TableViewer viewer = new TableViewer( panel, style );
  
      final Table table = viewer.getTable( );
  
      table.setSortDirection( SWT.DOWN );
  
      // ArrayContentProvider turns the input List into one table element per entry. Each element
      // is one String[] that is handed to the label providers.
      viewer.setContentProvider( new ArrayContentProvider( ) );
  
      // The columns exist before setInput runs, so every row is filled through all three label
      // providers.
      createColumns( panel, viewer );
  
      table.setLinesVisible( true );
      table.setHeaderVisible( true );
  
      viewer.setInput( _diffVersions );
  
      GridData gridData = new GridData( GridData.FILL_BOTH );
      gridData.grabExcessVerticalSpace = true;
      gridData.horizontalSpan = 1;
  
      table.setLayoutData( gridData );
      // SWT sends EraseItem before a cell's background is painted, so this listener takes part in
      // drawing row backgrounds.
      table.addListener( SWT.EraseItem, new PilzLookAndFeelTableListener( ) );
    }
  
    private void createColumns( final Composite panel, TableViewer viewer )
    {
      String[ ] titles = { PASmultiMessages.RestoreMulti_BlkVersions_BlockType,
                          PASmultiMessages.RestoreMulti_diffBlkVersion_BackupVersion,
                          PASmultiMessages.RestoreMulti_diffBlkVersions_RetoreVersion
      };
      // Pixel widths, matched to the titles and columns by index.
      int[ ] bounds = { 170, 130, 400 };
  
      TableViewerColumn blockTypeCol = new TableViewerColumn( viewer, SWT.NONE );
      blockTypeCol.getColumn( ).setWidth( bounds[ 0 ] );
      blockTypeCol.getColumn( ).setText( titles[ 0 ] );
      // The cast relies on every input element being a String[], as the content provider passes
      // list entries through unchanged.
      blockTypeCol.setLabelProvider( new ColumnLabelProvider( ) {
        public String getText( Object element )
        {
          String[ ] versions = ( String[ ] )element;
          return versions[ 0 ];
        }
      } );
  
      TableViewerColumn backupVersionCol = new TableViewerColumn( viewer,
                                                                  SWT.NONE );
      backupVersionCol.getColumn( ).setWidth( bounds[ 1 ] );
      backupVersionCol.getColumn( ).setText( titles[ 1 ] );
      backupVersionCol.setLabelProvider( new ColumnLabelProvider( ) {
        public String getText( Object element )
        {
          String[ ] versions = ( String[ ] )element;
          return versions[ 1 ];
        }
      } );
  
      
      TableViewerColumn libVersionCol = new TableViewerColumn( viewer, SWT.NONE );
      libVersionCol.getColumn( ).setWidth( bounds[ 2 ] );
      libVersionCol.getColumn( ).setText( titles[ 2 ] );
      libVersionCol.setLabelProvider( new ColumnLabelProvider( ) {
        public String getText( Object element )
        {
          String[ ] versions = ( String[ ] )element;
          return versions[ 2 ];
        }
      } );       
    }
  
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
      // Yes carries OK_ID and is the default button, so Enter confirms. No returns CANCEL_ID from
      // open().
      createButton( parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true );
      createButton( parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false );
    }
    
  }
