/*
 * Finds the deepest nesting of IL expression operations in a tree. The depth goes up on entry and
 * down on exit, and the largest value seen is kept in maxDepth. Type, global declaration,
 * statement body, variable section and LD diagram subtrees are given empty case methods, so they
 * add nothing to the count.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

public class ILExpressionDepthCounter extends DepthFirstAdapter {
    private int currentDepth = 0;
    private int maxDepth = 0;

    public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        currentDepth++;
    }

    @Override
    public void outAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        // The maximum is recorded on leaving, before the decrement. With one expression nested in
        // another, the inner exit sees 2, so maxDepth becomes 2.
        if (this.maxDepth < this.currentDepth) {
            this.maxDepth = this.currentDepth;
        }
        currentDepth--;
    }

    /**
     * Each empty case method skips the whole subtree, so no expression inside it is counted.
     */
    @Override
    public void caseATypesElem(ATypesElem node) {

    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {

    }

    @Override
    public void caseAStatementsBody(AStatementsBody node) {

    }

    @Override
    public void caseAVarSection(AVarSection node) {

    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {

    }

    public int getMaxDepth() {
        return maxDepth;
    }
    
    /**
     * Call this before reusing the counter, or maxDepth from the earlier walk will carry over.
     */
    public void reset(){
        this.currentDepth = 0;
        this.maxDepth = 0;
    }
}
