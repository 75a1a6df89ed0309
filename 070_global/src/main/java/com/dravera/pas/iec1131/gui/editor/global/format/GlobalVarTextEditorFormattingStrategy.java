/*
 * Formatting strategy of the global variable editor. A full format looks up the POU behind the
 * editor and passes the text to GlobalVarSourceFormatter, which re-indents the global
 * declarations, then returns the formatted text.
 */
package com.dravera.pas.iec1131.gui.editor.global.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import org.eclipse.jface.text.BadLocationException;

public class GlobalVarTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy
{ /**
 * Initializes the object with the respective {@link ICodeSyntaxProvider}
 */
public GlobalVarTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider)
{
  super(syntaxProvider);
}

@Override
public String performFullFormat(ASourceEditor editor, String selectedText)
{
  POU pou = null;
  // This empty string is what gets returned when the editor is not an A1131TextEditor or has no
  // POU, so the caller then receives "" rather than the original text.
  String formattedText = "";
  if (editor instanceof A1131TextEditor) {
    pou = ((A1131TextEditor) editor).getPouFromEditorInput(editor.getEditorInput());
    if (pou != null) {
      final GlobalVarSourceFormatter formatter = new GlobalVarSourceFormatter(selectedText, pou);
      try {
        formattedText = formatter.reformatDocument();
      } catch (BadLocationException e) {
        ExceptionLogger.logException(e);
        // The exception is logged and then rethrown unchecked, because performFullFormat declares
        // no checked exceptions.
        throw new RuntimeException(e);
      }
    }
  }
  return formattedText;
}

}
