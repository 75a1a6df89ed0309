package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Methods that build single-variable nodes of each elementary IEC 1131 type
// (bool, byte, word, int and so on) from four node lists taken off the parser.
// The fourth list's first element supplies the variable's tokens; each method
// wraps the result in a list.
public class Parser
{
    /**
     * Builds one ABoolVariable from the first and fourth node lists. Both lists must have at least
     * one element, because get(0) is called on each without a size check, and an empty list throws
     * IndexOutOfBoundsException. The returned list always holds exactly one node.
     */
    ArrayList parseBoolVariable()
    {
        ArrayList result = new ArrayList();
        // The four calls run in this order. node0 keeps the first result and nodes keeps the
        // fourth. The start position comes from nodes, and the end position may come from node0.
        ArrayList node0 = currentNodes();
        // The results of the second and third calls are not used.
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        // The first element of nodes must be a LinkedList or null. Any other type fails this cast
        // with ClassCastException before a node is built.
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                // The node receives the same list object that nodes holds. No copy is made here,
                // so the token list is shared with nodes.
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        // The token list goes in the first constructor slot. l_listIndexVar is never assigned, so
        // the fourth slot gets null, and the remaining slots are null as well.
        PVariable variable = new ABoolVariable(l_listVar,null,null,l_listIndexVar,null,null);
        // Start pos and line come from the first token. This is skipped when the list is null or
        // empty, which leaves whatever the constructor set.
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ABoolVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ABoolVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        // End pos and line come from the last token. With three tokens that is index 3 - 1 = 2, so
        // a one-token list uses the same token for start and end.
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ABoolVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ABoolVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        // This runs after the end was taken from the token list. When the first element of node0
        // is not a LinkedList, its end pos and line replace those of the last token. The element
        // is cast to TextNode, so any other non-list type throws ClassCastException.
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        // Callers always get the variable wrapped in a single-element list.
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AByteVariable. nodes and node0 each need at
     * least one element. The start comes from the first token of nodes, and the end comes from
     * node0's first element when that is not a LinkedList.
     */
    ArrayList parseByteVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AByteVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AByteVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AByteVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AByteVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AByteVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AWordVariable. The first element of nodes
     * must be a LinkedList, and the end position from node0 overrides the one taken from the last
     * token.
     */
    ArrayList parseWordVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AWordVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AWordVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AWordVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AWordVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AWordVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ADwordVariable. Only the first and fourth
     * currentNodes results are used, and the second and third are dropped.
     */
    ArrayList parseDwordVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ADwordVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ADwordVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ADwordVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ADwordVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ADwordVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ALwordVariable. An empty token list leaves
     * the start position unset, and an empty node0 or nodes throws IndexOutOfBoundsException.
     */
    ArrayList parseLwordVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ALwordVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ALwordVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ALwordVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ALwordVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ALwordVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AIntVariable. The node shares the LinkedList
     * held in nodes, and no index list is passed.
     */
    ArrayList parseIntVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AIntVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AIntVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AIntVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AIntVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AIntVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ASintVariable. The start comes from the first
     * token and the end from the last token, unless node0's first element is not a LinkedList, in
     * which case the end comes from that element.
     */
    ArrayList parseSintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ASintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ASintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ASintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ASintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ASintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ADintVariable. nodes and node0 each need at
     * least one element, and exactly one node is returned.
     */
    ArrayList parseDintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ADintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ADintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ADintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ADintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ADintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ALintVariable. The first element of nodes
     * must be a LinkedList, and any other type throws ClassCastException at the cast.
     */
    ArrayList parseLintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ALintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ALintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ALintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ALintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ALintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AUsintVariable. The end position from node0
     * is applied last, so it wins over the last token's end.
     */
    ArrayList parseUsintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AUsintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUsintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AUsintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUsintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AUsintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AUintVariable. Only the first and fourth
     * currentNodes results are read.
     */
    ArrayList parseUintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AUintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AUintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AUintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AUdintVariable. The token list is passed as
     * the same object held in nodes, and the index slot is null.
     */
    ArrayList parseUdintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AUdintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUdintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AUdintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUdintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AUdintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an AUlintVariable. nodes and node0 each need at
     * least one element, and the result is a single-element list.
     */
    ArrayList parseUlintVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new AUlintVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUlintVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((AUlintVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((AUlintVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((AUlintVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
    /**
     * Same steps as parseBoolVariable, but builds an ARealVariable. The start comes from the first
     * token, and the end comes from the last token unless node0's first element overrides it.
     */
    ArrayList parseRealVariable()
    {
        ArrayList result = new ArrayList();
        ArrayList node0 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodes = currentNodes();
        LinkedList l_listVar=null;
        List l_listIndexVar=null;
        LinkedList __temp0 = (LinkedList) nodes.get(0);
        if(__temp0 != null)
        {
            if(l_listVar == null)
            {
                l_listVar = __temp0;
            }
            else
            {
                l_listVar.addAll(__temp0);
            }
        }
        PVariable variable = new ARealVariable(l_listVar,null,null,l_listIndexVar,null,null);
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ARealVariable) variable).setPos(((TextNode)l_listVar.get(0)).getPos());
            ((ARealVariable) variable).setLine(((TextNode)l_listVar.get(0)).getLine());
        }
        if (l_listVar != null && l_listVar.size() > 0) {
            ((ARealVariable) variable).setPosEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getPosEnd());
            ((ARealVariable) variable).setLineEnd(((TextNode)l_listVar.get(l_listVar.size()-1)).getLineEnd());
        }
        if(!(nodes.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode)nodes.get(0)).getPos());
            variable.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if(!(node0.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode)node0.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)node0.get(0)).getLineEnd());
        }
        result.add(variable);
        return result;
    }
}
