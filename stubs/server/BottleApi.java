// Stand-in for the app's server: drift bottles (see StubServer).
package server;

class BottleApi {
    static void register(StubServer s) {
    }
}
