/*
 * Offers the block-independence command for the page behind a single block selected in the project
 * navigator. isEnabled delegates to validateAction, which requires a resolvable page in an active
 * project whose protection status is NONE or unset. execute saves dirty editors and asks a
 * MultiBlockIndependentController whether independence can proceed. It then shows either a message
 * dialog or the independence wizard. Both paths resolve the page through getSelectedPage, so
 * enablement and execution look at the same selection rules.
 */
package com.dravera.pas.pmulti.diagram.custom.page.independence.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class MultiBlockIndependantHandlerAction extends AbstractHandler {

	/**
	 * The log4j logger.
	 */
	static private Logger logger = null;
	
	/**
	 * Get the log4j logger.
	 * 
	 * @return the log4j logger, never <code>null</code>
	 */
	static public Logger getLogger( ) {
		// Get the logger
		if ( logger == null ) {
			logger = PlatformCorePlugin.getLogger( MultiBlockIndependantHandlerAction.class );
		}
		return logger;
	}

	/**
	 * The constructor.
	 */
	public MultiBlockIndependantHandlerAction() {
		// Nothing to do!
	}


	public Object execute( ExecutionEvent event ) throws ExecutionException {
		// If saving is cancelled, the command ends without validating or opening anything.
		if ( !EditorLinkUtil.saveAllDirtyEditors( ) ) {
			return null;
		}

		// The selection is resolved again at execution time rather than reused from isEnabled.
		Page rootPage = getSelectedPage( );
		MultiBlockIndependentController controller = new MultiBlockIndependentController( rootPage, ProtectionStatus.NONE );
		MultiBlockIndependentController.ValidatonResult result = controller.canPerformBlockIndependence( rootPage );
		String errorMessage = result.getMsg( );
		// Any non-empty message blocks the wizard, whether it is an error or only a warning.
		if ( !errorMessage.isEmpty( ) ) {
			showErrorDialog( result);
		} else {
			MultiBlockIndependentWizard wizard = new MultiBlockIndependentWizard( controller );
			WizardDialog dlg = new WizardDialog( Display.getCurrent( ).getActiveShell( ), wizard );
		    dlg.open( );
		}
		return null;
	}

	private Object showErrorDialog( MultiBlockIndependentController.ValidatonResult result ) {
		// isInError true gives an ERROR dialog and false a WARNING dialog; only the icon differs,
		// since in both cases the wizard is not opened.
		int msgDialogType = result.isInError( ) ? MessageDialog.ERROR : MessageDialog.WARNING;
		MessageDialog errorDialog = new MessageDialog( Display.getCurrent( ).getActiveShell( ), "PAS4000", null, result.getMsg( ),
				msgDialogType, new String[] { IDialogConstants.OK_LABEL }, 0 );
		errorDialog.open( );
		return null;
	}
	
	/**
	 * Only a single selection resolves to a page: an empty or multiple selection, or any element
	 * other than TBlockInstance or ComponentBlockType, returns null. A ComponentBlockType is
	 * resolved through its wrapped object's page.
	 */
	public Page getSelectedPage( ) {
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
	
	@Override
	public boolean isEnabled( ) {
		return validateAction( );
	}

	private boolean validateAction( ) {
		boolean enabled = true;
		Page page = getSelectedPage( );
		
		// A null page means no usable single selection, so the command is disabled before any
		// project lookup.
		if ( page == null ) {
			return false;
		}
		
		// Only enabled if the linked project is active.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager( ).getPasProject( page );
		if ( pasProject.isActive( ) ) {
			// A page with no protection property counts as unprotected and stays enabled.
			MultiProtectionProperty pouProperty = page.getMultiProtectionProperty( );
			if ( pouProperty != null ) {
				ProtectionStatus pouPropertyStatus = pouProperty.getProtectionStatus( );
				// Any status other than NONE, for example WRITE or READ, disables the command.
				if ( !pouPropertyStatus.equals( ProtectionStatus.NONE ) ) {
					enabled = false;
				}
			}
		} else {
			enabled = false;
		}
		return enabled;
	}
}
