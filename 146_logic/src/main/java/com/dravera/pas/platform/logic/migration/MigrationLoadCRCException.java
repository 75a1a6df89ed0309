package com.dravera.pas.platform.logic.migration;

import org.eclipse.emf.common.util.URI;

/**
 * Thrown while loading a project for migration when the CRC of a resource, as written out again,
 * differs from the CRC stored for it in the project: the file was changed outside the tool.
 */
public class MigrationLoadCRCException extends MigrationException {

	private static final long serialVersionUID = 1L;

	private final String computedCRC;
	private final String storedCRC;
	private final URI resourceURI;

	/**
	 * @param computedCRC the CRC of the resource as loaded
	 * @param storedCRC the CRC the project holds for it, or null when it holds none
	 * @param resourceURI the resource that failed the check
	 */
	public MigrationLoadCRCException(String computedCRC, String storedCRC, URI resourceURI) {
		super("CRC check failed for " + resourceURI + ": computed " + computedCRC + ", stored " + storedCRC, true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.computedCRC = computedCRC;
		this.storedCRC = storedCRC;
		this.resourceURI = resourceURI;
	}

	public String getComputedCRC() {
		return computedCRC;
	}

	public String getStoredCRC() {
		return storedCRC;
	}

	public URI getResourceURI() {
		return resourceURI;
	}
}
