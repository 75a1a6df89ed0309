package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.LinkedList;

/**
 * This visitor returns the PLDNode for an ID
 */
public class LDGetNodeByLDNodeID extends DepthFirstAdapter {

    /**
     * With a null id nothing matches, since equalsIgnoreCase(null) is false.
     */
    private String _id;
    private PLDNode _foundNode;

    public LDGetNodeByLDNodeID() {
    }

    public LDGetNodeByLDNodeID(String idToFind) {
        _id = idToFind;
    }

    public PLDNode getFoundNode() {
        return _foundNode;
    }

    public void setIDToFind(String id) {
        reset();
        _id = id;
    }

    public void reset() {
        _foundNode = null;
        // The inherited stop flag is cleared so a reused instance searches again.
        _stopVisiting = false;
    }

    @Override
    public void caseALDRung(ALDRung rung) {
        // Only the direct LD nodes of each rung are compared, without regard to case. super is not
        // called, so the rung's subtree is not traversed.
        LinkedList<PLDNode> nodeList = rung.getLDNode();
        for (PLDNode node : nodeList) {
            if (node.getNodeId().getText().equalsIgnoreCase(_id)) {
                this._foundNode = node;
                // The first match in the rung wins and the stop flag ends the search.
                _stopVisiting = true;
                break;
            }
        }
    }

    /**
     * Textual bodies and declaration parts cannot hold LD nodes, so they are pruned.
     */
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        //do not spend time on these parts
    }

    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        //do not spend time on these parts
    }

    @Override
    public void caseAVarSection(AVarSection node) {
        //do not spend time on these parts
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        //do not spend time on these parts
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        //do not spend time on these parts
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        //do not spend time on these parts
    }
}
