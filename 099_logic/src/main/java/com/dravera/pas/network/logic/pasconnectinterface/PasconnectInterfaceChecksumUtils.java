/*
 * Computes a checksum over the variables of a project's PASconnect interface, optionally limited
 * to safety variables, and returns null for projects that are not PASconnect sub-projects. Each
 * variable's link text plus its mapping state is hashed with MD5. All the hashes are XORed into
 * one bit set, which is then reduced to an int and turned into a hex string.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;
import java.util.Collection;

public class PasconnectInterfaceChecksumUtils {

	/**
	 * Suffixes appended to each link's text, so a change in external mapping alone changes that
	 * link's hash and the checksum.
	 */
	private static String mappedYes = "yes";
	private static String mappedNo = "no";

	private PasconnectInterfaceChecksumUtils() {
	}

	public static String getPasconnectInterfaceChecksum(
			IPasProject pasProject, boolean onlyFS) {
		if (!PASconnectUtils.isPASconnectSubProject(pasProject)) {
			return null;
		}
		PasconnectInterfaceController controller = PasconnectInterfaceController
				.getInstance(pasProject);
		Collection<PasconnectInterfaceVar> pasconnectVariables = controller
				.getPasconnectInterfaceContainer().getVariables();
		// BigInteger.ZERO gives a single zero byte, so the bit set starts with no bits set, which
		// is the identity for XOR.
		BitSet bitSet = BitSet.valueOf(BigInteger.ZERO.toByteArray());
		String checkSumAsHex = "";
		try {
			// XOR of the MD5 of each link together with its mapping state
			for (PasconnectInterfaceVar pasconnectVar : pasconnectVariables) {
				// With onlyFS, a variable counts only when its link text contains the name of the
				// SAFE safety type.
				if (onlyFS
						&& !pasconnectVar.getLink().toString()
								.contains(Safetytype.SAFE.toString())) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				Link link = pasconnectVar.getLink();
				sb.append(link.toString());
				sb.append(getExternallyMapped(pasProject, link));
				// XOR is commutative, so the result does not depend on the order of the variables;
				// two identical link strings cancel each other out.
				bitSet.xor(BitSet.valueOf(MD5Calculator.calculateMD5(sb
						.toString())));
			}
			byte[] checksum = bitSet.toByteArray();
			// toByteArray drops trailing zero bytes and is empty when no bit is set, as with no
			// variables, which gives 0 and the hex string "0".
			int checksumAsInt = checksum.length == 0 ? 0 : MD5Calculator
					.convertMd5ToInt(checksum);
			checkSumAsHex = Integer.toHexString(checksumAsInt);
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			// A missing MD5 algorithm is logged and rethrown unchecked, so callers never receive a
			// partial checksum.
			throw new RuntimeException(e);
		}

		return MD5Calculator.stripCRC(checkSumAsHex);

	}

	private static String getExternallyMapped(IPasProject pasProject, Link link) {
		IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isMappedPASConnect(link) ? mappedYes : mappedNo;
	}
}
