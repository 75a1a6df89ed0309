package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Every build method here follows one pattern: take six entries through currentNodes, pass the
 * fourth as the node's expression list, copy start and end from that list's first and last
 * TextNode, then let the outer entries override both ends when they are single tokens. Each method
 * returns its node wrapped in a one-element ArrayList.
 */
public class Parser
{
    // The first popped entry gives the end position, the last popped one the start position.
    ArrayList buildUsintArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        // All six calls count, including the three whose results are ignored. Reordering or
        // dropping any of them changes which entry lands in lastNodeList, expressionList and
        // firstNodeList.
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        // get(0) is called on each of the three kept results with no size check, so each must hold
        // at least one element or an IndexOutOfBoundsException is thrown.
        ArrayList firstNodeList = currentNodes();
        
        // The element at index 0 of the fourth result is passed as-is and may be null, which the
        // checks below allow for.
        bufferVar = new AUsintArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        // The null and size checks guard only the copying of positions. A null or empty expression
        // list still reaches the constructor unchanged, and the node's start then comes only from
        // the leading token below, if that is a plain token.
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUsintArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AUsintArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        // The end comes from the last element, index size() - 1, while the start came from index
        // 0. For a three-element list that is index 2. With a single element, both ends come from
        // the same node. Every element read here must be a TextNode or the cast throws
        // ClassCastException.
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUsintArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AUsintArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        // Positions from the surrounding tokens replace the ones just copied from the expression
        // list, so the node spans from the leading token to the closing one whenever those entries
        // are plain tokens rather than lists. Example: a leading token at pos 10 and a first
        // expression token at pos 15 leave pos at 10.
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        // The end side mirrors the start side: a non-list entry here overrides posEnd and lineEnd
        // taken from the last expression token. If this entry is a LinkedList, the expression's
        // end stays. If the expression list was also null or empty, the end keeps whatever the
        // node held after construction.
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        // The caller always gets a list with exactly one node, never an empty one.
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same steps and entry order as buildUsintArraySpecification with only the node class changed,
     * so a change to the position rules there must be repeated here.
     */
    ArrayList buildUlintArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new AUlintArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUlintArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AUlintArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUlintArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AUlintArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        // A leading entry that is a LinkedList leaves the start taken from the expression list;
        // any other entry must be a TextNode for the cast to succeed.
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same six-entry layout and position rules as the methods above; only the created node class
     * differs.
     */
    ArrayList buildDintArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ADintArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADintArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ADintArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADintArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ADintArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        // Start precedence is the leading plain token first, then the first expression token, then
        // the constructor's default.
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same pattern as buildUsintArraySpecification, creating an AUdintArraySpecification from the
     * fourth entry.
     */
    ArrayList buildUdintArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new AUdintArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUdintArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AUdintArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUdintArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AUdintArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        // The closing entry wins over the last expression token for the end position only when it
        // is not a LinkedList.
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same six-entry layout as the other build methods; the resulting node is an
     * AUintArraySpecification.
     */
    ArrayList buildUintArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new AUintArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUintArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AUintArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        // With a one-element expression list, start and end both come from that single TextNode
        // until the outer tokens override them.
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AUintArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AUintArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Follows the shared pattern; the expression list reaches the AStringArraySpecification
     * constructor even when null or empty.
     */
    ArrayList buildStringArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new AStringArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AStringArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AStringArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AStringArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AStringArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same steps as buildStringArraySpecification with AWideStringArraySpecification as the node
     * class.
     */
    ArrayList buildWideStringArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new AWideStringArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AWideStringArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((AWideStringArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((AWideStringArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((AWideStringArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Same six-entry layout and position precedence as the other build methods, producing an
     * ATimeArraySpecification.
     */
    ArrayList buildTimeArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ATimeArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ATimeArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ATimeArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        // Skipped when the closing entry is a LinkedList, so the end then stays at the last
        // expression token.
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Shared pattern, producing an ATimeOfDayArraySpecification.
     */
    ArrayList buildTimeOfDayArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ATimeOfDayArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeOfDayArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ATimeOfDayArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeOfDayArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ATimeOfDayArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Creates the same node class with the same steps as buildTimeOfDayArraySpecification, so both
     * give identical results for the same six entries. A change to one needs the same change in
     * the other to keep them in step.
     */
    ArrayList buildTimeOfDayArraySpecificationAlt() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ATimeOfDayArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeOfDayArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ATimeOfDayArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ATimeOfDayArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ATimeOfDayArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Shared pattern, producing an ADateArraySpecification from the fourth entry.
     */
    ArrayList buildDateArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ADateArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ADateArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ADateArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Shared pattern, producing an ADateAndTimeArraySpecification.
     */
    ArrayList buildDateAndTimeArraySpecification() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ADateAndTimeArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateAndTimeArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ADateAndTimeArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateAndTimeArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ADateAndTimeArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
    /**
     * Identical in steps and node class to buildDateAndTimeArraySpecification; both must be kept
     * in step when the entry layout or position rules change.
     */
    ArrayList buildDateAndTimeArraySpecificationAlt() {
        PArraySpecification bufferVar = null;
        ArrayList bufferList = new ArrayList();
        
        ArrayList lastNodeList = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList expressionList = currentNodes();
        currentNodes();
        ArrayList firstNodeList = currentNodes();
        
        bufferVar = new ADateAndTimeArraySpecification(
            (LinkedList) expressionList.get(0)
        );
        
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateAndTimeArraySpecification) bufferVar).setPos(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getPos());
            ((ADateAndTimeArraySpecification) bufferVar).setLine(((TextNode) ((LinkedList)
                expressionList.get(0)).get(0)).getLine());
        }
    
        if ((((LinkedList) expressionList.get(0)) != null) &&
            (((LinkedList) expressionList.get(0)).size() > 0)) {
            ((ADateAndTimeArraySpecification) bufferVar).setPosEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getPosEnd());
            ((ADateAndTimeArraySpecification) bufferVar).setLineEnd(((TextNode) ((LinkedList)
                expressionList.get(0)).get(((LinkedList)
                expressionList.get(0)).size() - 1)).getLineEnd());
        }
    
        // As in every build method, a plain leading token overrides the start copied from the
        // expression list.
        if (!(firstNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPos(
                ((TextNode) firstNodeList.get(0)).getPos());
            bufferVar.setLine(
                ((TextNode) firstNodeList.get(0)).getLine());
        }
    
        if (!(lastNodeList.get(0) instanceof LinkedList)) {
            bufferVar.setPosEnd(
                ((TextNode) lastNodeList.get(0)).getPosEnd());
            bufferVar.setLineEnd(
                ((TextNode) lastNodeList.get(0)).getLineEnd());
        }
    
        bufferList.add(bufferVar);
        
        return bufferList;
    }
    
}
