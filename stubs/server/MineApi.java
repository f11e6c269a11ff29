// Stand-in for the app's server: sign-in, daily question, score, identity check, settings and update check (see StubServer).
package server;

class MineApi {
    static void register(StubServer s) {
    }
}
