/*
 * Supplies the title image and title text for a property header, based on the element selected in
 * the workbench: POUs, global variables, POU and type containers with their folders, and ladder
 * edit parts. Both getImage and getText branch on the element's runtime type. Before a Program (in
 * getImage) or any POU (in getText) is described, it may be replaced with the POU of the active
 * split editor when the page selection is not a tree selection. Edit parts are resolved to the
 * active editor's POU adapter and passed back into the same method. Images come either from EMF
 * item providers through the extended image registry or by fixed key from the gui plugin's image
 * registry.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommonBaseEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.POUContainerImpl;
import com.dravera.pas.iec1131.model.impl.TypeContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.TypeContainerImpl;
import com.dravera.pas.iec1131.model.provider.GlobalVariablesItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Class PropertyLabelHeaderProvider.
 */
public class PropertyLabelHeaderProvider implements ILabelHeaderProvider {

    /** The Constant CLOSE_BRACKET. */
    private static final String CLOSE_BRACKET = ")";

    /** The Constant OPEN_BRACKET. */
    private static final String OPEN_BRACKET = " (";

    /** The Constant COLON. */
    private static final String COLON = " : ";

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object element) {
        // A GlobalVariables element is only reached inside this POU branch; a POU that is neither
        // Program nor GlobalVariables gets a null image.
        if (element instanceof POU) {
            if (element instanceof Program) {
                // The Program may be swapped for the active split editor's POU before its icon is
                // looked up, matching the substitution getText makes.
                element = overrideTreeSelectionIfAppropriate((POU) element);
                // A new adapter factory and program adapter are created on every call; the
                // provider returns an image object rather than an SWT Image, which
                // ExtendedImageRegistry turns into an Image.
                ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
                Adapter adapter = factory.createProgramAdapter();
                // If the factory hands back any other adapter type, no image is produced.
                if (adapter instanceof ProgramItemProvider) {
                    ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
                    Object url = programItemProvider.getImage(element);
                    if (url != null) {
                        Image image = ExtendedImageRegistry.getInstance().getImage(url);
                        return image;
                    }
                    else {
                        return null;
                    }
                }
                else {
                    return null;
                }
            }
            else if (element instanceof GlobalVariables) {
                // The global variables adapter is cast straight to its item provider, and its
                // image object goes through the same registry conversion as in the Program branch.
                ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
                Adapter adapter = factory.createGlobalVariablesAdapter();

                GlobalVariablesItemProvider gVarItemProvider = (GlobalVariablesItemProvider) adapter;

                Object url = gVarItemProvider.getImage(element);
                if (url != null) {
                    Image image = ExtendedImageRegistry.getInstance().getImage(url);
                    return image;
                }
                else {
                    return null;
                }

            }
            else {
                return null;
            }
        }
        else if (element instanceof POUContainerFolder) {
            // Folder, container and type-container icons are fixed keys in the gui plugin's image
            // registry, looked up on each call.
            final Image titleImage =
                    com.dravera.pas.iec1131.gui.Activator.getDefault().getImageRegistry().get("images.POUContainerFolder.gif");
            return titleImage;
        }
        else if (element instanceof POUContainer) {
            final Image titleImage =
                    com.dravera.pas.iec1131.gui.Activator.getDefault().getImageRegistry().get("images.POUContainer.gif");
            return titleImage;
        }
        else if (element instanceof TypeContainer) {
            final Image titleImage =
                    com.dravera.pas.iec1131.gui.Activator.getDefault().getImageRegistry().get("images.type_container.gif");
            return titleImage;
        }
        else if ((element instanceof CommonBaseEditPart) || (element instanceof MainEditPart)) {
            // Edit parts have no icon of their own: the active editor is adapted to a POU and the
            // method recurses with it. If the adapter yields null, the recursion reaches the final
            // null return. This path expects an active window, page and editor to exist.
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IEditorPart part = window.getActivePage().getActiveEditor();
            POU pou = part.getAdapter(POU.class);
            return getImage(pou);
        }

        return null;

    }

    @Override
    public String getText(Object elem) {
        if (elem instanceof POU) {
            POU program = (POU) elem;
            // Unlike getImage, the substitution applies to every POU, not only Program.
            program = overrideTreeSelectionIfAppropriate(program);

            if (program instanceof TypeDefinitions) {
                return ResourceMessages.Property_DataType_TITLE + COLON + program.getName();
            }
            else if (program instanceof Program) {
                // The type literal is compared case-insensitively with the three enum names.
                // Example: a function block named Motor written in ST yields the function block
                // label followed by " : Motor (ST)".
                String objectType = ((Program) program).getType().getLiteral();
                if (objectType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getName())) {
                    return ResourceMessages.NEWPOUDialog_POU_TYPE_PROGRAM_LABEL + COLON + program.getName() + OPEN_BRACKET
                            + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
                }
                else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getName())) {
                    return ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL + COLON + program.getName() + OPEN_BRACKET
                            + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
                }
                else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getName())) {
                    return ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTION_LABEL + COLON + program.getName() + OPEN_BRACKET
                            + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
                }
                else {
                    // Any type literal other than program, function block or function falls back
                    // to the generic POU title, in the same name and language format.
                    return ResourceMessages.Property_POU_TITLE + COLON + program.getName() + OPEN_BRACKET
                            + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
                }
            }
            else if (program instanceof GlobalVariables) {
                // Global variables always show one fixed tree label, without the element's own
                // name.
                return com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
            }
            else {
                return program.getName();
            }
        }
        else if ((elem instanceof POUContainer) || (elem instanceof POUContainerFolder)) {
            // The name starts empty, so a container of neither implementation class still gets the
            // container title followed by " : " and an empty name.
            String name = "";
            if (elem instanceof POUContainerFolder) {
                // Folders get the container title prefix, while a plain POUContainerImpl returns
                // its bare display name with no prefix.
                name = ((POUContainerFolderImpl) elem).getNameForDisplay();
            }
            else if (elem instanceof POUContainerImpl) {
                name = ((POUContainerImpl) elem).getNameForDisplay();
                return name;
            }

            return ResourceMessages.Property_POU_Container_TITLE + COLON + name;
        }
        else if (elem instanceof TypeContainer) {
            String name = "";
            // Type containers follow the same pattern: folders are prefixed with the data type
            // container title, and a plain TypeContainerImpl returns only its display name.
            if (elem instanceof TypeContainerFolderImpl) {
                name = ((TypeContainerFolderImpl) elem).getNameForDisplay();
            }
            else if (elem instanceof TypeContainerImpl) {
                name = ((TypeContainerImpl) elem).getNameForDisplay();
                return name;
            }
            return ResourceMessages.Property_DataType_Container_TITLE + COLON + name;
        }
        else if ((elem instanceof CommonBaseEditPart) || (elem instanceof MainEditPart)) {
            // Same resolution as in getImage: the active editor's POU adapter is described instead
            // of the edit part.
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IEditorPart part = window.getActivePage().getActiveEditor();
            POU pou = part.getAdapter(POU.class);
            return getText(pou);
        }
        return null;
    }

    /**
     * Override tree selection if appropriate.
     *
     * @param program
     *            the program
     * @return the pOU
     */
    private POU overrideTreeSelectionIfAppropriate(POU program) {
        // The replacement is skipped outright when no workbench is running, for example outside
        // the UI.
        if (PlatformUI.isWorkbenchRunning()) {
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // The element is replaced only when an active page exists, its selection is not a
            // TreeSelection and it has an active editor; with a tree selection the given element
            // is kept.
            if (window != null
                    && window.getActivePage() != null
                    && (!(window.getActivePage().getSelection() instanceof TreeSelection))
                    &&
                    window.getActivePage().getActiveEditor() != null) {
                IEditorPart part = window.getActivePage().getActiveEditor();
                // Only a SplitEditorMain supplies a replacement POU; any other editor leaves the
                // argument unchanged.
                if (part instanceof SplitEditorMain) {
                    program = ((SplitEditorMain) part).getPOU();
                }
            }
        }
        return program;

    }
}
