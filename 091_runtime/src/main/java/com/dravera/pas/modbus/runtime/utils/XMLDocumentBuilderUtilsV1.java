/*
 * Builds single model elements for Modbus runtime XML documents, offering the same static builders
 * as XMLDocumentBuilderUtils. Here the Modbus config, generic and doc-header types come from the
 * v1 model packages, while integer, string and reference types still come from the core basic
 * types. Each method gets an empty element from a factory, sets its value and often its fsst, and
 * returns it. Three static factories are shared, while the create* methods make a new factory on
 * each call. No method checks its arguments, so any null is passed straight to the setters.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPADDRESSRMBASIC;

public class XMLDocumentBuilderUtilsV1 {

  /**
   * Core basic-types factory, created once; used by the INT32UST, INT16, INT8UDC and INT8SDC
   * builders and for the inner parts of getDocRefSSPCHID.
   */
  private static ObjectFactory basicTypesObjectFactoryV0 = new ObjectFactory();
  /**
   * v1 Modbus config factory, used by getINT8UST, getBoolean, getIPAddress and for the outer
   * element of getDocRefSSPCHID.
   */
  private static com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory modbusObjectFactoryV1 = new com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory();
  /**
   * v1 generic factory, used by both single-argument getINT32UDC overloads and by getStringDC.
   */
  private static com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory genericObjectFactoryV1 = new com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory();

  // INT32UDC

  public static INT32UDC getINT32UDC(long value) {

    // The long overload passes values above Integer.MAX_VALUE, such as 4294967295, to setValue
    // without narrowing.
    INT32UDC int32UDC = genericObjectFactoryV1.createINT32UDC();

    int32UDC.setValue(value);

    return int32UDC;
  }

  public static INT32UDC getINT32UDC(int value) {

    // The compiler picks this overload for int arguments, and getINT32UDC(int, String) delegates
    // here.
    INT32UDC int32UDC = genericObjectFactoryV1.createINT32UDC();

    int32UDC.setValue(value);

    return int32UDC;
  }

  public static INT32UDC getINT32UDC(int value, String fsst) {

    // Because value is an int, this resolves to getINT32UDC(int) and then adds the fsst.
    INT32UDC int32UDC = getINT32UDC(value);
    int32UDC.setFsst(fsst);
    return int32UDC;
  }

  public static INT32UDC getINT32UDC(long value, String fsst) {

    // Resolves to the long overload, so getINT32UDC(7L, "a") yields value 7 with fsst "a".
    INT32UDC int32UDC = getINT32UDC(value);
    int32UDC.setFsst(fsst);
    return int32UDC;
  }

  // INT32UST

  public static INT32UST getINT32UST(long value, String fsst) {

    // This element comes from the core basic-types factory, not the v1 generic one.
    INT32UST int32UST = basicTypesObjectFactoryV0.createINT32UST();

    int32UST.setValue(value);
    int32UST.setFsst(fsst);

    return int32UST;
  }

  // INT16UDC

  public static INT16UDC getINT16UDC(int value) {

    // Sets only the value; INT16UDC has no fsst overload here.
    INT16UDC int16UDC = basicTypesObjectFactoryV0.createINT16UDC();
    int16UDC.setValue(value);
    return int16UDC;
  }

  // INT16UST

  public static INT16UST getINT16UST(int value, String fsst) {

    INT16UST int16UST = basicTypesObjectFactoryV0.createINT16UST();
    int16UST.setValue(value);
    int16UST.setFsst(fsst);
    return int16UST;
  }

  // INT8UDC

  public static INT8UDC getINT8UDC(int value) {

    INT8UDC int8UDC = basicTypesObjectFactoryV0.createINT8UDC();
    // The narrowing to short keeps 0 to 255 but wraps larger inputs, so 70000 becomes 4464. No
    // range check is made.
    int8UDC.setValue((short) value);

    return int8UDC;
  }

  public static INT8UDC getINT8UDC(int value, String fsst) {

    // Same narrowing as the single-argument overload, followed by the fsst.
    INT8UDC int8UDC = basicTypesObjectFactoryV0.createINT8UDC();
    int8UDC.setValue((short) value);
    int8UDC.setFsst(fsst);

    return int8UDC;
  }

  // INT8SDC

  public static INT8SDC getINT8SDC(int value) {

    INT8SDC int8SDC = basicTypesObjectFactoryV0.createINT8SDC();
    // The narrowing to byte keeps -128 to 127, while 200 becomes -56 and 256 becomes 0.
    int8SDC.setValue((byte) value);

    return int8SDC;
  }

  public static INT8SDC getINT8SDC(int value, String fsst) {

    INT8SDC int8SDC = basicTypesObjectFactoryV0.createINT8SDC();
    int8SDC.setValue((byte) value);
    int8SDC.setFsst(fsst);

    return int8SDC;
  }

  // INT8UST

  public static INT8UST getINT8UST(int value, String fsst) {

    // Comes from the v1 Modbus config factory rather than basic types, with the same short
    // narrowing as getINT8UDC.
    INT8UST int8UST = modbusObjectFactoryV1.createINT8UST();
    int8UST.setValue((short) value);
    int8UST.setFsst(fsst);

    return int8UST;
  }

  // StringDC

  public static StringDC getStringDC(String value) {

    // StringDC comes from the v1 generic factory in this class, and the fsst overload below
    // inherits that choice.
    StringDC stringDC = genericObjectFactoryV1.createStringDC();
    stringDC.setValue(value);
    return stringDC;
  }

  public static StringDC getStringDC(String value, String fsst) {

    StringDC stringDC = getStringDC(value);
    stringDC.setFsst(fsst);
    return stringDC;
  }

  // TBoolean

  public static TBOOLEANRM getBoolean(boolean value, String fsst) {

    // The flag is wrapped in the v1 Modbus config boolean type together with its fsst.
    TBOOLEANRM tBOOLEANRM = modbusObjectFactoryV1.createTBOOLEANRM();
    tBOOLEANRM.setValue(value);
    tBOOLEANRM.setFsst(fsst);

    return tBOOLEANRM;
  }

  public static TIPADDRESSRMBASIC getIPAddress(String value, String fsst) {

    TIPADDRESSRMBASIC tIPADDRESSRMBASIC = modbusObjectFactoryV1.createTIPADDRESSRMBASIC();
    // The address text is stored as given, with no format check.
    tIPADDRESSRMBASIC.setValue(value);
    tIPADDRESSRMBASIC.setFsst(fsst);

    return tIPADDRESSRMBASIC;
  }

  // SSPDocRefDC$SSPCHID
  public static SSPDocRefDC.SSPCHID getDocRefSSPCHID(long chid, String fsst, SSPIDAlgorithmTypeEnumDC sspidAlgorithm) {

    // The outer reference comes from the v1 Modbus config factory, while its algorithm and MD5
    // parts come from the core basic-types factory.
    SSPDocRefDC.SSPCHID sSPDocRefDCSSPCHID = modbusObjectFactoryV1.createSSPDocRefDCSSPCHID();
    sSPDocRefDCSSPCHID.setFsst(fsst);
    sSPDocRefDCSSPCHID.setChid(chid);

    // All three parts receive the same fsst argument.
    SSPIDAlgorithmTypeDC sSPIDAlgorithmTypeDC = basicTypesObjectFactoryV0.createSSPIDAlgorithmTypeDC();
    sSPIDAlgorithmTypeDC.setValue(sspidAlgorithm);
    sSPIDAlgorithmTypeDC.setFsst(fsst);

    sSPDocRefDCSSPCHID.setSSPIDAlgorithm(sSPIDAlgorithmTypeDC);

    SSPTSSPIDDC sSPTSSPIDDC = basicTypesObjectFactoryV0.createSSPTSSPIDDC();
    // A new array is made on each call, so returned references never share one. Use
    // createSSPTSSPIDDC to supply specific bytes.
    sSPTSSPIDDC.setValue(new byte[8]); // zero-filled placeholder value
    sSPTSSPIDDC.setFsst(fsst);

    sSPDocRefDCSSPCHID.setSSPIDMD5(sSPTSSPIDDC);

    return sSPDocRefDCSSPCHID;
  }

  public static SSPTSSPIDDC createSSPTSSPIDDC(final String fsst, final byte[] value) {
    // The caller supplies the bytes, and a new core factory is made for this call alone.
    ObjectFactory factory = new ObjectFactory();
    SSPTSSPIDDC sSPIDTypeDCMD5 = factory.createSSPTSSPIDDC();
    sSPIDTypeDCMD5.setFsst(fsst);
    sSPIDTypeDCMD5.setValue(value);

    return sSPIDTypeDCMD5;
  }

  public static SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH(final SSPIDAlgorithmTypeEnumDH sspidAlgorithm) {
    // Uses the v1 basicdoctypes factory. This DH element has no fsst.
    com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.ObjectFactory();
    SSPIDAlgorithmTypeDH sspidAlgorithmDH = factory.createSSPIDAlgorithmTypeDH();
    sspidAlgorithmDH.setValue(sspidAlgorithm);

    return sspidAlgorithmDH;
  }

  public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(final String value, final String fsst) {

    com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();

    SSPIDAlgorithmTypeDC sspidAlgorithmDC = factory.createSSPIDAlgorithmTypeDC();
    // The string is mapped through SSPIDAlgorithmTypeEnumDC.fromValue, so it must match a value of
    // that enum. Other input is handled by fromValue.
    sspidAlgorithmDC.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(value));
    sspidAlgorithmDC.setFsst(fsst);
    return sspidAlgorithmDC;
  }

  public static SSPIDTypeDC createSSPIDTypeDC(final String fsst, final SSPTSSPIDDC sspidMD5, final StringDC sspidName,
      final SSPIDAlgorithmTypeDC sspidAlgorithm) {

    com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();
    // The given parts are attached as they are, so later changes to them show up in this element.
    SSPIDTypeDC sspidTypeDC = factory.createSSPIDTypeDC();

    sspidTypeDC.setFsst(fsst);
    sspidTypeDC.setSSPIDMD5(sspidMD5);
    sspidTypeDC.setSSPIDName(sspidName);
    sspidTypeDC.setSSPIDAlgorithm(sspidAlgorithm);

    return sspidTypeDC;
  }

  public static SSPIDChannelType createSSPIDChannelType(final StringDC sspidName, final String fsst, final long chid,
      final SSPTSSPIDDC sspitssspid, final SSPIDAlgorithmTypeDC sspid_algorithm) {

    com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();

    SSPIDChannelType sspidChannelType = factory.createSSPIDChannelType();

    // Sets the same parts as createSSPIDTypeDC, plus the chid.
    sspidChannelType.setChid(chid);
    sspidChannelType.setFsst(fsst);
    sspidChannelType.setSSPIDAlgorithm(sspid_algorithm);
    sspidChannelType.setSSPIDMD5(sspitssspid);
    sspidChannelType.setSSPIDName(sspidName);

    return sspidChannelType;
  }

}
