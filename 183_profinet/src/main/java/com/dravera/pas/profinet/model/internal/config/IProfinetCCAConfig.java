/*
 * Read-only view of one module type's static settings as served by
 * StaticProfinetCCAConfigProvider; ProfinetCCAConfigBean implements it using the slave name as
 * unique key.
 */
package com.dravera.pas.profinet.model.internal.config;

public interface IProfinetCCAConfig {

    public String getUniqueKeyName();

    public String getSlaveName();

    public String getSlaveDescription();

    public String getMasterName();

    public String getMasterDescription();

    public String getCommDirection();

    public String getDataAccess();

    public String getDatatype();

    public boolean isArray();

    public int getArraySize();

    public int getByteSize();

}
