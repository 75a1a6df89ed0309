/*
 * Mutable bean holding one module's configuration values, filled through setters and read through
 * the EthipModuleConfig getters. Every field stays null or zero until its setter is called. Only
 * isArray derives anything; the other getters return stored values unchanged.
 */
package com.dravera.pas.ethip.module.config.bean.impl;

import com.dravera.pas.ethip.module.config.bean.EthipModuleConfig;

public class EthipModuleConfigImpl implements EthipModuleConfig {

    /**
     * Besides being returned by getName, this value alone decides isArray.
     */
    private String name;
    private String moduleType;
    private String commDirection;
    private String dataAccess;
    private String datatype;
    private String data;
    /**
     * Stored as given; no setter checks ranges or nulls.
     */
    private int nbrIOs;
    private int byteSize;
    private String description;
    private String config;

    public EthipModuleConfigImpl() {
        super();
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setModuleType(final String moduleType) {
        this.moduleType = moduleType;
    }

    public void setCommDirection(final String commDirection) {
        this.commDirection = commDirection;
    }

    public void setDataAccess(final String dataAccess) {
        this.dataAccess = dataAccess;
    }

    public void setDatatype(final String datatype) {
        this.datatype = datatype;
    }

    public void setData(final String data) {
        this.data = data;
    }

	public void setNbrIOs(final int nbrIOs) {
		this.nbrIOs = nbrIOs;
	}

    public void setByteSize(final int byteSize) {
        this.byteSize = byteSize;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setConfig(final String config) {
        this.config = config;
    }

    @Override
	public String getName() {
        return this.name;
    }

    @Override
	public String getCommDirection() {
        return this.commDirection;
    }

    @Override
	public String getDataAccess() {
        return this.dataAccess;
    }

    @Override
	public String getDatatype() {
        return this.datatype;
    }

    @Override
	public int getNbrIOs() {
        return this.nbrIOs;
    }

    @Override
	public int getByteSize() {
        return this.byteSize;
    }

    @Override
	public String getDescription() {
        return this.description;
    }

    @Override
	public String getConfig() {
        return this.config;
    }

    @Override
	public boolean isArray() {
        // Derived from the name alone: "16X" or "XA2" gives true, "XB" gives false. The match is
        // case-sensitive, so a lower-case "a" does not count. The name must be set first, as a
        // null name throws NullPointerException here.
        if (getName().contains("A") || getName().startsWith("16")) {
            return true;
        }
        return false;
    }
    @Override
	public String getModuleType() {
        return this.moduleType;
    }

    @Override
	public String getData() {
        return this.data;
    }
}
