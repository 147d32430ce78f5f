// Stand-in for the React Native event dispatcher: the one call this project makes.
package com.facebook.react.uimanager;

import pagerevent.PagerScrollEvent;

public interface EventDispatcher {
    void dispatchEvent(PagerScrollEvent event);
}
