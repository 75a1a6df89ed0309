/*
 * Provides condition-editing data for an IMInterface that is a PageDefinitionType, using variables
 * from the page it defines. The variables are loaded once from DiagnosticInstanceUtils. A
 * diagnostic item is mapped back to a BlockInterfaceInstance by comparing its first variable's
 * path, with dots turned into underscores, against each variable's converted instance path.
 * Display text is built from the owning block, and the editor is opened on the page definition.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;

import java.util.ArrayList;
import java.util.List;

public class PMultiProgramMInterfaceStrategy extends ConditionStrategy {

	private Page _page;
	
	public PMultiProgramMInterfaceStrategy(IMInterface im,Page page) {
		_page = page;
		_im = im;
		_variables = null;
	}

	public PMultiProgramMInterfaceStrategy(final IMInterface im) {
		_im = im;
		_variables = null;
		setPage(im);
	}

	/**
	 * Filled once; later changes to the page are not picked up unless _variables is reset to null.
	 * Without a page the list is empty.
	 */
	public ArrayList getIMAbstractVariableList() {
		if (_variables == null) {
			_variables = new ArrayList();
			if (_page != null)
				_variables.addAll(DiagnosticInstanceUtils
					.getIMVariableDiagnosticListForPage(_page,
							_page.getPageDefinition(),
							false, false));
		}
		return _variables;
	}
	@Override
	public IMAbstractVariable getSelectedVariable(DiagnosticItem diagnosticItem2) {
		// With no diagnostic variables, the path stays empty.
		String path = "";
		DiagnosticVariable dv;
		if(diagnosticItem2.getVariables().size() > 0){
			dv = diagnosticItem2.getVariables().get(0);
			path = dv.getPath();
			// Dots become underscores, e.g. "A.B" becomes "A_B", for a case-insensitive comparison
			// with the converted instance path.
			path = path.replace('.', '_');
		}
		ArrayList<IMAbstractVariable> vars = getIMAbstractVariableList();
		IMAbstractVariable var = null;
		// The search runs only when a page is set and the item has more than one decider config;
		// otherwise the result is null.
		if(_page!= null && diagnosticItem2.getDiagnosticInfoDeciderConfigs().size() > 1){
			
			for(IMAbstractVariable v : vars)
			{
				if(v instanceof BlockInterfaceInstance)
				{
					String varId = "_"; 
					// Members of a complex variable are identified by their interface instance
					// name; other variables by their block instance path.
					if(v.isPartOfComplexVariable())		//complex var
						varId = DiagnosticInstanceUtils.convertInstancePath(DiagnosticInstanceUtils.getInterfaceInstanceName(((BlockInterfaceInstance)v),null));
					else
						varId = DiagnosticInstanceUtils.convertInstancePath(BlockInstanceUtils.getInstancePathForBii((BlockInterfaceInstance) v));
					
					if(varId != null && path.equalsIgnoreCase(varId))
					{
						var = v;
						break;
					}
				}
			}
		}
		return var;
	}

	/**
	 * returns the variable text to be displayed on the treetable
	 */
	@Override
	public String getSelectedVariableText(DiagnosticItem diagnosticItem2) {
		// getSelectedVariable returns only BlockInterfaceInstance values or null, so the cast
		// holds.
		BlockInterfaceInstance bii = (BlockInterfaceInstance) getSelectedVariable(diagnosticItem2);
		if(bii == null)
			return null;
		BlockInstance bi = BlockInstanceUtils.getBlockForInterface(bii);
		// Gives "Block.Parent.name" for a member of a complex variable and "Block.name" otherwise.
		// When no owning block is found, it falls back to the instance path.
		if(bi != null)
				if(bii.isPartOfComplexVariable())
				return bi.getDisplayName() + "." + ((BlockInterfaceInstance) bii.getParent()).getName() + "." + bii.getName();
			else
				return bi.getDisplayName() + "." + bii.getName();
		else
			return BlockInstanceUtils.getInstancePathForBii(bii);
	}

	public void setPage(IMInterface im) {
		// The cast requires im to be a PageDefinitionType.
		_page = ((PageDefinitionType) im).getPageDefinition().getPage();
	}

	@Override
	public List<String> getVariableStringList() {
		// Returns a new list holding the entries from super.
		List<String> list = new ArrayList();
		list.addAll(super.getVariableStringList());
		return list;
	}
	
	@Override
	public String getInterfaceName(final IMAbstractVariable v) {
		// Passes a null CB type, unlike the component-block strategy.
		return DiagnosticInstanceUtils.getInterfaceInstanceName(v, null);
	}
	@Override
	public void openEditor() {
		OpenPageAction act = new OpenPageAction();
		act.run(((PageDefinitionType)_im).getPageDefinition());
	}
	@Override
	public String getDisplayName() {
		PageDefinitionType type = (PageDefinitionType) _im;
		// The display name comes from _im's container, which must be a PageDefinition.
		return ((PageDefinition)_im.eContainer()).getDisplayName();
	}

	@Override
	public String getCompleteVariableInterfaceName(IMAbstractVariable v) {
		return getInterfaceName(v);
	}

}
