package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is a common base class for POU/Type container folders and actual folders.
 *
 */
public abstract class ParentType
{
	/**
	 * _leafDirPrefix may be null; updateExternalFileAttributes treats null as the global-variables
	 * case.
	 */
	protected final MigrationContext _context;
	protected final String _leafDirPrefix;
	private final Map<String, String> _fileTypeToNewNames;

	/**
	 * Create a ParentType.
	 * @param context the context of the migration this parent type is taking place in
	 * @param leafDirPrefix the dir prefix which must be added to each leaf directory name
	 * @param typeAndNewNames a map from old file type to a new file name.
	 */
	public ParentType(MigrationContext context, String leafDirPrefix, Map<String, String> typeAndNewNames)
	{
		_context = context;
		_leafDirPrefix = leafDirPrefix;
		_fileTypeToNewNames = typeAndNewNames;
	}
	
	/** This method is used to see if a folder (POU or Type) is contained by the container folder associated with this class
	 * @param parent the parent of the element to check.  If this method is being called for a container folder, then the 
	 * parent will be null. If it is being called for a non container folder, then the parent is guaranteed to be another 
	 * folder.
	 * @param element the element to check to see if it is contained by this
	 * @return true if the passed in element is contain by this element, false otherwise
	 */
	public abstract boolean isFolderOfInterest(EObject parent, EObject element);

	/** This method is used to create the underlying folder represented by the CORE element with the given id.
	 * @param parentLoc location where directory should be created
	 * @param folderName name of the folder to create
	 * @param id the id of the POU or CORE TypeDirectory to create a directory for
	 * @param ext the extension of the element which will be moved to the newly created folder
	 * @return the newly created directory
	 */
	public abstract File createFolder(File parentLoc, String folderName, String id, String ext);

	/** This method is used to move files that are named with an ID starting part to a new directory.
	 * @param id the ID identifying the files to move.
	 * @param dest the destination directory to move the files
	 * @param ext the extension used to locate the metadata file of the element
	 */
	public void moveAssociatedFiles(String id, File dest, String ext)
	{
		File srcDir = new File(_context.getProjectSrcFolderTo());

		// Selects every file in the source folder whose name starts with id.
		File[] objFiles = srcDir.listFiles(new FileFilter() {
			 
			@Override
			public boolean accept(File file) {
				return file.getName().startsWith(id);
			} 
		});
		try
		{
			File metadataFile = new File(_context.getProjectSrcFolderTo(), id+ext+".metadata");
			// Uses the element's own "<id><ext>.metadata" when present, otherwise the metadata
			// already in dest.
			PasProperties properties = CommonMigrationUtils.getMetadataFile(metadataFile.exists() ? metadataFile.getAbsolutePath() : new File(dest,".metadata").getAbsolutePath()); 
			Arrays.stream(objFiles).forEach(f -> {
				// The key is the name after the id; for id "A1" and file "A1CS" the key is "CS".
				// Files without a mapping stay where they are.
				String newName = _fileTypeToNewNames.get(f.getName().substring(id.length()));
				if (newName != null)
				{
					try
					{
						// The CRC entry is re-keyed to the new name so the metadata written to
						// dest matches the moved files.
						Object crc = properties.remove(f.getName());
						if (crc != null)
						{
							properties.put(newName, crc);
						}
						// ATOMIC_MOVE throws if the platform cannot move atomically, for example
						// across file stores; that aborts the migration.
						Files.move(f.toPath(), new File(dest, newName).toPath(), StandardCopyOption.ATOMIC_MOVE);
					}
					catch (IOException e1)
					{
						ExceptionLogger.logException(e1);
						throw new MigrationException(Messages.PASMigration_R19_VCS,true);
					}
				}
			});
			// Properties are written to dest before the old metadata file is deleted; delete does
			// nothing if it never existed.
			CommonMigrationUtils.updateMetaDataFilesCRC(properties, new File(dest,".metadata").getAbsolutePath());
			metadataFile.delete();
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS,true);
		}
	}

	/**
	 * This method is used to create folders for POUs contained by this folder type.
	 * @param dir the directory the folder will be created under
	 * @param child the folder containing the pous
	 */
	protected void createChildNode(File dir, EObject child)
	{
		String id = (String)MigrationUtils.getFeature(child, "id");
		String name = (String)MigrationUtils.getFeature(child, "name");
		//using the POU name as the directory name
		File typeDir = new File(dir, (_leafDirPrefix == null ? "" : _leafDirPrefix) + name);
		typeDir.mkdir();
		// Locations and metadata are saved while the resource still has its old URI; only then is
		// it retargeted and its files moved.
		updateExternalFileAttributes(child, id);
		if (_leafDirPrefix != null)
		{
			URI myuri = URI.createFileURI(dir.getAbsolutePath());
			if (_leafDirPrefix.equals(Migration1131Constants.DDTFOLDER_PREFIX)) 
			{
				// Example: dir/D$Name/.dtxmi; POUs get dir/P$Name/.pouxmi instead.
				myuri = myuri.appendSegment(_leafDirPrefix+name).appendSegment(Migration1131Constants.DOT_DDT_XMI);
			}
			else if (_leafDirPrefix.equals(Migration1131Constants.POUFOLDER_PREFIX))
			{
				myuri = myuri.appendSegment(_leafDirPrefix+name).appendSegment(Migration1131Constants.DOT_POU_XMI);
			}
			child.eResource().setURI(myuri);
		}
		// The extension passed is that of the retargeted URI, such as "pouxmi", without a leading
		// dot.
		moveAssociatedFiles(id, typeDir, child.eResource().getURI().fileExtension());
	}

	/**
	 * This method is used to update the variable and source file location attributes of a pou. In addition, it is used to 
	 * update the metadata entry of the pou.
	 * @param pou object to update
	 * @param pouId id of the pou
	 */
	public void updateExternalFileAttributes(EObject pou, String pouId)
	{
		// A null prefix means global variables: only the source location is set, to GS.pou.
		if (_leafDirPrefix == null)
		{
			MigrationUtils.setFeature(pou, Migration1131Constants.SOURCE_FILE_LOCATION, Migration1131Constants.NEW_GLOBAL_SECTION_PROPERTY_VALUE);
		}
		else
		{
			// Types get only a var location (TS.pou); every other prefix gets VS.pou and CS.pou.
			if (_leafDirPrefix.equals(Migration1131Constants.DDTFOLDER_PREFIX))
			{
				MigrationUtils.setFeature(pou, Migration1131Constants.VAR_FILE_LOCATION, Migration1131Constants.NEW_DDT_SECTION_PROPERTY_VALUE);

			}
			else
			{
				MigrationUtils.setFeature(pou, Migration1131Constants.VAR_FILE_LOCATION, Migration1131Constants.NEW_VAR_SECTION_PROPERTY_VALUE);
				MigrationUtils.setFeature(pou, Migration1131Constants.SOURCE_FILE_LOCATION, Migration1131Constants.NEW_CODE_SECTION_PROPERTY_VALUE);
			}
		}
		try 
		{
			_context.saveResource(pou.eResource(), false);
			String fileExtension = pou.eResource().getURI().fileExtension();
			File metadataFile = new File(_context.getProjectSrcFolderTo(), pouId+fileExtension+".metadata");
			PasProperties properties = CommonMigrationUtils.getMetadataFile(metadataFile.getAbsolutePath()); 
			URI uri = pou.eResource().getURI();
			// The metadata entry is keyed by the last URI segment and maps to the resource file
			// path.
			CommonMigrationUtils.updateMetadata(properties, metadataFile.getAbsolutePath(), Collections.singletonMap(uri.lastSegment().toString(), uri.toFileString()));
		}
		catch (IOException e1)
		{
			ExceptionLogger.logException(e1);
			throw new MigrationException(Messages.PASMigration_R19_VCS,true);
		}
	}
	
	/** This method is used to unset the XMI attributes on dirs which actual represent POU or Type folders
	 * @param dirObject the EObject referenced by the directory to update
	 * @param dir the directory to update
	 */
	public void unsetXMIAttributes(EObject dirObject, File dir)
	{
		MigrationUtils.unsetFeature(dirObject, "children");
		try
		{
			URI uri = dirObject.eResource().getURI();
			String newXMIFileName = uri.fileExtension();
			// dir must lie under the project source folder; its relative path is split into segments.
			// Example: .../src/P1/P2 turns src/f.poufolderxmi into src/P1/P2/.poufolderxmi.
			String newFileLoc = new File(_context.getProjectSrcFolderTo()).getAbsoluteFile().toPath().relativize(dir.getAbsoluteFile().toPath()).toString();
			String[] dirs = newFileLoc.split(Pattern.quote(File.separator));
			
			uri = uri.trimSegments(1);
			
			for (String d:dirs)
			{
				uri = uri.appendSegment(d);
			}
			uri = uri.appendSegment("."+newXMIFileName);
			
			dirObject.eResource().setURI(uri);
			_context.saveResource(dirObject.eResource(), false);
			
			String fileExtension = "." + dirObject.eResource().getURI().fileExtension();
			String path = new File(dir, ".metadata").getAbsolutePath();
			// The key is the dotted extension, mapped to the dotted file inside dir.
			CommonMigrationUtils.updateMetadata(CommonMigrationUtils.getMetadataFile(path), path, Collections.singletonMap(fileExtension, new File(dir, fileExtension).getAbsolutePath()));
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS,true);
		}
	}

	public MigrationContext getContext()
	{
		return _context;
	}
	
	public String getLeafDirPrefix()
	{
		return _leafDirPrefix;
	}
	
	public Map<String, String> getTypeAndNewNames()
	{
		return _fileTypeToNewNames;
	}
}
