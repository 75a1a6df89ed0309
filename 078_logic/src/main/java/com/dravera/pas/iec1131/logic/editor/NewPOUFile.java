/*
 * Builds the starting text for newly created POU files: a header with declaration sections, the
 * matching END_ closing line, a global variables block, a data type declaration, and an empty XMI
 * document. Each method returns a fresh StringBuffer and the class holds no state, so the builders
 * can be called in any order. Lines are joined with the platform line separator. The declaration,
 * closing, global and data type texts end without a trailing separator.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class NewPOUFile 
{
    private static final String EOL = System.getProperty("line.separator");
    private static final String FUNCTION = "FUNCTION";
    private static final String VAR_INPUT = "VAR_INPUT";
    private static final String VAR_GLOBAL = "VAR_GLOBAL";
    private static final String END_VAR = "END_VAR";
    private static final String Function_Block = "Function_Block";
    private static final String VAR_OUTPUT = "VAR_OUTPUT";
    private static final String VAR = "VAR";
    private static final String END = "END_";
    private static final String SPACE = " ";
    private static final String TYPE = "TYPE";
    private static final String END_TYPE = "END_TYPE";
    private static final String TAB = "\t";
    
    /**
     * Builds the declaration part: the upper-cased type and the name, a return type only for
     * FUNCTION, then sections chosen by type. Example: type "function", name "Add" and standard
     * type "INT" give FUNCTION Add: INT, VAR_INPUT, END_VAR, VAR, END_VAR on separate lines.
     * "Function_Block" adds VAR_OUTPUT and END_VAR after the input section, and any other type
     * gets only VAR and END_VAR.
     */
    public StringBuffer setInitialContentsVariable(String filename,String type,String standardType)
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append(type.toUpperCase());
        sb.append(SPACE);
        sb.append(filename);
    
        // An exact match ignoring case, so a function block gets no return type.
        if (type.equalsIgnoreCase(FUNCTION))
        {
            sb.append(":");
            sb.append(SPACE);
            sb.append(standardType);
        }    
        
        sb.append(NewPOUFile.EOL);
        
        // This match ignores case, so a type in any case gets the input section.
        // "FUNCTION_BLOCK" matches too, so it also gets the VAR_OUTPUT section below.
        if(type.toUpperCase().indexOf(FUNCTION)!= -1)
        {
            sb.append(VAR_INPUT);
            sb.append(EOL);
            sb.append(END_VAR);
            sb.append(EOL);
            
            if (type.equalsIgnoreCase(Function_Block))
            {
                sb.append(VAR_OUTPUT);
                sb.append(EOL);
                sb.append(END_VAR);
                sb.append(EOL);
            }
        }
        
        sb.append(VAR);
        sb.append(EOL);
        sb.append(END_VAR);
        
        return sb;
    }
  
    /**
     * Appends the closing keyword for the body after a line break; the type is used as given, so
     * "FUNCTION" gives END_FUNCTION while "Function_Block" gives END_Function_Block.
     */
    public StringBuffer setInitialContentsSource(String type)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(EOL);    
        sb.append(END + type);
        
        return sb;
    }
    
    /**
     * Empty global variable block with a blank line between VAR_GLOBAL and END_VAR.
     */
    public StringBuffer setInitialContentsGlobal()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(VAR_GLOBAL);
        sb.append(EOL);
        sb.append(NewPOUFile.EOL);
        sb.append(END_VAR);
        
        return sb;
    }
    
    /**
     * Wraps one type declaration in TYPE and END_TYPE. Example: "MyInt" with "INT" gives TYPE,
     * then a tab and MyInt:INT;, then END_TYPE. For STRUCT the template holds a single BOOL
     * element named StructElement, and the closing keyword reuses retType exactly as given.
     */
    public StringBuffer setInitialContentsDataType(String dataTypeName,String retType)
    {
        StringBuffer sb = new StringBuffer();

        sb.append(TYPE);
        sb.append(EOL);
        sb.append(TAB);
        sb.append(dataTypeName);
        sb.append(":");
        
        if(retType.equalsIgnoreCase("STRUCT"))
        {
            sb.append(EOL);
            sb.append(TAB);
            sb.append(TAB);
            sb.append(retType);
            sb.append(EOL);
            sb.append(TAB);
            sb.append(TAB);
            sb.append(TAB);
            sb.append("StructElement:BOOL;");
            sb.append(EOL);
            sb.append(TAB);
            sb.append(TAB);
            sb.append(END + retType);
            sb.append(";");
        }
        else
        {
            sb.append(retType);
            sb.append(";");
        }
        
        sb.append(EOL);
        sb.append(END_TYPE);       
        return sb;
    }
    
    public StringBuffer setInitialContentsLD()
    {
        StringBuffer sb = new StringBuffer(getInitialContentForXMIFile());
        return sb;
    }
    
    /**
     * Saves an empty XMI resource into memory and returns the bytes as a string; the URI only
     * names the resource, since the output goes to the in-memory stream. An IOException is logged
     * and then rethrown unchecked.
     */
    public String getInitialContentForXMIFile()
    {
        URI uri = URI.createURI("inputStream:///dummyUriWithValidSuffix.xml");
        XMIResourceImpl resource = new XMIResourceImpl(uri);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
         
        try 
        {
            resource.save(new BufferedOutputStream(stream), getSaveOptions());
        } 
        catch (IOException e) 
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException (e);
        }
        
        String emptyInitialFile = new String(stream.toByteArray());
        return emptyInitialFile;
    }
    
    /**
     * Save options that ask the resource to write UTF-8 encoded XML.
     */
    private Map getSaveOptions()
    {
        Map saveOptions = new HashMap();
        saveOptions.put( "ENCODING", "UTF-8" );
        return saveOptions;
    }
}
