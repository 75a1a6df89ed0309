package com.dravera.pas.diag.ui.aspect.texts;

import com.dravera.pas.librarymanagement.util.resources.Text;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type holding a list of
 * {@link Text} elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "text" })
@XmlRootElement(name = "Diag_Texts")
public class DiagTexts {

	// The list is initialised here, so an instance from the no-arg constructor never returns null
	// from getText.
	@XmlElement(name = "Text", required = true)
    protected List<Text> text = new ArrayList<Text>();
	
	// Creates one Text per map entry, in the map's key iteration order. A null map throws
	// NullPointerException.
	public DiagTexts(Map<String,String> diagTexts)
	{
		this();
		for(String key:diagTexts.keySet())
		{
			Text t = new Text();
			t.setId(key);
			t.setContent(diagTexts.get(key));
			text.add(t);
		}
	}
	
	// JAXB needs a no-arg constructor to unmarshal; the text list then starts empty.
	public DiagTexts()
	{
		//Do nothing
	}
	
    /**
     * Gets the value of the text property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the text property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getText().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Text }
     * 
     * 
     */
    public List<Text> getText() {
        return this.text;
    }
    
    @Override
	public String toString()
	{
    	return text.toString();
	}

}
