package com.dravera.pas.hal;

import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.library.proxy.ILibElement;

import java.util.Collections;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * A somewhat dummy AstController whose only role is to "hold" the model
 * definitions for an inactive project.
 * 
 * 
 */
public final class InactiveProjectAstController extends AstController
{

	public InactiveProjectAstController(String projectName, ILibElement libElement,
			IProject eclipseResource)
	{
		super(projectName, libElement, eclipseResource, false);
	}

	/**
	 * Always returns an empty set that cannot be modified, so callers get no affected IDs and must
	 * not add to it.
	 */
	@Override
	// Inactive projects do not reconcile compliance rules
	public Set<String> reconcileComplianceRule(ComplianceRuleChangeEvent complianceRulesArg)
	{
		return Collections.emptySet();
	}
	
}
