// Stand-in for the app's server: terms, courses, notes, school topics, wall and sayings (see StubServer).
package server;

class CourseApi {
    static void register(StubServer s) {
    }
}
