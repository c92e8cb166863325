package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a HTTP utility class which is used to communicate with Flipfactory HTTPServer
 *
 */  
public class FactoryHttpUtil {
    
    public static final Log log = LogFactory.getLog(FactoryHttpUtil.class);
    /**
     * This context is used to access flipfator server
     */
    public static String HTTP_SERVLET_CONTEXT = "/Procedure?method=";
 
    /**
     * This method is used to communicate HTTP request to Flipfactory's HTTPServer
     * @param submitMessage the input message. This contains the hostname, port number and execute command message
     * @return String Response XML string
     * @throws MalformedURLException Throws Exception when URL is invalid or error while parsing the URL
     * @throws IOException Throws exception if unable to open communication link to specified URL
     */
    public static String executeHTTPMethod(FactoryMessage submitMessage) throws MalformedURLException, IOException{
    	// Hosts are tried in list order; the first non-null response wins, and an empty list
    	// returns null without any request.
    	List<String> hostNameList = submitMessage.getHostNames();
        String response = null;
        for(int i=0; i< hostNameList.size(); i++){
                int port = 0;
            	// Entries may be "host" or "host:port"; "media1:8080" gives host "media1" and port
            	// 8080.
            	String[] hostAndPort = hostNameList.get(i).split(":");        	
            	// A non-numeric port part throws NumberFormatException, which is not caught here
            	// and aborts the whole host loop.
            	if(hostAndPort.length >1 && hostAndPort[1].trim().length() > 0 ){
            		port = Integer.valueOf(hostAndPort[1].trim());    	
            	}       	
            	// A missing or blank port, or an explicit ":0", falls back to the message's shared
            	// port.
            	if(port == 0){
            		port = submitMessage.getPort();
            	}
            	try{
            		response = execute(hostAndPort[0],port,submitMessage);
            		// A null response (no positive content length) also moves on to the next host
            		// without logging anything.
            		if(response!=null){
            			break;	    
            		}
            	}catch(IOException ie){
            		// Only the failure on the last host is rethrown; earlier IOExceptions are
            		// logged and the next host is tried.
            		if(i==hostNameList.size()-1){
            			log.error("Unable to submit HTTP request to "+hostNameList.get(i)+" server."+ie.getMessage());
            			throw ie;
            		}else{
            			log.warn("Unable to submit HTTP request to "+hostNameList.get(i)+" server. "+ie.getMessage());
            			log.info("Fallback to next node to retry the HTTP request.");
            		}
            	}            	
        }
        // Null when every host answered with an empty or unknown-length body.
        return response;
    }
    /**
     * This method is used to communicate HTTP request to Flipfactory's HTTPServer for specified message
     * @param submitMessage the input message. This contains the hostname, port number and execute command message
     * @return String Response XML string
     * @throws MalformedURLException Throws Exception when URL is invalid or error while parsing the URL
     * @throws IOException Throws exception if unable to open communication link to specified URL
     */
    private static String execute(String hostName,int port,FactoryMessage submitMessage) throws MalformedURLException, IOException{    
        URL method = null;
        // Builds a path such as "/Procedure?method=getMessageStatus".
        String flipFactoryHttpServerURI = HTTP_SERVLET_CONTEXT + submitMessage.getExecuteMethod();
        if(submitMessage.getExecuteMethod().equals(FlipFactoryMessageHelper.GET_MESSAGE_STATUS_HTTP_METHOD)
        		|| submitMessage.getExecuteMethod().equals(FlipFactoryMessageHelper.GET_USER_DETAILS_HTTP_METHOD)
        		|| submitMessage.getExecuteMethod().equals(FlipFactoryMessageHelper.GET_MESSAGE_DETAILS_HTTP_METHOD)){
            // For the query methods the message XML field holds a query fragment like "uuid=...",
            // appended unencoded to the query string.
            flipFactoryHttpServerURI = flipFactoryHttpServerURI + "&"+ submitMessage.getMessageXML();
        }
        method = new URL("http", hostName, port, flipFactoryHttpServerURI);
        
        URLConnection connection = method.openConnection();
        connection.setUseCaches(false);
        byte[] bytes = null;
        // Only submitMessage sends a body; every other method goes out as a plain GET.
        if (submitMessage.getExecuteMethod().equals(FlipFactoryMessageHelper.SUBMIT_TRANSCODE_HTTP_METHOD)) {
            	String xml ="";

        	connection.setDoInput(true);
                // use doOutput to indicate POST request
        	connection.setDoOutput(true);
                // use POST
        	if ((connection instanceof HttpURLConnection)) {
        		((HttpURLConnection) connection).setRequestMethod("POST");
        	}
        	xml = submitMessage.getMessageXML();
        	// Content-Length must count encoded bytes, not characters, so the byte array is built
        	// before the header is set.
        	bytes = xml.getBytes("UTF8");
        	connection.setRequestProperty("Content-Type", "text/xml");
        	connection.setRequestProperty("Content-Length", Integer.toString(bytes.length));
        }
        
        // Request properties and the method must be set before connect, or they no longer take
        // effect.
        connection.connect();
        if (submitMessage.getExecuteMethod().equals(FlipFactoryMessageHelper.SUBMIT_TRANSCODE_HTTP_METHOD)) {
        	OutputStream out = connection.getOutputStream();
        	out.write(bytes);
        	out.close();
        }
        // Returns -1 when the server sends no Content-Length, which is treated the same as an
        // empty body.
        int capacity = connection.getContentLength();

        if (capacity > 0) {
            bytes = new byte[capacity];
                int total = 0;
                int length = 0;
                InputStream in = connection.getInputStream();
                // read may return fewer bytes than asked, so the loop fills the buffer until it is
                // full or the stream ends.
                while ((total < capacity) && (length != -1)) {
                    length = in.read(bytes, total, capacity - total);
                    if (length > 0) {
                        total += length;
                    }
                }
                String returnMessage = null;
            // If the stream ended early, the unfilled tail of the buffer stays as zero bytes in
            // the decoded string.
            returnMessage = new String(bytes, "UTF-8");
                return returnMessage;
            }else {
                return null;
        }       
    }
}
