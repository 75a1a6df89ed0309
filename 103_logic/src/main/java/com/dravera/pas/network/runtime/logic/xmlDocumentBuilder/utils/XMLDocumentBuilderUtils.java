package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPADDRESSRMBASIC;

/**
 * The utility class used while building an xml document. All methods are public and static
 *
 */
public class XMLDocumentBuilderUtils {

	/**
	 * Both factories are static and created once at class load. Every method that does not make
	 * its own factory uses one of them.
	 */
	private static ObjectFactory basicTypesObjectFactory = new ObjectFactory();
	/**
	 * The INT8UST, INT8UFS, TBOOLEANRM, TIPADDRESSRMBASIC and SSPCHID objects are created through
	 * this mbtcp config factory, not basicTypesObjectFactory.
	 */
	private static com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory modbusObjectFactory = new com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory();

	/**
	 * Create a new INT32UDC object and sets the value to the passed int value
	 * @return INT32UDC with set int value
	 */
	public static INT32UDC getINT32UDC(int value) {
		INT32UDC int32UDC = basicTypesObjectFactory.createINT32UDC();
		int32UDC.setValue(value);
		return int32UDC;
	}
	
	/**
	 * Create a new INT32UFS object and sets the value to the passed long value
	 * @return INT32UFS with set long value
	 */
	public static INT32UFS getINT32UFS(long value) {
		INT32UFS int32UFS = basicTypesObjectFactory.createINT32UFS();
		int32UFS.setValue(value);
		return int32UFS;
	}
	
	/**
	 * Create a new INT32UDC object and sets the value to the passed long value
	 * @return INT32UDC with set long value
	 */
	public static INT32UDC getINT32UDC(long value) {
		INT32UDC int32UDC = basicTypesObjectFactory.createINT32UDC();
		int32UDC.setValue(value);
		return int32UDC;
	}

	/**
	 * Create a new INT32UDC object, sets the value to the passed int value and sets the fsst
	 * @return INT32UDC with set int value and fsst
	 */
	public static INT32UDC getINT32UDC(int value, String fsst) {
		// Reuses the int overload, then adds the fsst.
		INT32UDC int32UDC = XMLDocumentBuilderUtils.getINT32UDC(value);
		int32UDC.setFsst(fsst);
		return int32UDC;
	}

	/**
	 * Create a new INT32UST object and sets the value to the passed long value
	 * @return INT32UST with set long value
	 */
	public static INT32UST getINT32UST(long value) {
		INT32UST int32UST = basicTypesObjectFactory.createINT32UST();
		int32UST.setValue(value);
		return int32UST;
	}

	/**
	 * Create a new INT32UST object and sets the value to the passed int value
	 * @return INT32UST with set int value
	 */
	public static INT32UST getINT32UST(int value) {
		INT32UST int32UST = basicTypesObjectFactory.createINT32UST();
		int32UST.setValue(value);
		return int32UST;
	}

	/**
	 * Create a new INT32UST object and sets the value to the passed int value
	 * @return INT32UST with set int value and fsst
	 */
	public static INT32UST getINT32UST(int value, String fsst) {
		INT32UST int32UST = basicTypesObjectFactory.createINT32UST();
		int32UST.setValue(value);
		int32UST.setFsst(fsst);
		return int32UST;
	}

	/**
	 * Create a new INT16UDC object and sets the value to the passed int value
	 * @return INT16UDC with set int value
	 */
	public static INT16UDC getINT16UDC(int value) {
		INT16UDC int16UDC = basicTypesObjectFactory.createINT16UDC();
		int16UDC.setValue(value);
		return int16UDC;
	}

	/**
	 * Create a new INT16UST object and sets the value to the passed int value
	 * @return INT16UST with set int value
	 */
	public static INT16UST getINT16UST(int value) {
		INT16UST int16UST = basicTypesObjectFactory.createINT16UST();
		int16UST.setValue(value);
		return int16UST;
	}

	/**
	 * Create a new INT16UST object and sets the value to the passed int value
	 * @return INT16UST with set int value and fsst
	 */
	public static INT16UST getINT16UST(int value, String fsst) {
		INT16UST int16UST = basicTypesObjectFactory.createINT16UST();
		int16UST.setValue(value);
		int16UST.setFsst(fsst);
		return int16UST;
	}

	/**
	 * Create a new INT16UFS object and sets the value to the passed int value
	 * @return INT16UFS with set int value
	 */
	public static INT16UFS getINT16UFS(int value) {
		INT16UFS int16UFS = basicTypesObjectFactory.createINT16UFS();
		int16UFS.setValue(value);
		return int16UFS;
	}

	/**
	 * Create a new INT8UDC object and sets the value to the passed int value by casting the int to short 
	 * @return INT8UDC with set short value
	 */
	public static INT8UDC getINT8UDC(int value) {
		INT8UDC int8UDC = basicTypesObjectFactory.createINT8UDC();
		// The cast keeps the low 16 bits and does no 8-bit range check. For example, 300 stays
		// 300, and 70000 becomes 4464 (70000 - 65536).
		int8UDC.setValue((short)value);
		return int8UDC;
	}
	
	/**
	 * Create a new INT8UDC object, sets the value to the passed int value by casting the int to short and sets the fsst
	 * @return INT8UDC with set short value and set fsst 
	 */
	public static INT8UDC getINT8UDC(int value, String fsst) {
		INT8UDC int8UDC = basicTypesObjectFactory.createINT8UDC();
		// Same short cast as getINT8UDC(int). Out-of-range values are not rejected.
		int8UDC.setValue((short)value);
		int8UDC.setFsst(fsst);
		return int8UDC;
	}
	
	/**
	 * Create a new INT8SDC object and sets the value to the passed int value by casting the int to byte 
	 * @return INT8SDC with set byte value
	 */
	public static INT8SDC getINT8SDC(int value) {
		INT8SDC int8SDC = basicTypesObjectFactory.createINT8SDC();
		// Casting to byte wraps values outside -128..127. For example, 200 becomes -56 and 128
		// becomes -128.
		int8SDC.setValue((byte)value);
		return int8SDC;
	}
	
	/**
	 * Create a new INT8SDC object, sets the value to the passed int value by casting the int to byte 
	 * and sets the fsst.
	 * @return INT8SDC with set byte value and fsst
	 */
	public static INT8SDC getINT8SDC(int value, String fsst) {
		INT8SDC int8SDC = basicTypesObjectFactory.createINT8SDC();
		// Same byte wrap as getINT8SDC(int).
		int8SDC.setValue((byte)value);
		int8SDC.setFsst(fsst);
		return int8SDC;
	}
	
	/**
	 * Create a new INT8UST object, sets the value to the passed int value by casting the int to short and sets the fsst
	 * @return INT8UST with set short value and set fsst 
	 */
	public static INT8UST getINT8UST(int value, String fsst) {
		INT8UST int8UST = modbusObjectFactory.createINT8UST();
		// Short cast with no range check, the same as getINT8UDC.
		int8UST.setValue((short)value);
		int8UST.setFsst(fsst);
		return int8UST;
	}

	/**
	 * Create a new INT8UFS object and sets the value to the passed int value by casting the int to short
	 * @return INT8UFS with set short value
	 */
	public static INT8UFS getINT8UFS(int value) {
		INT8UFS int8UFS = modbusObjectFactory.createINT8UFS();
		int8UFS.setValue((short)value);
		return int8UFS;
	}
	
	/**
	 *  Create a new StringDC object and sets the value to the passed String value
	 * @param value
	 * @return StringDC with set String value
	 */
	public static StringDC getStringDC(String value) {
		StringDC stringDC = basicTypesObjectFactory.createStringDC();
		stringDC.setValue(value);
		return stringDC;
	}

	/**
	 *  Create a new StringDC object, sets the value to the passed String value and the fsst
	 * @param value
	 * @return StringDC with set String value and fsst
	 */
	public static StringDC getStringDC(String value, String fsst) {
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(value);
		stringDC.setFsst(fsst);
		return stringDC;
	}
	
	/**
	 *  Create a new TBOOLEANRM object and sets the value and fsst to the passed boolean value
	 * @param value
	 * @param fsst
	 * @return TBOOLEANRM with set boolean value and fsst
	 */
	public static TBOOLEANRM getBoolean(boolean value, String fsst) {
		TBOOLEANRM tBoolean = modbusObjectFactory.createTBOOLEANRM();
		tBoolean.setValue(value);
		tBoolean.setFsst(fsst);
		return tBoolean;
	}
	
	/**
	 * Creates a TIPADDRESSRMBASIC object which has the given formatted String set as value and the passed fsst
	 * @param ipAddress the string of the IP Address.
	 * @param fsst
	 * @return
	 */
	public static TIPADDRESSRMBASIC getIPAddress(String ipAddress, String fsst) {
		TIPADDRESSRMBASIC tIpAddress = modbusObjectFactory.createTIPADDRESSRMBASIC();
		tIpAddress.setValue(ipAddress);
		tIpAddress.setFsst(fsst);
		return tIpAddress;
	}	
	
	/**
	 * Builds a channel document reference. The same fsst is set on the reference, its algorithm
	 * element and its MD5 element.
	 */
	public static SSPDocRefDC.SSPCHID getDocRefSSPCHID(long chid, String fsst, SSPIDAlgorithmTypeEnumDC algorithm) {
		SSPDocRefDC.SSPCHID tDocRefChannelType = modbusObjectFactory.createSSPDocRefDCSSPCHID();
		tDocRefChannelType.setFsst(fsst);
		tDocRefChannelType.setChid(chid);
		SSPIDAlgorithmTypeDC algorithmDC = basicTypesObjectFactory.createSSPIDAlgorithmTypeDC();
		algorithmDC.setValue(algorithm);
		algorithmDC.setFsst(fsst);
		tDocRefChannelType.setSSPIDAlgorithm(algorithmDC);
		
		SSPTSSPIDDC sspid = basicTypesObjectFactory.createSSPTSSPIDDC();
		// A new 8-byte array is made per call, so references returned by separate calls never
		// share an MD5 buffer.
		byte[] value = new byte[8];
		sspid.setValue(value);
		sspid.setFsst(fsst);
		tDocRefChannelType.setSSPIDMD5(sspid);
		return tDocRefChannelType;
	}
	
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] MD5) {
		// Creates its own factory on each call instead of the shared static one. The resulting
		// type is the same.
		ObjectFactory factory = new ObjectFactory();
		SSPTSSPIDDC sspid = factory.createSSPTSSPIDDC();
		sspid.setFsst(fsst);
		sspid.setValue(MD5);
		return sspid;
	}
	
	public static SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH(SSPIDAlgorithmTypeEnumDH algoType) {
		com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory();
		SSPIDAlgorithmTypeDH sspid = factory.createSSPIDAlgorithmTypeDH();
		sspid.setValue(algoType);
		return sspid;
	}
	
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String algoTypeValue, String fsst) {
		ObjectFactory factory = new ObjectFactory();
		SSPIDAlgorithmTypeDC sspid = factory.createSSPIDAlgorithmTypeDC();
		// algoTypeValue must match one of the SSPIDAlgorithmTypeEnumDC value strings to be
		// converted.
		sspid.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(algoTypeValue));
		sspid.setFsst(fsst);
		return sspid;
	}
	
	/**
	 * The fsst is set only on the outer element. The passed MD5, name and algorithm children keep
	 * whatever fsst they already carry.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, SSPTSSPIDDC sspiMD5, StringDC sspiName, SSPIDAlgorithmTypeDC sspiAlgorithmDc) {
		ObjectFactory factory = new ObjectFactory();
		SSPIDTypeDC sspid = factory.createSSPIDTypeDC();
		sspid.setFsst(fsst);
		sspid.setSSPIDMD5(sspiMD5);
		sspid.setSSPIDName(sspiName);
		sspid.setSSPIDAlgorithm(sspiAlgorithmDc);
		return sspid;
	}
	
	/**
	 * Same as createSSPIDTypeDC, plus the channel ID. The fsst is set only on the channel element
	 * itself.
	 */
	public static SSPIDChannelType createSSPIDChannelType(StringDC ssppidName, String fsst, long chid, SSPTSSPIDDC sspid, SSPIDAlgorithmTypeDC sspidAlgoType) {
		ObjectFactory factory = new ObjectFactory();
		SSPIDChannelType channel = factory.createSSPIDChannelType();
		channel.setChid(chid);
		channel.setFsst(fsst);
		channel.setSSPIDAlgorithm(sspidAlgoType);
		channel.setSSPIDMD5(sspid);
		channel.setSSPIDName(ssppidName);
		return channel;
	}
}
