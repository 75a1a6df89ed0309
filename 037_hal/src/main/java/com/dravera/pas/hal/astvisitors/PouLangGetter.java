/*
 * Works out which language a POU body is written in by walking the tree until the first body node:
 * a statements body means ST, an instruction list body means IL, and a ladder diagram body means
 * LD. Each body handler sets the inherited _stopVisiting flag, so the first body found decides the
 * result. Variable, type and global declaration sections are not entered. getLanguage() returns
 * null if no body was reached. The stop flag stays set after a walk, so reset() must come before
 * the next one.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

public class PouLangGetter extends DepthFirstAdapter
{
    public static enum Language{IL, STL, LD}; 
    
    private Language _language;
    
    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        _language = Language.STL;
        // Setting the stop flag ends the walk here, so a body found later cannot overwrite this
        // result.
        _stopVisiting = true; 
    }

    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        _language = Language.IL;
        _stopVisiting = true; 
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        _language = Language.LD;
        _stopVisiting = true;
    }

    public Language getLanguage()
    {
        return _language;
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
        // do not go to variable declaration section
    }
    
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        // do not go to variable declaration section
    }
    
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        // do not go to user type declaration section
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
    }
    
    /**
     * Clears both the result and the stop flag so the same instance can walk another POU.
     */
    public void reset()
    {
        _stopVisiting = false;
        _language = null;
    }
}
