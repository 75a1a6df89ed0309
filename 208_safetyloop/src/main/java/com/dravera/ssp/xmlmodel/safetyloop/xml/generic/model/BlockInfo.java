package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model;

/**
 * ID and version of one info block as read from the XML, both kept as text.
 */
public class BlockInfo {
    private String id;
    private String version;

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion( String version ) {
        this.version = version;
    }
}
