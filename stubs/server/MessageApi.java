// Stand-in for the app's server: notices, unread counts and the merged message list (see StubServer).
package server;

class MessageApi {
    static void register(StubServer s) {
    }
}
