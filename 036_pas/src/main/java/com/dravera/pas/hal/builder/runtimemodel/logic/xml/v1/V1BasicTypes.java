/*
 * Copies values of the current basic-type classes into new objects of the same-named v1 classes,
 * one overload per type. Each overload sets fsst and value from its argument. The SSPIDTypeDC
 * overload builds the v1 algorithm and MD5 objects itself and reuses the StringDC overload for the
 * name, so every nested part is a new v1 object.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.TBOOLDC;

/**
 * The version 1 document rows (instance table, POU code) hold the version 1 basic types; the
 * values the writers create with the current basic types are copied into them (same value, same
 * FSST).
 */
public final class V1BasicTypes {

	/**
	 * No instances: every member is a static v1 overload.
	 */
	private V1BasicTypes() {
	}

	/**
	 * A null argument throws NullPointerException at getFsst, as in every overload here.
	 */
	public static INT32UDC v1(com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC value) {
		INT32UDC result = new INT32UDC();
		result.setFsst(value.getFsst());
		result.setValue(value.getValue());
		return result;
	}

	public static INT16UDC v1(com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC value) {
		INT16UDC result = new INT16UDC();
		result.setFsst(value.getFsst());
		result.setValue(value.getValue());
		return result;
	}

	public static INT32SDC v1(com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC value) {
		INT32SDC result = new INT32SDC();
		result.setFsst(value.getFsst());
		result.setValue(value.getValue());
		return result;
	}

	public static TBOOLDC v1(com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC value) {
		TBOOLDC result = new TBOOLDC();
		result.setFsst(value.getFsst());
		result.setValue(value.getValue());
		return result;
	}

	public static StringDC v1(com.dravera.ssp.xmlmodel.core.basictypes.StringDC value) {
		StringDC result = new StringDC();
		result.setFsst(value.getFsst());
		result.setValue(value.getValue());
		return result;
	}

	/**
	 * The algorithm, name and MD5 parts must all be set; each is dereferenced, so a null one
	 * throws NullPointerException.
	 */
	public static SSPIDTypeDC v1(com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC value) {
		SSPIDTypeDC result = new SSPIDTypeDC();
		result.setFsst(value.getFsst());
		SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
		algorithm.setFsst(value.getSSPIDAlgorithm().getFsst());
		// Enums map by constant name: a current algorithm whose name has no v1 constant makes
		// valueOf throw IllegalArgumentException.
		algorithm.setValue(SSPIDAlgorithmTypeEnumDC.valueOf(value.getSSPIDAlgorithm().getValue().name()));
		result.setSSPIDAlgorithm(algorithm);
		// Goes through the StringDC overload, so the name gets the same fsst-and-value copy.
		result.setSSPIDName(v1(value.getSSPIDName()));
		SSPTSSPIDDC md5 = new SSPTSSPIDDC();
		md5.setFsst(value.getSSPIDMD5().getFsst());
		md5.setValue(value.getSSPIDMD5().getValue());
		result.setSSPIDMD5(md5);
		return result;
	}
}
