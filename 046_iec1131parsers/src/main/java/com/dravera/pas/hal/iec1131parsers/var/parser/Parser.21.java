package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds one syntax-tree node from the lists returned by currentNodes(). It sets the
 * node's start and end position and line from the tokens it finds, and returns the node in a
 * one-element list. Every currentNodes() result read with get(0) must have at least one element.
 */
public class Parser {
    /**
     * Builds an external-variables node that carries a constant qualifier. Later writes win. The
     * start comes from the qualifier unless pPermitsop2 supplies a token. The end comes from the
     * last listed variable unless pEndop2 supplies a token. For example, a qualifier at pos 4 line
     * 2, a last variable ending at pos 40 line 5 and an end token ending at pos 45 line 6 give a
     * span of 4/2 to 45/6.
     */
    ArrayList constantExternalVariables()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pVarlist2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pPermitsop2 = currentNodes();
        Object rvarlist2  = null;
        AConstantVarQualifier tConstant2 = new AConstantVarQualifier();
        Object rencename2  = null;
        // Slot 0 must hold a LinkedList or null. Any other type throws ClassCastException. An
        // empty result from currentNodes() throws IndexOutOfBoundsException. A null list leaves
        // rvarlist2 null and the node is built with a null list.
        LinkedList varList = (LinkedList)pVarlist2.get(0);
        if(varList!=null)
        {
            if(rvarlist2 == null)
                rvarlist2 = varList;
            else
            { ((LinkedList)rvarlist2).addAll(varList);
            }
        }
        // The qualifier node is created fresh here, so its position values are whatever
        // AExternalVariables and AConstantVarQualifier start with. The span is only meaningful
        // once the overrides below have run.
        PVariables cloneVarlist2 = new AExternalVariables(tConstant2,(LinkedList)(rvarlist2));
        cloneVarlist2.setPos(tConstant2.getPos());
        cloneVarlist2.setLine(tConstant2.getLine());
        // The null and size checks keep a missing or empty variable list from throwing. In that
        // case the end stays at the qualifier's end, unless pEndop2 moves it below.
        if(((LinkedList)rvarlist2)!=null&&((LinkedList)rvarlist2).size()>0)
        {
            // The end comes from the last element, so every list element must be a TextNode.
            cloneVarlist2.setPosEnd(((TextNode)((LinkedList)rvarlist2).get(((LinkedList)rvarlist2).size()-1)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)((LinkedList)rvarlist2).get(((LinkedList)rvarlist2).size()-1)).getLineEnd());
        }
        // A LinkedList in slot 0 stands for a list-valued slot with no single token, so it is
        // skipped. Only a TextNode there may move the span. Any other type fails the cast with a
        // ClassCastException.
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            // This runs after the end taken from the variable list, so the end token overrides it.
            // Swapping the two blocks would let the last variable win instead.
            cloneVarlist2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        if(pPermitsop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            // This runs after the start taken from the qualifier, so a permits token overrides it.
            // It must stay after setPos(tConstant2.getPos()).
            cloneVarlist2.setPos(((TextNode)pPermitsop2.get(0)).getPos());
            cloneVarlist2.setLine(((TextNode)pPermitsop2.get(0)).getLine());
        }
        // Callers get a one-element list holding the new node.
        current.add(cloneVarlist2);
        return current;
    }
    /**
     * Builds an external-variables node with no qualifier and a null variable list. Its span comes
     * only from the pEock2 start token and the pEndop2 end token. Each is applied only when its
     * slot holds a TextNode rather than a LinkedList.
     */
    ArrayList emptyExternalVariables()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        Object rpermits2  = null;
        // rpermits2 is null when this runs, so the node holds a null list. The guarded blocks
        // below leave the span unchanged for a null list.
        PVariables cloneVarlist2 = new AExternalVariables(null,(LinkedList)(rpermits2));
        if(rpermits2!=null&&((LinkedList)rpermits2).size()>0)
        {
            cloneVarlist2.setPos(((TextNode)((LinkedList)rpermits2).get(0)).getPos());
            cloneVarlist2.setLine(((TextNode)((LinkedList)rpermits2).get(0)).getLine());
        }
        if(rpermits2!=null&&((LinkedList)rpermits2).size()>0)
        {
            cloneVarlist2.setPosEnd(((TextNode)((LinkedList)rpermits2).get(((LinkedList)rpermits2).size()-1)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)((LinkedList)rpermits2).get(((LinkedList)rpermits2).size()-1)).getLineEnd());
        }
        // The start is taken from pEock2, not pEndop2. The two slots are read from separate
        // currentNodes() results, so each variable must stay bound to its own call.
        if(pEock2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVarlist2.setPos(((TextNode)pEock2.get(0)).getPos());
            cloneVarlist2.setLine(((TextNode)pEock2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVarlist2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVarlist2);
        return current;
    }
    /**
     * Builds an external-variables node without a qualifier. The start comes from the first listed
     * variable and the end from the last. A TextNode in pPermitsop2 or pEndop2 then overrides the
     * start or the end. For example, variables spanning pos 12 to 30 with an end token ending at
     * pos 34 give a span of 12 to 34.
     */
    ArrayList listExternalVariables()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pVarlist2 = currentNodes();
        ArrayList pPermitsop2 = currentNodes();
        Object rvarlist2  = null;
        Object rpermits2  = null;
        // Same rule as in constantExternalVariables: slot 0 must be a LinkedList or null. With
        // null, the node gets a null list and its span is set only by the token overrides below.
        LinkedList varList = (LinkedList)pVarlist2.get(0);
        if(varList!=null)
        {
            if(rvarlist2 == null)
                rvarlist2 = varList;
            else
            { ((LinkedList)rvarlist2).addAll(varList);
            }
        }
        PVariables cloneVarlist2 = new AExternalVariables(null,(LinkedList)(rvarlist2));
        // The null and size checks keep a missing or empty list from being indexed. With an empty
        // list, neither the start nor the end is set from the variables.
        if(rvarlist2!=null&&((LinkedList)rvarlist2).size()>0)
        {
            cloneVarlist2.setPos(((TextNode)((LinkedList)rvarlist2).get(0)).getPos());
            cloneVarlist2.setLine(((TextNode)((LinkedList)rvarlist2).get(0)).getLine());
        }
        if(rvarlist2!=null&&((LinkedList)rvarlist2).size()>0)
        {
            cloneVarlist2.setPosEnd(((TextNode)((LinkedList)rvarlist2).get(((LinkedList)rvarlist2).size()-1)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)((LinkedList)rvarlist2).get(((LinkedList)rvarlist2).size()-1)).getLineEnd());
        }
        // This must follow the list-based start so the permits token takes priority over the first
        // variable.
        if(pPermitsop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVarlist2.setPos(((TextNode)pPermitsop2.get(0)).getPos());
            cloneVarlist2.setLine(((TextNode)pPermitsop2.get(0)).getLine());
        }
        // This must follow the list-based end so the end token takes priority over the last
        // variable.
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVarlist2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVarlist2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVarlist2);
        return current;
    }
    /**
     * Builds one BOOL external variable from an identifier. The span starts at the identifier. It
     * ends at the identifier's end, or at the end token when pEndop2 holds a TextNode. For
     * example, an identifier at pos 10 to 15 on line 3 followed by an end token ending at pos 16
     * gives 10 to 16 on line 3. The fourteen methods below repeat this logic and differ only in
     * the node class they create, so a change to the span rules has to be made in all fifteen.
     */
    ArrayList boolExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        // Slot 0 must be a TTkIdentifier; anything else fails the cast. If it is null, the
        // getPos() call below throws NullPointerException.
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ABoolExternalVariable((TTkIdentifier)(rencename2));
        // The identifier's own span is the default. The end token below can only extend the end,
        // never the start.
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        // This reads the same element that was cast to TTkIdentifier above, so the start it sets
        // equals the identifier's start.
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        // The end token overrides the identifier's end only when it is a single TextNode.
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        // Callers get a one-element list holding the new variable node.
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AByteExternalVariable.
     */
    ArrayList byteExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AByteExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AWordExternalVariable.
     */
    ArrayList wordExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AWordExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ADwordExternalVariable.
     */
    ArrayList dwordExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ADwordExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ALwordExternalVariable.
     */
    ArrayList lwordExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ALwordExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AIntExternalVariable.
     */
    ArrayList intExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AIntExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ASintExternalVariable.
     */
    ArrayList sintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ASintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ADintExternalVariable.
     */
    ArrayList dintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ADintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ALintExternalVariable.
     */
    ArrayList lintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ALintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AUsintExternalVariable.
     */
    ArrayList usintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AUsintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AUintExternalVariable.
     */
    ArrayList uintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AUintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AUdintExternalVariable.
     */
    ArrayList udintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AUdintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an AUlintExternalVariable.
     */
    ArrayList ulintExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new AUlintExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ARealExternalVariable.
     */
    ArrayList realExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ARealExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
    /**
     * Same as boolExternalVariable, creating an ALrealExternalVariable.
     */
    ArrayList lrealExternalVariable()
    {
        ArrayList current = new ArrayList();
        ArrayList pEndop2 = currentNodes();
        ArrayList pEock2 = currentNodes();
        ArrayList pEpermitop2 = currentNodes();
        ArrayList pReencename2 = currentNodes();
        Object rencename2  = null;
        Object node = pReencename2.get(0);
        TTkIdentifier identifier = (TTkIdentifier)node;
        rencename2 = identifier;
        PExternalVariable cloneVar2 = new ALrealExternalVariable((TTkIdentifier)(rencename2));
        cloneVar2.setPos(((TTkIdentifier)rencename2).getPos());
        cloneVar2.setLine(((TTkIdentifier)rencename2).getLine());
        cloneVar2.setPosEnd(((TTkIdentifier)rencename2).getPosEnd());
        cloneVar2.setLineEnd(((TTkIdentifier)rencename2).getLineEnd());
        if(pReencename2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPos(((TextNode)pReencename2.get(0)).getPos());
            cloneVar2.setLine(((TextNode)pReencename2.get(0)).getLine());
        }
        if(pEndop2.get(0) instanceof LinkedList)
        {
        }
        else
        {
            cloneVar2.setPosEnd(((TextNode)pEndop2.get(0)).getPosEnd());
            cloneVar2.setLineEnd(((TextNode)pEndop2.get(0)).getLineEnd());
        }
        current.add(cloneVar2);
        return current;
    }
}
