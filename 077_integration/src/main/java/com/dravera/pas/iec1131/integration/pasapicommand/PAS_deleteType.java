package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * This class provides an implementation of IEC 1131 API - DeleteType
 */
public class PAS_deleteType extends PAS_deleteVariableBase
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.project.deleteDataType";
    }

    /**
     * Initialises the object with any data required.
     *
     * @param paramData
     *            - {@link Map} representing the parameter data from method call made.
     * @param mgr
     *            - {@link IPASAPIManager} representing an interface on the API Server and this service.
     * @return <code>true</code>, if initialization was successful, else <code>false</code>.
     */
    @Override
    public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr)
    {
        return super.initialise(paramData, mgr);
    }

    /**
     * Start a call to the API. This will call service specific code.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_deleteDataType :: startCommand () method.");

        // Return the map result
        Map<String, Object> methodResult = new HashMap<String, Object>();
        // Cleared on every call because deleteType sets it only on failure, and a successful run
        // must report an empty message.
        _errorMsg = "";

        try
        {
            String typeDefnName = (String)this.getParamData().get("TypeDefinitionName");

            // The type definition is looked up by name first, then the named type inside it is
            // removed.
            TypeDefinitions pou = ProjectNavigation.getTypeDefinitionByName(typeDefnName);

            String typeName = (String)this.getParamData().get("TypeName");

            boolean result = deleteType(pou, typeName);

            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);
            Activator.getLogger().debug("End PAS_deleteDataType :: startCommand () method.");

            return methodResult;
        }
        catch (RuntimeException e)
        {
            // Only runtime exceptions are caught; they become a failed result carrying the
            // exception message.
            ExceptionLogger.logException(e);
            e.printStackTrace();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());

            return methodResult;
        }
    }

    /**
     * Delete specific type.
     *
     * @param pou
     *            - POU for the type to be deleted.
     * @param typeElementName
     *            - Type to be deleted.
     * @return <code>true</code>, if delete was successful, else <code>false</code>.
     */
    protected boolean deleteType(POU pou, String typeElementName)
    {
        int lineNo = EditPOUUtils.getLineNoForType(pou, typeElementName);

        // -1 means the type was not found. The document is left untouched in that case.
        if (lineNo == -1)
        {
            _errorMsg = "This type element :" + typeElementName + " is not in the POU";
            return false;
        }

        IDocument doc;

        EditorSections section = EditorSections.TYPE_SECTION;
        doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);

        try
        {
            // Only the single line at lineNo is removed. IDocument line length includes the line
            // delimiter, so the following line moves up.
            int len = doc.getLineLength(lineNo);
            int offset = doc.getLineOffset(lineNo);
            // The document is edited in memory first. It is then written back to the POU and the
            // project is updated. A BadLocationException here leaves the file and the project
            // unchanged.
            doc.replace(offset, len, "");

            // Save the changed type section to the POU.
            SourceFileUtils.writeToFile(pou, section, doc.get());

            // Remove the type
            updateProject(pou, typeElementName, false);
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            _errorMsg = "There was an error changing the variable name in the document";
            return false;
        }

        return true;
    }

    /**
     * This function is mandatory by API framework. There is some internal use.
     *
     * @param data
     *            {@link Map} of {@link String} parameters.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
        return null;
    }

    /**
     * This function is mandatory by API framework. There is some internal use.
     *
     * @param data
     *            {@link Map} of {@link String} parameters.
     *
     * @return {@link Map} of {@link String} for representing the response to the call.
     */
    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }

}
