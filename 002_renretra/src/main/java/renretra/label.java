package renretra;

import com.dravera.ssp.xmlmodel.util.crc.CRCPolynomHandle;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Back-patches a value into the serializer's output at a position recorded earlier: a size, a
 * CRC32, or a given value. After each patch, the stream index and byte order are restored, so
 * later writes continue where they left off.
 */
public class label {
	private int writePos;
	private int writeEndianes;
	private serializer serializer;
	private int isSet;

	public label(serializer _serializer) {
		serializer = _serializer;
		isSet = 0;
	}

	/**
	 * Must be called before any resolve method, or that method throws. It can be called again to
	 * move the label.
	 */
	public void setWritePos(int _endianess, int _writePos) {
		writeEndianes = _endianess;
		writePos = _writePos;
		isSet = 1;
	}

	/**
	 * The size is the distance from writePos to the current index. For example, writePos 100 and
	 * index 140 give 40.
	 */
	public void resolveLabelAsSize() throws XML2BIN_execption {
		if (isSet != 0) {
			int size= 0;
			// remember where in stream we were
			int origPos = serializer.getIndex();
			int origEndian = serializer.getEndianes();
			// get size
			size = serializer.getIndex() - writePos ;
			// The size is negative when the index has been moved back before the label.
			if (size < 0) {
				throw new XML2BIN_execption("problems while resolve label as size: size = " + size);
			}
			// jump with original and calculated values to right position in data
			serializer.setIndex(writePos);
			serializer.setEndianes(writeEndianes);
			// write size to stream
			serializer.write_INT32U(size);
			
			// set original position as we were in stream
			serializer.setIndex(origPos);
			serializer.setEndianes(origEndian);
		} else {
			throw new XML2BIN_execption("No label set !" );
		}
	}

	public long resolveLabelAsCRC32(int _start, int _end) throws XML2BIN_execption {
		if (isSet != 0) {
			long temp = 0;
			// remember where in stream we were
			int origPos = serializer.getIndex();
			int origEndian = serializer.getEndianes();
			// get crc32 of byte array
			// and position check
			if((_start <= origPos) && (_end <= origPos) && 0 <= (_end - _start)){
				serializer.setIndex(writePos);
				serializer.setEndianes(writeEndianes);
				// The mask keeps the low 32 bits as a non-negative long. For example, -1 becomes
				// 0xFFFFFFFF.
				temp = serializer.calculateCRC(_start, _end, CRCPolynomHandle.Ethernet) & 0xFFFFFFFFL;
				// write CRC32 to stream
				serializer.write_INT32U(temp);
				// set original position as we were in stream
				serializer.setIndex(origPos);
				serializer.setEndianes(origEndian);
			}else{
				throw new XML2BIN_execption("can not resolve CRC32!! ");
			}
			return temp;
		} else {
			throw new XML2BIN_execption("No label set !" );
		}
	}
	/**
	 * Only INT32U, INT32S and SSP_TTIMES can be written; any other type throws.
	 */
	public void resolveLabelAsValue(long _varValue, SerializerTypes _type) throws XML2BIN_execption {
		if (isSet != 0) {
			// remember where in stream we were
			int origPos = serializer.getIndex();
			int origEndian = serializer.getEndianes();
			
			// jump with original and calculated values to right position in data
			serializer.setIndex(writePos);
			serializer.setEndianes(writeEndianes);
			// write value to stream
			switch (_type) {
			case INT32U: {
				serializer.write_INT32U(_varValue);
				break;
			}
			case INT32S: {
				serializer.write_INT32S(_varValue);
				break;
			}
			case SSP_TTIMES: {
				serializer.write_SSP_TTIME_MS(_varValue);
				break;
			}
			default: {
				throw new XML2BIN_execption("unsupported type " + _type);
			}
			}
			// set original position as we were in stream
			serializer.setIndex(origPos);
			serializer.setEndianes(origEndian);
		} else {
			throw new XML2BIN_execption("No label set !" );
		}
	}

}
