/*
 * Builds the protection entries of the navigator context menu each time the menu is filled. It
 * resolves the page behind a single selected block and creates fresh write and read-write
 * protection actions for it. Each action decides its own enablement from that page when
 * constructed.
 */
package com.dravera.pas.pmulti.diagram.custom.page.protect.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * This Ensures that the contribution items are displayed correctly in the
 * context Menu.
 */
public class MultiProtectionContributionItem extends CompoundContributionItem {

	/**
	 *    create the contribution items.
	 */
	@Override
	protected IContributionItem[] getContributionItems( ) {
		// The page may be null here. The actions are still created, and the base action's
		// enablement check then leaves them disabled.
		Page page = getSelectedPage( );
		Action write = new MultiWriteProtectionAction( PASmultiMessages.ProtectMulti_Write, page );
		Action write_read = new MultiReadWriteProtectionAction( PASmultiMessages.ProtectMulti_Write_Read, page );

		IContributionItem writeItem = new ActionContributionItem( write );
		IContributionItem writeReadItem = new ActionContributionItem( write_read );
		
		// The read-write entry is listed before the write entry.
		IContributionItem[] contibutions = { writeReadItem, writeItem };
		return contibutions;
	}

	
	/**
	 * Uses the same rules as the independence handler: exactly one selected TBlockInstance or
	 * ComponentBlockType, otherwise null.
	 */
	private Page getSelectedPage( ) {
		Page page = null;
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer( ).getSelection( );
		if ( selection.size( ) == 1 ) {
			Object object = selection.getFirstElement( );
			if ( object instanceof TBlockInstance ) {
				page = ( (TBlockInstance) object ).getPage( );
			} else if ( object instanceof ComponentBlockType ) {
				ComponentBlockType cbType = (ComponentBlockType) object;
				page = cbType.getWrappedObject( ).getPage( );
			}
		}
		return page;
	}
}
