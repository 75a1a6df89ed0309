package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry to create the settings classes and to find the root element
 * declaration.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RuntimeConfigurationSettings_QNAME = new QName("", "RuntimeConfigurationSettings");

    /**
     * Create an instance of {@link RuntimeConfigurationSettings }
     * 
     */
    public RuntimeConfigurationSettings createRuntimeConfigurationSettings() {
        return new RuntimeConfigurationSettings();
    }

    /**
     * Create an instance of {@link ModbusSettings }
     * 
     */
    public ModbusSettings createModbusSettings() {
        return new ModbusSettings();
    }

    /**
     * Create an instance of {@link IOSettings }
     * 
     */
    public IOSettings createIOSettings() {
        return new IOSettings();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RuntimeConfigurationSettings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RuntimeConfigurationSettings")
    public JAXBElement<RuntimeConfigurationSettings> createRuntimeConfigurationSettings(RuntimeConfigurationSettings value) {
        // Wraps a value as the RuntimeConfigurationSettings root element in no namespace. It is
        // needed because that class has no root element annotation of its own.
        return new JAXBElement<RuntimeConfigurationSettings>(_RuntimeConfigurationSettings_QNAME, RuntimeConfigurationSettings.class, null, value);
    }

}
