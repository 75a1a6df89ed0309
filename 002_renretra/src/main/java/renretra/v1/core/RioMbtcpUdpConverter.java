package renretra.v1.core;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPADDRESSRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSENDRECEIVEBEHAVIOURRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSENDRECEIVEBEHAVIOURRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;

import java.util.HashMap;

import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Datenkonverter der RioMbtcp-UDP Konfigurationsdatei
 *
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType=TransformerInfo.TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion="1", minorVersion="0", 
		revisionNr="$Revision: $",
		revisionAuthor="$Author: $", 
		revisionDate="$Date: $", 
		revisionUrl="$HeadURL: $")
		@SupportedVersionInfo(majorSupVersion="1", lowerVersionBoundary="0", upperVersionBoundary="0")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.mbtcp.udp.st")
public class RioMbtcpUdpConverter extends AbstractXmlTransform
{
	//Objektproduzent fuer das "richtige" Package
	private final static Package objectFactoryPackage = ObjectFactory.class.getPackage();
    //Objektproduzent fuer das Zielformat-Package
    private final static Package destFormatPackage = com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.ObjectFactory.class.getPackage();
    
    //Schema-Location der zu validierenden Datei
    private static final String schemaLocation = "../../../renretra/xsd_ssp/v1/xsd_ssp_Documents/RIO_MBTCP_CONFIG_DESTFORMAT.xsd";
	
	//Mapping-Tabelle fuer Block-Informationen
	private HashMap componentMap = new HashMap();
	
	//Properties-Datei fuer die Block-Infos
	private final String propertiesFile = "sfw.properties";
	
	//Properties-Keys der Block-Infos
	private final String[] lookupKeys = {  
			"SSP_INVALID_SSP_ID"
	};
	

	/**
	 * Konstruktor
	 */
	public RioMbtcpUdpConverter(boolean validate)
	{
		// Field initializers such as componentMap and lookupKeys run only after super(...)
		// returns, so the superclass constructor must not reach them. The block infos loaded
		// afterwards are what setDefaultDataAccess reads.
		super(objectFactoryPackage, destFormatPackage, schemaLocation, validate);
		
		// Lade Information zu den Bloecken aus den Properties
		BlockInfo.loadBlockInfos(propertiesFile, componentMap, lookupKeys);
	}
	

	@Override
	public IXMLTransform findTransform()
	{
		// The converter serves as its own transform.
		return this;
	}

	
	/*
	 * Aufforderung zur Konvertierung
	 */
	@Override
	public void transformContent(SSPDocumentType xmlDoc, SSPDocumentContentType convDoc)
	{
		//Eingangsdaten
		RIOMBTCPCONFIGCONTENT xmlDataIn = (RIOMBTCPCONFIGCONTENT) xmlDoc.getDocumentContent().getDocumentContentAny().getAny();
		//Zieldatenstruktur
		RIOMBTCPCONFIGDESTFORMATCONTENT convDataOut = new RIOMBTCPCONFIGDESTFORMATCONTENT();

		
		/*
		 * Schreibe Fuellen der Overall-Laenge
		 */
		INT32UST global = new INT32UST();
		// The overall content size is always written as 0 in this class; no size is computed here.
		global.setValue(0);
		global.setFsst("st");
		convDataOut.setU32OverallContentSize(global);
		convDataOut.setFsst("st");
		
		
		/*
		 * Schreibe Modbus TCP/UDP Konfigurationsstruktur 
		 */
		TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL modbusTcpUdpConfig = new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
		modbusTcpUdpConfig.setFsst("st");
		
		
		/*
		 * Pruefe, ob eine globale Konfiguration existiert
		 */
		if(xmlDataIn.getTModbusTcpUdpConfiguration().getTGlobalConfiguration() != null)
		{
			//Erzeuge eine ZielKF
			TGLOBALCONFIGURATIONRMDCOMBINED zielGlobalCfg = new TGLOBALCONFIGURATIONRMDCOMBINED();
			
			//Konvertiere die globale Konfiguration
			convertGlobalConfiguration(xmlDataIn.getTModbusTcpUdpConfiguration().getTGlobalConfiguration(), zielGlobalCfg);
			
			//Setze die globale Kongifuration
			modbusTcpUdpConfig.setTGlobalConfiguration(zielGlobalCfg);
		}
		
		
		
		// Each of the three connection lists is always present in the output. A list missing from
		// the input becomes an empty list with element count 0. The global configuration, in
		// contrast, is written only when the input has one.
		if(xmlDataIn.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList() != null)
		{
			//Erzeuge eine ZielKF
			TMODBUSTCPCONNECTIONLISTRMDCOMBINED zielModbTCPConnList = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
			
			//Konvertiere die Modbus TCP Connection Liste
			convertModbusTcpConnectionList(xmlDataIn.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList(), zielModbTCPConnList); 
			
			//Setze die Modbus TCP Connecion Liste
			modbusTcpUdpConfig.setTModbusTcpConnectionList(zielModbTCPConnList);
		}
		else
		{
			// This is the same empty form convertModbusTcpConnectionList produces for an input
			// with no connections: count 0, no elements.
			TMODBUSTCPCONNECTIONLISTRMDCOMBINED zielModbTCPConnList = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
			zielModbTCPConnList.setFsst("st");
			
			INT32UST count = new INT32UST();
			count.setValue(0);
			count.setFsst("st");
			zielModbTCPConnList.setU32ElementCount(count);
			zielModbTCPConnList.setFsst("st");
			
			modbusTcpUdpConfig.setTModbusTcpConnectionList(zielModbTCPConnList);
		}
		
		
		if(xmlDataIn.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList() != null)
		{
			//Erzeuge eine ZielKF
			TRAWUDPCONNECTIONLISTRMDCOMBINED zielRawUDPList = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
			
			//Konvertiere die Raw UDP Connection Liste
			convertRawUdpConnectionList(xmlDataIn.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList(), zielRawUDPList);
			
			//Setze
			modbusTcpUdpConfig.setTRawUdpConnectionList(zielRawUDPList);
		}
		else
		{
			TRAWUDPCONNECTIONLISTRMDCOMBINED zielRawUDPList = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
			
			INT32UST count = new INT32UST();
			count.setValue(0);
			count.setFsst("st");
			
			zielRawUDPList.setU32ElementCount(count);
			zielRawUDPList.setFsst("st");
			
			modbusTcpUdpConfig.setTRawUdpConnectionList(zielRawUDPList);
		}
		
		
		if(xmlDataIn.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList() != null)
		{
			//Erzeuge eine ZielKF
			TRAWTCPCONNECTIONLISTRMDCOMBINED zielRawTCPList = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
						
			//Konvertiere die Raw TCP Connection Liste
			convertRawTcpConnectionList(xmlDataIn.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList(), zielRawTCPList);
			
			//Setze
			modbusTcpUdpConfig.setTRawTcpConnectionList(zielRawTCPList);
		}
		else
		{
			TRAWTCPCONNECTIONLISTRMDCOMBINED zielRawTCPList = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
						
			INT32UST count = new INT32UST();
			count.setValue(0);
			count.setFsst("st");
			
			zielRawTCPList.setU32ElementCount(count);
			zielRawTCPList.setFsst("st");
			
			modbusTcpUdpConfig.setTRawTcpConnectionList(zielRawTCPList);
		}
				
		convDataOut.setTModbusTcpUdpConfiguration(modbusTcpUdpConfig);
		
		convDataOut.setFsst("st");
		
		
		//Schreibe die Daten in das Ausgabedokument
		SSPDocumentContentAnyType anyType = new SSPDocumentContentAnyType();
		anyType.setAny(convDataOut);
		// The result is attached only here, after every conversion step. XML2BIN_execption is
		// thrown from methods with no throws clause, so it is unchecked. When it is raised,
		// transformContent ends before this point and convDoc is left as it was.
		convDoc.setDocumentContentAny(anyType);
	}


	/**
	 * Konvertiere globale Konfiguration
	 * @param in
	 * @param out
	 */
	private void convertGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED in, TGLOBALCONFIGURATIONRMDCOMBINED out)
	{
		//Pruefe, ob globaler Modbus-Kram definiert ist
		if(in.getTModbusGlobal() != null)
		{
			//Erzeuge eine Zielstruktur
			TMODBUSGLOBALRMDCOMBINED prodModbGlobal = new TMODBUSGLOBALRMDCOMBINED();
			// The Modbus part and the system part are independent; either may be absent, and Fsst
			// is still set on the combined structure.
			convertModbusGlobal(in.getTModbusGlobal(), prodModbGlobal);
			out.setTModbusGlobal(prodModbGlobal);
		}
		
		//Pruefe, ob globaler System-Kram definiert ist
		if(in.getTSystemGlobal() != null)
		{
			//Erzeuge eine Zielstruktur
			TSYSTEMGLOBALRMDCOMBINED prodSysGlobal =  new TSYSTEMGLOBALRMDCOMBINED(); 
			convertSystemGlobal(in.getTSystemGlobal(), prodSysGlobal);
			out.setTSystemGlobal(prodSysGlobal);
		}
		
		out.setFsst("st");
	}
	
    /**
     * Konvertiere Modbus TCP Connection Liste
     * @param in
     * @param out
     */
    private void convertModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED in, TMODBUSTCPCONNECTIONLISTRMDCOMBINED out)
    {
    	INT32UST count = new INT32UST();
    	count.setValue(0);
    	count.setFsst("st");
    	
    	//Pruefe, ob die Liste defniert ist
    	if(in.getTModbusTcpConnection() !=null)
    	{
    		// The element count is the input size and stays 0 when the input list is null.
    		// Elements are converted and appended in input order, so output positions match input
    		// positions.
    		count.setValue(in.getTModbusTcpConnection().size());
    		
    		//Pruefe, ob sie nicht leer ist
    		if(!in.getTModbusTcpConnection().isEmpty())
    		{
    			//Durchsuche die ganze Liste
    			for(int i = 0; i < in.getTModbusTcpConnection().size(); i++)
    			{
    				//Erzeuge ein Listen-Element
    				TMODBUSTCPCONNECTIONRMDCOMBINED connection = new TMODBUSTCPCONNECTIONRMDCOMBINED();
    				
    				//Konvertiere die TCP COnnection
    				convertModbusTcpConnection( in.getTModbusTcpConnection().get(i), connection );
    				
    				//Schreibe die TCP COnnection an die richtige Stelle
    				out.getTModbusTcpConnection().add(connection);
    			}
    		}
    	}
    	
    	
    	// The count is attached after the loop and always equals the number of appended elements.
    	out.setU32ElementCount(count);
    	out.setFsst("st");
    }
    
    /**
     * Konvertiere Raw TCP Connection Liste
     * @param in
     * @param out
     */
    private void convertRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED in, TRAWTCPCONNECTIONLISTRMDCOMBINED out)
    {
    	INT32UST count = new INT32UST();
    	count.setValue(0);
    	count.setFsst("st");
    	
    	//Pruefe, ob die Liste defniert ist
    	if(in.getTRawTcpConnection()!=null)
    	{
    		// Same rule as the Modbus list: the count is the input size, or 0 for a null list, and
    		// elements keep their input order.
    		count.setValue(in.getTRawTcpConnection().size());
    		
    		//Pruefe, ob sie nicht leer ist
    		if(!in.getTRawTcpConnection().isEmpty())
    		{
    			//Durchsuche die ganze Liste
    			for(int i = 0; i < in.getTRawTcpConnection().size(); i++)
    			{
    				//Erzeuge ein Listen-Element
    				TRAWTCPCONNECTIONRMDCOMBINED connection = new TRAWTCPCONNECTIONRMDCOMBINED();
    				
    				//Konvertiere die Raw Connection
    				convertRawTcpConnection( in.getTRawTcpConnection().get(i), connection );
    				
    				//Schreibe die TCP Connection an die richtige Stelle
    				out.getTRawTcpConnection().add(connection);
    			}
    		}
    	}
    	
    	out.setU32ElementCount(count);
    	out.setFsst("st");
    }
    
    
    /**
     * Konvertiere TRAWTCPCONNECTIONRMCOMBINED
     * @param in
     * @param out
     */
    private void convertRawTcpConnection(TRAWTCPCONNECTIONRMCOMBINED in, TRAWTCPCONNECTIONRMDCOMBINED out)
    {
    	/*
    	 * Schreibe Connection-Id
    	 */
    	if(in.getTConnectionId() !=null)
    		out.setTConnectionId(in.getTConnectionId());
    		
    	
    	// Behaviour, protocol, timing and TCP/IP parts are each written only when present in the
    	// input.
    	if(in.getTSndRcvBehaviour() !=null)
    	{
    		TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBeh = new TSENDRECEIVEBEHAVIOURRMDBASIC();
    		convertSendReceiveBehaviour(in.getTSndRcvBehaviour(), sndRcvBeh);
    		out.setTSndRcvBehavoiur(sndRcvBeh);
    	}
    	
    	if(in.getTRawProtocol() != null)
    	{
    		//Erzeuge Protokoll-Datenstruktur
    		TRAWPROTOCOLRMDEXTENDED prot = new TRAWPROTOCOLRMDEXTENDED();
    		convertRawProtocol(in.getTRawProtocol(), prot);
    		out.setTRawProtocol(prot);
    	}
    	
    	if(in.getTTimingValues() != null)
    	{
    		//Erzeuge Timing-Datenstruktur
    		TCONNECTIONTIMINGVALUESRMDBASIC timing = new TCONNECTIONTIMINGVALUESRMDBASIC();
    		convertConnectionTimingValues(in.getTTimingValues(), timing);
    		out.setTTimingValues(timing);
    	}
    	
    	if(in.getTTcpIpConnection() !=null)
    	{
    		//Erzeuge TCP IP Connection Datenstruktur
    		TTCPIPCONNECTIONRMDEXTENDED tcpip = new TTCPIPCONNECTIONRMDEXTENDED();
    		convertTcpIpConnection(in.getTTcpIpConnection(), tcpip);
    		out.setTTcpIpConnection(tcpip);
    	}
        	
    	out.setFsst("st");
    }
    
    /**
     * Konvertieren der Raw UDP Connection Liste
     * @param in
     * @param out
     */
    private void convertRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED in, TRAWUDPCONNECTIONLISTRMDCOMBINED out)
    {
    	INT32UST count = new INT32UST();
    	count.setValue(0);
    	count.setFsst("st");
    	
    	//Pruefe, ob die Liste defniert ist
    	if(in.getTRawUdpConnection() !=null)
    	{
    		// Same rule as the TCP lists: the count is the input size, or 0 for a null list, and
    		// elements keep their input order.
    		count.setValue(in.getTRawUdpConnection().size());
    		
    		//Pruefe, ob sie nicht leer ist
    		if(!in.getTRawUdpConnection().isEmpty())
    		{
    			//Durchsuche die ganze Liste
    			for(int i = 0; i < in.getTRawUdpConnection().size(); i++)
    			{
    				//Erzeuge ein Listen-Element
    				TRAWUDPCONNECTIONRMDCOMBINED connection = new TRAWUDPCONNECTIONRMDCOMBINED();
    				
    				//Konvertiere die Raw UDP Connection
    				convertRawUdpConnection( in.getTRawUdpConnection().get(i), connection );
    				
    				//Schreibe die Raw UDP Connection an die richtige Stelle
    				out.getTRawUdpConnection().add(connection);	
    			}
    		}
    	}
    	
    	
    	out.setU32ElementCount(count);
    	out.setFsst("st");
    }
    
    
    
    /**
     * Konvertiere globalen Modbus-Kram
     * @param in
     * @param out
     */
    private void convertModbusGlobal(TMODBUSGLOBALRMCOMBINED in, TMODBUSGLOBALRMDCOMBINED out)
    {
    	//Pruefe, ob da eine MappingTabelle definiert ist
    	if(in.getTModbusMappingTable() != null)
    	{
    		//Erzeuge eine Zieltabelle
    		TMODBUSMAPPINGTABLERMDEXTENDED table = new TMODBUSMAPPINGTABLERMDEXTENDED();
    		
    		//Konvertiere die Tabelle
    		convertModbusMappingTable(in.getTModbusMappingTable(), table);
    		
    		//Schreibe die Tabelle
    		out.setTModbusMappingTable(table);
    	}
    	
    	out.setFsst("st");
    }
    
    
    /**
     * Konvertiere globalen System-Kram
     * @param in
     * @param out
     */
    private void convertSystemGlobal(TSYSTEMGLOBALRMCOMBINED in, TSYSTEMGLOBALRMDCOMBINED out)
    {
    	//Prude, ob die System Konfiguration definiert ist
    	if(in.getTSystemConfiguration() != null)
    	{
    		TSYSTEMCONFIGURATIONRMDBASIC prod = new TSYSTEMCONFIGURATIONRMDBASIC();
    		
    		//Konvertiere die ganze Geschichte
    		convertSystemConfiguration(in.getTSystemConfiguration(), prod);
    		
    		out.setTSystemConfiguration(prod);
    	}
    }
    
    
    /**
     * Konvertiere die Modbus Mapping Tabelle
     * @param in
     * @param out
     */
    private void convertModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED in, TMODBUSMAPPINGTABLERMDEXTENDED out)
    {
    	
    	/*
    	 * Variiere ueber die einzelnen Bereiche der Mapping Tabelle
    	 */
    	
        
    	/*
    	 * Registerbereich 0
    	 */
    	
    	if(in.getTRegisterRange0() != null)
    	{
    		//Erzeuge einen Registerbereich
    		TMODBUSREGISTERRANGE0RMDEXTENDED regRange = new TMODBUSREGISTERRANGE0RMDEXTENDED();
    		    		
    		//Pruefe, ob die Production List definiert ist
        	if(in.getTRegisterRange0().getAtProductionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange0().getAtProductionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtProductionList(prodCons);
        		
        		// Register ranges 0 and 4 carry a production and a consumption list; ranges 1 and
        		// 3 carry only a consumption list. A list missing inside a given range is written
        		// empty with count 0. A range missing from the input stays absent from the output.
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange0(regRange);
        	}
        	else
        	{
        		// writeEmptyProductionList serves consumption lists as well; it sets only count 0
        		// and Fsst.
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		this.writeEmptyProductionList(prodCons);
        		regRange.setAtProductionList(prodCons);
        		regRange.setFsst("st");
        		out.setTRegisterRange0(regRange);
        	}
        	
        	//Pruefe, ob die Comsumption List definiert ist
    		if(in.getTRegisterRange0().getAtConsumptionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange0().getAtConsumptionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtConsumptionList(prodCons);
        		
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange0(regRange);
        	}
    		else
    		{
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			this.writeEmptyProductionList(prodCons);
    			regRange.setAtConsumptionList(prodCons);
    			regRange.setFsst("st");
    			out.setTRegisterRange0(regRange);
    		}
        	
    	}
    	
    	
    	
    	
    	/*
    	 * Registerbereich 1
    	 */
    	
    	if(in.getTRegisterRange1() != null)
    	{
    		//Erzeuge einen Registerbereich
    		TMODBUSREGISTERRANGE1RMDEXTENDED regRange = new TMODBUSREGISTERRANGE1RMDEXTENDED();
    		    		
    		if(in.getTRegisterRange1().getAtConsumptionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange1().getAtConsumptionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtConsumptionList(prodCons);
        		
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange1(regRange);
        	}
	
    		else
    		{
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			prodCons.setFsst("st");
    			this.writeEmptyProductionList(prodCons);
    			regRange.setAtConsumptionList(prodCons);
    			regRange.setFsst("st");
    			out.setTRegisterRange1(regRange);
    		}
    	}
    		
    	
    	
    	/*
    	 * Registerbereich 3
    	 */
    	
    	if(in.getTRegisterRange3() != null)
    	{
    		//Erzeuge einen Registerbereich
    		TMODBUSREGISTERRANGE3RMDEXTENDED regRange = new TMODBUSREGISTERRANGE3RMDEXTENDED();
    		    		
    		if(in.getTRegisterRange3().getAtConsumptionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange3().getAtConsumptionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtConsumptionList(prodCons);
        		
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange3(regRange);
        	}
	
    		else
    		{
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			this.writeEmptyProductionList(prodCons);
    			regRange.setAtConsumptionList(prodCons);
    			regRange.setFsst("st");
    			out.setTRegisterRange3(regRange);
    		}
    	}
    		
    	
    	
    	/*
    	 * Registerbereich 4
    	 */
    	
    	if(in.getTRegisterRange4() != null)
    	{
    		//Erzeuge einen Registerbereich
    		TMODBUSREGISTERRANGE4RMDEXTENDED regRange = new TMODBUSREGISTERRANGE4RMDEXTENDED();
    		    		
    		//Pruefe, ob die Production List definiert ist
        	if(in.getTRegisterRange4().getAtProductionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange4().getAtProductionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtProductionList(prodCons);
        		
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange4(regRange);
        	}
        	else
        	{
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		this.writeEmptyProductionList(prodCons);
        		regRange.setAtProductionList(prodCons);
        		regRange.setFsst("st");
        		out.setTRegisterRange4(regRange);
        	}
        	
        	//Pruefe, ob die Comsumption List definiert ist
    		if(in.getTRegisterRange4().getAtConsumptionList() !=null)
        	{
        		//Erzeuge eine Liste
        		TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        		
        		//Konvertiere
        		convertProductionConsumptionList(in.getTRegisterRange4().getAtConsumptionList(), prodCons);
        		
        		//Setze die Daten im Registerbereich 
        		regRange.setAtConsumptionList(prodCons);
        		
        		regRange.setFsst("st");
        		
        		//Setze
        		out.setTRegisterRange4(regRange);
        	}
    		else
    		{
    			TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodCons = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    			this.writeEmptyProductionList(prodCons);
    			regRange.setAtConsumptionList(prodCons);
    			regRange.setFsst("st");
    			out.setTRegisterRange4(regRange);
    		}
        	
    	}
    	
    	out.setFsst("st");
    }
    
    
    /**
     * Hilfsfunktion: Schreibe eine Nullfuellung in die Production Liste
     * @param out
     */
    private void writeEmptyProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED out)
    {
    	// Used for both production and consumption lists: it writes a count of 0 and Fsst, and no
    	// elements.
    	INT32UST count = new INT32UST();
    	count.setValue(0);
    	count.setFsst("st");
    	out.setU32ElementCount(count);
    	out.setFsst("st");
    }
    
    
    /**
     * Konvertiere System Konfiguration
     * @param in
     * @param out
     */
    private void convertSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC in, TSYSTEMCONFIGURATIONRMDBASIC out)
    {
    	//Pruefe, ob die Zykluszeit definiert ist
    	if(in.getU32BaseCycleTime() !=null)
    	{
    		INT32UST duration = new INT32UST();
    		// Integer division by 1000 truncates, so 2500 becomes 2 and 999 becomes 0. The other
    		// time values in this class are copied unchanged: timeouts, keep-alive values and the
    		// cycle offset.
    		duration.setValue(in.getU32BaseCycleTime().getValue() / 1000);
    		duration.setFsst("st");
    		out.setU32BaseCycleTime(duration);
    	}
    	
    	//Setze Gesamtsignatur!
    	out.setFsst("st");
    }
    
    
    
    /**
     * Konvertieren einer Raw UDP Connection
     * @param in
     * @param out
     */
    private void convertRawUdpConnection(TRAWUDPCONNECTIONRMCOMBINED in, TRAWUDPCONNECTIONRMDCOMBINED out)
    {
    	/*
    	 * Schreibe Connection-Id
    	 */
    	if(in.getTConnectionId() !=null)
    		out.setTConnectionId(in.getTConnectionId());
    		
    	/*
    	 * Schreibe Behaviour
    	 */
    	
    	if(in.getTSndRcvBehaviour() !=null)
    	{
    		TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBeh = new TSENDRECEIVEBEHAVIOURRMDBASIC();
    		convertSendReceiveBehaviour(in.getTSndRcvBehaviour(), sndRcvBeh);
    		out.setTSndRcvBehavoiur(sndRcvBeh);
    	}
    	
    	/*
    	 * Schreibe Raw Protocol
    	 */
    	if(in.getTRawProtocol() !=null)
    	{
    		//Erzeuge Protokoll-Datenstruktur
    		TRAWPROTOCOLRMDEXTENDED prot = new TRAWPROTOCOLRMDEXTENDED();
    		convertRawProtocol(in.getTRawProtocol(), prot);
    		out.setTRawProtocol(prot);
    	}
    	
    	if(in.getTTimingValues() !=null)
    	{
    		//Erzeuge Timing-Datenstruktur
    		TCONNECTIONTIMINGVALUESRMDBASIC timing = new TCONNECTIONTIMINGVALUESRMDBASIC();
    		convertConnectionTimingValues(in.getTTimingValues(), timing);
    		out.setTTimingValues(timing);
    	}
    	
    	// A raw UDP connection takes the UDP/IP block where a raw TCP connection takes the TCP/IP
    	// block; otherwise the two converters match.
    	if(in.getTUdpIpConnection() !=null)
    	{
    		//Erzeuge UDP IP Connection Datenstruktur
    		TUDPIPCONNECTIONRMDEXTENDED udpip = new TUDPIPCONNECTIONRMDEXTENDED();
    		convertUdpIpConnection(in.getTUdpIpConnection(), udpip);
    		out.setTUdpIpConnection(udpip);
    	}
    	
    	
    	out.setFsst("st");
    }
    
    
    
    /**
     * Konvertiere das RawProtokoll
     * @param in
     * @param out
     */
    private void convertRawProtocol(TRAWPROTOCOLRMEXTENDED in, TRAWPROTOCOLRMDEXTENDED out)
    {
    	//Pruefe, ob die Kommunikationsrichtung definiert ist
    	if(in.getECommDirection() != null)
    	{
    		//Erzeuge Ziel
    		TCOMMUNICATIONDIRECTIONRMDBASIC dir = new TCOMMUNICATIONDIRECTIONRMDBASIC();
    		
    		//Konvertiere
    		convertCommunicationDirection(in.getECommDirection(), dir);
    		
    		//Setze
    		out.setECommDirection(dir);
    	}
    	
    	//Pruefe, ob die Daten-Consumption definiert ist
    	if(in.getTDataConsumption() !=null)
    	{
    		//Erzeuge Zields
    		TSSPPRODUCTIONCONSUMPTIONRMDBASIC prod = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    		
    		//Konvertiere
    		convertProductionConsumption(in.getTDataConsumption(), prod);
    		
    		//Schreibe
    		out.setTDataConsumption(prod);
    	}
    	
    	//Pruefe, ob die Daten-Production definiert ist
    	if(in.getTDataProduction()!=null)
    	{
    		//Erzeuge Zields
    		TSSPPRODUCTIONCONSUMPTIONRMDBASIC prod = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    		
    		//Konvertiere
    		convertProductionConsumption(in.getTDataProduction(), prod);
    		
    		//Schreibe
    		out.setTDataProduction(prod);
    	}
    	
    	//Pruefe, ob Zeitueberwachung definiert ist
    	if(in.getTTimeout() !=null)
    	{
    		// Same timeout conversion as used by the Modbus protocol.
    		TCOMMUNICATIONTIMEOUTRMDBASIC timeout = new TCOMMUNICATIONTIMEOUTRMDBASIC();
    		convertCommunicationTimeout(in.getTTimeout(), timeout);
    		out.setTTimeout(timeout);
    	}
    	
    	//Setze Signatur
    	out.setFsst("st");
    }
        
    
    
    /**
	 * Konvertiere UDPIP Connection
	 * @param in
	 * @param out
	 */
	private void convertUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED in, TUDPIPCONNECTIONRMDEXTENDED out)
	{
		
		// Only the IP connection part is carried over, and Fsst is set even when that part is
		// absent.
		if(in.getTIpConnection() !=null)
		{
			TIPCONNECTIONRMDEXTENDED ipCon = new TIPCONNECTIONRMDEXTENDED();
			convertIpConnection(in.getTIpConnection(), ipCon);
			out.setTIpConnection(ipCon);
		}
		
		out.setFsst("st");
	}
    
    
    /**
	 * Konvertiere ein Sende-Empfangsverhalten
	 * @param in
	 * @param out
	 */
	private void convertSendReceiveBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC in, TSENDRECEIVEBEHAVIOURRMDBASIC out)
	{
		//Pruefe, ob In-Sequenz-Empfang definiert ist
		if(in.getBReceiveInSequence() != null)
		{
			TBOOLST receiveInSequence = new TBOOLST();
			convertBoolean(in.getBReceiveInSequence(), receiveInSequence);
			out.setBReceiveInSequence(receiveInSequence);
		}
		
		//Pruefe, Nur Senden bei Aenderungen
		if(in.getBSendOnlyIfModified() != null)
		{
			TBOOLST sendIfMod = new TBOOLST();
			convertBoolean(in.getBSendOnlyIfModified(), sendIfMod);
			out.setBSendOnlyIfModified(sendIfMod);
		}
		
		//Signatur an der richtigen Stelle
		out.setFsst("st");
	}
	
	
	/**
	 * Konvertiere einen Kommunikations-Timeout
	 * @param in
	 * @param out
	 */
	private void convertCommunicationTimeout(TCOMMUNICATIONTIMEOUTRMBASIC in, TCOMMUNICATIONTIMEOUTRMDBASIC out)
	{
		//Pruefe, ob Zeitueberwachung aktiv / inaktiv
		if(in.getBTimeoutEnabled()!= null)
		{
			TBOOLST timeoutActive = new TBOOLST();
			convertBoolean(in.getBTimeoutEnabled(), timeoutActive);
			out.setBTimeoutEnabled(timeoutActive);
		}
		
		//Pruefe, ob Zeitwert definiert ist
		if(in.getU32TimeoutValue() !=null)
		{
			// The timeout value is copied unchanged, unlike the base cycle time, which is divided.
			INT32UST timeoutValue = new INT32UST();
			timeoutValue.setValue(in.getU32TimeoutValue().getValue());
			timeoutValue.setFsst("st");
			out.setU32TimeoutValue(timeoutValue);
		}
		
		//Setze die Signatur
		out.setFsst("st");
	}
    
	
	/**
	 * Konvertiere Liste von Verbrauchs / Erzeugungsbloecken
	 * @param in
	 * @param out
	 */
	private void convertProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED in, TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED out)
	{
		// Count 0 is attached before the loop so an empty input list still yields count 0. The
		// same object is then updated to the list size once the elements are in.
		INT32UST elementCount = new INT32UST();
		elementCount.setValue(0);
		elementCount.setFsst("st");
		out.setU32ElementCount(elementCount);
		
		//Pruefe, ob die Liste nicht leer ist
		if( !in.getTProductionConsumption().isEmpty())
		{
			for(int i = 0; i < in.getTProductionConsumption().size(); i++)
			{
				TSSPPRODUCTIONCONSUMPTIONRMDBASIC prodCons = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC(); 
				// Elements are cast from the input list, so an element of any other type throws
				// ClassCastException.
				convertProductionConsumption((TSSPPRODUCTIONCONSUMPTIONRMBASIC)in.getTProductionConsumption().get(i), prodCons);
				out.getTProductionConsumption().add(prodCons);
			}
			
			//Setze die Anzahl
			elementCount.setValue(in.getTProductionConsumption().size());
			out.setU32ElementCount(elementCount);

		}
		
		//Setze die Signatur
		out.setFsst("st");
	}
	
	
	/**
	 * Konvertiere TSSPPRODUCTIONCONSUMPTIONRMDBASIC
	 * @param in
	 * @param out
	 */
	private void convertProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC in, TSSPPRODUCTIONCONSUMPTIONRMDBASIC out)
	{
		//Pruefe, ob eine TSSPID definiert ist
		if(in.getTSSPID() !=null)
		{
			SSPTSSPIDDC tsspid = new SSPTSSPIDDC();
			
			// The output ID takes its value from the SSPIDMD5 part of the input ID.
			tsspid.setValue(in.getTSSPID().getSSPIDMD5().getValue());
			
			tsspid.setFsst("st");
			
			out.setTSSPID(tsspid);
		}
		
		//Pruefe, ob eine Datenlaenge definiert ist
		if(in.getU16DataLength() !=null)
		{
			INT16UST dataLen = new INT16UST();
			
			// Data length and data offset are copied unchanged.
			dataLen.setValue(in.getU16DataLength().getValue());
			
			dataLen.setFsst("st");
			
			out.setU16DataLength(dataLen);
		}
		
		//Pruefe, ob ein Daten-Offset definiert ist
		if(in.getU16DataOffset() !=null)
		{
			INT16UST dataOffset = new INT16UST();
			
			dataOffset.setValue(in.getU16DataOffset().getValue());
			
			dataOffset.setFsst("st");
			
			out.setU16DataOffset(dataOffset);
		}
		
		//Setze Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere TCP Connection
	 * @param in
	 * @param out
	 */
	private void convertModbusTcpConnection(TMODBUSTCPCONNECTIONRMCOMBINED in, TMODBUSTCPCONNECTIONRMDCOMBINED out)
	{
		/*
		 * Schreibe Connection-Id
		 */
		if(in.getTConnectionId() !=null)
			out.setTConnectionId(in.getTConnectionId());
		
		/*
		 * Pruefe, ob der Client-Block definiert ist
		 */
		if(in.getBIsClient() != null)
		{
			//Erzeuge An-Aus-Schalter
			TBOOLST beIsClient = new TBOOLST();
			convertBoolean(in.getBIsClient(), beIsClient);
			out.setBIsClient(beIsClient);
			
			//Erzeuge Client-Struktur
			TMODBUSCLIENTRMDEXTENDED client = new TMODBUSCLIENTRMDEXTENDED();
			
			//Pruefe, ob der Client mitgeliefert wurde
			if(in.getBIsClient().isValue() == true)
			{
				//Pruefe, ob der Client defeniert ist und konverieren
				if(in.getTModbusClient() !=null)
				{
					// If the flag is true but the input has no client, the empty client created
					// above is still set on the output.
					convertModbusClient(in.getTModbusClient(), client);
				}
				
			}	
			else
			{
				//Erzeuge Default-Client
				setDefaultModbusClient(client);
			}
			//Setze den Client
			out.setTModbusClient(client);
		}
		
		
		// Protocol, TCP/IP and timing parts are each written only when present in the input.
		if(in.getTModbusProtocol() !=null)
		{
			//Erzeuge Datenstruktur
			TMODBUSPROTOCOLRMDBASIC modProt = new TMODBUSPROTOCOLRMDBASIC();
			
			//Konvertiere TModbusProtokoll
			convertModbusProtocol(in.getTModbusProtocol(), modProt);
			
			//Setze
			out.setTModbusProtocol(modProt);
		}
		
		if(in.getTTcpIpConnection() !=null)
		{
			//Erzeuge TCP IP Connection Datenstruktur
			TTCPIPCONNECTIONRMDEXTENDED tcpip = new TTCPIPCONNECTIONRMDEXTENDED();
			convertTcpIpConnection(in.getTTcpIpConnection(), tcpip);
			out.setTTcpIpConnection(tcpip);
		}
		
		if(in.getTTimingValues() !=null)
		{
			//Erzeuge Timing-Datenstruktur
			TCONNECTIONTIMINGVALUESRMDBASIC timing = new TCONNECTIONTIMINGVALUESRMDBASIC();
			convertConnectionTimingValues(in.getTTimingValues(), timing);
			out.setTTimingValues(timing);
		}
		
		//Setze Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere TModbusProtocol
	 * @param in
	 * @param out
	 */
	private void convertModbusProtocol(TMODBUSPROTOCOLRMBASIC in, TMODBUSPROTOCOLRMDBASIC out)
	{
		//Pruefe, ob Multiple Frame bursts Anfragen erlaubt sind
		if(in.getBMultipleFramesBurstRequests() != null)
		{
			TBOOLST multFrameBurst = new TBOOLST();
			this.convertBoolean(in.getBMultipleFramesBurstRequests(), multFrameBurst);
			out.setBMultipleFramesBurstRequests(multFrameBurst);
		}
		
		//Pruefe, ob eine Unit-ID definiert ist
		if(in.getU8UnitID() !=null)
		{
			INT8UST unitId = new INT8UST();
			// The unit ID is copied unchanged.
			unitId.setValue(in.getU8UnitID().getValue());
			unitId.setFsst("st");
			out.setU8UnitID(unitId);
		}
		
		//Pruefe, ob ein Timeout definiert ist
		if(in.getTTimeout() !=null)
		{
			TCOMMUNICATIONTIMEOUTRMDBASIC timeout = new TCOMMUNICATIONTIMEOUTRMDBASIC();
			convertCommunicationTimeout(in.getTTimeout(), timeout);
			out.setTTimeout(timeout);
		}
		
		//Signatur typischerweise bei Strukturen an der richtigen Stelle!
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere einen Client
	 * @param in
	 * @param out
	 */
	private void convertModbusClient(TMODBUSCLIENTRMEXTENDED in, TMODBUSCLIENTRMDEXTENDED out)
	{
		//Pruefe, ob ein Funktionscode definiert ist
		if(in.getEFunctionCode() !=null)
		{
			//Erzeuge Funktionscode Slot
			TMODBUSCLIENTFUNCTIONCODESRMDBASIC func = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
			
			// Everything in this method hangs on the function code. Without one, the client stays
			// empty: no code, no access blocks and no Fsst are written.
			func.setValue(in.getEFunctionCode().getValue());
			
			func.setFsst("st");
			
			out.setEFunctionCode(func);
			
			//Erzeuge DataAccess-Struktur: Pruefe, ob ich die richtig(?!) besetzen muss
			TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED(); 
			// Reception data access is converted only for function codes 1, 2, 3, 4 and 23, the
			// Modbus codes that read data. For these codes the input must contain it, or the whole
			// conversion stops. Every other code gets the default access from
			// setDefaultDataAccess.
			switch(in.getEFunctionCode().getValue())
			{
			case 1:
			case 2:
			case 3:
			case 4:
			case 23:			
				//Pruefe, ob das Reception-Zugriffsobjekt definiert ist
				if(in.getTReceptionDataAccess() !=null)
				{
					//Konvertiere 
					convertModbusClientDataAccess(in.getTReceptionDataAccess(), dataAccess);
				}
				else
				{
					throw new XML2BIN_execption("Error: ReceptionDataAcess missing");
				}
				break;
			default:
				//Erzeuge ein Default-Zugriffsobjekt
				setDefaultDataAccess(dataAccess);
				break;
			}
			
			//Setze die Empfangsdatenstruktur
			out.setTReceptionDataAccess(dataAccess);
			
			
			//Erzeuge Transmission-Struktur: Pruefe, ob ich die richtig(?!) besetzen muss
			TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccess2 = new TMODBUSCLIENTDATAACCESSRMDEXTENDED(); 
			// Transmission data access is required for 5, 6, 15 and 16, the Modbus write codes,
			// and also for 23, which both reads and writes. Code 23 therefore needs both access
			// blocks in the input. Any other code gets the default access.
			switch(in.getEFunctionCode().getValue())
			{
			case 5:
			case 6:
			case 15:
			case 16:
			case 23:
				//Pruefe, ob das TTransmission-Zugriffsobjekt definiert ist
				if(in.getTTransmissionDataAccess() !=null)
				{
					//Konvertiere 
					convertModbusClientDataAccess(in.getTTransmissionDataAccess(), dataAccess2);

				}
				else
				{
					throw new XML2BIN_execption("Error: TransmissionDataAccess missing");
				}
				break;
			default:
				//Erzeuge ein Default-Zugriffsobjekt
				setDefaultDataAccess(dataAccess2);
				break;
			}
			
			//Setze die Transmissisonsdatenstruktur
			out.setTTransmissionDataAccess(dataAccess2);
			
			//Setze die Signatur
			out.setFsst("st");
		}
	}
	
	/**
	 * Erzeuge einen Default-Client
	 * @param out
	 */
	private void setDefaultModbusClient(TMODBUSCLIENTRMDEXTENDED out)
	{
		//Default : Funktionscode = 23 bzw. 0x17
		TMODBUSCLIENTFUNCTIONCODESRMDBASIC func = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
		// A connection whose client flag is false still gets a fully populated client. It uses
		// function code 23, and both its reception and transmission access are set to the
		// defaults.
		func.setValue((short) 23);
		func.setFsst("st");
		out.setEFunctionCode(func);
		
		//ungueltiges DataAccess-Objekt einsetzen
		TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
		setDefaultDataAccess(dataAccess);
		out.setTReceptionDataAccess(dataAccess);	
		
		//ungueltiges DataAccess-Objekt einsetzen
		TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccess2 = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
		setDefaultDataAccess(dataAccess2);
		out.setTTransmissionDataAccess(dataAccess2);	
		
		//Setze die Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere den Zugriffsblock
	 * @param in
	 * @param out
	 */
	private void convertModbusClientDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED in, TMODBUSCLIENTDATAACCESSRMDEXTENDED out)
	{
		//Pruefe, ob eine ID definiert ist und schreibe diese
		if(in.getTSSPID() !=null)
		{
			SSPTSSPIDDC slaveId = new SSPTSSPIDDC();
			// Same ID handling as in convertProductionConsumption: the value is taken from the
			// SSPIDMD5 part.
			slaveId.setValue(in.getTSSPID().getSSPIDMD5().getValue());
			slaveId.setFsst("st");
			out.setTSSPID(slaveId);
		}
		
		//Pruefe, ob ModbusAdresse definiert ist
		if(in.getU16ModbusAddressRemote() !=null)
		{
			INT16UST modbusAddr = new INT16UST();
			// Remote address and quantity are copied unchanged. Only the default access forces
			// them to 0.
			modbusAddr.setValue(in.getU16ModbusAddressRemote().getValue());
			modbusAddr.setFsst("st");
			out.setU16ModbusAddressRemote(modbusAddr);
		}
		
		//Pruefe, ob eine Quantity definiert ist
		if(in.getU16ModbusQuantity()!=null)
		{
			INT16UST quantity = new INT16UST();
			quantity.setValue(in.getU16ModbusQuantity().getValue());
			quantity.setFsst("st");
			out.setU16ModbusQuantity(quantity);
		}
		
		//Setze die Signatur
		out.setFsst("st");
	}
		
	/**
	 * Erzeuge Default-Dataaccess Objekt
	 * @param out
	 */
	private void setDefaultDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED out)
	{
		//Setze eine Slave-Id
		SSPTSSPIDDC dummyId = new SSPTSSPIDDC();
		// The ID comes from the block info loaded under "SSP_INVALID_SSP_ID" in the constructor.
		// If componentMap has no entry for that key, get returns null and getId throws
		// NullPointerException. The address and quantity are always 0.
		dummyId.setValue(((BlockInfo)componentMap.get("SSP_INVALID_SSP_ID")).getId());
		dummyId.setFsst("st");
		out.setTSSPID(dummyId);
		
		//Setze eine Slave-Adresse
		INT16UST dummyAddr = new INT16UST();
		dummyAddr.setValue(0);
		dummyAddr.setFsst("st");
		out.setU16ModbusAddressRemote(dummyAddr);
		
		//Setze eine Quantity
		INT16UST dummyQuan = new INT16UST();
		dummyQuan.setValue(0);
		dummyQuan.setFsst("st");
		out.setU16ModbusQuantity(dummyQuan);
		
		//Setze eine Signatur
		out.setFsst("st");
	}
	
	
	/**
	 * Konvertiere TTCPIP
	 * @param in
	 * @param out
	 */
	private void convertTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED in, TTCPIPCONNECTIONRMDEXTENDED out)
	{
		//Pruefe, ob IP-Connection definiert ist
		if(in.getTIpConnection() !=null)
		{
			TIPCONNECTIONRMDEXTENDED ip = new TIPCONNECTIONRMDEXTENDED();
			convertIpConnection(in.getTIpConnection(), ip);
			out.setTIpConnection(ip);
		}
		
		//Pruefe, ob TCP Connection definiert ist
		if(in.getTTcpConnection() !=null)
		{
			TTCPCONNECTIONEXTENSIONRMDEXTENDED tcp = new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
			convertTcpConnectionExtension(in.getTTcpConnection(), tcp);
			out.setTTcpConnection(tcp);
		}
		
		//Setze Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere TCP Erweiterung
	 * @param in
	 * @param out
	 */
	private void convertTcpConnectionExtension(TTCPCONNECTIONEXTENSIONRMEXTENDED in, TTCPCONNECTIONEXTENSIONRMDEXTENDED out)
	{
		//Pruefe, ob IsServer definiert ist
		if(in.getBIsServer() != null)
		{
			TBOOLST isServer = new TBOOLST();
			convertBoolean(in.getBIsServer(), isServer);
			out.setBIsServer(isServer);
		}
		
		//Pruefe, ob eine Keep-Alive-Definition vorliegt
		if(in.getTKeepAliveParameters() !=null)
		{
			TTCPKEEPALIVERMDBASIC ka = new TTCPKEEPALIVERMDBASIC();
			convertTcpKeepAlive(in.getTKeepAliveParameters(), ka);
			out.setTKeepAliveParameters(ka);
		}
		
		//Setze Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere TCP Keep Alive
	 * @param in
	 * @param out
	 */
	private void convertTcpKeepAlive(TTCPKEEPALIVERMBASIC in, TTCPKEEPALIVERMDBASIC out)
	{		
		//Pruefe, ob ein KeepAlive-Boolean gesetzt ist
		if(in.getBKeepAliveEnabled() !=null)
		{
			TBOOLST kaEnabled = new TBOOLST();
			convertBoolean(in.getBKeepAliveEnabled(), kaEnabled);
			out.setBKeepAliveEnabled(kaEnabled);
		}
		
		//Pruefe, ob ein Zeitintervall vorhanden ist
		if(in.getU32KeepAliveInterval() !=null)
		{
			// Keep-alive interval and timeout are copied unchanged.
			INT32UST interval = new INT32UST();
			interval.setValue(in.getU32KeepAliveInterval().getValue());
			interval.setFsst("st");
			out.setU32KeepAliveInterval(interval);
		}
		
		//Pruefe, ob ein Zeitabstand vorhanden ist
		if(in.getU32KeepAliveTimeout() !=null)
		{
			INT32UST timeout = new INT32UST();
			timeout.setValue(in.getU32KeepAliveTimeout().getValue());
			timeout.setFsst("st");
			out.setU32KeepAliveTimeout(timeout);
		}
		
		//Setze Signatur
		out.setFsst("st");
	}
	
	/**
	 * Konvertiere IP Connection Block
	 * @param in
	 * @param out
	 */
	private void convertIpConnection(TIPCONNECTIONRMEXTENDED in, TIPCONNECTIONRMDEXTENDED out)
	{
		//Pruefe, ob die Empfangsflagge gesetzt ist
		if(in.getBBroadcastReceptionEnabled() !=null)
		{
			TBOOLST broadCast = new TBOOLST();
			convertBoolean(in.getBBroadcastReceptionEnabled(), broadCast);
			out.setBBroadcastReceptionEnabled(broadCast);
		}
		
		//Pruefe, ob ein Loopback Empfangsbool definiert ist
		if(in.getBLoopbackReceptionEnabled() !=null)
		{
			TBOOLST loopBack = new TBOOLST();
			convertBoolean(in.getBLoopbackReceptionEnabled(), loopBack);
			out.setBLoopbackReceptionEnabled(loopBack);
		}
		
		//Pruefe, ob ein KommunikationsPartner definiert ist
		if(in.getTCommunicationPartner() !=null)
		{
			TIPCOMMPARTNERRMDBASIC com = new TIPCOMMPARTNERRMDBASIC();
			convertIpCommPartner(in.getTCommunicationPartner(), com);
			out.setTCommunicationPartner(com);
		}
		
		//Erzeuge TIPADRESSE
		TIPADDRESSRMDBASIC ip = new TIPADDRESSRMDBASIC();
		// The IP address is always written, even when the input has none; in that case it becomes
		// 255.255.255.255.
		this.convertIpAddress(in.getTIPAddress(), ip);
		out.setTIPAddress(ip);
		
		//Konvertiere die Multicast-Datenstruktur
		if(in.getTMulticast() !=null)
		{
			TMULTICASTLISTENRMDEXTENDED mCast = new TMULTICASTLISTENRMDEXTENDED();
			convertMulticastListen(in.getTMulticast(), mCast);
			out.setTMulticast(mCast);
		}
		
		//Pruefe, ob ein Lokaler Port definiert ist
		if(in.getU16LocalPort() !=null)
		{
			INT16UST localPort = new INT16UST();
			localPort.setValue(in.getU16LocalPort().getValue());
			localPort.setFsst("st");
			out.setU16LocalPort(localPort);
		}
		
		//Setze die Signatur der Struktur
		out.setFsst("st");
	}
	
	/**
	 * Kommunikationspartner
	 * @param in
	 * @param out
	 */
	private void convertIpCommPartner(TIPCOMMPARTNERRMBASIC in, TIPCOMMPARTNERRMDBASIC out)
	{
		//Erzeuge TIPADRESSE
		TIPADDRESSRMDBASIC ip = new TIPADDRESSRMDBASIC();
		this.convertIpAddress(in.getTIPAddress(), ip);
		out.setTIPAddress(ip);
		
		//Pruefe, ob ein Port definiert ist
		if(in.getU16Port() != null)
		{
			INT16UST port = new INT16UST();
			port.setValue(in.getU16Port().getValue());
			port.setFsst("st");
			out.setU16Port(port);
		}
		
		//Setze die Signatur der Struktur an die richtige Stelle
		out.setFsst("st");
		
	}
	
	
	/**
	 * Konvertiere Multicast Liste mit Bestandteilen
	 * @param in
	 * @param out
	 */
	private void convertMulticastListen(TMULTICASTLISTENRMEXTENDED in, TMULTICASTLISTENRMDEXTENDED out)
	{
		//Pruefe, ob der Block in Betrieb genommen werden soll
		if(in.getBMulticastReceptionEnabled() !=null)
		{
			TBOOLST mCastActive = new TBOOLST(); 
			convertBoolean(in.getBMulticastReceptionEnabled(), mCastActive);
			
			//Aktiver Multicast verlangt echte IPs - Dann muessen diese auch definiert sein
			if(mCastActive.getValue() == 1)
			{
				// Only an enabled multicast needs group, source and destination IP plus TTL. This
				// test relies on convertBoolean writing 1 for true. When multicast is disabled or
				// the flag is absent, missing IPs are still written below as 255.255.255.255.
				if( (in.getTMulticastGroupIP() == null) || (in.getTMulticastSourceIP() == null) || 
					(in.getTMulticastDestIP() == null)	|| (in.getU8MulticastTTL() == null) 
					)
				{
					throw new XML2BIN_execption("Error: Multicast data incomplete");
				}
			}
			
			// The flag is attached only after the completeness check, so an incomplete enabled
			// multicast never reaches the output.
			out.setBMulticastReceptionEnabled(mCastActive);
		}
		
		//Hole Time-to-Live
		if(in.getU8MulticastTTL() !=null)
		{
			// The TTL is copied unchanged whenever present, even when multicast is disabled.
			INT8UST mCastTTL = new INT8UST();
			mCastTTL.setValue(in.getU8MulticastTTL().getValue());
			mCastTTL.setFsst("st");
			out.setU8MulticastTTL(mCastTTL);
		}
		
		//Erzeuge TIPADRESSE
		TIPADDRESSRMDBASIC mCastGroup = new TIPADDRESSRMDBASIC();
		// Each of the three multicast addresses is written in every case; a null address becomes
		// 255.255.255.255.
		this.convertIpAddress(in.getTMulticastGroupIP(), mCastGroup);
		out.setTMulticastGroupIP(mCastGroup);
		
		//Erzeuge TIPADRESSE
		TIPADDRESSRMDBASIC mCastSource = new TIPADDRESSRMDBASIC();
		this.convertIpAddress(in.getTMulticastSourceIP(), mCastSource);
		out.setTMulticastSourceIP(mCastSource);
		
		//Erzeuge TIPADRESSE
		TIPADDRESSRMDBASIC mCastDest = new TIPADDRESSRMDBASIC();
		this.convertIpAddress(in.getTMulticastDestIP(), mCastDest);
		out.setTMulticastDestIP(mCastDest);

		//Setze Signatur
		out.setFsst("st");
	}
	
	
	/**
     * Konvertiere die Timing-Werte einer Verbindung
     * @param in
     * @param out
     */
    private void convertConnectionTimingValues(TCONNECTIONTIMINGVALUESRMBASIC in, TCONNECTIONTIMINGVALUESRMDBASIC out)
    {
    	//Pruefe, ob Cycle-Multiplier definiert ist
    	if(in.getU32CycleMultiplier() !=null)
    	{
    		INT32UST multi = new INT32UST();
    		multi.setValue(in.getU32CycleMultiplier().getValue());
    		
    		// Zero and negative multipliers stop the conversion. The check runs before Fsst is set
    		// and before the value is attached, so no partial entry is written.
    		if(multi.getValue() <= 0)
    		{
    			throw new XML2BIN_execption("Error: invalid cycle multiplier value");
    		}
    		
    		multi.setFsst("st");
    		out.setU32CycleMultiplier(multi);
    	}
    	
    	//Pruefe, ob ein Cycle-Offset definiert ist
    	if(in.getU32CycleOffset() !=null)
    	{
    		INT32UST offset = new INT32UST();
    		offset.setValue(in.getU32CycleOffset().getValue());
    		offset.setFsst("st");
    		out.setU32CycleOffset(offset);
    	}
    	
    	//Setze Signatur an der richtigen Stelle
    	out.setFsst("st");
    }
    
    
	
	//Boolean konvertieren (ja=1, nein ist Null)
	private void convertBoolean(TBOOLEANRM in, TBOOLST out)
	{
		if( (out != null) && (in != null) )
		{
			// True is written as 1 and false as 0. If in or out is null, out is left unchanged and
			// gets no Fsst.
			if(in.isValue() == true)
				out.setValue((short) 1);
			else
				out.setValue((short) 0);
			
			out.setFsst("st");
		}
	}
	
	//IP-Adresse konvertieren
	private void convertIpAddress(TIPADDRESSRMBASIC in, TIPADDRESSRMDBASIC out)
	{
		if( (out != null) )
		{
			// A given address must split at the dots into exactly four parts. Each part becomes
			// one INT8UST, written in the order of the text.
			if(in != null)
			{
				//Pruefe, ob die Adresse korrekt aufgebaut ist
				if( in.getValue().split("\\.").length !=4)
				{
					throw new XML2BIN_execption("Error: IP address ill-formatted");
				}
				
				int i = 0;
				
				//Teile die Adresse
				String[] dataIn = new String[4];
				dataIn = in.getValue().split("\\.");
				
				//Schreibe die einzelnen Bloecke
				for(i = 0; i < 4; i++)
				{
					INT8UST dataOut = new INT8UST();
					// Short.valueOf throws NumberFormatException for an empty or non-numeric part.
					// That exception leaves the conversion as it is, not as XML2BIN_execption.
					dataOut.setValue(Short.valueOf(dataIn[i].toString()));
					dataOut.setFsst("st");
					out.getU8Byte().add(dataOut);
				}
			}	
			else
			{
				//Wenn keine IP-Adresse vorhanden ist, nimm 255.255.255.255
				INT8UST dataOut = new INT8UST();
				// A missing address is written as four bytes of 255, i.e. 255.255.255.255.
				dataOut.setValue( (short) 255);
				dataOut.setFsst("st");
				
				for(int i = 0; i < 4; i++)
				{
					out.getU8Byte().add(dataOut);
				}
			}
			
			//Setze Signatur der Struktur an die richtige Stelle
			out.setFsst("st");
		}
	}
	
	
	
	//Kommunikationsrichtung aus dem String dekodieren
	private void convertCommunicationDirection(TCOMMUNICATIONDIRECTIONRMBASIC  in, TCOMMUNICATIONDIRECTIONRMDBASIC out)
	{
		if((out!=null) && (in != null))
		{
			// Matching ignores case but needs the whole string: "Transmission" gives 0,
			// "Reception" gives 1, "TransmissionReception" gives 2. Any other text aborts the
			// conversion.
			if(in.getValue().equalsIgnoreCase("Transmission") == true)
			{
				out.setValue( (short) 0);
			}
			else if(in.getValue().equalsIgnoreCase("Reception") == true)
			{
				out.setValue( (short) 1);
			}
			else if(in.getValue().equalsIgnoreCase("TransmissionReception") == true)
			{
				out.setValue( (short) 2);
			}
			else
			{
				throw new XML2BIN_execption("Error: CommunicationDirection invalid value");
			}
			
			//Setze Signatur an die richtige Stelle
			out.setFsst("st");
		}
		
	}

	/**
	 * Nothing is kept between documents. componentMap is filled once in the constructor and only
	 * read after that, so there is nothing to clear.
	 */
	@Override
	public void reset()
	{
	}
	
	
}
