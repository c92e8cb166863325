package evsara.common.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class Description:The ObjectSerializer class provides object serialization and de-serialization via the
 *                    writeSerialized/readSerialized methods.  Objects are stored as GZipped byte streams.
 * 
 */
public class ObjectSerializer {

	private static final Log log = LogFactory.getLog(ObjectSerializer.class);

	/**
	 * The writeSerialized method serializes the input object as a GZipped byte stream.
	 * 
	 * @param _obj object to serialize.
	 * @return byte[] - serialized version of the input object, or null on error.
	 */
	public static byte[] writeSerialized( Object _obj )
	{
		ByteArrayOutputStream		xbyteOutStream	= null;
		GZIPOutputStream			xzipOutStream	= null;
		ObjectOutputStream			xobjOutStream	= null;
		byte[]						xbytes			= null;
		
		xbyteOutStream = new ByteArrayOutputStream();
		try
		{
			xzipOutStream	= new GZIPOutputStream( xbyteOutStream );
			xobjOutStream	= new ObjectOutputStream( xzipOutStream );
	  
			xobjOutStream.writeObject( _obj );
			xobjOutStream.flush();
			// Closing the object stream also finishes the GZIP stream and writes its trailer.
			// Reading the byte array before this would give truncated data that readSerialized
			// cannot inflate.
			xobjOutStream.close();
		
			xbytes = xbyteOutStream.toByteArray();
		}
		catch ( IOException e )
		{
			
			log.error( "ObjectSerializer (while serializing): object class = '"+_obj.getClass().getName()+"' had error: "
								, e );
		}

		return xbytes;
	}


	/**
	 * The readSerialized method reads in a GZipped input byte stream and de-serializes it,
	 * returning the object.
	 * 
	 * @param _bytes byte array containing serialized object.
	 * @return Object - de-serialized object.
	 */
	public static Object readSerialized( byte[] _bytes )
	{
		log.debug("ObjectSerializer::readSerialized()");
		Object						xobj			= null;
		ByteArrayInputStream		xbyteInStream	= null;
		GZIPInputStream				xzipInStream	= null;
		ObjectInputStream			xobjInStream	= null;
		
		// Null or empty input returns null without logging. This is the same result as a failed
		// read or a stored null object.
		if ( _bytes == null || _bytes.length == 0 )
			return xobj;
		
		xbyteInStream = new ByteArrayInputStream( _bytes );
		try
		{
			xzipInStream	= new GZIPInputStream( xbyteInStream );
			xobjInStream	= new ObjectInputStream( xzipInStream );
	  
			xobj = xobjInStream.readObject();
		}
		catch ( Throwable e )
		{
			log.error( "ObjectSerializer (while deserializing): ", e );
		}

		return xobj;
	}
}
