/*
 * When the platform opens, this schedules a background workspace job. The job creates an empty
 * hardware device, batch-validates it with live constraints included, and requests one scalable
 * image figure by name. None of the results are kept or reported, and closing the platform does
 * nothing.
 */
package com.dravera.pas.hwconfig.diagram.internal.gui.resources;

import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;

import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.ui.PlatformUI;

/**
 * The Hardware configuration implementation of the interface {@link IPasNotifier}.
 * 
 */
public class HwconfigPasNotifier implements IPasNotifier {

	/**
	 * On plug-in start. All required resources are initializing as a background job.
	 */
	@Override
	public void notifyPasOpening() {
		// If no workbench is running, nothing is scheduled.
		if (PlatformUI.isWorkbenchRunning()) {
			WorkspaceJob job = new WorkspaceJob("Initialise device in background...") { //$NON-NLS-1$
				@Override
				public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {
					HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
					IBatchValidator batchValidator = (IBatchValidator) ModelValidationService.getInstance().newValidator(
							EvaluationMode.BATCH);
					// Batch mode alone skips live constraints; this setting makes them run as
					// well.
					batchValidator.setIncludeLiveConstraints(true);
					// The returned status is discarded, so the job returns OK whatever the
					// validation finds.
					batchValidator.validate(device);
					HwconfigImageUtils.getInstance().getScalableImageFigure("PSSu E PD1");
					return Status.OK_STATUS;
				}
			};
			// schedule returns at once, and the work runs later on a job worker thread.
			job.schedule();
		}

	}

	@Override
	public void notifyPasClosingDown() {
	}
}
