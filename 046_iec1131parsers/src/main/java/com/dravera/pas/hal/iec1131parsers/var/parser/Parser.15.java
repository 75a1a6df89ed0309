package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser
    extends Object
{
    /**
     * Reduces a five-symbol rule into an ASafeTodVariable that holds the name list and a constant.
     * The node's span runs from the first name, or the first symbol, to the last popped symbol.
     */
    ArrayList createSafeTodVariable()
    {
        ArrayList newnodes = new ArrayList();

        // pop() returns the top entry first, so nodearray1 is the rule's last symbol and
        // nodearray4 its first. The five pops must match the rule length exactly, or every later
        // reduction reads the wrong entries.
        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        // These two entries are consumed only to keep the stack aligned. Their values are not
        // stored in the node.
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        // list is null in every method and is passed through to the node constructor as it is.
        List list = null;

        {
            // The cast requires slot 0 of the first entry to hold a LinkedList or null. Any other
            // object throws ClassCastException before a node is built.
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                // nodearray0 is always null at this point, so the popped list itself is adopted,
                // not copied. addAll would run only if a list had already been collected.
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        // The constant sits second from the top, directly below the final symbol. The cast fails
        // if the rule places anything else there.
        PConstant p2 = (PConstant) (nodearray2.get(0));

        PVariable node = new ASafeTodVariable(nodearray0, p2, null, list, null, null);

        // A null or empty name list leaves the start unset here. The node is still built and
        // returned with the null or empty list.
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTodVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeTodVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        // The end comes from the last element, so the span covers every name. With a single name,
        // start and end come from the same token.
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTodVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeTodVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        // This overrides the start only when the first entry's slot 0 is not a list. When it is a
        // list, the start has already come from that list's first element.
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        // Any symbol on top of the stack that is not a list overrides the end taken from the name
        // list. For example, names on lines 3–4 followed by a closing token ending on line 5 give
        // the node a span from line 3 to line 5.
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        // The node is wrapped in a one-element ArrayList, the same type pop() returns.
        newnodes.add(node);

        return newnodes;
    }

    /**
     * Reduces a four-symbol rule into an ASafeDateAndTimeVariable with no constant. Only the first
     * and last entries are used.
     */
    ArrayList createSafeDateAndTimeVariable()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        PVariable node = new ASafeDateAndTimeVariable(nodearray0, null, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeDateAndTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * This pops the same five entries and builds the same node as
     * createSafeDateAndTimeVariableWithConstant. The second-from-top entry becomes the constant.
     */
    ArrayList createSafeDateAndTimeVariableWithConstantAndInit()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        PConstant p1 = (PConstant) (nodearray2.get(0));

        PVariable node = new ASafeDateAndTimeVariable(nodearray0, p1, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeDateAndTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * This has the same stack shape and result as createSafeDateAndTimeVariable: four pops, and a
     * null passed where the constant variants pass one.
     */
    ArrayList createSafeDateAndTimeVariableWithoutConstant()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        PVariable node = new ASafeDateAndTimeVariable(nodearray0, null, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeDateAndTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Reduces a five-symbol rule into an ASafeDateAndTimeVariable. The constant is taken from the
     * entry just below the top.
     */
    ArrayList createSafeDateAndTimeVariableWithConstant()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        // A missing or differently typed node at this slot makes this cast throw, so the rule must
        // always put a PConstant here.
        PConstant p1 = (PConstant) (nodearray2.get(0));

        PVariable node = new ASafeDateAndTimeVariable(nodearray0, p1, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeDateAndTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Reduces a four-symbol rule into an ASafeTimeVariable without a constant. The two middle
     * entries are discarded.
     */
    ArrayList createSafeTimeVariable()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        PVariable node = new ASafeTimeVariable(nodearray0, null, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Five-symbol form of createSafeTimeVariable. The extra entry below the top supplies the
     * constant.
     */
    ArrayList createSafeTimeVariableWithConstant()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        PConstant p1 = (PConstant) (nodearray2.get(0));

        PVariable node = new ASafeTimeVariable(nodearray0, p1, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTimeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASafeTimeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASafeTimeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASafeTimeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Reduces a four-symbol rule into an AEnumVariable. The second-from-top entry holds the
     * enumerated values, which are wrapped in a new AEnumeratedType.
     */
    ArrayList createEnumVariable()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        LinkedList temp0 = null;
        {
            // Same adoption rule as for the names: the value list is taken by reference, and a
            // null list gives an AEnumeratedType built on null.
            LinkedList temp = (LinkedList) nodearray2.get(0);
            if(temp != null)
            {
                if(temp0 == null)
                {
                    temp0 = temp;
                }
                else
                {
                    temp0.addAll(temp);
                }
            }
        }
        // The type's span runs from the first to the last value. An empty or null value list
        // leaves all four position fields unset on the type.
        AEnumeratedType p4 = new AEnumeratedType(temp0, null, null);
        if(temp0 != null)
        {
            if(temp0.size() > 0)
            {
                ((AEnumeratedType) p4).setPos(((TextNode) temp0.get(0)).getPos());
                ((AEnumeratedType) p4).setLine(((TextNode) temp0.get(0)).getLine());
            }
        }
        if(temp0 != null)
        {
            if(temp0.size() > 0)
            {
                ((AEnumeratedType) p4).setPosEnd(((TextNode) temp0.get(temp0.size() - 1)).getPosEnd());
                ((AEnumeratedType) p4).setLineEnd(((TextNode) temp0.get(temp0.size() - 1)).getLineEnd());
            }
        }

        // Without a value reference, the third constructor argument is null.
        // createEnumVariableWithValueRef fills it instead.
        PVariable node = new AEnumVariable(nodearray0, p4, null, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((AEnumVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((AEnumVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((AEnumVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((AEnumVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Five-symbol variant of createEnumVariable. The value list moves down to the third-from-top
     * entry, and the entry above it holds the enumerated value reference.
     */
    ArrayList createEnumVariableWithValueRef()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        ArrayList nodearray3 = pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        LinkedList temp0 = null;
        {
            // The value list is read from nodearray3 here, not nodearray2 as in
            // createEnumVariable, because the value reference takes the slot nearer the top.
            LinkedList temp = (LinkedList) nodearray3.get(0);
            if(temp != null)
            {
                if(temp0 == null)
                {
                    temp0 = temp;
                }
                else
                {
                    temp0.addAll(temp);
                }
            }
        }
        AEnumeratedType p5 = new AEnumeratedType(temp0, null, null);
        if(temp0 != null)
        {
            if(temp0.size() > 0)
            {
                ((AEnumeratedType) p5).setPos(((TextNode) temp0.get(0)).getPos());
                ((AEnumeratedType) p5).setLine(((TextNode) temp0.get(0)).getLine());
            }
        }
        if(temp0 != null)
        {
            if(temp0.size() > 0)
            {
                ((AEnumeratedType) p5).setPosEnd(((TextNode) temp0.get(temp0.size() - 1)).getPosEnd());
                ((AEnumeratedType) p5).setLineEnd(((TextNode) temp0.get(temp0.size() - 1)).getLineEnd());
            }
        }

        // The value reference must be a PEnumeratedValueRef, or the cast throws. It goes into the
        // slot the plain enum variant leaves null.
        PEnumeratedValueRef p3 = (PEnumeratedValueRef) (nodearray2.get(0));
        PVariable node = new AEnumVariable(nodearray0, p5, p3, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((AEnumVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((AEnumVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((AEnumVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((AEnumVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Reduces a four-symbol rule into an ASubrangeVariable. The spec just below the top is wrapped
     * in a new ASubrangeType.
     */
    ArrayList createSubrangeVariable()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        // The spec must be a non-null PSubrangeSpecInit. It is dereferenced for its position right
        // after the wrapper is built.
        PSubrangeSpecInit p2 = (PSubrangeSpecInit) (nodearray2.get(0));

        // The wrapper covers exactly the spec's text, so all four position values are copied
        // unchanged from the spec.
        ASubrangeType p4 = new ASubrangeType(p2, null, null);
        ((ASubrangeType) p4).setPos(p2.getPos());
        ((ASubrangeType) p4).setLine(p2.getLine());
        ((ASubrangeType) p4).setPosEnd(p2.getPosEnd());
        ((ASubrangeType) p4).setLineEnd(p2.getLineEnd());

        // The constant argument is null here. createSubrangeVariableWithConstant passes the
        // constant in this slot.
        PVariable node = new ASubrangeVariable(nodearray0, p4, null, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASubrangeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASubrangeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASubrangeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASubrangeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

    /**
     * Five-symbol variant of createSubrangeVariable. The spec moves down to the third-from-top
     * entry, and the constant sits above it.
     */
    ArrayList createSubrangeVariableWithConstant()
    {
        ArrayList newnodes = new ArrayList();

        ArrayList nodearray1 = pop();
        ArrayList nodearray2 = pop();
        ArrayList nodearray3 = pop();
        pop();
        ArrayList nodearray4 = pop();
        LinkedList nodearray0 = null;
        List list = null;

        {
            LinkedList temp = (LinkedList) nodearray4.get(0);
            if(temp != null)
            {
                if(nodearray0 == null)
                {
                    nodearray0 = temp;
                }
                else
                {
                    nodearray0.addAll(temp);
                }
            }
        }

        // The spec is read from nodearray3 in this variant. Reading nodearray2 would cast the
        // constant to PSubrangeSpecInit and throw.
        PSubrangeSpecInit p2 = (PSubrangeSpecInit) (nodearray3.get(0));

        ASubrangeType p4 = new ASubrangeType(p2, null, null);
        ((ASubrangeType) p4).setPos(p2.getPos());
        ((ASubrangeType) p4).setLine(p2.getLine());
        ((ASubrangeType) p4).setPosEnd(p2.getPosEnd());
        ((ASubrangeType) p4).setLineEnd(p2.getLineEnd());

        // The constant must be a PConstant, taken from the entry directly below the top.
        PConstant p5 = (PConstant) (nodearray2.get(0));
        PVariable node = new ASubrangeVariable(nodearray0, p4, p5, null, list, null, null);

        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASubrangeVariable) node).setPos(((TextNode) nodearray0.get(0)).getPos());
                ((ASubrangeVariable) node).setLine(((TextNode) nodearray0.get(0)).getLine());
            }
        }
        if(nodearray0 != null)
        {
            if(nodearray0.size() > 0)
            {
                ((ASubrangeVariable) node).setPosEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getPosEnd());
                ((ASubrangeVariable) node).setLineEnd(((TextNode) nodearray0.get(nodearray0.size() - 1)).getLineEnd());
            }
        }
        if(!(nodearray4.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPos(((TextNode) nodearray4.get(0)).getPos());
            ((PVariable) node).setLine(((TextNode) nodearray4.get(0)).getLine());
        }
        if(!(nodearray1.get(0) instanceof LinkedList))
        {
            ((PVariable) node).setPosEnd(((TextNode) nodearray1.get(0)).getPosEnd());
            ((PVariable) node).setLineEnd(((TextNode) nodearray1.get(0)).getLineEnd());
        }

        newnodes.add(node);

        return newnodes;
    }

}
