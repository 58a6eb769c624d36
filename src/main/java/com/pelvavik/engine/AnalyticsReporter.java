/*
 * Sends an analytics event by building a string map of game, store label, place and message,
 * converting it to JSON bytes and posting it through the host's postData. Both result callbacks go
 * to handlers that do nothing with the code or response. A null host returns at once, and any
 * exception while building or posting ends the call quietly.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;

public abstract class AnalyticsReporter {
    private static void onSent(Integer code, byte[] response) {}

    private static void onSendFailed(Integer code, byte[] response) {}

    public static void sendEvent(AppHost listener, String game, String place, String message) {
        if (listener == null) {
            return;
        }

        try {
            Dictionary<String, String> data = new Dictionary<>();
            data.Add("game", game);
            // Requires getStore() to return a Store; an exception here ends the call without
            // sending.
            data.Add("store", listener.getStore().getLabel());
            data.Add("place", place);
            data.Add("message", message);
            listener.postData("https://games.example/analytics/add",
                    JsonConverter.ToBytes(data),
                    "application/json",
                    (code, response) -> onSent(code, response),
                    (code, response) -> onSendFailed(code, response));
        } catch (Exception e) {
            return;
        }
    }
}
