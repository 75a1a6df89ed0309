/*
 * Action that opens the motion-monitor block dialog for the IOModule given at construction. It is
 * enabled only when that module is in the active project and the authentication service grants
 * EDIT_FS_ST_PROJECT for the module's project. Running it first shows an invisible progress dialog
 * and then loads saved wizard data keyed by the module id. The data is edited through an
 * MBXMotionMonitorController and its dialog and is saved back only when the dialog closes with OK.
 */
package com.dravera.pas.hwconfig.diagram.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorBlockDialog;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class UnitWizardAction
        extends Action{

 	/*
 	 *	keys/attribute names of the unit wizard
 	 */
 	enum UnitWizardKeys{

 		SELECTED_APPLICATION,
 		
 		BELT_DIAMETER1,
 		BELT_DIAMETER2,
 		BELT_SCALING,
 		BELT_GEARINGLOAD,
 		BELT_GEARINGMOTOR,
 		BELT_GEARINGTYPE,
 		BELT_SELECTEDUNIT,
 		
 		LEADSCREW_LEAD,
 		LEADSCREW_GEARINGLOAD,
 		LEADSCREW_GEARINGMOTOR,
 		LEADSCREW_GEARINGTYPE,
 		LEADSCREW_SELECTEDUNIT,
 		
 		CONVEYOR_DIAMETER,
 		CONVEYOR_GEARINGLOAD,
 		CONVEYOR_GEARINGMOTOR,
 		CONVEYOR_GEARINGTYPE,
 		CONVEYOR_SELECTEDUNIT,
 		
 		GEARBELT_LENGTH,
 		GEARBELT_TEETH,
 		GEARBELT_TEETHTURN,
 		GEARBELT_GEARINGLOAD,
 		GEARBELT_GEARINGMOTOR,
 		GEARBELT_GEARINGTYPE,
 		GEARBELT_SELECTEDUNIT,
 		
 		GEARBELT2_SCALING,
 		GEARBELT2_TEETH,
 		GEARBELT2_TEETH1,
 		GEARBELT2_GEARINGLOAD,
 		GEARBELT2_GEARINGMOTOR,
 		GEARBELT2_GEARINGTYPE,
 		GEARBELT2_SELECTEDUNIT,
 		
 		NIPROLLS_DIAMETER,
 		NIPROLLS_GEARINGLOAD,
 		NIPROLLS_GEARINGMOTOR,
 		NIPROLLS_GEARINGTYPE,
 		NIPROLLS_SELECTEDUNIT,
 		
 		
 		ROTARY_RADIUS,
 		ROTARY_SCALING,
 		ROTARY_SELECTEDUNIT,
 		
 		RACKPINION_LENGTH,
 		RACKPINION_TEETH,
 		RACKPINION_TEETHTURN,
 		RACKPINION_GEARINGLOAD,
 		RACKPINION_GEARINGMOTOR,
 		RACKPINION_GEARINGTYPE,
 		RACKPINION_SELECTEDUNIT,
 		
 		DISK_RADIUS,
 		DISK_SCALING,
 		DISK_GEARINGLOAD,
 		DISK_GEARINGMOTOR,
 		DISK_GEARINGTYPE,
 		DISK_SELECTEDUNIT,
 		
 		LINEAR_POLEPAIRPITCH,
 		LINEAR_SELECTEDUNIT;
 		
 	
 	}
 	

 	/**
 	 * Not checked for null here; a null module makes isSelectionInActiveProject return false and
 	 * makes run only log a warning.
 	 */
 	private IOModule _kfeiModule;
 	
 	public UnitWizardAction(IOModule kfeiModule){
 		_kfeiModule = kfeiModule;
 	}
 	
 	/**
 	 * Label and tooltip come from PluginTexts on every call rather than from values stored on the
 	 * Action.
 	 */
 	public String getText(){
 		
 		return PluginTexts.OpenUnitWizard_ACTION_Label;
 	
 	}
 	
 	public ImageDescriptor getImageDescriptor(){
 		
 		return super.getImageDescriptor();
 	
 	}
 	
 	public String getToolTipText(){
 		
 		return PluginTexts.OpenUnitWizard_ACTION_ToolTip;
 	
 	}
 	
 	@Override
    public boolean isEnabled(){
 		
 		// Both the project check and the feature check are evaluated on every call, and both must
 		// hold for the action to be enabled.
 		final boolean isActive = isSelectionInActiveProject();
 		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_kfeiModule);
 		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());

 		final boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
 		
 		if (isEnable && isActive) {
 			return true;
 		} else {
 			return false;
 		}
 	}

 	private boolean isSelectionInActiveProject() {
		if (_kfeiModule != null) {
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(_kfeiModule);
		}

		// sanity check and return something...
		getLogger().warn("K F EI module should not be null");
		return false;
	}

 	@Override
    public void run(){

 		// Logged before the null check, so the user action is recorded even when no dialog opens.
 		getLogger().log(UserActions.USER_ACTION, "Opening Unit Wizard");
 		if(_kfeiModule == null){
 			getLogger().warn("K F EI module should not be null");
 		} else {
 			// Flushing comes before the saved state is loaded, so the dialog works on data taken
 			// after pending UI changes.
 			flushPendingUIChanges();
 			openUnitWizard(_kfeiModule);
 		}
 		

 	}

 	/**
 	 * Flushes any potentially pending UI changes.
 	 */
 	private void flushPendingUIChanges() {
		try {
			// The task itself only starts and ends an unknown-length task; any effect comes from
			// running the modal dialog around it.
			final IRunnableWithProgress op = new IRunnableWithProgress() {
				public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask("Saving editors pending changes ...", IProgressMonitor.UNKNOWN);
					monitor.done();
				}
			};
			// the progress dialog is made fully transparent so the user doesn't see it pop up
			final ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()) {
				@Override
				protected void configureShell(final Shell shell) {
					super.configureShell(shell);
					shell.setAlpha(0);
				}
			};
			// Runs the operation in a forked thread and without a cancel button.
			dialog.run(true, false, op);
		} catch (InvocationTargetException e) {
			// Failures are logged as handled and otherwise ignored, so the wizard still opens.
			ExceptionLogger.handledException("tried, failed, ignore - ", e.getTargetException());
		} catch (InterruptedException e) {
			ExceptionLogger.handledException("tried, failed, ignore - ", e);
		}
	}

 	private void openUnitWizard(IOModule module){
 				
 		final UnitWizardState wizardState = new UnitWizardState();
 		// The same module id is the key both for loading the state here and for saving it after
 		// OK.
 		String MODULE_ID = module.getId();
 		
 		final WizardData wizardData = wizardState.loadSavedState(MODULE_ID);
 		
 		HwconfigDiagramEditorPlugin.getInstance().getDialogSettings();
 		
 		final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
 		
 		// The controller and the later saveNewState call share the same wizardData object.
 		final MBXMotionMonitorController  controller =new MBXMotionMonitorController(_kfeiModule, wizardData);
 		final MotionMonitorBlockDialog dialog = new MotionMonitorBlockDialog(activeShell, controller.getUIModel());
 		// create() builds the shell before open so it can be sized before it is shown.
 		dialog.create();
 		
 		// Minimum size 930 by 525 pixels, initial size 930 by 640.
 		dialog.getShell().setMinimumSize(930, 525);
 		dialog.getShell().setSize(930, 640);
 		
 		final int returnCode = dialog.open();
 		// Any other return code, such as cancel, leaves the stored state unchanged.
 		if (returnCode == Window.OK) {
 			wizardState.saveNewState(MODULE_ID, wizardData);
 		}
 	}
 	
 	/**
 	 * Logger is looked up through PlatformCorePlugin for this class on each call.
 	 */
 	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(UnitWizardAction.class);
	}
}
