package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each builder reads child lists through currentNodes() and returns a new one-element ArrayList
 * holding the result. Every list it reads is accessed at index 0, so an empty list throws
 * IndexOutOfBoundsException. Where position setters run more than once, the last call wins, so the
 * order of the blocks decides the final span.
 */
public class Parser
{

    /**
     * Builds a safe-time external variable from the identifier popped fourth.
     * 
     * @return list holding the new node
     */
    ArrayList createSafeTimeExternalVariable()
    {
        ArrayList stack = new ArrayList();
        // The first currentNodes() result supplies the end position, so this call must stay first.
        ArrayList tStack = currentNodes();
        // The two unassigned calls only advance the count. The identifier is read from the fourth
        // call, and dropping either call would make child2 a different list.
        currentNodes();
        currentNodes();
        ArrayList child2 = currentNodes();
        // A non-identifier element fails the cast. A null passes the cast but makes getPos() throw
        // NullPointerException.
        TTkIdentifier varName = (TTkIdentifier)child2.get(0);
        PExternalVariable stackNode = new ASafeTimeExternalVariable(varName);
        (( ASafeTimeExternalVariable ) stackNode).setPos(varName.getPos());
        (( ASafeTimeExternalVariable ) stackNode).setLine(varName.getLine());
        (( ASafeTimeExternalVariable ) stackNode).setPosEnd(varName.getPosEnd());
        (( ASafeTimeExternalVariable ) stackNode).setLineEnd(varName.getLineEnd());
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        // The end is widened to the first list's element, so the node spans from the identifier to
        // that element. A LinkedList there leaves the identifier's own end in place.
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds ordinary variables without qualifier and without variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildOrdinaryVariables()
    {
        ArrayList stack = new ArrayList();
        // The first call yields the end element and the second the start element. Swapping the two
        // calls swaps start and end.
        ArrayList tStack = currentNodes();
        ArrayList child2 = currentNodes();
        // varNames stays null in this method, so the node gets no name list and both size checks
        // are skipped.
        LinkedList varNames = null;
        PVariables stackNode = new AOrdinaryVariables(null, varNames);
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPos((( TextNode ) varNames.get(0)).getPos());
            (( AOrdinaryVariables ) stackNode).setLine((( TextNode ) varNames.get(0)).getLine());
        }
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( AOrdinaryVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        // Start and end come only from these two elements. If either is a LinkedList, that side of
        // the span is left as the constructor set it.
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds ordinary variables with a qualifier and without variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildQualifiedOrdinaryVariables()
    {
        ArrayList stack = new ArrayList();
        // Calls run end-first: the end element, then the qualifier, then the leading element
        // child1.
        ArrayList tStack = currentNodes();
        ArrayList child2 = currentNodes();
        ArrayList child1 = currentNodes();
        LinkedList varNames = null;
        // A null qualifier makes the getPos() call below throw NullPointerException.
        PVarQualifier qualifier = (PVarQualifier)child2.get(0);
        PVariables stackNode = new AOrdinaryVariables(qualifier, varNames);
        // start position taken from the qualifier
        (( AOrdinaryVariables ) stackNode).setPos(qualifier.getPos());
        (( AOrdinaryVariables ) stackNode).setLine(qualifier.getLine());
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( AOrdinaryVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        // This overrides the qualifier's start, so the final start is child1's. Example: a child1
        // token starting at line 2, pos 4 and a tStack token ending at line 3, pos 30 give a span
        // of 2:4 to 3:30, whatever the qualifier's own position. If child1.get(0) is a LinkedList,
        // the span starts at the qualifier instead.
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds ordinary variables without qualifier from a variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildOrdinaryVariablesFromList()
    {
        ArrayList stack = new ArrayList();
        // Call order fixes the roles: first the end element, second the name list, third the start
        // element.
        ArrayList tStack = currentNodes();
        ArrayList child3 = currentNodes();
        ArrayList child2 = currentNodes();
        LinkedList varNames = null;
        // The cast accepts only null or a LinkedList. Any other type throws ClassCastException.
        LinkedList val = (LinkedList)child3.get(0);
        if(val != null) {
            if(varNames == null) {
                // No copy is made here; val itself is passed to the node's constructor.
                varNames = val;
            }
            else {
                varNames.addAll(val);
            }
        }
        PVariables stackNode = new AOrdinaryVariables(null, varNames);
        // With a non-empty list, the span first runs from the first name's start to the last
        // name's end. The two blocks below replace either side when their element is not a
        // LinkedList.
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPos((( TextNode ) varNames.get(0)).getPos());
            (( AOrdinaryVariables ) stackNode).setLine((( TextNode ) varNames.get(0)).getLine());
        }
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( AOrdinaryVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    
    /**
     * Builds ordinary variables with a qualifier from a variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildQualifiedOrdinaryVariablesFromList()
    {
        ArrayList stack = new ArrayList();
        // Four calls run end-first: end element, name list, qualifier, then start element.
        ArrayList tStack = currentNodes();
        ArrayList child3 = currentNodes();
        ArrayList child2 = currentNodes();
        ArrayList child1 = currentNodes();
        LinkedList varNames = null;
        PVarQualifier qualifier = (PVarQualifier)child2.get(0);
        // Only null or a LinkedList passes this cast. val is handed to the node as is.
        LinkedList val = (LinkedList)child3.get(0);
        if(val != null) {
            if(varNames == null) {
                varNames = val;
            }
            else {
                varNames.addAll(val);
            }
        }
        PVariables stackNode = new AOrdinaryVariables(qualifier, varNames);
        // start position taken from the qualifier
        (( AOrdinaryVariables ) stackNode).setPos(qualifier.getPos());
        (( AOrdinaryVariables ) stackNode).setLine(qualifier.getLine());
        if(varNames != null && varNames.size() > 0) {
            (( AOrdinaryVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( AOrdinaryVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        // The final start is child1's and the final end is tStack's. The qualifier's start
        // survives only when child1.get(0) is a LinkedList. The last name's end survives only when
        // tStack.get(0) is one.
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList passVariable()
    {
        ArrayList stack = new ArrayList();
        // The element must be a PVariable or null. A null passes the cast and then fails with
        // NullPointerException at setPos.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        // Both blocks copy the node's own span back onto itself, so its position stays as it was.
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList forwardVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same single-call pass-through as passVariable; the node keeps its own span,
        // and a null element throws NullPointerException.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList echoVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList relayVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList unchangedVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Creates a constant qualifier positioned at the popped node.
     * 
     * @return list holding the new qualifier
     */
    ArrayList createConstantQualifier()
    {
        ArrayList stack = new ArrayList();
        // The new qualifier takes the span of the single element read here. If that element is a
        // LinkedList, both sides keep the constructor's values.
        ArrayList child1 = currentNodes();
        PVarQualifier qualifier = new AConstantVarQualifier();
        if( !(child1.get(0) instanceof LinkedList)) {
            qualifier.setPos((( TextNode ) child1.get(0)).getPos());
            qualifier.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            qualifier.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            qualifier.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(qualifier);
        return stack;
    }
    
    
    /**
     * Passes the popped qualifier node on unchanged apart from its position.
     * 
     * @return list holding the qualifier
     */
    ArrayList passQualifier()
    {
        ArrayList stack = new ArrayList();
        ArrayList child1 = currentNodes();
        // A null element passes the cast and then throws NullPointerException. Otherwise the
        // qualifier keeps its own span.
        PVarQualifier stackNode = (PVarQualifier)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds temp variables without variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildTempVariables()
    {
        ArrayList stack = new ArrayList();
        ArrayList tStack = currentNodes();
        ArrayList child2 = currentNodes();
        // varNames stays null, so the span comes only from child2 for the start and tStack for the
        // end.
        LinkedList varNames = null;
        PVariables stackNode = new ATempVariables(varNames);
        if(varNames != null && varNames.size() > 0) {
            (( ATempVariables ) stackNode).setPos((( TextNode ) varNames.get(0)).getPos());
            (( ATempVariables ) stackNode).setLine((( TextNode ) varNames.get(0)).getLine());
        }
        if(varNames != null && varNames.size() > 0) {
            (( ATempVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( ATempVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds temp variables from a variable list.
     * 
     * @return list holding the new node
     */
    ArrayList buildTempVariablesFromList()
    {
        ArrayList stack = new ArrayList();
        ArrayList tStack = currentNodes();
        // Call order fixes the roles: first the end element, second the name list, third the start
        // element.
        ArrayList child3 = currentNodes();
        ArrayList child2 = currentNodes();
        LinkedList varNames = null;
        // Only null or a LinkedList passes this cast. A null list leaves the node without names,
        // with its span from child2 and tStack.
        LinkedList val = (LinkedList)child3.get(0);
        if(val != null) {
            if(varNames == null) {
                varNames = val;
            }
            else {
                varNames.addAll(val);
            }
        }
        PVariables stackNode = new ATempVariables(varNames);
        if(varNames != null && varNames.size() > 0) {
            (( ATempVariables ) stackNode).setPos((( TextNode ) varNames.get(0)).getPos());
            (( ATempVariables ) stackNode).setLine((( TextNode ) varNames.get(0)).getLine());
        }
        if(varNames != null && varNames.size() > 0) {
            (( ATempVariables ) stackNode).setPosEnd((( TextNode ) varNames.get(varNames.size() - 1)).getPosEnd());
            (( ATempVariables ) stackNode).setLineEnd((( TextNode ) varNames.get(varNames.size() - 1)).getLineEnd());
        }
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList carryVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList holdVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList repeatVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList mirrorVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Passes the popped variable node on unchanged apart from its position.
     * 
     * @return list holding the node
     */
    ArrayList reflectVariable()
    {
        ArrayList stack = new ArrayList();
        // This is the same pass-through as passVariable; the span is copied from the node onto
        // itself.
        ArrayList child1 = currentNodes();
        PVariable stackNode = (PVariable)child1.get(0);
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child1.get(0)).getPos());
            stackNode.setLine((( TextNode ) child1.get(0)).getLine());
        }
        if( !(child1.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) child1.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) child1.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds a bool variable from identifier, location prefix and expression list.
     * 
     * @return list holding the new node
     */
    ArrayList createBoolVariable()
    {
        ArrayList stack = new ArrayList();
        // There are eight calls in a fixed order. The first gives the end element, the fourth the
        // location prefix, the sixth the expression list and the eighth the identifier. The
        // second, third, fifth and seventh results are dropped, but removing any of them shifts
        // every later role.
        ArrayList tStack = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList child5 = currentNodes();
        currentNodes();
        ArrayList child3 = currentNodes();
        currentNodes();
        ArrayList child2 = currentNodes();
        LinkedList extensions = null;
        // A null identifier leaves extensions null. The instanceof check below is then false and
        // the null cast fails in getPos() with NullPointerException, so the identifier is required
        // in practice.
        TTkIdentifier varName = (TTkIdentifier)child2.get(0);
        if(varName != null) {
            if(extensions == null) {
                // extensions is always a fresh one-element list here, so its first and last
                // entries are both the identifier.
                extensions = new LinkedList();
            }
            extensions.add(varName);
        }
        PLocationPrefix loc = (PLocationPrefix)child5.get(0);
        LinkedList boolExp = null;
        // Only null or a LinkedList passes this cast. The list object itself becomes boolExp.
        LinkedList val = (LinkedList)child3.get(0);
        if(val != null) {
            if(boolExp == null) {
                boolExp = val;
            }
            else {
                boolExp.addAll(val);
            }
        }
        // The span runs from the identifier's start to the first call's element end. For example,
        // an identifier at 7:3 and an end element ending at 7:25 give 7:3 to 7:25.
        PVariable stackNode = new ABoolVariable(extensions, null, loc, boolExp, null, null);
        if(extensions != null && extensions.size() > 0) {
            (( ABoolVariable ) stackNode).setPos((( TextNode ) extensions.get(0)).getPos());
            (( ABoolVariable ) stackNode).setLine((( TextNode ) extensions.get(0)).getLine());
        }
        if(extensions != null && extensions.size() > 0) {
            (( ABoolVariable ) stackNode).setPosEnd((( TextNode ) extensions.get(extensions.size() - 1)).getPosEnd());
            (( ABoolVariable ) stackNode).setLineEnd((( TextNode ) extensions.get(extensions.size() - 1)).getLineEnd());
        }
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        // A LinkedList end element leaves the identifier's own end in place, so the node then
        // spans only the name.
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    
    
    /**
     * Builds a byte variable from identifier, location prefix and expression list.
     * 
     * @return list holding the new node
     */
    ArrayList createByteVariable()
    {
        ArrayList stack = new ArrayList();
        // This uses the same eight-call layout as createBoolVariable: end element first, location
        // prefix fourth, expression list sixth, identifier eighth. Dropped calls still count.
        ArrayList tStack = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList child5 = currentNodes();
        currentNodes();
        ArrayList child3 = currentNodes();
        currentNodes();
        ArrayList child2 = currentNodes();
        LinkedList extensions = null;
        // A null identifier fails with NullPointerException at the start-position block, as in
        // createBoolVariable.
        TTkIdentifier varName = (TTkIdentifier)child2.get(0);
        if(varName != null) {
            if(extensions == null) {
                extensions = new LinkedList();
            }
            extensions.add(varName);
        }
        PLocationPrefix loc = (PLocationPrefix)child5.get(0);
        LinkedList byteExp = null;
        // Only null or a LinkedList passes this cast. The list object itself becomes byteExp.
        LinkedList val = (LinkedList)child3.get(0);
        if(val != null) {
            if(byteExp == null) {
                byteExp = val;
            }
            else {
                byteExp.addAll(val);
            }
        }
        // The span follows the same rule as in createBoolVariable: the identifier's start to the
        // first call's element end.
        PVariable stackNode = new AByteVariable(extensions, null, loc, byteExp, null, null);
        if(extensions != null && extensions.size() > 0) {
            (( AByteVariable ) stackNode).setPos((( TextNode ) extensions.get(0)).getPos());
            (( AByteVariable ) stackNode).setLine((( TextNode ) extensions.get(0)).getLine());
        }
        if(extensions != null && extensions.size() > 0) {
            (( AByteVariable ) stackNode).setPosEnd((( TextNode ) extensions.get(extensions.size() - 1)).getPosEnd());
            (( AByteVariable ) stackNode).setLineEnd((( TextNode ) extensions.get(extensions.size() - 1)).getLineEnd());
        }
        if( !(child2.get(0) instanceof LinkedList)) {
            stackNode.setPos((( TextNode ) child2.get(0)).getPos());
            stackNode.setLine((( TextNode ) child2.get(0)).getLine());
        }
        if( !(tStack.get(0) instanceof LinkedList)) {
            stackNode.setPosEnd((( TextNode ) tStack.get(0)).getPosEnd());
            stackNode.setLineEnd((( TextNode ) tStack.get(0)).getLineEnd());
        }
        stack.add(stackNode);
        return stack;
    }
    

}
