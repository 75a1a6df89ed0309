/*
 * Keeps one ComplianceController per project, created on first request, in a WeakHashMap keyed by
 * the project.
 */
package com.dravera.pas.platform.compliance.model;

import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out the coding rule controller of each project, one per project.
 */
public class CRModelPlugin {

	private static final CRModelPlugin INSTANCE = new CRModelPlugin();

	private final Map<IPasProject, ComplianceController> _controllers = new WeakHashMap<>();

	public static CRModelPlugin getDefault() {
		return INSTANCE;
	}

	public synchronized ComplianceController getCRuleController(IPasProject project) {
		// Synchronized because WeakHashMap is not thread-safe; the project is passed to the
		// controller's constructor.
		return _controllers.computeIfAbsent(project, ComplianceController::new);
	}
}
