/*
 * Shows a keyword as styled text in the editor's keyword foreground color and in bold. The second
 * constructor is for keywords on a single line without an AST node, so its start and end lines are
 * the same.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class KeywordSourceElement extends ASourceElement {

  public KeywordSourceElement(TextNode node, String text, Integer startPos, Integer endPos,
      Integer startLine, Integer endLine) {
    super(text, startPos, endPos, startLine, endLine, node);
  }

  /**
   * Passes one line as both the start and end line, and null as the node.
   */
  public KeywordSourceElement(String keyword, int pos, int posEnd, int line) {
    super(keyword, pos, posEnd, line, line, null);
  }
  
  @Override
  protected void createStyledText(Composite parent) {
    super.createStyledText(parent);
    
      SourceEditorPlugin plugin = SourceEditorPlugin.getDefault();
      SSPTextEditorColorProvider colorProvider = plugin.getColorProvider();
      _styledText.setForeground(colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD_FG_COLOR));
  }

  @Override
  protected Font getFont() {
    // The bold variant of the JFace text font comes from the shared font registry, which owns it,
    // so this class does not dispose it.
    Font boldFont = JFaceResources.getFontRegistry().getBold("org.eclipse.jface.textfont");
    
    return boldFont;
  }
}
