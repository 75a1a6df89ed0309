package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ARealVariable, ALrealVariable, ADateVariable, ATodVariable and ADateAndTimeVariable nodes
 * from the node lists returned by currentNodes(). Every create method returns a new list holding
 * exactly one PVariable.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Parser
    
{
    
    // Builds an ARealVariable with no constant. Start and end positions first come from the first
    // and last name nodes. A single end node then replaces the end position.
    @SuppressWarnings("unchecked")
    ArrayList createRealVariable2() {
        ArrayList result = new ArrayList();
        // Keep this call order. The first result is used only for the end position and the last
        // one as the name list, so reordering the calls takes positions or names from the wrong
        // list.
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        // The first element must be a LinkedList or null, or this cast throws ClassCastException.
        // With null the variable gets a null name and both name-based position blocks are skipped.
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
            if (name == null) 
                name = name_e;
            else
                name.addAll(name_e);
        }
        
        // The constant slot stays null here. The WithConstant variants fill it from an extra node
        // list.
        PVariable var = new ARealVariable(name,
                (PConstant) null, (PVariable) null, (List) oriConst,
                (PVariable) null, (PVariable) null);
        
        // Start comes from the first name node: for the names a, b, c the start is taken from a.
        if (name != null && name.size() > 0) {
            ((ARealVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ARealVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        // End comes from the last name node: for a, b, c it is taken from c. For a single name,
        // both ends come from the same node.
        if (name != null && name.size() > 0) {
            ((ARealVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ARealVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
        if (!(l2.get(0) instanceof LinkedList)) {
            var.setPos(((TextNode) l2.get(0)).getPos());
            var.setLine(((TextNode) l2.get(0)).getLine());
        }
        // This runs after the name-based end, so a single end node overrides the last name's end.
        // A LinkedList in this slot leaves the name end in place.
        if (!(l1.get(0) instanceof LinkedList)) {
            var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
        }
        result.add(var);
        return result;
    }
    
    // Same as createRealVariable2, but one more node list, read right after the end node, supplies
    // the constant.
    @SuppressWarnings("unchecked")
    ArrayList createRealVariableWithConstant() {
        ArrayList result = new ArrayList();
        // The constant list must be taken second. Moving this call would hand the name list or the
        // end node to the PConstant cast below.
        ArrayList l1 = currentNodes();       // end node
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        // Cast rule as in createRealVariable2: the first element must be a LinkedList or null.
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // Throws ClassCastException unless the first element is a PConstant. A null element passes
        // and yields a variable without a constant.
        PConstant const1 = (PConstant) l2.get(0);
        
       
        PVariable var = new ARealVariable( name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ARealVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ARealVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ARealVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ARealVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
            
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            // Runs last, so a single end node overrides the end taken from the last name.
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    
    // Builds an ALrealVariable with no constant. It reads the node lists in the same order as
    // createRealVariable2, and positions follow the same rules.
    @SuppressWarnings("unchecked")
    ArrayList createLrealVariable2() {
        ArrayList result = new ArrayList();
        // The first result supplies only the end position and the last one the name list. Keep the
        // order.
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ALrealVariable(name,
              (PConstant) null, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ALrealVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ALrealVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        // For the names x, y the end is taken from y unless the end-node check below overrides it.
        if (name != null && name.size() > 0) {
            ((ALrealVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ALrealVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
          
        
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ALrealVariable whose constant comes from the second node list. Otherwise it
    // matches createLrealVariable2.
    @SuppressWarnings("unchecked")
    ArrayList createLrealVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // Must be a PConstant or null, or the cast throws.
        PConstant const1 = (PConstant) l2.get(0);     
        PVariable var = new ALrealVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ALrealVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ALrealVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ALrealVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ALrealVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
        
            
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ADateVariable with no constant. The end node, if it is a single node, wins over
    // the last name for the end position.
    @SuppressWarnings("unchecked")
    ArrayList createDateVariable2() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        // The name list is the last of the four results. Its first element must be a LinkedList or
        // null.
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ADateVariable(name,
                (PConstant) null, (PVariable) null, (List) oriConst,
                (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ADateVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ADateVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
            
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            // Checked after the name-based end on purpose, so that the end node takes precedence.
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
            
        return result;
    }
    
    // Builds an ADateVariable with the constant read from the second node list.
    @SuppressWarnings("unchecked")
    ArrayList createDateVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        // Taken directly after the end node. The PConstant cast below depends on this slot.
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // A null element gives a variable with no constant. Any non-PConstant throws
        // ClassCastException.
        PConstant const1 = (PConstant) l2.get(0);     
        PVariable var = new ADateVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ADateVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ADateVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
        
            
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ATodVariable with no constant, reading end node first and name list last.
    @SuppressWarnings("unchecked")
    ArrayList createTodVariable2() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ATodVariable(name,
              (PConstant) null, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ATodVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        // For a single name, start and end both come from that one node.
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ATodVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
        
            
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ATodVariable with a constant from the second node list.
    @SuppressWarnings("unchecked")
    ArrayList createTodVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // Must be a PConstant or null.
        PConstant const1 = (PConstant) l2.get(0);    
        PVariable var = new ATodVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ATodVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ATodVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
            
            
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Reads the same sequence of node lists as createTodVariable2 and builds the same kind of
    // ATodVariable without a constant.
    @SuppressWarnings("unchecked")
    ArrayList createTodVariableFromList() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        // A null first element leaves the name null, and the name-based positions are skipped.
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ATodVariable(name,
              (PConstant) null, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ATodVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ATodVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
        
            
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
       
    // Reads the same sequence as createTodVariableWithConstant: end node, constant, two more
    // lists, then names.
    @SuppressWarnings("unchecked")
    ArrayList createTodVariableWithConstantFromList() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // Must be a PConstant or null, or the cast throws.
        PConstant const1 = (PConstant) l2.get(0);    
        PVariable var = new ATodVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ATodVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ATodVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ATodVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
            
        
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ADateAndTimeVariable with no constant. Positions come from the names, with the end
    // possibly replaced by the end node.
    @SuppressWarnings("unchecked")
    ArrayList createDateAndTimeVariable2() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        // Must be a LinkedList or null, or this cast throws ClassCastException.
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ADateAndTimeVariable(name,
              (PConstant) null, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateAndTimeVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateAndTimeVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
        
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            // Runs after the name-based end, so a single end node overrides it.
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Builds an ADateAndTimeVariable whose constant comes from the second node list.
    @SuppressWarnings("unchecked")
    ArrayList createDateAndTimeVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        // Keep this as the second call. The constant cast below reads from it.
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // A null element gives no constant. A non-PConstant throws ClassCastException.
        PConstant const1 = (PConstant) l2.get(0);    
        PVariable var = new ADateAndTimeVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateAndTimeVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateAndTimeVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
            
            
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Reads the same sequence as createDateAndTimeVariable2 and builds the same kind of node
    // without a constant.
    @SuppressWarnings("unchecked")
    ArrayList createDateAndTimeVariableFromList() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l2 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l2.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        PVariable var = new ADateAndTimeVariable(name,
              (PConstant) null, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateAndTimeVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        // For the names p, q, r the end is taken from r unless the end node below replaces it.
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateAndTimeVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
            
            if (!(l2.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l2.get(0)).getPos());
                var.setLine(((TextNode) l2.get(0)).getLine());
            }
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
    
    // Reads the same sequence as createDateAndTimeVariableWithConstant: end node, constant, two
    // more lists, then names.
    @SuppressWarnings("unchecked")
    ArrayList createDateAndTimeVariableWithConstantFromList() {
        ArrayList result = new ArrayList();
        ArrayList l1 = currentNodes();       // end node
        ArrayList l2 = currentNodes();       // constant
        
        Object t1 =  currentNodes();         
        Object exp = currentNodes();            
        ArrayList l3 = currentNodes();       // name list
        
        LinkedList name = null;
        List oriConst = null;
        Object exp2 = null;
        
        
        
        LinkedList name_e =  (LinkedList) l3.get(0);
        if (name_e != null) {
          if (name == null) 
            name = name_e;
          else
            name.addAll(name_e);
        }
        
        
        // Must be a PConstant or null, or the cast throws.
        PConstant const1 = (PConstant) l2.get(0);    
        PVariable var = new ADateAndTimeVariable(name,
              (PConstant) const1, (PVariable) null, (List) oriConst,
              (PVariable) null, (PVariable) null);
        
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPos(((TextNode) name.get(0)).getPos());
            ((ADateAndTimeVariable)var).setLine(((TextNode) name.get(0)).getLine());
        }
        if (name != null && name.size() > 0) {
            ((ADateAndTimeVariable)var).setPosEnd(((TextNode) name.get(name.size()-1)).getPosEnd());
            ((ADateAndTimeVariable)var).setLineEnd(((TextNode) name.get(name.size()-1)).getLineEnd());
        }
            
        
            if (!(l3.get(0) instanceof LinkedList)) {
                var.setPos(((TextNode) l3.get(0)).getPos());
                var.setLine(((TextNode) l3.get(0)).getLine());
            }
            // The last position step, so a single end node decides the final end position.
            if (!(l1.get(0) instanceof LinkedList)) {
                var.setPosEnd(((TextNode) l1.get(0)).getPosEnd());
                var.setLineEnd(((TextNode) l1.get(0)).getLineEnd());
            }
                 
            result.add(var);
        return result;
    }
}
