/*
 * Handles ordinary nested folders, whose directory objects are collected once at construction from
 * the resource set by type and extension. isFolderOfInterest tests whether an element is a direct
 * child of the given parent, comparing ids, and createFolder makes the directory under parentLoc
 * and moves the id-named files into it.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class FolderType extends ParentType
{
	/**
	 * A snapshot taken in the constructor, so folder objects added later are never matched.
	 */
	private final Set<EObject> _folders;
	
	public FolderType(MigrationContext context, String leafDirPrefix, Map<String, String> typeAndNewNames, ResourceSet rSet, String dirObjectType, String ext)
	{
		super(context, leafDirPrefix, typeAndNewNames);
		_folders = MigrationUtils.getItemSet(rSet, dirObjectType, ext);
	}

	@Override
	public boolean isFolderOfInterest(EObject parent, EObject element)
	{
		List<EObject> childFolders = getChildFolders(parent);
		return childFolders.contains(element);
	}

	@Override
	public File createFolder(File parentLoc, String folderName, String id, String ext)
	{
		File dir = new File(parentLoc, folderName);
		dir.mkdir();
		moveAssociatedFiles(id, dir, ext);
		return dir;
	}
	
	private List<EObject> getChildFolders(EObject parent)
	{
		String parentId = (String)MigrationUtils.getFeature(parent, "id");
		// Objects without a container are skipped, and parent must have a non-null id or equals
		// fails.
		return _folders.stream().filter(e -> e.eContainer() == null ? false : parentId.equals(MigrationUtils.getFeature(e.eContainer(), "id"))).collect(Collectors.toList());
	}
}
