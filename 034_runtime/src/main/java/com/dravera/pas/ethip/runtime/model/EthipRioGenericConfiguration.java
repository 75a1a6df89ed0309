package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The generic remote IO configuration of the entity: its document translations, data flow mapping
 * and cycle time ticker.
 */
public interface EthipRioGenericConfiguration extends PObject {
	EList<EthipDocumentTranslationEntry> getDocumentTranslationList();

	EthipDataFlowMapping getDataFlowMapping();

	void setDataFlowMapping(EthipDataFlowMapping value);

	long getCycleTimeTicker();

	void setCycleTimeTicker(long value);
}
