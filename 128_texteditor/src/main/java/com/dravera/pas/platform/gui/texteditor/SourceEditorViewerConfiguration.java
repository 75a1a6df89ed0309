package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.gui.texteditor.format.TokenManager;
import com.dravera.pas.platform.gui.texteditor.utils.CustomSourceInformationControl;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorAnnotationHover;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorDoubleClickStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Abstract SourceEditorViewerConfiguration class 
 */
public abstract class SourceEditorViewerConfiguration extends SourceViewerConfiguration {

	/**
	 * Null until setReconciler is called; getReconciler(ISourceViewer) passes it on as is.
	 */
	private IReconcilingStrategy		_reconciler;
	private ITextHover					_textHover;
	private IAnnotationHover			_annotationHover;	

	//The quickassist assistant
	private QuickAssistAssistant assist;
	private ASourceEditor _editor;
	private IUndoManager _undoManager;

	/**
	 * Standard Constructor
	 */
	public SourceEditorViewerConfiguration() {
		// No editor is set here, yet getPresentationReconciler needs one.
		_textHover= new SSPTextEditorTextHover(null);
		_annotationHover= new SSPTextEditorAnnotationHover();
	}
	
	/**
	 * Standard Constructor
	 * 
	 * @param ed ASourceEditor
	 */
	public SourceEditorViewerConfiguration(ASourceEditor ed) {
		_editor = ed;
		_textHover = new SSPTextEditorTextHover(_editor);
		_annotationHover= new SSPTextEditorAnnotationHover();
	}

	public SourceEditorViewerConfiguration(ITextHover hover, ASourceEditor ed) {
		super();
		_annotationHover = new SSPTextEditorAnnotationHover();
		_textHover = hover;
		_editor = ed;
	}
	
	public ASourceEditor getEditor() {
		return _editor;
	}
	

	/**
	 * Return the TextHover element
	 * 
	 * @param sourceViewer The source viewer to configure
	 * @param contentType The specific type of content
	 * @return TextHover
	 */
	public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
		return _textHover;
	}
	
	/**
	 * Return the AnnotationHover element
	 * 
	 * @param sourceViewer The source viewer to configure
	 * @return IAnnotationHover
	 */
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return _annotationHover;
	}

	public void setAnnotationHover(IAnnotationHover hover) {
		_annotationHover = hover;
	}

	public void setTextHover(ITextHover hover) {
		_textHover = hover;
	}
	
	/**
	 * Return the DoubleClick Strategy 
	 * 
	 * @param sourceViewer The source viewer to configure
	 * @param contentType The specific type of content
	 * @return ITextDoubleClickStrategy
	 */
	public ITextDoubleClickStrategy getDoubleClickStrategy(ISourceViewer sourceViewer, String contentType) {
		// Each call returns a new strategy.
		return new SSPTextEditorDoubleClickStrategy();
	}
	
	/**
	 * Return the ConfiguredContentTypes
	 * 
	 * @param sourceViewer The source viewer to configure
	 * @return String[]
	 */
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		// Must list the same types as SourceEditorDocumentProvider.TYPES, plus the default type,
		// so every partition has a presenter.
		return new String[] { 
					IDocument.DEFAULT_CONTENT_TYPE, 
					"code",
					"multiline_comment",
					"singleline_comment",
					"single_string",
					"double_string",
					"pragma",
					"dollar_string_end",
					"KEYWORD"
				};
	}
	
	/**
	 * Return the Presentation Reconciler
	 * 
	 * @param sourceViewer The source viewer to configure
	 * @return IPresentationReconciler
	 */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		
		// The default content type is styled by the subclass's damager-repairer.
		DefaultDamagerRepairer ddr = getCodeDefaultDamagerRepairer();
		reconciler.setDamager(ddr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(ddr, IDocument.DEFAULT_CONTENT_TYPE);
		
		RuleBasedScanner scanner = new RuleBasedScanner();
		// Needs _editor to be set; with the no-argument constructor this throws.
		Token token = (Token) TokenManager.getInstance(
				_editor.getEditorId()).getToken("DEFAULT");
		scanner.setDefaultReturnToken(token);		
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "code");
		reconciler.setRepairer(ddr, "code");
		
		scanner = new RuleBasedScanner();
		scanner.setDefaultReturnToken(token);
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "pragma");
		reconciler.setRepairer(ddr, "pragma");

		
		// comment highlighting only for active projects
		scanner = new RuleBasedScanner();
		// The project is used without a null check, so every editor's POU must belong to a
		// project.
		IPasProject proj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_editor.getPOU());
		// For inactive projects the comment partitions get no damager or repairer and are not
		// restyled.
		if (proj.isActive()) {
			token = (Token) TokenManager.getInstance(_editor.getEditorId())
					.getToken("COMMENT");
			scanner.setDefaultReturnToken(token);
			ddr = new DefaultDamagerRepairer(scanner);
			reconciler.setDamager(ddr, "singleline_comment");
			reconciler.setRepairer(ddr, "singleline_comment");
			// Each content type gets its own scanner and damager-repairer; only the token is
			// shared.
			scanner = new RuleBasedScanner();
			scanner.setDefaultReturnToken(token);
			ddr = new DefaultDamagerRepairer(scanner);
			reconciler.setDamager(ddr, "multiline_comment");
			reconciler.setRepairer(ddr, "multiline_comment");
		}
		
		scanner = new RuleBasedScanner();
		token = (Token)TokenManager.getInstance(_editor.getEditorId()).getToken("STRING");
		scanner.setDefaultReturnToken(token);
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "single_string");
		reconciler.setRepairer(ddr, "single_string");
		
		// Double-quoted and dollar strings reuse the STRING token of single-quoted strings.
		scanner = new RuleBasedScanner();
		scanner.setDefaultReturnToken(token);
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "double_string");
		reconciler.setRepairer(ddr, "double_string");		
		
		scanner = new RuleBasedScanner();
		scanner.setDefaultReturnToken(token);
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "dollar_string_end");
		reconciler.setRepairer(ddr, "dollar_string_end");		
		
		
		scanner = new RuleBasedScanner();
		token = (Token)TokenManager.getInstance(_editor.getEditorId()).getToken("KEYWORD");
		scanner.setDefaultReturnToken(token);
		ddr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(ddr, "KEYWORD");
		reconciler.setRepairer(ddr, "KEYWORD");		
		
		return reconciler;
	}
	
	/**
	 * Defines the scanner that should be used to do damage repair of the code
	 * part that may contain comments and strings. This scanner will be used
	 * for double click actions as well.
	 * @param scanner scanner definition
	 */
	public abstract void setScanner(RuleBasedScanner scanner);
	
	/**
	 * Returns the scanner that is used extract tokens from code parts that
	 * are especially marked. This is most important for strings and comments.
	 * @return scanner definition
	 */
	public abstract RuleBasedScanner getScanner();
	
	/**
	 * Gets the CodeDefaultDamagerRepair
	 * 
	 * @return DefaultDamagerRepair
	 */
	protected abstract DefaultDamagerRepairer getCodeDefaultDamagerRepairer();
	
	/**
	 * Returns the content formatter for the given source viewer.
	 * @param sourceViewer the source viewer to configure
	 */
	public abstract IContentFormatter getContentFormatter(ISourceViewer sourceViewer);

	/**
    * Sets the quick text formatting strategy.
    * @param strategy The new quick format strategy to use
    */
    protected abstract void setFormattingStrategy(IFormattingStrategy strategy);
    
	/**
	 * Yields the reconciler for the given source viewer.
	 * @param sViewer source viewer to get reconciler for
	 * @return reconciler for the given source viewer
	 */
	public IReconciler getReconciler(ISourceViewer sViewer) {
		IReconcilingStrategy strategy = getReconciler();
		// A new non-incremental reconciler per call: the strategy reconciles the whole document
		// each time, not only the dirty region.
		PAS1131Reconciler reconciler1131 = new PAS1131Reconciler(strategy,false);
		return reconciler1131;
	}

	/**
	 * Yields the currently used reconciler strategy.
	 * @return reconciler strategy currently used
	 */
	public IReconcilingStrategy getReconciler() {
		return _reconciler;
	}

	/**
	 * Defines a new reconciler strategy for the source views.
	 * Should only be used when neither the viewer nor the editor is visible.
	 * @param recon new reconciler strategy to be used
	 */
	public void setReconciler(IReconcilingStrategy recon) {
		// Null is accepted; dispose uses it to drop the strategy.
		_reconciler = recon;
	}

	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType)
	{
		// Keeps the previous line's indentation on a new line; a new array is built per call.
		IAutoEditStrategy[] strategies = {new DefaultIndentLineAutoEditStrategy()};
		
		return strategies;
	}
	
	public String[] getIndentPrefixes(ISourceViewer sourceViewer, String contentType)
	{
		// Either a tab or four spaces counts as one indentation level when shifting lines.
		return new String[] {"\t", "    "};
	}

	public abstract IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sv);
	
	public abstract IQuickAssistAssistant getQuickAssistAssistant();

	/**
	 * Sets a new custom quick assist assistant.
	 * 
	 * @param newAssist The new quick assist assistant
	 */
	public abstract void setQuickAssistAssistant(QuickAssistAssistant newAssist);
	
	/**
	 * Releases the references held by this configuration.
	 */
	public void dispose() {
		setScanner(null);
		setAnnotationHover(null);
		setTextHover(null);
		setFormattingStrategy(null);
		// The processor is cleared on the current assistant before the assistant is dropped, so
		// getQuickAssistAssistant must return non-null here.
		getQuickAssistAssistant().setQuickAssistProcessor(null);
		setQuickAssistAssistant(null);
		setReconciler(null);
		_editor = null;
		_undoManager = null;
	}

	public IInformationControlCreator getInformationControlCreator(ISourceViewer sourceViewer) {
		return new IInformationControlCreator() {
			public IInformationControl createInformationControl(Shell parent) {
				// Each hover gets a new control with an empty status text.
				return new CustomSourceInformationControl(parent, SWT.NONE, SWT.NONE, null, "");
			}
		};
	}

	@Override
	public IUndoManager getUndoManager(ISourceViewer sourceViewer) {
		// One undo manager per configuration, created lazily with an undo limit of 10; after
		// dispose the next call creates a new one.
		if (_undoManager == null) {
			_undoManager = new TextViewerUndoManager(10);
		}
		return _undoManager;
	}
}
