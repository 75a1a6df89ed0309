/*
 * Reports an extension that appears more than once on the same variable in global or ordinary
 * variable blocks, comparing names without regard to case. checkRepeatedExtension resolves each
 * extension's name through an ExtensionNameGetter visitor. It attaches a VAR_EXTENSION_REPEATED
 * error to the variable for every repeat, positioned at the repeating extension. Only traversal
 * drives the check.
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
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

public class VarExtensionRepeatedInDecl extends ErrorSetter
{


    public VarExtensionRepeatedInDecl(AstController ctrl) 
    {
      super(ctrl);
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        checkRepeatedExtension(node.getVariable());
    }
    
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node){
        checkRepeatedExtension(node.getVariable());
    }
    
    /**
     * Returns at once on a null list. Variables with fewer than two extensions cannot repeat and
     * are skipped.
     */
    private void checkRepeatedExtension(LinkedList<PVariable> vars){
        if(vars==null)
            return;
        LinkedList<String> ids = new LinkedList<String>();
        for(PVariable var:vars){
            LinkedList<PExtension> extensions = var.getExtension();
            if(extensions==null || extensions.size()<=1)
                continue;
            //check each ext
            int b = 1;

            // ids holds lower-cased names whose repeats have already been reported; it is cleared
            // per variable, so names are only compared within one variable.
            ids.clear();
            // b is always the index just after ext, because it is incremented on every pass; the
            // inner loop therefore scans only later extensions.
            for(PExtension ext:extensions){
                // Only the first occurrence of a name scans for repeats, so each repeat gets
                // exactly one error. For [A, a, B, A], the first A flags indices 1 and 3, while a
                // and the last A are skipped because a is already in ids. Locale.ROOT keeps the
                // lower-casing independent of the default locale.
                if(!ids.contains(getExtenstion(ext).toLowerCase(Locale.ROOT))){
                    ids.add(getExtenstion(ext).toLowerCase(Locale.ROOT));
                    for(int i = b; i < extensions.size();i++){
                        if(getExtenstion(ext).equalsIgnoreCase(getExtenstion(extensions.get(i)))){
                            createError(var,extensions.get(i));
                        }
                    }
                }
                b++;
            }
        }
    }

    private String getExtenstion(PExtension ext) {
        ExtensionNameGetter eng = new ExtensionNameGetter();
        ext.apply(eng);
        return eng.getExtensionString();
    }

        /**
         * Arguments are the extension name and the variable's first name.
         */
        private void createError(PVariable var, PExtension ext) {
        ArrayList<String> astrings = new ArrayList<String>();
        astrings.add(getExtenstion(ext));
        astrings.add(var.getVarNames().get(0).getText());
        TextPosition position=Utilities.createTextPositionFromNode(ext);
        TextError err = new TextError(ErrorCodes.VAR_EXTENSION_REPEATED, astrings, position);
        var.addError(err);
    }
        
        /**
         * Empty handlers here and below keep these nodes out of the check.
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
