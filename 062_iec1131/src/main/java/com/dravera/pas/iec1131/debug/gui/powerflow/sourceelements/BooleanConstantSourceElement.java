/*
 * Shows a boolean constant as styled text in the editor's constant color. The node-only
 * constructor takes its position and line range from the node but passes null text.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.widgets.Composite;

public class BooleanConstantSourceElement extends ASourceElement {

  public BooleanConstantSourceElement(TextNode node, String text, Integer startPos, Integer endPos,
      Integer startLine, Integer endLine) {
    super(text, startPos, endPos, startLine, endLine, node);
  }

  public BooleanConstantSourceElement(TextNode node) {
    super(null, node.getPos(), node.getPosEnd(), node.getLine(), node.getLineEnd(), node);
  }
  
  @Override
  protected void createStyledText(Composite parent) {
    // The superclass must create _styledText first, or the foreground could not be set on it.
    super.createStyledText(parent);

    SourceEditorPlugin plugin = SourceEditorPlugin.getDefault();
    SSPTextEditorColorProvider colorProvider = plugin.getColorProvider();
    _styledText.setForeground(colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT));
  }
}
