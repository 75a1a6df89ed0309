package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Depth-first walker that sets line, line end, position and position end to -1 on each visited
 * node. Every node it reaches must be a TextNode, or the cast fails.
 */
class ErrorRecovery$1
extends DepthFirstAdapter{

  final ErrorRecovery recovery;

    ErrorRecovery$1(ErrorRecovery recovery){
      this.recovery = recovery;
    }

    // clears the source position of every visited node
    @Override
    public void defaultIn(Node node){
      super.defaultIn(node);
      ((TextNode)node).setLine(-1);
      ((TextNode)node).setLineEnd(-1);
      ((TextNode)node).setPos(-1);
      ((TextNode)node).setPosEnd(-1);
    }
  }
