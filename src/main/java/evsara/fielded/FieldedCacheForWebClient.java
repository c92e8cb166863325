package evsara.fielded;

import java.util.Hashtable;

import evsara.common.common.TeamsException;
import evsara.fielded.engine.FieldEngine;

/**
 * Same cache, but lookup values are limited to searchable and editable fields.
 */
public class FieldedCacheForWebClient extends FieldedCache
{

	/**
	 * Retrieve lookup values for the associated model whose id is passed in.  If values are not in the hash, fetch
	 * from the TEAMS server only the lookup values of the searchable or editable fields on the model.
	 */
	public synchronized Hashtable getLookupValues(FieldEngine eng, int _modelId)throws TeamsException
	{
		// See if the lookup values for this model have been retrieved yet.
		Hashtable xlookups = (Hashtable)m_lookupValues.get(new Integer(_modelId));
		if(xlookups==null)
		{
			// Stored in the same m_lookupValues table as the base class. For a given model,
			// getCachedLookupValues therefore returns this reduced set.
			xlookups  = eng.retrieveSearchableAndEditableLookupValuesForModel(_modelId);
			m_lookupValues.put(new Integer(_modelId), xlookups);
		}
		return xlookups;
	}

}
