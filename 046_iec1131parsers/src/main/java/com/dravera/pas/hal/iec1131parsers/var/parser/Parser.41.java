package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each builder reads its input nodes through currentNodes in a fixed order and wraps the tokens
 * layer by layer. It copies position and line spans outward from token to literal to result node,
 * then returns the new node as the only element of a fresh list.
 */
public class Parser {

  /**
   * Result a binary integer constant
   * @return the binary integer constant as ArrayList
   **/
  ArrayList binaryIntegerConstant() {
    ArrayList result = new ArrayList();
    // The order of these calls matters. The first result is cast to the number token and also
    // supplies the end position; the second supplies the start position. Each list needs at least
    // one element, or get(0) throws IndexOutOfBoundsException.
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkBinaryInteger number = (TTkBinaryInteger) temp1.get(0);
    // An unqualified binary token goes in the third constructor slot. The qualified variant passes
    // its token as the first argument instead.
    ABinaryNumericLiteral numLit = new ABinaryNumericLiteral(null, null, number);
    ((ABinaryNumericLiteral) numLit).setPos(number.getPos());
    ((ABinaryNumericLiteral) numLit).setLine(number.getLine());
    ((ABinaryNumericLiteral) numLit).setPosEnd(number.getPosEnd());
    ((ABinaryNumericLiteral) numLit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      // The start is widened to the second node when it is a TextNode. When it is a LinkedList,
      // the start stays at the literal's own position.
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      // temp1.get(0) is the number token itself, so this end equals the one already copied from
      // the literal.
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a qualified binary integer constant
   * @return the qualified binary integer constant as ArrayList
   **/
  ArrayList qualifiedBinaryIntegerConstant() {

    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkQualifiedBinaryInteger number = (TTkQualifiedBinaryInteger) temp1.get(0);
    // A qualified token goes in the first constructor slot; the unqualified variant uses the
    // third.
    ABinaryNumericLiteral numLit = new ABinaryNumericLiteral(number, null, null);
    ((ABinaryNumericLiteral) numLit).setPos(number.getPos());
    ((ABinaryNumericLiteral) numLit).setLine(number.getLine());
    ((ABinaryNumericLiteral) numLit).setPosEnd(number.getPosEnd());
    ((ABinaryNumericLiteral) numLit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a octal integer constant
   * @return the octal integer constant as ArrayList
   **/
  ArrayList octalIntegerConstant() {

    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkOctalInteger number = (TTkOctalInteger) temp1.get(0);
    // An unqualified octal token goes in the third slot; the qualified variant uses the first.
    AOctalNumericLiteral lit = new AOctalNumericLiteral(null, null, number);
    ((AOctalNumericLiteral) lit).setPos(number.getPos());
    ((AOctalNumericLiteral) lit).setLine(number.getLine());
    ((AOctalNumericLiteral) lit).setPosEnd(number.getPosEnd());
    ((AOctalNumericLiteral) lit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(lit);
    ((ANumericConstant) c).setPos(lit.getPos());
    ((ANumericConstant) c).setLine(lit.getLine());
    ((ANumericConstant) c).setPosEnd(lit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(lit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a qualified octal integer constant
   * @return the qualified octal integer constant as ArrayList
   **/
  ArrayList qualifiedOctalIntegerConstant() {

    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkQualifiedOctalInteger number = (TTkQualifiedOctalInteger) temp1.get(0);
    // A qualified octal token goes in the first slot; the unqualified variant uses the third.
    AOctalNumericLiteral lit = new AOctalNumericLiteral(number, null, null);
    ((AOctalNumericLiteral) lit).setPos(number.getPos());
    ((AOctalNumericLiteral) lit).setLine(number.getLine());
    ((AOctalNumericLiteral) lit).setPosEnd(number.getPosEnd());
    ((AOctalNumericLiteral) lit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(lit);
    ((ANumericConstant) c).setPos(lit.getPos());
    ((ANumericConstant) c).setLine(lit.getLine());
    ((ANumericConstant) c).setPosEnd(lit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(lit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a hex integer constant
   * @return the hex integer constant as ArrayList
   **/
  ArrayList hexIntegerConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkHexInteger number = (TTkHexInteger) temp1.get(0);
    // An unqualified hex token goes in the third slot; the qualified variant uses the first.
    AHexNumericLiteral numLit = new AHexNumericLiteral(null, null, number);
    ((AHexNumericLiteral) numLit).setPos(number.getPos());
    ((AHexNumericLiteral) numLit).setLine(number.getLine());
    ((AHexNumericLiteral) numLit).setPosEnd(number.getPosEnd());
    ((AHexNumericLiteral) numLit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a qualified hex integer constant   
   * @return the qualified hex integer constant as ArrayList
   **/
  ArrayList qualifiedHexIntegerConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkQualifiedHexInteger number = (TTkQualifiedHexInteger) temp1.get(0);
    // A qualified hex token goes in the first slot; the unqualified variant uses the third.
    AHexNumericLiteral numLit = new AHexNumericLiteral(number, null, null);
    ((AHexNumericLiteral) numLit).setPos(number.getPos());
    ((AHexNumericLiteral) numLit).setLine(number.getLine());
    ((AHexNumericLiteral) numLit).setPosEnd(number.getPosEnd());
    ((AHexNumericLiteral) numLit).setLineEnd(number.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a qualified real constant
   * @return the qualified real constant as ArrayList
   **/
  ArrayList qualifiedRealConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkRealQualifiedLiteral number = (TTkRealQualifiedLiteral) temp1.get(0);
    AQualRealPpToken t = new AQualRealPpToken(number);
    ((AQualRealPpToken) t).setPos(number.getPos());
    ((AQualRealPpToken) t).setLine(number.getLine());
    ((AQualRealPpToken) t).setPosEnd(number.getPosEnd());
    ((AQualRealPpToken) t).setLineEnd(number.getLineEnd());
    // The qualified real token goes in the first of six slots, and the rest stay null. The
    // negative variant also fills the third slot with the minus token.
    ARealNumericLiteral numLit = new ARealNumericLiteral(t, null, null, null, null, null);
    ((ARealNumericLiteral) numLit).setPos(t.getPos());
    ((ARealNumericLiteral) numLit).setLine(t.getLine());
    ((ARealNumericLiteral) numLit).setPosEnd(t.getPosEnd());
    ((ARealNumericLiteral) numLit).setLineEnd(t.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a real constant
   * @return the real constant as ArrayList
   **/
  ArrayList realConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkRealLiteral number = (TTkRealLiteral) temp1.get(0);

    ANoqualRealPpToken t = new ANoqualRealPpToken(number);
    ((ANoqualRealPpToken) t).setPos(number.getPos());
    ((ANoqualRealPpToken) t).setLine(number.getLine());
    ((ANoqualRealPpToken) t).setPosEnd(number.getPosEnd());
    ((ANoqualRealPpToken) t).setLineEnd(number.getLineEnd());

    // Only the first slot is filled, so this literal carries no sign.
    ARealNumericLiteral numLit = new ARealNumericLiteral(t, null, null, null, null, null);
    ((ARealNumericLiteral) numLit).setPos(t.getPos());
    ((ARealNumericLiteral) numLit).setLine(t.getLine());
    ((ARealNumericLiteral) numLit).setPosEnd(t.getPosEnd());
    ((ARealNumericLiteral) numLit).setLineEnd(t.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a real constant
   * @return the real constant as ArrayList
   **/
  ArrayList realConstantUnsigned() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    // This result is never read, but the call keeps its place in the sequence. The start position
    // below comes from the third result, so dropping this call would shift which node supplies the
    // start.
    this.currentNodes();
    ArrayList temp3 = this.currentNodes();
    TTkRealLiteral number = (TTkRealLiteral) temp1.get(0);

    ANoqualRealPpToken t = new ANoqualRealPpToken(number);
    ((ANoqualRealPpToken) t).setPos(number.getPos());
    ((ANoqualRealPpToken) t).setLine(number.getLine());
    ((ANoqualRealPpToken) t).setPosEnd(number.getPosEnd());
    ((ANoqualRealPpToken) t).setLineEnd(number.getLineEnd());

    ARealNumericLiteral numLit = new ARealNumericLiteral(t, null, null, null, null, null);
    ((ARealNumericLiteral) numLit).setPos(t.getPos());
    ((ARealNumericLiteral) numLit).setLine(t.getLine());
    ((ARealNumericLiteral) numLit).setPosEnd(t.getPosEnd());
    ((ARealNumericLiteral) numLit).setLineEnd(t.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp3.get(0) instanceof LinkedList) {

    } else {
      // The start comes from the third node, skipping the unused second one. If that node is a
      // LinkedList, the start stays at the number token's own position.
      TextNode node = (TextNode) temp3.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a negative real constant
   * @return the real constant as ArrayList
   **/
  ArrayList negativeRealConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    ArrayList temp3 = this.currentNodes();
    TTkRealLiteral number = (TTkRealLiteral) temp1.get(0);

    ANoqualRealPpToken t = new ANoqualRealPpToken(number);
    ((ANoqualRealPpToken) t).setPos(number.getPos());
    ((ANoqualRealPpToken) t).setLine(number.getLine());
    ((ANoqualRealPpToken) t).setPosEnd(number.getPosEnd());
    ((ANoqualRealPpToken) t).setLineEnd(number.getLineEnd());
    // The second node must be the minus token, or this cast throws ClassCastException. It fills
    // the third constructor slot. The literal's own span still starts at the number, not at the
    // minus sign.
    TTkMinus minus = (TTkMinus) temp2.get(0);

    ARealNumericLiteral numLit = new ARealNumericLiteral(t, null, minus, null, null, null);
    ((ARealNumericLiteral) numLit).setPos(t.getPos());
    ((ARealNumericLiteral) numLit).setLine(t.getLine());
    ((ARealNumericLiteral) numLit).setPosEnd(t.getPosEnd());
    ((ARealNumericLiteral) numLit).setLineEnd(t.getLineEnd());

    PConstant c = new ANumericConstant(numLit);
    ((ANumericConstant) c).setPos(numLit.getPos());
    ((ANumericConstant) c).setLine(numLit.getLine());
    ((ANumericConstant) c).setPosEnd(numLit.getPosEnd());
    ((ANumericConstant) c).setLineEnd(numLit.getLineEnd());

    //Position setzen
    if (temp3.get(0) instanceof LinkedList) {

    } else {
      // The constant's start comes from the third node, not from the minus token. So the constant
      // can span further than its literal, whose span covers only the number.
      TextNode node = (TextNode) temp3.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a time constant
   * @return the time constant as ArrayList
   **/
  ArrayList timeConstant() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    PTimeLiteral number = (PTimeLiteral) temp1.get(0);
    // The time literal is wrapped directly, with no numeric literal layer between it and the
    // constant. The first node must therefore already be a PTimeLiteral.
    PConstant c = new ATimeConstant(number);

    ((ATimeConstant) c).setPos(number.getPos());
    ((ATimeConstant) c).setLine(number.getLine());
    ((ATimeConstant) c).setPosEnd(number.getPosEnd());
    ((ATimeConstant) c).setLineEnd(number.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp2.get(0);
      c.setPos(node.getPos());
      c.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      c.setPosEnd(node.getPosEnd());
      c.setLineEnd(node.getLineEnd());
    }

    //nodeListe füllen
    result.add(c);
    return result;
  }

  /**
   * Result a default assignment of a constant
   * @return the default assignment as ArrayList
   **/
  ArrayList simpleDefaultAssignment() {
    ArrayList result = new ArrayList();
    ArrayList temp = this.currentNodes();

    // This one node is both the wrapped constant and the only position source. The two blocks
    // below copy the span again from the same node that the constructor values already came from.
    // The TextNode casts below need the constant to be a TextNode.
    PConstant constant = (PConstant) temp.get(0);

    PDefaultAssignment defaultAssi = new ASimpleDefaultAssignment(constant);

    ((ASimpleDefaultAssignment) defaultAssi).setPos(constant.getPos());
    ((ASimpleDefaultAssignment) defaultAssi).setLine(constant.getLine());
    ((ASimpleDefaultAssignment) defaultAssi).setPosEnd(constant.getPosEnd());
    ((ASimpleDefaultAssignment) defaultAssi).setLineEnd(constant.getLineEnd());

    //Position setzen
    if (temp.get(0) instanceof LinkedList) {

    } else {
      TextNode node = (TextNode) temp.get(0);
      defaultAssi.setPos(node.getPos());
      defaultAssi.setLine(node.getLine());
    }
    if (temp.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp.get(0);
      defaultAssi.setPosEnd(node.getPosEnd());
      defaultAssi.setLineEnd(node.getLineEnd());
    }



    //nodeListe füllen
    result.add(defaultAssi);
    return result;
  }

  /**
   * Result a default assignment of an enumerated value
   * @return the default assignment as ArrayList
   **/
  ArrayList enumeratedDefaultAssignment() {
    ArrayList result = new ArrayList();
    ArrayList temp1 = this.currentNodes();
    ArrayList temp2 = this.currentNodes();
    TTkIdentifier ident = (TTkIdentifier) temp1.get(0);

    // The identifier fills the second slot, and the first stays null.
    AEnumeratedValueRef enumValue = new AEnumeratedValueRef(null, ident);
    ((AEnumeratedValueRef) enumValue).setPos(ident.getPos());
    ((AEnumeratedValueRef) enumValue).setLine(ident.getLine());
    ((AEnumeratedValueRef) enumValue).setPosEnd(ident.getPosEnd());
    ((AEnumeratedValueRef) enumValue).setLineEnd(ident.getLineEnd());

    PDefaultAssignment defaultAssi = new AEnumeratedDefaultAssignment(enumValue);


    ((AEnumeratedDefaultAssignment) defaultAssi).setPos(enumValue.getPos());
    ((AEnumeratedDefaultAssignment) defaultAssi).setLine(enumValue.getLine());
    ((AEnumeratedDefaultAssignment) defaultAssi).setPosEnd(enumValue.getPosEnd());
    ((AEnumeratedDefaultAssignment) defaultAssi).setLineEnd(enumValue.getLineEnd());

    //Position setzen
    if (temp2.get(0) instanceof LinkedList) {

    } else {
      // The start comes from the second node. If that node is a LinkedList, the start stays at the
      // identifier's position.
      TextNode node = (TextNode) temp2.get(0);
      defaultAssi.setPos(node.getPos());
      defaultAssi.setLine(node.getLine());
    }
    if (temp1.get(0) instanceof LinkedList) {
    } else {
      TextNode node = (TextNode) temp1.get(0);
      // The end is copied from the identifier token that the enum value was built from, so it
      // matches the value's end.
      defaultAssi.setPosEnd(node.getPosEnd());
      defaultAssi.setLineEnd(node.getLineEnd());
    }



    //nodeListe füllen
    result.add(defaultAssi);
    return result;
  }
}
