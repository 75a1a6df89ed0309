package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.propertiesview.DiagPropertyTabsLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Cell Modifier for the PASDiagnostic Table Viewer, 
 * is a listener for double clicks and launches editing
 *
 */
public class DiagnosticTableCellModifier implements Listener, ICellModifier {

	/**
	 * canModify maps a property to its index in the viewer's column properties, so these indices
	 * must match that order.
	 */
	private static final int DIAG_NAME_COL_INDEX = 0;

	private static final int ENABLE_COL_INDEX = 5;

	private static final String EMPTY_STRING = "";

	private final TreeViewer _viewer;
	
	private boolean isEditingEnabled = false;
	
	private final FormPage _formPage;
	
	private DiagnosticItem _diagnostic;

	private Boolean isNameOk = false;
	
	public DiagnosticTableCellModifier(DiagnosticTableComposite tableComposite){
		_viewer = tableComposite.getTreeViewer();
		_viewer.setCellModifier(this);
		_viewer.getTree().addListener(SWT.MouseDoubleClick, this);
		_formPage = tableComposite.getFormPage();
	}
	
	
	/**
	 * This handler is executed if a double click occurs in the table of diagnostics.
	 * If one clicks in a cell that is editable, this cell is opened for writing
	 * @param event the double click event
	 */
	@Override
	public void handleEvent(Event event){
		Point pt = new Point(event.x, event.y);
		TreeItem item = _viewer.getTree().getItem(pt);
		if (item != null) {
			for (int column = 0; column < _viewer.getTree().getColumnCount(); column++) {
				Rectangle rect = item.getBounds(column);
				if (rect.contains(pt)) {
					// The flag is raised only around editElement, because canModify for the name
					// column returns it.
					isEditingEnabled = true;
					_viewer.editElement(item.getData(), column);
					isEditingEnabled = false;
				}
			}
		}
	}


	/**
	 * Check whether cell is editable when user tries to enter a value and is enabled to modify cell 
	 * @param element
	 * @param property - List of Columns in table
	 */
	@Override
	public boolean canModify(Object element, String property) {
		
		// Find the index of the column
		List<String> columnPropsList = Arrays.asList((String[]) _viewer.getColumnProperties());
		int columnIndex = columnPropsList.indexOf(property);
		
		DiagnosticItem diagnostic;
		
		//get the diagnostic item, either directly or tree instance wrapper
		if (element instanceof DiagnosticItem) {
			diagnostic = (DiagnosticItem) element;
		} else if (element instanceof DiagnosticTreeInstanceWrapper) {
			diagnostic = ((DiagnosticTreeInstanceWrapper) element).getParentDiagnosticItem();
		} else {
			return false;
		}
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic);
		if(!pasProject.isActive()){
			return false;
		}
		// Recorded only for items in an active project. This is the value getDiagnosticItem
		// returns.
		_diagnostic = diagnostic;
		
		// check whether modifying diagnostics is enabled for this project 
		// by the current value of "EDIT_FS_ST_PROJECT"
		boolean isEnable = this.isEnabled(pasProject);
		
		if (columnIndex == DIAG_NAME_COL_INDEX) {

			// Editing the name requires a selection in the project view
			if (ProjectViewManager.getCommonViewer().getTree().getSelection().length==0){
				return false;
			}
			if(!isEnable){
				return false;
			}
			
			// Renaming is refused when the connected interface is read-only or write-protected.
			if(isDiagnosticConnectedToProtectedObject(_diagnostic)){
				return false;
			}
			// True only during the editElement call in handleEvent, so the name cell opens on a
			// double click and not on other edit triggers.
			return isEditingEnabled;			
		} else if (columnIndex==ENABLE_COL_INDEX) {
			return isEnable;
		} else {
			return false;
		}
	}

	private boolean isEnabled(IPasProject pasProject) {   
		
	   	IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
	   	boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);  
		return isEnable;
	
	}
	
	/**
	 * Sets whether editing of the name cell is enabled.
	 * @param editable - true to enable editing, false to disable it.
	 */
	public void setEditingEnabled(boolean editable) {
		isEditingEnabled = editable;		
	}

	/**
	 * Get Value to display in cell
	 * @param element 
	 * @param property - column property specifies data for value of model item
	 */
	@Override
	public Object getValue(Object element, String property) {
		
		// These literals must match the viewer's column properties. A wrapper row gets an empty
		// name.
		if ("Diagnostic".equals(property)) {
			
			String name = EMPTY_STRING;
			
			if (element instanceof DiagnosticItem) {
				DiagnosticItem item = (DiagnosticItem)element;
				name = item.getName();
			}
			
			return name;
		}
		else if ("Enabled".equals(property) && element instanceof DiagnosticItem){
			return new Boolean(((DiagnosticItem)element).isEnabled());
		} else if ("Enabled".equals(property) && element instanceof DiagnosticTreeInstanceWrapper){
			return new Boolean(((DiagnosticTreeInstanceWrapper)element).isEnabled());
		}
		return EMPTY_STRING;
	}

	private void modifyDiagnosticEnabledState(DiagnosticItem diagItem) {
		InstanceEnabledUtil util = new InstanceEnabledUtil();
		util.toggleDiagnosticEnabledState(diagItem);
	}
	
	private void modifyDiagnosticInstanceEnabledState(DiagnosticTreeInstanceWrapper instance, int instanceCount) {
		DiagnosticItem diagItem = instance.getParentDiagnosticItem();
		InstanceEnabledUtil util = new InstanceEnabledUtil();
		// A non-deployable instance only gets an information dialog and keeps its state.
		if ((!util.isInstanceDeployable(instance, diagItem.getProject()))){
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), AspectMessages.Dialog_Title, AspectMessages.Diagnostic_Instance_FBParent);
			return;
		}
		// Taken before the toggle. If the dissident set was empty, or becomes empty, the parent
		// row is refreshed so it is redrawn. Otherwise only the instance row is refreshed.
		boolean noInitialContraryInstances = diagItem.getDissidentInstances().isEmpty();
		util.toggleDiagnosticInstanceEnabledState(instance, instanceCount);
		if(noInitialContraryInstances){
			_viewer.refresh(diagItem);
		}
		else if (diagItem.getDissidentInstances().isEmpty()){
			_viewer.refresh(diagItem);
		}
		else{
			_viewer.refresh(instance);
		}
		
	}

	/**
	 * This method is called from tree viewer when the mouse Event is triggered,
	 * -> refresh the text of the corresponding cell
	 * @param element - the cell, in which the input is started
	 * @param property - the column label
	 * @param value -	the new input value
	 */
	@Override
	public void modify(final Object element, final String property, final Object value) {
		
		// Here the element is the TreeItem widget, not the model object, so the model object is
		// taken from its data.
		Object testObject = ((TreeItem)element).getData();

		if(testObject instanceof DiagnosticTreeInstanceWrapper){
			if ("Enabled".equals(property)){
				// The number of rows under the same parent item, including this one.
				int instanceCount = ((TreeItem)element).getParentItem().getItemCount();
				modifyDiagnosticInstanceEnabledState((DiagnosticTreeInstanceWrapper)testObject, instanceCount);
			}
		}
		else if (testObject instanceof DiagnosticItem){
			// The Enabled toggle on an item returns before the form message is cleared at the end.
			if (property.equals("Enabled")){
				modifyDiagnosticEnabledState((DiagnosticItem)testObject);
				_viewer.refresh((DiagnosticItem)testObject);	
				return;
			}
			
			final DiagnosticItem diagnostic = (DiagnosticItem) ((TreeItem)element).getData();

			/*
			 * Reject diagnostic names longer than 256 characters.
			 * First find out the length of the string
			 */
			String newName = (String) value;
			// Names longer than 256 characters are dropped without notice, and 256 is still
			// accepted. The cast assumes the editor delivers a String.
			if ((newName.length() > 256 )){
				return;
			}

			// Set from outside through setIsNameOk. When it is false the value is discarded, but
			// the message is still cleared.
			if (isNameOk){

				// The change runs as an EMF operation in the workspace editing domain. Name,
				// interface name and display name get the same value, and the modification date is
				// updated.
				IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"Rename Diagnostic") {

					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {

						diagnostic.setName((String) value);
						diagnostic.setInterfaceName((String) value);
						diagnostic.setDisplayName((String) value);
						diagnostic.setLastModificationDate(new Date());

						return Status.OK_STATUS;
					}			
				};

				try {
					// A failure is only logged, and the save and refresh below still run.
					operation.execute(null, null);
				} catch (Exception ex) {
					ExceptionLogger.logException(ex);
				}

				// Save the diagnostic editor if it is the active part
				IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
				// An exact class match, so subclasses of the editor are not saved here.
				if (activePart.getClass() == DiagnosticAspectEditor.class ) {
					DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
					diagEditor.doSave(null);

					//Refresh of diagnostic editor, if the basic page is shown
					if (diagEditor.getSelectedPage() instanceof BasicDiagInformationPage){
						GUIUtils.refreshDiagEditor();
					}

					// Refresh the Properties View

					IPage page = getCurrentPropertySheet();				
					// The labels are reread so the properties view shows the new name.
					if (page instanceof TabbedPropertySheetPage && page!=null) {
						((TabbedPropertySheetPage)page).labelProviderChanged(new LabelProviderChangedEvent(new DiagPropertyTabsLabelProvider()));
					}
				}
			}
		}

		// drop the message
		_formPage.getManagedForm().getForm().getForm().setMessage(null, 0);
	}

	/**
	 * Returns the current Property Sheet's page
	 * @return currently selected Property Sheet's page
	 */
	public IPage getCurrentPropertySheet() {

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				// The id of the standard properties view. Null is returned when it is not open or
				// no window or page is active.
				IViewPart view = page.findView("org.eclipse.ui.views.PropertySheet"); 
				if ((view != null) && (view instanceof PropertySheet)) {
					return ((PropertySheet)view).getCurrentPage();
				}
			}
		}
		return null;
	}

	/**
	 * Sets name of diagnostic is ok
	 * @param isNameOk
	 */
	public void setIsNameOk(Boolean isNameOk){
		this.isNameOk = isNameOk;
	}
	
	/**
	 * Check if Diagnostic is connected to a protected Interface
	 * @param diagItem
	 */
	private boolean isDiagnosticConnectedToProtectedObject(DiagnosticItem diagItem) {
		
			IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
			
			if(imInterface != null){
				if(DiagnosticLogicHelper.isReadOnly(imInterface) || DiagnosticLogicHelper.isWriteProtected(imInterface)){
					return true;
				}
				return false;
			}
			
			return false;
		}

	public DiagnosticItem getDiagnosticItem(){
		return _diagnostic;
	}
	
}
