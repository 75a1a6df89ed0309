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
 * Reduction actions for the typed variable rules. Each method returns a new list holding exactly
 * one variable node. Within each udint, ulint, real, lreal, date and tod pair, only the node type
 * differs.
 */
public class Parser {

      // Pops the node lists of the rule and builds a variable node spanning them.
      ArrayList udintVariable() {
        ArrayList solution = new ArrayList ();
  
        // The order of these four calls decides which list lands in which local. The first result
        // gives the end position, and the fourth gives the leading list and the start position.
        ArrayList tl7 = currentNodes ();
        // These two results are dropped, but the calls must still run so that the fourth call
        // yields the leading list and not one of these.
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        // Element 0 here must be a LinkedList or null. Any other node fails this cast with a
        // ClassCastException, and an empty tl4 fails with an IndexOutOfBoundsException.
        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        // A null list leaves tl3_linkedlist null, so the node is built without a list and takes no
        // position from one. Otherwise the same list object is passed on to the node, not a copy.
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        // Only the list slot is filled here. The constant slot and the remaining slots get null,
        // and tl3_list is still null at this point.
        PVariable tree = new ASafeUdintVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        // The span runs from the start of the first list element to the end of the last. For a
        // list of three nodes, pos and line come from node 0, and posEnd and lineEnd come from
        // node 2. An empty or null list leaves all four unset.
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUdintVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeUdintVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUdintVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeUdintVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        // When the first call's result holds a single node, its end overrides the end just taken
        // from the list. The span then reaches past the last list element to that node.
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      // Same as udintVariable, with a constant taken from the second node list.
      ArrayList udintVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        // There are five calls here. The first gives the end position, the second the constant and
        // the fifth the leading list. The third and fourth results are dropped, but the calls keep
        // the fifth one on the leading list.
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        // The same rule as in udintVariable applies: element 0 must be a LinkedList or null.
        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        // Element 0 of tl8 must be a PConstant or null, or this cast throws a ClassCastException.
        // A null constant gives the same node that udintVariable builds.
        PVariable tree = new ASafeUdintVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUdintVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeUdintVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUdintVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeUdintVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        // When tl9 holds a single node, its end wins over the end of the last list element.
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The ulint counterpart of udintVariable. The call order and the position rules are the
       * same.
       */
      ArrayList ulintVariable() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeUlintVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUlintVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeUlintVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUlintVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeUlintVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The ulint counterpart of udintVariableWithConstant. The second call's result supplies the
       * constant, and the call order must stay as it is.
       */
      ArrayList ulintVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeUlintVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUlintVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeUlintVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeUlintVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeUlintVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The real counterpart of udintVariable. The four calls keep the same order and meaning.
       */
      ArrayList realVariable() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeRealVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeRealVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeRealVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeRealVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeRealVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The real counterpart of udintVariableWithConstant. The constant comes from tl8, and tl5
       * must hold a list or null.
       */
      ArrayList realVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeRealVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeRealVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeRealVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeRealVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeRealVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The lreal counterpart of udintVariable. The four calls keep the same order and meaning.
       */
      ArrayList lrealVariable() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeLrealVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeLrealVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeLrealVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeLrealVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeLrealVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The lreal counterpart of udintVariableWithConstant. The constant comes from tl8, and tl5
       * must hold a list or null.
       */
      ArrayList lrealVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeLrealVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeLrealVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeLrealVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeLrealVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeLrealVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The date counterpart of udintVariable. The four calls keep the same order and meaning.
       */
      ArrayList dateVariable() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeDateVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeDateVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeDateVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeDateVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeDateVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The date counterpart of udintVariableWithConstant. The constant comes from tl8, and tl5
       * must hold a list or null.
       */
      ArrayList dateVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeDateVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeDateVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeDateVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeDateVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeDateVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The tod counterpart of udintVariable. The four calls keep the same order and meaning.
       */
      ArrayList todVariable() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeTodVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeTodVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeTodVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The tod counterpart of udintVariableWithConstant. The constant comes from tl8, and tl5
       * must hold a list or null.
       */
      ArrayList todVariableWithConstant() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl9 = currentNodes ();
        ArrayList tl8 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl5 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl5_linkedlist = (LinkedList) tl5.get(0);
        if (tl5_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl5_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl5_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeTodVariable (tl3_linkedlist, (PConstant)tl8.get (0), null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeTodVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeTodVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl5.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl5.get (0)).getPos());
          tree.setLine(((TextNode)tl5.get (0)).getLine());
        }
        if (!(tl9.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl9.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl9.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
      /**
       * The body is identical to todVariable and builds the same ASafeTodVariable with no
       * constant. A change to either method should be made to both, or the two will produce
       * different nodes.
       */
      ArrayList todVariableAlternate() {
        ArrayList solution = new ArrayList ();
  
        ArrayList tl7 = currentNodes ();
        currentNodes ();
        currentNodes ();
        ArrayList tl4 = currentNodes ();

        LinkedList tl3_linkedlist = null;
        List tl3_list = null;

        LinkedList tl4_linkedlist = (LinkedList) tl4.get(0);
        if (tl4_linkedlist != null) {
          if (tl3_linkedlist == null) {
            tl3_linkedlist = tl4_linkedlist;
          } else {
            tl3_linkedlist.addAll (tl4_linkedlist);
          }
        }
    
 
        PVariable tree = new ASafeTodVariable (tl3_linkedlist, null, null, tl3_list, null, null);
        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPos(((TextNode) tl3_linkedlist.get (0)).getPos ());
          ((ASafeTodVariable)tree).setLine( ((TextNode) tl3_linkedlist.get (0)).getLine ());
        }

        if (tl3_linkedlist!=null && tl3_linkedlist.size () > 0) {
          ((ASafeTodVariable)tree).setPosEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getPosEnd ());
          ((ASafeTodVariable)tree).setLineEnd( ((TextNode) tl3_linkedlist.get (tl3_linkedlist.size ()-1)).getLineEnd ());
        }
        
        if (!(tl4.get(0) instanceof LinkedList)) {
          tree.setPos(((TextNode)tl4.get (0)).getPos());
          tree.setLine(((TextNode)tl4.get (0)).getLine());
        }
        if (!(tl7.get(0) instanceof LinkedList)) {
          tree.setPosEnd(((TextNode)tl7.get (0)).getPosEnd());
          tree.setLineEnd(((TextNode)tl7.get (0)).getLineEnd());
        }
        solution.add(tree) ;

        return solution;
      }

  
}
