package com.dravera.pas.iec1131.gui.editor.global.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.iec1131.gui.utilities.FormatUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;

public class GlobalVarSourceFormatter {

  /** source to format. */
  private String _source;
  /** pou. */
  private POU _pou;

  @SuppressWarnings("unused")
  private Document d;

  /** indentation. */
  private static String INDENT = "    "; //$NON-NLS-1$

  /** Access the pou and util classes */
  private AccessHalUtility _util = null;

  /**
   * Creates a formatter for the given source of the pou.
   *
   * @param selectedText The source to format.
   * @param pou The pou.
   */
  public GlobalVarSourceFormatter(String selectedText, POU pou) {
    _source = selectedText;
    _util = AccessHalUtility.getInstance();
    _pou = pou;
  }

  /** Reformats the source and indents the global variable declarations */
  public String reformatDocument() throws BadLocationException {
    /*
     * Basic formatting in terms of spacing etc.
     */
    String formatted = FormatUtilities.preProcess(_source).get();

    // The names come from the globals collected in the pou's AST for the global section, not from
    // the text being formatted.
    final PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(_pou,
        EditorSections.GLOBAL_SECTION);

    List<String> allVarNamesUppercase = new ArrayList<>();

    VariableDeclCollectorProxy varProxy = ((AstController) section.getAstControllerFor())
        .getVariableDeclCollectorProxy();

    HashMap<String, ArrayList<PVariable>> globalVars = varProxy.getAllGlobals();

    // With a null or empty map no names are collected, and the text comes back only pre-processed.
    if (globalVars != null && !globalVars.isEmpty()) {
      allVarNamesUppercase.addAll(globalVars.keySet());
    }

    return handleVarSection(allVarNamesUppercase, formatted);

  }

  private String handleVarSection(List<String> allVarNamesUppercase,
      String content) {
    StringBuilder sb = new StringBuilder(content);

    for (String varName : allVarNamesUppercase) {
      // Matches a name at the start of a line after optional spaces, as a whole word, ignoring
      // case because the keys are uppercase. For example, "  myVar : INT;" with key MYVAR becomes
      // "    myVar : INT;". Tabs are not matched.
      Pattern p = Pattern.compile(new StringBuilder("(^ *\\b)(").append(varName) //$NON-NLS-1$
          .append(")(\\b)").toString(), //$NON-NLS-1$
          Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
      Matcher m = p.matcher(sb);
      int from = 0;
      // Indents each declaration, preserving the original case of the name
      while (m.find(from)) {
        String var = m.group(2);
        from = m.start() + INDENT.length() + var.length();
        // Only the leading spaces and the name are replaced. Group 3 is zero-width, so nothing
        // after the name is lost.
        sb.replace(m.start(), m.end(), new StringBuilder(INDENT).append(var)
            .toString());// Replacing the leading spaces with the indent.
      }
    }

    return sb.toString();
  }

}
