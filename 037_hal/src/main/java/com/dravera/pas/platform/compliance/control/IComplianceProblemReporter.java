package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Map;

/**
 * Reports the problems an editor found for the compliance rules it checks, registered with
 * ComplianceController.addProblemReporter.
 */
public interface IComplianceProblemReporter {

	/**
	 * @return the problems of the project for each rule the reporter checks and that is not ignored
	 */
	Map<CRuleType, Collection<MarkerWrapper>> getCRuleTypeMarkers(IPasProject pasProject);
}
