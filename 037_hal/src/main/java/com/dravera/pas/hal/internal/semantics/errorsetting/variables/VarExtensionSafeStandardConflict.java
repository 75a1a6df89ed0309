/*
 * Works through each located variable, found in global or ordinary blocks or in the decoration
 * manager's changed-variable collection, that has exactly one extending variable. When that
 * extending variable's own type resolves to a safe elementary type, the extended variable's type
 * is resolved as well. A conflict error goes on the extending variable if that type is a structure
 * StructSafeGetter finds unsafe, or an elementary type TypeRoleChecker does not class as safe. A
 * single UserDefinedResolver serves every resolution, so it is reset before each recogniseType and
 * again after iteration.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.StructSafeGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Reports an error when a safe typed extension variable extends a located variable whose type is not safe.
 */
public class VarExtensionSafeStandardConflict extends ErrorSetter{

     /**
      * Shared by both type resolutions in checkExtensionAgainstOrg; its result only holds right
      * after a reset followed by recogniseType.
      */
     UserDefinedResolver _udtDefinedResolver =null;
    
    @Override
    public void setErrorsFromCollection() {
        if(this._astCtrler.getDecorationManager().getChangedVars()!=null){
            checkForConflict(this._astCtrler.getDecorationManager().getChangedVars());
        }
    }
    
        public VarExtensionSafeStandardConflict(AstController ctrl) {
        super(ctrl);
        _udtDefinedResolver = new UserDefinedResolver(ctrl);
    }

    /**
     * Clearing after traversal keeps the last resolved type from carrying into the next run.
     */
    @Override
    protected void postIterate() {
        super.postIterate();
        _udtDefinedResolver.resetValues();
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        if(node.getVariable()!=null)
            checkForConflict(node.getVariable());
    }
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node){
        if(node.getVariable()!=null)
            checkForConflict(node.getVariable());
    }
    
    /**
     * Empty handlers for function elements and the other blocks keep those nodes out of the check.
     */
    @Override
        public void caseAFunctionElem(AFunctionElem node){
            
        }
    
    private void checkForConflict(Iterable<PVariable> array){
        for(PVariable var:array){
            // Only located variables are candidates for being extended, so all others are skipped.
            if(var.getLocationPrefix()==null)
                continue;
            ArrayList<PVariable> referenced = var.getExtensionVariableRef();
            // The check runs only when exactly one variable references this one; with none or
            // several, no error is removed or added for them here.
            if(referenced!=null && referenced.size()==1){
               //remove the errors - we are about to re-add - this is after all only checking for one
                this.removeError((TextNode)referenced.get(0), ErrorCodes.VAR_EXTENSION_SAFE_STANDARD);
                checkExtensionAgainstOrg(referenced.get(0));
            }
        }
        
    }

    /**
     * var is the extending variable. It returns without an error whenever the extended variable or
     * either type is missing, its own type does not resolve to an elementary type, or that type is
     * not safe.
     */
    private void checkExtensionAgainstOrg(PVariable var) {
        if(var.getExtensionVariable()==null )
            return;
        if(var.getExtensionVariable().getType()==null)
            return;
        IType org = var.getType();
        // Reset before resolving the extending variable's own type, so nothing from an earlier
        // call is left.
        _udtDefinedResolver.resetValues();
        org.recogniseType(this._udtDefinedResolver);
        if(_udtDefinedResolver.getElementaryIType()==null)
            return;
        if(!TypeRoleChecker.getInstance().isSafe(_udtDefinedResolver.getElementaryIType()))
            return;
        IType type = var.getExtensionVariable().getType();
        if(type==null)
            return;
        // Reset again before resolving the extended variable's type, which replaces the first
        // result.
        _udtDefinedResolver.resetValues();
        type.recogniseType(_udtDefinedResolver);
        //is it a structure?
        if(_udtDefinedResolver.getElementaryIType()==null)
            return;
        if(_udtDefinedResolver.getElementaryIType() instanceof AStructureType){
            //check the structure is safe - if not then raise as conflict error
            StructSafeGetter ssg = new StructSafeGetter(this._astCtrler);
            // StructSafeGetter walks the structure's node to decide whether the structure as a
            // whole is safe.
            _udtDefinedResolver.getElementaryIType().getNode().apply(ssg);
            //raise an error if not safe as cant mix standard and safe
            if(!ssg.isSafe())
                createError(var,(AVariableReference)var.getExtensionOf());
        }
        //otherwise it is primative so take its TypeRole and check that against Safe 
        else if(_udtDefinedResolver.getElementaryIType()!=null && !TypeRoleChecker.getInstance().isSafe(_udtDefinedResolver.getElementaryIType())){
            //if not then raise as conflict error
            createError(var,(AVariableReference)var.getExtensionOf());
        }
    }

    /**
     * Arguments are the extending variable's first name and the name in its extension-of
     * reference; the error is positioned at that variable.
     */
    private void createError(PVariable var, AVariableReference varRef) {
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(var.getVarNames().get(0).getText());
        astrings.add(varRef.getName().getText());
        TextPosition position=Utilities.createTextPositionFromNode(var);
        TextError err = new TextError(ErrorCodes.VAR_EXTENSION_SAFE_STANDARD, astrings, position);
        var.addError(err);
    }
    
    
     


    @Override
    public void caseACodeSection(ACodeSection node){}

    @Override
    public void caseAExternalVariables(AExternalVariables node){}

    @Override
    public void caseAInputVariables(AInputVariables node){}

    @Override
    public void caseAIOVariables(AIOVariables node){}

    @Override
    public void caseAOutputVariables(AOutputVariables node){}

    @Override
    public void caseATempVariables(ATempVariables node){}

    @Override
    public void caseATypesElem(ATypesElem node){}
}
