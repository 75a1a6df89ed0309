package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sixteen child entities, written in propOrder sequence; every propOrder entry must equal a field
 * name exactly, so renaming a field without updating this list makes the JAXB context fail to
 * build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemEntityList", propOrder = { "networkManagerSystemEntity", "modulebusSystemEntity",
        "stSimuIOEntity", "fsSimuIOEntity", "stplcGatewaySystemEntity", "fsplcGatewaySystemEntity",
        "stplcRuntimeSystemEntity", "fsplcRuntimeSystemEntity", "projectServerSystemEntity", "nwmIccSystemEntity",
        "diagnosticRtSystemEntity", "diagnosticSrvSystemEntity", "modbusTcpUdpSystemEntity",
        "profibusSlaveSystemEntity", "opcServerSystemEntity", "visuSystemEntity" })
public class SystemEntityList {

    // Network manager, project server and diagnostic runtime are the only required entries;
    // required only shapes the schema, so each may still be null after unmarshalling a document
    // that lacks it.
    @XmlElement(name = "NetworkManagerSystemEntity", required = true)
    protected NetworkManagerSystemEntity networkManagerSystemEntity;
    @XmlElement(name = "ModulebusSystemEntity")
    protected ModulebusSystemEntity modulebusSystemEntity;
    // ST and FS variants share SimuIOEntity; the element name alone decides which field receives
    // the data, so swapping the names swaps the roles.
    @XmlElement(name = "STSimuIOEntity")
    protected SimuIOEntity stSimuIOEntity;
    @XmlElement(name = "FSSimuIOEntity")
    protected SimuIOEntity fsSimuIOEntity;
    // Same pairing for gateways: both fields use PLCGatewaySystemEntity and are told apart only by
    // the ST or FS prefix of the element name.
    @XmlElement(name = "STPLCGatewaySystemEntity")
    protected PLCGatewaySystemEntity stplcGatewaySystemEntity;
    @XmlElement(name = "FSPLCGatewaySystemEntity")
    protected PLCGatewaySystemEntity fsplcGatewaySystemEntity;
    // Runtime entities follow the same ST and FS pairing on PLCRuntimeSystemEntity.
    @XmlElement(name = "STPLCRuntimeSystemEntity")
    protected PLCRuntimeSystemEntity stplcRuntimeSystemEntity;
    @XmlElement(name = "FSPLCRuntimeSystemEntity")
    protected PLCRuntimeSystemEntity fsplcRuntimeSystemEntity;
    @XmlElement(name = "ProjectServerSystemEntity", required = true)
    protected ProjectServerSystemEntity projectServerSystemEntity;
    @XmlElement(name = "NwmIccSystemEntity")
    protected NwmIccSystemEntity nwmIccSystemEntity;
    @XmlElement(name = "DiagnosticRtSystemEntity", required = true)
    protected DiagnosticRtSystemEntity diagnosticRtSystemEntity;
    @XmlElement(name = "DiagnosticSrvSystemEntity")
    protected DiagnosticSrvSystemEntity diagnosticSrvSystemEntity;
    @XmlElement(name = "ModbusTcpUdpSystemEntity")
    protected ModbusTcpUdpSystemEntity modbusTcpUdpSystemEntity;
    @XmlElement(name = "ProfibusSlaveSystemEntity")
    protected ProfibusSlaveSystemEntity profibusSlaveSystemEntity;
    // The annotation, not the field name, fixes the XML name OPCServerSystemEntity; the field name
    // opcServerSystemEntity differs in case.
    @XmlElement(name = "OPCServerSystemEntity")
    protected OPCServerSystemEntity opcServerSystemEntity;
    @XmlElement(name = "VisuSystemEntity")
    protected VisuSystemEntity visuSystemEntity;

    /**
     * 
     * @return possible object is {@link NetworkManagerSystemEntity }
     * 
     */
    public NetworkManagerSystemEntity getNetworkManagerSystemEntity() {
        return networkManagerSystemEntity;
    }

    /**
     * Legt den Wert der networkManagerSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NetworkManagerSystemEntity }
     *     
     */
    public void setNetworkManagerSystemEntity(NetworkManagerSystemEntity value) {
        // The reference is stored as given; a null value leaves the element out when marshalling.
        this.networkManagerSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link ModulebusSystemEntity }
     * 
     */
    public ModulebusSystemEntity getModulebusSystemEntity() {
        return modulebusSystemEntity;
    }

    /**
     * Legt den Wert der modulebusSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ModulebusSystemEntity }
     *     
     */
    public void setModulebusSystemEntity(ModulebusSystemEntity value) {
        this.modulebusSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link SimuIOEntity }
     * 
     */
    public SimuIOEntity getSTSimuIOEntity() {
        // Access is by field, so accessor names such as getSTSimuIOEntity play no part in the XML
        // mapping.
        return stSimuIOEntity;
    }

    /**
     * Legt den Wert der stSimuIOEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SimuIOEntity }
     *     
     */
    public void setSTSimuIOEntity(SimuIOEntity value) {
        this.stSimuIOEntity = value;
    }

    /**
     * 
     * @return possible object is {@link SimuIOEntity }
     * 
     */
    public SimuIOEntity getFSSimuIOEntity() {
        return fsSimuIOEntity;
    }

    /**
     * Legt den Wert der fsSimuIOEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SimuIOEntity }
     *     
     */
    public void setFSSimuIOEntity(SimuIOEntity value) {
        this.fsSimuIOEntity = value;
    }

    /**
     * 
     * @return possible object is {@link PLCGatewaySystemEntity }
     * 
     */
    public PLCGatewaySystemEntity getSTPLCGatewaySystemEntity() {
        return stplcGatewaySystemEntity;
    }

    /**
     * Legt den Wert der stplcGatewaySystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PLCGatewaySystemEntity }
     *     
     */
    public void setSTPLCGatewaySystemEntity(PLCGatewaySystemEntity value) {
        this.stplcGatewaySystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link PLCGatewaySystemEntity }
     * 
     */
    public PLCGatewaySystemEntity getFSPLCGatewaySystemEntity() {
        return fsplcGatewaySystemEntity;
    }

    /**
     * Legt den Wert der fsplcGatewaySystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PLCGatewaySystemEntity }
     *     
     */
    public void setFSPLCGatewaySystemEntity(PLCGatewaySystemEntity value) {
        this.fsplcGatewaySystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link PLCRuntimeSystemEntity }
     * 
     */
    public PLCRuntimeSystemEntity getSTPLCRuntimeSystemEntity() {
        return stplcRuntimeSystemEntity;
    }

    /**
     * Legt den Wert der stplcRuntimeSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PLCRuntimeSystemEntity }
     *     
     */
    public void setSTPLCRuntimeSystemEntity(PLCRuntimeSystemEntity value) {
        this.stplcRuntimeSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link PLCRuntimeSystemEntity }
     * 
     */
    public PLCRuntimeSystemEntity getFSPLCRuntimeSystemEntity() {
        return fsplcRuntimeSystemEntity;
    }

    /**
     * Legt den Wert der fsplcRuntimeSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PLCRuntimeSystemEntity }
     *     
     */
    public void setFSPLCRuntimeSystemEntity(PLCRuntimeSystemEntity value) {
        this.fsplcRuntimeSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link ProjectServerSystemEntity }
     * 
     */
    public ProjectServerSystemEntity getProjectServerSystemEntity() {
        return projectServerSystemEntity;
    }

    /**
     * Legt den Wert der projectServerSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ProjectServerSystemEntity }
     *     
     */
    public void setProjectServerSystemEntity(ProjectServerSystemEntity value) {
        this.projectServerSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link NwmIccSystemEntity }
     * 
     */
    public NwmIccSystemEntity getNwmIccSystemEntity() {
        return nwmIccSystemEntity;
    }

    /**
     * Legt den Wert der nwmIccSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NwmIccSystemEntity }
     *     
     */
    public void setNwmIccSystemEntity(NwmIccSystemEntity value) {
        this.nwmIccSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link DiagnosticRtSystemEntity }
     * 
     */
    public DiagnosticRtSystemEntity getDiagnosticRtSystemEntity() {
        return diagnosticRtSystemEntity;
    }

    /**
     * Legt den Wert der diagnosticRtSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DiagnosticRtSystemEntity }
     *     
     */
    public void setDiagnosticRtSystemEntity(DiagnosticRtSystemEntity value) {
        this.diagnosticRtSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link DiagnosticSrvSystemEntity }
     * 
     */
    public DiagnosticSrvSystemEntity getDiagnosticSrvSystemEntity() {
        return diagnosticSrvSystemEntity;
    }

    /**
     * Legt den Wert der diagnosticSrvSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DiagnosticSrvSystemEntity }
     *     
     */
    public void setDiagnosticSrvSystemEntity(DiagnosticSrvSystemEntity value) {
        this.diagnosticSrvSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link ModbusTcpUdpSystemEntity }
     * 
     */
    public ModbusTcpUdpSystemEntity getModbusTcpUdpSystemEntity() {
        return modbusTcpUdpSystemEntity;
    }

    /**
     * Legt den Wert der modbusTcpUdpSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ModbusTcpUdpSystemEntity }
     *     
     */
    public void setModbusTcpUdpSystemEntity(ModbusTcpUdpSystemEntity value) {
        this.modbusTcpUdpSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link ProfibusSlaveSystemEntity }
     * 
     */
    public ProfibusSlaveSystemEntity getProfibusSlaveSystemEntity() {
        return profibusSlaveSystemEntity;
    }

    /**
     * Legt den Wert der profibusSlaveSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ProfibusSlaveSystemEntity }
     *     
     */
    public void setProfibusSlaveSystemEntity(ProfibusSlaveSystemEntity value) {
        this.profibusSlaveSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link OPCServerSystemEntity }
     * 
     */
    public OPCServerSystemEntity getOPCServerSystemEntity() {
        return opcServerSystemEntity;
    }

    /**
     * Legt den Wert der opcServerSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link OPCServerSystemEntity }
     *     
     */
    public void setOPCServerSystemEntity(OPCServerSystemEntity value) {
        this.opcServerSystemEntity = value;
    }

    /**
     * 
     * @return possible object is {@link VisuSystemEntity }
     * 
     */
    public VisuSystemEntity getVisuSystemEntity() {
        return visuSystemEntity;
    }

    /**
     * Legt den Wert der visuSystemEntity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VisuSystemEntity }
     *     
     */
    public void setVisuSystemEntity(VisuSystemEntity value) {
        this.visuSystemEntity = value;
    }

}
