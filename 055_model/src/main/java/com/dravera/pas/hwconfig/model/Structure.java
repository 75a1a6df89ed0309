/*
 * Extends HwconfigIMVariable with get/set pairs for two ProcessImage properties and a third
 * getter, getProcessImageAny, without a setter.
 */
package com.dravera.pas.hwconfig.model;

public interface Structure extends HwconfigIMVariable {
	public ProcessImage getProcessImage();

	public void setProcessImage(ProcessImage value);

	public ProcessImage getProcessImageAcyclical();

	public void setProcessImageAcyclical(ProcessImage value);

	public ProcessImage getProcessImageAny();

}
