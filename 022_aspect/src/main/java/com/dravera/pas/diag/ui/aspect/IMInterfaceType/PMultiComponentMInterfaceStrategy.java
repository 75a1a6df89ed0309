/*
 * Handles component block interfaces that have instances. Variables come from the page through
 * DiagnosticInstanceUtils. Names come from getInterfaceInstanceName with the page's CB type. A
 * diagnostic item is resolved by rewriting its instance path and matching it against
 * BlockInterfaceInstance variables. The variable text prefers the matched instance's parameter
 * value.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;

import java.util.ArrayList;
import java.util.List;

public class PMultiComponentMInterfaceStrategy extends ConditionStrategy {
		
	/**
	 * The page is the source of the variable list and the CB type used for naming.
	 * getIMAbstractVariableList tolerates a null page.
	 */
	private Page _page;
	
	/**
	 * Taking the page directly skips the ComponentBlockType cast done by setPage.
	 */
	public PMultiComponentMInterfaceStrategy(IMInterface im, Page page) {
		_page = page;
		_im = im;
		_variables = null;
	}	
	
	public PMultiComponentMInterfaceStrategy(IMInterface im) {
		_im = im;	
		setPage(im);
		_variables = null;
	}
	
	
	public ArrayList<IMAbstractVariable> getIMAbstractVariableList() {
		if (_variables == null) {		
			_variables = new ArrayList<IMAbstractVariable>();
			// Built once from the page and its definition, then cached. Without a page it stays empty.
			if (_page != null)
				_variables.addAll(DiagnosticInstanceUtils.getIMVariableDiagnosticListForPage(_page, _page.getPageDefinition(),true,false));						
		}
		return _variables;
	}

	/**
	 * This method returns the connected open component block interface variable
	 * to a diagnostic item .
	 * 
	 * @param diagnosticItem
	 *            The diagnostic item.
	 * 
	 * @return The connected variable
	 */
	public IMAbstractVariable getSelectedVariable(DiagnosticItem diagnosticItem) {
		if (diagnosticItem.getVariables().size() == 0)
			return null;
		ArrayList<IMAbstractVariable> vars = getIMAbstractVariableList();
		IMAbstractVariable var = null;
		String path = diagnosticItem.getVariables().get(0).getPath();
		// A match needs a page and at least two decider configs. The second config's instance path
		// is the prefix that gets replaced. Example: with prefix "Plant.Line1", path
		// "Plant.Line1.Motor.speed" and display name "Conv", the path becomes "Conv.Motor.speed"
		// before conversion.
		if ((_page != null) && ((diagnosticItem.getDiagnosticInfoDeciderConfigs().size() > 1))) {
			String instancePathAsString = diagnosticItem.getDiagnosticInfoDeciderConfigs().get(1).getDiagnosticInformation().getInstancePathAsString();			
			if (path.startsWith(instancePathAsString))
				path = _im.getDisplayName() + path.substring(instancePathAsString.length());			
			path= DiagnosticInstanceUtils.convertInstancePath(path);
			for (IMAbstractVariable v : vars) {										
				// Only BlockInterfaceInstance variables are compared, both sides converted and
				// ignoring case. The first match wins, and no match leaves null.
				if (v instanceof BlockInterfaceInstance) {	
					String varId = DiagnosticInstanceUtils.convertInstancePath(getInterfaceName(v));
					if ((varId != null) && (varId.equalsIgnoreCase(path))) {
						var = v;
						break;
					}
				}
			}			
		}
		return var;
	}
	
	
	public String getSelectedVariableText(DiagnosticItem diagnosticItem) {		
		String path = null;
		// getSelectedVariable yields only a BlockInterfaceInstance or null, so this cast holds.
		BlockInterfaceInstance bii = (BlockInterfaceInstance)getSelectedVariable(diagnosticItem);
		// The parameter value is returned only when it is set and the instance path for the
		// instance resolves.
		if ((bii != null) && (BlockInstanceUtils.getInstancePathForBii(bii) !=null) && (bii.getParametervalue() !=null))
			return bii.getParametervalue();
		else
			path = diagnosticItem.getVariables().get(0).getPath();
		
		// Otherwise everything before the first dot is replaced with the display name, so "X.a.b"
		// becomes "Conv.a.b". A path without a dot gives null.
		int index = path.indexOf(".");
		if (index == -1)
			return null;
		else {
			path = path.substring(index);
			path = getDisplayName() + path;
		}
		
		return path;
		
	}

	/**
	 * The interface must be a ComponentBlockType; the page is read from its wrapped object.
	 */
	public void setPage(IMInterface im)  {
		_page = ((ComponentBlockType)im).getWrappedObject().getPage();		
	}
	
	

	@Override
	public List<String> getVariableStringList() {
		List<String> list = new ArrayList<String>();
		// This returns the base class's deduplicated strings in a new list.
		list.addAll(super.getVariableStringList());

		return list;
	}

	@Override
	public String getInterfaceName(IMAbstractVariable v) {		
		return DiagnosticInstanceUtils.getInterfaceInstanceName(v, _page.getCbType());
	}


	@Override
	public void openEditor() {
		OpenComponentBlockAction act = new OpenComponentBlockAction();
		act.open(_im);
	}


	@Override
	public String getDisplayName() {
		return _im.getDisplayName();
				
	}

	@Override
	public String getCompleteVariableInterfaceName(IMAbstractVariable v) {
		// Unlike the editor strategy, no prefix is stripped; the complete name is the instance
		// name itself.
		return getInterfaceName(v);
	}
	
}
