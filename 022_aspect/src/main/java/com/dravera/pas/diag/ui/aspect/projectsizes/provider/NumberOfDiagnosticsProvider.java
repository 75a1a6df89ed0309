/*
 * Counts a project's diagnostics and all of their instances, and reports both as project-size
 * data. It reads the diagnostic aspect from the project model, adds up each diagnostic's instance
 * count, and puts the two totals into a map keyed by message strings. The map is handed out
 * through an anonymous IProjectSizeInformation.
 */
package com.dravera.pas.diag.ui.aspect.projectsizes.provider;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class provides diagnostics and its instances number.
 */
public class NumberOfDiagnosticsProvider implements IProjectSizeProvider {

	@Override
	public IProjectSizeInformation getProjectSizeInformation(final IPasProject pasProject) {
		final Map<String, Object> data = new HashMap<String, Object>();
		// The aspect is cast to the implementation class, so any other aspect type makes this
		// throw ClassCastException.
		DiagnosticAspectImpl diagnosticAspect = (DiagnosticAspectImpl) DiagPersistenceUtils
				.getDiagnosticsAspect(pasProject.getModel());
		int totalNoOfDiagnosticInstances = 0;
		for (DiagnosticItem diagnostic : diagnosticAspect.getDiagnosticItems()) {
			// Instances are fetched one diagnostic at a time, always with false as the second
			// argument.
			final Collection<DiagnosticTreeInstanceWrapper> instances = DiagnosticTreeInstanceUtils.getInstance()
					.getAllDiagnosticInstancesForDiagnostic(diagnostic, false);

			// Running total, e.g. two diagnostics with 3 and 4 instances give 7.
			totalNoOfDiagnosticInstances = totalNoOfDiagnosticInstances + instances.size();
		}
		// The keys are message strings, so both values are looked up by those same texts.
		data.put(AspectMessages.ProjectSizes_NumberOfDiagnostics, diagnosticAspect.getDiagnosticItems().size());
		data.put(AspectMessages.ProjectSizes_NumberOfDiagnosticInstancesInProject, totalNoOfDiagnosticInstances);
		// The returned object carries the node name message and the map built above.
		return new IProjectSizeInformation() {

			 @Override
	            public String getName() {
	                return AspectMessages.ProjectSizes_DiagnosticsNodeName;
	            }

			@Override
			public Map<String, Object> getData() {
				// Returns that same map object rather than a copy, so changes made by a caller
				// show up in later getData calls.
				return data;
			}

		};

	}

}
