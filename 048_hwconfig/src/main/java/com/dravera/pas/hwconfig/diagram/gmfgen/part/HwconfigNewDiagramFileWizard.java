/*
 * Wizard that creates a notation file holding a new diagram for an existing domain model element.
 * The constructor derives the target folder and a proposed file name from the model URI and
 * preselects the given root element, and the two pages then let the user change both.
 * performFinish creates the file and adds a resource for it to the editing domain's resource set.
 * It then runs a transactional command that checks the chosen root and adds the diagram to that
 * resource, and finally saves and opens it. The root element is read from the selection page only
 * when the command executes.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class HwconfigNewDiagramFileWizard extends Wizard
{

    private WizardNewFileCreationPage myFileCreationPage;

    private ModelElementSelectionPage diagramRootElementSelectionPage;

    private TransactionalEditingDomain myEditingDomain;

    public HwconfigNewDiagramFileWizard( URI domainModelURI, EObject diagramRoot, TransactionalEditingDomain editingDomain )
    {
                super();
                assert domainModelURI != null : "Domain model uri must be specified"; //$NON-NLS-1$
                assert diagramRoot != null : "Doagram root element must be specified"; //$NON-NLS-1$
                assert editingDomain != null : "Editing domain must be specified"; //$NON-NLS-1$
                myFileCreationPage = new WizardNewFileCreationPage( Messages.HwconfigNewDiagramFileWizard_CreationPageName, StructuredSelection.EMPTY );
                myFileCreationPage.setTitle( Messages.HwconfigNewDiagramFileWizard_CreationPageTitle );
                myFileCreationPage
                        .setDescription( NLS.bind( Messages.HwconfigNewDiagramFileWizard_CreationPageDescription, "Hwconfig" ) ); //$NON-NLS-1$
                // For a model at platform:/resource/proj/models/plant.hwconfig the name is plant
                // and, below, the folder becomes /proj/models; a file URI gives the matching local
                // folder instead, and any other scheme is rejected.
                String fileName = domainModelURI.trimFileExtension().lastSegment();
                IPath filePath = null;
                if ( domainModelURI.isPlatformResource() )
                {
                        filePath = new Path( domainModelURI.trimSegments( 1 ).toPlatformString( true ) );
                }
                else if ( domainModelURI.isFile() )
                {
                        filePath = new Path( domainModelURI.trimSegments( 1 ).toFileString() );
                }
                else
                {
                        throw new IllegalArgumentException( "Unsupported URI: " + domainModelURI ); //$NON-NLS-1$
                }
                myFileCreationPage.setContainerFullPath( filePath );
                // The extension passed here is the one HwconfigUriEditorInputTester checks for.
                myFileCreationPage.setFileName( HwconfigDiagramEditorUtil.getUniqueFileName( filePath, fileName, "hwconfig_notation" ) ); //$NON-NLS-1$
                diagramRootElementSelectionPage = new DiagramRootElementSelectionPage( Messages.HwconfigNewDiagramFileWizard_RootSelectionPageName );
                diagramRootElementSelectionPage.setTitle( Messages.HwconfigNewDiagramFileWizard_RootSelectionPageTitle );
                diagramRootElementSelectionPage.setDescription( Messages.HwconfigNewDiagramFileWizard_RootSelectionPageDescription );
                diagramRootElementSelectionPage.setModelElement( diagramRoot );
                myEditingDomain = editingDomain;
    }

    @Override
    public void addPages()
    {
        addPage( myFileCreationPage );
        addPage( diagramRootElementSelectionPage );
    }

    @Override
    public boolean performFinish()
    {
        List affectedFiles = new LinkedList();
        // createNewFile creates the file from the first page's folder and name, and
        // HwconfigDiagramEditorUtil.setCharset is applied to it before anything is written.
        final IFile diagramFile = myFileCreationPage.createNewFile();
        HwconfigDiagramEditorUtil.setCharset( diagramFile );
        // The new file is listed as affected so the transactional command declares which file it
        // modifies.
        affectedFiles.add( diagramFile );
        // The diagram resource always gets a platform resource URI from the new file's workspace
        // path, even when the model came from a file URI.
        URI diagramModelURI = URI.createPlatformResourceURI( diagramFile.getFullPath().toString(), true );
        ResourceSet resourceSet = myEditingDomain.getResourceSet();
        final Resource diagramResource = resourceSet.createResource( diagramModelURI );
        AbstractTransactionalCommand command = new AbstractTransactionalCommand( myEditingDomain, Messages.HwconfigNewDiagramFileWizard_InitDiagramCommand, affectedFiles )
        {
            @Override
            protected CommandResult doExecuteWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException
            {
                // The element is read from the selection page, so it may differ from the root
                // given to the constructor; per getDiagramVisualID, only HardwareDevice instances
                // yield 79 and pass.
                int diagramVID = HwconfigVisualIDRegistry.getDiagramVisualID( diagramRootElementSelectionPage.getModelElement() );
                if ( diagramVID != 79 )
                {
                    return CommandResult.newErrorCommandResult( Messages.HwconfigNewDiagramFileWizard_IncorrectRootError );
                }
                // The type Hwconfig is what HwconfigVisualIDRegistry.getVisualID(View) maps back
                // to 79 for a diagram.
                Diagram diagram = ViewService.createDiagram( diagramRootElementSelectionPage.getModelElement(), "Hwconfig", //$NON-NLS-1$
                        HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT );
                // Adding to the resource inside the command keeps the change within the editing
                // domain's write transaction.
                diagramResource.getContents().add( diagram );
                return CommandResult.newOKCommandResult();
            }
        };
        try
        {
            // Save and open follow only if execute does not throw; each exception type gets its
            // own log message.
            OperationHistoryFactory.getOperationHistory().execute( command, new NullProgressMonitor(), null );
            diagramResource.save( HwconfigDiagramEditorUtil.getSaveOptions() );
            HwconfigDiagramEditorUtil.openDiagram( diagramResource );
        }
        catch ( ExecutionException e )
        {
            ExceptionLogger.logException( (Exception) e );
            HwconfigDiagramEditorPlugin.getInstance().logError( "Unable to create model and diagram", e ); //$NON-NLS-1$
        }
        catch ( IOException ex )
        {
            ExceptionLogger.logException( ex );
            HwconfigDiagramEditorPlugin.getInstance().logError( "Save operation failed for: " + diagramModelURI, ex ); //$NON-NLS-1$
        }
        catch ( PartInitException ex )
        {
            ExceptionLogger.logException( (Exception) ex );
            HwconfigDiagramEditorPlugin.getInstance().logError( "Unable to open editor", ex ); //$NON-NLS-1$
        }
        // True is returned on every path, so the wizard closes even after a logged failure.
        return true;
    }

    private static class DiagramRootElementSelectionPage extends ModelElementSelectionPage
    {
        protected DiagramRootElementSelectionPage( String pageName )
        {
            super( pageName );
        }

        @Override
        protected String getSelectionTitle()
        {
            return Messages.HwconfigNewDiagramFileWizard_RootSelectionPageSelectionTitle;
        }

        @Override
        protected boolean validatePage()
        {
            // With nothing selected the page shows the no-selection message and is invalid.
            if ( selectedModelElement == null )
            {
                setErrorMessage( Messages.HwconfigNewDiagramFileWizard_RootSelectionPageNoSelectionMessage );
                return false;
            }
            // Otherwise the element is valid only if some view provider can create a Hwconfig
            // diagram for it; the error message is cleared on success.
            boolean result = ViewService.getInstance().provides( new CreateDiagramViewOperation( new EObjectAdapter( selectedModelElement ),
                    "Hwconfig", HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT ) ); //$NON-NLS-1$
            setErrorMessage( result ? null : Messages.HwconfigNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage );
            return result;
        }
    }
}
