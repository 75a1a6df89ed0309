/*
 * Read-only view of one module's configuration: names, direction, access, sizes and data, with no
 * setters.
 */
package com.dravera.pas.ethip.module.config.bean;

public interface EthipModuleConfig {

    String getName();

    String getModuleType();

    String getConfig();

    String getData();
	
	public String getDescription();

	public String getCommDirection();
	
	public String getDataAccess();
	
	public int getNbrIOs();
	
	public int getByteSize();
	
	public String getDatatype();
	
	public boolean isArray();
	
}
