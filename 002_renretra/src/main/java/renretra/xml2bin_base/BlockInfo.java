package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.constants.Constants;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import renretra.xml2bin_exception.XML2BIN_execption;

public class BlockInfo
{

	// block name
	private String name = "";
	
	// block ID (8 bytes)
	private byte[] id = new byte[8] ;
	
	// block version
	private long version = 0 ;
	
	/**
	 * 
	 * @param name
	 * 				is block name
	 * @param id
	 * 				is iou id of block
	 * @param version
	 * 				is block version
	 */
	public BlockInfo(String name, byte[] id, long version)
	{
		super() ;
		this.name = name ;
		this.version = version ;
		this.id = id ;
	}

	/**
	 * @return the id
	 */
	public byte[] getId()
	{
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the version
	 */
	public long getVersion()
	{
		return version;
	}
	
	/**
	 * loads com block informations from the given properties resource into iouMap
	 * 
	 * @param iouFile
	 * 				is the properties resource to read
	 * @param iouMap
	 * 				is cleared and then filled with the loaded block information, keyed by block name
	 * @param names
	 * 				is array of com block names of which information should be get
	 */
	public static void loadBlockInfos(final String iouFile, HashMap iouMap, final String... names)
	{
		// A null map is rejected before anything is cleared or loaded.
		if (iouMap == null)
		{
			throw new XML2BIN_execption("HashMap for Blockinfo is null!") ;
		}
		// Earlier entries are dropped, so afterwards the map holds exactly the requested names;
		// duplicate names collapse into one entry.
		iouMap.clear();
		// init map
		for (String name : names)
		{
			// Each name is seeded with null so populateBlockInfos knows which keys to look up.
			iouMap.put(name, null) ;
		}
		// load block info for blocks in map;
		populateBlockInfos(iouFile, iouMap) ;
	}

	
	
	
	private static void populateBlockInfos(String iouFile, HashMap iouMap)
	{
		Properties iouProperties = new Properties();

		try
		{
			// The resource path is resolved relative to the Constants class. For each name the
			// keys read are name.ID.name, name.ID.value and name.version.
			try (InputStream iouStream = com.dravera.ssp.xmlmodel.constants.Constants.class.getResourceAsStream(iouFile))
			{
				if (iouStream == null)
				{
					throw new FileNotFoundException(iouFile);
				}
				iouProperties.load(iouStream);
			}

			long blockVersion = 1 ;
			byte[] blockId= new byte[16] ;
			String blockName = "";
			for ( Object key : iouMap.keySet())
			{
				blockName = iouProperties.getProperty((String) key + ".ID.name") ;
				String hex16String = iouProperties.getProperty((String) key + ".ID.value").toString();
				blockId = hexToBytes(hex16String);
						
				// A missing or non-numeric version makes Long.valueOf throw NumberFormatException.
				blockVersion = Long.valueOf(iouProperties.getProperty((String) key + ".version")) ;
				iouMap.put(key, new BlockInfo(blockName, blockId, blockVersion));
			}
		}
		catch (FileNotFoundException e)
		{
			// If loading fails, the stack trace is printed and every name keeps its null value.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	* hex_to_bytes: convert incoming chars containing 16 hex values into a 
	*               sequence of bytes. bytes are returned as array of byte.
	*               Accept chars are [a..f],[A..F] and [0..9] !!!
	* 
	* @param hexString is a string of 16 chars
	* @return the 8 decoded bytes
	*/
	private static byte[] hexToBytes(String hexString) {
		byte[] hexBytes = 
			{
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
			0, 0, 0, 0
			};
			
		byte[] bytes = new byte[8]; 

		// Exactly 16 characters are required, two per output byte. The zero array only supplies
		// that length.
		if (hexString.length() != hexBytes.length)
		{
			throw new XML2BIN_execption("length of expected string is not " + hexBytes.length);
		}
		// Lowercasing lets 'A'..'F' pass the 'a'..'f' test below.
		hexBytes = hexString.toLowerCase().getBytes();
		for (int i = 0; i<hexBytes.length ;i++)
		{
			if ((hexBytes[i]>='0') && (hexBytes[i]<='9'))
			{
				hexBytes[i] -= '0';
			}
			else
			{
				if ((hexBytes[i]>='a') && (hexBytes[i]<='f'))
				{
					// Subtracting 'a' - 10 maps 'a' to 10 and 'f' to 15.
					hexBytes[i] -= 'a'-10;
				}
				else
				{
					throw new XML2BIN_execption("wrong element " + hexBytes[i]);
				}
			}
		}
		// now transform them into bytes after generation of binary high and low nibbles
		
		for (int i = 0; i<8; i++)
		{
			// The even index gives the high nibble and the odd index the low one, so "a3" becomes
			// 0xA3.
			bytes[i] = (byte) ((byte) (hexBytes[2*i] << 4) & 0xF0) ;
			bytes[i] |= (hexBytes[2*i+1] & 0x0F) ;
		}
		
		return bytes;
	}


}
