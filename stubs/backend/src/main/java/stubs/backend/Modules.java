// Part of the backend stand-in: the list of the parts whose endpoints the server serves.
package stubs.backend;

final class Modules {

    static void register(BackendServer backend) {
        Sessions.register(backend);
        Stats.register(backend);
        Premium.register(backend);
        Coach.register(backend);
        Accounts.register(backend);
        Shell.register(backend);
        Profiles.register(backend);
        Trackers.register(backend);
    }
}
