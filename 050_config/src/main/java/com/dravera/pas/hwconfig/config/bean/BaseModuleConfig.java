/*
 * Plain bean holding one base module's static data. StaticHardwareConfigProvider fills it through
 * its setters, whose property names are the keys of the product's properties file.
 */
package com.dravera.pas.hwconfig.config.bean;

/**
 * The static data of one base module (the terminal block a module plugs into) in one variant.
 */
public class BaseModuleConfig {
	private String name;
	/**
	 * An int, so the file's value must parse as an integer, or loading throws
	 * IllegalStateException.
	 */
	private int partNumber;
	private String image;
	private String connectorType;
	private String crailType;
	private String extendedType;
	/**
	 * Parsed with Double.valueOf from the trimmed file value.
	 */
	private double realHeight;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getPartNumber() { return partNumber; }
	public void setPartNumber(int partNumber) { this.partNumber = partNumber; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getConnectorType() { return connectorType; }
	public void setConnectorType(String connectorType) { this.connectorType = connectorType; }
	public String getCrailType() { return crailType; }
	public void setCrailType(String crailType) { this.crailType = crailType; }
	public String getExtendedType() { return extendedType; }
	public void setExtendedType(String extendedType) { this.extendedType = extendedType; }
	public double getRealHeight() { return realHeight; }
	public void setRealHeight(double realHeight) { this.realHeight = realHeight; }
}
