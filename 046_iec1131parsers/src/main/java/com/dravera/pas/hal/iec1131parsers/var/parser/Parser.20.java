package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Builds the tree nodes for the safe variable types, the variable lists and
// the external variables.
public class Parser
{
    /**
     * Reduces a safe UINT variable declaration to one ASafeUintVariable node and returns it as a
     * one-element list. It consumes four node groups and uses only the first and the last.
     */
    ArrayList parseSafeUintVariable2()
    {
        ArrayList nodelist = new ArrayList();
        // Nodes come off the stack in reverse order: the first holds the
        // end of the rule, the last its start.
        ArrayList endNodes = this.currentNodes();
        // The results of this call and the next are dropped, but both calls must stay so that
        // startNodes receives the fourth group. Removing one would shift startNodes onto a
        // different group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        // The node gets no I/O line list. This and the other null constructor arguments leave
        // those children empty.
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        // The head of the start group must be a LinkedList or null, or this cast throws
        // ClassCastException. A null head leaves pVariables null, and the node is built with no
        // variables.
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            // pVariables is still null here, so it takes the very list object held by the start
            // group, not a copy.
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeUintVariable(pVariables, null, null,
                pIOLineList, null, null);
        // The span comes from the variables: the start of the first one and the end of the last
        // one. With three variables starting at 10, 14 and 18 and ending at 12, 16 and 21, the
        // node spans 10 to 21. A null or empty list leaves this span unset.
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUintVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeUintVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUintVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeUintVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        // Order matters here. These checks run after the span taken from the variables, so a
        // TextNode at the head of the start or end group overwrites that span.
        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        // Each reduction hands exactly one node back to the caller.
        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeUdintVariable. It consumes four
     * groups and uses the first and the last.
     */
    ArrayList parseSafeUdintVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeUdintVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUdintVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeUdintVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        // The end comes from the last variable. A null or empty list leaves the end unset here.
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUdintVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeUdintVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // This runs after the list-based span, so a TextNode at the head of the end group wins.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeUlintVariable from four consumed
     * groups.
     */
    ArrayList parseSafeUlintVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeUlintVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUlintVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeUlintVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeUlintVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeUlintVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeRealVariable from four consumed
     * groups.
     */
    ArrayList parseSafeRealVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeRealVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeRealVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeRealVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeRealVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeRealVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeLrealVariable from four consumed
     * groups.
     */
    ArrayList parseSafeLrealVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeLrealVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeLrealVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeLrealVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeLrealVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeLrealVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeDateVariable from four consumed
     * groups.
     */
    ArrayList parseSafeDateVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeDateVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeDateVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeDateVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeTodVariable from four consumed
     * groups.
     */
    ArrayList parseSafeTodVariable2()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeTodVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTodVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeTodVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTodVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeTodVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * This builds the same ASafeTodVariable as parseSafeTodVariable2 with identical steps. A
     * change to one must be made to the other, or the two rules would yield different trees.
     */
    ArrayList parseSafeTodVariableCopy()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeTodVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTodVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeTodVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTodVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeTodVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeDateAndTimeVariable from four
     * consumed groups.
     */
    ArrayList parseSafeDateAndTimeVariable()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeDateAndTimeVariable(pVariables, null,
                null, pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateAndTimeVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeDateAndTimeVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * This builds the same ASafeDateAndTimeVariable as parseSafeDateAndTimeVariable with identical
     * steps. Keep the two in step when changing either.
     */
    ArrayList parseSafeDateAndTimeVariableCopy()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeDateAndTimeVariable(pVariables, null,
                null, pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateAndTimeVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeDateAndTimeVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeDateAndTimeVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeDateAndTimeVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Same steps as parseSafeUintVariable2, building an ASafeTimeVariable from four consumed
     * groups.
     */
    ArrayList parseSafeTimeVariable()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // These two dropped calls must stay so that startNodes receives the fourth group.
        this.currentNodes();
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        List pIOLineList = null;
        LinkedList pVariables = null;
        PVariable node;
        LinkedList firstresult = ((LinkedList)
                startNodes.get(0));
        if(firstresult != null)
        {
            if(pVariables == null)
            { pVariables = firstresult; }
            else
            { pVariables.addAll((LinkedList)
                    firstresult); }
        };
        node = new ASafeTimeVariable(pVariables, null, null,
                pIOLineList, null, null);
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTimeVariable) node).setPos((
                    (TextNode)pVariables.get(0)).getPos());
            ((ASafeTimeVariable) node).setLine((
                    (TextNode)pVariables.get(0)).getLine());
        }
        if(pVariables != null && pVariables.size() > 0)
        {
            ((ASafeTimeVariable) node).setPosEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getPosEnd());
            ((ASafeTimeVariable) node).setLineEnd(((TextNode)pVariables.get(
                    pVariables.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // A TextNode at the head of the end group overrides the end taken from the last variable.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodelist.add(node);

        return nodelist;
    }


    /**
     * Consumes a single group whose head must be a PVariables node and passes that node upward in
     * a new one-element list. No new node is built.
     */
    ArrayList parseVariables()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList nodes = this.currentNodes();

        // A head that is not a PVariables throws ClassCastException here, before any position
        // check runs.
        PVariables node
                = (PVariables) nodes.get(0);
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)nodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)nodes.get(0)).getLine());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)nodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)nodes.get(0)).getLineEnd());
        }
        nodelist.add(node);

        return nodelist;
    }


    /**
     * Identical to parseVariables. Keep the two in step when changing either.
     */
    ArrayList parseVariablesCopy()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList nodes = this.currentNodes();

        // A head that is not a PVariables throws ClassCastException here.
        PVariables node
                = (PVariables) nodes.get(0);
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)nodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)nodes.get(0)).getLine());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)nodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)nodes.get(0)).getLineEnd());
        }
        nodelist.add(node);

        return nodelist;
    }


    /**
     * Identical to parseVariables. Keep the two in step when changing either.
     */
    ArrayList parseVariablesSecond()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList nodes = this.currentNodes();

        // A head that is not a PVariables throws ClassCastException here.
        PVariables node
                = (PVariables) nodes.get(0);
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPos(
                    ((TextNode)nodes.get(0)).getPos());
            node.setLine(
                    ((TextNode)nodes.get(0)).getLine());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            node.setPosEnd(
                    ((TextNode)nodes.get(0)).getPosEnd());
            node.setLineEnd(
                    ((TextNode)nodes.get(0)).getLineEnd());
        }
        nodelist.add(node);

        return nodelist;
    }


    /**
     * Builds an AExternalVariables node with a constant qualifier and no variable list. It
     * consumes three groups and uses only the first and the last.
     */
    ArrayList parseExternalVariables()
    {
        ArrayList nodelist = new ArrayList();
        ArrayList endNodes = this.currentNodes();
        // This dropped call must stay so that startNodes receives the third group rather than the
        // second.
        this.currentNodes();
        ArrayList startNodes = this.currentNodes();
        LinkedList pVariableList = null;
        PVariables pVariables = null;
        AConstantVarQualifier pVarQualifier = null;
        // The qualifier is always a fresh AConstantVarQualifier, whatever the groups hold.
        pVarQualifier
                = new
                AConstantVarQualifier();
        // The start is first copied from the new qualifier. It is replaced below when the start
        // group begins with a TextNode, so the later assignment wins.
        pVariables
                = new
                AExternalVariables(
                pVarQualifier, pVariableList);
        ((AExternalVariables) pVariables).setPos(
                pVarQualifier.getPos());
        ((AExternalVariables) pVariables).setLine(
                pVarQualifier.getLine());
        // pVariableList is null at this point, so the end span is set only from the end group
        // below.
        if(pVariableList != null && pVariableList.size() > 0)
        {
            ((AExternalVariables) pVariables).setPosEnd(((TextNode)pVariableList.get(
                    pVariableList.size()-1)).getPosEnd());
            ((AExternalVariables) pVariables).setLineEnd(((TextNode)pVariableList.get(
                    pVariableList.size()-1)).getLineEnd());
        }

        if(!(startNodes.get(0) instanceof LinkedList))
        {
            pVariables.setPos(
                    ((TextNode)startNodes.get(0)).getPos());
            pVariables.setLine(
                    ((TextNode)startNodes.get(0)).getLine());
        }
        // If the head of the end group is a LinkedList, this method sets no end span at all.
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            pVariables.setPosEnd(
                    ((TextNode)endNodes.get(0)).getPosEnd());
            pVariables.setLineEnd(
                    ((TextNode)endNodes.get(0)).getLineEnd());
        }
        // As with the other rules, exactly one node goes back to the caller.
        nodelist.add(pVariables);

        return nodelist;
    }


}
