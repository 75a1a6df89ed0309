/*
 * Flags an external variable declaration whose matching global declaration sits in a CONSTANT
 * block while the external block itself lacks CONSTANT. Qualifiers are read with VarContextGetter.
 * While visiting AExternalVariables they come from the external block itself; for the decoration
 * manager's changed external variables they come from each declaration's parent. Both paths then
 * call externalVariableCheckAgainstGlobal, which reads the qualifiers of the global declaration's
 * parent block and compares.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;

public class VarExternalGlobalConstantConflict extends ErrorSetter
{

    @Override
    public void setErrorsFromCollection() {
        VarContextGetter vcg = null;
        for( PExternalVariable val:this._astCtrler.getDecorationManager().getChangedExtVars()){
            //this is so similar to AExternalVariables case will share code;
            vcg = new VarContextGetter();
            // A fresh VarContextGetter is applied to each declaration's parent, so qualifiers read
            // for one declaration do not mix with the next.
            val.parent().apply(vcg);
            this.externalVariableCheckAgainstGlobal(val, vcg.getQualifiers().contains(VarContextGetter.VariableQualifier.CONSTANT));
        }
    }
    
    public VarExternalGlobalConstantConflict(AstController ctrl) 
    {
      super(ctrl);
    }
    
    /**
     * isInputVarConstant says whether the external block is CONSTANT. A CONSTANT global with a
     * non-CONSTANT external gives an error; both CONSTANT, or a global block without CONSTANT,
     * gives none.
     */
    private void externalVariableCheckAgainstGlobal(PExternalVariable decl,boolean isInputVarConstant){
        VarContextGetter vcg = new VarContextGetter();
        // The old error is removed first, so a declaration that no longer conflicts loses it on
        // re-check.
        this.removeError(decl,ErrorCodes.VAR_EXTERN_GLOBAL_CONST_CONFLICT);
        // With no resolved global declaration there is nothing to compare, so no error is raised.
        if(decl.getGlobalDecl()!=null){
            decl.getGlobalDecl().parent().apply(vcg);
            //if it was a constant block?
            if(vcg.getQualifiers().contains(VarContextGetter.VariableQualifier.CONSTANT)){
                //was the variable decl as const?
                if(!isInputVarConstant){
                    this.createError(decl);
                }
            }
        }
    }
    
    @Override
    public void caseAExternalVariables(AExternalVariables node){
        //is this external var block a constant block?
        VarContextGetter vcg = new VarContextGetter();
        // Qualifiers are read once for the whole block and shared by all its declarations.
        node.apply(vcg);
        
        if(node.getExternalVariable()==null)
            return;
        for(PExternalVariable decl:node.getExternalVariable()){
            this.externalVariableCheckAgainstGlobal(decl, vcg.getQualifiers().contains(VarContextGetter.VariableQualifier.CONSTANT));
        }
    }
    
      /**
       * The argument is the external variable's name; the error is positioned at the declaration.
       */
      private void createError(PExternalVariable var){
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(var.getName().getText());
        TextPosition position=Utilities.createTextPositionFromNode(var);
        TextError err = new TextError(ErrorCodes.VAR_EXTERN_GLOBAL_CONST_CONFLICT, astrings, position);
        var.addError(err);
        
    }

    /**
     * Empty handlers keep every other block and the code section out of this check.
     */
    @Override
    public void caseAInputVariables(AInputVariables node){}

    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
           
    }
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node){}
    
    @Override
    public void caseAIOVariables(AIOVariables node){}

    @Override
    public void caseAOutputVariables(AOutputVariables node){}

    @Override
    public void caseATempVariables(ATempVariables node){}
    
    @Override
    public void caseATypesElem(ATypesElem node){}

    @Override
    public void caseACodeSection(ACodeSection node){}
      
}
