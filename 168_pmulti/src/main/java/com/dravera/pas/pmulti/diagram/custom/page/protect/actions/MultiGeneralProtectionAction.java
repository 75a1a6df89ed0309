/*
 * Base for the context-menu actions that create read or write protection on a page. The
 * constructor stores the page and decides enablement once from the PROTECT_BLOCKS feature, a
 * writable owning project and the subclass's checkEnabled. run saves dirty editors, validates the
 * dependent pages and asks the subclass's controller whether protection may continue. It then
 * either shows an error or opens the protection wizard. After a successful wizard that leaves the
 * page WRITE or READ protected, block rows, editors, the navigator and the property sheet are
 * refreshed. READ protection additionally revalidates dependent pages. Subclasses supply only
 * getController and checkEnabled.
 */
package com.dravera.pas.pmulti.diagram.custom.page.protect.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.protection.wizards.MultiCreateProtectionWizard;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionRulesResult;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionRulesResultType;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public abstract class MultiGeneralProtectionAction extends Action {
	/** Companion of the selected block */
	protected Page _page;

	public MultiGeneralProtectionAction( String actionName, Page page ) {
		super( actionName );
		_page = page;
		// Enablement is set only here, so it reflects the page's state when the action was built,
		// not later changes.
		setEnabled( isEnabled( page ) );
	}

	private boolean isEnabled( Page page ) {
		boolean success = false;
		// Without a page the authentication service is not queried and the action stays disabled.
		if ( page != null ) {
			IAuthenticationService authenticationService = PASServicePlugin.getPASService( IAuthenticationService.class );
			success =  authenticationService.evaluateFeatureExpression( page, "PROTECT_BLOCKS", false );
		}

		// Only enabled if the feature is available, the page belongs to a writable project
		// and the protection-specific check passes.
		if ( success && MultiUtils.isChildOfWritableProject( page ) && checkEnabled( page ) ) {
			success = true;
		} else {
			success = false;
		}
		return success;
	}

	@Override
	public void run( ) {
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager( ).getPasProject( _page );
		// One controller instance is used for the whole run, including the later marker refresh.
		MultiCommonProtectionController controller = getController( );
		
		if ( !EditorLinkUtil.saveAllDirtyEditors( ) ) {
			return; // if user presses cancel, we will break out.
		}

		// validate the dependent pages first
		CompleteValidator completeValidator = new CompleteValidator( iPasProject );
		// Dependent pages are validated before the protection rules are evaluated; the list is
		// copied into a fresh ArrayList.
		completeValidator.arePagesVaild( new ArrayList<>( controller.getDependentPages( ) ) );
		
		MultiProtectionRulesResult result = controller.canProtectionContinue( );
		// IEC1131_CANCEL ends the action silently with no dialog. A null result passes both checks
		// and falls through to the wizard.
		if ( result != null && result.getType( ) == MultiProtectionRulesResultType.IEC1131_CANCEL ) {
			return;
		}
		if ( result != null && result.getType( ) != MultiProtectionRulesResultType.NO_ERROR ) {
			String errorMessage = controller.getDisplayErrorString( result );
			MessageDialog errorDialog = new MessageDialog( Display.getCurrent( ).getActiveShell( ), "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL },
					0 );
			errorDialog.open( );
		} else {
			MultiCreateProtectionWizard wizard = new MultiCreateProtectionWizard( controller );
			WizardDialog dlg = new WizardDialog( Display.getCurrent( ).getActiveShell( ), wizard );
			// The dialog result decides whether the protection state is re-read and the views
			// refreshed.
			final int response = dlg.open( );
			// If response is cancel = 1 or success = 0
			if ( response == 0  && _page.getMultiProtectionProperty( ) != null) {
				// refresh markers for Read and Write protected pages.
				ProtectionStatus newlyCreatedProtectionStatus = _page.getMultiProtectionProperty( ).getProtectionStatus( );
				// Only WRITE or READ triggers refreshing; any other status after the wizard leaves
				// the views untouched.
				if ( newlyCreatedProtectionStatus.equals( ProtectionStatus.WRITE ) || newlyCreatedProtectionStatus.equals( ProtectionStatus.READ ) ) {
					if ( _page.getCbType( ) != null ) {
						// Each compound block of the page's block type gets its rows updated; a
						// page without a block type skips this step but still refreshes the
						// editors and views.
						EList< CompoundBlock > compoundBlocks = _page.getCbType( ).getComponentBlocks( );
						for ( CompoundBlock compoundBlock : compoundBlocks ) {
							PageUpdater.updateRowsForBlock( compoundBlock );
						}
					}
					PmultiGUIUtil.refreshMultiEditors( );
					ProjectViewManager.getCommonViewer( ).refresh( );
					PageUpdater.refreshActivePropertiesSheet( );
					// Only READ protection revalidates the dependent pages afterwards, to refresh
					// their markers.
					if ( newlyCreatedProtectionStatus.equals( ProtectionStatus.READ ) ) {
						refreshMarkers( iPasProject, controller );
					}
				}
			}
		}
	}

	/**
	 * Repeats the validation done at the start of run, using the dependent pages of the same
	 * controller after protection was applied.
	 */
	private void refreshMarkers( IPasProject iPasProject, MultiCommonProtectionController controller ) {
		// check for pages again
		CompleteValidator completeValidator = new CompleteValidator( iPasProject );
		completeValidator.arePagesVaild( new ArrayList<>( controller.getDependentPages( ) ) );
	}
	
	/**
	 * Called once per run; each subclass builds a new controller bound to the page.
	 */
	abstract MultiCommonProtectionController getController( );

	/**
	 * Protection-specific check whether this protection can be created for the page.
	 */
	abstract boolean checkEnabled( Page page );
}
