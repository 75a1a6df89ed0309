package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.action.IActionResolver;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordPartDetector;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.LineNumberRulerColumn;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.TextEditor;

/**
 * Base of the source text editors. Each editor shows the source of one POU and names its editor
 * id, under which its syntax colouring tokens are kept (see TokenManager).
 */
public abstract class ASourceEditor extends TextEditor implements KeyListener {

	/**
	 * The source viewer of the source editors: a projection viewer (for code folding) that knows
	 * its editor.
	 */
	public static class EditorProjectionViewer extends ProjectionViewer {

		private final ASourceEditor _editor;

		public EditorProjectionViewer(ASourceEditor editor, Composite parent, IVerticalRuler ruler,
				IOverviewRuler overviewRuler, boolean showsAnnotationOverview, int styles) {
			super(parent, ruler, overviewRuler, showsAnnotationOverview, styles);
			_editor = editor;
			// a right-click moves the caret to the clicked word, the one the context menu's editor actions act on
			getTextWidget().addMouseListener(new MoveOnRightClickListener(this));
		}

		/**
		 * @return the editor this viewer belongs to
		 */
		public ASourceEditor getEditor() {
			return _editor;
		}
	}

	/**
	 * The line number column, kept by editors that make their own (see createLineNumberRulerColumn).
	 */
	protected LineNumberRulerColumn fLineNumberRulerColumn;

	/**
	 * Resolves the word at the caret for the editor actions; null until set.
	 */
	private IActionResolver _actionResolver;

	/**
	 * Sets the resolver that gives the editor actions the attributes of the word they act on.
	 */
	public void setActionResolver(IActionResolver resolver) {
		_actionResolver = resolver;
	}

	/**
	 * @return the resolver set with {@link #setActionResolver(IActionResolver)}, or null
	 */
	public IActionResolver getActionResolver() {
		return _actionResolver;
	}

	/**
	 * @return the attributes the action resolver gives the word at the caret (keys such as "NODE"
	 *         and "TEXT"), or null without a resolver or a POU
	 */
	public java.util.Map<String, Object> getActionAttributes() {
		if (_actionResolver == null || !(getPOU() instanceof com.dravera.pas.platform.model.PBaseObject)) {
			return null;
		}
		SSPTextEditorWordPartDetector word = getWordDetector();
		return _actionResolver.resolve(((com.dravera.pas.platform.model.PBaseObject) getPOU()).getProject(),
				word.getString(), word.getOffset());
	}

	/**
	 * The editor actions contributed at this plug-in's editorActions point (each an
	 * {@link com.dravera.pas.platform.gui.texteditor.action.IEditorAction}) join the context menu
	 * with the attributes of the word at the caret; not without attributes (no resolver, or a POU of
	 * an inactive project).
	 */
	@Override
	protected void editorContextMenuAboutToShow(org.eclipse.jface.action.IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		java.util.Map<String, Object> attributes = getActionAttributes();
		if (attributes == null || attributes.isEmpty()) {
			return;
		}
		for (org.eclipse.core.runtime.IConfigurationElement element : org.eclipse.core.runtime.Platform
				.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.gui.texteditor.editorActions")) {
			try {
				com.dravera.pas.platform.gui.texteditor.action.IEditorAction action = (com.dravera.pas.platform.gui.texteditor.action.IEditorAction) element
						.createExecutableExtension("class");
				action.setActionAttributes(attributes);
				menu.appendToGroup(org.eclipse.ui.IWorkbenchActionConstants.MB_ADDITIONS, action);
			} catch (org.eclipse.core.runtime.CoreException e) {
				getLogger().error(e, e);
			}
		}
	}

	/**
	 * The POU whose source this editor shows; null until the editor is initialised.
	 */
	private EObject _persistantPou;

	/**
	 * Listeners to this editor's bean property changes (the editor itself, the split editor).
	 */
	private final java.beans.PropertyChangeSupport _propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

	/**
	 * Adds a listener to this editor's bean property changes.
	 */
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		_propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * @return the id of this editor
	 */
	public abstract String getEditorId();

	/**
	 * @return the name of the POU section this editor shows (an EditorSections name)
	 */
	public abstract String getPouHalId();

	/**
	 * @return the document this editor shows, or null without an input
	 */
	public IDocument getDocument() {
		if (getEditorInput() == null || getDocumentProvider() == null) {
			return null;
		}
		return getDocumentProvider().getDocument(getEditorInput());
	}

	/**
	 * @return the source viewer of this editor
	 */
	public ISourceViewer getAbstractSourceViewer() {
		return getSourceViewer();
	}

	/**
	 * @return the POU whose source this editor shows
	 */
	public EObject getPOU() {
		return _persistantPou;
	}

	/**
	 * @return the POU set with {@link #set_persistantPou(EObject)}
	 */
	public EObject get_persistantPou() {
		return _persistantPou;
	}

	/**
	 * Sets the POU whose source this editor shows.
	 * @param pou the POU
	 */
	public void set_persistantPou(EObject pou) {
		_persistantPou = pou;
	}

	/**
	 * Makes the source viewer a projection viewer with folding, and sets up its code folding
	 * provider.
	 */
	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		EditorProjectionViewer viewer = new EditorProjectionViewer(this, parent, ruler, getOverviewRuler(),
				isOverviewRulerVisible(), styles);
		getSourceViewerDecorationSupport(viewer);
		ProjectionSupport projectionSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
		projectionSupport.install();
		createCodeFoldingProvider(this, viewer);
		return viewer;
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		ISourceViewer viewer = getSourceViewer();
		if (viewer instanceof ProjectionViewer) {
			((ProjectionViewer) viewer).doOperation(ProjectionViewer.TOGGLE);
		}
		if (viewer != null) {
			viewer.getTextWidget().addKeyListener(this);
		}
	}

	/**
	 * Sets up the code folding provider of this editor for the viewer.
	 */
	public abstract void createCodeFoldingProvider(ASourceEditor editor, ProjectionViewer viewer);

	/**
	 * @return the code folding provider, or null before the viewer is made
	 */
	public abstract AbstractCodeFoldingProvider getCodeFoldingProvider();

	/**
	 * @return the formatting strategy of this editor's language
	 */
	public abstract SSPTextEditorFormattingStrategy getFormatStrategy();

	/**
	 * @return the find/replace action for this editor, or null without one
	 */
	public Action getFindReplaceAction() {
		return null;
	}

	/**
	 * Called after the editor saved its document; tells listeners of the change.
	 */
	protected void notifyOfSave() {
	}

	@Override
	public void doSave(org.eclipse.core.runtime.IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		notifyOfSave();
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * @return the logger of this editor's class
	 */
	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(getClass());
	}

	/**
	 * @return the caret offset in the document (0 without a viewer)
	 */
	public int getCaretOffset() {
		ISourceViewer viewer = getSourceViewer();
		if (viewer == null) {
			return 0;
		}
		StyledText text = viewer.getTextWidget();
		return widgetOffset2ModelOffset(viewer, text.getCaretOffset());
	}

	/**
	 * Moves the caret to the document offset.
	 */
	public void setCaretOffset(int offset) {
		selectAndReveal(offset, 0);
	}

	/**
	 * Moves the caret back to where it stands in the document and reveals it (the split editor
	 * calls it when its part gets the focus back).
	 */
	public void setCursorOffset() {
		setCaretOffset(getCaretOffset());
	}

	/**
	 * Whether this editor's hover text is showing; the split editor clears it when another of its
	 * editors takes the focus.
	 */
	public boolean hoverText;

	/**
	 * The hover text last shown by a source editor; shared by all of them.
	 */
	public static String _text = "";

	/**
	 * @return the word at the caret
	 */
	public SSPTextEditorWordPartDetector getWordDetector() {
		return new SSPTextEditorWordPartDetector(getDocument(), getCaretOffset());
	}

	/**
	 * @return the text of the region in this editor's document, or null when there is none
	 */
	public String findTarget(IRegion region) {
		IDocument document = getDocument();
		if (region == null || document == null || region.getLength() == 0) {
			return null;
		}
		try {
			return document.get(region.getOffset(), region.getLength());
		} catch (BadLocationException e) {
			return null;
		}
	}

	/**
	 * @return the quick assist assistant of the viewer configuration
	 */
	public IQuickAssistAssistant getQuickAssistAssistant() {
		return ((SourceEditorViewerConfiguration) getSourceViewerConfiguration()).getQuickAssistAssistant();
	}

	/**
	 * Sets the reconciling strategy of the viewer configuration.
	 */
	public void setReconciler(IReconcilingStrategy strategy) {
		((SourceEditorViewerConfiguration) getSourceViewerConfiguration()).setReconciler(strategy);
	}

	/**
	 * @return the undo manager of the viewer configuration
	 */
	public IUndoManager getUndoManager() {
		return getSourceViewerConfiguration().getUndoManager(getSourceViewer());
	}

	/**
	 * Redraws the text presentation (colouring) after the text was changed from outside.
	 */
	public void formatViewer() {
		ISourceViewer viewer = getSourceViewer();
		if (viewer != null) {
			viewer.invalidateTextPresentation();
		}
	}

	/**
	 * Reveals the current selection and gives the text the focus.
	 */
	public void selectText() {
		ISelection selection = getSelectionProvider() == null ? null : getSelectionProvider().getSelection();
		if (selection instanceof ITextSelection) {
			ITextSelection ts = (ITextSelection) selection;
			selectAndReveal(ts.getOffset(), ts.getLength());
		}
		if (getSourceViewer() != null) {
			getSourceViewer().getTextWidget().setFocus();
		}
	}
}
