package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Hands pasted objects to the post-paste validations the domains contribute.
 */
public class PasteProviderUtil {

	/** The extension point of the post-paste validations. */
	public static final String POST_PASTE_VALIDATION = "com.dravera.pas.platform.gui.postPasteValidation"; //$NON-NLS-1$

	/** Its attribute naming an {@link IPostPasteValidation}. */
	public static final String POST_PASTE_VALIDATION_CLASS = "postPasteValidationClass"; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(PasteProviderUtil.class);

	/**
	 * Runs every contributed post-paste validation on the copied objects and their copies.
	 */
	public static void validatePostPaste(Set<PBaseObject> originals, Set<PBaseObject> objectCopies) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(POST_PASTE_VALIDATION)) {
			try {
				Object validation = element.createExecutableExtension(POST_PASTE_VALIDATION_CLASS);
				if (validation instanceof IPostPasteValidation) {
					((IPostPasteValidation) validation).validatePostPaste(originals, objectCopies);
				}
			} catch (CoreException e) {
				LOGGER.error("Post-paste validation of " + element.getContributor().getName() + " not created", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
