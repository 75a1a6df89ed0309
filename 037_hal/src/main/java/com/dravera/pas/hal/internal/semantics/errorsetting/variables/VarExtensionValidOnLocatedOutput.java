/*
 * Reports each VALID extension placed on a located output variable in global or ordinary variable
 * blocks. A variable qualifies when its location prefix is an AOutputLocationPrefix. The name of
 * each of its extensions, obtained through an ExtensionNameGetter visitor, is compared without
 * regard to case against VariableExtensions.VALID. Each match adds a VAR_VALID_ON_LOCATED_OUTPUT
 * error to the variable. The check runs only during traversal, and every other handler is empty.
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
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.LinkedList;

public class VarExtensionValidOnLocatedOutput extends ErrorSetter{

    public VarExtensionValidOnLocatedOutput(AstController ctrl) {
        super(ctrl);
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        checkExtensionValidOnLocatedOutput(node.getVariable());
    }
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node){
        checkExtensionValidOnLocatedOutput(node.getVariable());
    }
    
    private void checkExtensionValidOnLocatedOutput(LinkedList<PVariable> array){
        // A block without variables is ignored.
        if(array==null)
               return;
        for(PVariable var:array){
            //only located outputs
            if(var.getLocationPrefix()!=null && (Object)var.getLocationPrefix() instanceof AOutputLocationPrefix){
                // Located outputs without extensions have nothing to report.
                if(var.getExtension()==null){
                    continue;
                }
                LinkedList<PExtension> extensions = var.getExtension();
                // Each matching extension adds its own error, so a variable that lists VALID twice
                // gets two identical errors at the variable's position.
                for(PExtension ext:extensions){
                    //if valid then error 
                    if(getExtenstion(ext).equalsIgnoreCase(VariableExtensions.VALID.toString())){
                        createError(var);
                    }
                }
            }
        }
        
    }
    
    /**
     * Gets the extension's name by applying an ExtensionNameGetter to the node.
     */
    private String getExtenstion(PExtension ext) {
        ExtensionNameGetter eng = new ExtensionNameGetter();
        ext.apply(eng);
        return eng.getExtensionString();
    }
    
    /**
     * The single argument is the variable's first name, and the error is positioned at the whole
     * variable rather than at the extension.
     */
    private void createError(PVariable var){
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(var.getVarNames().get(0).getText());
        TextPosition position=Utilities.createTextPositionFromNode(var);
        TextError err = new TextError(ErrorCodes.VAR_VALID_ON_LOCATED_OUTPUT, astrings, position);
        var.addError(err);
        
    }
    
    
        /**
         * Empty handlers keep function elements and the other blocks out of the check.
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
