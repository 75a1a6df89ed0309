package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.PObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The metadata of a library element, stored in its element.xml. The POUs and other objects the
 * element brings into a project are its content, stored beside it in platform.xml.
 */
public interface LibraryElement extends PObject {

	String getElementName();

	void setElementName(String value);

	/**
	 * @return the location text, for a known category the literal of its {@link ElementLocationType}
	 */
	String getElementlocation();

	void setElementlocation(String value);

	ElementLocationType getElementLocationType();

	void setElementLocationType(ElementLocationType value);

	/**
	 * @return FS, FS_ST or ST, see {@link LibraryElementUtils#SAFETYSTATE_SAFE}
	 */
	String getSafetyState();

	void setSafetyState(String value);

	/**
	 * @return tags separated by {@link LibraryElementUtils#METADATA_SEPARATOR}
	 */
	String getMetadata();

	void setMetadata(String value);

	String getToolInterfaceName();

	void setToolInterfaceName(String value);

	String getDescription();

	void setDescription(String value);

	String getManufacturerName();

	void setManufacturerName(String value);

	String getVersion();

	void setVersion(String value);

	String getMinPASVersion();

	void setMinPASVersion(String value);

	String getMinFirmwareVersion();

	void setMinFirmwareVersion(String value);

	String getCustomerExclusive();

	void setCustomerExclusive(String value);

	String getDeploymentRestriction();

	void setDeploymentRestriction(String value);

	String getFsChecksum();

	void setFsChecksum(String value);

	/**
	 * @return the interface signature of the element's POU
	 */
	String getSignature();

	void setSignature(String value);

	String getType();

	void setType(String value);

	/**
	 * @return the editors the element's POUs use, separated by commas
	 */
	String getUsedEditors();

	void setUsedEditors(String value);

	String getUsedProgrammingLanguage();

	void setUsedProgrammingLanguage(String value);

	ProgrammingLanguageType getUsedProgrammingLanguageType();

	void setUsedProgrammingLanguageType(ProgrammingLanguageType value);

	/**
	 * @return the file name of the 16x16 icon in the element's resources folder
	 */
	String getSmallIcon();

	void setSmallIcon(String value);

	/**
	 * @return the file name of the 24x24 icon in the element's resources folder
	 */
	String getLargeIcon();

	void setLargeIcon(String value);

	ElementType getElementType();

	void setElementType(ElementType value);

	PaletteVisibility getPaletteVisibility();

	void setPaletteVisibility(PaletteVisibility value);

	/**
	 * @return the price value of the element
	 */
	int getValue();

	void setValue(int value);

	String getComment();

	void setComment(String value);

	EList<AttachPoint> getAttachPoints();

	EList<Dependency> getDependencies();

	/**
	 * @return the objects of the element's platform.xml, loaded on first call, or null if the
	 *         element was not loaded from an element.xml
	 */
	List<EObject> getContent();

	/**
	 * @return the IEC 1131 logical address of the element's POU
	 */
	String getLogicalAddress();
}
