package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * One line of the data flow mapping: internal and external name, safety kind and length in bytes.
 */
public interface EthipFlow extends PObject {
	String getInternalName();

	void setInternalName(String value);

	String getExternalName();

	void setExternalName(String value);

	Fsst getFsst();

	void setFsst(Fsst value);

	int getLength();

	void setLength(int value);
}
