/*
 * Keeps one IEC 1131 text editor in step with the project's AST. A full-partition reconcile pushes
 * the editor text into the AST through SyncManager, refreshes problem markers, then reapplies
 * semantic coloring and folding. The initial reconcile only colors and refreshes the ruler. Both
 * steps run only while the project is active. The POU is stored as an ID and looked up again on
 * each use, so a POU that has been removed simply skips coloring. After dispose, every field is
 * null and the instance must not be used.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ParserCannotReduceException;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.FoldingVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class Reconciler extends AbstractReconciler {
	/**
	 * Created on first call to getLogger.
	 */
	private static Logger logger = null;

	/**
	 * @return Platform {@link Logger} for the {@link Reconciler} class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Reconciler.class);
		}
		return logger;
	}

	protected SyncManager _sManager;
	private IDocument _document;
	private A1131TextEditor _editor;
	private AccessHalUtility _util = null;
	private ProblemMarkerUtils _pmu;
	/**
	 * Only the ID is kept; each use resolves the current POU through ProjectNavigation and handles
	 * a null result.
	 */
	private String _pouID;
	protected Project _project;

	public Reconciler(POU pou, A1131TextEditor editor) {
		_sManager = SyncManager.getInstance();
		_util = AccessHalUtility.getInstance();
		_pouID = pou.getId();
		_project = pou.getProject();
		_editor = editor;
		_pmu = new ProblemMarkerUtils();
	}

	@Override
	public void initialReconcile() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);

		if (pasProject.isActive()) {
			POU pou = ProjectNavigation.getPOUByID(_project, _pouID);
			if (pou != null) {
				fancify(pou, _editor, true);
			}
			_editor.updateVerticalRuler();
		}
	}

	/**
	 * Dirty-region reconciles do nothing; all work happens in the whole-partition overload.
	 */
	@Override
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
	}
	
	@Override
	public void reconcile(IRegion partition) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		if (pasProject.isActive()) {
			// The AST is updated first so that the marker refresh and the coloring that follow see
			// the current text.
			this.sendSourcesToAST(_editor);
			this.updateProblemMarkers(pasProject.getModel());
			POU pou = ProjectNavigation.getPOUByID(_project, _pouID);
			if (pou != null) {
				fancify(pou, _editor, true);
			}
		}
	}

	/**
	 *  Formats the whole document using the set formatting strategy 
	 */
	public void formatBeforeUpdatingAST() {
		final ISourceViewer viewer = _editor.getAbstractSourceViewer();
		// Document operations will need the IDocument from
		// viewer.getDocument().
		final Document doc = (Document) viewer.getDocument();
		final SSPTextEditorFormattingStrategy forStrategy = _editor.getFormatStrategy();
		final ISelectionProvider selectionProvider = _editor.getSelectionProvider();

		// This runs synchronously on the UI thread, so the caller blocks until formatting
		// finishes. The document is replaced only when the formatted text differs.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				// remember the selection
				ISelection selection = selectionProvider.getSelection();

				// format the document content
				String formattedDoc = forStrategy.format(doc.get());
				// did it actually change?
				if (!formattedDoc.equals(doc.get())) {
					// replace
					doc.set(formattedDoc);
					// restore selection
					selectionProvider.setSelection(selection);
					// Right after the replacement, the most recent operation is dropped from the
					// workspace operation history, which must be a PASOperationHistory for the
					// cast to succeed.
					IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
					((PASOperationHistory)iOperationHistory).removeLastOperation();
				}

			}

		});

	}

	public void sendSourcesToAST(A1131TextEditor part) {

		try {
			ArrayList<IEditorPart> openedEditors = new ArrayList<IEditorPart>();
			// Only the given editor is handed to SyncManager as open.
			openedEditors.add(part);
			_sManager.updateWithAllOpenEditors(_project, openedEditors);
		} catch (ParserCannotReduceException e) {

			handleParserOverflowException(e);
		}

	}

	/**
	 * Deletes any existing marker with the same message before creating the general error marker,
	 * so repeated parser overflows leave one marker, not many. It then shows an error dialog and
	 * waits on the UI thread until the dialog call returns.
	 */
	private void handleParserOverflowException(ParserCannotReduceException e) {
		ExceptionLogger.logException(e);
		PlatformCorePlugin.logStackTrace(Reconciler.getLogger(), e);

		final String message = ResourceMessages.HugeNumberOfExpression;
		e.printStackTrace();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		PlatformMarkerUtil.deleteMarkersWithMessage(pasProject, message);
		PlatformMarkerUtil.createGeneralMarker(IMarker.SEVERITY_ERROR, message, -1, "IEC61131EditorMarker"); //$NON-NLS-1$

		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				final String message = ResourceMessages.HugeNumberOfExpression;
				final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				GUIUtilities.showMessageDialog(shell, message, MessageDialog.ERROR,
						new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
			}
		});
	}

	/**
	 * Semantic coloring method
	 * Colors used for highlighting POU variables, IEC1131 constants and enum literals
	 *
	 */
	public void fancify(POU pou, A1131TextEditor myEditor, boolean updateFolding) {
		// Returns without coloring when the project has no AST controller. The read lock is held
		// while both visitors walk the section, and the finally block releases it even when an
		// exception is caught.
		String pouHalId = myEditor.getPouHalId();
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(_project);
		if (astCtrler == null) {
			return;
		}
		try {
			astCtrler.setReadLock(true);
			PSection astNode = _util.getCorrrectAstSection(pou, pouHalId);
			if (astNode != null) {
				FancifyVisitor fv = new FancifyVisitor(pou.getProject());
				astNode.apply(fv);

				// The map gathered by FancifyVisitor is handed to the editor as the whole coloring
				// set.
				Map<String, DecoratingVarsInfo> allFancifyElements = fv.getFancifyInfoAsMap();
				
				myEditor.updateSemanticColoring(allFancifyElements);
				// Folding is rebuilt only on request, and it is skipped when the section hangs
				// under an AUnrecognisedElem node.
				if (updateFolding && !(astNode.parent() instanceof AUnrecognisedElem)) {
					ArrayList<TextNode> foldingElements = new ArrayList<>();
					FoldingVisitor foldingVisitor = new FoldingVisitor();
					astNode.apply(foldingVisitor);
					foldingElements.addAll(foldingVisitor.getResults());
					myEditor.getCodeFoldingProvider().updateFoldingStructure(foldingElements);
				}
			}
		} catch (NullPointerException nulla) {
			ExceptionLogger.logException(nulla);
			nulla.printStackTrace();
			getLogger().error(nulla, nulla);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e, e);
		} finally {
			astCtrler.setReadLock(false);
		}
	}

	public void updateProblemMarkers(Project project) {
		// The POU is resolved in the given project, which need not be the project stored at
		// construction.
		POU pou = ProjectNavigation.getPOUByID(project, _pouID);
		_pmu.updateProblemMarkers(project, pou);
	}

	/**
	 * @return the _pmu
	 */
	public ProblemMarkerUtils getProblemMarkerUtils() {
		return _pmu;
	}

	protected IDocument getDocument() {
		return this._document;
	}

	public void setDocument(IDocument _document) {
		this._document = _document;
	}

	public A1131TextEditor getEditor() {
		return _editor;
	}

	protected void setEditor(A1131TextEditor _editor) {
		this._editor = _editor;
	}

	public POU getPou() {
		// The POU is looked up on each call, so this returns null once it no longer exists in the
		// project.
		return ProjectNavigation.getPOUByID(_project, _pouID);
	}

	/**
	 * The monitor is ignored.
	 */
	public void setProgressMonitor(IProgressMonitor monitor) {
	}

	@Override
	public void dispose() {
		_sManager = null;
		_util = null;
		_editor = null;
		_document = null;
		_pouID = null;
		_project = null;
		// The marker helper is disposed before its reference is cleared; after this, every field
		// is null.
		_pmu.dispose();
		_pmu = null;
	}


}
