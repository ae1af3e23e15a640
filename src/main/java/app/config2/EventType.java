package app.config2;

import app.base.UserEvents;

/**
 * Event bus tags. The user events are the tags of UserEvents: loginEvent, logoutEvent,
 * refreshEvent.
 */
public interface EventType extends UserEvents {
}
