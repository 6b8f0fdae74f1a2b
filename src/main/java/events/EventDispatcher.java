package events;

/** Passed to a DRM session's onIdle and onRelease callbacks. */
public class EventDispatcher {
}
