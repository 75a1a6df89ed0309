/*
 * Formats the whole variable-declaration text by handing it, together with the editor's POU, to a
 * VarSourceFormatter.
 */
package com.dravera.pas.iec1131.gui.editor.variable.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import org.eclipse.jface.text.BadLocationException;

public class VarTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy {
    
	public VarTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) 
    {
        super(syntaxProvider);
    }
	
	@Override
	public String performFullFormat(ASourceEditor editor, String selectedText) {
		POU pou = null; 
		String formattedText = "";
		if(editor instanceof A1131TextEditor) {
			pou = ((A1131TextEditor)editor).getPouFromEditorInput(editor.getEditorInput());
			if(pou != null) {
				VarSourceFormatter formatter = new VarSourceFormatter(selectedText, pou);
				try {
					formattedText = formatter.reformatDocument();
				} catch (BadLocationException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		return formattedText;
	}

}
