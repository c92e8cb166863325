package com.eldanex.asset.imprt.util;

import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.eldanex.workflow.ProjectIdentifier;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class used to asynchronously perform an import asset job.
 * 
 * @deprecated
 */
@Deprecated
public class AsyncImportSubmitter implements Runnable, Serializable {
    /** Logging */
    private static final Log log = LogFactory.getLog(AsyncImportSubmitter.class);

    private ImportJob _job = null;

    private SecuritySession _session = null;

    /**
     * Transient because a Thread cannot be serialized; after deserialization it is null until
     * startImport runs again.
     */
    private transient Thread _thread = null;

    private boolean _logoutOnCompletion = false;

    /**
     * Set only by submitImportIntoProject; run() then imports into this project.
     */
    private ProjectIdentifier _projectId = null;

    private boolean _importIntoProject = false;

    /**
     * Written by the worker thread and read by other threads without volatile or locking, so a
     * poller may see the change late.
     */
    private boolean _importComplete = false;

    private BaseTeamsException _importException = null;

    /** Creates an instance of this class */
    public AsyncImportSubmitter(ImportJob job, SecuritySession session, boolean logoutOnCompletion) {
        _job = job;
        _session = session;
        _logoutOnCompletion = logoutOnCompletion;
    }

    /**
     * Initiates asynchronous import workflow.
     */
    public void submitImport() {
        _importIntoProject = false;
        startImport();
    }

    /**
     * Initiates asynchronous import into a project.
     */
    public void submitImportIntoProject(ProjectIdentifier projectId) {
        _importIntoProject = true;
        _projectId = projectId;
        startImport();
    }

    /**
     * Every call starts a new daemon thread. The JVM can exit during an import, and calling twice
     * runs the job twice.
     */
    private void startImport() {
        _thread = new Thread(this);
        _thread.setDaemon(true);
        _thread.start();
    }

    public boolean isImportComplete() {
        return _importComplete;
    }

    public BaseTeamsException getImportException() {
        return _importException;
    }

    //*************************************************************
    // Method of interface Runnable
    //*************************************************************

    public void run() {
        log.trace(">>run()");
        try {

            if (_importIntoProject)
                AssetImportServices.getInstance().importIntoProject(_job, _projectId, _session);
            else
                AssetImportServices.getInstance().submitImportJob(_job, _session);

        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            // Kept so a poller can fetch it after isImportComplete turns true.
            _importException = e;
        } catch (RuntimeException e) {
            // An unchecked failure is kept as well, so a poller does not take it for a success.
            _importException = LogUtils.logException(new BaseTeamsException("message.error.common.internal-processing-error", "An unknown error occurred", e));
        } finally {
            // Set in finally so completion is reported even when the import fails, and before the
            // logout, so the session may still be active when a poller sees true.
            _importComplete = true;

            if (_logoutOnCompletion) {
                log.debug("Import complete. Logging out session");
                try {
                    AuthenticationServices.getInstance().logout(_session);
                } catch (BaseTeamsException e) {
                    log.warn("Unable to logout");
                    // A failed logout is logged but not rethrown, so the import result stays as it
                    // was.
                    LogUtils.logException(e, null, false);
                }
            }
        }
        log.trace("<<run()");
    }

}
