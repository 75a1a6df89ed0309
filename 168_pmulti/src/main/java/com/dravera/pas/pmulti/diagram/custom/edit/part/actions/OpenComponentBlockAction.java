package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * Goes to a block instance or an interface instance found elsewhere (cross references, the
 * instance tree): opens the page it is on, showing the instance of the component it belongs to.
 */
public class OpenComponentBlockAction {

	/** @param element a block instance, an interface instance or the domain object of one */
	public void open(Object element) {
		TBlockInstance block = null;
		if (element instanceof MultiDomainObject && ((MultiDomainObject) element).getInstance() != null) {
			element = ((MultiDomainObject) element).getInstance();
		}
		if (element instanceof TInterfaceInstance) {
			block = ((TInterfaceInstance) element).getBlock();
		} else if (element instanceof TBlockInstance) {
			block = (TBlockInstance) element;
		}
		if (block == null) {
			return;
		}
		Page page = block.getContainingPage();
		if (page != null && page.getPageDefinition() != null) {
			new OpenPageAction().run(page.getPageDefinition(), block.getParent(), null);
		}
	}
}
