package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Every builder returns a one-element list holding the node for the reduced production.
 * List-valued symbols travel as a LinkedList, or as null when nothing was collected.
 */
public class Parser {

    // Each builder takes the nodes of one reduced production off the stack (last symbol first)
    // and returns the new node; its source range then spans the first to the last symbol.
    ArrayList buildStructArrayInitElemValue() {
        ArrayList result = new ArrayList();
        // Six symbols are popped. nodelist1 is the sixth (last) and nodelist6 the first. Symbols
        // 2, 3 and 5 are popped only to keep the stack aligned and are not stored.
        ArrayList nodelist1 = currentNodes();
        currentNodes();
        ArrayList nodelist3 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodelist6 = currentNodes();
        LinkedList p3 = null;
        TTkInteger p5 = (TTkInteger) nodelist6.get(0);
        Object nullNode = null;
        LinkedList nlist = (LinkedList) nodelist3.get(0);
        if (nlist != null) {
            // p3 starts null, so the list popped for symbol 4 is taken as is rather than copied. A
            // null list gives the node a null element list.
            if (p3 == null) {
                p3 = nlist;
            } else {
                p3.addAll(nlist);
            }
        }
        PArrayInitElemValue r1 = new AStructArrayInitElemValue(p5, p3);
        ((AStructArrayInitElemValue) r1).setPos(p5.getPos());
        ((AStructArrayInitElemValue) r1).setLine(p5.getLine());
        // The end comes from the last list element only when the list is non-empty, since get(size
        // - 1) on an empty list would throw. Otherwise the end stays unset until the last symbol
        // sets it.
        if ((p3 != null) && (p3.size() > 0)) {
            ((AStructArrayInitElemValue) r1).setPosEnd(((TextNode) p3.get(p3.size() - 1)).getPosEnd());
            ((AStructArrayInitElemValue) r1).setLineEnd(((TextNode) p3.get(p3.size() - 1)).getLineEnd());
        }
        // A symbol that arrived as a LinkedList has no position of its own, so only a single node
        // may override the range. Here that repeats the integer's own start.
        if (!(nodelist6.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist6.get(0)).getPos());
            r1.setLine(((TextNode) nodelist6.get(0)).getLine());
        }
        // The last symbol's end replaces the list's end, so the range closes on the final token
        // rather than on the last element.
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * One symbol only. The count slot is left null, and the range is the element's own.
     */
    ArrayList buildSingleArrayInitElemValue() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        PArrayInitElem p1 = (PArrayInitElem) nodelist1.get(0);
        PArrayInitElemValue r1 = new AArrayInitElemValue(null, p1);
        ((AArrayInitElemValue) r1).setPos(p1.getPos());
        ((AArrayInitElemValue) r1).setLine(p1.getLine());
        ((AArrayInitElemValue) r1).setPosEnd(p1.getPosEnd());
        ((AArrayInitElemValue) r1).setLineEnd(p1.getLineEnd());
        // With a single symbol both guards rewrite the values already copied above.
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist1.get(0)).getPos());
            r1.setLine(((TextNode) nodelist1.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * Four symbols: the count integer is first (nodelist4), the third from the end is dropped, the
     * element is second to last (nodelist2), and the last symbol (nodelist1) ends the range after
     * the element.
     */
    ArrayList buildCountedArrayInitElemValue() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        currentNodes();
        ArrayList nodelist4 = currentNodes();
        TTkInteger n2 = (TTkInteger) nodelist4.get(0);
        PArrayInitElem n4 = (PArrayInitElem) nodelist2.get(0);
        PArrayInitElemValue r1 = new AArrayInitElemValue(n2, n4);
        ((AArrayInitElemValue) r1).setPos(n2.getPos());
        ((AArrayInitElemValue) r1).setLine(n2.getLine());
        ((AArrayInitElemValue) r1).setPosEnd(n4.getPosEnd());
        ((AArrayInitElemValue) r1).setLineEnd(n4.getLineEnd());
        if (!(nodelist4.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist4.get(0)).getPos());
            r1.setLine(((TextNode) nodelist4.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * The identifier is the last symbol. The preceding symbol is not stored (first slot null) but
     * still starts the range.
     */
    ArrayList buildEnumeratedValueRef() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        TTkIdentifier n1 = (TTkIdentifier) nodelist1.get(0);
        PEnumeratedValueRef r1 = new AEnumeratedValueRef(null, n1);
        ((AEnumeratedValueRef) r1).setPos(n1.getPos());
        ((AEnumeratedValueRef) r1).setLine(n1.getLine());
        ((AEnumeratedValueRef) r1).setPosEnd(n1.getPosEnd());
        ((AEnumeratedValueRef) r1).setLineEnd(n1.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist2.get(0)).getPos());
            r1.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * Three symbols: the second is dropped and the sign slot stays null. The first symbol
     * (nodelist3) starts the constant's range.
     */
    ArrayList buildNumericConstant() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        currentNodes();
        ArrayList nodelist3 = currentNodes();
        TTkInteger n1 = (TTkInteger) nodelist1.get(0);
        ASignedNumericLiteral r2 = new ASignedNumericLiteral(null, null, null, n1);
        ((ASignedNumericLiteral) r2).setPos(n1.getPos());
        ((ASignedNumericLiteral) r2).setLine(n1.getLine());
        ((ASignedNumericLiteral) r2).setPosEnd(n1.getPosEnd());
        ((ASignedNumericLiteral) r2).setLineEnd(n1.getLineEnd());
        // The literal's range covers only the integer. Only the outer constant is widened to the
        // first symbol below.
        PConstant r1 = new ANumericConstant(r2);
        ((ANumericConstant) r1).setPos(r2.getPos());
        ((ANumericConstant) r1).setLine(r2.getLine());
        ((ANumericConstant) r1).setPosEnd(r2.getPosEnd());
        ((ANumericConstant) r1).setLineEnd(r2.getLineEnd());
        if (!(nodelist3.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist3.get(0)).getPos());
            r1.setLine(((TextNode) nodelist3.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * The minus token is stored in the sign slot, yet the literal's range still starts at the
     * integer. Only the constant's range starts at the first symbol (nodelist3).
     */
    ArrayList buildNegativeNumericConstant() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        ArrayList nodelist3 = currentNodes();
        TTkMinus n2 = (TTkMinus) nodelist2.get(0);
        TTkInteger n1 = (TTkInteger) nodelist1.get(0);
        ASignedNumericLiteral r2 = new ASignedNumericLiteral(null, n2, null, n1);
        ((ASignedNumericLiteral) r2).setPos(n1.getPos());
        ((ASignedNumericLiteral) r2).setLine(n1.getLine());
        ((ASignedNumericLiteral) r2).setPosEnd(n1.getPosEnd());
        ((ASignedNumericLiteral) r2).setLineEnd(n1.getLineEnd());
        PConstant r1 = new ANumericConstant(r2);
        ((ANumericConstant) r1).setPos(r2.getPos());
        ((ANumericConstant) r1).setLine(r2.getLine());
        ((ANumericConstant) r1).setPosEnd(r2.getPosEnd());
        ((ANumericConstant) r1).setLineEnd(r2.getLineEnd());
        if (!(nodelist3.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist3.get(0)).getPos());
            r1.setLine(((TextNode) nodelist3.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * The preceding symbol is not stored and the sign slot is null, so the tree matches the
     * unsigned form. Only the range differs, starting at that symbol.
     */
    ArrayList buildPositiveNumericConstant() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        TTkInteger n1 = (TTkInteger) nodelist1.get(0);
        ASignedNumericLiteral r2 = new ASignedNumericLiteral(null, null, null, n1);
        ((ASignedNumericLiteral) r2).setPos(n1.getPos());
        ((ASignedNumericLiteral) r2).setLine(n1.getLine());
        ((ASignedNumericLiteral) r2).setPosEnd(n1.getPosEnd());
        ((ASignedNumericLiteral) r2).setLineEnd(n1.getLineEnd());
        PConstant r1 = new ANumericConstant(r2);
        ((ANumericConstant) r1).setPos(r2.getPos());
        ((ANumericConstant) r1).setLine(r2.getLine());
        ((ANumericConstant) r1).setPosEnd(r2.getPosEnd());
        ((ANumericConstant) r1).setLineEnd(r2.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist2.get(0)).getPos());
            r1.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * The preceding symbol widens the range but is not kept in the node.
     */
    ArrayList buildStringConstant2() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        TTkSingleByteCharacter n1 = (TTkSingleByteCharacter) nodelist1.get(0);
        PConstant r1 = new AStringConstant(n1);
        ((AStringConstant) r1).setPos(n1.getPos());
        ((AStringConstant) r1).setLine(n1.getLine());
        ((AStringConstant) r1).setPosEnd(n1.getPosEnd());
        ((AStringConstant) r1).setLineEnd(n1.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist2.get(0)).getPos());
            r1.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * Same shape as the single-byte case, with a double-byte character token.
     */
    ArrayList buildWideStringConstant2() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        TTkDoubleByteCharacter n1 = (TTkDoubleByteCharacter) nodelist1.get(0);
        PConstant r1 = new AWideStringConstant(n1);
        ((AWideStringConstant) r1).setPos(n1.getPos());
        ((AWideStringConstant) r1).setLine(n1.getLine());
        ((AWideStringConstant) r1).setPosEnd(n1.getPosEnd());
        ((AWideStringConstant) r1).setLineEnd(n1.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist2.get(0)).getPos());
            r1.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * Returns the same node rather than a new level. The range is copied from the node onto
     * itself, so it stays as it was.
     */
    ArrayList wrapVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        PVariableReference n1 = (PVariableReference) nodelist1.get(0);
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            n1.setPos(((TextNode) nodelist1.get(0)).getPos());
            n1.setLine(((TextNode) nodelist1.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            n1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            n1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(n1);
        return result;
    }

    ArrayList wrapSimpleVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        PVariableReference n1 = (PVariableReference) nodelist1.get(0);
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            n1.setPos(((TextNode) nodelist1.get(0)).getPos());
            n1.setLine(((TextNode) nodelist1.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            n1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            n1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(n1);
        return result;
    }

    /**
     * The identifier first becomes a plain reference, then is wrapped with the subscripts. The
     * inner reference's range covers only the identifier.
     */
    ArrayList buildNamedArrayVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        TTkIdentifier n2 = (TTkIdentifier) nodelist2.get(0);
        AVariableReference r1 = new AVariableReference(n2, null, null);
        ((AVariableReference) r1).setPos(n2.getPos());
        ((AVariableReference) r1).setLine(n2.getLine());
        ((AVariableReference) r1).setPosEnd(n2.getPosEnd());
        ((AVariableReference) r1).setLineEnd(n2.getLineEnd());
        PSubscripts n1 = (PSubscripts) nodelist1.get(0);
        PVariableReference r2 = new AArrayVariableReference(r1, n1);
        ((AArrayVariableReference) r2).setPos(r1.getPos());
        ((AArrayVariableReference) r2).setLine(r1.getLine());
        ((AArrayVariableReference) r2).setPosEnd(n1.getPosEnd());
        ((AArrayVariableReference) r2).setLineEnd(n1.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r2.setPos(((TextNode) nodelist2.get(0)).getPos());
            r2.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r2.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r2.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r2);
        return result;
    }

    /**
     * When the base is itself an array reference, each further subscript group wraps the previous
     * node, so the last group ends up outermost.
     */
    ArrayList buildArrayVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        PVariableReference n2 = (PVariableReference) nodelist2.get(0);
        PSubscripts n1 = (PSubscripts) nodelist1.get(0);
        PVariableReference r2 = new AArrayVariableReference(n2, n1);
        ((AArrayVariableReference) r2).setPos(n2.getPos());
        ((AArrayVariableReference) r2).setLine(n2.getLine());
        ((AArrayVariableReference) r2).setPosEnd(n1.getPosEnd());
        ((AArrayVariableReference) r2).setLineEnd(n1.getLineEnd());
        if (!(nodelist2.get(0) instanceof LinkedList)) {
            r2.setPos(((TextNode) nodelist2.get(0)).getPos());
            r2.setLine(((TextNode) nodelist2.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r2.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r2.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r2);
        return result;
    }

    /**
     * Three symbols: opening token (nodelist3), expression list (nodelist2), closing token
     * (nodelist1). A null list is passed to ASubscripts unchanged.
     */
    ArrayList buildSubscripts() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        ArrayList nodelist2 = currentNodes();
        ArrayList nodelist3 = currentNodes();
        LinkedList p2 = null;
        Object nullNode = null;
        LinkedList nlist = (LinkedList) nodelist2.get(0);
        if (nlist != null) {
            if (p2 == null) {
                p2 = nlist;
            } else {
                p2.addAll(nlist);
            }
        }
        PSubscripts r1 = new ASubscripts(p2);
        // The range is taken from the first and last expressions only for a non-empty list. The
        // outer tokens then replace it when they are single nodes.
        if (p2 != null && p2.size() > 0) {
            ((ASubscripts) r1).setPos(((TextNode) p2.get(0)).getPos());
            ((ASubscripts) r1).setLine(((TextNode) p2.get(0)).getLine());
        }
        if (p2 != null && p2.size() > 0) {
            ((ASubscripts) r1).setPosEnd(((TextNode) p2.get(p2.size() - 1)).getPosEnd());
            ((ASubscripts) r1).setLineEnd(((TextNode) p2.get(p2.size() - 1)).getLineEnd());
        }
        if (!(nodelist3.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist3.get(0)).getPos());
            r1.setLine(((TextNode) nodelist3.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * A null expression yields a null entry rather than an empty list, so consumers of this list
     * must accept null.
     */
    ArrayList buildExpressionList() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        LinkedList p1 = null;
        PExpression n1 = (PExpression) nodelist1.get(0);
        if (n1 != null) {
            if (p1 == null) {
                p1 = new LinkedList();
            }
            p1.add(n1);
        }
        result.add(p1);
        return result;
    }

    /**
     * The head expression is the first symbol and the tail list the last, with the separator
     * dropped. Head goes first, then the tail, which keeps source order: for "a, b, c", head a
     * plus tail [b, c] gives [a, b, c].
     */
    ArrayList appendExpressionList() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        currentNodes();
        ArrayList nodelist3 = currentNodes();
        LinkedList p3 = null;
        Object nullNode = null;
        PExpression n3 = (PExpression) nodelist3.get(0);
        LinkedList nlist = (LinkedList) nodelist1.get(0);
        // With a head present a new list is made and the tail's elements are copied in. With a
        // null head the tail list object itself is passed on.
        if (n3 != null) {
            if (p3 == null) {
                p3 = new LinkedList();
            }
            p3.add(n3);
        }
        if (nlist != null) {
            if (p3 == null) {
                p3 = nlist;
            } else {
                p3.addAll(nlist);
            }
        }
        result.add(p3);
        return result;
    }

    /**
     * Three symbols: identifier, a dropped separator, and the element reference. The third slot of
     * the sub-reference is left null.
     */
    ArrayList buildStructElemVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        currentNodes();
        ArrayList nodelist3 = currentNodes();
        TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
        AVariableReference r3 = new AVariableReference(n3, null, null);
        ((AVariableReference) r3).setPos(n3.getPos());
        ((AVariableReference) r3).setLine(n3.getLine());
        ((AVariableReference) r3).setPosEnd(n3.getPosEnd());
        ((AVariableReference) r3).setLineEnd(n3.getLineEnd());
        PStructElemRef n1 = (PStructElemRef) nodelist1.get(0);
        // The outer range starts as the identifier's own. Its end moves to the element reference
        // below when that is a single node.
        PVariableReference r1 = new ASubVariableReference(r3, n1, null);
        ((ASubVariableReference) r1).setPos(r3.getPos());
        ((ASubVariableReference) r1).setLine(r3.getLine());
        ((ASubVariableReference) r1).setPosEnd(r3.getPosEnd());
        ((ASubVariableReference) r1).setLineEnd(r3.getLineEnd());
        if (!(nodelist3.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist3.get(0)).getPos());
            r1.setLine(((TextNode) nodelist3.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }

    /**
     * The base may itself be a sub-reference, so chained element accesses nest with the last
     * access outermost, and each level's range starts at the chain's first identifier.
     */
    ArrayList buildSubVariableReference() {
        ArrayList result = new ArrayList();
        ArrayList nodelist1 = currentNodes();
        currentNodes();
        ArrayList nodelist3 = currentNodes();
        PVariableReference n3 = (PVariableReference) nodelist3.get(0);
        PStructElemRef n1 = (PStructElemRef) nodelist1.get(0);
        PVariableReference r1 = new ASubVariableReference(n3, n1, null);
        ((ASubVariableReference) r1).setPos(n3.getPos());
        ((ASubVariableReference) r1).setLine(n3.getLine());
        ((ASubVariableReference) r1).setPosEnd(n3.getPosEnd());
        ((ASubVariableReference) r1).setLineEnd(n3.getLineEnd());
        if (!(nodelist3.get(0) instanceof LinkedList)) {
            r1.setPos(((TextNode) nodelist3.get(0)).getPos());
            r1.setLine(((TextNode) nodelist3.get(0)).getLine());
        }
        if (!(nodelist1.get(0) instanceof LinkedList)) {
            r1.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
            r1.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
        }
        result.add(r1);
        return result;
    }
}
