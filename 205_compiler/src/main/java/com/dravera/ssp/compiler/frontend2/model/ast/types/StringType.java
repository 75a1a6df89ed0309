/*
 * String type whose code comes from the caller and whose length is 128 until setLength changes it;
 * toString prints the token followed by [length].
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class StringType extends Type {
	private long length = 128;

	public StringType(int type) {
		super(type);
	}

	public void setLength(long l) {
		length = l;
	}
	
	public long getLength() {
		return length;		
	}

	@Override
	public String toString() {
		Token _token = new Token(typeCode);
		return _token.toString()+"["+length+"]";
	}
}
