package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable nodes from the lists returned by currentNodes(). Every method returns a
 * one-element ArrayList holding the new or passed-through node. Each method reads element 0 of
 * every list it keeps, so an empty list throws IndexOutOfBoundsException.
 */
public class Parser
{
    /**
     * Passes through the one child. Element 0 of the single list fetched becomes the result, so it
     * must be a PVariables, and for the position copy also a TextNode.
     */
    ArrayList wrapVariables() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list_ = currentNodes();

        PVariables node = (PVariables)_list_.get(0);
        
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    ArrayList newInputVariables() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list6_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;

        PVariables node = new AInputVariables(null, lexp);

        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPos(((TextNode)lexp.get(0)).getPos());
            ((AInputVariables)node).setLine(((TextNode)lexp.get(0)).getLine());
        }
        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AInputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        // Element 0 of _list_ gives the start, and element 0 of _list6_, the first list fetched,
        // gives the end. Each must be a TextNode; if it is a LinkedList, that bound is left unset
        // here.
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list6_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list6_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list6_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    ArrayList newQualifiedInputVariables() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list7_ = currentNodes();
        ArrayList _list8_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;

        // Element 0 of _list8_ must be a PVarQualifier, or the cast throws ClassCastException. The
        // qualifier sets the start first, and _list_ below can still replace it.
        PVariables node = new AInputVariables((PVarQualifier)_list8_.get(0), lexp);

        ((AInputVariables)node).setPos(((PVarQualifier)_list8_.get(0)).getPos());
        ((AInputVariables)node).setLine(((PVarQualifier)_list8_.get(0)).getLine());
        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AInputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        // Order matters: this start replaces the qualifier's position whenever element 0 of _list_
        // is not a LinkedList.
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list7_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list7_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list7_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    ArrayList newInputVariablesFromList() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list68_ = currentNodes();
        ArrayList _list69_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;
        List ltmp = null;

        // Element 0 of _list69_ must be a LinkedList or null. lexp is still null here, so it
        // becomes that same list object rather than a merged copy.
        ltmp = (LinkedList)_list69_.get(0);
        if (ltmp != null) 
        {
            if (lexp == null) 
                lexp = (LinkedList)ltmp;
            else 
                lexp.addAll(ltmp);
        }
        // If the fetched element was null, lexp stays null and the node gets a null list. Then
        // both bounds blocks below are skipped, as they are for an empty list.
        PVariables node = new AInputVariables(null, lexp);

        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPos(((TextNode)lexp.get(0)).getPos());
            ((AInputVariables)node).setLine(((TextNode)lexp.get(0)).getLine());
        }
        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AInputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        // This runs after the lexp bounds, so it replaces the start taken from the first list
        // element whenever element 0 of _list_ is not a LinkedList. Likewise _list68_, the first
        // list fetched, replaces the end.
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list68_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list68_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list68_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    ArrayList newQualifiedInputVariablesFromList() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list72_ = currentNodes();
        ArrayList _list73_ = currentNodes();
        ArrayList _list74_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;
        List ltmp = null;

        // Element 0 of _list73_ must be a LinkedList or null. It becomes lexp unchanged, since
        // lexp is null at this point.
        ltmp = (LinkedList)_list73_.get(0);
        if (ltmp != null) 
        {
            if (lexp == null) 
                lexp = (LinkedList)ltmp;
            else 
                lexp.addAll(ltmp);
        }
        // Element 0 of _list74_, the third list fetched, is the qualifier. It sets the start
        // before _list_ may replace it.
        PVariables node = new AInputVariables((PVarQualifier)_list74_.get(0), lexp);

        ((AInputVariables)node).setPos(((PVarQualifier)_list74_.get(0)).getPos());
        ((AInputVariables)node).setLine(((PVarQualifier)_list74_.get(0)).getLine());
        if (lexp != null && lexp.size() > 0) 
        {
            ((AInputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AInputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        // This start wins over the qualifier's whenever element 0 of _list_ is not a LinkedList.
        // The end from _list72_ below likewise replaces the end from lexp.
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list72_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list72_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list72_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newInputVariables. _list75_, the first list fetched, gives the end, and
     * _list_ gives the start.
     */
    ArrayList newOutputVariables() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list75_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;

        PVariables node = new AOutputVariables(null, lexp);

        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPos(((TextNode)lexp.get(0)).getPos());
            ((AOutputVariables)node).setLine(((TextNode)lexp.get(0)).getLine());
        }
        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AOutputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list75_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list75_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list75_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newQualifiedInputVariables. Element 0 of _list78_ must be a PVarQualifier,
     * and its start is replaced by _list_ when that element is not a LinkedList.
     */
    ArrayList newQualifiedOutputVariables() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list77_ = currentNodes();
        ArrayList _list78_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;

        PVariables node = new AOutputVariables((PVarQualifier)_list78_.get(0), lexp);

        ((AOutputVariables)node).setPos(((PVarQualifier)_list78_.get(0)).getPos());
        ((AOutputVariables)node).setLine(((PVarQualifier)_list78_.get(0)).getLine());
        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AOutputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list77_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list77_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list77_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newInputVariablesFromList. Element 0 of _list82_ is the list, _list81_ gives
     * the end, and _list_ gives the start.
     */
    ArrayList newOutputVariablesFromList() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list81_ = currentNodes();
        ArrayList _list82_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;
        List ltmp = null;

        ltmp = (LinkedList)_list82_.get(0);
        if (ltmp != null) 
        {
            if (lexp == null) 
                lexp = (LinkedList)ltmp;
            else 
                lexp.addAll(ltmp);
        }
        PVariables node = new AOutputVariables(null, lexp);

        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPos(((TextNode)lexp.get(0)).getPos());
            ((AOutputVariables)node).setLine(((TextNode)lexp.get(0)).getLine());
        }
        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AOutputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list81_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list81_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list81_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newQualifiedInputVariablesFromList. _list86_ holds the list, _list87_ holds
     * the qualifier, _list85_ gives the end, and _list_ gives the start.
     */
    ArrayList newQualifiedOutputVariablesFromList() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list85_ = currentNodes();
        ArrayList _list86_ = currentNodes();
        ArrayList _list87_ = currentNodes();
        ArrayList _list_ = currentNodes();

        LinkedList lexp = null;
        List ltmp = null;

        ltmp = (LinkedList)_list86_.get(0);
        if (ltmp != null) 
        {
            if (lexp == null) 
                lexp = (LinkedList)ltmp;
            else 
                lexp.addAll(ltmp);
        }
        PVariables node = new AOutputVariables((PVarQualifier)_list87_.get(0), lexp);

        ((AOutputVariables)node).setPos(((PVarQualifier)_list87_.get(0)).getPos());
        ((AOutputVariables)node).setLine(((PVarQualifier)_list87_.get(0)).getLine());
        if (lexp != null && lexp.size() > 0) 
        {
            ((AOutputVariables)node).setPosEnd(((TextNode)lexp.get(lexp.size() - 1)).getPosEnd());
            ((AOutputVariables)node).setLineEnd(((TextNode)lexp.get(lexp.size() - 1)).getLineEnd());
        }
        if (! (_list_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list_.get(0)).getPos());
            node.setLine(((TextNode)_list_.get(0)).getLine());
        }
        if (! (_list85_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list85_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list85_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Passes element 0 of the list fetched through unchanged as the result. It must be a PVariable
     * and a TextNode, or a cast throws ClassCastException.
     */
    ArrayList wrapVariable() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list90_ = currentNodes();

        PVariable node = (PVariable)_list90_.get(0);
        
        if (! (_list90_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list90_.get(0)).getPos());
            node.setLine(((TextNode)_list90_.get(0)).getLine());
        }
        if (! (_list90_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list90_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list90_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    ArrayList newREdgeVariable() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list223_ = currentNodes();
        // These three results are never read, but the calls keep the count at five. That makes
        // _list227_ the fifth list fetched and _list223_ the first, so dropping a call would
        // change which list feeds agt.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList _list227_ = currentNodes();

        LinkedList agt = null;
        List dast = null;

        List ltmp = null;

        // Element 0 of the fifth list must be a LinkedList or null, or the cast throws
        // ClassCastException. agt becomes that same list object with no copy made, because agt is
        // still null at this point.
        ltmp = (LinkedList)_list227_.get(0);
        if (ltmp != null) 
        {
            if (agt == null) 
                agt = (LinkedList)ltmp;
            else 
                agt.addAll(ltmp);
        }
        // Only the first argument carries data here, since dast is still null and the other three
        // are passed as null.
        PVariable node = new AREdgeVariable(agt, null, dast, null, 
                                            null);

        // A null or empty agt skips both bounds blocks, leaving start and end unset by them.
        if (agt != null && agt.size() > 0) 
        {
            ((AREdgeVariable)node).setPos(((TextNode)agt.get(0)).getPos());
            ((AREdgeVariable)node).setLine(((TextNode)agt.get(0)).getLine());
        }
        if (agt != null && agt.size() > 0) 
        {
            ((AREdgeVariable)node).setPosEnd(((TextNode)agt.get(agt.size() - 
                                                                1)).getPosEnd());
            ((AREdgeVariable)node).setLineEnd(((TextNode)agt.get(agt.size() - 
                                                                 1)).getLineEnd());
        }
        if (! (_list227_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list227_.get(0)).getPos());
            node.setLine(((TextNode)_list227_.get(0)).getLine());
        }
        // The end comes from element 0 of the first list fetched when that element is not a
        // LinkedList, and it replaces the end taken from the last element of agt.
        if (! (_list223_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list223_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list223_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newREdgeVariable, building an AFEdgeVariable.
     */
    ArrayList newFEdgeVariable() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list229_ = currentNodes();
        // As in newREdgeVariable, the three unread calls keep _list233_ as the fifth list fetched.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList _list233_ = currentNodes();

        LinkedList agt = null;
        List dast = null;

        List ltmp = null;

        ltmp = (LinkedList)_list233_.get(0);
        if (ltmp != null) 
        {
            if (agt == null) 
                agt = (LinkedList)ltmp;
            else 
                agt.addAll(ltmp);
        }
        PVariable node = new AFEdgeVariable(agt, null, dast, null, 
                                            null);

        if (agt != null && agt.size() > 0) 
        {
            ((AFEdgeVariable)node).setPos(((TextNode)agt.get(0)).getPos());
            ((AFEdgeVariable)node).setLine(((TextNode)agt.get(0)).getLine());
        }
        if (agt != null && agt.size() > 0) 
        {
            ((AFEdgeVariable)node).setPosEnd(((TextNode)agt.get(agt.size() - 
                                                                1)).getPosEnd());
            ((AFEdgeVariable)node).setLineEnd(((TextNode)agt.get(agt.size() - 
                                                                 1)).getLineEnd());
        }
        if (! (_list233_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list233_.get(0)).getPos());
            node.setLine(((TextNode)_list233_.get(0)).getLine());
        }
        if (! (_list229_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list229_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list229_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newREdgeVariable, building an ASafeREdgeVariable.
     */
    ArrayList newSafeREdgeVariable() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list235_ = currentNodes();
        // As in newREdgeVariable, the three unread calls keep _list239_ as the fifth list fetched.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList _list239_ = currentNodes();

        LinkedList agt = null;
        List dast = null;

        List ltmp = null;

        ltmp = (LinkedList)_list239_.get(0);
        if (ltmp != null) 
        {
            if (agt == null) 
                agt = (LinkedList)ltmp;
            else 
                agt.addAll(ltmp);
        }
        PVariable node = new ASafeREdgeVariable(agt, null, dast, null, 
                                                null);

        if (agt != null && agt.size() > 0) 
        {
            ((ASafeREdgeVariable)node).setPos(((TextNode)agt.get(0)).getPos());
            ((ASafeREdgeVariable)node).setLine(((TextNode)agt.get(0)).getLine());
        }
        if (agt != null && agt.size() > 0) 
        {
            ((ASafeREdgeVariable)node).setPosEnd(((TextNode)agt.get(agt.size() - 
                                                                    1)).getPosEnd());
            ((ASafeREdgeVariable)node).setLineEnd(((TextNode)agt.get(agt.size() - 
                                                                     1)).getLineEnd());
        }
        if (! (_list239_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list239_.get(0)).getPos());
            node.setLine(((TextNode)_list239_.get(0)).getLine());
        }
        if (! (_list235_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list235_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list235_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same layout as newREdgeVariable, building an ASafeFEdgeVariable.
     */
    ArrayList newSafeFEdgeVariable() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list241_ = currentNodes();
        // As in newREdgeVariable, the three unread calls keep _list245_ as the fifth list fetched.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList _list245_ = currentNodes();

        LinkedList agt = null;
        List dast = null;

        List ltmp = null;

        ltmp = (LinkedList)_list245_.get(0);
        if (ltmp != null) 
        {
            if (agt == null) 
                agt = (LinkedList)ltmp;
            else 
                agt.addAll(ltmp);
        }
        PVariable node = new ASafeFEdgeVariable(agt, null, dast, null, 
                                                null);

        if (agt != null && agt.size() > 0) 
        {
            ((ASafeFEdgeVariable)node).setPos(((TextNode)agt.get(0)).getPos());
            ((ASafeFEdgeVariable)node).setLine(((TextNode)agt.get(0)).getLine());
        }
        if (agt != null && agt.size() > 0) 
        {
            ((ASafeFEdgeVariable)node).setPosEnd(((TextNode)agt.get(agt.size() - 
                                                                    1)).getPosEnd());
            ((ASafeFEdgeVariable)node).setLineEnd(((TextNode)agt.get(agt.size() - 
                                                                     1)).getLineEnd());
        }
        if (! (_list245_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list245_.get(0)).getPos());
            node.setLine(((TextNode)_list245_.get(0)).getLine());
        }
        if (! (_list241_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list241_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list241_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same pass-through as wrapVariable, for the list fetched here.
     */
    ArrayList wrapVariableCopy() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list340_ = currentNodes();

        PVariable node = (PVariable)_list340_.get(0);
        
        if (! (_list340_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list340_.get(0)).getPos());
            node.setLine(((TextNode)_list340_.get(0)).getLine());
        }
        if (! (_list340_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list340_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list340_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same pass-through as wrapVariable, for the list fetched here.
     */
    ArrayList wrapVariableAlt() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list341_ = currentNodes();

        PVariable node = (PVariable)_list341_.get(0);
        
        if (! (_list341_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list341_.get(0)).getPos());
            node.setLine(((TextNode)_list341_.get(0)).getLine());
        }
        if (! (_list341_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list341_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list341_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same pass-through as wrapVariable, for the list fetched here.
     */
    ArrayList wrapVariableOther() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list342_ = currentNodes();

        PVariable node = (PVariable)_list342_.get(0);
        
        if (! (_list342_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list342_.get(0)).getPos());
            node.setLine(((TextNode)_list342_.get(0)).getLine());
        }
        if (! (_list342_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list342_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list342_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same pass-through as wrapVariable, for the list fetched here.
     */
    ArrayList wrapVariableThird() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list343_ = currentNodes();

        PVariable node = (PVariable)_list343_.get(0);
        
        if (! (_list343_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list343_.get(0)).getPos());
            node.setLine(((TextNode)_list343_.get(0)).getLine());
        }
        if (! (_list343_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list343_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list343_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

    /**
     * Same pass-through as wrapVariable, for the list fetched here.
     */
    ArrayList wrapVariableFourth() 
    {
        ArrayList result = new ArrayList();
        ArrayList _list344_ = currentNodes();

        PVariable node = (PVariable)_list344_.get(0);
        
        if (! (_list344_.get(0) instanceof LinkedList)) 
        {
            node.setPos(((TextNode)_list344_.get(0)).getPos());
            node.setLine(((TextNode)_list344_.get(0)).getLine());
        }
        if (! (_list344_.get(0) instanceof LinkedList)) 
        {
            node.setPosEnd(((TextNode)_list344_.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)_list344_.get(0)).getLineEnd());
        }
        result.add(node);
        return result;
    }

}
