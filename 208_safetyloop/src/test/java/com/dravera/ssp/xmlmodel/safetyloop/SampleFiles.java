package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A tiny instance-table configuration (RPL IT, one fs block for channel A, no rows) as XML and as
 * its binary image: big endian, alignment 4. Main writes both into the given directory.
 */
public class SampleFiles {
	static final String ROOT_ID = "0102030405060708", HEAD_ID = "1112131415161718", TYPE_ID = "2122232425262728",
			CONTENT_ID = "3132333435363738", ACCESS_ID = "41424344454647aa", ZERO_ID = "0000000000000000";

	public static String xml(String accessId) {
		return "<?xml version=\"1.0\"?>\n<Document>\n"
				+ " <DocumentRootInfo><BlockID><SSPIDName>root</SSPIDName><SSPIDMD5>" + ROOT_ID + "</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentRootInfo>\n"
				+ " <DocumentHeader>\n  <DocumentHeaderBlockInfo><BlockID><SSPIDName>head</SSPIDName><SSPIDMD5>" + HEAD_ID + "</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentHeaderBlockInfo>\n"
				+ "  <DocumentType><SSPIDName>com.dravera.ssp.xmlmodel.rpl.it</SSPIDName><SSPIDMD5>" + TYPE_ID + "</SSPIDMD5></DocumentType>\n"
				+ "  <DocumentName>IT</DocumentName>\n  <DocumentVersion>0.3</DocumentVersion>\n </DocumentHeader>\n"
				+ " <DocumentContent>\n  <DocumentContentRootInfo><BlockID><SSPIDName>content</SSPIDName><SSPIDMD5>" + CONTENT_ID + "</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentContentRootInfo>\n"
				+ "  <DocumentContentAny><SSPTBLOCKCONTAINER>\n"
				+ "   <SSPTBLOCK fsst=\"fs\" chid=\"1\"><tAccess_ID><SSPIDMD5>" + accessId + "</SSPIDMD5></tAccess_ID></SSPTBLOCK>\n"
				+ "   <SSPTBLOCK fsst=\"fs\" chid=\"2\"><tAccess_ID><SSPIDMD5>ffffffffffffffff</SSPIDMD5></tAccess_ID></SSPTBLOCK>\n"
				+ "  </SSPTBLOCKCONTAINER></DocumentContentAny>\n </DocumentContent>\n</Document>\n";
	}

	/** Binary image of the channel A block; header key values as given. */
	public static byte[] bin(String keyValues) {
		return image(keyValues, "com.dravera.ssp.xmlmodel.rpl.it", false);
	}

	/**
	 * With snet, the content is a minimal safety network configuration as SafetyloopConfigReader2
	 * reads it (no XFS part); else the instance table.
	 */
	static byte[] image(String keyValues, String converter, boolean snet) {
		Image body = new Image();
		// header block
		body.u32(0).id(HEAD_ID).u32(1).id(TYPE_ID).text("IT").text("title")
				.text(converter).text("").text(keyValues);
		// trailer (content root) block
		body.u32(0).id(CONTENT_ID).u32(1);
		// instance table block: length, block id, version, zero id, access id, zero id, table crc, zero
		// word, then the table: length, id, version, row count
		int lengthAt = body.size();
		if (snet)
			// length, block id, version, crc, length, four area offsets (XFS none), base cycle time block
			body.u32(0).id(ACCESS_ID).u32(1).u32(0).u32(0).u32(0).u32(0).u32(0).u32(0xFFFFFFFFL)
					.u32(0).id(TYPE_ID).u32(1).u32(10000);
		else {
			byte[] table = new Image().u32(20).id(TYPE_ID).u32(1).u32(0).bytes();
			body.u32(0).id(HEAD_ID).u32(1).id(ZERO_ID).id(ACCESS_ID).id(ZERO_ID).u32(ByteUtils.crc32(table)).u32(0);
			body.out.writeBytes(table);
		}
		byte[] rest = body.bytes();
		// root block: code = total size, id, version, then the total-size field the CRC check uses
		int total = 4 + 8 + 4 + 4 + rest.length;
		int contentLength = total - (20 + lengthAt);
		System.arraycopy(new Image().u32(contentLength).bytes(), 0, rest, lengthAt, 4);
		long crc = ByteUtils.crc32(rest);
		Image all = new Image().u32(total).id(ROOT_ID).u32(1).u32(crc);
		all.out.writeBytes(rest);
		return all.bytes();
	}

	public static void main(String[] args) throws Exception {
		File dir = new File(args.length > 0 ? args[0] : ".");
		Files.write(new File(dir, "it.xml").toPath(), xml(ACCESS_ID).getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "it.bin").toPath(), bin("alignment=4;endianes=0;channel=1;fsst=fs;ConvVersion=0.2"));
		Files.write(new File(dir, "snet.bin").toPath(), image("alignment=4;endianes=0;channel=1;fsst=fs;ConvVersion=0.2",
				"com.dravera.ssp.xmlmodel.nm.safetynet", true));
	}

	/** Big-endian writer; every field of 4 bytes starts at a multiple of 4, padded with 0xCC. */
	static class Image {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		int size() { return out.size(); }
		byte[] bytes() { return out.toByteArray(); }

		Image u32(long v) {
			while (out.size() % 4 != 0) out.write(0xCC);
			out.write((int) (v >>> 24)); out.write((int) (v >>> 16)); out.write((int) (v >>> 8)); out.write((int) v);
			return this;
		}
		Image id(String hex) {
			for (int i = 0; i < 16; i += 2) out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
			return this;
		}
		Image text(String s) {
			u32(s.length());
			for (char c : s.toCharArray()) { out.write(c >>> 8); out.write(c); }
			return this;
		}
	}
}
