/*
 * Full-format strategy for IL. It resolves the POU from the editor input, applies the base class
 * format to the text, then passes the result through ILSourceFormatter.reformatDocument.
 */
package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

public class ILTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy
{
	
	public ILTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider){
		super(syntaxProvider);
	}
	@Override
	public String performFullFormat(ASourceEditor editor, String selectedText)
	{
		POU pou = null;
		 if(editor instanceof  A1131TextEditor)
		 {
		      pou = ((A1131TextEditor)editor).getPouFromEditorInput(editor.getEditorInput());
		 }
		// Without an A1131TextEditor or a resolvable POU, the result is an empty string, not the
		// original selection.
		if(pou == null)
		  return "";
		
		// The base format runs first, and the IL reformatting is then applied to its output.
		selectedText = this.format(selectedText);
		ILSourceFormatter formatter = new ILSourceFormatter(selectedText, pou);
		String newText =  formatter.reformatDocument();
		return newText;
	}

}
