package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.MappingRulesController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Validates and applies the mappings of the mapping table: the i-th variable of the left side
 * is mapped to the i-th variable of the right side.
 */
public class MappingTableUtils {

	private MappingTableUtils() {
	}

	/**
	 * Runs the mapping rules on each pair. The first pair that fails gives the result; when all
	 * pass, the result carries the warning of the last pair that gave one.
	 * 
	 * @param monitor
	 *            progress monitor, may be <code>null</code>
	 */
	public static ValidationResult validate(IProgressMonitor monitor, MappingType mappingType,
			List<? extends IMAbstractVariable> lhs, List<? extends IMAbstractVariable> rhs) {
		if (lhs.size() != rhs.size()) {
			return new ValidationResult(false, PluginTexts.MappingTable_SidesDiffer);
		}
		IProgressMonitor progress = monitor == null ? new NullProgressMonitor() : monitor;
		progress.beginTask(PluginTexts.CreateMappingsProgressDialog_TaskName, lhs.size());
		ValidationResult result = new ValidationResult(true);
		ValidationResult warning = null;
		try {
			for (int i = 0; i < lhs.size(); i++) {
				result = MappingRulesController.getInstance().validate(lhs.get(i), rhs.get(i));
				progress.worked(1);
				if (!result.isResult()) {
					return result;
				} else if (result.getWarningString() != null) {
					warning = result;
				}
			}
		} finally {
			progress.done();
		}
		return warning != null ? warning : result;
	}

	/**
	 * Creates the connections of the pairs in the project's connection model, all in one
	 * execution.
	 */
	public static void apply(Project project, MappingType mappingType, List<? extends IMAbstractVariable> lhs,
			List<? extends IMAbstractVariable> rhs) {
		apply(project, null, mappingType, lhs, rhs);
	}

	/**
	 * Creates the connections of the pairs in the project's connection model, all in one
	 * execution.
	 * 
	 * @param monitor
	 *            progress monitor, may be <code>null</code>
	 */
	public static void apply(Project project, IProgressMonitor monitor, MappingType mappingType,
			List<? extends IMAbstractVariable> lhs, List<? extends IMAbstractVariable> rhs) {
		List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();
		for (int i = 0; i < lhs.size() && i < rhs.size(); i++) {
			transferObjects.add(new CreateConnectionTransferObject(lhs.get(i), rhs.get(i)));
		}
		if (transferObjects.isEmpty()) {
			return;
		}
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		try {
			controller.addConnectionWithExecute(transferObjects);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Applies module bus to Profibus mappings.
	 */
	public static void applyIOPROFIBUS(Project project, List<? extends IMAbstractVariable> ioVariables,
			List<? extends IMAbstractVariable> profibusVariables) {
		apply(project, null, MappingType.IO_PROFIBUS, ioVariables, profibusVariables);
	}
}
