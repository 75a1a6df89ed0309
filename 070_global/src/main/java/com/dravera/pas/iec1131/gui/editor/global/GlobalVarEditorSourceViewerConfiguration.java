/*
 * Configures the JFace source viewer of the global variable editor: syntax colouring through a
 * scanner built on GlobalVarCodeSyntaxProvider, full-text formatting, content assist, quick fixes,
 * hyperlinks and auto-edit strategies. The viewer calls the get...(ISourceViewer) factory methods.
 * Several of them also keep the object they build in a field, so callers can fetch it later
 * through the no-argument getters. Each factory call creates new objects, so a later call replaces
 * what an earlier one stored. dispose clears those fields again.
 */
package com.dravera.pas.iec1131.gui.editor.global;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.global.format.GlobalVarEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.global.format.GlobalVarTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.jumptopou.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.jumptopou.JumpToPouHyperlinkDetector;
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
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.source.ISourceViewer;

public class GlobalVarEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration
{

    private QuickAssistAssistant _assist;
    RuleBasedScanner _scanner;

    IFormattingStrategy formattingStrategy;
    /**
     * Editor handed to both hyperlink detectors; it stays null when the no-argument constructor is
     * used.
     */
    private ASourceEditor _ed;

    public GlobalVarEditorSourceViewerConfiguration()
    {
        super();
    }

    public GlobalVarEditorSourceViewerConfiguration(ASourceEditor ed)
    {
        super(ed);
        _ed = ed;
    }

    public GlobalVarEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed)
    {
        super(hover, ed);
        _ed = ed;
    }

    @Override
    protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer()
    {
        /* setting the SyntaxProvider */
        GlobalVarCodeSyntaxProvider codeSyntaxProvider = new GlobalVarCodeSyntaxProvider();
        // Stored so that getScanner can return it; the field is null until the viewer asks for the
        // damager/repairer and again after dispose.
        _scanner = new CommonTextEditorCodeScanner(GlobalVarEditor.EDITOR_ID,
                codeSyntaxProvider, getEditor());
        return new DefaultDamagerRepairer(_scanner);
    }

    public RuleBasedScanner getScanner()
    {
        return _scanner;
    }

    public void setScanner(RuleBasedScanner scanner)
    {
        this._scanner = scanner;
    }

    @Override
    public IContentFormatter getContentFormatter(ISourceViewer sourceViewer)
    {
        ContentFormatter f = new ContentFormatter();
        // Built fresh on each call and kept so that getFormattingStrategy can return it; only the
        // default content type is given a strategy.
        formattingStrategy = new GlobalVarTextEditorFormattingStrategy(new GlobalVarCodeSyntaxProvider());
        f.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
        return f;
    }

    /**
     * @return the formatting strategy of this configuration
     */
    public SSPTextEditorFormattingStrategy getFormattingStrategy()
    {
        // The cast holds for the strategy set by getContentFormatter, which extends
        // SSPTextEditorFormattingStrategy. It returns null before that call or after dispose, and
        // throws ClassCastException if setFormattingStrategy stored some other type.
        return (SSPTextEditorFormattingStrategy) formattingStrategy;
    }

    /** Protected setter for the formatting strategy */
    protected void setFormattingStrategy(IFormattingStrategy formattingStrategy)
    {
        this.formattingStrategy = formattingStrategy;
    }

    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer)
    {
        A1131ContentAssistant assistant = new A1131ContentAssistant();

        // Separate processor instances serve the default partition and the "code" partition, so
        // both kinds of region offer the same global variable completions.
        assistant.setContentAssistProcessor(
                new GlobalVarEditorCompletionProcessor(getEditor(), assistant),
                IDocument.DEFAULT_CONTENT_TYPE);
        assistant.setContentAssistProcessor(
                new GlobalVarEditorCompletionProcessor(getEditor(), assistant),
                "code");

        // Repeated invocation is turned off, so invoking content assist again while proposals are
        // shown does not cycle through proposal categories.
        assistant.setRepeatedInvocationMode(false);
        assistant.setStatusLineVisible(false);

        return assistant;
    }

    /************************************************************************
     * QuickFixes
     ************************************************************************/

    /**
     * Creates a new quick assist assistant using the quick fix processor
     */
    @Override
    public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer)
    {
        // A new assistant is made on each call. The no-argument getQuickAssistAssistant returns
        // only the most recent one, or null before the first call and after dispose.
        _assist = new QuickAssistAssistant();
        _assist.setQuickAssistProcessor(new QuickFixProcessor());

        return _assist;
    }

    public IQuickAssistAssistant getQuickAssistAssistant()
    {
        return _assist;
    }

    public void setQuickAssistAssistant(QuickAssistAssistant assist)
    {
        this._assist = assist;
    }

    @Override
    public void dispose()
    {
        // The base class is disposed first; then the references kept here and through the base
        // setters are dropped by setting them to null.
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
        IHyperlinkDetector jumpToPouHyperlinkDetector = new JumpToPouHyperlinkDetector(_ed);
        IHyperlinkDetector editorURLHyperLinks = new EditorURLHyperlinkDetector(_ed);

        // The array size of two matches the two detectors built above, with the jump-to-POU
        // detector placed first.
        IHyperlinkDetector[] array = new IHyperlinkDetector[2];
        array[0] = jumpToPouHyperlinkDetector;
        array[1] = editorURLHyperLinks;

        return array;

    }

    @Override
    public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType)
    {

        GlobalVarCodeSyntaxProvider codeSyntaxProvider = new GlobalVarCodeSyntaxProvider();
        List<IAutoEditStrategy> autoEditStrategies = new ArrayList<IAutoEditStrategy>();
        /* getting the auto edit strategies of the base configuration */
        autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(sourceViewer,
                contentType)));

        // Added after the strategies inherited from the base configuration. It gets its own
        // GlobalVarCodeSyntaxProvider, so it works from this editor's word lists.
        autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));

        return autoEditStrategies.toArray(new IAutoEditStrategy[0]);
    }
}
