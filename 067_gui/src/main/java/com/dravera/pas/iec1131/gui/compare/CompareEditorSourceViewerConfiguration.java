/*
 * Configures the source viewer of a compare/merge view for IEC code. The presentation reconciler
 * runs keyword scanning only on the default content type and gives each named partition a single
 * color. The reconciler wraps a CompareReconciler bound to the merge viewer, and the formatter
 * uses a CompareFormattingStrategy. The scanner and the formatter each get their own syntax
 * provider, built from the language CompareItem reports when each getter runs.
 * getPresentationReconciler replaces the scanner field, and getContentFormatter replaces the
 * formatting strategy field, so the getters return whatever the last such call stored.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.platform.gui.texteditor.PAS1131Reconciler;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.formatter.ContentFormatter;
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
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.graphics.Color;

/**
 * <p>This is used like an overloaded superclass for creating a SourceViewer. 
 * 
 * <p> The overloaded methods in this class are implementing the IEC language 
 * highlighting, formatting and reconciling.
 *
 */

public class CompareEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration{

	/**
	 * Null until getCodeDefaultDamagerRepairer or setScanner assigns it; each presentation
	 * reconciler request replaces it.
	 */
	RuleBasedScanner scanner;
	/**
	 * getFormattingStrategy casts this to SSPTextEditorFormattingStrategy, so whatever is stored
	 * here must be of that type or the cast fails.
	 */
	IFormattingStrategy _formattingStrategy;
	/**
	 * Handed to every CompareReconciler that getReconciler creates.
	 */
	STMergeViewer _mergeTextViewer;

	public CompareEditorSourceViewerConfiguration(STMergeViewer mergeTextViewer) {
		_mergeTextViewer = mergeTextViewer;
	}

	/**
	 * <p> The overloaded method gives back the given TextViewer the right color styling.
	 * 
	 * <p> The used rules for syntax highlighting are defined extra and given to the class.
	 */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		// Only the default content type gets the rule-based keyword scanner; each named partition
		// below gets a rule-less scanner that returns one color for all of its text.
		final PresentationReconciler reconciler = new PresentationReconciler();

		// This call also overwrites the scanner field that getScanner returns.
		DefaultDamagerRepairer dr = getCodeDefaultDamagerRepairer();
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

		// Code
		RuleBasedScanner multiLineScanner = new RuleBasedScanner();
		// The colors come from the source editors' shared provider, which creates each from
		// Display.getCurrent, so this must run on the UI thread, where a current display exists.
		SSPTextEditorColorProvider colors = SourceEditorPlugin.getDefault().getColorProvider();
		// The "code" partition has no rules, so text in it is shown in the default color with no
		// keyword highlighting.
		Color color = colors.getColor(SSPTextEditorColorProvider.DEFAULT);
		multiLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(multiLineScanner);
		reconciler.setDamager(dr, "code");
		reconciler.setRepairer(dr, "code");

		// SingleLineComment
		RuleBasedScanner singleLineScanner = new RuleBasedScanner();
		// Single-line comments use the MULTI_LINE_COMMENT color, so both comment kinds look the
		// same.
		color = colors.getColor(SSPTextEditorColorProvider.MULTI_LINE_COMMENT);
		singleLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(singleLineScanner);
		reconciler.setDamager(dr, "singleline_comment");
		reconciler.setRepairer(dr, "singleline_comment");
		
		// SingleString
		singleLineScanner = new RuleBasedScanner();
		// Single- and double-quoted strings share the STRING color through separate scanners.
		color = colors.getColor(SSPTextEditorColorProvider.STRING);
		singleLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(singleLineScanner);
		reconciler.setDamager(dr, "single_string");
		reconciler.setRepairer(dr, "single_string");

		// DoubleString
		singleLineScanner = new RuleBasedScanner();
		color = colors.getColor(SSPTextEditorColorProvider.STRING);
		singleLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(singleLineScanner);
		reconciler.setDamager(dr, "double_string");
		reconciler.setRepairer(dr, "double_string");
		
		// MultiLineComment
		multiLineScanner = new RuleBasedScanner();
		color = colors.getColor(SSPTextEditorColorProvider.MULTI_LINE_COMMENT);
		multiLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(multiLineScanner);
		reconciler.setDamager(dr, "multiline_comment");
		reconciler.setRepairer(dr, "multiline_comment");

		// Pragmas
		multiLineScanner = new RuleBasedScanner();
		color = colors.getColor(SSPTextEditorColorProvider.PRAGMAS);
		multiLineScanner.setDefaultReturnToken(new Token(
				new TextAttribute(color)));
		dr = new DefaultDamagerRepairer(multiLineScanner);
		reconciler.setDamager(dr, "pragma");
		reconciler.setRepairer(dr, "pragma");
		
		// Partition names must match the content types the document's partitioner assigns; a type
		// with no damager or repairer registered here is left uncolored.
		return reconciler;
	}

	/**
	 * Returns this same instance.
	 */
	public CompareEditorSourceViewerConfiguration get() {
		return this;
	}

	public RuleBasedScanner getScanner() {
		return scanner;
	}

	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		
		// The viewer passed in must be a SourceViewer, or this cast throws.
		SourceViewer viewer = (SourceViewer) sourceViewer;
		IReconcilingStrategy strategy = new CompareReconciler (this, viewer, _mergeTextViewer); 
		IReconciler reconciler = new PAS1131Reconciler(strategy, false);
		// The new strategy is also handed to the superclass, so each call replaces the previously
		// registered strategy.
		super.setReconciler(strategy);
		return reconciler;
	}

	public void setScanner(RuleBasedScanner scanner) {
		this.scanner = scanner;
	}

	/**
	 * <p> Defines the highlighting rules for the source Compare Source viewer.
	 */
	public DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
		
		// Set scanner with the specific syntax provider
		scanner = new CommonTextEditorCodeScanner(EditorClassNames.COMPARE_EDITOR, getCodeSyntaxProvider(), null, true);
		
		// The same scanner instance is both damager and repairer for the default content type.
		return new DefaultDamagerRepairer(scanner);
	}

	public IContentFormatter getContentFormatter(final ISourceViewer sourceViewer) {
		final ContentFormatter formatter = new ContentFormatter();
				// A new strategy replaces the field on each call, and it is registered only for
				// the default content type.
				_formattingStrategy = new CompareFormattingStrategy(getCodeSyntaxProvider());
		formatter.setFormattingStrategy(_formattingStrategy,
				IDocument.DEFAULT_CONTENT_TYPE);

		return formatter;
	}

	/**
	 * Returns a new provider on each call, using the language CompareItem reports at that moment.
	 */
	private ICodeSyntaxProvider getCodeSyntaxProvider() {

		// Because the language is read on each call, the scanner and the formatter can end up with
		// different languages if CompareItem changes between their requests.
		return new CompareEditorCodeSyntaxProvider (CompareItem.getPOULanguageType());
	}

	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		
		// Null before getContentFormatter or setFormattingStrategy has run.
		return (SSPTextEditorFormattingStrategy) _formattingStrategy;
	}

	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) {
		_formattingStrategy = formattingStrategy;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.text.source.SourceViewerConfiguration#getQuickAssistAssistant
	 * (org.eclipse.jface.text.source.ISourceViewer)
	 */
	public IQuickAssistAssistant getQuickAssistAssistant(
			ISourceViewer sourceViewer) {
		// No quick assist assistant is offered for this viewer.
		return null;
	}

	public IQuickAssistAssistant getQuickAssistAssistant() {
		return null;
	}

	/**
	 * Ignores the given assistant; the getters above still return null.
	 */
	public void setQuickAssistAssistant(QuickAssistAssistant quickAssistant) {
	}
	
	/**
	 * This will return the auto edit strategies of the superclass.
	 */
    @Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer,
			String contentType) {
		
		// Delegates unchanged to the superclass for every content type.
		return super.getAutoEditStrategies(sourceViewer, contentType);
	}

}
