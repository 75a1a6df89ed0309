/*
 * Extracts the data flow block from a safety-network configuration document, read from a file or a
 * string, and builds it with the endianness and alignment stored by configure. The document is
 * walked along fixed child names down to DATAFLOWBLOCK. When SSP_NM_FS_CONFIGURATION is absent,
 * the result is null and a debug line is logged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopLogger;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBuilder;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowLoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ModuleInfo( name = "ssp.platform.sw_domain::nm.snet.document.config.v1",
             level = "0", step = "2", fix = "2",
             revision = "$Revision: 53914 $",
             headUrl = "$HeadURL: https://svn-repo.example/ssp/src/trunk/platform/compiler/src/safetyloop" +
                       "/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
             author = "$Author: asmith $",
             date = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $" )
public class DF_NM_SAFETYNET_LOOP extends DataflowLoopBase {
	/**
	 * Only these two settings are kept; configure ignores the channel and the failsafe standard.
	 */
	private int endianness;
	private int alignment;
	/**
	 * Logs under the SafetyloopLogger category, and one logger is shared by all instances.
	 */
	private static Logger logger = Logger.getLogger( SafetyloopLogger.class );

	@Override
	public void configure( int aEndianness, int alignment, int channel, String failsafeStandard ) {
		endianness = aEndianness;
		this.alignment = alignment;
	}

	// Builder that does not resolve external entities or DTDs
	private static SAXBuilder createSaxBuilder() {
		SAXBuilder saxBuilder = new SAXBuilder();
		saxBuilder.setFeature( "http://xml.org/sax/features/external-general-entities", false );
		saxBuilder.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
		saxBuilder.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		return saxBuilder;
	}

	@Override
	protected DataFlowBlock parseFile( File aFile ) throws SafetyloopException {
		try {
			// A new builder is created for each call, so the entity and DTD settings apply to
			// every parse.
			SAXBuilder saxBuilder = createSaxBuilder();
			Document document = saxBuilder.build( aFile );
			return buildDataflow( document );
		} catch ( JDOMException e ) {
			// Parse and I/O failures are not rethrown; after the stack trace the method falls
			// through and returns null.
			e.printStackTrace();
		} catch ( IOException e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected DataFlowBlock parseString( String aContent ) throws SafetyloopException {
		try {
			// The content is wrapped in a StringReader so the same builder can parse in-memory
			// XML.
			StringReader str = new StringReader( aContent.toString() );
			SAXBuilder saxBuilder = createSaxBuilder();
			Document document = saxBuilder.build( str );
			DataFlowBlock dataFlowBlock = buildDataflow( document );
			str.close();
			return dataFlowBlock;
		} catch ( JDOMException e ) {
			e.printStackTrace();
		} catch ( IOException e ) {
			e.printStackTrace();
		}
		return null;
	}

	private DataFlowBlock buildDataflow( Document document ) throws SafetyloopException {
		DataFlowBlock result = null;
		// The configuration element sits four levels under the root; a null at this final level is
		// the case treated as having no data flow.
		Element element = document.getRootElement().getChild( "DocumentContent" ).getChild( "DocumentContentAny" )
				.getChild( "SSP_NM_CONFIG_SNET" ).getChild( "SSP_NM_FS_CONFIGURATION" );
		if( (element != null) ) {
			Element dgram = element.getChild( "SSP_NM_FS_COM_FRAMEWORK_INTERFACE" ).getChild(
					"DATAFLOWBLOCK" );
			// The builder applies the stored byte order and alignment, so configure must run
			// before parsing; otherwise both fields are still 0.
			result = new DataflowBuilder( endianness, alignment ).build( dgram );
		} else {
			logger.debug( "No dataflow object found for " + getClass().getName() );
		}
		return result;
	}
}
