/*
 * Relays the accessibility service's lifecycle and event callbacks to a list of registered
 * listeners, and exposes the running service through a static reference.
 */
package accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

import listener.AccessibilityListener;

public class AppAccessibilityService extends AccessibilityService{
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while the system is
     * not running the service, and callers must check for null.
     */
    private static AppAccessibilityService instance;

    public List<AccessibilityListener> listeners=new ArrayList<>();

    public static AppAccessibilityService getInstance(){
        return instance;
    }

    public void addListener(AccessibilityListener listener){
        if(listeners!=null){
            listeners.add(listener);
        }
    }

    public void removeListener(AccessibilityListener listener){
        if(listeners!=null){
            listeners.remove(listener);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event){
        if(listeners!=null){
            // Listeners are called synchronously in the order they were added, on the thread
            // delivering the event.
            for(AccessibilityListener listener:listeners){
                listener.onAccessibilityEvent(event);
            }
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        instance=this;
        if(listeners!=null){
            for(AccessibilityListener listener:listeners){
                listener.onCreate();
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The reference is cleared before listeners hear onDestroy, so a listener that calls
        // getInstance here already gets null.
        instance=null;
        if(listeners!=null){
            for(AccessibilityListener listener:listeners){
                listener.onDestroy();
            }
        }
    }

    @Override
    public void onInterrupt(){
        if(listeners!=null){
            for(AccessibilityListener listener:listeners){
                listener.onInterrupt();
            }
        }
    }
}
