/*
 * Holds the name and project-relative location of a DDL document, fixed at construction, and
 * resolves the location to an absolute path against whichever project is active when asked.
 */
package com.dravera.pas.platform.logic.ddl;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class DdlDetails {

	private String _ddlDocName;
	private String _ddlDocLocation;

	public DdlDetails(String ddlDocName, String ddlDocLocation) {
		_ddlDocName = ddlDocName;
		_ddlDocLocation = ddlDocLocation;
	}

	public String getDdlDocName() {
		return _ddlDocName;
	}

	public String getDdlDocLocation() {
		return _ddlDocLocation;
	}

	/**
	 * The result is plain concatenation with no separator added, so the location must begin with
	 * one, e.g. "/work/proj" + "/bin/a.ddl" gives "/work/proj/bin/a.ddl".
	 */
	public String getDdlDocAbsolutePath() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String projectPath = pasProject.getProjectDirectory();
		return projectPath + _ddlDocLocation;
	}
}
