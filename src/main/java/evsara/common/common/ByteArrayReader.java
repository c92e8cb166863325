package evsara.common.common;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class that reads data from an input stream.
 *
 * When complete, client can access data as a byte array.
 */
public class ByteArrayReader
{   
	private static final Log log = LogFactory.getLog(ByteArrayReader.class);
	   
	// The iterative byte[] buffer size
    private int BUF_SZ = 10000;
    private InputStream istream_ = null;

    /**
     * Creates a new ByteArrayReader object.
     * @param istream the input stream to read from.
     */
    public ByteArrayReader(InputStream istream)
    {
        istream_ = istream;
    }

    public void setStream(InputStream istream)
    {
    	istream_ = istream;
    }
    
    public void setIncrementBufSize(int size)
    {
    	if (size > 0)
    		BUF_SZ = size;
    }
    
    /**
     * Returns the data currently available on the stream as byte[].
     * @return the data currently available on the stream as byte[].
     */
    public byte[] getBytes() throws IOException
    {
    	if (istream_ == null)
    		throw new IOException("Null stream.");
    	
        int file_len = 0;
        byte[] buf = new byte[BUF_SZ]; 
        int n = 1;
        int curr_len;
        
        // Each full read grows the buffer by BUF_SZ; with BUF_SZ 10000, three full reads then 500
        // bytes give a buffer of 40000 and file_len 30500.
        while ( (curr_len = readChunk(buf,file_len)) == BUF_SZ )
        {
        ++n;
        buf = extendBuffer(buf,BUF_SZ * n); 
        file_len = file_len + curr_len;
        }
        
        // trim the buffer
        // curr_len holds last read byte count,
        // or -1 at the end of the stream
        if ( n == 1 && curr_len != -1)
        	file_len = curr_len;
        else if ( n > 1 && curr_len != -1)
        	file_len = file_len + curr_len;
        
     	if (log.isDebugEnabled())
    		log.debug("read total of " + file_len + " bytes");
     	
        // An empty stream is an error, never a zero-length array.
        if ( file_len == 0 )  // problem reading from stream / no bytes
           throw new IOException("No bytes to read from stream.");
       
        byte[] ret_buf = new byte[file_len];
        
        System.arraycopy(buf, 0, ret_buf, 0, file_len);
        
        return ret_buf;
    }

    /**
     * Reads until BUF_SZ bytes are in buf from off or the stream ends, as a stream may return
     * fewer bytes than asked before its end.
     * @return the bytes read, or -1 at the end of the stream.
     */
    private int readChunk(byte[] buf, int off) throws IOException
    {
        int len = 0;
        int r;
        while ( len < BUF_SZ && (r = istream_.read(buf,off + len,BUF_SZ - len)) != -1 )
            len = len + r;
        return len == 0 ? -1 : len;
    }

    private byte[] extendBuffer(byte[] in_buf, int len) throws IOException
    {
        byte tmp[];
        Runtime rt = Runtime.getRuntime();
        long freeMem = rt.freeMemory();

         // Compares only against currently free heap, not the maximum heap, so it can refuse even
         // when the JVM could grow.
         if ( freeMem < len )
         	throw new IOException ("Memory overflow. Unable to read data into Reader");
         
        tmp = new byte[len];
        
        // Redundant with Java's zeroed new arrays but harmless.
        for( int i=0; i < len; i++ )
        	tmp[i] = 0;
        
        System.arraycopy(in_buf, 0, tmp, 0, in_buf.length);
 
        return tmp;
    }
    
}
