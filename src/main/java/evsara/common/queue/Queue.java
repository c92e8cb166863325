/*
 * First-in, first-out singly linked list. Every method synchronizes on the queue, so producers and
 * the runner thread can share it.
 */
package evsara.common.queue;

/**
 * Queue.
 *
 */
public class Queue
{
   private ListNode _first = null;
   private ListNode _last = null;

   public synchronized void enqueue(Object obj){
     if (isEmpty()){
     	 _first = _last = new ListNode(obj);
     }
     else{
     	  ListNode node = new ListNode(obj);
     	  _last.next(node);
     	  _last = node;
     }
   }

   /**
    * Returns null on an empty queue, so a stored null element looks the same as emptiness.
    */
   public synchronized Object dequeue(){
     Object obj = null;

     if (isEmpty()){
        return obj;
     }

     if (isEmpty() == false){
        obj = _first.getObject();
     }

     // ListNode does not override equals, so this is an identity check for the single-node case.
     // Clearing both ends lets enqueue start over from an empty list.
     if(_first.equals(_last)){
     	_last = null;
       _first = null;
     }
     else{
     	_first = _first.next();
     }

     return obj;
   }

   public synchronized boolean isEmpty(){
     return (_first == null);
   }

   //
   // Node class for internal use only
   //
   class ListNode{
     private Object _data = null;
     private ListNode _next = null;

     public ListNode(Object obj){
       _data = obj;
     }

     public ListNode next(){
     	return _next;
     }

     public void next(ListNode node){
     	_next = node;
     }

     public Object getObject(){
     	return _data;
     }
  }
}
