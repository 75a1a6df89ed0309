/*
 * Runs block independence as a one-page JFace wizard driven by the controller it is given. The
 * constructor sets the title and adds a MultiTreePage bound to the same controller that
 * performFinish later finishes. On finish the controller's finish runs, then the navigator tree is
 * refreshed. cleanup runs in every case, even if either step throws.
 */
package com.dravera.pas.pmulti.diagram.custom.page.independence.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.diagram.custom.page.protection.wizards.MultiTreePage;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class MultiBlockIndependentWizard extends Wizard {
	/**
	 * Typed as the common protection controller; the constructor stores a
	 * MultiBlockIndependentController here, which must therefore be a subtype of it.
	 */
	private MultiCommonProtectionController _controller;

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
			logger = PlatformCorePlugin.getLogger( MultiBlockIndependentWizard.class );
		}
		return logger;
	}

	public MultiBlockIndependentWizard( MultiBlockIndependentController controller ) {
		_controller = controller;

		super.setWindowTitle( PASmultiMessages.ProtectMulti_Independence_TITLE );
		// The page receives the wizard's controller instance, not a copy of the reference's
		// target.
		MultiTreePage multiTreePage = new MultiTreePage( _controller );
		addPage( multiTreePage );
	}

	@Override
	public boolean performFinish( ) {
		try {
			_controller.finish( );
			refreshNavTree( );
		} finally {
			// In the finally block so cleanup runs even when finish or the refresh throws; the
			// exception then still leaves performFinish.
			_controller.cleanup( );
		}
		// Returning true lets JFace close the wizard dialog after a finish without exceptions.
		return true;
	}

	public static void refreshNavTree( ) {
		// Refresh is skipped when no workbench is running or it is closing, so this static helper
		// can be called from any state.
		if ( PlatformUI.isWorkbenchRunning( ) ) {
			final IWorkbench wb = PlatformUI.getWorkbench( );
			if ( !wb.isClosing( ) ) {
				IWorkbenchWindow workbenchWindow = wb.getActiveWorkbenchWindow( );
				if ( workbenchWindow != null && workbenchWindow.getActivePage( ) != null ) {
					// findView returns null when the project view is not open in the active page,
					// which the null check below handles.
					IViewPart view = workbenchWindow.getActivePage( ).findView( ProjectViewManager.ID );
					CommonNavigator commonNavigator = (CommonNavigator) view;
					if ( commonNavigator != null ) {
						CommonViewer vw = commonNavigator.getCommonViewer( );
						vw.refresh( );
					}
				}
			}
		}
	}
}
