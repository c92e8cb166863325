/*
 * String constants for the asset properties XML format: the export file name, DOCTYPE parts,
 * rendition type keys, element names and attribute names. Each field is a public static final
 * String with a literal value, and the class holds no state or methods. Because these are
 * compile-time constants, Java inlines their values into the classes that read them, so a changed
 * value only takes effect after those classes are recompiled.
 */
package com.eldanex.xml.asset;

public class AssetXmlConstants 
{
    
    /****************************************/
    /* Doctype related VARIABLES   	        */
    /****************************************/
    
		public static final String EXPORT_XML_FILENAME  = "assetProperties.xml";
		
		/**
		 * These are the three XML DTD keywords that form an unparsed external entity declaration,
		 * ENTITY name SYSTEM uri NDATA notation; they are uppercase because XML keywords are
		 * case-sensitive.
		 */
		public static final String XML_KEYWORD__ENTITY        = "ENTITY";
		public static final String XML_KEYWORD__SYSTEM        = "SYSTEM";
		public static final String XML_KEYWORD__NDATA         = "NDATA";
	  /**
	   * This value is lowercase, unlike the keywords above, so it is not a DTD keyword itself.
	   */
	  public static final String XML_KEYWORD__UNSPECIFIED   = "unspecified";
		
    /**
     * Encoding name in the form that an XML declaration's encoding attribute expects.
     */
    public static final String DOCUMENT_ENCODING          = "UTF-8";
    /**
     * Formal public identifier: the leading minus marks it as unregistered, followed by the owner,
     * the DTD text class, a description and the EN language code, separated by double slashes.
     */
    public static final String DOCUMENT_TYPE__PUBLIC_ID   = "-//TEAMS//DTD asset and link file//EN";
		/**
		 * A relative system identifier, so an XML parser resolves it against the base location of
		 * the document that declares it.
		 */
		public static final String DOCUMENT_TYPE__SYSTEM_ID   = "Tasset.dtd";
		
		//-------------------------------------------------------------------------------------------
    // Rendition Types
		
		public static final String RENDITION_TYPE__SCREENRES_PDF  = "ELDANEX.RENDITION.SCREENRES.PDF";
		/**
		 * SCREENRES is a prefix of the SCREENRES_PDF value above, so matching these keys with
		 * startsWith rather than equals would confuse the two.
		 */
		public static final String RENDITION_TYPE__SCREENRES      = "ELDANEX.RENDITION.SCREENRES";
		public static final String RENDITION_TYPE__THUMB          = "ELDANEX.RENDITION.THUMB";
		public static final String RENDITION_TYPE__TEXT           = "ELDANEX.RENDITION.TEXT";
    public static final String RENDITION_TYPE__TRANSFORMED    = "ELDANEX.RENDITION.TRANSFORMED";
        
        
  
    /****************************************/
    /* Document Element VARIABLES   	        */
    /****************************************/
		
		public static final String ELEMENT__TEAMS_ASSET_FILE	          	= "TEAMS_ASSET_FILE";
		
		// Asset Properties File
		
		public static final String ELEMENT__ASSETS         	          		= "ASSETS";
		/**
		 * Singular and plural element names differ only by the trailing S, as with LINKS and LINK
		 * below.
		 */
		public static final String ELEMENT__ASSET         	          		= "ASSET";
		
		public static final String ELEMENT__LINKS           	          	= "LINKS";
		public static final String ELEMENT__LINK         	            	= "LINK";
		
		public static final String ELEMENT__HIERARCHY       	          	= "HIERARCHY";
		/**
		 * Unlike the surrounding uppercase names, these three match the JAXB names on AssetNode
		 * and ContainerNode exactly. XML names are case-sensitive, so changing either side breaks
		 * the match.
		 */
		public static final String ELEMENT__ASSET_NODE       	          	= "AssetNode";
		public static final String ELEMENT__CONTAINER_NODE       	      = "ContainerNode";
		public static final String ELEMENT__NAME_NODE       	      		= "Name";
		
		public static final String ELEMENT__METADATA        	          	= "METADATA";
		public static final String ELEMENT__CONTENT         	          	= "CONTENT";
		
		public static final String ELEMENT__UOIS         	          			= "UOIS";
		public static final String ELEMENT__MASTER         	          		= "MASTER";
		public static final String ELEMENT__OBJECT         	          		= "OBJECT";
		public static final String ELEMENT__RENDITION     	          		= "RENDITION";
		
		public static final String ELEMENT__UOI_RIGHT_HOLDERS         	  = "UOI_RIGHT_HOLDERS";
		public static final String ELEMENT__NODES_FOR_UOIS         	      = "NODES_FOR_UOIS";
		public static final String ELEMENT__IPTC_APP_RECORDS         	    = "IPTC_APP_RECORDS";
		public static final String ELEMENT__IPTC_ENV_RECORDS         	    = "IPTC_ENV_RECORDS";
		public static final String ELEMENT__FONTS         	      			= "FONTS";
		public static final String ELEMENT__LAYOUT_FONTS         	      	= "LAYOUT_FONTS";
		public static final String ELEMENT__LAYOUT_COLORS         	      = "LAYOUT_COLORS";
		public static final String ELEMENT__LAYOUT_EXTENSIONS 	        	= "LAYOUT_EXTENSIONS";
		public static final String ELEMENT__UOI_OBJECTS 	        	    	= "UOI_OBJECTS";
		public static final String ELEMENT__VIDEO_URLS 	        	    		= "VIDEO_URLS";
		public static final String ELEMENT__OBJECT_STACKS_VIEW 	        	= "OBJECT_STACKS_VIEW";
		
		// Project Files
		public static final String ELEMENT__PROJECTS                   	  = "PROJECTS";
		/**
		 * Element names for project data; each value equals its constant name after the ELEMENT__
		 * prefix.
		 */
		public static final String ELEMENT__PARTICIPANTS         	      	= "PARTICIPANTS";
		public static final String ELEMENT__PROJECT_STATES         	      = "PROJECT_STATES";
		public static final String ELEMENT__PROJECT_STATE_TRANSITIONS     = "PROJECT_STATE_TRANSITIONS";
		public static final String ELEMENT__PROJECT_STATE_ASSIGNMENTS     = "PROJECT_STATE_ASSIGNMENTS";
		public static final String ELEMENT__PROJECT_LOGS     				      = "PROJECT_LOGS";		
		public static final String ELEMENT__PROJECT_SETS     				      = "PROJECT_SETS";
		
		public static final String ELEMENT__EVENT_NOTIFICATIONS     		  = "EVENT_NOTIFICATIONS";

		// Security Policy File
		public static final String ELEMENT__SECURITY_POLICY_UOIS            = "SECURITY_POLICY_UOIS";
		
        //Video Asset File
        public static final String ELEMENT__VIDEO_ASSETS                    = "VIDEO_ASSETS";
		// Attributes
    
    public static final String ATTR_META_MODEL_ID                               = "META_MODEL_ID";
    /**
     * MODEL_ID and META_MODEL_ID use an ATTR_ prefix with a single underscore, unlike the
     * ATTRIBUTE__ constants that follow.
     */
    public static final String ATTR_MODEL_ID                                    = "MODEL_ID";
		/**
		 * UOI_ID is the same attribute name that AssetNode and ContainerNode write for their
		 * identifiers.
		 */
		public static final String ATTRIBUTE__UOI_ID														 		= "UOI_ID";
		public static final String ATTRIBUTE__FILE															  	= "FILE";
		public static final String ATTRIBUTE__RESOURCEFORK										 		= "RESOURCEFORK";
		public static final String ATTRIBUTE__PREVIEW												 		= "PREVIEW";
		public static final String ATTRIBUTE__TYPE																= "TYPE";
    public static final String ATTRIBUTE__SOURCE															= "SOURCE";
    public static final String ATTRIBUTE__LINK_TYPE														= "LINK_TYPE";
    public static final String ATTRIBUTE__DESTINATION												  = "DESTINATION";
    public static final String ATTRIBUTE__FOLLOW_LATEST												= "FOLLOW_LATEST";
    public static final String ATTRIBUTE__SEQ_NUM												        = "SEQ_NUM";
		public static final String ATTRIBUTE__STATUS  														= "STATUS";
		public static final String ATTRIBUTE__STATUS_DT  													= "STATUS_DT";
		public static final String ATTRIBUTE__TERM_ID  														= "TERM_ID";
		public static final String ATTRIBUTE__NODE_ID  														= "NODE_ID";
		public static final String ATTRIBUTE__TERM_NAME  													= "TERM_NAME";
		/**
		 * For this constant and the next two, the value differs from the constant name (DESCR,
		 * SEC_POLICY_ID, PROPERTY_TEMPLATE_ID), so XML text must be matched against the value, not
		 * the name.
		 */
		public static final String ATTRIBUTE__DESCRIPTION  													= "DESCR";
		public static final String ATTRIBUTE__SECURITY_POLICY_ID  									= "SEC_POLICY_ID";
    public static final String ATTRIBUTE__ASSET_TEMPLATE_ID                     =  "PROPERTY_TEMPLATE_ID";
    
    //-------------------------------------------------------------------------------------------
    
}
