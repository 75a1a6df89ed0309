package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Decorates external variable declarations in programs, function blocks and unrecognised elements
 * with their global declaration. Functions and type elements are skipped.
 */
public class UpdateExternalVarToGlobalRef extends DecorationUpdater
{
    private final LibraryManager _libMgr;
    public UpdateExternalVarToGlobalRef(AstController astCtrler, DecorationManager decorationManager)
    {
        super(astCtrler, decorationManager);
        // The library manager is fetched once and used only when the program declares no globals.
        _libMgr = _astController.getLibManager();
    }
    
    public void caseAProgramPou(AProgramPou node)
    {
        //external variables declared in this POU
        HashMap<String, ArrayList<PExternalVariable>> externalsMap 
        = _astController.getVariableDeclCollectorProxy().getExternalsFor(node);
        
        doDecoration(externalsMap);
        
    }
    
    public void caseAFunctionElem(AFunctionElem node)
    {
      //nothing to do
    }


    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        //external variables declared in this POU
        HashMap<String, ArrayList<PExternalVariable>> externalsMap 
        = _astController.getVariableDeclCollectorProxy().getExternalsFor(node);
        
        doDecoration(externalsMap);
    }

    public void caseATypesElem(ATypesElem node)
    {
        //nothing to do
    }  

  
    
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        //external variables declared in this element
        HashMap<String, ArrayList<PExternalVariable>> externalsMap 
        = _astController.getVariableDeclCollectorProxy().getExternalsFor(node);
        
        doDecoration(externalsMap);
    }

    /**
     * 
     * This method will decorate the external var declared in the POU to the variable referred to in the global
     * variable list of the program or, if the program has no globals, to the variable in the external library.
     * 
     * If the external var can't be found it is added to the incomplete external variable decorations
     * of the decoration manager.
     * 
     * Only the first declaration of each name is decorated.
     * 
     * @param externsForCurrentElem
     */
    private void doDecoration(HashMap<String, ArrayList<PExternalVariable>> externsForCurrentElem)
    {
        // A null or empty map means the element declares no externals.
        if(externsForCurrentElem == null || externsForCurrentElem.size() <= 0)
        {
            //nothing to do
            return;
        }
        PVariable globlalFound = null;
        PExternalVariable currExtern = null;
        HashMap<String, ArrayList<PVariable>> allKnownGlobalsInPrg = 
            _astController.getVariableDeclCollectorProxy().getAllGlobals();
        // Libraries are searched only when the program has no globals at all. Once any global
        // exists, a name missing from the program's globals goes to the incomplete list without a
        // library lookup.
        if(allKnownGlobalsInPrg == null || allKnownGlobalsInPrg.size() <= 0) //if program has no globals then check libs
        {
            for (Map.Entry<String, ArrayList<PExternalVariable>> currExternVarElem : externsForCurrentElem.entrySet())
            {
                //look in library
                globlalFound = _libMgr.getGlobalVarFromExternalLibraryByName(currExternVarElem.getKey());
                // Each entry holds every declaration of one name. Index 0 is the first
                // declaration; later ones are duplicates and stay undecorated.
                currExtern = currExternVarElem.getValue().get(0); //top decl - bottom is duplicate
                if( globlalFound != null)
                {
                    currExtern.setGlobalDecl(globlalFound);
                }
                //not found ...
               else 
               {
                   // Unresolved externals are recorded by name in the decoration manager's
                   // incomplete list instead of raising an error here.
                   _decorationManager.getIncompleteExtVarDecorations().addDecoration(currExternVarElem.getKey(), currExtern);
               }   
            }
        }
        else //look for global ref in in program
        {
        
            for (Map.Entry<String, ArrayList<PExternalVariable>> currExternVarElem : externsForCurrentElem.entrySet())
            {
               globlalFound = null;
               // The key lookup is exact, so it matches only if both maps store names in the same
               // case.
               if(allKnownGlobalsInPrg.containsKey(currExternVarElem.getKey()))//internal global found
               {
                   ArrayList<PVariable> foundMatchingVars = allKnownGlobalsInPrg.get(currExternVarElem.getKey());
                   // When several globals share the name, the first declared one is used.
                   globlalFound = foundMatchingVars.get(0);
                   currExtern = currExternVarElem.getValue().get(0); //top decl - bottom is duplicate
                   currExtern.setGlobalDecl(globlalFound);
               }
               //not found ...
               else
               {
                   currExtern = currExternVarElem.getValue().get(0); //top decl - bottom is duplicate
                   _decorationManager.getIncompleteExtVarDecorations().addDecoration(currExternVarElem.getKey(), currExtern);
               }
            }
                
        }
    }
}
