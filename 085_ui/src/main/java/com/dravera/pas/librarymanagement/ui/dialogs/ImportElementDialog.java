/*
 * Lets the user pick zipped library element files, shows them as checkable rows with impact,
 * status and warnings, and imports the checked ones into the library. The add button loads each
 * chosen zip, migrating older element formats through a temporary directory, and hands the
 * resulting elements to the shared ImportLibraryElementsModel, which the table's content provider
 * reads from. The import button first runs a pre-import check that collects missing or
 * checksum-failed dependencies and program conflicts for user confirmation, or asks before
 * existing elements are updated, then lets the model import and reports rejected elements.
 * Temporary unzip directories are gathered in a static list that lives across dialog instances
 * until cleanup() deletes them, which the close path does.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.iec1131.logic.constraints.ProgramConflictConstraint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.ImportUtils;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.constraints.ConstrainedElementSet;
import com.dravera.pas.librarymanagement.constraints.DependenciesSatisfiedConstraint;
import com.dravera.pas.librarymanagement.constraints.IElementSetConstraint;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationUtil;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.librarymanagement.ui.model.ImportElement;
import com.dravera.pas.librarymanagement.ui.model.ImportElementContentProvider;
import com.dravera.pas.librarymanagement.ui.model.ImportElementImpact;
import com.dravera.pas.librarymanagement.ui.model.ImportElementWarning;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.librarymanagement.ui.util.LibraryElementImportUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

public class ImportElementDialog extends TitleAreaDialog
{
	/**
	 * Custom button ID for the import button; IDialogConstants.CLIENT_ID is 0x400, so 0x401 lies
	 * in the range JFace leaves free for client buttons and cannot collide with the standard IDs
	 * handled in buttonPressed.
	 */
	private final static int IMPORT_SELECTED_ID = 0x401;	
	
	//temp directories to delete on cleanup()
	private static List<File> tempDirsToCleanup = new ArrayList<>();
	
	/**
	 * The three icons are built from class resources using Display.getCurrent(), so the dialog has
	 * to be constructed on the UI thread, where a current display exists.
	 */
	private final Image imageInfo = new Image(Display.getCurrent(), getClass().getResourceAsStream("/icons/info.gif"));
	private final Image imageWarning = new Image(Display.getCurrent(), getClass().getResourceAsStream("/icons/warning.gif"));
	private final Image imageError = new Image(Display.getCurrent(), getClass().getResourceAsStream("/icons/error.gif"));
	
	
	/**
	 * The viewer adds one checkbox per row; checked rows, not selected rows, drive the remove and
	 * import actions.
	 */
	private CheckboxTableViewer elementTableViewer;
	private Table elementTable;
	
	/**
	 * Shared with the content provider; both the table rows and the add, remove and import
	 * operations go through this model.
	 */
	private ImportLibraryElementsModel model;
	
	private Button addElementsButton;
	private Button removeElementsButton;
	private Button importSelectedButton;
	

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public ImportElementDialog(Shell parentShell, ImportLibraryElementsModel model)
	{
		// The style omits SWT.MAX, so the shell can be minimized and resized but not maximized,
		// and APPLICATION_MODAL blocks the rest of the application while it is open.
		super(parentShell);
		// no maximize button for the dialogs
        setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MIN | SWT.RESIZE | SWT.APPLICATION_MODAL);
		
		this.model=model;
	}
	
	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		getShell().setText(PluginTexts.ImportElement_TITLE);
		setMessage(PluginTexts.ImportElement_MESSAGE);
		// The title and message are set before the area is built; the returned area is what JFace
		// places below the title region.
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		addElementsButton = new Button(container, SWT.NONE);
		addElementsButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				onAddElement();
			}
		});
		
		addElementsButton.setText(PluginTexts.ImportElement_BUTTON_AddFile);
		
		elementTableViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.FULL_SELECTION);
		elementTable = elementTableViewer.getTable();
		// The erase listener and the look-and-feel call below both style the table; the listener
		// is attached before any rows exist.
		elementTable.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
		removeElementsButton = new Button(container, SWT.NONE);
		removeElementsButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				onRemoveElements();
			}
		});
		
		removeElementsButton.setText(PluginTexts.ImportElement_BUTTON_Remove);
		
		//---------warning---------
		Label importBackupWarningIcon = new Label(container, SWT.NONE);
		importBackupWarningIcon.setImage(imageInfo);
		
		Label importBackupWarningLabel = new Label(container, SWT.WRAP);
		importBackupWarningLabel.setText(PluginTexts.ImportElement_LABEL_BackupWarning);
		
		// Only the table and the warning label stretch horizontally (up to Short.MAX_VALUE), so
		// extra width goes to them, while the buttons and the 16-pixel icon keep their preferred
		// sizes.
		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
			gl_container.createParallelGroup(GroupLayout.TRAILING)
				.add(gl_container.createSequentialGroup()
					.addContainerGap()
					.add(gl_container.createParallelGroup(GroupLayout.LEADING)
						.add(elementTable, GroupLayout.DEFAULT_SIZE, 587, Short.MAX_VALUE)
						.add(gl_container.createSequentialGroup()
							.add(addElementsButton)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(removeElementsButton))
						.add(gl_container.createSequentialGroup()
							.add(importBackupWarningIcon, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(importBackupWarningLabel, GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)))
					.addContainerGap())
		);
		gl_container.setVerticalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING)
				.add(gl_container.createSequentialGroup()
					.addContainerGap()
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(addElementsButton)
						.add(removeElementsButton))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(elementTable, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(gl_container.createParallelGroup(GroupLayout.BASELINE)
						.add(importBackupWarningLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
						.add(importBackupWarningIcon)))
		);
		container.setLayout(gl_container);
		
		createColumns(elementTableViewer);
		elementTable.setLinesVisible(true);
		elementTable.setHeaderVisible(true);
		
		// JFace needs the content provider in place before setInput, because setInput asks the
		// provider for the rows of the model.
		elementTableViewer.setContentProvider(new ImportElementContentProvider(elementTableViewer,model));
		elementTableViewer.setInput(model);

		//setup PLW look&feel
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(elementTable);
		
		// Every check or uncheck re-evaluates whether the remove and import buttons can be used.
		elementTableViewer.addCheckStateListener(new ICheckStateListener()
		{			
			@Override
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				//enable/disable buttons
				refreshButtons();
			}
		});
		
		
		return area;
	}
	
	public void createColumns(CheckboxTableViewer viewer) 
	{
		// NO_RECREATE keeps one tooltip instance and updates it as the pointer moves between cells
		// instead of building a new one each time.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);
		TableViewerColumn col = createTableViewerColumn(viewer, PluginTexts.ImportElement_COLUMN_Name, 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) 
			{
				ImportElement e=(ImportElement) element;
				// LabelProvider.getText turns the name into its toString form and returns an empty
				// string for null.
				return super.getText(e.getElement().getElementName());
			}
			
			@Override
			public Image getImage(Object element) 
			{
				ImportElement e=(ImportElement) element;
				// A non-null warning list chooses an icon even when it is empty; an empty list
				// therefore shows the warning icon, since no entry marks an error.
				if (e.getWarnings()!=null)
				{
					//there is at least a warning
					
					//now check if there are errors
					boolean containsErrors=false;
					// Errors outrank warnings: the loop stops at the first warning whose isError
					// is true, so one error among several warnings shows the error icon.
					for (ImportElementWarning warning:e.getWarnings())
					{
						if (warning.isError())
						{
							containsErrors=true;
							break;
						}
					}
					
					if (containsErrors)
					{
						//at least one of the warnings is an error
						return imageError;
					}
					else
					{
						return imageWarning;
					}
					
				}
				// Rows without a warning list fall back to the default image of
				// ColumnLabelProvider.
				return super.getImage(element);
			}
		});
		
		col = createTableViewerColumn(viewer, PluginTexts.ImportElement_COLUMN_Impact, 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) 
			{
				ImportElement e=(ImportElement) element;
				return e.getImpact().getText();
			}
			
		});

		 col = createTableViewerColumn(viewer, PluginTexts.ImportElement_COLUMN_Status, 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) 
			{
				ImportElement e=(ImportElement) element;
				return e.getStatus().getText();
			}
			
		});
		
		col = createTableViewerColumn(viewer, PluginTexts.ImportElement_COLUMN_Warnings, 200);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) 
			{
				ImportElement e=(ImportElement) element;
				// A null warning list yields an empty cell rather than failing in the loop below.
				if (e.getWarnings()==null)
				{
					return "";
				}
				
				StringBuilder sb=new StringBuilder();
				for (ImportElementWarning w:e.getWarnings())
				{
					// The separator goes only between entries, so warnings "A" and "B" become "A",
					// separator, "B" with nothing before the first one.
					if (sb.length()!=0)
					{
						sb.append(PluginTexts.ImportElement_WARNING_SEPARATOR);
					}
					sb.append(w.getText());
				}
				return sb.toString();
			}
		});
		
		
	}
	
	/**
	 * Each column is left-aligned, 100 or 200 pixels wide as passed in, and can be resized and
	 * dragged to another position by the user.
	 */
	public TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int width) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.LEFT);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(width);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}	
	
	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Neither button is the default button, so pressing Enter in the dialog does not start an
		// import.
		importSelectedButton = createButton(parent, IMPORT_SELECTED_ID, PluginTexts.ImportElement_BUTTON_Import, false);
		createButton(parent, IDialogConstants.CLOSE_ID, PluginTexts.ImportElement_BUTTON_Close, false);
		
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize()
	{
		// Fixed starting size in pixels; the RESIZE style lets the user change it afterwards.
		return new Point(625, 430);
	}
	
	@Override
	protected void buttonPressed(int buttonId) 
	{
		// The import ID runs the import and leaves the dialog open; the close ID routes through
		// cancelPressed, which deletes temporary directories and closes.
		switch(buttonId)
		{
			case IMPORT_SELECTED_ID:
				onImportSelected();
				break;
			case IDialogConstants.CLOSE_ID:
				cancelPressed();
				break;
		}
		// Handed on after the custom handling, where standard Dialog handling reacts only to the
		// OK and Cancel IDs.
		super.buttonPressed(buttonId);
	}
	
	public void selectAll()
	{
		// Changing checks from code does not fire the check-state listener, so the buttons are
		// refreshed explicitly here and in selectNone.
		elementTableViewer.setAllChecked(true);
		
		refreshButtons();
	}
	
	public void selectNone()
	{
		elementTableViewer.setAllChecked(false);
		
		refreshButtons();
	}
	
	/**
	 * Remove and import are enabled together exactly when at least one row is checked; with zero
	 * checked rows both are disabled.
	 */
	private void refreshButtons() 
	{
		Object[] checkedElements = elementTableViewer.getCheckedElements();
		if (checkedElements.length==0)
		{
			removeElementsButton.setEnabled(false);
			importSelectedButton.setEnabled(false);
		}
		else
		{
			removeElementsButton.setEnabled(true);
			importSelectedButton.setEnabled(true);
		}
	}
	
	private void onAddElement()
	{
		// A null list means the file picker was cancelled and nothing changes; an empty list still
		// passes through and adds nothing.
		List<LibraryElement> elementList = loadLibraryElementsFromFilePicker();
		if (elementList!=null)
		{
			List<Object> elementsToCheck=new ArrayList<>();
			// Existing checks are saved first because setCheckedElements below replaces the whole
			// checked set.
			elementsToCheck.addAll(Arrays.asList(elementTableViewer.getCheckedElements()));
			
			// Relies on the model appending new entries to the end of its list: with 4 rows, 2 of
			// them checked, and 3 elements added, rows 4 to 6 are taken via subList(4, 7) and
			// checked together with the earlier 2.
			int start=model.getImportElementList().size();
			//add to model
			int elementsAdded=model.addElementsToImportList(elementList);
			//check for new checked elements
			elementsToCheck.addAll(model.getImportElementList().subList(start, start+elementsAdded));
			
			elementTableViewer.setCheckedElements(elementsToCheck.toArray());
			refreshButtons();
		}
	}
	
	private void onRemoveElements()
	{
		// Removes exactly the checked rows; the buttons are refreshed afterwards since the checked
		// set changes.
		model.removeElementsFromImportList(getCheckedElements());
		
		refreshButtons();
	}
	
	

	private List<ImportElement> getCheckedElements()
	{
		List<ImportElement> elementList=new ArrayList<>();
		Object[] checkedElements = elementTableViewer.getCheckedElements();
		for (Object o:checkedElements)
		{
			// The cast is guarded by an assert only when assertions are enabled; otherwise a
			// non-ImportElement row would fail in the cast.
			assert (o instanceof ImportElement);
			elementList.add((ImportElement) o);
		}
		return elementList;
	}
	
	/**
	 * Returns true when the import may go ahead: with no issues and no updates directly, otherwise
	 * only if the user confirms the dialog that is shown.
	 */
	private boolean doPreimportCheck(List<ImportElement> elementsToImport)
	{
		ArrayList<LibraryElement> elementList=new ArrayList<>();
		
		for (ImportElement e:elementsToImport)
		{
			elementList.add(e.getElement());
		}
		
		List<MissingDependenciesDialog.ImportIssue> importIssues = new ArrayList<MissingDependenciesDialog.ImportIssue>();
		
		int elementsToBeUpdated=0;

		// The whole batch is handed to the conflict constraint before refreshConstraintSet builds
		// the constraint set from the same list, so later conflict queries work on this selection.
		ProgramConflictConstraint.setOtherImportElements(elementList);
		ConstrainedElementSet elementConstraintSet=ImportUtils.refreshConstraintSet(elementList);
		for (ImportElement importElement : elementsToImport)
		{
			// Counts elements that would replace an existing version; used only when no dependency
			// or conflict issue is found.
			if (importElement.getImpact()==ImportElementImpact.UPDATE_VERSION)
			{
				elementsToBeUpdated++;
			}
			
			LibraryElement element = importElement.getElement();
			
			List<IElementSetConstraint> constraints=elementConstraintSet.getElementConstraints(element);
			
			ILibraryManager manager=LibraryManagement.getDefault().getLibraryManager();
			Library systemLibrary=manager.getDefaultSystemLibrary();
			
			for (IElementSetConstraint constraint:constraints)
			{
				if (constraint instanceof DependenciesSatisfiedConstraint)
				{
					DependenciesSatisfiedConstraint depConstraint = (DependenciesSatisfiedConstraint)constraint;
					depConstraint.checkWithElement(element);
					
					List<Dependency> missingDeps = depConstraint.getMissingDependencies();
					// Missing dependencies are reported only if the other elements of the same
					// batch cannot satisfy them; when the batch covers them, no issue is added.
					if (missingDeps.isEmpty() == false)
					{
						if (!LibraryElementDependencyUtils.areDependenciesSatifiedByElements(missingDeps, elementList))
						{
							for (Dependency dep : missingDeps)
							{
								importIssues.add(new MissingDependenciesDialog.ImportIssue(MissingDependenciesDialog.Issue.MISSING, element, dep, null));
							}
						}
					}
					
					// Dependencies whose checksum failed follow the same rule: reported only when
					// the batch does not satisfy them.
					List<Dependency> sigDeps = depConstraint.getSignatureFailedDependencies();
					if (sigDeps.isEmpty() == false)
					{
						if (!LibraryElementDependencyUtils.areDependenciesSatifiedByElements(sigDeps, elementList))
						{
							for (Dependency dep : sigDeps)
							{
								// find the element for the signature
								List<LibraryElement> elements = systemLibrary.getElementById(dep.getName());
								// The element behind the failed checksum is looked up first in the
								// default system library by ID, taking the first match; if none is
								// found, the batch is searched for an element whose type equals
								// the dependency name, and it may stay null.
								LibraryElement dependentElement = ((elements != null) && (elements.size() > 0)) ? elements.get(0) : null;
								if (dependentElement == null)
								{
									for (LibraryElement e : elementList)
									{
										if (e.getType().equals(dep.getName()))
										{
											dependentElement = e;
											break;
										}
									}
								}
								
								
								importIssues.add(new MissingDependenciesDialog.ImportIssue(MissingDependenciesDialog.Issue.CHECKSUM, element, dep,dependentElement));
							}
						}
					}
				}
				else if (constraint instanceof ProgramConflictConstraint)
				{
					
					Map<LibraryElement, List<LibraryElement>> conflictMap = ((ProgramConflictConstraint)constraint).getConflictingElements();
					// Only conflicts keyed by the current element are reported, one CONFLICT issue
					// per conflicting element.
					if (conflictMap.containsKey(element))
					{
						List<LibraryElement> conflictList = conflictMap.get(element);
						for (LibraryElement conflictElement : conflictList)
						{
							importIssues.add(new MissingDependenciesDialog.ImportIssue(MissingDependenciesDialog.Issue.CONFLICT, element, null, conflictElement));
						}
					}
				}
			}
		}
		
		// Dependency and conflict issues take precedence: when any exist, the update confirmation
		// below is never shown, and the answer of this dialog alone decides.
		if (importIssues.isEmpty() == false)
		{
			// there are dependency or conflict issues, let the user decide
			MissingDependenciesDialog dialog = new MissingDependenciesDialog(Display.getCurrent().getActiveShell());
			dialog.setImportIssues(importIssues);
			if (dialog.open() == Dialog.OK)
			{
				return true;
			}
			
			return false;
		}
		
		if (elementsToBeUpdated>0)
		{
			//ask for confirmation before existing elements get updated
			MessageDialog messageBox = new MessageDialog(Display.getCurrent().getActiveShell(),PluginTexts.ImportElement_CONFIRMATION_TITLE, null, 
					PluginTexts.ImportElement_CONFIRMATION_Warning, 
					MessageDialog.QUESTION,new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, 0);
			// YES is button index 0, which equals Dialog.OK, so only Yes returns true; No or
			// closing the box returns a different code and cancels the import.
			if (messageBox.open()==Dialog.OK)
			{
				return true;
			}
			
			return false;
		}
		
		return true;
	}
	
	private void onImportSelected()
	{
		List<ImportElement> elementsToImport=getCheckedElements();
		// The import button is enabled only while at least one row is checked, which is why an
		// empty list is treated as impossible here.
		assert (!elementsToImport.isEmpty());
		
		if (!doPreimportCheck(elementsToImport)){
			return;
		}		
		
		List<ImportElement> rejectedElements=model.importElements(elementsToImport);		
		
		//clear selection
		selectNone();
		
		if (rejectedElements.size()>0)
		{
			String errorTitle=PluginTexts.ImportElement_ERROR_TITLE_ImportFailure;
			String errorMsg;
			// Compares counts: rejecting 5 of 5 gives the all-failed text, while rejecting 2 of 5
			// formats the some-failed text with the number 2.
			if (rejectedElements.size()==elementsToImport.size())
			{
				//all elements could not be imported
				errorMsg=PluginTexts.ImportElement_ERROR_MSG_AllImportsFailed;
			}
			else
			{
				//some elements could not be imported
				errorMsg=MessageFormat.format(PluginTexts.ImportElement_ERROR_MSG_SomeImportsFailed, rejectedElements.size());
			}
			
			MessageBox mbox = new MessageBox(Display.getCurrent().getActiveShell(),SWT.OK | SWT.ICON_ERROR | SWT.APPLICATION_MODAL);
			mbox.setText(errorTitle);
			mbox.setMessage(errorMsg);
			mbox.open();
		}
		
	}
	
	/**
	 * Returns a loaded element, or null when migration reports failure; an IOException is logged
	 * and rethrown unchecked, which the picker loop catches per file.
	 */
	private static LibraryElement copyAndLoadLibraryElement(IPath elementZip)
	{
		try 
		{
			IPath pathFrom=LibraryMigrationUtil.unzipElement(elementZip);
			final LibraryMigrationVersion elementVersion = LibraryMigrationUtil.testLibraryElementVersion(pathFrom);
			// An element already at the latest version is loaded straight from the unzipped
			// directory, and that directory is not registered for cleanup on this path.
			if (elementVersion == LibraryMigrationVersion.VERSION_LATEST)
			{
				//nothing to do, return valid element
				return LibraryElementImportUtils.loadElement(pathFrom, true);
			}
			else
			{
				// migrate the element into a temp directory
				try
				{
					// create a temp directory for the import
					File dirTo = LibraryMigrationUtil.createTempDirectory();
					// Older elements are migrated into a fresh temporary directory and loaded from
					// there instead of the unzipped copy.
					IPath pathTo = Path.fromOSString(dirTo.getAbsolutePath());
					// and migrate the element there
					if (!LibraryMigrationUtil.migrateLibraryElement(pathFrom, pathTo, LibraryMigrationVersion.VERSION_LATEST))
					{
						return null;
					}
					// now load the migrated element
					return LibraryElementImportUtils.loadElement(pathTo, true);
				}
				finally
				{
					// the unzipped directory is deleted on cleanup()
					tempDirsToCleanup.add(pathFrom.toFile());
				}
			}
		} 
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	//returns null if no files were selected, otherwise the successfully loaded elements
	public static List<LibraryElement> loadLibraryElementsFromFilePicker()
	{
		FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.MULTI);
		dlg.setText(PluginTexts.ImportElement_FILEPICKER_TITLE);
		dlg.setFilterPath(LibraryElementImportUtils.getLibraryElementDefaultLocation());
		String[] filterExt = { "*.zip" };//$NON-NLS-1$
		dlg.setFilterExtensions(filterExt);
		// open returns null when the user cancels, which the caller reads as nothing to add.
		String selected = dlg.open();
		if (selected == null)
		{
			return null;
		}
		// File names are relative to the picker's filter path, so each one is joined to that
		// directory below.
		String[] files = dlg.getFileNames();
		if (files == null)
		{
			return null;
		}
		String filterPath = dlg.getFilterPath();
		// The folder is remembered so the next picker starts where the user last picked files.
		LibraryElementImportUtils.setLibraryElementDefaultLocation(filterPath);
		
		//successfully selected elements
		ArrayList<LibraryElement> elementList=new ArrayList<>();
		
		//elements that could not be loaded
		ArrayList<IPath> failedLoadList=new ArrayList<>();
		
		IPath dirPath = new Path(filterPath);
		for (String file : files)
		{
			IPath elementPath = dirPath.addTrailingSeparator().append(file);
			try
			{
				// A null result counts as a load failure; a thrown exception is logged and the
				// file is skipped without being counted, so with 3 files, one loaded, one null and
				// one throwing, the message reports 1.
				LibraryElement element = copyAndLoadLibraryElement(elementPath);
				if (element != null)
				{
					elementList.add(element);
				}
				else
				{
					failedLoadList.add(elementPath);
				}
			}
			catch(Exception e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		
		// One message for all files that failed; the successfully loaded elements are still
		// returned.
		if (!failedLoadList.isEmpty())
		{
			//some elements could not be imported
			String errorMsg=MessageFormat.format(PluginTexts.ImportElement_ERROR_MSG_SomeFilesCannotBeLoaded, failedLoadList.size());
			MessageBox mbox = new MessageBox(Display.getCurrent().getActiveShell(),SWT.OK | SWT.ICON_ERROR | SWT.APPLICATION_MODAL);
			mbox.setText(PluginTexts.ImportElement_TITLE);
			mbox.setMessage(errorMsg);
			mbox.open();
		}
		
		return elementList;
	}
	
	public static void cleanup()
	{
		// cleanup
		for (File dir : tempDirsToCleanup)
		{
			if (dir != null)
			{
				LibraryMigrationUtil.deleteDirectory(dir);
			}
		}
		tempDirsToCleanup.clear();
	}
	
	@Override
	protected void cancelPressed()
	{
		// Temporary directories are removed before closing, and the dialog then ends with the OK
		// return code.
		cleanup();
		
		setReturnCode(OK);
		close();
	}
}
