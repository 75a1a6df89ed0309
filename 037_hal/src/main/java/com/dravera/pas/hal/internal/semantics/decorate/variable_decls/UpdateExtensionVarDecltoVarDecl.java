/*
 * Links each variable declared as an extension of another variable to the location-prefixed
 * declaration that has the same name and the same extension. Only global and ordinary variable
 * sections are handled; every other section, type element and code section is overridden with an
 * empty body. Matching is done within one section's variable list at a time. The result is stored
 * with setExtensionVariable on the extension variable.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This class updates declared variables that are extensions of another variable
 * to the matching variable declared with a location prefix.
 *
 */
public class UpdateExtensionVarDecltoVarDecl extends DecorationUpdater
{
    public UpdateExtensionVarDecltoVarDecl(AstController astCtrler, DecorationManager decorationManager)
    {
        super(astCtrler, decorationManager);
    }
    
    /**
     * Global and ordinary sections with no variables are skipped.
     */
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        if(node.getVariable() != null)
        {
            DecorateExtensionVariables(node.getVariable());
        }
    }

    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        if(node.getVariable() != null)
        {
            DecorateExtensionVariables(node.getVariable());
        }
        
    }
    
    /**
     * These section kinds get no extension decoration.
     */
    public void caseATempVariables(ATempVariables node)
    {
        //nothing to do
    }

    public void caseAIOVariables(AIOVariables node)
    {
       //nothing to do;
    }

    public void caseAInputVariables(AInputVariables node)
    {
       //nothing to do;
    }

    public void caseAOutputVariables(AOutputVariables node)
    {
       //nothing to do;
    }

    public void caseAExternalVariables(AExternalVariables node)
    {
       //nothing to do;
    }

    public void caseATypesElem(ATypesElem node)
    {
        //nothing to do
    }
    
    /**
     * Works in two passes over one section's variables. The first pass sorts them into extension
     * variables and location-prefixed variables. The second pass compares each extension variable
     * with every location variable.
     */
    private void DecorateExtensionVariables(LinkedList<PVariable> psafeGlobRefs)
    {
        
        //firstly split (psafe) extension variables and (variable) location prefixes...
        ArrayList<PVariable> extensions = new ArrayList<PVariable>();
        ArrayList<PVariable> locationVars = new ArrayList<PVariable>();
        
        for(PVariable currentVar : psafeGlobRefs)
        {
            // A variable counts as an extension only when it has both an extension and an
            // extension-of reference. Because of the else, a variable that meets this test is
            // never also treated as a location variable, even if it has a location prefix.
            if(currentVar.getExtension() != null && currentVar.getExtensionOf() != null )
            {
                extensions.add(currentVar);
            }
            else if(currentVar.getLocationPrefix() != null)
            {
                locationVars.add(currentVar);
            }
        }
        
        //Now loop through psafe vars and check if there is a suitable location var (checking for same Extension...)
        ExtensionNameGetter extensionGetter = new ExtensionNameGetter();
        // These hold the base name and extension text of the extension variable now being matched;
        // both are reassigned for each one.
        String variableName = null;
        String extension = null;
        
        
        for(PVariable varWithExtension : extensions)
        {
            // The base name is the identifier of the referenced variable. This cast assumes
            // getExtensionOf() is an AVariableReference.
            variableName = ((AVariableReference)varWithExtension.getExtensionOf()).getName().getText();
            // The one getter is reset before each apply, here and in the inner loop, so each
            // string it returns comes from the node just visited.
            extensionGetter.resetName();
            varWithExtension.apply(extensionGetter);
            extension = extensionGetter.getExtensionString();
            
            for(PVariable locationVarToCheck : locationVars)
            {
                // Names are compared ignoring case, so a base name "Motor" matches a location
                // variable declared as "MOTOR". Only the first name in the location variable's
                // name list is compared.
                if(locationVarToCheck.getVarNames() != null 
                        && ((TTkIdentifier)locationVarToCheck.getVarNames().get(0)).getText().equalsIgnoreCase(variableName)
                        && locationVarToCheck.getExtension() != null)
                {
                    // A location variable can carry several extensions. Each one is turned into a
                    // string and compared with the wanted extension, ignoring case.
                    for(PExtension locVarExtension : locationVarToCheck.getExtension())
                    {
                        extensionGetter.resetName();
                        locVarExtension.apply(extensionGetter);
                        // The search does not stop after a match. If several location variables or
                        // extensions match, the last one found is the one kept.
                        if(extensionGetter.getExtensionString().equalsIgnoreCase(extension))
                        {
                            // do decoration
                            varWithExtension.setExtensionVariable(locationVarToCheck);
                            
                        }
                    }
                    
                }
            }
        }
        
        
        
    }
    
    /**
     * Code is not searched; only declarations are decorated.
     */
    public void caseACodeSection(ACodeSection node)
    {
      //nothing to do
    }

}
