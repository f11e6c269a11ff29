// Stand-in for the app's server: posts, comments, lollipops, follows, reports, votes, search, tags (home, post and publish jobs) (see StubServer).
package server;

class PostApi {
    static void register(StubServer s) {
    }
}
