package com.dravera.pas.diag.ui.aspect.logic;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Model access of the diagnostic property sections: the location information of a diagnostic
 * (its own or that of one of its remedies), its kind, and the condition variable.
 */
public final class DiagnosticLogicController
{
	private DiagnosticLogicController()
	{
	}

	/**
	 * The type-level location information of a diagnostic item: that of the diagnostic itself, or,
	 * when remedy is set, that of the remedy at remedyPosition.
	 */
	public static LocationInformation getLocationInformation(final DiagnosticItem diagnosticItem, final boolean remedy,
			final int remedyPosition)
	{
		return getLocationInformation(diagnosticItem.getDiagnosticInformationForType(), remedy, remedyPosition);
	}

	/** The location information of a persisted diagnostic instance (or of one of its remedies). */
	public static LocationInformation getLocationInformation(final DiagnosticInfoDeciderConfig instanceConfig,
			final boolean remedy, final int remedyPosition)
	{
		return getLocationInformation(instanceConfig.getDiagnosticInformation(), remedy, remedyPosition);
	}

	/** The location information of a diagnostic instance of the editor's tree (or of one of its remedies). */
	public static LocationInformation getLocationInformation(final DiagnosticTreeInstanceWrapper wrapper,
			final boolean remedy, final int remedyPosition)
	{
		return remedy ? wrapper.getRemedyLocationInformation(remedyPosition) : wrapper.getLocationInformation();
	}

	private static LocationInformation getLocationInformation(final DiagnosticInformation information,
			final boolean remedy, final int remedyPosition)
	{
		if (information == null)
		{
			return null;
		}
		if (remedy)
		{
			return information.getRemedyList().getRemedies().get(remedyPosition).getLocation();
		}
		return information.getLocationInformation();
	}

	/**
	 * Sets the kind (an ordinal of LocationInfoSection.Kind) of an instance's location information.
	 * Called inside a running model operation.
	 */
	public static void setKindOnModel(final DiagnosticTreeInstanceWrapper wrapper, final LocationInformation instanceConfig,
			final int kind)
	{
		if (instanceConfig != null)
		{
			instanceConfig.setLocationInformationType(kind);
		}
	}

	/**
	 * Sets the default PI variable of the condition variable as secondary variable when none is
	 * chosen yet (the rule of SetLocationOperation), in a model operation.
	 */
	public static void ensurePISetCorrectly(final LocationInformation locInfo, final DiagnosticItem diagnosticItem)
	{
		if (locInfo == null || locInfo.getSecondaryVar() != null)
		{
			return;
		}
		final Link piVar = DiagnosticLocationInformationUtils.getDefaultPIVariable(
				diagnosticItem.getSetCondition().getVariableLogicalAddress(),
				PlatformLogicPlugin.getProjectManager().getPasProject(diagnosticItem));
		if (piVar == null)
		{
			return;
		}
		try
		{
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Set PI variable") //$NON-NLS-1$
			{
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
				{
					locInfo.setSecondaryVar(piVar);
					locInfo.setLocationInformationType(LocationInfoSection.Kind.TERMINAL.ordinal());
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (final ExecutionException ex)
		{
			ExceptionLogger.logException(ex);
		}
	}

	/** Sets the variable of the diagnostic's set condition, in a model operation. */
	public static void setConditionVariable(final Link variable, final DiagnosticItem diagnosticItem)
	{
		try
		{
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Set condition variable") //$NON-NLS-1$
			{
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
				{
					diagnosticItem.getSetCondition().setVariableLogicalAddress(variable);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (final ExecutionException ex)
		{
			ExceptionLogger.logException(ex);
		}
	}
}
