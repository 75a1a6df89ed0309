package com.dravera.pas.ethip.gui.editor;

import java.util.Collections;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.part.FileEditorInput;

import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.ui.logic.EthipPreSaveValidation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.util.DialogConfiguration;

/**
 * The EtherNet/IP configurator: one {@link EthipForm} page over the configuration of the
 * {@code .ethip} file its input names, with the delete and select-all actions the form enables.
 */
public class EthipEditor extends SharedHeaderFormEditor implements ISaveablePart2 {

	private EthipConfiguration _ethipConfiguration;
	private Resource _resource;
	private EthipForm _ethipForm;
	private IUndoContext _undoContext;
	private StructuredViewer _currentViewer;
	/** Set when the user closes the editor without saving: dispose brings back the saved configuration. */
	private boolean _discardOnClose;

	/** Shows the configuration again after Edit > Undo or Redo of an edit (the form's refreshUndo). */
	private final IOperationHistoryListener _undoListener = event -> {
		if ((event.getEventType() == OperationHistoryEvent.UNDONE || event.getEventType() == OperationHistoryEvent.REDONE)
				&& event.getOperation().hasContext(_undoContext) && _ethipForm != null && _ethipForm.getManagedForm() != null) {
			_ethipForm.refreshUndo();
		}
	};

	/** Shows the editor dirty once the configuration's resource is modified, and clean after a save. */
	private final Adapter _dirtyStateListener = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED) {
				Display.getDefault().asyncExec(() -> editorDirtyStateChanged());
			}
		}
	};

	private final Action _deleteAction = new Action("Delete") {
		@Override
		public void run() {
			if (_ethipForm != null) {
				_ethipForm.deleteModule();
			}
		}
	};

	private final Action _selectAllAction = new Action("Select All") {
		@Override
		public void run() {
			if (_ethipForm != null) {
				_ethipForm.selectAll();
			}
		}
	};

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof FileEditorInput)) {
			throw new PartInitException("Invalid input: must be a file");
		}
		super.init(site, input);
		_resource = EthipEditorUtils.getResource((FileEditorInput) input);
		_ethipConfiguration = EthipEditorUtils.getEthipConfiguration(input);
		if (_resource != null) {
			_resource.setTrackingModification(true);
			_resource.eAdapters().add(_dirtyStateListener);
		}
		TransactionalEditingDomain domain = TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(com.dravera.pas.platform.core.transactions.PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
		if (domain != null && domain.getCommandStack() instanceof IWorkspaceCommandStack) {
			_undoContext = ((IWorkspaceCommandStack) domain.getCommandStack()).getDefaultUndoContext();
		} else {
			_undoContext = new ObjectUndoContext(this);
		}
		PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(_undoListener);
		setPartName(input.getName());
	}

	@Override
	protected void addPages() {
		try {
			_ethipForm = new EthipForm(this, EthipEditorUtils.ETHIP_EDITOR_ID + ".form", Messages.EthipConfigurator);
			addPage(_ethipForm);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Saves the configuration after its I/O points and valid bits went to the interface model, so
	 * a build finds them there (its rehook updates the interface model of a configuration whose
	 * interfaces it misses, which modified the resource and left the editor dirty).
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			if (_resource != null) {
				EthipIMUtils.updateEthipConfigToICM(_ethipConfiguration);
				_resource.save(Collections.emptyMap());
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			if (monitor != null) {
				monitor.setCanceled(true);
			}
			MessageDialog.openError(getSite().getShell(), getTitle(), e.toString());
		}
		editorDirtyStateChanged();
	}

	/**
	 * Asks as the workbench asks for a dirty editor, with the texts of 136's close dialog; No leaves
	 * the changes to be dropped when the editor is disposed.
	 */
	@Override
	public int promptToSaveOnClose() {
		int answer = new MessageDialog(getSite().getShell(), DialogConfiguration.CLOSE_TITLE, null,
				NLS.bind(com.dravera.pas.platform.interaspect.services.internal.Messages.MSG_DoYouWantToSaveTheChanges, getTitle()),
				MessageDialog.QUESTION, DialogConfiguration.CLOSE_BUTTONS, 0).open();
		_discardOnClose = answer == 1;
		return answer == 0 ? YES : answer == 1 ? NO : CANCEL;
	}

	@Override
	public void dispose() {
		PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(_undoListener);
		if (_resource != null) {
			_resource.eAdapters().remove(_dirtyStateListener);
		}
		// closed without saving: the pre-save validation reloads the saved configuration and drops
		// the editor's undo history
		if (_discardOnClose && isDirty()) {
			new EthipPreSaveValidation().noftifyOfSave(false, Collections.<IEditorPart> singletonList(this));
		}
		super.dispose();
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public boolean isDirty() {
		return _resource != null && _resource.isModified();
	}

	public EthipConfiguration getEthipConfiguration() {
		return _ethipConfiguration;
	}

	public Resource getResource() {
		return _resource;
	}

	public IUndoContext getUndoContext() {
		return _undoContext;
	}

	public Action getDeleteAction() {
		return _deleteAction;
	}

	public Action getSelectAllAction() {
		return _selectAllAction;
	}

	/** The input may be edited when its file is not read-only. */
	public boolean isFormEditorInputAllowedToBeActive() {
		return !((FileEditorInput) getEditorInput()).getFile().isReadOnly();
	}

	public void setEditorPageTitle(IManagedForm headerForm, String title) {
		headerForm.getForm().setText(title);
	}

	public void setFocusToWidget(Object property, EObject assembly) {
		if (_ethipForm != null) {
			setActivePage(0);
			_ethipForm.setFocusToWidget(property, assembly);
		}
	}

	public void createContextMenuFor(StructuredViewer viewer) {
		MenuManager menuManager = new MenuManager("#PopUp");
		menuManager.add(_deleteAction);
		menuManager.add(_selectAllAction);
		menuManager.add(new org.eclipse.jface.action.Separator(org.eclipse.ui.IWorkbenchActionConstants.MB_ADDITIONS));
		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuManager, viewer);
	}

	public void setCurrentViewer(StructuredViewer viewer) {
		_currentViewer = viewer;
		getSite().setSelectionProvider(_currentViewer);
	}
}
