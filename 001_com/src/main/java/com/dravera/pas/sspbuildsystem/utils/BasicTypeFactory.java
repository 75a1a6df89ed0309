/*
 * One shared instance holds one ObjectFactory. Each create method gets a new element from it, sets
 * the given fsst and value on it, and returns it.
 */
package com.dravera.pas.sspbuildsystem.utils;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSBOOLEAN;

/**
 * Makes the basic typed values of the build documents, each tagged with the FSST (safety or
 * standard side) it belongs to.
 */
public final class BasicTypeFactory {
	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	private static final BasicTypeFactory INSTANCE = new BasicTypeFactory();

	/**
	 * Used by every create method except createTLNSBOOLEAN.
	 */
	private final ObjectFactory objectFactory = new ObjectFactory();

	private BasicTypeFactory() {
	}

	public static BasicTypeFactory getInstance() {
		return INSTANCE;
	}

	public StringDC createStringDC(String fsst, String value) {
		StringDC stringDC = objectFactory.createStringDC();
		stringDC.setFsst(fsst);
		stringDC.setValue(value);
		return stringDC;
	}

	public SSPTypesIEC61131DC createSSPTypesIEC61131DC(String fsst, TYPESIEC61131 value) {
		SSPTypesIEC61131DC typeDC = objectFactory.createSSPTypesIEC61131DC();
		typeDC.setFsst(fsst);
		typeDC.setValue(value);
		return typeDC;
	}

	/**
	 * The value is passed through as a long with no range check here, so callers must keep it
	 * within what the element allows.
	 */
	public INT32UDC createINT32UDC(String fsst, long value) {
		INT32UDC int32 = objectFactory.createINT32UDC();
		int32.setFsst(fsst);
		int32.setValue(value);
		return int32;
	}

	/**
	 * The short is passed through unchecked, as in createINT32UDC.
	 */
	public INT8UDC createINT8UDC(String fsst, short value) {
		INT8UDC int8 = objectFactory.createINT8UDC();
		int8.setFsst(fsst);
		int8.setValue(value);
		return int8;
	}

	public TLNSBOOLEAN createTLNSBOOLEAN(String fsst, boolean value) {
		// Built with new, because objectFactory comes from the basictypes package and TLNSBOOLEAN
		// from the varaccess tree package.
		TLNSBOOLEAN bool = new TLNSBOOLEAN();
		bool.setFsst(fsst);
		bool.setValue(value);
		return bool;
	}
}
