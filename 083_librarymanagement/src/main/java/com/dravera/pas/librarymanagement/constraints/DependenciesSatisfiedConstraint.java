package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Met by an element whose dependencies the library holds, each with the checksum and interface
 * signature the dependency names. The dependencies that fail are kept from the last check.
 */
public class DependenciesSatisfiedConstraint extends ElementSetConstraint {

	private final Library library;

	private final List<Dependency> missingDependencies = new ArrayList<Dependency>();

	private final List<Dependency> crcFailedDependencies = new ArrayList<Dependency>();

	private final List<Dependency> signatureFailedDependencies = new ArrayList<Dependency>();

	/**
	 * @param library the library that must hold the dependencies
	 */
	public DependenciesSatisfiedConstraint(Library library) {
		this.library = library;
	}

	@Override
	public boolean checkWithElement(LibraryElement element) {
		missingDependencies.clear();
		crcFailedDependencies.clear();
		signatureFailedDependencies.clear();
		for (Dependency dependency : element.getDependencies()) {
			List<LibraryElement> found = library != null ? library.getElementById(dependency.getName()) : null;
			if (found == null || found.isEmpty()) {
				missingDependencies.add(dependency);
			} else if (!matches(found, dependency.getFsChecksum(), true)) {
				crcFailedDependencies.add(dependency);
			} else if (!matches(found, dependency.getSignature(), false)) {
				signatureFailedDependencies.add(dependency);
			}
		}
		return missingDependencies.isEmpty() && crcFailedDependencies.isEmpty() && signatureFailedDependencies.isEmpty();
	}

	private static boolean matches(List<LibraryElement> elements, String value, boolean checksum) {
		if (value == null || value.isEmpty()) {
			return true;
		}
		for (LibraryElement e : elements) {
			if (value.equals(checksum ? e.getFsChecksum() : e.getSignature())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the dependencies the library does not hold
	 */
	public List<Dependency> getMissingDependencies() {
		return missingDependencies;
	}

	/**
	 * @return the dependencies the library holds with another checksum
	 */
	public List<Dependency> getCRCFailedDependencies() {
		return crcFailedDependencies;
	}

	/**
	 * @return the dependencies the library holds with another interface signature
	 */
	public List<Dependency> getSignatureFailedDependencies() {
		return signatureFailedDependencies;
	}
}
