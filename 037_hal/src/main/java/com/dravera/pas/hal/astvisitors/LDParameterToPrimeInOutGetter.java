/*
 * For LD function and call nodes, builds maps from each input or output parameter reference to the
 * idable of the prime input or output node wired to it. As an AnalysisAdapter, apply dispatches
 * only to the matching case, with no traversal. collectParamsForCall therefore drives the work: it
 * applies this visitor to each parameter assignment, which records wired node IDs in _nameMap,
 * then matches those IDs against the node's connected nodes. The result maps accumulate across
 * applied nodes; only _nameMap is cleared on each pass.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class LDParameterToPrimeInOutGetter extends AnalysisAdapter {
    
    /**
     * Maps the node ID text of a wired node to its parameter reference. It is scratch state,
     * rebuilt first for the inputs and then for the outputs of each call.
     */
    private HashMap<String, AParamVariableReference> _nameMap;
    /**
     * Neither result map is ever cleared. Applying one instance to several nodes merges their
     * entries, and a repeated parameter reference keeps the last idable put.
     */
    private HashMap<AParamVariableReference, PIdable> _inParamTOPrimeMap;
    private HashMap<AParamVariableReference, PIdable> _outParamTOPrimeMap;

    public LDParameterToPrimeInOutGetter() {
        _nameMap = new HashMap<String, AParamVariableReference>();
        _inParamTOPrimeMap = new HashMap<AParamVariableReference, PIdable>();
        _outParamTOPrimeMap = new HashMap<AParamVariableReference, PIdable>();
    }
    
    public void caseAFuncLDNode(AFuncLDNode node) {
        collectParamsForCall(node);
    }

    public void caseACalLDNode(ACalLDNode node) {
        collectParamsForCall(node);
    }

    /**
     * Example: an input assignment whose first input references node ID "N5" for parameter IN1
     * yields _nameMap {"N5"→IN1}. If getNodeInputs holds a prime input node with ID "N5" and
     * idable X, the input map gains IN1→X. The containsKey lookup is case-sensitive.
     */
    private void collectParamsForCall(PLDNode node) {
        // Cleared first so names left from a previous node cannot match this node's prime inputs.
        _nameMap.clear();
        //PrimeInputs 
        for (PInput input : (LinkedList<PInput>) (LinkedList) node.getInputs()) {
            ((ACallInput) (Object) input).getLDParamAssignment().apply(this);
        }
        // If no assignment was recorded, the prime-input scan is skipped.
        if (node != null && _nameMap.size() != 0 && node.getNodeInputs() != null) {
            for (PLDNode currentInputNode : (List<PLDNode>) (List) node.getNodeInputs()) {
                // Connected nodes of any other class are ignored.
                if (currentInputNode instanceof APrimeInputLDNode) {
                    PIdable idable = ((APrimeInputLDNode) currentInputNode).getIdable();
                    if (_nameMap.containsKey(currentInputNode.getNodeId().getText())) {
                        _inParamTOPrimeMap.put(_nameMap.get(currentInputNode.getNodeId().getText()), idable);
                    }
                }
            }
        }
        // Cleared between phases so an input's node ID cannot be matched against the outputs.
        _nameMap.clear();
        //PrimeOutputs
        for (POutput output : (LinkedList<POutput>) (LinkedList) node.getOutputs()) {
            ((ACallOutput) (Object) output).getLDParamAssignment().apply(this);
        }
        if (node != null && _nameMap.size() != 0 && node.getNodeOutputs() != null) {
            for (PLDNode currentInputNode : (List<PLDNode>) (List) node.getNodeOutputs()) {
                if (currentInputNode instanceof APrimeOutputLDNode) {
                    PIdable idable = ((APrimeOutputLDNode) currentInputNode).getIdable();
                    if (_nameMap.containsKey(currentInputNode.getNodeId().getText())) {
                        _outParamTOPrimeMap.put(_nameMap.get(currentInputNode.getNodeId().getText()), idable);
                    }
                }
            }
        }

    }

    /**
     * Only the first input reference is recorded. The idable must be an AVarRefIdable whose
     * reference is an AParamVariableReference, or the casts throw ClassCastException. A reference
     * without a name is ignored.
     */
    public void caseAInLDParamAssignment(AInLDParamAssignment node) {
        if (node.getInputs() != null) {
            if (!node.getInputs().isEmpty() && node.getInputs().getFirst() != null) {
                if (((AVarRefIdable) node.getIdable()) != null) {
                    if (((AVarRefIdable) node.getIdable()).getVariableReference() != null) {
                        if (((AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference()).getName() != null) {
                            _nameMap.put(((PNodeReference) node.getInputs().get(0)).getNodeId().getText(), (AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference());
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors the input case, keyed by the node ID of the first output.
     */
    public void caseAOutLDParamAssignment(AOutLDParamAssignment node) {
        if (node.getOutputs() != null) {
            if (!node.getOutputs().isEmpty() && node.getOutputs().getFirst() != null) {
                if (((AVarRefIdable) node.getIdable()) != null) {
                    if (((AVarRefIdable) node.getIdable()).getVariableReference() != null) {
                        if (((AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference()).getName() != null) {
                            _nameMap.put(node.getOutputs().get(0).getNodeId().getText(), (AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns the live map, which keeps growing if this instance is applied again.
     */
    public HashMap<AParamVariableReference, PIdable> getInParamTOPrimeMap() {
        return _inParamTOPrimeMap;
    }

    public HashMap<AParamVariableReference, PIdable> getOutParamTOPrimeMap() {
        return _outParamTOPrimeMap;
    }
}
