/*
 * Plain holder for one diagnostic entry (an xmi string, a description, a name and a Boolean
 * setting), filled through the four-argument constructor or the setters, plus a key derived from
 * the description.
 */
package com.dravera.pas.platform.migration.r11;

public class ProfibusDiagBean {
	private String description;
	private String name;
	private Boolean setting;
	private String xmi;

	public ProfibusDiagBean() {

	}

	public ProfibusDiagBean(String xmi, String description, String name, Boolean setting) {
		this.description = description;
		this.name = name;
		this.setting = setting;
		this.xmi = xmi;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getSetting() {
		return setting;
	}

	public void setSetting(Boolean setting) {
		this.setting = setting;
	}

	/**
	 * Removes every " description" occurrence and trims, so "Foo description" gives "Foo"; the
	 * description must be non-null or replace throws NullPointerException.
	 */
	public String getKey() {
		String result = this.getDescription();
		result = result.replace(" description", "");
		return result.trim();
	}

	public String getXmi() {
		return xmi;
	}

	public void setXmi(String xmi) {
		this.xmi = xmi;
	}

}
