/*
 * Sends one XML command to a Carbon server over a plain TCP socket and parses the response into a
 * reply object. Each attempt opens a new socket, writes a framed request, reads the response,
 * drops any text before the first "<?" and hands the rest to a reply parser. Up to five attempts
 * are made. A parsed reply ends the loop. A parse error is logged and the next attempt starts. An
 * IOException is swallowed until the fifth attempt, when it is rethrown. Every attempt closes its
 * socket and streams through releaseResources in a finally block.
 */
package com.eldanex.video.transcode.helper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.Socket;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

public class CarbonHelper 
{
	/**
	 * Charset name used both to count the command's bytes and to encode what is written, so the
	 * length in the frame header matches the bytes actually sent.
	 */
	public static final String UTF8 = "UTF8";
	
	private static final Log log = LogFactory.getLog(CarbonHelper.class);
	
	/**
	 * Wrapper function calls methods to send Carbon command
	 * @param host
	 * @param port
	 * @param xmlCommand
	 * @param taskType
	 * @return
	 * @throws IOException
	 */
	public static Reply sendCarbonCommand(String host, int port, String xmlCommand, String taskType)
    throws IOException
	{
		// Declared outside the loop, but each attempt opens a fresh socket, so nothing is reused
		// between attempts.
		Socket carbonServer = null;
        
		// The loop condition tests this, so the first attempt that produces a non-null reply ends
		// the retries. Null is returned when all five attempts finish without a reply and without
		// an IOException on the fifth.
		Reply reply = null;
		
        //try five times
        for (int i = 1; (i <= 5 && reply == null); ++i)
        {
        	log.debug(taskType + " execution count:" + i);
        	
        	// Per-attempt handles, reset to null at the start of each pass so releaseResources
        	// only sees what this attempt opened.
        	BufferedOutputStream out = null;
        	BufferedInputStream in = null;
        	StringWriter writer = null;
        	StringReader responseReader = null;
        	
            try
            {
                carbonServer = new Socket(host, port);

                if (log.isDebugEnabled())
                {
                    log.debug("Socket created to Carbon Coder: " + host + ":" + port);
                }
                
                //get the output stream
                out = new BufferedOutputStream(
                        carbonServer.getOutputStream());
                in = new BufferedInputStream(carbonServer.getInputStream());

                //get the XML bytes array
                int xmlByteSize = xmlCommand.getBytes(UTF8).length;

                //string buffer that implements the carbon coder API
                StringBuilder sb = new StringBuilder("CarbonAPIXML1 ");

                // Frame layout is the fixed header, the command's UTF-8 byte length, a space, the
                // XML and a trailing space. For the 4-byte command "<a/>" the frame is
                // "CarbonAPIXML1 4 <a/> ". The length counts bytes, not chars, so an "é" in the
                // command counts as 2.
                sb.append(xmlByteSize).append(" ").append(xmlCommand)
                        .append(" ");

                // This logs the character count of the whole frame, which is not the byte count
                // declared in the header.
                if (log.isDebugEnabled())
                {
                    log.debug("String buffer size: " + sb.toString().length());
                }

            	if (log.isTraceEnabled())
            	{
            		log.trace("Sending:\n" + sb.toString());
                }
                
                //write to output stream
                out.write(sb.toString().getBytes(UTF8));
                out.flush();
                writer = new StringWriter();
    			// IOUtils.copy reads until the server closes its side of the connection, so this
    			// blocks until the whole response has arrived.
    			IOUtils.copy(in, writer, UTF8);
    			String responseString = writer.toString();
    			
    			log.trace("Response from Carbon Server: \n" + responseString);
    			
    			// Strip out the stuff before <? 
                int xmlStartPoint = responseString.indexOf("<?");
                // The reply parsers receive only the text from the first "<?" onward; whatever the
                // response carries before the XML declaration is dropped.
                String responseXml = responseString.substring(xmlStartPoint);
                
                responseReader = new StringReader(responseXml);

    			try
    			{
    				   
					// The task type picks the parser: JobQueue, JobEvaluate and JobCommand each
					// map to one reply class. Any other task type leaves reply null, so all five
					// attempts run and null is returned.
					if (taskType.equals(CarbonXml.TASK_TYPE_JOB_QUEUE)) {
						reply = new JobQueueReply(responseReader);
					} else if (taskType.equals(CarbonXml.TASK_TYPE_JOB_EVALUATE)) {
						reply = new JobEvaluateReply(responseReader);
					} else if (taskType.equals(CarbonXml.TASK_TYPE_JOB_COMMAND)) {
						reply = new JobQueryReply(responseReader);
					}
    			} catch (SAXException e)
    			{    
    				// A parse error is logged, not thrown; reply stays null, so the loop makes
    				// another attempt.
    				try{releaseResources(carbonServer, out, in, null, responseReader, writer);}
    				catch(IOException io){
    					log.error(io.getMessage());
    				}
					log.error(e);
				} catch (ParserConfigurationException e)
				{
					try{releaseResources(carbonServer, out, in, null, responseReader, writer);}
    				catch(IOException io){
    					log.error(io.getMessage());
    				}
					log.error(e);
				}
    		
            	
                //When an IOException occurs, it gets caught here...Most probably a Carbon Coder
                //socket problem. Try again
            } catch (IOException ex)
            {
            	try{releaseResources(carbonServer, out, in, null, responseReader, writer);}
				catch(IOException io){
					log.error(io.getMessage());
				}
            	
            	// Only the fifth IOException reaches the caller; earlier ones fall through to the
            	// next pass of the loop.
            	if (i == 5)
            	{
            		log.warn("Reached maximum retry count for:" + taskType + " and so throwing the Exception");
            		throw ex;
            	}
            } finally
            {
            	// Runs after every attempt, whether it succeeded or failed, so each socket is
            	// closed before the next attempt or the return.
            	try{releaseResources(carbonServer, out, in, null, responseReader, writer);}
				catch(IOException io){
					log.error(io.getMessage());
				}
            }
        }

        return reply;
	}
	
	/**
	 * Wrapper function calls methods to send Carbon command
	 * @param host
	 * @param port
	 * @param xmlCommand
	 * @return
	 * @throws IOException
	 */
	public static JobStatusReply sendStatusCommand(String host, int port, String xmlCommand)
    throws IOException
	{
		// Uses the same five-attempt scheme as sendCarbonCommand but always parses into
		// JobStatusReply. Here a set reply ends the loop through the break at the top of the next
		// pass rather than through the loop condition.
		JobStatusReply reply = null;
		Socket carbonServer = null;
        
    	BufferedOutputStream out = null;
    	BufferedInputStream in = null;
    	// These handles are declared once outside the loop and reassigned by each attempt.
    	BufferedReader respStream = null;
    	StringReader responseReader = null;
    	
        //try five times
        for (int i = 1; i <= 5; ++i)
        {
        	if (reply != null)
        	{
        		break;
        	}
        	
            try
            {
            	carbonServer = new Socket(host, port);

                if (log.isDebugEnabled())
                {
                    log.debug("Socket created to Carbon Coder: " + host + ":" + port);
                }
                
                log.debug("Get Transcode status execution count:" + i);
                
                //get the output stream
                out = new BufferedOutputStream(
                        carbonServer.getOutputStream());
                in = new BufferedInputStream(carbonServer.getInputStream());

                //get the XML bytes array
                int xmlByteSize = xmlCommand.getBytes(UTF8).length;

                //string buffer that implements the carbon coder API
                StringBuilder sb = new StringBuilder("CarbonAPIXML1 ");

                sb.append(xmlByteSize).append(" ").append(xmlCommand).append(" ");

                if (log.isDebugEnabled())
                {
                    log.debug("String buffer size: " + sb.toString().length());
                }

            	if (log.isTraceEnabled())
            	{
            		log.trace("Sending:\n" + sb.toString());
                }
                
                //write to output stream
                out.write(sb.toString().getBytes(UTF8));
                out.flush();    
                
                // Read Response
                respStream = new BufferedReader(new InputStreamReader(in));
                // readLine drops line breaks, so the lines are joined without them. The reader
                // uses the platform default charset. Only the first line is cut at its "<?"; later
                // lines are kept whole.
                StringBuilder sbr = new StringBuilder();
                String line;
                boolean firstLine = true;
                while ((line = respStream.readLine()) != null) {
                    if(firstLine){
                        // Strip out everything before the first xml tag
                        int xmlStartPoint = line.indexOf("<?");
                        line = line.substring(xmlStartPoint);
                        firstLine = false;
                    }
                    sbr.append(line);
                }
                
                responseReader = new StringReader(sbr.toString());

    			try
    			{
    				// A parsed status reply ends the retries at the next loop check. A SAX or
    				// parser configuration error is logged and leaves reply null for another
    				// attempt.
    				reply = new JobStatusReply(responseReader);
    				    			
    			} catch (SAXException e)
    			{
    				try{releaseResources(carbonServer, out, in, null, responseReader, null);}
    				catch(IOException io){
    					log.error(io.getMessage());
    				}
					log.error(e);
				} catch (ParserConfigurationException e)
				{
					try{releaseResources(carbonServer, out, in, null, responseReader, null);}
    				catch(IOException io){
    					log.error(io.getMessage());
    				}
					log.error(e);
				}
    			
                //When an IOException occurs, it gets caught here...Most probably a Carbon Coder
                //socket problem. Try again
            } catch (IOException ex)
            {
            	try{releaseResources(carbonServer, out, in, null, responseReader, null);}
				catch(IOException io){
					log.error(io.getMessage());
				}
            	
            	// As in sendCarbonCommand, only the fifth IOException is rethrown.
            	if (i == 5)
            	{
            		log.warn("Reached maximum retry count for getting transcode status and so throwing the Exception");
            		throw ex;
            	}
            } finally
            {
            	// Closes this attempt's socket and streams whatever the outcome, before the next
            	// pass or the return.
            	try{releaseResources(carbonServer, out, in, null, responseReader, null);}
				catch(IOException io){
					log.error(io.getMessage());
				}
            }
        }

        return reply;
	}
	
	/**
	 * Release all resources
	 * @throws IOException 
	 */
	private static void releaseResources(Socket carbonServer, BufferedOutputStream out, 
			BufferedInputStream in, BufferedReader respStream, StringReader responseReader, StringWriter writer) throws IOException
	{
		// The socket is closed first. An IOException here propagates to the caller's catch, which
		// logs it, and the closes below are then skipped. Failures in the stream and reader closes
		// below are only logged, so one failing close does not stop the rest.
		if (carbonServer != null){
			carbonServer.close();
		}
		
		if (in != null)
        {
        	try
        	{
        		in.close(); 
        	} catch (IOException ioe)
        	{
        		log.error("Unable to close the stream:" + ioe);
        	}
        }
        
        if (out != null)
        {
        	try
        	{
        		out.close();
        	} catch (IOException ioe)
        	{
        		log.error("Unable to close the stream:" + ioe);
        	}
        }
        
        if (responseReader != null)
        {
        	try
        	{
        		responseReader.close();
        	} catch (Exception ioe)
        	{
        		log.error("Unable to close the StringReader:" + ioe);
        	}
        }
        
        // Both callers here pass null for respStream, so this branch does not run for them. The
        // socket close above also closes the input stream that their reader wraps.
        if (respStream != null)
        {
        	try
        	{
        		respStream.close();
        	} catch (Exception ioe)
        	{
        		log.error("Unable to close the Reader:" + ioe);
        	}
        }
        
        if (writer != null){
	    	   try{ writer.close(); }catch(IOException ioe){
	    		   log.error("Unable to close the StringWriter:" + ioe);
	    	   }
	       }
	}
}
