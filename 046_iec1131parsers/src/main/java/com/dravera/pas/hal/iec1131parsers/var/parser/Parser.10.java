package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds integer variable nodes from the entries returned by currentNodes. Each create method
 * wraps exactly one new node in a fresh list. Each WithConstant variant reads one extra entry and
 * passes it as the second constructor argument.
 */
public class Parser
{


    /**
     * Produces one ASintVariable with no constant. Its span starts at the first node of the term
     * list and ends at the last one, unless the line-end entry is a single TextNode, which then
     * sets the end.
     */
    ArrayList createSintVariable()
        {
        final ArrayList nodelist = new ArrayList();
        // The results are bound by call order: the first is the line end, the next two are fetched
        // and dropped, and the fourth carries the term list. Adding, removing or reordering a call
        // shifts every later binding.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       // A non-null entry at index 0 must be a LinkedList, or this cast throws ClassCastException.
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       // nodelist_term is null at this point, so it takes the very list held by _pTerm_4 rather
       // than a copy. Later changes to that list are seen through nodelist_term.
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // The constant slot is null in this variant, and nodelist_opt is still null when passed.
       final PVariable node = new ASintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       // A null or empty term list leaves the start unset here. For a list of three nodes, the
       // start comes from index 0.
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ASintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ASintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       // The end comes from the last node: for three nodes, index size() - 1 = 2.
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ASintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ASintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // This runs after the term-based end, so a TextNode line end overrides the end taken from
       // the last term node. A LinkedList line end leaves the term-based end in place.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       // Callers always get a one-element list holding the new node.
       nodelist.add(node);
       return nodelist;
       }

    /**
     * Like createSintVariable, but the second result holds the constant. The two dropped results
     * and the term list each move one call later, so the term list is the fifth result here.
     */
    ArrayList createSintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       // The constant is fetched right after the line end. Swapping these two calls would hand the
       // constant slot the line-end entry.
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null; any other type throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new ASintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ASintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ASintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ASintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ASintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // As in the variant without a constant, a TextNode line end overrides the end set from the
       // term list.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one ADintVariable with no constant. It reads results in the same order as
     * createSintVariable: line end, two dropped, then the term list.
     */
    ArrayList createDintVariable()
        {
        final ArrayList nodelist = new ArrayList();
        // The fourth result must carry the term list, so the two unassigned calls stay in place.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new ADintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ADintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ADintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ADintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ADintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       // Start fields from the term list may be replaced here, because this runs after the
       // list-based start.
       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end taken from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one ADintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createDintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new ADintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ADintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ADintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ADintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ADintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one ALintVariable with no constant. Results are read in the order line end, two
     * dropped, then the term list.
     */
    ArrayList createLintVariable()
        {
        final ArrayList nodelist = new ArrayList();
        // Call order sets the bindings; the term list must stay the fourth result.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new ALintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ALintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ALintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ALintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ALintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one ALintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createLintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new ALintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ALintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((ALintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((ALintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((ALintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUsintVariable with no constant. Results are read in the order line end, two
     * dropped, then the term list.
     */
    ArrayList createUsintVariable()
        {
        final ArrayList nodelist = new ArrayList();
        // Call order sets the bindings; the term list must stay the fourth result.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new AUsintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUsintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUsintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUsintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUsintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUsintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createUsintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new AUsintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUsintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUsintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUsintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUsintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUintVariable with no constant. Results are read in the order line end, two
     * dropped, then the term list.
     */
    ArrayList createUintVariable2()
        {
        final ArrayList nodelist = new ArrayList();
        // Call order sets the bindings; the term list must stay the fourth result.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new AUintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createUintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new AUintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUdintVariable with no constant. Results are read in the order line end, two
     * dropped, then the term list.
     */
    ArrayList createUdintVariable2()
        {
        final ArrayList nodelist = new ArrayList();
        // Call order sets the bindings; the term list must stay the fourth result.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new AUdintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUdintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUdintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUdintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUdintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUdintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createUdintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new AUdintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUdintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUdintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUdintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUdintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUlintVariable with no constant. Results are read in the order line end, two
     * dropped, then the term list.
     */
    ArrayList createUlintVariable2()
        {
        final ArrayList nodelist = new ArrayList();
        // Call order sets the bindings; the term list must stay the fourth result.
        final ArrayList _lineEnd0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       final PVariable node = new AUlintVariable(
       nodelist_term, null, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUlintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUlintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUlintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUlintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       // A TextNode line end overrides the end from the last term node.
       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

    /**
     * Produces one AUlintVariable with a constant. The constant is the second result and the term
     * list is the fifth.
     */
    ArrayList createUlintVariableWithConstant()
       {
       final ArrayList nodelist = new ArrayList();
       final ArrayList _lineEnd0 = this.currentNodes();
       final ArrayList _pConstant0 = this.currentNodes();
       this.currentNodes();
       this.currentNodes();
       final ArrayList _pTerm_4 = this.currentNodes();
       final LinkedList _nodeList3 = (LinkedList) _pTerm_4.get(0);
       LinkedList nodelist_term = null;
       List nodelist_opt = null;
       if (_nodeList3 != null)
           if (nodelist_term == null)
               nodelist_term = _nodeList3;
           else
               nodelist_term.addAll(_nodeList3);

       // Index 0 must be a PConstant or null, or the cast throws ClassCastException.
       final PConstant _PConstant_2 = (PConstant) _pConstant0.get(0);
       final PVariable node = new AUlintVariable(
       nodelist_term, _PConstant_2, null, nodelist_opt, null, null);
       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUlintVariable) node).setPos(((TextNode) nodelist_term.get(0)).getPos());
           ((AUlintVariable) node).setLine(((TextNode) nodelist_term.get(0)).getLine());
           }

       if (((nodelist_term != null) && (nodelist_term.size() > 0)))
           {
           ((AUlintVariable) node).setPosEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getPosEnd());
           ((AUlintVariable) node).setLineEnd(((TextNode) nodelist_term.get(nodelist_term.size() - 1)).getLineEnd());
           }

       if (!(_pTerm_4.get(0) instanceof LinkedList))
           {
           node.setPos(((TextNode) _pTerm_4.get(0)).getPos());
           node.setLine(((TextNode) _pTerm_4.get(0)).getLine());
           }

       if (!(_lineEnd0.get(0) instanceof LinkedList))
           {
           node.setPosEnd(((TextNode) _lineEnd0.get(0)).getPosEnd());
           node.setLineEnd(((TextNode) _lineEnd0.get(0)).getLineEnd());
           }

       nodelist.add(node);
       return nodelist;
       }

}
