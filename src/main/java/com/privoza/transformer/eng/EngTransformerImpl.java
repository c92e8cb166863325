package com.privoza.transformer.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.transformer.TransformerImpl;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.export.Attributes;
import evsara.export.ExportClient;
import evsara.export.Transformer;
import evsara.uoi.engine.export.GetTransformerListingReply;

/**
 * <code>EngTransformerImpl</code> is a class which implements <code>TransformerImpl</code>
 * <p>
 * EngTransformerImpl provides the logic required to retrieve information about 
 * a transformer. 
 * </p>
 * <p/>
 *
 */
@SuppressWarnings("nls")
public class EngTransformerImpl extends EngObjectImpl implements TransformerImpl {
	
	private static final Log log = LogFactory.getLog(EngTransformerImpl.class);
    private String _name   = null; 
    private int _id   = -1; 
    private String _args   = null; 
	private String[] _contentTypes = null; 
	private String[] _userArgs = null;
    
    public EngTransformerImpl(){}
        
	/**
     * This constructor is used within this class only.   
     *
     * @param name       Transformer name
     * @param id         Transformer id
     * @param args       System arguements for the transformer
     * @param types      Content types supported by the transformer
     */
  private EngTransformerImpl(String name, int id, String args,String[] types){
    _name = name;
    _id   = id;
    _args = args;
    _contentTypes = types;
  }
  

  /** 
   * Retrieves the transformer name. 
   *
   * @return Transformer Name
   * 
   */
  public String getName(){
    return _name;
  }

  /** 
   * Retrieves the transformer id. 
   *
   * @return ID of Transformer 
   * 
   */
  public int getId(){
    return _id;
  }
  
  /**
   * Returns an array of the content types this transformer supports.
   *
   * @return Content Types String[]
   */
  public String[] getContentTypes(){
	// This returns the held array itself, so changes a caller makes to it are seen here.
	return _contentTypes;  
  }

  /** 
   * Retrieves a String of all the system arguments which will be passed to the 
   * transformer via the command line. 
   *
   * @return System arguements as a String
   * 
   */
  public String getSystemArgs(){
    return _args;
  }

  /** 
   * Retrieves an array of all the user arguments. 
   *
   * @return String array of all the user arguments.
   * 
   */
  public String[] getUserArgs(){
    return _userArgs;
  }
  
  /**
   * Sets the user arguments that will be used in the transformer.
   * 
   * @param userArgs String[]
   */
  public void setUserArgs(String[] userArgs){
    _userArgs = userArgs;
  }

  
  
  /**
   * Find an asset transformer by name.
   */
  public TransformerImpl findAssetTransformer(String name, TSecCtx secCtx) throws TeamsException {
      return getAtransformer(name, "ASSET_CONTENT", secCtx);
  }

  /**
   * Find a post-process transformer by name.
   */
  public TransformerImpl findPostProcessTransformer(String name, TSecCtx secCtx) throws TeamsException {
      return getAtransformer(name, "JOB", secCtx);
  }

  /**
   * Retrieve a list of all Asset Transformers supporting the given content type.
   */
  public TransformerImpl[] retrieveAssetTransformers(String cnt_type, TSecCtx sec_ctx) throws TeamsException {
      return getTransformers("ASSET_CONTENT", cnt_type, sec_ctx);
  }

  /**
   * Retrieve a list of all post-process transformers.
   */
  public TransformerImpl[] retrievePostProcessTransformers(TSecCtx sec_ctx) throws TeamsException {
      // A null content type turns off filtering, so every transformer of this kind is returned.
      return getTransformers("JOB", null, sec_ctx);
  }
  
  


  //====================================   Private Implementation  =====================================================

  private TransformerImpl getAtransformer(String name, String transType, TSecCtx sec_ctx) throws TeamsException {
      TransformerImpl retTransformer = null;
      TransformerImpl[] trans = getTransformers(transType, null, sec_ctx);

      //  Look for and get the the requested transformer
      for (int i=0; trans != null && i < trans.length; i++){
          // Names match case-insensitively and the first hit wins. If trans is null or nothing
          // matches, null is returned. A null name throws NullPointerException.
          if (name.equalsIgnoreCase(trans[i].getName())){
              retTransformer = trans[i];
              break;
          }
      }
      return retTransformer;
  }

  /**
   * Returns a TransformerImpl array of transformers of the passed type.
   *
   * @param transType String type of the transformers needed. Ex. "JOB","ASSET_CONTENT"
   * @param content_type when transType is "ASSET_CONTENT" the content type that is associated
   * 		with the returned transformer objects may be requested. 
   * @return Array of TransformerImpl objects, or null if none.
   */
  private TransformerImpl[] getTransformers(String transType, String content_type, TSecCtx secCtx) throws TeamsException {
      // The security context has to be set before getEngine, so that the engine is taken under the
      // caller's context.
      setTSecCtx(secCtx);
      Transformer[] trans = null;
      ExportClient engine = (ExportClient)getEngine("evsara.export.ExportClient");       

      //retrieve list of transformers from the Engine
      GetTransformerListingReply reply = null;
      try {
          // The engine's reply is fetched as a second call on the same client. This is why
          // releaseEngine must wait until after getGetTransformerListingReply.
          engine.GetTransformerListing(2, transType, 0, null, 1);
          reply = engine.getGetTransformerListingReply();
      } catch (Exception exp) {
          // Any exception from the engine is rethrown as a TeamsException carrying only its
          // message. The original exception is not chained as the cause.
          throw new TeamsException(5, "ComponentMsg589825", exp.getMessage());
      } finally {
		releaseEngine(engine);
      }

      if (reply != null ) {
          trans = reply.getTransformers();
          if (trans==null) { 
              // The -1, -2 and -3 suffixes tell apart three cases that all return null: no reply,
              // a reply with no transformer list, and a list in which nothing matched.
              log.error("Unable to retrieve requested transformer; -2");
              return null;
          }

          //  Filter through the list of transformers for a content type match
          Vector tmpHolder = new Vector();
          for (int i = 0; i < trans.length; i++){

              //  Generate the command line arguements
              String args = createArgs(trans[i].getAttributes());

              //check to see if restricted to specific content types.
              if (content_type != null){
                  String cntTypes[] = trans[i].getTypes();
	      	boolean matched = false;
		  // Nothing here guards against a transformer whose getTypes() returns null. Once
		  // content_type is given, the list must be non-null.
		  for (int j=0;j<cntTypes.length;j++){
		    // Content types are matched case-insensitively. The first match is enough to keep the
		    // transformer.
		    if (content_type.equalsIgnoreCase(cntTypes[j])){
		      matched = true;
		      break; //break out of for loop
		    } 
		  }
		  //if matched add transformer to return transformer list
		  if (matched){
		    // The new instance gets the full type list from the engine, not just the type that
		    // matched.
		    tmpHolder.addElement(new EngTransformerImpl(trans[i].getName(), trans[i].getId(), args,trans[i].getTypes()));
		  }
              } else {
		 //  Add the transformer to a list
  		tmpHolder.addElement(new EngTransformerImpl(trans[i].getName(), trans[i].getId(), args,trans[i].getTypes()));
	      }
          }

          EngTransformerImpl[] retTrans = null;
          int size = tmpHolder.size();
          // An empty result gives null, never a zero-length array. Callers and getAtransformer
          // must check for null.
          if (size > 0){
              retTrans = new EngTransformerImpl[size];
              tmpHolder.copyInto(retTrans);
              return retTrans;
          } else {
              log.error("Unable to retrieve requested transformer; -3");
              return null;
          }
      } else {
          log.error("Unable to retrieve requested transformer; -1");
          return null;
      }
  }

  /**
   * <code>createArgs</code> generates a String of command line arguments from a transformer's attributes.
   *
   * @param attr transformer's attributes
   * @return     String of command line arguments
   *
   */
  private String createArgs(Attributes[] attr){
    StringBuffer args = new StringBuffer();

    if (attr!=null){
      for (int i=0; i<attr.length; i++){
	    // Each attribute adds "option value " with a trailing space. For example, two attributes
	    // (-a,1) and (-b,2) give "-a 1 -b 2 ". A null attribute array gives "".
	    args.append(attr[i].getArgOption());
        args.append(" ");
        args.append(attr[i].getDefaultValue());
        args.append(" ");
      }
    }
    return args.toString();
  }
}
