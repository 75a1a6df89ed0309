/*
 * Builds small typed value objects for integers of several widths, booleans, strings and
 * SSPTypesIEC61131DC values, and sets on each both the value and a namespace string passed in as
 * fsstNameSpace. The integer and boolean builders all draw from one shared ObjectFactory. The
 * string and type-value builders delegate to the BasicTypeFactory singleton instead. The int
 * overloads of the 8-bit builders narrow their argument by cast and then call the matching short
 * or byte overload. initialiseCorrectType zeroes one member of an AnalogueDataUnion, chosen by a
 * data type keyword.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;

import java.math.BigInteger;

/**
 * This class provides helper methods for creation of basis types.
 */

public class HwconfigRuntimeBasicTypesUtil {
	
	/**
	 * Shared by every integer and boolean builder below; getStringDC and getSSPTypesIEC61131DC do
	 * not use it.
	 */
	private static final ObjectFactory objectFactory = new ObjectFactory();

	/**
	 * Encodes true as short 1 and false as short 0 before storing it, then sets the namespace.
	 */
	public static TBOOLFS getTBOOLFS(boolean value, String fsstNameSpace) {
		TBOOLFS tboolfs = objectFactory.createTBOOLFS();
		if (value) {
			tboolfs.setValue((short) 1);
		} else {
			tboolfs.setValue((short) 0);
		}
		tboolfs.setFsst(fsstNameSpace);
		return tboolfs;
	}

	/**
	 * Uses the same 1/0 encoding as getTBOOLFS but builds a TBOOLST.
	 */
	public static TBOOLST getTBOOLST(boolean value, String fsstNameSpace) {
		TBOOLST tboolst = objectFactory.createTBOOLST();
		if (value){
			tboolst.setValue((short) 1);
		}else{
			tboolst.setValue((short) 0);
		}
		tboolst.setFsst(fsstNameSpace);
		return tboolst;
	}

	/**
	 * The int is passed through as given; nothing here checks its range.
	 */
	public static INT16UDC getINT16UDC(int value, String fsstNameSpace) {
		INT16UDC ispafetyDC = objectFactory.createINT16UDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}
	/**
	 * Takes a short, unlike the other 16-bit builders, which take an int.
	 */
	public static INT16SDC getINT16SDC(short value, String fsstNameSpace) {
		INT16SDC ispafetyDC = objectFactory.createINT16SDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}


	public static INT16UST getINT16UST(int value, String fsstNameSpace) {
		INT16UST ispafetyST = objectFactory.createINT16UST();
		ispafetyST.setValue(value);
		ispafetyST.setFsst(fsstNameSpace);
		return ispafetyST;
	}

	public static INT16UFS getINT16UFS(int value, String fsstNameSpace) {
		INT16UFS ispafetyFS = objectFactory.createINT16UFS();
		ispafetyFS.setValue(value);
		ispafetyFS.setFsst(fsstNameSpace);
		return ispafetyFS;
	}

	/**
	 * The three 32-bit builders take a long and pass it through with no range check.
	 */
	public static INT32UDC getINT32UDC(long value, String fsstNameSpace) {
		INT32UDC ispafetyDC = objectFactory.createINT32UDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}

	public static INT32UST getINT32UST(long value, String fsstNameSpace) {
		INT32UST ispafetyST = objectFactory.createINT32UST();
		ispafetyST.setValue(value);
		ispafetyST.setFsst(fsstNameSpace);
		return ispafetyST;
	}

	public static INT32UFS getINT32UFS(long value, String fsstNameSpace) {
		INT32UFS ispafetyFS = objectFactory.createINT32UFS();
		ispafetyFS.setValue(value);
		ispafetyFS.setFsst(fsstNameSpace);
		return ispafetyFS;
	}
	
	/**
	 * The three 64-bit builders take a BigInteger and pass it through as given; null is not
	 * checked here.
	 */
	public static INT64UDC getINT64UDC(BigInteger value, String fsstNameSpace) {
		INT64UDC ispafetyDC = objectFactory.createINT64UDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}

	public static INT64UST getINT64UST(BigInteger value, String fsstNameSpace) {
		INT64UST ispafetyST = objectFactory.createINT64UST();
		ispafetyST.setValue(value);
		ispafetyST.setFsst(fsstNameSpace);
		return ispafetyST;
	}

	public static INT64UFS getINT64UFS(BigInteger value, String fsstNameSpace) {
		INT64UFS ispafetyFS = objectFactory.createINT64UFS();
		ispafetyFS.setValue(value);
		ispafetyFS.setFsst(fsstNameSpace);
		return ispafetyFS;
	}
	
	/**
	 * The cast keeps values in short range unchanged, but larger ints wrap, e.g. 70000 becomes
	 * 4464 (70000 − 65536).
	 */
	public static INT8UDC getINT8UDC(int value, String fsstNameSpace) {
		return getINT8UDC((short) value, fsstNameSpace);
	}
	
	public static INT8UDC getINT8UDC(short value, String fsstNameSpace) {
		INT8UDC ispafetyDC = objectFactory.createINT8UDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}
	
	/**
	 * The byte cast keeps only the low 8 bits, so 200 becomes -56 and 256 becomes 0.
	 */
	public static INT8SDC getINT8SDC(int value, String fsstNameSpace) {
		return getINT8SDC((byte) value, fsstNameSpace);
	}
	
	public static INT8SDC getINT8SDC(byte value, String fsstNameSpace) {
		INT8SDC ispafetyDC = objectFactory.createINT8SDC();
		ispafetyDC.setValue(value);
		ispafetyDC.setFsst(fsstNameSpace);
		return ispafetyDC;
	}
	
	/**
	 * Narrows with the same short cast as getINT8UDC(int).
	 */
	public static INT8UST getINT8UST(int value, String fsstNameSpace) {
		return getINT8UST((short) value, fsstNameSpace);
	}
	
	public static INT8UST getINT8UST(short value, String fsstNameSpace) {
		INT8UST ispafetyST = objectFactory.createINT8UST();
		ispafetyST.setValue(value);
		ispafetyST.setFsst(fsstNameSpace);
		return ispafetyST;
	}
	
	/**
	 * Narrows with the same short cast as getINT8UDC(int).
	 */
	public static INT8UFS getINT8UFS(int value, String fsstNameSpace) {
		return getINT8UFS((short) value, fsstNameSpace);
	}
	
	public static INT8UFS getINT8UFS(short value, String fsstNameSpace) {
		INT8UFS ispafetyFS = objectFactory.createINT8UFS();
		ispafetyFS.setValue(value);
		ispafetyFS.setFsst(fsstNameSpace);
		return ispafetyFS;
	}
	
	/**
	 * BasicTypeFactory takes the namespace first and the value second, the reverse of this
	 * method's parameter order.
	 */
	public static StringDC getStringDC(String value, String fsstNameSpace) {
		return BasicTypeFactory.getInstance().createStringDC(fsstNameSpace, value);
	}
	
	/**
	 * Swaps the argument order the same way as getStringDC.
	 */
	public static SSPTypesIEC61131DC getSSPTypesIEC61131DC(TYPESIEC61131 value, String fsstNameSpace) {
		return BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(fsstNameSpace, value);
	}

	/**
	 * Matching ignores case, so "byte" sets the U8 member and "Word" the U16 member. Any other key
	 * is passed to assertStrict as a failed DWORD check before the U32 member is zeroed. A null
	 * key throws NullPointerException at the first comparison.
	 */
	public static void initialiseCorrectType(AnalogueDataUnion union, String key) {
		if(key.equalsIgnoreCase("BYTE")){
			union.setU8Data(0);
		}else if(key.equalsIgnoreCase("WORD")){
			union.setU16Data(0);
		}else{
			HwconfigRuntimeGeneralUtil.assertStrict(key.equalsIgnoreCase("DWORD"), "Key must be DWORD");
			union.setU32Data(0L);
		}
	}
}
