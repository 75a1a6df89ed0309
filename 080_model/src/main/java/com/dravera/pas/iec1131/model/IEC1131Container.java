/*
 * EMF model interface for a versioned container of model objects, with a folder, a display name
 * and the file extensions of the objects it holds. Its only own feature is the contained-objects
 * reference, id PVERSION_OBJECT_FEATURE_COUNT + 0 in ProgPackage. getChildren is offered both with
 * and without a reload flag.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IEC1131Container</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getIEC1131Container()
 */
public interface IEC1131Container extends PVersionObject {
	EList<PBaseObject> getContainedObjects();

	EList<PBaseObject> loadChildren();

	EList<String> getContainedDomObjFileExtns();

	IPath getParentPath(PVersionObject object, String projectName);

	IFolder getFolder();

	EList<PBaseObject> getChildren();

	EList<PBaseObject> getChildren(boolean reload);

	String getNameForDisplay();

} // IEC1131Container
