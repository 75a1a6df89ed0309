/*
 * Block id whose getAlgorithm returns the constant "BY_SIGNATURE". It holds a flag, a name and an
 * id byte array. getMd5 returns that same array reference, so a caller that changes it changes
 * this source.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.BlockId;
import renretra.dataflow.builder.Visitor;

public class SignatureSource implements BlockId {
	private final String kind = "BY_SIGNATURE";
	private final byte[] id;
	private final String name;
	private final String fsst;

	public SignatureSource(String fsstFlag, byte[] id, String name) {
		fsst = fsstFlag;
		this.id = id;
		this.name = name;
	}

	@Override
	public String getAlgorithm() {
		return kind;
	}

	@Override
	public String getFsst() {
		return fsst;
	}

	@Override
	public byte[] getMd5() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void accept(Visitor visitor) {
	}

}
