package com.dravera.ssp.compiler.common.interfaces;

/**
 * Names the instance data type (IDT) and instance data object (IDO) a template describes.
 */
public interface ITemplateDescription {

	public String getIdtName();

	public String getIdoName();
}
