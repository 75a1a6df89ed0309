/*
 * Resolves a namespace path to an interface model variable. convertNamespaceString first calls
 * parseNamspaceString, which drops the first three dot-separated tokens. findVariableInterface
 * then looks up the remaining name through Ecore2EngModel. For an indexed name, the lookup uses
 * the base name, and an array result is replaced by its matching index proxy. domainType always
 * returns null.
 */
package com.dravera.pas.iec1131.integration.namespaceconverter;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class NameSpaceConverter implements INameSpaceConverter {
	
	@Override
	public String domainType(String nameSpaceString) {
		// Always returns null; no domain type is derived from the string.
		return null;
	}


	@Override
	public IMAbstractVariable convertNamespaceString(String nameSpaceString) 
	{
		IMAbstractVariable foundvariable = null;
		String parsedVariable 			 = null;
			
		// A null result means the string had no .exec:/.Exec: segment or too few parts, so no
		// lookup is made and null is returned.
		parsedVariable = parseNamspaceString(nameSpaceString);
		if (parsedVariable != null) {
			foundvariable = (IMAbstractVariable) findVariableInterface( parsedVariable );
		}	
		return foundvariable;
	}
	
	public IMInterface findVariableInterface(String variableName) {
		// Keeps the full name, index included, to match against the array index proxies after the
		// base name is found.
		String inputVar = variableName;
		Ecore2EngModel xmlUtils = new Ecore2EngModel();
		IMAbstractVariable foundvariable = null;
		
		if(variableName.contains("[")){
			int indexof = variableName.indexOf("[");
			// Cuts at the first bracket, so Program.arr[2] becomes Program.arr and the lookup
			// finds the array variable itself.
			variableName = variableName.substring(0, indexof);
		}
		
		foundvariable = (IMAbstractVariable) xmlUtils.findVariableInterface(variableName);
		
		// Now we have the interface model variable info for the array itself - e.g. Program.my1DIntArray.
		// So find the relevant index variable e.g. Program.my1DIntArray[i]
		if(foundvariable != null) {
			if(foundvariable.getDatatype()!= null) {
				if(foundvariable.getDatatype() instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(foundvariable.getDatatype()))
				{
					List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(foundvariable, false);
					for(IMAbstractVariable var: proxies) {
						// Matches the full indexed name without regard to case; if no proxy
						// matches, the array variable itself is returned.
						if(var.getInterfaceName().equalsIgnoreCase(inputVar)) {
							foundvariable = var;
							break;
						}
					}
				}
			}
		}
		
		return foundvariable;
	}
	
	protected String parseNamspaceString(String namespace) {
		String variable = null;
		
		if (namespace.contains(".exec:") || namespace.contains(".Exec:")) {
			// Use StringTokenizer
			StringTokenizer tokenizer = new StringTokenizer(namespace, ".");
			int count = tokenizer.countTokens();
			// Do a quick check to ensure there are enough items in the namespace path
			if(count > 2) {
				// Skip first three tokens
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				// With exactly three tokens nothing remains, so variable stays null.
				if(tokenizer.hasMoreTokens()) {
					variable = "";
					// Parse from after the 3rd "."
					while(tokenizer.hasMoreTokens()) {
						// For example, a.b.exec:c.Program.x yields Program.x once the three
						// leading tokens are skipped.
						variable = variable.concat(tokenizer.nextToken() + ".");
					}
					// Remove last dot
					variable = variable.substring(0, variable.length() - 1);
				}
			}
		}
		return variable;
	}
}
