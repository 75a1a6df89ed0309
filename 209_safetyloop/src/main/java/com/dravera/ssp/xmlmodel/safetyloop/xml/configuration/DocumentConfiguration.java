/*
 * Configures a parser for the document header fields: block version, SSP ID MD5, document name and
 * root info. It builds on the channel-bound safety loop configuration. Each createHandlers call
 * builds a new map, and every handler except the root-info one is tied to the model from getModel.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.configuration;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.handler.BlockVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.handler.DocumentContentRootInfoHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.handler.SspIdMd5Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.configuration.handler.name.DocumentNameHandler;

import java.util.HashMap;
import java.util.Map;

public class DocumentConfiguration extends SafetyLoopConfiguration
{
	public DocumentConfiguration(int channelId)
	{
		super(channelId);
	}

	@Override
	protected Map createHandlers()
	{
	    DocumentModel model = getModel();
		handlers = new HashMap();
	    handlers.put("BlockVersion", new BlockVersionHandler(model));
	    handlers.put("SSPIDMD5", new SspIdMd5Handler(model));
	    handlers.put("DocumentName", new DocumentNameHandler(model));
	    // The root-info handler receives the parser itself rather than the model.
	    handlers.put("DocumentContentRootInfo", new DocumentContentRootInfoHandler(this));
	    return handlers;
	}
}
