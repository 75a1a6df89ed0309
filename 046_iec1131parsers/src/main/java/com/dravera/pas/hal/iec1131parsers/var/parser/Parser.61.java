package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create method here consumes one reduced array-specification production of six symbols and
 * returns a one-element list holding the new node. Only the node class differs between methods.
 */
public class Parser {

    /**
     * Builds an ASafeDintArraySpecification from the six popped node lists. The lists are popped
     * as s6, s5, s4, s3, s2, s1, so p_arrayelemds holds the last symbol, p_arrayspecification the
     * third and firstNode the first. Each list that is used must be non-empty, since get(0) is
     * called on it.
     */
    ArrayList createDintArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeDintArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        // The second, third and fifth pops are discarded but still needed so the next pop reaches
        // the right symbol. Dropping one would shift every later slot.
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        // The first entry of the third symbol must be a LinkedList or null. Anything else fails
        // this cast with a ClassCastException.
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            // safedintlst is still null here, so the subrange list itself becomes the node's list.
            // This method hands over that same instance, not a copy.
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeDintArraySpecification(safedintlst);
        
        // Sets a provisional start from the first subrange entry, and every entry must be a
        // TextNode. A null or empty list skips both this step and the end step below.
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        // Sets a provisional end from the last subrange entry. For example, a list of three ranges
        // ends where the third range ends.
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // A plain token as the first symbol overrides the provisional start, so the node begins at
        // that token rather than at the first range. For example, a token at line 4, pos 2 and a
        // first range at line 4, pos 9 give a start of line 4, pos 2. This step must stay after
        // the subrange step, or the inner position would win.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        // A plain token as the last symbol likewise overrides the provisional end. If this symbol
        // is a LinkedList, the subrange end stays. If the subrange list was also empty, this
        // method leaves the end unset.
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeUdintArraySpecification.
     */
    ArrayList createUdintArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeUdintArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        // Must be a LinkedList or null, or the cast throws.
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeUdintArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeUintArraySpecification.
     */
    ArrayList createUintArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeUintArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeUintArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeTimeArraySpecification.
     */
    ArrayList createTimeArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeTimeArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeTimeArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeTimeOfDayArraySpecification.
     */
    ArrayList createTimeOfDayArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeTimeOfDayArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeTimeOfDayArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * The body matches createTimeOfDayArraySpec, so identical node stacks yield identical
     * ASafeTimeOfDayArraySpecification nodes. It still pops exactly six lists.
     */
    ArrayList createTimeOfDayArraySpecAlt()
          {
        ArrayList nodeList = new ArrayList();

        ASafeTimeOfDayArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeTimeOfDayArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeDateArraySpecification.
     */
    ArrayList createDateArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeDateArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeDateArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeDateAndTimeArraySpecification.
     */
    ArrayList createDateAndTimeArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeDateAndTimeArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeDateAndTimeArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * The body matches createDateAndTimeArraySpec, so identical node stacks yield identical
     * ASafeDateAndTimeArraySpecification nodes. It still pops exactly six lists.
     */
    ArrayList createDateAndTimeArraySpecAlt()
          {
        ArrayList nodeList = new ArrayList();

        ASafeDateAndTimeArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeDateAndTimeArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeRealArraySpecification.
     */
    ArrayList createRealArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeRealArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeRealArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeLrealArraySpecification.
     */
    ArrayList createLrealArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeLrealArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeLrealArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeWordArraySpecification.
     */
    ArrayList createWordArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeWordArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeWordArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

    /**
     * Uses the same six-slot layout and position rules as createDintArraySpec, but builds an
     * ASafeLwordArraySpecification.
     */
    ArrayList createLwordArraySpec()
          {
        ArrayList nodeList = new ArrayList();

        ASafeLwordArraySpecification node;
        
        // the reduced production's nodes are popped from last to first
        ArrayList p_arrayelemds = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList p_arrayspecification = currentNodes();
        currentNodes();
        ArrayList firstNode = currentNodes();
        
        LinkedList safedintlst = null;
        Object iecintlst = null;
        LinkedList subrangelst = (LinkedList) p_arrayspecification.get(0);

        if(subrangelst != null)
        {
            if(safedintlst == null)
                safedintlst = subrangelst;
            else
                safedintlst.addAll(subrangelst);
        }

        node = new ASafeLwordArraySpecification(safedintlst);
        
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPos(((TextNode)safedintlst.get(0)).getPos());
            node.setLine(((TextNode)safedintlst.get(0)).getLine());
        }
        if(safedintlst!= null && safedintlst.size()>0){
            node.setPosEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getPosEnd());
            node.setLineEnd(((TextNode)safedintlst.get(safedintlst.size()-1)).getLineEnd());
        }
        // Runs after the subrange bounds so that a leading token overrides them.
        if(!(firstNode.get(0) instanceof LinkedList))
        {
            node.setPos(((TextNode)firstNode.get(0)).getPos());
            node.setLine(((TextNode)firstNode.get(0)).getLine());
        }
        
        if(!(p_arrayelemds.get(0) instanceof LinkedList))
        {
            node.setPosEnd(((TextNode)p_arrayelemds.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)p_arrayelemds.get(0)).getLineEnd());
        }
        nodeList.add(node);
        
        return nodeList;
    }

}
