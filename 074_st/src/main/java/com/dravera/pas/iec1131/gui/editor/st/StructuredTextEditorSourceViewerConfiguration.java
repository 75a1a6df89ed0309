package com.dravera.pas.iec1131.gui.editor.st;

import com.dravera.pas.iec1131.gui.jumptopou.JumpToPouHyperlinkDetector;
import com.dravera.pas.iec1131.gui.jumptopou.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.st.format.STEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.st.format.STLTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.st.rcp.StructuredTextEditor;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.hyperlink.DefaultHyperlinkPresenter;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.hyperlink.IHyperlinkPresenter;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

/**
 *
 * StructuredTextEditorSourceVewerConfiguration is used to create Structured Text
 * Source Viewer Configuration which can be used to configure a 
 * ASourceViewer. This can be further configured using the setter methods.  
 *
 */
public class StructuredTextEditorSourceViewerConfiguration
extends SourceEditorViewerConfiguration {
	
	//*************************************
	//Local Variables
	//*************************************
	/** 
	 *This is an instance of the document scanner which returns tokens from
	 *the document 
	 */
	private RuleBasedScanner scanner;

	/** 
	 *This is an instance of a strategy to format the document
	 */
	private IFormattingStrategy formattingStrategy;
	
	/** 
	 *'The assistant which provides possible corrections for the current
	 * cursor position in code area. Used by edit window's source viewer in A1131Source Viewer Configuration. 
	 */
	private QuickAssistAssistant assist;

	/**
	 * editor to link with
	 */
	private ASourceEditor _sourceEditor;
	
	//*************************************
	//Method section
	//*************************************
	//*************************************
	// Constructors
	//*************************************
	public StructuredTextEditorSourceViewerConfiguration(){
		// With this constructor _sourceEditor stays null, so the methods that read the POU need
		// one of the editor constructors.
		super();
	}
	
	
	
	/**
	 * Which indicates the source editor that contains the viewer
	 * 
	 * @param ed 		the source editor
	 */
	public StructuredTextEditorSourceViewerConfiguration(ASourceEditor ed){
		super(ed);
		_sourceEditor = ed;
	}

	/**
	 * @param hover     the text hover type that will provide information around 
	 * the cursor
	 * @param ed 		the source editor
	 */
	public StructuredTextEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed){
		super(hover, ed);
		_sourceEditor = ed;
	}
	
	//*************************************
	//Get and Set Functions
	//*************************************
    /**
     * @see com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration#getCodeDefaultDamagerRepairer()
     */
    protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
        
   		// The persistent POU must be a ProgramImpl, or this cast fails.
   		ProgramImpl pou = (ProgramImpl)_sourceEditor.get_persistantPou();
   		String pouType = pou.getType().getName();
   		
        // A new provider is built on each call, and its constructor refills the shared static
        // keyword map.
        StructuredCodeSyntaxProvider codeSyntaxProvider = new StructuredCodeSyntaxProvider(pouType);
        
        // The scanner is kept in the field so that getScanner returns the one built last. The
        // field is null until this method runs.
        scanner = new CommonTextEditorCodeScanner(StructuredTextEditor.EDITOR_ID,codeSyntaxProvider,_sourceEditor);
        
        // The damager-repairer re-scans changed regions with this scanner to recolour them.
        return new DefaultDamagerRepairer(scanner);    
    }
	
	/**
	 * @see com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration#getContentFormatter(org.eclipse.jface.text.source.ISourceViewer)
	 */
	
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		
		// Only the default content type gets a formatting strategy.
		ContentFormatter formatter = new ContentFormatter();
		
		ProgramImpl pou = (ProgramImpl)_sourceEditor.get_persistantPou();
   		
		String pouType = pou.getType().getName();
		
		// Kept in the field for getFormattingStrategy, which casts it to
		// SSPTextEditorFormattingStrategy, so any replacement must be of that type.
		formattingStrategy = new STLTextEditorFormattingStrategy(new StructuredCodeSyntaxProvider(pouType));
		
		formatter.setFormattingStrategy((IFormattingStrategy)formattingStrategy,IDocument.DEFAULT_CONTENT_TYPE);
		
		return formatter;
	}
	
	/**
	 * Returns the scanner to be used by the Partition Scanner associated 
	 * with the Source Viewer for the code area
	 * 
	 * @return	scanner	This is an instance of the scanner associated with 
	 * the Source Viewer
	 */
	public RuleBasedScanner getScanner() {
		return scanner;
	}

	/**
	 * Sets the scanner to be used by the Partition Scanner associated 
	 * with the Source Viewer for the code area
	 * 
	 * @param scanner	This is an instance of the scanner to be associated with 
	 * the Source Viewer
	 */
	public void setScanner(RuleBasedScanner scanner) {
		this.scanner = scanner;
	}
    
	/**
	 * Returns the formatting strategy to be used by the Source Viewer for 
	 * formatting the code area
	 * 
	 * @return	formattingStrategy	This is an instance of the formatter associated with 
	 * the Source Viewer
	 */
	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		// Null until getContentFormatter has run, and again after dispose.
		return ((SSPTextEditorFormattingStrategy)formattingStrategy);
	}

	/**
	 * Sets the formatter to be used by the Source Viewer for formatting the
	 * code area.
	 * 
	 * @param formattingStrategy  This is an instance of the formatter to be 
	 * associated with the Source Viewer
	 */
	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) {
		this.formattingStrategy = formattingStrategy;
	}

	/**
	 * Return the associated context assistant.
	 * 
	 * @param sourceViewer 			The source viewer for which the content assitant
	 * needs to be created
	 * 
	 * @return	assistant		The content assistant created for the 
	 * StructuredTextEditor.
	 */
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
			
		A1131ContentAssistant assistant = new A1131ContentAssistant();
		
	    // Two separate processor instances are registered, one for the default content type and
	    // one for the "code" partition, so assist works in both.
	    assistant.setContentAssistProcessor(new STEditorCompletionProcessor(this.getEditor(),assistant),
            IDocument.DEFAULT_CONTENT_TYPE);
	    assistant.setContentAssistProcessor(new STEditorCompletionProcessor(this.getEditor(),assistant),
			"code");	    
	    		
		return assistant;
	}
	
	/**
	 * This method returns the quick assist assistant specific to the code
	 * area. This assistance in the form of providing possible corrections if 
	 * there is an error in the syntax of the code.
	 * 
	 * @param sourceViewer assist The assist-assistant associated with the 
	 * specific source viewer
	 */
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer) {
		
		// A new assistant is built on each call and replaces the one held in the field.
		assist = new QuickAssistAssistant();		
		assist.setQuickAssistProcessor(new QuickFixProcessor());	
				
		return assist;
	}
	
	/**
	 * 
	 * @return	assist</code> The assist-assistant associated with the 
	 * StructuredTextEditor
	 */
	public IQuickAssistAssistant getQuickAssistAssistant() {
		// Null until getQuickAssistAssistant(ISourceViewer) has run, and after dispose.
		return assist;
	}

	/**
	 * Associates specific assist-assistant with the source viewer
	 * @param assist</code> The assist-assistant to be associated with 
	 * the StructuredTextEditor
	 */
	public void setQuickAssistAssistant(QuickAssistAssistant assist) {
		this.assist = assist;
	}
			
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getHyperlinkDetectors(org.eclipse.jface.text.source.ISourceViewer)
	 */
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		// The array is fixed at two detectors, cross-reference first and URL second, both bound to
		// the same editor.
		IHyperlinkDetector []_hyperlinkDetector = new IHyperlinkDetector[2];
		_hyperlinkDetector[0] = new JumpToPouHyperlinkDetector(_sourceEditor);
                                
		_hyperlinkDetector[1] = new EditorURLHyperlinkDetector(_sourceEditor);
			
		return _hyperlinkDetector;
	}
	
	/* (non-Javadoc)
	 * Method declared on SourceViewerConfiguration
	 */
	public int getHyperlinkStateMask(ISourceViewer sourceViewer) {
		// Ctrl must be held for hyperlinks to show.
		return SWT.CTRL;
	}	
	

	/* (non-Javadoc)
	 * Method declared on SourceViewerConfiguration
	 */
	public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) {
	  // RGB(0,0,255) draws hyperlinks in blue.
	  return new DefaultHyperlinkPresenter(new RGB(0,0,255));
	}
	
	//*****************************************************
	// END: A1131SourceViewerConfiguration Methods
	//*****************************************************
	
	/**
	 * 
	 * This method is responsible of clearing the memory taken by the instances 
	 * of the class
	 * 
	 */
	public void dispose(){
		// The superclass is disposed first, then the local references are cleared, so methods that
		// read the editor or POU cannot be used after this.
		super.dispose();
	
		setAnnotationHover(null);
		setFormattingStrategy(null); 
		
		setQuickAssistAssistant(null);
		setReconciler(null);
		
		setScanner(null);
		setTextHover(null);
		_sourceEditor = null;
	}

}
