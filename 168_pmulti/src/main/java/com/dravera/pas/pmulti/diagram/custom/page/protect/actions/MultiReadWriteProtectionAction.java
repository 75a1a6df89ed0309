/*
 * Read-write protection action, enabled only when the page is not already read protected, in
 * addition to the base checks. Its controller is given a CheckReadWriteProtectPOUs for the page's
 * project.
 */
package com.dravera.pas.pmulti.diagram.custom.page.protect.actions;

import com.dravera.pas.iec1131.dataservices.CheckReadWriteProtectPOUs;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiReadWriteProtectionController;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class MultiReadWriteProtectionAction extends MultiGeneralProtectionAction {
	/**
	 * Shadows the base class field and is assigned only after the super constructor returns.
	 * During the base enablement check it is still null, which is why checkEnabled works on its
	 * parameter.
	 */
	Page _page;

	public MultiReadWriteProtectionAction( String actionName, Page page ) {
		super( actionName, page );
		_page = page;
	}


	@Override
	MultiCommonProtectionController getController( ) {
		// A new controller and checker are built on every call, bound to this class's own page
		// field.
		MultiCommonProtectionController protectionController = new MultiReadWriteProtectionController( _page, new CheckReadWriteProtectPOUs( PlatformLogicPlugin.getProjectManager( ).getPasProject( _page ) ) );
		return protectionController;
	}


	@Override
	boolean checkEnabled( Page page ) {
		return !MultiModelUtils.isReadProtected( page );
	}

}
