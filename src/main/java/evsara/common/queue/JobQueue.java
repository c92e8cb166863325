/*
 * Callback run on a worker thread, receiving the parameter its RequestQueue carries.
 */
package evsara.common.queue;

import evsara.common.common.TeamsException;

/**
 * JobQueue interface.
 *
 */
public interface JobQueue
{
  public void executeQueue(Object obj) throws TeamsException;

}
