/*
 * Adds one entry to a named type definition in the active project, reusing the insertion helpers
 * of the add-variable commands. startCommand reads the definition name, entry name, type and
 * initial value into fields, looks up the definition and calls addType. addType formats the entry
 * as a single declaration line and inserts it through the inherited insertVariableDefinition. It
 * refreshes the project only when that insertion succeeds. getLineNo overrides the base hook that
 * locates the line at which the new entry is inserted.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the interface method for the PAS_addType/PAS.Server.API.Project
 * command.
 * 
 */
public class PAS_addType extends PAS_addVariableBase 
{
	/**
	 * These four fields are filled on each startCommand call, read later by addType, and stay set
	 * between calls.
	 */
	protected String _typeDefnName = "";

   protected String _typeName = "";
   
   protected String _type = "";

   protected String _value = "";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addType";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .BasePASAPICommand#startCommand()
	 */
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_addType :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Reset on each call so that only messages from this run reach MethodMessage.
		_errorMsg = "";

		try {
         // TYPE is the class name that getLineNo below recognises.
         _varClass = "TYPE";
         _typeDefnName = (String) (this.getParamData().get("TypeDefnName"));
         _typeName = (String) (this.getParamData().get("TypeName"));         
         _type = (String) (this.getParamData().get("Type"));
         _value = (String) (this.getParamData().get("InitialValue"));
         
         // The definition found here is passed to addType as it is; this method adds no null
         // check.
         TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(_typeDefnName);

			boolean result = addType(type);
			methodResult.put("MethodResult", Boolean.valueOf(result));
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_addGlobalVariable :: startCommand () method.");
			
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.valueOf(false));
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}
	
	/**
	 * Builds text of the form name :type:=value; followed by the end-of-line keyword. For TypeName
	 * x, Type INT and InitialValue 5 it yields "x :INT:=5;". With a null or empty value the ":="
	 * part is left out, giving "x :INT;".
	 */
	public boolean addType(TypeDefinitions type) 
	{
		boolean result = false;

		StringBuffer newVar = new StringBuffer();
		
		String initialValue="";
		if(_value !=null && !_value.equalsIgnoreCase("")){
			initialValue = ":="+ _value;
		}

		newVar.append(_typeName); // name

		newVar.append(" ");

		newVar.append(":"); // separator

		newVar.append(_type); // Type 

		newVar.append(initialValue); // initial value

		newVar.append(";"); // separator

		newVar.append(ICommonKeywords.EOL); // new line

		result = insertVariableDefinition(type, newVar);

		// The project is updated only after a successful insertion; a failed insertion returns
		// false without touching the project.
		if (result)
		{
			EditPOUUtils.updateProject(type);
			
			return true;
		}
		
        return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#inspectCommand (java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commandData) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#stopCommand(java .util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commandData) {
		return null;
	}

	/**
    * Searched type definition location in the given pou and return the line
    * no where the new entry is inserted
    * 
    * @param pou
    * @param varClass
    * @return
    */
	@Override
   protected int getLineNo(POU pou, String varClass) {
	   PElem root = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
	   VariableLocationVisitor visitor = new VariableLocationVisitor();
	   root.apply(visitor);

		if (visitor.getPouNode() instanceof AStructureTypeDecl){
			return visitor.getPouNode().getLine()+1;
		}

	   // Otherwise the POU node is the only candidate, and only for class TYPE; any other class
	   // passes an empty list to the inherited getLineNo(nodes).
	   ArrayList nodes = new ArrayList<>();
	   if (varClass.equalsIgnoreCase("TYPE")) {
	       nodes.add(visitor.getPouNode());
	    }
	    
	    return  getLineNo(nodes);
	}


}
