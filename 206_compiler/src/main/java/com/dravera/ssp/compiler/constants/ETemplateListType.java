/*
 * Enumerates four template list kinds: heap, stack, initializer and unclassified.
 */
package com.dravera.ssp.compiler.constants;

/**
 * Mögliche Listentypen für Templatelisten
 *
 */
public enum ETemplateListType
{
	HEAP_TEMPLATE_LIST,
	STACK_TEMPLATE_LIST,
	INITIALIZER_TEMPLATE_LIST,
	UNCLASSIFIED_TEMPLATE_LIST;
}
