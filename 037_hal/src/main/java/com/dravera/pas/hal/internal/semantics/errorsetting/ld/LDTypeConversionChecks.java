/*
 * Checks FUNC LD nodes that call a type conversion function and reports when no conversion exists
 * between the types of the elements at its input and output. For such a node it collects the
 * parameter maps with LDParameterToPrimeInOutGetter and derives the standard type of the input and
 * output elements. It then builds the full type names and a generic conversion function name
 * through LDTypeConversionUtils. That name is looked up in the external libraries: a miss adds
 * LD_TYPE_CONVERSION_NOT_SUPPORTED, while an unresolved side adds LD_NO_ARGUMENT. Every other LD
 * element and every declaration or ST/IL section is cut off by an empty case.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.ld.LDTypeConversionUtils;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;

public class LDTypeConversionChecks extends ErrorSetter {
    
    /**
     * Shared across calls: isAggregateType resets it before each use, and postIterate resets it
     * after a pass, so values found for one type do not carry into the next.
     */
    private UserDefinedResolver _udtResolver;

    public LDTypeConversionChecks(AstController aAstController) {
        super(aAstController);
        
        _udtResolver = new UserDefinedResolver(aAstController);
    }
    
    @Override
    protected void postIterate() {
        super.postIterate();
        // Clears resolver state after super's post-iteration so the next pass starts empty.
        _udtResolver.resetValues();
    }
    
    @Override
    public void caseAFuncLDNode(AFuncLDNode node) {
        // Only FUNC nodes whose idable is a function reference are checked; any other idable is
        // left alone.
        if ((node.getIdable() instanceof AFuncRefIdable)) {
            final PFunctionRef functionRef = ((AFuncRefIdable) node.getIdable()).getFunctionRef();
            
            // Without a resolved definition there is nothing to compare, so no error is added.
            if (functionRef.getFunctionDefinition() == null) {
                return;
            }
            
            final String functionName = functionRef.getFunctionName().getText();
            AbstractTypeConvFunction typeConvFunc = null;
            try {
                // valueOfByName throws IllegalArgumentException for a name that is not one of the
                // conversion functions; catching it is how ordinary function calls are told apart
                // and skipped.
                typeConvFunc = AbstractTypeConvFunction.valueOfByName(functionName);
            } catch (IllegalArgumentException ex) {
                // Could not convert the function to a type conversion one
                return;
            }
            
            handleTypeConversionCheck(node, typeConvFunc);
            
        }
    }
    
    /**
     * Order of checks: missing types first, then aggregates, then unresolved type names, and only
     * then the library lookup, so each step can rely on the values the earlier ones tested.
     */
    private void handleTypeConversionCheck(AFuncLDNode node, AbstractTypeConvFunction typeConvFunc) {
        LDParameterToPrimeInOutGetter visitor = new LDParameterToPrimeInOutGetter();
        // The visitor fills one map for input parameters and one for output parameters; their
        // values are cast to PIdable below.
        node.apply(visitor);
        HashMap inParametersToPrimeMap = visitor.getInParamTOPrimeMap();
        HashMap outParametersToPrimeMap = visitor.getOutParamTOPrimeMap();
        
        /*
         * Type conversion function has only one input parameter and one output parameter. So retrieve it the first from the map. 
         */
        PIdable idableIn = (PIdable) inParametersToPrimeMap.values().iterator().next();
        PIdable idableOut= (PIdable) outParametersToPrimeMap.values().iterator().next();
        
        // A null standard type is treated as a missing argument on that side.
        IType standardInType = LDTypeConversionUtils.getStandardType(idableIn);
        IType standardOutType = LDTypeConversionUtils.getStandardType(idableOut);
        
        // Both sides are tested before returning, so when both are unresolved each element gets
        // its own LD_NO_ARGUMENT error.
        if ((standardInType == null) || (standardOutType == null)) {
            if (standardInType == null) {
                createMissingArgumentError(idableIn);
            }
            
            if (standardOutType == null) {
                createMissingArgumentError(idableOut);
            }
            
            return;
        }
        
        /* Check if there is an aggregate type used at the parameters */
        if (isAggregateType(standardInType) || isAggregateType(standardOutType)) {
            return;
        }
        
        String inputTypeFullName = LDTypeConversionUtils.getTypeName(standardInType, _astCtrler);
        String outputTypeFullName = LDTypeConversionUtils.getTypeName(standardOutType, _astCtrler);
        
        /* Skip the check if a type name could not be determined. */
        if ((inputTypeFullName == null) || (outputTypeFullName == null)) {
            return;
        }
        
        /* After all the necessary type info has been retrieved, see if 
         * there is type conversion function from the input type to the output one.
         */
        String genericTypeConvFuncName = LDTypeConversionUtils.getTypeConvFuncName(inputTypeFullName, outputTypeFullName, typeConvFunc);
        
        /* Fetch the function by its name from the external libraries. */
        Object convFuns = _astCtrler.getLibManager().getFuncFromExternalLibraryByName(genericTypeConvFuncName);
        // Only a null lookup result counts as a miss; any non-null object returned by the library
        // manager means the conversion is accepted.
        if (convFuns == null) {
            // Add error here as there is no type conversion function that matches the input and output type conversion request
            createError(node.getIdable(), inputTypeFullName, outputTypeFullName, typeConvFunc);
        }
    }
    
    private boolean isAggregateType(IType node) {
        /*
         * Check if aggregate type is used. 
         * If there is an aggregate type used as a parameter 
         * don't evaluate anything else and return that no error should be added. 
         */
        _udtResolver.resetValues();
        // The resolver visits the type; a non-null aggregate type afterwards marks it as
        // aggregate.
        node.recogniseType(_udtResolver);
        if (_udtResolver.getAggregateType() != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Arguments are input type name, output type name, then the conversion function's name, for
     * example [INT, BOOL, name]; the error goes on the FUNC node's idable.
     */
    private void createError(PIdable idable, String inType, String outType, AbstractTypeConvFunction convFunc) {
        ArrayList<String> args = new ArrayList<String>();
        args.add(inType);
        args.add(outType);
        args.add(convFunc.getName());
        TextError error = new IdableTextError(ErrorCodes.LD_TYPE_CONVERSION_NOT_SUPPORTED, args, idable.getNodeId().getText());
        idable.addError(error);
    }
    
    /**
     * Uses the same LD_NO_ARGUMENT code as LDMissingArgument, placed on the input or output
     * element whose type could not be found.
     */
    private void createMissingArgumentError(PIdable idable) {
        TextError error = new IdableTextError(ErrorCodes.LD_NO_ARGUMENT, idable.getNodeId().getText());
        idable.addError(error);
    }
    
    /**
     * Declaration, type, statement and IL sections are not LD rungs, so returning here keeps the
     * traversal out of them.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        return;
    }
    
    @Override
    public void caseATypesElem(ATypesElem node) {
        return;
    }
    
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        return;
    }

    @Override
    public void caseAIlInstructionList(AIlInstructionList node) {
        return;
    }
    
    @Override
    public void caseAVarSection(AVarSection node) {
        return;
    }
    
    // --- Contacts

    public void caseANOCLDNode(ANOCLDNode node) {
        // Contacts, coils, comparisons, jumps and returns are not type conversion calls; their
        // empty cases stop traversal into them.
        return;
    }

    public void caseANCCLDNode(ANCCLDNode node) {
        return;
    }

    // --- Transition sensing contacts and coils
    
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
        return;
    }

    public void caseAPTSCLDNode(APTSCLDNode node) {
        return;
    }

    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
        return;
    }

    public void caseANTSCLDNode(ANTSCLDNode node) {
        return;
    }

    // --- Coils
    
    public void caseACoilLDNode(ACoilLDNode node) {
        return;
    }

    public void caseANCoilLDNode(ANCoilLDNode node) {
        return;
    }

    public void caseARSCoilLDNode(ARSCoilLDNode node) {
        return;
    }
    

    // --- Comparison
    
    public void caseAGtLDNode(AGtLDNode node) {
        return;
    }

    public void caseAGeLDNode(AGeLDNode node) {
        return;
    }

    public void caseALtLDNode(ALtLDNode node) {
        return;
    }

    public void caseALeLDNode(ALeLDNode node) {
        return;
    }

    public void caseAEqLDNode(AEqLDNode node) {
        return;
    }

    public void caseANeLDNode(ANeLDNode node) {
        return;
    }

    // --- Function Block Call
    

    @Override
    public void caseACalLDNode(ACalLDNode node) {
        // CAL nodes are also cut off, so function block calls are never checked here, only FUNC
        // nodes.
        return;
    }

    // --- Jump 

    public void caseAJmpLDNode(AJmpLDNode node) {
        return;
    }

    // --- Return
    
    public void caseARetLDNode(ARetLDNode node) {
        return;
    }

}
