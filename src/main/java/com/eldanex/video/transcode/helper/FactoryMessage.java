package com.eldanex.video.transcode.helper;

import java.util.List;

/**
 * This class is a bean to hold the transcode related information.
 *
 */  
public class FactoryMessage {
    /**
     * Entries may carry their own ":port" suffix, which overrides the port field.
     */
    private List<String> _hostNames;
    /**
     * Used only for host entries with no port suffix, or a suffix of 0.
     */
    private int _port;
    /**
     * Also decides whether the request is a POST with a body or a GET with the XML field in the
     * query string.
     */
    private String _executeMethod;
    /**
     * For the submit method this is the serialized MDML body; for query methods it is a
     * "key=value" query fragment.
     */
    private String _messageXML;
    /**
     * Create message information i.e hostname, port, Execute command
     * @param hostNames FlipFactoryServer host names
     * @param port FlipFactoryServer port
     * @param executeMethod Execute command
     */
    public FactoryMessage(List<String> hostNames,int port,String executeMethod) {
        _hostNames = hostNames;
        _port = port;
        _executeMethod = executeMethod;
    }
    /**
     * default constructor
     */
    public FactoryMessage() {
    }


    /**
     * set the host names
     * @param hostNames Host names
     */
    public void setHostNames(List<String> hostNames) {
        _hostNames= hostNames;
    }

    /**
     * Get the host names
     * @return list of host names
     */
    public List<String> getHostNames() {
        return _hostNames;
    }
    
    /** 
     * set the Port number
     * @param port
     */
    public void setPort(int port) {
            _port = port;
    }
    
    /**
     * Get the port number
     * @return integer
     */
    public int getPort() {
            return _port;
    }
    
    /**
     * set the commnad message
     * @param executeMethod Execute Command
     */
    public void setExecuteMethod(String executeMethod) {
        _executeMethod = executeMethod;
    }
    
    /**
     * Get the execute command
     * @return String Execute Command
     */
    public String getExecuteMethod() {
        return _executeMethod;
    }
    /**
     * set the XML 
     * @param messageXML XML
     */
    public void setMessageXML(String messageXML) {
        _messageXML = messageXML;
    }
    /**
     *  get Message XML
     * @return String XML
     */
    public String getMessageXML() {
        return _messageXML;
    }
}
