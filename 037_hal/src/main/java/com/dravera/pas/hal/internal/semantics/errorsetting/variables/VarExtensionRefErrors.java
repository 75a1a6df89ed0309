/*
 * Checks variable extensions against the variables they extend and attaches two kinds of error to
 * the declaring variable. One is for an extending variable whose reference does not resolve to an
 * extended variable. The other is for an extension declared on a located variable that no
 * referencing variable uses. The same check runs over global and ordinary variable blocks during
 * traversal, and over the decoration manager's changed-variable collection in
 * setErrorsFromCollection.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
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
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.LinkedList;

public class VarExtensionRefErrors extends ErrorSetter
{

    @Override
    public void setErrorsFromCollection() {
        // The changed-variable collection may be null, in which case nothing is rechecked from it.
        if(this._astCtrler.getDecorationManager().getChangedVars()!=null){
            checkForExtensionNoDecl(this._astCtrler.getDecorationManager().getChangedVars());
        }
    }

    
    public VarExtensionRefErrors(AstController ctrl) 
    {
      super(ctrl);
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        if(node.getVariable()!=null)
            checkForExtensionNoDecl(node.getVariable());
    }
    
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node){
        if(node.getVariable()!=null)
            checkForExtensionNoDecl(node.getVariable());
    }
    
    private void checkForExtensionNoDecl(Iterable<PVariable> array){
        for(PVariable var:array){
            // Both codes are removed before the re-check, so a variable checked again, for example
            // from the changed collection, keeps only the errors that still apply.
            removeError(var,ErrorCodes.VAR_EXTENSION_DECL_NOT_USED);
            removeError(var,ErrorCodes.VAR_EXTENSION_VAR_USED_NOT_DECL);
            LinkedList<PExtension> extensions = var.getExtension();
            // A variable with at least one extension and an extension-of reference is treated as
            // an extending variable. Any other variable with a location prefix falls to the else
            // branch and is treated as a possible extended variable.
            if(extensions!=null && extensions.size()>0 && var.getExtensionOf()!=null){
                // No resolved extension variable means the reference did not match; the error
                // reports only the first extension.
                if(var.getExtensionVariable()==null){
                    //Var extension of is not used
                   this.createUsedNoDeclError(var, (AVariableReference)var.getExtensionOf(), extensions.get(0)); 
                }
            }
            else if(var.getLocationPrefix()!=null){
                // Variables found to extend this located one; between them, their extensions must
                // cover each extension declared here.
                ArrayList<PVariable> referenced = var.getExtensionVariableRef();
                //has it been used?
                if(referenced==null || referenced.size()==0){
                    // With no referencing variable, every declared extension is reported, one
                    // error each.
                    if(extensions!=null && extensions.size()>0){
                        //not used - create error
                        for(PExtension ext:extensions){
                            createDeclButNoExtensionError(var,ext);
                        }
                    }
                }
                else if(referenced!=null && referenced.size()>0 && extensions!=null && extensions.size()>0){
                    //is decl - make sure it is used!
                    for(PExtension ext:extensions){
                        String extValue = getExtenstion(ext);
                        boolean found = false;
                        // An extension counts as used when any referencing variable's first
                        // extension has the same name, ignoring case. For example, with declared
                        // extensions A and B and a single referencing variable extending with a,
                        // only B is reported.
                        for(PVariable refVar:referenced){
                            if(refVar.getExtension()!=null){
                                String refType = getExtenstion(refVar.getExtension().get(0));
                                if(extValue.equalsIgnoreCase(refType)){
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if(!found)
                            createDeclButNoExtensionError(var,ext);
                    }
                }
            }
        }
        
    }

    /**
     * Arguments are the extension name, then the variable's first name; the error is positioned at
     * the extension node, not the variable.
     */
    private void createDeclButNoExtensionError(PVariable var, PExtension ext) {
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(getExtenstion(ext));
        astrings.add(var.getVarNames().get(0).getText());
        TextPosition position=Utilities.createTextPositionFromNode(ext);
        TextError err = new TextError(ErrorCodes.VAR_EXTENSION_DECL_NOT_USED, astrings, position);
        var.addError(err);
    }

    /**
     * Derives the extension's name by running an ExtensionNameGetter visitor over the node.
     */
    private String getExtenstion(PExtension ext) {
        ExtensionNameGetter eng = new ExtensionNameGetter();
        ext.apply(eng);
        return eng.getExtensionString();
    }

    /**
     * Arguments are the variable's first name, the referenced name and the extension name; the
     * error is positioned at the whole variable.
     */
    private void createUsedNoDeclError(PVariable var, AVariableReference varRef, PExtension ext) {
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(var.getVarNames().get(0).getText());
        astrings.add(varRef.getName().getText());
        astrings.add(getExtenstion(ext));
        TextPosition position=Utilities.createTextPositionFromNode(var);
        TextError err = new TextError(ErrorCodes.VAR_EXTENSION_VAR_USED_NOT_DECL, astrings, position);
        var.addError(err);
    }
    
        /**
         * This empty handler and the ones below keep these nodes from being checked, so during
         * traversal only global and ordinary variable blocks reach checkForExtensionNoDecl.
         */
        @Override
        public void caseAFunctionElem(AFunctionElem node){
            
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
