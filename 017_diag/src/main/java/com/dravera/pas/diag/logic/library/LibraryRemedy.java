/*
 * Converts a remedy between a Remedy model object, three reference strings plus an optional
 * location, and a DOM "Remedy" element. createXMLElement writes TextRef, ScopeRef and RespRef
 * children that each carry an idref attribute, followed by a LocationInformation child when a
 * location is set. createRemedy reads such an element back into a new instance. Both directions
 * hand the nested location to LibraryLocationInformation.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diagnostic.model.Remedy;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LibraryRemedy {
    String textRef = ""; //$NON-NLS-1$
    String scopeRef = ""; //$NON-NLS-1$
    String respRef = ""; //$NON-NLS-1$
    LibraryLocationInformation locationInformation;
    
    public LibraryRemedy(){}
 

    // used to create the library version from the instance version
    public LibraryRemedy(Remedy remedy) {
        this.textRef = remedy.getText();
        // Scope and responsibility are stored by their names, so the idref written later is a
        // name; the model must supply a non-null scope and responsibility.
        this.scopeRef = remedy.getScope().getName();
        this.respRef = remedy.getResponsibility().getName();
        // This constructor always builds a location, so a remedy converted from the model always
        // writes a location child; after the no-argument constructor it stays null until
        // setLocationInformation is called.
        this.locationInformation = new LibraryLocationInformation(remedy.getLocation());
    }
    
    public Element createXMLElement(Document doc) {
        Element e = doc.createElement("Remedy"); //$NON-NLS-1$
        
        Element eTextRef = doc.createElement("TextRef"); //$NON-NLS-1$
        eTextRef.setAttribute("idref", textRef); //$NON-NLS-1$
        e.appendChild(eTextRef);
        
        Element eScopeRef = doc.createElement("ScopeRef"); //$NON-NLS-1$
        eScopeRef.setAttribute("idref", scopeRef); //$NON-NLS-1$
        e.appendChild(eScopeRef);
     
        Element eRespRef = doc.createElement("RespRef"); //$NON-NLS-1$
        eRespRef.setAttribute("idref", respRef); //$NON-NLS-1$
        e.appendChild(eRespRef);
        
        // location information is optional
        if (locationInformation != null) {
            e.appendChild(locationInformation.createXMLElement(doc));
        }
        return e;
    }

    public void setTextRef(String textRef) {
        this.textRef = textRef;
    }

    public void setScopeRef(String scopeRef) {
        this.scopeRef = scopeRef;
    }

    public void setRespRef(String respRef) {
        this.respRef = respRef;
    }

    public void setLocationInformation(LibraryLocationInformation locationInformation) {
        this.locationInformation = locationInformation;
    }
    public static LibraryRemedy createRemedy(Node rn) {
        LibraryRemedy remedy = new LibraryRemedy();
        NodeList childNodes = rn.getChildNodes();
        // Only element children are handled, so whitespace text nodes between tags are skipped,
        // and because children are matched by name their order does not matter. A reference that
        // appears twice keeps the last value, and one that is missing keeps its empty default.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node cn = childNodes.item(i);
            if (cn instanceof Element) {
                if (cn.getNodeName().equals("TextRef")) { //$NON-NLS-1$
                    remedy.textRef = cn.getAttributes().getNamedItem("idref").getNodeValue(); //$NON-NLS-1$
                } else if (cn.getNodeName().equals("ScopeRef")) { //$NON-NLS-1$
                    remedy.scopeRef = cn.getAttributes().getNamedItem("idref").getNodeValue(); //$NON-NLS-1$
                } else if (cn.getNodeName().equals("RespRef")) { //$NON-NLS-1$
                    remedy.respRef = cn.getAttributes().getNamedItem("idref").getNodeValue(); //$NON-NLS-1$
                } else { // loc info
                    // Any element that is not one of the three references is parsed as location
                    // information, so it must carry all six location attributes.
                    remedy.locationInformation = LibraryLocationInformation.createLocInfo(cn);
                }
            }
        }
        return remedy;
    }
}
