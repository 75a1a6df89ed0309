package com.dravera.pas.device.gui.compare.editor;

/**
 * What a "go to" from the compare editor asks the target editor's property page to select: the
 * property and its parent category, the page tab, and what kind of element is shown.
 */
public class SelectionData {

	private boolean isGoToAction;
	private String property;
	private String propertyParent;
	private boolean generalTab;
	private boolean isHeadModule;
	private boolean pss67Device;

	public boolean getIsGoToAction() {
		return isGoToAction;
	}

	public void setIsGoToAction(boolean isGoToAction) {
		this.isGoToAction = isGoToAction;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getPropertyParent() {
		return propertyParent;
	}

	public void setPropertyParent(String propertyParent) {
		this.propertyParent = propertyParent;
	}

	public boolean isGeneralTab() {
		return generalTab;
	}

	public void setGeneralTab(boolean generalTab) {
		this.generalTab = generalTab;
	}

	public boolean getIsHeadModule() {
		return isHeadModule;
	}

	public void setIsHeadModule(boolean isHeadModule) {
		this.isHeadModule = isHeadModule;
	}

	public boolean isPSS67Device() {
		return pss67Device;
	}

	public void setPSS67Device(boolean pss67Device) {
		this.pss67Device = pss67Device;
	}
}
