/*
 * EMF model interface for a POU: a versioned object that is also an interface-model execution and
 * linkable. It carries an interface name, aspect id, safety type, display name, instance tree,
 * library flag and raw source. ProgPackage places the source seven positions after
 * PVersionObject's features, at PVERSION_OBJECT_FEATURE_COUNT + 7, so POU_FEATURE_COUNT is
 * PVERSION_OBJECT_FEATURE_COUNT + 8. The markers have no POU-level id; Program and GlobalVariables
 * each number their own.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>POU</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getPOU()
 */
public interface POU extends PVersionObject, IMAbstractExecution, IMExecutionType, ILinkable {
	String getInterfaceName();

	void setInterfaceName(final String newInterfaceName);

	int getAspectID();

	void setAspectID(final int newAspectID);

	Safetytype getSafetytype();

	void setSafetytype(final Safetytype newSafetytype);

	String getDisplayName();

	void setDisplayName(final String newDisplayName);

	/**
	 * The instance tree comes in two forms, one taking an array-expansion flag and one without,
	 * and is typed only as Object.
	 */
	Object getInstanceTree(final boolean expandArrays_p);

	Object getInstanceTree();

	void setInstanceTree(final Object newInstanceTree);

	boolean isInLibrary();

	void setInLibrary(final boolean newInLibrary);

	/**
	 * The source is a byte array; this interface names no encoding for it.
	 */
	byte[] getSource();

	void setSource(final byte[] newSource);

	Link getLink();

	void apply(final IMSwitch visitor_p);

	IFolder getFolder();

	/** The markers of this POU's interface (its located and connected variables). */
	EList<POUMarker> getMarkers();

} // POU
