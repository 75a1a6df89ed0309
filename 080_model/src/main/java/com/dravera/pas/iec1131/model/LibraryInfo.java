/*
 * EMF model interface recording whether a library is loaded and which version string was loaded;
 * ProgPackage numbers these two features directly after PVersionObject's.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>LibraryInfo</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getLibraryInfo()
 */
public interface LibraryInfo extends PVersionObject {
	boolean isLibraryLoaded();

	void setLibraryLoaded(boolean newLibraryLoaded);

	String getLibraryVersionLoaded();

	void setLibraryVersionLoaded(String newLibraryVersionLoaded);

} // LibraryInfo
