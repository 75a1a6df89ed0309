/*
 * Searches a tree for the idable whose node ID equals a given ID, ignoring case, and records it
 * together with the variable or type references it names. Operand and variable-reference idables
 * traverse their children before comparing; the other idable kinds are compared without
 * descending. Statement bodies, IL bodies, variable sections, type elements and global
 * declarations are skipped entirely. A match sets _stopVisiting. To reuse one instance, call
 * setIDToFind, which clears the previous result first.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.HashMap;

/**
 * This visitor returns the Idable for an Id.
 */
public class LDGetIdableByLDNodeID extends DepthFirstAdapter {

    /**
     * With the no-argument constructor and no call to setIDToFind, _id stays null.
     * equalsIgnoreCase(null) returns false, so nothing is ever found.
     */
    private String _id;
    private PIdable _foundNode;
    /**
     * Keyed by reference name as returned by VariableRefNamesRetriever. It is empty when the match
     * is not an operand or variable-reference idable, or when that idable has no operand or
     * reference.
     */
    private HashMap<String, PVariableReference> _matchingVarRefs = new HashMap<String, PVariableReference>(0);
    /**
     * Holds at most one entry: the name and node of the matched type reference.
     */
    private HashMap<String, PTypeReference> _matchingTypeRef = new HashMap<String, PTypeReference>(0);

    public LDGetIdableByLDNodeID() {
    }

    public LDGetIdableByLDNodeID(String idToFind) {
        _id = idToFind;
    }

    public LDGetIdableByLDNodeID(TTkIdentifier idToFindToken) {
        _id = idToFindToken.getText();
    }

    public PIdable getFoundNode() {
        return _foundNode;
    }

    public HashMap<String, PVariableReference> getMatchingVarRefs() {
        return _matchingVarRefs;
    }

    public HashMap<String, PTypeReference> getMatchingTypeRef() {
        return _matchingTypeRef;
    }

    public void setIDToFind(String id) {
        reset();
        _id = id;
    }

    /**
     * Also clears _stopVisiting, since a flag left set by the last match would otherwise carry
     * into the next search.
     */
    public void reset() {
        _foundNode = null;
        _matchingVarRefs.clear();
        _matchingTypeRef.clear();
        _stopVisiting = false;
    }

    public void caseAOperandIdable(AOperandIdable id) {
        // Children are visited first, so a matching idable nested in the operand is recorded
        // before this node is compared. If this node also matches, it replaces that result.
        super.caseAOperandIdable(id);
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            VariableRefNamesRetriever vrnr = new VariableRefNamesRetriever();
            if (id.getOperand() != null) {
                id.getOperand().apply(vrnr);
                // The map is replaced, not filled, so a map fetched earlier from
                // getMatchingVarRefs does not see this match.
                _matchingVarRefs = vrnr.getNameNodeMap();
            }
            _stopVisiting = true;
        }
    }

    public void caseAVarRefIdable(AVarRefIdable id) {
        super.caseAVarRefIdable(id);
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            VariableRefNamesRetriever vrnr = new VariableRefNamesRetriever();
            if (id.getVariableReference() != null) {
                id.getVariableReference().apply(vrnr);
                _matchingVarRefs = vrnr.getNameNodeMap();
            }
            _stopVisiting = true;
        }
    }

    /**
     * No super call here or in the label cases, so the children of these idables are never
     * searched.
     */
    public void caseAFuncRefIdable(AFuncRefIdable id) {
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            _stopVisiting = true;
        }
    }

    public void caseATypeRefIdable(ATypeRefIdable id) {
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            if (id.getTypeReference() != null) {
                if (id.getTypeReference().getName() != null) {
                    if (id.getTypeReference().getName().getText() != null) {
                        // Stored only when the reference, its name token and the token text all
                        // exist; _foundNode is set either way.
                        _matchingTypeRef.put(id.getTypeReference().getName().getText(), id.getTypeReference());
                    }
                }
            }
            _stopVisiting = true;
        }
    }

    public void caseALabelRefIdable(ALabelRefIdable id) {
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            _stopVisiting = true;
        }
    }

    public void caseALabelIdable(ALabelIdable id) {
        if (id.getNodeId().getText().equalsIgnoreCase(_id)) {
            this._foundNode = id;
            _stopVisiting = true;
        }
    }

    /**
     * These empty overrides keep the traversal out of the listed subtrees, so an ID that occurs
     * only there is never found.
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
        //do nothing
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        //do nothing
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        //do nothing
    }
}
