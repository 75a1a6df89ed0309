package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions that turn node lists into expression tree nodes. Each binary action combines a
 * left and a right operand into one node covering the text from the start of the left operand to
 * the end of the right one. Each reduceOperand action passes a single expression through
 * unchanged.
 */
public class Parser
{

    /**
     * Only element 0 of the taken list is read, so the list must be non-empty (get(0) throws
     * otherwise) and that element must be a PExpression. The result holds exactly one node, and it
     * is the same object that was taken, not a new one.
     */
    ArrayList reduceOperand1()
    {//passes a single expression through, taking over its position
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
        
        return result;
    }

  /**
   * Builds an AOrExpression(left, right). All three taken lists must be non-empty, and element 0
   * of both operand lists must be a PExpression; anything else after element 0 is ignored.
   */
  ArrayList reduceOr()
    {//nodes come off as right operand, operator, left operand
        ArrayList result = new ArrayList();
        // This is taken first and is the right operand. Moving this call below the others would
        // swap the operands in the tree.
        ArrayList st = currentNodes();
        // The operator's list is taken only to remove it. The node type alone records which
        // operator it was, so nothing from this list is kept.
        currentNodes();
        // The left operand comes off last. Running these calls in any other order would pair the
        // wrong lists.
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        // The left operand is always the first constructor argument and the right operand the
        // second.
        AOrExpression parent = new AOrExpression(p0, p1);
        
        // The start comes from the left operand and the end from the right one, so the node can
        // span several lines. For example, a left operand at pos 4, line 2 and a right operand
        // ending at pos 17, line 3 give a node from 4/2 to 17/3.
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Same pass-through as reduceOperand1: element 0 must be a PExpression, and the same object
     * comes back as the only element.
     */
    ArrayList reduceOperand2()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
        
        return result;
    }

   /**
    * Builds an AXorExpression(left, right), using the same take order and span rule as reduceOr.
    */
   ArrayList reduceXor()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AXorExpression parent = new AXorExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Pass-through like reduceOperand1. An empty list throws, and the node keeps its own position.
     */
    ArrayList reduceOperand3()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

  /**
   * Builds an AAndExpression(left, right). The three lists are taken as right operand, operator,
   * left operand.
   */
  ArrayList reduceAnd()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AAndExpression parent = new AAndExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Pass-through like reduceOperand1. The one returned element is the node taken, not a new
     * node.
     */
    ArrayList reduceOperand4()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

    /**
     * Builds an ANEqExpression(left, right). The span runs from the left operand's start to the
     * right operand's end.
     */
    ArrayList reduceNotEqual()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        ANEqExpression parent = new ANEqExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an AEqExpression(left, right), with the same take order and span rule as the other
     * binary actions.
     */
    ArrayList reduceEqual()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AEqExpression parent = new AEqExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Pass-through like reduceOperand1. It needs a non-empty list whose element 0 is a
     * PExpression.
     */
    ArrayList reduceOperand5()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

    /**
     * Builds an ALTExpression(left, right). Operand order matters here: swapping the first and
     * third calls would turn a < b into b < a.
     */
    ArrayList reduceLessThan()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        ALTExpression parent = new ALTExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an ALTEExpression(left, right). As with less-than, keeping the right operand taken
     * first is what keeps a <= b from becoming b <= a.
     */
    ArrayList reduceLessEqual()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        ALTEExpression parent = new ALTEExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an AGTEExpression(left, right). The first list taken becomes the second constructor
     * argument.
     */
    ArrayList reduceGreaterEqual()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AGTEExpression parent = new AGTEExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an AGTExpression(left, right). The operand order follows the take order, as in the
     * other comparisons.
     */
    ArrayList reduceGreaterThan()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AGTExpression parent = new AGTExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Pass-through like reduceOperand1. The same node object is returned as the only element.
     */
    ArrayList reduceOperand6()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

    /**
     * Builds an AMinusExpression(left, right). Operand order changes the value: with the calls
     * swapped, 10 - 3 (7) would become 3 - 10 (-7).
     */
    ArrayList reduceMinus()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AMinusExpression parent = new AMinusExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an APlusExpression(left, right). The span is from the left operand's start to the
     * right operand's end.
     */
    ArrayList reducePlus()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        APlusExpression parent = new APlusExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Pass-through like reduceOperand1. Element 0 of the taken list must be a PExpression.
     */
    ArrayList reduceOperand7()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

    /**
     * Builds an ADivExpression(left, right). The left operand is the dividend, so 8 / 2 must not
     * be built as 2 / 8.
     */
    ArrayList reduceDivide()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        ADivExpression parent = new ADivExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

    /**
     * Builds an AModExpression(left, right). Order matters: 7 MOD 3 gives 1, while 3 MOD 7 gives
     * 3.
     */
    ArrayList reduceModulo()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AModExpression parent = new AModExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

      
    /**
     * Builds an AMulExpression(left, right), using the same take order and span rule as the other
     * binary actions.
     */
    ArrayList reduceMultiply()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        currentNodes();
        ArrayList st2 = currentNodes();
        PExpression p0 = ((PExpression)st2.get(0));
        PExpression p1 = ((PExpression)st.get(0));
        AMulExpression parent = new AMulExpression(p0, p1);
        
        parent.setPos(p0.getPos());
        parent.setLine(p0.getLine());
        parent.setPosEnd(p1.getPosEnd());
        parent.setLineEnd(p1.getLineEnd());
        
        if (!(st2.get(0) instanceof LinkedList)) {
          parent.setPos(((TextNode) st2.get(0)).getPos());
          parent.setLine(((TextNode) st2.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          parent.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          parent.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(parent);
    
        return result;
    }

  /**
   * Pass-through like reduceOperand1. It throws on an empty list, and the returned list holds the
   * node taken.
   */
  ArrayList reduceOperand8()
    {
        ArrayList result = new ArrayList();
        ArrayList st = currentNodes();
        PExpression p0 = ((PExpression)st.get(0));
        
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPos(((TextNode) st.get(0)).getPos());
          p0.setLine(((TextNode) st.get(0)).getLine());
        }
        if (!(st.get(0) instanceof LinkedList)) {
          p0.setPosEnd(((TextNode) st.get(0)).getPosEnd());
          p0.setLineEnd(((TextNode) st.get(0)).getLineEnd());
        }
        result.add(p0);
    
        return result;
    }

}
