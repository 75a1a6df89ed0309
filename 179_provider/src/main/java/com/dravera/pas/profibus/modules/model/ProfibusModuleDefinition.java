package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A PROFIBUS module type: its DP module name, the configuration bytes sent to the master, its
 * data type and safety type ("ST" or "FS"), whether it is an array (of numberOfIos elements) and
 * in which direction its data flows. Description and PSS4000 module definition are text keys.
 */
public interface ProfibusModuleDefinition extends EObject {

	String getDpModuleName();

	void setDpModuleName(String value);

	String getPSS4000ModuleDefinition();

	void setPSS4000ModuleDefinition(String value);

	String getMod_Name();

	void setMod_Name(String value);

	EList<Integer> getConfig();

	boolean isArray();

	void setArray(boolean value);

	boolean isFixed();

	void setFixed(boolean value);

	int getNumberOfIos();

	void setNumberOfIos(int value);

	String getDataType();

	void setDataType(String value);

	String getSafetyType();

	void setSafetyType(String value);

	boolean isProducer();

	void setProducer(boolean value);

	boolean isConsumer();

	void setConsumer(boolean value);

	String getDescription();

	void setDescription(String value);

	EList<FixedSubmodulePosition> getFixedSubmodulePositions();

	String getChecksum();

	void setChecksum(String value);

	String getComment();

	void setComment(String value);
}
