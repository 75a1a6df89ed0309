package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// This file is one piece of the Parser class, holding builders that turn parsed
// tokens into function-call, constant, negation and numeric-literal expression nodes.
public class Parser
{
    // Negated function call: the identifier and parameter list become an AFunctionExpression
    // wrapped in an AUnaryNegateExpression spanning from the operator to the closing token.
    @SuppressWarnings("unchecked")
    ArrayList buildFunctionExpression()
    {
        ArrayList list = new ArrayList();
        // Each currentNodes() call gives a different group, taken in order. The first result (r)
        // supplies the node's end and the last (r5) its start, so the calls run from the rightmost
        // piece of the construct to the leftmost. Reordering these calls rebinds every slot.
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();
        // This result is never read. The call must stay so that r4 and r5 still receive the
        // identifier and the leading token instead of shifting by one.
        this.currentNodes();
        ArrayList r4 = this.currentNodes();
        ArrayList r5 = this.currentNodes();
        // list1 starts null, so the parameter list passed to AFunctionExpression is exactly r1,
        // which may itself be null.
        LinkedList list1 = null;

        TTkIdentifier identifier = (TTkIdentifier) r4.get(0);
        AFunctionRef ref = new AFunctionRef(identifier);
        ref.setPos(identifier.getPos());
        ref.setLine(identifier.getLine());
        ref.setPosEnd(identifier.getPosEnd());
        ref.setLineEnd(identifier.getLineEnd());

        // The first element of r2 is taken as the parameter list or null. Any other type fails
        // this cast with ClassCastException.
        LinkedList r1 = (LinkedList) r2.get(0);
        if(r1 != null)
        {
            if(list1 == null)
            {
                list1 = r1;
            }
            else
            {
                list1.addAll(r1);
            }
        }
        AFunctionExpression function = new AFunctionExpression(ref, list1);
        function.setPos(ref.getPos());
        function.setLine(ref.getLine());
        // With a null or empty parameter list, the function's end fields are not assigned here.
        // The node copies them, so only the override from r further down gives the result a set
        // end.
        if(list1 != null && list1.size() > 0)
        {
            // The call ends where its last parameter ends. For example, a last argument ending at
            // line 4, pos 22 gives lineEnd 4 and posEnd 22.
            function.setPosEnd(((TextNode) list1.get(list1.size() - 1)).getPosEnd());
            function.setLineEnd(((TextNode) list1.get(list1.size() - 1)).getLineEnd());
        }

        PExpression node = new AUnaryNegateExpression(function);
        node.setPos(function.getPos());
        node.setLine(function.getLine());
        node.setPosEnd(function.getPosEnd());
        node.setLineEnd(function.getLineEnd());

        // A slot can hold a LinkedList instead of a token. Only a TextNode has a position, so the
        // start is widened to the leading token only when the slot holds one. A null first element
        // also passes this test, and getPos() on it then throws NullPointerException.
        if(!(r5.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r5.get(0)).getPos());
            node.setLine(((TextNode) r5.get(0)).getLine());
        }

        // The end uses the same guard. When r holds a token, the node ends at that token rather
        // than at the last parameter.
        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * Builds NOT over a boolean literal. The literal is wrapped as ABooleanConstant, then
     * AConstantExpression, then ANotExpression, and each layer copies the span of the one inside
     * it. r holds the literal and r2 the leading token.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotBooleanConstant()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        PBoolLiteral literal = (PBoolLiteral) r.get(0);
        ABooleanConstant constant = new ABooleanConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        // The start moves out to the leading token. For example, a leading token at line 2, pos 5
        // and a literal ending at line 2, pos 13 give a node spanning 2:5 to 2:13.
        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        // Here r's first element is the literal itself, so this sets the same end already copied
        // up through the layers.
        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a single-byte string constant, layered like the boolean case. The string becomes
     * AStringConstant, then AConstantExpression, then ANotExpression, and r2's leading token sets
     * the start.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotStringConstant()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        // This throws ClassCastException unless r's first element is a TTkSingleByteCharacter.
        TTkSingleByteCharacter character = (TTkSingleByteCharacter) r.get(0);
        AStringConstant constant = new AStringConstant(character);
        constant.setPos(character.getPos());
        constant.setLine(character.getLine());
        constant.setPosEnd(character.getPosEnd());
        constant.setLineEnd(character.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a double-byte string constant. It follows the single-byte case, with
     * TTkDoubleByteCharacter wrapped in AWideStringConstant.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotWideStringConstant()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        TTkDoubleByteCharacter character = (TTkDoubleByteCharacter) r.get(0);
        AWideStringConstant constant = new AWideStringConstant(character);
        constant.setPos(character.getPos());
        constant.setLine(character.getLine());
        constant.setPosEnd(character.getPosEnd());
        constant.setLineEnd(character.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over an unsigned integer, in a construct of three groups. r is the integer, the middle
     * group is consumed but not read, and r3 supplies the start.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        // This result is dropped. The call keeps r3 bound to the leading token.
        this.currentNodes();
        ArrayList r3 = this.currentNodes();

        TTkInteger integer = (TTkInteger) r.get(0);
        // Only the fourth slot of ASignedNumericLiteral is filled, so this literal carries no sign
        // token.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null,
            null,
                null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r3.get(0)).getPos());
            node.setLine(((TextNode) r3.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a negative integer. r is the integer, r2 the minus token and r3 the leading token.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotNegativeIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();
        ArrayList r3 = this.currentNodes();

        TTkMinus minus = (TTkMinus) r2.get(0);
        TTkInteger integer = (TTkInteger) r.get(0);
        // The minus goes in the second slot, and the integer in the fourth.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null,
            minus,
                null, integer);
        // The literal's span comes from the integer alone, so it starts after the minus. The minus
        // falls inside the result only through the outer start taken from r3.
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r3.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r3.get(0)).getPos());
            node.setLine(((TextNode) r3.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over an integer in a construct of two groups. There is no middle group, and r2 supplies
     * the start.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotUnsignedIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        TTkInteger integer = (TTkInteger) r.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null,
            null,
                null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a qualified signed integer. That token fills the first slot of
     * ASignedNumericLiteral, and the sign and integer slots stay null.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotQualifiedSignedIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) r.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(integer,
            null,
                null,
                    null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a binary integer. The token fills the third slot of ABinaryNumericLiteral, and the
     * qualified slot stays null.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotBinaryIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        TTkBinaryInteger integer = (TTkBinaryInteger) r.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null,
            null,
                integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }

    /**
     * NOT over a qualified binary integer. The token fills the first slot of
     * ABinaryNumericLiteral, and the plain binary slot stays null.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildNotQualifiedBinaryIntegerLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList r = this.currentNodes();
        ArrayList r2 = this.currentNodes();

        TTkQualifiedBinaryInteger integer = (TTkQualifiedBinaryInteger) r.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(integer,
            null,
                null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());

        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());

        AConstantExpression expression = new AConstantExpression(constant);
        expression.setPos(constant.getPos());
        expression.setLine(constant.getLine());
        expression.setPosEnd(constant.getPosEnd());
        expression.setLineEnd(constant.getLineEnd());

        PExpression node = new ANotExpression(expression);
        node.setPos(expression.getPos());
        node.setLine(expression.getLine());
        node.setPosEnd(expression.getPosEnd());
        node.setLineEnd(expression.getLineEnd());

        if(!(r2.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode) r2.get(0)).getPos());
            node.setLine(((TextNode) r2.get(0)).getLine());
        }

        if(!(r.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }

        list.add(node);
        return list;
    }
}
