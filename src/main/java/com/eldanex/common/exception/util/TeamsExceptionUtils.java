package com.eldanex.common.exception.util;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A utility class for {@link BaseTeamsException} objects.
 *
 */
public final class TeamsExceptionUtils
{
	/**
	 * Class variable used for logging.
	 */
    private static final Log log = LogFactory.getLog( TeamsExceptionUtils.class );
	
	/**
	 * Builds a BaseTeamsException from the failed objects in the BulkProcessingResult object.
	 * 
	 * @param exceptionMessageId
	 *     The message id of the {@link BaseTeamsException} thrown by 
	 *     the service implementation.
	 *         
	 * @param debugMessage
	 *     The debug/non localized message of the thrown exception.
	 *         
	 * @param bulkResult 
	 *         
	 * @return The {@link BaseTeamsException}.
	 */
	
	public static final BaseTeamsException buildExceptionFromBulkResult( 
	        String exceptionMessageId, String debugMessage, BulkProcessingResult bulkResult )
	{
		log.trace( ">>buildExceptionFromBulkResult()" );
		
		// The exception is always returned, even when the bulk result is null or lists no
		// failures. In that case it carries only the message id and debug text.
		BaseTeamsException bte = new BaseTeamsException( exceptionMessageId, 
		        debugMessage );
		
		if( bulkResult != null )
		{
			List failedIdList = bulkResult.getFailedObjects();
			
			if( failedIdList != null )
			{
				try
				{				
					// The typed toArray throws ArrayStoreException, not ClassCastException, when
					// an element is not a TeamsIdentifier, so this catch may not trap that case.
					// After a caught failure the failed ids stay unset, but the data map below is
					// still attached.
					bte.setIdsOfFailedUnits( 
					        (TeamsIdentifier[])failedIdList.toArray( 
							    new TeamsIdentifier[failedIdList.size()] ));
				}
				catch( ClassCastException ce )
				{
					log.warn( "The failedObjects list of BulkProcessingResult " +
							"did not contain TeamsIdentifier objects: " + ce );
				}
			
				// The failure-to-exception map is attached only when the failed list is non-null,
				// even if the map itself has entries.
				bte.setData( bulkResult.getFailedObjectToExceptionMap() );
			}
		}		
			
		log.trace( "<<buildExceptionFromBulkResult()" );
		
		return bte;
	}
}
