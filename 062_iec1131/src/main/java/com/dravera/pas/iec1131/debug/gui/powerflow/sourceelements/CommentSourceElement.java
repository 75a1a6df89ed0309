/*
 * Shows a comment as styled text in the editor's single-line comment color. The AComment
 * constructor takes its text from the comment's text token and its position and line range from
 * the comment node.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.widgets.Composite;

public class CommentSourceElement extends ASourceElement {

  public CommentSourceElement(TextNode node, String text, Integer startPos, Integer endPos,
      Integer startLine, Integer endLine) {
    super(text, startPos, endPos, startLine, endLine, node);
  }
  
  public CommentSourceElement(AComment aComment) {
    super(aComment.getText().getText(), aComment.getPos(), aComment.getPosEnd(), aComment.getLine(), aComment.getLineEnd(), aComment);
  }

  @Override
  protected void createStyledText(Composite parent) {
    // Runs first so that _styledText exists before its foreground is changed.
    super.createStyledText(parent);
    
    SourceEditorPlugin plugin = SourceEditorPlugin.getDefault();
    SSPTextEditorColorProvider colorProvider = plugin.getColorProvider();
    _styledText.setForeground(colorProvider.getColor(SSPTextEditorColorProvider.SINGLE_LINE_COMMENT));
  }

  
}
