package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;

import org.eclipse.emf.common.util.EList;

/**
 * The generic remote IO configuration: cycle time ticker, consumptions, document translation
 * entries and the data flow block.
 */
public interface RIOGenericConfiguration extends PObject {

	long getFsCycleTimeTicker();

	void setFsCycleTimeTicker(long value);

	EList<Consumption> getConsumptionList();

	EList<DocumentTranslationEntry> getDocumentTranslationList();

	DataFlowBlock getDataFlowBlock();

	void setDataFlowBlock(DataFlowBlock value);

} // RIOGenericConfiguration
