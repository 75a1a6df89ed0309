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
	/**
	 * Paths are compared whole, so a BlockVersion anywhere else is ignored, and a repeated one
	 * overwrites the earlier value.
	 */
	@Override
	public TraversalAction onStartElement(XMLStreamReader parser, String path) throws XMLStreamException {
		if(path.equals(ROOT_BLOCK_VERSION_PATH)){
			int blockVersion = readInt(parser);
			context.getRootInfo().setBlockVersion(blockVersion);
		}
		if(path.equals(HEADER_BLOCK_VERSION_PATH)){
			int blockVersion = readInt(parser);
			context.getHeaderInfo().getBlockInfo().setBlockVersion(blockVersion);
		}
		if(path.equals(CONTENT_BLOCK_VERSION_PATH)){
			int blockVersion = readInt(parser);
			context.getContentRootInfo().setBlockVersion(blockVersion);
		}
		
		return TraversalAction.Continue;
	}
	
	/**
	 * Parsed as a signed int and widened to long. Blank text, surrounding spaces or values outside
	 * -2147483648..2147483647, such as "4294967295", throw NumberFormatException.
	 */
	private int readInt(XMLStreamReader parser) throws NumberFormatException, XMLStreamException{
			return Integer.parseInt(parser.getElementText());
	}
	
}
