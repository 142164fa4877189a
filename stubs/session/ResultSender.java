// Stands in for media3 session's MediaSessionStub.sendSessionResult: the result goes to the
// controller's record.
package session;

public final class ResultSender {
    public static void sendResult(ControllerRecord record, int sequence, CommandResult result) {
        record.results.add(result);
    }
}
