/*
 * Holds one module type's static settings as read from its YAML file, and serves them through
 * IProfinetCCAConfig. StaticProfinetCCAConfigProvider has SnakeYAML create the bean and fill it
 * through the setters, so each YAML key must match a bean property. Keys absent from the file
 * leave the Strings null, the ints 0 and the flag false.
 */
package com.dravera.pas.profinet.model.internal.config;

public class ProfinetCCAConfigBean implements IProfinetCCAConfig {

    private String _slaveName;
    private String _slaveDescription;
    private String _masterName;
    private String _masterDescription;
    private String _commDirection;
    private String _dataAccess;
    private String _datatype;
    /**
     * Backs both isArray() and getIsArray(); it stays false unless the file sets it.
     */
    private boolean _isArray;
    private int _arraySize;
    private int _byteSize;

    // ************************* IProfinetCCAConfig functions *********************************
    public String getSlaveName() {
        return _slaveName;
    }

    public void setSlaveName(String slaveName) {
        this._slaveName = slaveName;
    }

    public String getSlaveDescription() {
        return _slaveDescription;
    }

    public void setSlaveDescription(String slaveDescription) {
        this._slaveDescription = slaveDescription;
    }

    /**
     * @return the masterName
     */
    public String getMasterName() {
        return _masterName;
    }

    public void setMasterName(String masterName) {
        this._masterName = masterName;
    }

    public String getMasterDescription() {
        return _masterDescription;
    }

    public void setMasterDescription(String masterDescription) {
        this._masterDescription = masterDescription;
    }

    /**
     * @return the commDirection
     */
    public String getCommDirection() {
        return _commDirection;
    }

    /**
     * @param commDirection the commDirection to set
     */
    public void setCommDirection(String commDirection) {
        this._commDirection = commDirection;
    }

    /**
     * @return the dataAccess
     */
    public String getDataAccess() {
        return _dataAccess;
    }

    /**
     * @param dataAccess the dataAccess to set
     */
    public void setDataAccess(String dataAccess) {
        this._dataAccess = dataAccess;
    }

    /**
     * @return the datatype
     */
    public String getDatatype() {
        return _datatype;
    }

    /**
     * @param datatype the datatype to set
     */
    public void setDatatype(String datatype) {
        this._datatype = datatype;
    }

    /**
     * @return the arraySize
     */
    public int getArraySize() {
        return _arraySize;
    }

    /**
     * @param arraySize the arraySize to set
     */
    public void setArraySize(int arraySize) {
        this._arraySize = arraySize;
    }

    /**
     * @return the byteSize
     */
    public int getByteSize() {
        return _byteSize;
    }

    /**
     * @param byteSize the byteSize to set
     */
    public void setByteSize(int byteSize) {
        this._byteSize = byteSize;
    }

    /**
     * The slave name doubles as the unique key, so two configs with the same slave name yield the
     * same key.
     */
    @Override
    public String getUniqueKeyName() {
        return getSlaveName();
    }

    /**
     * Delegates to getIsArray so the interface method and the bean getter always read the same
     * field.
     */
    @Override
    public boolean isArray() {
        return getIsArray();
    }

    /**
     * Together with setIsArray, this pair forms a bean property named isArray that the YAML loader
     * can set. The interface's isArray() alone has no matching setter.
     */
    public boolean getIsArray() {
        return _isArray;
    }

    public void setIsArray(boolean isArray) {
        this._isArray = isArray;
    }
}
