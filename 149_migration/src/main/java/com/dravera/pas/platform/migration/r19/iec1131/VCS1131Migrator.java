/*
 * Migrates IEC 61131 project content forward by writing a .metadata file for each model object and
 * then rebuilding the folder layout under the target src folder. For each model object it saves
 * the resource and writes a .metadata file holding the CRCs of its XMI and section files, which
 * are taken out of the internal properties. migrateForward follows a fixed order: child content of
 * POU containers and folders is written first, then each model type gets its metadata, then
 * poulibxmi files are deleted, then the global, POU and type containers are moved into new
 * folders. The internal properties are shared state that each step edits, so the CRC update and
 * save come last.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class VCS1131Migrator extends ASimpleMigration {
    
    public static final String SRC_DIR = "src\\"; //$NON-NLS-1$
    
    private static final String DOT = "."; //$NON-NLS-1$
    /**
     * Suffix for a section file, e.g. "CODE_SECTION" gives "_CODE_SECTION.pou"; migrate1131Object
     * puts it in place of ".ext" to name the section files beside an XMI.
     */
    private static final String CODE_FILE_TEMPLATE = "_%s.pou"; //$NON-NLS-1$
    private static final String DIR_AND_FILE_TEMPLATE = "%s\\%s%s"; //$NON-NLS-1$
    /**
     * No dot between id and extension: folder "/p/src", id "abc", ext "pouxmi" gives
     * "/p/src/abcpouxmi.metadata", joined with the system's separator.
     */
    private static final String METADATA_FILE_TEMPLATE= "%s" + File.separator + "%s%s.metadata"; //$NON-NLS-1$
    
    /**
     * Fills the static name maps, whose keys are old file suffixes and whose values are new names,
     * e.g. "_CODE_SECTION.pou" to "CS.pou", while XMI and metadata extensions keep their names.
     * Since the maps are static, each construction puts the same entries again and the content
     * stays the same.
     */
    public VCS1131Migrator() {
        POU_TYPE_TO_NEW_NAME.put(String.format(CODE_FILE_TEMPLATE,"CODE_SECTION"), "CS.pou");
        POU_TYPE_TO_NEW_NAME.put(String.format(CODE_FILE_TEMPLATE,"VAR_SECTION"), "VS.pou");
        POU_TYPE_TO_NEW_NAME.put(DOT+"poucontainerxmi", DOT+"poucontainerxmi");
        POU_TYPE_TO_NEW_NAME.put(DOT+"poufolderxmi", DOT+"poufolderxmi");
        POU_TYPE_TO_NEW_NAME.put(DOT+"pouxmi", DOT+"pouxmi");        
        POU_TYPE_TO_NEW_NAME.put(DOT+"metadata", DOT+"metadata");
        
        GLOBAL_TYPE_TO_NEW_NAME.put(String.format(CODE_FILE_TEMPLATE,"GLOBAL_SECTION"), "GS.pou");
        GLOBAL_TYPE_TO_NEW_NAME.put(DOT+"pougvxmi", DOT+"pougvxmi");
        GLOBAL_TYPE_TO_NEW_NAME.put(DOT+"metadata", DOT+"metadata");
        
        DDT_TYPE_TO_NEW_NAME.put(String.format(CODE_FILE_TEMPLATE,"TYPE_SECTION"), "TS.pou");
        DDT_TYPE_TO_NEW_NAME.put(DOT+"dtcontainerxmi", DOT+"dtcontainerxmi");
        DDT_TYPE_TO_NEW_NAME.put(DOT+"dtfolderxmi", DOT+"dtfolderxmi");
        DDT_TYPE_TO_NEW_NAME.put(DOT+"dtxmi", DOT+"dtxmi");
        DDT_TYPE_TO_NEW_NAME.put(DOT+"metadata", DOT+"metadata");
    }
    
    private static final Map<String,String> POU_TYPE_TO_NEW_NAME = new HashMap<>();
    private static final Map<String,String> DDT_TYPE_TO_NEW_NAME = new HashMap<>();
    private static final Map<String,String> GLOBAL_TYPE_TO_NEW_NAME = new HashMap<>();
    
    /**
     * Does nothing when there are no internal properties or no project ID. Every lookup uses the
     * ResourceSet of the first target resource, so at least one must exist.
     */
    @Override
    public void migrateForward(MigrationContext context) {

        final PasProperties internalProps = CommonMigrationUtils.getInternalProperties(context);
        if(internalProps == null){
            return;
        }
        
        final ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
        final String projectId = CommonMigrationUtils.getProjectID(rs);
        
        if(projectId == null){
            return;
        }
        
        migrate1131Object(context, rs, internalProps, "GlobalVariables", "pougvxmi", new String[] {"GLOBAL_SECTION"}, projectId);
        
        handleChildrenContent(context, rs, internalProps, "POUContainer", "poucontainerxmi");        
        migrate1131Object(context, rs, internalProps, "POUContainer", "poucontainerxmi", new String[] {}, projectId);
        
        migrate1131Object(context, rs, internalProps, "TypeContainer", "dtcontainerxmi", new String[] {}, projectId);        
        migrate1131Object(context, rs, internalProps, "TypeDefinitions", "dtxmi", new String[] {"TYPE_SECTION"}, projectId);
        
        handleChildrenContent(context, rs, internalProps, "POUContainerFolder", "poufolderxmi");
        migrate1131Object(context, rs, internalProps, "POUContainerFolder", "poufolderxmi", new String[] {}, projectId);
        
        migrate1131Object(context, rs, internalProps, "Program", "pouxmi", new String[] {"CODE_SECTION", "VAR_SECTION"}, projectId);
        
        migrate1131Object(context, rs, internalProps, "TypeContainerFolder", "dtfolderxmi", new String[] {}, projectId);
        
        // The global-variable container is looked up before the poulibxmi files are deleted.
        Iterator<EObject> containerIt = MigrationUtils.getItemSet(rs, "GlobalVariables", "pougvxmi").iterator();
        
        removePOULibXMIs(context, internalProps);
        
        // Only the first global-variable object is moved, and its tree is not walked, so
        // ContainerType gets no folder type and no prefix.
        EObject containerObj = containerIt.next();
        File srcDir = new File(context.getProjectSrcFolderTo());
        ContainerType container = new ContainerType(context, null, null, GLOBAL_TYPE_TO_NEW_NAME, "pougvxmi", "-IEC61131G");
        String name = (String) MigrationUtils.getFeature(containerObj, "name");
        String id = (String) MigrationUtils.getFeature(containerObj, "id");
        container.updateExternalFileAttributes(containerObj, id);
        container.createFolder(srcDir, name,  id, containerObj.eResource().getURI().fileExtension());
        URI uri = containerObj.eResource().getURI();
        // Repoints the resource into the new folder, e.g. ".../src/abc.pougvxmi" becomes
        // ".../src/-IEC61131G/.pougvxmi".
        uri =  uri.trimSegments(1).appendSegment("-IEC61131G").appendSegment(".pougvxmi"); //$NON-NLS-1$ //$NON-NLS-2$
        containerObj.eResource().setURI(uri); 
        
        containerIt = MigrationUtils.getItemSet(rs, "POUContainer", "poucontainerxmi").iterator();
        containerObj = containerIt.next();
        // POU and type trees differ only in folder type, leaf prefix ("P$" or "D$"), name map,
        // extension and folder suffix; migrateOnDisk passes the prefix and map down to each nested
        // FolderType.
        container = new ContainerType(context, "POUContainerFolder", "P$", POU_TYPE_TO_NEW_NAME, "poucontainerxmi", "-IEC61131P");
        migrateOnDisk(containerObj, rs, srcDir, "POUContainerFolder", "poufolderxmi", container, projectId);
            
        containerIt = MigrationUtils.getItemSet(rs, "TypeContainer", "dtcontainerxmi").iterator();
        container = new ContainerType(context, "TypeContainerFolder", "D$", DDT_TYPE_TO_NEW_NAME, "dtcontainerxmi", "-IEC61131D");
        migrateOnDisk(containerIt.next(), rs, srcDir, "TypeContainerFolder", "dtfolderxmi", container, projectId);
        
        // Runs after every step that removes entries, so the CRC covers the final property set.
        CommonMigrationUtils.updateCrc(context, internalProps);  
        CommonMigrationUtils.saveInternalProperties(context, internalProps);
    }

    /**
     * For each object of the given type, both writers read the same XMI file and write into the
     * target src folder; migrateForward calls this before saving the same objects' metadata.
     */
    private void handleChildrenContent(MigrationContext context, ResourceSet rs, PasProperties internalProps, String modelName, String xmi) {
        Set<EObject> containers = MigrationUtils.getItemSet(rs, modelName, xmi);
        File srcDir = new File(context.getProjectSrcFolderTo());
        for(EObject container : containers) {
            File modelFile = new File(container.eResource().getURI().toFileString());   
            new PouFolderXMIWriter().writeContainerXmi(context, modelFile, srcDir, internalProps);
            new PouXMIWriter().writeContainerXmi(context, modelFile, srcDir, internalProps);
        }
    }

    /**
     * Creates a folder for the container under parent, then recurses into child folders that the
     * parent type selects and creates a node for any other child. unsetXMIAttributes runs on the
     * container only after all its children are placed.
     */
    @SuppressWarnings("unchecked")
    private void migrateOnDisk(EObject container, ResourceSet rSet, File parent, String dirObjectType, String fileExt, ParentType parentType, String projectId) {
        
        String parentName = (String) MigrationUtils.getFeature(container, "name");
        String parentId = (String) MigrationUtils.getFeature(container, "id");
        File newParentLocation = parentType.createFolder(parent, parentName, parentId, container.eResource().getURI().fileExtension());
        
         List<EObject> children = (List<EObject>) MigrationUtils.getFeature(container, "children");
         
        for(EObject child : children) {
            if(parentType.isFolderOfInterest(container, child)) {
                migrateOnDisk(child, rSet, newParentLocation, dirObjectType, fileExt, new FolderType(parentType.getContext(), parentType.getLeafDirPrefix(), parentType.getTypeAndNewNames(), rSet, dirObjectType, fileExt), projectId);
            } else {
                // poulibxmi children are skipped because removePOULibXMIs has already deleted
                // their files.
                if(!child.eResource().getURI().fileExtension().equals("poulibxmi")){ //$NON-NLS-1$
                    parentType.createChildNode(newParentLocation, child);
                }
                
            }
        }
        parentType.unsetXMIAttributes(container, newParentLocation);
    }
    
    /**
     * For each object with a unique URI, moves the CRC of its XMI file and of each named section
     * file from the internal properties into a map, adds the project ID under "PID", saves the
     * resource and writes the map into the metadata file. Example: "abc.pouxmi" with ext "pouxmi"
     * and "CODE_SECTION" gives "abc_CODE_SECTION.pou".
     */
    private void migrate1131Object(MigrationContext context, ResourceSet rs, PasProperties internalProps, String modelObjName, String fileExt, String[] extraFileNames, String projectID) {
        Set<EObject> container = MigrationUtils.getUniqueURIItemSet(rs, modelObjName, fileExt);
        Iterator<EObject> objectsOfType = container.iterator();
        
        while(objectsOfType.hasNext()){
            EObject _1131Object = objectsOfType.next();
            String id = (String) MigrationUtils.getFeature(_1131Object, "id");
            Date date = CommonMigrationUtils.getLastModificationDateAndNullObject(_1131Object);
            String xmiFile = _1131Object.eResource().getURI().lastSegment();            
            // A file with no entry still goes into the map, with a null CRC.
            String fileCrc = (String) internalProps.get(xmiFile);
            
            Map<String, String> containerFileNameToCrc = new HashMap<>();
            
            containerFileNameToCrc.put(xmiFile, fileCrc);
            // Removing the entry keeps it from staying in the internal properties once it is
            // stored in metadata.
            internalProps.remove(xmiFile);
            
            for(String propName : extraFileNames){
                String fileName = xmiFile.replaceFirst(DOT+fileExt, String.format(CODE_FILE_TEMPLATE, propName));
                fileCrc = (String) internalProps.get(fileName);
                containerFileNameToCrc.put(fileName, fileCrc);
                
                internalProps.remove(fileName);
            }
            
            containerFileNameToCrc.put("PID", projectID); //$NON-NLS-1$
            
            try {
                context.saveResource(_1131Object.eResource(), false);
                CommonMigrationUtils.createIEC1131Metadata(String.format(METADATA_FILE_TEMPLATE, context.getProjectSrcFolderTo(), id, fileExt), date, containerFileNameToCrc);
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                throw new MigrationException(Messages.PASMigration_R19_VCS, true);
            }
        }
    }
    
    /**
     * Deletes each file in the top level of the target src folder whose name ends in "poulibxmi",
     * and drops its property entry. The first failed delete ends the migration, and earlier
     * deletions stay done.
     */
    private void removePOULibXMIs(MigrationContext context, PasProperties internalProps) {
        File srcFolder = new File(context.getProjectSrcFolderTo());
        File[] libFiles = srcFolder.listFiles(new FilenameFilter() {
            
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith("poulibxmi"); //$NON-NLS-1$
            }
        });
        
        Arrays.stream(libFiles).forEach(file -> {
            try {
                Files.delete(file.toPath());
                internalProps.remove(file.getName());
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                throw new MigrationException(Messages.PASMigration_R19_VCS, true);
            }
        });
        
    }

    /**
     * No backward step, so the project is left unchanged.
     */
    @Override
    public void migrateBackwards(MigrationContext context) {
    }
}
