package com.eldanex.video.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.interfaces.ShotListEditorService;
import com.eldanex.video.interfaces.ShotListEditorServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ShotListEditorServices provide the generation of ids for shots and shot lists.
 */
public class ShotListEditorServices extends BaseServices
{
    /**
     * Used only for the entry and exit trace lines.
     */
    private static final Log log = LogFactory.getLog(ShotListEditorServices.class);  //general logging

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final ShotListEditorServices instance = new ShotListEditorServices();

    private ShotListEditorServices()
    {
        // BaseServices looks up the bean through these two interfaces when executeEjbMethod is
        // called.
        super(ShotListEditorServiceLocal.class, ShotListEditorService.class);
    }

    public static final ShotListEditorServices getInstance()
    {
        return instance;
    }

    /**
     * Returns next unused id for shot list
     *
     * @param securitySession the security session
     * @return a unique number
     * @throws BaseTeamsException if error occurs
     */
    public long getNextShotListId(SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>ShotListEditorServices.getNextShotListId()");

        // The session is the only argument; the bean decides which id comes next.
        Object[] ejbMethodArguments = {securitySession};

        // Unboxing on the next line throws NullPointerException if the bean returns null rather
        // than a Long.
        Long shotListIdentifier = (Long) super.executeEjbMethod("getNextShotListId", ejbMethodArguments);
        long shotListId = shotListIdentifier;

        log.trace("<<ShotListEditorServices.getNextShotListId()");

        return shotListId;
    }

    /**
     * Returns next unused id for shot
     *
     * @param securitySession the security session
     * @return a unique number
     * @throws BaseTeamsException if error occurs
     */
    public long getNextShotId(SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>ShotListEditorServices.getNextShotId()");

        // Same single-argument shape as getNextShotListId.
        Object[] ejbMethodArguments = {securitySession};

        Long shotIdentifier = (Long) super.executeEjbMethod("getNextShotId", ejbMethodArguments);
        // Unboxing throws NullPointerException if the bean returns null.
        long shotId = shotIdentifier;

        log.trace("<<ShotListEditorServices.getNextShotId()");

        return shotId;
    }


}
