/*
 * Walks a parsed tree and collects the nodes that are REAL or LREAL. Variables, external
 * variables, simple types and real literals of those types are added directly. User-defined
 * variables, user types and arrays are resolved to a type and tested with TypeRoleChecker. If that
 * type is not real, the walk goes into the type's declaration, so the real members found there are
 * added instead of the variable. In first-only mode the first hit sets the stop flag.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;

/**
 * Finds nodes of REAL or LREAL type, including variables, types and literals.
 */
public class RealTypeFinder extends DepthFirstAdapter implements ITypeFinder
{
    /**
     * When true, the first node added ends the walk, which is enough for callers that only ask
     * whether a real exists.
     */
    private boolean _findFirstOnly = false;
    /**
     * Created lazily, so getFoundList() returns null, not an empty list, when nothing was found.
     */
    private ArrayList<TextNode> _foundInNodeList = null; 
    
    public RealTypeFinder(boolean findFirstOnly)
    {
        _findFirstOnly = findFirstOnly;
    }
    
    @Override
    public void reset()
    {
        _foundInNodeList = null;
        _stopVisiting = false;
    }
    
    @Override public void caseAArrayType(AArrayType node)
    {
        if(node.getType() != null)
        {
            // A fresh ArraySpecInitVisitor is built for each array so that it resolves the array's
            // type against this node's own controller.
            ArraySpecInitVisitor set = new ArraySpecInitVisitor(node.getAstControllerFor());
            node.apply(set);
            if(set.getArrayType() != null)
            {
                checkType(node, set.getArrayType());
            }
        }
    }
 
    @Override public void caseAArrayVariable(AArrayVariable node)
    {
        if(node.getType() != null)
        {
            ArraySpecInitVisitor set = new ArraySpecInitVisitor(node.getAstControllerFor());
            // For an array variable the anonymous array type is walked instead of the variable
            // node, since that is where the array's specification lives.
            node.getAnonType().apply(set);
            if(set.getArrayType() != null)
            {
                checkType(node, set.getArrayType());
            }
        }
    }
    
    @Override public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        // The variable node itself is recorded when its declared type is real, so the caller gets
        // the variable and not the type declaration.
        if(node.getType() != null)
        {
            checkType(node, node.getType());
        }
    }
    
    @Override public void caseAUserType(AUserType node)
    {
        if(node.getType() != null)
        {
            checkType(node, node.getType());
        }        
    }
    
    @Override public void caseARealVariable(ARealVariable node)
    {
        addToList(node);
    }
    
    @Override public void caseALrealVariable(ALrealVariable node)
    {
        addToList(node);
    }
    
    @Override public void caseARealExternalVariable(ARealExternalVariable node)
    {
        addToList(node);
    }
    
    @Override public void caseALrealExternalVariable(ALrealExternalVariable node)
    {
        addToList(node);
    }
    
    @Override public void caseARealSimpleType(ARealSimpleType node)
    {
        addToList(node);
    }
    
    @Override public void caseALrealSimpleType(ALrealSimpleType node)
    {
        addToList(node);
    }
    
    @Override public void caseARealNumericLiteral(ARealNumericLiteral node)
    {
        addToList(node);
    }
    
    /**
     * For example, a variable of a user type that is real is added itself. A variable of a
     * structure type is not, and the walk continues into the structure so that its REAL fields are
     * added.
     */
    private void checkType(TextNode node, IType type)
    {
        if(TypeRoleChecker.getInstance().isAnyReal(type))
        {
            // add a type node to the list
            addToList(node);
        }
        else
        {
            // type is not a real. If it is not a function block then go deeper
            // but make sure that we do not run into recursion error nodes
            if( !(type instanceof AFunctionblockPou) && (type.getNode() != null) && (! Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)))
            {
                type.getNode().apply(this);
            }
        }
    }

    /**
     * Every hit goes through here, so the list is created and first-only mode is applied in a
     * single place.
     */
    private void addToList(TextNode node)
    {
        if(_foundInNodeList == null)
        {
            _foundInNodeList = new ArrayList<TextNode>();
        }
        _foundInNodeList.add(node);
        if(_findFirstOnly)
        {
            _stopVisiting = true;
        }
    }

    @Override
    public ArrayList<TextNode> getFoundList()
    {
        return _foundInNodeList;
    }

    @Override
    public boolean getStopAtFirstOccurence()
    {
        return _findFirstOnly;
    }
}
