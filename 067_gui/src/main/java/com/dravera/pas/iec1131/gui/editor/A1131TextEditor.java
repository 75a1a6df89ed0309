/*
 * Provides the abstract base text editor for IEC 61131 POU sources, which subclasses complete by
 * mapping an editor input to its POU and by supplying the code scanner. Construction installs its
 * own document provider, and createPartControl then hooks selection tracking for variable
 * occurrences and focus forwarding to property change listeners. Context menus on the ruler and in
 * the text enable or show QuickAssist only when a quick-fixable marker lies on the chosen line.
 * startingLineNumber offsets both the line ruler and the status line position, so a section shown
 * on its own reads as lines of the whole POU. Semantic coloring is pushed into the code scanner,
 * and the text presentation is then redrawn on the display thread. Saving first waits for a
 * pending reconcile, and help keys come from the AST section matching the input's editor class.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.iec1131.gui.editor.csh.CSHManager;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.ISourceViewerExtension2;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.texteditor.NLSUtility;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class A1131TextEditor extends ASourceEditor implements ITabbedPropertySheetPageContributor,
		LineNumberChangeListener,
		IContextHelpProvider, FocusListener{

	/**
	 * Created with each instance and installed by the constructor; dispose clears it, after which
	 * getDocument returns null.
	 */
	private A1131TextEditorDocumentProvider _documentProvider = new A1131TextEditorDocumentProvider();

	/** The file the edited POU is stored in (set by the language editors on init). */
	private IFile _persistantFile;

	public void set_persistantFile(IFile file) {
		_persistantFile = file;
	}
	private A1131TextEditorCodeFolding _codeFoldingProvider;
	private static TextFindReplaceAction _action = null;
	protected int startingLineNumber = 0;
	
	/**
	 * A mutable number holder whose toString gives the value, so the argument array built once can
	 * be formatted again after each update without being rebuilt.
	 */
	private static class PositionLabelValue {
		/*
		 * Position pattern usage: {0}= Line Number {1}= Column Number
		 */
		public int fValue;
		@Override
		public String toString() {
			return String.valueOf(fValue);
		}
	}

	/**
	 * fPositionLabelPattern copies this value when an instance is built, so changing this static
	 * field only affects editors created afterwards.
	 */
	public static String Editor_statusline_position_pattern = "{0} : {1}";
	private final String fPositionLabelPattern = Editor_statusline_position_pattern;
	private final PositionLabelValue fLineLabel = new PositionLabelValue();
	private final PositionLabelValue fColumnLabel = new PositionLabelValue();
	private final Object[] fPositionLabelPatternArguments= new Object[] { fLineLabel, fColumnLabel };
	/**
	 * Holds the last map given to updateSemanticColoring, and resetConfiguration applies it again
	 * to the rebuilt scanner; it stays null until the first coloring update.
	 */
	private Map<String, DecoratingVarsInfo> semanticInfo;
		
	public A1131TextEditor() {
		super();
		// Installs the instance's own provider, which is the field and not the argument, before
		// any input is set.
		setMyDocumentProvider(_documentProvider);
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		// The superclass is expected to create an EditorProjectionViewer, and any other viewer
		// type fails this cast with a ClassCastException.
		EditorProjectionViewer viewer = (EditorProjectionViewer) getSourceViewer();
		// JFace sends post-selection events once keyboard navigation settles, so occurrences are
		// recomputed less often than on every caret move.
		viewer.addPostSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				if (event.getSelection() instanceof TextSelection) {
					MarkVariableOccurrences.updateOccurrences(A1131TextEditor.this);
				}
			}

		});
		// Registers this editor on the text widget, so focusGained runs whenever the text gets
		// keyboard focus.
		viewer.getTextWidget().addFocusListener(this);
	}

	/** The project of the POU shown, set with {@link #setPOUAndProject(String, Project)}. */
	protected Project _project;

	/**
	 * Keeps the project and makes the POU with the given id in it the POU this editor shows.
	 */
	public void setPOUAndProject(String pouId, Project project) {
		_project = project;
		// The project is dereferenced here, so it must not be null.
		set_persistantPou(project.getChildById(pouId));
	}

	/**
	 * @return the reconciling strategy of the POU editor input, or null for another input
	 */
	public IReconcilingStrategy getReconciler() {
		IEditorInput input = getEditorInput();
		return input instanceof POUEditorInput ? ((POUEditorInput) input).getReconcilingStrategy() : null;
	}

	/** The split editor and its contributor, told when this editor's text gets the focus. */
	private final java.beans.PropertyChangeSupport _focusListeners = new java.beans.PropertyChangeSupport(this);

	@Override
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		_focusListeners.addPropertyChangeListener(listener);
	}

	/**
	 * Tells the listeners with a "Gained" event that this editor is now the active one of the split
	 * editor; subclasses also refresh what depends on the focused editor.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		// PropertyChangeSupport suppresses an event only when old and new are equal and non-null,
		// so a null old value makes every focus gain fire.
		_focusListeners.firePropertyChange("Gained", null, this);
	}

	@Override
	public void focusLost(FocusEvent e) {
	}
	
	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);
		
		// Each time the pointer enters the overview ruler header, the English words in its tooltip
		// are replaced with the localized problem labels; replaceAll treats the first argument as
		// a regular expression.
		getOverviewRuler().getHeaderControl().addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent e){
				Control canvas = getOverviewRuler().getHeaderControl();
				String toolTip = canvas.getToolTipText();
				if(toolTip != null ){
					toolTip = toolTip.replaceAll("Errors", PASMessages.ProblemView_LABEL_Errors );
					toolTip = toolTip.replaceAll("Warnings", PASMessages.ProblemView_LABEL_Warnings );
					canvas.setToolTipText(toolTip);
				}
			}
		});
		
		// Ctrl plus the mouse wheel zooms the font: a positive count enlarges it, a negative count
		// shrinks it, and a count of zero changes nothing.
		parent.addMouseWheelListener(new MouseWheelListener() {

			@Override
			public void mouseScrolled(MouseEvent e) {

				if ((e.stateMask & SWT.CTRL) != 0) {
					if (e.count > 0) {
						FontUtilities.increaseFontSize();
					} else if(e.count < 0) {
						FontUtilities.decreaseFontSize();
					}
				}

			}
		});
		
		return sourceViewer;
	}
	
	protected void setMyDocumentProvider(IDocumentProvider provider) {
		setDocumentProvider(_documentProvider);		
	}

	@Override
	public IDocument getDocument() {
		// Returns null when there is no input yet or after dispose has cleared the provider.
		if (getEditorInput() != null && _documentProvider != null) {
			return _documentProvider.getDocument(getEditorInput());
		}
		return null;
	}
	
	public abstract POU getPouFromEditorInput(IEditorInput input);

	public void updateVerticalRuler(){
		IVerticalRuler ruler = getVerticalRuler(); 
		if(ruler != null){
			ruler.update();
		}
	}
	
	@Override
	public void dispose() {
		// _action is static and shared by all instances, so disposing any one editor clears the
		// reference for all of them.
		_codeFoldingProvider = null;
		_documentProvider = null;
		_action = null;
		
		super.dispose();
	}
	
	@Override
	protected void rulerContextMenuAboutToShow(IMenuManager manager) {
		super.rulerContextMenuAboutToShow(manager);
		IAction quickFixAction = getAction("QuickAssist");
		// The ruler line is 0-based, while isAnnotationQuickFixable adds one to compare it with
		// the 1-based marker line.
		int lineNumber = getVerticalRuler().getLineOfLastMouseButtonActivity();
		if (!isAnnotationQuickFixable(lineNumber)) {
			quickFixAction.setEnabled(false);
		}else{
			quickFixAction.setEnabled(true);
		}
	}


	/**
	 * Returns the first ActionContributionItem whose id matches "QuickAssist" without regard to
	 * case, or null when the menu has none.
	 */
	private IContributionItem findQuickFixMenuItem(IMenuManager menu) {
		IContributionItem[] items = menu.getItems();
		for (int i= 0, length= items.length; i < length; i++) {
			IContributionItem item= items[i];
			if (item instanceof ActionContributionItem) {
				ActionContributionItem actionItem= (ActionContributionItem) item;
				if (actionItem.getId() != null && actionItem.getId().equalsIgnoreCase("QuickAssist")) //$NON-NLS-1$
					return actionItem;
			}
		}

		return null;
	}

	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);

		try {
			IDocument document = getDocument();
			// The caret offset is turned into a 0-based document line, matching the ruler line
			// used in rulerContextMenuAboutToShow.
			int editorLineNumber = document.getLineOfOffset(getCaretOffset());

			IContributionItem quickAssist = findQuickFixMenuItem(menu);

			if (!isAnnotationQuickFixable(editorLineNumber)) {
				if(quickAssist != null) {
					quickAssist.setVisible(false);
				}
			} else {
				// When the superclass did not put QuickAssist in the menu, it is added to the
				// "group.edit" group and then looked up again.
				if (quickAssist == null) {
					addAction(menu, "group.edit", "QuickAssist");
					quickAssist = findQuickFixMenuItem(menu);
				}
				quickAssist.setVisible(true);
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e, e);
		}
	}

	private boolean isAnnotationQuickFixable(int editorLineNumber) {
		Iterator iterator = getVerticalRuler().getModel().getAnnotationIterator();
		ArrayList<MarkerAnnotation> fAnnotations = new ArrayList<MarkerAnnotation>();
		while (iterator.hasNext()) {
			Annotation annotation = (Annotation) iterator.next();
			if (annotation instanceof MarkerAnnotation) {
				MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;
				IMarker marker = markerAnnotation.getMarker();
				try {
					// A marker without a line number yields null and never matches; a
					// CoreException from a marker that no longer exists is logged, and the scan
					// goes on.
					Integer lineNumber = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);

					if (lineNumber != null && lineNumber == editorLineNumber + 1) {
						if (markerAnnotation.isQuickFixableStateSet() && markerAnnotation.isQuickFixable()) {
							fAnnotations.add(markerAnnotation);
						}
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					getLogger().error(e, e);
				}
			}
		}
		if (!fAnnotations.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}


	public void resetTitleToolTip() {
		super.setTitleToolTip(getTitleToolTip());
	}

	@Override
	public Object getAdapter(Class adapterType) {
	    // A new tabbed page is made on each request, and it takes its tabs from the contributor id
	    // below.
	    if (adapterType == IPropertySheetPage.class) {
	        return new TabbedPropertySheetPage(this);
	    }
	    if(POU.class.equals(adapterType)){
	    	return getPOU();
	    }
	    return super.getAdapter(adapterType);
	}
	
	@Override
	public String getContributorId() {
		// Uses the project view's contributor id, so the tabs registered for that id appear for
		// this editor too.
		return "com.dravera.pas.platform.gui.internal.control.ProjView";
	}

	public AbstractCodeFoldingProvider getCodeFoldingProvider() {
		return _codeFoldingProvider;
	}

	public void createCodeFoldingProvider(ASourceEditor editor, ProjectionViewer viewer) {
		_codeFoldingProvider = new A1131TextEditorCodeFolding(editor, viewer);
	}

	/**
	 * @see com.dravera.pas.platform.gui.texteditor.ASourceEditor#getFindReplaceAction()
	 */
	@Override
	public Action getFindReplaceAction() {
		// Before a new action is built, the previous shared action's focus listeners are cleared,
		// so each call replaces the single static action.
		if(_action != null)
		{
			_action.clearFocusListeners();
			_action = null;
		}
		
		_action = new TextFindReplaceAction(this);
		return _action;
	}

	public abstract CommonTextEditorCodeScanner getCodeScanner();

	/**
	 * Stores the map, hands it to the scanner together with the POU's project, and then schedules
	 * a redraw. The POU found for the current input must not be null.
	 */
	public void updateSemanticColoring(Map<String, DecoratingVarsInfo> semanticInfo) {

		this.semanticInfo = semanticInfo;
		
		IEditorInput editorInput = getEditorInput();
		
		POU pou = getPouFromEditorInput(editorInput);		
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
		getCodeScanner().updateSemanticDecorations(semanticInfo, proj);

		
		// Always queued on the display thread, even when already on it; the viewer may be gone by
		// the time the job runs, which is why it is checked for null.
		Display.getDefault().asyncExec(() -> {
			/*
			 * Switch back to ui thread
			 */
			ISourceViewer viewer = getAbstractSourceViewer();
			if(viewer != null) {
				viewer.invalidateTextPresentation();
			}
		});

		
	}
	@Override
    protected void doSetInput(IEditorInput input) throws CoreException {
		// POU inputs are passed straight through; for a file input, the file is moved onto the
		// current POUEditorInput, which is then set again. Inputs of other types are ignored.
		if(input instanceof POUEditorInput) {
			super.doSetInput(input);
		}
		else if(input instanceof FileEditorInput)
        {
            FileEditorInput fileInput = (FileEditorInput) input;
            IFile file = fileInput.getFile();
            
            // The current input must already be a POUEditorInput; otherwise this cast throws.
            POUEditorInput editorInout = (POUEditorInput) (getEditorInput());
            editorInout.setFile(file);
            
            super.doSetInput(editorInout);
        }
    }

	@Override
	public void lineNumberChanged(int num) {
		startingLineNumber = num;

		// Only a CodeSectionLineNumberChangeRulerColumn takes the offset; other line number
		// columns keep their own numbering.
		if(fLineNumberRulerColumn != null && fLineNumberRulerColumn instanceof CodeSectionLineNumberChangeRulerColumn) {
			((CodeSectionLineNumberChangeRulerColumn)fLineNumberRulerColumn).updateStartingLineNumber(startingLineNumber);
		}
		
		CompositeRuler cruler = (CompositeRuler)getVerticalRuler();
		if(cruler != null)
		{
			cruler.update();
		}
	}

	
	@Override
	protected String getCursorPosition() {
		if (getSourceViewer() == null)
			return fErrorLabel;

		StyledText styledText = getSourceViewer().getTextWidget();
		int caret = widgetOffset2ModelOffset(getSourceViewer(), styledText.getCaretOffset());

		IDocument document = getSourceViewer().getDocument();
		if (document == null)
			return fErrorLabel;

		try {

			int line = document.getLineOfOffset(caret);
			int lineOffset = document.getLineOffset(line);

			// A tab moves the column to the next multiple of the tab width: with width 4 and
			// column 1, it adds 4 - 1 = 3 to reach 4. A tab width of zero makes a tab add nothing.
			int tabWidth = styledText.getTabs();
			int column = 0;
			for (int i = lineOffset; i < caret; i++) {
				if ('\t' == document.getChar(i))
					column += tabWidth - (tabWidth == 0 ? 0 : column % tabWidth);
				else
					column++;
			}
			
			fLineLabel.fValue = line + this.startingLineNumber + 1;
	        fColumnLabel.fValue = column + 1;
	        return NLSUtility.format(fPositionLabelPattern, fPositionLabelPatternArguments);

		} catch (BadLocationException x) {
			ExceptionLogger.logException(x);
		}

		return fErrorLabel;
	}

	@Override
	protected void notifyOfSave() {
		// Tells link listeners in the IEC1131 domain that objects of this POU's link type changed;
		// the POU must not be null.
		final POU pou = (POU) getPOU();
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject()), Link.Domain.IEC1131, Collections.singletonList(new Link(null, pou.getLink()
				.getType())));
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		boolean activeCodeCompletion = PlatformUI.getPreferenceStore().getBoolean(WorkbenchPreferencePage1.AUTO_COMPLETION);
		// Only when auto completion is switched off does Enter insert end tags here, and only when
		// nothing is selected and the caret is not at offset 0; selection.x is the caret offset
		// and selection.y the selection length.
		if (!activeCodeCompletion && (e.keyCode == '\r' || e.character == '\r')) {
			TextViewer v = (TextViewer) getSourceViewer();
			Point selection = v.getSelectedRange();
			if (selection.x != 0 && selection.y == 0) {
				getFormatStrategy().enterEndTags(getDocument(), v);
			}
		}
	}
	
	@Override
	public String getHelpID() {
		String cshKey = populateHelpID();
		// Falls back to the editor site id when no context-sensitive key is found.
		return cshKey !=null ? cshKey : getSite().getId();
	}
	
	/**
	 * Maps the input's editor class name to an editor section, finds that section in the POU's
	 * AST, and asks a CSHManager for the key. Any other input, unknown section or missing AST
	 * section yields null.
	 */
	private String populateHelpID(){
		String cshKey = null;		
		if(getEditorInput() instanceof POUEditorInput){			
			POUEditorInput pouEditorInput = (POUEditorInput) getEditorInput();			
			String editorClassName = pouEditorInput.getEditorClassName();			
			EditorSections editorSection = CSHUtil.getEditorSectionEquivalent(editorClassName);
			
			if(editorSection != null){
				POU pou = getPouFromEditorInput(pouEditorInput);
				PSection sectionNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, editorSection);
				
				if(sectionNode != null){
					CSHManager cshm = new CSHManager(this, sectionNode);
					cshKey = cshm.getContextSensitiveHelpKey();
					return cshKey;
				}	
			}				
		}
		return cshKey;
	}
	
	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		IEditorInput editorInput = getEditorInput();
		if(editorInput instanceof POUEditorInput){
			POUEditorInput currentEditorInput = (POUEditorInput) editorInput;
			try {
				// Blocks until the pending reconcile finishes; when interrupted, the wait is
				// logged and the save goes ahead anyway.
				currentEditorInput.waitWhileReconcile();
			} catch(InterruptedException e) {
				getLogger().error("Error occured while validating save!", e);
			}
		}
		
		super.doSave(progressMonitor);
	}
	
	public void updateFancification() {

		IEditorInput editorInput = getEditorInput();

		POU pou = getPouFromEditorInput(editorInput);

		// For an inactive project, an empty map clears the semantic decorations; otherwise the
		// input must be a POUEditorInput, and the reconciler recomputes them.
		if (!PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
			updateSemanticColoring(new HashMap<String, DecoratingVarsInfo>());
		} else {
			IReconcilingStrategy reconcilingStrategy = ((POUEditorInput) editorInput).getReconcilingStrategy();

			if (reconcilingStrategy instanceof Reconciler) {
				((Reconciler) reconcilingStrategy).fancify(pou, this, false);
			}
		}

	}

	 public void resetConfiguration(IPasProject pasProject) {
		 ISourceViewer viewer = getAbstractSourceViewer();
			if(viewer != null) {
				// The decoration support is removed before unconfigure and installed again after
				// configure, because unconfigure rolls back configure so that the viewer can be
				// configured again.
				getSourceViewerDecorationSupport(viewer).uninstall();
				((ISourceViewerExtension2)viewer).unconfigure();
				viewer.configure(getSourceViewerConfiguration());
				
				getSourceViewerDecorationSupport(viewer).install(getPreferenceStore());
				
				// Applies the last semantic info, still null if none has arrived yet, together
				// with the new project before the redraw.
				getCodeScanner().updateSemanticDecorations(semanticInfo, pasProject);
				
				viewer.invalidateTextPresentation();
			}
	    }
	 
	 /**
	  * Runs at once when called on a UI thread; from any other thread it is queued, so it runs
	  * after the caller has returned.
	  */
	 protected void runOnDisplayThread(Runnable r) {
			if (Display.getCurrent() != null) {
				r.run();
			} else {
				Display.getDefault().asyncExec(r);		
			}
		}
}
