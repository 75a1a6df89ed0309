package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.model.PBaseObject;
import com.ximpleware.VTDNav;

import org.eclipse.emf.ecore.EObject;

/**
 * A domain's part in moving a project between its XML engineering files and the project model.
 * Each domain registers one at a buildEngDomain extension point and is handed the same document
 * and project object as the others.
 */
public interface IBuildEngModel {

	/**
	 * Builds the domain's part of the project model from the XML engineering file.
	 * 
	 * @param navigator
	 *            Navigator on the engineering file, positioned on the element the domain reads.
	 * @param xmlFileLocation
	 *            the xml File location
	 * @param object
	 *            Base Object the domain fills.
	 */
	void buildEngModel(VTDNav navigator, String xmlFileLocation, PBaseObject object);

	/**
	 * Writes the domain's part of the project object into the engineering document model.
	 * 
	 * @param navigator
	 *            Element of the engineering document model to write into.
	 * @param object
	 *            Base Object written.
	 */
	void writeEngModel(EObject navigator, PBaseObject object);

	/**
	 * Reads the domain's part of the engineering document model into the project object.
	 * 
	 * @param navigator
	 *            Element of the engineering document model to read from.
	 * @param object
	 *            Base Object filled.
	 */
	void readEngModel(EObject navigator, PBaseObject object);
}
