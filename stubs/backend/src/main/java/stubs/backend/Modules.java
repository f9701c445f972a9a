// Part of the backend stand-in: the list of the parts whose endpoints the server serves.
package stubs.backend;

final class Modules {

    static void register(BackendServer backend) {
        Trackers.register(backend);
    }
}
