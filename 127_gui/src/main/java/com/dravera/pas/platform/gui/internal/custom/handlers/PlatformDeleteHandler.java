package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The delete handler of the project view. The domains check a delete before it runs through the
 * pre-delete validations contributed to PRE_DELETE_VALIDATION.
 */
public class PlatformDeleteHandler {

	public static final String PRE_DELETE_VALIDATION = "com.dravera.pas.platform.gui.preDeleteValidation"; //$NON-NLS-1$

	public static final String PRE_DELETE_VALIDATION_CLASS = "preDeleteValidationClass"; //$NON-NLS-1$

	/**
	 * @return a new list of the contributed pre-delete validations
	 */
	public static List<IPreDeleteValidation> getPreDeleteValidators() {
		List<IPreDeleteValidation> result = new ArrayList<IPreDeleteValidation>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return result;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(PRE_DELETE_VALIDATION)) {
			try {
				Object validation = element.createExecutableExtension(PRE_DELETE_VALIDATION_CLASS);
				if (validation instanceof IPreDeleteValidation) {
					result.add((IPreDeleteValidation) validation);
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return result;
	}
}
