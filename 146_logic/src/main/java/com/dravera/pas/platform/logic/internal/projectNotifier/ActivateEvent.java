/*
 * Event sent on the PAS event bus when a project is activated. It carries two flags set at
 * construction: whether errors must be recalculated, and whether the project was just migrated.
 */
package com.dravera.pas.platform.logic.internal.projectNotifier;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

class ActivateEvent extends PasEvent implements IProjectNotifier.IActivateEvent
{
	private final boolean recalculateErrors;
	private boolean isJustMigrated;  // true if the project has just been migrated
	/**
	 * The source that raised the event, held in a package-visible field.
	 */
	final ProjectNotifierSource notifierSource;

	public ActivateEvent(ProjectNotifierSource notifierSource, IPasProject project, boolean recalculateErrors, boolean isJustMigrated)
	{
		super("com.dravera.pas.platform.logic.project.activate", project);
		this.notifierSource = notifierSource;
		this.recalculateErrors = recalculateErrors;
		this.isJustMigrated = isJustMigrated;
	}

	@Override
	public boolean isErrorRecalculationNeeded()
	{
		return recalculateErrors;
	}
	
	@Override
	public boolean isJustMigrated()
	{
		return isJustMigrated;
	}

}
