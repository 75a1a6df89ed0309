/*
 * Holds a growing list of bytes that setByte writes by offset and clearBuffer empties; getBuffer
 * returns them as an array, and calculateCrc2 runs CRCx under the given polynomial over a slice.
 */
package renretra;

import com.dravera.ssp.xmlmodel.util.crc.CRCPolynomHandle;
import com.dravera.ssp.xmlmodel.util.crc.CRCx;

import org.joda.primitives.list.impl.ArrayByteList;

public class BinaryBuffer {

	private ArrayByteList _buffer = new ArrayByteList();
	
	public byte[] getBuffer() {
		return _buffer.toByteArray();		
	}
	
	public int size()
	{
		return _buffer.size();
	}
	
	/**
	 * Overwrites the byte when offset is already inside the list; otherwise inserts it at offset
	 * via add, growing the list.
	 */
	protected void setByte(byte data, int offset)
	{
		//if already set overwrite
		if (_buffer.size() > offset)
		{			
			_buffer.set(offset, data);
		}
		else
		{
			_buffer.add(offset ,data);
		}		
	}
	
	protected void clearBuffer() {
		_buffer.clear();
	}
	
	public long calculateCrc2(int offset,int length,CRCPolynomHandle poly) {
		return new CRCx(poly).calculateCrc(offset,length, _buffer);					
	}
	
}
