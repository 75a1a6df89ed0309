/*
 * Opens a blocking window that lists IO points in a four-column table (IO point name, equipment
 * id, location description, comment) for in-place editing, copying and pasting. getData walks the
 * interfaces returned for aspect 3, climbs each one's containment chain to its Input or Output and
 * copies that element's three text fields into an IOPointObject row. The viewer, the cell modifier
 * and the paste handler keep no shared list; each reloads its rows by calling getData again. Copy
 * writes tab-separated rows to the clipboard, paste parses the same layout and matches rows by
 * name, and Create Variables puts comment-based declarations on the clipboard.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.SelectAllKeyListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This is the Equipment ID Editor window.
 * It shows the IO points with their equipment id, location description and comment in an editable table.
 */
public class EquipmentIDEditor extends ApplicationWindow{

	/**
	 * Column header texts that also serve as the viewer's column property keys, so the cell
	 * modifier and the clipboard header row compare against these same strings.
	 */
	public static final String IO_PT_NAME = "IO Point";
	public static final String EQUIP_ID = "Equipment Id";
	public static final String LOC_DESC = "Location Desc";
	public static final String COMMENT = "Comment";
	/**
	 * Order must match the columns created in createContents, because JFace pairs property i with
	 * column i and cell editor i.
	 */
	public static final String [] PROPS = {IO_PT_NAME, EQUIP_ID, LOC_DESC, COMMENT};
	
	/**
	 * basic constructor
	 * @param parentShell
	 */
	public EquipmentIDEditor(Shell parentShell){
		super(parentShell);
	}
	
	/**
	 * open() does not return until the window closes, because blocking is switched on first.
	 */
	public void run(){
		setBlockOnOpen(true);
		open();
	}
	
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setText("IO Point Editor");
		shell.setSize(800, 700);
	}
	
	@Override
	protected Control createContents(Composite parent)
	{
		
		final Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayout(new GridLayout(1, false));

		Button closeButton = new Button(composite, SWT.PUSH);
		closeButton.setText("Close");

		closeButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				close();
			}
		});

		Button copyVariables = new Button(composite, SWT.PUSH);
		copyVariables.setText("Create Variables");
		
		// SWT.MULTI lets several rows be selected at once; copy and Create Variables iterate over
		// that whole selection.
		final TableViewer tv = new TableViewer(composite, SWT.FULL_SELECTION | SWT.MULTI);
	    tv.setContentProvider(new EquipmentIdContentProvider());
	    tv.setLabelProvider(new EquipmentIdLabelProvider());

	    // The input is set before any column exists; the refresh at the end of createContents
	    // repaints the rows once columns, properties and editors are registered.
	    tv.setInput(getData());
	    
		Table table = tv.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
	    
	    TableColumn one = new TableColumn(table, SWT.CENTER);
	    one.setText("IO Point");
	    
	    TableColumn two = new TableColumn(table, 16777216);
	    two.setText("Equipment Id");
	    
	    TableColumn three = new TableColumn(table, 16777216);
	    three.setText("Location Desc");
	    
	    TableColumn four = new TableColumn(table, 16777216);
	    four.setText("Comment");
	    
	    // Packing sizes every column to its header text, after which the fixed widths below
	    // override all but the IO Point column.
	    int n = table.getColumnCount();
	    for(int i = 0; i < n; i++){
	    	table.getColumn(i).pack();
	    }
	    
	    two.setWidth(150);
	    three.setWidth(150);
	    four.setWidth(235);
	    
	    table.setHeaderVisible(true);
	    table.setLinesVisible(true);
	    
	    // One text editor per column, indexed like PROPS; the IO Point editor never opens because
	    // the cell modifier refuses that property.
	    CellEditor [] editors = new CellEditor[4];
		editors[0] = new TextCellEditor(table);
		editors[1] = new TextCellEditor(table);
		editors[2] = new TextCellEditor(table);
		editors[3] = new TextCellEditor(table);
	    
	    copyVariables.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
			    // Selecting every table row and setting it back on the viewer makes
			    // tv.getSelection() in createVariables return all rows, so the whole table is
			    // processed before the window closes.
			    tv.getTable().selectAll();
			    tv.setSelection(tv.getSelection());
				createVariables(tv);
				close();
			}
		});
	    
	    
	    // register key
		table.addKeyListener(new TableKeyListener(tv));
		// register key
		tv.getTable().addKeyListener(new SelectAllKeyListener(tv));
	    
	    // Properties, modifier and editors together enable editing in place; each edit goes
	    // through EquipmentIdCellModifier.
	    tv.setColumnProperties(PROPS);
	    tv.setCellModifier(new EquipmentIdCellModifier(tv));
	    tv.setCellEditors(editors);
	    tv.refresh();
		return composite;
	}
	
	/**
	 * Builds a new list on each call, so callers always get values read from the model at that
	 * moment; the list is unsorted here and is ordered by the content provider.
	 */
	public static List<IOPointObject> getData()
	{
		// Get all the IO points from DM
		final List<IOPointObject> ioObjects = new ArrayList<IOPointObject>();
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMInterface> ioPoints = controller.getInterfacesByAspectID(3);
		
		for (Iterator iterator = ioPoints.iterator(); iterator.hasNext();)
		{
			IMInterface imInterface = (IMInterface) iterator.next();
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(imInterface);
			
			// Structure and HwconfigIMVariableExtension domain interfaces get no row.
			if(domainInterface instanceof Structure || domainInterface instanceof HwconfigIMVariableExtension){
				continue;
			}
			
			EObject obj = domainInterface.eContainer();
			
			// Climbs the EMF containment tree to the nearest Input or Output; if there is none,
			// obj ends as null and both branches below skip the interface.
			while(obj != null && !(obj instanceof Input) && !(obj instanceof Output)){
				obj = obj.eContainer();
			}
			
			IOPointObject ioPt = new IOPointObject();
			
			// Null model strings become empty, so the table, the clipboard text and the comment
			// check in createVariables never see null.
			if(obj != null && obj instanceof Input){
				Input in = (Input) obj;
				
				String equipId = in.getEquipmentID();
				
				if(equipId == null){
					equipId = "";
				}
				
				String loc = in.getLocationDescription();
				
				if(loc == null){
					loc = "";
				}
				
				String comment = in.getComment();
				
				if(comment == null){
					comment = "";
				}
				ioPt.setImInterface(imInterface);
				ioPt.setEquipId(equipId);
				ioPt.setLocDesc(loc);
				// The row name comes from the original interface, not the domain one; paste
				// matches rows on this name.
				ioPt.setName(ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface));
				ioPt.setComment(comment);

				ioObjects.add(ioPt);
			}
			
			// Same copying for an Output ancestor.
			if(obj != null && obj instanceof Output){
				Output in = (Output) obj;
				String equipId = in.getEquipmentID();
				if(equipId == null){
					equipId = "";
				}
				
				String loc = in.getLocationDescription();
				
				if(loc == null){
					loc = "";
				}
				
				String comment = in.getComment();
				
				if(comment == null){
					comment = "";
				}

				ioPt.setImInterface(imInterface);
				ioPt.setEquipId(equipId);
				ioPt.setLocDesc(loc);
				ioPt.setName(ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface));
				ioPt.setComment(comment);
				ioObjects.add(ioPt);
			}
			
		}
		
		return ioObjects;
	}
	
	/**
	 * Writes one declaration line per selected row that has a non-empty comment, using the comment
	 * as the variable name. For example, a SAFE input row with comment "Pump1" and datatype string
	 * "BOOL" yields "Pump1 AT %I* : SAFEBOOL;".
	 */
	void createVariables(final TableViewer tv){
		
		IStructuredSelection sel = (IStructuredSelection)tv.getSelection();
		
		if(sel.isEmpty()){
			return;
		}
		
		final StringBuffer buff = new StringBuffer();
		final List<String> namesAlreadyUsed = new ArrayList<String>();
		
		for (Iterator iterator = sel.iterator(); iterator.hasNext();) {
			
			IOPointObject conn = (IOPointObject) iterator.next();
			String varName = conn.getComment();
			
			if(varName == null || varName.equals("")){
				continue;
			}

			namesAlreadyUsed.add(varName);
			
			// Each row's interface must be an IMAbstractVariable; any other type throws
			// ClassCastException here.
			IMAbstractVariable one = (IMAbstractVariable) conn.getImInterface();
			
			String dtName = DatatypeUtilities.getStringForDatatype(one.getDatatype());
			
			if(one.getSafetytype() == Safetytype.SAFE){
				dtName = "SAFE" + dtName;
			}
			
			buff.append(varName);
			buff.append(" AT ");
			
			// A variable that is neither input nor output gets no location part, giving "name AT
			// type;".
			if(one.isInput()){
				buff.append("%I* : "); 
			}else if(one.isOutput()){
				buff.append("%Q* : "); 
			}
			
			buff.append(dtName+";");
			buff.append("\n");
		}
		
		// Plain text is the only transfer type offered; the clipboard handle is disposed right
		// after setting it.
		Clipboard cb = new Clipboard(tv.getTable().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		cb.setContents(new Object[]{buff.toString()},new Transfer[]{textTransfer});
		cb.dispose();
	}
	
	/**
	 * Copies a header row plus one row per selection, tab separated and ending in "\r\n", in the
	 * four-column layout that paste expects.
	 */
	void copySelectionToClipboard(final TableViewer tv){
		
		// An empty selection leaves the clipboard unchanged.
		IStructuredSelection sel = (IStructuredSelection)tv.getSelection();
		
		if(sel.isEmpty()){
			return;
		}
		
		final StringBuffer buff = new StringBuffer();
		
		buff.append(IO_PT_NAME);
		buff.append("\t");
		buff.append(EQUIP_ID);
		buff.append("\t");
		buff.append(LOC_DESC);
		buff.append("\t");
		buff.append(COMMENT);
		buff.append("\r\n");
		
		for (Iterator iterator = sel.iterator(); iterator.hasNext();) {
			IOPointObject conn = (IOPointObject) iterator.next();
			
			// Fields are written as they are, so a value holding a tab or '\r' adds columns or
			// rows when pasted back.
			buff.append(conn.getName());
			buff.append("\t");
			buff.append(conn.getEquipId());
			buff.append("\t");
			buff.append(conn.getLocDesc());
			buff.append("\t");
			buff.append(conn.getComment());
			buff.append("\r\n");
		}
		
		Clipboard cb = new Clipboard(tv.getTable().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		cb.setContents(new Object[]{buff.toString()},new Transfer[]{textTransfer});
		cb.dispose();
	}
	
	/**
	 * This method pastes the selection from the clipboard for the EquipmentID Editor
	 * @param tv
	 */
	private void pasteSelectionFromClipboard(final TableViewer tv)
	{
		// Reads plain text only; getContents returns null when no text is on the clipboard, and
		// the parse is then skipped.
		Clipboard cb = new Clipboard(tv.getTable().getDisplay());
		String data = (String) cb.getContents(TextTransfer.getInstance());
		cb.dispose();
		final List<IOPointObject> ioPtObjs = new ArrayList<IOPointObject>();
		
		final char usedChar = '\r';
		final String columnPasteErrorText = "Error : You must paste 4 columns. Header row is optional"; 
		
		// Text without any "\r\n" is ignored, but the table is still reloaded at the end.
		if(data != null && data.contains("\r\n"))
		{
			try
			{
				// Rows are split at '\r' and a leading '\n' is dropped. For example,
				// "A\tB\tC\tD\r\nE\tF\tG\tH\r\n" yields "A\tB\tC\tD", then "E\tF\tG\tH", and
				// leaves "\n", whose length of 1 ends the loop. A remainder longer than one
				// character with no '\r' is taken as the last row.
				while (data.length() > 1)
				{
					int indexNext = data.indexOf(usedChar);
					if (indexNext < 0)
					{
						data = data + usedChar;
						indexNext = data.length() - 1;
					}
					String str = data.substring(0, indexNext);
					data = data.substring(indexNext + 1, data.length());

					if (str.startsWith("\n"))
					{
						str = str.substring(1, str.length());
					}

					String one;
					String two;
					String three;
					String four;
					
					int i = 0;
					char c = '\t';
					int count = 0;
					int tab3 = 0;
					int tab2 = 0;
					int tab1 = 0;
					
					// Counts the tabs and records the first three positions; for "P1\tE\tL\tC",
					// tab1=2, tab2=4 and tab3=6.
					for(i = 0; i < str.length(); i++){
						if(str.charAt(i) == c){
							count++;
							
							if(count == 1){
								tab1 = i;
							}
							if(count == 2){
								tab2 = i;
							}
							if(count == 3){
								tab3 = i;
							}
						}
					}
					
					// Any other tab count, including an empty line between rows, aborts the whole
					// paste with a message, and no point is updated because matching only starts
					// after every row has been parsed.
					if(count != 3){
						throw new PasteException(columnPasteErrorText);
					}
					
					if (str.contains("\t"))
					{

						one = str.substring(0, tab1);
						if (one.startsWith("\n"))
						{
							one = one.substring(1, one.length());
						}
						
						// A row whose first field equals the header text is skipped, which makes
						// the header row optional.
						if(one.equals(IO_PT_NAME)){
							continue;
						}

						two = str.substring(tab1 + 1, tab2);
						three = str.substring(tab2 + 1, tab3);
						four = str.substring(tab3 + 1, str.length());
						
						// Parsed rows carry no interface; updateIOPoint takes it from the matched
						// getData row.
						ioPtObjs.add(new IOPointObject(null, one, two, three, four));
					}
				}
				
				Iterator ioObjIterator = ioPtObjs.iterator();
				List<String> ioPtsNotMatched = new ArrayList<String>();
				
				// ioObjIterator and iterator are the same object, so this walks the parsed rows
				// once.
				for (Iterator iterator = ioObjIterator; ioObjIterator.hasNext()
						&& iterator.hasNext();)
				{
					boolean ioPtOk = false;
					IOPointObject ioPt = (IOPointObject) iterator.next();
					String ioName = ioPt.getName();
					
					// getData is rebuilt for every pasted row; every existing point whose name is
					// equal is passed to updateIOPoint with the pasted row.
					for (Iterator iterator2 = getData().iterator(); iterator2
							.hasNext();)
					{
						IOPointObject conn = (IOPointObject) iterator2.next();
						
						if (conn.getName().equals(ioName))
						{
							updateIOPoint(conn, ioPt);
							ioPtOk = true;
						}
					}
					
					if (!ioPtOk)
					{
						ioPtsNotMatched.add(ioName);
					}
				}
				
				// Unmatched names are reported only after all matched rows have been handled,
				// through the same PasteException handler.
				if(!ioPtsNotMatched.isEmpty()){
					StringBuffer buff = new StringBuffer();
					
					buff.append("The following pasted IO Point names pasted were not recognised:");
					
					for (Iterator iterator3 = ioPtsNotMatched.iterator(); iterator3.hasNext();)
					{
						String notMatchedName = (String) iterator3.next();
						buff.append("\n\t" + notMatchedName);
					}
					
					buff.append("\nThe recognised ones were pasted. Please recheck the other and try again");
					buff.append("\n\n");
					
					throw new PasteException(buff.toString());
				}
				
			}
			catch (PasteException pE)
			{
				pE.printStackTrace();

				MessageBox dialog = new MessageBox(Display.getCurrent()
						.getActiveShell(), SWT.ICON_WARNING | SWT.OK);
				dialog.setText(Display.getCurrent().getActiveShell().getText());
				dialog.setMessage(pE.getMessage());
				dialog.open();
			}
			catch (Exception e)
			{
				// Any other failure, such as a ClassCastException, shows a generic warning instead
				// of the exception text.
				e.printStackTrace();

				MessageBox dialog = new MessageBox(Display.getCurrent()
						.getActiveShell(), SWT.ICON_WARNING | SWT.OK);
				dialog.setText(Display.getCurrent().getActiveShell().getText());
				dialog.setMessage("Warning: The content being pasted is not recognised. Please copy your mappings again and retry.");
				dialog.open();
			}
		}
		
		// Reloads from the model whether or not the paste succeeded.
		tv.setInput(getData());
		tv.refresh();
	}
	
	/**
	 * Reacts on key release: Ctrl with key code 99 copies the selection and Ctrl with key code 118
	 * pastes.
	 */
	class TableKeyListener implements KeyListener
	{
		TableViewer _tv;

		
		public TableKeyListener(final TableViewer tv)		
		{
			_tv = tv;
		}
		
		public void keyPressed(final KeyEvent e)
		{
		}

		public void keyReleased(final KeyEvent e)
		{	
			if( ( (e.stateMask & SWT.CTRL) == SWT.CTRL) 
					&& e.keyCode == 99)
			{

				//Copy the selection onto the clipboard
				copySelectionToClipboard(_tv);
			}
			else if( ( (e.stateMask & SWT.CTRL) == SWT.CTRL) 
					&& e.keyCode == 118)
			{
				//Paste the selection on the clipboard
				pasteSelectionFromClipboard(_tv);
			}
			else if(((e.stateMask & SWT.CTRL) == SWT.CTRL)  && e.keyCode == 97)
			{
						
				} 
			else if (e.character == '\r') { 

				final IStructuredSelection sel = (IStructuredSelection)_tv.getSelection();
				final IOPointObject conn = (IOPointObject) sel.getFirstElement();
			}else if( ( (e.stateMask & SWT.CTRL) != SWT.CTRL) && (e.keyCode>=97 && e.keyCode<=122))
			{
				
				final IStructuredSelection sel = (IStructuredSelection)_tv.getSelection();
				final IOPointObject conn = (IOPointObject) sel.getFirstElement();
			}
		}
		
	}
	
	/**
	 * This method runs the update operation for the given IO Point on the workspace editing domain.
	 * 
	 * @param original the IO Point to update
	 * @param updated the IO Point with the new values
	 */
	public static void updateIOPoint(final IOPointObject original,
			final IOPointObject updated)
	{
		// Returns without creating an operation when either argument is null.
		if (original == null || updated == null)
		{
			return;
		}

		IMInterface imInterface = original.getImInterface();
		IAMServicesControllerHelper.getDomainInterface(imInterface);
		
		final IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Add IAMDef and setup ICM")
		{
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor,
					final IAdaptable info) throws ExecutionException
			{
				
				return Status.OK_STATUS;
			}
		};
		try
		{
			// The operation is executed directly with a NullProgressMonitor; an ExecutionException
			// is logged and not rethrown.
			operation.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
	}
}
