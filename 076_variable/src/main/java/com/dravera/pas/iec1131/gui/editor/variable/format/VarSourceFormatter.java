package com.dravera.pas.iec1131.gui.editor.variable.format;

import com.dravera.pas.iec1131.gui.utilities.FormatUtilities;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.text.BadLocationException;

/**
 * Formats the variable declaration section of a POU: spacing as {@link FormatUtilities#preProcess},
 * each declaration between a VAR... keyword and its END_VAR (and inside a STRUCT) indented one level.
 */
public class VarSourceFormatter {

  /** indentation. */
  private static final String INDENT = "    "; //$NON-NLS-1$

  /** source to format. */
  private final String _source;
  /** pou. */
  private final POU _pou;

  public VarSourceFormatter(String selectedText, POU pou) {
    _source = selectedText;
    _pou = pou;
  }

  /** Reformats the source and indents the variable declarations. */
  public String reformatDocument() throws BadLocationException {
    String formatted = FormatUtilities.preProcess(_source).get();
    StringBuilder sb = new StringBuilder();
    int level = 0;
    String[] lines = formatted.split("\\r?\\n", -1); //$NON-NLS-1$
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      String upper = line.toUpperCase();
      if (upper.matches("END_\\w+\\b(?!\\s*([:,]|AT\\b)).*") && level > 0) { //$NON-NLS-1$
        level--;
      }
      for (int n = 0; n < level && !line.isEmpty(); n++) {
        sb.append(INDENT);
      }
      sb.append(line);
      if (i < lines.length - 1) {
        sb.append('\n');
      }
      if (upper.matches("VAR(_\\w+)?\\b(?!\\s*([:,]|AT\\b)).*") || upper.matches(".*\\bSTRUCT\\s*$")) { //$NON-NLS-1$ //$NON-NLS-2$
        level++;
      }
    }
    return sb.toString();
  }
}
