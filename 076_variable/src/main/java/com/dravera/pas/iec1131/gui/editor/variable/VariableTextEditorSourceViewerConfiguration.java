/*
 * Configures the Eclipse source viewer of the variable-declaration editor: highlighting scanner,
 * formatter, content assist, quick fixes, hyperlinks and auto-edit strategies. Highlighting,
 * formatting and auto-editing each build a VariableCodeSyntaxProvider from the editor's POU type,
 * so they need an editor whose POU is a ProgramImpl. The scanner, formatting strategy and
 * quick-assist assistant are kept in fields when created, so their getters return the latest
 * instance until dispose clears them.
 */
package com.dravera.pas.iec1131.gui.editor.variable;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.variable.format.VarTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.variable.format.VariabletEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.gui.jumptopou.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.jumptopou.JumpToPouHyperlinkDetector;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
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

public class VariableTextEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration
{

    
    /**
     * Holds whatever getCodeDefaultDamagerRepairer or setScanner last stored; null before either
     * runs and after dispose.
     */
    RuleBasedScanner scanner;

	public static final String VAR_TAG="__var_tag" ;
	
	/**
	 * Set only by the constructors that take an editor; the no-argument constructor leaves it
	 * null, and dispose nulls it. Methods that read the POU need it set.
	 */
	private ASourceEditor _ed;
	
	
	public VariableTextEditorSourceViewerConfiguration() { }
	
	public VariableTextEditorSourceViewerConfiguration(ASourceEditor ed)
    {
        super(ed);
        _ed=ed;
    }


    public VariableTextEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed)
    {
    	super(hover,ed);
	    _ed=ed;
	}
	
	
		@Override
		protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() 
	    {
			// The cast requires the editor's POU to be a ProgramImpl, or a ClassCastException is
			// thrown. Each call builds a new provider and scanner and replaces the stored scanner.
			ProgramImpl pou = (ProgramImpl)_ed.getPOU();
			String pouType = pou.getType().getName();
	        VariableCodeSyntaxProvider codeSyntaxProvider = new VariableCodeSyntaxProvider(pouType);
	        scanner = new CommonTextEditorCodeScanner(VariableTextEditor.EDITOR_ID, codeSyntaxProvider, getEditor());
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
	    
	    // Formating Strategy
	    public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) 
	    {
	        // Each call creates a new strategy and overwrites formattingStrategy, so
	        // getFormattingStrategy returns the one from the latest formatter.
	        ContentFormatter formatter = new ContentFormatter();
	        ProgramImpl pou = (ProgramImpl)_ed.getPOU();
			String pouType = pou.getType().getName();
	        formattingStrategy = new VarTextEditorFormattingStrategy(new VariableCodeSyntaxProvider(pouType));
	        formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
	        return formatter;
	    }

		public SSPTextEditorFormattingStrategy getFormattingStrategy() 
		{
			// The cast succeeds for the VarTextEditorFormattingStrategy set above, since it
			// extends SSPTextEditorFormattingStrategy. After dispose this returns null.
			return (SSPTextEditorFormattingStrategy) formattingStrategy;
		}

		protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) {
			this.formattingStrategy = formattingStrategy;
		}
		
	    IFormattingStrategy formattingStrategy;

	    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) 
	    {
	        // Separate processor instances serve the default partition and the "code" partition,
	        // so each partition keeps its own processor state.
	        A1131ContentAssistant assistant = new A1131ContentAssistant();
	        assistant.setContentAssistProcessor(new VariabletEditorCompletionProcessor(getEditor(), assistant), IDocument.DEFAULT_CONTENT_TYPE);
	        assistant.setContentAssistProcessor(new VariabletEditorCompletionProcessor(getEditor(), assistant), "code");
	        return assistant;
	    }
	    
	    private QuickAssistAssistant assist;

	    /**
	     * Stores the newly built assistant so the no-argument getter returns the last one created.
	     */
	    public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer){
			assist = new QuickAssistAssistant();
			assist.setQuickAssistProcessor(new QuickFixProcessor());	
			return assist;
	    }
		
		public IQuickAssistAssistant getQuickAssistAssistant()
		{
			return assist;
		}
		
		public void setQuickAssistAssistant(QuickAssistAssistant assistant)
		{
			assist = assistant;
		}
		
		
		@Override
		public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
			// Jump-to-POU detection is placed before URL detection in the array.
			IHyperlinkDetector detectors[] = new IHyperlinkDetector[2];
			detectors[0] = new JumpToPouHyperlinkDetector(_ed);
			detectors[1] = new EditorURLHyperlinkDetector(_ed);
			return detectors;
		}
	
		/**
		 * Hyperlinks activate only while Ctrl is held.
		 */
		public int getHyperlinkStateMask(ISourceViewer sourceViewer) {
			   // extra keys to be pressed to activate the hyperlink
			return SWT.CONTROL;
		}
	
		public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) {
			// Hyperlinks are drawn in pure blue (0, 0, 255).
			return new DefaultHyperlinkPresenter(new RGB(0, 0, 255));
		}

		@Override
		public void dispose()
		{
			// After the superclass has disposed, every held helper and the editor reference are
			// cleared. Methods that read _ed fail if called after this.
			super.dispose();
			setAnnotationHover(null);
			setFormattingStrategy(null);
			setQuickAssistAssistant(null);
			setReconciler(null);
			setScanner(null);
			setTextHover(null);
			_ed=null;
		}
		
		
		@Override
		public IAutoEditStrategy[] getAutoEditStrategies(
				ISourceViewer sourceViewer, String contentType) {
			ProgramImpl pou = (ProgramImpl)_ed.getPOU();
			String pouType = pou.getType().getName();
			VariableCodeSyntaxProvider codeSyntaxProvider = new VariableCodeSyntaxProvider(pouType);
			List<IAutoEditStrategy> autoEditStrategies = new ArrayList<IAutoEditStrategy>();
			// The superclass strategies come first, and the upper-casing strategy is appended
			// after them, so it runs last on each edit.
			autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(sourceViewer, contentType)));
			autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));
			return autoEditStrategies.toArray(new IAutoEditStrategy[0]);
		}
		
		
		
	
	
}
