/*
 * Routes events to handlers through a queue drained by a background thread. dispatch adds an event
 * to the queue from any thread; the thread started in the constructor polls events and passes each
 * one to the handler registered for that event's exact runtime class.
 */
package com.brametia;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventDispatcher implements Dispatcher
{
	public static EventDispatcher mDispatcherInstance = null;
	 
	private Map<Class<? extends TelnenorEvent>, TelnenorHandler> telnenorHandlers = new HashMap<Class<? extends TelnenorEvent>, TelnenorHandler>();
	private BlockingQueue<TelnenorEvent> telnenorEvents = new LinkedBlockingQueue<TelnenorEvent>();

	public static EventDispatcher getInstance()
	{
		if(mDispatcherInstance == null)
		{
			mDispatcherInstance = new EventDispatcher();
		}
		return mDispatcherInstance;
	}
	
	public EventDispatcher() 
	{
      // Each construction starts a separate consumer thread that loops for the life of the
      // process.
      eventLoop();
	}
	
	/**
	 * Stores the subscriber under the event class, replacing any earlier handler for that class;
	 * the subscriber must also be an EventHandler or the cast throws ClassCastException.
	 */
	@Override
	public void register(Class contentType, final EventSubscriber subscriber) 
	{
      ((Map) telnenorHandlers).put(contentType, (EventHandler) subscriber);
	}

	private void eventLoop() 
	{
	      Thread thread = new Thread(new Runnable() 
	      {
	         @Override
	         public void run() 
	         {
	            while (true) 
	            {
	                try 
	                {
	                    while (!telnenorEvents.isEmpty()) 
	                    {
	                        BaseEvent content = (BaseEvent) telnenorEvents.poll();
	                        if(content != null)
	                        {
		                        // Find the handler and deliver the event to it.
		                        EventHandler handler = (EventHandler) telnenorHandlers.get(content.getClass());
		                        handler.handle(content);
	                        }
	                        // Sleep briefly between events.
	                        Thread.sleep(10);
	                    }
	    			} 
	    			catch (Exception e) 
	    			{
	    				// Any exception, including a missing handler, is printed and the outer
	    				// loop resumes, so one bad event does not stop delivery.
	    				e.printStackTrace();
	    			}
	             }
	         }
		});
	    
	    thread.start();
	}

	/**
	 * The queue was created without a capacity, so offer does not block and returns at once.
	 */
	@Override
	public synchronized void dispatch(BaseEvent content) 
	{
       // Store the event in a queue.
       ((BlockingQueue) telnenorEvents).offer(content);
	}

}//end of class
