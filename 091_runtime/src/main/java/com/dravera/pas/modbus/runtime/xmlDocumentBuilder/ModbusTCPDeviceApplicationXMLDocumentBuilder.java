/*
 * Builds the Modbus TCP device application document by passing a shared document factory a fixed
 * set of localized header values, two names derived from the system entity and a content-based ID
 * algorithm. Apart from the entity passed in, the builder keeps no state, so one instance can
 * serve any number of calls.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

public class ModbusTCPDeviceApplicationXMLDocumentBuilder {

    /**
     * Reading these message fields triggers the static initializer of the message class, which
     * loads them from the resource bundle before they are copied into these constants.
     */
    private final static String MODBUS_TCP_DEV_APP_DOCUMENT_ROOT_INFO_NAME  = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;
    private final static String MODBUS_TCP_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;
    private final static String MODBUS_TCP_DEV_APP_DOCUMENT_TYPE = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;
    private final static String MODBUS_TCP_DEV_APP_DOCUMENT_VERSION = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
    private final static String MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
    private final static long MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION = 1;

	/**
     * Returns the modbus TCP device application document
     * 
     * @param modbusTCPSystemEntity the system entity representing the modbus TCP device
     * 
     * @return the modbus TCP device application document
     */
    public SSPDocumentType createModbusTCPDevAppl(ModbusTCPSystemEntity modbusTCPSystemEntity) {
        // The entity is passed both whole and through two names derived from it, the device
        // application document name and the generic name, and the document ID is computed
        // BY_CONTENT.
        return DocumentUtils.createNewDeviceApplicationDocument(
        		MODBUS_TCP_DEV_APP_DOCUMENT_ROOT_INFO_NAME, 
        		MODBUS_TCP_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO, 
        		MODBUS_TCP_DEV_APP_DOCUMENT_TYPE, 
        		ModbusSSPIDDocumentUtils.getDeviceApplicationDocName(modbusTCPSystemEntity), 
        		MODBUS_TCP_DEV_APP_DOCUMENT_VERSION,
    			MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME,
    			MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION,
    			modbusTCPSystemEntity,
    			ModbusSSPIDDocumentUtils.getGenericDocName(modbusTCPSystemEntity),
    			SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
    }
}
