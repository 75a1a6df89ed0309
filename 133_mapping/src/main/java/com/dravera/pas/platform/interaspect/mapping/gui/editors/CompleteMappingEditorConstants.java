/*
 * Defines the terms the mapping editor uses to classify a mapping: which side (left or right),
 * what kind each side is, and which combination of side kinds a mapping is. Each MappingType
 * constant carries its two side kinds, a connection-type string and a display name. Three static
 * lookups find a constant from a connection-type string, from a display name, or from a pair of
 * interfaces by their aspect IDs. Each lookup returns null when nothing matches, so callers must
 * handle a null result.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection of constants and enums for the entire mapping editor
 */
public interface CompleteMappingEditorConstants {

	/**
	 * The left or right side of the mapping
	 */
	public static enum MappingSide {
		LEFT, RIGHT
	}
	
	/**
	 * The type of the left or right side of a mapping.
	 */
	public static enum MappingSideType {
		VAR,
		IO,
		MODBUS,
		PROFIBUS,
		ETHIP
	}
	
	/**
	 * The possible mapping types
	 */
	public static enum MappingType {
		/**
		 * IO_IO has no connection-type string and no display name, so getByConnectionType and
		 * getByDisplayName never return it; only getByInterfaces can produce it.
		 */
		IO_IO(MappingSideType.IO, MappingSideType.IO, null,
				null),
		VAR_IO(MappingSideType.VAR, MappingSideType.IO,
				Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO,
				PluginTexts.ICMGeneralEditor_MappingType_VARIO),
		VAR_VAR(MappingSideType.VAR, MappingSideType.VAR, Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar,
				PluginTexts.ICMGeneralEditor_MappingType_VARVAR),
		VAR_MODBUS(MappingSideType.VAR, MappingSideType.MODBUS,
				Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus,
				PluginTexts.ICMGeneralEditor_MappingType_VARMODBUS),
		IO_MODBUS(MappingSideType.IO, MappingSideType.MODBUS,
				Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus,
				PluginTexts.ICMGeneralEditor_MappingType_IOMODBUS),
		VAR_PROFIBUS(MappingSideType.VAR, MappingSideType.PROFIBUS, "Var <-> Profibus", //$NON-NLS-1$
				PluginTexts.ICMGeneralEditor_MappingType_VARPROFIBUS),
		IO_PROFIBUS(MappingSideType.IO, MappingSideType.PROFIBUS, "ModuleBus <-> Profibus", //$NON-NLS-1$
				PluginTexts.ICMGeneralEditor_MappingType_IOPROFIBUS),
		VAR_ETHIP(MappingSideType.VAR, MappingSideType.ETHIP, "Var <-> Ethernet/IP", //$NON-NLS-1$
				PluginTexts.ICMGeneralEditor_MappingType_VARETHIP),
		IO_ETHIP(MappingSideType.IO, MappingSideType.ETHIP, "ModuleBus <-> Ethernet/IP", //$NON-NLS-1$
				PluginTexts.ICMGeneralEditor_MappingType_IOETHIP),
		/**
		 * AGREE has null for both side kinds and both strings, so getSideType returns null for
		 * either side, neither string lookup can return it, and getByInterfaces never yields it.
		 */
		AGREE(null, null, null, null);
		
		/**
		 * The constructor fills this once with exactly the LEFT and RIGHT entries; the field
		 * initializer runs before the constructor body, so the map already exists when put is
		 * called.
		 */
		private Map<MappingSide, MappingSideType> sideTypes = new HashMap<MappingSide, MappingSideType>();
		private String connectionType;
		private String displayName;
		
		private MappingType(MappingSideType left, MappingSideType right, String connectionType, String displayName) {
			sideTypes.put(MappingSide.LEFT, left);
			sideTypes.put(MappingSide.RIGHT, right);
			this.connectionType = connectionType;
			this.displayName = displayName;
		}
		
		/**
		 * Returns the type of the left or right mapping side
		 */
		public MappingSideType getSideType(MappingSide side) {
			// Returns null when side is null, since the map holds only LEFT and RIGHT keys, and
			// returns null for both sides of AGREE.
			return sideTypes.get(side);
		}
		
		/**
		 * Gets the display name
		 * @return display name
		 */
		public String getDisplayName() {
			return this.displayName;
		}
		
		/**
		 * Return the MappingType which belongs to a connectionType
		 */
		public static MappingType getByConnectionType(String connectionType) {
			MappingType result = null;
			if (connectionType != null) {
				// The loop does not stop at the first hit, so if two constants shared a string the
				// later-declared one would win; constants whose connectionType is null never
				// match, because equals(null) is false.
				for (MappingType mappingType : values()) {
					if (connectionType.equals(mappingType.connectionType)) {
						result = mappingType;
					}
				}
			}
			return result;
		}
		
		/**
		 * Return the MappingType which belongs to a displayName
		 * @param displayName
		 * @return mappingType
		 */
		public static MappingType getByDisplayName(String displayName) {
			MappingType result = null;
			if (displayName != null) {
				// Same scan as getByConnectionType: there is no early exit, and constants with a
				// null display name never match.
				for (MappingType mappingType : values()) {
					if (displayName.equals(mappingType.displayName)) {
						result = mappingType;
					}
				}
			}
			return result;
		}
		
		/**
		 * Returns the MappingType of the two interfaces, 
		 * can differ from the connectionType
		 */
		public static MappingType getByInterfaces(IMInterface left, IMInterface right) {
			MappingType result = null;
			// Pairs are tested in a fixed order and only the listed left/right combinations match;
			// a reversed pair, such as an IO interface on the left and a VAR interface on the
			// right, or any unlisted aspect ID, falls through and leaves result null.
			if (left != null && right != null) {
				if (isIO(left) && isIO(right)) {
					result = IO_IO;
				} else if (isVar(left) && isIO(right)) {
					result = VAR_IO;
				} else if (isVar(left) && isVar(right)) {
					result = VAR_VAR;
				} else if (isVar(left) && isModbus(right)) {
					result = VAR_MODBUS;
				} else if (isIO(left) && isModbus(right)) {
					result = IO_MODBUS;
				} else if (isVar(left) && isProfibus(right)) {
					result = VAR_PROFIBUS;
				} else if (isIO(left) && isProfibus(right)) {
					result = IO_PROFIBUS;
				} else if (isVar(left) && isEthernetIP(right)) {
					result = VAR_ETHIP;
				} else if (isIO(left) && isEthernetIP(right)) {
					result = IO_ETHIP;
				}
			}
			else {
				result = null;
			}
			return result;
		}
		
		/**
		 * Classifies by aspect ID alone: IDs 4 or 5 give the VAR side kind, while each of the
		 * other helpers accepts a single ID (3, 9, 12 or 13); the interface must be non-null,
		 * which getByInterfaces checks before calling.
		 */
		private static boolean isVar(IMInterface imInterface) {
			boolean result = false;
			int aspectID = imInterface.getAspectID();
			if (aspectID == 4 || aspectID == 5) {
				result = true;
			}
			return result;
		}
		
		private static boolean isIO(IMInterface imInterface) {
			boolean result = false;
			if (imInterface.getAspectID() == 3) {
				result = true;
			}
			return result;
		}
		
		private static boolean isModbus(IMInterface imInterface) {
			boolean result = false;
			if (imInterface.getAspectID() == 9) {
				result = true;
			}
			return result;
		}
		
		private static boolean isProfibus(IMInterface imInterface) {
			boolean result = false;
			if (imInterface.getAspectID() == 12) {
				result = true;
			}
			return result;
		}
		
		private static boolean isEthernetIP(IMInterface imInterface) {
			boolean result = false;
			if (imInterface.getAspectID() == 13) {
				result = true;
			}
			return result;
		}
	}
}
