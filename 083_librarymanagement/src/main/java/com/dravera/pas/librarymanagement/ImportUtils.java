package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.constraints.ConstrainedElementSet;
import com.dravera.pas.librarymanagement.constraints.DependenciesSatisfiedConstraint;
import com.dravera.pas.librarymanagement.constraints.IElementSetConstraint;
import com.dravera.pas.librarymanagement.constraints.PASVersionConstraint;
import com.dravera.pas.librarymanagement.constraints.UniquenessConstraint;
import com.dravera.pas.librarymanagement.constraints.UserDefinedCategoryConstraint;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The checks of library elements imported into the system library.
 */
public final class ImportUtils {

	/** Extension point of the constraints the domains add (class: constraints.IElementSetConstraint). */
	public static final String CONSTRAINT_EXTENSION_POINT = "com.dravera.pas.platform.library.constraint"; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(ImportUtils.class);

	private ImportUtils() {
	}

	/**
	 * Checks the elements against the constraints of an import into the system library: an
	 * element already there (updated), dependencies the library does not hold or holds in another
	 * version, an unknown category, a newer PAS version, and the constraints the domains
	 * contribute.
	 *
	 * @param elements the elements to import
	 * @return the elements with the constraints each does not meet
	 */
	public static ConstrainedElementSet refreshConstraintSet(List<LibraryElement> elements) {
		Library library = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
		List<IElementSetConstraint> constraints = new ArrayList<IElementSetConstraint>();
		constraints.add(new UniquenessConstraint(library));
		constraints.add(new DependenciesSatisfiedConstraint(library));
		constraints.add(new UserDefinedCategoryConstraint());
		constraints.add(new PASVersionConstraint());
		constraints.addAll(getContributedConstraints());
		return new ConstrainedElementSet(elements, constraints);
	}

	private static List<IElementSetConstraint> getContributedConstraints() {
		List<IElementSetConstraint> constraints = new ArrayList<IElementSetConstraint>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return constraints;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(CONSTRAINT_EXTENSION_POINT)) {
			try {
				constraints.add((IElementSetConstraint) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				LOGGER.error("Cannot create library element constraint", e); //$NON-NLS-1$
			}
		}
		return constraints;
	}
}
