// Stand-in for the app's server: circles, members, applications, notices, albums and files (see StubServer).
package server;

class CircleApi {
    static void register(StubServer s) {
    }
}
