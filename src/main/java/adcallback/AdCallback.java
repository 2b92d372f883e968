/*
 * Declares the listener that receives each ad event as a name plus its message.
 */
package adcallback;

/** Hears each ad event by name, with its message. */
public interface AdCallback {
    void onEvent(String event, String message);
}
