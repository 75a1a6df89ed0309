/*
 * Parses BlockVersion text at the root, header and content-root paths into longs and stores each
 * on the matching BlockInfo of the shared DocumentState.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BlockVersionHandler extends DefaultHandler {
	private static final String ROOT_BLOCK_VERSION_PATH = "/Document/DocumentRootInfo/BlockVersion";
	private static final String HEADER_BLOCK_VERSION_PATH = "/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockVersion";
	private static final String CONTENT_BLOCK_VERSION_PATH = "/Document/DocumentContent/DocumentContentRootInfo/BlockVersion";
	
	private DocumentState context;

	public BlockVersionHandler(DocumentState context){
		this.context = context;
	}
	@Override
	public TraversalAction onStartElement(XMLStreamReader parser, String path) throws XMLStreamException {
		// Separate ifs rather than else-if; the three paths differ, so at most one matches per
		// element.
		if(path.equals(ROOT_BLOCK_VERSION_PATH)){
			// Long.parseLong takes the text as is: "3" gives 3, while " 3" or empty text throws
			// NumberFormatException out of the handler.
			long blockVersion = Long.parseLong(parser.getElementText());
			context.getRootInfo().setBlockVersion(blockVersion);
		}
		if(path.equals(HEADER_BLOCK_VERSION_PATH)){
			long blockVersion = Long.parseLong(parser.getElementText());
			context.getHeaderInfo().getBlockInfo().setBlockVersion(blockVersion);
		}
		if(path.equals(CONTENT_BLOCK_VERSION_PATH)){
			long blockVersion = Long.parseLong(parser.getElementText());
			context.getContentRootInfo().setBlockVersion(blockVersion);
		}
		
		// Non-matching paths change nothing.
		return TraversalAction.Continue;
	}
	
}
