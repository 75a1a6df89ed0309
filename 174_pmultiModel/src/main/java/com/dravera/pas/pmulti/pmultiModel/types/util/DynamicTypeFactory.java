/*
 * Resolves dynamic block types by name and caches them per factory instance. getType looks in the
 * name cache first; on a miss it asks the subclass to map the name to a struct name, loads that
 * struct's library data through R1LibraryTypeAdapter, and hands it to the subclass's
 * createTypeFromLibrary. Subclasses supply the naming, icons, block constant and construction, and
 * can use setCommonBlockProperties and calculateSafety while building.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;

public abstract class DynamicTypeFactory extends AbstractTypeFactory {
	public DynamicTypeFactory(IProject project) {
		_project = project;
		typeNamesMap = new HashMap<>();
		_structSafeMap = new HashMap<>();
	}

	protected abstract DynamicBlockType createTypeFromLibrary(String interfaceId, R1LibraryType libData);

	protected abstract String getStructFromType(String blockType);

	protected abstract String getDefaultTypeName();

	protected abstract String getDefaultSmallIcon();

	protected abstract String getDefaultLargeIcon();

	protected abstract String getBlockConstantType();

	public BlockType getDefaultType() {
		String defaultType = getDefaultTypeName();
		return getType(defaultType);
	}

	/**
	 * A null struct name or a null built type returns null without caching, so later calls for the
	 * same name retry the whole lookup.
	 */
	public BlockType getType(String name) {
		DynamicBlockType blockType = null;
		if (typeNamesMap.containsKey(name)) {
			blockType = typeNamesMap.get(name);
		} else {
			String structName = getStructFromType(name);
			if (structName == null) {
				return null;
			}
			blockType = createTypeFromLibrary(name, structName);
			if (blockType != null) {
				typeNamesMap.put(name, blockType);
			}
		}
		return blockType;

	}

	/**
	 * Returns null when the adapter has no library data for the struct name; otherwise the
	 * subclass builds the type.
	 */
	private DynamicBlockType createTypeFromLibrary(String name, String structName) {
		R1LibraryType structData = R1LibraryTypeAdapter.getInstance().getLibraryData(structName);
		if (structData == null) {
			return null;
		}
		return createTypeFromLibrary(name, structData);
	}

	protected Safetytype calculateSafety(String dataType) {
		// Finds the platform project by the Eclipse project's name, then asks StructUtils for the
		// data type's safety within that project's model.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
		return StructUtils.getSafetyType(project.getModel(), dataType);
	}

	/**
	 * Sets the fields shared by all dynamic block types, taking the type id and icons from the
	 * subclass hooks.
	 */
	protected void setCommonBlockProperties(DynamicBlockType blockType) {
		blockType.setTypeId(getBlockConstantType());
		blockType.setProject(_project.getName());
		// TODO What is the correct parameter here?
		blockType.setVersionNumber("1.0.0");
		blockType.setTypeCategory(TypeCategory.FUNCTION_BLOCK.getLiteral());
		blockType.setLargeIcon(getDefaultLargeIcon());
		blockType.setSmallIcon(getDefaultSmallIcon());
	}

	private IProject _project;
	private Map<String, DynamicBlockType> typeNamesMap;
	private Map<String, Safetytype> _structSafeMap;
}
