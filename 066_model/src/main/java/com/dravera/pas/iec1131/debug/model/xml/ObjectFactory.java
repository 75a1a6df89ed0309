package com.dravera.pas.iec1131.debug.model.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.pas.iec1131.debug.model.xml
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.dravera.pas.iec1131.debug.model.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PWatchList }
     * 
     */
    public PWatchList createPWatchList() {
        // Returns a new, empty watch list with a null name and no variables. JAXB finds the bound
        // classes through this registry.
        return new PWatchList();
    }

    /**
     * Create an instance of {@link PVariable }
     * 
     */
    public PVariable createPVariable() {
        // Each call yields a new, unlinked variable whose fields all start as null.
        return new PVariable();
    }

}
