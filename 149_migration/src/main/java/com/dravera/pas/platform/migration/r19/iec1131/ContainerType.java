/*
 * Moves one container folder's content into a single folder named _containingDirName directly
 * under the project's target source folder. The constructor has side effects: it removes the
 * TriggerRoot child from the project config text, clears the children of every watch list and
 * saves the watch list resource. isFolderOfInterest selects elements by their class name.
 * createFolder creates the directory, moves the id-named files into it and rewrites the matching
 * hrefs in the project config. unsetXMIAttributes renames the container object and relocates its
 * XMI resource into the new folder, then records it in that folder's metadata.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * This class represents a POU or Type container folder.  This class is required since this container folder will be moved
 * to an outside location.  Only a POU or Type folder may belong in a container folder. 
 *
 */
public class ContainerType extends ParentType
{
	/**
	 * Closing tag that removeTriggerRoot searches for after the TriggerRoot opening tag, to find
	 * where that element ends.
	 */
	private static final String END_CHILD_ELEMENT = "</children>";
	private final String _dirObjectType;
	private final String _xmiType;
	private final String _containingDirName;

	public ContainerType(MigrationContext context, String dirObjectType, String leafDirPrefix, Map<String, String> typeAndNewNames, String xmiType, String containingDirName)
	{
		super(context, leafDirPrefix, typeAndNewNames);
		_dirObjectType = dirObjectType;
		_xmiType = xmiType;
		_containingDirName = containingDirName;
		// Runs on every construction, so just creating a ContainerType rewrites the project config
		// and saves the watch list resource, and it throws MigrationException if that save fails.
		removeTriggerRoot();
	}

	@Override
	public boolean isFolderOfInterest(EObject parent, EObject element)
	{
		// Compares the element's EClass name with _dirObjectType; the parent argument is not
		// consulted.
		return MigrationUtils.getFeature(element.eClass(), "name").equals(_dirObjectType);
	}

	public File createFolder(File parentLoc, String folderName, String id, String ext)
	{
		// parentLoc and folderName are ignored, and the folder is always placed directly under the
		// target source folder.
		String parent = _context.getProjectSrcFolderTo();
		
		File newDir = new File(parent, _containingDirName);
		// mkdir returns false if the directory already exists or cannot be made, so a second call
		// with the same _containingDirName aborts the migration.
		if (newDir.mkdir() == false)
		{
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}
		moveAssociatedFiles(id, newDir, ext);
		// Runs after the files have moved, so the config hrefs point at the new folder layout.
		updateProjectConfig(id);
		return newDir;
	}
	
	@Override
	public void unsetXMIAttributes(EObject dirObject, File dir)
	{
		MigrationUtils.unsetFeature(dirObject, "children");
		// With the "D$" prefix the folder is labelled as derived data types, and with any other
		// prefix as IEC 61131 programming.
		MigrationUtils.setFeature(dirObject, "name", _leafDirPrefix.equals("D$") ? "Derived data types" : "IEC 61131 programming");
		try
		{
			URI uri = dirObject.eResource().getURI();
			
			String newXMIFileName = uri.fileExtension();
			
			// Despite its name, newXMIFileName holds only the extension; with _containingDirName
			// "X", src/abc.poucontainerxmi becomes src/X/.poucontainerxmi.
			uri = uri.trimSegments(1).appendSegment(_containingDirName).appendSegment("."+newXMIFileName);
			
			dirObject.eResource().setURI(uri);
			_context.saveResource(dirObject.eResource(), false);
			
			String fileExtension = "." + dirObject.eResource().getURI().fileExtension();
			StringBuilder newFileLoc = new StringBuilder(_containingDirName).append(File.separatorChar);
			String path = new File(_context.getProjectSrcFolderTo(), newFileLoc.append(".metadata").toString()).getAbsolutePath();
			// Writes X/.metadata, keyed by the dotted extension and pointing at the relocated
			// resource file.
			CommonMigrationUtils.updateMetadata(CommonMigrationUtils.getMetadataFile(path), path, Collections.singletonMap(fileExtension, uri.toFileString()));
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS,true);
		}
	}

	private void removeTriggerRoot()
	{
		StringBuffer inputBuffer = CommonMigrationUtils.readProjectConfigFile(_context);
		// Matches exact text that includes two leading spaces of indentation, and when it is
		// absent the watch lists are left untouched as well.
		int start = inputBuffer.indexOf("  <children xsi:type=\"com.dravera.pas.tools.debug.model:TriggerRoot\"");
		if (start == -1)
		{
			return;
		}
		// Also skips the line break after the closing tag, so no blank line is left where the
		// element was.
		int end = inputBuffer.indexOf(END_CHILD_ELEMENT, start) + END_CHILD_ELEMENT.length() + CommonMigrationUtils.NEW_LINE_CHAR.length();
		String inputStr = inputBuffer.substring(0, start).concat(inputBuffer.substring(end));
		inputStr = inputStr.replace(
				" xmlns:com.dravera.pas.tools.debug.model=\"http://www.dravera.com/pas/tools/debug/model/1.0.0\"",
				"");
		CommonMigrationUtils.writeProjectConfigFile(_context, inputStr);
		// Takes the resource set of the first target resource and uses only the first watch list
		// root found in it.
		ResourceSet resourceSet = _context.getAllToResources().get(0).getResourceSet();
		Iterator<EObject> containerIt = MigrationUtils.getItemSet(resourceSet, Migration1131Constants.WATCH_LIST_MODEL_NAME, Migration1131Constants.WATCH_LIST_CONFIG).iterator();
		EObject watchListObj = containerIt.next();

		@SuppressWarnings("unchecked")
		List<EObject> lists = (List<EObject>)MigrationUtils.getFeature(watchListObj, Migration1131Constants.WATCH_LIST_CHILD);
		for (EObject list:lists)
		{
			MigrationUtils.unsetFeature(list, Migration1131Constants.CHILDREN_ATTR);
		}
		try
		{
			_context.saveResource(watchListObj.eResource(),false);
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}
	}

	private void updateProjectConfig(String id)
	{
		String inputStr = CommonMigrationUtils.readProjectConfigFile(_context).toString();
		// With id "abc", _xmiType "t" and _containingDirName "X", href="abc.t# becomes
		// href="X/.t#.
		inputStr = inputStr.replace(String.format("href=\"%s.%s#", id, _xmiType), String.format("href=\"%s/.%s#",_containingDirName,_xmiType));	
		CommonMigrationUtils.writeProjectConfigFile(_context, inputStr);		
	}	
}
