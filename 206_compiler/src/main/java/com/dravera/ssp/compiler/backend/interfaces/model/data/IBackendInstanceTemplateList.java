package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

import java.util.AbstractMap;

/**
 * A template list after data alignment, with its offset and size in the memory area.
 */
public interface IBackendInstanceTemplateList<T extends IBaseTemplate> extends IInstanceTemplateList<T> {

	public long getOffset();

	public void setOffset(long offset);

	public long getSize();

	public void setSize(long size);

	public void add(T instanceTemplate);

	/**
	 * Replaces the map that holds the templates by name (a LinkedHashMap keeps the insertion
	 * order).
	 */
	public void setStorageObject(AbstractMap<String, T> storage);
}
