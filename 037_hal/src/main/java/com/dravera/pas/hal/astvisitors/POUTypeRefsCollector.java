/*
 * Records type-reference text nodes and name nodes for each type or POU node that the
 * type-recogniser visitor reports, grouping them by the element that contains each node. Every
 * visitor callback runs the inherited handling first, then adds the node's type references, then
 * its name, so an element's list keeps that order. All callbacks feed the shared private map
 * through addTypeToMap and addToMap, which skip null nodes and nodes with no containing element.
 * The map is created on the first accepted node, so getTypeRefMap returns null until then and
 * again after reset.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects all type references in a POU grouped by POU elements. 
 */
public class POUTypeRefsCollector extends TypeRecogniserAdapter
{
    /**
     * Keys are the elements found by Utilities.getContainingElem; each value lists text nodes in
     * the order they were added. Nodes are never deduplicated, so a node reached twice appears
     * twice. The field stays null until the first node with a containing element is recorded.
     */
    private HashMap<PElem, ArrayList<TextNode>> _referencesMap = null;
    
    /**
     * Gets the list of elements->type references map.
     */
    public HashMap<PElem, ArrayList<TextNode>> getTypeRefMap()
    {
        // Returns the live map rather than a copy, and it may be null. Later visits add to a map
        // already handed out. Because reset only drops the field's reference, a map obtained
        // before reset keeps its contents.
        return _referencesMap;
    }
    
    /**
     * Add the array type reference.
     */
    public void isAArrayType(AArrayType node)
    {
        // The inherited handling runs before anything is recorded, so any work the superclass does
        // for this node happens first.
        super.isAArrayType(node);
        // Only ATypeReference entries in the list are recorded. For example, a list holding one
        // ATypeReference and one other ITypeReference adds a single text node.
        addTypeToMap(node.getTypeRef());
        // The name goes in after the type references. Given the example above, an element E whose
        // list was empty ends up holding [reference node, name node].
        addToMap(node.getName());
    }
    
    /**
     * Add the bool type reference.
     */
    public void isABoolSimpleType(ABoolSimpleType node)
    {
        // Every simple-type callback from here on repeats the array case: inherited handling, then
        // type references, then the name node, all grouped under the containing element.
        super.isABoolSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add the byte type reference.
     */
    public void isAByteSimpleType(AByteSimpleType node)
    {
        super.isAByteSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add time and date type reference.
     */
    public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        super.isADateAndTimeSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add date type reference.
     */
    public void isADateSimpleType(ADateSimpleType node)
    {
        super.isADateSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add dint type reference.
     */
    public void isADintSimpleType(ADintSimpleType node)
    {
        super.isADintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add dword type reference.
     */
    public void isADwordSimpleType(ADwordSimpleType node)
    {
        super.isADwordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add enumerated type reference.
     */
    public void isAEnumeratedType(AEnumeratedType node)
    {
        // Enumerated types record only their type references and name, not anything else the node
        // holds.
        super.isAEnumeratedType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add function block type reference.
     */
    public void isAFunctionblockPou(AFunctionblockPou node)
    {
        // POU nodes go through the same recording path as type nodes. A function block's name is
        // filed under whatever element contains that name node, which can be the function block's
        // own element.
        super.isAFunctionblockPou(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add int type reference.
     */
    public void isAIntSimpleType(AIntSimpleType node)
    {
        super.isAIntSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add lint type reference.
     */
    public void isALintSimpleType(ALintSimpleType node)
    {
        super.isALintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add lreal type reference.
     */
    public void isALrealSimpleType(ALrealSimpleType node)
    {
        super.isALrealSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add lword type reference.
     */
    public void isALwordSimpleType(ALwordSimpleType node)
    {
        super.isALwordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add program type reference.
     */
    public void isAProgramPou(AProgramPou node)
    {
        // Program POUs follow the same pattern as function blocks, so the map can hold entries for
        // POU names as well as variable type names.
        super.isAProgramPou(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add real type reference.
     */
    public void isARealSimpleType(ARealSimpleType node)
    {
        super.isARealSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add sint type reference.
     */
    public void isASintSimpleType(ASintSimpleType node)
    {
        super.isASintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add string type reference.
     */
    public void isAStringType(AStringType node)
    {
        super.isAStringType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add structure type reference.
     */
    public void isAStructureType(AStructureType node)
    {
        // A structure is recorded through its own type references and name only. Entries for its
        // members come from their own callbacks, if the traversal reaches them.
        super.isAStructureType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add subrange type reference.
     */
    public void isASubrangeType(ASubrangeType node)
    {
        super.isASubrangeType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add time of day type reference.
     */
    public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        super.isATimeOfDaySimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add time type reference.
     */
    public void isATimeSimpleType(ATimeSimpleType node)
    {
        super.isATimeSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add udint type reference.
     */
    public void isAUdintSimpleType(AUdintSimpleType node)
    {
        super.isAUdintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add uint type reference.
     */
    public void isAUintSimpleType(AUintSimpleType node)
    {
        super.isAUintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add ulint type reference.
     */
    public void isAUlintSimpleType(AUlintSimpleType node)
    {
        super.isAUlintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }

    /**
     * Add user type reference.
     */
    public void isAUserType(AUserType node)
    {
        // Entries for user-defined types hold their reference nodes as they are, with no lookup of
        // the type they point to. Reading these entries gives reference text nodes, not resolved
        // definitions.
        super.isAUserType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add usint type reference.
     */
    public void isAUsintSimpleType(AUsintSimpleType node)
    {
        super.isAUsintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add wide string type reference.
     */
    public void isAWideStringType(AWideStringType node)
    {
        super.isAWideStringType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add word type reference.
     */
    public void isAWordSimpleType(AWordSimpleType node)
    {
        super.isAWordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe bool type reference.
     */
    public void isASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        // Each safe-type callback has the same three steps as its plain counterpart, so safe and
        // plain types reached from one element end up in one list.
        super.isASafeBoolSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe byte type reference.
     */
    public void isASafeByteSimpleType(ASafeByteSimpleType node)
    {
        super.isASafeByteSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe date and time simple type reference.
     */
    public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        super.isASafeDateAndTimeSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe date simple type reference.
     */
    public void isASafeDateSimpleType(ASafeDateSimpleType node)
    {
        super.isASafeDateSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe dint simple type reference.
     */
    public void isASafeDintSimpleType(ASafeDintSimpleType node)
    {
        super.isASafeDintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe dword simple type reference.
     */
    public void isASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        super.isASafeDwordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe int simple type reference.
     */
    public void isASafeIntSimpleType(ASafeIntSimpleType node)
    {
        super.isASafeIntSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe lint simple type reference.
     */
    public void isASafeLintSimpleType(ASafeLintSimpleType node)
    {
        super.isASafeLintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe lreal simple type reference.
     */
    public void isASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        super.isASafeLrealSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe lword simple type reference.
     */
    public void isASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        super.isASafeLwordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe real simple type reference.
     */
    public void isASafeRealSimpleType(ASafeRealSimpleType node)
    {
        super.isASafeRealSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe sint simple type reference.
     */
    public void isASafeSintSimpleType(ASafeSintSimpleType node)
    {
        super.isASafeSintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe time of day simple type reference.
     */
    public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        super.isASafeTimeOfDaySimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe time simple type reference.
     */
    public void isASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        super.isASafeTimeSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe udint simple type reference.
     */
    public void isASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        super.isASafeUdintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe uint simple type reference.
     */
    public void isASafeUintSimpleType(ASafeUintSimpleType node)
    {
        super.isASafeUintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe ulint simple type reference.
     */
    public void isASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        super.isASafeUlintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe usint simple type reference.
     */
    public void isASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        super.isASafeUsintSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
    
    /**
     * Add safe word simple type reference.
     */
    public void isASafeWordSimpleType(ASafeWordSimpleType node)
    {
        // This is the last type callback; a type node with no overriding callback here adds
        // nothing to the map.
        super.isASafeWordSimpleType(node);
        addTypeToMap(node.getTypeRef());
        addToMap(node.getName());
    }
        
    /**
     * Add the nodes of the given type references to map.
     * @param nodes type references to add
     */
    private void addTypeToMap(ArrayList<ITypeReference> nodes)
    {
        // The list must not be null, because the enhanced for loop dereferences it. An empty list
        // adds nothing, and the name is then the only node recorded for that callback.
        for(ITypeReference tref : nodes)
        {
            // Entries that are not ATypeReference are skipped without any trace. A null getNode()
            // result from an accepted entry is later dropped by addToMap's null check.
            if(tref instanceof ATypeReference)
            {
                addToMap(tref.getNode());
            }
        }
    }
            
    /**
     * Add node to map.
     * @param node
     */
    private void addToMap(TextNode node)
    {
        // Null nodes, for example a missing name, are ignored, so callers need not check before
        // calling.
        if(node != null)
        {
            // Each node looks up its own containing element, so a type reference and the name
            // handled in one callback can land under different keys.
            PElem elem = Utilities.getContainingElem(node);
            
            // Nodes with no containing element are dropped and do not create the map. A run in
            // which every node is dropped leaves getTypeRefMap returning null, not an empty map.
            if(elem != null)
            {
                // The map is created lazily at this point, after both null checks pass, so a null
                // result from the getter means nothing was recorded since creation or the last
                // reset.
                if(_referencesMap == null)
                {
                    _referencesMap = new HashMap<PElem, ArrayList<TextNode>>();
                }
                
                // The first node for an element creates a one-entry list. Each later node for the
                // same element is appended, keeping visit order.
                if(!_referencesMap.containsKey(elem))
                {
                    ArrayList<TextNode> nodes = new ArrayList<TextNode>();
                    nodes.add(node);
                    _referencesMap.put(elem, nodes);
                }
                else
                {
                    // An append happens without checking for duplicates. Visiting the same tree
                    // twice without reset doubles every entry.
                    _referencesMap.get(elem).add(node);
                }
            }
        }
    }
    
    /**
     * Resets the POUTypeRefsCollector, discarding the collected map.
     */
    public void reset()
    {
        // After this call the next accepted node starts a fresh map, and getTypeRefMap returns
        // null until then. The null check does not change the outcome, since the field ends up
        // null either way.
        if(_referencesMap != null)
        {
            _referencesMap = null;
        }
    }
}
