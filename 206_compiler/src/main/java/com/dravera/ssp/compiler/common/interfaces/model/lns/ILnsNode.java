package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IDataAlignInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.io.Serializable;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Because this interface extends Serializable, every field an implementation holds must be
 * serializable too, or serializing a node tree fails.
 */
public interface ILnsNode extends IDataAlignInformation, ISspIdClass, Serializable, Cloneable
{
	/**
	 * Gibt den Namen des Nodes zurück
	 * @return
	 */
	String getName();
	
	boolean isAccessInformationValid();

	/**
	 * Returns the child node list
	 * @return
	 */
	List<? extends ILnsNode> getChildNodes();
	
	/**
	 * Fügt einen Kindknoten hinzu
	 * 
	 */
	void addChildNode(ILnsNode childNode);
	
	/**
	 * Gibt den type Name des nodes zurück
	 * @return
	 */
	String getTypeName();
	
	/**
	 * Gibt den Type des nodes zurück
	 * @return
	 */
	ETypeData getType();
	
	/**
	 * Gibt den accessModus des Knotens zurück
	 * 
	 * @return accessModus
	 */
	EAccessMode getAccessMode();
	
	/**
	 * Setzt den accessModus für den Knoten
	 * 
	 * @param mode
	 */
	void setAccessMode(EAccessMode mode);

	LocationTypeEnum getIOLocationClass();

	StorageClassEnum getStorageClass();

	SymbolClassEnum getSymbolClass();

	/**
	 * The instance ID is a byte array here, while IVarConfigFunctionReference returns an instance
	 * ID as a long.
	 */
	byte[] getInstanceID();

	/**
	 * Dies ist der Task Index
	 * @return
	 */
	int getTaskNumber();
	
	ILnsArrayType getArrayType();

	/**
	 * The byte order is a parameter because EBackendTypes has both little- and big-endian targets,
	 * and the same node must encode for either.
	 */
	byte[] getBinaryAccessInformation(ByteOrder byteOrder);

	/**
	 * Takes the same ByteOrder parameter as getBinaryAccessInformation, so both encode for the
	 * same target.
	 */
	byte[] addCrc(int crc, ByteOrder byteOrder);

	boolean isDynamic();
	
	ILnsDynamicData getDynamicData();
	ILnsNode clone();

	String getInstanceObjectName();
	
	String getInstanceTemplateName();
	
	/**
	 * Gibt den Count (für Ranges und Arrays zurück)
	 * @return
	 */
	IRange[] getCount();
	
	/**
	 * Prüft ob der Node eine Extension ist
	 * @return
	 */
	boolean isExtension();
	/**
	 * Spelled setExtention, unlike isExtension; implementations must keep this exact name.
	 */
	void setExtention();
}
