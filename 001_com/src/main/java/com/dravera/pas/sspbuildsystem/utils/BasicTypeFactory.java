package com.dravera.pas.sspbuildsystem.utils;

import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

/**
 * Makes the basic typed values of the build documents, each tagged with the FSST (safety or
 * standard side) it belongs to.
 */
public final class BasicTypeFactory {
	private static final BasicTypeFactory INSTANCE = new BasicTypeFactory();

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
}
