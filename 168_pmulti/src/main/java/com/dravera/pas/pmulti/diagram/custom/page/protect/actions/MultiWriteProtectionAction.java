/*
 * Write protection action, enabled only when MultiModelUtils.checkProtection reports false for the
 * page, in addition to the base checks. Its controller targets the inherited page with status
 * WRITE.
 */
package com.dravera.pas.pmulti.diagram.custom.page.protect.actions;

import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiWriteProtectionController;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class MultiWriteProtectionAction extends MultiGeneralProtectionAction {

	public MultiWriteProtectionAction( String actionName, Page rootPage ) {
		super( actionName, rootPage );
	}
	
	@Override
	boolean checkEnabled( Page page ) {
		// Runs from the base constructor, so it must rely only on the parameter, not on fields of
		// this class.
		return !MultiModelUtils.checkProtection( page );
	}

	@Override
	MultiCommonProtectionController getController( ) {
		MultiCommonProtectionController protectionController = new MultiWriteProtectionController( _page, ProtectionStatus.WRITE );
		return protectionController;
	}
}
