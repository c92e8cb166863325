/*
 * Pairs a JobQueue callback with the parameter a worker later passes to its executeQueue method.
 */
package evsara.common.queue;

/**
 * RequestQueue.
 *
 */
public class RequestQueue
{
    private JobQueue _jobQueue = null;
    private Object _param = null;

    public RequestQueue(JobQueue que, Object param){
      _jobQueue = que;
      _param = param;
    }

    public JobQueue getQueue(){
      return _jobQueue;
    }

    public Object getParameter(){
      return _param;
    }

}
