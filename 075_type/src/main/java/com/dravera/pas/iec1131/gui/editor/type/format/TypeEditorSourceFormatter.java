package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.iec1131.gui.utilities.FormatUtilities;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.text.BadLocationException;

/**
 * Formats the TYPE section of a data type POU: spacing as {@link FormatUtilities#preProcess}, the
 * declarations between TYPE and END_TYPE and the members of a STRUCT indented one level each.
 */
public class TypeEditorSourceFormatter {

  /** indentation. */
  private static final String INDENT = "    "; //$NON-NLS-1$

  /** source to format. */
  private final String _source;
  /** pou. */
  private final POU _pou;

  public TypeEditorSourceFormatter(String source, POU pou) {
    _source = source;
    _pou = pou;
  }

  /** Reformats the source and indents the type declarations. */
  public String reformatDocument() throws BadLocationException {
    String formatted = FormatUtilities.preProcess(_source).get();
    StringBuilder sb = new StringBuilder();
    int level = 0;
    String[] lines = formatted.split("\\r?\\n", -1); //$NON-NLS-1$
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      String upper = line.toUpperCase();
      if ((upper.startsWith("END_TYPE") || upper.startsWith("END_STRUCT")) && level > 0) { //$NON-NLS-1$ //$NON-NLS-2$
        level--;
      }
      for (int n = 0; n < level && !line.isEmpty(); n++) {
        sb.append(INDENT);
      }
      sb.append(line);
      if (i < lines.length - 1) {
        sb.append('\n');
      }
      if (upper.matches("TYPE\\b.*") || upper.matches(".*\\bSTRUCT\\s*$")) { //$NON-NLS-1$ //$NON-NLS-2$
        level++;
      }
    }
    return sb.toString();
  }
}
