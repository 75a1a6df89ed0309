/*
 * Configures the source viewer of the type editor. It supplies syntax highlighting through a
 * scanner fed by a TypeEditorSyntaxProvider, a content formatter, content assist, quick fixes,
 * Ctrl-click hyperlinks and an uppercase auto-edit strategy. Several factory methods also store
 * what they build in fields (scanner, formattingStrategy, assist), so the editor can fetch the
 * live instances later through getters. Those getters return null until the matching factory
 * method has run, and again after dispose clears them.
 */
package com.dravera.pas.iec1131.gui.editor.type;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.type.format.TypeEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.type.format.TypeTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor;
import com.dravera.pas.iec1131.gui.jumptopou.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.UppercaseAutoEditStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.IAutoEditStrategy;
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

public class TypeEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration
{
	
	/**
	 * Holds the assistant built by the most recent getQuickAssistAssistant(ISourceViewer) call;
	 * null before that call and after dispose.
	 */
	private QuickAssistAssistant assist;
	/**
	 * Set by getCodeDefaultDamagerRepairer and read back by TypeEditor.getCodeScanner, which casts
	 * it to CommonTextEditorCodeScanner.
	 */
	RuleBasedScanner scanner;
	IFormattingStrategy formattingStrategy;
	/**
	 * Editor handed to the hyperlink detector; the no-argument constructor leaves it null, so the
	 * detector then receives null.
	 */
	private ASourceEditor _ed;
	
	public TypeEditorSourceViewerConfiguration() 
	{
		super();
	}

	public TypeEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed) 
	{
		super(hover, ed);
		_ed = ed;
	}

	public TypeEditorSourceViewerConfiguration(ASourceEditor ed) 
	{
		super(ed);
		_ed = ed;
	}

	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() 
	{		
		// create syntax provider and code scanner
		TypeEditorSyntaxProvider syntaxProvider = new TypeEditorSyntaxProvider();
		// Kept in the field so getScanner returns the same instance that drives highlighting, not
		// a new one.
		scanner = new CommonTextEditorCodeScanner(TypeEditor.EDITOR_ID, syntaxProvider, getEditor());	
		return new DefaultDamagerRepairer(scanner);
	}

	public RuleBasedScanner getScanner() 
	{
		return scanner;
	}

	public void setScanner(RuleBasedScanner scanner) 
	{
		this.scanner = scanner;
	}

	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer)
	{
		final ContentFormatter formatter = new ContentFormatter();
		
		// A new strategy is built on every call and replaces the field, so getFormattingStrategy
		// reflects the formatter created last; it is registered only for the default content type.
		formattingStrategy = new TypeTextEditorFormattingStrategy(new TypeEditorSyntaxProvider());
		
		formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}
	
	/**
	 * The formatting strategy used by our content formatter in our source viewer configuration.
	 * 
	 * @return the formattingStrategy
	 */
	public SSPTextEditorFormattingStrategy getFormattingStrategy() 
	{
		// Returns null before getContentFormatter runs or after dispose; a strategy set through
		// setFormattingStrategy that is not an SSPTextEditorFormattingStrategy makes this cast
		// throw ClassCastException.
		return (SSPTextEditorFormattingStrategy)formattingStrategy;
	}

	/**
	 * @param formattingStrategy the formattingStrategy to set
	 */
	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) 
	{
		this.formattingStrategy = formattingStrategy;
	}

	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer)
	{
		A1131ContentAssistant assistant = new A1131ContentAssistant();

		// Two separate processor instances share one assistant, one for the default partition and
		// one for the "code" content type.
		assistant.setContentAssistProcessor(new TypeEditorCompletionProcessor(getEditor(), assistant),
		                IDocument.DEFAULT_CONTENT_TYPE);
		assistant.setContentAssistProcessor(new TypeEditorCompletionProcessor(getEditor(), assistant), "code");
		return assistant;
	}

	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer)
	{
		final QuickAssistAssistant assistant = new QuickAssistAssistant();
		final QuickFixProcessor quickFixProcessor = new QuickFixProcessor();
		assistant.setQuickAssistProcessor(quickFixProcessor);
		// Stored so the no-argument getter returns the assistant the viewer actually uses.
		this.assist = assistant;
		return assistant;
	}
	
	public IQuickAssistAssistant getQuickAssistAssistant()
	{
		return this.assist;
	}

	public void setQuickAssistAssistant(QuickAssistAssistant assist)
	{
		this.assist = assist;
	}
	
	@Override
	public void dispose()
	{
		// The superclass is disposed first; then hovers, reconciler and the locally stored
		// scanner, strategy and assistant are set to null, so the getters return null afterwards.
		super.dispose();
		setAnnotationHover(null);
        setFormattingStrategy(null);
        setQuickAssistAssistant(null);
        setReconciler(null);
        setScanner(null);
        setTextHover(null);
	}
	
	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer)
	{
		return new IHyperlinkDetector[]{new EditorURLHyperlinkDetector(_ed)};
	}
	
	@Override
	public int getHyperlinkStateMask(ISourceViewer sourceViewer) 
	{
		// Hyperlinks respond only while the Ctrl modifier is held.
		return SWT.CTRL;
	}
	
	@Override
	public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) 
	{
		// Links are drawn in pure blue, RGB(0, 0, 255).
		return new DefaultHyperlinkPresenter(new RGB(0, 0, 255));
	}

	@Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType)
	{
		TypeEditorSyntaxProvider codeSyntaxProvider = new TypeEditorSyntaxProvider();
		// get the default auto edit strategies
	    List<IAutoEditStrategy> autoEditStrategies = new ArrayList<IAutoEditStrategy>();
	    // The superclass strategies come first in the returned array, and the uppercase strategy
	    // is appended after them.
	    autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(sourceViewer, contentType)));		
	    
		autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));
	    return autoEditStrategies.toArray(new IAutoEditStrategy[0]);
	}
}
