/*
 * Binds the formal parameters named at call sites to the declarations of the called function or
 * function block. It also binds struct-element initialisers inside function-block-typed
 * declarations to that block's variables. Each call-site visit first runs the inherited handling,
 * then resolves the callee: function calls read the definition off their function reference, while
 * CAL-style calls and FB invocations resolve the instance's type through the shared
 * UserDefinedResolver and act only when it is a function block. Both paths gather inputs, in-outs
 * and outputs, collect the call's formal parameters, and match them in
 * compareAndDecorateFormalParams. The two shared resolvers are reset before each use and after the
 * full-AST pass, so a node sees no result left over from an earlier one.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.StructElemRefReplacer;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.DecorateVarRefToForeignDeclUtil;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class UpdateFormalParamsToVariable extends DecorationUpdater {

    /**
     * Field initialisers run after the superclass constructor returns, so this resolver gets
     * whatever _astController that constructor assigned. The resolver is reused for every call
     * node.
     */
    private UserDefinedResolver _udtr = new UserDefinedResolver(_astController);
    /**
     * Reused across LD CAL nodes to turn a type reference into an IType; reset before each use.
     */
    private IdableTypeGetter _idTypeGetter = new IdableTypeGetter();

    public UpdateFormalParamsToVariable(AstController ac, DecorationManager dm) {
        super(ac, dm);
    }

    @Override
    public void postIterateFullAst() {
        // Clears both shared resolvers once the whole tree has been walked, so the next pass
        // starts without stale type results.
        super.postIterateFullAst();
        _udtr.resetValues();
        _idTypeGetter.reset();
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
        super.caseAFunctionExpression(node);
        // A function reference with no resolved definition is left undecorated; the call's
        // parameters keep no declaration link.
        if (node.getFunctionRef().getFunctionDefinition() != null) {
            decorateFunctionParams(node, node.getFunctionRef().getFunctionDefinition());
        }
    }

    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node) {
        super.caseAFbInvocationStatement(node);
        // Assumes the FB name is an AVariableReference, since any other node kind would make the
        // cast throw ClassCastException. Calls whose instance or instance type is unresolved are
        // skipped.
        if (((AVariableReference)node.getFbName()).getVariable() != null
                && ((AVariableReference)node.getFbName()).getVariable().getType() != null) {
            // Reset is required because the resolver keeps the last recognised type, and the check
            // below would otherwise act on a type from an earlier call.
            _udtr.resetValues();
            ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
            // Only an instance whose type resolves to a function block has parameters to bind
            // here; any other type leaves the call untouched.
            if (_udtr.getElementaryIType() != null && _udtr.getElementaryIType() instanceof AFunctionblockPou) {
                decorateParamToVariable(((AFunctionblockPou)_udtr.getElementaryIType()), node);
            }
        }
    }

    @Override
    public void caseAFuncLDNode(AFuncLDNode node) {
        super.caseAFuncLDNode(node);
        // The idable of an LD function node is assumed to be an AFuncRefIdable; decoration needs
        // both a function reference and its definition.
        if (((AFuncRefIdable)node.getIdable()).getFunctionRef() != null
                && ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition() != null) {
            decorateFunctionParams(node, ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition());
        }
    }

    @Override
    public void caseACalLDNode(ACalLDNode node) {
        super.caseACalLDNode(node);
        // Both resolvers are reset because this path chains them: the type reference is first
        // turned into an IType, and that IType is then recognised.
        _idTypeGetter.reset();
        _udtr.resetValues();
        node.getTyperef().apply(_idTypeGetter);
        IType iType = _idTypeGetter.getType();
        if (iType != null)
        {
            iType.recogniseType(_udtr);
            if (_udtr.getElementaryIType() != null && _udtr.getElementaryIType() instanceof AFunctionblockPou) {
                decorateParamToVariable(((AFunctionblockPou)_udtr.getElementaryIType()), node);
            }
        }
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        super.caseAFormalFuncCallIlOperation(node);
        if (node.getFunctionRef().getFunctionDefinition() != null) {
            decorateFunctionParams(node, node.getFunctionRef().getFunctionDefinition());
        }
    }

    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
        super.caseACalcIlOperation(node);
        if (((AVariableReference)node.getFbName()).getVariable() != null
                && ((AVariableReference)node.getFbName()).getVariable().getType() != null) {
            _udtr.resetValues();
            ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
            if (_udtr.getElementaryIType() != null && _udtr.getElementaryIType() instanceof AFunctionblockPou) {
                decorateParamToVariable(((AFunctionblockPou)_udtr.getElementaryIType()), node);
            }
        }
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
        // Conditional CAL variant, handled exactly like caseACalIlOperation.
        super.caseACalcnIlOperation(node);
        if (((AVariableReference)node.getFbName()).getVariable() != null
                && ((AVariableReference)node.getFbName()).getVariable().getType() != null) {
            _udtr.resetValues();
            ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
            if (_udtr.getElementaryIType() != null && _udtr.getElementaryIType() instanceof AFunctionblockPou) {
                decorateParamToVariable(((AFunctionblockPou)_udtr.getElementaryIType()), node);
            }
        }
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node) {
        super.caseACalIlOperation(node);
        if (((AVariableReference)node.getFbName()).getVariable() != null
                && ((AVariableReference)node.getFbName()).getVariable().getType() != null) {
            _udtr.resetValues();
            ((AVariableReference)node.getFbName()).getVariable().getType().recogniseType(_udtr);
            if (_udtr.getElementaryIType() != null && _udtr.getElementaryIType() instanceof AFunctionblockPou) {
                decorateParamToVariable(((AFunctionblockPou)_udtr.getElementaryIType()), node);
            }
        }
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        super.caseAUserDefinedVariable(node);

        // A new processor is made per node because it holds the node whose initialisers it will
        // walk.
        FBTypeProcessor typeProcessor = new FBTypeProcessor(node);
        if (node.getUserType().getType() != null) {
            // The processor acts only when the recognised type is a function block; other types
            // fall through the adapter's default handling.
            node.getUserType().getType().recogniseType(typeProcessor);
        }
    }

    @Override
    public void caseAUserType(AUserType node) {
        super.caseAUserType(node);

    	FBTypeProcessor typeProcessor = new FBTypeProcessor(node);
    	if (node.getType() != null) {
    		node.getType().recogniseType(typeProcessor);
    	}
    }

    @Override
    public void caseAArrayType(AArrayType node) {
        super.caseAArrayType(node);

    	FBTypeProcessor typeProcessor = new FBTypeProcessor(node);
    	if (node.getType() != null) {
    		node.getType().recogniseType(typeProcessor);
    	}
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node) {
        super.caseAArrayVariable(node);

    	FBTypeProcessor typeProcessor = new FBTypeProcessor(node);
    	if (node.getType() != null) {
    		node.getType().recogniseType(typeProcessor);
    	}
    }

    /**
     * Binds the parameters of a function call to the function's declarations. The call node is
     * walked for its named parameters, and the function's IO declarations are fetched from the
     * shared collector proxy.
     */
    public void decorateFunctionParams(TextNode node, AFunctionVarSection pou) {
        IOVariableDeclCollectorProxy ioVariableDeclCollector = _astController.getIOVariableDeclCollectorProxy();
        ArrayList<PVariable> inputVariables = ioVariableDeclCollector.getInputsFor(pou);
        ArrayList<PVariable> inoutVariables = ioVariableDeclCollector.getIOsFor(pou);
        // Inputs come first, then in-outs, and either list may be null and is skipped. For
        // example, inputs [A, B] and in-outs [C] give [A, B, C], all of which may be assigned with
        // := at the call.
        ArrayList<PVariable> inputOutputVariables = new ArrayList<PVariable>();
        if (inputVariables != null) {
            inputOutputVariables.addAll(inputVariables);
        }
        if (inoutVariables != null) {
            inputOutputVariables.addAll(inoutVariables);
        }
        // May be null; compareAndDecorateFormalParams checks for that before looping.
        ArrayList<PVariable> outputVariables = ioVariableDeclCollector.getOutputsFor(pou);


        FormalParameterCollector formalParamCollector = new FormalParameterCollector(_astController);
        // The collector walks only this call node and splits its named parameters into input and
        // output sets.
        node.apply(formalParamCollector);
        compareAndDecorateFormalParams(inputOutputVariables, formalParamCollector.getInputParams().keySet(),
                                        outputVariables, formalParamCollector.getOutputParams().keySet(), node);
    }

    /**
     * Same binding as decorateFunctionParams but for a function block, guarded so it only runs
     * when the call really targets that block.
     */
    public void decorateParamToVariable(AFunctionblockPou fb, TextNode node) {
        PouFromCallGetter pfcg = new PouFromCallGetter();
        node.apply(pfcg);
        // The POU that PouFromCallGetter finds on the call must equal the element that contains
        // fb, as returned by Utilities.getContainingElem; otherwise nothing is decorated.
        if (pfcg.getPou() != null && pfcg.getPou().equals(Utilities.getContainingElem(fb))) {
            IOVariableDeclCollectorProxy ioVariableDeclCollector = _astController.getIOVariableDeclCollectorProxy();
            ArrayList<PVariable> inputVariables = ioVariableDeclCollector.getInputsFor(fb);
            ArrayList<PVariable> inoutVariables = ioVariableDeclCollector.getIOsFor(fb);
            ArrayList<PVariable> inputOutputVariables = new ArrayList<PVariable>();
            if (inputVariables != null) {
                inputOutputVariables.addAll(inputVariables);
            }
            if (inoutVariables != null) {
                inputOutputVariables.addAll(inoutVariables);
            }
            ArrayList<PVariable> outputVariables = ioVariableDeclCollector.getOutputsFor(fb);


            FormalParameterCollector formalParamCollector = new FormalParameterCollector(_astController);
            node.apply(formalParamCollector);
            compareAndDecorateFormalParams(inputOutputVariables, formalParamCollector.getInputParams().keySet(),
                                            outputVariables, formalParamCollector.getOutputParams().keySet(), node);
        }
    }

    /**
     * Matches each formal parameter reference against the callee's declarations by name, ignoring
     * case. On a match it sets the reference's variable and the enclosing assignment's parameter
     * declaration; unmatched names go to the EN/ENO and return-value fallback.
     */
    private void compareAndDecorateFormalParams(ArrayList<PVariable> inputOutputVariables, Set<AParamVariableReference> inputParams,
            ArrayList<PVariable> outputVariables, Set<AParamVariableReference> outputParams, TextNode node) {
        for (AParamVariableReference ref : inputParams) {
            boolean paramRef = false;
            // Every input reference is recorded as changed before matching, whether or not a
            // declaration is found.
            _decorationManager.addToChangedVarRef(ref);
            TTkIdentifier id = ref.getName();
            if (inputOutputVariables != null) {
                for (PVariable var : inputOutputVariables) {
                    LinkedList<TTkIdentifier> idList = var.getVarNames();
                    if (idList != null) {
                        // A non-extensible declaration matches on any of its names. There is no
                        // break, so every matching declaration is applied and the last one wins.
                        if (var.getExtensible() == null) {
                            for (TTkIdentifier tkId : idList) {
                                if (tkId.getText().equalsIgnoreCase(id.getText())) {
                                    doFormalParamDecoration(ref, var);
                                    paramRef = true;
                                }
                            }
                        } else {
                            // extensible input: declared name followed by an index not below the start index
                            if (var.getExtensible() instanceof AIsExtensible) {
                                AIsExtensible ext = (AIsExtensible)var.getExtensible();
                                String s = ext.getStartIndex().getText();
                                // Only the first declared name is used as the prefix, and the
                                // comparison ignores case.
                                if (ref.getName().getText().toUpperCase().startsWith(idList.get(0).getText().toUpperCase())) {
                                    Pattern p = Pattern.compile("([0-9]+)");
                                    String rest = ref.getName().getText().substring(idList.get(0).getText().length());
                                    // The remainder after the prefix must be one or more digits.
                                    // With declared IN and start index 1: IN3 gives rest 3, which
                                    // is at least 1 and matches; IN0 is below the start; INX and a
                                    // bare IN fail the pattern.
                                    if (p.matcher(rest).matches()) {
                                        // BigInteger keeps long digit strings from overflowing a
                                        // primitive.
                                        BigInteger index = new BigInteger(rest);
                                        BigInteger sind  = new BigInteger(s);
                                        if (index.compareTo(sind) >= 0) {
                                            doFormalParamDecoration(ref, var);
                                            paramRef = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Unmatched inputs get the fallback only on LD CAL and LD function nodes; on other
            // call kinds they stay unbound.
            if (!paramRef) {
                if (node instanceof ACalLDNode || node instanceof AFuncLDNode) {
                    //se ho ENO ed ho un LD
                    doFormalParamDecorationForLDENOandFuncRet(ref, ParamDirection.INPUT);
                }
            }
        }

        // Outputs match by exact name only; extensible declarations get no index handling here.
        for (AParamVariableReference ref : outputParams) {
            boolean paramRef = false;
            // Recorded through the changed-reference collection directly, before matching.
            _decorationManager.getChangedVarRefs().add(ref);
            TTkIdentifier id = ref.getName();
            if (outputVariables != null) {
                for (PVariable var : outputVariables) {
                    LinkedList<TTkIdentifier> idList = var.getVarNames();
                    if (idList != null) {
                        for (TTkIdentifier tkId : idList) {
                            if (tkId.getText().equalsIgnoreCase(id.getText())) {
                                doFormalParamDecoration(ref, var);
                                paramRef = true;
                            }
                        }
                    }
                }
            }
            // Unlike inputs, an unmatched output gets the fallback whatever the call node type is.
            if (!paramRef) {
                doFormalParamDecorationForLDENOandFuncRet(ref, ParamDirection.OUTPUT);
            }
        }
    }

    /**
     * Links the reference to its declaration, then stores the same declaration on the enclosing
     * assignment. For ST and IL that is the direct parent; for LD it sits two levels up.
     */
    private void doFormalParamDecoration(AParamVariableReference ref, PVariable var) {
        ref.setVariable(var);
        if (ref.parent() instanceof PParamAssignment) {
            ((PParamAssignment) ref.parent()).setPouParameterVarDecl(var);
        } else if (ref.parent() instanceof PIlParam) {
            ((PIlParam) ref.parent()).setPouParameterVarDecl(var);
        } else if ((Object) ref.parent().parent() instanceof PLDParamAssignment) {
            ((PLDParamAssignment) (Object) ref.parent().parent()).setPouParameterVarDecl(var);
        }
    }

    /**
     * Fallback for names that match no declared parameter. EN/ENO get a synthetic BOOL declaration
     * on LD assignments; any other name is tried as the name of a function whose return variable
     * is bound.
     */
    private void doFormalParamDecorationForLDENOandFuncRet(AParamVariableReference ref,
                                                ParamDirection direction) {
        //controllo che ho EN/ENO
        if (Utilities.isENENO(ref.getName())) {
             if ((Object) ref.parent().parent() instanceof PLDParamAssignment) {
                 // A new BOOL variable is made on each call, so two EN/ENO references never share
                 // a declaration object.
                 ABoolVariable eno = getABoolVariable(ref.getName().getText());
                 ref.setVariable(eno);
                 ((PLDParamAssignment) (Object) ref.parent().parent()).setPouParameterVarDecl(eno);
             }
        }
        else {
            // Function definitions are keyed by upper-case name, hence toUpperCase here; an
            // unknown name yields null and nothing is bound.
            ArrayList<AFunctionVarSection> list = _astController.getFuncCollectorProxy()
                    .getAllFunctionDefinitions().get(ref.getName().getText().toUpperCase());
            if (list != null) {
                // Each definition overwrites the previous one. The reference keeps the last
                // non-null return variable, while an LD assignment gets the last definition's
                // return variable even if it is null.
                for (AFunctionVarSection afv : list) {
                    if (afv.getReturnVariable() != null) {
                        ref.setVariable(afv.getReturnVariable());
                    }
                    if ((Object) ref.parent().parent() instanceof PLDParamAssignment) {
                        PLDParamAssignment pldpa = (PLDParamAssignment) (Object) ref.parent().parent();
                        pldpa.setPouParameterVarDecl(afv.getReturnVariable());
                    }
                }
            }
        }
    }

    /**
     * Builds a detached BOOL variable whose only content is the given name. It is not inserted
     * into the tree.
     */
    private ABoolVariable getABoolVariable(String paramName) {
        ABoolVariable varName = new ABoolVariable();
        List<TTkIdentifier> idList = new ArrayList<TTkIdentifier>();
        idList.add(new TTkIdentifier(paramName));
        varName.setVarNames(idList);
        return varName;
    }

    /**
     * Type-recogniser callback holding one user-defined variable, user type or array node. When
     * the node's type turns out to be a function block, it binds that node's struct initialisers
     * to the block's variables.
     */
    class FBTypeProcessor extends TypeRecogniserAdapter {
        private final TextNode _userTypeOrVar;

        public FBTypeProcessor(TextNode userTypeOrVar) {
            super();
            _userTypeOrVar = userTypeOrVar;
        }

        /**
         * Runs once the recognised type is a function block. It walks the held node and binds
         * every struct-element initialiser found in it to fbType's declarations through
         * DecorateVarRefToForeignDeclUtil.
         */
        @Override
        public void isAFunctionblockPou(final AFunctionblockPou fbType) {
            super.isAFunctionblockPou(fbType);
            _userTypeOrVar.apply(new DepthFirstAdapter() {
                @Override
                public void caseAEnumStructElemInit(AEnumStructElemInit node) {
                    // With a nested element, StructElemRefReplacer builds a variable reference
                    // from it and that reference is bound. Without one, the initialiser's own
                    // parameter name is bound directly.
                    if (node.getElement() != null) {
                        StructElemRefReplacer serr = new StructElemRefReplacer();
                        node.getElement().apply(serr);
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, serr.getNewVarRef());
                    } else {
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, node.getParamName());
                    }
                }

                @Override
                public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
                    // Literal initialisers are bound the same way as enum ones.
                    if (node.getElement() != null) {
                        StructElemRefReplacer serr = new StructElemRefReplacer();
                        node.getElement().apply(serr);
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, serr.getNewVarRef());
                    } else {
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, node.getParamName());
                    }
                }

                @Override
                public void caseAStructElemInit(AStructElemInit node) {
                    // Plain struct initialisers are bound the same way as enum ones.
                    if (node.getElement() != null) {
                        StructElemRefReplacer serr = new StructElemRefReplacer();
                        node.getElement().apply(serr);
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, serr.getNewVarRef());
                    } else {
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, node.getParamName());
                    }
                }

                @Override
                public void caseAVarStructElemInit(AVarStructElemInit node) {
                    // Variable initialisers are bound the same way as enum ones.
                    if (node.getElement() != null) {
                        StructElemRefReplacer serr = new StructElemRefReplacer();
                        node.getElement().apply(serr);
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, serr.getNewVarRef());
                    } else {
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, node.getParamName());
                    }
                }

                @Override
                public void caseAArrayStructElemInit(AArrayStructElemInit node) {
                    // Array initialisers are bound the same way as enum ones.
                    if (node.getElement() != null) {
                        StructElemRefReplacer serr = new StructElemRefReplacer();
                        node.getElement().apply(serr);
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, serr.getNewVarRef());
                    } else {
                        DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(UpdateFormalParamsToVariable.this._astController, fbType, node.getParamName());
                    }
                }

            });
        }
    }
}
