/*
 * Collects the variable declarations found in a walked AST into maps keyed by upper-cased variable
 * name, so lookups ignore letter case. Each key maps to every declaration that uses that name, in
 * the order they were met. Input, in-out, output, ordinary and temp sections and the function
 * return variable all feed the combined map. Ordinary and temp sections also feed their own maps,
 * and input, in-out, output and the return variable feed the interface list. External variables go
 * into a separate map, and type declarations, code sections and global declaration elements are
 * not descended into. Call reset between walks, since every collection is kept across them.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class VariableDeclCollector extends DepthFirstAdapter
{
    /**
     * Holds declarations from every section except external ones; a key with more than one entry
     * means the name was declared more than once, possibly in different sections.
     */
    private final LinkedHashMap<String, ArrayList<PVariable>> _variableDeclarations = new LinkedHashMap<>();
    private final LinkedHashMap<String, ArrayList<PVariable>> _ordinaryVariableDeclarations = new LinkedHashMap<>();
    
    /**
     * Keyed by the single name of each external variable, since external declarations are read
     * through getName rather than a list of names.
     */
    private final LinkedHashMap<String, ArrayList<PExternalVariable>> _externalVariableDeclarations = new LinkedHashMap<>();
    
    private final LinkedHashMap<String, ArrayList<PVariable>> _tempVariableDeclarations = new LinkedHashMap<>();
    
    /**
     * Unlike the maps, keeps no names, only declarations in visiting order, and may hold the same
     * object more than once.
     */
    private final ArrayList<PVariable> _interfaceVariableDeclarations = new ArrayList<>();

    public void reset()
    {
        //var declarations    
    	_externalVariableDeclarations.clear();
    	_interfaceVariableDeclarations.clear();
        _ordinaryVariableDeclarations.clear();
        // Clears the inherited stop flag so a collector reused after a stopped walk visits again.
        _stopVisiting = false;
        _tempVariableDeclarations.clear();
        _variableDeclarations.clear();
    }

    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        LinkedList<PExternalVariable>linkedListExternal = node.getExternalVariable();
        if(linkedListExternal != null)
        {
            for(PExternalVariable var : linkedListExternal)
            {
            	
                if( _externalVariableDeclarations.containsKey( var.getName().getText().toUpperCase() ) )
                {
                	_externalVariableDeclarations.get(var.getName().getText().toUpperCase()).add( var );
                }
                else
                {
                    ArrayList<PExternalVariable> list = new ArrayList<>();
                    list.add( var );
                    _externalVariableDeclarations.put(var.getName().getText().toUpperCase(), list);
                }
            }
        }
    }

    @Override
    public void caseAInputVariables(AInputVariables node)
    {
        // The case body replaces the default walk, so only the section's direct variable list is
        // read and nested nodes are not visited.
        LinkedList<PVariable>linkedListInput = node.getVariable();

        if(linkedListInput != null) 
        {
        	 for(PVariable var : linkedListInput)
             {
                 LinkedList<TTkIdentifier> varNames = var.getVarNames();
                 if(varNames != null )
                 {
                     for(TTkIdentifier varName : varNames)
                     {
                         putVarInMap(varName, var, _variableDeclarations);
                         // This call sits inside the name loop, so a declaration like 'A, B : INT'
                         // appends this same declaration twice.
                         _interfaceVariableDeclarations.add(var);
                     }
                 }
             }
        }
       
    }

    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        LinkedList<PVariable>linkedListIO = node.getVariable();

        if(linkedListIO != null) {
        	 for(PVariable var : linkedListIO)
             {
                 LinkedList<TTkIdentifier> varNames = var.getVarNames();
                 if(varNames != null )
                 {
                     for(TTkIdentifier varName : varNames)
                     {
                         putVarInMap(varName, var, _variableDeclarations);
                         _interfaceVariableDeclarations.add(var);
                     }
                 }
             }
        }
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        LinkedList<PVariable>linkedListOrdinary = node.getVariable();

        if(linkedListOrdinary != null) {
        	 for(PVariable var : linkedListOrdinary)
             {
                 LinkedList<TTkIdentifier> varNames = var.getVarNames();
                 if(varNames != null )
                 {
                     for(TTkIdentifier varName : varNames)
                     {
                         putVarInMap(varName, var, _variableDeclarations);
                         // Ordinary declarations go into both the combined map and their own map,
                         // so each key in the own map also appears in the combined one.
                         putVarInMap(varName, var, _ordinaryVariableDeclarations);
                     }
                 }
             }
        }
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        LinkedList<PVariable>linkedListOutput = node.getVariable();
        if(linkedListOutput != null) 
        {
        	 for(PVariable var : linkedListOutput)
             {
                 LinkedList<TTkIdentifier> varNames = var.getVarNames();
                 if(varNames != null )
                 {
                     for(TTkIdentifier varName : varNames)
                     {
                         putVarInMap(varName, var, _variableDeclarations);
                         _interfaceVariableDeclarations.add(var);
                     }
                 }
             }
        }
       

    }
    @Override
    public void caseATempVariables(ATempVariables node)
    {
        LinkedList<PVariable>linkedListTemp = node.getVariable();
        if(linkedListTemp != null) 
        {
        	 for(PVariable var : linkedListTemp)
             {
                 LinkedList<TTkIdentifier> varNames = var.getVarNames();
                 if(varNames != null )
                 {
                     for(TTkIdentifier varName : varNames)
                     {
                         putVarInMap(varName, var, _variableDeclarations);
                         // Temp declarations are tracked the same way in their own map, but they
                         // are not added to the interface list.
                         putVarInMap(varName, var, _tempVariableDeclarations);
                     }
                 }
             }
        }
    }


    /**
     * Uses the in method rather than the case method, so the default walk still descends into the
     * section afterwards.
     */
    public void inAFunctionVarSection(AFunctionVarSection node)
    {
    	 if(node.getName() != null && node.getReturnVariable() != null )
         {
             // The return variable is keyed by the function's name token, so a function 'Add'
             // yields the key 'ADD'; if either the name or the return variable is missing, nothing
             // is recorded.
             putVarInMap(node.getName(), node.getReturnVariable(), _variableDeclarations);
             _interfaceVariableDeclarations.add(node.getReturnVariable());
         }
    }


    /**
     * Appends var to the list under the upper-cased name, creating a one-element list the first
     * time the name is seen; for 'x' then 'X', the key 'X' ends with two entries.
     */
    private void putVarInMap(TTkIdentifier varName, PVariable var, LinkedHashMap<String, ArrayList<PVariable>> varMap)
    {
        if(varMap.containsKey(varName.getText().toUpperCase()))
        {
            varMap.get(varName.getText().toUpperCase()).add(var);
        }
        else
        {
            ArrayList<PVariable> list = new ArrayList<>();
            list.add(var);
            varMap.put(varName.getText().toUpperCase(), list);
        }
    }

    /**
     * The getters return the live collections, so later walks without reset keep adding to what a
     * caller holds, and reset empties it.
     */
    public LinkedHashMap<String, ArrayList<PExternalVariable>> getExternalVariableDeclarations() {
    	return _externalVariableDeclarations;
    }
    
    public LinkedHashMap<String, ArrayList<PVariable>> getVariableDeclarations()
    {
        return _variableDeclarations;
    }

    public LinkedHashMap<String, ArrayList<PVariable>> getOrdinaryVariableDeclarations() {
    	return _ordinaryVariableDeclarations;
    }

    /**
     * An empty body keeps the walk out of type declarations, so variables declared inside them are
     * not collected.
     */
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        return;
    }

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        return;
    }

    /**
     * Global declaration elements are skipped the same way, which leaves global variables out of
     * every collection.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        return;
    }

    public ArrayList<PVariable> getInterfaceVariableDeclarations() {
    	return _interfaceVariableDeclarations;
    }

	public LinkedHashMap<String, ArrayList<PVariable>> getTempVariableDeclarations() {
		return _tempVariableDeclarations;
	}
	
}
