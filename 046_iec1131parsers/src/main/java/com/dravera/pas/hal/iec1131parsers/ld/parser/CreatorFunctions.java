package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.LinkedList;
import java.util.List;

/**
 * This class contains node creator methods used by the parser.
 */
public class CreatorFunctions{

  /**
   * Returns the given list unchanged.
   *
   * @param list a list of nodes
   * @return the same list
   */
  static LinkedList passList(LinkedList list){
    return list;
  }

  /**
   * Creates a LinkedList which contains a single node.
   *
   * @param node a single node
   * @return a LinkedList with the node in it
   */
  static LinkedList singletonList(TextNode node){
    LinkedList list = new LinkedList();

    list.add(node);
    return list;
  }

  /**
   * Creates a new empty LinkedList.
   *
   * @return a new empty LinkedList
   */
  static LinkedList newList(){
    return new LinkedList();
  }

  /**
   * Clears the source position of a token.
   * Is used to create artificial nodes.
   * @param token the token to clear
   */
  static void clearPosition(Token token){
    // All four fields set to -1 mark a token that was built by the parser and was not read from
    // the source.
    token.setLine(-1);
    token.setLineEnd(-1);
    token.setPos(-1);
    token.setPosEnd(-1);
  }

  /**
   * Wraps a built boolean literal as a constant operand. The error list is passed down but nothing
   * in this chain reads it.
   */
  public static POperand createPOperand(List<State> error){
    return new AConstantOperand(new ABooleanConstant(createPBooleanLiteral(error)));
  }

  public static PBoolLiteral createPBooleanLiteral(List<State> error){
    return new ABoolLiteral(createPTkBooleanLiteralValue(error));
  }

  public static TTkBooleanLiteralValue createPTkBooleanLiteralValue(List<State> error){
    // The literal text is fixed and the position is cleared, so every call yields an equal token
    // with no source position.
    TTkBooleanLiteralValue tok = new TTkBooleanLiteralValue("__athshlanu o earraid");
    clearPosition(tok);
    return tok;
  }

}
