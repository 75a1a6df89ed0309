/*
 * Converts XML to bytes through one XML2BIN_Broker holding three XML2BIN_PS_DDL converters, from
 * the base, v1 and v2 generic packages, all built with the same fixed offset, block size, step and
 * file system name. The two constructors differ only in whether checkXsd is forwarded. Both
 * convert methods return the broker's bytes unchanged, with no safety loop comparison.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_DDL implements XML2Binary {
	
	
	private static final int offset = 0;
	private static final int blockSize = 4;
	private static final int step = 1;
	private static final String fsName = "fs";
	
	private XML2Binary generic;
	private XML2Binary v1Generic;
	private XML2Binary v2Generic;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_PS_DDL() {

		generic = new renretra.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize, step, fsName);
		v1Generic = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize, step, fsName);
		v2Generic = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize, step, fsName);

		// The converters are added in the order base, v1, v2. Each constructor builds its own
		// list, so adding or reordering a converter must be done in both.
		broker.add(generic);
		broker.add(v1Generic);
		broker.add(v2Generic);

	}

	public XML2BIN_PS_DDL(boolean checkXsd) {

		generic = new renretra.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize,

				step, fsName, checkXsd);
		v1Generic = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize,

				step, fsName, checkXsd);
		v2Generic = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(offset, blockSize,

				step, fsName, checkXsd);
		
		broker.add(generic);
		broker.add(v1Generic);
		broker.add(v2Generic);

	}

	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		return out;
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlContent) throws XML2BIN_execption {
		byte[] out = broker.convertContent(sspDocumentType, xmlContent);
		return out;
	}

}
