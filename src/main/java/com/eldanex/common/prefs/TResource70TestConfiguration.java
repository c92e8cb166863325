package com.eldanex.common.prefs;

/**
 * Writes only into the shared in-memory preference cache, never to a file or to SystemServices.
 */
public class TResource70TestConfiguration {


  /**
   * Set the specified value as a String
   *
   * @param component the component which holds the desired resource
   * @param key the key within the specified component
   * @param valueName the name identifying the resource
   * @param isCacheable true if the value is to be loaded up in cache
   * @param prefDataType
   * @param isPublic true if the value is part of the public system configuration
   * @param newValue the value to set for the resource
   */
	public static void setTResourceValue(
			String component,
			String key,
			String valueName,
			Boolean isCacheable,
			PrefData.PrefDataType prefDataType,
			boolean isPublic, String newValue
			)
    throws PreferenceException
	{

		     PrefDataId prefDataId = new PrefDataId( component, key, valueName );
		     setTResourceValue(isCacheable, prefDataType, prefDataId, isPublic, newValue);
	}


	/**
	 * Set the specified value as a String
	 *
	 * @param isCacheable
	 * @param prefDataType
	 * @param prefDataId
	 * @param isPublic
	 * @param newValue
	 * @throws PreferenceException
	 */
	public static void setTResourceValue(
			Boolean isCacheable,
			PrefData.PrefDataType prefDataType,
			PrefDataId prefDataId,
			boolean isPublic,
			String newValue
			)
		throws PreferenceException
	{
		PrefData prefData  = new PrefData( prefDataId );
		prefData.setCacheable( isCacheable);
		prefData.setDataType(prefDataType);
		prefData.setPrefDataId(prefDataId);
		prefData.setPublicSystemConfiguration(isPublic);
		prefData.setValue(newValue);

		TPrefJApi tPrefJApi = new TPrefJApi();
		// Because getValue checks the cache first, a value set here overrides the global file and
		// the services for this id.
		tPrefJApi.addToCache( prefData );

	}

	public static void reset(
	)
		throws PreferenceException
	{
		TPrefJApi tPrefJApi = new TPrefJApi();
		// This removes every cached entry, including those loaded by real lookups, not just the
		// ones set here.
		tPrefJApi.flushCache();
	}



}
