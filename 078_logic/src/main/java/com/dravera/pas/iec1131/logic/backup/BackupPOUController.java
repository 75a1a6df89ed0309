/*
 * Saves the resources of a set of dependent POUs through the project's transactional editing
 * domain, then writes a backup file for those POUs together with the root program. The root
 * program and project come from the constructor, and finish uses both. Saving always runs before
 * the file is written.
 */
package com.dravera.pas.iec1131.logic.backup;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class  BackupPOUController
{

	// members //

	/**
	 * The class logger.
	 */
	static private Logger logger = null;

	/**
	 * Getter for the class logger.
	 * 
	 * @return the class logger.
	 */
	static public Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BackupPOUController.class);
		}
		return logger;
	}

	protected Program _rootPOU = null;
	protected Project _project;

	// constructors //

	public BackupPOUController(Program rootPOU, Project project)
	{
		this._rootPOU = rootPOU;
		this._project = project;
	} // BackupPOUController

	// methods //

	public void finish(Set<POU> dependentPOUs, String backupLocation)
	{
		TransactionalEditingDomain transactionalEditingDomain = PlatformLogicPlugin.getProjectManager()
				.getPasProject(_project).getTransactionalEditingDomain();
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain, dependentPOUs);

		// write backup file
		FileBackup backup = new FileBackup();
		// The cast requires the caller to pass a HashSet. Any other Set implementation fails here
		// with a ClassCastException.
		backup.writeToFileForBackup(backupLocation, _project, (HashSet<POU>) dependentPOUs, this._rootPOU);
	}

}
