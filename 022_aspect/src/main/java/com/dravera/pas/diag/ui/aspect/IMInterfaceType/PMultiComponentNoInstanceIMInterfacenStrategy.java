/*
 * Supplies condition-editing data for an IMInterface that sits on a component-block page with no
 * instance. The page's variables are fetched once from DiagnosticInstanceUtils into a map keyed by
 * path, which also feeds the variable list and the key list. Text lookups match either an exact
 * map key or a prefix of the "variable and type" string. The _text set by
 * getSelectedVariable(DiagnosticItem) is read later by getSelectedText and getSelectedVariable().
 * The one-argument constructor requires the IMInterface to be a ComponentBlockType.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PMultiComponentNoInstanceIMInterfacenStrategy extends
		ConditionStrategy {

	/**
	 * Source of the variable map, and of the CB type used when building interface names.
	 */
	private Page _page;
	/**
	 * Map keys captured when the map is first built; the branch that reuses a cached map does not
	 * refresh them.
	 */
	protected List<String> _vsNoInstance;
	/**
	 * Path-to-variable map, built once and then reused; every lookup method first calls
	 * getIMAbstractVariableList so that it exists.
	 */
	private Map<String,IMAbstractVariable> _variablesMap;

	public PMultiComponentNoInstanceIMInterfacenStrategy(IMInterface im,Page page) {
		_page = page;
		_im = im;
		_variables = null;
	}

	public PMultiComponentNoInstanceIMInterfacenStrategy(final IMInterface im) {
		_im = im;
		_variables = null;
		setPage(im);
	}

	/**
	 * If _variables is reset to null but the map is already cached, the list is refilled from that
	 * map without fetching from the page again.
	 */
	public ArrayList<IMAbstractVariable> getIMAbstractVariableList() {
		if (_variables == null) {
			_variables = new ArrayList<IMAbstractVariable>();
			if (_variablesMap == null) {
				_variablesMap = DiagnosticInstanceUtils.getIMVariablePathWhenNoInstance(_page);
				_vsNoInstance = new ArrayList<String>();
				_vsNoInstance.addAll(_variablesMap.keySet());
				_variables.addAll(_variablesMap.values());
			}
			else
				_variables.addAll(_variablesMap.values());
		}
		return _variables;
	}

	@Override
	public void setSelectedText(String selectedText) {
		// A null or non-empty string is forwarded to super; an empty string is dropped, so this
		// call does not change the selection.
		if (selectedText == null || !selectedText.isEmpty())
			super.setSelectedText(selectedText);
	}
	@Override
	public IMAbstractVariable getSelectedVariable(DiagnosticItem diagnosticItem2) {
		// Stores the first variable's path in _text as a side effect, then returns the variable at
		// that exact map key, or null if the key is absent.
		if (diagnosticItem2.getVariables().size() > 0) {
			_text = diagnosticItem2.getVariables().get(0).getPath();
			if (getConditionVars(_text).size() > 0)
				return getConditionVars(_text).get(0);
		}
		return null;
	}
	@Override
	public String getSelectedVariableText(DiagnosticItem diagnosticItem2) {
		// Replaces everything before the first dot with the display name, keeping the dot: path
		// "X.in1" with display name "Blk" gives "Blk.in1". A path with no dot gives null.
		String path = diagnosticItem2.getVariables().get(0).getPath();
		int index = path.indexOf(".");
		if(index == -1)
			return null;
		path = path.substring(index);
		path = getDisplayName() + path;
		return path;
	}

	public void setPage(IMInterface im) {
		// The cast requires im to be a ComponentBlockType; the page is taken from its wrapped
		// object.
		_page = ((ComponentBlockType)im).getWrappedObject().getPage();
	}
	@Override
	public List<String> getVariableStringList() {
		List<String> list = new ArrayList<String>();
		// Called only for its side effect of building _variablesMap.
		getIMAbstractVariableList();
		for(String s : _variablesMap.keySet())
			list.add(GUIUtils.getVariableAndType(_variablesMap.get(s), s));
		return list;
	}

	@Override
	public String getInterfaceName(final IMAbstractVariable v) {
		return DiagnosticInstanceUtils.getInterfaceInstanceName(v, _page
				.getCbType());
	}
	@Override
	public ArrayList<IMAbstractVariable> getConditionVars(String text) {
		ArrayList<IMAbstractVariable> usedVariables = new ArrayList<IMAbstractVariable>();
		getIMAbstractVariableList();
		// Exact key match, so the result holds at most one variable.
		if(_variablesMap.get(text) != null)
			usedVariables.add(_variablesMap.get(text));
		return usedVariables;
	}
	@Override
	public String getSelectedText(IMAbstractVariable _selectedVariable) {
		 getIMAbstractVariableList();
		// An exact key match wins. With no variable given, the first entry whose "variable and
		// type" string starts with _text is returned, in the map's key order, or "" if none
		// matches. All other cases go to super.
		if(_text != null && !_text.isEmpty() && _variablesMap.get(_text) != null)
			return GUIUtils.getVariableAndType(_variablesMap.get(_text), _text);
		else if(_selectedVariable == null && _text != null && !_text.isEmpty()){
			for(String s : _variablesMap.keySet())
				if(GUIUtils.getVariableAndType(_variablesMap.get(s), s).startsWith(_text))
				return GUIUtils.getVariableAndType(_variablesMap.get(s), s);
			return "";
		}else
			return super.getSelectedText(_selectedVariable);
	}

	@Override
	public IMAbstractVariable getSelectedVariable() {
		getIMAbstractVariableList();
		// Prefix match against the "variable and type" string. If the text is empty or nothing
		// matches, the first map value is returned, and null only when the map is empty.
		if(_text != null && _text.length() > 0)
			for(String s : _variablesMap.keySet())
				if(GUIUtils.getVariableAndType(_variablesMap.get(s), s).startsWith(_text))
					return _variablesMap.get(s);
		if(_variablesMap.isEmpty())
			return null;
		return _variablesMap.values().iterator().next();
	}
	/**
	 * Gets the variables whose interface names match those of the copied diagnostic variables.
	 */
	public ArrayList<IMAbstractVariable> getDiagnosticVariablesForPastedIMInterface(
			List<DiagnosticVariable> copiedIMVars) {
		ArrayList<IMAbstractVariable> diagVarsFromPastedIMInterface =  new ArrayList<IMAbstractVariable>();
		DiagnosticVariable currDiagVar = null;
		List<IMAbstractVariable> realVars = getIMAbstractVariableList();
		// For each copied variable, adds the first real variable whose interface name equals
		// "<this interface>.<copied name>" or the copied name alone. Copied variables with no
		// match add nothing, so the result can be shorter than the input.
		for(int i=0;i<copiedIMVars.size();i++)
		{
			currDiagVar = copiedIMVars.get(i);
			for(IMAbstractVariable imVar : realVars)
			{
				DiagnosticVariable diagVar = currDiagVar;
				//match IMInterface path to diagVar path
				if((this._im.getInterfaceName()+"."+diagVar.getInterfaceName()).equals(imVar.getInterfaceName()))
				{
					diagVarsFromPastedIMInterface.add(imVar);
					break;
				}
				else if ((diagVar.getInterfaceName()).equals(imVar.getInterfaceName()))
				{
					diagVarsFromPastedIMInterface.add(imVar);
					break;
				}
					
			}
		}
		return diagVarsFromPastedIMInterface;
	}

	@Override
	public void openEditor() {
		// Opens the component block editor on _im.
		OpenComponentBlockAction act = new OpenComponentBlockAction();
		act.open(_im);
	}
	@Override
	public String getDisplayName() {
		return _im.getDisplayName();
	}

	@Override
	public String getCompleteVariableInterfaceName(IMAbstractVariable v) {

		return getInterfaceName(v);
	}

}
