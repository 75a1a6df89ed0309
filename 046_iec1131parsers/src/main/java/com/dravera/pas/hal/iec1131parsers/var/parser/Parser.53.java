package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds unary negation expression nodes from node groups read through successive currentNodes()
 * calls. Every method returns a list with exactly one node. Each group is read with get(0), so an
 * empty group throws IndexOutOfBoundsException.
 */
public class Parser
{

    /**
     * Negates a qualified hex integer. The first group holds the hex token, and the second
     * supplies the start position of the result.
     */
    ArrayList createNegatedHexLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        // The order of these reads matters. The first group gives the operand and the end
        // position, and the last group read gives the start position.
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        {
            Object tmp[] = {
                null, nodes.get(0)
            };
            // Only the token child is set; the other two children stay null. A group holding a
            // different token type fails the cast with ClassCastException.
            AHexNumericLiteral nodeA = new AHexNumericLiteral((TTkQualifiedHexInteger )tmp[1], null, null);
            nodeA.setPos(((TTkQualifiedHexInteger) tmp[1]).getPos());
            nodeA.setLine(((TTkQualifiedHexInteger) tmp[1]).getLine());
            nodeA.setPosEnd(((TTkQualifiedHexInteger) tmp[1]).getPosEnd());
            nodeA.setLineEnd(((TTkQualifiedHexInteger) tmp[1]).getLineEnd());
            
            ANumericConstant constant = new ANumericConstant(nodeA);
            constant.setPos(nodeA.getPos());
            constant.setLine(nodeA.getLine());
            constant.setPosEnd(nodeA.getPosEnd());
            constant.setLineEnd(nodeA.getLineEnd());
            
            AConstantExpression expr = new AConstantExpression(constant);
            expr.setPos(constant.getPos());
            expr.setLine(constant.getLine());
            expr.setPosEnd(constant.getPosEnd());
            expr.setLineEnd(constant.getLineEnd());
            
            // Each wrapper copies all four position fields from its child, so the whole chain
            // carries the operand's span until it is overridden below.
            AUnaryNegateExpression node = new AUnaryNegateExpression(expr);
            node.setPos(expr.getPos());
            node.setLine(expr.getLine());
            node.setPosEnd(expr.getPosEnd());
            node.setLineEnd(expr.getLineEnd());
            
            // The start moves to the second group's node, so the span covers the leading token. A
            // LinkedList entry carries no position, so the copied start is kept. Any other
            // non-TextNode entry would fail the cast.
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                node.setPos(((TextNode)nodes1.get(0)).getPos());
                node.setLine(((TextNode)nodes1.get(0)).getLine());
            }
            // The end comes from the first group's node, which is the operand token itself.
            if (! (nodes.get(0) instanceof LinkedList))
            {
                node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(node);
        }

        return list;
    }

    /**
     * Negates a qualified real literal. It follows the same group order as the hex variant: the
     * first group is the operand, and the second sets the start.
     */
    ArrayList createNegatedQualifiedRealLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        {
            // The first group must hold a TTkRealQualifiedLiteral, or the cast throws.
            TTkRealQualifiedLiteral tmp = (TTkRealQualifiedLiteral) nodes.get(0);
            
            AQualRealPpToken pQual = new AQualRealPpToken((TTkRealQualifiedLiteral)tmp);
            pQual.setPos(((TTkRealQualifiedLiteral) tmp).getPos());
            pQual.setLine(((TTkRealQualifiedLiteral) tmp).getLine());
            pQual.setPosEnd(((TTkRealQualifiedLiteral) tmp).getPosEnd());
            pQual.setLineEnd(((TTkRealQualifiedLiteral) tmp).getLineEnd());
            
            // Only the first child of the literal is set; the other five stay null.
            ARealNumericLiteral pReal = new ARealNumericLiteral(pQual, null, null, null, null, null);
            pReal.setPos(pQual.getPos());
            pReal.setLine(pQual.getLine());
            pReal.setPosEnd(pQual.getPosEnd());
            pReal.setLineEnd(pQual.getLineEnd());
            
            ANumericConstant constant = new ANumericConstant(pReal);
            constant.setPos(pReal.getPos());
            constant.setLine(pReal.getLine());
            constant.setPosEnd(pReal.getPosEnd());
            constant.setLineEnd(pReal.getLineEnd());
            
            AConstantExpression expr = new AConstantExpression(constant);
            expr.setPos(constant.getPos());
            expr.setLine(constant.getLine());
            expr.setPosEnd(constant.getPosEnd());
            expr.setLineEnd(constant.getLineEnd());
            
            PExpression pExpr = new AUnaryNegateExpression(expr);
            pExpr.setPos(expr.getPos());
            pExpr.setLine(expr.getLine());
            pExpr.setPosEnd(expr.getPosEnd());
            pExpr.setLineEnd(expr.getLineEnd());
            
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                pExpr.setPos(((TextNode)nodes1.get(0)).getPos());
                pExpr.setLine(((TextNode)nodes1.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                pExpr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                pExpr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(pExpr);
        }

        return list;
    }

    /**
     * Negates an unqualified real literal. The first group is the token, and the second sets the
     * start position.
     */
    ArrayList createNegatedRealLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        {
            TTkRealLiteral tmp = (TTkRealLiteral) nodes.get(0);
            
            ANoqualRealPpToken pNoqual = new ANoqualRealPpToken((TTkRealLiteral) tmp);
            pNoqual.setPos(((TTkRealLiteral) tmp).getPos());
            pNoqual.setLine(((TTkRealLiteral) tmp).getLine());
            pNoqual.setPosEnd(((TTkRealLiteral) tmp).getPosEnd());
            pNoqual.setLineEnd(((TTkRealLiteral) tmp).getLineEnd());
            
            ARealNumericLiteral pReal = new ARealNumericLiteral(pNoqual, null, null, null, null, null);
            pReal.setPos(pNoqual.getPos());
            pReal.setLine(pNoqual.getLine());
            pReal.setPosEnd(pNoqual.getPosEnd());
            pReal.setLineEnd(pNoqual.getLineEnd());
            
            
            // The span passes through unchanged from the token to the negation node until the
            // override below.
            ANumericConstant pConstant = new ANumericConstant(pReal);
            pConstant.setPos(pReal.getPos());
            pConstant.setLine(pReal.getLine());
            pConstant.setPosEnd(pReal.getPosEnd());
            pConstant.setLineEnd(pReal.getLineEnd());
            
            
            AConstantExpression pNumExpr =  new AConstantExpression(pConstant);
            pNumExpr.setPos(pConstant.getPos());
            pNumExpr.setLine(pConstant.getLine());
            pNumExpr.setPosEnd(pConstant.getPosEnd());
            pNumExpr.setLineEnd(pConstant.getLineEnd());
            
            PExpression pExpr = new AUnaryNegateExpression(pNumExpr);
            pExpr.setPos(pNumExpr.getPos());
            pExpr.setLine(pNumExpr.getLine());
            pExpr.setPosEnd(pNumExpr.getPosEnd());
            pExpr.setLineEnd(pNumExpr.getLineEnd());
            
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                pExpr.setPos(((TextNode)nodes1.get(0)).getPos());
                pExpr.setLine(((TextNode)nodes1.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                pExpr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                pExpr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(pExpr);
        }

        return list;
    }

    /**
     * Like createNegatedRealLiteral, but with three groups. The start position comes from the
     * third group.
     */
    ArrayList createNegatedRealLiteralPositioned()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        // the middle node group is not used
        currentNodes();
        ArrayList nodes2 = null;
        nodes2 = currentNodes();
        {
            TTkRealLiteral vs = (TTkRealLiteral) nodes.get(0);
            ANoqualRealPpToken vp = new ANoqualRealPpToken((TTkRealLiteral) vs);
            vp.setPos(((TTkRealLiteral) vs).getPos());
            vp.setLine(((TTkRealLiteral) vs).getLine());
            vp.setPosEnd(((TTkRealLiteral) vs).getPosEnd());
            vp.setLineEnd(((TTkRealLiteral) vs).getLineEnd());
            
            ARealNumericLiteral rvp = new ARealNumericLiteral(vp, null, null, null, null, null);
            rvp.setPos(vp.getPos());
            rvp.setLine(vp.getLine());
            rvp.setPosEnd(vp.getPosEnd());
            rvp.setLineEnd(vp.getLineEnd());
            
            
            ANumericConstant constant = new ANumericConstant(rvp);
            constant.setPos(rvp.getPos());
            constant.setLine(rvp.getLine());
            constant.setPosEnd(rvp.getPosEnd());
            constant.setLineEnd(rvp.getLineEnd());
            
            
            AConstantExpression pExpr = new AConstantExpression(constant);
            pExpr.setPos(constant.getPos());
            pExpr.setLine(constant.getLine());
            pExpr.setPosEnd(constant.getPosEnd());
            pExpr.setLineEnd(constant.getLineEnd());
            
            AUnaryNegateExpression negated = new AUnaryNegateExpression(pExpr);
            negated.setPos(pExpr.getPos());
            negated.setLine(pExpr.getLine());
            negated.setPosEnd(pExpr.getPosEnd());
            negated.setLineEnd(pExpr.getLineEnd());
            
            
            // The start is taken from the third group, not the second.
            if (! (nodes2.get(0) instanceof LinkedList))
            {
                negated.setPos(((TextNode)nodes2.get(0)).getPos());
                negated.setLine(((TextNode)nodes2.get(0)).getLine());
            }

            if (! (nodes.get(0) instanceof LinkedList))
            {
                negated.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                negated.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }

            list.add(negated);
        }

        return list;
    }

    /**
     * Negates a real literal while also keeping a minus token. The first group is the literal
     * token, the second must be a TTkMinus, and the third sets the start position.
     */
    ArrayList createSignedNegatedRealLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        ArrayList nodes2 = null;
        nodes2 = currentNodes();
        {
            TTkRealLiteral vs = (TTkRealLiteral) nodes.get(0);
            ANoqualRealPpToken vp = new ANoqualRealPpToken((TTkRealLiteral) vs);
            vp.setPos(((TTkRealLiteral) vs).getPos());
            vp.setLine(((TTkRealLiteral) vs).getLine());
            vp.setPosEnd(((TTkRealLiteral) vs).getPosEnd());
            vp.setLineEnd(((TTkRealLiteral) vs).getLineEnd());
            
            // The cast throws unless the second group holds a TTkMinus.
            TTkMinus tm = (TTkMinus) nodes1.get(0);
            
            // The minus token goes into the literal's third child. Separately, the whole constant
            // is still wrapped in a negation node below.
            ARealNumericLiteral rvp = new ARealNumericLiteral(vp, null, tm, null, null, null);
            rvp.setPos(vp.getPos());
            rvp.setLine(vp.getLine());
            rvp.setPosEnd(vp.getPosEnd());
            rvp.setLineEnd(vp.getLineEnd());
            
            
            ANumericConstant constant = new ANumericConstant(rvp);
            constant.setPos(rvp.getPos());
            constant.setLine(rvp.getLine());
            constant.setPosEnd(rvp.getPosEnd());
            constant.setLineEnd(rvp.getLineEnd());
            
            
            AConstantExpression pExpr = new AConstantExpression(constant);
            pExpr.setPos(constant.getPos());
            pExpr.setLine(constant.getLine());
            pExpr.setPosEnd(constant.getPosEnd());
            pExpr.setLineEnd(constant.getLineEnd());
            
            AUnaryNegateExpression negated = new AUnaryNegateExpression(pExpr);
            negated.setPos(pExpr.getPos());
            negated.setLine(pExpr.getLine());
            negated.setPosEnd(pExpr.getPosEnd());
            negated.setLineEnd(pExpr.getLineEnd());
            
            
            // The start comes from the third group, so the span begins before the minus token,
            // which came from the second group.
            if (! (nodes2.get(0) instanceof LinkedList))
            {
                negated.setPos(((TextNode)nodes2.get(0)).getPos());
                negated.setLine(((TextNode)nodes2.get(0)).getLine());
            }

            if (! (nodes.get(0) instanceof LinkedList))
            {
                negated.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                negated.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }

            list.add(negated);
        }

        return list;
    }

    /**
     * Negates a time literal. The first group must already hold a built PTimeLiteral node, and the
     * second group sets the start position.
     */
    ArrayList createNegatedTimeLiteral()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();

        {
            // No token-wrapping step is needed, since the literal node already carries its own
            // span.
            PTimeLiteral lit = (PTimeLiteral) nodes.get(0);
            ATimeConstant timeCon = new ATimeConstant(lit);                
            timeCon.setPos(lit.getPos());
            timeCon.setLine(lit.getLine());
            timeCon.setPosEnd(lit.getPosEnd());
            timeCon.setLineEnd(lit.getLineEnd());
            
            AConstantExpression pExpr = new AConstantExpression(timeCon);
            pExpr.setPos(timeCon.getPos());
            pExpr.setLine(timeCon.getLine());
            pExpr.setPosEnd(timeCon.getPosEnd());
            pExpr.setLineEnd(timeCon.getLineEnd());
            
            AUnaryNegateExpression negExpr = new AUnaryNegateExpression(pExpr);
            negExpr.setPos(pExpr.getPos());
            negExpr.setLine(pExpr.getLine());
            negExpr.setPosEnd(pExpr.getPosEnd());
            negExpr.setLineEnd(pExpr.getLineEnd());
            
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                negExpr.setPos(((TextNode)nodes1.get(0)).getPos());
                negExpr.setLine(((TextNode)nodes1.get(0)).getLine());
            }

            if (! (nodes.get(0) instanceof LinkedList))
            {
                negExpr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                negExpr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }

            list.add(negExpr);
        }

        return list;
    }

    /**
     * Negates an enumerated value written with a type reference. It reads four groups: the first
     * is the identifier, the third is the type reference, and the fourth sets the start position.
     */
    ArrayList createNegatedEnumeratedValueRef()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        // the second node group is not used
        currentNodes();
        ArrayList nodes2 = null;
        nodes2 = currentNodes();
        ArrayList nodes3 = null;
        nodes3 = currentNodes();
        {
            // The type reference comes from a later group than the identifier, yet it supplies the
            // start of the span.
            PTypeReference typeRef = (PTypeReference) nodes2.get(0);
            TTkIdentifier ti = (TTkIdentifier) nodes.get(0);
            
            AEnumeratedValueRef enumValRef = new AEnumeratedValueRef(typeRef, ti);
            // The span runs from the start of the type reference to the end of the identifier, so
            // it covers both parts.
            enumValRef.setPos(typeRef.getPos());
            enumValRef.setLine(typeRef.getLine());
            enumValRef.setPosEnd(ti.getPosEnd());
            enumValRef.setLineEnd(ti.getLineEnd());
            
            AEnumeratedValueRefExpression enValRefExpr = new AEnumeratedValueRefExpression(enumValRef);
            enValRefExpr.setPos(enumValRef.getPos());
            enValRefExpr.setLine(enumValRef.getLine());
            enValRefExpr.setPosEnd(enumValRef.getPosEnd());
            enValRefExpr.setLineEnd(enumValRef.getLineEnd());
            
            AUnaryNegateExpression expr = new AUnaryNegateExpression(enValRefExpr);
            expr.setPos(enValRefExpr.getPos());
            expr.setLine(enValRefExpr.getLine());
            expr.setPosEnd(enValRefExpr.getPosEnd());
            expr.setLineEnd(enValRefExpr.getLineEnd());
            
            // The start comes from the fourth group. A LinkedList there keeps the type reference's
            // start.
            if (! (nodes3.get(0) instanceof LinkedList))
            {
                expr.setPos(((TextNode)nodes3.get(0)).getPos());
                expr.setLine(((TextNode)nodes3.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                expr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                expr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(expr);
        }

        return list;
    }

    /**
     * Negates a plain identifier used as a variable. The first group is the identifier, and the
     * second sets the start position.
     */
    ArrayList createNegatedVariableReference()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        {
            TTkIdentifier ti = (TTkIdentifier) nodes.get(0);
            // Only the identifier child is set; the other two children stay null.
            AVariableReference varRef = new AVariableReference(ti,null, null); 
            varRef.setPos(ti.getPos());
            varRef.setLine(ti.getLine());
            varRef.setPosEnd(ti.getPosEnd());
            varRef.setLineEnd(ti.getLineEnd());
            
            AVariableExpression varExpr = new AVariableExpression(varRef);
            varExpr.setPos(varRef.getPos());
            varExpr.setLine(varRef.getLine());
            varExpr.setPosEnd(varRef.getPosEnd());
            varExpr.setLineEnd(varRef.getLineEnd());
            
            AUnaryNegateExpression expr = new AUnaryNegateExpression(varExpr);
            expr.setPos(varExpr.getPos());
            expr.setLine(varExpr.getLine());
            expr.setPosEnd(varExpr.getPosEnd());
            expr.setLineEnd(varExpr.getLineEnd());
            
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                expr.setPos(((TextNode)nodes1.get(0)).getPos());
                expr.setLine(((TextNode)nodes1.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                expr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                expr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            } 
            
            list.add(expr);
        }

        return list;
    }

    /**
     * Negates an already built variable reference. The first group must hold a PVariableReference,
     * and the second sets the start position.
     */
    ArrayList createNegatedVariableExpression()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        {
            PVariableReference pVarRef =  (PVariableReference) nodes.get(0);
            // The reference's span is copied as is, because no token needs wrapping here.
            AVariableExpression varExpr = new AVariableExpression(pVarRef);
            varExpr.setPos(pVarRef.getPos());
            varExpr.setLine(pVarRef.getLine());
            varExpr.setPosEnd(pVarRef.getPosEnd());
            varExpr.setLineEnd(pVarRef.getLineEnd());
            
            
            PExpression expr = new AUnaryNegateExpression(varExpr);
            expr.setPos(varExpr.getPos());
            expr.setLine(varExpr.getLine());
            expr.setPosEnd(varExpr.getPosEnd());
            expr.setLineEnd(varExpr.getLineEnd());

            
            if (! (nodes1.get(0) instanceof LinkedList))
            {
                expr.setPos(((TextNode)nodes1.get(0)).getPos());
                expr.setLine(((TextNode)nodes1.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                expr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                expr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(expr);
        }

        return list;
    }

    /**
     * Negates an already built expression. The first group supplies the end position, the second
     * is the operand, and the fourth sets the start position.
     */
    ArrayList createNegatedExpression()
    {
        ArrayList list = new ArrayList();
        ArrayList nodes = null;
        nodes = currentNodes();
        ArrayList nodes1 = null;
        nodes1 = currentNodes();
        // the third node group is not used
        currentNodes();
        ArrayList nodes3 = null;
        nodes3 = currentNodes();
        {
            // The operand comes from the second group, not the first. The first group is used only
            // for the end position below.
            PExpression pExpr =  (PExpression) nodes1.get(0);
            AUnaryNegateExpression expr = new AUnaryNegateExpression(pExpr);   
            // The operand's span is the default until the outer groups override it.
            expr.setPos(pExpr.getPos());
            expr.setLine(pExpr.getLine());
            expr.setPosEnd(pExpr.getPosEnd());
            expr.setLineEnd(pExpr.getLineEnd());
            
            // The start comes from the fourth group and the end from the first, so the span can
            // reach past the operand on both sides.
            if (! (nodes3.get(0) instanceof LinkedList))
            {
                expr.setPos(((TextNode)nodes3.get(0)).getPos());
                expr.setLine(((TextNode)nodes3.get(0)).getLine());
            }
            if (! (nodes.get(0) instanceof LinkedList))
            {
                expr.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
                expr.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
            }
            
            list.add(expr);
        }

        return list;
    }
}
