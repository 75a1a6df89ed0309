package com.dravera.pas.platform.report.templates.core;

/**
 * Fills the tags of a template block, such as ${PROJECT_NAME}, with their values.
 */
public interface ITemplateFormatter
{
	String replaceTemplateTags(String content);
}
