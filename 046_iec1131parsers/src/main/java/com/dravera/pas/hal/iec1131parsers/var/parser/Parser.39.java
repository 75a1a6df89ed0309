package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each create method here builds exactly one typed variable node and returns it as the only
 * element of a new list. The methods differ only in the node class and in whether a constant is
 * read. The order of currentNodes calls and the position rules are the same in all of them, so a
 * change to one shape usually has to be repeated in every method.
 */
public class Parser
{

    /**
     * Builds an ASafeUdintVariable without a constant from four currentNodes calls. The first
     * result supplies the trailing node and the fourth supplies the identifiers and the start. The
     * two middle results are discarded, but the calls stay so the number and order of calls before
     * firstNodes does not change.
     */
    ArrayList createUdintVariable5()
    {
        ArrayList list = new ArrayList();
        // The first result is treated as the trailing node; its element 0 may override the end
        // position further down.
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        // identifiers is still null when the merge below runs, so it becomes the same list object
        // as identifierList, not a copy. A later change through either reference is seen through
        // both.
        LinkedList identifiers = null;

        // declarations is never assigned in this method, so the variable is always built with null
        // declarations.
        List declarations = null;
        {
            // Element 0 must be a LinkedList or null, otherwise this cast throws
            // ClassCastException. An empty firstNodes throws IndexOutOfBoundsException here.
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            // A null list leaves identifiers null. The variable is then built with null
            // identifiers and gets no identifier-based positions.
            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Only identifiers and declarations are passed; the constant slot and the remaining slots
        // are null in this shape.
        PVariable variable = new ASafeUdintVariable(identifiers,null,null, declarations,null, null);
        // The start comes from the first identifier. For [a, b, c], size is 3 and pos and line are
        // taken from a.
        if(identifiers != null)
        {
            int size = identifiers.size();
            // An empty list leaves start and end unset by these two blocks.
            if(size>0)
            {
                ((ASafeUdintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeUdintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        // The end comes from the identifier at index size-1. For [a, b, c] that is index 2, node
        // c.
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUdintVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeUdintVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        // This check runs after the identifier blocks. When element 0 of lastNodes is not a
        // LinkedList, its posEnd and lineEnd replace the ones taken from the last identifier. That
        // element must then be a non-null TextNode or this block throws, and an empty lastNodes
        // throws IndexOutOfBoundsException.
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one node.
        list.add(variable);
        return list;
    }


    /**
     * Same as createUdintVariable5 but with a constant, using five currentNodes calls. The second
     * result holds the constant, and the two after it are discarded.
     */
    ArrayList createUdintVariableWithConstant2()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        // Reading the results in a different order would bind the wrong result to constant and to
        // the end position.
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null. Null passes the cast and reaches the constructor
        // unchanged, and an empty constantNodes throws IndexOutOfBoundsException.
        PConstant constant = (PConstant)constantNodes.get(0);

        // The constant fills the second constructor slot, which the variant without a constant
        // leaves null.
        PVariable variable = new ASafeUdintVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUdintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeUdintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUdintVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeUdintVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeUlintVariable without a constant. It uses the same four-call order and
     * position rules as createUdintVariable5.
     */
    ArrayList createUlintVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeUlintVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUlintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeUlintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUlintVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeUlintVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeUlintVariable with a constant. The second of five currentNodes results is the
     * constant.
     */
    ArrayList createUlintVariableWithConstant2()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null; it fills the second constructor slot.
        PConstant constant = (PConstant)constantNodes.get(0);

        PVariable variable = new ASafeUlintVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUlintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeUlintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeUlintVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeUlintVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeRealVariable without a constant. The first of four currentNodes results gives
     * the trailing node and the fourth gives the identifiers.
     */
    ArrayList createRealVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeRealVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeRealVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeRealVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeRealVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeRealVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeRealVariable with a constant taken from the second of five currentNodes
     * results.
     */
    ArrayList createRealVariableWithConstant2()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null. An empty constantNodes throws
        // IndexOutOfBoundsException.
        PConstant constant = (PConstant)constantNodes.get(0);

        PVariable variable = new ASafeRealVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeRealVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeRealVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeRealVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeRealVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        // A trailing node that is not a LinkedList overrides the end taken from the last
        // identifier, because this block runs after the identifier blocks.
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeLrealVariable without a constant, with the same call order and position rules
     * as the other variants without a constant.
     */
    ArrayList createLrealVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeLrealVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeLrealVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeLrealVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeLrealVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeLrealVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeLrealVariable with a constant taken from the second of five currentNodes
     * results.
     */
    ArrayList createLrealVariableWithConstant2()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null; it fills the second constructor slot.
        PConstant constant = (PConstant)constantNodes.get(0);

        PVariable variable = new ASafeLrealVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeLrealVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeLrealVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeLrealVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeLrealVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeDateVariable without a constant. The first of four currentNodes results gives
     * the trailing node and the fourth gives the identifiers.
     */
    ArrayList createDateVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeDateVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeDateVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeDateVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeDateVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeDateVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeDateVariable with a constant taken from the second of five currentNodes
     * results.
     */
    ArrayList createDateVariableWithConstant3()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null. An empty constantNodes throws
        // IndexOutOfBoundsException.
        PConstant constant = (PConstant)constantNodes.get(0);

        PVariable variable = new ASafeDateVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeDateVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeDateVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeDateVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeDateVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeTodVariable without a constant, with the same call order and position rules
     * as createUdintVariable5.
     */
    ArrayList createTodVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeTodVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeTodVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeTodVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Builds an ASafeTodVariable with a constant taken from the second of five currentNodes
     * results.
     */
    ArrayList createTodVariableWithConstant3()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();
        ArrayList constantNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        // Element 0 must be a PConstant or null; it fills the second constructor slot.
        PConstant constant = (PConstant)constantNodes.get(0);

        PVariable variable = new ASafeTodVariable(identifiers,constant,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeTodVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeTodVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }


    /**
     * Its body matches createTodVariable5 step for step: four currentNodes calls, no constant, and
     * the same position rules. A change made to one of the two is not picked up by the other.
     */
    ArrayList createTodVariableAlt()
    {
        ArrayList list = new ArrayList();
        ArrayList lastNodes = this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        this.<ArrayList>currentNodes();

        ArrayList firstNodes = this.<ArrayList>currentNodes();
        LinkedList identifiers = null;

        List declarations = null;
        {
            // identifiers is null here, so it ends up sharing this list object instead of copying
            // it.
            LinkedList identifierList = (LinkedList)firstNodes.get(0);

            if(identifierList != null)
            {
                if(identifiers == null)
                {
                    identifiers = identifierList;
                }
                else
                {
                    identifiers.addAll(identifierList);
                }
            }

        }

        PVariable variable = new ASafeTodVariable(identifiers,null,null, declarations,null, null);
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
                ((ASafeTodVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
            }
        }
        if(identifiers != null)
        {
            int size = identifiers.size();
            if(size>0)
            {
                ((ASafeTodVariable)variable).setPosEnd(((TextNode)identifiers.get(size-1)).getPosEnd());
                ((ASafeTodVariable)variable).setLineEnd(((TextNode)identifiers.get(size-1)).getLineEnd());
            }
        }
        if(!(firstNodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)firstNodes.get(0)).getPos());
            variable.setLine(((TextNode)firstNodes.get(0)).getLine());
        }
        // Runs last, so a trailing TextNode's end position wins over the one from the last
        // identifier.
        if(!(lastNodes.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)lastNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)lastNodes.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }

}
