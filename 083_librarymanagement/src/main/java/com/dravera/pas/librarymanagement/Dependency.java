package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * A library element that another element needs, named by id, name and version, with the
 * checksum and interface signature it had when the depending element was exported.
 */
public interface Dependency extends EObject {

	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

	String getFsChecksum();

	void setFsChecksum(String value);

	String getSignature();

	void setSignature(String value);

	ElementType getType();

	void setType(ElementType value);
}
