package com.dravera.pas.diag.ui.aspect.texts;

import com.dravera.pas.librarymanagement.util.resources.Text;
import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.pas.diag.ui.aspect.texts package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.pas.diag.ui.aspect.texts
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * Create an instance of {@link DiagTexts }
     * 
     */
    public DiagTexts createDiagTexts() {
        // The returned container's text list is empty, not null.
        return new DiagTexts();
    }

    /**
     * Create an instance of {@link Text }
     * 
     */
    public Text createText() {
        // Id and content are unset. Callers fill them through the setters, as DiagTexts(Map) does.
        return new Text();
    }

    
}
