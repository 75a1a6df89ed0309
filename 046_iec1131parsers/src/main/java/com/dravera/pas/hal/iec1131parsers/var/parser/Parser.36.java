package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each create method builds one ARealVariable, ALrealVariable, ADateVariable, ATodVariable,
 * ADateAndTimeVariable or ATimeVariable from node groups returned by currentNodes(), and returns
 * it as the only element of a new list.
 */
public class Parser extends Object
{
    /**
     * Takes five node groups in a fixed order: t first, then xt, then two groups that are only
     * consumed, then ara. t supplies the end position, and ara supplies the identifier list and
     * the start position. So the first group taken marks the end and the last marks the start.
     */
    ArrayList createRealVariableWithConstant3()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        // These two results are dropped, but the calls must stay. Removing either would hand ara a
        // different group and shift both the identifier list and every position.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        // Every group must hold at least one element, because get(0) on an empty list throws
        // IndexOutOfBoundsException. A null first element leaves identifier null, so the node gets
        // no identifier and no position from it.
        if (ara.get(0) != null)
        {
            // identifier is always null here, so ara's list object itself becomes the identifier
            // list of the new node. A first element that is not a LinkedList throws
            // ClassCastException.
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // xt's first element must be a PConstant or null, otherwise the cast throws
        // ClassCastException. It becomes the second constructor argument; the variants without a
        // constant pass null there.
        PConstant rc = (PConstant) xt.get(0);
        ARealVariable var = new ARealVariable(identifier, rc, null, dd, null, null);
        // The start position comes from the first identifier node and the end from the last, and
        // both need a non-empty list. For example, with three identifier nodes the start is read
        // from index 0 and the end from index 2 (size() - 1). Every element must be a TextNode.
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        // This runs after the identifier-based end is set, so a single node in t overrides it and
        // the variable ends where t's node ends. When t holds a LinkedList, the end of the last
        // identifier stays.
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Follows the same steps as createRealVariableWithConstant3 but takes four groups: t, two
     * consumed ones, then ara. It builds an ALrealVariable with no constant.
     */
    ArrayList createLrealVariable5()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only so that ara receives the right group; keep both calls.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ALrealVariable var = new ALrealVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        // Overrides the identifier-based end whenever t's first element is a single node.
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Like createLrealVariable5 but takes five groups; the second one, xt, supplies the PConstant.
     */
    ArrayList createLrealVariableWithConstant3()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ALrealVariable var = new ALrealVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        // Must come after the identifier-based end so that t's node wins.
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Takes four groups (t, two consumed, ara) and builds an ADateVariable with no constant. The
     * start comes from ara's identifiers, and the end comes from t's node when it is not a list.
     */
    ArrayList createDateVariable5()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only to reach ara; dropping one shifts every later group.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ADateVariable var = new ADateVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Like createDateVariable5 but takes five groups; xt, the second, supplies the PConstant.
     */
    ArrayList createDateVariableWithConstant2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ADateVariable var = new ADateVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Takes four groups (t, two consumed, ara) and builds an ATodVariable with no constant.
     */
    ArrayList createTodVariable4()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only to reach ara; keep both calls.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ATodVariable var = new ATodVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Like createTodVariable4 but takes five groups; xt, the second, supplies the PConstant.
     */
    ArrayList createTodVariableWithConstant2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ATodVariable var = new ATodVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Performs the same steps as createTodVariable4: four groups, no constant, and the same
     * position rules.
     */
    ArrayList createTodVariableFromList2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only to reach ara; keep both calls.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ATodVariable var = new ATodVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Performs the same steps as createTodVariableWithConstant2: five groups, with the PConstant
     * from the second.
     */
    ArrayList createTodVariableWithConstantFromList2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ATodVariable var = new ATodVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Takes four groups (t, two consumed, ara) and builds an ADateAndTimeVariable with no
     * constant.
     */
    ArrayList createDateAndTimeVariable4()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only to reach ara; keep both calls.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ADateAndTimeVariable var = new ADateAndTimeVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Like createDateAndTimeVariable4 but takes five groups; xt, the second, supplies the
     * PConstant.
     */
    ArrayList createDateAndTimeVariableWithConstant2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ADateAndTimeVariable var = new ADateAndTimeVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Performs the same steps as createDateAndTimeVariable4: four groups, no constant, and the
     * same position rules.
     */
    ArrayList createDateAndTimeVariableFromList2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ADateAndTimeVariable var = new ADateAndTimeVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Performs the same steps as createDateAndTimeVariableWithConstant2: five groups, with the
     * PConstant from the second.
     */
    ArrayList createDateAndTimeVariableWithConstantFromList2()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        ArrayList xt = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        // Must be a PConstant or null, else ClassCastException.
        PConstant rc = (PConstant) xt.get(0);
        ADateAndTimeVariable var = new ADateAndTimeVariable(identifier, rc, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }
    /**
     * Takes four groups (t, two consumed, ara) and builds an ATimeVariable with no constant. The
     * start comes from ara's identifiers, and the end comes from t's node when it is not a list.
     */
    ArrayList createTimeVariable3()
    {
        ArrayList private_list = new ArrayList();
        ArrayList t = currentNodes();
        // Consumed only to reach ara; dropping one shifts every later group.
        currentNodes();
        currentNodes();
        ArrayList ara = currentNodes();
        LinkedList identifier=null;
        List dd=null;
        Object oo = null;
        if (ara.get(0) != null)
        {
            if (identifier == null)
            {
                identifier = (LinkedList) ara.get(0);
            }
            else
            {
                identifier.addAll((LinkedList) ara.get(0));
            }
            
        }        
        
        
        ATimeVariable var = new ATimeVariable(identifier, null, null, dd, null, null);
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPos(((TextNode) identifier.get(0)).getPos());
                var.setLine(((TextNode) identifier.get(0)).getLine());
            }        
        }        
		
        if (identifier != null)
        {
            if (identifier.size() > 0)
            {
                var.setPosEnd(((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
                var.setLineEnd(((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
            }        
        }        
        
        if (!(ara.get(0) instanceof LinkedList))
        {
            var.setPos(((TextNode) ara.get(0)).getPos());
            var.setLine(((TextNode) ara.get(0)).getLine());
        }
        
        // Overrides the identifier-based end whenever t's first element is a single node.
        if (!(t.get(0) instanceof LinkedList))
        {
            var.setPosEnd(((TextNode) t.get(0)).getPosEnd());
            var.setLineEnd(((TextNode) t.get(0)).getLineEnd());
        }
        
        private_list.add(var);
        return private_list;
    }

}
