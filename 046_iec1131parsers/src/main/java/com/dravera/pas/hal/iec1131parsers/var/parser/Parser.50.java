package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

    /**
     * Builds one power expression from three node lists. The third list taken supplies the first
     * operand and the start of the span. The first list taken supplies the second operand and the
     * end of the span. Returns a new list that holds only that expression.
     */
    ArrayList buildPowerExpression() {
        ArrayList ret = new ArrayList();
        // node lists come back in reverse order: the last one holds the left operand
        ArrayList lastNodes = currentNodes();

        // The result of this second call is not used. The call must stay, or the next call would
        // yield the second list instead of the third.
        currentNodes();
        ArrayList nodes = currentNodes();

        // An empty list throws IndexOutOfBoundsException, and a head that is not a PExpression
        // throws ClassCastException. The same holds for lastNodes two lines down.
        PExpression pow = (PExpression) nodes.get(0);

        PExpression mant = (PExpression) lastNodes.get(0);
        // The operand from the third list goes in the first constructor slot and the one from the
        // first list in the second. Swapping the calls above swaps the operands.
        PExpression result = new APowerExpression(pow, mant);

        ((APowerExpression) result).setPos(pow.getPos());
        ((APowerExpression) result).setLine(pow.getLine());

        ((APowerExpression) result).setPosEnd(mant.getPosEnd());
        ((APowerExpression) result).setLineEnd(mant.getLineEnd());

        // A LinkedList head carries no position, so the start copied from pow stands. Any other
        // head must be a TextNode and sets the start itself.
        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        // This is the same rule for the end of the span, which is read from the first list's head,
        // not the third.
        if (!(lastNodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
        }

        ret.add(result);
        return ret;
    }

    /**
     * Wraps the boolean literal at the head of the current node list in a boolean constant and
     * then in a constant expression. The source span is copied at each layer, so the outer node
     * covers the same text as the literal. Returns a new single-element list.
     */
    ArrayList buildBooleanConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        // The head must be a PBoolLiteral, or a ClassCastException is thrown. An empty list throws
        // IndexOutOfBoundsException.
        PBoolLiteral boolConstant = (PBoolLiteral) nodes.get(0);
        ABooleanConstant abc = new ABooleanConstant(boolConstant);

        ((ABooleanConstant) abc).setPos(boolConstant.getPos());
        ((ABooleanConstant) abc).setLine(boolConstant.getLine());

        ((ABooleanConstant) abc).setPosEnd(boolConstant.getPosEnd());
        ((ABooleanConstant) abc).setLineEnd(boolConstant.getLineEnd());

        PExpression result = new AConstantExpression(abc);

        ((AConstantExpression) result).setPos(abc.getPos());
        ((AConstantExpression) result).setLine(abc.getLine());

        ((AConstantExpression) result).setPosEnd(abc.getPosEnd());
        ((AConstantExpression) result).setLineEnd(abc.getLineEnd());

        // Both checks test the same element, so start and end come from one node. A LinkedList
        // head keeps the span copied from abc.
        if (!(nodes.get(0) instanceof LinkedList)) //first
        {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) //last
        {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This follows the same layering as buildBooleanConstant, for a single-byte character token
     * wrapped as an AStringConstant.
     */
    ArrayList buildStringConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        // The head must be a TTkSingleByteCharacter.
        TTkSingleByteCharacter sBC = (TTkSingleByteCharacter) nodes.get(0);
        AStringConstant aSC = new AStringConstant(sBC);

        ((AStringConstant) aSC).setPos(sBC.getPos());
        ((AStringConstant) aSC).setLine(sBC.getLine());

        ((AStringConstant) aSC).setPosEnd(sBC.getPosEnd());
        ((AStringConstant) aSC).setLineEnd(sBC.getLineEnd());

        PExpression result = new AConstantExpression(aSC);

        ((AConstantExpression) result).setPos(aSC.getPos());
        ((AConstantExpression) result).setLine(aSC.getLine());

        ((AConstantExpression) result).setPosEnd(aSC.getPosEnd());
        ((AConstantExpression) result).setLineEnd(aSC.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) //first
        {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) //last
        {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This follows the same layering for a double-byte character token, wrapped as an
     * AWideStringConstant.
     */
    ArrayList buildWideStringConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        // The head must be a TTkDoubleByteCharacter.
        TTkDoubleByteCharacter sBC = (TTkDoubleByteCharacter) nodes.get(0);
        AWideStringConstant aSC = new AWideStringConstant(sBC);

        ((AWideStringConstant) aSC).setPos(sBC.getPos());
        ((AWideStringConstant) aSC).setLine(sBC.getLine());

        ((AWideStringConstant) aSC).setPosEnd(sBC.getPosEnd());
        ((AWideStringConstant) aSC).setLineEnd(sBC.getLineEnd());

        PExpression result = new AConstantExpression(aSC);

        ((AConstantExpression) result).setPos(aSC.getPos());
        ((AConstantExpression) result).setLine(aSC.getLine());

        ((AConstantExpression) result).setPosEnd(aSC.getPosEnd());
        ((AConstantExpression) result).setLineEnd(aSC.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) //first
        {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) //last
        {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * Builds a constant expression from an integer token and takes two node lists. The inner
     * literal and numeric constant span only the integer. The outer expression can start earlier,
     * at the second list's head, and ends where the integer ends.
     */
    ArrayList buildSignedIntegerConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        // the node list taken second marks where the expression starts
        ArrayList startNodes = currentNodes();

        TTkInteger integer = (TTkInteger) nodes.get(0);
        // The plain integer goes in the last slot and the other three slots stay null. The
        // qualified form in buildQualifiedSignedConstant uses the first slot.
        ASignedNumericLiteral nl = new ASignedNumericLiteral(null, null, null,
                integer);

        ((ASignedNumericLiteral) nl).setPos(integer.getPos());
        ((ASignedNumericLiteral) nl).setLine(integer.getLine());

        ((ASignedNumericLiteral) nl).setPosEnd(integer.getPosEnd());
        ((ASignedNumericLiteral) nl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(nl);

        ((ANumericConstant) num).setPos(nl.getPos());
        ((ANumericConstant) num).setLine(nl.getLine());

        ((ANumericConstant) num).setPosEnd(nl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(nl.getLineEnd());
        
        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        // Only the start moves here. If the second list's head is a LinkedList, the result starts
        // where the integer starts, just as in buildIntegerConstant.
        if (!(startNodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) startNodes.get(0)).getPos());
            result.setLine(((TextNode) startNodes.get(0)).getLine());
        }

        // The end always comes from the integer's list, never from startNodes.
        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is the single-list form of buildSignedIntegerConstant. The start and end both come from
     * the integer token, so all three layers share one span.
     */
    ArrayList buildIntegerConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkInteger integer = (TTkInteger) nodes.get(0);
        // The integer goes in the last slot and the others stay null.
        ASignedNumericLiteral nl = new ASignedNumericLiteral(null, null, null,
                integer);

        ((ASignedNumericLiteral) nl).setPos(integer.getPos());
        ((ASignedNumericLiteral) nl).setLine(integer.getLine());

        ((ASignedNumericLiteral) nl).setPosEnd(integer.getPosEnd());
        ((ASignedNumericLiteral) nl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(nl);

        ((ANumericConstant) num).setPos(nl.getPos());
        ((ANumericConstant) num).setLine(nl.getLine());

        ((ANumericConstant) num).setPosEnd(nl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(nl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for a qualified signed integer, built with the same three
     * layers and one span.
     */
    ArrayList buildQualifiedSignedConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) nodes.get(0);
        // The qualified token goes in the first slot and the other three stay null.
        ASignedNumericLiteral nl = new ASignedNumericLiteral(integer, null,
                null, null);

        ((ASignedNumericLiteral) nl).setPos(integer.getPos());
        ((ASignedNumericLiteral) nl).setLine(integer.getLine());

        ((ASignedNumericLiteral) nl).setPosEnd(integer.getPosEnd());
        ((ASignedNumericLiteral) nl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(nl);

        ((ANumericConstant) num).setPos(nl.getPos());
        ((ANumericConstant) num).setLine(nl.getLine());

        ((ANumericConstant) num).setPosEnd(nl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(nl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for an unqualified binary integer, built with the same
     * layering as buildIntegerConstant.
     */
    ArrayList buildBinaryConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkBinaryInteger integer = (TTkBinaryInteger) nodes.get(0);
        // The unqualified token goes in the third slot. buildQualifiedBinaryConstant puts its
        // token in the first slot.
        ABinaryNumericLiteral bnl = new ABinaryNumericLiteral(null, null,
                integer);

        ((ABinaryNumericLiteral) bnl).setPos(integer.getPos());
        ((ABinaryNumericLiteral) bnl).setLine(integer.getLine());

        ((ABinaryNumericLiteral) bnl).setPosEnd(integer.getPosEnd());
        ((ABinaryNumericLiteral) bnl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(bnl);

        ((ANumericConstant) num).setPos(bnl.getPos());
        ((ANumericConstant) num).setLine(bnl.getLine());

        ((ANumericConstant) num).setPosEnd(bnl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(bnl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for a qualified binary integer.
     */
    ArrayList buildQualifiedBinaryConstant() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkQualifiedBinaryInteger integer = (TTkQualifiedBinaryInteger) nodes.get(0);

        // The qualified token goes in the first slot and the other two stay null.
        ABinaryNumericLiteral bnl = new ABinaryNumericLiteral(integer, null,
                null);

        ((ABinaryNumericLiteral) bnl).setPos(integer.getPos());
        ((ABinaryNumericLiteral) bnl).setLine(integer.getLine());

        ((ABinaryNumericLiteral) bnl).setPosEnd(integer.getPosEnd());
        ((ABinaryNumericLiteral) bnl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(bnl);

        ((ANumericConstant) num).setPos(bnl.getPos());
        ((ANumericConstant) num).setLine(bnl.getLine());

        ((ANumericConstant) num).setPosEnd(bnl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(bnl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for an unqualified octal integer.
     */
    ArrayList buildOctalConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkOctalInteger integer = (TTkOctalInteger) nodes.get(0);
        // The unqualified token goes in the third slot. The qualified form in
        // buildQualifiedOctalConstant2 uses the first slot.
        AOctalNumericLiteral onl = new AOctalNumericLiteral(null, null,
                integer);

        ((AOctalNumericLiteral) onl).setPos(integer.getPos());
        ((AOctalNumericLiteral) onl).setLine(integer.getLine());

        ((AOctalNumericLiteral) onl).setPosEnd(integer.getPosEnd());
        ((AOctalNumericLiteral) onl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(onl);

        ((ANumericConstant) num).setPos(onl.getPos());
        ((ANumericConstant) num).setLine(onl.getLine());

        ((ANumericConstant) num).setPosEnd(onl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(onl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for a qualified octal integer.
     */
    ArrayList buildQualifiedOctalConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) nodes.get(0);

        // The qualified token goes in the first slot and the other two stay null.
        AOctalNumericLiteral onl = new AOctalNumericLiteral(integer, null,
                null);

        ((AOctalNumericLiteral) onl).setPos(integer.getPos());
        ((AOctalNumericLiteral) onl).setLine(integer.getLine());

        ((AOctalNumericLiteral) onl).setPosEnd(integer.getPosEnd());
        ((AOctalNumericLiteral) onl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(onl);

        ((ANumericConstant) num).setPos(onl.getPos());
        ((ANumericConstant) num).setLine(onl.getLine());

        ((ANumericConstant) num).setPosEnd(onl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(onl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for an unqualified hex integer.
     */
    ArrayList buildHexConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkHexInteger integer = (TTkHexInteger) nodes.get(0);
        // The unqualified token goes in the third slot. buildQualifiedHexConstant2 uses the first
        // slot.
        AHexNumericLiteral hnl = new AHexNumericLiteral(null, null, integer);

        ((AHexNumericLiteral) hnl).setPos(integer.getPos());
        ((AHexNumericLiteral) hnl).setLine(integer.getLine());

        ((AHexNumericLiteral) hnl).setPosEnd(integer.getPosEnd());
        ((AHexNumericLiteral) hnl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(hnl);

        ((ANumericConstant) num).setPos(hnl.getPos());
        ((ANumericConstant) num).setLine(hnl.getLine());

        ((ANumericConstant) num).setPosEnd(hnl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(hnl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }

    /**
     * This is a constant expression for a qualified hex integer.
     */
    ArrayList buildQualifiedHexConstant2() {
        ArrayList ret = new ArrayList();
        ArrayList nodes = currentNodes();

        TTkQualifiedHexInteger integer = (TTkQualifiedHexInteger) nodes.get(0);

        // The qualified token goes in the first slot and the other two stay null.
        AHexNumericLiteral hnl = new AHexNumericLiteral(integer, null, null);

        ((AHexNumericLiteral) hnl).setPos(integer.getPos());
        ((AHexNumericLiteral) hnl).setLine(integer.getLine());

        ((AHexNumericLiteral) hnl).setPosEnd(integer.getPosEnd());
        ((AHexNumericLiteral) hnl).setLineEnd(integer.getLineEnd());

        ANumericConstant num = new ANumericConstant(hnl);

        ((ANumericConstant) num).setPos(hnl.getPos());
        ((ANumericConstant) num).setLine(hnl.getLine());

        ((ANumericConstant) num).setPosEnd(hnl.getPosEnd());
        ((ANumericConstant) num).setLineEnd(hnl.getLineEnd());

        PExpression result = new AConstantExpression(num);

        ((AConstantExpression) result).setPos(num.getPos());
        ((AConstantExpression) result).setLine(num.getLine());

        ((AConstantExpression) result).setPosEnd(num.getPosEnd());
        ((AConstantExpression) result).setLineEnd(num.getLineEnd());

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPos(((TextNode) nodes.get(0)).getPos());
            result.setLine(((TextNode) nodes.get(0)).getLine());
        }

        if (!(nodes.get(0) instanceof LinkedList)) {
            result.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        ret.add(result);

        return ret;
    }
}
