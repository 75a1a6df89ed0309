package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Factory methods that build variable nodes of each IEC 1131 type from the popped node lists,
// copying their positions.
public class Parser
{
  /**
   * Returns the first node of the current list in a new one-element list. That element must be a
   * PVariable, or the cast throws before any position is touched. An empty list throws
   * IndexOutOfBoundsException.
   */
  ArrayList wrapPlainVariable() {
    ArrayList nodeRet = new ArrayList();
    ArrayList list = this.currentNodes();

// ---------- Update start position and line number, if necessary ---------- //
    PVariable nodeTextNode = (PVariable) list.get(0);

    if(!(list.get(0) instanceof LinkedList)) {
      nodeTextNode.setPos(((TextNode) list.get(0)).getPos());
      nodeTextNode.setLine(((TextNode) list.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list.get(0) instanceof LinkedList)) {
      nodeTextNode.setPosEnd(((TextNode) list.get(0)).getPosEnd());
      nodeTextNode.setLineEnd(((TextNode) list.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTextNode);
    return nodeRet;
  }

  /**
   * Follows the same steps as wrapPlainVariable. The result holds the same node object, not a
   * duplicate of it.
   */
  ArrayList wrapPlainVariableCopy() {
    ArrayList nodeRet = new ArrayList();
    ArrayList list = this.currentNodes();

// ---------- Update start position and line number, if necessary ---------- //
    PVariable nodeTextNode = (PVariable) list.get(0);

    if(!(list.get(0) instanceof LinkedList)) {
      nodeTextNode.setPos(((TextNode) list.get(0)).getPos());
      nodeTextNode.setLine(((TextNode) list.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list.get(0) instanceof LinkedList)) {
      nodeTextNode.setPosEnd(((TextNode) list.get(0)).getPosEnd());
      nodeTextNode.setLineEnd(((TextNode) list.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTextNode);
    return nodeRet;
  }

  /**
   * Builds an ABoolVariable from the name list with no constant. Every other constructor slot gets
   * null.
   */
  ArrayList boolVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    // The four currentNodes results are bound by call order. The first gives the end-position
    // token, the second and third are discarded, and the fourth holds the name list. Reordering or
    // dropping a call shifts every later role.
    ArrayList list1 = this.currentNodes();
    // The result is not kept, but the call must stay so that the fourth call still lands on the
    // name list.
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    // The first element of this result must be a LinkedList or null. Any other node type throws
    // ClassCastException here, before a node is built.
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    // When the name list is present and not empty, the node's start comes from its first text node
    // and its end from its last. For example, tokens spanning 4..9 and 11..15 give 4..15. A null
    // or empty list leaves the positions untouched by these steps.
    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        // The name list is shared, not copied, so the variable node holds the same LinkedList
        // object that came from this result.
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ABoolVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ABoolVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ABoolVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ABoolVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ABoolVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      // A text token at the head of list1 replaces the end taken from the name list, so the node
      // reaches to that token. If list1 starts with a LinkedList, the name list's end is kept.
      // list1 must not be empty, or get(0) throws IndexOutOfBoundsException.
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    // The returned list always holds exactly this one node, freshly created per call.
    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ABoolVariable with the constant from the second result. Otherwise it takes the same
   * steps as boolVariable, one result further along.
   */
  ArrayList boolVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    // The constant variants take one extra result, in second place. list1 still gives the end
    // token and list2 the constant. Two results are then discarded, and the fifth holds the name
    // list.
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // The second result must start with a PConstant. It fills the slot that the variants without a
    // constant pass as null. The cast runs only after all five results have been taken.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ABoolVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ABoolVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ABoolVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ABoolVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ABoolVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      // The end again comes from the first result, not from the constant. A text token there wins
      // over the name list's last token.
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AByteVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList byteVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    // This is the fourth result; its first element must be a LinkedList or null.
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AByteVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AByteVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AByteVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AByteVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AByteVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AByteVariable with the constant from the second result. Five results are taken in
   * the order described for boolVariableWithConstant.
   */
  ArrayList byteVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // A non-PConstant at the head of the second result throws ClassCastException here.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AByteVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AByteVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AByteVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AByteVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AByteVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AWordVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList wordVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    // The node's span comes from the first and last tokens of this list, unless the first result's
    // head token replaces the end.
    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AWordVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AWordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AWordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AWordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AWordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AWordVariable with the constant from the second result. Five results are taken in
   * the order described for boolVariableWithConstant.
   */
  ArrayList wordVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // The constant is passed into the second constructor slot; the remaining slots stay null.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AWordVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AWordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AWordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AWordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AWordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ADwordVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList dwordVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ADwordVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ADwordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ADwordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ADwordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ADwordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      // The head token of the first result sets the final end, overriding the name list's last
      // token.
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ADwordVariable with the constant from the second result. Five results are taken in
   * the order described for boolVariableWithConstant.
   */
  ArrayList dwordVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // The second result must start with a PConstant, or this cast throws.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ADwordVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ADwordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ADwordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ADwordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ADwordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ALwordVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList lwordVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    // The name list comes from the fourth result; the two before it are discarded.
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ALwordVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ALwordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ALwordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ALwordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ALwordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ALwordVariable with the constant from the second result. Five results are taken in
   * the order described for boolVariableWithConstant.
   */
  ArrayList lwordVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // The constant comes from the second result, which is taken right after the end-token list.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ALwordVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ALwordVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ALwordVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ALwordVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ALwordVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AIntVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList intVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AIntVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AIntVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AIntVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AIntVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AIntVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      // A LinkedList at the head of the first result leaves the end from the name list in place.
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an AIntVariable with the constant from the second result. Five results are taken in the
   * order described for boolVariableWithConstant.
   */
  ArrayList intVariableWithConstant() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    ArrayList list2 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }


    // A non-PConstant at the head of the second result throws ClassCastException here.
    PConstant nodeA = (PConstant) list2.get(0);

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new AIntVariable(tempTextNodeList, nodeA, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AIntVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((AIntVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((AIntVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((AIntVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

  /**
   * Builds an ASintVariable from the name list with no constant. The result order and position
   * rules match boolVariable.
   */
  ArrayList sintVariable() {
    ArrayList nodeRet = new ArrayList();
    List removed;
    ArrayList list1 = this.currentNodes();
    this.currentNodes();

    this.currentNodes();

    List        list6 = null;
    Object nodeBinaryScalableLengthRealization = null;
    removed = this.currentNodes();
    LinkedList tempNodes = (LinkedList) removed.get(0);

    LinkedList tempTextNodeList = null;

    if(tempNodes != null) {
      if(tempTextNodeList == null) {
        tempTextNodeList = tempNodes;
      }
      else {
        tempTextNodeList.addAll(tempNodes);
      }
    }

// ---------- Construct node ---------- //
    PVariable nodeTALoop = new ASintVariable(tempTextNodeList, null, null, list6, null, null);

// ---------- Update start position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ASintVariable) nodeTALoop).setPos(((TextNode) tempTextNodeList.get(0)).getPos());
      ((ASintVariable) nodeTALoop).setLine(((TextNode) tempTextNodeList.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(tempTextNodeList != null && tempTextNodeList.size() > 0) {
      ((ASintVariable) nodeTALoop).setPosEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getPosEnd());
      ((ASintVariable) nodeTALoop).setLineEnd(((TextNode) tempTextNodeList.get(tempTextNodeList.size() - 1)).getLineEnd());
    }

// ---------- Update start position and line number, if necessary ---------- //
    if(!(removed.get(0) instanceof LinkedList)) {
      nodeTALoop.setPos(((TextNode) removed.get(0)).getPos());
      nodeTALoop.setLine(((TextNode) removed.get(0)).getLine());
    }

// ---------- Update end position and line number, if necessary ---------- //
    if(!(list1.get(0) instanceof LinkedList)) {
      // The end comes from the first result's head token when that is a text node, not a list.
      nodeTALoop.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
      nodeTALoop.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
    }

    nodeRet.add(nodeTALoop);
    return nodeRet;
  }

}
