package com.eldanex.video.legacy.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.legacy.interfaces.LegacyVideoService;
import com.eldanex.video.legacy.interfaces.LegacyVideoServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.fielded.data.PlayerInfo;
import evsara.fielded.data.PlayerMapInfo;

/**
 * Provides static access to Video Encode session beans (Stateless)
 */
public final class LegacyVideoServices extends BaseServices
{
    /**
     * Shared logger for the trace entry and exit lines written around each delegated call.
     */
    private static final Log log = LogFactory.getLog(LegacyVideoServices.class);

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final LegacyVideoServices _instance = new LegacyVideoServices();

    /**
     * Constructor
     */
    private LegacyVideoServices()
    {
        // Passes the local and remote interfaces to BaseServices, which uses them to find the bean
        // that each method name below resolves to.
        super(LegacyVideoServiceLocal.class, LegacyVideoService.class);
    }

    /**
     * Static Accessor
     *
     * @return Static instance of encode services
     */
    public static final LegacyVideoServices getInstance()
    {
        // Every caller gets this same instance, so the class must hold no per-call state.
        return _instance;
    }


    //====================================================================================================
    //
    // LEGACY response services
    //
    //====================================================================================================

    /**
     * Looks in MAP_TABLE, and finds all BinAddress values for the eFormat value.
     * Returns the Fielded MAP_TABLE ROWS.
     * Used to paint the fields on the UI.
     *
     * @param eFormatValues   Any OS metadata content type(s) that was previously inserted into
     *                        the MAP_TABLE when importing a batch.
     * @param securitySession the security session
     * @return an array of PlayerInfo values that provide details about the matched MAP_TABLE rows
     * @throws BaseTeamsException if error occurs
     */
    public PlayerInfo[] retrievePlayerInfo(String[] eFormatValues, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrievePlayerInfo()");

        // The array order must match the parameter order of the bean's retrievePlayerInfo method,
        // because the call is made by name with positional arguments.
        Object[] ejbMethodArguments = {eFormatValues, securitySession};

        // The cast fails with ClassCastException if the bean returns anything other than a
        // PlayerInfo array; a null result passes through to the caller.
        PlayerInfo[] playerInfoArray = (PlayerInfo[]) super.executeEjbMethod("retrievePlayerInfo", ejbMethodArguments);

        log.trace("<<retrievePlayerInfo()");

        return playerInfoArray;
    }

    /**
     * Gets the all the Map Table value to build a screen in the Player
     *
     * @param osId            an object id for an object that has previously been imported
     * @param securitySession the security session
     * @return an array of PlayerMapInfo that matches the object id
     * @throws BaseTeamsException if error occurs
     */
    public PlayerMapInfo[] retrievePlayerMapInfo(int osId, SecuritySession securitySession) throws BaseTeamsException
    {

        log.trace(">>retrievePlayerMap()");

        // The int is boxed because the arguments travel in an Object array, and the position must
        // match the bean method's parameters.
        Object[] ejbMethodArguments = {new Integer(osId), securitySession};

        // The trace lines say retrievePlayerMap, but the bean method called by name is
        // retrievePlayerMapInfo.
        PlayerMapInfo[] playerMapArray = (PlayerMapInfo[]) super.executeEjbMethod("retrievePlayerMapInfo", ejbMethodArguments);

        log.trace("<<retrievePlayerMap()");

        return playerMapArray;

    }


}
