/*
 * Reads safety block XML through tag handlers that all fill one shared SafetyBlockContainer. It
 * then flattens the collected blocks into ConfigEntry records, each made of a type code, a value
 * string and a section name. registerHandlers maps XML element names to handler objects built
 * around the current container, and getContext supplies that container. buildRecords writes each
 * block's label, then its task table: header fields, every row, and the production and consumption
 * time windows sorted by id. Afterwards the container is dropped, so a new read starts empty.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.export;

import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.ConsumptionParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.IdParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.OutputMaskParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.ProductionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.SafetyBlockHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.TaskEventParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.TaskFieldHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.TaskRowHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.TaskTimeParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task.WatchdogTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigTable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SspTBlockExporter extends AbstractDocumentReader {

	/**
	 * The channel is passed only to the SafetyBlockHandler created in registerHandlers.
	 */
	public SspTBlockExporter(int channel) {
		super();
		this.channel = channel;
	}

	private int channel;

	/**
	 * Shared state for every handler. getContext creates it lazily, and buildRecords sets it back
	 * to null at the end.
	 */
	private SafetyBlockContainer config;

	@Override
	protected DocumentState getContext() {
		if (this.config == null) {
			this.config = new SafetyBlockContainer();
		}
		return this.config;
	}

	@Override
	protected void registerHandlers(Map handlerTable) {
		// Every handler is constructed with the value this.config holds at this moment. Only
		// getContext creates the container, so if this runs while config is null, each handler
		// receives null.
		handlerTable.put("SSPTBLOCK", new SafetyBlockHandler(this.config, this.channel));
		handlerTable.put("SSPIDMD5", new IdParser(this.config));
		// One TaskEventParser instance is mapped to eleven element names, so any state it keeps is
		// shared across all of them.
		TaskEventParser p = new TaskEventParser(this.config);
		handlerTable.put("u16StartEventTask", p);
		handlerTable.put("u16StopEventTask", p);
		handlerTable.put("u16Div0EventTask", p);
		handlerTable.put("u16OutOfBoundsEventTask", p);
		handlerTable.put("u16BeforeResetEventTask", p);
		handlerTable.put("u16AfterResetEventTask", p);
		handlerTable.put("u16ShutDownResetEventTask", p);
		handlerTable.put("u16TaskNumber", p);
		handlerTable.put("u16TaskPriority", p);
		handlerTable.put("u16eSingleType", p);
		handlerTable.put("u16eSingleEdgeType", p);
		handlerTable.put("SSPTBLOCKTASKCONFIGTABLEROW", new TaskRowHandler(this.config));
		// Interval time and watchdog time share one parser, while the watchdog counter gets its
		// own handler.
		TaskTimeParser p2 = new TaskTimeParser(this.config);
		handlerTable.put("tIntervalTime", p2);
		handlerTable.put("tWatchdogTime", p2);
		handlerTable.put("u8WatchdogCounter", new WatchdogTimeHandler(this.config));
		// The same TaskFieldHandler instance covers the six code-index, instance and IO offset
		// elements.
		TaskFieldHandler p3 = new TaskFieldHandler(this.config);
		handlerTable.put("u32CodeIndex", p3);
		handlerTable.put("u32ProgramInstanceNumber", p3);
		handlerTable.put("u32OffsetBit", p3);
		handlerTable.put("u32OffsetByte", p3);
		handlerTable.put("u32OffsetOfDataPointerInIOArea", p3);
		handlerTable.put("u32LengthOfDataInIOArea", p3);
		handlerTable.put("TDATAPROXYOUTPUTMASK", new OutputMaskParser(this.config));
		handlerTable.put("SSPTBLOCKTASKCONFIGTABLEPRODUCTION", new ProductionHandler(this.config));
		handlerTable.put("SSPTBLOCKTASKCONFIGTABLECONSUMPTION", new ConsumptionParser(this.config));
	}

	/**
	 * Die SafetyBlock-Informationen als Eintraege auslesen
	 */
	@Override
	protected List buildRecords() {
		// Starts from the records the base reader produces and appends block data after them: per
		// block, one label entry followed by that block's whole task table.
		List target = super.buildRecords();
		// erzeugen von Instanzen auf Basis von ssp type Objekten
		Iterator safetyBlocks = this.config.getBlocks().iterator();
		SafetyBlock block;
		while(safetyBlocks.hasNext()){
			block = (SafetyBlock) safetyBlocks.next();
			target.add(new ConfigEntry("SSP_ID",block.getLabel(),"SSPTBlock"));
			addTaskConfig(target, block.getTaskTable());
		}
		// Dropping the container means the next getContext call creates a new, empty one instead
		// of adding to blocks already exported.
		this.config = null;
		return target;
	}

	/**
	 * Writes seven INT16U header values and the description in a fixed order, then each row in
	 * table order, then the production and consumption offset pairs. Fields that share a type and
	 * section name are told apart only by their position in the list.
	 */
	private void addTaskConfig(List target, TaskConfigTable ttable) {
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getTableId()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getVersion()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getFlags()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getSize()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getOffset()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getLength()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("INT16U", Integer.toString(ttable.getPriority()), "SSPTBlockTaskConfigTable"));
		target.add(new ConfigEntry("SSP_ID", ttable.getDescription(), "SSPTBlockTaskConfigTable"));
		Iterator rowIterator = ttable.getRows().iterator();
		TaskConfigRow trow;
		while(rowIterator.hasNext()){
			trow = (TaskConfigRow) rowIterator.next();
			addTaskRow(target, trow);
		}
		addProductionOffsets(target, ttable);
		addConsumptionOffsets(target, ttable);
	}

	/**
	 * Emits seven row entries, four interrupt entries and an optional output mask, then the ids of
	 * the row's productions and consumptions in their stored order. Lower limit, upper limit and
	 * interrupt are dereferenced directly, so they must be non-null.
	 */
	private void addTaskRow(List target, TaskConfigRow trow) {
		target.add(new ConfigEntry("INT16U", Integer.toString(trow.getRowNumber()), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT16U", Integer.toString(trow.getRowFlags()), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT64S", trow.getLowerLimit().toString(), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT64S", trow.getUpperLimit().toString(), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT8U", Short.toString(trow.getWatchdogTime()), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT32U", Long.toString(trow.getCodeIndex()), "SSPTBlockTaskConfigTableRow"));
		target.add(new ConfigEntry("INT32U", Long.toString(trow.getProgramInstanceNumber()), "SSPTBlockTaskConfigTableRow"));

		target.add(new ConfigEntry("INT32U", Long.toString(trow.getInterrupt().getOffsetBit()), "SSPTBlockTaskConfigTableInterrupt"));
		target.add(new ConfigEntry("INT32U", Long.toString(trow.getInterrupt().getOffsetByte()), "SSPTBlockTaskConfigTableInterrupt"));
		target.add(new ConfigEntry("INT16U", Integer.toString(trow.getInterrupt().getBitWidth()), "SSPTBlockTaskConfigTableInterrupt"));
		target.add(new ConfigEntry("INT16U", Integer.toString(trow.getInterrupt().getByteWidth()), "SSPTBlockTaskConfigTableInterrupt"));
		// The mask entry is skipped when there is no mask or its text is empty, so a row yields
		// either eleven or twelve entries before its id lists.
		if (trow.getSafetyMask() != null && !trow.getSafetyMask().getMask().equals(""))
			target.add(new ConfigEntry("BYTE_ARR", trow.getSafetyMask().getMask(), "SSPTBlockTaskConfigTableOutputMask"));
		Iterator prod = trow.getProductions().iterator();
		TaskInfo ti;
		while(prod.hasNext()){
			ti = (TaskInfo) prod.next();
			target.add(new ConfigEntry("SSP_ID", ti.getId(), "SSPTBlockTaskConfigTableProduction"));
		}
		prod = trow.getConsumptions().iterator();
		while(prod.hasNext()){
			ti = (TaskInfo) prod.next();
			target.add(new ConfigEntry("SSP_ID", ti.getId(), "SSPTBlockTaskConfigTableConsumption"));
		}
	}

	/**
	 * Gathers the productions of every row into one list and sorts it with IdComparator.
	 * Collections.sort is stable, so equal ids keep their row order. Example: rows holding ids B,
	 * A and C give min/max pairs for A, B, C, which is six INT32U entries.
	 */
	private void addProductionOffsets(List target, TaskConfigTable ttable) {
		LinkedList prodChannels = new LinkedList();
		Iterator rows = ttable.getRows().iterator();
		Iterator prod;
		while(rows.hasNext()){
			prod = ((TaskConfigRow) rows.next()).getProductions().iterator();
			while(prod.hasNext()){
				prodChannels.add(prod.next());
			}
		}
		Collections.sort(prodChannels, new IdComparator());
		prod = prodChannels.iterator();
		TaskInfo ti;
		while(prod.hasNext()){
			ti = (TaskInfo) prod.next();
			target.add(new ConfigEntry("INT32U", Long.toString(ti.getMinTime()), "SSPTBlockTaskConfigTableProductionOffsetLength"));
			target.add(new ConfigEntry("INT32U", Long.toString(ti.getMaxTime()), "SSPTBlockTaskConfigTableProductionOffsetLength"));
		}
	}

	/**
	 * Same flow as addProductionOffsets but for consumptions; here the list prodChannels holds
	 * consumption items.
	 */
	private void addConsumptionOffsets(List target, TaskConfigTable ttable) {
		LinkedList prodChannels = new LinkedList();
		Iterator rows = ttable.getRows().iterator();
		Iterator prod;
		while(rows.hasNext()){
			prod = ((TaskConfigRow) rows.next()).getConsumptions().iterator();
			while(prod.hasNext()){
				prodChannels.add(prod.next());
			}
		}
		Collections.sort(prodChannels, new IdComparator());
		prod = prodChannels.iterator();
		TaskInfo ti;
		while(prod.hasNext()){
			ti = (TaskInfo) prod.next();
			// Each consumption adds two entries, minimum time then maximum time, so this section
			// has twice as many entries as there are consumptions across all rows.
			target.add(new ConfigEntry("INT32U", Long.toString(ti.getMinTime()), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
			target.add(new ConfigEntry("INT32U", Long.toString(ti.getMaxTime()), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
		}
	}
}
