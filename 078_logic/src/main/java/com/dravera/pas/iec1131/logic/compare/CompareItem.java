package com.dravera.pas.iec1131.logic.compare;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.swt.graphics.Image;

/**
 * 
 *         Class needed by Eclipse Compare Framework to show compared sources between two projects
 */
public class CompareItem implements IStreamContentAccessor, ITypedElement, IEditableContent {

    private String _contents;
    private String _name;
    private POU    _pou;

    private boolean _isDirty;

    private String                         _topName;
    private boolean                        _isLadderMode = false;
    private SourceEditorViewerConfiguration sourceViewerConfig;
    HashMap<String, String>                _pouClosedSources;
    /**
     * Static, so all instances share one value: the language set by the most recently constructed
     * item whose POU is non-null.
     */
    private static  POULanguage              pouLanguage;
  
    public CompareItem(String name, POU pou, HashMap<String, String> pouClosedSources) {
        this(name, pou, pouClosedSources, false);
    }

    /**
     * Constructor
     * 
     * @param name The name of the compared item
     * @param pou The POU which is compared
     * @param pouClosedSources HashMap with all sources from POUs which are closed in the editor
     *            framework
     * @param isLadderMode Specifies whether the compare is in ladder mode or text mode
     */
    public CompareItem(final String name, final POU pou, final HashMap<String, String> pouClosedSources, final boolean isLadderMode) {
        super();
        this._name = name;
        this._pou = pou;
        this._isLadderMode = isLadderMode;
        this._pouClosedSources = pouClosedSources;
        setPOULanguageType(_pou);
        getPOUData();
    }

    public void setSourceViewerConfig(final SourceEditorViewerConfiguration sourceViewerConfig) {
        this.sourceViewerConfig = sourceViewerConfig;
    }

    public SourceEditorViewerConfiguration getSourceViewerConfig() {
        return sourceViewerConfig;
    }
    
    public IReconcilingStrategy getReconcilerStrategy(){
        // Requires setSourceViewerConfig to have been called first.
        return sourceViewerConfig.getReconciler();
    }

    /**
     * Method setDirty Set the compare editor to dirty.
     * 
     * @param value
     */
    public void setDirty(final boolean value) {
        this._isDirty = value;
    }

    /**
     * Method getDirty return if the compare editor is dirty.
     * 
     * @return true if the compare editor is still dirty.
     */
    public boolean getDirty() {
        return this._isDirty;
    }

    /**
     * Generate the source which is compared
     */
    protected void getPOUData() {
        // A null POU leaves contents and title null, so getContents then returns null.
        if (this._pou == null) {
            return;
        }

        try {
            setUpInfoForCompareEditor(_pou);
        }
        catch (final Exception e) {
            // Any failure is logged and swallowed, and the constructor still completes; contents
            // stay null if the document could not be built.
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

    }

    public InputStream getContents() throws CoreException {

        if (this._contents == null) {
            return null;
        }
        // getBytes uses the platform default charset, the same one new String uses in setContent,
        // so edited text is decoded and encoded alike.
        final InputStream is = new ByteArrayInputStream(this._contents.getBytes());

        return is;

    }

    public Image getImage() {
        return null;
    }

    public String getName() {
        return this._name;
    }

    public String getStringContents() {
        return _contents;
    }

    public String getType() {
        return "txt";
    }

    public boolean isEditable() {
        POU pou = getPOU();

        // Editable only when the POU is in the active project and the user may edit it; both
        // checks must pass.
        if (PermissionsUtils.isInActiveProject(pou)) {
            if (PermissionsUtils.canDo(pou, FeatureEnumeration.EDIT_THE_EDITOR)) {
                return true;
            }
        }

        return false;
    }

    public ITypedElement replace(ITypedElement dest, ITypedElement src) {

        // Always returns null; no element is replaced here.
        return null;
    }

    /**
     * Stores the new compared content and marks the item dirty
     */
    public void setContent(byte[] newContent) {
        // Only the in-memory text changes and the item is marked dirty; the POU itself is not
        // written here.
        String newContents = new String(newContent);

        this._contents = newContents;
        setDirty(true);

    }

    public POU getPOU() {
        return _pou;
    }

    public static POULanguage getPOULanguageType() {
        return pouLanguage;
    }

    private static void setPOULanguageType(POU pou) {

        if (pou instanceof GlobalVariables) {
            pouLanguage = POULanguage.IL;
        } else {
            // Every POU that is not GlobalVariables is treated as a Program here. A null POU
            // leaves the previous language in place.
            Program program = (Program)pou;
            if (program != null) {
                pouLanguage = program.getLanguage();
            }
        }
    }

    public String getCompareTitle() {
        return this._topName;
    }

    public void setUpInfoForCompareEditor(final POU pou) {
        Document d = null;

        /**
         * determine the complete document which is necessary for compare editor (which includes all
         * sections, etc.)
         */
        if (this._isLadderMode) {
            // Ladder mode compares the document built for ladder compare instead of the plain
            // source document.
            d = SourceFileUtils.getCompletePOUDocumentForLadderCompare(pou);
        } else {
            d = SourceFileUtils.getCompletePOUDocument(pou);
        }
        this._contents = d.get();
        // The title is the project name, a dot and the POU name, e.g. project "Demo" and POU
        // "Main" give "Demo.Main". Other POU types leave the title null.
        if (pou instanceof ProgramImpl) {
            this._topName = new StringBuilder().append(pou.getProject().getName()).append(".").append(((ProgramImpl)pou).getName()).toString();
        } else if (pou instanceof GlobalVariablesImpl) {
            this._topName = new StringBuilder().append(pou.getProject().getName()).append(".").append(((GlobalVariablesImpl)pou).getName()).toString();
        }
    }

}
