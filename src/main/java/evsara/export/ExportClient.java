/*
 * Asks a transformer helper for the transformer listing under this client's security context and
 * keeps the reply for later reads. GetTransformerListing stores the reply, sets waitState from the
 * reply's status number and returns it: 0 when the status is 0, otherwise -1.
 * getGetTransformerListingReply is therefore meaningful only after a listing call, and each new
 * call overwrites the stored reply.
 */
package evsara.export;

import com.eldanex.transformer.services.LegacyTransformerHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.export.GetTransformerListingReply;

@Deprecated
public class ExportClient extends TeamsEngine
{
	private static final Log log = LogFactory.getLog(ExportClient.class);
	
	private int waitState = 0;

	private GetTransformerListingReply rplyGetTransformerListing;

	private StatMsg rplyStatMsg;

	public ExportClient()
	{
	}

    /**
     * The security context set here is passed to the helper on every listing call.
     */
    public ExportClient(TSecCtx secCtx)
    {
    	super.setSecurityContext(secCtx);
    }

	public StatMsg getStatMsg()
	{
		return rplyStatMsg;
	}

	private void setState(StatMsg statMsg_)
	{
		if (statMsg_.getStatNum() != 0) {
			waitState = -1;
		} else {
			waitState = 0;
		}
	}

	public int GetTransformerListing(int publicFlag, String transformerType,
			int filterMask, String[] contentTypes, int levelOfDetail) 

	{

		log.trace( ">>>GetTransformerListing" );
				
		log.trace( ">>>New EJB Code" );
		
		LegacyTransformerHelper transformerHelper = new LegacyTransformerHelper();		
		rplyGetTransformerListing = transformerHelper.GetTransformerListing(publicFlag, transformerType, filterMask,
					contentTypes, levelOfDetail, super.getSecurityContext());
		
		setState(rplyGetTransformerListing.getStatMsg());
				
		log.trace( "<<<New EJB Code" );

		log.trace( "<<<GetTransformerListing" );

		return (waitState);

	}

	public GetTransformerListingReply getGetTransformerListingReply()
	{
		return rplyGetTransformerListing;
	}
	
}
