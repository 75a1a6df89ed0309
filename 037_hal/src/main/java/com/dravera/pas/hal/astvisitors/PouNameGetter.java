/*
 * Finds the name identifier of a program, function block, function or type declaration by walking
 * the parsed tree. The program, function block and function handlers record the name without
 * entering the POU, and they do not set the stop flag. So if several of them are reached, the one
 * reached last wins. The five type handlers set the inherited _stopVisiting flag, so the first
 * type name found is kept. Global declarations and code sections are not entered, and reset()
 * clears both the name and the flag between walks.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

public class PouNameGetter extends DepthFirstAdapter
{
    private TTkIdentifier _name = null;
    
    /**
     * Returns the text of the stored identifier, or null when nothing with a name has been found.
     */
    public String getName()
    {
        String name = null; 
        
        if(_name != null)
        {
            name = _name.getText();
        }
        
        return name; 
    }

    /**
     * Gives the identifier token itself, for callers that need the node and not just its text.
     */
    public TTkIdentifier getNameAsIdentifier()
    {
        return _name;
    }

    /**
     * Only the name is taken and the children are not walked, so a declaration nested inside this
     * POU cannot replace the name.
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        if(node.getName() != null)
        {
            _name = node.getName();
        }
    }
    
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        if(node.getName() != null)
        {
            _name = node.getName();
        }
    }

    /**
     * Functions are recognised by their variable section, which is where the function name is
     * stored.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        if(node.getName() != null)
        {
            _name = node.getName();
        }
    }
    
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        return;
    }
    
    @Override
    public void caseACodeSection(ACodeSection node)
    {
    }
    
    /**
     * A type declaration that has a name stops the walk, so this name is final for the current
     * pass.
     */
    @Override public void caseAStructureType(AStructureType node)
    {   
        if(node.getName() != null)
        {
            _name = node.getName();
            _stopVisiting = true;
        }      
    }
    
    @Override public void caseAArrayType(AArrayType node)
    {   
        if(node.getName() != null)
        {
            _name = node.getName();
            _stopVisiting = true;
        }      
    }
    
    @Override public void caseAEnumeratedType(AEnumeratedType node)
    {   
        if(node.getName() != null)
        {
            _name = node.getName();
            _stopVisiting = true;
        }      
    }
    
    @Override public void caseAUserType(AUserType node)
    {   
        if(node.getName() != null)
        {
            _name = node.getName();
            _stopVisiting = true;
        }      
    }
    
    /**
     * For a simple type declaration the name sits on the inner simple type node, not on the
     * declaration itself.
     */
    @Override public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {   
        if(node.getSimpleType().getName() != null)
        {
            _name = node.getSimpleType().getName();
            _stopVisiting = true;
        }      
    }
    
    /**
     * Both fields must be cleared, otherwise a leftover stop flag would end the next walk before
     * it starts.
     */
    public void reset()
    {
        _name = null;
        _stopVisiting = false;
    }
}
