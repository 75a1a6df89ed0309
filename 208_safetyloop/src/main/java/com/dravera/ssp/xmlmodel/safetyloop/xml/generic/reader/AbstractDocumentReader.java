/*
 * Base reader that parses a file or buffer through MapLoader, letting element handlers fill a
 * shared DocumentState, then flattens that state into ConfigEntry records. createHandlers installs
 * four generic handlers, and when DocumentContentRootInfo closes, reset swaps them for the ones a
 * subclass registers.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.MapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDocumentReader extends MapLoader implements
		IXmlReader {

	/**
	 * The map built in createHandlers; reset clears and refills this same instance rather than
	 * replacing it.
	 */
	private HashMap handlers;

	@Override
	public List parseBuffer(StringBuffer buffer) throws SafetyloopException {
		super.parseString(buffer);
		return buildRecords();
	};
	@Override
	public List parse(File file) throws SafetyloopException {
		super.parseFile(file.getAbsolutePath());
		return buildRecords();
	};

	/**
	 * Drops every handler, including the four generic ones, and lets the subclass register its
	 * own; DocumentContentRootInfoHandler calls this when that element ends.
	 */
	public void reset() {
		handlers.clear();
		registerHandlers(handlers);
	}

	@Override
	protected Map createHandlers() {
		DocumentState context = getContext();
		handlers = new HashMap();
		// Each key equals the last segment of the paths its handler checks.
		handlers.put("BlockVersion", new BlockVersionHandler(context));
		handlers.put("SSPIDMD5", new BlockIdHandler(context));
		handlers.put("DocumentName", new DocumentNameHandler(context));
		handlers.put("DocumentContentRootInfo",
				new DocumentContentRootInfoHandler(this));
		return handlers;
	}

	protected List buildRecords() {
		DocumentState context = getContext();
		List records = new ArrayList();
		// Eight records in fixed order; elements that never appeared leave ids null and versions
		// 0, so a missing BlockVersion is written as "0".
		records.add(new ConfigEntry("SSP_ID", context.getRootInfo().getId(),
				"DocumentRootInfo"));
		records.add(new ConfigEntry("INT32U", Long.toString(context
				.getRootInfo().getBlockVersion()), "DocumentRootInfo"));
		records.add(new ConfigEntry("SSP_ID", context.getHeaderInfo()
				.getBlockInfo().getId(), "DocumentHeaderBlockInfo"));
		records.add(new ConfigEntry("INT32U", Long.toString(context
				.getHeaderInfo().getBlockInfo().getBlockVersion()),
				"DocumentHeaderBlockInfo"));
		records.add(new ConfigEntry("SSP_ID",
				context.getHeaderInfo().getDocType(), "DocumentType"));
		records.add(new ConfigEntry("STRING", context.getHeaderInfo()
				.getDocName(), "DocumentName"));
		records.add(new ConfigEntry("SSP_ID", context.getContentRootInfo()
				.getId(), "DocumentContentRootInfo"));
		records.add(new ConfigEntry("INT32U", Long.toString(context
				.getContentRootInfo().getBlockVersion()),
				"DocumentContentRootInfo"));
		return records;
	}

	/**
	 * reconstruct a new registered map handlers
	 * 
	 * @param handlers
	 */
	protected abstract void registerHandlers(Map handlers);

	protected abstract DocumentState getContext();

}
