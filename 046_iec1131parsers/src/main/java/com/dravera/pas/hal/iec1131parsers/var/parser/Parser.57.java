package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds AST nodes for literals, enumerated values and subrange specifications. Every method
 * returns a new one-element ArrayList holding the built node or list, and copies source positions
 * (pos, line, posEnd, lineEnd) onto the new node. Each currentNodes() result is cast to ArrayList,
 * so any other type fails with ClassCastException, and get(0) on an empty result fails with
 * IndexOutOfBoundsException.
 */
public
class Parser {

  /**
   * Builds an AFvalueBoolLiteral with no children. Only its span is taken from the first consumed
   * node.
   */
  ArrayList parseBoolLiteral() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());

    PBoolLiteral newAstNode = new AFvalueBoolLiteral();


    // A LinkedList entry carries no position, so the span is copied only when the first entry is a
    // single TextNode. Otherwise the node's positions are left as constructed.
    if (!(nodeList.get(0) instanceof LinkedList)) {
      ((TextNode) newAstNode).setPos(((TextNode) nodeList.get(0)).getPos());
      ((TextNode) newAstNode).setLine(((TextNode) nodeList.get(0)).
                                      getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      ((TextNode) newAstNode).setPosEnd(((TextNode) nodeList.get(0)).
                                        getPosEnd());
      ((TextNode) newAstNode).setLineEnd(((TextNode) nodeList.get(0)).
                                         getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Wraps the duration token in an ADurationTimeLiteral, passing null as the second constructor
   * argument. If the first entry is not a TTkTimeLiteral, the cast fails with ClassCastException.
   */
  ArrayList parseDurationLiteral() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());
    TTkTimeLiteral node_TTkTimeLiteralDurationTimeLiteral = (TTkTimeLiteral)
        nodeList.get(0);
    PTimeLiteral newAstNode = new ADurationTimeLiteral(
        node_TTkTimeLiteralDurationTimeLiteral, null);

    ((ADurationTimeLiteral) newAstNode).setPos(
        node_TTkTimeLiteralDurationTimeLiteral.getPos());
    ((ADurationTimeLiteral) newAstNode).setLine(
        node_TTkTimeLiteralDurationTimeLiteral.getLine());
    ((ADurationTimeLiteral) newAstNode).setPosEnd(
        node_TTkTimeLiteralDurationTimeLiteral.getPosEnd());
    ((ADurationTimeLiteral) newAstNode).setLineEnd(
        node_TTkTimeLiteralDurationTimeLiteral.getLineEnd());
    // Start and end both come from the same first node, so the literal spans exactly that token.
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same shape as parseDurationLiteral, for a time-of-day token, with a null second argument.
   */
  ArrayList parseTimeOfDayLiteral() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());

    TTkTimeOfDayLiteral node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral = (
        TTkTimeOfDayLiteral) nodeList.get(0);
    PTimeLiteral newAstNode =
        new ATimeOfDayTimeLiteral(node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral,
                                  null);

    ((ATimeOfDayTimeLiteral) newAstNode).setPos(
        node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral.getPos());
    ((ATimeOfDayTimeLiteral) newAstNode).setLine(
        node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral.getLine());
    ((ATimeOfDayTimeLiteral) newAstNode).setPosEnd(
        node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral.getPosEnd());
    ((ATimeOfDayTimeLiteral) newAstNode).setLineEnd(
        node_TTkTimeOfDayLiteralATimeOfDayTimeLiteral.getLineEnd());
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same shape as parseDurationLiteral, for a date token, with a null second argument.
   */
  ArrayList parseDateLiteral() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());

    TTkDateLiteral node_TTkDateLiteralADateTimeLiteral = (TTkDateLiteral)
        nodeList.get(0);
    PTimeLiteral newAstNode = new ADateTimeLiteral(
        node_TTkDateLiteralADateTimeLiteral, null);

    ((ADateTimeLiteral) newAstNode).setPos(
        node_TTkDateLiteralADateTimeLiteral.getPos());
    ((ADateTimeLiteral) newAstNode).setLine(
        node_TTkDateLiteralADateTimeLiteral.getLine());
    ((ADateTimeLiteral) newAstNode).setPosEnd(
        node_TTkDateLiteralADateTimeLiteral.getPosEnd());
    ((ADateTimeLiteral) newAstNode).setLineEnd(
        node_TTkDateLiteralADateTimeLiteral.getLineEnd());
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same shape as parseDurationLiteral, for a date-and-time token. The two remaining constructor
   * arguments are null.
   */
  ArrayList parseDateAndTimeLiteral() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());

    TTkDateAndTimeLiteral node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral = (
        TTkDateAndTimeLiteral) nodeList.get(0);
    PTimeLiteral newAstNode = new ADateAndTimeTimeLiteral(
        node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral, null, null);

    ((ADateAndTimeTimeLiteral) newAstNode).setPos(
        node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral.getPos());
    ((ADateAndTimeTimeLiteral) newAstNode).setLine(
        node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral.getLine());
    ((ADateAndTimeTimeLiteral) newAstNode).setPosEnd(
        node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral.getPosEnd());
    ((ADateAndTimeTimeLiteral) newAstNode).setLineEnd(
        node_TTkDateAndTimeLiteralADateAndTimeTimeLiteral.getLineEnd());
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Only the middle of three currentNodes() results is used. Its first entry is passed on as the
   * same LinkedList object, not a copy. A null entry is passed on as null.
   */
  ArrayList joinEnumeratedValueLists() {
    ArrayList array = new ArrayList();

    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    currentNodes();
    LinkedList result = null;

    Object nothing = null;

    LinkedList list1 = (LinkedList) nodeList.get(0);
    if (list1 != null) {
      if (result == null) {
        result = list1;
      }
      else {
        result.addAll(list1);
      }
    }
    array.add(result);
    return array;
  }

  /**
   * Wraps a single enumerated value in a new LinkedList. A null value yields null instead of an
   * empty list, and the returned ArrayList then holds that null.
   */
  ArrayList wrapEnumeratedValue() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());
    LinkedList result = null;

    PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) nodeList.get(0);
    if (pEnumeratedValue != null) {
      if (result == null) {
        result = new LinkedList();
      }
      result.add(pEnumeratedValue);
    }
    array.add(result);
    return array;
  }

  /**
   * Builds a list that holds the value from the third currentNodes() result first, followed by
   * every element of the list from the first result. Example: value C and list [A, B] give [C, A,
   * B]. The second result is discarded. When the value is null, the incoming list object itself is
   * returned rather than a new list. When both are null, the ArrayList holds null.
   */
  ArrayList prependEnumeratedValue() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList0;
    LinkedList result = null;

    Object nothing = null;

    PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) nodeList.get(0);
    LinkedList list1 = (LinkedList) nodeList2.get(0);
    // A null value adds nothing and leaves result null, so the list below is taken as it is.
    if (pEnumeratedValue == null) {
      ;
    }
    else if (result == null) {
      result = new LinkedList();
      result.add(pEnumeratedValue);
    }
    else {
      ( (LinkedList) result).add(pEnumeratedValue);
    }
    // The list is appended after the value, so the value stays at the head. A null list leaves
    // result as either the one-element list or null.
    if (list1 == null) {
      ;
    }
    else if (result == null) {
      result = list1;
    }
    else {
      result.addAll(list1);
    }
    array.add(result);
    return array;
  }

  /**
   * Wraps an identifier token in an AEnumeratedValue whose span is exactly that token's span.
   */
  ArrayList parseEnumeratedValue() {
    ArrayList array = new ArrayList();

    ArrayList nodeList = (ArrayList) (currentNodes());

    TTkIdentifier node_TTkIdentifierAEnumeratedValue = (TTkIdentifier)
        nodeList.get(0);
    PEnumeratedValue newAstNode = new AEnumeratedValue(
        node_TTkIdentifierAEnumeratedValue);

    ((AEnumeratedValue) newAstNode).setPos(
        node_TTkIdentifierAEnumeratedValue.getPos());
    ((AEnumeratedValue) newAstNode).setLine(
        node_TTkIdentifierAEnumeratedValue.getLine());
    ((AEnumeratedValue) newAstNode).setPosEnd(
        node_TTkIdentifierAEnumeratedValue.getPosEnd());
    ((AEnumeratedValue) newAstNode).setLineEnd(
        node_TTkIdentifierAEnumeratedValue.getLineEnd());
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList.get(0)).getLine());
    }
    if (!(nodeList.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Builds an AIntSubrangeSpecInit around the subrange taken from the second of four
   * currentNodes() results; the third result is discarded. The span starts as the subrange's own
   * and is then widened: the start comes from the first node of the fourth result and the end from
   * the first node of the first result. Example: a subrange at pos 10..15, a fourth-result node
   * starting at pos 2 and a first-result node ending at pos 20 give a node spanning 2..20.
   */
  ArrayList parseIntSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new AIntSubrangeSpecInit(subrange);

    ((AIntSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((AIntSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((AIntSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((AIntSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    // The fourth result supplies the start. If its first entry is a LinkedList, the subrange's
    // start is kept.
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    // The first result supplies the end. If its first entry is a LinkedList, the subrange's end is
    // kept.
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an ASintSubrangeSpecInit.
   */
  ArrayList parseSintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ASintSubrangeSpecInit(subrange);

    ((ASintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ASintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ASintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ASintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an ADintSubrangeSpecInit.
   */
  ArrayList parseDintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ADintSubrangeSpecInit(subrange);

    ((ADintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ADintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ADintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ADintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an ALintSubrangeSpecInit.
   */
  ArrayList parseLintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ALintSubrangeSpecInit(subrange);

    ((ALintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ALintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ALintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ALintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an AUsintSubrangeSpecInit.
   */
  ArrayList parseUsintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new AUsintSubrangeSpecInit(subrange);

    ((AUsintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((AUsintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((AUsintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((AUsintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an AUintSubrangeSpecInit.
   */
  ArrayList parseUintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new AUintSubrangeSpecInit(subrange);

    ((AUintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((AUintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((AUintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((AUintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an AUdintSubrangeSpecInit.
   */
  ArrayList parseUdintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new AUdintSubrangeSpecInit(subrange);

    ((AUdintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((AUdintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((AUdintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((AUdintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an AUlintSubrangeSpecInit.
   */
  ArrayList parseUlintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new AUlintSubrangeSpecInit(subrange);

    ((AUlintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((AUlintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((AUlintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((AUlintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an ASafeIntSubrangeSpecInit.
   */
  ArrayList parseSafeIntSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ASafeIntSubrangeSpecInit(subrange);

    ((ASafeIntSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ASafeIntSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ASafeIntSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ASafeIntSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Builds the same ASafeIntSubrangeSpecInit from the same four results, in the same order, as
   * parseSafeIntSubrangeInit.
   */
  ArrayList parseSafeIntSubrangeSpecInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ASafeIntSubrangeSpecInit(subrange);

    ((ASafeIntSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ASafeIntSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ASafeIntSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ASafeIntSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }

  /**
   * Same as parseIntSubrangeInit, building an ASafeDintSubrangeSpecInit.
   */
  ArrayList parseSafeDintSubrangeInit() {
    ArrayList array = new ArrayList();

    ArrayList nodeList0 = (ArrayList) currentNodes();
    ArrayList nodeList1 = (ArrayList) currentNodes();
    currentNodes();
    ArrayList nodeList = (ArrayList) (currentNodes());
    ArrayList nodeList2 = (ArrayList) nodeList;

    PSubrange subrange = (PSubrange) nodeList1.get(0);
    PSubrangeSpecInit newAstNode = new ASafeDintSubrangeSpecInit(subrange);

    ((ASafeDintSubrangeSpecInit) newAstNode).setPos(subrange.getPos());
    ((ASafeDintSubrangeSpecInit) newAstNode).setLine(subrange.getLine());
    ((ASafeDintSubrangeSpecInit) newAstNode).setPosEnd(subrange.getPosEnd());
    ((ASafeDintSubrangeSpecInit) newAstNode).setLineEnd(subrange.getLineEnd());
    if (!(nodeList2.get(0) instanceof LinkedList)) {
      newAstNode.setPos(((TextNode) nodeList2.get(0)).getPos());
      newAstNode.setLine(((TextNode) nodeList2.get(0)).getLine());
    }
    if (!(nodeList0.get(0) instanceof LinkedList)) {
      newAstNode.setPosEnd(((TextNode) nodeList0.get(0)).getPosEnd());
      newAstNode.setLineEnd(((TextNode) nodeList0.get(0)).getLineEnd());
    }
    array.add(newAstNode);
    return array;
  }
}
