package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

class ErrorRecovery$1 extends DepthFirstAdapter
{
  final ErrorRecovery recovery;

  ErrorRecovery$1(ErrorRecovery recovery)
  {
    this.recovery = recovery;
  }

  /**
   * Sets all four positions to -1 on every visited node; a node that is not a TextNode throws
   * ClassCastException.
   */
  @Override
  public void defaultIn(Node node)
  {
    super.defaultIn(node);
    ((TextNode) node).setLine(-1);
    ((TextNode) node).setLineEnd(-1);
    ((TextNode) node).setPos(-1);
    ((TextNode) node).setPosEnd(-1);
  }
}
