package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

@SuppressWarnings("nls")
public class Parser
{
    public final Analysis analysis = new AnalysisAdapter();


    private Lexer lexer;

    /**
     * This iterator is the only reference to its list, so every access to the stored states goes
     * through its cursor. The cursor position decides what snapshotStates returns.
     */
    final ListIterator listIterator = new LinkedList<State>().listIterator();

    private int index;
    @SuppressWarnings("deprecation")
    private boolean debugMode = false;
    private boolean finished = false;
    /**
     * Filled by collectComment and collectPragma in the order they are called.
     */
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();

    /**
     * Static, so one table is shared by every Parser instance.
     */
    static int[][][] actionTable;




    /**
     * The six currentNodes() calls must stay in this number and order. The first result supplies
     * the end position, the fourth the dimension list and the sixth the start position; the others
     * are discarded. Adding or dropping a call shifts which entry each variable receives.
     */
    @SuppressWarnings("null")
	ArrayList  createArraySpecification()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodesEnd = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList nodes = currentNodes();
    currentNodes();
    ArrayList nodesStart = currentNodes();
    
    //now build the node
        LinkedList LLfinalPsSafeDwordDwordList = null;
        // The list is taken over as it is, so the new node and the entry it came from share one
        // list. A null list reaches the constructor unchanged.
        LinkedList ll_ASafeDwordDwordList= (LinkedList)nodes.get(0); 
        if(ll_ASafeDwordDwordList!=null)
        {
            if(LLfinalPsSafeDwordDwordList == null)
            {
                LLfinalPsSafeDwordDwordList  = ll_ASafeDwordDwordList;
            }
            else 
            {
                LLfinalPsSafeDwordDwordList.addAll(ll_ASafeDwordDwordList);
            }
        }
        //build  
        PArraySpecification rwc = new ASafeDwordArraySpecification(LLfinalPsSafeDwordDwordList);
        // Positions are first taken from the first and last list elements. They are then
        // overwritten below by the start and end entries when those are not lists; a start token
        // on line 3 wins over a first element on line 4.
        if( LLfinalPsSafeDwordDwordList!= null && LLfinalPsSafeDwordDwordList.size()>0)  {
            ((ASafeDwordArraySpecification)rwc).setPos(((TextNode)(LLfinalPsSafeDwordDwordList.get(0))).getPos());
            ((ASafeDwordArraySpecification)rwc).setLine(((TextNode)(LLfinalPsSafeDwordDwordList.get(0))).getLine());
        }
        if( LLfinalPsSafeDwordDwordList!= null && LLfinalPsSafeDwordDwordList.size()>0)  {
            ((ASafeDwordArraySpecification)rwc).setPosEnd(((TextNode)(LLfinalPsSafeDwordDwordList.get(LLfinalPsSafeDwordDwordList.size()-1))).getPosEnd());
            ((ASafeDwordArraySpecification)rwc).setLineEnd(((TextNode)(LLfinalPsSafeDwordDwordList.get(LLfinalPsSafeDwordDwordList.size()-1))).getLineEnd());
        }      
        if( !(nodesStart.get(0) instanceof LinkedList))  { ;
            rwc.setPos(((TextNode)nodesStart.get(0)).getPos());
            rwc.setLine(((TextNode)nodesStart.get(0)).getLine());
        }
        if( !(nodesEnd.get(0) instanceof LinkedList))  { ;
            rwc.setPosEnd(((TextNode)nodesEnd.get(0)).getPosEnd());
            rwc.setLineEnd(((TextNode)nodesEnd.get(0)).getLineEnd());
        }
        ndArrayList0.add(rwc);
        return ndArrayList0;
}

/**
 * Wraps the single subrange into a new one-element list. A null subrange yields a null entry
 * rather than an empty list. The result, like every builder here, is a one-element ArrayList.
 */
@SuppressWarnings("null")
	ArrayList  createSubrangeList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    
        LinkedList ll_PSubrange = null;
        PSubrange psubrange = (PSubrange)nodes.get(0); 
        if( psubrange!=null) { 
            if(ll_PSubrange == null)
            {
                ll_PSubrange = new LinkedList();
            }
            ll_PSubrange.add(psubrange);
        }
        //build final list;
        LinkedList LLfinalPSubrange = null;
        if(ll_PSubrange!=null)
        {
            if(LLfinalPSubrange == null)
            {
                LLfinalPSubrange = ll_PSubrange;
            }
            else 
            {
                LLfinalPSubrange.addAll(ll_PSubrange);
            }
        }
        ndArrayList0.add(LLfinalPSubrange);
        return ndArrayList0;
}

/**
 * Three entries are taken: the first is the list built so far, the second is discarded and the
 * third is the new subrange. The new subrange goes in front of the earlier ones in a fresh list,
 * so [b, c] plus a gives [a, b, c]. With a null subrange the earlier list itself is returned.
 */
@SuppressWarnings("null")
	ArrayList  createSubrangeListWithRange()
{
    ArrayList ndArrayList0 = new ArrayList();
    
    ArrayList nodesList = currentNodes();
    currentNodes();
    ArrayList nodes = currentNodes();
    
        LinkedList LLfinalPSubrange = null;
        PSubrange psubrange = (PSubrange)nodes.get(0); 
        LinkedList ll_PSubrange =  (LinkedList)nodesList.get(0);              
        if( psubrange!=null) { 
            if(LLfinalPSubrange == null)
            {
                LLfinalPSubrange = new LinkedList();
            }
            LLfinalPSubrange.add(psubrange);
        }
        //build final list;
        if(ll_PSubrange!=null)
        {
            if(LLfinalPSubrange == null)
            {
                LLfinalPSubrange = ll_PSubrange;
            }
            else 
            {
                LLfinalPSubrange.addAll(ll_PSubrange);
            }
        }
        
        ndArrayList0.add(LLfinalPSubrange);
        return ndArrayList0;
}

/**
 * The first entry must be a TTkIdentifier, or the cast throws ClassCastException. The node's start
 * and end both come from that single token.
 */
@SuppressWarnings("null")
	ArrayList  createTypeReference()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
        TTkIdentifier ll_TkIdentifier= (TTkIdentifier)nodes.get(0); 
    
        //now build the node
        PTypeReference rwc = new ATypeReference(ll_TkIdentifier);
        ((ATypeReference)rwc).setPos(((TTkIdentifier)nodes.get(0)).getPos());
        ((ATypeReference)rwc).setLine(((TTkIdentifier)nodes.get(0)).getLine());
        ((ATypeReference)rwc).setPosEnd(((TTkIdentifier)nodes.get(0)).getPosEnd());
        ((ATypeReference)rwc).setLineEnd(((TTkIdentifier)nodes.get(0)).getLineEnd());    
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPos(((TextNode)nodes.get(0)).getPos());
            rwc.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
            rwc.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
        }
        ndArrayList0.add(rwc);
        return ndArrayList0;
}

/**
 * The expression node is reused rather than wrapped. A null entry passes the instanceof test, and
 * the setPos call then throws NullPointerException.
 */
@SuppressWarnings("null")
	ArrayList  createExpression()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
        PExpression expression = (PExpression)nodes.get(0); 
        PExpression rwc = expression;
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPos(((TextNode)nodes.get(0)).getPos());
            rwc.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
            rwc.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
        }
        ndArrayList0.add(rwc);
        return ndArrayList0;
}

/**
 * Same construction as createTypeReference: the single identifier token gives the node's start and
 * end.
 */
@SuppressWarnings("null")
	ArrayList  createStructElemRef()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
        TTkIdentifier ll_TkIdentifier= (TTkIdentifier)nodes.get(0); 
    
        //now build the node
        PStructElemRef rwc = new AStructElemRef(ll_TkIdentifier);
        ((AStructElemRef)rwc).setPos(((TTkIdentifier)nodes.get(0)).getPos());
        ((AStructElemRef)rwc).setLine(((TTkIdentifier)nodes.get(0)).getLine());
        ((AStructElemRef)rwc).setPosEnd(((TTkIdentifier)nodes.get(0)).getPosEnd());
        ((AStructElemRef)rwc).setLineEnd(((TTkIdentifier)nodes.get(0)).getLineEnd());    
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPos(((TextNode)nodes.get(0)).getPos());
            rwc.setLine(((TextNode)nodes.get(0)).getLine());
        }
        if( !(nodes.get(0) instanceof LinkedList))  { ;
            rwc.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
            rwc.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
        }
        ndArrayList0.add(rwc);
        return ndArrayList0;
}

/**
 * Wraps one PVariables into a fresh one-element list, and null gives a null entry. The create
 * builders below follow the same rule for their element types.
 */
@SuppressWarnings("null")
	ArrayList createVariablesList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    
        LinkedList ll_PVariables = null;
        PVariables pvariables = (PVariables)nodes.get(0); 
        if( pvariables!=null) { 
            if(ll_PVariables == null)
            {
                ll_PVariables = new LinkedList();
            }
            ll_PVariables.add(pvariables);
        }
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else 
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;     
}

/**
 * The first currentNodes() result holds the new element and the second the list built so far;
 * swapping them would fail the casts. The existing list is extended at its end and reused, so [a,
 * b] plus c becomes that same list holding [a, b, c]. A null list with an element gives a new
 * one-element list, and both null give a null entry.
 */
@SuppressWarnings("null")
	ArrayList appendVariablesList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    
        PVariables pvariables = (PVariables)nodes.get(0); 
        nodes = currentNodes();
    
        LinkedList ll_PVariables = (LinkedList)nodes.get(0); 
    
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        if(pvariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = new LinkedList();
            }
            LLfinalPVariables.add(pvariables);
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList createVariablesGroup()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    
        LinkedList ll_PVariables = null;
        PVariables pvariables = (PVariables)nodes.get(0); 
        if( pvariables!=null) { 
            if(ll_PVariables == null)
            {
                ll_PVariables = new LinkedList();
            }
            ll_PVariables.add(pvariables);
        }
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else 
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList appendVariablesGroup()
{
    ArrayList ndArrayList0 = new ArrayList();
    
    ArrayList nodes = currentNodes();
        PVariables pvariables = (PVariables)nodes.get(0); 
        nodes = currentNodes();
        LinkedList ll_PVariables = (LinkedList)nodes.get(0); 
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        if(pvariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = new LinkedList();
            }
            LLfinalPVariables.add(pvariables);
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList  createVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    
    ArrayList nodes = currentNodes();
    
        LinkedList ll_PVariable = null;
        PVariable pvariable = (PVariable)nodes.get(0); 
        if( pvariable!=null) { 
            if(ll_PVariable == null)
            {
                ll_PVariable = new LinkedList();
            }
            ll_PVariable.add(pvariable);
        }
        //build final list;
        LinkedList LLfinalPVariable = null;
        if(ll_PVariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = ll_PVariable;
            }
            else 
            {
                LLfinalPVariable.addAll(ll_PVariable);
            }
        }
        ndArrayList0.add(LLfinalPVariable);
        return ndArrayList0;   
}

/**
 * Same rule as appendVariablesList: nodes supplies the new PVariable and nodesList the existing
 * list, which is extended in place at its end. The other append builders below follow this order
 * too.
 */
@SuppressWarnings("null")
	ArrayList appendVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList  nodes = currentNodes();
    ArrayList  nodesList = currentNodes();
        LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
        PVariable pvariable = (PVariable)nodes.get(0); 
        //build final list;
        LinkedList LLfinalPVariable = null;
        if(ll_PVariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = ll_PVariable;
            }
            else
            {
                LLfinalPVariable.addAll(ll_PVariable);
            }
        }
        if(pvariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = new LinkedList();
            }
            LLfinalPVariable.add(pvariable);
        }
        ndArrayList0.add(LLfinalPVariable);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList  createVariableSetList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    
        LinkedList ll_PVariables = null;
        PVariables pvariables = (PVariables)nodes.get(0); 
        if( pvariables!=null) { 
            if(ll_PVariables == null)
            {
                ll_PVariables = new LinkedList();
            }
            ll_PVariables.add(pvariables);
        }
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else 
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;     
}

@SuppressWarnings("null")
	ArrayList appendVariableSetList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
        PVariables pvariables = (PVariables)nodes.get(0); 
        nodes = currentNodes();
    
        LinkedList ll_PVariables = (LinkedList)nodes.get(0); 
    
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        if(pvariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = new LinkedList();
            }
            LLfinalPVariables.add(pvariables);
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;
}



@SuppressWarnings("null")
	ArrayList  createVariableBlockList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();

        LinkedList ll_PVariables = null;
        PVariables pvariables = (PVariables)nodes.get(0); 
        if( pvariables!=null) { 
            if(ll_PVariables == null)
            {
                ll_PVariables = new LinkedList();
            }
            ll_PVariables.add(pvariables);
        }
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else 
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;     
}

@SuppressWarnings("null")
	ArrayList appendVariableBlockList()
{
    ArrayList ndArrayList0 = new ArrayList();
    
    ArrayList nodes = currentNodes();
        PVariables pvariables = (PVariables)nodes.get(0); 
        nodes = currentNodes();
        LinkedList ll_PVariables = (LinkedList)nodes.get(0); 
        //build final list;
        LinkedList LLfinalPVariables = null;
        if(ll_PVariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = ll_PVariables;
            }
            else
            {
                LLfinalPVariables.addAll(ll_PVariables);
            }
        }
        if(pvariables!=null)
        {
            if(LLfinalPVariables == null)
            {
                LLfinalPVariables = new LinkedList();
            }
            LLfinalPVariables.add(pvariables);
        }
        ndArrayList0.add(LLfinalPVariables);
        return ndArrayList0;
}


@SuppressWarnings("null")
	ArrayList  createLocalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();

    ArrayList nodes = currentNodes();
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
        //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else 
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    ndArrayList0.add(LLfinalPVariable);
            return ndArrayList0;   }

@SuppressWarnings("null")
	ArrayList appendLocalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
    PVariable pvariable = (PVariable)nodes.get(0); 
        //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    if(pvariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = new LinkedList();
        }
        LLfinalPVariable.add(pvariable);
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList  createInputVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
            
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else 
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList appendInputVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
      
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
    PVariable pvariable = (PVariable)nodes.get(0); 
        //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    if(pvariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = new LinkedList();
        }
        LLfinalPVariable.add(pvariable);
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;
}


@SuppressWarnings("null")
	ArrayList  createOutputVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
            
    ArrayList nodes = currentNodes();
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else 
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList appendOutputVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
      
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
    PVariable pvariable = (PVariable)nodes.get(0); 
        //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    if(pvariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = new LinkedList();
        }
        LLfinalPVariable.add(pvariable);
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList  createInOutVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
            
    ArrayList nodes = currentNodes();
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
        //build final list;
        LinkedList LLfinalPVariable = null;
        if(ll_PVariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = ll_PVariable;
            }
            else 
            {
                LLfinalPVariable.addAll(ll_PVariable);
            }
        }
        ndArrayList0.add(LLfinalPVariable);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList appendInOutVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
      
    
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    
        LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
        PVariable pvariable = (PVariable)nodes.get(0); 
        //build final list;
        LinkedList LLfinalPVariable = null;
        if(ll_PVariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = ll_PVariable;
            }
            else
            {
                LLfinalPVariable.addAll(ll_PVariable);
            }
        }
        if(pvariable!=null)
        {
            if(LLfinalPVariable == null)
            {
                LLfinalPVariable = new LinkedList();
            }
            LLfinalPVariable.add(pvariable);
        }
        ndArrayList0.add(LLfinalPVariable);
        return ndArrayList0;
}

@SuppressWarnings("null")
	ArrayList  createExternalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();

     ArrayList nodes = currentNodes();
    LinkedList ll_PExternalVariable = null;
    PExternalVariable pexternalvariable = (PExternalVariable)nodes.get(0); 
    if( pexternalvariable!=null) { 
        if(ll_PExternalVariable == null)
        {
            ll_PExternalVariable = new LinkedList();
        }
        ll_PExternalVariable.add(pexternalvariable);
    }
    //build final list;
    LinkedList LLfinalPExternalVariable = null;
    if(ll_PExternalVariable!=null)
    {
        if(LLfinalPExternalVariable == null)
        {
            LLfinalPExternalVariable = ll_PExternalVariable;
        }
        else 
        {
            LLfinalPExternalVariable.addAll(ll_PExternalVariable);
        }
    }
    ndArrayList0.add(LLfinalPExternalVariable);
            return ndArrayList0;
    }

@SuppressWarnings("null")
	ArrayList appendExternalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();  
    
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PExternalVariable = (LinkedList)nodesList.get(0); 
    PExternalVariable pexternalvariable = (PExternalVariable)nodes.get(0); 
        //build final list;
    LinkedList LLfinalPExternalVariable = null;
    if(ll_PExternalVariable!=null)
    {
        if(LLfinalPExternalVariable == null)
        {
            LLfinalPExternalVariable = ll_PExternalVariable;
        }
        else
        {
            LLfinalPExternalVariable.addAll(ll_PExternalVariable);
        }
    }
    if(pexternalvariable!=null)
    {
        if(LLfinalPExternalVariable == null)
        {
            LLfinalPExternalVariable = new LinkedList();
        }
        LLfinalPExternalVariable.add(pexternalvariable);
        }
    ndArrayList0.add(LLfinalPExternalVariable);
            return ndArrayList0; 
}   

@SuppressWarnings("null")
	ArrayList  createGlobalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();

    ArrayList nodes = currentNodes();
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else 
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    ndArrayList0.add(LLfinalPVariable);
            return ndArrayList0;   }

@SuppressWarnings("null")
	ArrayList appendGlobalVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
    
    
    PVariable pvariable = (PVariable)nodes.get(0); 
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    if(pvariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = new LinkedList();
        }
        LLfinalPVariable.add(pvariable);
        }
    ndArrayList0.add(LLfinalPVariable);
            return ndArrayList0;
}   

@SuppressWarnings("null")
	ArrayList  createConstantVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();
    ArrayList nodes = currentNodes();
    LinkedList ll_PVariable = null;
    PVariable pvariable = (PVariable)nodes.get(0); 
    if( pvariable!=null) { 
        if(ll_PVariable == null)
        {
            ll_PVariable = new LinkedList();
        }
        ll_PVariable.add(pvariable);
    }
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else 
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
        ndArrayList0.add(LLfinalPVariable);
            return ndArrayList0;   }

@SuppressWarnings("null")
	ArrayList appendConstantVariableList()
{
    ArrayList ndArrayList0 = new ArrayList();

    ArrayList nodes = currentNodes();
    ArrayList nodesList = currentNodes();
    LinkedList ll_PVariable = (LinkedList)nodesList.get(0); 
    PVariable pvariable = (PVariable)nodes.get(0); 
    //build final list;
    LinkedList LLfinalPVariable = null;
    if(ll_PVariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = ll_PVariable;
        }
        else
        {
            LLfinalPVariable.addAll(ll_PVariable);
        }
    }
    if(pvariable!=null)
    {
        if(LLfinalPVariable == null)
        {
            LLfinalPVariable = new LinkedList();
        }
        LLfinalPVariable.add(pvariable);
    }
    ndArrayList0.add(LLfinalPVariable);
    return ndArrayList0;}  

/**
 * Reads big-endian ints in this layout: a set count, then for each set the value passed as
 * nTokens, a length, and that many token values. For example, the ints 1, 5, 2, 7, 9 produce one
 * call addTokenSet(5, {7, 9}). A truncated stream ends in EOFException, and a negative length in
 * NegativeArraySizeException.
 */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
private static void readTokenSets(DataInputStream dataInputStream) throws IOException {
    int nSets = dataInputStream.readInt();
    for (int i = 0; i < nSets; i++) {
        int nTokens = dataInputStream.readInt();
        int number = dataInputStream.readInt();
        int[] tokenSet = new int[number];
        for (int j = 0; j < number; j++) {
            tokenSet[j] = dataInputStream.readInt();
        }
        ErrorRecovery.addTokenSet(nTokens, tokenSet);
    }
}

/**
 * Replaces the aspect's element list with a new list holding one AUnrecognisedElem. The same
 * object that was passed in is returned.
 */
private PAspect setUnrecognisedElem(AAspect apragma)
{
    AUnrecognisedElem unrecognisedelem = new AUnrecognisedElem();
    LinkedList linkedlist = new LinkedList();
    linkedlist.add(unrecognisedelem);
    apragma.setElem(linkedlist);
    return apragma;
}
private void collectComment() throws LexerException, IOException
    {
        // Only tokens for which switchKind returns -2 are taken. The token is peeked, not
        // consumed, so collecting it does not change what the parser reads next.
        if(switchKind(lexer.peek()) == -2)
        {
            TTkComment tkcomment = (TTkComment)lexer.peek();                  
            // The text is wrapped in a new TTkIdentifier because AComment holds its text as one.
            // Positions and lines are copied from the original token.
            TTkIdentifier tkid = new TTkIdentifier(tkcomment.getText());
            AComment comment = new AComment();
            comment.setText(tkid);
            comment.setPos(tkcomment.getPos());
            comment.setPosEnd(tkcomment.getPosEnd());
            comment.setLine(tkcomment.getLine());
            comment.setLineEnd(tkcomment.getLineEnd());
            comments.add(comment);
        }
    }
    
    private void collectPragma() throws LexerException, IOException
    {
        if(switchKind(lexer.peek()) == -3)
        {
            TTkPragma pragmakind = (TTkPragma)lexer.peek();
            if(pragmakind.getText().equalsIgnoreCase("{channelAonly start}"))
            {
                //ignore channelAonly          
                lexer.next();
                //skip tokens up to the next pragma or the end of input
                while(switchKind(lexer.peek()) != -3 && !(lexer.peek() instanceof EOF))
                {                   
                    lexer.next();                                    
                    //skip any pragma that is not channelAonly end
                    if((lexer.peek()) instanceof TTkPragma && !((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}"))
                    {
                        lexer.next();
                    }
                    
                }                                
            }
            else
            {
                TTkPragma tkpragma = (TTkPragma)lexer.peek();                  
                TTkIdentifier tkid = new TTkIdentifier(tkpragma.getText());
                APragma pragma = new APragma();
                pragma.setText(tkid);
                pragma.setPos(tkpragma.getPos());
                pragma.setPosEnd(tkpragma.getPosEnd());
                pragma.setLine(tkpragma.getLine());
                pragma.setLineEnd(tkpragma.getLineEnd());
                pragmas.add(pragma);
            }
        }
    }
        /**
         * Removes every stored state. The cursor is first run to the end because remove() deletes
         * only the element last returned by previous(), so the list is emptied from the back.
         * Afterwards the cursor sits at index 0 of an empty list.
         */
        private void clearStates()
        {
            while(listIterator.hasNext())
            {
                listIterator.next();
            }

            while(listIterator.hasPrevious())
            {
                listIterator.previous();
                listIterator.remove();
            }
        }

        /**
         * Returns the states before the cursor, nearest first, in a new list. States after the
         * cursor are left out, and the State objects are shared, not copied. For example, with the
         * cursor after s0, s1, s2 the result is [s2, s1, s0].
         */
        LinkedList<State> snapshotStates()
        {
            LinkedList<State> l = new LinkedList<State>();

            // With nothing before the cursor, an empty list is returned and the cursor is not
            // moved.
            if (!listIterator.hasPrevious()) return l;

            // Kept so the cursor can be walked forward again. In the example above startIndex is
            // 2, and three next() calls put the cursor back.
            int startIndex = listIterator.previousIndex();

            while(listIterator.hasPrevious())
            {
                l.add((State)listIterator.previous());
            }

            // move the iterator back to where it was
            while(listIterator.hasNext() && listIterator.previousIndex() != startIndex)
            {
                listIterator.next();
            }

            return l;
        }

        /**
         * Prints only when both debugMode and finished are true.
         */
        @SuppressWarnings("deprecation")
        private void debugDumpStates()
        {
            if (!debugMode || !finished) return;

            printStates(snapshotStates());
        }
        /**
         * The flag check is repeated here so that direct calls obey it too. Each line shows the
         * index, the state value, and then each node's simple class name and toString, or null.
         */
        private void printStates(LinkedList<State> nodes)
        {
            if (!debugMode || !finished) return;
            int i = 0;
            System.out.println(" [ Size=" + Integer.toString(nodes.size()) + ":" );
            while( i < nodes.size())
            {
                System.out.print("\t[(" + i + "-" + nodes.get(i).state + ")");
                if( nodes.get(i).nodes == null)
                {
                    System.out.print("null");
                }
                else
                {
                    for(Object o : nodes.get(i).nodes)
                    {
                        if( o != null)
                        {
                            System.out.print( o.getClass().getSimpleName() + " " + o.toString());
                        }
                        else
                        {
                             System.out.print("null");
                        }
                    }
                }
                System.out.println("]");
                i++;
            }
            System.out.println( " ] " );
        }
        
    }
