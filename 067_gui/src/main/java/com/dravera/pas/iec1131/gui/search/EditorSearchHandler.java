package com.dravera.pas.iec1131.gui.search;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.IEC1131ContainerImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.search.ISearchHandler;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * This class is an implementation of {@link ISearchHandler} for performing searches in the editors for IEC 1131. This
 * implementation searches all resources in a given project.
 *
 */
public class EditorSearchHandler implements ISearchHandler {

    /**
     * Custom sorter for sorting IEC 1131 Related search information.
     */
    private class IEC1131SearchResultsSorter extends ViewerSorter {
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {

            if (e1 instanceof IEC1131EditorSearchInformation &&
                // $JL-INSTANCE_OF$ - this class runs on the platform, the eclipse instance_of check will always work
                e2 instanceof IEC1131EditorSearchInformation) {
                IEC1131EditorSearchInformation i1 = (IEC1131EditorSearchInformation) e1;
                IEC1131EditorSearchInformation i2 = (IEC1131EditorSearchInformation) e2;

                int order = i1.getLineNumber() - i2.getLineNumber();
                if (order == 0) {
                    order = i1.getOffset() - i2.getOffset();
                }
                return order == 0 ? super.compare(viewer, e1, e2) : order;
            }
            return super.compare(viewer, e1, e2);
        }
    }

    @Override
    public void clearAnnotations() {
        // Create a search annotation handler to clear all existing annotations
        EditorSearchAnnotationHandler handler = new EditorSearchAnnotationHandler();
        handler.clearAnnotations();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<SearchInformation> getMatchesFromDomain(String searchString, Pattern searchPattern,
            Collection<PObject> selectedElements, boolean isCaseSentitive, IProgressMonitor monitor) {

        Collection<IFile> files = getDomainResourcesToSearch(selectedElements);
        List<SearchInformation> searchResults = new ArrayList<>(files.size());
        // obtain the currently open documents for editing
        Map<IPath, IDocument> fileToActiveDocuments = getActiveDocuments();
        for (IFile file : files) {
            IDocument document;
            IDocumentProvider connectedProvider = null;
            try {
                document = null;
                if (fileToActiveDocuments.containsKey(file.getFullPath())) {
                    // document is currently open for editing
                    document = fileToActiveDocuments.get(file.getFullPath());
                }
                else {
                    // obtain the document for corresponding file from document provider
                    IDocumentProvider provider = new TextFileDocumentProvider();
                    provider.connect(file);
                    connectedProvider = provider;
                    document = provider.getDocument(file);
                }
                List<IRegion> matches = getMatchesInDocument(document, searchString, isCaseSentitive);
                for (IRegion match : matches) {
                    SearchInformation searchInfoFromMatch = getSearchInfoFromMatch(file, document, match);
                    if (searchInfoFromMatch != null) {
                        searchResults.add(searchInfoFromMatch);
                    }
                }
            }
            catch (CoreException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
            finally {
                if (connectedProvider != null) {
                    connectedProvider.disconnect(file);
                }
            }
        }
        // Create a search annotation handler to create annotations corresponding to every search result
        EditorSearchAnnotationHandler handler = new EditorSearchAnnotationHandler();
        handler.createAllSearchAnnotations(searchResults);
        return searchResults;
    }

    /**
     * Returns the occurrences of the given search string from the provided {@link IDocument}.
     * 
     * @param document
     * @param searchString
     * @param isCaseSentitive
     * @return occurrences of the given search string
     */
    private List<IRegion> getMatchesInDocument(IDocument document, String searchString, boolean isCaseSentitive) {
        List<IRegion> matches = new ArrayList<IRegion>();
        try {
            FindReplaceDocumentAdapter adapter = new FindReplaceDocumentAdapter(document);
            // Find the first occurrence of the search string in the given document
            int offset = 0;
            IRegion matchRegion = adapter.find(offset, searchString, true, isCaseSentitive, false, false);
            while (matchRegion != null) {
                matches.add(matchRegion);
                // Update the offset of the matched region and execute a further search to find another occurrence of the
                // search string within the given document
                offset = matchRegion.getOffset() + matchRegion.getLength();
                matchRegion = adapter.find(offset, searchString, true, isCaseSentitive, false, false);
            }
        }
        catch (BadLocationException e) {
            // For every match position, start & length would always be valid offsets when it is received from the
            // findreplace adapter. If any such non-matching situation occurs, its not fatal. retain whatever matches
            // was found before the exception.
        }

        return matches;
    }

    /**
     * Returns a map containing the open documents for editing mapped by its corresponding {@link IPath}.
     * 
     * @return a map containing open documents mapped by corresponding {@link IPath}
     */
    private Map<IPath, IDocument> getActiveDocuments() {
        final Map<IPath, IDocument> activeDocuments = new HashMap<IPath, IDocument>();
        if (PlatformUI.isWorkbenchRunning()) {

            // The open editors are only fetched on the display thread while the workbench is running.
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    IEditorReference[] openEditors = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage().getEditorReferences();
                    for (IEditorReference editor : openEditors) {
                        try {
                            IEditorInput editorInput = editor.getEditorInput();
                            if (editorInput instanceof SplitEditorInput) {
                                SplitEditorInput input = (SplitEditorInput) editorInput;
                                addEditorInputEntry(activeDocuments,
                                    (POUEditorInput) input.getEditorInputs()[0],
                                    EditorSections.VAR_SECTION);
                                POUEditorInput bottomEditor = (POUEditorInput) input.getEditorInputs()[1];
                                if (((Program) bottomEditor.getPOU()).getLanguage() != POULanguage.LD) {
                                    addEditorInputEntry(activeDocuments, bottomEditor, EditorSections.CODE_SECTION);
                                }
                            }
                            else if (editorInput instanceof POUEditorInput) {
                                // determine the section
                                EditorSections section = ((POUEditorInput) editorInput).getPOU() instanceof GlobalVariables
                                        ? EditorSections.GLOBAL_SECTION : EditorSections.TYPE_SECTION;
                                addEditorInputEntry(activeDocuments, (POUEditorInput) editorInput, section);
                            }
                        }
                        catch (PartInitException e) {
                            ExceptionLogger.logException(e);
                            throw new RuntimeException(e);
                        }
                    }
                }
            });

        }
        return activeDocuments;
    }

    /**
     * Puts an entry to the given map of active documents based on type of {@link EditorSections}.
     * 
     * @param activeDocuments
     * @param editorInput
     * @param section
     */
    private void addEditorInputEntry(Map<IPath, IDocument> activeDocuments, POUEditorInput editorInput,
            EditorSections section) {
        activeDocuments.put(editorInput.getFile().getFullPath(),
            SourceFileUtils.getDocumentsForEditorSection(editorInput.getPOU(), section));
    }

    @Override
    public boolean handleOpen(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches) {
        boolean handled = false;
        if (matches != null && !matches.isEmpty()) {
            POU objectToOpen = null;
            int offset = -1;
            boolean openVarSection = true;
            Object obj = actuallySelectedObject.getFirstElement();
            if (obj instanceof POU) {
                objectToOpen = (POU) actuallySelectedObject.getFirstElement();
                handled = openEditor(objectToOpen);
            }
            else if (obj instanceof IEC1131EditorSearchInformation) {
                IEC1131EditorSearchInformation searchInfo = (IEC1131EditorSearchInformation) obj;
                objectToOpen = (POU) searchInfo.getObject();
                offset = searchInfo.getOffset();
                openVarSection = searchInfo.isVarSection();
                handled = openEditor(objectToOpen);
            }

            if (objectToOpen != null) {
                // Create a search annotation handler to update annotations corresponding search results
                EditorSearchAnnotationHandler handler = new EditorSearchAnnotationHandler();
                handler.updateAnnotations(matches);
            }

            if (offset != -1 && handled) {
                IEditorPart part = EditorController.getCurrentEditorRef(objectToOpen).getEditor(false);
                Object adapter = part.getAdapter(EditorController.class);
                @SuppressWarnings("unchecked")
                ArrayList<EditorPart> editors = (ArrayList<EditorPart>) adapter;
                EditorPart editor =
                        (editors.size() >= 2) && !openVarSection ? editors.get(1) : editors.get(0);
                if (editor instanceof ASourceEditor) {
                    EditorController.setCursorToOffset((ASourceEditor) editor, offset);
                }
            }
        }

        return handled;
    }

    /**
     * Opens the editor with given {@link POU}
     * 
     * @param objectToOpen
     * @return true, if the editor opened successfully. otherwise, false
     */
    private boolean openEditor(POU objectToOpen) {
        IEditorReference ref = EditorController.getCurrentEditorRef(objectToOpen);
        if (ref == null) {
            return EditorHelper.openEditor(objectToOpen);
        }
        else {
            IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            activePage.activate(ref.getEditor(false));
            return true;
        }
    }

    @Override
    public String getResultsTreeLabel(Object object) {
        if (object instanceof IEC1131ContainerImpl) {
            return ((IEC1131ContainerImpl) object).getNameForDisplay();
        }
        else if (object instanceof GlobalVariables) {
            return ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
        }
        else if (object instanceof Program) {
            IItemLabelProvider itemProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory()
                    .createAdapter((EObject) object);

            if (itemProvider != null) {
                Object o = itemProvider.getText(object);
                if (o instanceof String) {
                    return (String) o;
                }
            }
        }
        else if (object instanceof IEC1131EditorSearchInformation) {
            IEC1131EditorSearchInformation information = (IEC1131EditorSearchInformation) object;
            return information.getDisplayName().replaceAll("\\t", " "); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return null;
    }

    @Override
    public Image getResultsTreeImage(Object object) {
        Object url = null;
        Image image = null;

        if (object instanceof Program) {
            ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
            Adapter adapter = factory.createProgramAdapter();
            if (adapter instanceof ProgramItemProvider) {
                ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
                url = programItemProvider.getImage(object);
            }
        }
        else {
            IItemLabelProvider itemProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory()
                    .createAdapter((EObject) object);

            if (itemProvider != null) {
                url = itemProvider.getImage(object);
            }
        }

        if (url != null) {
            image = ExtendedImageRegistry.getInstance().getImage(url);
        }
        return image;
    }

    /**
     * Returns the IEC 1131 <code>IResource</code> handles for a given collection of <code>PObject</code> instances
     * 
     * @param projectObjects
     * @return the IEC 1131 <code>IResource</code> handles for a given collection of <code>PObject</code> instances
     */
    private Collection<IFile> getDomainResourcesToSearch(Collection<? extends Object> projectObjects) {
        HashSet<IFile> resources = new HashSet<IFile>();
        for (Object object : projectObjects) {
            if (object instanceof Project) {
                Project project = (Project) object;
                GlobalVariables globals = project.getChild(GlobalVariables.class);
                IFile sourceFile = globals.getFolder().getFile(globals.getSourceFileLocation());
                if (sourceFile != null) {
                    resources.add(sourceFile);
                }

                POUContainer pouContainer = project.getChild(POUContainer.class);
                Collection<ProgramImpl> pous = pouContainer.getAllNestedChildren(Program.class);
                for (ProgramImpl programImpl : pous) {
                    addPouToSearch(resources, programImpl);
                }

                TypeContainer typeContainer = project.getChild(TypeContainer.class);
                Collection<TypeDefinitionsImpl> types = typeContainer.getAllNestedChildren(TypeDefinitionsImpl.class);
                for (ProgramImpl type : types) {
                    addPouToSearch(resources, type);
                }
            }
            else if (object instanceof IEC1131Container) {
                IEC1131Container container = (IEC1131Container) object;
                resources.addAll(getDomainResourcesToSearch(container.getChildren()));
            }
            else if (object instanceof Program) {
                addPouToSearch(resources, (Program) object);
            }
            else if (object instanceof GlobalVariables) {
                GlobalVariables globals = (GlobalVariables) object;
                IFile sourceFile = globals.getFolder().getFile(globals.getSourceFileLocation());
                if (sourceFile != null) {
                    resources.add(sourceFile);
                }
            }
        }
        return resources;
    }

    /**
     * Adds <code>IFile</code> references for the given <code>POU</code> instance if it is non-null and available
     * 
     * @param resources
     * @param object
     */
    private void addPouToSearch(HashSet<IFile> resources, Program object) {
        // If program is read protected, we can't search in it.
        if (!isReadProtected(object) && !object.isInLibrary()) {
            IFile varFile = object.getFolder().getFile(object.getVarFileLocation());
            resources.add(varFile);
            if (object.getLanguage() != POULanguage.LD) {
                if (!(object instanceof TypeDefinitions)) {
                    IFile sourceFile = object.getFolder().getFile(object.getSourceFileLocation());
                    if (sourceFile != null) {
                        resources.add(sourceFile);
                    }
                }
            }
        }
    }

    /**
     * Returns true if specified {@link Program} is read protected or not.
     * 
     * @param program
     * @return true if specified {@link Program} is read protected. otherwise, false
     */
    private static boolean isReadProtected(Program program) {
        if (POUProtectionUtils.isPOUProtected(program, ProtectionStatus.READ)
                || POUProtectionUtils.isPOUProtected(program, ProtectionStatus.READ_CERTIFY)) {
            return true;
        }
        else
            return false;
    }

    /**
     * Creates an instance of {@linkplain IEC1131EditorSearchInformation} for the given match under the given document
     * 
     * @param iFile
     * @param doc
     * @param match
     * @return an instance of {@linkplain IEC1131EditorSearchInformation} for the given match under the given document
     */
    private SearchInformation getSearchInfoFromMatch(IFile iFile, IDocument doc, IRegion match) {
        try {
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(iFile);

            /* For a Type Definition, Global Variable & Program, Source File extensions would be different */
            Collection<String> extnsOfInterest =
                    Arrays.asList("pouxmi", "dtxmi", "pougvxmi");
            Collection<PBaseObject> matches = ModelResourceUtil.deriveAllElementsBelow(
                Collections.singleton(iFile.getParent().getFullPath()), extnsOfInterest, pasProject, Optional.empty());
            PBaseObject obj = matches.stream().findFirst().orElse(null);
            if (obj == null) {
                return null;
            }

            boolean isCodeSection = iFile.getName().equals("CS.pou");
            int lineNumber = getFileLineNumber(match, doc);
            int displayLineNumber = lineNumber;
            if (isCodeSection) {
                IDocument varDocument = SourceFileUtils.getDocumentsForEditorSection((POU) obj, EditorSections.VAR_SECTION);
                displayLineNumber += varDocument.getNumberOfLines();
            }

            IRegion lineRegion = doc.getLineInformation(lineNumber - 1);
            String displayString = doc.get(lineRegion.getOffset(), lineRegion.getLength());

            IEC1131EditorSearchInformation position =
                    new IEC1131EditorSearchInformation(doc, obj, iFile.getName(),
                            String.format("%d: %s", displayLineNumber, displayString.trim()), match.getOffset(),
                            match.getLength(), displayLineNumber, !isCodeSection);
            return position;
        }
        catch (Exception e) {
            // Print the problem and skip this match instead of propagating the exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieves the line number from the file in which given text might occur.
     * 
     * @param match the region to be matched
     * @param doc the document to be searched
     * @return the line number in which match region occurs in the document
     * @throws BadLocationException
     */
    private int getFileLineNumber(IRegion match, IDocument doc) throws BadLocationException {
        // account for 0-based line numbers
        return 1 + doc.getLineOfOffset(match.getOffset());
    }

    @Override
    public boolean useDefaultDisplay(AbstractTreeViewer viewer, Object object) {
        return true;
    }

    @Override
    public void insertChild(Object child, ITreeStructureModifier contentProvider) {
    }

    @Override
    public void configureViewerSorters(Map<String, ViewerSorter> sorterMap) {
        sorterMap.put(IEC1131EditorSearchInformation.IEC1131_TEXT_EDITOR_SEARCH_SORTER_KEY,
            new IEC1131SearchResultsSorter());
    }

}
