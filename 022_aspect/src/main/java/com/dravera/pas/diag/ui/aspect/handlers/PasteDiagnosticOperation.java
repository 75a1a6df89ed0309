package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.instances.CreateDiagnosticConfiguration;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Operation that pastes a copied diagnostic into a project as a new diagnostic
 * with a unique name and DID.
 *
 */
public class PasteDiagnosticOperation extends PASAbstractEMFOperation {

    
    /**
     * The source item from the clipboard; doExecute rewrites some of its remedy texts in place.
     */
    private final DiagnosticItem _diagnostic;
    /**
     * Null until doExecute has created the new item.
     */
    private DiagnosticItem _newlyPastedDiagnostic;
    private RecordedMessages messages;
    private Project _project;

    /**
     * Creates a new {@link PASAbstractEMFOperation} operation.
     * 
     * @param messages
     *            the messages recorded while creating the diagnostic
     * @param domain
     *            the domain to execute this operation in
     * @param project
     *            the project the diagnostic is pasted into
     * @param label
     *            the label of this operation to display in the ui
     * @param diagnostic
     *            the diagnostic to paste
     */
    public PasteDiagnosticOperation( final RecordedMessages messages,
                                     final TransactionalEditingDomain domain, Project project, final String label, DiagnosticItem diagnostic ){
        super( domain, label );

        this._diagnostic = diagnostic;
        this._project = project;
        this.messages = messages;
    }
    
    /**
     * Appends an integer to the end of the diagnostic name if it is not unique.
     * If an integer is currently the last part of the name, it is incremented by one
     * 
     * @param currentName The current name
     * @return The appended name
     */
    private String getNextName(String currentName){
        
        //Gets the position of the underscore
        int indexOfUnderscore = currentName.lastIndexOf( "_" );
        
        //Will be true if the current number at the end
        boolean allDigits = true;
        
        //Gets the part after the underscore 
        //Example: Diag_123, this example will be 123
        String lastSection = currentName.substring( indexOfUnderscore + 1 ); 
        
        //Ensures the last section of the name is  the number
        for(char c: lastSection.toCharArray())
        {
            // A name without an underscore is checked as a whole, so "Pump" is not all digits,
            // while a name ending in "_" leaves an empty section that counts as all digits.
            if('0' > c || c > '9')
            {
                allDigits = false;
            }
        }
        
        //Creates the default name by appending "_1"
        String defaultName = currentName + "_1";
        
        //Checks to see if the name already ends with a number or the default name is taken
        if(indexOfUnderscore != -1 && allDigits || !nameIsUnique(defaultName))
        {
            // Numbering restarts at 1 rather than continuing the old suffix: "Diag_123" becomes
            // "Diag_1", or the first free "Diag_N". Names match ignoring case, so "diag_1" also
            // blocks "Diag_1".
            int num = 0;
            
            //Adds an underscore if there isn't one already present
            if(indexOfUnderscore == -1 || !allDigits)
            {
                // Moves the cut point to the end of the name, so the loop appends "_N" to the
                // whole name: "Tank_A" gives "Tank_A_2" when "Tank_A_1" is taken.
                String newName = currentName + "_";
                indexOfUnderscore = newName.lastIndexOf( "_" );
            }
            
            String newName;
            do{

                //Increments by one placing the number at end
                num++;

                //Sets the new name
                newName = currentName.substring( 0 , indexOfUnderscore) + "_" + num;

            }while(!nameIsUnique(newName));
            return newName;
        }
        
        // Reached only for names not ending in "_digits" whose "_1" form is free, e.g. "Pump" to
        // "Pump_1".
        return defaultName;
    }
    
    /**
     * Compares the diagnostic's current name to the rest of the diagnostics in the same project to ensure all of the names are unique.
     * 
     * @param newName The new name of the diagnostic
     * @return True if the name is unique, False if it isn't
     */
    private boolean nameIsUnique(String newName){
        
        //Sets default condition to true
        boolean isUnique = true;
        
        //All the current diagnostic names in the project
        ArrayList< String > currDiagnosticNames = new ArrayList<String>();
        
        // Retrieve the diagnostic aspect for the project
        DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect( _project );
        
        // Without a diagnostic aspect every name counts as unique.
        if( diagAspect != null ){
        	// Get all the items grouped by the diagnostic aspect
            EList<DiagnosticItem> diagItems = diagAspect.getDiagnosticItems();

            DiagnosticItem currDI = null;
            for(int i = 0 ; i < diagItems.size() ; i++){

                currDI = diagItems.get( i );

                //Adds all names to be compared
                currDiagnosticNames.add(currDI.getName());
            }
            
            // Compared ignoring case; all names are scanned even after a match is found.
            for(int i = 0 ; i < currDiagnosticNames.size() ; i++){

                //Makes name not case sensitive for comparison
                newName = newName.toLowerCase();

                //If the old name matches the new name then it is not unique
                if( newName.equals( ( currDiagnosticNames.get( i ).toString().toLowerCase() ) ) )
                {
                    isUnique = false;
                }
            }
            return isUnique;
        }
        return isUnique;
    }
    

    /**
     * Only the first decider configuration of the source is read; a source with none fails with an
     * index error.
     */
    @Override
    protected IStatus doExecute( final IProgressMonitor monitor, final IAdaptable info ) throws ExecutionException {

        //Get the first id from the list as we only support one configuration
        DiagnosticInfoDeciderConfig config =_diagnostic.getDiagnosticInfoDeciderConfigs()
                        .get( 0 );
        DiagnosticInformation diagInfo = config.getDiagnosticInformation();

        //Gets original name of diagnostic
        String nameOfPastedDiagnostic = _diagnostic.getName();

        //Checks to see if the name is unique and if not, creates a new name
        if(!nameIsUnique(nameOfPastedDiagnostic))
        {
            // Reached only when the name is taken in the target project.
            nameOfPastedDiagnostic = getNextName(_diagnostic.getName());
        }
        
        DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();

        // The DID kind is the first character of a localized label, chosen by the user mode.
        if( UserModeUtil.isCSUserMode() ){
            did.setKindPart( AspectMessages.getString( "KindP_LABEL" ).charAt( 0 ) );
        } else {
            did.setKindPart( AspectMessages.getString( "KindC_LABEL" ).charAt( 0 ) );
        }

        // Every pasted DID starts from class 1 and number 1; the source DID is not reused.
        did.setClassPart( "1" );
        did.setNumberPart( "1" );

        CreateDiagnosticController diagController = new CreateDiagnosticController( _project );
        // The cache is loaded for the target project, the same one the controller was built for.
        diagController.reloadDidCache(_project);

        //Checks to see if the DID is availible for the new diagnostic 
        while(!diagController.isUniqueDID(did))
        {
            // Repeats until the controller reports the DID as unused.
            did.setNumberPart( Integer.parseInt( did.getNumberPart() ) + 1 + "" );
        }

        DiagnosticsXMLDBExportParser databaseController = null;
        Map<String, String> texts = null;

        //The message text from the diagnostic being copied
        String shortText = diagInfo.getShortText();

        //Checks to ensure the short text is from the database and gets it
        if(shortText.startsWith("MSG_PFB")){
            databaseController = new DiagnosticsXMLDBExportParser();
            try {
                databaseController.parseText();
                texts = databaseController.get_textHashmap();
                if(texts.get(shortText) != null)
                    shortText = texts.get( shortText );
            } catch( Exception e ) {
                ExceptionLogger.logException( e );
                e.printStackTrace();
            }
        }

        //Updates all of the remedies, reusing the parsed texts if available
        EList<Remedy> remedies = diagInfo.getRemedyList().getRemedies();
        for ( Remedy r : remedies ){
            
            String origStr = r.getText();

            // Remedy keys with this prefix get their resolved text; the parser from the short text
            // step is reused, or created here on first need.
            if ( origStr.startsWith( "ACT_PFB" ) ){

            	if (databaseController == null) {
		            databaseController = new DiagnosticsXMLDBExportParser();
		            databaseController.parseText();
		            texts = databaseController.get_textHashmap();
            	}
                String resolved = texts != null ? texts.get( r.getText() ) : null;
                if ( resolved != null ) {
                    origStr = resolved;
                    // This changes the source diagnostic's remedy, which is also the list handed to
                    // the new item below.
                    r.setText( origStr );
                }
            }
            
        }

        // The condition is copied so the source keeps its own; the copy gets a fresh id and no
        // logical address.
        Condition conditionCopy = EcoreUtil.copy( _diagnostic.getSetCondition() );
        // Paste resets the variable logical address value 
        conditionCopy.setVariableLogicalAddress( null );
        conditionCopy.setId( EcoreUtil.generateUUID() );
        
        // Priority, scope and condition are passed as copies, so the new item does not share them
        // with the source; the remedy list is passed as it is.
        _newlyPastedDiagnostic =
            diagController.createDiagnostic( CreateDiagnosticParameter.createUsing( messages ).setDiagnosticName( nameOfPastedDiagnostic ).setDid( did )
                .setComment( _diagnostic.getComment() ).setMessageText( shortText ).setPriority( EcoreUtil.copy( diagInfo.getPriority() ) ).setScope( EcoreUtil
                    .copy(
                        diagInfo.getScope() ) )
                .setSetCondition( conditionCopy ).setSuppressionTime( diagInfo.getSuppressionTime() ).setRemedyList( diagInfo.getRemedyList() ).setAuthor( _diagnostic.getAuthor() )
                .setCreationType( CreationType.PASTE ) );
        
        // Each configured instance of the source is recreated on the new item; a failed one is
        // logged and the rest continue.
        addConfiguredInstancesFromSourceDiagnosticToPastedDiagnostic(_diagnostic, _newlyPastedDiagnostic);
        
        //Gets location information for the new diagnostic
        DiagnosticInfoDeciderConfig newDiag = _newlyPastedDiagnostic
        		.getDiagnosticInfoDeciderConfigs().get( 0 );
        LocationInformation newLocation = newDiag.getDiagnosticInformation().getLocationInformation();
        
        //Gets location information from the diagnostic being pasted
        DiagnosticInfoDeciderConfig oldDiag = _diagnostic
        		.getDiagnosticInfoDeciderConfigs().get( 0 );
        LocationInformation oldLocation = oldDiag.getDiagnosticInformation().getLocationInformation();
        
        //Copies and sets the old locations information values to the new diagnostic
        try {
	        // Location values are copied after the item exists; a failure here is only logged and
	        // the paste still returns OK.
	        SaveUtils.SetLocationCopyOperation setLocationOper = new SaveUtils.SetLocationCopyOperation(newLocation, oldLocation);
        	setLocationOper.execute(null, null);
        } catch( ExecutionException e ){
        	ExceptionLogger.logException( e );
            e.printStackTrace();
        }
        return Status.OK_STATUS;
    }

    /**
     * Null before doExecute runs or when it failed before creating the item.
     */
    public DiagnosticItem getNewlyPastedDiagnostic() {
        return _newlyPastedDiagnostic;
    }
    

    /**
     * Adds the configured instances of the source diagnostic to the destination diagnostic.
     */
    @SuppressWarnings( { "cast" } )
    private void addConfiguredInstancesFromSourceDiagnosticToPastedDiagnostic(DiagnosticItem sourceDiagnostic, DiagnosticItem destinationDiagnostic){
        
        Collection<DiagnosticTreeInstanceWrapper> configuredDiags = DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances( sourceDiagnostic );

        for(DiagnosticTreeInstanceWrapper sourceConfiguredInst : configuredDiags){            
        	CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration( sourceConfiguredInst.getDiagInstanceModelObject().getDiagnosticInformation(),
             (DiagnosticItem)destinationDiagnostic, sourceConfiguredInst.getLogicalAddress().toString(), sourceConfiguredInst.getLocationInformation() );
            try {
    			operation.execute( null, null );
    		} catch( ExecutionException e ) {
    			ExceptionLogger.logException( e );
    		}  
        }
    }

}
