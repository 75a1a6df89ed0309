package com.dravera.pas.iec1131.gui.editor.st;

import java.util.ListResourceBundle;

/*
 * 
 * SSPTextEditorPluginResources is the resource bundle for strings used in 
 * the context menues for content assist in a source code editor
 * 
 */
public class SSPTextEditorPluginResources extends ListResourceBundle {

    // Content Assist String values
    private static String SSPTextEditorPluginResources_ContentAssistHotKey =  "Content Assist@Alt+Space";
    
    /**
     * The text after '@' is the key binding shown next to the menu label, as in JFace action text.
     */
    private static String SSPTextEditorPluginResources_ContentFormatHotKey =  "Content Format@Ctrl+Alt+U";
        
    // Context Menu String Values
    private static String SSPTextEditorPluginResources_ContentAssistPropLabel =  "ContentAssistProposal.label";
    
    private static String SSPTextEditorPluginResources_ContentFormatPropLabel = "ContentFormatProposal.label";  
    
    private static String SSPTextEditorPluginResources_ContentAssistTipLabel = "ContentAssistTip.label";
    
    /**
     * These fields must stay declared above contents, because static initializers run in textual
     * order and moving them below would put nulls into the table.
     */
    private static String SSPTextEditorPluginResources_ContentAssistTip = "Content Assist Tip";


    
   public SSPTextEditorPluginResources(){
       super();
   }
    
   // LOCAL VARIABLES 
   
   private static final Object[][] contents = {
                {SSPTextEditorPluginResources_ContentAssistPropLabel,SSPTextEditorPluginResources_ContentAssistHotKey},
                {SSPTextEditorPluginResources_ContentFormatPropLabel,SSPTextEditorPluginResources_ContentFormatHotKey},
                {SSPTextEditorPluginResources_ContentAssistTipLabel,SSPTextEditorPluginResources_ContentAssistTip}
                };
   
   // METHOD SECTION
   
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Every call returns the same static table, and each row is a key followed by its display
        // string.
        return contents;
    }


}
