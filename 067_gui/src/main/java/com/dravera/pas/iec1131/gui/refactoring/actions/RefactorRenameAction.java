/*
 * Drives the rename refactoring for program elements chosen from a view selection, from an editor
 * contribution, or through an attribute map handed over by a text editor. Every entry point ends
 * in run(PObject), which resolves the AST node to rename, fills the shared RenameInfo, lets
 * RenameRules veto the rename and then opens the rename wizard. After a finished wizard, the
 * problems view and project viewer are refreshed and the undo history of each open editor of a
 * changed POU is cleared. RenameDelegate's static changed-program sets are emptied whenever the
 * wizard returns.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.refactoring.wizards.RenameWizard;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameDelegate;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;

public class RefactorRenameAction extends Action implements IEditorAction, IViewActionDelegate, IEditorActionDelegate {
	/**
	 * Set by validateAction when a single PObject is selected; read by run().
	 */
	private PObject selectedPObject;

	/**
	 * Passed to both the RenameDelegate and the RenameWizard, so values set by populateRenameInfo
	 * and setNode reach the refactoring. setInfo can replace it before a run.
	 */
	private RenameInfo info = new RenameInfo();

	// specific parameters of the action.
	private Map<String, Object> _actionAttributes = null;

	private IEditorPart _targetEditor;

	private static Logger logger = null;

	/**
	 * Assumes the attribute map is set; a null map throws here.
	 */
	protected String getType() {
		return (String) _actionAttributes.get("TYPE");
	}

	/**
	 * Enabled only when the attribute map holds a NODE whose POU is found by the node's id,
	 * RefactorRenameUtils.canEnable accepts the pair, and the feature expression
	 * "EDIT_FS_ST_PROJECT" evaluates true for that POU; every other path returns false.
	 */
	@Override
	public boolean isEnabled() {

		if (_actionAttributes != null) {
			TextNode node = (TextNode) _actionAttributes.get("NODE");

			if (node != null) {
				POU pou = ProjectNavigation.getPOUByID(Utilities.getIPasProjectForTextNode(node).get().getModel(),
						node.getId());

				if (pou != null) {
					

					if (RefactorRenameUtils.canEnable(pou, node) == false) {
						return false;
					}
					
					IAuthenticationService authenticationService = PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT",
							false);
					return isEnable;

				}

			}

		}

		return false;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RefactorRenameAction.class);
		}
		return logger;
	}

	public RefactorRenameAction() {
		super(ResourceMessages.RENAME_TITLE);
	}

	private Shell getShell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	public void setInfo(RenameInfo info) {
		this.info = info;
	}

	protected boolean openRenameWizard() {

		if (EditorLinkUtil.saveAllDirtyEditors() == false) {
			return false;
		}

		// Starts at a non-zero value, so an interrupted wizard counts as not finished.
		int dialogId = 1;
		RenameDelegate refactoring = new RenameDelegate(this.info);
		RenameWizard wizard = new RenameWizard(refactoring, this.info);

		RefactoringWizardOpenOperation op = new RefactoringWizardOpenOperation(wizard);

		try {
			String titleForFailedChecks = "";
			// A result of 0 means the wizard was confirmed; any other value means it was cancelled
			// or failed.
			dialogId = op.run(getShell(), titleForFailedChecks);
			if (dialogId == 0) {
				PlatformProblemView.getReferenceToProblemsView().refreshViewer();
				ProjectViewManager.getCommonViewer().refresh();
				// This call must come before the finally block, because it iterates
				// getChangedProgramsToUndo, which the finally block clears.
				disposeOfOperationalHistory();
			}
		} catch (InterruptedException irex) {
			ExceptionLogger.logException(irex);
		} finally {
			// Clear all the references of Programs which were considered for
			// Rename operations once the Rename Operation is finished, so these
			// two sets are cleared to free up the memory.
			RenameDelegate.getChangedPrograms().clear();
			RenameDelegate.getChangedProgramsToUndo().clear();
		}

		if (dialogId == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method is used to dispose the undo/redo actions manager for the set
	 * of editors and thus disabling the undo operation The disposal has to be
	 * done for all the editors which were considered in the Rename
	 * operation.
	 */
	private void disposeOfOperationalHistory() {
		// Only POUs with an open editor are handled. getEditor(true) restores the editor part if
		// necessary before asking for its adapter.
		HashSet<POU> changedPrograms = RenameDelegate.getChangedProgramsToUndo();
		Iterator<POU> pouIterator = changedPrograms.iterator();
		ASourceEditor ed;
		while (pouIterator.hasNext()) {
			POU pou = pouIterator.next();
			IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
			if (editorRef != null) {
				if (pou instanceof GlobalVariablesImpl || pou instanceof TypeDefinitionsImpl) {
					// Global-variable and type-definition editors adapt to a single source editor;
					// other editors adapt to a list in which only ASourceEditor entries are reset.
					ed = (ASourceEditor) (Object) editorRef.getEditor(true).getAdapter(RefactorRenameAction.class);
					resetUndoStackForTextEditor(ed);
				} else {
					ArrayList<Object> editors = (ArrayList<Object>) (Object) editorRef.getEditor(true)
							.getAdapter(RefactorRenameAction.class);

					Iterator<Object> iterator = editors.iterator();
					while (iterator.hasNext()) {
						Object object = iterator.next();
						if (object instanceof ASourceEditor) {
							ed = (ASourceEditor) object;
							resetUndoStackForTextEditor(ed);
						}
					}
				}
			}
		}
	}

	/**
	 * resets the undo stack for the given source editor
	 * 
	 * @param ed
	 */
	private void resetUndoStackForTextEditor(ASourceEditor ed) {
		// Clears the editor's undo context from the workspace operation history and then resets
		// its undo manager, so edits made before the rename can no longer be undone in that
		// editor.
		TextViewerUndoManager undoManager = (TextViewerUndoManager) ed.getUndoManager();
		PASOperationHistory operationHistory = (PASOperationHistory) PlatformTransactionUtils.getWorkspaceOperationHistory();
		operationHistory.clearStack(undoManager.getUndoContext());
		undoManager.reset();
	}

	@Override
	public void run() {
		// Uses the object recorded by the last valid single selection; if none was recorded,
		// run(PObject) falls back to the attribute map.
		run(this.selectedPObject);
	}

	public void run(PObject obj) {
		// Logged as a user action before any validation, so cancelled or refused renames are
		// logged too.
		getLogger().log(UserActions.USER_ACTION, "Renaming " + obj);

		TextNode node = null;
		String name = null;
		LogicTypes type = null;
		EditorSections section = null;

		POU pou = null;

		if (obj != null) {

			// A fresh map replaces any attributes left by an editor, so a stale NODE cannot leak
			// into this rename. A non-POU object leaves name, type, pou and node null.
			this._actionAttributes = new HashMap<String, Object>();

			if (obj instanceof POU) {
				pou = (POU) obj;
				name = obj.getName();
				type = LogicTypes.L1131_POUDESCRIPTOR;
				_actionAttributes.put("POUID", obj.getId());
				_actionAttributes.put("TYPE", type);
				node = AccessHalUtility.getInstance().getCorrrectAstNode((POU) obj);
				this.info.setNode(parseApplicableNode(node));
			}
		} else {
			// Editor path: NODE, TEXT, TYPE and SECTION must have been supplied beforehand through
			// setActionAttributes.
			node = (TextNode) this._actionAttributes.get("NODE");
			if (node != null) {
				pou = ProjectNavigation.getPOUByID(Utilities.getIPasProjectForTextNode(node).get().getModel(),
						node.getId());
				name = this._actionAttributes.get("TEXT").toString();
				// TYPE is read through toString and LogicTypes.valueOf, so the stored value must
				// print as a LogicTypes constant name.
				type = LogicTypes.valueOf(this._actionAttributes.get("TYPE").toString());

				section = (EditorSections) this._actionAttributes.get("SECTION");
				this.info.setNode(parseApplicableNode(node));
			}
		}

		populateRenameInfo(name, type, pou, section);

		// RenameRules shows its own error dialog when it refuses; in that case the wizard is never
		// opened. The result of openRenameWizard is not used.
		RenameRules rules = new RenameRules();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		boolean allowRefactor = rules.performRenameRules(pasProject, node, this.info.getOldName());
		if (allowRefactor) {
			openRenameWizard();
		}

	}

	@Override
	public void run(IAction action) {
		IEditorInput input;
		POUEditorInput pouInput;
		SplitEditorInput spInput;
		Object obj = null;

		// Handles only editor contributions on a split editor. The first sub-input is cast to
		// POUEditorInput, and any other editor input does nothing.
		if (action instanceof EditorPluginAction) {
			input = _targetEditor.getEditorInput();
			if (input instanceof SplitEditorInput) {
				spInput = (SplitEditorInput) input;
				IEditorInput[] inptArray = spInput.getEditorInputs();
				pouInput = (POUEditorInput) inptArray[0];
				obj = pouInput.getPOU();
				if (obj instanceof POU) {
					run((PObject) obj);
				}
			}
		}
	}

	private void populateRenameInfo(String name, LogicTypes type, POU pou, EditorSections section) {
		this.info.setOldName(name);
		// Both names start as the current name.
		this.info.setNewName(name);
		this.info.setType(type);
		this.info.setPou(pou);
		this.info.setSection(section);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		/* only a structured selection is validated; a text selection leaves the state as it was. */
		if (selection instanceof IStructuredSelection) {
			validateAction(action, (IStructuredSelection) selection);
		}

	}

	private void validateAction(IAction action, IStructuredSelection sselection) {

		// An empty or multiple selection keeps the previous selectedPObject and enablement
		// unchanged.
		if (sselection.size() != 1) {
			return;
		}

		Object obj = sselection.getFirstElement();

		if (obj instanceof PObject) {
			// Any PObject is recorded, but enablement is recomputed only for POUImpl objects: the
			// POU must belong to the active project and pass the "EDIT_FS_ST_PROJECT" feature
			// expression.
			selectedPObject = (PObject) obj;
			if (obj instanceof POUImpl) {
				POU pou = (POU) obj;

				if (pou != null && pou instanceof POUImpl) {
					IAuthenticationService authenticationService = PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT",
							false);
					action.setEnabled(PermissionsUtils.isInActiveProject(pou) && isEnable);
				}
			}
		}

	}

	@Override
	public void setActionAttributes(Map actionAttributes) {
		// Keeps the caller's map itself; isEnabled and run read it later.
		_actionAttributes = actionAttributes;
	}

	@Override
	public Map getActionAttributes() {
		return _actionAttributes;
	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		this._targetEditor = targetEditor;
	}

	@Override
	public void init(IViewPart view) {
	}

	
	/**
	 * Tries to find a applicable {@link PVariable} for rename in a given {@link TextNode}.
	 * 
	 * <p>This method encapsulates some additional checks.
	 * <p>Primitive types are also handled as valid for refactoring.
	 * 
	 * @param node the {@link TextNode} to parse
	 * @return result
	 */
	protected TextNode parseApplicableNode(TextNode node) {
		if (node != null) {
			if (node instanceof PVariable || node instanceof PSimpleType) {
				return node;
			} else if (node instanceof PExternalVariable) {
				return ((PExternalVariable) node).getGlobalDecl();
			} else {
				RefactorNodeExtractor extractor = new RefactorNodeExtractor();
				node.apply(extractor);
				if (extractor.getRefactorNode() != null) {
					return extractor.getRefactorNode();
				}	
			}
		}
		
		return null;
	}
	
	
}
