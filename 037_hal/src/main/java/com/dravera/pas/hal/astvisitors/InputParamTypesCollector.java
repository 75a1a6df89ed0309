/*
 * Gathers the types of the values passed to input parameters of calls into one deduplicated set,
 * from three kinds of call syntax: IL input parameters, parameter assignments that carry a typed
 * value, and LD function nodes whose inputs are wired from prime input nodes. None of the three
 * case methods descends into children, so a call nested inside an argument is not visited
 * separately. Callers apply the visitor to a tree, read getInputAssignmentTypes, and call reset
 * before reusing the instance.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.OperandTypeGetter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class InputParamTypesCollector extends DepthFirstAdapter {
    private IAstController _astController;
    /**
     * A HashSet, so a type found at several call sites is stored once; null types are never added.
     */
    private Set<IType> _inputAssignmentTypes;

    public InputParamTypesCollector(IAstController astController) {
        _astController = astController;
        _inputAssignmentTypes = new HashSet<IType>();
    }
    
    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        // All three checks must pass: an operand, a declared target parameter that has a type, and
        // a non-null getInp. If any fails, this parameter adds nothing.
        if(node.getOperand() != null){
            if ((node.getPouParameterVarDecl() != null)
                && (node.getPouParameterVarDecl().getType() != null)) {
                if (node.getInp() != null) {
                    //The IL operand can be a simple operand or a method-call. So we need to determine its type.
                    OperandTypeGetter opTypeGetter = new OperandTypeGetter(_astController);
                    node.getOperand().apply(opTypeGetter);
                    IType type = opTypeGetter.getType();
                    // A type the getter could not resolve is skipped rather than stored as null.
                    if(type != null){
                        _inputAssignmentTypes.add(type);
                    }
                }
            }
        }
        //do not traverse childs
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        if ((node.getValue() != null)
                && (node.getPouParameterVarDecl() != null)
                && (node.getPouParameterVarDecl().getType() != null)) {
                if (node.getInp() != null) {
                    // Here the value node supplies its own type, unlike the IL case, which needs a
                    // separate getter to type the operand.
                    IType type = node.getValue().getType();
                    if(type != null){
                        _inputAssignmentTypes.add(type);
                    }
                }
            }
        //do not traverse childs
    }

    /**
     * Unlike the other two cases, no parameter declaration is checked here. A fresh getter is
     * built for each node, only its input map is used, and each wired prime input is typed with
     * IdableTypeGetter.
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node) {
        //Collect the PrimeInputs and their types and adds them to the list
        LDParameterToPrimeInOutGetter prime2ParamGetter =  new LDParameterToPrimeInOutGetter();
        node.apply(prime2ParamGetter);
        //the following map contains <AParamVariableReference, PIdable>
        HashMap<AParamVariableReference, PIdable> inParamToPrimeIOMap = prime2ParamGetter.getInParamTOPrimeMap();
        for(AParamVariableReference currentAParamVarRef : inParamToPrimeIOMap.keySet()){
            PIdable currentPrimeIO = inParamToPrimeIOMap.get(currentAParamVarRef);
            // A parameter mapped to a null idable is skipped.
            if (currentPrimeIO != null) {
                IdableTypeGetter idTypeGetter = new IdableTypeGetter();
                currentPrimeIO.apply(idTypeGetter);
                IType type = idTypeGetter.getType();
                if (type != null) {
                    _inputAssignmentTypes.add(type);
                }
            }
        }
    }

    /**
     * Returns the live set, not a copy, so a later reset also empties a set the caller still
     * holds.
     */
    public Set<IType> getInputAssignmentTypes() {
        return _inputAssignmentTypes;
    }
    
    /**
     * Needed between runs, because the case methods only ever add to the set.
     */
    public void reset(){
        this._inputAssignmentTypes.clear();
    }
}
