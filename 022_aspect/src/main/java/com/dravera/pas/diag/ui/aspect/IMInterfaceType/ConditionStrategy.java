package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base for the strategies that list an interface's variables, map a variable to its interface name
 * and choose a default selection. Subclasses fill _variables on first request.
 */
public abstract class ConditionStrategy {
	protected ArrayList<IMAbstractVariable> _variables;	
	protected IMInterface _im;
	protected String _text = "";

	/**
	 * Get all variables.
	 * 
	 * @return - list of all variables
	 */
	public abstract ArrayList<IMAbstractVariable> getIMAbstractVariableList();
	
	
	/**
	 * Set Text.
	 * 	 
	 */
	public void setSelectedText(String text) {
		_text = text;
	}
	
	
	/**
	 * Get text for selected variable
	 * 
	 * @return - find text representation of selected variable
	 */
	public String getSelectedText(IMAbstractVariable selectedVariable) {
		// The name must be non-null. Since NoStrategy returns null names, it always gets "". On
		// success _text is overwritten, so a later getSelectedVariable() matches against this
		// text.
		if ((selectedVariable != null) && (getInterfaceName(selectedVariable) != null)) {
			_text = GUIUtils.getVariableAndType(selectedVariable,getInterfaceName(selectedVariable));
			return _text;
		}
		else
			return "";
	}
	
	
	/**
	 * Get text for selected variable
	 * 
	 * @return - find text representation of selected variable
	 */
	public String getSelectedText(DiagnosticItem item) {
		if (item == null || item.getVariables().isEmpty())
			return "";
		// Only the item's first variable decides the text, and the cast requires it to be a
		// DiagnosticVariable.
		String path = ((DiagnosticVariable)item.getVariables().get(0)).getPath();
		_text = GUIUtils.getVariableAndType(((DiagnosticVariable)item.getVariables().get(0)).getContainingICMInterface(),path);
		return _text;
	}	
	
	/**
	 * Get list of variables in a string representation, without duplicates.
	 * 
	 * @return The String list
	 */
	 public List<String> getVariableStringList() {
		ArrayList<String> variableList = new ArrayList<String>();
		ArrayList<IMAbstractVariable> vars = getIMAbstractVariableList();
		for (IMAbstractVariable v:vars) {									
			String interfaceName = getInterfaceName(v);			
			String variableAndType = GUIUtils.getVariableAndType(v,interfaceName);
			// Null and empty texts are skipped. Duplicates are dropped by a linear contains check,
			// so the first-seen order is kept.
			if (   variableAndType != null
				&& !variableAndType.isEmpty()
				&& !variableList.contains(variableAndType)) {
					variableList.add(variableAndType);				
				}			
		}
		return variableList;
	}

	/**
	 * This method returns the connected open editor or a real variable to a
	 * condition variable.
	 * 
	 * @param diagnosticItem
	 *            The diagnostic item.
	 * 
	 * @return The connected variable
	 */
	public abstract IMAbstractVariable getSelectedVariable(
			DiagnosticItem diagnosticItem);	

	/**
	 * The base returns null; subclasses that can resolve the text override this.
	 */
	public String getSelectedVariableText(DiagnosticItem diagnostic) {
		return null;
	}
	
	/**
	 * This method returns the full name of a variable including all parent
	 * container elements.
	 * 
	 * @param v
	 *            The variable for which the full name is generated.
	 * @return The full name of the variable.
	 */
	public abstract String getInterfaceName(IMAbstractVariable v);
	

	
	/**
	 * Get the first IMVariable matching this instance path.
	 * 
	 * @param v
	 * @return
	 */
	public Collection<IMAbstractVariable> getConditionVars(String v) {
		// Because of the break, at most one variable comes back: the first in list order whose
		// interface name matches v. No match gives an empty collection.
		Set<IMAbstractVariable> uniqueValues = new HashSet<IMAbstractVariable>();		
		ArrayList<IMAbstractVariable> vars = getIMAbstractVariableList();				
		for (IMAbstractVariable var : vars) {	
			if (DiagnosticInstanceUtils.compareInstancePaths(getInterfaceName(var), v)) {				
				uniqueValues.add(var);	
				break;
			}
		}			
		return uniqueValues;
	}	

	/**
	 * This method returns the connected open editor or a real variable to a
	 * condition variable in case if a first name from a list.
	 * 
	 * @return The connected variable
	 */
	public IMAbstractVariable getSelectedVariable() {
		String iName = "";
		ArrayList<IMAbstractVariable> vars = getIMAbstractVariableList();
		// First phase is an exact match of _text against interface names. If nothing matches, the
		// loop further down picks a default.
		if ((_text !=null) &&(_text.length() > 0)) {			
			{
				for (IMAbstractVariable v : vars) {
					iName = getInterfaceName(v);
					if (iName.equals(_text)) {
						// Arrays and user-defined types resolve to a leaf. That is the first index
						// proxy if any, otherwise the sub-variable whose display name sorts first.
						if (v.isComplexVariable() && ((v.getDatatype() instanceof IfaceDataTypeArray) 
								|| v.getDatatype() instanceof IfaceDataTypeUserDefined)) {
							List<IMAbstractVariable> variables = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(v, false);
							if (!variables.isEmpty()) {
								return variables.get(0);
							}
							ArrayList<String> _stringsForVariableCombo = new ArrayList<String>();
							for(IMAbstractVariable var : v.getSubVariables()) {
								_stringsForVariableCombo.add(var.getDisplayName());
							}							
							Collections.sort(_stringsForVariableCombo, GUIUtils.ALPHA_NATURAL_COMPARATOR);
							// get(0) needs the complex variable to have at least one sub-variable.
							String firstName = _stringsForVariableCombo.get(0);
							for (IMAbstractVariable var : v.getSubVariables()) {
								if (var.getDisplayName().equals(firstName)) {
									if (var.getDatatype() instanceof IfaceDataTypeArray) {
										variables = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(var, false);
										if (!variables.isEmpty()) {
											return variables.get(0);
										}	
									}
									else {
										return var;
									}
								}
							}
						}
						// Reached when no leaf was found, so the matched variable itself is
						// selected.
						return v;
					}
				}
			}
			if (vars.size() == 0) return null;		
		}
		
		
		// Default: the first non-complex variable. Array index proxies count only for element 0,
		// so an array is represented by its first element.
		for (IMAbstractVariable v : vars) {
			if (v.isComplexVariable()) {
				continue;
			}
			if (v instanceof ArrayIndexVarProxy) {
				ArrayIndexVarProxy aivp = (ArrayIndexVarProxy) v;
				if (aivp.getElementIndex() == 0) {
					return v;
				}
				continue;
			}
			return v;
		}

		return null;

	}
	
	public abstract void openEditor() ;
	public abstract String getDisplayName();
	
	public abstract String getCompleteVariableInterfaceName(IMAbstractVariable v);
}
