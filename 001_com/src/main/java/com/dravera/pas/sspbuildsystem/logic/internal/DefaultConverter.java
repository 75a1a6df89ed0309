package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import renretra.XML2Binary;

/**
 * Converts with the renretra converter class the converter map names. A failsafe channel's
 * converter gets the document's XML too, which its safety loop compares with the binary.
 */
public class DefaultConverter implements IXMLToBinConverter {

	public static final DefaultConverter instance = new DefaultConverter();

	@Override
	public byte[] convert(String converterClassName, SSPDocumentType document, String targetPackageName, String fsst)
			throws PASException {
		try {
			XML2Binary converter = (XML2Binary) Class.forName(converterClassName).getDeclaredConstructor().newInstance();
			String xml = Fsst.FS.getName().equals(fsst) ? toXml(document, targetPackageName) : null;
			return converter.convertContent(document, xml);
		} catch (PASException e) {
			throw e;
		} catch (Exception e) {
			throw new PASException("OFI Converter: " + converterClassName + " failed for document: " //$NON-NLS-1$ //$NON-NLS-2$
					+ document.getDocumentHeader().getDocumentName() + "\n" + e.getLocalizedMessage(), e); //$NON-NLS-1$
		}
	}

	private String toXml(SSPDocumentType document, String targetPackageName) throws Exception {
		// the document types beside the package's own (a version 1 package's factory does not name them)
		JAXBContext context = JAXBContext.newInstance(targetPackageName + ":" + SSPDocumentType.class.getPackage().getName(), //$NON-NLS-1$
				DefaultConverter.class.getClassLoader());
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter writer = new StringWriter();
		marshaller.marshal(new ObjectFactory().createDocument(document), writer);
		return writer.toString();
	}

	@Override
	public void handleNewBinaryFileCreatedEvent(String binaryFolder, String fileName) {
		// the files of a build need no further handling
	}
}
