/*
 * Configures the IL source viewer around one editor. It supplies hyperlink detectors, a
 * scanner-based damager/repairer for highlighting, an IL content formatter, content assist and
 * quick-fix assist. The highlighting and formatting paths each read the edited POU from the
 * editor, cast it to ProgramImpl, and build a new IlCodeSyntaxProvider from its type name. The
 * last scanner, formatting strategy and quick-assist assistant created are kept in fields so that
 * getters can return them, and dispose clears them together with the editor reference.
 */
package com.dravera.pas.iec1131.gui.editor.il;

import com.dravera.pas.iec1131.gui.jumptopou.JumpToPouHyperlinkDetector;
import com.dravera.pas.iec1131.gui.jumptopou.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.il.format.ILTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.il.format.IlEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.il.rcp.IlTextEditor;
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
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.source.ISourceViewer;

public class IlTextEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration
{
	/**
	 * Assigned by getCodeDefaultDamagerRepairer; null before that runs and after dispose.
	 */
	private RuleBasedScanner scanner;
	private IFormattingStrategy formattingStrategy;
	private QuickAssistAssistant assist;
	/**
	 * getCodeDefaultDamagerRepairer and getContentFormatter dereference this, so they need one of
	 * the constructors that take an editor.
	 */
	private ASourceEditor _ed;
	 
	/**
	 * Leaves _ed null and does not pass an editor to the superclass.
	 */
	public IlTextEditorSourceViewerConfiguration()
	{
		
	}
	
	public IlTextEditorSourceViewerConfiguration(ASourceEditor ed)
	{
		super(ed);
		_ed = ed;
	}

	public IlTextEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed)
	{
		super(hover, ed);
		_ed = ed;
	}
	
	
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer)
	{
        // Two detectors: jump-to-POU first, then URL links; both receive the same editor.
        IHyperlinkDetector defaultHyperlinkDetectors[] = new IHyperlinkDetector[2] ;
        defaultHyperlinkDetectors[0] = new JumpToPouHyperlinkDetector(_ed);
        defaultHyperlinkDetectors[1] = new EditorURLHyperlinkDetector(_ed);
        return defaultHyperlinkDetectors;
    }
	
   
	  protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer()
	  {
		  // The persistent POU must be a ProgramImpl, otherwise the cast throws
		  // ClassCastException.
		  ProgramImpl pou = (ProgramImpl)_ed.get_persistantPou();
		  String pouType = pou.getType().getName(); 
		 
		  IlCodeSyntaxProvider codeSyntaxProvider = new IlCodeSyntaxProvider(pouType);
		  // Kept in the field so getScanner returns it; each call replaces the previous scanner.
		  scanner = new CommonTextEditorCodeScanner(IlTextEditor.EDITOR_ID,codeSyntaxProvider,_ed); 
		  return new DefaultDamagerRepairer(scanner);
	  }
	  
	  public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) 
	  {
		  ContentFormatter formatter = new ContentFormatter(); 
		  // get the pou type from the parent editor
		  ProgramImpl pou = (ProgramImpl)_ed.get_persistantPou();
		  String pouType = pou.getType().getName();
		  // Each call builds a new strategy and provider, and registers it only for the default
		  // content type.
		  formattingStrategy = new ILTextEditorFormattingStrategy(new IlCodeSyntaxProvider(pouType)); 
		  formatter.setFormattingStrategy(formattingStrategy,IDocument.DEFAULT_CONTENT_TYPE); 
		  return formatter;
	  }

	public RuleBasedScanner getScanner() 
	{
		return scanner;
	}

	public void setScanner(RuleBasedScanner scanner) 
	{
		this.scanner = scanner;
	}

	public SSPTextEditorFormattingStrategy getFormattingStrategy() 
	{
		// The cast works for ILTextEditorFormattingStrategy, which extends
		// SSPTextEditorFormattingStrategy; the result is null before getContentFormatter runs or
		// after dispose.
		return (SSPTextEditorFormattingStrategy)formattingStrategy;
	}

	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) 
	{
		this.formattingStrategy = formattingStrategy;
	}

	/**
	 * @return content assistant with completion processors for the default and code content types
	 */
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer)
	{
		A1131ContentAssistant assistant = new A1131ContentAssistant();
		// One processor serves both the default content type and the "code" type.
		IlEditorCompletionProcessor completionProcessor = new IlEditorCompletionProcessor(getEditor(), assistant );
		assistant.setContentAssistProcessor(completionProcessor, IDocument.DEFAULT_CONTENT_TYPE);
		assistant.setContentAssistProcessor(completionProcessor, "code");
		return assistant;
	}

	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer)
	{
		// Creates a new assistant on each call; the field keeps the latest one for the no-argument
		// getter.
		assist= new QuickAssistAssistant();
		assist.setQuickAssistProcessor(new QuickFixProcessor());
		return assist;
	}

	/**
	 * @return the assist
	 */
	public IQuickAssistAssistant getQuickAssistAssistant() {
		return assist;
	}

	/**
	 * @param assist the assist to set
	 */
	public void setQuickAssistAssistant(QuickAssistAssistant assist) {
		this.assist = assist;
	}
	
	  @Override
	  public void dispose() {
		 // The superclass is disposed first and the fields are cleared after it; once _ed is null,
		 // new formatter or damager-repairer requests fail.
		 super.dispose();
		 this.setAnnotationHover(null);
		 this.setFormattingStrategy(null);
		 this.setQuickAssistAssistant(null);
		 this.setReconciler(null);
		 this.setScanner(null);
		 this.setTextHover(null);
		 this._ed = null;
	  }

}
