// Stand-in for the app's server: people, friends, black list, groups and ranking (see StubServer).
package server;

class PeopleApi {
    static void register(StubServer s) {
    }
}
