/*
 * Static helpers shared by the channel controllers. generateResourceCRC builds one string from
 * every input that affects a resource build and hashes it with MD5, giving the salt/CRC that the
 * caches compare. compressData and uncompressData turn an object into GZIP-compressed Java
 * serialization bytes and back. The remaining methods map an order number and release cycle to a
 * target device, create the compiler factories, and pick a backend type for a channel. Any checked
 * failure in these helpers is logged and rethrown as RuntimeException.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.builder.runtimemodel.logic.UdpTaskConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.ssp.compiler.FactoryGenerator;
import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CpcrUtils {
	
    public static String generateResourceCRC(Collection<ISourceDocument> channelASources,
                                       Collection<ISourceDocument> channelBSources,
                                       Collection<ISourceDocument> channelCSources,
                                       ISourceDocument mainSrcDoc,
									   Collection<ISourceDocument> libSrcDocs,
                                       UdpTaskConfiguration udpTaskConfig,
									   String otherAttribute){
    	
    	// The fingerprint appends, in this order: channel A, B and C sources, the main document,
    	// library documents, UDP buffer sizes, then otherAttribute. Each document adds its
    	// variable part before its code part. Changing the order changes every hash and misses all
    	// existing cache entries.
    	StringBuilder builder = new StringBuilder();
    	Collection<Integer> intValues = null;
    	for (ISourceDocument iSourceDocument : channelASources) {
			builder.append(iSourceDocument.getVarContents());
			builder.append(iSourceDocument.getCodeContents());
		}
    	for (ISourceDocument iSourceDocument : channelBSources) {
			builder.append(iSourceDocument.getVarContents());
			builder.append(iSourceDocument.getCodeContents());
		}
    	for (ISourceDocument iSourceDocument : channelCSources) {
			builder.append(iSourceDocument.getVarContents());
			builder.append(iSourceDocument.getCodeContents());
		}
    	
		// mainSrcDoc is dereferenced without a check, so a null one throws NullPointerException.
		builder.append(mainSrcDoc.getVarContents());
    	builder.append(mainSrcDoc.getCodeContents());
		
		
    	
    	for (ISourceDocument iSourceDocument : libSrcDocs) {
			builder.append(iSourceDocument.getVarContents());
			builder.append(iSourceDocument.getCodeContents());
		}
    	
    	intValues = udpTaskConfig.getAllBufferSizesForCrc();
    	
    	// Each buffer size is appended as decimal text, for example sizes 64 and 128 add "64128".
    	for (Integer integer : intValues) {
			builder.append(integer);
		}
    	
    	builder.append(otherAttribute);
    	
    	try{
    		// The MD5 digest is returned as a hex string; a missing MD5 provider becomes an
    		// unchecked RuntimeException.
    		byte[] md5 = MD5Calculator.calculateMD5(builder.toString());
    		return MD5Calculator.toHexString(md5);
    	}catch (NoSuchAlgorithmException e) {
    		ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
    	
    	
    }
    
    /**
     * The object is written with Java serialization through a GZIP stream, so it must be
     * Serializable.
     */
    public static byte[] compressData(Object object) {
        try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gzipOut =  new GZIPOutputStream(baos);
			ObjectOutputStream objectOut = new ObjectOutputStream(gzipOut);
			objectOut.writeObject(object);
			// Closing writes the GZIP trailer into baos; reading the bytes before this close would
			// give an incomplete stream.
			objectOut.close();
			byte[] bytes = baos.toByteArray();
			return bytes;
		} catch (Exception e) {
			e.printStackTrace();
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} 
    }

    /**
     * This reverses compressData. A corrupt stream, a missing class or any I/O error is logged and
     * wrapped in RuntimeException, and null is never returned for bad input.
     */
    public static Object uncompressData(byte[] stream){
		try {
            ByteArrayInputStream bais = new ByteArrayInputStream(stream);
            GZIPInputStream gzipIn = new GZIPInputStream(bais);
			ObjectInputStream objectIn = new ObjectInputStream(gzipIn);
			Object objectFromStream = objectIn.readObject();
			objectIn.close();
			return objectFromStream;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} 
    }
    
    
    /**
     * Giving default value of target device as CPU1_0 when no valid compiler target is known.
     */
	public static ETargetDevice getTargetDevice(String orderNumber, int releaseCycleNumber)
	{
		// CPU1_0 stays the result when the DDF service returns null or a name that is not an
		// ETargetDevice constant; valueOf rejects such a name and the exception is ignored.
		ETargetDevice targetDevice = ETargetDevice.CPU1_0;
		
        IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
        String target = ddfService.getCompilerTarget(orderNumber, releaseCycleNumber);
        if(target != null){
            try {
                targetDevice = ETargetDevice.valueOf(target);
            }catch(IllegalArgumentException e){
                //Do Nothing
            }
        }
        return targetDevice;
	}

	/**
	 * @return the IFrontendFactory created by the factory generator
	 */
    public static IFrontendFactory getFrontendFactory(ETargetDevice deviceType)
    {
        // deviceType is not used; every device gets the same factory from FactoryGenerator.
        try {
            return FactoryGenerator.createFrontendFactory();
        }catch(Exception e){
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

	/**
	 * @return the IBackendControllerFactory created by the factory generator
	 */
    public static IBackendControllerFactory getBackendFactory(ETargetDevice deviceType)
    {
    	try {
        	return FactoryGenerator.createBackendFactory();
        }catch(Exception e){
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }


	/**
	 * @return the backend type that generates the code of the given channel of the target device
	 *         (the channel's CPU architecture)
	 */
	public static EBackendTypes getBackendType(ETargetDevice targetDevice, EChannelIDs channel)
	{
		// The channel's CPU architecture is mapped to EBackendTypes by constant name. An
		// architecture with no backend constant of the same name throws IllegalArgumentException.
		return EBackendTypes.valueOf(targetDevice.getCPUArchitecture(channel).name());
	}
}
