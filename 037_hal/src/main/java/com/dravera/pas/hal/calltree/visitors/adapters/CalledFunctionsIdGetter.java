/*
 * Collects the IDs of functions called from formal function call operations and function
 * expressions. Each call is resolved through its function reference to the defining var section.
 * Names the library manager reports are skipped, and the rest are stored by the ID of that
 * section's parent. As an AnalysisAdapter it does not walk children itself, so the caller must
 * apply it to each node of interest.
 */
package com.dravera.pas.hal.calltree.visitors.adapters;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;

import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * This adapter stores the IDs of functions called in a block that are not library blocks.
 * 
 */
public class CalledFunctionsIdGetter extends AnalysisAdapter{

    /**
     * A set, so a function called many times is recorded once; getIds hands out this live set, not
     * a copy.
     */
    final HashSet<String> _funcIds;
    final AstController _astCntrl;
    public CalledFunctionsIdGetter(AstController astCntrl)
    {
        _funcIds = new HashSet<String>();
        _astCntrl = astCntrl;
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        addToListIfNotInLibrary(node.getFunctionRef().getFunctionDefinition());
        
    }
    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
        addToListIfNotInLibrary(node.getFunctionRef().getFunctionDefinition());
    }
    
    private void addToListIfNotInLibrary(AFunctionVarSection funcDef)
    {
        if(!_astCntrl.getLibManager().isUsedPilzBlocks(funcDef.getName().getText()))
            {
                _funcIds.add(funcDef.parent().getId());
            }   
    }

    public Collection<String> getIds() {
        return _funcIds;
    }

}
