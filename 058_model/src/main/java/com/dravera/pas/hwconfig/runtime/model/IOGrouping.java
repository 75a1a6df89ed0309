package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.util.EList;

/**
 * A group of data flow elements with internal and external name, bit mapping, length and fsst.
 */
public interface IOGrouping extends PObject {

	EList<Element> getElementList();

	String getInternalName();

	void setInternalName(String value);

	String getExternalName();

	void setExternalName(String value);

	BitMappingEntry getBitMapping();

	void setBitMapping(BitMappingEntry value);

	int getLength();

	void setLength(int value);

	Fsst getFsst();

	void setFsst(Fsst value);

} // IOGrouping
