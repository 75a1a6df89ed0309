/*
 * Classifies the first top-level element reached in a walk as a function block, function, program
 * or type declaration, and sets the inherited stop flag so only that element counts. A global
 * declaration or an unrecognised element also stops the walk but leaves the type null. There is no
 * reset method, so the result and the stop flag stay as they are after the first walk of an
 * instance.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.types.PouSpecificType;

public class PouTypeGetter extends DepthFirstAdapter
{
    private PouSpecificType _pouType = null; 
    
    public PouSpecificType getPouType()
    {
        return _pouType;
    }
    
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        _pouType = PouSpecificType.FUNCTION_BLOCK;
        _stopVisiting = true; 
    }
    
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        _pouType = PouSpecificType.FUNCTION;
        _stopVisiting = true; 
    }
    
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        _pouType = PouSpecificType.PROGRAM;
        _stopVisiting = true; 
    }

    /**
     * A global declaration block is not a POU, so the walk stops with the result still null.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        _stopVisiting = true;
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        _pouType = PouSpecificType.TYPE;
        _stopVisiting = true; 
    }

    /**
     * An element the parser could not recognise also ends the walk with no type.
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        _stopVisiting = true; 
    }
}
